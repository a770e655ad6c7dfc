package monitor1;

import santak.tool.Tool;
import upsshare.ErrorLog;
import upsshare.sutil;

/**
 * The monitoring loop of one UPS on one port; a subclass supplies the transport. run() searches
 * until a UPS answers, then polls its status every getRedrawInterval() ms and saves the store.
 */
public abstract class ThreadCom1 extends Thread
{
	sutil util = new sutil();
	int upsCounter = 0;
	String sPortName = "";
	int cclportIndex = 0;
	int foundUPS = 0;
	int cclProtocol = 0;
	String sReply = "";
	boolean bGetRT = false;
	/** True once a search has found the UPS, so a later search does not count it again. */
	boolean autosearchAgain = false;
	boolean bClaireModelDetected = false;
	int ArrayIndex = 0;
	int smartCounter = 0;
	int moduleCounter = 0;
	int cabinetCounter = 0;
	int nBaudRate = 0;
	boolean bGetQOF = false;
	int delay = 0;
	int readTime2 = 0;
	int cclMode1 = 0;
	/** Index in Santak1Class of the command the loop is sending. */
	int cclIndex = 0;
	/**
	 * volatile, so a stopThread call from another thread is seen by the loop in run().
	 */
	private volatile boolean running = true;

	ThreadCom1 ( long minPrime , int portNumber , int upsIndex )
	{
		cclportIndex = portNumber;
		upsCounter = upsIndex;
	}

	ThreadCom1 ( long minPrime , int portNumber )
	{
		this( minPrime , portNumber , 0 );
	}

	abstract void openBBPort( int iBaudRate );
	abstract void closeBBPort();
	protected abstract boolean isOutputStreamNull();
	/** Sends a command and returns the reply, "" when there is none. */
	protected abstract String sendCommand( String commandString , int commandIndex );
	/** Looks for a UPS and its protocol; 1 when found, else -1. */
	abstract int AutoSearchComPort();
	/** Sends the command at indexCommand and returns ReturnData's result for its reply. */
	abstract int OrderUPS( int indexCommand , String sPara );

	public int getRedrawInterval()
	{
		return 800;
	}

	public void run()
	{
		while ( running )
		{
			// Until foundUPS is 1 the thread only searches, pausing after each failed try; polling
			// starts only after that.
			if ( foundUPS != 1 )
			{
				if ( AutoSearchComPort() == 1 )
				{
					autosearchAgain = true;
					// Saves right after a successful search, so the UPS found is in the file
					// before the first poll.
					util.tool.mWriteCFG( Monitor1.osName );
				}
				else
					Tool.sleep( getRedrawInterval() );
			}
			else
			{
				pollStatus();
				// One cycle takes the reply time plus getRedrawInterval() ms.
				Tool.sleep( getRedrawInterval() );
			}
		}
	}

	/** Ends run() after the step it is in. */
	public void stopThread()
	{
		running = false;
	}

	/**
	 * One status poll: stores the reply, sets bit 16 of UPS info 701 when the poll failed and
	 * clears it when it worked, then saves.
	 */
	void pollStatus()
	{
		cclIndex = 19;
		String reply = sendCommand( Santak1Class.command[19] + Santak1Class.commandEnd , 19 );
		boolean good = ReturnData( cclProtocol , 19 , reply ) == 1;
		// Read after ReturnData, so the flag bits it just stored are kept.
		int status = util.cclgetUPSInfoInt( Monitor1.osName, 701, cclportIndex, upsCounter, -1, 0 );
		// Example: status 0xF0 and a failed poll give 0x100F0; the next good poll clears bit 16
		// again.
		int newStatus = good ? status & ~( 1 << 16 ) : status | ( 1 << 16 );
		// Writes only when bit 16 flips, keeping the stored text as it is.
		if ( newStatus != status )
		{
			String text = util.cclgetUPSInfoString( Monitor1.osName, 701, cclportIndex, upsCounter, -1, 0 );
			util.cclsetUPSInfoData( Monitor1.osName, 701, newStatus, text, -1, cclportIndex, upsCounter, -1, 0 );
		}
		// Saves after every poll, whether or not anything changed.
		util.tool.mWriteCFG( Monitor1.osName );
	}

	/**
	 * Reads a reply: the status reply (index 19) into UPS info 701-707, the information reply
	 * (index 2) into 503. Returns -1 for an empty or malformed reply, else 1.
	 */
	int ReturnData( int protocol , int index , String reply )
	{
		// A null reply counts as empty and fails both checks below.
		String s = ( reply == null ) ? "" : reply.trim();
		if ( index == 2 )
		{
			if ( !s.startsWith( "#" ) )
				return -1;
			util.cclsetUPSInfoData( Monitor1.osName, 503, -1, s.substring( 1 ).trim(), -1, cclportIndex, upsCounter, -1, 0 );
			return 1;
		}
		if ( !s.startsWith( "(" ) )
			return -1;
		// Commands other than 19 need only the leading "(".
		if ( index != 19 )
			return 1;

		// input V, fault V, output V, load %, frequency, battery V, temperature, flags b7..b0
		String field[] = s.substring( 1 ).trim().split( " +" );
		// Example: "(230.0 230.0 229.0 021 50.0 13.5 25.0 00001000" gives eight fields; the last
		// must be exactly eight 0/1 characters.
		if ( field.length != 8 || !field[7].matches( "[01]{8}" ) )
			return -1;
		try
		{
			// Only checks that the seven numbers parse, so a malformed reply changes nothing in
			// the store.
			for ( int i = 0 ; i < 7 ; i++ )
				Double.parseDouble( field[i] );
		}
		catch ( NumberFormatException e )
		{
			return -1;
		}
		int status = util.cclgetUPSInfoInt( Monitor1.osName, 701, cclportIndex, upsCounter, -1, 0 );
		// Keeps the bits above 7, bit 16 included, and puts the flags in bits 7..0; "00001000"
		// gives 8.
		status = ( status & ~0xFF ) | Integer.parseInt( field[7], 2 );
		util.cclsetUPSInfoData( Monitor1.osName, 701, status, field[7], -1, cclportIndex, upsCounter, -1, 0 );
		// Field 1 is skipped: 702 input, 703 output, 704 load, 705 frequency, 706 battery, 707
		// temperature.
		int from[] = { 0, 2, 3, 4, 5, 6 };
		for ( int i = 0 ; i < from.length ; i++ )
		{
			String value = field[from[i]];
			// The int is the value truncated, so "13.5" stores 13; the string keeps the text as
			// received.
			util.cclsetUPSInfoData( Monitor1.osName, 702 + i, (int) Double.parseDouble( value ), value, -1, cclportIndex, upsCounter, -1, 0 );
		}
		return 1;
	}

	/** Logs a set command that the UPS refused (replied NAK). */
	void checkSetSuccess( String sCommand , int protocol , int index , String reply )
	{
		// Any reply not starting with NAK, none included, counts as accepted.
		if ( reply != null && reply.trim().startsWith( "NAK" ) )
			ErrorLog.WriteErrorLog( "ThreadCom1", "error.log", 1000000,
					"port " + sPortName + " ups " + upsCounter + " refused " + sCommand.trim() );
	}
}
