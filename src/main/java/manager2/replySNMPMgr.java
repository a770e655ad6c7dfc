package manager2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import beans.LogFileManager;

import santak.snmp.SnmpTool;

import sclass.SSNMPProt1Class;

import upsshare.sutil;

/**
 * The reply manager. Its session (SNMPMgr.replySession, local UDP SNMPMgr.SNMPUsePort) carries
 * every request masnmputil sends, and run() stores each answer into buffer Manager2.ViewBuffer
 * under the item that masnmputil sends for that OID. REPLY_TABLE is the inverse of masnmputil's
 * set methods; an answer on OID_ARRAY[82] (with or without suffix) ends a group read.
 */
public class replySNMPMgr extends Thread{

	// How a value is taken apart (SEPARATOR[kind]); with one item, ITEM, ITEM_SEMI, ROW and UPS
	// keep the whole value.
	static final int ITEM		= 0;	// data items[j], index -1
	static final int ITEM_SEMI	= 1;	// the same, split at ';'
	static final int ROW		= 2;	// table row "s,i": data items[j], index = row of the OID
	static final int EVENTS		= 3;	// 191 per-event values: item[k], k 0..190
	static final int UPS		= 4;	// UPS info items[j] of the OID's ".999.<port>.<ups>"
	static final int UPSLIST	= 5;	// "v0,v1,...," of ".999.<port>.<n>": UPS info (item, port, k), k < n
	static final int TILDE		= 6;	// "a~*~b" of ".999.<port>.<n>": UPS info strings, '*' is ""
	static final int PORTS		= 7;	// "n,name0,name1,": items[0] = n, items[1][i] = name i
	static final int END		= 8;	// end marker of a group read

	/**
	 * Indexed by kind; END has no entry, because END rows are skipped before any split.
	 */
	static final String SEPARATOR[] = {",", ";", ",", ",", ";", ",", "~", ","};

	/** {OID_ARRAY index, kind, items...}, taken from masnmputil's set methods. */
	static final int REPLY_TABLE[][] = {
		// settings
		{  7, ITEM, 212},	{  8, ITEM, 211},	{ 10, ITEM, 235},	{ 11, ITEM, 236},
		{ 13, ITEM, 210},	{114, ITEM, 262},	{115, ITEM, 263},	{116, ITEM, 264},
		{141, ITEM, 299},	{133, ITEM, 204, 205},
		{  3, UPSLIST, 809},	{  6, UPSLIST, 810},	{ 14, UPSLIST, 811},	{ 43, UPSLIST, 812},
		{192, UPSLIST, 815},	{198, UPSLIST, 816},	{214, UPSLIST, 819},	{215, UPSLIST, 820},
		{199, TILDE, 220},
		// broadcast
		{  0, ITEM, 2101},	{  1, ITEM, 2102},	{129, ITEM, 2103},	{130, ROW, 2104, 2105},
		{ 45, EVENTS, 315},
		// e-mail
		{102, ITEM, 214},	{ 35, ITEM, 216},	{ 30, ITEM, 217},	{ 31, ITEM, 218},
		{217, ITEM, 213},	{218, ITEM, 219},	{ 33, ITEM, 2106},	{ 38, ROW, 2107, 2108},
		{ 46, EVENTS, 316},
		// SMS and its test
		{ 60, ITEM, 265},	{ 61, ITEM, 266},	{ 62, ITEM, 267},	{ 63, ITEM, 268},
		{ 64, ITEM, 269},	{ 65, ITEM, 270},	{ 66, ITEM, 271},	{170, ITEM, 279},
		{ 68, EVENTS, 319},	{ 69, ITEM, 272, 273, 274, 275, 276, 277, 278},
		// pager and its test
		{ 70, ITEM, 281},	{ 71, ITEM, 282},	{ 73, ITEM, 283},	{ 74, ITEM, 284},
		{ 75, ITEM, 287},	{ 76, ITEM, 289},	{ 77, ITEM, 290},	{ 78, ITEM, 291},
		{ 79, ITEM, 296},	{ 27, EVENTS, 320},	{ 28, ITEM_SEMI, 297, 298},
		// history, remote control, ports, event actions
		{ 36, ITEM, 304},	{ 40, ITEM, 302},	{ 41, ITEM, 303},	{113, ITEM, 261},
		{140, PORTS, 2207, 2208},
		{128, ROW, 312, 315, 316, 319, 320, 321},
		// per-UPS values
		{ 86, UPS, 504},	{117, UPS, 713},	{118, UPS, 714},	{119, UPS, 715},
		{120, UPS, 716},	{122, UPS, 718},	{124, UPS, 720},	{125, UPS, 721},
		{126, UPS, 722},	{136, UPS, 728},	{142, UPS, 729},	{143, UPS, 912},
		{144, UPS, 813},	{146, UPS, 742},	{147, UPS, 741},
		{148, UPS, 733, 734},	{149, UPS, 735, 736},	{150, UPS, 737, 738},
		{151, UPS, 739, 740},	{181, UPS, 746, 745},
		{171, UPS, 747},	{172, UPS, 748},	{173, UPS, 754},	{174, UPS, 753},
		{175, UPS, 749},	{176, UPS, 755},	{177, UPS, 752},	{178, UPS, 751},
		{179, UPS, 756},	{180, UPS, 750},	{182, UPS, 757},	{183, UPS, 762},
		{184, UPS, 763},	{187, UPS, 760},	{188, UPS, 761},	{190, UPS, 764},
		// end of a group read
		{ 82, END}
	};

