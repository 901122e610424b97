package com.lansalin.wifiheatmap;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sample.SensorExtender;
import us.updprefer.objects.preferenceactivity;

public class main extends Activity implements B4AActivity{
public static CanvasWrapper.BitmapWrapper _bmpheatmap;
public static CanvasWrapper.BitmapWrapper _bmpmain;
public static _titem _item;
public static int _maxprojallowed;
public static preferenceactivity.PreferenceScreenWrapper _screen;
public static String[] _stackdir;
public static Timer _timer3_deadtime;
	public static main mostCurrent;
	public static BA processBA;
public static boolean _flag_readonlysession = false;
public static boolean _flag_monitorview = false;
public static float[] _racc = null;
public static boolean _accready = false;
public static boolean _flag_noaccelerometer = false;
public static boolean _flag_nomagnetometer = false;
public static float _cpthresh = 0f;
public static boolean _cpenable = false;
public static boolean _cptriggered = false;
public static _theat _heatmap = null;
public static float[] _vertexvalue = null;
public static byte _chartchtype = (byte) 0;
public static byte _chart_all = (byte) 0;
public static byte _chart_2g4 = (byte) 0;
public static byte _chart_5g0 = (byte) 0;
public static byte _chart_5g5 = (byte) 0;
	BA activityBA;
public scrollpanel _mon = null;
public PanelWrapper _pnlcompass = null;
public CanvasWrapper.BitmapWrapper _bmpneedle = null;
public CanvasWrapper _cvscompass = null;
public PanelWrapper _pnlchartch1 = null;
public PanelWrapper _pnlchartch2 = null;
public PanelWrapper _pnlchartch3 = null;
public fileviewer _fileviewer = null;
public info _info = null;
public common _common = null;
public starter _starter = null;
public static void  _labsset2_click() throws Exception{
ResumableSub_labSSet2_Click rsub = new ResumableSub_labSSet2_Click(null);
rsub.resume(processBA, (Object[])null);
}
public static class ResumableSub_labSSet2_Click extends BA.ResumableSub {
public ResumableSub_labSSet2_Click(main parent) {
this.parent = parent;
}
main parent;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            // State -1 marks the coroutine as finished. Any further resume call returns
            // immediately.
            case -1:
return;

case 0:
this.state = -1;
// waits until the settings have been written, then resumes in state 1
Common.WaitFor("complete", processBA, this, _writess11settings());
this.state = 1;
return;
case 1:
this.state = -1;
_result = (Boolean) result[0];
// The label stays visible only when the settings write reports failure.
mostCurrent._labsset2.setVisible(anywheresoftware.b4a.keywords.Common.Not(_result));
 if (true) break;
}
}
}
}
public static boolean  _licensetest() throws Exception{
int _nproj = 0;
// Only expired or trial licences are limited. Any other licence state always returns True.
if (mostCurrent._info._licdata.licenseSt==mostCurrent._info._lic_expired || mostCurrent._info._licdata.licenseSt==mostCurrent._info._lic_trial) { 
_nproj = mostCurrent._common._getfilenumber(main.mostCurrent.activityBA,mostCurrent._fileviewer._stackdir[(int) (0)],".map");
anywheresoftware.b4a.keywords.Common.LogImpl("810747909","Numero di progetti presenti in archivio: "+BA.NumberToString(_nproj),0);
// The limit is inclusive. With _maxprojallowed = 3 and 3 .map files already archived, a new
// project is refused and the warning is shown.
if (_nproj>=_maxprojallowed) { 
_licensewarning(mostCurrent._starter._loc._localize("PleaseSeeInfo5"));
return anywheresoftware.b4a.keywords.Common.False;
 };
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public static void  _licensewarning(String _msg) throws Exception{
ResumableSub_LicenseWarning rsub = new ResumableSub_LicenseWarning(null,_msg);
rsub.resume(processBA, (Object[])null);
}
public static String  _loadbmp(int _x,int _y,float _zoom,float _degrees) throws Exception{
CanvasWrapper.RectWrapper _xcrop = null;
CanvasWrapper.RectWrapper _crop = null;
float _pnl_halfwidth = 0f;
float _pnl_halfheight = 0f;
String _target = "";
_xcrop = new CanvasWrapper.RectWrapper();
_crop = new CanvasWrapper.RectWrapper();
// avoid drawing while the progress panel is shown
if (mostCurrent._pnlprogress.getVisible()) { 
return "";
 };
// Half of the visible area in bitmap pixels. For example, an 800 px wide panel at zoom 2 gives
// 200, so the source rect spans x-200 to x+200 and is scaled onto the whole panel.
_pnl_halfwidth = (float) ((mostCurrent._pnlimg.getWidth()/(double)2)/(double)_zoom);
_pnl_halfheight = (float) ((mostCurrent._pnlimg.getHeight()/(double)2)/(double)_zoom);
_xcrop.Initialize((int) (_x-_pnl_halfwidth),(int) (_y-_pnl_halfheight),(int) (_x+_pnl_halfwidth),(int) (_y+_pnl_halfheight));
// The destination covers the full panel. Both the map and the heatmap layer use the same source
// and destination rects, so the two layers stay aligned.
_crop.Initialize((int) (0),(int) (0),(int) (mostCurrent._pnlimg.getWidth()-1),(int) (mostCurrent._pnlimg.getHeight()-1));
mostCurrent._cvsimg.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._cvsimg.DrawBitmapRotated((android.graphics.Bitmap)(_bmpmain.getObject()),(android.graphics.Rect)(_xcrop.getObject()),(android.graphics.Rect)(_crop.getObject()),_degrees);
mostCurrent._pnlimg.Invalidate();
mostCurrent._cvshmap.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._cvshmap.DrawBitmapRotated((android.graphics.Bitmap)(_bmpheatmap.getObject()),(android.graphics.Rect)(_xcrop.getObject()),(android.graphics.Rect)(_crop.getObject()),_degrees);
mostCurrent._pnlhmap.Invalidate();
if (_heatmap.showPoints) { 
mostCurrent._cvsinfo.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Sample values are printed only once the item has reached status 4 or higher.
if (_item.status>=4) { 
_printvalueheatmapsamples(_xcrop);
 };
mostCurrent._pnlinfo.Invalidate();
 };
if (_item.status==4 && _flag_readonlysession) { 
_printvalueheatmap();
 };
if (_item.status>=4) { 
_target = BA.ObjectToString(_heatmap.nameList.Get(_heatmap.meaning));
// The count shown is the number of vertex values minus one.
mostCurrent._labpnl1b.setText(BA.ObjectToCharSequence((((" (SP: "+BA.NumberToString((_vertexvalue.length-1))+") Target: "))+(_target))));
 };
return "";
}
public static String  _loadneedle(float _degrees) throws Exception{
CanvasWrapper.RectWrapper _xcrop = null;
CanvasWrapper.RectWrapper _crop = null;
_xcrop = new CanvasWrapper.RectWrapper();
_crop = new CanvasWrapper.RectWrapper();
// The whole needle bitmap is scaled into the full compass panel and rotated by _degrees.
_xcrop.Initialize((int) (0),(int) (0),(int) (mostCurrent._bmpneedle.getWidth()),(int) (mostCurrent._bmpneedle.getHeight()));
_crop.Initialize((int) (0),(int) (0),(int) (mostCurrent._pnlcompass.getWidth()),(int) (mostCurrent._pnlcompass.getHeight()));
mostCurrent._cvscompass.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._cvscompass.DrawBitmapRotated((android.graphics.Bitmap)(mostCurrent._bmpneedle.getObject()),(android.graphics.Rect)(_xcrop.getObject()),(android.graphics.Rect)(_crop.getObject()),_degrees);
mostCurrent._pnlcompass.Invalidate();
return "";
}
public static String  _makesemipath(CanvasWrapper.PathWrapper _mpath,int _poff,int _offssetx,float _maxrssi,int _pradius,graph _l2gr) throws Exception{
float _x = 0f;
double _rssi = 0;
int _center = 0;
int _lastp = 0;
_lastp = (int) (_poff+10*_pradius);
// horizontal centre of the semicircle of radius 10, in viewport units
_center = (int) (_poff/(double)_pradius+10*_offssetx);
{
final int step1 = 1;
final int limit1 = _lastp;
// The loop reuses the _poff parameter as its counter, starting one step past the first point,
// which the caller has already placed in the path.
for (_poff = (int) (_poff+ 1); (step1 > 0 && _poff <= limit1) || (step1 < 0 && _poff >= limit1); _poff = ((int)(0 + _poff + step1)) ) {
_x = (float) (_poff/(double)_pradius);
// scale the semicircle height from 0..10 to ymin..maxrssi
_rssi = _l2gr._viewport.ymin+Common.Sqrt(100.0f-(_x-_center)*(_x-_center))*(_maxrssi-_l2gr._viewport.ymin)/(double)10;
_mpath.LineTo(_l2gr._getxpixfromviewport(_x),_l2gr._getypixfromviewport((float)(_rssi)));
 }
};
return "";
}
public static String _mf_sensorchanged(float[] _data) throws Exception{
SensorExtender _sm = null;
float _zacc = 0f;
float[] _a = null;
float[] _i = null;
float[] _o = null;
_sm = new SensorExtender();
_sm = (SensorExtender) Common.Sender(mostCurrent.activityBA);
// Sensor events are ignored when either sensor is unavailable or the monitor view is active, so
// neither the checkpoint nor the heading is updated.
if (_flag_noaccelerometer==anywheresoftware.b4a.keywords.Common.True || _flag_nomagnetometer==anywheresoftware.b4a.keywords.Common.True || _flag_monitorview==anywheresoftware.b4a.keywords.Common.True) { 
return "";
 };
switch (BA.switchObjectToInt(_sm.GetType(),(float) SensorExtender.TYPE_ACCELEROMETER,(float) SensorExtender.TYPE_MAGNETIC_FIELD)) {
case 0: {
_racc = _sm.LowPassFilter(_data,_racc,0.3f);
_zacc = (float) (_data[(int) (2)]-_racc[(int) (2)]);
// a vertical acceleration beyond the threshold triggers a checkpoint, then the dead-time timer blocks retriggering
if (!mostCurrent._pnlprogress.getVisible() && _cpenable && _cpthresh!=0 && _timer3_deadtime.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
if (_cpthresh<0) { 
if (_zacc<-11-_cpthresh) { 
_cptriggered = anywheresoftware.b4a.keywords.Common.True;
_timer3_deadtime.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("83670043","Negative CPtriggered",0);
 };
 }else {
if (_zacc>11-_cpthresh) { 
_cptriggered = anywheresoftware.b4a.keywords.Common.True;
_timer3_deadtime.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
_accready = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
// Magnetometer samples are used only after a fresh accelerometer sample. Clearing the flag below
// pairs each accelerometer reading with at most one orientation update.
if (anywheresoftware.b4a.keywords.Common.Not(_accready)) { 
return "";
 };
_accready = anywheresoftware.b4a.keywords.Common.False;
// The matrices are 4x4 with 16 floats each, which is the size passed to GetRotationMatrix and
// GetOrientation.
_a = new float[(int) (4*4)];
_i = new float[(int) (4*4)];
// The rotation matrix can fail for some readings. In that case the heading average is left
// unchanged for this sample.
if (_sm.GetRotationMatrix(_a,_i,_data,_racc)) { 
_o = _sm.GetOrientation(_a);
_averagesincos(anywheresoftware.b4a.keywords.Common.Sin(_o[(int) (0)]),anywheresoftware.b4a.keywords.Common.Cos(_o[(int) (0)]));
 };
 break; }
}
;
return "";
}
public static String  _mnuarchive_click() throws Exception{
// The target path is cleared before the file viewer starts, so it does not reuse a previous
// selection.
mostCurrent._fileviewer._newdiren = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._fileviewer._targetpathdir = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._fileviewer.getObject()));
return "";
}
public static void  _mnuexit_click() throws Exception{
ResumableSub_mnuExit_Click rsub = new ResumableSub_mnuExit_Click(null);
rsub.resume(processBA, (Object[])null);
}
public static String  _mnuinfo_click() throws Exception{
mostCurrent._info._startmode = mostCurrent._info._info_lic_ug;
mostCurrent._info._onlylastsection = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._info.getObject()));
return "";
}
public static void  _mnuselsensor_click() throws Exception{
ResumableSub_mnuSelSensor_Click rsub = new ResumableSub_mnuSelSensor_Click(null);
rsub.resume(processBA, (Object[])null);
}
public static String  _mnusettings_click() throws Exception{
// The preference screen is rebuilt on every open, so it reflects the current values.
_createpreferencescreen();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_screen.CreateIntent()));
return "";
}
public static String  _mon_longclick(int _x,int _y) throws Exception{
// only react when the pages are not being scrolled
if (anywheresoftware.b4a.keywords.Common.Abs(mostCurrent._mon._pagefloat)<0.1) { 
// From a single-band chart, a long click on that chart returns to the all-bands view. From the
// all-bands view, a long click picks the band of the panel that was touched.
switch (BA.switchObjectToInt(_chartchtype,_chart_2g4,_chart_5g0,_chart_5g5)) {
case 0: {
if (mostCurrent._common._isinside(main.mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnlchartch1.getObject())),_x,_y)) { 
_showchtype(_chart_all,(int) (1000));
 };
 break; }
case 1: {
if (mostCurrent._common._isinside(main.mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnlchartch2.getObject())),_x,_y)) { 
_showchtype(_chart_all,(int) (1000));
 };
 break; }
case 2: {
if (mostCurrent._common._isinside(main.mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnlchartch3.getObject())),_x,_y)) { 
_showchtype(_chart_all,(int) (1000));
 };
 break; }
default: {
if (mostCurrent._common._isinside(main.mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnlchartch1.getObject())),_x,_y)) { 
_showchtype(_chart_2g4,(int) (1000));
 };
if (mostCurrent._common._isinside(main.mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnlchartch2.getObject())),_x,_y)) { 
_showchtype(_chart_5g0,(int) (1000));
 };
if (mostCurrent._common._isinside(main.mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnlchartch3.getObject())),_x,_y)) { 
_showchtype(_chart_5g5,(int) (1000));
 };
 }
}
;
 };
return "";
}
public static void  _mon_newpage(int _foo,int _foo1) throws Exception{
ResumableSub_MON_NewPage rsub = new ResumableSub_MON_NewPage(null,_foo,_foo1);
rsub.resume(processBA, (Object[])null);
}
}
