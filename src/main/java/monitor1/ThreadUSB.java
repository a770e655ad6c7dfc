/*
 * Sends UPS command strings over USB and reads the replies, as the USB transport for the inherited
 * polling thread. On osName 8 or 24 it uses LinuxUsbEsx when linuxSo is 1 and WindowsUSB
 * otherwise; on other systems it always uses WindowsUSB. All device searches and transfers lock
 * the static object, so instances never overlap on the bus. The hasUPSConnected flag ties the
 * steps together: checkCommunicationRestore runs before each send and searches for the device only
 * while the flag is 0, and checkCommunicationLost clears the flag after an empty reply when the
 * stored status reports loss. AutoSearchComPort probes a fixed sequence of commands to pick
 * cclProtocol.
 */
package monitor1;

import monitor1.usb.USBDeviceUtil;

import upsshare.ErrorLog;
import upsshare.sutil;

public class ThreadUSB extends ThreadCom1 
{
	/**
	 * Lock shared by every instance, so transfers to different UPS devices, and device searches,
	 * run one at a time.
	 */
	public static Object object = new Object();
	/**
	 * Written by OrderUPS from the reply-length table; sendCommand uses its own local of the same
	 * name.
	 */
	int replyLen = 0;
	WindowsUSB usb;
	/**
	 * Starts at 0, so the first send always runs a device search in checkCommunicationRestore
	 * before any transfer.
	 */
	private int hasUPSConnected = 0;
	/**
	 * -1 means not yet known; 1 selects LinuxUsbEsx on osName 8/24, and any other value selects
	 * WindowsUSB there.
	 */
	private int linuxSo = -1;
	LinuxUsbEsx linuxUsb;
	/**
	 * Device handle, replaced by each device search; on the final OS branch of both send methods a
	 * value of 0 blocks sending.
	 */
	long dev ;
	private int pid;
	private int vid;
	private String serialNum = "";
	
	
	/**
	 * initUSBinfo reads pid, vid and serial by cclportIndex and upsCounter, so it must run after
	 * super() and the upsCounter assignment.
	 */
	public ThreadUSB ( long minPrime , int portNumber , long dev , int upsIndex)
	{
		super(minPrime , portNumber, upsIndex);   
		super.upsCounter = upsIndex;
		this.dev = dev;
		super.sPortName = "USB";
		
		usb = new WindowsUSB();
		linuxUsb = new LinuxUsbEsx();
		linuxSo = util.cclgetDataInt(Monitor1.osName, 202, -1, 0);
		initUSBinfo();
	}

	
	/**
	 * Unlike the other constructor, this one does not call initUSBinfo, so pid and vid stay 0 and
	 * serialNum stays "" unless it is called later.
	 */
	ThreadUSB ( long minPrime , int portNumber)
	{
		super(minPrime , portNumber);
		
		super.sPortName = "USB";
		
		
		usb = new WindowsUSB();
		linuxUsb = new LinuxUsbEsx();
		linuxSo = util.cclgetDataInt(Monitor1.osName, 202, -1, 0);
		
	}
	
	
	
	
	/**
	 * Empty bodies: there is no serial port to open or close, and the device handle comes from
	 * checkCommunicationRestore instead.
	 */
	void openBBPort(int iBaudRate){}
	void closeBBPort(){}
	
	/**
	 * Returns false unconditionally, as there is no output stream here to check.
	 */
	protected boolean isOutputStreamNull()
	{
			return false;
	}
	
