package upsshare;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import santak.tool.Tool;

/**
 * The shared data store. Data items are keyed by (item, index, ext) and UPS information by
 * (item, port, ups, index); each key holds an int and a string, per buffer: 0 this machine's
 * configuration, 1 the LAN agent view, 2 the WAN agent view. Buffer 0 is kept in CFG_FILE in the
 * working directory, which the manager and the monitor share; the defaults come from the
 * classpath resource of the same name.
 */
public class sutil
{
	public static final String CFG_FILE = "ups.cfg";
	public static Tool tool = new Tool();

	/**
	 * Buffers 0, 1 and 2; each value is an Object[] of an Integer and a String that is never null.
	 */
	private static Map buffers[] = { new HashMap(), new HashMap(), new HashMap() };
	/** Keys of buffer 0 that this process changed since its last save. */
	private static Set changed = new HashSet();
	/**
	 * Stamp of the file as buffer 0 last read or wrote it; MIN_VALUE never equals a real stamp or
	 * -1, so the first access always loads.
	 */
	private static long loadedStamp = Long.MIN_VALUE;

	public sutil() {
	}

	private static String dataKey(int item, int index, int ext) {
		// Example: item 2229, index 0, ext 3 give "D,2229,0,3".
		return "D," + item + "," + index + "," + ext;
	}

	private static String infoKey(int item, int port, int ups, int index) {
		return "U," + item + "," + port + "," + ups + "," + index;
	}

	private static synchronized Object[] get(String key, int buffer) {
		// Only buffer 0 is backed by the file; buffers 1 and 2 live only in memory.
		if (buffer == 0)
			reloadIfChanged();
		return (Object[]) buffers[buffer].get(key);
	}

	private static synchronized void put(String key, int intValue, String stringValue, int buffer) {
		if (buffer == 0)
			reloadIfChanged();
		buffers[buffer].put(key, new Object[] { new Integer(intValue), stringValue == null ? "" : stringValue });
		// Marks the key, so a reload or a save keeps this value over the file's.
		if (buffer == 0)
			changed.add(key);
	}

	private static int intOf(Object[] value) {
		// A key never set reads as 0 and "".
		return value == null ? 0 : ((Integer) value[0]).intValue();
	}

	private static String stringOf(Object[] value) {
		return value == null ? "" : (String) value[1];
	}

	public int cclgetDataInt(int os, int item, int index, int buffer) {
		return intOf(get(dataKey(item, index, 0), buffer));
	}

	public String cclgetDataString(int os, int item, int index, int buffer) {
		return stringOf(get(dataKey(item, index, 0), buffer));
	}

	public int cclgetDataIntExt(int os, int item, int index, int buffer, int ext) {
		return intOf(get(dataKey(item, index, ext), buffer));
	}

	public String cclgetDataStringExt(int os, int item, int index, int buffer, int ext) {
		return stringOf(get(dataKey(item, index, ext), buffer));
	}

	public void cclsetData(int os, int item, int intValue, String stringValue, int index, int buffer) {
		put(dataKey(item, index, 0), intValue, stringValue, buffer);
	}

	public void cclsetDataIntExt(int os, int item, int index, int value, int ext, int buffer) {
		put(dataKey(item, index, ext), value, "", buffer);
	}

	public int cclgetUPSInfoInt(int os, int item, int port, int ups, int index, int buffer) {
		return intOf(get(infoKey(item, port, ups, index), buffer));
	}

	public String cclgetUPSInfoString(int os, int item, int port, int ups, int index, int buffer) {
		return stringOf(get(infoKey(item, port, ups, index), buffer));
	}

	public void cclsetUPSInfoData(int os, int item, int intValue, String stringValue, int unused,
			int port, int ups, int index, int buffer) {
		put(infoKey(item, port, ups, index), intValue, stringValue, buffer);
	}

	/** A stamp of the file on disk; it changes whenever another save replaces the file. */
	private static long stamp(File file) {
		// Multiplying by a prime folds the length in, so a rewrite with the same time but another
		// size still changes the stamp; a missing file gives -1.
		return file.exists() ? file.lastModified() * 1000003L + file.length() : -1;
	}

	/** Buffer 0 as the defaults and the file hold it, with this process's unsaved changes on top. */
	private static Map readMerged() {
		Map map = new HashMap();
		try {
			// Defaults first, then the file, then this process's unsaved changes: a later layer
			// wins on the same key.
			InputStream in = sutil.class.getResourceAsStream("/" + CFG_FILE);
			if (in != null)
				read(in, map);
			File file = new File(CFG_FILE);
			if (file.exists())
				read(new FileInputStream(file), map);
		} catch (IOException e) {
		}
		for (Iterator it = changed.iterator(); it.hasNext();) {
			Object key = it.next();
			map.put(key, buffers[0].get(key));
		}
		return map;
	}

