package manager2;

import javax.swing.tree.DefaultMutableTreeNode;

public class ManagerSnmp
{
    /** The device tree node that the SNMP views work on. */
    public static DefaultMutableTreeNode snmpNode = null;
}
