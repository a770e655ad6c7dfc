// Stand-in for the PDU class of a commercial SNMP API that is not served: a command (the PDU
// tag: -96 get, -95 get-next, -94 response, -93 set, -88 report, -89 v2 trap), its variable
// bindings and, for a received PDU, the sender. SnmpSession turns it into an SNMP4J PDU.
package com.adventnet.snmp.snmp2;

import java.util.ArrayList;
import java.util.List;

import org.snmp4j.PDU;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.VariableBinding;

public class SnmpPDU {

	private byte command = (byte) PDU.GET;
	private final List<SnmpVarBind> varbinds = new ArrayList<>();
	private String remoteHost = null;
	private int remotePort = -1;

	public SnmpPDU() {
	}

	public void setCommand(byte command) {
		this.command = command;
	}

	public byte getCommand() {
		return command;
	}

	public void addNull(SnmpOID oid) {
		varbinds.add(new SnmpVarBind(oid, new SnmpVar(new Null())));
	}

	public void addVariableBinding(SnmpVarBind vb) {
		varbinds.add(vb);
	}

	public List<SnmpVarBind> getVariableBindings() {
		return varbinds;
	}

	/** The sender's address of a received PDU, null for one built here. */
	public String getRemoteHost() {
		return remoteHost;
	}

	/** The sender's UDP port of a received PDU, -1 for one built here. */
	public int getRemotePort() {
		return remotePort;
	}

	PDU toPDU() {
		PDU pdu = new PDU();
		pdu.setType(command);
		for (SnmpVarBind vb : varbinds) {
			pdu.add(new VariableBinding(vb.getObjectID().oid, vb.getVariable().value));
		}
		return pdu;
	}

	static SnmpPDU fromPDU(PDU pdu, String host, int port) {
		SnmpPDU p = new SnmpPDU();
		p.command = (byte) pdu.getType();
		p.remoteHost = host;
		p.remotePort = port;
		for (VariableBinding vb : pdu.getVariableBindings()) {
			p.varbinds.add(new SnmpVarBind(new SnmpOID(vb.getOid()), new SnmpVar(vb.getVariable() == null ? new Null() : vb.getVariable())));
		}
		return p;
	}
}