	/**
	 * Sends commandString unchanged and returns the reply, or "" for a null command, index -1, no
	 * device, or a null reply.
	 */
	protected String sendCommand ( String commandString ,int commandIndex )
	{
		String ret="";
	
		
			
		if ( ( commandString == null ) || ( commandIndex == -1 ) )
			return "";
		
		if (  Monitor1.debugOutput )
		{
			String string = getDeviceInfo()+" ThreadUSB sendCommand  length:";
			string +=  Integer.toString( commandString.length() );
			string += ":";
			string += commandString;
			string += ":";
			ErrorLog.WriteErrorLog(
					"MonitorDebugOutput", "UPSPILOT.TMP", 10000000, string);
		}
		// The index selects the expected reply length; an index past the table throws here, as
		// nothing in this method catches it.
		int replyLen = Santak1Class.maxReplyLength[commandIndex];
		if ( Monitor1.osName == 8 || Monitor1.osName == 24)
		{
			
			
			// When this check fails nothing is sent and ret stays "", which checkCommunicationLost
			// still sees as an empty reply.
			if (  sutil.isSupportUsbOnLinux(Monitor1.osVersion))
			{
				if ( linuxSo == 1 )
				{
					checkCommunicationRestore();
					if(this.getHasUPSConnectedFlag() == 0){
						ret   = "";
					}else{
			    		// Holding the shared lock keeps another thread's transfer from
			    		// interleaving with this command and its reply.
			    		synchronized (object) {
			    			ret   = linuxUsb.OrderUPS(commandString, commandString.length()  , replyLen,dev);
			    		}
					}
				}
				else
				{
					checkCommunicationRestore();
					if(this.getHasUPSConnectedFlag() == 0){
						ret   = "";
					}else{
			    		synchronized (object) {
			    			ret   = usb.OrderUPS(commandString, commandString.length()  , replyLen,dev);
			    		}
					}
				}
			}
		}else if ( Monitor1.osName ==9 || Monitor1.osName ==28) {
			checkCommunicationRestore();
			if(this.getHasUPSConnectedFlag() == 0){
				ret   = "";
			}else{
	    		synchronized (object) {
	    			ret   = usb.OrderUPS(commandString, commandString.length()  , replyLen,dev);
	    		}
			}
		}else{
			checkCommunicationRestore();
			// On this branch a zero handle also blocks the send, and the three-argument OrderUPS
			// is called without the command length.
			if(this.getHasUPSConnectedFlag() == 0 || dev == 0){
				ret   = "";
			}else{
	    		synchronized (object) {
	    			ret   = usb.OrderUPS(commandString,replyLen,dev);
	    		}
			}
		}
		
		if ( ret == null ) 
			ret = "";
		
		// Runs after every attempt, including skipped ones, so an empty reply may clear the
		// connection flag for the next call.
		checkCommunicationLost(commandIndex, ret);

		if ( Monitor1.debugOutput )
		{
			String string = getDeviceInfo()+" ThreadUSB sendCommand reply length:";
			string +=  Integer.toString( ret.length() );
			string += ":";
			string += ret;
			string += ":";
			ErrorLog.WriteErrorLog(
					"MonitorDebugOutput", "UPSPILOT.TMP", 10000000, string);
		}
		
		return ret;
	}
	
	
	
	
	public void run()
	{
		
		super.run();
		
	}
	
	
	
