package manager2;

import java.util.Iterator;

import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import beans.LogFileManager;

/**
 * The trap manager: listens on UDP SNMPMgr.SNMPProvidePort and writes each trap it receives,
 * its sender and its variable bindings, to the log.
 */
public class trapSNMPMgr extends Thread{

	private SnmpSession session;

	public trapSNMPMgr(){
		super("trapSNMPMgr");
		// A daemon thread, so it never keeps the JVM alive on its own.
		setDaemon(true);
		session=new SnmpSession(SNMPMgr.api);
		try{
			// A failure here is only logged; the thread is still built.
			session.open(SNMPMgr.SNMPProvidePort);
		}catch(SnmpException e){
			LogFileManager.getInstance().error("trapSNMPMgr : cannot open port "+SNMPMgr.SNMPProvidePort+" : "+e.getMessage());
		}
	}

	/** Logs every trap until the session is closed (SNMPMgr.apiStop). */
	public void run(){
		// Looping stops once the session no longer reports a local port.
		while(session.getLocalPort() != -1){
			// Waits at most 500 ms, so the port check above runs at least that often; null means
			// nothing arrived.
			SnmpPDU pdu=session.receive(500);
			if(pdu == null) continue;

			StringBuffer line=new StringBuffer("trapSNMPMgr : trap from ");
			line.append(pdu.getRemoteHost()).append(":").append(pdu.getRemotePort()).append(" :");
			for(Iterator it=pdu.getVariableBindings().iterator() ; it.hasNext() ; ){
				SnmpVarBind vb=(SnmpVarBind)it.next();
				line.append(" ").append(vb.getObjectID().toString()).append("=").append(vb.getVariable().toString());
			}
			LogFileManager.getInstance().info(line.toString());
		}
	}
}
