package beans;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings read from config.properties in the process's working directory, when that file is
 * present. A missing file or key reads as null.
 */
public class ConfigFile {

    public static final String CONFIG_FILENAME = "config.properties";

    private static ConfigFile instance = null;

    private Properties properties = new Properties();

    private ConfigFile()
    {
        File file = new File(CONFIG_FILENAME);
        // Only a regular file is read; when it is absent or a directory the properties stay empty
        // and every get returns null.
        if(file.isFile())
        {
            try (InputStream in = new FileInputStream(file)) {
                // A read error is ignored, so a bad file reads like a missing one.
                properties.load(in);
            } catch (IOException ex) {
            }
        }
    }

    /**
     * Synchronized so that concurrent first calls build one instance and read the file once.
     */
    public static synchronized ConfigFile instance(){
        if(instance == null)
            instance = new ConfigFile();
        return instance;
    }

    public String get(String key)
    {
        String value = properties.getProperty(key);
        // Values come back trimmed, so trailing spaces in the file never reach callers.
        return value == null ? null : value.trim();
    }
}
