package com.lansalin.wifiheatmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.gestures.Gestures;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class graph extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public static class _tviewport{
		public boolean IsInitialized;
		public int xmin;
		public int xmax;
		public float ymin;
		public float ymax;
		public void Initialize() {
			IsInitialized = true;
			xmin = 0;
			xmax = 0;
			ymin = 0.0F;
			ymax = 0.0F;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
    public static class _tview{
		public boolean IsInitialized;
		public ConcreteViewWrapper v;
        public int left;
		public int top;
		public int width;
		public int height;
		public void Initialize() {
			IsInitialized = true;
			v = new ConcreteViewWrapper();
			left = 0;
			top = 0;
			width = 0;
			height = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
		
	public Object _callback;
	public String _event = "";
	public Gestures _g;
	public Timer _timer1;
	
	public PanelWrapper _pnlmain;
	public PanelWrapper _pnlinfo;
	public PanelWrapper _pnlgraph;
	public PanelWrapper _pnltrigicon;
	public PanelWrapper _pnlvcurs1icon;
	public PanelWrapper _pnlvcurs2icon;

	
    public panzoom._tgesture _ref;
	public panzoom._tgesture _showxy;
	public panzoom._tgesture _showxyold;
    public _tframe _frameeti;
	public _tgraphpar[] _graphpar;
	public _tgraphpar _cursxy;
    public _tfont _labscalex;
	public _tfont _labscaley;
	public _tviewport _viewport;
	public _tviewport _viewport_new;
	public boolean _flag_firsttouch;
	public boolean _flag_newtouch;
	public int _ndataavail;
	public int _statogestgraph;
	public byte _statogest;
	public byte _st_grafico;
	public byte _st_trigger;
	public byte _st_vcurs1;
	public byte _st_vcurs2;
	public float _touchtol;
	public boolean _notouch;
	public float _kwidth;
	public float _kheight;
	
	public CanvasWrapper.RectWrapper _getrect(String id) throws Exception{
CanvasWrapper.RectWrapper _getrect = new CanvasWrapper.RectWrapper();
switch (BA.switchObjectToInt(id,"title","asseX","asseY","graph")) {
case 0: 
_getrect.Initialize((int) (this._pnlmain.getLeft()+this._frameeti.left),(int) (this._pnlmain.getTop()),(int) (this._pnlmain.getLeft()+this._frameeti.left+this._pnlgraph.getWidth()),(int) (this._pnlmain.getTop()+this._frameeti.top));
 break;
case 1: 
_getrect.Initialize((int) (this._pnlmain.getLeft()+this._frameeti.left),(int) (this._pnlmain.getTop()+this._pnlmain.getHeight()-this._frameeti.bottom),(int) (this._pnlmain.getLeft()+this._frameeti.left+this._pnlgraph.getWidth()),(int) (this._pnlmain.getTop()+this._pnlmain.getHeight()));
 break;
case 2: 
_getrect.Initialize((int) (this._pnlmain.getLeft()),(int) (this._pnlmain.getTop()),(int) (this._pnlmain.getLeft()+this._frameeti.left),(int) (this._pnlmain.getTop()+this._pnlmain.getHeight()));
 break;
case 3: 
_getrect.Initialize((int) (this._pnlmain.getLeft()+this._frameeti.left),(int) (this._pnlmain.getTop()+this._frameeti.top),(int) (this._pnlmain.getLeft()+this._frameeti.left+this._pnlgraph.getWidth()),(int) (this._pnlmain.getTop()+this._frameeti.top+this._pnlgraph.getHeight()));
 break;
default: 
// An unknown id gives an empty rectangle at the origin.
_getrect.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
 break;
}
return _getrect;
}
public int _getstartdiv(float _logbase,float _ptoper) throws Exception{
int _n = 0;
// With base 10 and 999.9 the exponent is about 2.99996, which is within 0.01 of 3 and gives 3,
// where the floor would give 2. With 500 the exponent is about 2.7, which gives 2.
float _exd = (float) (anywheresoftware.b4a.keywords.Common.Logarithm(_ptoper,_logbase));
// an exponent that is almost whole is taken as exact, otherwise round down
if (anywheresoftware.b4a.keywords.Common.Abs(_exd-anywheresoftware.b4a.keywords.Common.Round(_exd))<0.01) { 
_n = (int) (anywheresoftware.b4a.keywords.Common.Round(_exd));
}else {
_n = (int) (anywheresoftware.b4a.keywords.Common.Floor(anywheresoftware.b4a.keywords.Common.Logarithm(_ptoper,_logbase)));
 };
return _n;
}
public int _getstatus() throws Exception{
if (_showxy.gestStart) { 
return (int) (1);
 }else {
return (int) (0);
 }
}
public int _gettouchmain(float _x,float _y) throws Exception{
// 0 means no graph data or no edge hit, 2 the left axis strip, 1 the title strip and 3 the bottom
// axis strip. The left strip is tested first, so it wins at the corners.
if (_graphpar[(int) (0)].valid==anywheresoftware.b4a.keywords.Common.False) { 
return (int) (0);};
if (_x<_frameeti.left) { 
return (int) (2);};
if (_y<_frameeti.top) { 
return (int) (1);};
if (_y>_pnlmain.getHeight()-_frameeti.bottom) { 
return (int) (3);};
return (int) (0);
}
public graph._tviewport _getviewport() throws Exception{
graph._tviewport _xx = new graph._tviewport();
_xx.Initialize();
_xx.xmin = _viewport.xmin;
_xx.xmax = _viewport.xmax;
_xx.ymin = _viewport.ymin;
_xx.ymax = _viewport.ymax;
return _xx;
}
public graph._tview _getviewref(ConcreteViewWrapper _view) throws Exception{
graph._tview _v1 = new graph._tview();
_v1.Initialize();
_v1.v = _view;
_v1.left = _view.getLeft();
_v1.top = _view.getTop();
_v1.width = _view.getWidth();
_v1.height = _view.getHeight();
return _v1;
}
public int _getxpixfromviewport(float _x) throws Exception{
float _xmin1 = (float) (_viewport.xmin*_labscalex.k);
float _xmax1 = (float) (_viewport.xmax*_labscalex.k);
int _n = 0;
float _xstart = 0f;
int _m = 0;
float _xend = 0f;
int _xpix = 0;
if (_labscalex.logaritm) { 
if (_x<=0) { 
// Zero and negative values have no place on a log axis, so -10000 is returned to put them far left
// of the graph.
return (int) (-10000);};
// the axis spans whole powers of logbase from xstart to xend
_n = _getstartdiv(_labscalex.logbase,_xmin1);
_xstart = (float) (anywheresoftware.b4a.keywords.Common.Power(_labscalex.logbase,_n));
_m = _getenddiv(_labscalex.logbase,_xmax1);
_xend = (float) (anywheresoftware.b4a.keywords.Common.Power(_labscalex.logbase,_m));
// With logbase 10, xstart 10 and xend 1000, x = 100 lands at half the graph width, since
// log10(100/10) / log10(1000/10) is 1/2.
_xpix = (int) (anywheresoftware.b4a.keywords.Common.Logarithm(_x/(double)_xstart,_labscalex.logbase)*(float) (_pnlgraph.getWidth()/anywheresoftware.b4a.keywords.Common.Logarithm(_xend/(double)_xstart,_labscalex.logbase)));
 }else {
_xpix = (int) ((_x-_xmin1)*(float) (_pnlgraph.getWidth()/(double)(_xmax1-_xmin1)));
 };
// The pixel is divided by kwidth and rounded, so callers get a value in kwidth units rather than
// raw graph pixels.
return (int) (anywheresoftware.b4a.keywords.Common.Round(_xpix/(double)_kwidth));
}
public float _getxviewfromxpix(int _xpix) throws Exception{
float _xmin1 = (float) (_viewport.xmin*_labscalex.k);
float _xmax1 = (float) (_viewport.xmax*_labscalex.k);
float _x = 0f;
if (_labscalex.logaritm) { 
// A log x axis is not inverted here and always gives 0.
_x = (float) (0);
 }else {
// Linear inverse of the pixel mapping. With xmin1 0, xmax1 100 and a 200 px width, xpix 50 gives
// 25.
_x = (float) (_xmin1+(_xmax1-_xmin1)*_xpix/(double)_pnlgraph.getWidth());
 };
return _x;
}
public int _getypixfromviewport(float _y) throws Exception{
float _ymin1 = _viewport.ymin;
float _ymax1 = _viewport.ymax;
int _n = 0;
float _ystart = 0f;
int _m = 0;
float _yend = 0f;
int _ypix = 0;
if (_labscaley.logaritm) { 
if (_y<=0) { 
// Zero and negative values have no place on a log axis, so 10000 is returned to put them far below
// the graph.
return (int) (10000);};
// the axis spans whole powers of logbase from ystart to yend, growing upwards
_n = _getstartdiv(_labscaley.logbase,_ymin1);
_ystart = (float) (anywheresoftware.b4a.keywords.Common.Power(_labscaley.logbase,_n));
_m = _getenddiv(_labscaley.logbase,_ymax1);
_yend = (float) (anywheresoftware.b4a.keywords.Common.Power(_labscaley.logbase,_m));
// Screen y grows downwards, so the scale is negated and the height is added; ystart maps to the
// bottom edge and yend to the top.
_ypix = (int) (anywheresoftware.b4a.keywords.Common.Logarithm(_y/(double)_ystart,_labscaley.logbase)*(float) (-_pnlgraph.getHeight()/anywheresoftware.b4a.keywords.Common.Logarithm(_yend/(double)_ystart,_labscaley.logbase))+_pnlgraph.getHeight());
 }else {
// On a linear axis ymin maps to the bottom edge (the panel height) and ymax to the top (0).
_ypix = (int) ((_y-_viewport.ymin)*(float) (-_pnlgraph.getHeight()/(double)(_viewport.ymax-_viewport.ymin))+_pnlgraph.getHeight());
 };
// The pixel is divided by kheight and rounded, so callers get a value in kheight units.
return (int) (anywheresoftware.b4a.keywords.Common.Round(_ypix/(double)_kheight));
}
public boolean _graph_gesture(Object thepnl,int _pointerid,int _action,float _x,float _y) throws Exception{
panzoom._tgesture _gst = new panzoom._tgesture();
panzoom._tgesture _gst1 = new panzoom._tgesture();
int _numpointers = 0;
float _d = 0f;
String _refreshevent = _event+"_Refresh";
String _refreshevent1 = _event+"_RefreshTrigger";
String _refreshevent2 = _event+"_RefreshVCurs";
// When the first series is not valid or touch is disabled, the event is left unhandled. Otherwise
// the method always returns true.
if (_graphpar[(int) (0)].valid==anywheresoftware.b4a.keywords.Common.False || _notouch) { 
return false;};
_numpointers = _g.GetPointerCount();
switch (BA.switchObjectToInt(_statogestgraph,(int) (0),(int) (1),(int) (2))) {
case 0: 
 // first contact: remember where the gesture started
_ref.x = _x;
_ref.y = _y;
_ref.gestStart = anywheresoftware.b4a.keywords.Common.True;
_statogestgraph = (int) (1);
// Turning the timer off and on again restarts its interval from this touch. A tap is only accepted
// once the timer has stopped.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_flag_firsttouch = anywheresoftware.b4a.keywords.Common.True;
 break;
case 1: 
// On finger up the state returns to idle, but this last event is still handled below.
if (_action==_g.ACTION_UP) { 
_statogestgraph = (int) (0);};
if (_numpointers==1) { 
 // one finger: pan the graph or drag the trigger or a cursor
_gst.x = (float) (_x-_ref.x);
_gst.y = (float) (_y-_ref.y);
// The flag is copied before it is cleared, so only the first move past the threshold reaches the
// handler with gestStart true.
_gst.gestStart = _ref.gestStart;
_d = (float) (anywheresoftware.b4a.keywords.Common.Abs(_gst.x));
if (anywheresoftware.b4a.keywords.Common.Abs(_gst.y)>_d) { 
_d = (float) (anywheresoftware.b4a.keywords.Common.Abs(_gst.y));};
// Moves of 10 px or less on both axes count as a tap, not a drag.
if (_d>10) { 
_ref.gestStart = anywheresoftware.b4a.keywords.Common.False;
_gst.xdir = anywheresoftware.b4a.keywords.Common.False;
_gst.ydir = anywheresoftware.b4a.keywords.Common.False;
// A direction is flagged only when it carries over 80% of the larger displacement, so diagonal
// drags can set neither flag.
if (anywheresoftware.b4a.keywords.Common.Abs(_gst.x)/(double)_d>0.8) { 
_gst.xdir = anywheresoftware.b4a.keywords.Common.True;};
if (anywheresoftware.b4a.keywords.Common.Abs(_gst.y)/(double)_d>0.8) { 
_gst.ydir = anywheresoftware.b4a.keywords.Common.True;};
if (_statogest==_st_grafico) { 
if (_ndataavail>1) { 
_pangraph(_gst);
 };
 }else if(_statogest==_st_trigger) { 
// The drag is turned into value units over the info panel height and negated, because dragging up
// must raise the trigger.
_gst.y = (float) (-_gst.y*(_viewport.ymax-_viewport.ymin)/(double)_pnlinfo.getHeight());
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_refreshevent1)) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_refreshevent1,(Object)(_gst));};
 }else if(_statogest==_st_vcurs1) { 
_gst.x = (float) (_gst.x*(_viewport.xmax-_viewport.xmin)/(double)_pnlinfo.getWidth());
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_refreshevent2)) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callback,_refreshevent2,(int) (0),(Object)(_gst));};
 }else if(_statogest==_st_vcurs2) { 
_gst.x = (float) (_gst.x*(_viewport.xmax-_viewport.xmin)/(double)_pnlinfo.getWidth());
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_refreshevent2)) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callback,_refreshevent2,(int) (1),(Object)(_gst));};
 };
 }else {
 // a tap: pick what is under the finger
if (_timer1.getEnabled()==anywheresoftware.b4a.keywords.Common.False && _flag_firsttouch) { 
if (_x<_pnltrigicon.getWidth()*2 && _y>_pnltrigicon.getTop()-_pnltrigicon.getHeight() && _y<_pnltrigicon.getTop()+_pnltrigicon.getHeight()*2 && _pnltrigicon.getVisible()) { 
_setstatograph(_st_trigger);
 }else if(_x>_pnlvcurs1icon.getLeft()-Common.DipToCurrent((int) (25)) && _x<_pnlvcurs1icon.getLeft()+_pnlvcurs1icon.getWidth()+Common.DipToCurrent((int) (25)) && _pnlvcurs1icon.getVisible()) { 
// When both cursor icons sit within 25 dip of the left edge, cursor 2 is picked, so the first tap
// does not always grab cursor 1.
if (_pnlvcurs1icon.getLeft()<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)) && _pnlvcurs2icon.getLeft()<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))) { 
_setstatograph(_st_vcurs2);
 }else {
_setstatograph(_st_vcurs1);
 };
 }else if(_x>_pnlvcurs2icon.getLeft()-Common.DipToCurrent((int) (25)) && _x<_pnlvcurs2icon.getLeft()+_pnlvcurs2icon.getWidth()+Common.DipToCurrent((int) (25)) && _pnlvcurs2icon.getVisible()) { 
_setstatograph(_st_vcurs2);
 }else {
// A transparent marker colour means no point marker, so the tap only selects graph mode.
if (_cursxy.strokeColor!=anywheresoftware.b4a.keywords.Common.Colors.Transparent) { 
_setstatograph(_st_grafico);
_flag_firsttouch = anywheresoftware.b4a.keywords.Common.False;
_flag_newtouch = anywheresoftware.b4a.keywords.Common.True;
_showxyold.x = _showxy.x;
_showxyold.y = _showxy.y;
_showxy.x = _x;
_showxy.y = _y;
if (_showxy.gestStart) { 
 // a second tap near the previous one moves the marker off the graph
if (anywheresoftware.b4a.keywords.Common.Power(_showxy.x-_showxyold.x,2.0)+anywheresoftware.b4a.keywords.Common.Power(_showxy.y-_showxyold.y,2.0)<_touchtol) { 
_showxy.x = (float) (_pnlgraph.getWidth()*2);
 };
 };
_showxy.gestStart = anywheresoftware.b4a.keywords.Common.True;
// The new viewport starts as a copy of the current one for the refresh handler.
_viewport_new.xmin = _viewport.xmin;
_viewport_new.xmax = _viewport.xmax;
_viewport_new.ymin = _viewport.ymin;
_viewport_new.ymax = _viewport.ymax;
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_refreshevent)) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_refreshevent);};
 }else {
_setstatograph(_st_grafico);
 };
 };
 };
 };
 }else if (_numpointers==2) { 
 // second finger down: store the reference distance for the pinch
_ref.x = (float) (_g.GetX(_g.GetPointerID((int) (1)))-_g.GetX(_g.GetPointerID((int) (0))));
// The reference distance is kept at least 1 px in size, because it divides the current distance to
// give the zoom ratio below.
if (anywheresoftware.b4a.keywords.Common.Abs(_ref.x)<1) { 
_ref.x = (float) (1);};
_ref.y = (float) (_g.GetY(_g.GetPointerID((int) (1)))-_g.GetY(_g.GetPointerID((int) (0))));
if (anywheresoftware.b4a.keywords.Common.Abs(_ref.y)<1) { 
_ref.y = (float) (1);};
_ref.gestStart = anywheresoftware.b4a.keywords.Common.True;
_statogestgraph = (int) (2);
 };
 break;
