/*
 * Keeps process-wide SNMP state in static fields: one shared SnmpAPI, a reply thread, an optional
 * trap listener, request counters, port settings and fixed tables of group codes, each of which
 * ends with 0x52. The first construction starts the API with UTF-8 encoding, starts the reply
 * thread and, when a stored setting is positive, a trap listener. Later constructions change
 * nothing while the API is running. apiStop stops the API and clears it, so the next construction
 * builds and starts a fresh API and a fresh reply thread.
 */
package manager2;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpSession;

public class SNMPMgr
{

    /**
     * Null means not started; the constructor uses this as its one-time initialisation guard.
     */
    static SnmpAPI api = null;
    /**
     * Created and started only when the setting read in the constructor is positive; otherwise it
     * stays null.
     */
    static trapSNMPMgr trapsnmp;
    static trapSNMPMgr trap2snmp;
    static trapSNMPMgr trap3snmp;
    static trapSNMPMgr trap4snmp;

    static SnmpSession replySession = null;
    static int dataIndex = 0;	   //数据下标
    static String dataOID = ""; //节点
    static replySNMPMgr replysnmp = null;
    static int GET_REQ_COUNT = 0;
    /**
     * Both counter arrays hold 256 slots, so only indexes 0 to 255 are valid.
     */
    static int INFORM_REQ_COUNT[] = new int[256];
    static int INFORM_INTERNET_COUNT[] = new int[256];
    static int GROUP_READ_END_FLAG = 0;

    static int SNMPPort = 2198;
    static int SNMPProvidePort = 11161;
    static int SNMPAlwaysUseProvide = 0;

    static int SNMPUsePort = 2199;

    static String replyBindIP = "";

    /**
     * The group tables are byte-sized codes; every one of them, including the 32-entry Titan
     * table, ends with 0x52.
     */
    static int GROUP_IDENT_ARRAY[] = {0x51, 0x52, 0x52};
    static int GROUP_SETTINGS_ARRAY[] = {0x07, 0x08, 0x0A, 0x0B, 0x0D, 0x72, 0x73, 0x74, 0x31, 0x85, 0x8D, 0x52};
    static int GROUP_COMPORTS_ARRAY[] = {0x8B, 0x8C, 0x52};
    static int GROUP_EMAIL_ARRAY[] = {0x2E, 0x21, 0x1E, 0x1F, 0x23, 0x66, 0xD9, 0xDA, 0x52};
    static int GROUP_SCHONOFF_ARRAY[] = {0x33, 0x52};
    static int GROUP_SCHTEST_ARRAY[] = {0x2F, 0x52};
    static int GROUP_UPSCONTROL_ARRAY[] = {0x75, 0x76, 0x77, 0x78, 0x79, 0x7A, 0x7B, 0x7C, 0x7D, 0x7E, 0x83, 0x84, 0xA7, 0x52};
    static int GROUP_UPSCONTROL_TITAN_ARRAY[] = {0x75, 0x76, 0x77, 0x78, 0x79, 0x7A, 0x7B, 0x7C, 0x7D, 0x7E, 0xAB, 0xAC, 0xAD, 0xAE,
        0xAF, 0xB0, 0xB1, 0xB2, 0xB3, 0xBD, 0xB4, 0xB5, 0x96, 0x97, 0xA9, 0xB6, 0xB7, 0xB8, 0xBB, 0xBE,
        0xBC, 0x52};
    static int GROUP_HISTORY_ARRAY[] = {0x24, 0x28, 0x29, 0x52};
    static int GROUP_EVENTLOG_ARRAY[] = {0x25, 0x52};
    static int GROUP_DATALOG_ARRAY[] = {0x2A, 0x52};
    static int GROUP_SPECIAL_USER_ARRAY[] = {0x2D, 0x00, 0x01, 0x81, 0x52};
    static int GROUP_SMS_ARRAY[] = {0x3C, 0x3D, 0x3E, 0x3F, 0x40, 0x41, 0x42, 0x44, 0x8C, 0xAA, 0x52};
    static int GROUP_PAGER_ARRAY[] = {0x46, 0x47, 0x49, 0x4A, 0x4B, 0x4C, 0x4D, 0x4E, 0x4F, 0x1B, 0x8C, 0x52};
    static int GROUP_CLAIREPARA_ARRAY[] = {0x56, 0x7C, 0x7E, 0x84, 0x88, 0x8E, 0x8F, 0x90, 0x52};
    static int GROUP_TOTALBATTMINS_ARRAY[] = {0x20, 0x52};

    static int GROUP_VIGORPARA_ARRAY[] = {0x92, 0x93, 0x94, 0x95, 0x96, 0x97, 0x52};
    static int GROUP_SMRPARA_ARRAY[] = {0xA0, 0xA1, 0xA2, 0xA3, 0xA4, 0xA5, 0x52};
    static int GROUP_INVERTERPARA_ARRAY[] = {0xA0, 0xA1, 0xA2, 0x52};

    static int GROUP_ATSCONTROL_ARRAY[] = {0xC2, 0x52};

    public SNMPMgr() {

        if (api == null) {
            api = new SnmpAPI();
            api.setCharacterEncoding("UTF-8");
            api.start();
            // Cleared on each fresh start so no session survives from a previous API instance.
            replySession = null;

            replysnmp = new replySNMPMgr();
            replysnmp.start();

            mautil myutil = new mautil();

            // The trap listener is started only when the integer read here is greater than zero.
            if (myutil.magetDataInt(Manager2.osName, 1926, -1, 0) > 0) {
                trapsnmp = new trapSNMPMgr();
                trapsnmp.start();
            }
        }
    }

    public void apiStop() {
        if (api != null) {
            // Stopping before clearing the field lets a later constructor see null and start a new
            // API.
            api.stop();
            api = null;
        }
    }
}
