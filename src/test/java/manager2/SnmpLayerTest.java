/*
 * Exercises masnmputil's remote reads, writes and commands through a live SNMPMgr against a
 * RemoteAgent on the loopback address. start() puts everything on free ports, registers one agent
 * with LAN port PORT holding three UPSes, and seeds buffer 1. Write tests send data, then poll the
 * agent with agentValue. Read tests first blank local items, so only a real read can fill them
 * again. The agent and the manager are shared by all tests and stopped once in stop().
 */
package manager2;

import static org.junit.Assert.*;

import java.io.File;
import java.net.DatagramSocket;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import agent.RemoteAgent;
import com.adventnet.snmp.snmp2.*;
import sclass.SSNMPProt1Class;
import upsshare.sutil;

/** The manager's SNMP calls against the agent stand-in, on free ports. */
public class SnmpLayerTest {

	/**
	 * PORT is the LAN port index that start() registers for agent 0; per-UPS writes and the
	 * ".999.2" OID suffixes refer to it.
	 */
	static final int OS = 8, BUF = 1, PORT = 2;
	static RemoteAgent agent;
	static SNMPMgr mgr;

	/**
	 * The system picks a free UDP port for port 0; the socket is closed so SNMPMgr can bind that
	 * port.
	 */
	static int freePort() throws Exception {
		DatagramSocket s = new DatagramSocket(0);
		int p = s.getLocalPort();
		s.close();
		return p;
	}

	static void set(int item, int i, String s, int index) {
		mautil.masetData(OS, item, i, s, index, BUF);
	}

	static void setInfo(int item, int i, String s, int ups) {
		new sutil().cclsetUPSInfoData(OS, item, i, s, -1, PORT, ups, -1, BUF);
	}

	static String oid(int i) {
		return SSNMPProt1Class.OID_ARRAY[i];
	}

	/** What the agent holds under oid once it is expected, or after 3 s. */
	static String agentValue(String oid, String expected) throws Exception {
		// Returning the final value, rather than failing inside the loop, lets the assertion show
		// what actually arrived.
		for (int i = 0; i < 60 && !expected.equals(agent.get(oid)); i++) Thread.sleep(50);
		return agent.get(oid);
	}

	static void assertAgent(String oid, String expected) throws Exception {
		// The OID is the failure message, so a mismatch names the key that went wrong.
		assertEquals(oid, expected, agentValue(oid, expected));
	}

	/** A group read of two OIDs: every answer sent before it has been stored when it returns. */
	static void drain() {
		masnmputil.magetRemoteGroupData(26, 0, 0);
	}

	/**
	 * Builds a 191-entry comma list of k % mod: mod 2 gives "0,1,0,1,...,", matching the flags
	 * start() seeds in item 320, and mod 1 gives 191 zeros.
	 */
	static String events(int mod) {
		StringBuffer b = new StringBuffer();
		for (int k = 0; k < 191; k++) b.append(k % mod).append(",");
		return b.toString();
	}

	@BeforeClass
	public static void start() throws Exception {
		// Ports and Manager2's addressing are all set before new SNMPMgr() runs, so the manager
		// starts with them in place.
		Manager2.osName = OS;
		agent = RemoteAgent.start(0);
		SNMPMgr.SNMPPort = agent.getPort();
		SNMPMgr.SNMPUsePort = freePort();
		SNMPMgr.SNMPProvidePort = freePort();
		mautil.masetData(OS, 1926, 1, "", -1, 0);
		Manager2.ViewBuffer = BUF;
		Manager2.ViewBufferIP = "127.0.0.1";
		Manager2.agentIP[0] = "127.0.0.1";
		Manager2.agentPortNo[0] = 1;
		Manager2.lanPortIndex[0][0] = PORT;
		Manager2.UPSNumber[0][0] = 3;
		Manager2.selPortIndex = PORT;
		Manager2.selUPSIndex = 0;
		mgr = new SNMPMgr();

		set(204, 8, "", -1); set(205, 30, "", -1); set(212, 7, "", -1);
		set(2106, 2, "", -1);
		set(2107, 0, "a@x", 0); set(2108, 1, "", 0); set(2107, 0, "b@x", 1); set(2108, 0, "", 1);
		set(2207, 2, "", -1); set(2208, 0, "COM1", 0); set(2208, 0, "USB", 1);
		set(281, 1, "", -1); set(287, 0, "dial", -1); set(296, 0, "msg", -1);
		// Item 320 alternates 0 and 1 over all 191 entries, which events(2) reproduces.
		for (int k = 0; k < 191; k++) set(320, k % 2, "", k);
	}

