package com.lansalin.wifiheatmap;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import java.util.Arrays;

public class graph extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
	public static class _tframe
	{
		public boolean IsInitialized;
		public int top;
		public int right;
		public int bottom;
		public int left;

		public void Initialize()
		{
			IsInitialized = true;
			top = 0;
			right = 0;
			bottom = 0;
			left = 0;
		}

		@Override
		public String toString()
		{
			return BA.TypeToString(this, false);
		}

	}

	public static class _tfont
	{
		public boolean IsInitialized;
		public TypefaceWrapper typeface1;
		public float textsize;
		public int textcolor;
		public int ndec;
		public int nmax;
		public int nmaxzoom;
		public float k;
		public boolean logaritm;
		public boolean engmode;
		public int mode;
		public String unitStr;
		public float logbase;

		public void Initialize()
		{
			IsInitialized = true;
			typeface1 = new TypefaceWrapper();
			textsize = 0;
			textcolor = 0;
			ndec = 0;
			nmax = 0;
			nmaxzoom = 0;
			k = 0;
			logaritm = false;
			engmode = false;
			mode = 0;
			unitStr = "";
			logbase = 0;
		}

		@Override
		public String toString()
		{
			return BA.TypeToString(this, false);
		}

	}

	public static class _tgraphpar
	{
		public boolean IsInitialized;
		public int bgColor;
		public int strokeColor0;
		public int strokeColor;
		public float strokeWidth;
		public float pointRadius;
		public int pointColor;
		public int pointMode;
		public int fillColor0;
		public int fillColor;
		public boolean valid;
		public int mode;
		public int undersamp;

		public void Initialize()
		{
			IsInitialized = true;
			bgColor = 0;
			strokeColor0 = 0;
			strokeColor = 0;
			strokeWidth = 0;
			pointRadius = 0;
			pointColor = 0;
			pointMode = 0;
			fillColor0 = 0;
			fillColor = 0;
			valid = false;
			mode = 0;
			undersamp = 0;
		}

		@Override
		public String toString()
		{
			return BA.TypeToString(this, false);
		}

	}

	public static class _tlegend
	{
		public boolean IsInitialized;
		public String text;
		public boolean enable;

		public void Initialize()
		{
			IsInitialized = true;
			text = "";
			enable = false;
		}

		@Override
		public String toString()
		{
			return BA.TypeToString(this, false);
		}

	}

	public static class _tnxcustom
	{
		public boolean IsInitialized;
		public float x;
		public String text;
		public String text270;

		public void Initialize()
		{
			IsInitialized = true;
			x = 0;
			text = "";
			text270 = "";
		}

		@Override
		public String toString()
		{
			return BA.TypeToString(this, false);
		}

	}

	public static class _tparserich
	{
		public boolean IsInitialized;
		public String text;
		public String[] textArray;
		public int[] color;

		public void Initialize()
		{
			IsInitialized = true;
			text = "";
			textArray = new String[0];
			Arrays.fill(textArray, "");
			color = new int[0];
		}

		@Override
		public String toString()
		{
			return BA.TypeToString(this, false);
		}

	}

	public static class _tpointpix
	{
		public boolean IsInitialized;
		public int x;
		public int y;

		public void Initialize()
		{
			IsInitialized = true;
			x = 0;
			y = 0;
		}

		@Override
		public String toString()
		{
			return BA.TypeToString(this, false);
		}

	}

	public static class _tpointpix2
	{
		public boolean IsInitialized;
		public int x;
		public double y;

		public void Initialize()
		{
			IsInitialized = true;
			x = 0;
			y = 0;
		}

		@Override
		public String toString()
		{
			return BA.TypeToString(this, false);
		}

	}

	public static class _tview
	{
		public boolean IsInitialized;
		public ConcreteViewWrapper v;
		public int left;
		public int top;
		public int width;
		public int height;

		public void Initialize()
		{
			IsInitialized = true;
			v = new ConcreteViewWrapper();
			left = 0;
			top = 0;
			width = 0;
			height = 0;
		}

		@Override
		public String toString()
		{
			return BA.TypeToString(this, false);
		}

	}

	public static class _tviewport
	{
		public boolean IsInitialized;
		public int xmin;
		public int xmax;
		public float ymin;
		public float ymax;

		public void Initialize()
		{
			IsInitialized = true;
			xmin = 0;
			xmax = 0;
			ymin = 0;
			ymax = 0;
		}

		@Override
		public String toString()
		{
			return BA.TypeToString(this, false);
		}

	}

	public Object _callback = null;
	public String _event = "";
	public PanelWrapper _pnlinfo = null;
	public PanelWrapper _pnlvcurs1icon = null;
	public PanelWrapper _pnlvcurs2icon = null;
	public PanelWrapper _pnlvcurs1micon = null;
	public PanelWrapper _pnlvcurs2micon = null;
	public PanelWrapper _pnlvcurs1 = null;
	public PanelWrapper _pnlvcurs2 = null;
	public _tgraphpar[] _graphpar = null;
	public _tfont _labscalex = null;
	public _tfont _labscaley = null;
	public _tviewport _viewport = null;
	public _tviewport _viewport_new = null;
	public _tviewport _viewport_ref = null;
	public _tviewport _viewport_fsc = null;
	public float _deltaymin = 0f;
	public int[] _xtopix = null;
	public boolean _gesturexdisabled = false;
	public boolean _gestureydisabled = false;
	public String _updvcurs(int _icurs,float _viewxcurs,float _viewycurs,boolean _enable) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnlvcursicon = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlvcursm = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlvcurs = null;
