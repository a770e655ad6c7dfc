// Stand-in for the variable binding class of a commercial SNMP API that is not served: one
// object identifier with its value.
package com.adventnet.snmp.snmp2;

public class SnmpVarBind {

	private final SnmpOID oid;
	private final SnmpVar variable;

	public SnmpVarBind(SnmpOID oid, SnmpVar variable) {
		this.oid = oid;
		this.variable = variable;
	}

	public SnmpOID getObjectID() {
		return oid;
	}

	public SnmpVar getVariable() {
		return variable;
	}
}