	static void fillSettings() {
		// UPS 0 to 2 on PORT get 809 values 1, 0, 5 and 220 values "a", "", "b"; group writes send
		// these as "1,0,5," and "a~*~b".
		setInfo(809, 1, "", 0); setInfo(809, 0, "", 1); setInfo(809, 5, "", 2);
		setInfo(220, 0, "a", 0); setInfo(220, 0, "", 1); setInfo(220, 0, "b", 2);
	}

	@AfterClass
	public static void stop() {
		mgr.apiStop();
		agent.stop();
	}

	@Test
	public void startsReplyAndTrapManagersAndLogsATrap() throws Exception {
		// The constructor has already started both the reply thread and the trap thread.
		assertTrue(SNMPMgr.replysnmp.isAlive());
		assertTrue(SNMPMgr.trapsnmp.isAlive());
		SnmpSession s = new SnmpSession(SNMPMgr.api);
		s.open(0);
		SnmpPDU trap = new SnmpPDU();
		trap.setCommand((byte) -89);
		trap.addVariableBinding(new SnmpVarBind(new SnmpOID(oid(5)), SnmpVar.createVariable("trap-42", (byte) 4)));
		// The trap goes to SNMPProvidePort; the loop then rereads mymanager.log every 50 ms for up
		// to 3 seconds until the binding appears.
		s.send("127.0.0.1", SNMPMgr.SNMPProvidePort, trap);
		String log = "";
		for (int i = 0; i < 60 && !log.contains(oid(5) + "=trap-42"); i++) {
			Thread.sleep(50);
			File f = new File("mymanager.log");
			if (f.exists()) log = new String(Files.readAllBytes(f.toPath()), "UTF-8");
		}
		s.close();
		assertTrue(log, log.contains("trapSNMPMgr : trap from 127.0.0.1:") && log.contains(oid(5) + "=trap-42"));
	}

	@Test
	public void groupReadFillsThePagerItemsAndEndsAtTheMarker() throws Exception {
		// Writes blocks 20 and 18, waits until the event list has arrived and drains earlier
		// replies. It then blanks local items so that only the group read can restore them.
		masnmputil.masetRemoteGroupData(20, 0);
		masnmputil.masetRemoteGroupData(18, 0);
		agentValue(oid(27), events(2));
		drain();
		set(281, 0, "", -1); set(287, 0, "", -1); set(320, 0, "", 1); set(2207, 0, "", -1); set(2208, 0, "", 1);

		long t = System.currentTimeMillis();
		masnmputil.magetRemoteGroupData(20, PORT, 0);
		// The read has to finish within 3 seconds, in line with the test's name that it ends at
		// the marker.
		assertTrue(System.currentTimeMillis() - t < 3000);
		assertEquals(1, mautil.magetDataInt(OS, 281, -1, BUF));
		assertEquals("dial", mautil.magetDataString(OS, 287, -1, BUF));
		assertEquals(1, mautil.magetDataInt(OS, 320, 1, BUF));
		assertEquals(2, mautil.magetDataInt(OS, 2207, -1, BUF));
		assertEquals("USB", mautil.magetDataString(OS, 2208, 1, BUF));
	}

	@Test
	public void groupWritesLeaveTheBuiltValuesWithTheAgent() throws Exception {
		set(1501, 0, "", -1);
		set(1601, 1, "", -1); set(1602, 2, "", 0); set(1612, 6, "", 0); set(1613, 0, "t", 0);
		fillSettings();
		set(304, 1, "", -1); set(214, 0, "smtp.x", -1); set(267, 0, "+123", -1);
		// Every group block is built from buffer 1 and the per-UPS settings; the checks compare
		// the exact strings the agent receives.
		for (int block : new int[] {3, 7, 11, 18, 20, 21}) masnmputil.masetRemoteGroupData(block, 0);
		masnmputil.masetRemoteGroupData(5, 4);
		masnmputil.masetRemoteGroupData(6, 0);
		masnmputil.masetsusWriteCFG();

		assertAgent(oid(3) + ".999.2.3", "1,0,5,");
		assertAgent(oid(199) + ".999.2.3", "a~*~b");
		assertAgent(oid(133), "8,30");
		assertAgent(oid(7), "7");
		assertAgent(oid(52), "DELETE:1, 4");
		assertAgent(oid(48), "ADD: 1,2,0,0,0,0,0,0,0,0,0,6,t");
		assertAgent(oid(36), "1");
		assertAgent(oid(102), "smtp.x");
		assertAgent(oid(38), "a@x,1");
		// The second address row is stored under the sibling OID that ends in ".1".
		assertAgent(oid(38).substring(0, oid(38).length() - 2) + ".1", "b@x,0");
		assertAgent(oid(140) + ".999.2.0", "2,COM1,USB,");
		assertAgent(oid(79), "msg");
		assertAgent(oid(27), events(2));
		assertAgent(oid(62), "+123");
		assertAgent(oid(68), events(1));
		assertAgent(oid(213), "1");
	}

