package com.lansalin.wifiheatmap;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;

public class main extends Activity implements B4AActivity{
	public static Map _mapmain = null;
	public static boolean _flag_readonlysession = false;
	public static _tsystem _system = null;
	public static Timer _timer1_orient = null;
	public static _titem _item = null;
	public static boolean _flag_noaccelerometer = false;
	public static boolean _flag_nomagnetometer = false;
	public static List _setbglist = null;
	public CSBuilder _cs = null;
	public static int _stackpointer = 0;
	public static String[] _stackdir = null;
	public static int _stackpointerimport = 0;
	public static CanvasWrapper.BitmapWrapper _bmpmain = null;
	public static boolean _wififirstscanint = false;
	public static boolean _wififirstscanss11 = false;
	public static byte _sens_int = (byte)0;
	public static byte _sens_ss11 = (byte)0;
	public static RuntimePermissions _rp = null;
	public static byte _currentsensor = (byte)0;
	/**
	 * The instance of this activity currently in use. The resumable subs reach its per-instance
	 * fields through it.
	 */
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
	public inputdataasync _kb = null;
	public PanelWrapper _pnlrul = null;
	public fileviewer _fileviewer = null;
	public starter _starter = null;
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
public static class _tsystem{
		public boolean IsInitialized;
		public String savedirStr;
		public String[] filesystems;
		public int xc;
		public int yc;
		public float zoom;
		public int xr;
		public int yr;
		public double azimuth;
		public float kstep;
		public void Initialize() {
			IsInitialized = true;
			savedirStr = "";
			filesystems = new String[0];
			xc = 0;
			yc = 0;
			zoom = 0f;
			xr = 0;
			yr = 0;
			azimuth = 0;
			kstep = 0f;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class ResumableSub_btnCmd23_Click extends BA.ResumableSub {
public ResumableSub_btnCmd23_Click(main parent) {
this.parent = parent;
}
main parent;
_txy _ttmp = null;
inputdataasync._tinreturn _result_tinr = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_ttmp = new _txy();
// asks for the number of steps, resumed in state 11
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, main.mostCurrent._kb._infloat(starter._loc._localize("NofSteps"),"","1","50"));
this.state = 11;
return;
case 11:
this.state = 1;
_result_tinr = (inputdataasync._tinreturn) result[0];
break;

case 1:
this.state = 10;
// When the input dialog returns an invalid value, the state jumps straight to 10. Nothing is
// stored, saved or relaid out.
if (_result_tinr.valid) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Pixels per step: panel height divided by (steps times zoom). For example, a 1000 px panel with
// 50 steps at zoom 2 gives 10. A step count of 0 makes the divisor 0 and yields Infinity rather
// than an exception.
_system.kstep = (float) (main.mostCurrent._pnlrul.getHeight()/(double)(_result_tinr.value*_system.zoom));
// The saved value is formatted to exactly one fractional digit, so the map file holds kstep
// rounded, not the full float.
_mapmain.Put((Object)("kstep"),(Object)(main.mostCurrent._kb._format(anywheresoftware.b4a.keywords.Common.NumberFormat(_system.kstep,(int) (1),(int) (1)))));
_ttmp.x = _bmpmain.getWidth();
_ttmp.y = _bmpmain.getHeight();
// The stored bitmap size comes from _bmpmain, not from the panel, and is written together with
// kstep before the map is saved.
_mapmain.Put((Object)("bmpmain"),(Object)(_ttmp));
_mapmain.Put((Object)("default"),(Object)("false"));
_savemaptofile();
break;

case 4:
this.state = 9;
// Layout 4 is chosen when either orientation sensor is missing. Layout 3 is chosen only when both
// are present.
if (_flag_noaccelerometer || _flag_nomagnetometer) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
_setlayout((int) (4));
break;

case 8:
this.state = 9;
_setlayout((int) (3));
break;

case 9:
this.state = 10;
break;

case 10:
this.state = -1;
break;

            }
        }
    }
}
public static class ResumableSub_btnCmd11_Click extends BA.ResumableSub {
public ResumableSub_btnCmd11_Click(main parent) {
this.parent = parent;
}
main parent;
int _dummy = 0;
int _result_int = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_timer1_orient.setEnabled(anywheresoftware.b4a.keywords.Common.False);
break;

case 1:
this.state = 4;
// The && binds tighter than ||, so this reads as (integrated sensor and no scan) or (ss11 sensor
// and no scan).
if (_currentsensor==_sens_int && !_wififirstscanint || _currentsensor==_sens_ss11 && !_wififirstscanss11) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// no first scan yet for the current sensor: warn, resumed in state 46
Common.MsgboxAsync(BA.ObjectToCharSequence(starter._loc._localize("ScanWarn2")),BA.ObjectToCharSequence(starter._loc._localize("Warning")),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 46;
return;
case 46:
this.state = 4;
_dummy = (Integer) result[0];
// After the warning the sub returns rather than breaking, so the background choice is never
// offered in this call even though the state was set to 4.
return;

case 4:
this.state = 7;
// The extra entry is appended only while the list holds exactly three items. This keeps repeated
// clicks from adding it again and makes it index 3.
if (!_item.bmpDF.filename.equals("") && _setbglist.getSize()==3) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_setbglist.Add(main.mostCurrent._cs.Initialize().Color(Colors.RGB(100, 200, 200)).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61914))).PopAll().Append(BA.ObjectToCharSequence("  "+starter._loc._localize("Import4"))).PopAll().getObject());
break;

