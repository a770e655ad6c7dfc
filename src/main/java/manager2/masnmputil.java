/*
 * Turns locally stored UPS and agent settings into SNMP requests for the remote agent at
 * Manager2.ViewBufferIP, and hands each request to replySNMPMgr.SNMPSend. Every OID is taken from
 * SSNMPProt1Class.OID_ARRAY; "OID n" in the comments below means index n of that array. Per-device
 * OIDs get the suffix '.999.<port>.<ups>'. Agent-wide OIDs are used as stored, and table rows drop
 * the last two characters and add a row index. Read methods send get or get-next requests with
 * null bindings, then poll SNMPMgr.GROUP_READ_END_FLAG every 500 ms for up to 10 s. Write methods
 * read values through mautil getters keyed by numeric ids, Manager2.osName and
 * Manager2.ViewBuffer, and send one PDU per value built by addvarbind.
 */
package manager2;

import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import sclass.SSNMPProt1Class;

import upsshare.sutil;

// PDU command tags used below: -96 get, -95 get-next, -93 set.
public class masnmputil{

	/**
	 * Requests one named group of values for a single port and UPS, then blocks until the shared
	 * end flag reads 1 or ten seconds pass. The outcome is not reported either way, so the caller
	 * cannot tell a finished read from a timeout.
	 */
	static void magetRemoteGroupData(int iDataBlock , int portIndex , int upsIndex){
		// Cleared before sending, so a 1 left over from an earlier read cannot end this wait at
		// once.
		SNMPMgr.GROUP_READ_END_FLAG=0;

		switch(iDataBlock){
		// Maps block numbers to SNMPMgr group arrays. Numbers 4, 8, 9, 10, 14 to 17, 19 and 22
		// have no case, so they send nothing but still wait the full ten seconds unless another
		// thread sets the flag.
		case 	2	: 	sendGroup(SNMPMgr.GROUP_IDENT_ARRAY				,portIndex,upsIndex); break;
		case 	3	: 	sendGroup(SNMPMgr.GROUP_SETTINGS_ARRAY			,portIndex,upsIndex); break;
		case 	5	: 	sendGroup(SNMPMgr.GROUP_SCHONOFF_ARRAY			,portIndex,upsIndex); break;
		case 	6	: 	sendGroup(SNMPMgr.GROUP_SCHTEST_ARRAY			,portIndex,upsIndex); break;
		case 	7	: 	sendGroup(SNMPMgr.GROUP_HISTORY_ARRAY			,portIndex,upsIndex); break;
		case 	11	: 	sendGroup(SNMPMgr.GROUP_EMAIL_ARRAY				,portIndex,upsIndex); break;
		case 	12	: 	sendGroup(SNMPMgr.GROUP_EVENTLOG_ARRAY			,portIndex,upsIndex); break;
		case 	13	: 	sendGroup(SNMPMgr.GROUP_DATALOG_ARRAY			,portIndex,upsIndex); break;
		case 	18	: 	sendGroup(SNMPMgr.GROUP_COMPORTS_ARRAY			,portIndex,upsIndex); break;
		case 	20	: 	sendGroup(SNMPMgr.GROUP_PAGER_ARRAY				,portIndex,upsIndex); break;
		case 	21	: 	sendGroup(SNMPMgr.GROUP_SMS_ARRAY				,portIndex,upsIndex); break;
		case 	23	: 	sendGroup(SNMPMgr.GROUP_UPSCONTROL_ARRAY		,portIndex,upsIndex); break;
		case 	24	: 	sendGroup(SNMPMgr.GROUP_SPECIAL_USER_ARRAY		,portIndex,upsIndex); break;
		case 	25	: 	sendGroup(SNMPMgr.GROUP_CLAIREPARA_ARRAY		,portIndex,upsIndex); break;
		case 	26	: 	sendGroup(SNMPMgr.GROUP_TOTALBATTMINS_ARRAY		,portIndex,upsIndex); break;
		case 	27	: 	sendGroup(SNMPMgr.GROUP_VIGORPARA_ARRAY			,portIndex,upsIndex); break;
		case 	28	: 	sendGroup(SNMPMgr.GROUP_SMRPARA_ARRAY			,portIndex,upsIndex); break;
		case 	29	: 	sendGroup(SNMPMgr.GROUP_UPSCONTROL_TITAN_ARRAY	,portIndex,upsIndex); break;
		case 	30	: 	sendGroup(SNMPMgr.GROUP_ATSCONTROL_ARRAY		,portIndex,upsIndex); break;
		case 	31	: 	sendGroup(SNMPMgr.GROUP_INVERTERPARA_ARRAY		,portIndex,upsIndex); break;
		}

		// Polls twice a second. The loop leaves on flag 1 or after 10000 ms, so a call can block
		// for roughly ten seconds plus one sleep.
		long startTime=System.currentTimeMillis();
		while(System.currentTimeMillis()-startTime < 10000){
			if(SNMPMgr.GROUP_READ_END_FLAG==1){
				break;
			}
			// An interrupt is swallowed here. The loop then keeps waiting until the flag or the
			// deadline ends it.
			try{Thread.sleep(500);}catch(InterruptedException e){}
		}
		// Reset on exit, so the next group read starts from 0 whether this one finished or timed
		// out.
		SNMPMgr.GROUP_READ_END_FLAG=0;
	}

	/**
	 * Sends one get for per-device OID 212 and returns at once, without waiting on the end flag.
	 * The return value is 1 in every case, and no reply is read here.
	 */
	public static int magetRemoteDeviceInternalAlarm(int portIndex , int upsIndex){
		int				cclReturn	= 1;

		SnmpPDU pdu     = new SnmpPDU();
		SnmpOID oid     = null;

		// Command -96 is a get, so each binding carries only a null placeholder value.
		pdu.setCommand((byte)-96);

		// Per-device OIDs are built as base + '.999.' + port + '.' + ups. For example, port 2 and
		// UPS 0 give 'base.999.2.0'.
		String tmpString=SSNMPProt1Class.OID_ARRAY[212];
		tmpString+=".999.";
		tmpString+=String.valueOf(portIndex);
		tmpString+=".";
		tmpString+=String.valueOf(upsIndex);
		oid=new SnmpOID(tmpString);
		pdu.addNull(oid);

		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
		return cclReturn;
	}	
	/**
	 * Requests every OID index listed in arraydata for one port and UPS, with at most ten null
	 * bindings per get PDU. With 23 entries it sends batches of 10, 10 and 3. With 20 entries it
	 * sends 10, 10 and then a PDU with no bindings, because the final send does not check for
	 * emptiness. It returns 1 and does not wait for replies.
	 */
	public static int sendGroup(int arraydata[] , int portIndex , int upsIndex){
		int				cclReturn	= 1;

		SnmpPDU pdu      = new SnmpPDU();
		SnmpOID oid      = null;

		int j=0;
		pdu.setCommand((byte)-96);

		for(int i=0;i < arraydata.length ; i++){

			// Each element of arraydata is an index into OID_ARRAY, not an OID itself. An index
			// outside that array throws before anything more is sent.
			String tmpString=SSNMPProt1Class.OID_ARRAY[arraydata[i]];
			tmpString+=".999.";
			tmpString+=String.valueOf(portIndex);
			tmpString+=".";
			tmpString+=String.valueOf(upsIndex);
			oid=new SnmpOID(tmpString);
			pdu.addNull(oid);

			// send in batches of ten OIDs
			if(++j >= 10){
				// A fresh PDU replaces the one just sent, so the next batch does not resend the
				// previous ten bindings.
				j=0;
				replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
				pdu=null;
				pdu=new SnmpPDU();
				pdu.setCommand((byte)-96);
			}
		}
		// j is reset to 0 whenever it reaches 10, so this test always passes and the trailing
		// batch is always sent. An empty arraydata gives a single PDU with no bindings.
		if(j < 10) replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
		return cclReturn;
	}

	/**
	 * Walks table rows by sending one get-next for each row index from 0 to data-1. It then sends
	 * a get for OID 82 and waits on the end flag. When data is zero or less, the method returns
	 * before touching the flag and sends nothing.
	 */
	static void magetRemoteGroupDataNext(int oidNo ,int data){
		SnmpPDU pdu    = new SnmpPDU();
		SnmpOID oid    = null;

		String tmpString="";
		

		if(data <= 0) return;

		int j=0;

		// Cleared before the first request, so only replies to this walk can end the wait below.
		SNMPMgr.GROUP_READ_END_FLAG=0;

		// With get-next, the agent answers each binding with the object that follows the given
		// OID. Asking for index i therefore returns whatever comes after row i.
		pdu.setCommand((byte)-95);

		tmpString=SSNMPProt1Class.OID_ARRAY[oidNo];		

		// Drops the last two characters of the stored OID and appends '.i' for each row. A
		// hypothetical base 'P.0' becomes 'P', and data 3 then yields 'P.0', 'P.1' and 'P.2'.
		tmpString=tmpString.substring(0,tmpString.length()-2);

		for(int i=0 ; i<data ; i++){

			String tmp2=tmpString;
			tmp2+=".";
			tmp2+=String.valueOf(i);
			oid=new SnmpOID(tmp2);
			pdu.addNull(oid);

			// Each row is sent in its own PDU as soon as it is built. Unlike sendGroup, nothing is
			// batched here.
			replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
			
			// j reaches 21 on the twenty-first send, i.e. row index 20. The loop then pauses three
			// seconds and starts counting from 0 again, so it pauses after rows 20, 41, 62 and so
			// on.
			if(++j > 20){
				try{Thread.sleep(3000);}catch(InterruptedException e){}
				j=0;
			}
			// A new get-next PDU is needed for the next row, because the sent PDU still holds this
			// row's binding.
			pdu=null;
			pdu=new SnmpPDU();
			pdu.setCommand((byte)-95);
			

		}
		// After the walk, a plain get for OID 82 with no device suffix goes out last. Only then
		// does the ten-second wait begin.
		pdu=null;
		pdu=new SnmpPDU();
		pdu.setCommand((byte)-96);

		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[82]);
		pdu.addNull(oid);

		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		long startTime=System.currentTimeMillis();