	/**
	 * Probes in order: command 39 under the current protocol, command 20 under protocols 8 then 6,
	 * command 87, then command 19. Each probe is sent at most twice with an 800 ms pause after
	 * each attempt. The first probe that returns 1 fixes cclProtocol and the stored settings, and
	 * the method returns 1; otherwise it returns -1.
	 */
	int AutoSearchComPort(){
		
		int cclReturn = -1;
		int ReturnData  = -1;
		int i=0;

		foundUPS = 0;
		bGetRT = false;
		
		// The detected value is written to config key 202 and saved, so the constructor reads it
		// back on later starts without probing again.
		if(linuxSo == -1){
			if (Monitor1.osName == 8 || Monitor1.osName == 24) {
				linuxSo = util.cclgetDataInt(Monitor1.osName, 202, -1, 0);
				if(linuxSo == -1){
					linuxSo = checkDevice();
					if(linuxSo != -1){
						util.cclsetData(Monitor1.osName, 202, linuxSo, "", -1, 0);
						util.tool.mWriteCFG(Monitor1.osName);
					}
				}
			}	
		}

		ReturnData = OrderUPS( 39, "" );
		
		try{ Thread.sleep(800); } catch( InterruptedException err ){;}
		
		if( ReturnData != 1 )
		{
			//retry once
			ReturnData = OrderUPS( 39, "" );
			try{ Thread.sleep(800); } catch( InterruptedException err ){;}
		}
			
		if( ReturnData == 1)
		{
			cclReturn = 1;
			foundUPS = 1;
			// Protocol 12 also gets the "LINE-INT" text stored under key 502, as the command 19
			// branch does.
			if ( cclProtocol == 12 ) {
				util.cclsetUPSInfoData (Monitor1.osName, 502,	-1 , "LINE-INT", -1, cclportIndex, upsCounter, -1, 0);
			}
			// Key 2203 is incremented only on a first search; with autosearchAgain set the count
			// is left unchanged.
			int no = util.cclgetDataInt(Monitor1.osName, 2203, cclportIndex, 0);
			if ( !autosearchAgain )
				util.cclsetData( Monitor1.osName, 2203, no+1, "", cclportIndex, 0 );
			util.cclsetDataIntExt( Monitor1.osName, 2204, cclportIndex, 999, upsCounter, 0 );
			bClaireModelDetected = false;
			ArrayIndex = 0;
			bGetRT = false;
			smartCounter = 0;
			moduleCounter = 0;
			cabinetCounter = 0;
			return cclReturn;
		}
		else
		{
			// cclProtocol is set before the probe because OrderUPS passes it to ReturnData to
			// parse the reply.
			cclProtocol = 8;
			ReturnData = OrderUPS( 20, "" );
			try{ Thread.sleep(800); } catch( InterruptedException err ){;}
			if( ReturnData != 1)
			{
				//retry once
				ReturnData = OrderUPS( 20, "" );
				try{ Thread.sleep(800); } catch( InterruptedException err ){;}
			}
			
			if( ReturnData == 1)
			{
				cclReturn = 1;
				foundUPS = 1;
			
				int no = util.cclgetDataInt(Monitor1.osName, 2203, cclportIndex, 0);
				if ( !autosearchAgain )
					util.cclsetData( Monitor1.osName, 2203, no+1, "", cclportIndex, 0 );
				util.cclsetDataIntExt( Monitor1.osName, 2204, cclportIndex, 999, upsCounter, 0 );
				util.cclsetDataIntExt( Monitor1.osName, 2205, cclportIndex, 8, upsCounter, 0 );
				util.cclsetData( Monitor1.osName, 2206, 2400, "", cclportIndex, 0 );
				// Baud 2400 is stored even though no serial port is opened, and upsCounter is
				// reset to 0 for this protocol only.
				nBaudRate = 2400;
				upsCounter = 0;
				
				smartCounter = 0;
				moduleCounter = 0;
				cabinetCounter = 0;
				
				return cclReturn;
			}
		
			
			
			cclProtocol = 6;
			ReturnData = OrderUPS( 20, "" );
			try{ Thread.sleep(800); } catch( InterruptedException err ){;}
			if( ReturnData != 1)
			{
				//retry once
				ReturnData = OrderUPS( 20, "" );
				try{ Thread.sleep(800); } catch( InterruptedException err ){;}
			}
			
			if( ReturnData == 1)
			{
				cclReturn = 1;
				foundUPS = 1;
				int no = util.cclgetDataInt(Monitor1.osName, 2203, cclportIndex, 0);
				if ( !autosearchAgain )
					util.cclsetData( Monitor1.osName, 2203, no+1, "", cclportIndex, 0 );
				util.cclsetDataIntExt( Monitor1.osName, 2204, cclportIndex, 999, upsCounter, 0 );
				util.cclsetDataIntExt( Monitor1.osName, 2205, cclportIndex, 6, upsCounter, 0 );
				util.cclsetData( Monitor1.osName, 2206, 2400, "", cclportIndex, 0 );
				return cclReturn;
			}
			
		
			
			
			
			// Command 87 is parsed while cclProtocol is still 6; protocol 9 is assigned only after
			// it succeeds.
			ReturnData = OrderUPS( 87, "" );
			try{ Thread.sleep(800); } catch( InterruptedException err ){;}
			if( ReturnData != 1)
			{
				//retry once
				ReturnData = OrderUPS( 87, "" );
				try{ Thread.sleep(800); } catch( InterruptedException err ){;}
			}
			
			if( ReturnData == 1)
			{
				cclReturn = 1;
				foundUPS = 1;
				cclProtocol =  9;
				// Protocol 9 is written under key 2205 for all 129 UPS indices 0 to 128, not just
				// upsCounter.
				for ( i = 0 ; i<129 ; i++ ) {
					util.cclsetDataIntExt( Monitor1.osName, 2205, cclportIndex, cclProtocol, i, 0 );
				}					
				util.cclsetData( Monitor1.osName, 2206, 2400, "", cclportIndex, 0 );
				return cclReturn;
			}
			
			
			
			ReturnData = OrderUPS( 19, "" );
			try{ Thread.sleep(800); } catch( InterruptedException err ){;}
			if( ReturnData != 1)
			{
				//retry once
				ReturnData = OrderUPS( 19, "" );
				try{ Thread.sleep(800); } catch( InterruptedException err ){;}
			}
			
			if( ReturnData == 1)
			{
				cclReturn = 1;
				foundUPS = 1;
				
				//determine the protocol variant
				ReturnData = OrderUPS( 30, "" );
				try{ Thread.sleep(800); } catch( InterruptedException err ){;}
				if ( ReturnData != 1 ) {
					ReturnData = OrderUPS( 30, "" );    
					try{ Thread.sleep(800); } catch( InterruptedException err ){;}
				}
				
				// Command 19 answered; a reply to 30 selects protocol 12, else a reply to 2
				// selects 1, and if neither answers, protocol 4.
				if ( ReturnData == 1 ) {
					cclProtocol = 12;
				} else {
					ReturnData = OrderUPS( 2, "" );    
					try{ Thread.sleep(800); } catch( InterruptedException err ){;}
					if ( ReturnData != 1 ) {
						ReturnData = OrderUPS( 2, "" );    
						try{ Thread.sleep(800); } catch( InterruptedException err ){;}
					}
					
					if ( ReturnData == 1 ) {
						cclReturn = 1;
						foundUPS = 1;
						cclProtocol = 1;
						bGetQOF = false;
					} else {
						cclProtocol = 4;
					}
				}
				
				util.cclsetDataIntExt( Monitor1.osName, 2205, cclportIndex, cclProtocol, upsCounter, 0 );
				util.cclsetUPSInfoData (Monitor1.osName, 502,	-1 , "LINE-INT", -1, cclportIndex, upsCounter, -1, 0);
				int no = util.cclgetDataInt(Monitor1.osName, 2203, cclportIndex, 0);
				if ( !autosearchAgain )
					util.cclsetData( Monitor1.osName, 2203, no+1, "", cclportIndex, 0 );
				util.cclsetDataIntExt( Monitor1.osName, 2204, cclportIndex, 999, upsCounter, 0 );
				return cclReturn;
			}
		}

		
		
		// Reached only when every probe failed; the protocol is reset to 0 so no earlier guess
		// remains set.
		if ( cclReturn == -1 ) {
			cclProtocol = 0;
			foundUPS = 0;
		}
		
		return cclReturn;
	}	
	
	
	
	
	
