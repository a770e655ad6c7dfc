/*
 * Starts the manager: main sets the platform code, creates the SNMP manager and then builds the
 * window on the Swing event thread. createFrame adds the menus, calls buildTree to fill the static
 * tree and agent entry 0 from the data store, and starts the table pane. Selecting a tree node
 * calls selectView, which writes the static view fields that replySNMPMgr and the table model read
 * to pick a buffer. exit, reached from the menu or the window's close box, stores column widths
 * and stops the table pane and the SNMP manager before ending the process.
 */
package manager2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

import manager2.table.DeviceListPane;

import beans.LogFileManager;

import sclass.SVersionClass;

import upsshare.sutil;

/**
 * The manager's start: the main window with its menus, the device tree on the left and the
 * device table on the right.
 */
public class Manager2
{
    /** Platform code: 1 Windows, 8 Linux, 6 Mac OS. */
    public static int osName = 0;
    /** This code has no log-in, so the user may always change settings. */
    public static boolean administrator = true;
    /** The buffer the views read: 0 local, 1 LAN agent, 2 WAN agent; and that agent's IP. */
    public static int ViewBuffer = 0;
    public static String ViewBufferIP = null;
    /**
     * Set by selectView for a UPS or host node; selecting any other node leaves these two and
     * Protocol at their last values.
     */
    public static int selPortIndex = 0;
    public static int selUPSIndex = 0;
    /**
     * Item 2205 of buffer 0 for the selected port and UPS.
     */
    public static int Protocol = 0;
    /**
     * The LAN agents, entry 0 being this host's own: IP, number of ports, and per port its name,
     * port index and UPS count.
     */
    public static String agentIP[] = new String[16];
    /**
     * Each inner array holds 16 entries; buildTree stops adding ports once agentPortNo[0] reaches
     * 16, so indexes stay in range.
     */
    public static int agentPortNo[] = new int[16];
    public static String sComPort[][] = new String[16][16];
    public static int lanPortIndex[][] = new int[16][16];
    public static int UPSNumber[][] = new int[16][16];
    public static Color color_general = Color.black;
    public static Color color_warn = Color.red;

    /**
     * Replaced on every buildTree call; DeviceDataHandler walks top to build its rows.
     */
    public static JTree jTree1;
    public static DefaultMutableTreeNode top;

    static JFrame frame;
    static DeviceListPane deviceListPane;
    static SNMPMgr snmpMgr;

