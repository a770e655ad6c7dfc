/*
 * Checks how sutil keeps ups.cfg in step with another writer, which is imitated by writing the
 * file directly and pushing its modification time ahead of now. Files are deleted only after each
 * test, so a test relies on the previous one having cleaned up.
 */
package upsshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** The store's file: a save merges with what another process saved, a read sees a new file. */
public class SutilTest {

    final sutil util = new sutil();
    final File cfg = new File(sutil.CFG_FILE);

    /** Saves the file as the other program would, with a later time stamp. */
    void saveAsOther(String text, long later) throws Exception {
        Files.write(cfg.toPath(), text.getBytes("UTF-8"));
        // The time stamp is set ahead of now, and further ahead at each later save, 1000 ms and
        // then 2000 ms, so that the store sees a change even when two writes would fall within the
        // same time-stamp tick.
        cfg.setLastModified(System.currentTimeMillis() + later);
    }

    @After
    public void clean() {
        for (String name : new String[] { "ups.cfg", "ups.cfg.lck", "ups.cfg.tmp" })
            new File(name).delete();
    }

    @Test
    public void saveKeepsWhatTheOtherSavedSinceTheLastRead() throws Exception {
        saveAsOther("D,282,-1,0,8,theirs\n", 1000);
        assertEquals(8, util.cclgetDataInt(0, 282, -1, 0));
        util.cclsetData(0, 281, 7, "mine", -1, 0);
        // Written after the store's last read and after its own change to 281; mWriteCFG must keep
        // 282 at 9 and the new 701 line from this save while adding 281 as "mine".
        saveAsOther("D,282,-1,0,9,theirs\nU,701,2,0,-1,1,00000001\n", 2000);
        util.tool.mWriteCFG(0);
        List<String> lines = Files.readAllLines(cfg.toPath());
        assertTrue(lines.contains("D,281,-1,0,7,mine"));
        assertTrue(lines.contains("D,282,-1,0,9,theirs"));
        assertTrue(lines.contains("U,701,2,0,-1,1,00000001"));
        assertTrue(lines.contains("D,2208,2,0,0,USB"));
    }

    @Test
    public void readReloadsTheFileWhenItChanged() throws Exception {
        // With no file present, 2208 reads as "USB"; this is the same value that the save test
        // finds written to the file.
        assertEquals("USB", util.cclgetDataString(0, 2208, 2, 0));
        saveAsOther("D,283,-1,0,1,\n", 1000);
        assertEquals(1, util.cclgetDataInt(0, 283, -1, 0));
        saveAsOther("D,283,-1,0,2,\n", 2000);
        assertEquals(2, util.cclgetDataInt(0, 283, -1, 0));
    }
}
