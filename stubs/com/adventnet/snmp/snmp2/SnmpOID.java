// Stand-in for the object identifier class of a commercial SNMP API that is not served; it
// wraps an SNMP4J OID.
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.OID;

public class SnmpOID {

	final OID oid;

	/** dotted: for example "1.3.6.1.4.1.32473.1.5.0"; a leading dot is allowed. */
	public SnmpOID(String dotted) {
		this(new OID(dotted.startsWith(".") ? dotted.substring(1) : dotted));
	}

	SnmpOID(OID oid) {
		this.oid = oid;
	}

	public String toString() {
		return oid.toDottedString();
	}
}
