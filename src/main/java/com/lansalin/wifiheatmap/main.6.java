package com.lansalin.wifiheatmap;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;

public static class _rgb{
public boolean IsInitialized;
public int r;
public int g;
public int b;
public void  Initialize() {
IsInitialized = true;
r = 0;
g = 0;
b = 0;

}
@Override
		public String toString() {
			return  BA.TypeToString(this, false);
		}}
public static Map _mapmain = null;
public static float _zoommin = 0f;
public static float _zoommax = 0f;
public static class _theat{
public boolean IsInitialized;
public int meaning;
public float valMin;
public float valMax;
public int scaleType;
public int colorBg;
public int opacity;
public int thresMin;
public int thresMax;
public List nameList;
public List nameUnitList;
public boolean showPoints;
public void  Initialize() {
IsInitialized = true;
meaning = 0;
valMin = 0f;
valMax = 0f;
scaleType = 0;
colorBg = 0;
opacity = 0;
thresMin = 0;
thresMax = 0;
nameList = new List();
nameUnitList = new List();
showPoints = false;

}
@Override
		public String toString() {
			return  BA.TypeToString(this, false);
		}}
public static _theat _heatmap = null;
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
public void  Initialize() {
IsInitialized = true;
savedirStr = "";
filesystems = new String[0];
java.util.Arrays.fill(filesystems,"");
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
			return  BA.TypeToString(this, false);
		}}
public static _rgb[][] _pcscale = null;
public static List _setpcscalelist = null;
public static float _scale0_min = 0f;
public static float _scale0_max = 0f;
public static float _scale1_min = 0f;
public static float _scale1_max = 0f;
public static int[] _plotcolor = null;
public static int[] _plotcolorfill = null;
public static int[] _channelfreq = null;
public static List _filterchannellist = null;
public static List _filtermaclist = null;
public static CanvasWrapper.BitmapWrapper _bmpmain = null;
public static CanvasWrapper.BitmapWrapper _bmpheatmap = null;
public static int _xpos = 0;
public static int _ypos = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnlimg = null;
public anywheresoftware.b4a.objects.LabelWrapper _labpnl1b = null;
public anywheresoftware.b4a.objects.LabelWrapper _labscale1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labscale2 = null;
public static _titem _item = null;
public static _tsystem _system = null;
public com.lansalin.wifiheatmap.common _common = null;
public com.lansalin.wifiheatmap.starter _starter = null;

public static String  _iad_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("811141121","Opened",0);
return "";
}
public static String  _iad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("811010049","Failed: "+_errorcode,0);
return "";
}
public static boolean  _initbackground() throws Exception{
boolean _isfileexist = false;
String _extstr = "";
int _posext = 0;
try {
_isfileexist = anywheresoftware.b4a.keywords.Common.False;
// Only returns true when the image is in its own folder, or after it has been copied there from
// the shared folder. The filename.equals("") test is part of both conditions, so an empty filename
// never counts as found.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_item.bmpDF.dir,_item.bmpDF.filename) && (_item.bmpDF.filename.equals(""))==anywheresoftware.b4a.keywords.Common.False) { 
_isfileexist = anywheresoftware.b4a.keywords.Common.True;
 }else 
{ // fall back to a copy of the image in the shared folder
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._shared,_item.bmpDF.filename) && (_item.bmpDF.filename.equals(""))==anywheresoftware.b4a.keywords.Common.False) { 
// The copy goes into bmpDF.dir, so later runs find the image on the first test and never read the
// shared folder again.
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._starter._shared,_item.bmpDF.filename,_item.bmpDF.dir,_item.bmpDF.filename);
_isfileexist = anywheresoftware.b4a.keywords.Common.True;
 }else {
_isfileexist = anywheresoftware.b4a.keywords.Common.False;
 }}
;
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
_isfileexist = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("83145748",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),0);
 };