case 2: 
if (_action==_g.ACTION_UP) { 
_statogestgraph = (int) (0);};
if (_numpointers==2) { 
 // pinch: gst holds the change of the finger distance, gst1 the zoom ratio
_gst.x = (float) (_g.GetX(_g.GetPointerID((int) (1)))-_g.GetX(_g.GetPointerID((int) (0)))-_ref.x);
_gst.y = (float) (_g.GetY(_g.GetPointerID((int) (1)))-_g.GetY(_g.GetPointerID((int) (0)))-_ref.y);
// Abs makes the ratio positive even when the fingers have swapped sides. With a reference of 100
// px and a current spread of 150 px, the ratio is 1.5.
_gst1.x = (float) (anywheresoftware.b4a.keywords.Common.Abs((_g.GetX(_g.GetPointerID((int) (1)))-_g.GetX(_g.GetPointerID((int) (0))))/(double)_ref.x));
_gst1.y = (float) (anywheresoftware.b4a.keywords.Common.Abs((_g.GetY(_g.GetPointerID((int) (1)))-_g.GetY(_g.GetPointerID((int) (0))))/(double)_ref.y));
_gst1.gestStart = _ref.gestStart;
_d = (float) (anywheresoftware.b4a.keywords.Common.Abs(_gst.x));
if (anywheresoftware.b4a.keywords.Common.Abs(_gst.y)>_d) { 
_d = (float) (anywheresoftware.b4a.keywords.Common.Abs(_gst.y));};
// The zoom starts only after the spread changes by more than 10 px, so a slight finger wobble does
// not rescale the graph.
if (_d>10) { 
_ref.gestStart = anywheresoftware.b4a.keywords.Common.False;
_gst1.xdir = anywheresoftware.b4a.keywords.Common.False;
_gst1.ydir = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.Abs(_gst.x)/(double)_d>0.8) { 
_gst1.xdir = anywheresoftware.b4a.keywords.Common.True;};
if (anywheresoftware.b4a.keywords.Common.Abs(_gst.y)/(double)_d>0.8) { 
_gst1.ydir = anywheresoftware.b4a.keywords.Common.True;};
if (_ndataavail>1) { 
_zoomgraph(_gst1);
 };
 };
 };
 break;
}
;
return anywheresoftware.b4a.keywords.Common.True;
}
}