case 7:
this.state = 8;
// background source choice, resumed in state 47
Common.InputListAsync(_setbglist,BA.ObjectToCharSequence(starter._loc._localize("SetBg")),-1,processBA,true);
Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 47;
return;
case 47:
this.state = 8;
_result_int = (Integer) result[0];
break;

case 8:
this.state = 45;
// Cancel skips all choices and only reapplies the layout for the current item status.
if (_result_int!=DialogResponse.CANCEL) { 
this.state = 10;
}else {
this.state = 44;
}
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 42;
if (_result_int==0) { 
this.state = 13;
}else if (_result_int==1) { 
this.state = 25;
}else if (_result_int==2) { 
this.state = 39;
}else if (_result_int==3) { 
this.state = 41;
}
break;

case 13:
this.state = 14;
break;

case 14:
this.state = 23;
// The demo image is copied from the assets only when it is absent, so a user-modified copy is
// kept.
if (!anywheresoftware.b4a.keywords.Common.File.Exists(fileviewer._stackdir[0],"WH_demo.jpg")) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
break;

case 17:
this.state = 22;
// The copy runs under catchState 21. A failure is logged and the flow still continues to state 23,
// which points the item at the demo files whether or not the copy succeeded.
this.catchState = 21;
this.state = 19;
break;

case 19:
this.state = 22;
this.catchState = 21;
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"WH_demo.jpg",fileviewer._stackdir[0],"WH_demo.jpg");
break;

case 21:
this.state = 22;
this.catchState = 0;
Common.LogImpl("8917545", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
break;

case 22:
this.state = 23;
this.catchState = 0;
break;

case 23:
this.state = 42;
_item.status = 1;
_flag_readonlysession = anywheresoftware.b4a.keywords.Common.False;
_item.bmpDF.dir = fileviewer._stackdir[0];
_item.bmpDF.filename = "WH_demo.jpg";
_item.dataDF.dir = fileviewer._stackdir[0];
_item.dataDF.filename = "WH_demo.map";
_activity_resume();
break;

case 25:
this.state = 26;
_flag_readonlysession = anywheresoftware.b4a.keywords.Common.False;
fileviewer._newdiren = anywheresoftware.b4a.keywords.Common.False;
fileviewer._targetpathdir = fileviewer._stackdir[fileviewer._stackpointer];
fileviewer._import = anywheresoftware.b4a.keywords.Common.True;
// The current path is pushed before the viewer is started, so that it can be restored later.
_pushpath();
break;

case 26:
this.state = 37;
// With no import path saved, the file viewer starts at stack level 0. It uses the external root
// only when read permission is already granted, and otherwise the program's own save folder.
if (_stackpointerimport==-1) { 
this.state = 28;
}else {
this.state = 36;
}
break;

case 28:
this.state = 29;
fileviewer._stackpointer = (int) (0);
break;

case 29:
this.state = 34;
if (_rp.Check(RuntimePermissions.PERMISSION_READ_EXTERNAL_STORAGE)) { 
this.state = 31;
}else {
this.state = 33;
}
break;

case 31:
this.state = 34;
fileviewer._stackdir[fileviewer._stackpointer] = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
break;

case 33:
this.state = 34;
fileviewer._stackdir[fileviewer._stackpointer] = _system.savedirStr+"/"+starter._nameprogstr;
break;

case 34:
this.state = 37;
break;

case 36:
this.state = 37;
_poppathimport();
break;

case 37:
this.state = 42;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA, fileviewer.getObject());
break;

case 39:
this.state = 42;
_item.status = 1;
_flag_readonlysession = anywheresoftware.b4a.keywords.Common.False;
_takepicture();
break;

case 41:
this.state = 42;
_item.status = 1;
_flag_readonlysession = anywheresoftware.b4a.keywords.Common.False;
_activity_resume();
break;

case 42:
this.state = 45;
break;

case 44:
this.state = 45;
_setlayout(_item.status);
break;

case 45:
this.state = -1;
break;

            }
        } catch (Exception e) {
            // An exception outside a protected block (catchState 0) is rethrown. Inside one, it
            // resumes at the catch state with the exception recorded for LastException.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(main parent) {
this.parent = parent;
}
main parent;
int limit33;
int step33;
Phone.PhoneWakeState _pws = null;
List _lst = null;
int _dummy = 0;
int _i = 0;
int _result_int = 0;
String _str = "";
Phone _p = null;
String _locationprovidersallowed = "";
Reflection _r = null;
}
}