	/** OID without its last arc ("...<i+1>") -> the REPLY_TABLE row of OID_ARRAY[i]. */
	private static Map tableRow = new HashMap();

	private static sutil util = new sutil();

	static{
		for(int r=0 ; r < REPLY_TABLE.length ; r++){
			String oid=SSNMPProt1Class.OID_ARRAY[REPLY_TABLE[r][0]];
			// The key drops the last two characters ('.' and one digit), while storeReply looks up
			// the text before the last dot, so each entry used here must end in a one-digit arc.
			tableRow.put(oid.substring(0,oid.length()-2),REPLY_TABLE[r]);
		}
	}

	private SnmpSession session;

	public replySNMPMgr(){
		super("replySNMPMgr");
		// A daemon thread, so it never keeps the program running.
		setDaemon(true);
		SNMPMgr.replySession=new SnmpSession(SNMPMgr.api);
		session=SNMPMgr.replySession;
		try{
			session.open(SNMPMgr.SNMPUsePort);
		}catch(SnmpException e){
			LogFileManager.getInstance().error("replySNMPMgr : cannot open port "+SNMPMgr.SNMPUsePort+" : "+e.getMessage());
		}
	}

	/** Sends pdu to ip:SNMPMgr.SNMPPort on the reply session; nothing for a null ip or pdu. */
	static void SNMPSend(String ip , SnmpPDU pdu){
		SnmpSession replySession=SNMPMgr.replySession;
		// replySession is null until a replySNMPMgr has been built.
		if(ip == null || pdu == null || replySession == null) return;
		try{
			replySession.send(SnmpTool.getScopeIp(ip),SNMPMgr.SNMPPort,pdu);
		}catch(SnmpException e){
			LogFileManager.getInstance().error("replySNMPMgr : SNMPSend : "+e.getMessage());
		}
	}

	/** Stores every response until the session is closed (SNMPMgr.apiStop). */
	public void run(){
		while(session.getLocalPort() != -1){
			SnmpPDU pdu=session.receive(500);
			// PDUs with any other command byte are dropped.
			if(pdu == null || pdu.getCommand() != (byte)-94) continue;
			try{
				storeReply(pdu);
			}catch(RuntimeException e){
				LogFileManager.getInstance().error("replySNMPMgr : run : "+e);
			}
		}
	}