	/**
	 * Builds the command from the tables, sends it, and returns ReturnData's parse of the reply;
	 * it returns -1 for an out-of-range index or when parsing throws. It also sets the inherited
	 * delay, readTime2 and cclMode1 fields as a side effect.
	 */
	int OrderUPS( int indexCommand , String sPara ){
		int returnData = -1;
		String sCommand = null;
		
		
		
		// The empty branch leaves sCommand null, so nothing is sent and -1 is returned.
		if( indexCommand < 0 || indexCommand >= Santak1Class.Santak1Numbers ) {
		}
		else {
			// A parameter is placed between command and terminator: with sPara "5", the string is
			// command[i] + "5" + commandEnd.
			if ( !sPara.equals("") ) {
				sCommand = Santak1Class.command[indexCommand] + sPara;
				sCommand = sCommand + Santak1Class.commandEnd;
				delay = Santak1Class.readDelay;
				readTime2 = Santak1Class.readTime[indexCommand];
				replyLen =  Santak1Class.maxReplyLength[indexCommand];
				cclMode1 = Santak1Class.commandMode[indexCommand];
			}else {
				sCommand = Santak1Class.command[indexCommand] + Santak1Class.commandEnd;
				delay = Santak1Class.readDelay;
				readTime2 = Santak1Class.readTime[indexCommand];
				replyLen =  Santak1Class.maxReplyLength[indexCommand];
				cclMode1 = Santak1Class.commandMode[indexCommand];
			}
		}
		
		if( sCommand != null )
		{
			if ( Monitor1.debugOutput )
			{
				String string = getDeviceInfo()+" ThreadUSB ORDER  length:";
				string +=  Integer.toString( sCommand.length() );
				string += ":";
				string += sCommand;
				string += ":";
				ErrorLog.WriteErrorLog(
						"MonitorDebugOutput", "UPSPILOT.TMP", 10000000, string);
			}
			// Any exception from the transfer is swallowed, and processing continues with the null
			// check below.
			try
			{
				if ( Monitor1.osName == 8 || Monitor1.osName == 24) {
					
					if (  sutil.isSupportUsbOnLinux(Monitor1.osVersion))
					{
						if ( linuxSo == 1 )
						{
							checkCommunicationRestore();
							if(this.getHasUPSConnectedFlag() == 0){
								sReply   = "";
							}else{
					    		synchronized (object) {
									sReply   = linuxUsb.OrderUPS(sCommand,sCommand.length()  , replyLen,dev);
					    		}
							}
						}
						else
						{
							checkCommunicationRestore();
							if(this.getHasUPSConnectedFlag() == 0){
								sReply   = "";
							}else{
					    		synchronized (object) {
					    			sReply   = usb.OrderUPS(sCommand, sCommand.length()  , replyLen,dev);
					    		}
							}
						}
					}
				}else if ( Monitor1.osName ==9 || Monitor1.osName ==28) {
					checkCommunicationRestore();
					if(this.getHasUPSConnectedFlag() == 0){
						sReply   = "";
					}else{
			    		synchronized (object) {
			    			sReply   = usb.OrderUPS(sCommand, sCommand.length()  , replyLen,dev);
			    		}
					}
				}else{
					checkCommunicationRestore();
					if(this.getHasUPSConnectedFlag() == 0 || dev == 0){
						sReply   = "";
					}else{
			    		synchronized (object) {
			    			sReply   = usb.OrderUPS(sCommand,replyLen,dev);
			    		}
					}
				}
			}catch ( Exception err ) {}
			
			
			if ( sReply == null ) 
				sReply = "";
			
			checkCommunicationLost(indexCommand, sReply);

			try
			{
				// Only these four protocols check a set command's reply, and the check runs before
				// the reply is parsed.
				if (cclProtocol == 14 || cclProtocol == 19 || cclProtocol == 25 || cclProtocol == 26  ) {
					checkSetSuccess(sCommand, cclProtocol, indexCommand, sReply);
				}
				// A null or out-of-range access while parsing is swallowed, leaving returnData at
				// -1.
				returnData = ReturnData( cclProtocol , indexCommand , sReply );	
			}
			catch(NullPointerException err)
			{
				
			}
	        catch(ArrayIndexOutOfBoundsException err)
	        {
	        
	        }
	        
	        
	      
			if ( Monitor1.debugOutput )
			{
				String string = getDeviceInfo()+" ThreadUSB ORDER reply length:";
				string +=  Integer.toString( sReply.length() );
				string += ":";
				string += sReply;
				string += ":";
				ErrorLog.WriteErrorLog(
						"MonitorDebugOutput", "UPSPILOT.TMP", 10000000, string);
			}
			
			// Cleared so the next call does not see this reply if its own send fails before sReply
			// is assigned.
			sReply = "";
		}// command != null
		
		return returnData;
	}
	
	
	
