/*
 * Runs a device-bound trial and license check. _initialize sets the trial length, the program
 * number and the license file location, and creates the file with a zero start time when it is
 * missing. _testlicense builds a four-hex-digit device ID by running _crc_power over the Android
 * ID, or over manufacturer, model and product. On first run it stores the start time; after that
 * it accepts a stored serial that _checklicense matches against the device ID and program number,
 * or otherwise compares the elapsed time with the trial length. _licdata carries this state
 * between calls, so _initialize must come before _testlicense.
 */
package com.lansalin.wifiheatmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class license extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.lansalin.wifiheatmap.license");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", license.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Trial length in milliseconds, set by _initialize.
 */
public long _timetrial = 0L;
public license._tlic _licdata = null;
/**
 * Starts as "ts" and is switched to "timestart" once a file containing that key has been read.
 */
public String _timekey = "";
public String _idkey = "";
public com.lansalin.wifiheatmap.main _main = null;
public com.lansalin.wifiheatmap.fileviewer _fileviewer = null;
public com.lansalin.wifiheatmap.info _info = null;
public com.lansalin.wifiheatmap.common _common = null;
public com.lansalin.wifiheatmap.starter _starter = null;
public com.lansalin.wifiheatmap.delaunay _delaunay = null;
public com.lansalin.wifiheatmap.fsysviewer _fsysviewer = null;
public com.lansalin.wifiheatmap.usbsvc _usbsvc = null;
public boolean  _checklicense(String _recid,String _recfromlic) throws Exception{
int[] _ar = null;
_ar = new int[(int) (4)];
try {
// Each string needs at least four hex characters, and the two byte pairs are stored swapped:
// "1A2B" gives ar[0]=0x2B and ar[1]=0x1A. Any substring or parse failure returns false.
_ar[(int) (0)] = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_recid.substring((int) (2),(int) (4)),(int) (16));
_ar[(int) (1)] = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_recid.substring((int) (0),(int) (2)),(int) (16));
_ar[(int) (2)] = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_recfromlic.substring((int) (2),(int) (4)),(int) (16));
_ar[(int) (3)] = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_recfromlic.substring((int) (0),(int) (2)),(int) (16));
 } 
       catch (Exception e28) {
			ba.setLastException(e28);
return anywheresoftware.b4a.keywords.Common.False;
 };
// the program number is added to the device id before checking the crc
_ar[(int) (0)] = (int) (_ar[(int) (0)]+_licdata.progNumber);
if (_ar[(int) (0)]>255) { 
_ar[(int) (0)] = (int) (_ar[(int) (0)]-256);
_ar[(int) (1)] = (int) (_ar[(int) (1)]+1);};
// Checks the CRC of the two device bytes against the license bytes, with ar[2] as the low byte and
// ar[3] as the high byte. _crc_power then overwrites ar[2] and ar[3].
return _crc_power(_ar,(int) (2));
}
public String  _class_globals() throws Exception{
_timetrial = 0L;
_licdata = new license._tlic();
_timekey = "ts";
_idkey = "serial";
return "";
}
// 16-bit crc of data(0..dataEnd-1); compares it with data(dataEnd) and data(dataEnd+1), then stores it there
public boolean  _crc_power(int[] _data,int _dataend) throws Exception{
int _crcmid = 0;
int _crclo = 0;
int _crclo1 = 0;
int _b = 0;
int _i = 0;
int _bi = 0;
boolean _match = false;
// Both CRC bytes start at 0xFF and each data byte is mixed in with 8-bit xor and shift steps. With
// _dataend 0 the loop is skipped and both bytes end as 0x00 after the final complement. The array
// must hold at least _dataend+2 entries.
_crcmid = (int) (0xff);
_crclo = (int) (0xff);
{
final int step15 = 1;
final int limit15 = (int) (_dataend-1);
for (_i = (int) (0); (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15))) {
_b = _data[_i];
_bi = anywheresoftware.b4a.keywords.Common.Bit.Xor(_b,_crclo);
_bi = anywheresoftware.b4a.keywords.Common.Bit.Xor(anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.ShiftLeft(_bi,(int) (4)),(int) (0xff)),_bi);
_crclo1 = anywheresoftware.b4a.keywords.Common.Bit.Xor(anywheresoftware.b4a.keywords.Common.Bit.Xor(_crcmid,anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.ShiftLeft(_bi,(int) (3)),(int) (0xff))),anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(_bi,(int) (4)));
_crcmid = anywheresoftware.b4a.keywords.Common.Bit.Xor(_bi,anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(_bi,(int) (5)));
_crclo = _crclo1;
 }
};
_crclo = anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.Not(_crclo),(int) (0xff));
_crcmid = anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.Not(_crcmid),(int) (0xff));
_match = ((_crclo==_data[_dataend]) && (_crcmid==_data[(int) (_dataend+1)]));
// The computed CRC is written back even when it does not match, and _get4hex reads it from there.
_data[_dataend] = _crclo;
_data[(int) (_dataend+1)] = _crcmid;
return _match;
}
public String  _get4hex(String _str) throws Exception{
byte[] _buf = null;
int _i = 0;
int _l = 0;
int[] _b = null;
String _ss = "";
String _ss2 = "";
// The array has two spare slots past the text bytes, where _crc_power stores the CRC.
_buf = _str.getBytes("UTF8");
_l = _buf.length;
_b = new int[(int) (_l+2)];
{
final int step7 = 1;
final int limit7 = (int) (_l-1);
for (_i = (int) (0); (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7))) {
// Masking turns signed bytes into 0..255, so byte -1 becomes 255.
_b[_i] = anywheresoftware.b4a.keywords.Common.Bit.And(_buf[_i],(int) (255));
 }
};
_crc_power(_b,_l);
// The high byte comes first, and each byte is padded to two digits, so the result always has four
// hex characters.
_ss = anywheresoftware.b4a.keywords.Common.Bit.ToHexString(_b[(int) (_l+1)]);
if (_ss.length()==1) { 
_ss = "0"+_ss;};
_ss2 = anywheresoftware.b4a.keywords.Common.Bit.ToHexString(_b[_l]);
if (_ss2.length()==1) { 
_ss2 = "0"+_ss2;};
return _ss+_ss2;
}
public String  _initialize(BA _ba,int _days,String _path,String _filenm,int _prog) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.collections.Map _lline = null;
// milliseconds per day
_timetrial = _days*86400000L;
_licdata.Initialize();
_licdata.progNumber = _prog;
_licdata.fileName = _filenm;
// An empty file name means no license file is used, and _testlicense then returns 2.
if (_licdata.fileName.equals("")) { 
return "";};
try {
_licdata.dir = _path;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_licdata.dir,_licdata.fileName)) { 
return "";};
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("820512780","License: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),(int) (0));
 };