		// Same wait as magetRemoteGroupData: it polls every 500 ms and leaves on flag 1 or after
		// 10000 ms.
		while(System.currentTimeMillis()-startTime < 10000){
			if(SNMPMgr.GROUP_READ_END_FLAG==1){
				break;
			}
			try{Thread.sleep(500);}catch(InterruptedException e){}
		}

		// Cleared again on exit, so a late reply from this walk cannot end the next read early.
		SNMPMgr.GROUP_READ_END_FLAG=0;
		return;
	}
	

	/**
	 * Works like magetRemoteGroupDataNext but takes an inclusive, 1-based range of row numbers.
	 * data1 1 and data2 3 request indexes .0, .1 and .2. There is no early return: if data1
	 * exceeds data2, no get-next goes out, but the OID 82 get is still sent and the wait still
	 * runs.
	 */
	static void magetRemoteGroupDataNextRange(int oidNo ,int data1 , int data2){
		SnmpPDU pdu    = new SnmpPDU();
		SnmpOID oid    = null;

		String tmpString="";
		
		// Cleared before any send, as in the other read methods.
		SNMPMgr.GROUP_READ_END_FLAG=0;

		pdu.setCommand((byte)-95);

		tmpString=SSNMPProt1Class.OID_ARRAY[oidNo];		

		tmpString=tmpString.substring(0,tmpString.length()-2);


		int j=0;

		for(int i=data1 ; i<=data2 ; i++){

			String tmp2=tmpString;
			tmp2+=".";
			// Subtracting one turns the 1-based row number into the 0-based index used in the OID.
			// setremoteGroupDataNext, by contrast, expects an index that is already 0-based.
			tmp2+=String.valueOf(i-1);			
			oid=new SnmpOID(tmp2);
			pdu.addNull(oid);

			replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

			// The three-second pause comes after every 21 sends counted from data1, not from row
			// 0. A range of 30 rows pauses once, after its twenty-first row.
			if(++j > 20){
				try{Thread.sleep(3000);}catch(InterruptedException e){}
				j=0;
			}
			pdu=null;
			pdu=new SnmpPDU();
			pdu.setCommand((byte)-95);
			

		}
		pdu=null;
		pdu=new SnmpPDU();
		pdu.setCommand((byte)-96);

		// The closing get for OID 82 is identical to the one in magetRemoteGroupDataNext; both
		// walks end the same way before waiting.
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[82]);
		pdu.addNull(oid);

		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		long startTime=System.currentTimeMillis();

		while(System.currentTimeMillis()-startTime < 10000){
			if(SNMPMgr.GROUP_READ_END_FLAG==1){
				break;
			}
			try{Thread.sleep(500);}catch(InterruptedException e){}
		}

		// Reset on exit whether the flag was seen or the ten seconds ran out.
		SNMPMgr.GROUP_READ_END_FLAG=0;
		return;
	}

	/**
	 * Appends one typed variable binding to pdu and returns the same PDU. Type names are matched
	 * case-sensitively. An unknown type name, or a value SnmpVar cannot parse for the chosen type,
	 * returns null and adds nothing. Every caller here passes the result straight to SNMPSend
	 * without a null check.
	 */
	static SnmpPDU addvarbind(SnmpPDU pdu , SnmpOID oid , String typeName , String value){
		SnmpVar variable = null;

		// ASN.1 type tags
		byte    dataType = 2;

		// The default of 2 is overwritten on every path that continues. BITS shares tag 4 with
		// STRING, so its text goes out with the same type as a plain string.
		if     (typeName.equals("INTEGER"		))  dataType=2;
		else if(typeName.equals("STRING"		))  dataType=4;
		else if(typeName.equals("GAUGE"		))  dataType=66;
		else if(typeName.equals("TIMETICKS"	))  dataType=67;
		else if(typeName.equals("OPAQUE"		))  dataType=68;
		else if(typeName.equals("IPADDRESS"	))  dataType=64;
		else if(typeName.equals("COUNTER"		))  dataType=65;
		else if(typeName.equals("OID"			))  dataType=6;
		else if(typeName.equals("BITS"			))  dataType=4;
		else								return null;

		try{
			// Callers build INTEGER values with String.valueOf(int), so the text parsed for tag 2
			// is always a plain decimal number from these callers.
			variable=SnmpVar.createVariable(value,dataType);
		}catch(SnmpException e){
			return null;
		}

		// The binding is appended to the caller's own PDU, which is also returned. Callers can
		// therefore reassign pdu from the result and send it.
		SnmpVarBind vb=new SnmpVarBind(oid,variable);
		pdu.addVariableBinding(vb);
		return pdu;
	}

	/**
	 * Write-side counterpart of magetRemoteGroupData for the blocks that have setters. data1
	 * reaches only the two schedule blocks, where a positive value sends a DELETE before the ADD
	 * entries. Any other block number, including ones magetRemoteGroupData can read, does nothing.
	 */
	static void masetRemoteGroupData(int iDataBlock , int data1){
		switch(iDataBlock){
		case 	3	: 	setremoteGroupDataSettings(); break;
		case 	5	: 	setremoteGroupDataSchOnOff	(data1); break;
		case 	6	: 	setremoteGroupDataSchTest	(data1); break;
		case 	7	: 	setremoteGroupDataHistory	(); break;
		case 	11	: 	setremoteGroupDataEMail	(); break;
		case 	18	: 	setremoteGroupDataCOMPort	(); break;
		case 	20	: 	setremoteGroupDataPager	(); break;
		case 	21	: 	setremoteGroupDataSMS	(); break;
		}
	}							

	/**
	 * Pushes per-port settings for every port of the current agent, then agent-wide settings, with
	 * one set PDU per OID. magetShutdownPara reads back the same nine per-port OIDs, so a change
	 * to this list should be mirrored there.
	 */
	static void setremoteGroupDataSettings(){
		String			tmpString	= "";
		int				tmpInt		= 0;

		// entry is the row of the per-agent tables that matches ViewBufferIP. Both ways of finding
		// the port list index by it.
		int entry=new mautil().magetNetEntryIndex(Manager2.ViewBuffer , Manager2.ViewBufferIP);
		int j=0;


		// ViewBuffer 1 takes the port count from Manager2 arrays, and ViewBuffer 2 takes it from
		// mautil id 1931. For any other ViewBuffer, j stays 0, the port loop is skipped and only
		// the agent-wide values after it are sent.
		if(Manager2.ViewBuffer==1) j=Manager2.agentPortNo[entry];
		else if(Manager2.ViewBuffer==2) j=mautil.magetDataInt(Manager2.osName , 1931 , entry ,0);

		for(int i=0 ; i<j ; i++){
			int portIndex=0;
			int	upsNo=0;
			if(Manager2.ViewBuffer==1){
				portIndex				=Manager2.lanPortIndex[entry][i];
				upsNo					=Manager2.UPSNumber[entry][i];
			}
			else{
				// In the mautil branch, id 1946 gives the port index and id 1933 gives that port's
				// UPS count, both read for position i of the entry.
				portIndex				=mautil.magetDataIntExt(Manager2.osName , 1946 , entry , 0,i);
				upsNo					=mautil.magetDataIntExt(Manager2.osName , 1933 , entry , 0,i);
			}


			SnmpPDU pdu = null;
			SnmpOID oid = null;

			pdu=new SnmpPDU();
			pdu.setCommand((byte)-93);
			// The suffix ends with upsNo, the UPS count of the port, not a single UPS index. The
			// value then carries one number per UPS.
			tmpString=SSNMPProt1Class.OID_ARRAY[3];
			tmpString+=".999.";
			tmpString+=String.valueOf(portIndex);
			tmpString+=".";
			tmpString+=String.valueOf(upsNo);
			oid=new SnmpOID(tmpString);

			tmpString="";
			StringBuffer tmpBuffer = new StringBuffer("");

			// Builds a comma-terminated list over UPS 0 to upsNo-1. With upsNo 3 and values 1, 0,
			// 1 the string sent is '1,0,1,'. With upsNo 0 it is the empty string.
			for(int k=0 ; k < upsNo ; k++){
				tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 809 , portIndex , k ,-1 , Manager2.ViewBuffer);
	
				tmpBuffer.append(String.valueOf(tmpInt)+",");
			}			
			// Each OID goes out in its own PDU. A new SnmpPDU is created before the next OID, so
			// bindings do not pile up across sends.
			pdu=addvarbind(pdu,oid,"STRING",tmpBuffer.toString());
			replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

//------------------------------------------------------------------
			pdu=null;
			pdu=new SnmpPDU();
			pdu.setCommand((byte)-93);
			// Same pattern for OID 6, filled from UPS info id 810 for each UPS of the port.
			tmpString=SSNMPProt1Class.OID_ARRAY[6];
			tmpString+=".999.";
			tmpString+=String.valueOf(portIndex);
			tmpString+=".";
			tmpString+=String.valueOf(upsNo);
			oid=new SnmpOID(tmpString);

			tmpBuffer = new StringBuffer("");
			for(int k=0 ; k < upsNo ; k++){
				tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 810 , portIndex , k ,-1 , Manager2.ViewBuffer);
				tmpBuffer.append(String.valueOf(tmpInt)+",");
			}
			pdu=addvarbind(pdu,oid,"STRING",tmpBuffer.toString());

			replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

//------------------------------------------------------------------
			pdu=null;
			pdu=new SnmpPDU();
			pdu.setCommand((byte)-93);
			// The remaining comma lists follow the same pattern: OID 14 takes id 811, 214 takes
			// 819, 215 takes 820, 192 takes 815, 198 takes 816 and 43 takes 812. Each is sent as
			// its own STRING set.
			tmpString=SSNMPProt1Class.OID_ARRAY[14];
			tmpString+=".999.";
			tmpString+=String.valueOf(portIndex);
			tmpString+=".";
			tmpString+=String.valueOf(upsNo);
			oid=new SnmpOID(tmpString);

			tmpBuffer = new StringBuffer("");
			for(int k=0 ; k < upsNo ; k++){
				tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 811 , portIndex , k ,-1 , Manager2.ViewBuffer);
				tmpBuffer.append(String.valueOf(tmpInt)+",");
			}
			pdu=addvarbind(pdu,oid,"STRING",tmpBuffer.toString());

			replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

