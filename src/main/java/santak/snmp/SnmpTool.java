package santak.snmp;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class SnmpTool
{
    /**
     * ip with its IPv6 zone added when it is a link-local IPv6 address without one (the zone of
     * the first interface that has a link-local address); any other address is returned as it is.
     */
    public static String getScopeIp(String ip)
    {
        // Null, IPv4 (no colon) and addresses that already carry a zone come back unchanged.
        if (ip == null || ip.indexOf(':') == -1 || ip.indexOf('%') != -1) {
            return ip;
        }
        try {
            if (!InetAddress.getByName(ip).isLinkLocalAddress()) {
                return ip;
            }
            for (Enumeration e = NetworkInterface.getNetworkInterfaces(); e.hasMoreElements();) {
                NetworkInterface nif = (NetworkInterface) e.nextElement();
                for (Enumeration a = nif.getInetAddresses(); a.hasMoreElements();) {
                    InetAddress address = (InetAddress) a.nextElement();
                    // Takes the first interface in enumeration order that has any IPv6 link-local
                    // address.
                    if (address instanceof Inet6Address && address.isLinkLocalAddress()) {
                        return ip + "%" + nif.getName();
                    }
                }
            }
        } catch (Exception e) {
        }
        // Also reached when a lookup or the interface list fails: ip is then returned without a
        // zone.
        return ip;
    }
}
