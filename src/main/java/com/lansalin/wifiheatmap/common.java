/*
 * Shared static helpers used across the app. They cover persisting a Map in a compressed
 * serialized file, beep and vibration feedback, a two-byte checksum, FileProvider URIs and bitmap
 * scaling and rotation. They also handle recursive deletion and counting of files, reading
 * preferences with defaults and limits, formatting and parsing numbers, MAC addresses and time
 * signatures, finding writable storage volumes from /proc/mounts and df output, reading JPEG and
 * PNG sizes from file headers, and fitting text into labels. Every method is static, takes a BA
 * for its process context and keeps nothing between calls except what it writes to files or to the
 * PreferenceManager it is given. Some helpers build on others: _geturi calls
 * _createfileprovideruri, _limitbitmap calls _createscaledbitmap, _getfsysinfo calls _getspace and
 * _settextsize calls _getlinesnumber.
 */
package com.lansalin.wifiheatmap;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4j.object.JavaObject;

/**
 * Code module holding only static methods and record types; no instance is handed out to callers.
 */
public class common {
private static common mostCurrent = new common();
/**
 * References to the program's other modules; they start as null and no method here assigns them.
 */
public Common __c = null;
public main _main = null;
public fileviewer _fileviewer = null;
public info _info = null;
public starter _starter = null;
public delaunay _delaunay = null;
public fsysviewer _fsysviewer = null;
public usbsvc _usbsvc = null;

/**
 * Always throws, because a code module has no underlying object to return.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * A file location given as directory plus file name, with an integer quality; _getimgdim takes one
 * to find the image. Initialize must run first to set IsInitialized and blank defaults.
 */
public static class _tdirfile{
public boolean IsInitialized;
public String dir;
public String filename;
public int quality;
public void Initialize() {
IsInitialized = true;
dir = "";
filename = "";
quality = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Result of _getimgdim; Initialize sets valid to false and both sizes to 0, which is what callers
 * get for unknown or unreadable files.
 */
public static class _timgdim{
public boolean IsInitialized;
public int height;
public int width;
/**
 * Set to true only after a JPEG frame header or PNG header was parsed; height and width mean
 * something only then.
 */
public boolean valid;
public void Initialize() {
IsInitialized = true;
height = 0;
width = 0;
valid = false;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Result of _getdoublenormalized: the formatted, scaled number and the one-letter unit prefix that
 * goes with it.
 */
public static class _tnorm{
public boolean IsInitialized;
public String value;
/**
 * One of G, M, k, m, u, n, or a single space when the value is left unscaled.
 */
public String prefix;
public void Initialize() {
IsInitialized = true;
value = "";
prefix = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Reads a Map written by _b4xwritemap. It checks the first two bytes for a zlib header, then hands
 * the whole file to B4XSerializator. A file that is too short or has another header gives an empty
 * Map rather than an error.
 */
public static anywheresoftware.b4a.objects.collections.Map  _b4xreadmap(BA _ba,String _dir,String _filename) throws Exception{
RandomAccessFile _raf = new RandomAccessFile();
B4XSerializator _ser = new B4XSerializator();
Map _map = new Map();
try {
// Opened read-only, so a missing file throws here and ends in the catch below.
_raf.Initialize(_dir,_filename,true);
byte[] _header = new byte[2];
if (_raf.ReadBytes(_header,0,2,0L) < 2) {
return _map;}
// zlib stream header (0x78 0x9C)
if (_header[0] != 120 || _header[1] != -100) {
return _map;}
// The whole file is read again from offset 0, header included, because the serializator expects
// the complete compressed stream.
int _size = (int) _raf.getSize();
byte[] _data = new byte[_size];
_raf.ReadBytes(_data,0,_size,0L);
// ConvertBytesToObject returns a plain java.util.Map, which is wrapped so callers get a B4A Map.
_map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _ser.ConvertBytesToObject(_data));
_raf.Close();
}
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("818415633",Common.LastException(_ba).getMessage(),0);
 };
return _map;
}
/**
 * Serializes _map with B4XSerializator and writes it at offset 0 of the file. Returns true on
 * success and false after logging any exception, so callers test the result instead of catching.
 */
public static boolean  _b4xwritemap(BA _ba,String _dir,String _filename,anywheresoftware.b4a.objects.collections.Map _map) throws Exception{
RandomAccessFile _raf = new RandomAccessFile();
B4XSerializator _ser = new B4XSerializator();
try {
_raf.Initialize(_dir,_filename,false);
// getObject gives the underlying Java map that the serializator works on.
byte[] _data = _ser.ConvertObjectToBytes(_map.getObject());
_raf.WriteBytes(_data,0,_data.length,0L);
_raf.Close();
return true;
}
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("818481164",Common.LastException(_ba).getMessage(),0);
return false;
 }
}
// _enable: 2 = beep, 1 = vibrate (both may be set)
public static void  _buzz(BA _ba,int _channel,int _enable,int _duration) throws Exception{
ResumableSub_Buzz rsub = new ResumableSub_Buzz(null,_ba,_channel,_enable,_duration);
// The first resume runs the state machine up to its first Sleep; the framework calls resume again
// when each Sleep ends.
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
/**
 * State machine for _buzz. State 1 tests the beep bit, 3 starts the tone, 8 releases it after the
 * sleep, 4 tests the vibrate bit, 6 vibrates, 9 follows its sleep, 7 finishes and -1 stops any
 * further resume.
 */
public static class ResumableSub_Buzz extends BA.ResumableSub {
public ResumableSub_Buzz(common parent,BA _ba,int _channel,int _enable,int _duration) {
this.parent = parent;
this._ba = _ba;
this._channel = _channel;
this._enable = _enable;
this._duration = _duration;
}
common parent;
BA _ba;
int _channel;
int _enable;
int _duration;

Phone.PhoneVibrate _pvib = null;
int _beepfreq = 0;
anywheresoftware.b4a.audio.Beeper _bpr = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_pvib = new Phone.PhoneVibrate();
// The beep frequency is fixed at 2000 Hz, so only duration and channel come from the caller.
_beepfreq = (int) (2000);
 if (true) break;

case 1:
this.state = 4;
if (anywheresoftware.b4a.keywords.Common.Bit.And(_enable,(int) (2))==2) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_bpr = new anywheresoftware.b4a.audio.Beeper();
_bpr.Initialize2(_duration,_beepfreq,_channel);
_bpr.Beep();
// Sleeping for the tone length before state 8 keeps the Beeper alive until the tone ends.
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,_duration);
this.state = 8;
return;
case 8:
this.state = 4;
// Releasing only after the sleep avoids cutting the tone short.
_bpr.Release();
 if (true) break;

case 4:
this.state = 7;
if (anywheresoftware.b4a.keywords.Common.Bit.And(_enable,(int) (1))==1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.phone.Phone.PhoneVibrate.Vibrate(_ba.processBA == null ? _ba : _ba.processBA,_duration);
// Waiting here keeps the sub running until the vibration ends, so the sub ends only after all
// requested feedback has run.
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,_duration);
this.state = 9;
return;
case 9:
this.state = 7;
 if (true) break;

case 7:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Computes a 16-bit checksum over bytes 0 to _length-1, starting from 0xFF/0xFF and complementing
 * the result. It compares that sum with the low byte at _length and the high byte at _length+1.
 * The buffer must hold at least _length+2 bytes. With _length = 0 the loop does nothing, both
 * halves become 0 and a stored 0,0 matches.
 */
public static boolean  _crc_powerone(BA _ba,byte[] _readbuffer,int _length) throws Exception{
int _crc8_data = 0;
int _pos = 0;
int _crc16_hi = 0;
int _crc16_lo = 0;
boolean _match = false;
_crc16_hi = (int) (0xff);
_crc16_lo = (int) (0xff);
{
final int step7 = 1;
final int limit7 = (int) (_length-1);
_pos = (int) (0) ;
for (;_pos <= limit7 ;_pos = _pos + step7 ) {
// Masking turns the signed Java byte into 0..255 before the bit operations.
_crc8_data = anywheresoftware.b4a.keywords.Common.Bit.And((int) (_readbuffer[_pos]),(int) (0xff));
_crc8_data = anywheresoftware.b4a.keywords.Common.Bit.Xor(_crc8_data,_crc16_lo);
// The mask after each left shift keeps every intermediate value inside one byte.
_crc8_data = anywheresoftware.b4a.keywords.Common.Bit.Xor(_crc8_data,anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.ShiftLeft(_crc8_data,(int) (4)),(int) (0xff)));
_crc16_lo = anywheresoftware.b4a.keywords.Common.Bit.Xor(_crc16_hi,anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.ShiftLeft(_crc8_data,(int) (3)),(int) (0xff)));
_crc16_lo = anywheresoftware.b4a.keywords.Common.Bit.Xor(_crc16_lo,anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(_crc8_data,(int) (4)));
_crc16_hi = anywheresoftware.b4a.keywords.Common.Bit.Xor(_crc8_data,anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(_crc8_data,(int) (5)));
 }
};
// Final complement of both halves, each kept to 8 bits.
_crc16_lo = anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.Not(_crc16_lo),(int) (0xff));
_crc16_hi = anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.Not(_crc16_hi),(int) (0xff));
// compare with the checksum stored after the data, then store the computed one
_match = _crc16_lo==anywheresoftware.b4a.keywords.Common.Bit.And((int) (_readbuffer[_length]),(int) (0x00ff)) && _crc16_hi==anywheresoftware.b4a.keywords.Common.Bit.And((int) (_readbuffer[(int) (_length+1)]),(int) (0x00ff));
// The stored checksum is overwritten by the computed one whether or not it matched, so after the
// call the buffer always carries a correct checksum.
_readbuffer[_length] = (byte) _crc16_lo;
_readbuffer[(int) (_length+1)] = (byte) _crc16_hi;
return _match;
}
public static Object  _createfileprovideruri(BA _ba,String _filepath,String _filename) throws Exception{
anywheresoftware.b4j.object.JavaObject _fp = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _context = null;
_fp = new anywheresoftware.b4j.object.JavaObject();
_jo = new anywheresoftware.b4j.object.JavaObject();
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(_ba.processBA==null ? _ba : _ba.processBA);
_fp.InitializeStatic("androidx.core.content.FileProvider");
_jo.InitializeNewInstance("java.io.File",new Object[]{(Object)(_filepath),(Object)(_filename)});
return _fp.RunMethod("getUriForFile",new Object[]{(Object)(_context.getObject()),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider"),(Object)(_jo.getObject())});
}
/**
 * Calls Bitmap.createScaledBitmap through reflection; _filter selects bilinear filtering, which
 * smooths the result when shrinking.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _createscaledbitmap(BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpsrc,int _targetwidth,int _targetheight,boolean _filter) throws Exception{
anywheresoftware.b4j.object.JavaObject _joinside = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpn = null;
_joinside = new anywheresoftware.b4j.object.JavaObject();
_joinside.InitializeStatic("android.graphics.Bitmap");
_bmpn = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpn.setObject((android.graphics.Bitmap)(_joinside.RunMethod("createScaledBitmap",new Object[]{(Object)(_bmpsrc.getObject()),(Object)(_targetwidth),(Object)(_targetheight),(Object)(_filter)})));
return _bmpn;
}
/**
 * Deletes a file, or a directory with everything under it. It returns true only when the item
 * itself was deleted and every child deletion also succeeded. If an exception is thrown, it is
 * recorded and the method returns false.
 */
public static boolean  _delitem(BA _ba,String _dir,String _fname) throws Exception{
boolean _res = false;
boolean _childfailed = false;
anywheresoftware.b4a.objects.collections.List _list1 = null;
String _fullp = "";
int _i = 0;
// _res stays True unless the item itself was deleted
_res = anywheresoftware.b4a.keywords.Common.True;
_list1 = new anywheresoftware.b4a.objects.collections.List();
_fullp = _dir+"/"+_fname;
try {
// A directory's children are removed first because File.Delete cannot remove a directory that
// still has entries.
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_dir,_fname)) { 
_list1 = anywheresoftware.b4a.keywords.Common.File.ListFiles(_fullp);
{
final int step5 = 1;
final int limit5 = (int) (_list1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
// A failed child is recorded but the loop goes on, so as much as possible is removed before
// reporting failure.
if (anywheresoftware.b4a.keywords.Common.Not(_delitem(_ba,_fullp,BA.ObjectToString(_list1.Get(_i))))) { 
_childfailed = anywheresoftware.b4a.keywords.Common.True;};
 }
};
 };
// Deleting the item sets _res to _childfailed. If the item cannot be deleted, _res keeps its
// starting value, and the final inversion turns that into false.
if (anywheresoftware.b4a.keywords.Common.File.Delete(_dir,_fname)) { 
_res = _childfailed;};
 } 
       catch (Exception e14) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e14); };
