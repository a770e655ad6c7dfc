// Stand-in for the variable (value) class of a commercial SNMP API that is not served; it wraps
// an SNMP4J Variable.
package com.adventnet.snmp.snmp2;

import java.util.regex.Pattern;

import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Opaque;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UnsignedInteger32;
import org.snmp4j.smi.Variable;

public class SnmpVar {

	private static final Pattern IPV4 = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}");
	private static final Pattern DOTTED = Pattern.compile("\\.?\\d+(\\.\\d+)*");

	final Variable value;

	SnmpVar(Variable value) {
		this.value = value;
	}

	/**
	 * type is the ASN.1 tag: 2 INTEGER, 4 OCTET STRING, 66 Gauge32, 67 TimeTicks, 68 Opaque,
	 * 64 IpAddress, 65 Counter32, 6 OID. A value that does not parse for the type, or another
	 * type, throws SnmpException.
	 */
	public static SnmpVar createVariable(String value, byte type) throws SnmpException {
		if (value == null) throw new SnmpException("no value");
		String s = value.trim();
		try {
			switch (type) {
			case 2	: return new SnmpVar(new Integer32(Integer.parseInt(s)));
			case 4	: return new SnmpVar(new OctetString(value.getBytes(SnmpAPI.charset)));
			case 68	: return new SnmpVar(new Opaque(value.getBytes(SnmpAPI.charset)));
			case 66	: return new SnmpVar(new Gauge32(unsigned(s)));
			case 67	: return new SnmpVar(new TimeTicks(unsigned(s)));
			case 65	: return new SnmpVar(new Counter32(unsigned(s)));
			case 64	:
				if (IPV4.matcher(s).matches()) {
					for (String part : s.split("\\.")) {
						if (Integer.parseInt(part) > 255) throw new IllegalArgumentException(s);
					}
					return new SnmpVar(new IpAddress(s));
				}
				break;
			case 6	:
				if (DOTTED.matcher(s).matches()) {
					return new SnmpVar(new OID(s.startsWith(".") ? s.substring(1) : s));
				}
				break;
			default	: throw new SnmpException("unsupported type " + type);
			}
		} catch (IllegalArgumentException e) {
		}
		throw new SnmpException("'" + value + "' is not a value of type " + type);
	}

	private static long unsigned(String s) {
		long v = Long.parseLong(s);
		if (v < 0 || v > 0xFFFFFFFFL) throw new IllegalArgumentException(s);
		return v;
	}

	/** The ASN.1 tag of the value (5 for Null; exception values give their own tag). */
	public byte getType() {
		return (byte) value.getSyntax();
	}

	/** Octet strings decoded with the API's encoding, numbers in decimal, Null as "". */
	public String toString() {
		if (value instanceof Null) return "";
		if (value instanceof OctetString) return new String(((OctetString) value).getValue(), SnmpAPI.charset);
		if (value instanceof Integer32 || value instanceof UnsignedInteger32) return String.valueOf(value.toLong());
		if (value instanceof OID) return ((OID) value).toDottedString();
		return value.toString();
	}
}
