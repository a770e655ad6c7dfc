/*
 * Tests DeviceListPane, the table of UPS and SNMP devices built from Manager2's tree and buffer 0
 * of the data store. setUp deletes the saved config files, writes status bits and load for a UPS
 * on ports 0, 1 and 2 plus one SNMP address, and builds the tree and the pane on the event thread.
 * Tests read rows through sortedModel and drive clicks with synthetic MouseEvents. They then check
 * the selected tree node and Manager2's selection fields, the sort order, the background refresh,
 * the browser launch and the saved column layout.
 */
package manager2.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.JTableHeader;
import javax.swing.tree.DefaultMutableTreeNode;

import manager2.Manager2;
import manager2.mautil;
import manager2.treeNode;
import manager2.table.model.DeviceData;
import manager2.table.model.FieldsConfig;

import org.junit.Before;
import org.junit.Test;

public class DeviceListPaneTest {
    private DeviceListPane pane;
    /**
     * The local address that the UPS rows are expected to show, worked out from the same mautil
     * calls.
     */
    private String ip;

    private static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * Always writes buffer 0, whatever ViewBuffer holds at the time.
     */
    private static void set(int item, int value, String text, int index) {
        mautil.masetData(Manager2.osName, item, value, text, index, 0);
    }

    /**
     * Marks the port present through item 2203, then writes status bits to item 701 and load
     * percent to item 704 for UPS 0 on that port.
     */
    private static void status(int port, int bits, int load) {
        set(2203, 1, "", port);
        new upsshare.sutil().cclsetUPSInfoData(0, 701, bits, "", -1, port, 0, -1, 0);
        new upsshare.sutil().cclsetUPSInfoData(0, 704, load, "", -1, port, 0, -1, 0);
    }

    /** A UPS on each port (COM1 normal, COM2 on battery, USB lost) and one SNMP device. */
    @Before
    public void setUp() throws Exception {
        // Both files are removed so that neither a saved column layout nor earlier config carries
        // over between tests.
        new File("ups.cfg").delete();
        new File(FieldsConfig.FILE_NAME).delete();
        status(0, 0, 20);
        status(1, 1 << 7, 75);
        status(2, 1 << 16, 5);
        set(1960, 1, "", -1);
        set(1961, 0, "127.0.0.2", 0);
        // Resolved once here, outside the event thread, for comparison with the Locus and
        // IPAddress cells.
        ip = mautil.getRealLocalHostAddress(mautil.getLocalHostAddressFromBuffer());
        onEdt(new Runnable() {
            public void run() {
                // The pane takes its rows from the tree, so the tree is built first.
                Manager2.buildTree();
                pane = new DeviceListPane();
            }
        });
    }

    private String cell(int row, String id) {
        // Reads through sortedModel, so row numbers follow the current sort order.
        return (String) ((DeviceData) pane.sortedModel.getRow(row)).getFieldValue(id);
    }

    private int column(String key) {
        // Columns are found by their localized caption, so they are still found after being moved.
        return pane.guiTable.getColumnModel().getColumnIndex(mautil.getResourceMsg(key));
    }