return anywheresoftware.b4a.keywords.Common.Not(_res);
}
/**
 * Renders a FontAwesome glyph as a white bitmap on a 32dip square canvas. The panel is only a
 * drawing surface and is never added to a layout. Parts of a glyph larger than the square are cut
 * off.
 */
public static B4XViewWrapper.B4XBitmapWrapper  _fontawesometobitmap(BA _ba,String _text,float _fontsize) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.B4XCanvas _c = null;
B4XViewWrapper.B4XFont _font = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
double _cy = 0;
B4XViewWrapper.B4XBitmapWrapper _res = null;
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) B4XViewWrapper.XUI.CreatePanel(_ba.processBA == null ? _ba : _ba.processBA, "").getObject());
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (32)));
_c = new B4XCanvas();
_c.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()));
_font = B4XViewWrapper.XUI.CreateFont(TypefaceWrapper.getFONTAWESOME(),_fontsize);
_r = _c.MeasureText(_text,_font);
// baseline that centres the glyph vertically
_cy = _c.getTargetRect().getCenterY()-_r.getHeight()/(double)2-_r.getTop();
// Example at density 1: centre 16, measured height 20 and top -16 give baseline 16-10+16 = 22, so
// the glyph spans 6 to 26 around the centre.
_c.DrawText(_ba.processBA != null ? _ba.processBA : _ba,_text,_c.getTargetRect().getCenterX(),(int) (_cy),_font,Common.Colors.White,(Paint.Align)(BA.getEnumFromString(Paint.Align.class,"CENTER")));
// The bitmap is taken before Release, since releasing the canvas ends drawing on it.
_res = _c.CreateBitmap();
_c.Release();
return _res;
}
public static boolean  _getbooleanfrommanager(BA _ba,us.updprefer.objects.preferenceactivity.PreferenceManager _manager,String _key,boolean _defvalue) throws Exception{
// a stored boolean makes GetString fail; anything else is replaced by the default
try {
_manager.GetString(_key);
 } 
       catch (Exception e7) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e7);
// The boolean is read only here, once GetString has failed.
return _manager.GetBoolean(_key);
 };
// When GetString succeeds, the key is overwritten with _defvalue, so a value stored as text is
// replaced.
_manager.SetBoolean(_key,_defvalue);
return _defvalue;
}
/**
 * Scales _numdb to an SI prefix and formats it so that the integer digits plus two characters fill
 * _tot_l. For 12345.6 with _tot_l 8, the value becomes 12.3456 with prefix "k". The integer part
 * "12" has 2 digits, giving 8-2-2 = 4 decimals and "12.3456".
 */
