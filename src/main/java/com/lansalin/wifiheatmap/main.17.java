package com.lansalin.wifiheatmap;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.rootsoft.bitmaplibrary.BitmapLibrary;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	BA activityBA;

/**
 * One scan sample: the x, y position where it was taken and the list of Wi-Fi results read there.
 */
public static class _tscanwifi {
		public boolean IsInitialized;
		public int x;
		public int y;
		public List wifiList;
		public void Initialize() {
			IsInitialized = true;
			x = 0;
			y = 0;
			wifiList = new List();
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * A plain x, y pair used for the heat map points that have a usable value.
 */
public static class _txy {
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
public starter _starter = null;
public delaunay _delaunay = null;
public static float[][] _valueheatmap = null;
public static float[] _pointvalue = null;
public static _txy[] _pointxy = null;
public static Map _mapmain = null;
public static CanvasWrapper.BitmapWrapper _bmpheatmap = null;
public static CanvasWrapper.BitmapWrapper _bmpmain = null;
public static _theat _heatmap = null;
public static int[] _bmpheatmapraw = null;
public static _tsystem _system = null;
public static float[] _vertexvalue = null;

// Each case is one step of the resumable sub; state selects the next step.
// A heat map value of -1000 marks a scan point without a usable value.
public static class ResumableSub_DrawHeatMap extends BA.ResumableSub {
CanvasWrapper _cvs = null;
List _tmpscanlist = null;
_tscanwifi _tscantmp = null;
int _ntriangle = 0;
BitmapLibrary _bmpx = null;
int _nvalidpoints = 0;
int _i = 0;
int _j = 0;
float _valtmp = 0f;
int _xtmp = 0;
int _ytmp = 0;
long _start = 0L;
int step30;
int limit30;
int step41;
int limit41;
int step63;
int limit63;
int step74;
int limit74;
int step90;
int limit90;
int step101;
int limit101;

        @Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_cvs = new CanvasWrapper();
_tmpscanlist = new List();
_tscantmp = new _tscanwifi();
_ntriangle = 0;
_bmpx = new BitmapLibrary();
_nvalidpoints = 0;
_j = 0;
_valtmp = 0f;
_xtmp = 0;
_ytmp = 0;
_start = DateTime.getNow();
Common.LogImpl("85701643","Start DrawHeatMap",0);
_cvs.Initialize2(_bmpheatmap.getObject());
// The raw pixel buffer is sized from _bmpmain, not _bmpheatmap, and the same width is used as the
// row stride when the buffer is copied back.
_bmpheatmapraw = new int[_bmpmain.getWidth()*_bmpmain.getHeight()];
// _valueheatmap is indexed [x][y]: one column per bitmap pixel of width, each holding height
// values.
_valueheatmap = new float[_bmpheatmap.getWidth()][];
{
int d0 = _valueheatmap.length;
int height = _bmpheatmap.getHeight();
for (int i0 = 0;i0 < d0;i0++) {
_valueheatmap[i0] = new float[height];
}
}
// The point arrays start empty, so any early return leaves callers seeing zero points rather than
// stale ones.
_pointvalue = new float[(int) (0)];
_pointxy = new _txy[_pointvalue.length];
{
int d1 = _pointxy.length;
for (int i1 = 0;i1 < d1;i1++) {
_pointxy[i1] = new _txy();
}
}
 if (true) break;

case 1:
this.state = 4;
if (_mapmain.ContainsKey((Object)("scanlist"))==Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// With no scan list the bitmap is cleared and the sub ends here. _vertexvalue keeps one slot so
// index 0 stays addressable.
_cvs.DrawColor(Colors.Transparent);
_vertexvalue = new float[(int) (1)];
return;

case 4:
this.state = 5;
_tmpscanlist = (List) (AbsObjectWrapper.ConvertToWrapper(new List(), _mapmain.Get((Object)("scanlist"))));
// _vertexvalue has one more slot than there are scans because delaunay vertices are used from
// index 1. Slot 0 goes unused, except as scratch in the fewer-than-three-points branch.
_vertexvalue = new float[_tmpscanlist.getSize()+1];
_pointvalue = new float[_tmpscanlist.getSize()];
_pointxy = new _txy[_pointvalue.length];
{
int d2 = _pointxy.length;
for (int i2 = 0;i2 < d2;i2++) {
_pointxy[i2] = new _txy();
}
}
 if (true) break;

case 5:
this.state = 8;
if (_tmpscanlist.getSize()==0) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
_cvs.DrawColor(Colors.Transparent);
return;

case 8:
this.state = 70;
// Fewer than three points cannot form a triangle, so that branch only draws a circle per point and
// skips triangulation.
if (_tmpscanlist.getSize()<3) { 
this.state = 10;
}else {
this.state = 33;
}if (true) break;

case 10:
this.state = 11;
 if (true) break;

case 11:
this.state = 14;
step30 = 1;
limit30 = (int) (_tmpscanlist.getSize()-1);
_i = (int) (0);
this.state = 79;
if (true) break;

case 79:
this.state = 14;
if ((step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30)) this.state = 13;
if (true) break;

case 80:
this.state = 79;
_i = _i + step30;
if (true) break;

case 13:
this.state = 80;
_tscantmp = (_tscanwifi)(_tmpscanlist.Get(_i));
// Scan i is stored as vertex i+1, matching the index-1 layout of the delaunay vertices.
mostCurrent._delaunay._vertex[_i+1].x = _tscantmp.x;
mostCurrent._delaunay._vertex[_i+1].y = _tscantmp.y;
_vertexvalue[(int) (0)] = _getheatmapvalue(_tscantmp);
_drawcircle(_tscantmp.x,_tscantmp.y);
// Slot 0 of _vertexvalue only carries this point's value through to _pointvalue.
_pointvalue[_i] = _vertexvalue[(int) (0)];
_pointxy[_i].x = _tscantmp.x;
_pointxy[_i].y = _tscantmp.y;
if (true) break;

case 14:
this.state = 15;
_nvalidpoints = (int) (0);
if (true) break;

case 15:
this.state = 22;
step41 = 1;
limit41 = (int) (_pointvalue.length-1);
_i = (int) (0);
this.state = 81;
if (true) break;

case 81:
this.state = 22;
if ((step41 > 0 && _i <= limit41) || (step41 < 0 && _i >= limit41)) this.state = 17;
if (true) break;

case 82:
this.state = 81;
_i = _i + step41;
if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = 21;
if (_pointvalue[_i]!=-1000) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
_nvalidpoints = _nvalidpoints+1;
// Each valid point overwrites these, so after the loop they hold the last valid point.
_valtmp = _pointvalue[_i];
_xtmp = _pointxy[_i].x;
_ytmp = _pointxy[_i].y;
if (true) break;

case 21:
this.state = 82;
 if (true) break;

case 22:
this.state = 31;
// If every point is valid the arrays stay as filled. Otherwise they are rebuilt: empty if none are
// valid, or holding only the last valid point.
if (_nvalidpoints<_pointvalue.length) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
 if (true) break;

case 25:
this.state = 30;
if (_nvalidpoints==0) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
this.state = 30;
_pointvalue = new float[(int) (0)];
_pointxy = new _txy[_pointvalue.length];
{
int d4 = _pointxy.length;
for (int i4 = 0;i4 < d4;i4++) {
_pointxy[i4] = new _txy();
}
}
 if (true) break;

case 29:
this.state = 30;
_pointvalue = new float[(int) (1)];
_pointxy = new _txy[_pointvalue.length];
{
int d5 = _pointxy.length;
for (int i5 = 0;i5 < d5;i5++) {
_pointxy[i5] = new _txy();
}
}
_pointvalue[0] = _valtmp;
_pointxy[0].x = _xtmp;
_pointxy[0].y = _ytmp;
 if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
this.state = 70;
 if (true) break;

case 33:
this.state = 34;
_nvalidpoints = (int) (0);
if (true) break;

case 34:
this.state = 43;
step63 = 1;
limit63 = (int) (_tmpscanlist.getSize()-1);
_i = (int) (0);
this.state = 83;
if (true) break;

case 83:
this.state = 43;
if ((step63 > 0 && _i <= limit63) || (step63 < 0 && _i >= limit63)) this.state = 36;
if (true) break;

case 84:
this.state = 83;
_i = _i + step63;
if (true) break;

case 36:
this.state = 37;
_tscantmp = (_tscanwifi)(_tmpscanlist.Get(_i));
mostCurrent._delaunay._vertex[_i+1].x = _tscantmp.x;
mostCurrent._delaunay._vertex[_i+1].y = _tscantmp.y;
// Values go into _vertexvalue at the vertex index, so invalid scans still keep their vertex slot.
// They are only counted here.
_vertexvalue[_i+1] = _getheatmapvalue(_tscantmp);
if (true) break;

case 37:
this.state = 42;
if (_vertexvalue[_i+1]!=-1000) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 42;
_nvalidpoints = _nvalidpoints+1;
if (true) break;

case 42:
this.state = 84;
 if (true) break;

case 43:
this.state = 44;
// _pointvalue and _pointxy are compacted to the valid points only. Their length can be shorter
// than the scan list.
_pointvalue = new float[_nvalidpoints];
_pointxy = new _txy[_pointvalue.length];
{
int d11 = _pointxy.length;
for (int i11 = 0;i11 < d11;i11++) {
_pointxy[i11] = new _txy();
}
}
 if (true) break;

case 44:
this.state = 69;
if (_nvalidpoints>0) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
_j = (int) (0);
if (true) break;

case 47:
this.state = 58;
step74 = 1;
limit74 = (int) (_nvalidpoints-1);
_i = (int) (0);
this.state = 85;
if (true) break;

case 85:
this.state = 58;
if ((step74 > 0 && _i <= limit74) || (step74 < 0 && _i >= limit74)) this.state = 49;
if (true) break;

case 86:
this.state = 85;
_i = _i + step74;
if (true) break;

case 49:
this.state = 50;
 if (true) break;

case 50:
this.state = 57;
// _j carries on across outer iterations, so each pass starts after the scan used by the last slot.
// Invalid scans are skipped, and the i-th valid scan lands in slot i. For example, with values 5,
// -1000, 7, slot 0 gets scan 0 and slot 1 gets scan 2.
if (_j<_tmpscanlist.getSize()) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 53;
_tscantmp = (_tscanwifi)(_tmpscanlist.Get(_j));
_j = _j+1;
// This fills slot _i before validity is known. An invalid value is overwritten by the next scan
// tried.
_pointvalue[_i] = _getheatmapvalue(_tscantmp);
if (true) break;

case 53:
this.state = 56;
if (_pointvalue[_i]!=-1000) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 56;
_pointxy[_i].x = _tscantmp.x;
_pointxy[_i].y = _tscantmp.y;
// leaves the scan list loop once a valid point is stored
this.state = 57;
if (true) break;

case 56:
this.state = 50;
 if (true) break;

case 57:
this.state = 86;
 if (true) break;

case 58:
this.state = 59;
_setpnlprogress(Common.True);
// Sleep(0) yields once so the progress panel can appear before the triangulation, which can take a
// while.
Common.Sleep(mostCurrent.activityBA,this,(int)(0));
this.state = 87;
return;

case 87:
this.state = 59;
// Triangulation runs over all scans, valid or not, using the vertices set above.
_ntriangle = (int) (delaunay._triangulate(mostCurrent.activityBA,_tmpscanlist.getSize(),Common.True));
 if (true) break;

case 59:
this.state = 68;
// The "interpType" setting picks per-triangle filling. Any other value falls back to _drawidw.
if ((starter._manager.GetString("interpType")).equals((Object)("Triangle"))) { 
this.state = 61;
}else {
this.state = 67;
}if (true) break;

case 61:
this.state = 62;
if (true) break;

case 62:
this.state = 65;
step90 = 1;
// Triangles are numbered from 1 to _ntriangle inclusive.
limit90 = (int) (_ntriangle);
_i = (int) (1);
this.state = 88;
if (true) break;

case 88:
this.state = 65;
if ((step90 > 0 && _i <= limit90) || (step90 < 0 && _i >= limit90)) this.state = 64;
if (true) break;

case 89:
this.state = 88;
_i = _i + step90;
if (true) break;

case 64:
this.state = 89;
_drawtriangle(_i);
if (true) break;

case 65:
this.state = 68;
 if (true) break;

case 67:
this.state = 68;
_drawidw();
 if (true) break;

case 68:
this.state = 69;
_setpnlprogress(Common.False);
if (true) break;

case 69:
this.state = 70;
 if (true) break;

case 70:
this.state = 71;
// This copies the whole raw buffer into the heat map bitmap in one call. Every branch that fills
// pixels must finish before this step.
_bmpx.setPixels(_bmpheatmap.getObject(),_bmpheatmapraw,(int) (0),(int) (_bmpmain.getWidth()),(int) (0),(int) (0),(int) (_bmpmain.getWidth()),(int) (_bmpmain.getHeight()));
if (true) break;

case 71:
this.state = 78;
if (_heatmap.showPoints) { 
this.state = 73;
}if (true) break;

case 73:
this.state = 74;
if (true) break;

case 74:
this.state = 77;
step101 = 1;
limit101 = (int) (_tmpscanlist.getSize()-1);
_i = (int) (0);
this.state = 90;
if (true) break;

case 90:
this.state = 77;
if ((step101 > 0 && _i <= limit101) || (step101 < 0 && _i >= limit101)) this.state = 76;
if (true) break;

case 91:
this.state = 90;
_i = _i + step101;
if (true) break;

case 76:
this.state = 91;
// Each point marker is a rounded white blob of short lines of widths 3 and 1. A black cross 9
// pixels wide is then drawn on top, from x-4 to x+5 and from y-4 to y+5.
_cvs.DrawLine((float) (mostCurrent._delaunay._vertex[_i+1].x-3),(float) (mostCurrent._delaunay._vertex[_i+1].y),(float) (mostCurrent._delaunay._vertex[_i+1].x+4),(float) (mostCurrent._delaunay._vertex[_i+1].y),Colors.White,(float) (3));
_cvs.DrawLine((float) (mostCurrent._delaunay._vertex[_i+1].x-2),(float) (mostCurrent._delaunay._vertex[_i+1].y-2),(float) (mostCurrent._delaunay._vertex[_i+1].x+3),(float) (mostCurrent._delaunay._vertex[_i+1].y-2),Colors.White,(float) (1));
_cvs.DrawLine((float) (mostCurrent._delaunay._vertex[_i+1].x-2),(float) (mostCurrent._delaunay._vertex[_i+1].y+2),(float) (mostCurrent._delaunay._vertex[_i+1].x+3),(float) (mostCurrent._delaunay._vertex[_i+1].y+2),Colors.White,(float) (1));
_cvs.DrawLine((float) (mostCurrent._delaunay._vertex[_i+1].x-1),(float) (mostCurrent._delaunay._vertex[_i+1].y-3),(float) (mostCurrent._delaunay._vertex[_i+1].x+2),(float) (mostCurrent._delaunay._vertex[_i+1].y-3),Colors.White,(float) (1));
_cvs.DrawLine((float) (mostCurrent._delaunay._vertex[_i+1].x-1),(float) (mostCurrent._delaunay._vertex[_i+1].y+3),(float) (mostCurrent._delaunay._vertex[_i+1].x+2),(float) (mostCurrent._delaunay._vertex[_i+1].y+3),Colors.White,(float) (1));
_cvs.DrawLine((float) (mostCurrent._delaunay._vertex[_i+1].x-4),(float) (mostCurrent._delaunay._vertex[_i+1].y),(float) (mostCurrent._delaunay._vertex[_i+1].x+5),(float) (mostCurrent._delaunay._vertex[_i+1].y),Colors.Black,(float) (1));
_cvs.DrawLine((float) (mostCurrent._delaunay._vertex[_i+1].x),(float) (mostCurrent._delaunay._vertex[_i+1].y-4),(float) (mostCurrent._delaunay._vertex[_i+1].x),(float) (mostCurrent._delaunay._vertex[_i+1].y+5),Colors.Black,(float) (1));
if (true) break;

case 77:
this.state = 78;
 if (true) break;

case 78:
this.state = -1;
// This logs the elapsed milliseconds before the view is reloaded with the current centre, zoom and
// azimuth.
Common.LogImpl("85701777","DrawHeatMap time: "+BA.NumberToString(DateTime.getNow()-_start),0);
_loadbmp(_system.xc,_system.yc,_system.zoom,(float) (_system.azimuth));
 if (true) break;

            }
        }
    }
}
}