    public static void main(String[] args)
    {
        // Passed as the first argument of every data store call.
        osName = sutil.osCode(System.getProperty("os.name", ""));
        LogFileManager.getInstance().info("Manager2 : main() : start, os code " + osName);
        snmpMgr = new SNMPMgr();
        // The frame and its components are created on the event dispatch thread, not on the main
        // thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run()
            {
                createFrame().setVisible(true);
            }
        });
    }

    private static JMenuItem menuItem(JMenu menu, String key, ActionListener listener)
    {
        // A missing resource key shows the key itself as the label.
        JMenuItem item = new JMenuItem(mautil.magetResourceMsg(key));
        item.addActionListener(listener);
        menu.add(item);
        return item;
    }

    static JFrame createFrame()
    {
        frame = new JFrame(SVersionClass.getProductName());
        JMenuBar menuBar = new JMenuBar();
        JMenu system = new JMenu(mautil.magetResourceMsg("MenuSystem"));
        menuItem(system, "MenuPagerSettings", new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                new Dialog_PagerSettings(frame).setVisible(true);
            }
        });
        menuItem(system, "MenuExit", new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                exit();
            }
        });
        JMenu help = new JMenu(mautil.magetResourceMsg("MenuHelp"));
        menuItem(help, "MenuAbout", new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                new Dialog_About(frame).setVisible(true);
            }
        });
        menuItem(help, "MenuAboutHK", new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                new Dialog_AboutHK(frame).setVisible(true);
            }
        });
        menuBar.add(system);
        menuBar.add(help);
        frame.setJMenuBar(menuBar);
        // Closing is routed through windowClosing to exit(), so column widths are saved and the
        // SNMP manager stopped before System.exit.
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e)
            {
                exit();
            }
        });
        // Must run before the split pane is built, since jTree1 is read on the next lines.
        buildTree();
        deviceListPane = new DeviceListPane();
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(jTree1), deviceListPane);
        split.setDividerLocation(220);
        frame.getContentPane().add(split, BorderLayout.CENTER);
        frame.setSize(860, 480);
        deviceListPane.setRunning(true);
        return frame;
    }

    /**
     * The tree of what ups.cfg holds: LAN > this host > each port with UPSs found on it > its
     * UPSs; SNMP > each SNMP device of items 1960/1961. Entry 0 of the agent arrays is this host.
     */
    public static void buildTree()
    {
        // A later call creates a new top and jTree1; a split pane already built from the old tree
        // keeps showing the old one.
        top = new DefaultMutableTreeNode(SVersionClass.getProductName());
        DefaultMutableTreeNode lan = new DefaultMutableTreeNode("LAN");
        top.add(lan);
        String ip = mautil.getLocalHostAddressFromBuffer();
        DefaultMutableTreeNode host = new DefaultMutableTreeNode(new treeNode(ip, 2, 0, ip, 0, 0));
        lan.add(host);
        agentIP[0] = ip;
        agentPortNo[0] = 0;
        // Item 2207 gives the store's port count; agentPortNo[0] counts only ports that have UPSs.
        int ports = mautil.magetDataInt(osName, 2207, -1, 0);
        // Example: 3 ports with UPS counts 0, 2, 1 give nodes for ports 1 and 2, agentPortNo[0] =
        // 2, and lanPortIndex[0][0] = 1.
        for (int p = 0; p < ports && agentPortNo[0] < sComPort[0].length; p++) {
            int upsCount = mautil.magetDataInt(osName, 2203, p, 0);
            if (upsCount > 0) {
                String name = mautil.magetDataString(osName, 2208, p, 0);
                DefaultMutableTreeNode port = new DefaultMutableTreeNode(name);
                host.add(port);
                for (int u = 0; u < upsCount; u++) {
                    // Labels count from 1 while u counts from 0.
                    port.add(new DefaultMutableTreeNode(new treeNode("UPS " + (u + 1), 6, 0, ip, p, u)));
                }
                sComPort[0][agentPortNo[0]] = name;
                // Maps the compact entry back to the store's port index, since ports without UPSs
                // are skipped.
                lanPortIndex[0][agentPortNo[0]] = p;
                UPSNumber[0][agentPortNo[0]] = upsCount;
                agentPortNo[0]++;
            }
        }
        DefaultMutableTreeNode snmp = new DefaultMutableTreeNode("SNMP");
        top.add(snmp);
        int devices = mautil.magetDataInt(osName, 1960, -1, 0);
        for (int i = 0; i < devices; i++) {
            String address = mautil.magetDataString(osName, 1961, i, 0);
            snmp.add(new DefaultMutableTreeNode(new treeNode(address, 10, 0, address, 0, 0)));
        }
        jTree1 = new JTree(top);
        // Expanding a row adds rows below it, and getRowCount is read on each pass, so the loop
        // reaches nested nodes too.
        for (int row = 0; row < jTree1.getRowCount(); row++) {
            jTree1.expandRow(row);
        }
        jTree1.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e)
            {
                // Null when the selection is cleared; selectView then falls to buffer 0.
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent();
                selectView(node == null ? null : node.getUserObject());
            }
        });
    }

    /**
     * A UPS or host node shows its agent's view: buffer 1 for the LAN, 2 for the WAN, at its IP,
     * port and UPS; any other node shows this machine's configuration (buffer 0).
     */
    static void selectView(Object object)
    {
        if (object instanceof treeNode && (((treeNode) object).getType() == 6 || ((treeNode) object).getType() == 2)) {
            treeNode node = (treeNode) object;
            // Location 1 selects buffer 2; any other location selects buffer 1.
            ViewBuffer = node.getLocation() == 1 ? 2 : 1;
            ViewBufferIP = node.getIP();
            selPortIndex = node.getPort();
            selUPSIndex = node.getUPS();
            Protocol = mautil.magetDataIntExt(osName, 2205, selPortIndex, 0, selUPSIndex);
        } else {
            ViewBuffer = 0;
            ViewBufferIP = null;
        }
    }

    /** Leaves the program. */
    static void exit()
    {
        LogFileManager.getInstance().info("Manager2 : exit()");
        // Widths are saved while the pane is still running, before it is stopped.
        deviceListPane.saveColumnWidth();
        deviceListPane.setRunning(false);
        if (snmpMgr != null) {
            snmpMgr.apiStop();
        }
        frame.dispose();
        System.exit(0);
    }
}