//------------------------------------------------------------------
			pdu=null;
			pdu=new SnmpPDU();
			pdu.setCommand((byte)-93);
			tmpString=SSNMPProt1Class.OID_ARRAY[214];
			tmpString+=".999.";
			tmpString+=String.valueOf(portIndex);
			tmpString+=".";
			tmpString+=String.valueOf(upsNo);
			oid=new SnmpOID(tmpString);

			tmpBuffer = new StringBuffer("");
			for(int k=0 ; k < upsNo ; k++){
				tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 819 , portIndex , k ,-1 , Manager2.ViewBuffer);
				tmpBuffer.append(String.valueOf(tmpInt)+",");
			}
			pdu=addvarbind(pdu,oid,"STRING",tmpBuffer.toString());

			replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

//------------------------------------------------------------------
			pdu=null;
			pdu=new SnmpPDU();
			pdu.setCommand((byte)-93);
			tmpString=SSNMPProt1Class.OID_ARRAY[215];
			tmpString+=".999.";
			tmpString+=String.valueOf(portIndex);
			tmpString+=".";
			tmpString+=String.valueOf(upsNo);
			oid=new SnmpOID(tmpString);

			tmpBuffer = new StringBuffer("");
			for(int k=0 ; k < upsNo ; k++){
				tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 820 , portIndex , k ,-1 , Manager2.ViewBuffer);
				tmpBuffer.append(String.valueOf(tmpInt)+",");
			}
			pdu=addvarbind(pdu,oid,"STRING",tmpBuffer.toString());

			replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

//------------------------------------------------------------------
			pdu=null;
			pdu=new SnmpPDU();
			pdu.setCommand((byte)-93);
			tmpString=SSNMPProt1Class.OID_ARRAY[192];
			tmpString+=".999.";
			tmpString+=String.valueOf(portIndex);
			tmpString+=".";
			tmpString+=String.valueOf(upsNo);
			oid=new SnmpOID(tmpString);

			tmpBuffer = new StringBuffer("");
			for(int k=0 ; k < upsNo ; k++){
				tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 815 , portIndex , k ,-1 , Manager2.ViewBuffer);
				tmpBuffer.append(String.valueOf(tmpInt)+",");
			}
			pdu=addvarbind(pdu,oid,"STRING",tmpBuffer.toString());

			replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

//------------------------------------------------------------------
			pdu=null;
			pdu=new SnmpPDU();
			pdu.setCommand((byte)-93);
			tmpString=SSNMPProt1Class.OID_ARRAY[198];
			tmpString+=".999.";
			tmpString+=String.valueOf(portIndex);
			tmpString+=".";
			tmpString+=String.valueOf(upsNo);
			oid=new SnmpOID(tmpString);

			tmpBuffer = new StringBuffer("");
			for(int k=0 ; k < upsNo ; k++){
				tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 816 , portIndex , k ,-1 , Manager2.ViewBuffer);
				tmpBuffer.append(String.valueOf(tmpInt)+",");
			}
			pdu=addvarbind(pdu,oid,"STRING",tmpBuffer.toString());

			replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

			pdu=null;
			pdu=new SnmpPDU();
			pdu.setCommand((byte)-93);
			tmpString=SSNMPProt1Class.OID_ARRAY[199];
			tmpString+=".999.";
			tmpString+=String.valueOf(portIndex);
			tmpString+=".";
			tmpString+=String.valueOf(upsNo);
			oid=new SnmpOID(tmpString);

			// UPS ids joined by '~', empty ids sent as '*'
			String string="";
			// The separator is added only once string is non-empty. Because every part is at least
			// '*', UPS values 'A', '' and 'B' give 'A~*~B', with no trailing separator, unlike the
			// comma lists.
			for(int k=0 ; k < upsNo ; k++){
				if(!"".equals(string)) string+="~";
				String s=mautil.magetUPSInfoString(Manager2.osName , 220 , portIndex , k,-1,Manager2.ViewBuffer);
				if(s.equals("")) s="*";
				string+=s;
			}
			pdu=addvarbind(pdu,oid,"STRING",string);

			replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
//------------------------------------------------------------------
			pdu=null;
			pdu=new SnmpPDU();
			pdu.setCommand((byte)-93);
			// Last per-port value, sent after the '~' list for OID 199. The loop then moves on to
			// the next port.
			tmpString=SSNMPProt1Class.OID_ARRAY[43];
			tmpString+=".999.";
			tmpString+=String.valueOf(portIndex);
			tmpString+=".";
			tmpString+=String.valueOf(upsNo);
			oid=new SnmpOID(tmpString);

			tmpBuffer = new StringBuffer("");
			for(int k=0 ; k < upsNo ; k++){
				tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 812 , portIndex , k ,-1 , Manager2.ViewBuffer);
				tmpBuffer.append(String.valueOf(tmpInt)+",");
			}
			pdu=addvarbind(pdu,oid,"STRING",tmpBuffer.toString());

			replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