int _pixcursx = 0;
_pnlvcursicon = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlvcursm = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlvcurs = new anywheresoftware.b4a.objects.PanelWrapper();
if (_icurs==0) { 
_pnlvcursicon = _pnlvcurs1icon;
_pnlvcursm = _pnlvcurs1micon;
_pnlvcurs = _pnlvcurs1;
 }else {
_pnlvcursicon = _pnlvcurs2icon;
_pnlvcursm = _pnlvcurs2micon;
_pnlvcurs = _pnlvcurs2;
 };
// Only cursor 0 is clamped against xtopix, and only when graphpar[0] is valid; with the flag off
// or the series invalid, all three cursor panels are hidden.
if (_enable && _graphpar[(int) (0)].valid) { 
// Clamp the cursor to the last index that has a following entry, length-2. For example, with 100
// entries the largest allowed value is 98.
if (_viewxcurs>_xtopix.length-2) { 
_viewxcurs = (float) (_xtopix.length-2);};
// A negative cursor position means no cursor, so its panels are hidden and the method returns
// without placing anything.
if (_viewxcurs<0) { 
_pnlvcursm.setVisible(false);
_pnlvcursicon.setVisible(false);
_pnlvcurs.setVisible(false);
return "";
 };
// The cursor is scaled by labscalex.k before it becomes a pixel position, so viewxcurs is in
// unscaled index units.
_pixcursx = (int) (_getxpixfromviewport((float) (_viewxcurs*_labscalex.k)));
// A pixel left of the graph is pinned to 0 so the icon stays at least half visible.
if (_pixcursx<0) { 
_pixcursx = (int) (0);};
// Center the icon on the cursor pixel. For example, a 20 px icon at pixel 100 gets left = 90.
_pnlvcursicon.setLeft((int) (Common.Round(_pixcursx-_pnlvcursicon.getWidth()/(double)2)));
_pnlvcursicon.setVisible(true);
 // cursor 0 shades the area left of the cursor, the other one the area right of it
if (_icurs==0) { 
_pnlvcurs.setWidth((int) (_pnlvcursicon.getLeft()+_pnlvcursicon.getWidth()/(double)2));
 }else {
_pnlvcurs.setLeft((int) (_pnlvcursicon.getLeft()+_pnlvcursicon.getWidth()/(double)2));
_pnlvcurs.setWidth((int) (_pnlinfo.getWidth()-_pnlvcurs.getLeft()));
 };
_pnlvcurs.setVisible(true);
// The marker is hidden when its value is above the full-scale top. Values below ymin are not
// hidden here; the half-outside clamps below handle them.
if (_viewycurs>_viewport_fsc.ymax) { 
_pnlvcursm.setVisible(false);
 }else {
// The marker is centered on the same x as the icon, and on y at the value's pixel.
_pnlvcursm.setLeft((int) (_pnlvcursicon.getLeft()+_pnlvcursicon.getWidth()/(double)2-_pnlvcursm.getWidth()/(double)2));
_pnlvcursm.setTop((int) (Common.Round(_getypixfromviewport(_viewycurs)-_pnlvcursm.getHeight()/(double)2)));
 // keep the marker at most half outside the info panel
if (_pnlvcursm.getTop()<-_pnlvcursm.getHeight()/(double)2) { 
_pnlvcursm.setTop((int) (-_pnlvcursm.getHeight()/(double)2));};
if (_pnlvcursm.getTop()>_pnlinfo.getHeight()-_pnlvcursm.getHeight()/(double)2) { 
_pnlvcursm.setTop((int) (_pnlinfo.getHeight()-_pnlvcursm.getHeight()/(double)2));};
_pnlvcursm.setVisible(true);
 };
 }else {
_pnlvcursicon.setVisible(false);
_pnlvcursm.setVisible(false);
_pnlvcurs.setVisible(false);
 };