public static common._tnorm  _getdoublenormalized(BA _ba,double _numdb,int _tot_l) throws Exception{
common._tnorm _norm1 = null;
int _fhas_sign = 0;
int _fd = 0;
_norm1 = new common._tnorm();
_fhas_sign = 0;
// The sign is removed so the thresholds compare magnitude. It is put back after the digit count,
// so the minus sign never counts as an integer digit.
if (_numdb<0) { 
_numdb = -_numdb;
_fhas_sign = (int) (1);
 };
// Boundaries are inclusive: exactly 1000 gives 1 with "k". Values below 1e-9, including 0, keep
// their value and a space prefix.
if (_numdb>=1000000000) { 
_numdb = _numdb/(double)1000000000;
_norm1.prefix = "G";
 }else if (_numdb>=1000000) { 
_numdb = _numdb/(double)1000000;
_norm1.prefix = "M";
 }else if (_numdb>=1000) { 
_numdb = _numdb/(double)1000;
_norm1.prefix = "k";
 }else if (_numdb>=1) { 
_norm1.prefix = " ";
 }else if (_numdb>=0.001) { 
_numdb = _numdb*(double)1000;
_norm1.prefix = "m";
 }else if (_numdb>=0.000001) { 
_numdb = _numdb*(double)1000000;
_norm1.prefix = "u";
 }else if (_numdb>=0.000000001) { 
_numdb = _numdb*(double)1000000000;
_norm1.prefix = "n";
 }else {
_norm1.prefix = " ";
 };
// The cast truncates, so 999.9 counts 3 integer digits.
_fd = (int) (_tot_l-BA.NumberToString((int) _numdb).length()-2);
if (_fhas_sign==1) { 
_numdb = -_numdb;};
// NumberFormat2 here gives at least one integer digit, exactly _fd decimals and no grouping
// separators.
_norm1.value = anywheresoftware.b4a.keywords.Common.NumberFormat2(_numdb,(int) (1),_fd,_fd,anywheresoftware.b4a.keywords.Common.False);
return _norm1;
}
/**
 * Lists storage roots the app can write to. The list starts with the external root, then adds
 * mount points from /proc/mounts in file order. Each entry is then tested by writing a small file.
 * An unwritable entry is replaced by the app's own folder on that volume, or dropped if that
 * folder fails too.
 */
public static String[]  _getextfsys(BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _extdirs = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
String _s = "";
String[] _item = null;
int _i = 0;
String _path = "";
String _path2 = "";
String[] _sout = null;
int _j = 0;
_extdirs = new anywheresoftware.b4a.objects.collections.List();
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
// App folder under a volume, used as the fallback location for the write test.
_path = "/Android/data/"+anywheresoftware.b4a.keywords.Common.Application.getPackageName();
_extdirs.Initialize();
_extdirs.Add((Object)(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()));
try {
// If /proc/mounts cannot be read, only the log records it and the external root is still tested
// and returned.
_tr.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput("/proc/","mounts").getObject()));
_s = _tr.ReadLine();
while ((_s!= null)) {
// Keeps lines for vfat, /mnt or /storage mounts, then excludes secure, asec, obb, device-mapper
// and tmpfs mounts.
if (_s.contains("vfat") || _s.contains("/mnt") || _s.contains("/storage")) { 
if (!((_s.contains("/mnt/secure") || _s.contains("/mnt/asec") || _s.contains("/mnt/obb")) || _s.contains("/dev/mapper") || _s.contains("tmpfs"))) { 
// second column of a mounts line is the mount point
_item = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_s);
// IndexOf stops a volume mounted at several points from being listed twice.
if ((_item[(int) (1)]!= null) && (_extdirs.IndexOf((Object)(_item[(int) (1)]))==-1)) { 
_extdirs.Add((Object)(_item[(int) (1)]));
 }}}
;
_s = _tr.ReadLine();
 }
;
_tr.Close();
 } 
       catch (Exception e28) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e28);
anywheresoftware.b4a.keywords.Common.LogImpl("816580640","GetExtFsys: "+anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
 };
// keep writable dirs; otherwise try the app's own folder on that volume, or drop the entry
_i = (int) (0) ;
while (_i < _extdirs.getSize()) {
try {
// Writing and deleting Write_test is the test; any exception means the entry is not writable.
anywheresoftware.b4a.keywords.Common.File.WriteString(BA.ObjectToString(_extdirs.Get(_i)),"Write_test","Test");
anywheresoftware.b4a.keywords.Common.File.Delete(BA.ObjectToString(_extdirs.Get(_i)),"Write_test");
 } 
       catch (Exception e36) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e36);
try {
_path2 = BA.ObjectToString(_extdirs.Get(_i))+_path;
// The entry is removed before the fallback test so a failure leaves it out. On success it is
// reinserted at the same index, which keeps the order.
_extdirs.RemoveAt(_i);
anywheresoftware.b4a.keywords.Common.File.WriteString(_path2,"Write_test","Test");
anywheresoftware.b4a.keywords.Common.File.Delete(_path2,"Write_test");
_extdirs.InsertAt(_i,(Object)(_path2));
 } 
       catch (Exception e43) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e43);
anywheresoftware.b4a.keywords.Common.LogImpl("816580662","GetExtFsys2: "+anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
// entry removed, the next one now sits at the same index
continue;
 };
 };
// The index advances only when the entry at _i was kept or replaced.
_i = _i + 1;
}
_sout = new String[_extdirs.getSize()];
java.util.Arrays.fill(_sout,"");
{
final int step53 = 1;
final int limit53 = (int) (_extdirs.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit53 ;_j = _j + step53 ) {
_sout[_j] = BA.ObjectToString(_extdirs.Get(_j));
 }
};
return _sout;
}
/**
 * Counts files whose names end with _fileext in _dirpath and every subdirectory below it. The
 * match is case-sensitive, so ".jpg" does not count "A.JPG". An empty _fileext counts every file.
 */
public static int  _getfilenumber(BA _ba,String _dirpath,String _fileext) throws Exception{
int _filesnumber = 0;
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _i = 0;
String _fname = "";
_filesnumber = (int) (0);
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = anywheresoftware.b4a.keywords.Common.File.ListFiles(_dirpath);
// If ListFiles returns an uninitialised list, this directory adds zero instead of failing.
if (_list1.IsInitialized()) { 
{
final int step4 = 1;
final int limit4 = (int) (_list1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_fname = BA.ObjectToString(_list1.Get(_i));
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_dirpath,_fname)) { 
// Subdirectories are counted by recursion and never count as files themselves.
_filesnumber = (int) (_filesnumber+_getfilenumber(_ba,anywheresoftware.b4a.keywords.Common.File.Combine(_dirpath,_fname),_fileext));
 }else 
{ if (_fname.endsWith(_fileext)) { 
_filesnumber = (int) (_filesnumber+1);
 };};
 }
};
 };
return _filesnumber;
}
/**
 * Reads a number stored as a string and clamps it to the range _minvalue to _maxvalue. A clamped
 * or missing value is written back, formatted with _deciml decimals. Example: min 1, max 10,
 * stored "12.5", _deciml 1 stores "10.0" and returns 10. A value already in range is returned
 * without being rewritten.
 */