    /**
     * The cell is selected before a single click is dispatched at point (1,1). That point lies in
     * row 0, so the handler has to take the row from the selection for clicks on other rows to
     * work, as the assertions on rows 1 and 3 show.
     */
    private void click(final int row, final int col) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                pane.guiTable.changeSelection(row, col, false, false);
                pane.guiTable.dispatchEvent(new MouseEvent(pane.guiTable, MouseEvent.MOUSE_CLICKED,
                    0, 0, 1, 1, 1, false));
            }
        });
    }

    @Test
    public void listsUpsAndSnmpRowsAndFollowsTheStore() throws Exception {
        // Three UPS rows and the SNMP row; USB comes first because lost communication, the most
        // severe status, sorts to the top.
        assertEquals(4, pane.sortedModel.getRowCount());
        assertEquals("LAN->" + ip + "->USB", cell(0, "Locus"));
        assertEquals(ip, cell(0, "IPAddress"));
        assertEquals(mautil.getResourceMsg("StatusCommLost"), cell(0, "Status"));
        assertEquals("5%", cell(0, "Load"));
        assertEquals("SNMP->127.0.0.2", cell(3, "Locus"));
        // Port 2 becomes normal with load 40, but the pane only shows this once its refresh thread
        // has run.
        status(2, 0, 40);
        final CountDownLatch changed = new CountDownLatch(1);
        final boolean[] firedOnEdt = new boolean[1];
        // The listener records whether the change event came on the event thread, and the latch
        // lets the test wait up to 10 seconds for it.
        pane.sortedModel.addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                firedOnEdt[0] = SwingUtilities.isEventDispatchThread();
                changed.countDown();
            }
        });
        // The refresh thread that the manager starts replaces the rows on the Swing thread.
        pane.setRunning(true);
        try {
            assertTrue(changed.await(10, TimeUnit.SECONDS));
        } finally {
            // Stopped in finally, so the refresh thread does not keep running after a failed wait.
            pane.setRunning(false);
        }
        assertTrue(firedOnEdt[0]);
        // With USB now normal, the on-battery COM2 row moves to the top.
        assertEquals(mautil.getResourceMsg("StatusUtilityFail"), cell(0, "Status"));
        assertEquals(mautil.getResourceMsg("StatusNormal"), cell(1, "Status"));
    }

    @Test
    public void opensMostSevereFirstAndSortsOnHeaderClicks() throws Exception {
        assertEquals(mautil.getResourceMsg("StatusCommLost"), cell(0, "Status"));
        assertEquals(mautil.getResourceMsg("StatusUtilityFail"), cell(1, "Status"));
        assertEquals(mautil.getResourceMsg("StatusNormal"), cell(2, "Status"));
        // The SNMP row has no status and comes last in the opening order.
        assertEquals("", cell(3, "Status"));
        onEdt(new Runnable() {
            public void run() {
                JTableHeader header = pane.guiTable.getTableHeader();
                // The click lands 5 pixels inside the Load header, which sorts the rows by load in
                // ascending order.
                Rectangle r = header.getHeaderRect(column("MainLayout5Load"));
                header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0,
                    r.x + 5, r.y + 5, 1, false));
            }
        });
        // "" parses to -1 and sorts first; "75%" is 75, after "20%" and before nothing larger.
        assertEquals("", cell(0, "Load"));
        assertEquals("5%", cell(1, "Load"));
        assertEquals("20%", cell(2, "Load"));
        assertEquals("75%", cell(3, "Load"));
    }

    @Test
    public void clickingARowOrAUpsLinkCellSelectsItsTreeNode() throws Exception {
        // Row 1 is the COM2 UPS on port 1: clicking it selects that node and sets ViewBuffer and
        // selPortIndex to 1.
        click(1, column("IPAddress"));
        treeNode selected = (treeNode) ((DefaultMutableTreeNode) Manager2.jTree1.getLastSelectedPathComponent()).getUserObject();
        assertEquals(1, selected.getPort());
        assertEquals(1, Manager2.ViewBuffer);
        assertEquals(1, Manager2.selPortIndex);
        // The Link cell of the USB row selects port 2, and clicking the SNMP row's Locus selects a
        // type 10 node and sets ViewBuffer back to 0.
        click(0, column("Link"));
        assertEquals(2, Manager2.selPortIndex);
        click(3, column("Locus"));
        assertEquals(10, ((treeNode) ((DefaultMutableTreeNode) Manager2.jTree1.getLastSelectedPathComponent()).getUserObject()).getType());
        assertEquals(0, Manager2.ViewBuffer);
    }

    @Test
    public void searchInTreeMatchesLocusKindIpAndPort() throws Exception {
        onEdt(new Runnable() {
            public void run() {
                Manager2.jTree1.clearSelection();
                pane.selectTreeNode(new DeviceData(ip, "COM9", "LAN->" + ip + "->COM9", "", 0, "", false));
                pane.selectTreeNode(new DeviceData(ip, "USB", "WAN->" + ip + "->USB", "", 0, "", false));
                pane.selectTreeNode(new DeviceData("127.0.0.2", "", "LAN->127.0.0.2", "", 0, "", true));
                pane.selectTreeNode(new DeviceData("127.0.0.9", "", "SNMP->127.0.0.9", "", 0, "", true));
                assertNull(Manager2.jTree1.getSelectionPath());
                pane.selectTreeNode(new DeviceData(ip, "USB", "LAN->" + ip + "->USB", "", 0, "", false));
                assertEquals(6, ((treeNode) ((DefaultMutableTreeNode) Manager2.jTree1.getLastSelectedPathComponent()).getUserObject()).getType());
            }
        });
    }

    @Test
    public void snmpLinkCellRunsTheBrowserWithTheAddress() throws Exception {
        // A shell script named firefox, placed first on PATH, appends its arguments to a file.
        // GotoLinkMain runs in a child JVM for each address, and both runs must exit with 0. The
        // file must then hold both URLs, with the IPv6 address in brackets.
        File bin = Files.createTempDirectory("bin").toFile();
        File out = new File(bin, "called");
        File firefox = new File(bin, "firefox");
        Files.write(firefox.toPath(), ("#!/bin/sh\necho \"$@\" >> " + out + "\n").getBytes());
        firefox.setExecutable(true);
        for (String address : new String[] {"127.0.0.2", "::1"}) {
            ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "manager2.table.GotoLinkMain", address);
            pb.environment().put("PATH", bin + ":" + System.getenv("PATH"));
            assertEquals(0, pb.inheritIO().start().waitFor());
        }
        String called = new String(Files.readAllBytes(out.toPath()));
        assertTrue(called, called.contains("http://127.0.0.2\n"));
        assertTrue(called, called.contains("http://[::1]\n"));
    }

    @Test
    public void savesColumnsAndReadsCaptionsAnewAndResets() throws Exception {
        onEdt(new Runnable() {
            public void run() {
                // Link is moved to the front and column 1 widened. doLayout turns the preferred
                // width into the actual width that saveColumnWidth stores, so the new pane's
                // preferred width must equal the old pane's actual width.
                pane.guiTable.moveColumn(column("Link"), 0);
                pane.guiTable.getColumnModel().getColumn(1).setPreferredWidth(300);
                pane.guiTable.doLayout();
                pane.saveColumnWidth();
                DeviceListPane next = new DeviceListPane();
                assertEquals(mautil.getResourceMsg("Link"), next.guiTable.getColumnName(0));
                assertEquals(pane.guiTable.getColumnModel().getColumn(1).getWidth(),
                    next.guiTable.getColumnModel().getColumn(1).getPreferredWidth());
                // updateColumnName reads the captions again, which replaces the changed header,
                // and resetTable then empties the rows.
                next.guiTable.getColumnModel().getColumn(2).setHeaderValue("x");
                next.updateColumnName();
                assertEquals(mautil.getResourceMsg("RootTable_ColumnName1"), next.guiTable.getColumnModel().getColumn(1).getHeaderValue());
                next.resetTable();
                assertEquals(0, next.sortedModel.getRowCount());
            }
        });
        // The saved field list must begin with Link followed by Locus, matching the moved order.
        assertTrue(new String(Files.readAllBytes(new File(FieldsConfig.FILE_NAME).toPath())).contains("FIELDS=Link,Locus,"));
    }
}
