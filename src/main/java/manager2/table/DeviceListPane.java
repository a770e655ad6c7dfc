/*
 * Shows devices in a sortable single-selection Swing table whose rows come from a
 * DeviceDataHandler data source, colouring text by status, striping rows and drawing link icons. A
 * click on the link column of a linked device opens its IP in the platform browser; any other
 * click finds the matching node in the main tree by breadth-first search and selects it. The
 * status and load columns sort with custom comparators. Column widths and order are saved to
 * FieldsConfig. setRunning starts or stops a background thread that rebuilds the data source on
 * the event thread every 3 seconds.
 */
package manager2.table;

import gui.common.GuiScrollPane;
import gui.common.GuiTable;
import gui.common.table.GuiArrayTableModel;
import gui.common.table.GuiBasicSortableTableModel;
import gui.common.table.GuiBasicTablePolicy;
import gui.common.table.GuiColumnSpec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import manager2.Manager2;
import manager2.ManagerSnmp;
import manager2.mautil;
import manager2.table.model.DataHandler;
import manager2.table.model.DeviceData;
import manager2.table.model.DeviceDataHandler;
import manager2.table.model.EventidToSortid;
import manager2.table.model.FieldsConfig;
import manager2.table.model.FieldsFactory;
import manager2.treeNode;

import santak.snmp.SnmpTool;
import santak.tool.Tool;

public class DeviceListPane extends JPanel {
    public static String COMPONENT_NAME_DEVICE_LIST_PANE = "DeviceListPane";
    GuiTable guiTable = new GuiTable();

    private GuiBasicTablePolicy policy = null;
    private GuiArrayTableModel tableModel = new GuiArrayTableModel();
    /**
     * Rows are read through this sorted wrapper by view index, both in the click handler and in
     * the renderer, so they match what is on screen.
     */
    GuiBasicSortableTableModel sortedModel = new GuiBasicSortableTableModel(tableModel);
    private GuiScrollPane guiScrollPane1 = new GuiScrollPane();
    /**
     * Null whenever auto refresh is off; read and replaced only inside the synchronized setRunning
     * and isRunning.
     */
    private TableRun runner;

    public DeviceListPane() {
        init();
    }

    private void init() {
        // The policy has to exist before jbInit, which installs it on the table; any exception
        // from jbInit is dropped and leaves the panel partly built.
        createTablePolicy();
        try {
            jbInit();

        } catch (Exception ex) {
        }
    }

