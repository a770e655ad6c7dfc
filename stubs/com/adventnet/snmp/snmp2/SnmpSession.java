// Stand-in for the session class of a commercial SNMP API that is not served. Encoding and UDP
// are handed on to SNMP4J (SNMP v2c, community "public"): one UDP socket per session, used both
// to send and to listen, so answers to what it sends come back to it.
package com.adventnet.snmp.snmp2;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.CommunityTarget;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.PDU;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class SnmpSession {

	private final SnmpAPI api;
	// Everything received and not yet taken by receive(); when it is full, new PDUs are dropped.
	private final LinkedBlockingQueue<SnmpPDU> received = new LinkedBlockingQueue<>(10000);
	private MessageDispatcherImpl dispatcher = null;
	private DefaultUdpTransportMapping transport = null;
	private int localPort = -1;

	public SnmpSession(SnmpAPI api) {
		this.api = api;
	}

	/**
	 * Binds UDP on localPort (0 = any free port) on all local addresses and starts listening in
	 * a background (daemon) thread.
	 */
	public synchronized void open(int localPort) throws SnmpException {
		if (transport != null) throw new SnmpException("session already open on port " + this.localPort);
		try {
			DefaultUdpTransportMapping t = new DefaultUdpTransportMapping(new UdpAddress(InetAddress.getByName("0.0.0.0"), localPort));
			MessageDispatcherImpl d = new MessageDispatcherImpl();
			d.addMessageProcessingModel(new MPv2c());
			d.addTransportMapping(t);
			t.addTransportListener(d);
			d.addCommandResponder(new CommandResponder() {
				public <A extends Address> void processPdu(CommandResponderEvent<A> e) {
					e.setProcessed(true);
					if (e.getPDU() == null) return;
					String host = null;
					int port = -1;
					if (e.getPeerAddress() instanceof UdpAddress) {
						UdpAddress from = (UdpAddress) e.getPeerAddress();
						host = from.getInetAddress().getHostAddress();
						port = from.getPort();
					}
					received.offer(SnmpPDU.fromPDU(e.getPDU(), host, port));
				}
			});
			t.listen();
			dispatcher = d;
			transport = t;
			this.localPort = t.getListenAddress().getPort();
		} catch (IOException | RuntimeException e) {
			throw new SnmpException("cannot open UDP port " + localPort + ": " + e.getMessage(), e);
		}
		api.opened(this);
	}

	/**
	 * Sends pdu to host:port as the PDU type given by its command, with a fresh request id, and
	 * returns at once; whatever comes back is read with receive().
	 */
	public void send(String host, int port, SnmpPDU pdu) throws SnmpException {
		MessageDispatcherImpl d;
		synchronized (this) {
			d = dispatcher;
		}
		if (d == null) throw new SnmpException("session not open");
		if (pdu == null) throw new SnmpException("no PDU");
		try {
			CommunityTarget<UdpAddress> target = new CommunityTarget<>(new UdpAddress(InetAddress.getByName(host), port), new OctetString("public"));
			target.setVersion(SnmpConstants.version2c);
			target.setRetries(0);
			PDU out = pdu.toPDU();
			out.setRequestID(new Integer32(d.getNextRequestID()));
			d.sendPdu(target, out, false);
		} catch (IOException | RuntimeException e) {
			throw new SnmpException("cannot send to " + host + ":" + port + ": " + e.getMessage(), e);
		}
	}

	/** The next PDU received on this session (answers, traps, anything), or null on timeout. */
	public SnmpPDU receive(long timeoutMillis) {
		try {
			return received.poll(Math.max(0, timeoutMillis), TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return null;
		}
	}

	public void close() {
		DefaultUdpTransportMapping t;
		synchronized (this) {
			t = transport;
			transport = null;
			dispatcher = null;
			localPort = -1;
		}
		if (t == null) return;
		try {
			t.close();
		} catch (IOException e) {
		}
		api.closed(this);
	}

	/** The bound UDP port, -1 when the session is not open. */
	public synchronized int getLocalPort() {
		return localPort;
	}
}
