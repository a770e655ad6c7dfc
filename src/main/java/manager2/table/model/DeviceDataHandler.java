/*
 * Builds the device table's rows by walking Manager2.top breadth first: each UPS node becomes a
 * row whose status and load come from the UPS info store, each SNMP node a row holding only its
 * address. statusText and statusColor both test bits of UPS info 701 through
 * sutil.sCheckUPSStatus. Until buildTree has set Manager2.top the result is an empty array.
 */
package manager2.table.model;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

import manager2.Manager2;
import manager2.mautil;
import manager2.treeNode;

import upsshare.sutil;

/**
 * One row for each UPS (type 6) and SNMP device (type 10) node of the device tree.
 */
public class DeviceDataHandler implements DataHandler {
    /** Status bits of UPS info 701 and the resource keys of their texts. */
    private static final int[] BITS = {7, 6, 5, 4, 3, 2, 1};
    /**
     * Parallel to BITS: BITS[i] is shown as KEYS[i], and this order is the order the texts are
     * joined in.
     */
    private static final String[] KEYS = {"StatusUtilityFail", "StatusBatteryLow", "StatusBypass",
        "StatusUPSFailed", "StatusStandby", "StatusTest", "StatusShutdown"};

    public Object[] createGuiDataSource() {
        List rows = new ArrayList();
        if (Manager2.top == null) {
            return rows.toArray();
        }
        String local = mautil.getLocalHostAddressFromBuffer();
        // Replaces the buffered address with a current non-loopback one when it is no longer one
        // of this machine's own.
        String realLocal = mautil.getRealLocalHostAddress(local);
        for (Enumeration e = Manager2.top.breadthFirstEnumeration(); e.hasMoreElements();) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            if (!(node.getUserObject() instanceof treeNode)) {
                continue;
            }
            treeNode device = (treeNode) node.getUserObject();
            if (device.getType() == 6) {
                // Nodes at the buffered local address read buffer 0; all others read the current
                // ViewBuffer.
                boolean isLocal = device.getIP().equals(local);
                String ip = isLocal ? realLocal : device.getIP();
                // The parent is the port node, whose text is the port name set in buildTree.
                String port = node.getParent().toString();
                int buffer = isLocal ? 0 : Manager2.ViewBuffer;
                int status = mautil.magetUPSInfoInt(Manager2.osName, 701, device.getPort(), device.getUPS(), -1, buffer);
                // Item 704 with a percent sign, e.g. 35 gives "35%".
                String load = mautil.magetUPSInfoInt(Manager2.osName, 704, device.getPort(), device.getUPS(), -1, buffer) + "%";
                String locus = (device.getLocation() == 1 ? "WAN->" : "LAN->") + ip + "->" + port;
                rows.add(new DeviceData(ip, port, locus, statusText(status), statusColor(status), load, false));
            } else if (device.getType() == 10) {
                // SNMP rows carry no status or load, color 0 and link true.
                rows.add(new DeviceData(device.getIP(), "", "SNMP->" + device.getIP(), "", 0, "", true));
            }
        }
        return rows.toArray();
    }

    static String statusText(int status) {
        // A lost link (bit 16) returns alone; the other bits are not read.
        if (sutil.sCheckUPSStatus(status, 16) == 1) {
            return mautil.getResourceMsg("StatusCommLost");
        }
        String text = "";
        for (int i = 0; i < BITS.length; i++) {
            if (sutil.sCheckUPSStatus(status, BITS[i]) == 1) {
                // Example: bits 7 and 3 set give the StatusUtilityFail and StatusStandby texts
                // joined by ", ".
                text += ("".equals(text) ? "" : ", ") + mautil.getResourceMsg(KEYS[i]);
            }
        }
        return "".equals(text) ? mautil.getResourceMsg("StatusNormal") : text;
    }

    static int statusColor(int status) {
        // Bits 16 and 4 take precedence, so a status with bits 4 and 7 set gives 1, not 2.
        if (sutil.sCheckUPSStatus(status, 16) == 1 || sutil.sCheckUPSStatus(status, 4) == 1) {
            return 1;
        }
        if (sutil.sCheckUPSStatus(status, 7) == 1 || sutil.sCheckUPSStatus(status, 5) == 1
            || sutil.sCheckUPSStatus(status, 2) == 1) {
            return 2;
        }
        return 0;
    }
}