	/**
	 * Stores each value of a response into buffer Manager2.ViewBuffer by REPLY_TABLE. Null
	 * values and OIDs not in the table are skipped. The end marker is set after the other values
	 * of the PDU are stored.
	 */
	static void storeReply(SnmpPDU pdu){
		boolean end=false;
		// Read once, so all values of one PDU land in the same buffer even if the selection
		// changes meanwhile.
		int buffer=Manager2.ViewBuffer;

		for(Iterator it=pdu.getVariableBindings().iterator() ; it.hasNext() ; ){
			SnmpVarBind vb=(SnmpVarBind)it.next();
			String oid=vb.getObjectID().toString();

			// ".999.<port>.<ups>" or ".999.<port>.<n>"
			int port=-1;
			int ups=-1;
			// "...5.999.2.3" gives port 2, ups 3 and OID "...5"; a suffix without exactly two
			// parts stays in the OID.
			int k=oid.lastIndexOf(".999.");
			if(k >= 0){
				String suffix[]=mautil.tool.splitString(oid.substring(k+5),".");
				if(suffix.length == 2){
					port=toInt(suffix[0]);
					ups=toInt(suffix[1]);
					oid=oid.substring(0,k);
				}
			}
			int dot=oid.lastIndexOf('.');
			if(dot < 0) continue;
			int row[]=(int[])tableRow.get(oid.substring(0,dot));
			if(row == null) continue;
			// END rows carry no value; the flag is set after the loop, so readers see the group's
			// other values first.
			if(row[1] == END){
				end=true;
				continue;
			}

			SnmpVar var=vb.getVariable();
			// Null values and types 5 or below 0 store nothing.
			if(var == null || var.getType() == 5 || var.getType() < 0) continue;
			String value=var.toString();

			int kind=row[1];
			int items=row.length-2;
			// A single ITEM, ITEM_SEMI, ROW or UPS item keeps the whole value, so separators
			// inside it survive.
			String parts[]=(items == 1 && (kind == ITEM || kind == ITEM_SEMI || kind == ROW || kind == UPS))
				? new String[]{value} : mautil.tool.splitString(value,SEPARATOR[kind]);
			int n=parts.length;

			switch(kind){
			case EVENTS	:
				// Part k goes to index k, for at most 191 parts.
				for(int j=0 ; j < n && j < 191 ; j++) setItem(row[2],parts[j],j,buffer);
				break;
			case UPSLIST	:
			case TILDE		:
				// An empty value writes nothing. The ups number caps the count: "1,0,1," with
				// ".999.0.2" stores entries 0 and 1 only.
				if(value.equals("")) n=0;
				if(ups >= 0 && ups < n) n=ups;
				for(int j=0 ; j < n ; j++){
					setInfo(row[2],(kind == TILDE && parts[j].equals("*")) ? "" : parts[j],port,j,buffer);
				}
				break;
			case PORTS		:
				setItem(row[2],parts[0],-1,buffer);
				// "2,COM1,COM2," sets 2207 to 2 and 2208[0], 2208[1]; the loop stops early when
				// fewer names than announced arrive.
				for(int j=0 ; j < toInt(parts[0]) && j+1 < n ; j++) setItem(row[3],parts[j+1],j,buffer);
				break;
			case UPS		:
				// Without a ".999." suffix, port and ups are both -1.
				for(int j=0 ; j < n && j < items ; j++) setInfo(row[j+2],parts[j],port,ups,buffer);
				break;
			default			:
				// The row index is the OID's last arc: ".7" writes index 7, and a non-numeric arc
				// writes index 0.
				int index=(kind == ROW) ? toInt(oid.substring(dot+1)) : -1;
				for(int j=0 ; j < n && j < items ; j++) setItem(row[j+2],parts[j],index,buffer);
			}
		}
		if(end) SNMPMgr.GROUP_READ_END_FLAG=1;
	}

	private static void setItem(int item , String value , int index , int buffer){
		// Both forms are stored; the int is 0 when the value is not a number.
		mautil.masetData(Manager2.osName,item,toInt(value),value,index,buffer);
	}

	private static void setInfo(int item , String value , int port , int ups , int buffer){
		util.cclsetUPSInfoData(Manager2.osName,item,toInt(value),value,-1,port,ups,-1,buffer);
	}

	/** The number in s, 0 when s is not one. */
	static int toInt(String s){
		try{
			// Trimmed, so " 12" reads as 12.
			return Integer.parseInt(s.trim());
		}catch(NumberFormatException e){
			return 0;
		}
	}
}
