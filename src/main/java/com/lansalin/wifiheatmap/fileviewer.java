package com.lansalin.wifiheatmap;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;
import java.util.Arrays;

public class fileviewer extends Activity implements B4AActivity{
	public static fileviewer mostCurrent;
	public static BA processBA;
	BA activityBA;
	public table _table1 = null;
	public ButtonWrapper _btnbot2 = null;
	public ButtonWrapper _btnbot3 = null;
	public ButtonWrapper _btnbot3c = null;
	public common _common = null;
	public starter _starter = null;

public static byte _status = 0;
public static byte _st_idle = 0;
public static byte _st_fileopened = 0;
public static byte _tab_dir = 0;
public static byte _tab_file_csv = 0;
public static byte _tab_file_cfdb = 0;
public static byte _tab_dir_img = 0;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static _tcsv _csv = null;
public static String[] _stackdir = null;
public static int _stackmax = 0;
public static int _stackpointer = 0;
public static boolean _newdiren = false;
public static boolean _import = false;
public static boolean _importmode0 = false;
public static String _targetpathdir = "";
public static String[] _extfilter = null;
public static int _beepenabled = 0;
public static int _beepchannel = 0;
public static int _beepshort = 0;
public static int _beeplong = 0;
public static int _modeview = 0;
public static boolean _showonlywav = false;
public static String[] _fpower = null;
public static anywheresoftware.b4a.objects.collections.List _listdata = null;
public static String[] _headerlistdata = null;
public static String _filenamedata = "";
public static String _headerlistdata0 = "";
public static String _headerlistdata1 = "";
public static int[] _headercolortop = null;
public static int[] _headercolorbot = null;
public static int[] _headercolorimporttop = null;
public static int[] _headercolorimportbot = null;
public static Object _showdataact = null;
public static boolean _refreshreq = false;
public static Object _callmodule = null;
public static Object _callmodulecsv = null;
public static String _startorientation = "";
public static String _infotext = "";
public static boolean _fullkeyboard = false;
public static boolean _flag_newitempending = false;
public static boolean _activity_locked = false;
public static anywheresoftware.b4a.objects.collections.List _menucmdraw = null;
public static anywheresoftware.b4a.objects.collections.List _menucmd = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static String _shared = "";
public static class _tcsv{
public boolean IsInitialized;
public int NumberOfColumns;
public int HeaderColor0;
public int HeaderColor;
public String[] HeaderText;
public int[] DataFormat;
public int[] ColumnsWidths;
public int[] ColumnsWidths2;
public int[] ColumnsColor;
public void Initialize() {
IsInitialized = true;
NumberOfColumns = 0;
HeaderColor0 = 0;
HeaderColor = 0;
HeaderText = new String[0];
java.util.Arrays.fill(HeaderText,"");
ColumnsWidths = new int[0];
ColumnsWidths2 = new int[0];
ColumnsColor = new int[0];
DataFormat = new int[0];
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}

public static String  _opengoogleearth(String _dir,String _filename) throws Exception{
IntentWrapper _intent = null;
Phone _p = null;
_intent = new IntentWrapper();
_p = new Phone();
if (_p.getSdkVersion()>=24) { 
 //newer Android versions need a content URI from the file provider
File.Copy(_dir,_filename,mostCurrent._starter._shared,_filename);
_intent.Initialize("android.intent.action.VIEW",BA.ObjectToString(mostCurrent._common._createfileprovideruri(mostCurrent.activityBA,mostCurrent._starter._shared,_filename)));
_intent.SetComponent("com.google.earth/.EarthActivity");
// Flag 1 grants the receiving app read access to the content URI; without it the viewer cannot
// open the copied file.
_intent.setFlags((int) (1));
 }else {
_intent.Initialize("android.intent.action.VIEW","file://"+_dir+"/"+_filename);
_intent.SetComponent("com.google.earth/.EarthActivity");
 };
// Failures to start the viewer, for example when no matching app is installed, are caught and
// reported with a message box rather than passed on to the caller.
try {
Common.StartActivity(processBA,(Object)(_intent.getObject()));
} 
       catch (Exception e) {
			processBA.setLastException(e);
Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("GoogEarth")),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Error")),processBA);
 };
return "";
}

public static String  _openimage(String _dir,String _filename) throws Exception{
IntentWrapper _intent = null;
Phone _p = null;
_intent = new IntentWrapper();
_p = new Phone();
if (_p.getSdkVersion()>=24) { 
// Unlike the older-SDK branch, no MIME type is set here, so the receiving app works it out from
// the content URI.
File.Copy(_dir,_filename,mostCurrent._starter._shared,_filename);
_intent.Initialize("android.intent.action.VIEW",BA.ObjectToString(mostCurrent._common._createfileprovideruri(mostCurrent.activityBA,mostCurrent._starter._shared,_filename)));
_intent.setFlags((int) (1));
 }else {
_intent.Initialize("android.intent.action.VIEW","file://"+_dir+"/"+_filename);
_intent.SetType("image/*");
 };
try {
Common.StartActivity(processBA,(Object)(_intent.getObject()));
} 
       catch (Exception e) {
			processBA.setLastException(e);
Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("ItemNotValid")),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Error")),processBA);
 };
return "";
}

