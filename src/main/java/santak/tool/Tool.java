package santak.tool;

import java.util.regex.Pattern;

import upsshare.sutil;

public class Tool
{
	public static void sleep(long ms) {
		try {
			// An interrupt ends the pause early.
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}

	/** Splits s at each occurrence of the literal separator sep. */
	public String[] splitString(String s, String sep) {
		// The limit -1 keeps trailing empty pieces: "a,,b," gives a, "", b, "".
		return s.split(Pattern.quote(sep), -1);
	}

	/** Saves the local configuration (buffer 0) to the shared file. */
	public void mWriteCFG(int os) {
		sutil.writeCFG();
	}
}
