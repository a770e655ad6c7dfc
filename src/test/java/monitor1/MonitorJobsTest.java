/*
 * Runs the monitor's jobs end to end in the working directory: Monitor1.main with and without
 * -debug, single polls on a joined USB thread, and a second JVM running the monitor beside a sutil
 * acting as the manager. Results are read back from the files the jobs write, ups.cfg and
 * UPSPILOT.TMP, and waitFor polls for whatever another thread or process writes later. clean runs
 * before and after every test, so each test starts with no monitor threads, default statics and
 * none of the listed files.
 */
package monitor1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.ProcessBuilder.Redirect;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import upsshare.sutil;

/** The monitor's jobs, run in the working directory as a user runs them. */
public class MonitorJobsTest {

    /**
     * Every file a test can leave behind; clean here and in ThreadCom1Test deletes only these, so
     * a file missing from this list survives into the next test.
     */
    static final String[] FILES = { "ups.cfg", "ups.cfg.lck", "ups.cfg.tmp", "UPSPILOT.TMP", "usb.unplugged" };

    /**
     * A missing file gives an empty list rather than an exception, so a waitFor condition can be
     * checked before the monitor has saved anything.
     */
    static List<String> lines(String name) throws Exception {
        File f = new File(name);
        return f.exists() ? Files.readAllLines(f.toPath()) : Collections.<String>emptyList();
    }

    /**
     * Same as lines, but the whole file decoded as UTF-8, for log text that is matched across line
     * ends.
     */
    static String text(String name) throws Exception {
        File f = new File(name);
        return f.exists() ? new String(Files.readAllBytes(f.toPath()), "UTF-8") : "";
    }