public static float  _getfloatfrommanager(BA _ba,us.updprefer.objects.preferenceactivity.PreferenceManager _manager,String _key,int _deciml,float _defvalue,float _minvalue,float _maxvalue) throws Exception{
float _tempval = 0f;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_manager.GetString(_key))) { 
_tempval = (float)(Double.parseDouble(_manager.GetString(_key)));
if (_tempval<_minvalue) { 
_manager.SetString(_key,anywheresoftware.b4a.keywords.Common.NumberFormat2(_minvalue,(int) (1),_deciml,_deciml,anywheresoftware.b4a.keywords.Common.False));
return _minvalue;
 }else 
{ if (_tempval>_maxvalue) { 
_manager.SetString(_key,anywheresoftware.b4a.keywords.Common.NumberFormat2(_maxvalue,(int) (1),_deciml,_deciml,anywheresoftware.b4a.keywords.Common.False));
return _maxvalue;
 }else {
return _tempval;
 }}
 }else {
// A value that is not numeric, including an empty one, is replaced by the default.
_manager.SetString(_key,anywheresoftware.b4a.keywords.Common.NumberFormat2(_defvalue,(int) (1),_deciml,_deciml,anywheresoftware.b4a.keywords.Common.False));
return _defvalue;
 }
}
/**
 * Runs df for _path and returns total, used and available space as three strings. Plain numbers
 * are taken as kilobytes and converted to rounded megabytes with an "M" suffix. Sizes that df
 * prints with a unit letter are passed through unchanged. If the command fails or no matching line
 * can be parsed, the result is an empty array.
 */
public static String[]  _getfsysinfo(BA _ba,String _path) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _soutput = null;
String[] _sinfo = null;
String _dp = "";
int _ip = 0;
int _i = 0;
int _ii = 0;
int _a = 0;
int _state = 0;
int _s1 = 0;
_soutput = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sinfo = new String[(int) (3)];
java.util.Arrays.fill(_sinfo,"");
_soutput.Initialize();
try {
// Standard output of the shell command is collected into _soutput for the parsing below.
anywheresoftware.b4a.phone.Phone.Shell("df",new String[]{_path},_soutput.getObject(),(StringBuilder) (anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e8) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e8);
return new String[0];
 };
_ip = _soutput.ToString().indexOf(_path);
_dp = _path;
// If _path itself is not in the output, it is cut back one folder at a time until a match is
// found. For example, /storage/emulated/0/Download is tried, then /storage/emulated/0, and so on.
// The loop stops when only one leading folder is left.
while (_dp.lastIndexOf("/")>0) {
_ip = _soutput.ToString().indexOf(_dp);
if (_ip<0) { 
_dp = _dp.substring((int) (0),_dp.lastIndexOf("/"));
_ip = _soutput.ToString().indexOf(_dp);
 };
if (_ip>0) { 
 if (true) break;};
 }
;
// The match position only decides whether to give up; the columns are found from the last "%" in
// the output.
if (_ip<0) { 
return new String[0];};
// walk back from the last "%" over three columns to the gap before the size column
_i = _soutput.ToString().lastIndexOf("%");
if (_i>0) { 
_ip = _i;
_state = (int) (0);
// Moving backwards, state 0 crosses the Use% digits, then each pair of states crosses a gap and a
// column: available, used and finally size. State 6 reaches the space before the size column and
// stores its index in _ip.
for (;_i >= 0 ;_i = _i - 1 ) {
_a = anywheresoftware.b4a.keywords.Common.Asc(_soutput.ToString().charAt(_i));
switch (_state) {
case 0:
if (_a==0x20) { 
_state = (int) (1);};
 break;
case 1:
if (_a!=0x20) { 
_state = (int) (2);};
 break;
case 2:
if (_a==0x20) { 
_state = (int) (3);};
 break;
case 3:
if (_a!=0x20) { 
_state = (int) (4);};
 break;
case 4:
if (_a==0x20) { 
_state = (int) (5);};
 break;
case 5:
if (_a!=0x20) { 
_state = (int) (6);};
 break;
case 6:
if (_a==0x20) { 
_ip = _i;
_state = (int) (7);
 };
 break;
}
;
 }
 };
_state = (int) (0);
{
final int step70 = 1;
final int limit70 = (int) (_soutput.getLength()-1);
_ii = _ip ;
// Moving forward from _ip, states 1 to 2 read the size column, 3 to 4 the used column and 5 to 6
// the available column. Each value ends at the next space, and reaching state 7 means all three
// were read.
for (;_ii <= limit70 ;_ii = _ii + step70 ) {
_a = anywheresoftware.b4a.keywords.Common.Asc(_soutput.ToString().charAt(_ii));
switch (_state) {
case 0:
if (_a==0x20) { 
_state = (int) (1);};
 break;
case 1:
if (_a!=0x20) { 
_state = (int) (2);};
// _s1 is reset on every gap character, so it points at the first character of the value when state
// 2 begins.
_s1 = _ii;
 break;
case 2:
// end of total size
if (_a==0x20) { 
_sinfo[(int) (0)] = _soutput.ToString().substring(_s1,_ii);
if (anywheresoftware.b4a.keywords.Common.IsNumber(_sinfo[(int) (0)])) { 
_sinfo[(int) (0)] = _sinfo[(int) (0)]+"K";
// For example, "12345678" becomes "12345678K", _getspace turns it into 12345678/1024 ≈ 12056.3,
// and the stored text is "12056M".
_sinfo[(int) (0)] = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round((float) (_getspace(_ba,_sinfo[(int) (0)]))))+"M";
 };
_state = (int) (3);
 };
 break;
case 3:
if (_a!=0x20) { 
_state = (int) (4);};
_s1 = _ii;
 break;
case 4:
if (_a==0x20) { 
_sinfo[(int) (1)] = _soutput.ToString().substring(_s1,_ii);
if (anywheresoftware.b4a.keywords.Common.IsNumber(_sinfo[(int) (1)])) { 
_sinfo[(int) (1)] = _sinfo[(int) (1)]+"K";
_sinfo[(int) (1)] = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round((float) (_getspace(_ba,_sinfo[(int) (1)]))))+"M";
 };
_state = (int) (5);
 };
 break;
case 5:
if (_a!=0x20) { 
_state = (int) (6);};
_s1 = _ii;
 break;
case 6:
if (_a==0x20) { 
_sinfo[(int) (2)] = _soutput.ToString().substring(_s1,_ii);
if (anywheresoftware.b4a.keywords.Common.IsNumber(_sinfo[(int) (2)])) { 
_sinfo[(int) (2)] = _sinfo[(int) (2)]+"K";
_sinfo[(int) (2)] = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round((float) (_getspace(_ba,_sinfo[(int) (2)]))))+"M";
 };
_state = (int) (7);
 };
 break;
}
;
 }
};
// Any state other than 7 means fewer than three columns were found.
if (_state!=7) { 
return new String[0];};
return _sinfo;
}
/**
 * Measures the height in pixels of _fieldstr at size _fsize, using the label's width and font. The
 * label's text size is restored afterwards, so its look does not change.
 */
public static int  _getheighttxt(BA _ba,float _fsize,anywheresoftware.b4a.objects.LabelWrapper _lblfield,String _fieldstr) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
float _oldfontsize = 0f;
int _h = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
_oldfontsize = (float) (_lblfield.getTextSize());
_lblfield.setTextSize(_fsize);
_h = (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_lblfield.getObject()),BA.ObjectToCharSequence(_fieldstr)));
_lblfield.setTextSize(_oldfontsize);
return _h;
}
/**
 * Reads image width and height straight from the file header without decoding the image. It
 * handles JPEG, by scanning segments for a frame marker, and PNG, from the IHDR fields. Any other
 * file returns valid = false.
 */