    private void jbInit() throws Exception {
        this.setPreferredSize(new Dimension(600, 400));
        this.setLayout(new BorderLayout());
        this.add(guiScrollPane1, BorderLayout.CENTER);
        guiScrollPane1.setPreferredSize(new Dimension(600, 400));
        guiScrollPane1.setView(guiTable);
        guiTable.setRowCountVisible(true);
        guiTable.setRowNumberVisible(true);
        guiTable.setCustomizable(false);
        guiTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        guiTable.setTablePolicy(policy);
        guiTable.setModel(sortedModel);
        DataHandler handler = new DeviceDataHandler();
        sortedModel.setDataSource(handler.createGuiDataSource());
        guiTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Columns are recognised by their localised header text; the status column gets
        // StatusComparator and is made the initial sorting column, and the load column gets
        // LoadComparator.
        final int count = guiTable.getColumnCount();
        for (int i = 0; i < count; i++) {
            TableColumn column = guiTable.getColumn(guiTable.getColumnName(i));
            column.setCellRenderer(new TableRenderer());
            if (guiTable.getColumnName(i).equals(mautil.getResourceMsg("Dialog_AutoSearch_Status"))) {
                sortedModel.setColumnComparator(i, new StatusComparator());
                guiTable.setSortingColumn(i, 1);
            }
            if (guiTable.getColumnName(i).equals(mautil.getResourceMsg("MainLayout5Load"))) {
                sortedModel.setColumnComparator(i, new LoadComparator());
            }
        }

        guiTable.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                final int r = guiTable.getSelectedRow();
                final int c = guiTable.getSelectedColumn();
                // Both indexes are -1 when nothing is selected, so a click on empty space does
                // nothing.
                if (r != -1 && c != -1) {
                    Object row = sortedModel.getRow(r);
                    if (row instanceof DeviceData) {
                        DeviceData device = (DeviceData) row;
                        // Only a link-column click on a device that has a link opens the browser;
                        // a link-column click on a device without one falls through to tree
                        // selection.
                        if ((isLinkColumn(c)) && device.getLink()) {
                            gotoLink((String) device.getFieldValue("IPAddress"));
                        } else {
                            selectTreeNode(device);
                        }
                    }
                }

            }
        });
        guiTable.updateUI();
    }

    final boolean isLinkColumn(final int columnIndex) {
        // Compares header text with the localised "Link" message, so it follows column reordering
        // but depends on headers being refreshed by updateColumnName after a language change.
        return guiTable.getColumnModel().getColumn(columnIndex).getHeaderValue().equals(mautil.getResourceMsg("Link"));
    }

    private boolean isLocusColumn(final int columnIndex) {
        return guiTable.getColumnModel().getColumn(columnIndex).getHeaderValue().equals(mautil.getResourceMsg("RootTable_ColumnName1"));
    }

    final void selectTreeNode(final DeviceData device) {
        final DefaultMutableTreeNode node = searchInTree(device);
        if (node != null) {
            final TreePath path = new TreePath(node.getPath());
            if (path != null) {
                final Object[] nodes = path.getPath();
                // The last element of the path is the found node itself; it is stored in
                // ManagerSnmp.snmpNode before the tree selection changes.
                ManagerSnmp.snmpNode = (DefaultMutableTreeNode) nodes[nodes.length - 1];
            }
            Manager2.jTree1.setSelectionPath(path);
        }
    }

    /**
     * Returns the first match in breadth-first order from Manager2.top, or null. The first locus
     * segment picks the scope: "LAN" matches type 6 nodes with location 0 and "WAN" those with
     * location 1, both by IP and by the parent node's text equalling the device's com port; "SNMP"
     * matches type 10 nodes by IP alone.
     */
    private DefaultMutableTreeNode searchInTree(DeviceData device) {

        Enumeration e = Manager2.top.breadthFirstEnumeration();
        final String[] locus = mautil.tool.splitString(device.getLocus(), "->");
        // A locus with no segments cannot pick a scope, so the search is skipped.
        if (locus.length < 1) {
            return null;
        }

        while (e.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            Object object = node.getUserObject();
            if (object instanceof treeNode) {
                treeNode nodeobj = (treeNode) object;
                if (nodeobj.getType() == 6) {
                    if (("LAN".equals(locus[0]) && nodeobj.getLocation() == 0) || ("WAN".equals(locus[0]) && nodeobj.getLocation() == 1)) {
                        final String ip;
                        // A node holding the buffered local host address is compared using the
                        // real local address instead, so a device reported under that address
                        // still matches.
                        if (nodeobj.getIP().equals(mautil.getLocalHostAddressFromBuffer())) {
                            ip = mautil.getRealLocalHostAddress(mautil.getLocalHostAddressFromBuffer());
                        } else {
                            ip = nodeobj.getIP();
                        }
                        if (device.getIp().equals(ip) && device.getComPort().equals(node.getParent().toString())) {

                            return node;
                        }
                    }
                } else if (nodeobj.getType() == 10) {
                    if ("SNMP".equals(locus[0]) && device.getIp().equals(nodeobj.getIP())) {
                        return node;
                    }
                }
            }
        }
        return null;
    }

    final void gotoLink(String ip) {
        String command = "";
        String newIp = SnmpTool.getScopeIp(ip);

        // An address containing ':' is treated as IPv6 and bracketed for the URL; on Windows the
        // '%' before a zone suffix is escaped as "%25", turning "%4]" into "%254]".
        if (newIp.indexOf(':') != -1) {
            newIp = new StringBuffer().append("[").append(newIp).append("]").toString();
            final int index = newIp.indexOf('%');
            if (index != -1 && mautil.isWin()) {
                newIp = new StringBuffer().append(newIp.substring(0, index + 1)).append("25").append(newIp.substring(index + 1, newIp.length())).toString();
            }
        }
        // Windows and Linux build a single command string run below; Mac launches Safari directly
        // with an argument array; on any other platform command stays empty and nothing is opened.
        if (mautil.isWin()) {
            command = new StringBuffer().append("explorer http://").append(newIp).toString();
        } else if (mautil.isLinux()) {
            command = new StringBuffer().append("firefox http://").append(newIp).toString();
        } else if (mautil.isMac()) {
            final String url = new StringBuffer().append("http://").append(newIp).toString();
            try {
                Runtime.getRuntime().exec(new String[] { "open", "-a", "Safari", url });
            } catch (IOException e) {
                System.out.println(new StringBuffer().append("open safari mautil.isMac() e=").append(e.toString()).toString());
            }

        }
        // Failures to start the browser are ignored, so a missing browser gives no feedback.
        if (!"".equals(command)) {
            Runtime runtime = Runtime.getRuntime();
            try {
                runtime.exec(command);
            } catch (IOException ee) {

            }
        }

    }

    private void createTablePolicy() {
        policy = FieldsFactory.createTablePolicy();
    }

    public void updateColumnName() {
        FieldsFactory.updateColumnSpecs();
        // Each view column is mapped through its model index to its spec, so reordered columns
        // still receive their own caption.
        final int count = sortedModel.getColumnCount();
        for (int i = 0; i < count; i++) {
            TableColumn column = guiTable.getColumnModel().getColumn(i);

            int index = column.getModelIndex();
            GuiColumnSpec spec = (GuiColumnSpec) policy.getColumnSpec(index);
            column.setHeaderValue(FieldsFactory.getFieldCaption(spec));
        }
        guiTable.updateUI();
    }

    public void update() {
        final DataHandler handler = new DeviceDataHandler();
        // Builds a fresh data source on every call; TableRun calls this every 3 seconds while auto
        // refresh runs.
        sortedModel.setDataSource(handler.createGuiDataSource());
    }

    public JTable getTable() {
        return guiTable;
    }

    private static final ImageIcon gotogif = mautil.loadIcon("images/goto.gif");
    private static final ImageIcon na = mautil.loadIcon("images/na.gif");

    /**
     * Each column gets its own renderer instance, and DefaultTableCellRenderer reuses itself
     * across cells, so colours and icons set here persist until overwritten. Status colour 0, 1
     * and 2 map to the general colour, the warning colour and orange; any other value keeps the
     * previous cell's foreground. Even rows are white and odd rows light grey. Setting colours
     * before the super call works because the super call uses them for unselected cells and table
     * selection colours for selected ones.
     */
    private class TableRenderer extends DefaultTableCellRenderer {
        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected, boolean hasFocus,
                                                       int row, int column) {

            Object obj;
            obj = sortedModel.getRow(row);
            if (obj instanceof DeviceData) {
                DeviceData device = (DeviceData) obj;
                if (device.getStatusColor() == 0) {
                    setForeground(Manager2.color_general);
                } else if (device.getStatusColor() == 2) {
                    setForeground(Color.orange);
                } else if (device.getStatusColor() == 1) {
                    setForeground(Manager2.color_warn);
                }
                if (row % 2 == 0) {
                    setBackground(Color.white);
                } else {
                    setBackground(new Color(243, 243, 243));
                }
                // Only the link column's renderer ever receives an icon, so renderers of other
                // columns never show one.
                if (isLinkColumn(column)) {
                    if (device.getLink()) {
                        setIcon(gotogif);
                    } else {
                        setIcon(na);
                    }
                    this.setHorizontalAlignment(SwingConstants.CENTER); //居中图标
                }
            }
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
    }

    /**
     * Ranks each cell by the smallest sort index among status keys whose localised text appears in
     * it, and orders larger ranks first. A cell containing status texts with indexes 3 and 7 ranks
     * 3; an empty cell or one with no known status ranks Integer.MAX_VALUE and comes before every
     * recognised status.
     */
    private class StatusComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            String s1 = String.valueOf(o1);
            String s2 = String.valueOf(o2);

            int i1 = getStatusLevel(s1);
            int i2 = getStatusLevel(s2);
            return (i1 > i2) ? -1 : ((i1 == i2) ? 0 : 1);
        }

        private int getStatusLevel(String s) {
            int ret = Integer.MAX_VALUE;
            if (s == null || "".equals(s)) {

                return ret;
            }

            Iterator iterator = EventidToSortid.statusID.keySet().iterator();
            while (iterator.hasNext()) {
                String statusId = (String) iterator.next();
                if (contain(s, statusId)) {
                    int eventid = ((Integer) EventidToSortid.statusID.get(statusId)).intValue();

                    ret = Math.min(ret, EventidToSortid.getEventSortedIndex(eventid));
                }
            }
            return ret;
        }
    }

    /**
     * Plain substring test against the localised text of the key, so a status text embedded in a
     * longer cell value still counts.
     */
    private boolean contain(String s, String key) {
        if (s.indexOf(mautil.getResourceMsg(key)) != -1) {
            return true;
        }
        return false;
    }

    /**
     * Drops the last character, such as a trailing percent sign, and compares the rest as
     * integers, so "9%" sorts before "100%". Text that fails to parse, including an empty string
     * whose substring call throws, becomes -1 and sorts below 0.
     */
    private class LoadComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            String s1 = String.valueOf(o1);
            String s2 = String.valueOf(o2);

            int i1 = getLoadNumber(s1);
            int i2 = getLoadNumber(s2);
            return (i1 < i2) ? -1 : ((i1 == i2) ? 0 : 1);
        }

        private int getLoadNumber(String load) {
            int ret = -1;
            try {
                load = load.substring(0, load.length() - 1);
                ret = Integer.parseInt(load);
            } catch (Exception e) {
            }
            return ret;
        }
    }

    /**
     * Walks columns in view order, storing each field's current width under its id and building
     * FIELDS as ids followed by commas, e.g. ids A then B give "A,B,". A failed write is only
     * printed.
     */
    public void saveColumnWidth() {
        String fields = "";
        int count = sortedModel.getColumnCount();
        for (int i = 0; i < count; i++) {
            final TableColumn column = guiTable.getColumnModel().getColumn(i);
            final int index = column.getModelIndex();
            final GuiColumnSpec spec = (GuiColumnSpec) policy.getColumnSpec(index);
            FieldsConfig.instance.setFieldWidth((String) spec.getId(), column.getWidth());
            fields += new StringBuffer().append(spec.getId()).append(",").toString();
        }
        FieldsConfig.instance.put("FIELDS", fields);
        try {
            FieldsConfig.instance.write();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * is running auto refresh table or not
     *
     * @param running
     */

    public synchronized void setRunning(boolean running) {
        // Returning when the state is unchanged keeps repeated calls from starting a second
        // refresh thread.
        if (running == isRunning()) {
            return;
        }

        if (running) {
            if (runner != null) {
                runner.stopRun();
            }
            runner = new TableRun(this);
            runner.start();
        } else {
            if (runner != null) {
                // stopRun only clears the flag, so the old thread can still run one more update
                // and finishes after its current sleep of up to 3 seconds.
                runner.stopRun();
                runner = null;
            }
        }
    }

    /**
     * whether the table is being refreshed automatically
     *
     * @return true if auto refresh is running
     */
    public synchronized boolean isRunning() {
        if (runner != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * refreshes the table every 3 seconds until stopped
     */

    private static class TableRun extends Thread {
        /**
         * Volatile so a stopRun from another thread is seen by the loop.
         */
        private volatile boolean running;
        final DeviceListPane listPane;
        private TableRun(final DeviceListPane listPane) {
            this.listPane = listPane;
            running = true;
        }

        public void stopRun() {
            running = false;
        }

        public boolean getRun() {
            return running;
        }

        public void run() {
            while (running) {
                try {
                    // update reads the tree and replaces the table model, so it runs on the Swing
                    // event thread; this thread waits for it.
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            listPane.update();
                        }
                    });
                } catch (Exception e) {
                }
                // Exceptions from invokeAndWait are dropped and the loop goes on; the sleep
                // follows each update, so the flag is checked at most every 3 seconds.
                Tool.sleep(3000);
            }
        }
    }

    public void resetTable() {
        List list = new ArrayList();
        // An empty array clears every row; if auto refresh is running, the next update fills the
        // table again.
        sortedModel.setDataSource(list.toArray());
    }

}