    /**
     * Calls condition, then sleeps 100 ms between tries; after the deadline it returns false
     * without sleeping again, and an exception from condition ends the wait.
     */
    static boolean waitFor(Callable<Boolean> condition, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end)
                return false;
            Thread.sleep(100);
        }
        return true;
    }

    /** The thread Monitor1 joins for the stand-in UPS, with the statics main sets on Linux. */
    static ThreadUSB joined() {
        Monitor1.osName = 8;
        Monitor1.osVersion = 61;
        // The first thread that joinUSB returns is cast to ThreadUSB, so with these settings it
        // must be one, or the cast throws ClassCastException.
        return (ThreadUSB) Monitor1.joinUSB().get(0);
    }

    @Before
    @After
    public void clean() throws Exception {
        // Each thread is stopped and then joined, so none is still writing ups.cfg when the files
        // are deleted below; clearing the list keeps the next test from stopping them again.
        for (Object t : Monitor1.threads) {
            ((ThreadCom1) t).stopThread();
            ((ThreadCom1) t).join();
        }
        Monitor1.threads.clear();
        Monitor1.debugOutput = false;
        WindowsUSB.unplugged = false;
        for (String name : FILES)
            new File(name).delete();
    }

    @Test
    public void startFindsTheUpsAndSavesWhatTheSearchSettled() throws Exception {
        // main returns while the search is still running, so the test waits up to 20 s for the
        // 2205 line and then reads the other lines from one snapshot of the file.
        Monitor1.main(new String[0]);
        assertTrue(waitFor(() -> lines("ups.cfg").contains("D,2205,2,0,1,"), 20000));
        List<String> cfg = lines("ups.cfg");
        assertTrue(cfg.contains("D,202,-1,0,0,"));
        assertTrue(cfg.contains("D,2203,2,0,1,"));
        assertTrue(cfg.contains("D,2204,2,0,999,"));
        assertTrue(cfg.contains("U,502,2,0,-1,-1,LINE-INT"));
    }

    @Test
    public void eachPollSavesTheStatus() throws Exception {
        // pollStatus runs on the test thread, so ups.cfg is complete when it returns and needs no
        // waiting.
        joined().pollStatus();
        List<String> cfg = lines("ups.cfg");
        assertTrue(cfg.contains("U,701,2,0,-1,1,00000001"));
        assertTrue(cfg.contains("U,702,2,0,-1,230,230.0"));
        assertTrue(cfg.contains("U,703,2,0,-1,229,229.0"));
        assertTrue(cfg.contains("U,704,2,0,-1,21,021"));
        assertTrue(cfg.contains("U,705,2,0,-1,50,50.0"));
        assertTrue(cfg.contains("U,706,2,0,-1,27,27.2"));
        assertTrue(cfg.contains("U,707,2,0,-1,30,30.0"));
    }

    @Test
    public void lostCommunicationIsMarkedAndRestored() throws Exception {
        ThreadUSB t = joined();
        t.pollStatus();
        assertEquals(1, t.getHasUPSConnectedFlag());
        WindowsUSB.unplugged = true;
        t.pollStatus();
        // The first failed poll stores 65537 in item 701, which is 1 << 16 added to the last good
        // value 1, yet the connected flag drops to 0 only after a second failed poll.
        assertTrue(lines("ups.cfg").contains("U,701,2,0,-1,65537,00000001"));
        t.pollStatus();
        assertEquals(0, t.getHasUPSConnectedFlag());
        WindowsUSB.unplugged = false;
        // One good poll is enough to set the flag back to 1 and to store 701 as 1 again, without
        // bit 16.
        t.pollStatus();
        assertEquals(1, t.getHasUPSConnectedFlag());
        assertTrue(lines("ups.cfg").contains("U,701,2,0,-1,1,00000001"));
    }

    @Test
    public void debugWritesEachCommandAndReply() throws Exception {
        Monitor1.main(new String[] { "-debug" });
        // The reply line is awaited because it is written last; the ORDER and sendCommand lines
        // checked below come earlier, and each \r is the carriage return that ends the command.
        assertTrue(waitFor(() -> text("UPSPILOT.TMP").contains("sendCommand reply length:47:(230.0"), 20000));
        String log = text("UPSPILOT.TMP");
        assertTrue(log.contains("ThreadUSB ORDER  length:4:QPI\r:"));
        assertTrue(log.contains("ThreadUSB ORDER reply length:0::"));
        assertTrue(log.contains("ThreadUSB sendCommand  length:3:Q1\r:"));
    }

    @Test
    public void managerAndMonitorKeepEachOthersValues() throws Exception {
        sutil util = new sutil();
        // A separate JVM with this JVM's java and class path shares only the working directory, so
        // values pass between the two through ups.cfg alone; its output is discarded so that a
        // full pipe cannot block it.
        Process monitor = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "monitor1.Monitor1").redirectErrorStream(true)
                .redirectOutput(Redirect.DISCARD).start();
        try {
            util.cclsetData(8, 281, 7, "manager", -1, 0);
            util.tool.mWriteCFG(8);
            // The 25 s wait ends once the monitor has saved a status with item 702 at 230, which
            // happens after the manager saved item 281.
            assertTrue(waitFor(() -> util.cclgetUPSInfoInt(8, 702, 2, 0, -1, 0) == 230, 25000));
            util.cclsetData(8, 282, 8, "", -1, 0);
            util.tool.mWriteCFG(8);
            assertEquals(1, util.cclgetDataIntExt(8, 2205, 2, 0, 0));
            // The time stamp of the manager's own save is taken so the test can wait for the
            // monitor's next save and then check that 281 and 282 survived it.
            long mine = new File("ups.cfg").lastModified();
            assertTrue(waitFor(() -> new File("ups.cfg").lastModified() != mine, 5000));
            assertEquals("manager", util.cclgetDataString(8, 281, -1, 0));
            assertEquals(8, util.cclgetDataInt(8, 282, -1, 0));
        } finally {
            // destroy and waitFor sit in finally, so the monitor process ends even when an
            // assertion fails.
            monitor.destroy();
            monitor.waitFor();
        }
    }
}
