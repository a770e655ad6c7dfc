package manager2.table.model;

import gui.common.table.GuiRowData;

/**
 * One row of the device table.
 */
public class DeviceData implements GuiRowData {
    private String ip;
    private String comPort;
    private String locus;
    private String status;
    private int statusColor;
    private String load;
    /**
     * DeviceDataHandler sets this only for SNMP device rows.
     */
    private boolean link;

    /**
     * Values are stored as given; nothing is checked or copied.
     */
    public DeviceData(String ip, String comPort, String locus, String status, int statusColor, String load, boolean link) {
        this.ip = ip;
        this.comPort = comPort;
        this.locus = locus;
        this.status = status;
        this.statusColor = statusColor;
        this.load = load;
        this.link = link;
    }

    public String getIp() {
        return ip;
    }

    public String getComPort() {
        return comPort;
    }

    public String getLocus() {
        return locus;
    }

    public boolean getLink() {
        return link;
    }

    /** 0 normal, 1 warning (communication lost or UPS failed), 2 on battery, bypass or test. */
    public int getStatusColor() {
        return statusColor;
    }

    /** The value shown in the column with this id. */
    public Object getFieldValue(String id) {
        if ("Locus".equals(id)) {
            return locus;
        } else if ("IPAddress".equals(id)) {
            return ip;
        } else if ("Status".equals(id)) {
            return status;
        } else if ("Load".equals(id)) {
            return load;
        }
        // Unknown column ids give "", never null; comPort and link are not columns here.
        return "";
    }
}
