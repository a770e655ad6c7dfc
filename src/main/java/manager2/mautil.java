package manager2;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

import santak.tool.Tool;
import upsshare.sutil;

/**
 * The manager's utilities: resource texts, the data store calls (they land in upsshare.sutil),
 * this host's address and the platform checks.
 */
public class mautil
{
    public static Tool tool = sutil.tool;
    private static sutil util = new sutil();
    /**
     * Loaded when the class initializes; a missing bundle makes the class fail to load.
     */
    private static ResourceBundle resources = ResourceBundle.getBundle("manager2.resources.manager");

    public mautil()
    {
    }

    /** The text of key in the resources; a missing key returns the key itself. */
    public static String magetResourceMsg(String key)
    {
        try {
            return resources.getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    public static String getResourceMsg(String key)
    {
        return magetResourceMsg(key);
    }

    public static int magetDataInt(int os, int item, int index, int buffer)
    {
        return util.cclgetDataInt(os, item, index, buffer);
    }

    public static String magetDataString(int os, int item, int index, int buffer)
    {
        return util.cclgetDataString(os, item, index, buffer);
    }

    public static int magetDataIntExt(int os, int item, int index, int buffer, int ext)
    {
        return util.cclgetDataIntExt(os, item, index, buffer, ext);
    }

    public static String magetDataStringExt(int os, int item, int index, int buffer, int ext)
    {
        return util.cclgetDataStringExt(os, item, index, buffer, ext);
    }

    public static void masetData(int os, int item, int intValue, String stringValue, int index, int buffer)
    {
        util.cclsetData(os, item, intValue, stringValue, index, buffer);
    }

    public static int magetUPSInfoInt(int os, int item, int port, int ups, int index, int buffer)
    {
        return util.cclgetUPSInfoInt(os, item, port, ups, index, buffer);
    }

    public static String magetUPSInfoString(int os, int item, int port, int ups, int index, int buffer)
    {
        return util.cclgetUPSInfoString(os, item, port, ups, index, buffer);
    }

    public static void maWriteCFG(int os)
    {
        tool.mWriteCFG(os);
    }

    /**
     * The entry of ip among the agents of a view buffer: Manager2.agentIP for the LAN view (1),
     * items 1930[i] of the local configuration for the WAN view (2); -1 when it is not there.
     */
    public int magetNetEntryIndex(int buffer, String ip)
    {
        // Scans at most 256 entries; a null ip returns -1 at once, and LAN entries past agentIP's
        // 16 read as null and never match.
        for (int i = 0; ip != null && i < 256; i++) {
            String entry = buffer == 1 ? (i < Manager2.agentIP.length ? Manager2.agentIP[i] : null)
                : buffer == 2 ? magetDataString(Manager2.osName, 1930, i, 0) : null;
            if (ip.equals(entry)) {
                return i;
            }
        }
        return -1;
    }

    /** This host's address as buffered in item 1901, looked up and kept there on first need. */
    public static String getLocalHostAddressFromBuffer()
    {
        String address = magetDataString(Manager2.osName, 1901, -1, 0);
        // Only an empty item 1901 starts the lookup; the stored result lets later calls skip it.
        if ("".equals(address)) {
            address = getRealLocalHostAddress("127.0.0.1");
            masetData(Manager2.osName, 1901, -1, address, -1, 0);
        }
        return address;
    }

    /**
     * addr itself while it is one of this machine's own non-loopback addresses; otherwise the
     * machine's current non-loopback address (IPv4 first), or addr when it has none.
     */
    public static String getRealLocalHostAddress(String addr)
    {
        try {
            InetAddress address = InetAddress.getByName(addr);
            // A stored address stays in use while a local interface still carries it.
            if (!address.isLoopbackAddress() && NetworkInterface.getByInetAddress(address) != null) {
                return addr;
            }
            String found = null;
            for (Enumeration e = NetworkInterface.getNetworkInterfaces(); e.hasMoreElements();) {
                for (Enumeration a = ((NetworkInterface) e.nextElement()).getInetAddresses(); a.hasMoreElements();) {
                    InetAddress candidate = (InetAddress) a.nextElement();
                    // Loopback and link-local addresses are skipped. An IPv6 address is taken only
                    // while nothing is found, and any later IPv4 address replaces it, so the last
                    // IPv4 address found wins.
                    if (!candidate.isLoopbackAddress() && !candidate.isLinkLocalAddress()
                        && (found == null || candidate.getAddress().length == 4)) {
                        found = candidate.getHostAddress();
                    }
                }
            }
            if (found != null) {
                return found;
            }
        } catch (Exception e) {
        }
        // Reached when nothing is found or any lookup throws.
        return addr;
    }

    private static String osName()
    {
        // Lower-cased so the checks ignore case; with no os.name property, isWin, isLinux and
        // isMac are all false.
        return System.getProperty("os.name", "").toLowerCase();
    }

    public static boolean isWin()
    {
        return osName().startsWith("windows");
    }

    public static boolean isLinux()
    {
        return osName().startsWith("linux");
    }

    public static boolean isMac()
    {
        return osName().startsWith("mac");
    }

    /** An icon from a path relative to the manager2 package; null when there is none. */
    public static ImageIcon loadIcon(String path)
    {
        // A path starting with '/' is taken from the class path root instead of the package.
        java.net.URL url = mautil.class.getResource(path);
        return url == null ? null : new ImageIcon(url);
    }
}
