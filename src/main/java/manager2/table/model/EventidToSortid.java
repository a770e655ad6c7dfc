package manager2.table.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The event id of each status text (by its resource key) and the severity order of those events.
 */
public class EventidToSortid {
    /** Resource key of a status text -> event id. */
    public static final Map statusID = new HashMap();

    /** Event ids from the most severe to the least. */
    private static final int[] SORTED = {112, 104, 103, 105, 101, 106, 107, 108, 102};

    static {
        // The keys are DeviceDataHandler's status keys plus StatusCommLost and StatusNormal.
        statusID.put("StatusCommLost", new Integer(112));
        statusID.put("StatusUPSFailed", new Integer(104));
        statusID.put("StatusBatteryLow", new Integer(103));
        statusID.put("StatusShutdown", new Integer(105));
        statusID.put("StatusUtilityFail", new Integer(101));
        statusID.put("StatusBypass", new Integer(106));
        statusID.put("StatusTest", new Integer(107));
        statusID.put("StatusStandby", new Integer(108));
        statusID.put("StatusNormal", new Integer(102));
    }

    /** The severity rank of an event: lower is more severe; an unknown event ranks last. */
    public static int getEventSortedIndex(int eventId) {
        // 112 ranks 0 and 102 ranks 8, the last of the known events.
        for (int i = 0; i < SORTED.length; i++) {
            if (SORTED[i] == eventId) {
                return i;
            }
        }
        // Unknown ids rank after every known one; ranks compared by subtraction would overflow
        // here.
        return Integer.MAX_VALUE;
    }
}