public static String  _openpdf(String _dir,String _filename) throws Exception{
IntentWrapper _intent = null;
Phone _p = null;
_intent = new IntentWrapper();
_p = new Phone();
if (_p.getSdkVersion()>=24) { 
File.Copy(_dir,_filename,mostCurrent._starter._shared,_filename);
_intent.Initialize("android.intent.action.VIEW",BA.ObjectToString(mostCurrent._common._createfileprovideruri(mostCurrent.activityBA,mostCurrent._starter._shared,_filename)));
_intent.SetType("application/pdf");
_intent.setFlags((int) (1));
 }else {
_intent.Initialize("android.intent.action.VIEW","file://"+_dir+"/"+_filename);
_intent.SetType("application/pdf");
 };
try {
Common.StartActivity(processBA,(Object)(_intent.getObject()));
} 
       catch (Exception e) {
			processBA.setLastException(e);
Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("PdfReader")),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Error")),processBA);
 };
return "";
}

public static String  _opentext(String _dir,String _filename) throws Exception{
IntentWrapper _intent = null;
Phone _p = null;
_intent = new IntentWrapper();
// The whole first attempt sits inside the try, so a failed copy or a missing viewer both fall
// through to the second attempt.
try {
_p = new Phone();
if (_p.getSdkVersion()>=24) { 
File.Copy(_dir,_filename,mostCurrent._starter._shared,_filename);
_intent.Initialize("android.intent.action.VIEW",BA.ObjectToString(mostCurrent._common._createfileprovideruri(mostCurrent.activityBA,mostCurrent._starter._shared,_filename)));
_intent.setFlags((int) (1));
 }else {
_intent.Initialize("android.intent.action.VIEW","file://"+_dir+"/"+_filename);
_intent.SetType("text/plain");
 };
Common.StartActivity(processBA,(Object)(_intent.getObject()));
} 
       catch (Exception e) {
			processBA.setLastException(e);
 //second attempt with a generic text type
try {
// This setup is replaced by the Initialize calls in either branch below.
_intent.Initialize("android.intent.action.VIEW","file://"+_dir+"/"+_filename);
_intent.SetType("text/*");
_p = new Phone();
if (_p.getSdkVersion()>=24) { 
File.Copy(_dir,_filename,mostCurrent._starter._shared,_filename);
_intent.Initialize("android.intent.action.VIEW",BA.ObjectToString(mostCurrent._common._createfileprovideruri(mostCurrent.activityBA,mostCurrent._starter._shared,_filename)));
_intent.setFlags((int) (1));
 }else {
_intent.Initialize("android.intent.action.VIEW","file://"+_dir+"/"+_filename);
_intent.SetType("text/*");
 };
Common.StartActivity(processBA,(Object)(_intent.getObject()));
} 
       catch (Exception e1) {
			processBA.setLastException(e1);
// Only after both attempts fail is the user told, with a short toast instead of a dialog.
Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("NoTextViewer")),false);
 };
 };
return "";
}

public static void  _pnltitleicon2_click() throws Exception{
ResumableSub_pnlTitleIcon2_Click rsub = new ResumableSub_pnlTitleIcon2_Click(null);
rsub.resume(processBA, null);
}

/**
 * The pointer never drops below 0, so slot 0 is never popped; false means the stack was already at
 * its bottom.
 */