	/** One value a line: the key's numbers, the int, then the rest of the line is the string. */
	private static void read(InputStream in, Map map) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				// The limit keeps commas inside the string: a "U," key has five parts and a "D,"
				// key four, then come the int and the string. Example: "D,1,2,3,4,a,b" gives the
				// string "a,b".
				String parts[] = line.split(",", line.startsWith("U,") ? 7 : 6);
				// Lines with too few parts, comment lines and lines whose int does not parse are
				// skipped.
				if (parts.length < 6 || line.startsWith("#"))
					continue;
				int n = parts.length;
				try {
					// Undoes writeCFG's escaping: \n back to a line break, \\ back to one
					// backslash.
					String value = parts[n - 1].replace("\\n", "\n").replace("\\\\", "\\");
					// The key is the line without the int, the string and the two commas before
					// them.
					map.put(line.substring(0, line.length() - parts[n - 1].length() - parts[n - 2].length() - 2),
							new Object[] { Integer.valueOf(parts[n - 2]), value });
				} catch (NumberFormatException e) {
				}
			}
		} finally {
			reader.close();
		}
	}

	private static void reloadIfChanged() {
		long now = stamp(new File(CFG_FILE));
		if (now != loadedStamp) {
			// The reload keeps unsaved changes, since readMerged lays them on top.
			buffers[0] = readMerged();
			loadedStamp = now;
		}
	}

	/**
	 * Saves buffer 0: re-reads the file, puts this process's changes on top and replaces the file
	 * through a temporary one, under a lock that the other program takes too.
	 */
	public static synchronized void writeCFG() {
		File file = new File(CFG_FILE);
		File temp = new File(CFG_FILE + ".tmp");
		// The file lock keeps two processes that take it from saving at once; the method is
		// synchronized too, because one JVM may not hold two locks on the same file.
		try (RandomAccessFile lockFile = new RandomAccessFile(CFG_FILE + ".lck", "rw");
				FileLock lock = lockFile.getChannel().lock()) {
			// Re-reading under the lock keeps keys the other program saved since this process last
			// loaded.
			Map map = readMerged();
			Writer out = new OutputStreamWriter(Files.newOutputStream(temp.toPath()), "UTF-8");
			try {
				for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
					Map.Entry entry = (Map.Entry) it.next();
					Object value[] = (Object[]) entry.getValue();
					// Backslashes are escaped before line breaks, so each value stays on one line
					// and read() restores it.
					out.write(entry.getKey() + "," + value[0] + ","
							+ ((String) value[1]).replace("\\", "\\\\").replace("\n", "\\n") + "\n");
				}
			} finally {
				out.close();
			}
			// The atomic move lets readers see either the old file or the new one, never one half
			// written.
			Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING,
					StandardCopyOption.ATOMIC_MOVE);
			buffers[0] = map;
			// Changes are forgotten only after the move succeeded; after a failure they stay
			// marked for the next save.
			changed.clear();
			loadedStamp = stamp(file);
		} catch (IOException e) {
			ErrorLog.WriteErrorLog("sutil", "error.log", 1000000, "writeCFG: " + e);
		}
	}

	/** A schedule entry as the agent takes it: the twelve numbers and the text, joined by commas. */
	public String toSNMPSchTestString(int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8,
			int a9, int a10, int a11, int a12, String text) {
		// Example: 1 to 12 and "t" give "1,2,3,4,5,6,7,8,9,10,11,12,t".
		return a1 + "," + a2 + "," + a3 + "," + a4 + "," + a5 + "," + a6 + "," + a7 + "," + a8 + ","
				+ a9 + "," + a10 + "," + a11 + "," + a12 + "," + text;
	}

	/** The platform code of an os.name: Windows 1, Linux 8, Mac OS 6, else 0. */
	public static int osCode(String name) {
		if (name.startsWith("Windows"))
			return 1;
		else if (name.startsWith("Linux"))
			return 8;
		else if (name.startsWith("Mac"))
			return 6;
		return 0;
	}

	public static boolean isSupportUsbOnLinux(int version) {
		// version is major*10+minor, as Monitor1 builds it, so 26 means 2.6 or later.
		return version >= 26;
	}

	/** 1 when bit number bit of status is set, else 0. */
	public static int sCheckUPSStatus(int status, int bit) {
		// Example: status 0x10008 gives 1 for bit 3 and for bit 16, and 0 for bit 4.
		return (status >> bit) & 1;
	}
}
