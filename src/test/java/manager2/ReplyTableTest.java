/*
 * Feeds SNMP responses built by reply() straight into replySNMPMgr.storeReply, with no network
 * involved, and checks where each value lands in buffer 2 under OS code 8. The OID and its suffix
 * decide the target: a plain single item, an indexed list, a pair split into two items, a per-UPS
 * entry on the port given in a ".999.p" suffix, or a table row. view() resets osName, ViewBuffer
 * and the group-read end flag before each test, so no test depends on another's leftovers.
 */
package manager2;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import com.adventnet.snmp.snmp2.*;
import sclass.SSNMPProt1Class;

/** The branches of replySNMPMgr's reply table, fed responses as the agent sends them. */
public class ReplyTableTest {

	static final int OS = 8, BUF = 2;

	static String oid(int i, String suffix) {
		return SSNMPProt1Class.OID_ARRAY[i] + suffix;
	}

	/** Row r of the table whose column is OID_ARRAY[i]. */
	static String row(int i, int r) {
		// Replaces the last two characters of the column OID with "." + r, which relies on the
		// column OID ending in a one-digit part.
		return oid(i, "").substring(0, oid(i, "").length() - 2) + "." + r;
	}

	/** A response of {oid, value} pairs; a null value is a Null. */
	static void reply(String... pairs) throws Exception {
		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand((byte) -94);
		for (int i = 0; i < pairs.length; i += 2) {
			// A null value becomes a Null binding, which lets the tests check that a missing value
			// leaves the store unchanged and that OID 82 acts as an end marker.
			if (pairs[i + 1] == null) pdu.addNull(new SnmpOID(pairs[i]));
			else pdu.addVariableBinding(new SnmpVarBind(new SnmpOID(pairs[i]), SnmpVar.createVariable(pairs[i + 1], (byte) 4)));
		}
		// The reply is stored before this returns, so the assertions that follow can read the
		// result at once.
		replySNMPMgr.storeReply(pdu);
	}

	static int num(int item, int index) {
		return mautil.magetDataInt(OS, item, index, BUF);
	}

	static String text(int item, int index) {
		return mautil.magetDataString(OS, item, index, BUF);
	}

	static String info(int item, int port, int ups) {
		return mautil.magetUPSInfoString(OS, item, port, ups, -1, BUF);
	}

	@Before
	public void view() {
		Manager2.osName = OS;
		Manager2.ViewBuffer = BUF;
		SNMPMgr.GROUP_READ_END_FLAG = 0;
	}

	@Test
	public void plainItemsAndNullValues() throws Exception {
		reply(oid(7, ""), "12", oid(10, ".999.1.0"), "host", oid(113, ".999.1.0"), "1");
		assertEquals(12, num(212, -1));
		assertEquals("host", text(235, -1));
		assertEquals(1, num(261, -1));
		// A Null for OID 7 leaves 12 in item 212; the other two bindings are processed without an
		// exception.
		reply(oid(7, ""), null, oid(220, ""), "x", "1.3.6.1.2.1.1.5.0", "y");
		assertEquals(12, num(212, -1));
	}

	@Test
	public void eventListsAndPerUpsLists() throws Exception {
		// A comma list fills indexed entries in order: "1,0,1," gives item 320 the values 1, 0, 1
		// at indices 0 to 2, and "0,7," puts 7 at index 1 of item 315.
		reply(oid(27, ""), "1,0,1,", oid(45, ""), "0,7,");
		assertEquals(1, num(320, 0));
		assertEquals(0, num(320, 1));
		assertEquals(1, num(320, 2));
		assertEquals(7, num(315, 1));

		// Per-UPS lists go to UPS 0, 1 and 2 of the port in the suffix; "a~*~b" splits on "~*~"
		// into "a", "" and "b".
		reply(oid(3, ".999.2.2"), "7,8,9,", oid(199, ".999.1.3"), "a~*~b");
		assertEquals(7, mautil.magetUPSInfoInt(OS, 809, 2, 0, -1, BUF));
		assertEquals("8", info(809, 2, 1));
		assertEquals("", info(809, 2, 2));
		assertEquals("a", info(220, 1, 0));
		assertEquals("", info(220, 1, 1));
		assertEquals("b", info(220, 1, 2));
	}

	@Test
	public void pairsAndTableRows() throws Exception {
		// "8,30" is split into items 204 and 205, the second part of "x;y;" goes to item 298, and
		// the seven-field list gives "d" to 277 and 3 to 278.
		reply(oid(133, ""), "8,30", oid(28, ""), "x;y;", oid(69, ""), "1,2,a,b,c,d,3,");
		assertEquals(8, num(204, -1));
		assertEquals(30, num(205, -1));
		assertEquals("y", text(298, -1));
		assertEquals("d", text(277, -1));
		assertEquals(3, num(278, -1));

		reply(oid(148, ".999.1.0"), "10;20", oid(181, ".999.1.0"), "50;60", oid(126, ".999.1.0"), "1");
		assertEquals("20", info(734, 1, 0));
		assertEquals("50", info(746, 1, 0));
		assertEquals("60", info(745, 1, 0));
		assertEquals("1", info(722, 1, 0));

		// Row r of OID 38 splits "a@x,1" into items 2107 and 2108 at index r; row 4 of OID 128
		// puts the last of its six values, 6, into item 321 at index 4.
		reply(row(38, 0), "a@x,1", row(38, 3), "d@x,0", row(128, 4), "1,2,3,4,5,6,");
		assertEquals("a@x", text(2107, 0));
		assertEquals(1, num(2108, 0));
		assertEquals("d@x", text(2107, 3));
		assertEquals(6, num(321, 4));
	}

	@Test
	public void portListAndEndFlag() throws Exception {
		// A port list starts with its count: 3 goes to item 2207 and the names to item 2208 at
		// indices 0 to 2. A Null on OID 82 sets GROUP_READ_END_FLAG, while a value on OID 81 does
		// not.
		reply(oid(140, ".999.0.0"), "3,COM1,COM2,USB,", oid(82, ".999.0.0"), null);
		assertEquals(3, num(2207, -1));
		assertEquals("COM1", text(2208, 0));
		assertEquals("USB", text(2208, 2));
		assertEquals(1, SNMPMgr.GROUP_READ_END_FLAG);

		SNMPMgr.GROUP_READ_END_FLAG = 0;
		reply(oid(81, ""), "x");
		assertEquals(0, SNMPMgr.GROUP_READ_END_FLAG);
		reply(oid(82, ""), null);
		assertEquals(1, SNMPMgr.GROUP_READ_END_FLAG);
	}
}
