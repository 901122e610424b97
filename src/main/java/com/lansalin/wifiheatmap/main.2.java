package com.lansalin.wifiheatmap;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import us.updprefer.objects.preferenceactivity;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
	/**
	 * Sort key for one list row: index points back into the source list, mac is the parsed MAC as
	 * a long.
	 */
	public static class _tsortinglist {
		public boolean IsInitialized;
		public int index;
		public long mac;
		public int freq;
		public int rssi;
		public void Initialize() {
			IsInitialized = true;
        
			index = 0;
			mac = 0L;
			freq = 0;
			rssi = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static String _infotext = "";
public static preferenceactivity.PreferenceScreenWrapper _screen;
public static preferenceactivity.PreferenceScreenWrapper _screen3;
public anywheresoftware.b4a.objects.LabelWrapper _labbeacon1 = null;
public com.lansalin.wifiheatmap.customlistview _clv = null;
public com.lansalin.wifiheatmap.customlistview _clvprobe = null;
public com.lansalin.wifiheatmap.common _common = null;
public static boolean _flag_readonlysession = false;
public static boolean _flag_monitorview = false;
public static anywheresoftware.b4a.objects.collections.List _interptypelist = null;
public static anywheresoftware.b4a.objects.collections.List _plotlist = null;
public static anywheresoftware.b4a.objects.collections.List _probelist = null;
public static anywheresoftware.b4a.objects.collections.List _sortinglist = null;
public static anywheresoftware.b4a.objects.collections.List _sortinglistsubindex = null;
public static anywheresoftware.b4a.objects.collections.List _sortinglistprobe = null;
public static _tss11 _ss11phone = null;
/**
 * One scanned network; rssiSum and rssiN hold a running sum and a count, and filterBlock hides the
 * row.
 */
public static class _tplotwifi{
public boolean IsInitialized;
public long timestamp;
public String alias;
public String ssid;
public String bssid;
public int RSSI;
public int rssiSum;
public int rssiN;
public int cf0;
public int cf1;
public int chw;
public int hidden;
public boolean filterBlock;
public int cf;
public String sec;
public int pckt;
public void Initialize() {
IsInitialized = true;
timestamp = 0L;
alias = "";
ssid = "";
bssid = "";
RSSI = 0;
rssiSum = 0;
rssiN = 0;
cf0 = 0;
cf1 = 0;
chw = 0;
hidden = 0;
filterBlock = false;
cf = 0;
sec = "";
pckt = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _txy{
public boolean IsInitialized;
public int x;
public int y;
public void Initialize() {
IsInitialized = true;
x = 0;
y = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One scan point: grid x and y with the networks seen there.
 */
public static class _tscanwifi{
public boolean IsInitialized;
public int x;
public int y;
public anywheresoftware.b4a.objects.collections.List wifiList;
public void Initialize() {
IsInitialized = true;
x = 0;
y = 0;
wifiList = new anywheresoftware.b4a.objects.collections.List();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _tprobelist{
public boolean IsInitialized;
public long timestamp;
public String ssid;
public String sid;
public String bssid;
public int RSSI;
public int pckt;
public void Initialize() {
IsInitialized = true;
timestamp = 0L;
ssid = "";
sid = "";
bssid = "";
RSSI = 0;
pckt = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

public static String  _checkinfoicon(int _sindex) throws Exception{
// Hidden first so that an index with no info text leaves no stale panel from the previous page.
mostCurrent._pnltitleinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
try { 
if (_flag_monitorview) { 
// Case labels are positions in the value list; a page other than 0 to 3 matches none and leaves
// the info panel hidden.
switch (BA.switchObjectToInt(mostCurrent._mon._page,(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
_infotext = mostCurrent._starter._loc._localize("M_InfoMon0").replace("_","\n");
mostCurrent._pnltitleinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
_infotext = mostCurrent._starter._loc._localize("M_InfoMon1").replace("_","\n");
mostCurrent._pnltitleinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
_infotext = mostCurrent._starter._loc._localize("M_InfoMon2").replace("_","\n");
mostCurrent._pnltitleinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 3: {
_infotext = mostCurrent._starter._loc._localize("M_InfoMon3").replace("_","\n");
mostCurrent._pnltitleinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
 }else {
// cases are positions in the value list: 0, 2, 3, 4, 5
switch (BA.switchObjectToInt(_sindex,(int) (0),(int) (2),(int) (3),(int) (4),(int) (5))) {
case 0: {
_infotext = mostCurrent._starter._loc._localize("M_Info0").replace("_","\n");
mostCurrent._pnltitleinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
_infotext = mostCurrent._starter._loc._localize("M_Info2").replace("_","\n");
mostCurrent._pnltitleinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
_infotext = mostCurrent._starter._loc._localize("M_Info3").replace("_","\n");
mostCurrent._pnltitleinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
// Position 3 is sIndex 4, whose text depends on whether the session is read-only.
case 3: {
if (_flag_readonlysession) { 
_infotext = mostCurrent._starter._loc._localize("M_Info4b").replace("_","\n");
 }else {
_infotext = mostCurrent._starter._loc._localize("M_Info4").replace("_","\n");
 };
mostCurrent._pnltitleinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 4: {
_infotext = mostCurrent._starter._loc._localize("M_Info5").replace("_","\n");
mostCurrent._pnltitleinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
 };
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
anywheresoftware.b4a.keywords.Common.LogImpl("84784174","Testo informativo di indice "+BA.NumberToString(_sindex)+" non definito in string.xml",0);
 };
return "";
}
public static boolean  _checkmac(String _incomingmacstringwithoutcolons) throws Exception{
long _incomingmacfiltered = 0L;
int _begin_iterator = 0;
String _macstringwithoutcolons = "";
long _authmacfiltered = 0L;
_incomingmacfiltered = mostCurrent._common._getmaclongfromstring(mostCurrent.activityBA,_incomingmacstringwithoutcolons);
// A negative value from the parser marks an unparsable MAC; it is reported as false, the same as
// an authorized one.
if (_incomingmacfiltered<0) { 
return anywheresoftware.b4a.keywords.Common.False;};
{
final int step5 = 1;
// The loop is skipped when authMAC is empty, so any parsable MAC then returns true.
final int limit5 = (int) (_ss11phone.authMAC.getSize()-1);
_begin_iterator = (int) (0) ;
for (;(step5 > 0 && _begin_iterator <= limit5) || (step5 < 0 && _begin_iterator >= limit5) ;_begin_iterator = ((int)(0 + _begin_iterator + step5))  ) {
_macstringwithoutcolons = BA.ObjectToString(_ss11phone.authMAC.Get(_begin_iterator));
_authmacfiltered = mostCurrent._common._getmaclongfromstring(mostCurrent.activityBA,_macstringwithoutcolons);
// Both sides are compared as longs from the same parser, so differences in letter case or
// formatting of the strings do not matter.
if (_incomingmacfiltered==_authmacfiltered) { 
return anywheresoftware.b4a.keywords.Common.False;};
 }
};
// valid MAC that is not in the authorized list
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Starts the resumable permission flow at once and returns a wrapper the caller can wait on for
 * its result.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _checkpermission(String _perm,String _why1,String _why2,int _reqoptions) throws Exception{
ResumableSub_CheckPermission rsub = new ResumableSub_CheckPermission(null,_perm,_why1,_why2,_reqoptions);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Points are matched by exact integer x and y; the list is expected to hold only _tscanwifi items,
 * otherwise the cast throws.
 */
public static boolean  _checkpoint(anywheresoftware.b4a.objects.collections.List _inlist,com.lansalin.wifiheatmap.main._txy _point) throws Exception{
com.lansalin.wifiheatmap.main._tscanwifi _sw = null;
int _i = 0;
com.lansalin.wifiheatmap.main._tscanwifi _xsw = null;
// This object is never read; the method returns on the first match or false for an empty list.
_sw = new com.lansalin.wifiheatmap.main._tscanwifi();
{
final int step3 = 1;
final int limit3 = (int) (_inlist.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_xsw = (com.lansalin.wifiheatmap.main._tscanwifi)(_inlist.Get(_i));
if (_xsw.x==_point.x && _xsw.y==_point.y) { 
return anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Starts the resumable consent handler; callers get nothing to wait on.
 */
public static void  _consentstateavailable() throws Exception{
ResumableSub_ConsentStateAvailable rsub = new ResumableSub_ConsentStateAvailable(null);
rsub.resume(processBA, null);
}
/**
 * Builds one list row for the _plotlist entry at the given index; the index must be valid for
 * _plotlist.
 */
public static String  _createbeacon(int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
com.lansalin.wifiheatmap.main._tplotwifi _x = null;
com.lansalin.wifiheatmap.main._tsortinglist _tmp = null;
float _ratio = 0f;
int _height = 0;
int _newheight = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_x = new com.lansalin.wifiheatmap.main._tplotwifi();
_ratio = 0f;
_height = 0;
_newheight = 0;
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70));
_newheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70));
_x = (com.lansalin.wifiheatmap.main._tplotwifi)(_plotlist.Get(_index));
// filtered entries are added with zero height
if (_x.filterBlock) { 
_newheight = 0;};
_p.Initialize(mostCurrent.activityBA,"");
_p.SetLayout((int) (0),(int) (0),mostCurrent._clv._asview().getWidth(),_height);
_p.LoadLayout("beacon",mostCurrent.activityBA);
// enlarge the row when the text is taller than the label
_ratio = (float) (mostCurrent._common._getheighttxt(mostCurrent.activityBA,mostCurrent._labbeacon1.getTextSize(),mostCurrent._labbeacon1,"PIPPO")/(double)mostCurrent._labbeacon1.getHeight());
if (_ratio>1) { 
// The panel is rebuilt instead of resized so the layout is loaded again at the larger height.
_p.RemoveView();
_p.Initialize(mostCurrent.activityBA,"");
_p.SetLayout((int) (0),(int) (0),mostCurrent._clv._asview().getWidth(),(int) (_height*_ratio));
_p.LoadLayout("beacon",mostCurrent.activityBA);
 };
// Filtered rows keep height 0 here, so they are added collapsed and kept out of the sorting lists.
if (_newheight>0) { 
// Visible rows are finally sized from the label height, four times that height, not from the 70
// dip base.
_newheight = (int) (mostCurrent._labbeacon1.getHeight()*4);};
// The panel is added with the plot index as its value, so rows map back to _plotlist entries.
mostCurrent._clv._add(_p,_newheight,_index);
if (_newheight>0) { 
_tmp = new com.lansalin.wifiheatmap.main._tsortinglist();
_tmp.index = _index;
_tmp.freq = _x.cf;
// The MAC is stored as a long so that sorting compares numbers rather than strings.
_tmp.mac = mostCurrent._common._getmaclongfromstring(mostCurrent.activityBA,_x.bssid);
_tmp.rssi = _x.RSSI;
// _sortinglistsubindex and _sortinglist get one entry each per visible row, in the same order, so
// their positions stay aligned.
_sortinglistsubindex.Add((Object)(_index));
_sortinglist.Add((Object)(_tmp));
 };
// Printing comes after adding so that the row already exists in the list view when its labels are
// filled.
_printbeacon(_index);
return "";
}
public static String  _createpreferencescreen() throws Exception{
preferenceactivity.PreferenceCategoryWrapper _c1 = null;
preferenceactivity.PreferenceCategoryWrapper _c2 = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4a.objects.EditTextWrapper _t = null;
_screen.Initialize(mostCurrent._starter._loc._localize("Settings"),"");
// _screen3 is initialized but gets no categories in this method.
_screen3.Initialize("Debug Settings","");
_c1 = new preferenceactivity.PreferenceCategoryWrapper();
_c2 = new preferenceactivity.PreferenceCategoryWrapper();
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_MAIN,"");
// The intent targets the fsysviewer activity inside this same package.
_in.SetComponent(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"/.fsysviewer");
_t = new anywheresoftware.b4a.objects.EditTextWrapper();
_t.Initialize(mostCurrent.activityBA,"");
_c1.Initialize(mostCurrent._starter._loc._localize("GENERALSET"));
_c1.AddIntent(mostCurrent._starter._loc._localize("Filesys"),mostCurrent._starter._loc._localizeparams("Filesys_s{1}",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._starter._nameprogstr})),_in.getObject(),"");
_c1.AddCheckBox("keepalive",mostCurrent._starter._loc._localize("KeepAlive"),mostCurrent._starter._loc._localize("KeepAlive_s2"),mostCurrent._starter._loc._localize("KeepAlive_s"),anywheresoftware.b4a.keywords.Common.False,"");
_c1.AddList("screenorient",mostCurrent._starter._loc._localize("ScreenOr"),mostCurrent._starter._loc._localize("ScreenOr_s"),"Portrait","",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Portrait","Portrait 180"}));
// The consent option appears only when the consent state is known and the license is not the full
// one.
if ((mostCurrent._starter._consent.getConsentState()).equals(mostCurrent._starter._consent.STATE_UNKNOWN) == false && mostCurrent._info._licdata.licenseSt!=mostCurrent._info._lic_full) { 
_c1.AddCheckBox("consent",mostCurrent._starter._loc._localize("Consent"),mostCurrent._starter._loc._localize("Consent_s"),"",anywheresoftware.b4a.keywords.Common.True,"");
 };
_c2.Initialize("HEATMAP");
_c2.AddCheckBox("showscanp",mostCurrent._starter._loc._localize("ShowScanP"),mostCurrent._starter._loc._localize("ShowScanP_s2"),mostCurrent._starter._loc._localize("ShowScanP_s"),anywheresoftware.b4a.keywords.Common.True,"");
_c2.AddCheckBox("enstepcnt",mostCurrent._starter._loc._localize("StepCnt"),mostCurrent._starter._loc._localize("StepCnt_s2"),mostCurrent._starter._loc._localize("StepCnt_s"),anywheresoftware.b4a.keywords.Common.True,"");
// The threshold field depends on "enstepcnt", so it follows that checkbox; its default is 8.
_c2.AddEditText2("zthresh",mostCurrent._starter._loc._localize("Zthresh"),mostCurrent._starter._loc._localize("Zthresh_s"),"8",12290,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,"enstepcnt");
_c2.AddCheckBox("enmaporient",mostCurrent._starter._loc._localize("MapOrient"),mostCurrent._starter._loc._localize("MapOrient_s2"),mostCurrent._starter._loc._localize("MapOrient_s"),anywheresoftware.b4a.keywords.Common.True,"");
// The averages field depends on "enmaporient"; its default is 20.
_c2.AddEditText2("azaverages",mostCurrent._starter._loc._localize("AzAverages"),mostCurrent._starter._loc._localize("AzAverages_s"),"20",12290,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,"enmaporient");
// The interpolation choice is offered only in debug mode, with IDW as default.
if (mostCurrent._info._debugmode) { 
_c2.AddList("interpType",mostCurrent._starter._loc._localize("InterpType"),mostCurrent._starter._loc._localize("InterpType_s"),"IDW","",_interptypelist);
 };
_screen.AddPreferenceCategory(_c1);
_screen.AddPreferenceCategory(_c2);
return "";
}
/**
 * Builds one list row for the _probelist entry at the given index; probe rows are never filtered,
 * so every one is added to _sortinglistprobe.
 */
public static String  _createprobe(int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
com.lansalin.wifiheatmap.main._tprobelist _x = null;
com.lansalin.wifiheatmap.main._tsortinglist _tmp = null;
float _ratio = 0f;
int _height = 0;
int _newheight = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _g = null;
int[] _gd = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_x = new com.lansalin.wifiheatmap.main._tprobelist();
_ratio = 0f;
_height = 0;
_newheight = 0;
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70));
_newheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70));
_x = (com.lansalin.wifiheatmap.main._tprobelist)(_probelist.Get(_index));
_p.Initialize(mostCurrent.activityBA,"");
_p.SetLayout((int) (0),(int) (0),mostCurrent._clvprobe._asview().getWidth(),_height);
_p.LoadLayout("beacon",mostCurrent.activityBA);
// enlarge the row when the text is taller than the label
_ratio = (float) (mostCurrent._common._getheighttxt(mostCurrent.activityBA,mostCurrent._labbeacon1.getTextSize(),mostCurrent._labbeacon1,"PIPPO")/(double)mostCurrent._labbeacon1.getHeight());
if (_ratio>1) { 
_p.RemoveView();
_p.Initialize(mostCurrent.activityBA,"");
// Here the width is read from _clv, while the first layout used _clvprobe.
_p.SetLayout((int) (0),(int) (0),mostCurrent._clv._asview().getWidth(),(int) (_height*_ratio));
_p.LoadLayout("beacon",mostCurrent.activityBA);
 };
_g = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd = new int[(int) (2)];
;
// Probe rows get a black to dark red vertical gradient, which sets them apart from beacon rows.
_gd = new int[] {anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (64),(int) (0),(int) (0))};
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_gd);
_p.setBackground((android.graphics.drawable.Drawable)(_g.getObject()));
if (_newheight>0) { 
_newheight = (int) (mostCurrent._labbeacon1.getHeight()*4);};
mostCurrent._clvprobe._add(_p,_newheight,_index);
if (_newheight>0) { 
_tmp = new com.lansalin.wifiheatmap.main._tsortinglist();
_tmp.index = _index;
// The probe key is taken from sid, not bssid, and no frequency is set, so freq stays 0.
_tmp.mac = mostCurrent._common._getmaclongfromstring(mostCurrent.activityBA,_x.sid);
_tmp.rssi = _x.RSSI;
_sortinglistprobe.Add((Object)(_tmp));
 };
_printprobe(_index);
return "";
}
}