return "";
}
// number of whole decades (in the given base) by which val exceeds threshold
public int _valtodec(float _base,double _threshold,float _val) throws Exception{
if (_val<=_threshold) { 
return (int) (0);};
return (int) (Common.Floor(Common.Logarithm(_val/(double)_threshold,_base)));
}
/**
 * On a gesture start, the reference and pending viewports are copied from the current one. Later
 * calls compute viewport_new from viewport_ref, so the zoom factor is relative to the start of the
 * gesture rather than accumulating step by step.
 */
public String _zoomgraph(panzoom._tgesture _gesture) throws Exception{
boolean _changed;
int _center = 0;
int _halfspan = 0;
int _newx = 0;
float _centerf = 0f;
float _halfspanf = 0f;
float _newy = 0f;
String _callbackrefresh = "";
_callbackrefresh = _event+"_Refresh";
_changed = false;
if (_gesture.gestStart) { 
 // gesture start: the current viewport becomes the reference
_viewport_ref.xmin = _viewport.xmin;
_viewport_ref.xmax = _viewport.xmax;
_viewport_ref.ymin = _viewport.ymin;
_viewport_ref.ymax = _viewport.ymax;
_viewport_new.xmin = _viewport.xmin;
_viewport_new.xmax = _viewport.xmax;
_viewport_new.ymin = _viewport.ymin;
_viewport_new.ymax = _viewport.ymax;
 }else {
if (_gesture.xdir && !_gesturexdisabled) { 
// A zoom factor below 0.1 is raised to 0.1, which caps how far one gesture can zoom out and keeps
// the division away from zero.
if (_gesture.x<0.1) { 
_gesture.x = (float) (0.1);};
if (_labscalex.logaritm) { 
// On a log axis the zoom becomes whole decade steps: a factor of 2 gives round(2) = 2, and a
// factor of 0.5 gives round(-1) = -1.
_changed = _adddecadex((int) (Common.Round((_gesture.x-1)*2)));
 }else {
 // the reference half-span is divided by the zoom factor around the reference center
_center = (int) (Common.Round((_viewport_ref.xmax+_viewport_ref.xmin)/(double)2));
// For example, a reference of 0..100 with a factor of 2 gives center 50 and halfspan 25, so the
// new range is 25..75 before clamping.
_halfspan = (int) (Common.Round(0.5*Common.Abs(_viewport_ref.xmax-_viewport_ref.xmin)/(double)_gesture.x));
// At least one unit of half-span is kept so that xmin and xmax never collapse to a single point.
if (_halfspan<1) { 
_halfspan = (int) (1);};
// Each edge is clamped to the full-scale range independently, so a clamped edge makes the window
// asymmetric around the center instead of shifting it.
_newx = _center+_halfspan;
if (_newx>_viewport_fsc.xmax) { 
_newx = _viewport_fsc.xmax;};
// changed is set only on a real difference, so the refresh callback is skipped when the gesture
// leaves the viewport unchanged.
if (_viewport_new.xmax!=_newx) { 
_viewport_new.xmax = _newx;
_changed = true;
 };
_newx = _center-_halfspan;
if (_newx<_viewport_fsc.xmin) { 
_newx = _viewport_fsc.xmin;};
if (_viewport_new.xmin!=_newx) { 
_viewport_new.xmin = _newx;
_changed = true;
 };
 };
 };
if (_gesture.ydir && !_gestureydisabled) { 
if (_gesture.y<0.1) { 
_gesture.y = (float) (0.1);};
if (_labscaley.logaritm) { 
// This assignment replaces any change recorded for x; if the y call returns false, a pending x
// change will not trigger a refresh.
_changed = _adddecadey((int) (Common.Round((_gesture.y-1)*2)));
 }else {
_centerf = (float) ((_viewport_ref.ymax+_viewport_ref.ymin)/(double)2);
_halfspanf = (float) (0.5*(_viewport_ref.ymax-_viewport_ref.ymin)/(double)_gesture.y);
// The y half-span is kept at no less than deltaymin/2, so the visible y span never drops below
// deltaymin.
if (_halfspanf<_deltaymin/(double)2) { 
_halfspanf = (float) (_deltaymin/(double)2);};
_newy = _centerf+_halfspanf;
if (_newy>_viewport_fsc.ymax) { 
_newy = _viewport_fsc.ymax;};
if (_viewport_new.ymax!=_newy) { 
_viewport_new.ymax = _newy;
_changed = true;
 };
_newy = _centerf-_halfspanf;
if (_newy<_viewport_fsc.ymin) { 
_newy = _viewport_fsc.ymin;};
if (_viewport_new.ymin!=_newy) { 
_viewport_new.ymin = _newy;
_changed = true;
 };
 };
 };
// The refresh callback is named event + "_Refresh" and is called only if it exists in the callback
// target and something changed. The gesture-start call never triggers it.
if (Common.SubExists(ba,_callback,_callbackrefresh)) { 
if (_changed) { 
Common.CallSubNew(ba,_callback,_callbackrefresh);
return "";
 };
 };
 };
return "";
}
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception
	{
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
