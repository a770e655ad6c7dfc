// Stand-in for the native USB driver and an attached UPS (a device); the real driver is not
// rebuilt here. One simulated UPS is always "plugged in" unless the static switch unplugged is
// set (tests) or a file usb.unplugged exists in the working directory (a run by hand).
package monitor1;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The USB driver as ThreadUSB and Monitor1 call it, in front of one simulated UPS that answers
 * the status query Q1 and the information query I. Other commands, and every command while
 * unplugged, get no reply.
 */
public class WindowsUSB
{
	/** Made-up ids of the simulated UPS. */
	public static final int VID = 0xFFF0, PID = 0x0001;
	public static final String SERIAL = "SIM0001";
	/** Set by tests to unplug the simulated UPS. */
	public static volatile boolean unplugged = false;

	/** A device found on the bus. */
	public static class Device
	{
		public int vid = VID;
		public int pid = PID;
		public String serial = SERIAL;
	}

	static boolean isPlugged()
	{
		return !unplugged && !new File( "usb.unplugged" ).exists();
	}

	public List findAllUSB()
	{
		List list = new ArrayList();
		if ( isPlugged() )
			list.add( new Device() );
		return list;
	}

	/** 1 when the device index holds a UPS matching the ids (0 or "" match any), else 0. */
	public int findUSBDevices( String serial , int pid , int vid , int index )
	{
		boolean match = ( pid == 0 || pid == PID ) && ( vid == 0 || vid == VID )
				&& ( serial == null || serial.equals( "" ) || serial.equals( SERIAL ) );
		return ( isPlugged() && index == 0 && match ) ? 1 : 0;
	}

	/** The handle of the device at index, 0 when there is none. */
	public long getHandleByIndex( int index )
	{
		return ( isPlugged() && index == 0 ) ? 1 : 0;
	}

	public long findDevice( int pid , int vid , String serial )
	{
		return getHandleByIndex( findUSBDevices( serial, pid, vid, 0 ) == 1 ? 0 : -1 );
	}

	public void closeUSB( long dev ) {}

	public String OrderUPS( String cmd , int len , int replyLen , long dev )
	{
		return OrderUPS( cmd.substring( 0, Math.min( len, cmd.length() ) ), replyLen, dev );
	}

	/** The UPS's reply to cmd, at most replyLen characters; "" for no reply. */
	public String OrderUPS( String cmd , int replyLen , long dev )
	{
		if ( !isPlugged() || dev == 0 )
			return "";
		String reply = answer( cmd.trim() );
		return reply.length() > replyLen ? reply.substring( 0, replyLen ) : reply;
	}

	private static String answer( String cmd )
	{
		if ( cmd.equals( "Q1" ) )
			return String.format( Locale.ROOT, "(%05.1f %05.1f %05.1f %03d %04.1f %04.1f %04.1f %s\r",
					230.0, 230.0, 229.0, 21, 50.0, 27.2, 30.0, "00000001" );
		if ( cmd.equals( "I" ) )
			return "#SIMULATED      SIM-1000   01.00     \r";
		return "";
	}
}