public static boolean  _popdir() throws Exception{
if (_stackpointer>0) { 
_stackpointer = (int) (_stackpointer-1);
return true;
 };
return false;
}

/**
 * Runs once per process, so these values survive the activity being recreated.
 */
public static String  _process_globals() throws Exception{
_timer1 = new Timer();
_csv = new _tcsv();
// _stackmax must match the length of _stackdir, or _pushdir can write past the array.
_stackmax = (int) (10);
_stackdir = new String[(int) (10)];
Arrays.fill(_stackdir,"");
_stackpointer = (int) (0);
_newdiren = false;
_import = false;
_importmode0 = false;
_targetpathdir = "";
_extfilter = new String[(int) (0)];
Arrays.fill(_extfilter,"");
_beepenabled = (int) (1);
_beepchannel = (int) (3);
_beepshort = (int) (15);
_beeplong = (int) (30);
_modeview = (int) (0);
_showonlywav = false;
// The fractions halve at each step, from 1 down to 1/128, giving 8 entries.
_fpower = new String[]{"1","1/2","1/4","1/8","1/16","1/32","1/64","1/128"};
_listdata = new List();
_headerlistdata = new String[(int) (0)];
Arrays.fill(_headerlistdata,"");
_filenamedata = "";
_headerlistdata0 = "Item";
_headerlistdata1 = "Time";
_headercolortop = new int[]{Colors.RGB((int) (178),(int) (53),(int) (53)),Colors.RGB((int) (128),(int) (128),(int) (0)),Colors.RGB((int) (255),(int) (128),(int) (0)),Colors.RGB((int) (178),(int) (53),(int) (53))};
_headercolorbot = new int[]{Colors.RGB((int) (102),(int) (28),(int) (28)),Colors.RGB((int) (77),(int) (77),(int) (0)),Colors.RGB((int) (128),(int) (64),(int) (0)),Colors.RGB((int) (102),(int) (28),(int) (28))};
_headercolorimporttop = new int[]{Colors.RGB((int) (179),(int) (107),(int) (36)),Colors.RGB((int) (128),(int) (128),(int) (128)),Colors.RGB((int) (128),(int) (128),(int) (128)),Colors.RGB((int) (179),(int) (107),(int) (36))};
_headercolorimportbot = new int[]{Colors.RGB((int) (107),(int) (64),(int) (21)),Colors.RGB((int) (0),(int) (0),(int) (0)),Colors.RGB((int) (0),(int) (0),(int) (0)),Colors.RGB((int) (107),(int) (64),(int) (21))};
_showdataact = Common.Null;
_refreshreq = false;
_callmodule = (Object)("Main");
_callmodulecsv = (Object)("");
_startorientation = "";
_infotext = "";
_fullkeyboard = false;
_flag_newitempending = false;
// The activity starts locked; the flag is a plain boolean, so it only takes effect where other
// code checks it.
_activity_locked = true;
_menucmdraw = new List();
_menucmd = new List();
// These tab codes are compared with the table tag in _sharefile to tell the image view apart from
// the other views.
_tab_dir = (byte) (0);
_tab_file_csv = (byte) (1);
_tab_file_cfdb = (byte) (2);
_tab_dir_img = (byte) (3);
_rp = new RuntimePermissions();
_shared = "";
return "";
}

/**
 * The pointer is raised before the write, so slot 0 is never filled here. With _stackmax 10, at
 * most 9 directories can be pushed (slots 1 to 9); further pushes return false and change nothing.
 */
public static boolean  _pushdir(String _dir) throws Exception{
if (_stackpointer<_stackmax-1) { 
_stackpointer = (int) (_stackpointer+1);
_stackdir[_stackpointer] = _dir;
return true;
 };
return false;
}

/**
 * Returns true only when the shell command exits with code 0; any output or error text from the
 * command is discarded.
 */
public static boolean  _renamefolder(String _dir,String _oldname,String _newname) throws Exception{
Phone _p = null;
String[] _args = null;
_p = new Phone();
_args = new String[(int) (2)];
Arrays.fill(_args,"");
_args[(int) (0)] = File.Combine(_dir,_oldname);
_args[(int) (1)] = File.Combine(_dir,_newname);
 //renames by running "mv" with the two full paths
return Phone.Shell("mv",_args,(StringBuilder)(Common.Null),(StringBuilder)(Common.Null))==0;
}

