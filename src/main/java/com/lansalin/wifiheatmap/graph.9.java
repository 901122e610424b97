package com.lansalin.wifiheatmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class graph extends B4AClass.ImplB4AClass implements BA.SubDelegator{
  
	public static class _tpointpix{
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
		}
	}

	public static class _tpointpix2{
		public boolean IsInitialized;
		public int x;
		public double y;

		public void Initialize() {
			IsInitialized = true;
			x = 0;
			y = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

    public Timer _timer1 = null;
    public PanelWrapper _pnlgrid = null;
    public PanelWrapper _pnlgraph = null;
    public CanvasWrapper _cvspnlmain = null;
	public PanelWrapper _pnltrigicon = null;
    public PanelWrapper _pnltargeticon = null;
    public PanelWrapper _pnllegend = null;
    public int _ipnllegend = 0;
    public LabelWrapper[] _lablegend = null;
    public _tlegend[] _legend = null;
    public _tgraphpar[] _graphpar = null;
    public _tgraphpar _triggericon = null;
    public _tgraphpar _legendframe = null;
    public _tfont _labscalex = null;
    public _tfont _labscaley = null;
    public _tviewport _viewport = null;
    public _tviewport _viewport_new = null;
    public _tviewport _viewport_fsc = null;
    public int _ntracce = 0;
    public int[] _xtopix = null;
    public boolean _flag_newviewportx = false;
    public boolean _flag_newviewporty = false;
    public _tpointpix[][] _bufpoints = null;
    public _tpointpix2[][] _bufxy = null;
    public double[] _buft = null;
    public int _nxdiv = 0;
    public int _nydiv = 0;
    public int _nxdigit = 0;
    public int _startdivx = 0;
    public int _startdivy = 0;
    public int _ndataavail = 0;
    public int _ndatamax = 0;
    public float _labscaleframe = 0f;
    public byte _statogest = 0;
    public byte _st_grafico = 0;
    public boolean _slopefall_old = false;
    public boolean _flag_firstrigger = false;
    public int _triggerlevel = 0;
    public boolean _triggervisible = false;
    public int _extrapoint0 = 0;
    public int _extrapoint1 = 0;
    public int _nlabinfo = 0;
    public LabelWrapper[] _labinfo = null;


	/**
	 * Y limits are clamped to the full-scale viewport before comparing, so a request beyond full
	 * scale that clamps to the current limits does not raise the new-viewport flag.
	 */
	public String _setviewport(int _xmin,int _xmax,float _ymin, float _ymax) throws Exception{
int _i = 0;
int _xpix = 0;
if (_ymin<_viewport_fsc.ymin) { 
_ymin = _viewport_fsc.ymin;};
if (_ymax>_viewport_fsc.ymax) { 
_ymax = _viewport_fsc.ymax;};
if (_viewport.ymax!=_ymax || _viewport.ymin!=_ymin) { 
_flag_newviewporty = true;};
_viewport.ymin = _ymin;
_viewport.ymax = _ymax;
if (_labscaley.logaritm==anywheresoftware.b4a.keywords.Common.True) { 
_startdivy = _getstartdiv(_labscaley.logbase,_viewport.ymin);
_nydiv = _getenddiv(_labscaley.logbase,_viewport.ymax)-_startdivy;
// A log range inside a single decade still gets one division, so later divisions by _nydiv never
// see zero.
if (_nydiv<1) { 
_nydiv = (int) (1);};
 };
 // until all data is available only the x range is stored
if (_ndataavail!=_ndatamax) { 
_viewport.xmin = _xmin;
_viewport.xmax = _xmax;
if (true) return "";
 };
if (_xmin<_viewport_fsc.xmin) { 
_xmin = _viewport_fsc.xmin;};
if (_xmax>_viewport_fsc.xmax) { 
_xmax = _viewport_fsc.xmax;};
// A log x scale only rejects an inverted range, while a linear one needs a span of at least 2
// samples; otherwise the full-scale x range is restored.
if (_labscalex.logaritm) { 
if (_xmax-_xmin<0) { 
_xmin = _viewport_fsc.xmin;_xmax = _viewport_fsc.xmax;};
 }else {
if (_xmax-_xmin<2) { 
_xmin = _viewport_fsc.xmin;_xmax = _viewport_fsc.xmax;};
 };
if (_viewport.xmax!=_xmax || _viewport.xmin!=_xmin) { 
_flag_newviewportx = true;};
_viewport.xmin = _xmin;
_viewport.xmax = _xmax;
if (_labscalex.logaritm==anywheresoftware.b4a.keywords.Common.True) { 
_startdivx = _getstartdiv(_labscalex.logbase,_viewport.xmin*_labscalex.k);
_nxdiv = _getenddiv(_labscalex.logbase,_viewport.xmax*_labscalex.k)-_startdivx;
// At least one division is kept because _nxdiv is the divisor in the log pixel mapping below.
if (_nxdiv<1) { 
_nxdiv = (int) (1);};
_nxdigit = _labscalex.nmax;
if (_nxdiv<=2) { 
_nxdigit = _labscalex.nmaxzoom;};
 }else {
 // number of x divisions from the widest scale label
float _labelfreex = 0f;
String _scale_str = "";
String _scale_str2 = "";
float _xlabwidth = 0f;
float _xlabwidth2 = 0f;
float _xlabwidth3 = 0f;
_labelfreex = 0f;
_scale_str = "";
_scale_str2 = "";
_xlabwidth = 0f;
_xlabwidth2 = 0f;
_xlabwidth3 = 0f;
_scale_str = common._getstringfromnumber(ba,_labscalex.engmode,_labscalex.k*_xmin,_labscalex.ndec,_labscalex.nmax);
_scale_str2 = common._getstringfromnumber(ba,_labscalex.engmode,_labscalex.k*_xmax,_labscalex.ndec,_labscalex.nmax);
_xlabwidth = (float) (_cvspnlmain.MeasureStringWidth(_scale_str,_labscalex.typeface1.getObject(),_labscalex.textsize));
_xlabwidth2 = (float) (_cvspnlmain.MeasureStringWidth(_scale_str2,_labscalex.typeface1.getObject(),_labscalex.textsize));
if (_xlabwidth2>_xlabwidth) { 
_xlabwidth = _xlabwidth2;};
if ((_labscalex.unitStr).equals("") == false) { 
_xlabwidth3 = (float) (_cvspnlmain.MeasureStringWidth(_labscalex.unitStr,_labscalex.typeface1.getObject(),_labscalex.textsize));
if (_xlabwidth3>_xlabwidth) { 
_xlabwidth = _xlabwidth3;};
 };
// Each division needs the widest label plus half again, plus the frame. For example, frame 10 and
// label width 40 give 70 px, so a 700 px grid gets 10 divisions.
_labelfreex = (float) (_labscaleframe+_xlabwidth*1.5);
_nxdiv = (int) (_pnlgrid.getWidth()/(double)_labelfreex);
_nxdigit = _labscalex.nmax;
// There are never more divisions than samples in the span; at exactly 2, the zoom digit count is
// used for the labels.
if (_nxdiv>_viewport.xmax-_viewport.xmin) { 
_nxdiv = (int) (_viewport.xmax-_viewport.xmin);
if (_nxdiv==2) { 
_nxdigit = _labscalex.nmaxzoom;};
 };
 };
// Sized xmax+2 so index xmax+1 can hold the extra point mapped past the right edge on a log scale.
_xtopix = new int[(int) (_viewport.xmax+2)];
 // per-column buffers, one entry per trace
_bufpoints = new _tpointpix[(int) (_pnlgraph.getWidth()+1)][];
{
final int step125 = 1;
final int limit125 = (int) (_pnlgraph.getWidth()+1-1);
for (_i = (int) (0); (step125 > 0 && _i <= limit125) || (step125 < 0 && _i >= limit125); _i = ((int)(0 + _i + step125)) ) {
_bufpoints[_i] = new _tpointpix[(int) (_ntracce)];
{
final int step126 = 1;
final int limit126 = (int) (_ntracce-1);
for (_xpix = (int) (0); (step126 > 0 && _xpix <= limit126) || (step126 < 0 && _xpix >= limit126); _xpix = ((int)(0 + _xpix + step126)) ) {
_bufpoints[_i][_xpix] = new _tpointpix();
}
};
}
};
_bufxy = new _tpointpix2[(int) (_pnlgraph.getWidth()+1)][];
{
final int step128 = 1;
final int limit128 = (int) (_pnlgraph.getWidth()+1-1);
for (_i = (int) (0); (step128 > 0 && _i <= limit128) || (step128 < 0 && _i >= limit128); _i = ((int)(0 + _i + step128)) ) {
_bufxy[_i] = new _tpointpix2[(int) (_ntracce)];
{
final int step129 = 1;
final int limit129 = (int) (_ntracce-1);
for (_xpix = (int) (0); (step129 > 0 && _xpix <= limit129) || (step129 < 0 && _xpix >= limit129); _xpix = ((int)(0 + _xpix + step129)) ) {
_bufxy[_i][_xpix] = new _tpointpix2();
}
};
}
};
_buft = new double[(int) (_pnlgraph.getWidth()+1)];
double _xmax_c = 0;
_xmax_c = (double) (_pnlgraph.getWidth()-1.0);
// Negative sample indices have no slot in _xtopix and are skipped.
int _istart = _viewport.xmin;
if (_istart<0) { 
_istart = (int) (0);};
 // pixel column of every x sample in the viewport
{
final int step150 = 1;
final int limit150 = (int) (_viewport.xmax);
for (_i = _istart; (step150 > 0 && _i <= limit150) || (step150 < 0 && _i >= limit150); _i = ((int)(0 + _i + step150)) ) {
if (_labscalex.logaritm==anywheresoftware.b4a.keywords.Common.True) { 
_xtopix[_i] = (int) (anywheresoftware.b4a.keywords.Common.Round(_xmax_c*(anywheresoftware.b4a.keywords.Common.Logarithm(_i*_labscalex.k,_labscalex.logbase)-_startdivx)/(double)_nxdiv));
 }else {
// Linear mapping onto 0..width-1. For example, xmin 0, xmax 100 and a 201 px graph give xmax_c
// 200, so sample 50 maps to column 100.
_xtopix[_i] = (int) (anywheresoftware.b4a.keywords.Common.Round(_xmax_c*(_i-_viewport.xmin)/(double)(_viewport.xmax-_viewport.xmin)));
 };
 }
};
_extrapoint0 = (int) (0);
_extrapoint1 = (int) (0);
 // on a log scale one extra point is mapped on each side of the viewport
if (_labscalex.logaritm==anywheresoftware.b4a.keywords.Common.True) { 
// The logarithm of 0 is undefined, so sample 0 is placed one division width left of column 0
// instead.
if (_viewport.xmin-1==0) { 
_xtopix[(int) (_viewport.xmin-1)] = (int) (-anywheresoftware.b4a.keywords.Common.Round(_xmax_c/(double)_nxdiv));
 }else {
_xtopix[(int) (_viewport.xmin-1)] = (int) (anywheresoftware.b4a.keywords.Common.Round(_xmax_c*(anywheresoftware.b4a.keywords.Common.Logarithm((_viewport.xmin-1)*_labscalex.k,_labscalex.logbase)-_startdivx)/(double)_nxdiv));
 };
_extrapoint0 = (int) (1);
// The right extra point is mapped only if it exists within full scale; _extrapoint1 records
// whether it does.
if (_viewport.xmax+1<=_viewport_fsc.xmax) { 
_xtopix[(int) (_viewport.xmax+1)] = (int) (anywheresoftware.b4a.keywords.Common.Round(_xmax_c*(anywheresoftware.b4a.keywords.Common.Logarithm((_viewport.xmax+1)*_labscalex.k,_labscalex.logbase)-_startdivx)/(double)_nxdiv));
_extrapoint1 = (int) (1);
 };
 };
return "";
}

        
  
	public String _setviewportnew(int _xmin,int _xmax,float _ymin, float _ymax) throws Exception{
_viewport_new.xmin = _xmin;
_viewport_new.xmax = _xmax;
_viewport_new.ymin = _ymin;
_viewport_new.ymax = _ymax;
return "";
}
        
  
	public String _setzoom(float _xmin_perc,float _ymin_perc) throws Exception{
panzoom._tgesture _gesture1 = null;
_gesture1 = new panzoom._tgesture();
// Zoom applies only while the gesture state is the graph state.
if ((double)(_statogest)==(double)(_st_grafico)) { 
if (_xmin_perc!=0) { 
_gesture1.xdir = anywheresoftware.b4a.keywords.Common.True;};
if (_ymin_perc!=0) { 
_gesture1.ydir = anywheresoftware.b4a.keywords.Common.True;};
 // start the gesture, then apply the zoom amounts
_gesture1.gestStart = anywheresoftware.b4a.keywords.Common.True;
_zoomgraph(_gesture1);
_gesture1.x = _xmin_perc;
_gesture1.y = _ymin_perc;
_gesture1.gestStart = anywheresoftware.b4a.keywords.Common.False;
_zoomgraph(_gesture1);
 };
return "";
}
        
  
    
	public String _timer1_tick() throws Exception{
// Disables itself on the first tick, so the timer fires only once per enabling.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
        
  
   
	public String _updlabinfo(int _xpulse,float _yvalue,int _il,String _testo) throws Exception{
int _xpix = 0;
int _ypix = 0;
int[] _al = null;
_xpix = 0;
_ypix = 0;
if (_il>=_nlabinfo) { 
if (true) return "";};
// Clamped to length-2, which is viewport xmax, the last regular slot of _xtopix.
if (_xpulse>_xtopix.length-2) { 
_xpulse = (int) (_xtopix.length-2);};
if (_xpulse<0) { 
_labinfo[_il].setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) return "";};
_xpix = _getxpixfromviewport((float) (_xpulse*_labscalex.k));
if (_xpix<0) { 
_xpix = (int) (0);};
 // tag holds the label's horizontal and vertical alignment (-1, 0, 1)
_al = (int[]) (_labinfo[_il].getTag());
if (_al[(int) (0)]==-1) { 
_labinfo[_il].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
 }else if(_al[(int) (0)]==1) { 
_labinfo[_il].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
 }else {
_labinfo[_il].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
 };
// Horizontal alignment -1 puts the label's left edge at the point, 0 centres it and 1 puts its
// right edge there. For example, with width 40, alignment 1 gives left = xpix-40.
_labinfo[_il].setLeft((int) (anywheresoftware.b4a.keywords.Common.Round(_xpix-_al[(int) (0)]*_labinfo[_il].getWidth()/(double)2-_labinfo[_il].getWidth()/(double)2)));
_ypix = _getypixfromviewport(_yvalue);
// Vertical alignment 0 puts the label bottom at the point; -1 lowers it by half a height and 1
// raises it by half a height.
_labinfo[_il].setTop((int) (anywheresoftware.b4a.keywords.Common.Round(_ypix-_al[(int) (1)]*_labinfo[_il].getHeight()/(double)2-_labinfo[_il].getHeight())));
_labinfo[_il].setText(BA.ObjectToCharSequence(_testo));
_labinfo[_il].setVisible(anywheresoftware.b4a.keywords.Common.True);
// Visibility is set first and then overridden, so the label is hidden whenever trace 0 is invalid,
// whatever the caller asked for.
if (_graphpar[(int) (0)].valid==anywheresoftware.b4a.keywords.Common.False) { 
_labinfo[_il].setVisible(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
        
  
    
	public String _updlegend(boolean _enable) throws Exception{
int _n = 0;
int _i = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
if (_enable==anywheresoftware.b4a.keywords.Common.False) { 
if (_pnllegend.getVisible()) { 
_pnllegend.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The graph state is restored only when a visible legend is actually hidden.
_setstatograph(_st_grafico);
 };
if (true) return "";};
 // count the leading enabled legend entries
_n = (int) (0);
{
final int step16 = 1;
final int limit16 = (int) (_legend.length-1);
// Only the leading run of enabled entries is shown; the first disabled entry ends the count even
// if later entries are enabled.
for (_i = (int) (0); (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16)) ) {
if (_legend[_i].enable) { 
_n = (int) (_n+1);}
else {
if (true) break;};
 }
};
if (_n==0) { 
_pnllegend.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) return "";};
 // resize and restyle the panel only when the entry count changes
if (_n!=_ipnllegend) { 
// Each entry takes strokeWidth pixels of height; pointRadius serves as the corner radius of the
// background.
_pnllegend.setHeight((int) (_n*_legendframe.strokeWidth));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_legendframe.bgColor,(int) (_legendframe.pointRadius));
_pnllegend.setBackground(_cd.getObject());
_ipnllegend = _n;
 };
{
final int step34 = 1;
final int limit34 = (int) (_n-1);
for (_i = (int) (0); (step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34); _i = ((int)(0 + _i + step34)) ) {
_lablegend[_i].setText(BA.ObjectToCharSequence(_legend[_i].text));
 }
};
_pnllegend.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
        
  
   
	public String _updtarget(int _xpulse,float _yvalue,boolean _visible) throws Exception{
int _xpix = 0;
int _ypix = 0;
_xpix = 0;
_ypix = 0;
if (_xpulse>_xtopix.length-2) { 
_xpulse = (int) (_xtopix.length-2);};
if (_xpulse<0) { 
_pnltargeticon.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) return "";};
_xpix = _getxpixfromviewport((float) (_xpulse*_labscalex.k));
if (_xpix<0) { 
_xpix = (int) (0);};
_pnltargeticon.setLeft((int) (anywheresoftware.b4a.keywords.Common.Round(_xpix-_pnltargeticon.getWidth()/(double)2)));
_ypix = _getypixfromviewport(_yvalue);
_pnltargeticon.setTop((int) (anywheresoftware.b4a.keywords.Common.Round(_ypix-_pnltargeticon.getHeight()/(double)2)));
_pnltargeticon.setVisible(_visible);
// An invalid trace 0 hides the target icon even when visible is true.
if (_graphpar[(int) (0)].valid==anywheresoftware.b4a.keywords.Common.False) { 
_pnltargeticon.setVisible(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
        

	public String _updtrigger(boolean _fall,boolean _probe1,int _slevel1,boolean _visible) throws Exception{
 // redraw the icon only when the slope changes or on the first call
if (_fall!=_slopefall_old || _flag_firstrigger==anywheresoftware.b4a.keywords.Common.False) { 
_printtriggericon(_fall,_triggericon.fillColor);};
// Level, slope and visibility are stored before the early returns, so they are kept even when the
// icon is hidden.
_flag_firstrigger = anywheresoftware.b4a.keywords.Common.True;
_triggerlevel = (int) (_slevel1);
_slopefall_old = _fall;
_triggervisible = _visible;
// The icon is hidden for probe1 as well as when not visible.
if (_probe1 || _visible==anywheresoftware.b4a.keywords.Common.False) { 
_pnltrigicon.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) return "";};
if (_graphpar[(int) (0)].valid==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_pnltrigicon.setVisible(anywheresoftware.b4a.keywords.Common.True);
_printtrigger();
return "";
}
}