public static common._timgdim  _getimgdim(BA _ba,common._tdirfile _df) throws Exception{
common._timgdim _r = null;
byte[] _readbuffer = null;
byte[] _jpegsensible = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
int _i = 0;
int _j = 0;
_r = new common._timgdim();
_readbuffer = new byte[(int) (24)];
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_r.Initialize();
// Files in DirAssets are not read and return the invalid default.
if (anywheresoftware.b4a.keywords.Common.File.getDirAssets().equals(_df.dir)) { 
return _r;};
if (anywheresoftware.b4a.keywords.Common.File.Exists(_df.dir,_df.filename)==anywheresoftware.b4a.keywords.Common.False) { 
return _r;};
// Files under 11 bytes cannot hold either header and are reported invalid.
if (anywheresoftware.b4a.keywords.Common.File.Size(_df.dir,_df.filename)<11) { 
return _r;};
_raf.Initialize(_df.dir,_df.filename,anywheresoftware.b4a.keywords.Common.True);
// JPEG SOF markers that carry the frame size
_jpegsensible = new byte[]{(byte)(0xc0),(byte)(0xc1),(byte)(0xc2),(byte)(0xc3),(byte)(0xc5),(byte)(0xc6),(byte)(0xc7),(byte)(0xc9),(byte)(0xca),(byte)(0xcb),(byte)(0xcd),(byte)(0xce),(byte)(0xcf)};
_raf.ReadBytes(_readbuffer,(int) (0),(int) (24),(long) (0));
// 0xFF 0xD8 is the JPEG start-of-image marker; the scan begins just after it.
if (_readbuffer[(int) (0)]==(byte)(0xff) && _readbuffer[(int) (1)]==(byte)(0xd8)) {
_i = (int) (2);
// The scan stops two bytes before the end of the file.
while (!((_i>=_raf.getSize()-2))) {
_raf.ReadBytes(_readbuffer,(int) (0),(int) (24),(long) (_i));
if (_readbuffer[(int) (0)]==(byte)(0xff)) { 
{
final int step25 = 1;
final int limit25 = (int) (_jpegsensible.length-1);
_j = (int) (0) ;
for (;_j <= limit25 ;_j = _j + step25 ) {
if (_readbuffer[(int) (1)]==_jpegsensible[_j]) { 
// In a frame header, height and width follow the marker, the 2-byte length and the 1-byte
// precision, each stored big-endian.
_r.height = (int) (anywheresoftware.b4a.keywords.Common.Bit.And((_readbuffer[(int) (5)]),(int) (0xff))*256+anywheresoftware.b4a.keywords.Common.Bit.And((_readbuffer[(int) (6)]),(int) (0xff)));
_r.width = (int) (anywheresoftware.b4a.keywords.Common.Bit.And((_readbuffer[(int) (7)]),(int) (0xff))*256+anywheresoftware.b4a.keywords.Common.Bit.And((_readbuffer[(int) (8)]),(int) (0xff)));
_r.valid = anywheresoftware.b4a.keywords.Common.True;
_raf.Close();
return _r;
 };
 }
};
// skip the segment
_i = (int) (_i+(anywheresoftware.b4a.keywords.Common.Bit.And((_readbuffer[(int) (2)]),(int) (0xff))*256+anywheresoftware.b4a.keywords.Common.Bit.And((_readbuffer[(int) (3)]),(int) (0xff)))+1);
 };
// Together with the skip above, a segment advances _i by its length plus 2 for the marker. For
// example, a segment at offset 2 with length 16 moves the scan to 20. A byte other than 0xFF
// advances by one.
_i = (int) (_i+1);
 }
;
 }else 
{ if (_readbuffer[(int) (0)]==(byte)(0x89) && _readbuffer[(int) (1)]==(byte)(0x50) && _readbuffer[(int) (2)]==(byte)(0x4E) && _readbuffer[(int) (3)]==(byte)(0x47) && _readbuffer[(int) (4)]==(byte)(0xD) && _readbuffer[(int) (5)]==(byte)(0xA) && _readbuffer[(int) (6)]==(byte)(0x1A) && _readbuffer[(int) (7)]==(byte)(0xA)) { 
_r.width = (int) (anywheresoftware.b4a.keywords.Common.Bit.And((_readbuffer[(int) (16)]),(int) (0xff))*16777216+anywheresoftware.b4a.keywords.Common.Bit.And((_readbuffer[(int) (17)]),(int) (0xff))*65536+anywheresoftware.b4a.keywords.Common.Bit.And((_readbuffer[(int) (18)]),(int) (0xff))*256+anywheresoftware.b4a.keywords.Common.Bit.And((_readbuffer[(int) (19)]),(int) (0xff)));
_r.height = (int) (anywheresoftware.b4a.keywords.Common.Bit.And((_readbuffer[(int) (20)]),(int) (0xff))*16777216+anywheresoftware.b4a.keywords.Common.Bit.And((_readbuffer[(int) (21)]),(int) (0xff))*65536+anywheresoftware.b4a.keywords.Common.Bit.And((_readbuffer[(int) (22)]),(int) (0xff))*256+anywheresoftware.b4a.keywords.Common.Bit.And((_readbuffer[(int) (23)]),(int) (0xff)));
_r.valid = anywheresoftware.b4a.keywords.Common.True;
_raf.Close();
return _r;
 };};
_raf.Close();
return _r;
}
/**
 * Returns the first two characters of the default Locale's text, lower-cased, for example "en_US"
 * gives "en". Anything shorter gives "".
 */
public static String  _getlanguage(BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
String _lang = "";
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("java.util.Locale");
_lang = BA.ObjectToString(_jo.RunMethod("getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
if (_lang.length()>=2) { 
return _lang.substring((int) (0),(int) (2)).toLowerCase();};
return "";
}
/**
 * Estimates how many lines _fieldstr wraps into at _fsize. It divides the text's measured height
 * by the height of one line, then rounds. Example: ten sample lines measure 200 px, so one line is
 * 20 px; text measuring 61 px gives round(3.05) = 3. The label's text size is restored afterwards.
 */
public static int  _getlinesnumber(BA _ba,float _fsize,anywheresoftware.b4a.objects.LabelWrapper _lblfield,String _fieldstr) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
float _oldfontsize = 0f;
float _lineh = 0f;
int _h = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
_oldfontsize = (float) (_lblfield.getTextSize());
_lblfield.setTextSize(_fsize);
// height of one line, taken from ten sample lines
_lineh = (float) (((float) _su.MeasureMultilineTextHeight((android.widget.TextView)(_lblfield.getObject()),BA.ObjectToCharSequence("X1\nX2\nX3\nX4\nX5\nX6\nX7\nX8\nX9\nX0")))/(double)10);
_h = (int) (anywheresoftware.b4a.keywords.Common.Round(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lblfield.getObject()),BA.ObjectToCharSequence(_fieldstr))/(double)_lineh));
_lblfield.setTextSize(_oldfontsize);
return _h;
}
/**
 * Parses "xx:xx:xx:xx:xx:xx" into a 48-bit number, first field most significant. It returns -1
 * when there are not exactly six fields, and -2 when a field is not two hex digits. Example:
 * "01:00:00:00:00:02" gives 2^40 + 2 = 1099511627778.
 */
public static long  _getmaclongfromstring(BA _ba,String _macstr) throws Exception{
String[] _arr = null;
int _i = 0;
long _ret = 0L;
_arr = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_macstr);
if (_arr.length!=6) { 
return -1L;};
_i = 0;
_ret = 0L;
{
final int step4 = 1;
final int limit4 = (int) (5);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
if (_arr[_i].length()!=2) { 
return -2L;};
try {
// Each field shifts the value left by one byte before adding its own value.
_ret = (long) (_ret*256L+anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_arr[_i],(int) (16)));
 } 
       catch (Exception e8) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e8);
return -2L;
 };
 }
};
return _ret;
}
/**
 * Inverse of _getmaclongfromstring. It takes out one byte at a time from the most significant
 * down, giving two lowercase hex digits per byte separated by colons. 1099511627778 gives
 * "01:00:00:00:00:02".
 */