// create a new license file
_lline = new anywheresoftware.b4a.objects.collections.Map();
_lline.Initialize();
// A start time of "0" marks the file as not yet used, so _testlicense records the real start time
// on its next call.
_lline.Put((Object)("ts"),(Object)("0"));
try {
_licdata.dir = _path;
anywheresoftware.b4a.keywords.Common.File.WriteMap(_licdata.dir,_licdata.fileName,(anywheresoftware.b4a.objects.collections.Map)(_lline));
return "";
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
// An empty dir makes _testlicense return 0.
_licdata.dir = "";
return "";
 }
}
// returns 2 when licensed or no license file is used, 1 while the trial is running, 0 otherwise
public int  _testlicense() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mm = null;
anywheresoftware.b4a.phone.Phone _phone1 = null;
String _aid = "";
long _tcur = 0L;
String _scust = "";
_phone1 = new anywheresoftware.b4a.phone.Phone();
try {
// A usable Android ID must have exactly 16 characters. Otherwise manufacturer, model and product
// are joined instead.
_aid = _phone1.GetSettings("android_id");
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("820578318",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),(int) (0));
_aid = "";
 };
if (_aid.length()!=16) { 
try {
_aid = BA.ObjectToString(_phone1.getManufacturer())+BA.ObjectToString(_phone1.getModel())+BA.ObjectToString(_phone1.getProduct());
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
anywheresoftware.b4a.keywords.Common.LogImpl("820578325",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),(int) (0));
_aid = "pippo";
 };
 };
// deviceID is computed before the file checks, so it is set even when 2 is returned for the
// no-file case.
_licdata.deviceID = _get4hex(_aid);
if (_licdata.fileName.equals("")) { 
return (int) (2);};
if (_licdata.dir.equals("")) { 
return (int) (0);};
try {
_mm = anywheresoftware.b4a.keywords.Common.File.ReadMap(_licdata.dir,_licdata.fileName);
if (_mm.ContainsKey((Object)("timestart"))) { 
_timekey = "timestart";};
// A missing or zero start time means first run. The current time and a device description are
// stored, and execution falls through to return 1.
if (anywheresoftware.b4a.BA.ObjectToLongNumber(_mm.GetDefault((Object)(_timekey),(Object)("0")))==0) { 
// first run: store the trial start time and the device
_tcur = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_mm.Put((Object)(_timekey),(Object)(_tcur));
_scust = _phone1.getManufacturer()+"/"+_phone1.getModel()+"-"+_licdata.deviceID;
_mm.Put((Object)("device"),(Object)(_scust));
anywheresoftware.b4a.keywords.Common.File.WriteMap(_licdata.dir,_licdata.fileName,_mm);
 } 
       else {
// If no serial is stored, "0000" is checked, which matches only if the device's CRC works out to
// that value.
String _recid = BA.ObjectToString(_mm.GetDefault((Object)(_idkey),(Object)("0000")));
if (_checklicense(_licdata.deviceID,_recid)) { 
return (int) (2);};
// Abs also rejects a clock set earlier than the stored start. For example, with a 7-day trial
// (604,800,000 ms), a start stored 8 days ago returns 0.
if (anywheresoftware.b4a.keywords.Common.Abs(anywheresoftware.b4a.keywords.Common.DateTime.getNow()-anywheresoftware.b4a.BA.ObjectToLongNumber(_mm.GetDefault((Object)(_timekey),(Object)("0"))))>_timetrial) { 
return (int) (0);};
 };
 } 
       catch (Exception e43) {
			ba.setLastException(e43);
// Any failure while reading or writing the file marks the device ID as "----" and returns 0.
_licdata.deviceID = "----";
return (int) (0);
 };
// Reached while the trial is still running, including the first-run case.
return (int) (1);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * State shared by the license methods: the device ID from _get4hex, the license file directory and
 * name, and the program number used by _checklicense.
 */
public static class _tlic{
public boolean IsInitialized;
public String deviceID;
public int licenseSt;
public String dir;
public String fileName;
public int progNumber;
public void Initialize() {
IsInitialized = true;
deviceID = "";
licenseSt = 0;
dir = "";
fileName = "";
progNumber = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