public static void  _sendfiletodir() throws Exception{
ResumableSub_SendFileToDir rsub = new ResumableSub_SendFileToDir(null);
rsub.resume(processBA, null);
}

/**
 * All optional bottom buttons are hidden first, so each status only has to show the ones it needs.
 */
public static String  _setstatus(byte _newstatus) throws Exception{
_status = _newstatus;
mostCurrent._btnbot2b.setVisible(false);
mostCurrent._btnbot2.setVisible(false);
mostCurrent._btnbot3.setVisible(false);
mostCurrent._btnbot3c.setVisible(false);
switch (BA.switchObjectToInt(_newstatus,_st_idle,_st_fileopened)) {
case 0: {
// The button text is a single character from an icon font, chosen by its code point.
mostCurrent._btnbot.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr((int) (61815)))));
// The new-directory button appears only while idle, and only when creating directories is enabled.
if (_newdiren) { 
mostCurrent._btnbot2b.setVisible(true);};
 break; }
case 1: {
mostCurrent._btnbot.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr((int) (61453)))));
 break; }
}
;
return "";
}

public static String  _sharefile() throws Exception{
List _uris = null;
common._tdirfile _tmpfile = null;
int _tab = 0;
int _k = 0;
int _row = 0;
String _filename = "";
IntentWrapper _intent = null;
JavaObject _jo = null;
_uris = new List();
_tmpfile = new common._tdirfile();
// The table tag holds the current tab code, which decides how each selected row is read.
_tab = (int)(BA.ObjectToNumber(mostCurrent._table1._tag));
_uris.Initialize();
{
final int limit = (int) (mostCurrent._table1._selectedrows.getSize()-1);
for (_k = 0 ; _k <= limit ;_k++) {
_row = (int)(BA.ObjectToNumber(mostCurrent._table1._selectedrows.GetKeyAt(_k)));
// An image row can hold two files; the second cell may be empty, so an empty filename is skipped.
if (_tab==_tab_dir_img) { 
 //image rows hold tDirFile items in columns 1 and 2
if (mostCurrent._table1._getvalue((int) (1),_row) instanceof common._tdirfile) { 
_tmpfile = (common._tdirfile)(mostCurrent._table1._getvalue((int) (1),_row));
_filename = _tmpfile.filename;
_uris.Add(mostCurrent._common._geturi(mostCurrent.activityBA,_currentdir(),_filename,true).getObject());
if (mostCurrent._table1._getvalue((int) (2),_row) instanceof common._tdirfile) { 
_tmpfile = (common._tdirfile)(mostCurrent._table1._getvalue((int) (2),_row));
_filename = _tmpfile.filename;
if ((_filename).equals("") == false) { 
_uris.Add(mostCurrent._common._geturi(mostCurrent.activityBA,_currentdir(),_filename,true).getObject());
 };
 };
 }else {
// A row without a tDirFile in column 1 adds no URI and shows a warning, but the loop keeps going
// for the other selected rows.
Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("ItemNotValid")),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Warning")),processBA);
 };
 }else {
_filename = BA.ObjectToString(mostCurrent._table1._getvalue((int) (1),_row));
_uris.Add(mostCurrent._common._geturi(mostCurrent.activityBA,_currentdir(),_filename,true).getObject());
 };
 }
};
// With no URIs collected, nothing is sent and no chooser is shown.
if (_uris.getSize()==1) { 
_intent = new IntentWrapper();
_intent.Initialize("android.intent.action.SEND","");
_intent.SetType("text/plain");
_intent.PutExtra("android.intent.extra.STREAM",_uris.Get((int) (0)));
_intent.setFlags((int) (1));
_intent.WrapAsIntentChooser("Select");
Common.StartActivity(processBA,(Object)(_intent.getObject()));
 }else if (_uris.getSize()>1) { 
_intent = new IntentWrapper();
// SEND_MULTIPLE takes its streams as a list extra, which IntentWrapper.PutExtra cannot set, so the
// underlying Intent method is called through JavaObject.
_intent.Initialize("android.intent.action.SEND_MULTIPLE","");
_intent.SetType("text/plain");
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _intent.getObject());
_jo.RunMethod("putParcelableArrayListExtra",new Object[]{(Object)("android.intent.extra.STREAM"),(Object)(_uris.getObject())});
// Flag 1 lets the chosen app read every URI in the list.
_intent.setFlags((int) (1));
_intent.WrapAsIntentChooser("Select");
Common.StartActivity(processBA,(Object)(_intent.getObject()));
 };
