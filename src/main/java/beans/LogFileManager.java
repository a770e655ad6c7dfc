/*
 * Sets up the log4j root logger once, on the first getInstance call. A rolling file appender
 * writes to LOG_FILENAME, and setLevel takes the level from the config entry log4j.logger.level,
 * defaulting to DEBUG. The debug, info and error methods pass messages straight to that root
 * logger, and isDebug reports whether DEBUG was chosen.
 */
package beans;

import java.io.IOException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;

public class LogFileManager {

    public static final String LOG_FILENAME = "mymanager.log";
    /**
     * Becomes true when the level resolves to DEBUG, including when the entry is missing or empty;
     * stays false for every other level.
     */
    private boolean isDebug = false;

    private static LogFileManager instance = null;

    private Logger logger = Logger.getRootLogger();

    private LogFileManager()
    {
        PatternLayout patternLayout = new PatternLayout();
        // %5p pads the level name to five characters, so INFO is written as " INFO" and the
        // message columns line up.
        patternLayout.setConversionPattern("%d{yyyy-MM-dd HH:mm:ss} %5p - %m%n");

        try {
            // If building the appender throws IOException, no appender is added and setLevel is
            // skipped, so the root logger keeps its earlier level and isDebug stays false.
            RollingFileAppender appender = new RollingFileAppender(patternLayout, LOG_FILENAME);
            // 大小为50k
            appender.setMaximumFileSize(50 * 1024);
            // 备份5个
            appender.setMaxBackupIndex(5);
            logger.addAppender(appender);
            setLevel();
        } catch (IOException ex) {
        }
    }

    private void setLevel()
    {
        String levelString = "DEBUG";
        ConfigFile config = ConfigFile.instance();
        String configLevel = config.get("log4j.logger.level");
        if(configLevel != null && !"".equals(configLevel))
            levelString = configLevel;

        // This is logged before the level changes below, so the level the root logger had until
        // now decides whether it appears.
        logger.info(new StringBuffer("LogFileManager : setLevel() : ConfigFile: log4j.logger.level=").append(levelString).toString());

        if("FATAL".equalsIgnoreCase(levelString))
        {
            logger.setLevel(Level.FATAL);
        }
        else if ("ERROR".equalsIgnoreCase(levelString))
        {
            logger.setLevel(Level.ERROR);
        }
        else if ("WARN".equalsIgnoreCase(levelString))
        {
            logger.setLevel(Level.WARN);
        }
        else if ("INFO".equalsIgnoreCase(levelString))
        {
            logger.setLevel(Level.INFO);
        }
        else if("DEBUG".equalsIgnoreCase(levelString))
        {
            logger.setLevel(Level.DEBUG);
            isDebug = true;
        }
        else{
            // Matching ignores case, so "warn" selects WARN; any value not matched, e.g.
            // "verbose", falls back to INFO.
            logger.setLevel(Level.INFO);
            isDebug = false;
        }

    }

    public static LogFileManager getInstance(){
        if(instance == null)
            instance = new LogFileManager();
        return instance;
    }

    public void debug(String message)
    {
        logger.debug(message);
    }

    public void info(String message)
    {
        logger.info(message);
    }

    public void error(String error)
    {
        logger.error(error);
    }

    public boolean isDebug() {
        return isDebug;
    }
}
