/*
 * Builds a Delaunay triangulation of the points in _vertex with the Bowyer–Watson method and
 * derives the outline of the mesh from it. _process_globals must run first: it allocates the
 * shared static vertex and triangle pools, whose slots are used from index 1. _triangulate fills
 * _triangle[1..n], caching circumcircles through _incircle. It also collects into _extvertex the
 * real corners of triangles that touched the enclosing super triangle. When asked, it orders that
 * outline into right and left chains and records the y range and its end x values, which _inpoly
 * (point in outline) and _getslicex (x range of the outline on one row) then read.
 */
package com.lansalin.wifiheatmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class delaunay {
	private static delaunay mostCurrent = new delaunay();

    /**
     * Below this absolute y difference two points count as level in _incircle, which then uses the
     * vertical-bisector cases.
     */
    public static double _expttolerance = 0;
	public static int _maxvertices = 0;
	public static int _maxtriangles = 0;
	/**
	 * Vertex pool used from index 1; _triangulate also writes the three super-triangle corners at
	 * nv+1..nv+3, so nv can be at most _maxvertices-4.
	 */
	public static _dvertex[] _vertex = null;
	/**
	 * Triangle pool, also 1-based; _triangulate keeps live triangles packed in 1..nt by moving the
	 * last one into any freed slot.
	 */
	public static _dtriangle[] _triangle = null;
	/**
	 * Keyed by vertex index, so a corner shared by several outer triangles is stored once; values
	 * are main._txy with rounded coordinates.
	 */
	public static anywheresoftware.b4a.objects.collections.Map _extvertex = null;
	/**
	 * Positions into _extvertex for GetValueAt, right chain first and then left chain.
	 */
	public static int[] _extvertexsort = null;
	public static anywheresoftware.b4a.objects.collections.List _leftlist = null;
	public static anywheresoftware.b4a.objects.collections.List _rightlist = null;
	/**
	 * y extent of the last input set, written by _triangulate and read by _getslicex.
	 */
	public static double _ymin = 0;
	public static double _ymax = 0;
	/**
	 * Smallest and largest x among outline vertices lying on the _ymin and _ymax rows.
	 */
	public static int _xminymin = 0;
	public static int _xmaxymin = 0;
	public static int _xminymax = 0;
	public static int _xmaxymax = 0;
	public Common __c = null;
	public main _main = null;
	public fileviewer _fileviewer = null;
	public info _info = null;
	public common _common = null;
	public starter _starter = null;
	public fsysviewer _fsysviewer = null;
	public usbsvc _usbsvc = null;


	public static class _dvertex{
		public boolean IsInitialized;
		public double x;
		public double y;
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
	 * vv0..vv2 are vertex indices; when preCalc is 1, xc, yc and r hold the circumcircle computed
	 * by _incircle.
	 */
	public static class _dtriangle{
		public boolean IsInitialized;
		public int vv0;
		public int vv1;
		public int vv2;
		public int preCalc;
		public double xc;
		public double yc;
		public double r;
		public void Initialize() {
			IsInitialized = true;
			vv0 = 0;
			vv1 = 0;
			vv2 = 0;
			preCalc = 0;
			xc = 0;
			yc = 0;
			r = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	/**
	 * Outline sort record: tag is the sort key, index the position of the vertex in _extvertex.
	 */
	public static class _tsort{
		public boolean IsInitialized;
		public double tag;
		public int index;
		public int x;
		public int y;
		public void Initialize() {
			IsInitialized = true;
			tag = 0;
			index = 0;
			x = 0;
			y = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	public static class _tcircle{
		public boolean IsInitialized;
		public double xc;
		public double yc;
		public double r;
		public void Initialize() {
			IsInitialized = true;
			xc = 0;
			yc = 0;
			r = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Tests whether (px,py) lies inside or on the circumcircle of triangle _ti, whose corners are
 * passed as coordinates. The circle is written into _cc and cached on the triangle, so later calls
 * with the same _ti skip the geometry. Returns false without caching when both edge y differences
 * fall under _expttolerance.
 */
public static boolean  _incircle(BA ba,double _px,double _py,double _x1,double _y1,double _x2,double _y2,double _x3,double _y3,delaunay._tcircle _cc,int _ti) throws Exception{
double _m1 = 0;
double _m2 = 0;
double _mx1 = 0;
double _mx2 = 0;
double _my1 = 0;
double _my2 = 0;
double _dy12 = 0;
double _dy23 = 0;
// m1 and m2 first hold the absolute y differences of edges p1p2 and p2p3; dy12 and dy23 keep them
// after m1 and m2 are reused.
_m1 = anywheresoftware.b4a.keywords.Common.Abs(_y1-_y2);
_m2 = anywheresoftware.b4a.keywords.Common.Abs(_y2-_y3);
_dy12 = _m1;
_dy23 = _m2;
// reuse the circumcircle cached on the triangle
if (_triangle[_ti].preCalc==1) { 
_cc.xc = _triangle[_ti].xc;
_cc.yc = _triangle[_ti].yc;
_cc.r = _triangle[_ti].r;
// Squared distances are compared, so m1 becomes r² and m2 the squared distance of the point, with
// no square root needed.
_m1 = _cc.r*_cc.r;
_mx1 = _px-_cc.xc;
_my1 = _py-_cc.yc;
_m2 = _mx1*_mx1+_my1*_my1;
 }else {
if ((_m1<_expttolerance) && (_m2<_expttolerance)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("824576032","INCIRCUM - F - Points are coincident !!",0);
return false;
 }else if((_m1<_expttolerance)) { 
_cc.xc = (_x2+_x1)/(double)2;
_cc.yc = -(_x3-_x2)/(_y3-_y2)*(_cc.xc-(_x2+_x3)/(double)2)+(_y2+_y3)/(double)2;
 }else if((_m2<_expttolerance)) { 
_cc.xc = (_x3+_x2)/(double)2;
_cc.yc = -(_x2-_x1)/(_y2-_y1)*(_cc.xc-(_x1+_x2)/(double)2)+(_y1+_y2)/(double)2;
 }else {
// m1 and m2 become the slopes of the perpendicular bisectors of p1p2 and p2p3, which pass through
// the midpoints (mx1,my1) and (mx2,my2); xc is where the two lines meet.
_m1 = -(_x2-_x1)/(_y2-_y1);
_m2 = -(_x3-_x2)/(_y3-_y2);
_mx1 = (_x1+_x2)/(double)2;
_mx2 = (_x2+_x3)/(double)2;
_my1 = (_y1+_y2)/(double)2;
_my2 = (_y2+_y3)/(double)2;
if ((_m1-_m2)!=0) { 
_cc.xc = (_m1*_mx1-_m2*_mx2+_my2-_my1)/(double)(_m1-_m2);
// yc is taken from the bisector of the edge with the larger y difference, whose slope divides by
// the larger value.
if (_dy12>_dy23) { 
_cc.yc = _m1*(_cc.xc-_mx1)+_my1;
 }else {
_cc.yc = _m2*(_cc.xc-_mx2)+_my2;
 };
 }else {
// parallel bisectors: fall back to the centroid
_cc.xc = (_x1+_x2+_x3)/(double)3;
_cc.yc = (_y1+_y2+_y3)/(double)3;
 };
 };
// r is the distance from the centre to p2; m1 becomes r² for the final comparison.
_m1 = _x2-_cc.xc;
_m2 = _y2-_cc.yc;
_m1 = _m1*_m1+_m2*_m2;
_cc.r = anywheresoftware.b4a.keywords.Common.Sqrt(_m1);
_mx1 = _px-_cc.xc;
_my1 = _py-_cc.yc;
_m2 = _mx1*_mx1+_my1*_my1;
_triangle[_ti].preCalc = (int) (1);
_triangle[_ti].xc = _cc.xc;
_triangle[_ti].yc = _cc.yc;
_triangle[_ti].r = _cc.r;
 };
// A point exactly on the circle counts as inside.
if (_m2<=_m1) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Even-odd ray test against the outline polygon, visiting its vertices in _extvertexsort order;
 * needs a prior _triangulate with _getextsort true. An empty outline gives false.
 */
public static boolean  _inpoly(BA ba,double _x,double _y) throws Exception{
int _n = 0;
int _j = 0;
int _i = 0;
main._txy _v1 = null;
main._txy _v2 = null;
boolean _result = false;
_n = 0;
_j = 0;
_i = 0;
_v1 = new main._txy();
_v2 = new main._txy();
_result = false;
_n = _extvertex.getSize();
_result = anywheresoftware.b4a.keywords.Common.False;
// j trails i and starts at the last vertex, so the first edge closes the polygon.
_j = (int) (_n-1);
// ray casting over the sorted outline vertices
{
final int step = 1;
final int limit = (int) (_n-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_v1 = (main._txy)(_extvertex.GetValueAt(_extvertexsort[_i]));
_v2 = (main._txy)(_extvertex.GetValueAt(_extvertexsort[_j]));
// Only edges that straddle the horizontal line through y are counted, which also keeps the divisor
// v2.y−v1.y from being zero; the flag flips when the crossing lies to the right of x.
if ((_v1.y>_y)!=(_v2.y>_y)) { 
if ((_x<(_v2.x-_v1.x)*(_y-_v1.y)/(double)(_v2.y-_v1.y)+_v1.x)) { 
_result = anywheresoftware.b4a.keywords.Common.Not(_result);
 };
 };
_j = _i;
 }
};
return _result;
}
/**
 * Sets the pool sizes (5000 vertices, 10000 triangles) and fills both pools with objects, so other
 * routines can write their fields directly.
 */
public static String  _process_globals() throws Exception{
_maxvertices = (int) (5000);
_maxtriangles = (int) (_maxvertices*2);
_expttolerance = 1e-6;
_vertex = new delaunay._dvertex[_maxvertices];
{
int len = _vertex.length;
for (int i0 = 0;i0 < len;i0++) {
_vertex[i0] = new delaunay._dvertex();
}
}
;
_triangle = new delaunay._dtriangle[_maxtriangles];
{
int len = _triangle.length;
for (int i0 = 0;i0 < len;i0++) {
_triangle[i0] = new delaunay._dtriangle();
}
}
;
_extvertex = new anywheresoftware.b4a.objects.collections.Map();
_extvertexsort = new int[(int) (0)];
_leftlist = new anywheresoftware.b4a.objects.collections.List();
_rightlist = new anywheresoftware.b4a.objects.collections.List();
_ymin = 0;
_ymax = 0;
_xminymin = 0;
_xmaxymin = 0;
_xminymax = 0;
_xmaxymax = 0;
return "";
}
/**
 * Writes the left and right x of the outline on row y into xslice[0] and xslice[1] and returns
 * true, or returns false when y lies outside [_ymin,_ymax]. Relies on the lists and corner values
 * from the last sorted _triangulate.
 */
public static boolean  _getslicex(BA ba,int _y,int[] _xslice) throws Exception{
delaunay._tsort _mx = null;
int _i = 0;
delaunay._tsort _l = null;
int _j = 0;
delaunay._tsort _r = null;
_mx = new delaunay._tsort();
_i = 0;
_l = new delaunay._tsort();
_j = 0;
if (_y>_ymax || _y<_ymin) { 
return anywheresoftware.b4a.keywords.Common.False;};
// The top and bottom rows use the recorded extreme x values instead of interpolating.
if (_y==_ymax) { 
_xslice[(int) (0)] = _xminymax;
_xslice[(int) (1)] = _xmaxymax;
return anywheresoftware.b4a.keywords.Common.True;
 }else if(_y==_ymin) { 
_xslice[(int) (0)] = _xminymin;
_xslice[(int) (1)] = _xmaxymin;
return anywheresoftware.b4a.keywords.Common.True;
 };
// Walks back from the end of the left chain to the last entry whose y is below the row. The
// segment runs from it to the next entry, or to the first right entry when it is the chain's last.
_i = (int) (_leftlist.getSize()-1);
while (_i>=0) {
_l = (delaunay._tsort)(_leftlist.Get(_i));
if (_y>_l.y) { 
break;};
_i = (int) (_i-1);
 }
;
_i = (int) (_i+1);
if (_i<_leftlist.getSize()) { 
_mx = (delaunay._tsort)(_leftlist.Get(_i));
 }else {
_mx = (delaunay._tsort)(_rightlist.Get((int) (0)));
 };
// Linear interpolation along that segment, truncated to int; e.g. l=(10,0), mx=(20,10), y=5 gives
// 10+5·10/10=15.
_xslice[(int) (0)] = (int) (_l.x+(_y-_l.y)*(_mx.x-_l.x)/(double)(_mx.y-_l.y));
// stays on the last left entry when the right list yields none
_r = _l;
// Walks forward through the right chain to the first entry whose y is below the row. The segment
// runs from it back to the previous entry, or to the first left entry when none qualifies.
_j = (int) (0);
while (_j<=_rightlist.getSize()-1) {
_r = (delaunay._tsort)(_rightlist.Get(_j));
if (_y>_r.y) { 
break;};
_j = (int) (_j+1);
 }
;
if (_j==_rightlist.getSize()) { 
_mx = (delaunay._tsort)(_leftlist.Get((int) (0)));
 }else {
_mx = (delaunay._tsort)(_rightlist.Get((int) (_j-1)));
 };
_xslice[(int) (1)] = (int) (_r.x+(_y-_r.y)*(_mx.x-_r.x)/(double)(_mx.y-_r.y));
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Triangulates _vertex[1.._nv], which needs _nv of at least 1, and returns the count nt, with the
 * result in _triangle[1..nt]. Also rebuilds _extvertex and sets _ymin and _ymax. With _getextsort
 * it also builds the sorted outline data that _inpoly and _getslicex read.
 */
public static int  _triangulate(BA ba,int _nv,boolean _getextsort) throws Exception{
int _nt = 0;
boolean[] _complete = null;
long[][] _edge = null;
long _nedge = 0L;
delaunay._tcircle _cc = null;
int _i = 0;
int _p = 0;
int _j = 0;
int _m2 = 0;
long _k1 = 0;
int _k2 = 0;
delaunay._dtriangle _tv = null;
main._txy _pg = null;
main._txy _te = null;
double _xmin = 0;
double _xmax = 0;
double _dmax = 0;
double _dy = 0;
double _xmid = 0;
double _ymid = 0;
double _offset = 0;
double _dv = 0;
delaunay._tsort _mx = null;
_nt = 0;
// Both arrays are 1-based; only rows 1 and 2 of _edge are used, for the start and end vertex of
// each edge. A 0 marks a cancelled edge, which works because vertex indices start at 1.
_complete = new boolean[(int) (_maxtriangles+1)];
_edge = new long[(int) (3)][];
{
int len = _edge.length;
for (int i0 = 0;i0 < len;i0++) {
_edge[i0] = new long[(int) (3*_maxtriangles+1)];
}
}
;
// Emptied on every call so outline vertices from an earlier run do not remain.
_extvertex.Initialize();
_cc = new delaunay._tcircle();
_cc.Initialize();
// bounding box of the input points
_xmin = _vertex[(int) (1)].x;
_ymax = _vertex[(int) (1)].y;
_ymin = _vertex[(int) (1)].y;
_xmax = _xmin;
{
final int stepBounds = 1;
final int limitBounds = _nv;
_i = (int) (2) ;
for (;_i <= limitBounds ;_i = _i + stepBounds ) {
if (_vertex[_i].x<_xmin) { 
_xmin = _vertex[_i].x;};
if (_vertex[_i].x>_xmax) { 
_xmax = _vertex[_i].x;};
if (_vertex[_i].y<_ymin) { 
_ymin = _vertex[_i].y;};
if (_vertex[_i].y>_ymax) { 
_ymax = _vertex[_i].y;};
 }
};
// dmax is the larger of width and height; e.g. points spanning 0..10 on both axes give dmax=10,
// midpoint (5,5), offset 1000 and corners (−995,−5), (5,1005), (1005,−5).
_dmax = _xmax-_xmin;
_dy = _ymax-_ymin;
if (!(_dmax>_dy)) { 
_dmax = _dy;};
_xmid = anywheresoftware.b4a.keywords.Common.Floor((_xmax+_xmin)/(double)2);
_ymid = anywheresoftware.b4a.keywords.Common.Floor((_ymax+_ymin)/(double)2);
// super triangle enclosing all points, stored after the last vertex
_offset = 100*_dmax;
_vertex[(int) (_nv+1)].x = _xmid-_offset;
_vertex[(int) (_nv+1)].y = _ymid-_dmax;
_vertex[(int) (_nv+2)].x = _xmid;
_vertex[(int) (_nv+2)].y = _ymid+_offset;
_vertex[(int) (_nv+3)].x = _xmid+_offset;
_vertex[(int) (_nv+3)].y = _vertex[(int) (_nv+1)].y;
_nt = (int) (1);
_triangle[_nt].vv0 = (int) (_nv+1);
_triangle[_nt].vv1 = (int) (_nv+2);
_triangle[_nt].vv2 = (int) (_nv+3);
_triangle[_nt].preCalc = (int) (0);
_complete[_nt] = anywheresoftware.b4a.keywords.Common.False;
{
final int stepP = 1;
final int limitP = _nv;
_p = (int) (1) ;
for (;_p <= limitP ;_p = _p + stepP ) {
_nedge = 0L;
_i = (int) (0);
// remove every triangle whose circumcircle holds the point, keeping its edges
do {
_i = (int) (_i+1);
if (_complete[_i]==anywheresoftware.b4a.keywords.Common.False) { 
if (_incircle(ba,_vertex[_p].x,_vertex[_p].y,_vertex[_triangle[_i].vv0].x,_vertex[_triangle[_i].vv0].y,_vertex[_triangle[_i].vv1].x,_vertex[_triangle[_i].vv1].y,_vertex[_triangle[_i].vv2].x,_vertex[_triangle[_i].vv2].y,_cc,_i)) { 
// Edges keep the triangle's own vertex order, so a side shared by two removed triangles appears
// once as (a,b) and once as (b,a), which the next pass relies on.
_edge[(int) (1)][(int) (1+_nedge)] = _triangle[_i].vv0;
_edge[(int) (2)][(int) (1+_nedge)] = _triangle[_i].vv1;
_edge[(int) (1)][(int) (2+_nedge)] = _triangle[_i].vv1;
_edge[(int) (2)][(int) (2+_nedge)] = _triangle[_i].vv2;
_edge[(int) (1)][(int) (3+_nedge)] = _triangle[_i].vv2;
_edge[(int) (2)][(int) (3+_nedge)] = _triangle[_i].vv0;
_nedge = _nedge+3;
// The last triangle, with its cached circle, fills the freed slot; the vacated slot's preCalc is
// cleared so a triangle later placed there cannot reuse a stale circle.
_triangle[_i].vv0 = _triangle[_nt].vv0;
_triangle[_i].vv1 = _triangle[_nt].vv1;
_triangle[_i].vv2 = _triangle[_nt].vv2;
_triangle[_i].preCalc = _triangle[_nt].preCalc;
_triangle[_i].xc = _triangle[_nt].xc;
_triangle[_i].yc = _triangle[_nt].yc;
_triangle[_i].r = _triangle[_nt].r;
_triangle[_nt].preCalc = (int) (0);
_complete[_i] = _complete[_nt];
_i = (int) (_i-1);
_nt = (int) (_nt-1);
 };
 };
} while (_i<_nt);
// edges shared by two removed triangles are interior: drop both copies
{
final int stepJ = 1;
final int limitJ = (int) (_nedge-1);
_j = (int) (1) ;
for (;_j <= limitJ ;_j = _j + stepJ ) {
if (_edge[(int) (1)][_j]!=0 && _edge[(int) (2)][_j]!=0) { 
{
final int stepM = 1;
final int limitM = (int) (_nedge);
_m2 = (int) (_j+1) ;
for (;_m2 <= limitM ;_m2 = _m2 + stepM ) {
if (_edge[(int) (1)][_m2]!=0 && _edge[(int) (2)][_m2]!=0) { 
// Only the reversed pair is matched, since shared sides come out with opposite direction.
if (_edge[(int) (1)][_j]==_edge[(int) (2)][_m2] && _edge[(int) (2)][_j]==_edge[(int) (1)][_m2]) { 
_edge[(int) (1)][_j] = (long) (0);
_edge[(int) (2)][_j] = (long) (0);
_edge[(int) (1)][_m2] = (long) (0);
_edge[(int) (2)][_m2] = (long) (0);
 };
 };
}
};
 };
}
};
// connect the remaining boundary edges to the new point
{
final int stepAdd = 1;
final int limitAdd = (int) (_nedge);
_j = (int) (1) ;
for (;_j <= limitAdd ;_j = _j + stepAdd ) {
_k1 = _edge[(int) (1)][_j];
_k2 = (int) (_edge[(int) (2)][_j]);
// Each surviving edge plus point p forms a new triangle, keeping the edge's direction.
if (_k1!=0 && _k2!=0) { 
_nt = (int) (_nt+1);
_triangle[_nt].vv0 = (int) (_k1);
_triangle[_nt].vv1 = _k2;
_triangle[_nt].vv2 = _p;
_triangle[_nt].preCalc = (int) (0);
_complete[_nt] = anywheresoftware.b4a.keywords.Common.False;
 };
}
};
 }
};
// p is reused here as a triangle index.
_p = (int) (0);
// drop triangles touching the super triangle; their real corners form the outline
do {
_p = _p+1;
_tv = _triangle[(int) (_p)];
// Any corner index above nv is a super-triangle vertex. The slot is refilled from the last
// triangle and p stepped back so the moved triangle is checked too.
if (_tv.vv0>_nv || _tv.vv1>_nv || _tv.vv2>_nv) { 
if (_tv.vv0<=_nv) { 
_pg = new main._txy();
_pg.x = (int) (anywheresoftware.b4a.keywords.Common.Round(_vertex[_tv.vv0].x));
_pg.y = (int) (anywheresoftware.b4a.keywords.Common.Round(_vertex[_tv.vv0].y));
_extvertex.Put((Object)(_tv.vv0),(Object)(_pg));
 };
if (_tv.vv1<=_nv) { 
_pg = new main._txy();
_pg.x = (int) (anywheresoftware.b4a.keywords.Common.Round(_vertex[_tv.vv1].x));
_pg.y = (int) (anywheresoftware.b4a.keywords.Common.Round(_vertex[_tv.vv1].y));
_extvertex.Put((Object)(_tv.vv1),(Object)(_pg));
 };
if (_tv.vv2<=_nv) { 
_pg = new main._txy();
_pg.x = (int) (anywheresoftware.b4a.keywords.Common.Round(_vertex[_tv.vv2].x));
_pg.y = (int) (anywheresoftware.b4a.keywords.Common.Round(_vertex[_tv.vv2].y));
_extvertex.Put((Object)(_tv.vv2),(Object)(_pg));
 };
_tv.vv0 = _triangle[_nt].vv0;
_tv.vv1 = _triangle[_nt].vv1;
_tv.vv2 = _triangle[_nt].vv2;
_p = (int) (_p-1);
_nt = (int) (_nt-1);
 };
} while (_p<_nt);
if (_getextsort) { 
_extvertexsort = new int[_extvertex.getSize()];
_te = new main._txy();
_rightlist.Initialize();
_leftlist.Initialize();
// The seeds are crossed, min from xmax and max from xmin, so the first vertex found on a row
// replaces them.
_xminymin = (int) (_xmax);
_xminymax = _xminymin;
_xmaxymin = (int) (_xmin);
_xmaxymax = _xmaxymin;
{
final int stepExt = 1;
final int limitExt = (int) (_extvertex.getSize()-1);
_j = (int) (0) ;
for (;_j <= limitExt ;_j = _j + stepExt ) {
_te = (main._txy)(_extvertex.GetValueAt(_j));
if (_te.y==_ymin) { 
if (_te.x<_xminymin) { 
_xminymin = _te.x;};
if (_te.x>_xmaxymin) { 
_xmaxymin = _te.x;};
 }else if(_te.y==_ymax) { 
if (_te.x<_xminymax) { 
_xminymax = _te.x;};
if (_te.x>_xmaxymax) { 
_xmaxymax = _te.x;};
 };
 }
};
// split the outline into a right and a left chain by angle from the top right corner
_dv = anywheresoftware.b4a.keywords.Common.ATan2D(_ymax-_ymin,_xminymin-_xmaxymax);
{
final int stepSplit = 1;
final int limitSplit = (int) (_extvertex.getSize()-1);
_j = (int) (0) ;
for (;_j <= limitSplit ;_j = _j + stepSplit ) {
_mx = new delaunay._tsort();
_te = (main._txy)(_extvertex.GetValueAt(_j));
// The corner itself has no defined angle, so it enters the right chain with tag 0.
if (_te.x==_xmaxymax && _te.y==_ymax) { 
_mx.tag = 0;
_mx.x = _te.x;
_mx.y = _te.y;
_mx.index = _j;
_rightlist.Add((Object)(_mx));
 }else {
_mx.tag = (double) (anywheresoftware.b4a.keywords.Common.ATan2D(_ymax-_te.y,_te.x-_xmaxymax));
_mx.x = _te.x;
_mx.y = _te.y;
_mx.index = _j;
if (_mx.tag<_dv) { 
_rightlist.Add((Object)(_mx));}
else {
_leftlist.Add((Object)(_mx));};
 };
 }
};
{
final int stepRight = 1;
final int limitRight = (int) (_rightlist.getSize()-1);
_j = (int) (0) ;
for (;_j <= limitRight ;_j = _j + stepRight ) {
_mx = (delaunay._tsort)(_rightlist.Get(_j));
// Subtracting y from the right tags and adding it to the left ones breaks ties between vertices at
// equal angle. On the left, vertices at exactly 180 degrees, on the corner's row, are also ordered
// by x.
_mx.tag = (double) (_mx.tag-_mx.y);
 }
};
{
final int stepLeft = 1;
final int limitLeft = (int) (_leftlist.getSize()-1);
_j = (int) (0) ;
for (;_j <= limitLeft ;_j = _j + stepLeft ) {
_mx = (delaunay._tsort)(_leftlist.Get(_j));
if (_mx.tag==180) { 
_mx.tag = (double) (_mx.tag+_mx.x);};
_mx.tag = (double) (_mx.tag+_mx.y);
 }
};
// After both ascending sorts, the right chain followed by the left chain gives the traversal order
// stored in _extvertexsort.
_rightlist.SortType("tag",anywheresoftware.b4a.keywords.Common.True);
_leftlist.SortType("tag",anywheresoftware.b4a.keywords.Common.True);
_j = (int) (0);
{
final int stepRightSort = 1;
final int limitRightSort = (int) (_rightlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limitRightSort ;_i = _i + stepRightSort ) {
_mx = (delaunay._tsort)(_rightlist.Get(_i));
_extvertexsort[_j] = _mx.index;
_j = (int) (_j+1);
 }
};
{
final int stepLeftSort = 1;
final int limitLeftSort = (int) (_leftlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limitLeftSort ;_i = _i + stepLeftSort ) {
_mx = (delaunay._tsort)(_leftlist.Get(_i));
_extvertexsort[_j] = _mx.index;
_j = (int) (_j+1);
 }
};
 };
return _nt;
}
}
