/*
 * Runs a background service that opens a serial link over USB, reads the attached device's text
 * descriptors and accepts it only when the manufacturer and product strings match the expected
 * ones. Android lifecycle calls go into the BA runtime, which raises the service_create,
 * service_start and service_destroy handlers below; the stream, broadcast receiver and two timers
 * raise the astreams, BCusb, Timer1 and Timer2 handlers. Every handler shares device and parser
 * state through static fields. Incoming frames go to Rx_Scanner or Rx_Sniffer, or become the
 * command reply that _sendcommand waits for, and each stop reason is reported to UsbSvc_Stopped in
 * the module named by _module.
 */
package com.lansalin.wifiheatmap;

import android.app.Service;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

public class usbsvc extends Service {
	/**
	 * Relays any broadcast it receives into this service, wrapping the original intent as the
	 * extra "b4a_internal_intent" so the start path can recover it.
	 */
	public static class usbsvc_BR extends android.content.BroadcastReceiver {
		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (usbsvc) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, usbsvc.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    static usbsvc mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return usbsvc.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // The BA runtime object is built once per process and reused by later service instances;
        // only the ServiceHelper and the service reference are renewed on each create.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.lansalin.wifiheatmap", "com.lansalin.wifiheatmap.usbsvc");
		    if (BA.isShellModeRuntimeCheck(processBA)) {
			    processBA.raiseEvent2(null, true, "SHELL", false);
		    }
		    try {
				// Process globals are initialised through the main class by reflection; any
				// failure there is rethrown unchecked and aborts service creation.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		    // Builds the name-to-method table that handleStart and raiseEvent use to find the
		    // service_* subs of this class.
		    processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lansalin.wifiheatmap.usbsvc", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the starter allows it, service_create is raised at once; otherwise onStartCommand
        // queues it behind the layout wait so it still runs before service_start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (usbsvc) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
        
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// A false result means the start must be deferred; the queued runnable then raises
    	// service_create and the start event together, in that order.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
                public void run() {
                    handleStart(intent);
                }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (usbsvc) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // Not sticky: after the process is killed the service stays down until something starts it
        // again.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (usbsvc) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// service_start may be declared with or without the starting intent; the parameter
    		// count decides whether an IntentWrapper is built and passed.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (usbsvc) Destroy **");
		// service_destroy runs while processBA.service and mostCurrent still point here; they are
		// cleared only afterwards.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Receives device-detach broadcasts; its events arrive at _bcusb_onreceive through the "BCusb"
 * prefix.
 */
public static com.rootsoft.broadcastreceiver.BroadCastReceiver _bcusb = null;
public static com.test.driver.FTDriver _usb = null;
/**
 * Async stream over the USB input and output; its events arrive at the _astreams_* subs through
 * the "astreams" prefix.
 */
public static anywheresoftware.b4a.randomaccessfile.AsyncStreams _astreams = null;
public static int _baudrate = 0;
/**
 * Name of the module that gets UsbSvc_Stopped, Rx_Scanner and Rx_Sniffer callbacks; each call is
 * guarded by SubExists, so a missing sub is skipped.
 */
public static Object _module = null;
public static byte _manufacturer = (byte)0;
public static byte _product = (byte)0;
public static byte _serial = (byte)0;
public static String _strmanuf = "";
public static String _strprod = "";
public static String _strserial = "";
public static String _target_manuf = "";
public static String _target_prod = "";
/**
 * Device state, one of the values in _ss11_idle to _ss11_err1; the two error values are also the
 * codes passed to UsbSvc_Stopped.
 */
public static byte _ss11_status = (byte)0;
public static byte _ss11_idle = (byte)0;
public static byte _ss11_onprog = (byte)0;
public static byte _ss11_ok = (byte)0;
public static byte _ss11_err0 = (byte)0;
public static byte _ss11_err1 = (byte)0;
/**
 * Flag and text shared by _astreams_newdata, _timer1_tick and the SendCommand loop; setting the
 * flag ends that loop's wait.
 */
public static boolean _ss11_cmdreplyready = false;
public static String _ss11_cmdreply = "";
/**
 * Receive buffer; its length caps the accepted payload length, and _irx is the write position
 * within the current frame.
 */
public static byte[] _rxbuf = null;
public static int _irx = 0;
/**
 * Parser state; it takes the values 0 to 5 held by the _ss11rx_* constants below.
 */
public static byte _ss11_rxstatus = (byte)0;
public static byte _ss11rx_idle = (byte)0;
public static byte _ss11rx_len1 = (byte)0;
public static byte _ss11rx_len2 = (byte)0;
public static byte _ss11rx_len3 = (byte)0;
public static byte _ss11rx_len4 = (byte)0;
public static byte _ss11rx_payload = (byte)0;
/**
 * Payload length decoded from the frame header, built one hex digit at a time.
 */
public static int _ss11_rxpayload = 0;
public static anywheresoftware.b4a.objects.Timer _timer1_cmdrxtimeout = null;
public static anywheresoftware.b4a.objects.Timer _timer2_rxtimeout = null;
public main _main = null;
public fileviewer _fileviewer = null;
public info _info = null;
public common _common = null;
public starter _starter = null;
public delaunay _delaunay = null;
public fsysviewer _fsysviewer = null;
public static String  _astreams_error() throws Exception{
return "";
}
public static String  _astreams_newdata(byte[] _buffer) throws Exception{
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
int _i = 0;
int _digit = 0;
byte[] _part = null;
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
// Frame: LF, four hex digits giving the payload length, then the payload ending with CR
{
final int step7 = 1;
final int limit7 = (int) (_buffer.length-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
// switchObjectToInt gives the position of the current state among the listed constants; since they
// hold 0 to 5 in that order, case N handles state N.
switch (BA.switchObjectToInt(_ss11_rxstatus,_ss11rx_idle,_ss11rx_len1,_ss11rx_len2,_ss11rx_len3,_ss11rx_len4,_ss11rx_payload)) {
case 0: {
if (_buffer[_i]==10) { //0x0A newline
_ss11_rxstatus = _ss11rx_len1;
_timer2_rxtimeout.setEnabled(true);
 };
 break; }
case 1: {
// Each length digit must be hex; any other byte drops the frame and stops the receive timeout.
_digit = _chartohex(_buffer[_i]);
if (_digit<0) { 
_ss11_rxstatus = _ss11rx_idle;
_timer2_rxtimeout.setEnabled(false);
 }else {
_ss11_rxpayload = _digit;
_ss11_rxstatus = _ss11rx_len2;
 };
 break; }
case 2: {
_digit = _chartohex(_buffer[_i]);
if (_digit<0) { 
_ss11_rxstatus = _ss11rx_idle;
_timer2_rxtimeout.setEnabled(false);
 }else {
_ss11_rxpayload = _ss11_rxpayload*16+_digit;
_ss11_rxstatus = _ss11rx_len3;
 };
 break; }
case 3: {
_digit = _chartohex(_buffer[_i]);
if (_digit<0) { 
_ss11_rxstatus = _ss11rx_idle;
_timer2_rxtimeout.setEnabled(false);
 }else {
_ss11_rxpayload = _ss11_rxpayload*16+_digit;
_ss11_rxstatus = _ss11rx_len4;
 };
 break; }
case 4: {
_digit = _chartohex(_buffer[_i]);
if (_digit<0) { 
_ss11_rxstatus = _ss11rx_idle;
_timer2_rxtimeout.setEnabled(false);
 }else {
_ss11_rxpayload = _ss11_rxpayload*16+_digit;
// Header "0012" builds 0, 0, 1, then 1*16+2 = 18; four digits allow up to 65535, but zero or more
// than the 4096-byte buffer resets the parser.
if (_ss11_rxpayload==0 || _ss11_rxpayload>_rxbuf.length) { 
_ss11_rxstatus = _ss11rx_idle;
_timer2_rxtimeout.setEnabled(false);
 }else {
_ss11_rxstatus = _ss11rx_payload;
_irx = (int) (0);
 };
 };
 break; }
case 5: {
_rxbuf[_irx] = _buffer[_i];
_irx = (int) (_irx+1);
if (_irx==_ss11_rxpayload) { 
_ss11_rxstatus = _ss11rx_idle;
_timer2_rxtimeout.setEnabled(false);
// Frames whose last payload byte is not CR are dropped without any callback.
if (_rxbuf[(int) (_irx-1)]==13) { //0x0D carriage return
if (_irx>1 && _rxbuf[(int) (0)]==13) { //0x0D scanner
// Payload ",ab" plus CR gives _irx 4; the lead byte and the trailing CR are stripped, leaving a
// two-byte part "ab".
_part = new byte[(int)(_irx-2)];
_bc.ArrayCopy((byte[])(_rxbuf),1,_part,0,(int) (_irx-2));
if (Common.SubExists(processBA,_module,"Rx_Scanner")) { 
Common.CallSubNew2(processBA,_module,"Rx_Scanner",(Object)(_part));
 };
 }else if (_rxbuf[(int) (0)]==44) { //0x2C sniffer
_part = new byte[(int)(_irx-2)];
_bc.ArrayCopy((byte[])(_rxbuf),1,_part,0,(int) (_irx-2));
if (Common.SubExists(processBA,_module,"Rx_Sniffer")) { 
Common.CallSubNew2(processBA,_module,"Rx_Sniffer",(Object)(_part));
 };
 }else { //command reply
// A reply keeps every byte but the trailing CR; raising the ready flag and stopping Timer1 ends
// the SendCommand wait.
_part = new byte[(int)(_irx-1)];
_bc.ArrayCopy((byte[])(_rxbuf),0,_part,0,(int) (_irx-1));
_ss11_cmdreply = _bc.StringFromBytes(_part,"UTF8");
_ss11_cmdreplyready = true;
_timer1_cmdrxtimeout.setEnabled(false);
 };
 };
 };
 break; }
}
 }
};
return "";
}
public static String  _astreams_terminated() throws Exception{
// Stream end reports -2, while a detach reports -1; either way the service then stops itself.
if (Common.SubExists(processBA,_module,"UsbSvc_Stopped")) { 
Common.CallSubNew2(processBA,_module,"UsbSvc_Stopped",(Object)((byte) -2));};
Common.StopService(processBA,usbsvc.getObject());
return "";
}
public static String  _bcusb_onreceive(String _action,Object _extras) throws Exception{
// Only the detach action is registered, so every broadcast here is treated as the device being
// unplugged.
Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("UsbDetached")),false);
_ss11_status = _ss11_idle;
if (Common.SubExists(processBA,_module,"UsbSvc_Stopped")) { 
Common.CallSubNew2(processBA,_module,"UsbSvc_Stopped",(Object)((byte) -1));};
Common.StopService(processBA,usbsvc.getObject());
return "";
}
/**
 * Returns the digit value or -1; 'B' (66) gives 66-65+10 = 11.
 */
public static int  _chartohex(byte _c) throws Exception{
int _value = 0;
if (_c>=48 && _c<=57) { //0..9
_value = (int) (_c-48);
 }else 
{ if (_c>=65 && _c<=70) { //A..F
_value = (int) (_c-65+10);
 }else 
{ if (_c>=97 && _c<=102) { //a..f
_value = (int) (_c-97+10);
 }else {
_value = (int) (-1);
 }}}
return _value;
}
public static String  _getpackagename() throws Exception{
Reflection _sharedpreferences = null;
_sharedpreferences = new Reflection();
return BA.ObjectToString(_sharedpreferences.GetStaticField("anywheresoftware.b4a.BA","packageName"));
}
public static String  _gettextftdi(int _descstartbyte) throws Exception{
byte[] _mmap = null;
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
int _len = 0;
int _start = 0;
byte[] _text = null;
int _i = 0;
_mmap = new byte[(int)(2)];
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
// A negative read result leaves the string as "?".
if (_usb.readMTP(_descstartbyte,_mmap)<0) { 
return "?";};
// Descriptor pointer: byte 1 holds the length, byte 0 the start, both in bytes
_len = (int) (Bit.And((int) (_mmap[(int) (1)]),0xff)/(double)2-1);
_start = (int) (Bit.And((int) (_mmap[(int) (0)]),0xff)/(double)2+1);
_text = new byte[(int)(_len)];
{
final int step9 = 1;
final int limit9 = (int) (_len-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
// Each read fills both bytes of _mmap, but only byte 0 is kept as the character.
_usb.readMTP(_start+_i,_mmap);
_text[_i] = _mmap[(int) (0)];
 }
};
return _bc.StringFromBytes(_text,"UTF8");
}
public static boolean  _initusb() throws Exception{
String _action = "";
// The permission action is the runtime package name with ".USB_PERMISSION" appended.
_action = _getpackagename()+".USB_PERMISSION";
_usb.Initialize(processBA,_action);
// On open, the stream is attached and the three descriptor strings are read; on failure the user
// sees a toast and the caller gets false.
if (_usb.begin(_baudrate)) { 
_astreams.Initialize(processBA,_usb.GetInputStream(),_usb.GetOutputStream(),"astreams");
_strprod = _gettextftdi((int) (_product));
_strmanuf = _gettextftdi((int) (_manufacturer));
_strserial = _gettextftdi((int) (_serial));
return true;
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("CannotOpenUsb")),false);
return false;
 }
}
public static String  _process_globals() throws Exception{
_bcusb = new com.rootsoft.broadcastreceiver.BroadCastReceiver();
_usb = new com.test.driver.FTDriver();
_astreams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
// Passed to begin when the USB port is opened.
_baudrate = (int) (921600);
_module = (Object)("Main");
// Start bytes for _gettextftdi when reading the manufacturer, product and serial strings.
_manufacturer = (byte) (7);
_product = (byte) (8);
_serial = (byte) (9);
_strmanuf = "?";
_strprod = "?";
_strserial = "?";
// service_create compares only these two strings; the serial string is read but never checked.
_target_manuf = "OVX";
_target_prod = "SS11";
_ss11_status = (byte) (0);
_ss11_idle = (byte) (0);
_ss11_onprog = (byte) (1);
_ss11_ok = (byte) (2);
_ss11_err0 = (byte) (3);
_ss11_err1 = (byte) (4);
_ss11_cmdreplyready = false;
_ss11_cmdreply = "";
_rxbuf = new byte[(int)(4096)];
_irx = 0;
_ss11_rxstatus = (byte)0;
_ss11rx_idle = (byte) (0);
_ss11rx_len1 = (byte) (1);
_ss11rx_len2 = (byte) (2);
_ss11rx_len3 = (byte) (3);
_ss11rx_len4 = (byte) (4);
_ss11rx_payload = (byte) (5);
_ss11_rxpayload = 0;
_timer1_cmdrxtimeout = new anywheresoftware.b4a.objects.Timer();
_timer2_rxtimeout = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static Common.ResumableSubWrapper  _sendcommand(byte[] _cmd) throws Exception{
// The state machine runs at once until its first Sleep; the returned wrapper lets the caller wait
// for its true or false result.
ResumableSub_SendCommand rsub = new ResumableSub_SendCommand(null,_cmd);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SendCommand extends BA.ResumableSub {
public ResumableSub_SendCommand(com.lansalin.wifiheatmap.usbsvc parent,byte[] _cmd) {
this.parent = parent;
this._cmd = _cmd;
}
com.lansalin.wifiheatmap.usbsvc parent;
byte[] _cmd;

// Writes the command, then waits for a reply or the command timeout; returns True when the reply is not an error
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case is a step of the command; a Sleep returns from resume, and the runtime later calls
    // it again at state 14, which loops back to the reply check.
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// A failed write skips the wait and returns false with reply "ERR_astream".
if (!usbsvc._astreams.Write(_cmd)) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
usbsvc._ss11_cmdreplyready = true;
usbsvc._ss11_cmdreply = "ERR_astream";
Common.ReturnFromResumableSub(this,false);
return;

case 4:
this.state = 5;
// The reply timeout starts and the ready flag is cleared only after the bytes are written.
usbsvc._timer1_cmdrxtimeout.setEnabled(true);
usbsvc._ss11_cmdreplyready = false;
break;

case 5:
this.state = 8;
if (!(usbsvc._ss11_cmdreplyready)) { 
this.state = 7;
}
break;

case 7:
this.state = 5;
// Sleep(0) yields so stream and timer events can run and set the reply flag.
Common.Sleep(processBA,this,(int) (0));
this.state = 14;
return;

case 14:
this.state = 5;
break;

case 8:
this.state = 13;
// Any reply that begins with "ERR", including "ERR_timeout" from Timer1, yields false; all other
// replies yield true.
if (usbsvc._ss11_cmdreply.startsWith("ERR")) { 
this.state = 10;
}
break;

case 10:
this.state = 13;
Common.ReturnFromResumableSub(this,false);
return;

case 13:
this.state = -1;
Common.ReturnFromResumableSub(this,true);
return;

    }
}
}
}
public static String  _service_create() throws Exception{
_bcusb.Initialize(processBA,"BCusb");
// Both timers fire after 500 ms: Timer1 ends a command wait, and Timer2 abandons a partial frame.
_timer1_cmdrxtimeout.Initialize(processBA,"Timer1",(long) (500));
_timer2_rxtimeout.Initialize(processBA,"Timer2",(long) (500));
_ss11_cmdreplyready = false;
_ss11_rxstatus = _ss11rx_idle;
_ss11_status = _ss11_onprog;
// An open failure reports status 3; an open device whose strings do not match reports status 4;
// both stop the service, while a match leaves status OK.
if (!_initusb()) { 
_ss11_status = _ss11_err0;
if (Common.SubExists(processBA,_module,"UsbSvc_Stopped")) { 
Common.CallSubNew2(processBA,_module,"UsbSvc_Stopped",(Object)(_ss11_status));};
Common.StopService(processBA,usbsvc.getObject());
 }else if (_strmanuf.equals(_target_manuf) && _strprod.equals(_target_prod)) { 
_ss11_status = _ss11_ok;
 }else {
_ss11_status = _ss11_err1;
if (Common.SubExists(processBA,_module,"UsbSvc_Stopped")) { 
Common.CallSubNew2(processBA,_module,"UsbSvc_Stopped",(Object)(_ss11_status));};
Common.StopService(processBA,usbsvc.getObject());
 };
return "";
}
public static String  _service_destroy() throws Exception{
// Timers stop first so no tick runs against a closed stream; the stream closes only if it was
// initialised.
_timer1_cmdrxtimeout.setEnabled(false);
_timer2_rxtimeout.setEnabled(false);
_bcusb.unregisterReceiver();
if (_astreams.IsInitialized()) { 
_astreams.Close();};
_usb.end();
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Detach handling is registered here rather than in service_create, so it starts with the start
// event.
_bcusb.SetPriority(Integer.MAX_VALUE);
_bcusb.registerReceiver("android.hardware.usb.action.USB_DEVICE_DETACHED");
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _timer1_tick() throws Exception{
// A timeout stands in for a reply: the SendCommand loop sees "ERR_timeout" and returns false.
_timer1_cmdrxtimeout.setEnabled(false);
_ss11_cmdreply = "ERR_timeout";
_ss11_cmdreplyready = true;
return "";
}
public static String  _timer2_tick() throws Exception{
// A frame not finished within the timeout is dropped; the next LF starts a new one.
_ss11_rxstatus = _ss11rx_idle;
_timer2_rxtimeout.setEnabled(false);
return "";
}
}