	/**
	 * Returns 0 when osVersion is below 6 or WindowsUSB finds any device, 1 on an ESX kernel or
	 * when only LinuxUsbEsx finds one, and -1 otherwise or on other systems.
	 */
	private int checkDevice()
	{
		
		if (Monitor1.osName == 8 || Monitor1.osName == 24) {
			if(Monitor1.osVersion < 6){
				return 0;
			}
			
			String osVersion = System.getProperty("os.version");
			if (osVersion.indexOf("ESX") >= 0) {
				return 1;
			}
			
			if( !usb.findAllUSB().isEmpty() ){
				return 0;
			}else{
				if( !linuxUsb.findAllUSB().isEmpty() ){
					return 1;
				}
			}
		}
		return -1;
	}
	
	/**
	 * Only the listed osName values close the handle; on any other system this method does
	 * nothing.
	 */
	public void closeUSB()
	{
		if ( Monitor1.osName == 11 || Monitor1.osName == 23 
				|| Monitor1.osName ==3 || Monitor1.osName ==2 || Monitor1.osName ==10 || Monitor1.osName ==1 || Monitor1.osName ==29 || Monitor1.osName ==12) {
			usb.closeUSB(dev);
		}
	}
	
	/**
	 * An empty reply alone is not enough: the stored UPS status must also report loss before the
	 * flag is cleared.
	 */
	public void checkCommunicationLost(int commandIndex ,String str) {
		if(ignoreCmd(commandIndex)){
			return;
		}
		
		if ( (str == null || str.equals(""))&&isCommLost() ) {
			setHasUPSConnectedFlag(0);
		}
	}

