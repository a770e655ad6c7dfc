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
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import beans.LogFileManager;

import sclass.SVersionClass;

/**
 * The manager's start: the main window with its menus.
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
    public static int selPortIndex = 0;
    public static int selUPSIndex = 0;
    public static int Protocol = 0;
    /**
     * The LAN agents, entry 0 being this host's own: IP, number of ports, and per port its name,
     * port index and UPS count.
     */
    public static String agentIP[] = new String[16];
    public static int agentPortNo[] = new int[16];
    public static String sComPort[][] = new String[16][16];
    public static int lanPortIndex[][] = new int[16][16];
    public static int UPSNumber[][] = new int[16][16];
    public static Color color_general = Color.black;
    public static Color color_warn = Color.red;

    static JFrame frame;

    public static int osCode(String name)
    {
        if (name.startsWith("Windows")) {
            return 1;
        } else if (name.startsWith("Linux")) {
            return 8;
        } else if (name.startsWith("Mac")) {
            return 6;
        }
        return 0;
    }

    public static void main(String[] args)
    {
        osName = osCode(System.getProperty("os.name", ""));
        LogFileManager.getInstance().info("Manager2 : main() : start, os code " + osName);
        SwingUtilities.invokeLater(new Runnable() {
            public void run()
            {
                createFrame().setVisible(true);
            }
        });
    }

    private static JMenuItem menuItem(JMenu menu, String key, ActionListener listener)
    {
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
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e)
            {
                exit();
            }
        });
        frame.setSize(800, 500);
        return frame;
    }

    /** Leaves the program. */
    static void exit()
    {
        LogFileManager.getInstance().info("Manager2 : exit()");
        frame.dispose();
        System.exit(0);
    }
}