public static String  _getmacstringfromlong(BA _ba,long _maclong) throws Exception{
int _i = 0;
String _s = "";
String _s1 = "";
long _mi = 0L;
_i = 0;
_s = "";
_mi = 0L;
{
final int step4 = -1;
final int limit4 = (int) (0);
_i = (int) (5) ;
for (;_i >= limit4 ;_i = _i + step4 ) {
// The division is done in double and truncated, which gives the byte at position _i once the
// higher bytes have been subtracted.
_mi = (long) (_maclong/(double)anywheresoftware.b4a.keywords.Common.Power(2,_i*8));
_s1 = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int) (_mi));
if (_s1.length()==1) { 
// Single hex digits are padded so every field has two characters.
_s1 = "0"+_s1;};
_s = _s+_s1;
if (_i>0) { 
_s = _s+":";};
_maclong = (long) (_maclong-_mi*anywheresoftware.b4a.keywords.Common.Power(2,_i*8));
 }
};
return _s;
}
/**
 * _direction must be the name of a GradientDrawable.Orientation constant such as TOP_BOTTOM; the
 * colors are spread along that direction.
 */
public static anywheresoftware.b4a.objects.drawable.GradientDrawable  _getmultiplegradient(BA _ba,int[] _colors,String _direction,float _cornerradius) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize((android.graphics.drawable.GradientDrawable.Orientation)(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,_direction)),_colors);
_gd.setCornerRadius(_cornerradius);
return _gd;
}
/**
 * Returns the leading number in _numstr: an optional "-" at position 0, digits, and at most one
 * "." that must follow a digit. The first other character ends the scan. If nothing was taken, or
 * the part taken does not end in a digit, _default is returned. "12.5kg" gives "12.5", but "12.kg"
 * and "" give _default.
 */
public static String  _getnumberfromstr(BA _ba,String _default,String _numstr) throws Exception{
char[] _out = null;
int _i = 0;
boolean _cpresent = false;
boolean _ppresent = false;
_out = new char[_numstr.length()];
_i = 0;
_cpresent = false;
_ppresent = false;
{
final int step3 = 1;
final int limit3 = (int) (_numstr.length()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if (((_numstr.charAt(_i))==BA.ObjectToChar("-")) && _i==0) { 
_out[_i] = _numstr.charAt(_i);
_cpresent = anywheresoftware.b4a.keywords.Common.False;
 }else 
{ if (((_numstr.charAt(_i))==BA.ObjectToChar(".")) && _i>0 && _ppresent==anywheresoftware.b4a.keywords.Common.False && _cpresent==anywheresoftware.b4a.keywords.Common.True) { 
_out[_i] = _numstr.charAt(_i);
_cpresent = anywheresoftware.b4a.keywords.Common.False;
_ppresent = anywheresoftware.b4a.keywords.Common.True;
 }else 
{ if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_numstr.charAt(_i)))) { 
_out[_i] = _numstr.charAt(_i);
_cpresent = anywheresoftware.b4a.keywords.Common.True;
 }else {
 if (true) break;
 }}}
;
 }
};
// After a full pass _i equals the length; after a break it is the index of the first rejected
// character, so it is the count of characters kept.
if (_i==0 || _cpresent==anywheresoftware.b4a.keywords.Common.False) { 
return _default;
 }else {
return anywheresoftware.b4a.keywords.Common.CharsToString(_out,(int) (0),_i);
 }
}
/**
 * Converts a size with a one-letter unit into megabytes. M or m is returned as is, G or g is
 * multiplied by 1024, K or k is divided by 1024, and any other last character leaves the number
 * unchanged. "2.5G" gives 2560. Input shorter than two characters, or a non-numeric part before
 * the letter, gives 0.
 */
public static float  _getspace(BA _ba,String _value) throws Exception{
int _a = 0;
float _result = 0f;
_a = 0;
_result = 0f;
if (_value.length()<2) { 
return (float) (0);};
_a = anywheresoftware.b4a.keywords.Common.Asc(_value.charAt(_value.length()-1));
_value = _value.substring((int) (0),_value.length()-1);
if (anywheresoftware.b4a.keywords.Common.IsNumber(_value)) { 
_result = (float)(Double.parseDouble(_value));
switch (_a) {
case 109: case 77:
return _result;
case 71: case 103:
return (float) (_result*1024);
case 75: case 107:
return (float) (_result/(double)1024);
default:
return _result;
}
 }else {
return (float) (0);
 }
}
/**
 * Returns the stored string, or stores and returns _defvalue when the key gives null or an empty
 * string.
 */
public static String  _getstringfrommanager(BA _ba,us.updprefer.objects.preferenceactivity.PreferenceManager _manager,String _key,String _defvalue) throws Exception{
String _tempval = "";
_tempval = _manager.GetString(_key);
if (_tempval == null || (_tempval).equals("")) { 
_manager.SetString(_key,_defvalue);
return _defvalue;
 }else {
return _tempval;
 }
}
/**
 * Formats _value in one of two modes. Plain mode picks the decimal count so that the result fits
 * _maxsize characters, but never more decimals than _deciml. Normalized mode scales to k or M and
 * puts the prefix letter where the decimal point was, then cuts the text to _maxlen characters.
 */
public static String  _getstringfromnumber(BA _ba,boolean _normalized,float _value,int _deciml,int _maxsize) throws Exception{
boolean _valneg = false;
int _maxlen = 0;
double _value2 = 0;
String _prefix = "";
int _d = 0;
String _tempstr = "";
String _floatstr2 = "";
_value2 = 0;
_prefix = "";
_d = 0;
if (_value<0) { 
_valneg = anywheresoftware.b4a.keywords.Common.True;
_value = (float) (-_value);
// A minimum of 5 characters for negatives and 4 otherwise leaves room for a sign or a prefix;
// _maxlen is used only in normalized mode.
_maxlen = (int) (anywheresoftware.b4a.keywords.Common.Max(5,_maxsize));
 }else {
_valneg = anywheresoftware.b4a.keywords.Common.False;
_maxlen = (int) (anywheresoftware.b4a.keywords.Common.Max(4,_maxsize));
 };
if (_normalized==anywheresoftware.b4a.keywords.Common.False) { 
// number of integer digits
if (_value>=1) { 
// The small addition makes an exact power of ten count correctly. The computed logarithm of 1000
// can fall just under 3, and without the addition 1000 would count 3 integer digits instead of 4.
_d = (int) (1+anywheresoftware.b4a.keywords.Common.Floor(anywheresoftware.b4a.keywords.Common.Logarithm(_value,10)+0.000005));
 }else {
_d = (int) (1);
 };
// Example: 123.456 with _maxsize 6 and _deciml 3 has 3 integer digits, so 6-3-1 = 2 decimals
// remain and the result is "123.46".
_d = (int) (_maxsize-_d-1-(_valneg?1:0));
_d = (int) (anywheresoftware.b4a.keywords.Common.Max(0,_d));
_d = (int) (anywheresoftware.b4a.keywords.Common.Min(_d,_deciml));
return (_valneg?"-":"")+anywheresoftware.b4a.keywords.Common.NumberFormat2(_value,(int) (1),_d,_d,anywheresoftware.b4a.keywords.Common.False);
 }else {
_value2 = _value;
if (_value2>=1000000) { 
_value2 = _value2/(double)1000000;
// Decimals are added as the value is scaled, so the digits after the prefix keep the original
// precision. For example, 2500 with _deciml 0 becomes 2.500 and then "2k500".
_deciml = (int) (_deciml+6);
_prefix = "M";
 }else if(_value2>=1000) { 
_value2 = _value2/(double)1000;
_deciml = (int) (_deciml+3);
_prefix = "k";
 }else {
_prefix = ".";
 };
_tempstr = (_valneg?"-":"")+anywheresoftware.b4a.keywords.Common.NumberFormat2(_value2,(int) (1),_deciml,_deciml,anywheresoftware.b4a.keywords.Common.False);
_tempstr = _tempstr.replace(".",_prefix);
// Longer text is cut to _maxlen characters: "2k500" with _maxlen 4 becomes "2k50".
if (_tempstr.length()<=_maxlen) { 
return _tempstr;};
_floatstr2 = _tempstr.substring((int) (0),_maxlen);
// A cut that ends on the decimal point drops it, so 123.40 cut to 4 characters gives "123" rather
// than "123.".
if (_floatstr2.endsWith(".")) { 
_floatstr2 = _floatstr2.substring((int) (0),_floatstr2.length()-1);};
return _floatstr2;
 }
}
/**
 * Formats a time signature. A positive _filetick is first turned into a yyyyMMddHHmmss string;
 * otherwise _filesig is used as given. Underscores are removed and a 14-character signature loses
 * its century, leaving yyMMddHHmmss. Format 0 gives dd/MM/yy HH:mm:ss, format 1 gives MM/dd/yy
 * HH:mm:ss, format 3 gives yyMMdd_HHmmss, and any other format returns the 12 digits unchanged.
 */
