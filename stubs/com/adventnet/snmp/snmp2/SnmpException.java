// Stand-in for the exception of a commercial SNMP API that is not served: what a failed
// session call or an unparsable variable value throws.
package com.adventnet.snmp.snmp2;

public class SnmpException extends Exception {

	private static final long serialVersionUID = 1L;

	public SnmpException(String message) {
		super(message);
	}

	public SnmpException(String message, Throwable cause) {
		super(message, cause);
	}
}
