package monitor1;

/**
 * The command table of the UPS's ASCII protocol. An entry's command is sent followed by
 * commandEnd; commandMode 1 marks a command that gets no reply. Unused indexes hold an empty
 * command, which no UPS answers.
 */
public class Santak1Class
{
	/**
	 * Indexes run 0 to 87; pollStatus sends index 19.
	 */
	public static final int Santak1Numbers = 88;
	public static String command[] = new String[Santak1Numbers];
	public static String commandEnd = "\r";
	/** Pause in ms before a reply is read, and the time allowed to read it, per command. */
	public static int readDelay = 100;
	public static int readTime[] = new int[Santak1Numbers];
	public static int maxReplyLength[] = new int[Santak1Numbers];
	public static int commandMode[] = new int[Santak1Numbers];

	static
	{
		// Every index gets an empty command, a 500 ms read time and a 64-character reply limit;
		// set changes only the command and the mode.
		for ( int i = 0 ; i < Santak1Numbers ; i++ )
		{
			command[i] = "";
			readTime[i] = 500;
			maxReplyLength[i] = 64;
		}
		set( 2, "I", 0 );		// information: #company model version
		set( 19, "Q1", 0 );		// status
		set( 20, "QS", 0 );		// status, older form
		set( 30, "QGS", 0 );	// status of the other protocol variant
		set( 39, "QPI", 0 );	// protocol query
		set( 87, "QMD", 0 );	// model data
	}

	private static void set( int index, String cmd, int mode )
	{
		command[index] = cmd;
		commandMode[index] = mode;
	}
}