if (_isfileexist==anywheresoftware.b4a.keywords.Common.True) { 
try {
_bmpmain.Initialize(_item.bmpDF.dir,_item.bmpDF.filename);
// The bitmap is limited to the "bmpmax" setting, which defaults to 1000 and is kept between 640
// and 3000. Every size used later is taken from this limited bitmap, not from the file.
_bmpmain = mostCurrent._common._limitbitmap(mostCurrent.activityBA,_bmpmain,(int) (mostCurrent._common._getfloatfrommanager(mostCurrent.activityBA,mostCurrent._starter._manager,"bmpmax",(int) (0),(float) (1000),640,3000)),Common.True);
// The heat map layer is created only after limiting, so it always has the same pixel size as
// _bmpmain.
_bmpheatmap.InitializeMutable(_bmpmain.getWidth(),_bmpmain.getHeight());
// project name is the image file name without its extension
_extstr = _item.bmpDF.filename;
_posext = _extstr.lastIndexOf(".");
// The test is posExt > 0, not >= 0, so a name such as ".png" keeps its leading dot. A name with no
// dot is used as it is.
if (_posext>0) { 
_extstr = _extstr.substring((int) (0),_posext);};
mostCurrent._labpnl1b.setText(BA.ObjectToCharSequence(" "+mostCurrent._starter._loc._localize("Project")+": "+_extstr));
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
_isfileexist = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("83145766",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("ImgNotValid")),anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
// The fit zoom is measured from the image centre, and the maximum zoom is eight times it. For
// example, a fit zoom of 0.5 gives a maximum of 4.
_zoommin = _getzoomfit((int) (_bmpmain.getWidth()/(double)2),(int) (_bmpmain.getHeight()/(double)2),mostCurrent._pnlimg);
_zoommax = (float) (_zoommin*8);
// An empty data filename takes the else branch, the same as a missing data file.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_item.dataDF.dir,_item.dataDF.filename) && (_item.dataDF.filename.equals(""))==anywheresoftware.b4a.keywords.Common.False) { 
_mapmain = mostCurrent._common._b4xreadmap(mostCurrent.activityBA,_item.dataDF.dir,_item.dataDF.filename);
// An unreadable or uninitialized map is replaced by a fresh one from _initmapmain.
if (_mapmain.IsInitialized()==Common.False) { 
_initmapmain();
 }else {
// data written by another program is discarded
if ((_mapmain.GetDefault((Object)("appname"),(Object)(""))).equals((Object)(mostCurrent._starter._nameprogstr)) == false) { 
_initmapmain();
 };
 };
 }else {
_initmapmain();
_item.dataDF.dir = _item.bmpDF.dir;
_item.dataDF.filename = _extstr+".map";
 };
// A missing "default" key counts as "true". Both branches reset the view to the image centre at
// the fit zoom. The branches differ only in where kstep comes from.
if ((_mapmain.GetDefault((Object)("default"),(Object)("true"))).equals((Object)("true"))) { 
_system.zoom = _zoommin;
_system.azimuth = 0;
_system.xc = (int) (_bmpmain.getWidth()/(double)2);
_system.yc = (int) (_bmpmain.getHeight()/(double)2);
// Converts the panel position (_xpos, _ypos) to image coordinates around the centre. For example,
// with a panel width of 800, _xpos 500, zoom 0.5 and xc 1000, this gives xr = 1000 + (500 - 400) /
// 0.5 = 1200.
_system.xr = (int) (_system.xc+(_xpos-mostCurrent._pnlimg.getWidth()/(double)2)/(double)_system.zoom);
_system.yr = (int) (_system.yc+(_ypos-mostCurrent._pnlimg.getHeight()/(double)2)/(double)_system.zoom);
_system.kstep = (float) (1);
 }else {
_system.zoom = _zoommin;
_system.azimuth = 0;
_system.xc = (int) (_bmpmain.getWidth()/(double)2);
_system.yc = (int) (_bmpmain.getHeight()/(double)2);
_system.xr = (int) (_system.xc+(_xpos-mostCurrent._pnlimg.getWidth()/(double)2)/(double)_system.zoom);
_system.yr = (int) (_system.yc+(_ypos-mostCurrent._pnlimg.getHeight()/(double)2)/(double)_system.zoom);
try {
// kstep is read from the map and defaults to "1".
_system.kstep = (float) (BA.ObjectToNumber(_mapmain.GetDefault((Object)("kstep"),(Object)("1"))));
 } 
       catch (Exception e57) {
			// If kstep cannot be read, it falls back to 1 and the map is marked "default" so the
			// stored value is not trusted again.
			processBA.setLastException(e57);
_system.kstep = (float) (1);
_mapmain.Put((Object)("default"),(Object)("true"));
 };
 };
// The meaning list is set up only after the map and view are ready, and only on success.
_initheatmeaninglist();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("ImgNotFound")),anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _initcolorscales() throws Exception{
int _n = 0;
int _i = 0;
int _k = 0;
int _j = 0;
int _s = 0;
// five colour scales of 256 entries each
{
final int limit3 = (int) (255);
final int step93 = 1;
for (_n = (int) (0); (step93 > 0 && _n <= limit3) || (step93 < 0 && _n >= limit3); _n = ((int)(0 + _n + step93)) ) {
_pcscale[(int) (0)][_n].r = _getvalinterpol((int) (96),(int) (0),(int) (160),(int) (255),(int) (224),(int) (255),(int) (255),(int) (128),_n);
_pcscale[(int) (0)][_n].g = _getvalinterpol((int) (32),(int) (0),(int) (96),(int) (255),(int) (160),(int) (255),(int) (224),(int) (0),_n);
_pcscale[(int) (0)][_n].b = _getvalinterpol((int) (0),(int) (128),(int) (32),(int) (255),(int) (96),(int) (255),(int) (160),(int) (0),_n);
 }
};
{
final int limit8 = (int) (255);
final int step153 = 1;
for (_n = (int) (0); (step153 > 0 && _n <= limit8) || (step153 < 0 && _n >= limit8); _n = ((int)(0 + _n + step153)) ) {
_pcscale[(int) (1)][_n].r = _getvalinterpol((int) (38),(int) (0),(int) (166),(int) (255),(int) (255),(int) (255),(int) (255),(int) (255),_n);
_pcscale[(int) (1)][_n].g = _getvalinterpol((int) (128),(int) (0),(int) (255),(int) (255),(int) (255),(int) (255),(int) (255),(int) (255),_n);
_pcscale[(int) (1)][_n].b = _getvalinterpol((int) (0),(int) (0),(int) (128),(int) (128),(int) (255),(int) (0),(int) (255),(int) (0),_n);
 }
};
{
final int limit13 = (int) (255);
final int step213 = 1;
for (_n = (int) (0); (step213 > 0 && _n <= limit13) || (step213 < 0 && _n >= limit13); _n = ((int)(0 + _n + step213)) ) {
_pcscale[(int) (2)][_n].r = _getvalinterpol((int) (0),(int) (0),(int) (128),(int) (255),(int) (255),(int) (255),(int) (255),(int) (255),_n);
_pcscale[(int) (2)][_n].g = _getvalinterpol((int) (86),(int) (0),(int) (214),(int) (255),(int) (255),(int) (255),(int) (255),(int) (255),_n);
_pcscale[(int) (2)][_n].b = _getvalinterpol((int) (172),(int) (0),(int) (255),(int) (255),(int) (255),(int) (255),(int) (255),(int) (255),_n);
 }
};
{
final int limit18 = (int) (255);
final int step273 = 1;
for (_n = (int) (0); (step273 > 0 && _n <= limit18) || (step273 < 0 && _n >= limit18); _n = ((int)(0 + _n + step273)) ) {
_pcscale[(int) (3)][_n].r = _getvalinterpol((int) (0),(int) (255),(int) (128),(int) (255),(int) (255),(int) (0),(int) (255),(int) (255),_n);
_pcscale[(int) (3)][_n].g = _getvalinterpol((int) (0),(int) (0),(int) (128),(int) (255),(int) (255),(int) (255),(int) (255),(int) (255),_n);
// Scale 3 has no blue part.
_pcscale[(int) (3)][_n].b = (int) (0);
 }
};
// grey scale
{
final int limit23 = (int) (255);
final int step333 = 1;
for (_n = (int) (0); (step333 > 0 && _n <= limit23) || (step333 < 0 && _n >= limit23); _n = ((int)(0 + _n + step333)) ) {
_pcscale[(int) (4)][_n].r = _getvalinterpol((int) (0),(int) (255),(int) (255),(int) (0),(int) (255),(int) (0),(int) (255),(int) (0),_n);
// Copying r into g and b makes every entry of this scale grey.
_pcscale[(int) (4)][_n].g = _pcscale[(int) (4)][_n].r;
_pcscale[(int) (4)][_n].b = _pcscale[(int) (4)][_n].r;
 }
};
// plot colours: a 3x3x3 grid of tints, then pure red, green and blue
_n = (int) (0);
{
final int limit38 = (int) (85);
final int step373 = -85;
for (_i = (int) (255); (step373 > 0 && _i <= limit38) || (step373 < 0 && _i >= limit38); _i = ((int)(0 + _i + step373)) ) {
{
final int limit40 = (int) (255);
final int step403 = 85;
for (_k = (int) (85); (step403 > 0 && _k <= limit40) || (step403 < 0 && _k >= limit40); _k = ((int)(0 + _k + step403)) ) {
{
final int limit42 = (int) (255);
final int step433 = 85;
for (_j = (int) (85); (step433 > 0 && _j <= limit42) || (step433 < 0 && _j >= limit42); _j = ((int)(0 + _j + step433)) ) {
_plotcolor[_n] = Common.Colors.ARGB((int) (255),_i,_j,_k);
// The fill colour has the same RGB as the plot colour at alpha 128, so it is half transparent.
_plotcolorfill[_n] = Common.Colors.ARGB((int) (128),_i,_j,_k);
_n = (int) (_n+1);
 }
};
 }
};
 }
};
_plotcolor[_n] = Common.Colors.ARGB((int) (255),(int) (255),(int) (0),(int) (0));
_plotcolorfill[_n] = Common.Colors.ARGB((int) (128),(int) (255),(int) (0),(int) (0));
_n = (int) (_n+1);
_plotcolor[_n] = Common.Colors.ARGB((int) (255),(int) (0),(int) (255),(int) (0));
_plotcolorfill[_n] = Common.Colors.ARGB((int) (128),(int) (0),(int) (255),(int) (0));
_n = (int) (_n+1);
_plotcolor[_n] = Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (255));
_plotcolorfill[_n] = Common.Colors.ARGB((int) (128),(int) (0),(int) (0),(int) (255));
// channel centre frequencies in MHz; entry 0 stands for no channel
_channelfreq[(int) (0)] = (int) (0);
_channelfreq[(int) (1)] = (int) (2412);
_channelfreq[(int) (2)] = (int) (2417);
_channelfreq[(int) (3)] = (int) (2422);
_channelfreq[(int) (4)] = (int) (2427);
_channelfreq[(int) (5)] = (int) (2432);
_channelfreq[(int) (6)] = (int) (2437);
_channelfreq[(int) (7)] = (int) (2442);
_channelfreq[(int) (8)] = (int) (2447);
_channelfreq[(int) (9)] = (int) (2452);
_channelfreq[(int) (10)] = (int) (2457);
_channelfreq[(int) (11)] = (int) (2462);
_channelfreq[(int) (12)] = (int) (2467);
_channelfreq[(int) (13)] = (int) (2472);
_channelfreq[(int) (14)] = (int) (2484);
_channelfreq[(int) (15)] = (int) (5180);
_channelfreq[(int) (16)] = (int) (5190);
_channelfreq[(int) (17)] = (int) (5200);
_channelfreq[(int) (18)] = (int) (5210);
_channelfreq[(int) (19)] = (int) (5220);
_channelfreq[(int) (20)] = (int) (5230);
_channelfreq[(int) (21)] = (int) (5240);
_channelfreq[(int) (22)] = (int) (5250);
_channelfreq[(int) (23)] = (int) (5260);
_channelfreq[(int) (24)] = (int) (5270);
_channelfreq[(int) (25)] = (int) (5280);
_channelfreq[(int) (26)] = (int) (5290);
_channelfreq[(int) (27)] = (int) (5300);
_channelfreq[(int) (28)] = (int) (5310);
_channelfreq[(int) (29)] = (int) (5320);
_channelfreq[(int) (30)] = (int) (5500);
_channelfreq[(int) (31)] = (int) (5510);
_channelfreq[(int) (32)] = (int) (5520);
_channelfreq[(int) (33)] = (int) (5530);
_channelfreq[(int) (34)] = (int) (5540);
_channelfreq[(int) (35)] = (int) (5550);
_channelfreq[(int) (36)] = (int) (5560);
_channelfreq[(int) (37)] = (int) (5570);
_channelfreq[(int) (38)] = (int) (5580);
_channelfreq[(int) (39)] = (int) (5590);
_channelfreq[(int) (40)] = (int) (5600);
_channelfreq[(int) (41)] = (int) (5610);
_channelfreq[(int) (42)] = (int) (5620);
_channelfreq[(int) (43)] = (int) (5630);
_channelfreq[(int) (44)] = (int) (5640);
_channelfreq[(int) (45)] = (int) (5660);
_channelfreq[(int) (46)] = (int) (5670);
_channelfreq[(int) (47)] = (int) (5680);
_channelfreq[(int) (48)] = (int) (5690);
_channelfreq[(int) (49)] = (int) (5700);
_channelfreq[(int) (50)] = (int) (5710);
_channelfreq[(int) (51)] = (int) (5720);
_channelfreq[(int) (52)] = (int) (5745);
_channelfreq[(int) (53)] = (int) (5755);
_channelfreq[(int) (54)] = (int) (5765);
_channelfreq[(int) (55)] = (int) (5775);
_channelfreq[(int) (56)] = (int) (5785);
_channelfreq[(int) (57)] = (int) (5795);
_channelfreq[(int) (58)] = (int) (5805);
_channelfreq[(int) (59)] = (int) (5825);
// Filter list entry 0 is "NoFilter", so entry i in this list matches _channelFreq[i].
_filterchannellist.Initialize();
_filterchannellist.Add((Object)(mostCurrent._starter._loc._localize("NoFilter")));
{
final int limit130 = (int) (_channelfreq.length-1);
final int step1033 = 1;
for (_i = (int) (1); (step1033 > 0 && _i <= limit130) || (step1033 < 0 && _i >= limit130); _i = ((int)(0 + _i + step1033)) ) {
// Each label shows the channel number worked out from the frequency, followed by the frequency in
// MHz in a smaller grey font.
_s = _getchfromfreq(_channelfreq[_i]);
_filterchannellist.Add((Object)(mostCurrent._cs.Initialize().Append(BA.ObjectToCharSequence("Ch"+BA.NumberToString(_s))).Size((int) (14)).Color(Common.Colors.RGB((int) (160),(int) (160),(int) (160))).Append(BA.ObjectToCharSequence(" ("+BA.NumberToString(_channelfreq[_i])+" MHz)")).PopAll().getObject()));
 }
};
// The MAC filter list starts out empty every time the scales are rebuilt.
_filtermaclist.Initialize();
return "";
}
/**
 * Chooses meaning index 0 or another index and loads its value range and colour scale from
 * settings. Indexes that are negative or beyond nameUnitList, or an uninitialized list, return
 * without changing anything.
 */
