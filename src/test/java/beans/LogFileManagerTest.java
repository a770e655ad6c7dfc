/*
 * Checks that LogFileManager, rebuilt after each new config file, filters messages by the
 * configured log4j level and maps level strings onto the root logger's level.
 */
package beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LogFileManagerTest {

    /**
     * Clears the class's static instance field by reflection, so its next getInstance builds a
     * fresh one.
     */
    private static void reset(Class<?> c) throws Exception {
        Field f = c.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Writes config.properties (null: no file) and makes the next getInstance() read it. */
    private static LogFileManager configured(String level) throws Exception {
        File config = new File(ConfigFile.CONFIG_FILENAME);
        // Deleted first so that a null level leaves no config file at all.
        config.delete();
        if (level != null) {
            try (FileWriter w = new FileWriter(config)) {
                w.write("log4j.logger.level=" + level + "\n");
            }
        }
        // ConfigFile is reset before LogFileManager so the rebuilt manager reads the file just
        // written; removing the root appenders keeps earlier tests' appenders out.
        reset(ConfigFile.class);
        reset(LogFileManager.class);
        Logger.getRootLogger().removeAllAppenders();
        return LogFileManager.getInstance();
    }

    @Before
    public void clean() {
        // Each test starts without a log file, so the file's text holds only this test's messages.
        new File(LogFileManager.LOG_FILENAME).delete();
    }

    @After
    public void tidy() {
        new File(ConfigFile.CONFIG_FILENAME).delete();
    }

    @Test
    public void writesMessagesAtAndAboveConfiguredLevelToTheLogFile() throws Exception {
        LogFileManager log = configured("info");
        log.debug("debug-message");
        log.info("info-message");
        log.error("error-message");
        String text = new String(Files.readAllBytes(new File(LogFileManager.LOG_FILENAME).toPath()), "UTF-8");
        assertTrue(text.contains(" INFO - info-message"));
        assertTrue(text.contains("ERROR - error-message"));
        assertFalse(text.contains("debug-message"));
        assertFalse(log.isDebug());
    }

    @Test
    public void levelRules() throws Exception {
        Logger root = Logger.getRootLogger();
        // No file and an empty level both give DEBUG; case is ignored, and an unknown name such as
        // verbose falls back to INFO.
        assertTrue(configured(null).isDebug());
        assertEquals(Level.DEBUG, root.getLevel());
        assertTrue(configured("").isDebug());
        assertEquals(Level.DEBUG, root.getLevel());
        assertTrue(configured("dEbUg").isDebug());
        assertFalse(configured("Warn").isDebug());
        assertEquals(Level.WARN, root.getLevel());
        configured("FATAL");
        assertEquals(Level.FATAL, root.getLevel());
        configured("error");
        assertEquals(Level.ERROR, root.getLevel());
        assertFalse(configured("verbose").isDebug());
        assertEquals(Level.INFO, root.getLevel());
    }
}