	/**
	 * Command 29 is never counted; any other command is skipped when commandMode at the inherited
	 * cclIndex equals 1.
	 */
	private boolean ignoreCmd(int cmd) {
		
		switch (cmd) {
		case 29:
			return true;
		default:
			if(Santak1Class.commandMode[cclIndex] == 1){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Reads status key 701 for this port and UPS and treats sCheckUPSStatus(status, 16) == 1 as
	 * communication lost.
	 */
	private boolean isCommLost(){
	
		int status = util.cclgetUPSInfoInt(Monitor1.osName, 701, cclportIndex, upsCounter, -1, 0);
		if ( sutil.sCheckUPSStatus(status, 16) == 1 ) {
			return true;
		}
		return false;
	}
	
	
	
	
	/**
	 * Fixed at 800, the same value as the pause between probes in AutoSearchComPort.
	 */
	public int getRedrawInterval() {
		return 800;
	}

	/**
	 * Loads pid from key 2230, vid from key 2229 and the serial number from key 2212 for this port
	 * and UPS index; device searches match on these values.
	 */
	public void initUSBinfo(){
		pid = util.cclgetDataIntExt( Monitor1.osName, 2230, cclportIndex, 0 , upsCounter);
		vid = util.cclgetDataIntExt( Monitor1.osName, 2229, cclportIndex, 0 , upsCounter);
		serialNum = util.cclgetUPSInfoString( Monitor1.osName, 2212, cclportIndex, upsCounter, -1, 0 );
	}

	public void setHasUPSConnectedFlag(int hasUPSConnectedFlag) {
		this.hasUPSConnected = hasUPSConnectedFlag;
	}

	public int getHasUPSConnectedFlag() {
		return hasUPSConnected;
	}
	
	
	/**
	 * Does nothing while the flag is nonzero. Otherwise it searches for the device, refreshes dev
	 * and stores the result as the flag, then sleeps 500 ms. While the UPS stays absent, every
	 * send therefore pays that delay.
	 */
	public void checkCommunicationRestore(){
		if(this.getHasUPSConnectedFlag() == 0){
			int find = 0;
			if ( Monitor1.osName != 6 ) {
				// whichUsb picks the library; openFromFile picks whether the device slot is
				// upsCounter itself or the slot mapped in USBDeviceUtil.flag.
				if ( USBDeviceUtil.whichUsb == 1) {
							if(USBDeviceUtil.openFromFile == true){
								synchronized (object) {
									find = linuxUsb.findUSBDevices(serialNum, pid,vid,(upsCounter) );
								}

								// The handle is fetched even when the search found nothing, so dev
								// may change on a failed search.
								dev = linuxUsb.getHandleByIndex(upsCounter);
								
							}else{
								synchronized (object) {
									find = linuxUsb.findUSBDevices(serialNum, pid,vid,(USBDeviceUtil.flag[upsCounter]) );
								}
								
								dev = linuxUsb.getHandleByIndex(USBDeviceUtil.flag[upsCounter]);
							}
							
				}else{
							if(USBDeviceUtil.openFromFile == true){
								synchronized (object) {
									find = usb.findUSBDevices(serialNum, pid,vid,(upsCounter) );
								}
								
								dev = usb.getHandleByIndex(upsCounter);
							}else{
								
								synchronized (object) {
									find = usb.findUSBDevices(serialNum, pid,vid,(USBDeviceUtil.flag[upsCounter]) );
								}
								
								dev = usb.getHandleByIndex(USBDeviceUtil.flag[upsCounter]);
							}
							
						
				}
				// The search result is stored as is; callers test only for 0, so any nonzero
				// result counts as connected.
				setHasUPSConnectedFlag(find);
				
				try {
					Thread.sleep(500);
				} catch (Exception e) {
				}
			}else{
					synchronized (object) {
						// On osName 6 the search returns the handle itself, and a 0 handle means
						// the device was not found.
						dev = usb.findDevice(pid, vid,serialNum);
					}
					if(dev == 0){
						setHasUPSConnectedFlag(0);
					}else{
						setHasUPSConnectedFlag(1);
					}
					
					try {
						Thread.sleep(500);
					} catch (Exception e) {
					}
			}
	
			
		}
		
		
	}
	
	
	/**
	 * Prefix for debug log lines, so output from several USB UPS threads can be told apart.
	 */
	private String getDeviceInfo(){
		String ret = "pid:" + pid + " vid:" + vid +" serialno:"+ serialNum + " upsCounter:"+ upsCounter;
		return ret;
	}
	
	
}