public static String  _gettimesig(BA _ba,int _fileformat,long _filetick,String _filesig) throws Exception{
String _mm = "";
String _gg = "";
String _hh = "";
String _nn = "";
String _ss = "";
int _aa = 0;
if ((_filetick>0)) { 
_mm = anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_filetick),(int) (2),(int) (0));
_gg = anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_filetick),(int) (2),(int) (0));
_hh = anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_filetick),(int) (2),(int) (0));
_nn = anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_filetick),(int) (2),(int) (0));
_ss = anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.DateTime.GetSecond(_filetick),(int) (2),(int) (0));
_aa = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_filetick);
_filesig = BA.NumberToString(_aa)+_mm+_gg+_hh+_nn+_ss;
 };
if ((_filesig).equals("") == false) { 
_filesig = _filesig.replace("_","");
// Formats 0, 1 and 3 cut fixed positions, so they need a signature of 12 characters at this point.
if (_filesig.length()==14) { 
_filesig = _filesig.substring((int) (2));};
switch (_fileformat) {
case 0:
_filesig = _filesig.substring((int) (4),(int) (6))+"/"+_filesig.substring((int) (2),(int) (4))+"/"+_filesig.substring((int) (0),(int) (2))+" "+_filesig.substring((int) (6),(int) (8))+":"+_filesig.substring((int) (8),(int) (10))+":"+_filesig.substring((int) (10),(int) (12));
 break;
case 1:
_filesig = _filesig.substring((int) (2),(int) (4))+"/"+_filesig.substring((int) (4),(int) (6))+"/"+_filesig.substring((int) (0),(int) (2))+" "+_filesig.substring((int) (6),(int) (8))+":"+_filesig.substring((int) (8),(int) (10))+":"+_filesig.substring((int) (10),(int) (12));
 break;
case 3:
_filesig = _filesig.substring((int) (0),(int) (6))+"_"+_filesig.substring((int) (6));
 break;
}
;
 };
return _filesig;
}
/**
 * Parses a yyMMddHHmmss signature, with or without underscores or a century, into ticks. It
 * returns 0 when 12 digits do not remain after stripping.
 */
public static long  _gettimetick(BA _ba,String _timestamp) throws Exception{
String _stime = "";
String _dfsave = "";
String _tfsave = "";
long _myt = 0L;
_stime = _timestamp.replace("_","");
if (_stime.length()==14) { 
_stime = _stime.substring((int) (2));};
if ((_stime.length()!=12)) { 
return 0L;};
// DateTime formats are shared by the whole process, so they are saved here and restored after
// parsing. This keeps other formatting and parsing unchanged.
_dfsave = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
_tfsave = anywheresoftware.b4a.keywords.Common.DateTime.getTimeFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyMMdd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HHmmss");
_myt = anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_stime.substring((int) (0),(int) (6)),_stime.substring((int) (6)));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_dfsave);
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat(_tfsave);
return _myt;
}
public static ContentResolverWrapper.UriWrapper  _geturi(BA _ba,String _mydir,String _myfile,boolean _copy) throws Exception{
ContentResolverWrapper.UriWrapper _uri1 = null;
anywheresoftware.b4a.phone.Phone _p = null;
_uri1 = new ContentResolverWrapper.UriWrapper();
_p = new anywheresoftware.b4a.phone.Phone();
// FileProvider uri from API 24 on
if (_p.getSdkVersion()>=24) { 
if (_copy) { 
anywheresoftware.b4a.keywords.Common.File.Copy(_mydir,_myfile,starter._shared,_myfile);};
_uri1 = (ContentResolverWrapper.UriWrapper) AbsObjectWrapper.ConvertToWrapper(new ContentResolverWrapper.UriWrapper(), (Uri) _createfileprovideruri(_ba,starter._shared,_myfile));
 }else {
_uri1.Parse("file://"+_mydir+"/"+_myfile);
 };
return _uri1;
}
/**
 * Tests a point against a view's bounds taken from its left and top, so the point must be in the
 * parent's coordinates. All four edges count as inside.
 */
public static boolean  _isinside(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _pressview,int _xp,int _yp) throws Exception{
if (_xp>=_pressview.getLeft() && _xp<=_pressview.getLeft()+_pressview.getWidth() && _yp>=_pressview.getTop() && _yp<=_pressview.getTop()+_pressview.getHeight()) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Shrinks a bitmap so its longer side equals _maxside, keeping the aspect ratio. It returns the
 * same bitmap unchanged when that side already fits. Example: 4000x3000 with _maxside 1000 gives
 * 1000 x round(1000/1.333) = 750. A square bitmap becomes _maxside on both sides.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _limitbitmap(BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _oldbmp,int _maxside,boolean _filter) throws Exception{
int _targeth = 0;
int _targetw = 0;
_targetw = 0;
_targeth = 0;
if (_oldbmp.getWidth()>_oldbmp.getHeight()) { 
// no resizing needed
if (_oldbmp.getWidth()<=_maxside) { 
return _oldbmp;
 }else {
_targetw = _maxside;
_targeth = (int) (anywheresoftware.b4a.keywords.Common.Round((double) _targetw/(float)(_oldbmp.getWidth()/(double)_oldbmp.getHeight())));
 };
 }else {
if (_oldbmp.getHeight()>_oldbmp.getWidth()) { 
if (_oldbmp.getHeight()<=_maxside) { 
return _oldbmp;
 }else {
_targeth = _maxside;
_targetw = (int) (anywheresoftware.b4a.keywords.Common.Round((double) _targeth/(float)(_oldbmp.getHeight()/(double)_oldbmp.getWidth())));
 };
 }else {
if (_oldbmp.getWidth()<=_maxside) { 
return _oldbmp;
 };
_targetw = _maxside;
_targeth = _maxside;
 };
 };
return _createscaledbitmap(_ba,_oldbmp,_targetw,_targeth,_filter);
}
/**
 * Right-aligns an integer in _maxsize characters with spaces. For example, 42 in 5 characters
 * gives "   42". A number that does not fit is shown as "OVF", padded the same way, so 123456 in 5
 * gives "  OVF".
 */
public static String  _numberformat3(BA _ba,int _value,int _maxsize) throws Exception{
String _s = "";
int _i = 0;
_s = BA.NumberToString(_value);
_i = (int) (_maxsize-_s.length());
if (_i<0) { 
// When _maxsize is under 3, _i stays negative, no padding is added and "OVF" is longer than
// _maxsize.
_i = (int) (_maxsize-3);
_s = "OVF";
 };
// left-pad with spaces
if (_i>0) { 
{
final int step11 = 1;
final int limit11 = _i;
_i = (int) (1) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
_s = " "+_s;
 }
};
 };
return _s;
}
/**
 * Returns _value as upper-case hex in exactly _maxlength digits, zero-padded, or "" when it needs
 * more digits. 255 with 4 gives "00FF", and 0x12345 with 4 gives "".
 */
