package sclass;

/**
 * The object identifiers of the remote agent's values. Entry i is "1.3.6.1.4.1.32473.1.<i+1>.0"
 * (32473 is the enterprise number kept for documentation). Every entry ends in ".0": callers cut
 * those two characters off to address the rows of a table, and add ".999.<port>.<ups>" to address
 * one UPS.
 */
public class SSNMPProt1Class{

	public static final String OID_PREFIX = "1.3.6.1.4.1.32473.1.";

	/** At least 219 entries; masnmputil uses indexes up to 218. */
	public static final int OID_NUMBER = 224;

	public static final String OID_ARRAY[] = new String[OID_NUMBER];

	static{
		for(int i=0 ; i < OID_NUMBER ; i++){
			// Entry 0 is "1.3.6.1.4.1.32473.1.1.0": the last-but-one number is the index plus 1.
			OID_ARRAY[i]=OID_PREFIX+String.valueOf(i+1)+".0";
		}
	}
}
