package monitor1;

import java.util.List;
import java.util.Vector;

import monitor1.usb.USBDeviceUtil;
import upsshare.sutil;

/**
 * The USB UPS monitor: finds each USB UPS and runs one ThreadUSB per UPS, which keeps ups.cfg in
 * the working directory up to date. Runs until stopped; "-debug" logs every command and reply
 * to UPSPILOT.TMP.
 */
public class Monitor1
{
	/** 1 Windows, 8 Linux, 6 Mac OS. */
	public static int osName = 0;
	/** Kernel version major*10+minor. */
	public static int osVersion = 0;
	public static boolean debugOutput = false;
	/** The threads that main started. */
	static Vector threads = new Vector();

	public static void main( String args[] )
	{
		osName = sutil.osCode( System.getProperty( "os.name", "" ) );
		// Splits at every run of non-digits. Example: "2.6.32-5" gives 2, 6, 32 and 5, so
		// osVersion is 2*10+6 = 26.
		String version[] = System.getProperty( "os.version", "" ).split( "[^0-9]+" );
		try
		{
			// A version with no leading digit gives an empty first piece, parseInt throws, and
			// osVersion stays 0.
			osVersion = Integer.parseInt( version[0] ) * 10 + ( version.length > 1 ? Integer.parseInt( version[1] ) : 0 );
		}
		catch ( NumberFormatException e ) {}
		for ( int i = 0 ; i < args.length ; i++ )
		{
			if ( args[i].equals( "-debug" ) )
				debugOutput = true;
		}

		threads = joinUSB();
		if ( threads.isEmpty() )
			System.out.println( "Monitor1: no USB UPS found" );
		// Threads start only after joinUSB has saved the store.
		for ( int i = 0 ; i < threads.size() ; i++ )
			( (Thread) threads.get( i ) ).start();
	}

	/**
	 * Lists the USB UPSs and returns one ThreadUSB, not yet started, per UPS on the port named
	 * USB, after recording each UPS's vid, pid and serial number in the store.
	 */
	static Vector joinUSB()
	{
		sutil util = new sutil();
		Vector joined = new Vector();
		USBDeviceUtil.whichUsb = util.cclgetDataInt( osName, 202, -1, 0 );
		int port = -1;
		int ports = util.cclgetDataInt( osName, 2207, -1, 0 );
		// When several ports are named USB, the last one wins.
		for ( int p = 0 ; p < ports ; p++ )
		{
			if ( util.cclgetDataString( osName, 2208, p, 0 ).equals( "USB" ) )
				port = p;
		}
		// No port named USB means no threads and nothing written to the store.
		if ( port < 0 )
			return joined;

		// 2203 counts the UPSs found in this run; each thread adds its own when its search succeeds.
		util.cclsetData( osName, 2203, 0, "", port, 0 );
		List found = ( USBDeviceUtil.whichUsb == 1 ) ? new LinuxUsbEsx().findAllUSB() : new WindowsUSB().findAllUSB();
		// Devices beyond the length of flag (129) get no thread.
		for ( int i = 0 ; i < found.size() && i < USBDeviceUtil.flag.length ; i++ )
		{
			WindowsUSB.Device device = (WindowsUSB.Device) found.get( i );
			util.cclsetDataIntExt( osName, 2229, port, device.vid, i, 0 );
			util.cclsetDataIntExt( osName, 2230, port, device.pid, i, 0 );
			util.cclsetUPSInfoData( osName, 2212, 0, device.serial, -1, port, i, -1, 0 );
			USBDeviceUtil.flag[i] = i;
			joined.add( new ThreadUSB( 0, port, 0, i ) );
		}
		// Saves the vids, pids and serials before any thread starts.
		util.tool.mWriteCFG( osName );
		return joined;
	}
}