return "";
}

public static String  _table1_cellclick(int _col,int _row) throws Exception{
int _itemtype = 0;
// While a file is open, cell clicks are ignored, so the selection and the menu stay as they are.
if (_status==_st_fileopened) { 
return "";};
 //the parent directory entry cannot stay selected
if ((mostCurrent._table1._getvalue((int) (1),_row)).equals((Object)(".."))) { 
// The beep sounds only when ".." was the sole selection, and the ".." row is deselected in every
// case.
if (mostCurrent._table1._selectedrows.getSize()<=1) { 
mostCurrent._common._buzz(mostCurrent.activityBA,_beepchannel,_beepenabled,_beepshort);};
mostCurrent._table1._deselectrow(_row);
 };
mostCurrent._btnbot2.setVisible(false);
mostCurrent._btnbot3.setVisible(false);
mostCurrent._btnbot3c.setVisible(false);
// The command list is rebuilt on every click, so it only ever holds the commands for the current
// selection.
_menucmdraw.Initialize();
_itemtype = _checkselecteditem();
if (_itemtype>0) { 
// In import mode the Share and BlocNote entries are dropped and Copy is offered instead.
if (_import==false) { 
mostCurrent._btnbot2.setVisible(true);};
if (_itemtype==1) { 
_menucmdraw.Add((Object)("Import"));
_menucmdraw.Add((Object)("Open"));
if (_import==false) { 
_menucmdraw.Add((Object)("Share"));
if (_modeview==3) { 
_menucmdraw.Add((Object)("BlocNote"));};
 }else {
_menucmdraw.Add((Object)("Copy"));
 };
if (_modeview==3) { 
_menucmdraw.Add((Object)("Info"));};
mostCurrent._btnbot3c.setVisible(true);
 }else if (_itemtype==2) { 
if (_import==false) { 
_menucmdraw.Add((Object)("Share"));
 }else {
_menucmdraw.Add((Object)("Copy"));
 };
mostCurrent._btnbot3c.setVisible(true);
 }else if ((_itemtype==3 || _itemtype==4) && mostCurrent._table1._selectedrows.getSize()==1 && _modeview==3) { 
_menucmdraw.Add((Object)("Info"));
mostCurrent._btnbot3c.setVisible(true);
 };
 };
return "";
}

public static void  _table1_celllongclick(int _col,int _row) throws Exception{
ResumableSub_Table1_CellLongClick rsub = new ResumableSub_Table1_CellLongClick(null,_col,_row);
rsub.resume(processBA, null);
}

public static String  _table1_headerclick(int _col) throws Exception{
// With nothing selected the click only beeps; the header refresh below is started in both cases.
if (mostCurrent._table1._selectedrows.getSize()>0) { 
mostCurrent._table1._deselectrow((int) (0));
 }else {
mostCurrent._common._buzz(mostCurrent.activityBA,_beepchannel,_beepenabled,_beepshort);
 };
// The timer delays the header refresh instead of running it inside the click handler.
_timer1.setEnabled(true);
return "";
}

public static void  _table1_headerlongclick(int _col) throws Exception{
ResumableSub_Table1_HeaderLongClick rsub = new ResumableSub_Table1_HeaderLongClick(null,_col);
rsub.resume(processBA, null);
}

public static String  _timer1_tick() throws Exception{
// The timer turns itself off on the first tick, so each header click leads to exactly one refresh.
_timer1.setEnabled(false);
if (mostCurrent._table1.IsInitialized()) { 
mostCurrent._table1._refreshheader();};
mostCurrent._pnltable.setVisible(true);
return "";
}

public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}

 //empty targets for the events received with Wait For
public static void  _complete(boolean _success) throws Exception{
}

public static void  _inputlist_result(int _index) throws Exception{
}

public static void  _msgbox_result(int _result) throws Exception{
}
}
