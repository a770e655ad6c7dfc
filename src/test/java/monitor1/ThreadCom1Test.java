/*
 * Calls ThreadUSB's search and reply parsing directly on the test thread and reads the results
 * through a sutil that loads the same ups.cfg in the working directory. clean deletes
 * MonitorJobsTest.FILES and resets the unplugged flag after each test; there is no @Before, so a
 * test relies on the previous one having cleaned up.
 */
package monitor1;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.After;
import org.junit.Test;

import upsshare.sutil;

/** The branches the monitor's jobs rest on: the search's outcome and the reading of replies. */
public class ThreadCom1Test {

    final sutil util = new sutil();

    /**
     * Reads one UPS item as an int with the fixed remaining arguments that every assertion below
     * uses.
     */
    int info(int item) {
        return util.cclgetUPSInfoInt(8, item, 2, 0, -1, 0);
    }

    @After
    public void clean() {
        WindowsUSB.unplugged = false;
        for (String name : MonitorJobsTest.FILES)
            new File(name).delete();
    }

    @Test
    public void searchWithoutAnAnswerSettlesOnNoProtocol() {
        ThreadUSB t = MonitorJobsTest.joined();
        t.checkCommunicationRestore();
        WindowsUSB.unplugged = true;
        // With unplugged set, the search gets no answer and returns -1, and the found protocol is
        // also stored as 0 in ups.cfg, not only in the thread's fields.
        assertEquals(-1, t.AutoSearchComPort());
        assertEquals(0, t.cclProtocol);
        assertEquals(0, t.foundUPS);
        assertEquals(0, util.cclgetDataInt(8, 2203, 2, 0));
        assertEquals(0, util.cclgetDataIntExt(8, 2204, 2, 0, 0));
    }

    @Test
    public void returnDataReadsGoodRepliesAndRefusesEmptyOrMalformedOnes() {
        Monitor1.osName = 8;
        ThreadUSB t = new ThreadUSB(0, 2);
        // Item 701 starts at 1 << 16, that is 65536; after the good reply it is 65536 | 0x81, so
        // the parser ORs in the status bits 10000001 (0x81) and keeps bit 16.
        util.cclsetUPSInfoData(8, 701, 1 << 16, "", -1, 2, 0, -1, 0);
        assertEquals(1, t.ReturnData(1, 19, "(231.5 000.0 228.0 045 49.9 26.8 35.0 10000001\r"));
        assertEquals((1 << 16) | 0x81, info(701));
        // The int form drops the fraction, 231.5 gives 231 and 49.9 gives 49, while the string
        // form keeps "231.5".
        assertEquals(231, info(702));
        assertEquals("231.5", util.cclgetUPSInfoString(8, 702, 2, 0, -1, 0));
        assertEquals(228, info(703));
        assertEquals(45, info(704));
        assertEquals(49, info(705));
        assertEquals(26, info(706));
        assertEquals(35, info(707));
        assertEquals(1, t.ReturnData(1, 2, "#SIMULATED      SIM-1000   01.00     \r"));
        assertEquals("SIMULATED      SIM-1000   01.00", util.cclgetUPSInfoString(8, 503, 2, 0, -1, 0));
        assertEquals(1, t.ReturnData(1, 39, "(PI00\r"));

        // Each of the following returns -1: an empty reply for either command, a NAK, too few
        // fields, a non-numeric field and a status of seven digits instead of eight.
        assertEquals(-1, t.ReturnData(1, 19, ""));
        assertEquals(-1, t.ReturnData(1, 2, ""));
        assertEquals(-1, t.ReturnData(1, 19, "NAK\r"));
        assertEquals(-1, t.ReturnData(1, 19, "(231.5 000.0 228.0\r"));
        assertEquals(-1, t.ReturnData(1, 19, "(231.5 000.0 228.0 045 49.9 x 35.0 10000001\r"));
        assertEquals(-1, t.ReturnData(1, 19, "(231.5 000.0 228.0 045 49.9 26.8 35.0 1000001\r"));
        // 702 still reads 231, so a refused reply does not overwrite the last good value.
        assertEquals(231, info(702));
    }
}
