package com.lansalin.wifiheatmap;

import android.app.Activity;
import android.graphics.Path;
import android.graphics.Rect;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
    public static float[][] _valueheatmap = null;
public static CanvasWrapper.BitmapWrapper _bmpmain;
public static int[] _bmpheatmapraw;
public static float[] _pointvalue = null;
public static main._txy[] _pointxy = null;
public static main._titem _item;
public static main._tsystem _system;
public com.lansalin.wifiheatmap.fileviewer _fileviewer = null;
public static boolean _flag_readonlysession = false;
public static double _sinazimuth = 0;
public static double _cosazimuth = 0;
public static main._theat _heatmap = null;
public static main._rgb[][] _pcscale = null;
public static int _spesscornice = 0;
public static float[] _vertexvalue = null;
public static String[] _stackdir;
public static int _stackpointer;
public static int _xpos = 0;
public static int _ypos = 0;
public com.lansalin.wifiheatmap.common _common = null;
public com.lansalin.wifiheatmap.delaunay _delaunay = null;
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
public static class _rgb{
public boolean IsInitialized;
public int r;
public int g;
public int b;
public void Initialize() {
IsInitialized = true;
r = 0;
g = 0;
b = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static String  _drawidw() throws Exception{
int _nap = 0;
int _cz = 0;
int _y = 0;
int _x = 0;
int _i = 0;
float[] _dissquare = null;
int _disx = 0;
int _disy = 0;
float _disnearest = 0f;
float _maxval = 0f;
float _num = 0f;
float _den = 0f;
float _weight = 0f;
float _colorvalue = 0f;
float _val = 0f;
int[] _res = null;
main._rgb _c = null;
_res = new int[2];
// _nap is the last point index, so every loop over points includes it.
_nap = (int) (_pointvalue.length-1);
_dissquare = new float[_pointvalue.length];
_c = new main._rgb();
// inverse distance weighting over every row covered by the triangulation
{
final int step19 = 1;
final int limit19 = (int) (mostCurrent._delaunay._ymax);
_cz = (int) (mostCurrent._delaunay._ymin) ;
for (;_cz <= limit19 ;_cz = _cz + step19 ) {
// res receives the first and last x of the row
if (mostCurrent._delaunay._getslicex(mostCurrent.activityBA,_cz,_res)) {
{
final int step22 = 1;
// The inner loop runs exactly once per row, with _y equal to _cz.
final int limit22 = _cz;
_y = _cz ;
for (;_y <= limit22 ;_y = _y + step22 ) {
{
final int step24 = 1;
final int limit24 = _res[(int) (1)];
_x = _res[(int) (0)] ;
for (;_x <= limit24 ;_x = _x + step24 ) {
{
final int step27 = 1;
final int limit27 = _nap;
_i = (int) (0) ;
for (;_i <= limit27 ;_i = _i + step27 ) {
_disx = _x-_pointxy[_i].x;
_disy = _y-_pointxy[_i].y;
_dissquare[_i] = (float) (_disx*_disx+_disy*_disy);
// A zero squared distance means the pixel is a measured point. The loop breaks early, so _i stays
// below _nap+1 and the exact value is used instead of dividing by zero.
if (_dissquare[_i]==0) { 
break;
 };
if (_i==0) { 
_disnearest = _dissquare[_i];
 }else {
if (_dissquare[_i]<_disnearest) { 
_disnearest = _dissquare[_i];};
 };
 }
};
// _i reaches _nap+1 only when the loop above finished without a break.
if (_i==_nap+1) { 
// only points closer than ten times the nearest squared distance contribute
_maxval = (float) (10*_disnearest);
_num = (float) (0);
_den = (float) (0);
{
final int step36 = 1;
final int limit36 = _nap;
_i = (int) (0) ;
for (;_i <= limit36 ;_i = _i + step36 ) {
if (_dissquare[_i]<_maxval) { 
// Each weight is 1/d², and it is squared below, so every point contributes with 1/d⁴. A point at
// distance 2 counts sixteen times less than one at distance 1.
_weight = (float) (1/(double)_dissquare[_i]);
_den = _den+_weight*_weight;
_num = _num+_weight*_weight*_pointvalue[_i];
 };
 }
};
_val = (float) (_num/(double)_den);
 }else {
// the pixel lies exactly on a measured point
_val = _pointvalue[_i];
 };
// The stored value is shifted by +1000 so that it stays apart from the -1000 marker. For example,
// -60 is stored as 940.
_valueheatmap[_x][_y] = (float) (_val+1000);
if (_val<_heatmap.valMin) { 
_val = (float) (_heatmap.valMin);};
if (_val>_heatmap.valMax) { 
_val = (float) (_heatmap.valMax);};
// This maps valMin..valMax onto 0..255 after clamping, and it needs valMax to differ from valMin.
_colorvalue = (float) ((_val-_heatmap.valMin)*255/(double)(_heatmap.valMax-_heatmap.valMin));
if (_colorvalue<_heatmap.thresMin || _colorvalue>_heatmap.thresMax) { 
// The bitmap buffer is row-major: a pixel at x 10, y 3 in a 400-wide bitmap is at index 1210.
_bmpheatmapraw[_bmpmain.getWidth()*_y+_x] = _heatmap.colorBg;
 }else {
// The index is the truncated colour value, so it runs from 0 to 255 and each row of _pcscale must
// hold at least 256 entries. For example, with valMin -90, valMax -30 and a value of -60, the
// index is 127.
_c = _pcscale[_heatmap.scaleType][(int) (_colorvalue)];
_bmpheatmapraw[_bmpmain.getWidth()*_y+_x] = Colors.ARGB(_heatmap.opacity,_c.r,_c.g,_c.b);
 };
 }
};
 }
};
 };
 }
};
return "";
}
public static String  _drawpcscale() throws Exception{
CanvasWrapper.RectWrapper _rct = null;
int _type = 0;
int _i = 0;
int _ix = 0;
int _nx = 0;
_rct = new CanvasWrapper.RectWrapper();
_type = _heatmap.scaleType;
_rct.Initialize((int) (0),(int) (0),mostCurrent._pnlscalepal.getWidth(),mostCurrent._pnlscalepal.getHeight());
mostCurrent._cvspnlscalepal.DrawRect((Rect)(_rct.getObject()),Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)),Common.True,(float) (0));
_i = 0;
_ix = _spesscornice;
// 100 colour bands across the inner width of the panel
{
final int step9 = 1;
final int limit9 = (int) (99);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
// Min clamps the right edge of the last band to the inner border, so rounding cannot make it run
// past the frame.
_nx = (int) (Common.Min(_spesscornice+(_i+1)*(float) ((mostCurrent._pnlscalepal.getWidth()-_spesscornice*2)/(double)100),mostCurrent._pnlscalepal.getWidth()-_spesscornice));
_rct.Initialize(_ix,_spesscornice,_nx,(int) (mostCurrent._pnlscalepal.getHeight()-_spesscornice));
// The band alpha rises faster than the opacity: 128 gives 128*382/255, which is 191, and 255 stays
// 255. The colour index 256*i/100 runs from 0 to 253 across the 100 bands.
mostCurrent._cvspnlscalepal.DrawRect((Rect)(_rct.getObject()),Colors.ARGB((int) (_heatmap.opacity*(510-_heatmap.opacity)/(double)255),_pcscale[_type][(int) (256*_i/(double)100)].r,_pcscale[_type][(int) (256*_i/(double)100)].g,_pcscale[_type][(int) (256*_i/(double)100)].b),Common.True,(float) (0));
_ix = _nx;
 }
};
_rct.Initialize((int) (0),(int) (0),mostCurrent._pnlscalepal.getWidth(),mostCurrent._pnlscalepal.getHeight());
// The frame stroke is 1.5 times the border width and is drawn after the bands so that it covers
// their edges.
mostCurrent._cvspnlscalepal.DrawRect((Rect)(_rct.getObject()),Colors.ARGB((int) (255),(int) (64),(int) (64),(int) (64)),Common.False,(float) (_spesscornice*1.5));
mostCurrent._pnlscalepal.Invalidate();
return "";
}
public static String  _drawpcscaletarget(int _col) throws Exception{
CanvasWrapper.PathWrapper _p1 = null;
CanvasWrapper.PathWrapper _p2 = null;
int _thresmin = 0;
int _thresmax = 0;
_p1 = new CanvasWrapper.PathWrapper();
_p2 = new CanvasWrapper.PathWrapper();
// threshold positions scaled from 0..255 to the inner width of the panel
_thresmin = (int) ((mostCurrent._pnlscalepal.getWidth()-_spesscornice*2)*_heatmap.thresMin/(double)255);
_thresmax = (int) ((mostCurrent._pnlscalepal.getWidth()-_spesscornice*2)*_heatmap.thresMax/(double)255);
// Each marker is a closed tab shape that starts and ends at the same inner corner, so the fill and
// the 2-pixel outline below match.
_p1.Initialize((float) (_thresmin+_spesscornice),(float) (_spesscornice));
_p1.LineTo((float) (_thresmin+_spesscornice),(float) (mostCurrent._pnlscalepal.getHeight()-_spesscornice));
_p1.LineTo((float) (_thresmin+mostCurrent._pnlscalepal.getHeight()/(double)2-_spesscornice),(float) (mostCurrent._pnlscalepal.getHeight()-_spesscornice));
_p1.LineTo((float) (_thresmin+mostCurrent._pnlscalepal.getHeight()/(double)2-_spesscornice),mostCurrent._pnlscalepal.getHeight());
_p1.LineTo((float) (_thresmin),mostCurrent._pnlscalepal.getHeight());
_p1.LineTo((float) (_thresmin),(float) (0));
_p1.LineTo((float) (_thresmin+mostCurrent._pnlscalepal.getHeight()/(double)2-_spesscornice),(float) (0));
_p1.LineTo((float) (_thresmin+mostCurrent._pnlscalepal.getHeight()/(double)2-_spesscornice),_spesscornice);
_p1.LineTo((float) (_thresmin+_spesscornice),(float) (_spesscornice));
_p2.Initialize((float) (_thresmax+_spesscornice),(float) (_spesscornice));
_p2.LineTo((float) (_thresmax+_spesscornice),(float) (mostCurrent._pnlscalepal.getHeight()-_spesscornice));
_p2.LineTo((float) (_thresmax+_spesscornice*3-mostCurrent._pnlscalepal.getHeight()/(double)2),(float) (mostCurrent._pnlscalepal.getHeight()-_spesscornice));
_p2.LineTo((float) (_thresmax+_spesscornice*3-mostCurrent._pnlscalepal.getHeight()/(double)2),mostCurrent._pnlscalepal.getHeight());
_p2.LineTo((float) (_thresmax+_spesscornice*2),mostCurrent._pnlscalepal.getHeight());
_p2.LineTo((float) (_thresmax+_spesscornice*2),(float) (0));
_p2.LineTo((float) (_thresmax+_spesscornice*3-mostCurrent._pnlscalepal.getHeight()/(double)2),(float) (0));
_p2.LineTo((float) (_thresmax+_spesscornice*3-mostCurrent._pnlscalepal.getHeight()/(double)2),_spesscornice);
_p2.LineTo((float) (_thresmax+_spesscornice),(float) (_spesscornice));
mostCurrent._cvspnlscalepal.DrawPath((Path)(_p1.getObject()),_col,Common.True,(float) (0));
mostCurrent._cvspnlscalepal.DrawPath((Path)(_p1.getObject()),Colors.RGB((int) (0),(int) (0),(int) (0)),Common.False,(float) (2));
mostCurrent._cvspnlscalepal.DrawPath((Path)(_p2.getObject()),_col,Common.True,(float) (0));
mostCurrent._cvspnlscalepal.DrawPath((Path)(_p2.getObject()),Colors.RGB((int) (0),(int) (0),(int) (0)),Common.False,(float) (2));
mostCurrent._pnlscalepal.Invalidate();
return "";
}
public static String  _drawtriangle(int _t) throws Exception{
int _minx = 0;
int _maxx = 0;
int _x = 0;
int _miny = 0;
int _maxy = 0;
int _y = 0;
float _l0 = 0f;
float _l1 = 0f;
float _l2 = 0f;
float _det = 0f;
float _val = 0f;
int _x0 = 0;
int _x1 = 0;
int _x2 = 0;
int _y0 = 0;
int _y1 = 0;
int _y2 = 0;
float _v0 = 0f;
float _v1 = 0f;
float _v2 = 0f;
float _res = 0f;
main._rgb _c = null;
_c = new main._rgb();
_x0 = (int) (mostCurrent._delaunay._vertex[mostCurrent._delaunay._triangle[_t].vv0].x);
_x1 = (int) (mostCurrent._delaunay._vertex[mostCurrent._delaunay._triangle[_t].vv1].x);
_x2 = (int) (mostCurrent._delaunay._vertex[mostCurrent._delaunay._triangle[_t].vv2].x);
_y0 = (int) (mostCurrent._delaunay._vertex[mostCurrent._delaunay._triangle[_t].vv0].y);
_y1 = (int) (mostCurrent._delaunay._vertex[mostCurrent._delaunay._triangle[_t].vv1].y);
_y2 = (int) (mostCurrent._delaunay._vertex[mostCurrent._delaunay._triangle[_t].vv2].y);
_v0 = _vertexvalue[mostCurrent._delaunay._triangle[_t].vv0];
_v1 = _vertexvalue[mostCurrent._delaunay._triangle[_t].vv1];
_v2 = _vertexvalue[mostCurrent._delaunay._triangle[_t].vv2];
// -1000 marks a vertex without a value
if ((_v0==-1000 || _v1==-1000 || _v2==-1000)) { 
return "";};
// The bounding box of the three vertices limits the pixels tested.
if (_x1<_x0) { 
_minx = _x1;}
else {
_minx = _x0;};
if (_x2<_minx) { 
_minx = _x2;};
if (_x1>_x0) { 
_maxx = _x1;}
else {
_maxx = _x0;};
if (_x2>_maxx) { 
_maxx = _x2;};
if (_y1<_y0) { 
_miny = _y1;}
else {
_miny = _y0;};
if (_y2<_miny) { 
_miny = _y2;};
if (_y1>_y0) { 
_maxy = _y1;}
else {
_maxy = _y0;};
if (_y2>_maxy) { 
_maxy = _y2;};
{
final int step32 = 1;
final int limit32 = _maxx;
_x = _minx ;
for (;_x <= limit32 ;_x = _x + step32 ) {
{
final int step33 = 1;
final int limit33 = _maxy;
_y = _miny ;
for (;_y <= limit33 ;_y = _y + step33 ) {
// barycentric coordinates of the pixel
_det = (float) ((_y1-_y2)*(_x0-_x2)+(_x2-_x1)*(_y0-_y2));
if (_det==0) { 
return "";};
// Inside the triangle all three weights lie in 0..1 and sum to 1, so the interpolated value stays
// between the vertex values.
_l0 = (float) (((_y1-_y2)*(_x-_x2)+(_x2-_x1)*(_y-_y2))/(double)_det);
_l1 = (float) (((_y2-_y0)*(_x-_x2)+(_x0-_x2)*(_y-_y2))/(double)_det);
_l2 = (float) (1-_l0-_l1);
// skip pixels outside the triangle
if (_l0<0 || _l1<0 || _l2<0) { 
continue;};
_val = (float) (_l0*_v0+_l1*_v1+_l2*_v2);
_valueheatmap[_x][_y] = (float) (_val+1000);
if (_val<_heatmap.valMin) { 
_val = (float) (_heatmap.valMin);};
if (_val>_heatmap.valMax) { 
_val = (float) (_heatmap.valMax);};
_res = (float) ((_val-_heatmap.valMin)*255/(double)(_heatmap.valMax-_heatmap.valMin));
if (_res<_heatmap.thresMin || _res>_heatmap.thresMax) { 
_bmpheatmapraw[_bmpmain.getWidth()*_y+_x] = _heatmap.colorBg;
 }else {
_c = _pcscale[_heatmap.scaleType][(int) (_res)];
_bmpheatmapraw[_bmpmain.getWidth()*_y+_x] = Colors.ARGB(_heatmap.opacity,_c.r,_c.g,_c.b);
 };
 }
};
 }
};
return "";
}
public static String  _fileviewer_newitem(common._tdirfile _bmpdf,common._tdirfile _datadf) throws Exception{
String _basename = "";
String _filename = "";
if (Common.Not(mostCurrent._fileviewer._import)) { 
_flag_readonlysession = Common.True;
// drop the previous map files when they hold no scans
if ((_item.status==2 || _item.status==3) && _getmapscannumber()==0) { 
File.Delete(_item.bmpDF.dir,_item.bmpDF.filename);
File.Delete(_item.dataDF.dir,_item.dataDF.filename);
 };
 }else {
// an imported image outside the working folders is copied in under a new name
if (Common.Not(_bmpdf.dir.startsWith(_stackdir[(int) (0)]))) { 
_basename = "WH_"+mostCurrent._common._gettimesig(mostCurrent.activityBA,(int) (3),DateTime.getNow(),"");
if (_bmpdf.filename.endsWith(".png")) { 
_filename = _basename+".png";
 }else {
_filename = _basename+".jpg";
 };
try {
File.Copy(_bmpdf.dir,_bmpdf.filename,_stackdir[_stackpointer],_filename);
_bmpdf.dir = _stackdir[_stackpointer];
_bmpdf.filename = _filename;
_datadf.dir = _stackdir[_stackpointer];
_datadf.filename = _basename+".map";
 } 
       catch (Exception e) {
			processBA.setLastException(e);Common.LogImpl("83080231",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
 };
 };
// Status 1 is set for every new item before the activity is resumed to show it.
_item.status = (int) (1);
_item.bmpDF = _bmpdf;
_item.dataDF = _datadf;
_activity_resume();
return "";
}
public static float  _getazimuth() throws Exception{
double _az = 0;
_az = 0;
// use whichever of sin and cos gives the better-conditioned inverse
if (Common.Abs(_sinazimuth)<0.71) { 
_az = Common.ASin(_sinazimuth);
// A negative cosine puts the angle in the left half-plane, so the ASin result is reflected about
// ±90°.
if (_cosazimuth<0) { 
if (_az>0) { 
_az = Common.Pi-_az;}
else {
_az = -Common.Pi-_az;};
 };
 }else {
_az = Common.ACos(_cosazimuth);
if (_sinazimuth<0) { 
_az = -_az;};
 };
_az = _az*180/Common.Pi;
// The result is in degrees in the range 0 to 360. For example, -90 becomes 270.
if (_az<0) { 
_az = _az+360;};
return (float) (_az);
}
public static main._txy  _getbmpxy(int _x,int _y) throws Exception{
main._txy _xy = null;
double _rx = 0;
double _ry = 0;
_xy = new main._txy();
_rx = 0;
_ry = 0;
// The screen offset from the pan position is divided by the zoom first, and the rotation is
// applied afterwards around xr, yr.
_rx = (_x-_xpos)/(double)_system.zoom;
_ry = (_y-_ypos)/(double)_system.zoom;
_xy.Initialize();
// rotate the screen offset by the azimuth into bitmap coordinates
_xy.x = (int) (_system.xr+_rx*Common.CosD(_system.azimuth)+_ry*Common.SinD(_system.azimuth));
_xy.y = (int) (_system.yr+_ry*Common.CosD(_system.azimuth)-_rx*Common.SinD(_system.azimuth));
return _xy;
}
public static int  _getchfromfreq(int _f) throws Exception{
// 2484 is handled before the 2.4 GHz range test because it does not follow the 5 MHz spacing.
if (_f==2484) { 
return (int) (14);};
if (_f>=2407 && _f<2484) { 
// For example, 2412 gives channel 1 and 2437 gives channel 6.
return (int) ((_f-2407)/(double)5);};
if (_f>=5000 && _f<=5825) { 
// For example, 5180 gives channel 36. Any frequency outside the listed ranges returns -1.
return (int) (_f/(double)5-1000);};
return (int) (-1);
}
}
