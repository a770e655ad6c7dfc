package manager2;

/**
 * The user object of a device tree node: its name, type (6 a UPS, 10 an SNMP device, 0 other),
 * location (0 LAN, 1 WAN), IP address, port index and UPS index.
 */
public class treeNode
{
    private String name;
    private int type;
    private int location;
    private String ip;
    private int port;
    private int ups;

    /**
     * Values are stored as given; nothing checks type or location against the codes listed above.
     */
    public treeNode(String name, int type, int location, String ip, int port, int ups)
    {
        this.name = name;
        this.type = type;
        this.location = location;
        this.ip = ip;
        this.port = port;
        this.ups = ups;
    }

    public int getType()
    {
        return type;
    }

    public int getLocation()
    {
        return location;
    }

    public String getIP()
    {
        return ip;
    }

    public int getPort()
    {
        return port;
    }

    public int getUPS()
    {
        return ups;
    }

    /**
     * The tree shows a node by this text, so it displays the name.
     */
    public String toString()
    {
        return name;
    }
}