public static String  _numtohexstring(BA _ba,int _value,int _maxlength) throws Exception{
String _s1 = "";
String _s = "";
int _i = 0;
_s1 = anywheresoftware.b4a.keywords.Common.Bit.ToHexString(_value);
// ToHexString writes a negative number as eight hex digits, so only the last _maxlength are kept;
// -1 with 4 gives "FFFF". Negative values need _maxlength of 8 or less.
if (_value<0) { 
_s1 = _s1.substring((int) ((8-_maxlength)));};
_s = "";
_i = 0;
if (_s1.length()>_maxlength) { 
for (_i = (int) (0) ;_i <= _maxlength-1 ;_i = _i + 1 ) {
 }
_s1 = "";
 }else if (_s1.length()<_maxlength) { 
{
final int step9 = 1;
final int limit9 = (int) (_maxlength-_s1.length()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_s = _s+"0";
 }
};
_s1 = _s+_s1;
 };
return _s1.toUpperCase();
}
/**
 * Shortens _txt to what fits on one line of the label and marks the cut with "...". With _msg
 * true, characters are added from the end, so the tail is kept with the dots in front; otherwise
 * the head is kept with the dots at the end. Text that fits is returned whole, and a cut before
 * the third character gives ".".
 */
public static String  _printtxt(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _lbl1,String _txt,boolean _msg) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _out = null;
int _i = 0;
float _matchh = 0f;
_su = new anywheresoftware.b4a.objects.StringUtils();
_out = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_i = 0;
// height of a single line
_matchh = (float) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl1.getObject()),BA.ObjectToCharSequence("?")));
_out.Initialize();
{
final int step5 = 1;
final int limit5 = (int) (_txt.length()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
if (_msg==anywheresoftware.b4a.keywords.Common.True) { 
_out.Insert((int) (0),_txt.substring((int) (_txt.length()-_i-1),_txt.length()-_i));
// A height above one line means the text has wrapped. _i then holds the index of the character
// that no longer fits.
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl1.getObject()),BA.ObjectToCharSequence(_out.ToString()))>_matchh) { 
 if (true) break;
 };
 }else {
_out.Append(_txt.substring(_i,(int) (_i+1)));
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl1.getObject()),BA.ObjectToCharSequence(_out.ToString()))>_matchh) { 
 if (true) break;
 };
 };
 }
};
if (_i<_txt.length()) { 
if (_i<3) { 
return ".";
 }else {
if (_msg==anywheresoftware.b4a.keywords.Common.True) { 
// Three kept characters give way to the dots, so the result is no longer than the text that
// fitted. If the eleventh character overflows, the result is "..." plus the last 7 characters.
return "..."+_txt.substring((int) (_txt.length()-_i+3),_txt.length());
 }else {
return _txt.substring((int) (0),(int) (_i-3))+"...";
 }
 }
 };
return _txt;
}
/**
 * Rotates a bitmap by _degrees about its origin, with filtering. createBitmap sizes the result to
 * the rotated bounds, so 90 degrees swaps width and height and other angles enlarge the canvas.
 */
public static CanvasWrapper.BitmapWrapper  _rotateimage(BA _ba,CanvasWrapper.BitmapWrapper _bmp,float _degrees) throws Exception{
JavaObject _matrix = new JavaObject();
_matrix.InitializeNewInstance("android.graphics.Matrix",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_matrix.RunMethod("postRotate",new Object[]{(Object)(_degrees)});
JavaObject _jbmp = new JavaObject();
_jbmp.InitializeStatic("android.graphics.Bitmap");
return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) _jbmp.RunMethod("createBitmap",new Object[]{_bmp.getObject(),0,0,_bmp.getWidth(),_bmp.getHeight(),_matrix.getObject(),true}));
}
public static String  _setscreenorientation(BA _ba,String _orientation) throws Exception{
BA _pba = _ba.processBA != null ? _ba.processBA : _ba;
// The four names map to the platform orientation constants: landscape 0, reverse landscape 8,
// portrait 1 and reverse portrait 9. Any other text gives -1, which leaves the orientation to the
// system. The empty return value carries no information.
switch (BA.switchObjectToInt(_orientation,"Landscape","Landscape 180","Portrait","Portrait 180")) {
case 0:
Phone.SetScreenOrientation(_pba,0);
 break;
case 1:
Phone.SetScreenOrientation(_pba,8);
 break;
case 2:
Phone.SetScreenOrientation(_pba,1);
 break;
case 3:
Phone.SetScreenOrientation(_pba,9);
 break;
default:
Phone.SetScreenOrientation(_pba,-1);
 break;
}
return "";
}
/**
 * Lowers the label's text size one step at a time, starting from _fsize. It stops when the text
 * fits the label's height in at most _maxlines lines, or when the size reaches _minsize. The label
 * keeps the final size even if the text still does not fit. Starting at 20 with a minimum of 12
 * takes at most 8 steps.
 */
public static String  _settextsize(BA _ba,LabelWrapper _lbl,String _text,float _fsize,float _minsize,int _maxlines) throws Exception{
StringUtils _su = new StringUtils();
int _h = 0;
_lbl.setTextSize(_fsize);
_h = _su.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_text));
// shrink until the text fits the label height and the line limit
while ((_h > _lbl.getHeight() || _getlinesnumber(_ba,_fsize,_lbl,_text) > _maxlines) && _fsize > _minsize) {
_fsize = _fsize - 1.0F;
_lbl.setTextSize(_fsize);
_h = _su.MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_text));
}
return "";
}
/**
 * Removes trailing zeros after the decimal point, and the point itself if nothing else remains.
 * Strings without a point come back unchanged.
 */
public static String  _skiplastzeros(BA _ba,String _value) throws Exception{
int _i = 0;
int _keep = 0;
if (!_value.contains(".")) { 
return _value;};
// _keep counts the characters to retain after the last non-zero digit
for (_i = _value.length()-1 ;_i >= 1 ;_i = _i - 1 ) {
if (_value.substring(_i,_i+1).equals(".")) { 
// "12.500": the 5 sets _keep to 2 and the point at index 2 gives a substring of 4 characters,
// "12.5". "12.000" keeps 0, giving "12".
return _value.substring(0,_i+_keep);};
if (_keep==0 && !_value.substring(_i,_i+1).equals("0")) { 
_keep = 2;
 }else if (_keep>0) { 
_keep = _keep+1;
 };
}
return "0";
}
/**
 * Opens the translation page for _text from language _source to _target, with each part
 * URL-encoded. The intent is limited by setPackage to one translate app. Returns true if the
 * activity started, and false when starting throws, for example when no installed activity accepts
 * the limited intent.
 */
public static boolean  _translate(BA _ba,String _text,String _source,String _target) throws Exception{
IntentWrapper _intent = new IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","http://translate.google.com/m/translate?q="+Uri.encode(Common.SmartStringFormatter("",_text))+"&sl="+Uri.encode(Common.SmartStringFormatter("",_source))+"&tl="+Uri.encode(Common.SmartStringFormatter("",_target)));
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _intent.getObject())).RunMethod("setPackage",new Object[]{"com.google.android.apps.translate"});
try {
Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,_intent.getObject());
return true;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("818677769",BA.ObjectToString(Common.LastException(_ba)),0);
return false;
 }
}
/**
 * The module has no globals to set up, so this only returns an empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