	@Test
	public void commandsReachTheAgentAndNothingGoesWithoutAnIP() throws Exception {
		masnmputil m = new masnmputil();
		set(272, 1, "", -1); set(274, 0, "a", -1); set(297, 0, "x", -1); set(298, 0, "y", -1);
		setInfo(733, 10, "", 0); setInfo(734, 20, "", 0);
		// Each command is sent once while ViewBufferIP is set, and the assertions show where each
		// lands, such as the value 3 for UPS 2 from the cancel call.
		m.masetRemoteTestNow(2, "10", PORT, 0);
		m.masetRemoteTestNow(1, "", PORT, 1);
		masnmputil.masetRemoteCancelTest(PORT, 2);
		masnmputil.masetRemoteMailTest("a@b");
		m.masetRemoteSMSTest();
		m.masetRemotePagerTest();
		masnmputil.masetRemoteLongCommand("S01", PORT, 0);
		m.masetupsBypassVoltRange();
		assertAgent(oid(99) + ".999.2.0", "10");
		assertAgent(oid(98) + ".999.2.1", "1");
		assertAgent(oid(98) + ".999.2.2", "3");
		assertAgent(oid(29), "a@b");
		assertAgent(oid(69), "1,0,a,,,,0,");
		assertAgent(oid(28), "x;y;");
		assertAgent(oid(127) + ".999.2.0", "S01");
		assertAgent(oid(148) + ".999.2.0", "10;20");

		// With ViewBufferIP null, nothing is sent: the agent still holds "a@b" and "S01"
		// afterwards. S03, sent after the IP is restored, is awaited first, so both later reads
		// happen after earlier writes have arrived.
		Manager2.ViewBufferIP = null;
		masnmputil.masetRemoteMailTest("none@b");
		masnmputil.masetRemoteLongCommand("S02", PORT, 0);
		Manager2.ViewBufferIP = "127.0.0.1";
		masnmputil.masetRemoteLongCommand("S03", PORT, 1);
		assertAgent(oid(127) + ".999.2.1", "S03");
		assertEquals("a@b", agent.get(oid(29)));
		assertEquals("S01", agent.get(oid(127) + ".999.2.0"));
	}

	/**
	 * Writes blocks 3 and 11, waits for OID 46 and drains, then blanks one per-UPS value of each
	 * kind and two table items. magetShutdownPara, returning 1, and a table read from row 38 must
	 * restore them all within 5 seconds.
	 */
	@Test
	public void shutdownParaAndTableRowsReadBackWhatWasWritten() throws Exception {
		fillSettings();
		masnmputil.masetRemoteGroupData(3, 0);
		masnmputil.masetRemoteGroupData(11, 0);
		agentValue(oid(46), events(1));
		drain();
		setInfo(809, 0, "", 2); setInfo(220, 0, "", 0); set(2107, 0, "", 1); set(2108, 0, "", 0);

		long t = System.currentTimeMillis();
		assertEquals(1, new masnmputil().magetShutdownPara());
		masnmputil.magetRemoteGroupDataNext(38, 2);
		assertTrue(System.currentTimeMillis() - t < 5000);
		assertEquals(5, mautil.magetUPSInfoInt(OS, 809, PORT, 2, -1, BUF));
		assertEquals("a", mautil.magetUPSInfoString(OS, 220, PORT, 0, -1, BUF));
		assertEquals("b@x", mautil.magetDataString(OS, 2107, 1, BUF));
		assertEquals(1, mautil.magetDataInt(OS, 2108, 0, BUF));
	}
}
