package manager2.table.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The device table's saved columns, in fields.cfg in the working directory: FIELDS, the column
 * ids in their order, and the width of each column under its id.
 */
public class FieldsConfig {
    public static final String FILE_NAME = "fields.cfg";
    public static FieldsConfig instance = new FieldsConfig();

    private Properties properties = new Properties();

    private FieldsConfig() {
        File file = new File(FILE_NAME);
        // A missing file, or one that fails to load, leaves the properties empty or partly filled,
        // so lookups give null and callers use their own defaults.
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
            }
        }
    }

    public String get(String key) {
        return properties.getProperty(key);
    }

    public void put(String key, String value) {
        properties.setProperty(key, value);
    }

    public void setFieldWidth(String id, int width) {
        put(id, String.valueOf(width));
    }

    /** The saved width of a column, or defaultWidth when none is saved. */
    public int getFieldWidth(String id, int defaultWidth) {
        try {
            // A missing id gives null, which parseInt rejects just like text that is not a number,
            // so both cases return defaultWidth.
            return Integer.parseInt(get(id));
        } catch (NumberFormatException e) {
            return defaultWidth;
        }
    }

    public void write() throws IOException {
        // Replaces the whole file; changes made through put live only in memory until this is
        // called.
        try (OutputStream out = new FileOutputStream(FILE_NAME)) {
            properties.store(out, "device table columns");
        }
    }
}