//------------------------------------------------------------------
		}
		// Agent-wide settings follow, sent once after all ports and without the '.999' suffix. OID
		// 7 takes id 212 and OID 8 takes id 211, both as integers.
		SnmpPDU pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		SnmpOID oid = null;
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[7]);

		tmpInt = mautil.magetDataInt(Manager2.osName, 212, -1 , Manager2.ViewBuffer);		
		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[8]);
		tmpInt = mautil.magetDataInt(Manager2.osName, 211, -1 , Manager2.ViewBuffer);		

		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		// OID 10 is sent as a string from id 235, and OID 11 as an integer from id 236.
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[10]);
		tmpString = mautil.magetDataString(Manager2.osName, 235, -1 , Manager2.ViewBuffer);		

		pdu=addvarbind(pdu,oid,"STRING",tmpString);
		
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[11]);
		tmpInt = mautil.magetDataInt(Manager2.osName, 236 , -1 , Manager2.ViewBuffer);		
		
		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);


		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		// OIDs 114 and 115 take integers from ids 262 and 263. OIDs 141 and 116 take strings from
		// 299 and 264, and OID 13 takes an integer from 210.
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[114]);
		tmpInt = mautil.magetDataInt(Manager2.osName, 262 , -1 , Manager2.ViewBuffer);		
		
		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);



		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[115]);
		tmpInt = mautil.magetDataInt(Manager2.osName, 263 , -1 , Manager2.ViewBuffer);		
		
		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);

		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[141]);
		tmpString = mautil.magetDataString(Manager2.osName, 299, -1 , Manager2.ViewBuffer);		

		pdu=addvarbind(pdu,oid,"STRING",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[116]);
		tmpString = mautil.magetDataString(Manager2.osName, 264 , -1 , Manager2.ViewBuffer);		

		pdu=addvarbind(pdu,oid,"STRING",tmpString);
		
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);



		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[13]);
		tmpInt = mautil.magetDataInt(Manager2.osName, 210 , -1 , Manager2.ViewBuffer);		
		
		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);


		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[133]);

		// OID 133 carries two integers joined by one comma, with no trailing separator. Ids 204
		// and 205 holding 5 and 30 give '5,30'.
		tmpInt = mautil.magetDataInt(Manager2.osName, 204, -1 , Manager2.ViewBuffer);		
		
		tmpString=String.valueOf(tmpInt);
		tmpString+=",";
		tmpInt = mautil.magetDataInt(Manager2.osName, 205, -1 , Manager2.ViewBuffer);
		tmpString+=String.valueOf(tmpInt);

		pdu=addvarbind(pdu,oid,"STRING",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		return;
	}


	/**
	 * Sends three agent-wide integers to OIDs 0, 1 and 129, then writes table rows to OID 130 and
	 * a 191-entry column to OID 45. The row count is the id 2103 value just sent to OID 129, so a
	 * count of zero or less writes no rows.
	 */
	static void setremoteGroupDataBroadcast(){
		String			tmpString	= "";
		int				tmpInt		= 0;

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[0]);
		tmpInt = mautil.magetDataInt(Manager2.osName, 2101, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[1]);
		tmpInt = mautil.magetDataInt(Manager2.osName, 2102, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[129]);
		tmpInt = mautil.magetDataInt(Manager2.osName, 2103, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
//-----------------------------------------------------------------------------------
		int iTable=tmpInt;

		for(int k=0 ; k < iTable ; k++){
			
			// Each row is '<id 2104 string>,<id 2105 int>' for row k. For example, 'x' and 3 give
			// 'x,3'.
			tmpString= mautil.magetDataString(Manager2.osName, 2104,k , Manager2.ViewBuffer);		
			tmpString+=",";
			tmpString+=String.valueOf(mautil.magetDataInt(Manager2.osName, 2105,k , Manager2.ViewBuffer));
			// Rows go out one per PDU through setremoteGroupDataNext, with 0-based indexes.
			setremoteGroupDataNext(130,k,tmpString);
		}
//-----------------------------------------------------------------------------------
		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[45]);
		StringBuffer tmpBuffer = new StringBuffer("");
		// The column holds 191 values from id 315, one per index, each followed by a comma. The
		// same 191 indexes are used by setremoteGroupDataEPRC.
		for(int k=0;k<191 ; k++){
			tmpBuffer.append(String.valueOf(mautil.magetDataInt(Manager2.osName, 315,k , Manager2.ViewBuffer))+",");
		}
		pdu=addvarbind(pdu,oid,"STRING",tmpBuffer.toString());
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
//-----------------------------------------------------------------------------------


	}
	/**
	 * Writes mail settings: strings to OIDs 102, 35 and 31, and integers to 30, 217, 218 and 33.
	 * It then writes rows to table OID 38 and a 191-entry list to OID 46.
	 */
	static void setremoteGroupDataEMail(){
		String			tmpString	= "";
		int				tmpInt		= 0;

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[102]);
		tmpString = mautil.magetDataString(Manager2.osName, 214, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"STRING",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[35]);
		tmpString = mautil.magetDataString(Manager2.osName, 216, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"STRING",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[30]);
		tmpInt = mautil.magetDataInt(Manager2.osName, 217, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[31]);
		tmpString = mautil.magetDataString(Manager2.osName, 218, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"STRING",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[217]);
		tmpInt = mautil.magetDataInt(Manager2.osName, 213, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[218]);
		tmpInt = mautil.magetDataInt(Manager2.osName, 219, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[33]);
		// tmpInt keeps the id 2106 value after this send, and the row loop below uses it as its
		// bound. Reordering these reads would change how many rows are written.
		tmpInt = mautil.magetDataInt(Manager2.osName, 2106, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		for(int k=0;k < tmpInt ; k++){
			// Each row is '<id 2107 string>,<id 2108 int>' for 0-based row k.
			tmpString = mautil.magetDataString(Manager2.osName,2107, k , Manager2.ViewBuffer);		
			tmpString+=",";
			tmpString+=String.valueOf(mautil.magetDataInt(Manager2.osName, 2108,k , Manager2.ViewBuffer));
			setremoteGroupDataNext(38,k,tmpString);
		}
//-----------------------------------------------------------------------------------
		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[46]);
		StringBuffer tmpBuffer = new StringBuffer("");
		// Column of id 316 values over the 191 indexes. This is the same id that
		// getEventActionString places third in each row.
		for(int k=0;k < 191 ; k++){
			tmpBuffer.append(String.valueOf(mautil.magetDataInt(Manager2.osName, 316,k , Manager2.ViewBuffer))+",");
		}
		pdu=addvarbind(pdu,oid,"STRING",tmpBuffer.toString());
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
//-----------------------------------------------------------------------------------
	}
	/**
	 * Writes SMS settings: integers to OIDs 60, 61, 66 and 170, strings to 62 through 65, and a
	 * 191-entry comma-terminated list of id 319 values to OID 68. No table rows are written here.
	 */
	static void setremoteGroupDataSMS(){

		String			tmpString	= "";
		int				tmpInt		= 0;

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[60]);
		tmpInt = mautil.magetDataInt(Manager2.osName, 265, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[61]);
		tmpInt = mautil.magetDataInt(Manager2.osName, 266, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[62]);
		tmpString = mautil.magetDataString(Manager2.osName, 267, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"STRING",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[63]);
		tmpString = mautil.magetDataString(Manager2.osName, 268, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"STRING",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[64]);
		tmpString = mautil.magetDataString(Manager2.osName, 269, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"STRING",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[65]);
		tmpString = mautil.magetDataString(Manager2.osName, 270, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"STRING",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[66]);
		tmpInt = mautil.magetDataInt(Manager2.osName, 271, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[170]);
		tmpInt = mautil.magetDataInt(Manager2.osName, 279, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[68]);
		StringBuffer tmpBuffer = new StringBuffer("");
		// Same 191-value column shape as the mail and broadcast setters, here for id 319.
		for(int k=0;k<191 ; k++){
			tmpBuffer.append(String.valueOf(mautil.magetDataInt(Manager2.osName, 319,k , Manager2.ViewBuffer))+",");
		}
		pdu=addvarbind(pdu,oid,"STRING",tmpBuffer.toString());
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
//-----------------------------------------------------------------------------------
	}

	/**
	 * Writes pager settings: integers to OIDs 70, 71, 73, 74 and 78, strings to 75, 76, 77 and 79,
	 * and the id 320 column for the 191 indexes to OID 27.
	 */
	static void setremoteGroupDataPager(){
		String			tmpString	= "";
		int				tmpInt		= 0;

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[70]);
		tmpInt = mautil.magetDataInt(Manager2.osName, 281, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[71]);
		tmpInt = mautil.magetDataInt(Manager2.osName, 282, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[73]);
		tmpInt = mautil.magetDataInt(Manager2.osName, 283, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[74]);
		tmpInt = mautil.magetDataInt(Manager2.osName, 284, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[75]);
		tmpString = mautil.magetDataString(Manager2.osName, 287, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"STRING",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[76]);
		tmpString = mautil.magetDataString(Manager2.osName, 289, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"STRING",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[77]);
		tmpString = mautil.magetDataString(Manager2.osName, 290, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"STRING",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[78]);
		tmpInt = mautil.magetDataInt(Manager2.osName, 291, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[79]);
		tmpString = mautil.magetDataString(Manager2.osName, 296, -1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"STRING",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[27]);
		StringBuffer tmpBuffer = new StringBuffer("");
		// The id 320 column matches the fifth field of each getEventActionString row.
		for(int k=0;k < 191 ; k++){
			tmpBuffer.append(String.valueOf(mautil.magetDataInt(Manager2.osName, 320,k , Manager2.ViewBuffer))+",");
		}
		pdu=addvarbind(pdu,oid,"STRING",tmpBuffer.toString());
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
//-----------------------------------------------------------------------------------
	}

	/**
	 * Rewrites schedule entries on OID 52. When data1 is positive, a delete goes out first. Then
	 * one 'ADD: ' set is sent for each stored entry, totalNo of them read from id 1501. With
	 * totalNo 0, only the delete, if any, is sent.
	 */
	static void setremoteGroupDataSchOnOff(int data1){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		int totalNo=0;
		totalNo=mautil.magetDataInt(Manager2.osName, 1501, -1,Manager2.ViewBuffer);
		if(data1 > 0){
			pdu = null;
			pdu = new SnmpPDU();
			pdu.setCommand((byte)-93);
			oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[52]);

			// Only data1 varies in the delete text. data1 7 gives 'DELETE:1, 7'.
			tmpString = "DELETE:1, "+String.valueOf(data1);
			pdu=addvarbind(pdu,oid,"STRING",tmpString);
			replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
		}
		
		// Adds are sent in index order from 0 to totalNo-1, each in its own PDU, after any delete.
		for(int i=0 ; i < totalNo ; i++){
			pdu = null;
			pdu = new SnmpPDU();
			pdu.setCommand((byte)-93);
			oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[52]);

			sutil sUtil = new sutil();
			// Argument order matters to toSNMPSchTestString. The second value comes from id 1509,
			// while the next six come from 1503 to 1508. The leading 1 and the twelfth argument 0
			// are fixed here, whereas setremoteGroupDataSchTest passes id 1612 in that slot.
			tmpString = "ADD: "+sUtil.toSNMPSchTestString(1
			 										,mautil.magetDataInt(Manager2.osName,1502	,i,Manager2.ViewBuffer)
													,mautil.magetDataInt(Manager2.osName,1509	,i,Manager2.ViewBuffer)
													,mautil.magetDataInt(Manager2.osName,1503	,i,Manager2.ViewBuffer)
													,mautil.magetDataInt(Manager2.osName,1504	,i,Manager2.ViewBuffer)
													,mautil.magetDataInt(Manager2.osName,1505	,i,Manager2.ViewBuffer)
													,mautil.magetDataInt(Manager2.osName,1506	,i,Manager2.ViewBuffer)
													,mautil.magetDataInt(Manager2.osName,1507	,i,Manager2.ViewBuffer)
													,mautil.magetDataInt(Manager2.osName,1508	,i,Manager2.ViewBuffer)
													,mautil.magetDataInt(Manager2.osName,1510	,i,Manager2.ViewBuffer)
													,mautil.magetDataInt(Manager2.osName,1511	,i,Manager2.ViewBuffer)
													,0
													,mautil.magetDataString(Manager2.osName,1512	,i,Manager2.ViewBuffer));

			pdu=addvarbind(pdu,oid,"STRING",tmpString);
			replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
		}
	}

	/**
	 * Same delete-then-add sequence as setremoteGroupDataSchOnOff, but on OID 48, with the entry
	 * count from id 1601 and entry fields from ids 1602 to 1613.
	 */
	static void setremoteGroupDataSchTest(int data1){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		int totalNo=0;
		totalNo=mautil.magetDataInt(Manager2.osName, 1601, -1,Manager2.ViewBuffer);
		if(data1 > 0){
			pdu = null;
			pdu = new SnmpPDU();
			pdu.setCommand((byte)-93);
			oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[48]);

			// Same delete text as the on/off schedule; only the target OID differs.
			tmpString = "DELETE:1, "+String.valueOf(data1);

			pdu=addvarbind(pdu,oid,"STRING",tmpString);
			replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
		}

		for(int i=0 ; i < totalNo ; i++){
			pdu = null;
			pdu = new SnmpPDU();
			pdu.setCommand((byte)-93);
			oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[48]);

			sutil sUtil = new sutil();
			// Here every slot comes from a stored id, including 1612 where the on/off version
			// passes 0. The string argument comes from id 1613.
			tmpString = "ADD: "+sUtil.toSNMPSchTestString(1
			 										,mautil.magetDataInt(Manager2.osName,1602	,i,Manager2.ViewBuffer)
													,mautil.magetDataInt(Manager2.osName,1609	,i,Manager2.ViewBuffer)
													,mautil.magetDataInt(Manager2.osName,1603	,i,Manager2.ViewBuffer)
													,mautil.magetDataInt(Manager2.osName,1604	,i,Manager2.ViewBuffer)
													,mautil.magetDataInt(Manager2.osName,1605	,i,Manager2.ViewBuffer)
													,mautil.magetDataInt(Manager2.osName,1606	,i,Manager2.ViewBuffer)
													,mautil.magetDataInt(Manager2.osName,1607	,i,Manager2.ViewBuffer)
													,mautil.magetDataInt(Manager2.osName,1608	,i,Manager2.ViewBuffer)
													,mautil.magetDataInt(Manager2.osName,1610	,i,Manager2.ViewBuffer)
													,mautil.magetDataInt(Manager2.osName,1611	,i,Manager2.ViewBuffer)
													,mautil.magetDataInt(Manager2.osName,1612	,i,Manager2.ViewBuffer)
													,mautil.magetDataString(Manager2.osName,1613	,i,Manager2.ViewBuffer));

			pdu=addvarbind(pdu,oid,"STRING",tmpString);
			replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
		}
	}

	/**
	 * Starts a test on one UPS. testType 2 sends sTestSpin as a string to OID 99; any other type
	 * sends the number itself as an integer to OID 98. The PDU is built even when ViewBufferIP is
	 * null; only the send is skipped.
	 */
	void masetRemoteTestNow(int testType , String sTestSpin , int portIndex , int upsIndex){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);

		if(testType==2){
			tmpString=SSNMPProt1Class.OID_ARRAY[99];
			tmpString+=".999.";
			tmpString+=String.valueOf(portIndex);
			tmpString+=".";
			tmpString+=String.valueOf(upsIndex);
			oid=new SnmpOID(tmpString);
			pdu=addvarbind(pdu,oid,"STRING",sTestSpin);
		}
		else{
			tmpString=SSNMPProt1Class.OID_ARRAY[98];
			tmpString+=".999.";
			tmpString+=String.valueOf(portIndex);
			tmpString+=".";
			tmpString+=String.valueOf(upsIndex);
			oid=new SnmpOID(tmpString);
			tmpString=String.valueOf(testType);
			pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		}
		// Unlike the group setters above, the command methods check ViewBufferIP for null before
		// sending.
		if(Manager2.ViewBufferIP != null) replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	/**
	 * Writes 3 to the same per-UPS OID 98 that masetRemoteTestNow uses for types other than 2. It
	 * therefore has the same effect as calling that method with testType 3.
	 */
	static void masetRemoteCancelTest(int portIndex,int upsIndex){

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		String tmpString=SSNMPProt1Class.OID_ARRAY[98];
		tmpString+=".999.";
		tmpString+=String.valueOf(portIndex);
		tmpString+=".";
		tmpString+=String.valueOf(upsIndex);

		oid=new SnmpOID(tmpString);
		tmpString="3";
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		if(Manager2.ViewBufferIP != null) replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}

	/**
	 * Sends toAddress as a string to agent-wide OID 29. Nothing is sent when no agent address is
	 * set.
	 */
	static void masetRemoteMailTest(String toAddress){
		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[29]);
		pdu=addvarbind(pdu,oid,"STRING",toAddress);
		if(Manager2.ViewBufferIP != null) replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	/**
	 * Builds one comma-terminated record of seven SMS fields: ints 272 and 273, strings 274 to
	 * 277, then int 278. It writes the record to OID 69. Fields 1, 2, a, b, c, d, 3 give
	 * '1,2,a,b,c,d,3,'. The strings are joined as stored, so a comma inside one shifts every field
	 * after it.
	 */
	void masetRemoteSMSTest(){

		String			tmpString	= "";
		int				tmpInt		= 0;

		tmpInt=mautil.magetDataInt(Manager2.osName, 272, -1 , Manager2.ViewBuffer);
		tmpString=String.valueOf(tmpInt);
		tmpString+=",";
		tmpInt=mautil.magetDataInt(Manager2.osName, 273, -1 , Manager2.ViewBuffer);
		tmpString+=String.valueOf(tmpInt);
		tmpString+=",";
		tmpString+=mautil.magetDataString(Manager2.osName, 274, -1 , Manager2.ViewBuffer);
		tmpString+=",";
		tmpString+=mautil.magetDataString(Manager2.osName, 275, -1 , Manager2.ViewBuffer);
		tmpString+=",";
		tmpString+=mautil.magetDataString(Manager2.osName, 276, -1 , Manager2.ViewBuffer);
		tmpString+=",";
		tmpString+=mautil.magetDataString(Manager2.osName, 277, -1 , Manager2.ViewBuffer);
		tmpString+=",";
		tmpInt=mautil.magetDataInt(Manager2.osName, 278, -1 , Manager2.ViewBuffer);
		tmpString+=String.valueOf(tmpInt);
		tmpString+=",";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[69]);
		pdu=addvarbind(pdu,oid,"STRING",tmpString);
		if(Manager2.ViewBufferIP != null) replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	/**
	 * Writes two stored strings, ids 297 and 298, each followed by ';', to OID 28. For example,
	 * values x and y give 'x;y;'.
	 */
	void masetRemotePagerTest(){
		String			tmpString	= "";

		tmpString=mautil.magetDataString(Manager2.osName, 297, -1 , Manager2.ViewBuffer);
		tmpString+=";";
		tmpString+=mautil.magetDataString(Manager2.osName, 298, -1 , Manager2.ViewBuffer);
		tmpString+=";";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[28]);
		pdu=addvarbind(pdu,oid,"STRING",tmpString);
		if(Manager2.ViewBufferIP != null) replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	
	/**
	 * Sends commandString unchanged as a string to per-UPS OID 127.
	 */
	static void masetRemoteLongCommand(String commandString , int portIndex , int upsIndex){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[127];
		tmpString+=".999.";
		tmpString+=String.valueOf(portIndex);
		tmpString+=".";
		tmpString+=String.valueOf(upsIndex);
		oid=new SnmpOID(tmpString);
		pdu=addvarbind(pdu,oid,"STRING",commandString);
		if(Manager2.ViewBufferIP != null) replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}

	/**
	 * The per-UPS string commands from here to masetRemoteVoltAjust share one shape and differ
	 * only in the OID. The order is 180 here, then 171, 172, 175, 178, 177, 174, 173, 176, 179,
	 * 185, 186, 188, 187, 183, 184 and 182.
	 */
	void masetRemoteBuzerAlarm(String commandString , int portIndex , int upsIndex){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[180];
		tmpString+=".999.";
		tmpString+=String.valueOf(portIndex);
		tmpString+=".";
		tmpString+=String.valueOf(upsIndex);
		oid=new SnmpOID(tmpString);
		pdu=addvarbind(pdu,oid,"STRING",commandString);
		if(Manager2.ViewBufferIP != null) replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	/**
	 * OID 171 is also written by masetupsRemoteControlParameterTITAN, but there as an INTEGER from
	 * stored id 747. Here the caller's text goes out as a STRING.
	 */
	void masetRemoteECO(String commandString , int portIndex , int upsIndex){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[171];
		tmpString+=".999.";
		tmpString+=String.valueOf(portIndex);
		tmpString+=".";
		tmpString+=String.valueOf(upsIndex);
		oid=new SnmpOID(tmpString);
		pdu=addvarbind(pdu,oid,"STRING",commandString);
		if(Manager2.ViewBufferIP != null) replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	/**
	 * OID 172 is shared with the TITAN setter, which writes id 748 to it as an integer.
	 */
	void masetRemoteEPO(String commandString , int portIndex , int upsIndex){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[172];
		tmpString+=".999.";
		tmpString+=String.valueOf(portIndex);
		tmpString+=".";
		tmpString+=String.valueOf(upsIndex);
		oid=new SnmpOID(tmpString);
		pdu=addvarbind(pdu,oid,"STRING",commandString);
		if(Manager2.ViewBufferIP != null) replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	/**
	 * OID 175 is shared with the TITAN setter, which writes id 749 to it.
	 */
	void masetRemoteConverter(String commandString , int portIndex , int upsIndex){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[175];
		tmpString+=".999.";
		tmpString+=String.valueOf(portIndex);
		tmpString+=".";
		tmpString+=String.valueOf(upsIndex);
		oid=new SnmpOID(tmpString);
		pdu=addvarbind(pdu,oid,"STRING",commandString);
		if(Manager2.ViewBufferIP != null) replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	/**
	 * OID 178 is shared with the TITAN setter, which writes id 751 to it.
	 */
	void masetRemoteAutoTransfer(String commandString , int portIndex , int upsIndex){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[178];
		tmpString+=".999.";
		tmpString+=String.valueOf(portIndex);
		tmpString+=".";
		tmpString+=String.valueOf(upsIndex);
		oid=new SnmpOID(tmpString);
		pdu=addvarbind(pdu,oid,"STRING",commandString);
		if(Manager2.ViewBufferIP != null) replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	/**
	 * OID 177 is shared with the TITAN setter, which writes id 752 to it.
	 */
	void masetRemoteAutoDetectFreq(String commandString , int portIndex , int upsIndex){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[177];
		tmpString+=".999.";
		tmpString+=String.valueOf(portIndex);
		tmpString+=".";
		tmpString+=String.valueOf(upsIndex);
		oid=new SnmpOID(tmpString);
		pdu=addvarbind(pdu,oid,"STRING",commandString);
		if(Manager2.ViewBufferIP != null) replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	/**
	 * OID 174 is shared with the TITAN setter, which writes id 753 to it.
	 */
	void masetRemotePowerSement(String commandString , int portIndex , int upsIndex){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[174];
		tmpString+=".999.";
		tmpString+=String.valueOf(portIndex);
		tmpString+=".";
		tmpString+=String.valueOf(upsIndex);
		oid=new SnmpOID(tmpString);
		pdu=addvarbind(pdu,oid,"STRING",commandString);
		if(Manager2.ViewBufferIP != null) replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	/**
	 * OID 173 is shared with the TITAN setter, which writes id 754 to it.
	 */
	void masetRemoteParallel(String commandString , int portIndex , int upsIndex){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[173];
		tmpString+=".999.";
		tmpString+=String.valueOf(portIndex);
		tmpString+=".";
		tmpString+=String.valueOf(upsIndex);
		oid=new SnmpOID(tmpString);
		pdu=addvarbind(pdu,oid,"STRING",commandString);
		if(Manager2.ViewBufferIP != null) replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	/**
	 * OID 176 is shared with the TITAN setter, which writes id 755 to it.
	 */
	void masetRemoteShortCurcultClear(String commandString , int portIndex , int upsIndex){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[176];
		tmpString+=".999.";
		tmpString+=String.valueOf(portIndex);
		tmpString+=".";
		tmpString+=String.valueOf(upsIndex);
		oid=new SnmpOID(tmpString);
		pdu=addvarbind(pdu,oid,"STRING",commandString);
		if(Manager2.ViewBufferIP != null) replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	/**
	 * OID 179 is shared with the TITAN setter, which writes id 756 to it.
	 */
	void masetRemoteDeepSchager(String commandString , int portIndex , int upsIndex){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[179];
		tmpString+=".999.";
		tmpString+=String.valueOf(portIndex);
		tmpString+=".";
		tmpString+=String.valueOf(upsIndex);
		oid=new SnmpOID(tmpString);
		pdu=addvarbind(pdu,oid,"STRING",commandString);
		if(Manager2.ViewBufferIP != null) replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	/**
	 * OID 185 is sent only from this method in the shown code, not from the TITAN setter.
	 */
	void masetRemoteMaxActiveW(String commandString , int portIndex , int upsIndex){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[185];
		tmpString+=".999.";
		tmpString+=String.valueOf(portIndex);
		tmpString+=".";
		tmpString+=String.valueOf(upsIndex);
		oid=new SnmpOID(tmpString);
		pdu=addvarbind(pdu,oid,"STRING",commandString);
		if(Manager2.ViewBufferIP != null) replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	/**
	 * OID 186 is likewise written only from here.
	 */
	void masetRemoteMaxViewV(String commandString , int portIndex , int upsIndex){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[186];
		tmpString+=".999.";
		tmpString+=String.valueOf(portIndex);
		tmpString+=".";
		tmpString+=String.valueOf(upsIndex);
		oid=new SnmpOID(tmpString);
		pdu=addvarbind(pdu,oid,"STRING",commandString);
		if(Manager2.ViewBufferIP != null) replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}

	/**
	 * OID 188 is also written by the TITAN setter from id 761, but only when Manager2.Protocol is
	 * not 26.
	 */
	void masetRemoteBatteryUnix(String commandString , int portIndex , int upsIndex){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[188];
		tmpString+=".999.";
		tmpString+=String.valueOf(portIndex);
		tmpString+=".";
		tmpString+=String.valueOf(upsIndex);
		oid=new SnmpOID(tmpString);
		pdu=addvarbind(pdu,oid,"STRING",commandString);
		if(Manager2.ViewBufferIP != null) replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	/**
	 * OID 187 is also written by the TITAN setter from id 760, with the same Protocol 26
	 * exclusion.
	 */
	void masetRemoteMaxSchager(String commandString , int portIndex , int upsIndex){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[187];
		tmpString+=".999.";
		tmpString+=String.valueOf(portIndex);
		tmpString+=".";
		tmpString+=String.valueOf(upsIndex);
		oid=new SnmpOID(tmpString);
		pdu=addvarbind(pdu,oid,"STRING",commandString);
		if(Manager2.ViewBufferIP != null) replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	/**
	 * OID 183 is shared with the TITAN setter, which writes id 762 to it.
	 */
	void masetRemoteOutputVoltRating(String commandString , int portIndex , int upsIndex){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[183];
		tmpString+=".999.";
		tmpString+=String.valueOf(portIndex);
		tmpString+=".";
		tmpString+=String.valueOf(upsIndex);
		oid=new SnmpOID(tmpString);
		pdu=addvarbind(pdu,oid,"STRING",commandString);
		if(Manager2.ViewBufferIP != null) replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	/**
	 * OID 184 is shared with the TITAN setter, which writes id 763 to it.
	 */
	void masetRemoteOutputFreqRating(String commandString , int portIndex , int upsIndex){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[184];
		tmpString+=".999.";
		tmpString+=String.valueOf(portIndex);
		tmpString+=".";
		tmpString+=String.valueOf(upsIndex);
		oid=new SnmpOID(tmpString);
		pdu=addvarbind(pdu,oid,"STRING",commandString);
		if(Manager2.ViewBufferIP != null) replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	/**
	 * OID 182 is shared with the TITAN setter, which writes id 757 to it.
	 */
	void masetRemoteVoltAjust(String commandString , int portIndex , int upsIndex){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[182];
		tmpString+=".999.";
		tmpString+=String.valueOf(portIndex);
		tmpString+=".";
		tmpString+=String.valueOf(upsIndex);
		oid=new SnmpOID(tmpString);
		pdu=addvarbind(pdu,oid,"STRING",commandString);
		if(Manager2.ViewBufferIP != null) replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	/**
	 * Sends commandIndex as an integer to per-UPS OID 103, skipping the send when no agent address
	 * is set.
	 */
	void masetRemoteCTLAlarm(int commandIndex , int portIndex , int upsIndex){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[103];
		tmpString+=".999.";
		tmpString+=String.valueOf(portIndex);
		tmpString+=".";
		tmpString+=String.valueOf(upsIndex);
		oid=new SnmpOID(tmpString);
		tmpString=String.valueOf(commandIndex);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		if(Manager2.ViewBufferIP != null) replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}

	/**
	 * Writes three integers, each in its own set: OID 36 from id 304, OID 40 from id 302 and OID
	 * 41 from id 303.
	 */
	static void setremoteGroupDataHistory(){
		String			tmpString	= "";
		int				tmpInt		= 0;

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[36]);

		tmpInt = mautil.magetDataInt(Manager2.osName, 304, -1 , Manager2.ViewBuffer);		
		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[40]);
		tmpInt = mautil.magetDataInt(Manager2.osName, 302, -1 , Manager2.ViewBuffer);		
		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[41]);
		tmpInt = mautil.magetDataInt(Manager2.osName, 303, -1 , Manager2.ViewBuffer);		
		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

	}

	/**
	 * index is an OID_ARRAY position used as is, with no device suffix, and value goes out as an
	 * INTEGER. tmpInt only carries index into the lookup.
	 */
	void setremoteDataInt(int index , int value){
		String			tmpString	= "";
		int				tmpInt		= index;

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[tmpInt]);
		tmpInt = value;		
		tmpString=String.valueOf(value);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}

	/**
	 * Writes the constant 1 to agent-wide OID 101. The value does not come from stored settings.
	 */
	static void masetRemoteAutoSearchComPort(){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[101]);
		tmpString = "1";		
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}

	/**
	 * Same shape as masetRemoteAutoSearchComPort, but writes the constant 1 to OID 213.
	 */
	static void masetsusWriteCFG(){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[213]);
		tmpString = "1";		
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	
	/**
	 * Writes 191 table rows to the column derived from OID 128, one for each event index from 0 to
	 * 190, each built by getEventActionString. A new masnmputil is created for each row because
	 * that method is an instance method; it reads only static data.
	 */
	static void setremoteGroupDataEPRC(){
		for(int i=0 ; i < 191 ; i++){
			String dataString=new masnmputil().getEventActionString(i);

			SnmpPDU  pdu     = null;
			SnmpOID  oid     = null;

			pdu=null;
			pdu=new SnmpPDU();
			// Rows use command tag -88, as in setremoteGroupDataNext, not the -93 set used for
			// single values.
			pdu.setCommand((byte)-88);

			String tmpString=SSNMPProt1Class.OID_ARRAY[128];

			// Same two-character trim as setremoteGroupDataNext. The row index i is appended
			// 0-based.
			tmpString=tmpString.substring(0,tmpString.length()-2);

			String tmp="";
			tmp=tmpString;
			tmp+=".";
			tmp+=String.valueOf(i);
			oid=new SnmpOID(tmp);

			pdu=addvarbind(pdu,oid,"STRING",dataString);

			replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
		}
	}
	
	/**
	 * Joins six stored integers for one event index, each followed by a comma: ids 312, 315, 316,
	 * 319, 320 and 321. Values 1, 0, 1, 0, 0, 1 give '1,0,1,0,0,1,'. Ids 315, 316, 319 and 320 are
	 * the same ones the broadcast, mail, SMS and pager setters send as 191-entry columns.
	 */
	String getEventActionString(int msgIndex){
		String dataString="";

		int dat=mautil.magetDataInt(Manager2.osName, 312, msgIndex, Manager2.ViewBuffer);
		dataString+=String.valueOf(dat);
		dataString+=",";

		dat=mautil.magetDataInt(Manager2.osName, 315, msgIndex, Manager2.ViewBuffer);
		dataString+=String.valueOf(dat);
		dataString+=",";

		dat=mautil.magetDataInt(Manager2.osName, 316, msgIndex, Manager2.ViewBuffer);
		dataString+=String.valueOf(dat);
		dataString+=",";

		dat=mautil.magetDataInt(Manager2.osName, 319, msgIndex, Manager2.ViewBuffer);
		dataString+=String.valueOf(dat);
		dataString+=",";

		dat=mautil.magetDataInt(Manager2.osName, 320, msgIndex, Manager2.ViewBuffer);
		dataString+=String.valueOf(dat);
		dataString+=",";

		dat=mautil.magetDataInt(Manager2.osName, 321, msgIndex, Manager2.ViewBuffer);
		dataString+=String.valueOf(dat);
		dataString+=",";

		return dataString;
	}

	
	/**
	 * Writes one string row with tag -88. The OID is OID_ARRAY[oidNum] minus its last two
	 * characters, plus '.' and arrayIndex. arrayIndex goes into the OID unchanged, so callers pass
	 * 0-based indexes; row 0 of a hypothetical base 'P.0' lands on 'P.0'.
	 */
	static void setremoteGroupDataNext(int oidNum , int arrayIndex , String dataString){

		SnmpPDU  pdu     = null;
		SnmpOID  oid     = null;

		pdu=null;
		pdu=new SnmpPDU();
		pdu.setCommand((byte)-88);

		String tmpString=SSNMPProt1Class.OID_ARRAY[oidNum];

		tmpString=tmpString.substring(0,tmpString.length()-2);

		String tmp="";
		tmp=tmpString;
		tmp+=".";
		tmp+=String.valueOf(arrayIndex);

		oid=new SnmpOID(tmp);

		pdu=addvarbind(pdu,oid,"STRING",dataString);

		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}

	/**
	 * Sends sModel as a string to per-UPS OID 81 for the given port and UPS.
	 */
	void setremoteGroupDataModel(String sModel , int iCellNo , int portIndex , int upsIndex){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[81];
		tmpString+=".999.";
		tmpString+=String.valueOf(portIndex);
		tmpString+=".";
		tmpString+=String.valueOf(upsIndex);
		oid=new SnmpOID(tmpString);
		pdu=addvarbind(pdu,oid,"STRING",sModel);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}

	/**
	 * Writes the stored id 261 integer to OID 113 for the UPS selected in Manager2.selPortIndex
	 * and selUPSIndex. The per-port loops, by contrast, take their indexes from the agent tables.
	 */
	static void setAcceptRemoteCtl(){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[113];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);

		int tmpInt = mautil.magetDataInt(Manager2.osName, 261, -1 , Manager2.ViewBuffer);
		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}

	/**
	 * Reads back the nine per-port settings OIDs that setremoteGroupDataSettings writes, plus a
	 * closing get for OID 82. It then waits on the end flag like the other group reads and returns
	 * 1 in every case.
	 */
	public int magetShutdownPara(){
		// Cleared first, before any request goes out, so only replies from this read can end the
		// wait.
		SNMPMgr.GROUP_READ_END_FLAG=0;
		int				cclReturn	= 1;

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu=new SnmpPDU();
		pdu.setCommand((byte)-96);

		int entry=new mautil().magetNetEntryIndex(Manager2.ViewBuffer , Manager2.ViewBufferIP);

		// With ViewBuffer 1, every port's nine null bindings collect in the one PDU created above,
		// and nothing is sent inside the loop. Two ports give 18 bindings plus OID 82 in a single
		// get.
		if(Manager2.ViewBuffer==1){
			int j=Manager2.agentPortNo[entry];
	
			for(int i=0 ; i<j ; i++){
	
				int portIndex=Manager2.lanPortIndex[entry][i];
				int	upsNo=Manager2.UPSNumber[entry][i];
	
				String tmpString=SSNMPProt1Class.OID_ARRAY[3];
				tmpString+=".999.";
				tmpString+=String.valueOf(portIndex);
				tmpString+=".";
				tmpString+=String.valueOf(upsNo);
				// As in the setter, the suffix ends with the port's UPS count upsNo rather than a
				// UPS index.
				oid=new SnmpOID(tmpString);
				pdu.addNull(oid);

				tmpString=SSNMPProt1Class.OID_ARRAY[6];
				tmpString+=".999.";
				tmpString+=String.valueOf(portIndex);
				tmpString+=".";
				tmpString+=String.valueOf(upsNo);
				oid=new SnmpOID(tmpString);
				pdu.addNull(oid);

				tmpString=SSNMPProt1Class.OID_ARRAY[14];
				tmpString+=".999.";
				tmpString+=String.valueOf(portIndex);
				tmpString+=".";
				tmpString+=String.valueOf(upsNo);
				oid=new SnmpOID(tmpString);
				pdu.addNull(oid);

				tmpString=SSNMPProt1Class.OID_ARRAY[192];
				tmpString+=".999.";
				tmpString+=String.valueOf(portIndex);
				tmpString+=".";
				tmpString+=String.valueOf(upsNo);
				oid=new SnmpOID(tmpString);
				pdu.addNull(oid);

				tmpString=SSNMPProt1Class.OID_ARRAY[198];
				tmpString+=".999.";
				tmpString+=String.valueOf(portIndex);
				tmpString+=".";
				tmpString+=String.valueOf(upsNo);
				oid=new SnmpOID(tmpString);
				pdu.addNull(oid);

				tmpString=SSNMPProt1Class.OID_ARRAY[199];
				tmpString+=".999.";
				tmpString+=String.valueOf(portIndex);
				tmpString+=".";
				tmpString+=String.valueOf(upsNo);
				oid=new SnmpOID(tmpString);
				pdu.addNull(oid);

				tmpString=SSNMPProt1Class.OID_ARRAY[43];
				tmpString+=".999.";
				tmpString+=String.valueOf(portIndex);
				tmpString+=".";
				tmpString+=String.valueOf(upsNo);
				oid=new SnmpOID(tmpString);
				pdu.addNull(oid);

				tmpString=SSNMPProt1Class.OID_ARRAY[214];
				tmpString+=".999.";
				tmpString+=String.valueOf(portIndex);
				tmpString+=".";
				tmpString+=String.valueOf(upsNo);
				oid=new SnmpOID(tmpString);
				pdu.addNull(oid);

				tmpString=SSNMPProt1Class.OID_ARRAY[215];
				tmpString+=".999.";
				tmpString+=String.valueOf(portIndex);
				tmpString+=".";
				tmpString+=String.valueOf(upsNo);
				oid=new SnmpOID(tmpString);
				pdu.addNull(oid);
			}
		}
		else if(Manager2.ViewBuffer==2){
			// With ViewBuffer 2, the PDU is sent after each port and the thread then sleeps one
			// second. pdu is never replaced, so each send repeats every binding added so far: the
			// first port sends 9 and the second sends 18.
			int j=mautil.magetDataInt(Manager2.osName , 1931 , entry ,0);

			for(int i=0 ; i<j ; i++){
				int portIndex  = mautil.magetDataIntExt(Manager2.osName , 1946 , entry , 0,i);
				int	upsNo   = mautil.magetDataIntExt(Manager2.osName , 1933 , entry , 0,i);

				String tmpString=SSNMPProt1Class.OID_ARRAY[3];
				tmpString+=".999.";
				tmpString+=String.valueOf(portIndex);
				tmpString+=".";
				tmpString+=String.valueOf(upsNo);
				oid=new SnmpOID(tmpString);
				pdu.addNull(oid);

				tmpString=SSNMPProt1Class.OID_ARRAY[6];
				tmpString+=".999.";
				tmpString+=String.valueOf(portIndex);
				tmpString+=".";
				tmpString+=String.valueOf(upsNo);
				oid=new SnmpOID(tmpString);
				pdu.addNull(oid);

				tmpString=SSNMPProt1Class.OID_ARRAY[14];
				tmpString+=".999.";
				tmpString+=String.valueOf(portIndex);
				tmpString+=".";
				tmpString+=String.valueOf(upsNo);
				oid=new SnmpOID(tmpString);
				pdu.addNull(oid);

				tmpString=SSNMPProt1Class.OID_ARRAY[192];
				tmpString+=".999.";
				tmpString+=String.valueOf(portIndex);
				tmpString+=".";
				tmpString+=String.valueOf(upsNo);
				oid=new SnmpOID(tmpString);
				pdu.addNull(oid);

				tmpString=SSNMPProt1Class.OID_ARRAY[198];
				tmpString+=".999.";
				tmpString+=String.valueOf(portIndex);
				tmpString+=".";
				tmpString+=String.valueOf(upsNo);
				oid=new SnmpOID(tmpString);
				pdu.addNull(oid);

				tmpString=SSNMPProt1Class.OID_ARRAY[199];
				tmpString+=".999.";
				tmpString+=String.valueOf(portIndex);
				tmpString+=".";
				tmpString+=String.valueOf(upsNo);
				oid=new SnmpOID(tmpString);
				pdu.addNull(oid);

				tmpString=SSNMPProt1Class.OID_ARRAY[43];
				tmpString+=".999.";
				tmpString+=String.valueOf(portIndex);
				tmpString+=".";
				tmpString+=String.valueOf(upsNo);
				oid=new SnmpOID(tmpString);
				pdu.addNull(oid);

				tmpString=SSNMPProt1Class.OID_ARRAY[214];
				tmpString+=".999.";
				tmpString+=String.valueOf(portIndex);
				tmpString+=".";
				tmpString+=String.valueOf(upsNo);
				oid=new SnmpOID(tmpString);
				pdu.addNull(oid);

				tmpString=SSNMPProt1Class.OID_ARRAY[215];
				tmpString+=".999.";
				tmpString+=String.valueOf(portIndex);
				tmpString+=".";
				tmpString+=String.valueOf(upsNo);
				oid=new SnmpOID(tmpString);
				pdu.addNull(oid);
				replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
				try{Thread.sleep(1000);}catch(InterruptedException e){}
			}
		}

		// OID 82 is appended to whatever the PDU already holds and sent. For a ViewBuffer other
		// than 1 or 2, it is the only binding.
		oid=new SnmpOID(SSNMPProt1Class.OID_ARRAY[82]);
		pdu.addNull(oid);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		long startTime=System.currentTimeMillis();

		// Same ten-second wait as the other group reads.
		while(System.currentTimeMillis()-startTime < 10000){
			if(SNMPMgr.GROUP_READ_END_FLAG==1){
				break;
			}
			try{Thread.sleep(500);}catch(InterruptedException e){}
		}

		SNMPMgr.GROUP_READ_END_FLAG=0;
		return cclReturn;
	}

	/**
	 * Writes the stored port list for the selected UPS to OID 140, as a count followed by that
	 * many names, each comma-terminated. A count of 2 with names a and b gives '2,a,b,', and a
	 * count of 0 gives '0,'.
	 */
	static void setremoteGroupDataCOMPort(){
		String			tmpString	= "";
		int				tmpInt		= 0;

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[140];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);

		tmpInt = mautil.magetDataInt(Manager2.osName, 2207, -1 , Manager2.ViewBuffer);		

		tmpString=String.valueOf(tmpInt)+",";

		// The loop bound is the same value written first, so the count and the listed names always
		// agree.
		for(int i = 0; i < tmpInt ; i++){
			tmpString+=mautil.magetDataString(Manager2.osName, 2208, i , Manager2.ViewBuffer)+",";
		}
		pdu=addvarbind(pdu,oid,"STRING",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		return;
	}

	/**
	 * The single-value per-UPS setters from here to masetupsRating share one shape. Each reads one
	 * integer from UPS info for the selected port and UPS and writes it to one OID; here id 720
	 * goes to OID 124.
	 */
	void masetBatAlarm(){
		String			tmpString	= "";
		int				tmpInt		= 0;

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[124];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);

		tmpInt = mautil.magetUPSInfoInt(Manager2.osName, 720 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		

		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}

	/**
	 * Id 722 goes to OID 126. masetupsRemoteControlParameterTITAN writes the same pair as its last
	 * step.
	 */
	void masetsusEnableReboot(){
		String			tmpString	= "";
		int				tmpInt		= 0;

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);

		tmpString=SSNMPProt1Class.OID_ARRAY[126];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);

		tmpInt = mautil.magetUPSInfoInt(Manager2.osName, 722 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		

		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	/**
	 * Id 729 goes to OID 142, addressed by the selected port and UPS.
	 */
	void masetupsAutoTest(){
		String			tmpString	= "";
		int				tmpInt		= 0;

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);

		tmpString=SSNMPProt1Class.OID_ARRAY[142];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);

		tmpInt = mautil.magetUPSInfoInt(Manager2.osName, 729 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		

		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}

	/**
	 * Id 728 goes to OID 136.
	 */
	void masetGreenFunction(){
		String			tmpString	= "";
		int				tmpInt		= 0;

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();

		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[136];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);

		tmpInt = mautil.magetUPSInfoInt(Manager2.osName, 728 , Manager2.selPortIndex , Manager2.selUPSIndex , -1 , Manager2.ViewBuffer);		

		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	/**
	 * Id 912 goes to OID 143.
	 */
	void masetupsInputType(){
		String			tmpString	= "";
		int				tmpInt		= 0;

		SnmpPDU pdu      = null;
		SnmpOID oid      = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[143];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);

		tmpInt = mautil.magetUPSInfoInt(Manager2.osName, 912 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}

	/**
	 * Id 813 goes to OID 144.
	 */
	void masetupsEBM(){
		String			tmpString	= "";
		int				tmpInt		= 0;

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[144];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);

		oid=new SnmpOID(tmpString);

		tmpInt = mautil.magetUPSInfoInt(Manager2.osName, 813 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}

	/**
	 * Id 504 goes to OID 86.
	 */
	void masetupsRating(){
		String			tmpString	= "";
		int				tmpInt		= 0;

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);

		tmpString=SSNMPProt1Class.OID_ARRAY[86];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);

		tmpInt = mautil.magetUPSInfoInt(Manager2.osName, 504 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		

		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}

	/**
	 * Writes a fixed 0 to OID 32 for the selected UPS, instead of a stored value.
	 */
	void maResetTotalBattTime(){
		String			tmpString	= "";

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);

		tmpString=SSNMPProt1Class.OID_ARRAY[32];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);

		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(0));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}

	/**
	 * Id 742 goes to OID 146.
	 */
	void masetupsModeEnable(){
		String			tmpString	= "";
		int				tmpInt		= 0;

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);

		tmpString=SSNMPProt1Class.OID_ARRAY[146];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);

		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 742 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		

		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	/**
	 * Id 741 goes to OID 147.
	 */
	void masetupsSlewRate(){
		String			tmpString	= "";
		int				tmpInt		= 0;

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);

		tmpString=SSNMPProt1Class.OID_ARRAY[147];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);

		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 741 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		

		pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	/**
	 * The range setters send two stored integers as one string joined by ';', with no trailing
	 * separator. Ids 733 and 734 holding 180 and 264 give '180;264' on OID 148.
	 */
	void masetupsBypassVoltRange(){
		String			tmpString	= "";
		int				tmpInt		= 0;

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);

		tmpString=SSNMPProt1Class.OID_ARRAY[148];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);

		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 733 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		

		tmpString=String.valueOf(tmpInt);
		tmpString+=";";

		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 734 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
		tmpString+=String.valueOf(tmpInt);

		pdu=addvarbind(pdu,oid,"STRING",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}

	/**
	 * Ids 735 then 736, joined by ';', go to OID 149.
	 */
	void masetupsBypassFreqRange(){
		String			tmpString	= "";
		int				tmpInt		= 0;

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);

		tmpString=SSNMPProt1Class.OID_ARRAY[149];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);

		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 735 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		

		tmpString=String.valueOf(tmpInt);
		tmpString+=";";

		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 736 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
		tmpString+=String.valueOf(tmpInt);

		pdu=addvarbind(pdu,oid,"STRING",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}

	/**
	 * Ids 737 then 738, joined by ';', go to OID 150.
	 */
	void masetupsECOVoltRange(){
		String			tmpString	= "";
		int				tmpInt		= 0;

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);

		tmpString=SSNMPProt1Class.OID_ARRAY[150];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);

		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 737 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		

		tmpString=String.valueOf(tmpInt);
		tmpString+=";";

		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 738 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
		tmpString+=String.valueOf(tmpInt);

		pdu=addvarbind(pdu,oid,"STRING",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}

	/**
	 * Ids 739 then 740, joined by ';', go to OID 151.
	 */
	void masetupsECOFreqRange(){
		String			tmpString	= "";
		int				tmpInt		= 0;

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);

		tmpString=SSNMPProt1Class.OID_ARRAY[151];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);

		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 739 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		

		tmpString=String.valueOf(tmpInt);
		tmpString+=";";

		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 740 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
		tmpString+=String.valueOf(tmpInt);

		pdu=addvarbind(pdu,oid,"STRING",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}

	/**
	 * Here the pair is read in reverse id order, 746 before 745, and sent to OID 181. Swapping the
	 * reads would change which value comes first in the string.
	 */
	void masetupsLineFreqRange(){
		String			tmpString	= "";
		int				tmpInt		= 0;

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);

		tmpString=SSNMPProt1Class.OID_ARRAY[181];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);

		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 746 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		

		tmpString=String.valueOf(tmpInt);
		tmpString+=";";

		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 745 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
		tmpString+=String.valueOf(tmpInt);

		pdu=addvarbind(pdu,oid,"STRING",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
	/**
	 * Writes the stored remote-control parameters for the selected UPS, one integer set per OID.
	 * When Manager2.Protocol is 26, OIDs 117 to 120, 187 and 188 are left out. The others, OIDs
	 * 171 to 184 except 181, then 190, 122, 125 and 126, go out in every case.
	 */
	void masetupsRemoteControlParameterTITAN(){
		String			tmpString	= "";
		int				tmpInt		= 0;

		SnmpPDU pdu = null;
		SnmpOID oid = null;

		// Ids 713 to 716 map in order to OIDs 117 to 120.
		if(Manager2.Protocol!=26){
			pdu = null;
			pdu = new SnmpPDU();
			pdu.setCommand((byte)-93);
			tmpString=SSNMPProt1Class.OID_ARRAY[117];
			tmpString+=".999.";
			tmpString+=String.valueOf(Manager2.selPortIndex);
			tmpString+=".";
			tmpString+=String.valueOf(Manager2.selUPSIndex);
			oid=new SnmpOID(tmpString);

			tmpInt = mautil.magetUPSInfoInt(Manager2.osName, 713 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
			tmpString=String.valueOf(tmpInt);
			pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
			replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

			pdu = null;
			pdu = new SnmpPDU();
			pdu.setCommand((byte)-93);
			tmpString=SSNMPProt1Class.OID_ARRAY[118];
			tmpString+=".999.";
			tmpString+=String.valueOf(Manager2.selPortIndex);
			tmpString+=".";
			tmpString+=String.valueOf(Manager2.selUPSIndex);
			oid=new SnmpOID(tmpString);
			tmpInt = mautil.magetUPSInfoInt(Manager2.osName, 714 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
			tmpString=String.valueOf(tmpInt);
			pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
			replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

			pdu = null;
			pdu = new SnmpPDU();
			pdu.setCommand((byte)-93);
			tmpString=SSNMPProt1Class.OID_ARRAY[119];
			tmpString+=".999.";
			tmpString+=String.valueOf(Manager2.selPortIndex);
			tmpString+=".";
			tmpString+=String.valueOf(Manager2.selUPSIndex);
			oid=new SnmpOID(tmpString);
			tmpInt = mautil.magetUPSInfoInt(Manager2.osName, 715 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
			tmpString=String.valueOf(tmpInt);
			pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
			replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

			pdu = null;
			pdu = new SnmpPDU();
			pdu.setCommand((byte)-93);
			tmpString=SSNMPProt1Class.OID_ARRAY[120];
			tmpString+=".999.";
			tmpString+=String.valueOf(Manager2.selPortIndex);
			tmpString+=".";
			tmpString+=String.valueOf(Manager2.selUPSIndex);
			oid=new SnmpOID(tmpString);
			tmpInt = mautil.magetUPSInfoInt(Manager2.osName, 716 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
			tmpString=String.valueOf(tmpInt);
			pdu=addvarbind(pdu,oid,"INTEGER",String.valueOf(tmpInt));
			replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
		}

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		// The ids for OIDs 171 onward are not in numeric order: 747, 748, 754, 753, 749, 755, 752,
		// 751, 756, 750, 757, 762 and 763. Each pairing is fixed only by its position here.
		tmpString=SSNMPProt1Class.OID_ARRAY[171];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);

		tmpInt = mautil.magetUPSInfoInt(Manager2.osName, 747 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		

		tmpString=String.valueOf(tmpInt);
		// These OIDs are also targets of the string command setters such as masetRemoteECO. This
		// method writes them with INTEGER type.
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[172];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);
		tmpInt = mautil.magetUPSInfoInt(Manager2.osName, 748 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[173];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);
		tmpInt = mautil.magetUPSInfoInt(Manager2.osName, 754 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[174];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);
		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 753 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[175];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);
		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 749 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[176];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);
		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 755 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[177];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);
		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 752 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[178];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);
		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 751 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[179];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);
		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 756 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[180];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);
		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 750 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[182];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);
		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 757 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[183];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);
		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 762 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[184];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);
		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 763 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		// Second Protocol 26 exclusion: ids 760 and 761 go to OIDs 187 and 188.
		if(Manager2.Protocol!=26){
			pdu = null;
			pdu = new SnmpPDU();
			pdu.setCommand((byte)-93);
			tmpString=SSNMPProt1Class.OID_ARRAY[187];
			tmpString+=".999.";
			tmpString+=String.valueOf(Manager2.selPortIndex);
			tmpString+=".";
			tmpString+=String.valueOf(Manager2.selUPSIndex);
			oid=new SnmpOID(tmpString);
			tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 760 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
			tmpString=String.valueOf(tmpInt);
			pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
			replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

			pdu = null;
			pdu = new SnmpPDU();
			pdu.setCommand((byte)-93);
			tmpString=SSNMPProt1Class.OID_ARRAY[188];
			tmpString+=".999.";
			tmpString+=String.valueOf(Manager2.selPortIndex);
			tmpString+=".";
			tmpString+=String.valueOf(Manager2.selUPSIndex);
			oid=new SnmpOID(tmpString);
			tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 761 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
			tmpString=String.valueOf(tmpInt);
			pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
			replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
		}

		// Closing writes: 764 to OID 190, 718 to 122, 721 to 125, and finally 722 to 126, the same
		// write masetsusEnableReboot makes on its own.
		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[190];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);
		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 764 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[122];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);
		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 718 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[125];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);
		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 721 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);

		pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand((byte)-93);
		tmpString=SSNMPProt1Class.OID_ARRAY[126];
		tmpString+=".999.";
		tmpString+=String.valueOf(Manager2.selPortIndex);
		tmpString+=".";
		tmpString+=String.valueOf(Manager2.selUPSIndex);
		oid=new SnmpOID(tmpString);
		tmpInt=mautil.magetUPSInfoInt(Manager2.osName, 722 , Manager2.selPortIndex , Manager2.selUPSIndex ,-1 , Manager2.ViewBuffer);		
		tmpString=String.valueOf(tmpInt);
		pdu=addvarbind(pdu,oid,"INTEGER",tmpString);
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP,pdu);
	}
}