public static String  _initheatmeaning(int _index) throws Exception{
String _unit = "";
if (_index<0 || _heatmap.nameUnitList.IsInitialized()==Common.False) { 
if (true) return "";
 };
if (_index>=_heatmap.nameUnitList.getSize()) { 
if (true) return "";};
// Any index other than 0 uses the "1" settings, so values above 1 share the same range and scale.
_heatmap.meaning = _index;
if (_index==0) { 
// For meaning 0, the defaults are 10 to 250 and scale 3, clamped to _scale0_min.._scale0_max. The
// scale type is clamped to the indexes of _setPcScaleList.
_heatmap.valMin = (float) (mostCurrent._common._getfloatfrommanager(mostCurrent.activityBA,mostCurrent._starter._manager,"valmin0",(int) (0),(float) (10),_scale0_min,_scale0_max));
_heatmap.valMax = (float) (mostCurrent._common._getfloatfrommanager(mostCurrent.activityBA,mostCurrent._starter._manager,"valmax0",(int) (0),(float) (250),_scale0_min,_scale0_max));
_heatmap.scaleType = (int) (mostCurrent._common._getfloatfrommanager(mostCurrent.activityBA,mostCurrent._starter._manager,"scale0",(int) (0),(float) (3),(float) (0),(float) (_setpcscalelist.getSize()-1)));
 }else {
// For the other meaning, the defaults are -100 to -20 and scale 0, clamped to the _scale1 limits.
_heatmap.valMin = (float) (mostCurrent._common._getfloatfrommanager(mostCurrent.activityBA,mostCurrent._starter._manager,"valmin1",(int) (0),(float) (-100),_scale1_min,_scale1_max));
_heatmap.valMax = (float) (mostCurrent._common._getfloatfrommanager(mostCurrent.activityBA,mostCurrent._starter._manager,"valmax1",(int) (0),(float) (-20),_scale1_min,_scale1_max));
_heatmap.scaleType = (int) (mostCurrent._common._getfloatfrommanager(mostCurrent.activityBA,mostCurrent._starter._manager,"scale1",(int) (0),(float) (0),(float) (0),(float) (_setpcscalelist.getSize()-1)));
 };
// The scale bar is redrawn before the labels are updated. The labels show the minimum and maximum
// with one decimal and no grouping, followed by the unit for that meaning.
_drawpcscale();
_drawpcscaletarget(Common.Colors.RGB((int) (200),(int) (200),(int) (200)));
_unit = BA.ObjectToString(_heatmap.nameUnitList.Get(_index));
mostCurrent._labscale1.setText(BA.ObjectToCharSequence(Common.NumberFormat(_heatmap.valMin,(int) (1),(int) (0))+" "+_unit));
mostCurrent._labscale2.setText(BA.ObjectToCharSequence(Common.NumberFormat(_heatmap.valMax,(int) (1),(int) (0))+" "+_unit));
return "";
}
}
