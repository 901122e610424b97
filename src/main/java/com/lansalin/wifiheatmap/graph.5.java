package com.lansalin.wifiheatmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

// Drawing routines of the graph: background, axis labels, title and grid lines.
public class graph extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public anywheresoftware.b4a.objects.PanelWrapper _pnlmain = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlgrid = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvspnlmain = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvspnlgrid = null;
    public _tframe _frameeti = null;
    public _tgraphpar _grid = null;
    public _tgraphpar[] _graphpar = null;
    public _tfont _labscalex = null;
    public _tfont _labscaley = null;
    public _tfont _titlegraph = null;
    public _tviewport _viewport = null;
    public _tviewport _viewport_fsc = null;
    public int _xstartgrid = 0;
    public int[] _xtopix = null;
    public int _nxdiv = 0;
    public int _nydiv = 0;
    public int _nxdigit = 0;
    public float _deltaxdiv = 0f;
    public float _deltaydiv = 0f;
    public float _hfontscale = 0f;
    public float _labscaleframe = 0f;
    public _tparserich _titlerich = null;
    public anywheresoftware.b4a.objects.collections.List _gridbgcolorhoriz = null;
    public static class _tnxcustom{
        public boolean IsInitialized;
        public float x;
        public String text;
        public String text270;
        public void Initialize() {
            IsInitialized = true;
            x = 0f;
            text = "";
            text270 = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
    public anywheresoftware.b4a.objects.collections.List _nxdivcustom = null;
    public float _logofs = 0f;

public String _plotbasic(int[] _asgb) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rc = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
float _chflabelx = 0f;
int _i = 0;
int _k = 0;
_tnxcustom _t = null;
int _xp = 0;
float _xlab = 0f;
String _alab = "";
float _step = 0f;
float _xmin = 0f;
float _ddd = 0f;
float _xmid = 0f;
float _fs0 = 0f;
_i = 0;
_k = 0;
// background: one color, or a vertical gradient of several colors
_cvspnlmain.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// A single color fills the panel; two or more colors make a top to bottom gradient, which
// GradientDrawable needs at least two of.
if (_asgb.length==1) { 
_cvspnlmain.DrawColor(_asgb[(int) (0)]);
 }else { 
_rc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rc.Initialize((int) (0),(int) (0),_pnlmain.getWidth(),_pnlmain.getHeight());
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_asgb);
_cvspnlmain.DrawDrawable((android.graphics.drawable.Drawable)(_gd.getObject()),(android.graphics.Rect)(_rc.getObject()));
 };
// nydiv and nxdiv must be above zero; both are divisors for the division size and the value step.
_deltaydiv = (float) (_pnlgrid.getHeight()/(double)_nydiv);
_step = (float) ((_viewport.ymax-_viewport.ymin)/(double)_nydiv);
// labels of the vertical scale
{
final int stepi = 1;
final int limiti = _nydiv;
_i = (int) (0) ;
for (;_i <= limiti ;_i = _i + stepi ) {
// Mode 1 leaves out the labels at both ends of the vertical scale, the rest are still drawn.
if (_labscaley.mode==1 && (_i==0 || _i==_nydiv)) { 
 // in mode 1 the first and the last label are left out
 } else 
{if (_i==_nydiv && _labscaley.unitStr.equals("")==false) { 
_cvspnlmain.DrawText(ba,_labscaley.unitStr,(float) (_frameeti.left-_labscaleframe),(float) (_frameeti.top+_pnlgrid.getHeight()+_hfontscale/(double)2-_i*_deltaydiv),_labscaley.typeface1.getObject(),_labscaley.textsize,_labscaley.textcolor,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
 }else {
// Labels are placed upward from the bottom of the grid, one deltaydiv per step; half the font
// height centers them on their grid line.
_cvspnlmain.DrawText(ba,common._getstringfromnumber(ba,_labscaley.engmode,_viewport.ymin+_i*_step,_labscaley.ndec,_labscaley.nmax),(float) (_frameeti.left-_labscaleframe),(float) (_frameeti.top+_pnlgrid.getHeight()+_hfontscale/(double)2-_i*_deltaydiv),_labscaley.typeface1.getObject(),_labscaley.textsize,_labscaley.textcolor,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
 };
 };
 }
};
// labels of the horizontal scale
_chflabelx = (float) (_labscaleframe+_hfontscale);
if (_nxdivcustom.getSize()>0) { 
{
final int stepk = 1;
final int limitk = (int) (_nxdivcustom.getSize()-1);
_k = (int) (0) ;
for (;_k <= limitk ;_k = _k + stepk ) {
_t = new _tnxcustom();
_t = (_tnxcustom)(_nxdivcustom.Get(_k));
_xp = 0;
_xp = _getxpixfromviewport(_t.x);
_xlab = (float) (_cvspnlmain.MeasureStringWidth(_t.text,_labscalex.typeface1.getObject(),_labscalex.textsize)/(double)2);
// labels near the edges are aligned to the edge so they stay inside
if (_xlab>_xp) { 
_cvspnlmain.DrawText(ba,_t.text,(float) (_frameeti.left),(float) (_frameeti.top+_pnlgrid.getHeight()+_chflabelx),_labscalex.typeface1.getObject(),_labscalex.textsize,_labscalex.textcolor,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
 }else if(_xlab>_pnlgrid.getWidth()-_xp) { 
_cvspnlmain.DrawText(ba,_t.text,(float) (_frameeti.left+_pnlgrid.getWidth()),(float) (_frameeti.top+_pnlgrid.getHeight()+_chflabelx),_labscalex.typeface1.getObject(),_labscalex.textsize,_labscalex.textcolor,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
 }else {
_cvspnlmain.DrawText(ba,_t.text,(float) (_frameeti.left+_xp),(float) (_frameeti.top+_pnlgrid.getHeight()+_chflabelx),_labscalex.typeface1.getObject(),_labscalex.textsize,_labscalex.textcolor,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
 };
 }
};
 }else {
_deltaxdiv = (float) (_pnlgrid.getWidth()/(double)_nxdiv);
_xmin = 0f;
_ddd = 0f;
_xmin = _viewport.xmin;
_ddd = (float) ((_viewport.xmax-_viewport.xmin)/(double)_nxdiv);
_alab = "";
{
final int stepk = 1;
final int limitk = _nxdiv;
_k = (int) (0) ;
for (;_k <= limitk ;_k = _k + stepk ) {
// The end labels are aligned inward so they do not overhang the grid; the others are centered on
// their line.
if (_k==0) { 
_alab = "LEFT";
 }else 
{if (_k==_nxdiv) { 
_alab = "RIGHT";
 }else {
_alab = "CENTER";
 }};
if (_k==_nxdiv && _labscalex.unitStr.equals("")==false) { 
_cvspnlmain.DrawText(ba,_labscalex.unitStr,(float) (_frameeti.left+_k*_deltaxdiv),(float) (_frameeti.top+_pnlgrid.getHeight()+_chflabelx),_labscalex.typeface1.getObject(),_labscalex.textsize,_labscalex.textcolor,BA.getEnumFromString(android.graphics.Paint.Align.class,_alab));
 }else {
// The x value is rounded before it is scaled by labscalex.k, so labels show whole values of the x
// range.
_cvspnlmain.DrawText(ba,common._getstringfromnumber(ba,_labscalex.engmode,anywheresoftware.b4a.keywords.Common.Round(_xmin+_k*_ddd)*_labscalex.k,_labscalex.ndec,_nxdigit),(float) (_frameeti.left+_k*_deltaxdiv),(float) (_frameeti.top+_pnlgrid.getHeight()+_chflabelx),_labscalex.typeface1.getObject(),_labscalex.textsize,_labscalex.textcolor,BA.getEnumFromString(android.graphics.Paint.Align.class,_alab));
 };
 }
};
 };
// title, drawn piece by piece in its own colors and centered over the grid
if (_titlerich.text.length()>0) { 
// Half the full title width, used to center the pieces as one line over the grid.
_xmid = (float) (_cvspnlmain.MeasureStringWidth(_titlerich.text,_titlegraph.typeface1.getObject(),_titlegraph.textsize)/(double)2);
_fs0 = (float) (0);
{
final int stepi = 1;
final int limiti = (int) (_titlerich.textArray.length-1);
_i = (int) (0) ;
for (;_i <= limiti ;_i = _i + stepi ) {
_cvspnlmain.DrawText(ba,_titlerich.textArray[_i],(float) (_pnlgrid.getLeft()+_pnlgrid.getWidth()/(double)2-_xmid+_fs0),(float) (_frameeti.top-_labscaleframe),_titlegraph.typeface1.getObject(),_titlegraph.textsize,_titlerich.color[_i],BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// Each piece starts where the previous one ended, so the colored pieces join without gaps.
_fs0 = (float) (_fs0+_cvspnlmain.MeasureStringWidth(_titlerich.textArray[_i],_titlegraph.typeface1.getObject(),_titlegraph.textsize));
 }
};
 };
// The grid is drawn after the labels, and only then is the first curve parameter set marked valid.
_plotgrid();
_graphpar[(int) (0)].valid = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public String _plotgrid() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rc = null;
int _i = 0;
double _logp0 = 0;
int _logp = 0;
int _cls = 0;
int _ybottom = 0;
int _j = 0;
int _k = 0;
float _ygrid = 0f;
float _xgrid = 0f;
_tnxcustom _t = null;
int _xp = 0;
int _kk = 0;
float _xx = 0f;
float _hh = 0f;
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The rectangle ends one pixel inside the panel so the frame line is not clipped.
_rect.Initialize((int) (0),(int) (0),(int) (_pnlgrid.getWidth()-1),(int) (_pnlgrid.getHeight()-1));
// Clears the grid panel before drawing; the same rectangle is reused for the frame at the end.
_cvspnlgrid.DrawRect(_rect.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.True,(float) (1));
// background colors of the horizontal bands and minor lines of a logarithmic vertical scale
_rc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
if (_labscaley.logaritm) { 
// Largest power of logbase not above ymin of the full scale, times 1+logofs; for base 10 and a
// minimum of 350 this gives 100.
_logp0 = anywheresoftware.b4a.keywords.Common.Power(_labscaley.logbase,anywheresoftware.b4a.keywords.Common.Floor(anywheresoftware.b4a.keywords.Common.Logarithm((float) (_viewport_fsc.ymin*(1+_logofs)),_labscaley.logbase)));
{
final int stepi = 1;
final int limiti = (int) (_nydiv-1);
_i = (int) (0) ;
for (;_i <= limiti ;_i = _i + stepi ) {
// Band index counts from the power of logbase below the scaled minimum, so the same colors stay on
// the same decades when the view scrolls.
_logp = (int) (_i+_valtodec(_labscaley.logbase,_logp0,(float) (_viewport.ymin*(1+_logofs))));
// Bands without a color in gridbgcolorhoriz are left uncolored rather than failing.
if (_gridbgcolorhoriz.getSize()>_logp) { 
_cls = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_gridbgcolorhoriz.Get(_logp)));
_ybottom = (int) (_pnlgrid.getHeight()-_i*_deltaydiv);
_rc.Initialize((int) (0),(int) (_ybottom-_deltaydiv),_pnlgrid.getWidth(),_ybottom);
_cvspnlgrid.DrawRect(_rc.getObject(),_cls,anywheresoftware.b4a.keywords.Common.True,(float) (1));
 };
if (_labscaley.logbase==10) { 
{
final int stepj = 1;
final int limitj = (int) (9);
_j = (int) (2) ;
for (;_j <= limitj ;_j = _j + stepj ) {
// Minor lines for 2 to 9 sit at log10(j) of a decade; for example j=2 lies at about 0.30 of
// deltaydiv above the band bottom.
_cvspnlgrid.DrawLine((float) (0),anywheresoftware.b4a.keywords.Common.Round((float) (_pnlgrid.getHeight()-(_i*_deltaydiv+_deltaydiv*anywheresoftware.b4a.keywords.Common.Logarithm(_j,_labscaley.logbase)))),(float) (_pnlgrid.getWidth()),anywheresoftware.b4a.keywords.Common.Round((float) (_pnlgrid.getHeight()-(_i*_deltaydiv+_deltaydiv*anywheresoftware.b4a.keywords.Common.Logarithm(_j,_labscaley.logbase)))),_grid.strokeColor0,(float) (1));
 }
};
 }else if(_labscaley.logbase==2) { 
{
final int stepj = 1;
final int limitj = (int) (2);
_j = (int) (1) ;
for (;_j <= limitj ;_j = _j + stepj ) {
// With base 2 only two minor lines are drawn, at one and two thirds of each band.
_cvspnlgrid.DrawLine((float) (0),anywheresoftware.b4a.keywords.Common.Round((float) (_pnlgrid.getHeight()-(_i*_deltaydiv+_deltaydiv*_j/(double)3))),(float) (_pnlgrid.getWidth()),anywheresoftware.b4a.keywords.Common.Round((float) (_pnlgrid.getHeight()-(_i*_deltaydiv+_deltaydiv*_j/(double)3))),_grid.strokeColor0,(float) (1));
 }
};
 };
 }
};
 };
// horizontal grid
{
final int stepi = 1;
final int limiti = (int) (_nydiv-1);
// Only inner horizontal lines are drawn; the outer ones are covered by the frame.
_i = (int) (1) ;
for (;_i <= limiti ;_i = _i + stepi ) {
_ygrid = (float) (_i*_deltaydiv);
_cvspnlgrid.DrawLine((float) (0),anywheresoftware.b4a.keywords.Common.Round(_ygrid),(float) (_pnlgrid.getWidth()),anywheresoftware.b4a.keywords.Common.Round(_ygrid),_grid.strokeColor,_grid.strokeWidth);
 }
};
// vertical grid
if (_nxdivcustom.getSize()>0) { 
{
final int stepk = 1;
final int limitk = (int) (_nxdivcustom.getSize()-1);
_k = (int) (0) ;
for (;_k <= limitk ;_k = _k + stepk ) {
_t = new _tnxcustom();
_t = (_tnxcustom)(_nxdivcustom.Get(_k));
_xp = 0;
_xp = _getxpixfromviewport(_t.x);
_cvspnlgrid.DrawLine((float) (_xp),(float) (0),(float) (_xp),(float) (_pnlgrid.getHeight()),_grid.strokeColor,_grid.strokeWidth);
// Custom divisions also carry a rotated text, drawn reading upward from 10 dip below the top.
_cvspnlgrid.DrawTextRotated(ba,_t.text270,(float) (_xp),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT,(float) (12),_grid.strokeColor,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"),(float) (270));
 }
};
 }else {
if (_grid.mode==0) { 
{
final int stepi = 1;
final int limiti = (int) (_nxdiv-1);
_i = (int) (1) ;
for (;_i <= limiti ;_i = _i + stepi ) {
_xgrid = (float) (_i*_deltaxdiv);
_cvspnlgrid.DrawLine(_xgrid,(float) (0),_xgrid,(float) (_pnlgrid.getHeight()),_grid.strokeColor,_grid.strokeWidth);
 }
};
 }else {
// grid lines every grid.mode steps, starting from xstartgrid
_kk = (int) (_xstartgrid);
// Advances the first grid position in grid.mode steps until it reaches viewport.xmin; for example
// xstartgrid 0, mode 5 and xmin 12 start the lines at 15.
while (_kk<_viewport.xmin) {
_kk = (int) (_kk+_grid.mode);
 }
;
{
final int stepkk = _grid.mode;
final int limitkk = (int) (_viewport.xmax);
// The loop direction follows the sign of grid.mode; a positive mode stops past viewport.xmax, and
// a zero mode would never end, so grid.mode must be nonzero when not 0.
for (;(stepkk>0 && _kk<=limitkk) || (stepkk<0 && _kk>=limitkk) ;_kk = _kk + stepkk ) {
// xtopix is indexed by the x value itself, so it must hold an entry for every value up to
// viewport.xmax.
_xx = _xtopix[_kk];
_cvspnlgrid.DrawLine((float) (_xx),(float) (0),(float) (_xx),(float) (_pnlgrid.getHeight()),_grid.strokeColor,_grid.strokeWidth);
 }
};
 };
// minor lines of a logarithmic horizontal scale
if (_labscalex.logaritm) { 
if (_labscalex.logbase==10) { 
{
final int stepk = 1;
final int limitk = (int) (_nxdiv-1);
_k = (int) (0) ;
for (;_k <= limitk ;_k = _k + stepk ) {
{
final int stepj = 1;
final int limitj = (int) (9);
_j = (int) (2) ;
for (;_j <= limitj ;_j = _j + stepj ) {
// Same placement as the vertical case: each decade of width deltaxdiv gets lines at log10(j), j
// from 2 to 9, counted from its left edge.
_hh = (float) (_k*_deltaxdiv+_deltaxdiv*anywheresoftware.b4a.keywords.Common.Logarithm(_j,_labscalex.logbase));
_cvspnlgrid.DrawLine((float) (_hh),(float) (0),(float) (_hh),(float) (_pnlgrid.getHeight()),_grid.strokeColor0,(float) (1));
 }
};
 }
};
 }else if(_labscalex.logbase==2) { 
{
final int stepk = 1;
final int limitk = (int) (_nxdiv-1);
_k = (int) (0) ;
for (;_k <= limitk ;_k = _k + stepk ) {
{
final int stepj = 1;
final int limitj = (int) (2);
_j = (int) (1) ;
for (;_j <= limitj ;_j = _j + stepj ) {
// Base 2 divides each horizontal division into thirds.
_hh = (float) (_k*_deltaxdiv+_deltaxdiv*_j/(double)3);
_cvspnlgrid.DrawLine((float) (_hh),(float) (0),(float) (_hh),(float) (_pnlgrid.getHeight()),_grid.strokeColor0,(float) (1));
 }
};
 }
};
 };
 };
 };
// The frame is drawn last so it lies above bands and grid lines.
_cvspnlgrid.DrawRect(_rect.getObject(),_grid.strokeColor,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
// Asks the panel to redraw so the canvas changes become visible.
_pnlgrid.Invalidate();
return "";
}
}
