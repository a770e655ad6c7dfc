// Stand-in for a remote UPS agent that the manager configures over SNMP (a server, not rebuilt
// here). Built directly on SNMP4J: SNMP v2c, any community, UDP port 2198 by default or the
// first command-line argument, on all local addresses. It starts holding, under OID_ARRAY[140],
// the port list of the machine it runs on (items 2207 and 2208 of ups.cfg in its working
// directory). It keeps what it is sent (set and report store each value under its OID), answers
// get and get-next from that, and prints every request on one line.
package agent;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.MessageException;
import org.snmp4j.PDU;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

import sclass.SSNMPProt1Class;
import upsshare.sutil;

public class RemoteAgent implements CommandResponder {

	public static final int DEFAULT_PORT = 2198;

	// "<oid>.999.<port>.<ups>": group 1 is the plain OID.
	private static final Pattern SUFFIX = Pattern.compile("(.*)\\.999\\.\\d+\\.\\d+");

	private final Map<String, Variable> store = new ConcurrentHashMap<>();
	private final DefaultUdpTransportMapping transport;
	private final int port;

	private RemoteAgent(int port) throws IOException {
		store.put(SSNMPProt1Class.OID_ARRAY[140], new OctetString(portList()));
		transport = new DefaultUdpTransportMapping(new UdpAddress(InetAddress.getByName("0.0.0.0"), port));
		MessageDispatcherImpl dispatcher = new MessageDispatcherImpl();
		dispatcher.addMessageProcessingModel(new MPv2c());
		dispatcher.addTransportMapping(transport);
		transport.addTransportListener(dispatcher);
		dispatcher.addCommandResponder(this);
		transport.listen();
		this.port = transport.getListenAddress().getPort();
	}

	/** This machine's ports as the manager's port list write sends them: "<n>,<name0>,...,". */
	private static String portList() {
		sutil util = new sutil();
		int os = sutil.osCode(System.getProperty("os.name"));
		int n = util.cclgetDataInt(os, 2207, -1, 0);
		String list = n + ",";
		for (int i = 0; i < n; i++) {
			list += util.cclgetDataString(os, 2208, i, 0) + ",";
		}
		return list;
	}

	/** Starts an agent on UDP port (0 = any free port); it answers from a daemon thread. */
	public static RemoteAgent start(int port) throws IOException {
		return new RemoteAgent(port);
	}

	public int getPort() {
		return port;
	}

	public void stop() {
		try {
			transport.close();
		} catch (IOException e) {
		}
	}

	/** A copy of what the agent holds, OID -> value as text, sorted by OID string. */
	public Map<String, String> values() {
		Map<String, String> copy = new TreeMap<>();
		for (Map.Entry<String, Variable> e : store.entrySet()) {
			copy.put(e.getKey(), text(e.getValue()));
		}
		return copy;
	}

	/** The value stored under exactly this OID as text, or null. */
	public String get(String oid) {
		Variable v = store.get(oid);
		return v == null ? null : text(v);
	}

	public <A extends Address> void processPdu(CommandResponderEvent<A> e) {
		PDU request = e.getPDU();
		if (request == null) return;
		e.setProcessed(true);
		int type = request.getType();
		PDU response = new PDU();
		StringBuilder line = new StringBuilder();
		line.append(e.getPeerAddress()).append(' ').append(PDU.getTypeString(type));
		for (VariableBinding vb : request.getVariableBindings()) {
			String oid = vb.getOid().toDottedString();
			line.append(' ').append(oid).append('=').append(text(vb.getVariable()));
			Variable answer;
			if (type == PDU.SET || type == PDU.REPORT) {
				store.put(oid, vb.getVariable());
				answer = vb.getVariable();
			} else if (type == PDU.GET) {
				answer = store.get(oid);
				Matcher m = SUFFIX.matcher(oid);
				if (answer == null && m.matches()) answer = store.get(m.group(1));
			} else {
				answer = store.get(oid);
			}
			response.add(new VariableBinding(new OID(vb.getOid()), answer == null ? new Null() : answer));
		}
		System.out.println(line);
		if (type != PDU.GET && type != PDU.GETNEXT && type != PDU.SET) return;
		response.setType(PDU.RESPONSE);
		response.setRequestID(request.getRequestID());
		try {
			e.getMessageDispatcher().returnResponsePdu(e.getMessageProcessingModel(), e.getSecurityModel(),
				e.getSecurityName(), e.getSecurityLevel(), response, e.getMaxSizeResponsePDU(),
				e.getStateReference(), new StatusInformation());
		} catch (MessageException ex) {
			System.out.println("cannot answer " + e.getPeerAddress() + ": " + ex.getMessage());
		}
	}

	// Octet strings as UTF-8 text, numbers in decimal, Null as "".
	private static String text(Variable v) {
		if (v == null || v instanceof Null) return "";
		if (v instanceof OctetString) return new String(((OctetString) v).getValue(), StandardCharsets.UTF_8);
		if (v instanceof OID) return ((OID) v).toDottedString();
		try {
			return String.valueOf(v.toLong());
		} catch (UnsupportedOperationException e) {
			return v.toString();
		}
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : DEFAULT_PORT;
		RemoteAgent agent = start(port);
		System.out.println("RemoteAgent listening on UDP port " + agent.getPort());
		while (true) {
			Thread.sleep(60000);
		}
	}
}
