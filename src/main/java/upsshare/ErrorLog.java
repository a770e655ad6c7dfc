package upsshare;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ErrorLog
{
	/**
	 * Appends a dated line "time title: text" to file; once the file has grown past maxSize bytes
	 * it is started afresh.
	 */
	public static synchronized void WriteErrorLog(String title, String file, int maxSize, String text) {
		File f = new File(file);
		// A missing file has length 0 and is appended to, which creates it; past maxSize the file
		// is truncated and starts with this line.
		boolean append = f.length() <= maxSize;
		String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " " + title + ": " + text + "\n";
		try (Writer out = new OutputStreamWriter(new FileOutputStream(f, append), "UTF-8")) {
			out.write(line);
		} catch (IOException e) {
		}
	}
}
