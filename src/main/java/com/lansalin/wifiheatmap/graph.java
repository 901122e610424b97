/*
 * Draws a multi-trace chart into a stack of panels inside a caller-supplied main panel, and lets
 * the user pan, pinch-zoom, tap points and drag a trigger marker or two vertical cursors. The
 * caller runs _initialize once, then _setupgraph to size fonts, margins and gradients, then
 * _setviewport, and then feeds data arrays to _plotline. _plotline maps samples to pixel columns
 * through _xtopix, merges each few columns into one point and paints the traces, labels and grid.
 * Four viewport records are shared between the routines: _viewport is the shown range,
 * _viewport_fsc the full-scale limits, _viewport_ref a snapshot taken when a gesture starts, and
 * _viewport_new the range proposed by pan and zoom. Pan and zoom only fill _viewport_new and raise
 * events named from the _event prefix on the callback object; _refreshviewport commits the
 * proposal, and on logarithmic axes those routines step in whole decades counted from the
 * full-scale start.
 */
package com.lansalin.wifiheatmap;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.gestures.Gestures;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import android.graphics.Paint;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * One instance per chart, holding all of its panels, canvases, buffers and settings. The event
 * names given in _initialize ("Graph", "Timer1", "pnlLegend") match the subs _graph_gesture,
 * _timer1_tick and _pnllegend_click below.
 */
public class graph extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Result of _parserichstring. text is the whole title built from the pieces, textArray holds
     * the pieces between separators, and color holds one colour per piece, so both arrays always
     * have the same length. _plotbasic and _plotline draw the pieces side by side in their
     * colours.
     */
    public static class _tparserich{
        public boolean IsInitialized;
        public String text;
        public String[] textArray;
        public int[] color;
        public void Initialize() {
            IsInitialized = true;
            text = "";
            textArray = new String[0];
            Arrays.fill(textArray, "");
            color = new int[0];
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    /**
     * One stored point in sample space, filled by _plotline into _bufxy. x is the sample index in
     * the data array and y is the data value chosen for that pixel column. It feeds the crosshair
     * labels, the toast and the dot filters.
     */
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
    /**
     * One stored point in the pixel space of pnlgraph, filled by _plotline into _bufpoints. x is
     * the column from _xtopix and y the row from _getypixfromviewport, so y grows downward.
     */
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
    /**
     * A visible range. The x bounds are integer sample indices: they index the data rows and
     * _xtopix, and the labels multiply them by _labscalex.k. The y bounds are floats in data
     * units. Four instances are kept: shown, proposed, gesture reference and full scale.
     */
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
            ymin = 0;
            ymax = 0;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    /**
     * Text style and number format of one text group (x labels, y labels, title, message or a
     * legend row). It also carries the scale settings that only the axes read: k, logaritm,
     * logbase, mode and unitStr. ndec and nmax are passed to common._getstringfromnumber as the
     * decimal and digit counts.
     */
    public static class _tfont{
        public boolean IsInitialized;
        public TypefaceWrapper typeface1;
        public float textsize;
        public int textcolor;
        public int ndec;
/**
 * 
 * number of subdivision at normal scaling
 */
        public int nmax;
/**
 * 
 * number of subdivision when zoomed i.e. scale<>1
 */
        public int nmaxzoom;
        /**
         * Axis units per sample index on the x axis. Labels show Round(index)*k, and
         * _getxpixfromviewport receives index*k; for example, with k 0.5 sample 200 is labelled
         * 100.
         */
        public float k;
        public boolean logaritm;
        public boolean engmode;
        /**
         * For the y labels, mode 1 leaves out the bottom and the top label; any other value draws
         * all of them.
         */
        public int mode;
        /**
         * When not empty, this text is drawn in place of the last label of the axis (the top y
         * label or the rightmost x label). Its width also counts when _setupgraph and _setviewport
         * size the labels.
         */
        public String unitStr;
        public float logbase;
        public void Initialize() {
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
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    /**
     * A colour and stroke set whose fields each owner reads differently. Traces use all of them,
     * and _grid uses mode for its vertical line spacing. _legendframe uses mode as the row count,
     * strokeWidth as the row height and pointRadius as the corner radius of its background. Only
     * _graphpar[0].valid is read as a flag.
     */
    public static class _tgraphpar{
        public boolean IsInitialized;
        public int bgColor;
        public int strokeColor0;
        public int strokeColor;
        public float strokeWidth;
        public float pointRadius;
        public int pointColor;
        /**
         * Chooses which points of a trace get a dot in _plotline: 0 every point, 1 only values at
         * or above _triggerlevel, 2 only values below it. Dots are drawn only while pointColor is
         * not transparent.
         */
        public int pointMode;
        public int fillColor0;
        public int fillColor;
        /**
         * _graphpar[0].valid tells whether the chart has been drawn since the last setup or title
         * change. While it is false, touches are ignored and the overlay markers are hidden, and
         * _plotline draws the title only on the call that sets it back to true.
         */
        public boolean valid;
        /**
         * For a trace: 0 a polyline with optional fill, 1 bars down to the bottom edge, 2 bars
         * from the value to the zero reference, 3 a band to the next trace, 4 a band strokeWidth
         * pixels tall. For _grid: 0 evenly spaced vertical lines, any other value a line every
         * mode samples counted from _xstartgrid.
         */
        public int mode;
        /**
         * How _plotline reduces the samples merged into one point: 0 the maximum, 1 the minimum, 2
         * whichever lies farther from zero, 3 the maximum and the minimum in turn.
         */
        public int undersamp;
        public void Initialize() {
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
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    /**
     * Pixel margins of pnlmain around the plot area. Left holds the y labels, top the title, and
     * bottom the x labels and the view bar. _setupgraph recomputes top and bottom from the
     * measured text heights.
     */
    public static class _tframe{
        public boolean IsInitialized;
        public int top;
        public int right;
        public int bottom;
        public int left;
        public void Initialize() {
            IsInitialized = true;
            top = 0;
            right = 0;
            bottom = 0;
            left = 0;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    /**
     * One legend row; its text goes to the label with the same index in _lablegend. _updlegend
     * shows rows only up to the first one whose enable is false.
     */
    public static class _tlegend{
        public boolean IsInitialized;
        public String text;
        public boolean enable;
        public void Initialize() {
            IsInitialized = true;
            text = "";
            enable = false;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
	/**
	 * A user-placed x division. x is an axis value (sample index times k) that
	 * _getxpixfromviewport turns into a column. text is drawn below the axis by _plotbasic, and
	 * text270 is drawn along the line by _plotgrid. When _nxdivcustom holds any entries, they
	 * replace the evenly spaced divisions.
	 */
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
	/**
	 * Layout of a view recorded by _getviewref. _setlayoutanimated scales from these values, and
	 * _restorerefsize returns the views to them.
	 */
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
    /**
     * Static, so it is shared by every instance. The first innerInitialize fills it from this
     * class's methods, and later instances pass it to each new BA.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Object whose subs receive the events. Each event name is checked with SubExists before the
     * call, so a missing handler is skipped.
     */
    public Object _callback = null;
    /**
     * Prefix of every raised event name; with "Chart", the pan code calls "Chart_Refresh".
     */
    public String _event = "";
    public Gestures _g = null;
    /**
     * One-shot 200 ms timer, started at the first contact of a touch; _timer1_tick turns it off. A
     * disabled timer therefore means that a still touch whose later event arrives now may count as
     * a selection.
     */
    public Timer _timer1 = null;
    /**
     * Outer panel supplied by the caller. Its canvas carries the background, the labels, the title
     * and the view bar.
     */
    public PanelWrapper _pnlmain = null;
    /**
     * Children of _pnlmain that cover the plot area. _initialize adds them in the order gridbg,
     * grid, graph, overlay, info, so each later one is drawn above the earlier ones. The info
     * layer on top holds the icons, cursors, info labels and legend.
     */
    public PanelWrapper _pnlgrid = null;
    public PanelWrapper _pnlgridbg = null;
    public PanelWrapper _pnlinfo = null;
    public PanelWrapper _pnloverlay = null;
    public PanelWrapper _pnlgraph = null;
    public CanvasWrapper _cvspnloverlay = null;
    /**
     * When true, _setupgraph neither creates nor clears the overlay canvas.
     */
    public boolean _cvspnloverlaydisabled = false;
    public CanvasWrapper _cvspnlmain = null;
    public CanvasWrapper _cvspnlgrid = null;
    public CanvasWrapper _cvspnlgraph = null;
    /**
     * False forces _setupgraph to rebuild the grid, graph and overlay canvases. It is cleared
     * whenever the grid panel's top or height differs from _pnlgridtop_old and _pnlgridheight_old.
     */
    public boolean _cvspnlgridgraphvalid = false;
    public int _pnlgridtop_old = 0;
    public int _pnlgridheight_old = 0;
    /**
     * 
     * trigger icon placeholder
     */
    public PanelWrapper _pnltrigicon = null;
    public PanelWrapper _pnltrigiconline = null;
    public PanelWrapper _pnltargeticon = null;
    public PanelWrapper _pnlvcurs1icon = null;
    public PanelWrapper _pnlvcurs2icon = null;
    public PanelWrapper _pnlvcurs1micon = null;
    public PanelWrapper _pnlvcurs2micon = null;
    public PanelWrapper _pnlvcurs1 = null;
    public PanelWrapper _pnlvcurs2 = null;
    /**
     * 
     * panel used for legend
     */
    public PanelWrapper _pnllegend = null;
    /**
     * Row count that _updlegend last sized the legend panel for, so the panel is not resized on
     * every update.
     */
    public int _ipnllegend = 0;
    public LabelWrapper[] _lablegend = null;
    public boolean _vcursorsenable = false;
    public _tlegend[] _legend = null;
    public CanvasWrapper _cvspnltrigicon = null;
    public CanvasWrapper _cvspnltargeticon = null;
    /**
     * Per-trace gradients built by _setupgraph. _gdw runs left to right from strokeColor0 to
     * strokeColor and paints bars and bands. _gdw2 uses the fill colours for bars below the zero
     * reference. _gdh runs bottom to top in the fill colours under a mode 0 line.
     */
    public anywheresoftware.b4a.objects.drawable.GradientDrawable[] _gdw = null;
    public anywheresoftware.b4a.objects.drawable.GradientDrawable[] _gdw2 = null;
    public anywheresoftware.b4a.objects.drawable.GradientDrawable[] _gdh = null;
    /**
     * Gesture reference kept by _graph_gesture. With one finger it holds the start position; with
     * two, the signed finger distance at the start of the pinch. gestStart stays true until the
     * first movement past 10 px.
     */
    public panzoom._tgesture _ref = null;
    /**
     * Position of the last selecting tap; gestStart true means the crosshair is active. _showxyold
     * keeps the tap before it, so a repeated tap can be detected.
     */
    public panzoom._tgesture _showxy = null;
    public panzoom._tgesture _showxyold = null;
    public _tframe _frameeti = null;
    public _tgraphpar _grid = null;
    public _tgraphpar[] _graphpar = null;
    public _tgraphpar _barviewx = null;
    public _tgraphpar _target = null;
    public _tgraphpar _cursxy = null;
    public _tgraphpar _triggericon = null;
    public _tgraphpar _vcurs1 = null;
    public _tgraphpar _vcurs2 = null;
    public _tgraphpar _legendframe = null;
    public _tfont _labscalex = null;
    public _tfont _labscaley = null;
    public _tfont _titlegraph = null;
    public _tfont _graphmsg = null;
    public _tfont[] _legendpar = null;
    public String _titlegraphtoken = "";
    /**
     * Shown range, read by every conversion and drawing routine.
     */
    public _tviewport _viewport = null;
    /**
     * Range proposed by pan and zoom. No drawing code reads it until _refreshviewport passes it
     * through _setviewport.
     */
    public _tviewport _viewport_new = null;
    /**
     * Copy of _viewport taken when a gesture starts. Pan and zoom apply their offsets to it rather
     * than to the previous step, so a drag is measured from its start.
     */
    public _tviewport _viewport_ref = null;
    /**
     * Full-scale limits that pan, zoom and _setviewport clamp to. On logarithmic axes, the decade
     * counts start at its lower bound.
     */
    public _tviewport _viewport_fsc = null;
    /**
     * When true, _plotline fits the y range to the data in view on every call.
     */
    public boolean _autorange = false;
    /**
     * Autorange maps the extremes found as ymax = Max(hk*highest + ho, hmin) and ymin =
     * Min(lk*lowest + lo, lmax). The defaults (k 1, offset 0, limits of ±1e30) leave the found
     * extremes unchanged.
     */
    public float _autorangehk = 0f;
    public float _autorangeho = 0f;
    public float _autorangehmin = 0f;
    public float _autorangelk = 0f;
    public float _autorangelo = 0f;
    public float _autorangelmax = 0f;
    /**
     * Format selector handed to common._gettimesig for the time label.
     */
    public int _datemode = 0;
    /**
     * Sample index from which the grid lines of a non-zero _grid.mode are counted. _plotline
     * resets it to 0 while the buffer fills.
     */
    public int _xstartgrid = 0;
    public int _ntracce = 0;
    /**
     * Units per pixel, fixed when a pan starts: samples or y units on linear axes, divisions on
     * logarithmic ones.
     */
    public float _xpix2unit = 0f;
    public float _ypix2unit = 0f;
    /**
     * Smallest y span that pan, zoom and autorange allow on linear axes.
     */
    public float _deltaymin = 0f;
    /**
     * Pixel column of each sample index, built by _setviewport and, while the buffer fills, by
     * _plotline. In _plotline's table, the entries before xmin are negative, so points left of the
     * view land off the panel.
     */
    public int[] _xtopix = null;
    /**
     * Set when the x or y labels must be redrawn; _plotline clears them after drawing.
     */
    public boolean _flag_newviewportx = false;
    public boolean _flag_newviewporty = false;
    public boolean _flag_firsttouch = false;
    public boolean _flag_newtouch = false;
    /**
     * True when each data row has one column more than there are traces. That column, at index
     * _ntracce, is stored in _buft and passed to common._gettimesig for the time label.
     */
    public boolean _flag_markertrace = false;
    public boolean _flag_toasttouch = false;
    /**
     * Point buffers, one row per pixel column plus one, indexed [point][trace]; _setviewport sizes
     * them. _npix holds how many points each trace used in the last _plotline.
     */
    public _tpointpix[][] _bufpoints = null;
    public _tpointpix2[][] _bufxy = null;
    public int[] _npix = null;
    /**
     * Marker column value of each stored point, indexed by point.
     */
    public double[] _buft = null;
    /**
     * _curva is the trace line. _curvafilled is the same line closed down to the bottom edge, used
     * as a clip for the fill gradient.
     */
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _curva = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _curvafilled = null;
    /**
     * Division counts of the axes; on logarithmic axes one division is one decade.
     */
    public int _nxdiv = 0;
    public int _nydiv = 0;
    /**
     * Digit count for the x labels, switched to nmaxzoom when only two divisions remain.
     */
    public int _nxdigit = 0;
    /**
     * Exponent of the first division of a logarithmic axis, from _getstartdiv.
     */
    public int _startdivx = 0;
    public int _startdivy = 0;
    /**
     * Rows filled and capacity of the last data array given to _plotline. _setviewport treats
     * ndataavail != ndatamax as a buffer that is still filling.
     */
    public int _ndataavail = 0;
    public int _ndatamax = 0;
    /**
     * Full-scale xmin saved by _setupgraph; _plotline restores it once the buffer is full.
     */
    public int _viewport_fsc_xmin = 0;
    public float _deltaxdiv = 0f;
    public float _deltaydiv = 0f;
    /**
     * Height of a y label in pixels. It is used to centre labels on their lines and to place the x
     * labels.
     */
    public float _hfontscale = 0f;
    /**
     * Gap in pixels between the labels and the grid.
     */
    public float _labscaleframe = 0f;
    public float _labscaleystep = 0f;
    /**
     * Touch state: 0 no touch, 1 one finger, 2 pinch. ACTION_UP returns it to 0.
     */
    public int _statogestgraph = 0;
    /**
     * What a one-finger drag acts on; one of the four _st_ codes set in _class_globals.
     */
    public byte _statogest = (byte)0;
    public byte _st_grafico = (byte)0;
    public byte _st_trigger = (byte)0;
    public byte _st_vcurs1 = (byte)0;
    public byte _st_vcurs2 = (byte)0;
    /**
     * Slope shown by the trigger icon, kept so that the icon is redrawn only when it changes.
     */
    public boolean _slopefall_old = false;
    public boolean _flag_firstrigger = false;
    /**
     * Trigger level in data units. It is also the threshold that pointMode 1 and 2 compare
     * against.
     */
    public int _triggerlevel = 0;
    public boolean _triggervisible = false;
    /**
     * Extra samples drawn outside the view on a logarithmic x axis: 1 on the left, and 1 on the
     * right when such a sample exists; both are 0 otherwise.
     */
    public int _extrapoint0 = 0;
    public int _extrapoint1 = 0;
    /**
     * 
     * tolerance on touched position relative to graph (squared distance)
     */
    public float _touchtol = 0f;
    /**
     * Point index and trace index of the point chosen by the last tap.
     */
    public int _itarg = 0;
    public int _iitarg = 0;
    public _tparserich _titlerich = null;
    /**
     * Background colour of each y decade band, indexed by the decade's number counted from the
     * full-scale start. Decades beyond the end of the list get no band.
     */
    public List _gridbgcolorhoriz = null;
    /**
     * When at least 2, it fixes the y division count of a linear axis instead of deriving it from
     * _labscaleystep.
     */
    public int _nydivcustom = 0;
    /**
     * When set, pan and zoom ignore that axis.
     */
    public boolean _gesturexdisabled = false;
    public boolean _gestureydisabled = false;
	// when set, panning against the full scale limits shifts the viewport without shrinking it
    public boolean _panzoominxdisabled = false;
    public boolean _panzoominydisabled = false;
    /**
     * Per-trace value whose pixel row is the base of mode 2 bars and of the last trace's mode 3
     * band; it defaults to 0.
     */
    public float[] _graphyref = null;
    /**
     * Selected cursor: 0 none, 1 the first, 2 the second.
     */
    public int _selectedcurs = 0;
    public int _nlabinfo = 0;
    public LabelWrapper[] _labinfo = null;
    public Object _tag = null;
    /**
     * When true, autorange ignores samples that are exactly 0.
     */
    public boolean _autorangeskip0 = false;
    /**
     * When true, the touch handler returns at once.
     */
    public boolean _notouch = false;
    /**
     * List of _tnxcustom divisions; when it is not empty, it replaces the computed x divisions.
     */
    public List _nxdivcustom = null;
    /**
     * Reference layouts of the six chart views, root first, filled by _setupgraph.
     */
    public List _viewreferencelist = null;
    /**
     * New size over reference size after _setlayoutanimated. The pixel conversion routines divide
     * their results by these factors.
     */
    public float _kwidth = 0f;
    public float _kheight = 0f;
    /**
     * Offset applied to Y bounds as the factors (1+logofs) and (1-logofs) before the log decade
     * lookup.
     */
	// offset applied to the y values on logarithmic axes
    public float _logofs = 0f;
    public main _main = null;
    public fileviewer _fileviewer = null;
    public info _info = null;
    public common _common = null;
    public starter _starter = null;
    public delaunay _delaunay = null;
    public fsysviewer _fsysviewer = null;
    public usbsvc _usbsvc = null;
    /**
     * Creates the BA wrapper once per instance and loads the sub table once per class. It then
     * runs _class_globals, by reflection in shell mode or as an event otherwise, so every field is
     * reset on each call.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lansalin.wifiheatmap.graph");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", graph.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
// Class_Globals: gives every object field a fresh instance and the scalars their start values.
// innerInitialize raises it before any other sub runs.
public String  _class_globals() throws Exception{
_callback = new Object();
_event = "";
_g = new anywheresoftware.b4a.agraham.gestures.Gestures();
_timer1 = new anywheresoftware.b4a.objects.Timer();
_pnlmain = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlgrid = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlgridbg = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlinfo = new anywheresoftware.b4a.objects.PanelWrapper();
_pnloverlay = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlgraph = new anywheresoftware.b4a.objects.PanelWrapper();
_cvspnloverlay = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvspnloverlaydisabled = false;
_cvspnlmain = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvspnlgrid = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvspnlgraph = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvspnlgridgraphvalid = false;
_pnlgridtop_old = 0;
_pnlgridheight_old = 0;
_pnltrigicon = new anywheresoftware.b4a.objects.PanelWrapper();
_pnltrigiconline = new anywheresoftware.b4a.objects.PanelWrapper();
_pnltargeticon = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlvcurs1icon = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlvcurs2icon = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlvcurs1micon = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlvcurs2micon = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlvcurs1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlvcurs2 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnllegend = new anywheresoftware.b4a.objects.PanelWrapper();
_ipnllegend = 0;
// Arrays start with zero length. _initialize and _setupgraph replace them once the trace count and
// the legend row count are known.
_lablegend = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = _lablegend.length;
for (int i0 = 0;i0 < d0;i0++) {
_lablegend[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_vcursorsenable = false;
_legend = new com.lansalin.wifiheatmap.graph._tlegend[(int) (0)];
{
int d0 = _legend.length;
for (int i0 = 0;i0 < d0;i0++) {
_legend[i0] = new com.lansalin.wifiheatmap.graph._tlegend();
}
}
;
_cvspnltrigicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvspnltargeticon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_gdw = new anywheresoftware.b4a.objects.drawable.GradientDrawable[(int) (0)];
{
int d0 = _gdw.length;
for (int i0 = 0;i0 < d0;i0++) {
_gdw[i0] = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
}
}
;
_gdw2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable[(int) (0)];
{
int d0 = _gdw2.length;
for (int i0 = 0;i0 < d0;i0++) {
_gdw2[i0] = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
}
}
;
_gdh = new anywheresoftware.b4a.objects.drawable.GradientDrawable[(int) (0)];
{
int d0 = _gdh.length;
for (int i0 = 0;i0 < d0;i0++) {
_gdh[i0] = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
}
}
;
_ref = new com.lansalin.wifiheatmap.panzoom._tgesture();
_showxy = new com.lansalin.wifiheatmap.panzoom._tgesture();
_showxyold = new com.lansalin.wifiheatmap.panzoom._tgesture();
_frameeti = new com.lansalin.wifiheatmap.graph._tframe();
_grid = new com.lansalin.wifiheatmap.graph._tgraphpar();
_graphpar = new com.lansalin.wifiheatmap.graph._tgraphpar[(int) (0)];
{
int d0 = _graphpar.length;
for (int i0 = 0;i0 < d0;i0++) {
_graphpar[i0] = new com.lansalin.wifiheatmap.graph._tgraphpar();
}
}
;
_barviewx = new com.lansalin.wifiheatmap.graph._tgraphpar();
_target = new com.lansalin.wifiheatmap.graph._tgraphpar();
_cursxy = new com.lansalin.wifiheatmap.graph._tgraphpar();
_triggericon = new com.lansalin.wifiheatmap.graph._tgraphpar();
_vcurs1 = new com.lansalin.wifiheatmap.graph._tgraphpar();
_vcurs2 = new com.lansalin.wifiheatmap.graph._tgraphpar();
_legendframe = new com.lansalin.wifiheatmap.graph._tgraphpar();
_labscalex = new com.lansalin.wifiheatmap.graph._tfont();
_labscaley = new com.lansalin.wifiheatmap.graph._tfont();
_titlegraph = new com.lansalin.wifiheatmap.graph._tfont();
_graphmsg = new com.lansalin.wifiheatmap.graph._tfont();
_legendpar = new com.lansalin.wifiheatmap.graph._tfont[(int) (0)];
{
int d0 = _legendpar.length;
for (int i0 = 0;i0 < d0;i0++) {
_legendpar[i0] = new com.lansalin.wifiheatmap.graph._tfont();
}
}
;
_titlegraphtoken = "";
_viewport = new com.lansalin.wifiheatmap.graph._tviewport();
_viewport_new = new com.lansalin.wifiheatmap.graph._tviewport();
_viewport_ref = new com.lansalin.wifiheatmap.graph._tviewport();
_viewport_fsc = new com.lansalin.wifiheatmap.graph._tviewport();
_autorange = false;
_autorangehk = 0f;
_autorangeho = 0f;
_autorangehmin = 0f;
_autorangelk = 0f;
_autorangelo = 0f;
_autorangelmax = 0f;
_datemode = 0;
_xstartgrid = 0;
_ntracce = 0;
_xpix2unit = 0f;
_ypix2unit = 0f;
_deltaymin = 0f;
_xtopix = new int[(int) (0)];
;
_flag_newviewportx = false;
_flag_newviewporty = false;
_flag_firsttouch = false;
_flag_newtouch = false;
_flag_markertrace = false;
_flag_toasttouch = false;
_bufpoints = new com.lansalin.wifiheatmap.graph._tpointpix[(int) (0)][];
;
_bufxy = new com.lansalin.wifiheatmap.graph._tpointpix2[(int) (0)][];
;
_npix = new int[(int) (0)];
;
_buft = new double[(int) (0)];
;
_curva = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_curvafilled = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_nxdiv = 0;
_nydiv = 0;
_nxdigit = 0;
_startdivx = 0;
_startdivy = 0;
_ndataavail = 0;
_ndatamax = 0;
_viewport_fsc_xmin = 0;
_deltaxdiv = 0f;
_deltaydiv = 0f;
_hfontscale = 0f;
_labscaleframe = 0f;
_labscaleystep = 0f;
_statogestgraph = 0;
_statogest = (byte) 0;
_st_grafico = (byte) 0;
_st_trigger = (byte) 0;
_st_vcurs1 = (byte) 0;
_st_vcurs2 = (byte) 0;
_slopefall_old = false;
_flag_firstrigger = false;
_triggerlevel = 0;
_triggervisible = false;
_extrapoint0 = 0;
_extrapoint1 = 0;
_touchtol = 0f;
_itarg = 0;
_iitarg = 0;
_titlerich = new com.lansalin.wifiheatmap.graph._tparserich();
_gridbgcolorhoriz = new anywheresoftware.b4a.objects.collections.List();
_nydivcustom = 0;
_gesturexdisabled = false;
_gestureydisabled = false;
_panzoominxdisabled = false;
_panzoominydisabled = false;
_graphyref = new float[(int) (0)];
;
_selectedcurs = 0;
_nlabinfo = 0;
_labinfo = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = _labinfo.length;
for (int i0 = 0;i0 < d0;i0++) {
_labinfo[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_tag = new Object();
_autorangeskip0 = false;
_notouch = false;
_nxdivcustom = new anywheresoftware.b4a.objects.collections.List();
_viewreferencelist = new anywheresoftware.b4a.objects.collections.List();
_kwidth = 0f;
_kheight = 0f;
_logofs = 0f;
// The values below are chosen defaults: nothing in this tree sets them. The 20/30/40/10 frame and
// the 40-pixel label step follow the examples in the comments of _initialize and _setupgraph.
_st_grafico = (byte) (0);
_st_trigger = (byte) (1);
_st_vcurs1 = (byte) (2);
_st_vcurs2 = (byte) (3);
_statogest = _st_grafico;
// Initial margins. _setupgraph replaces top and bottom from the measured font heights, while left
// and right stay as set here.
_frameeti.Initialize();
_frameeti.top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
_frameeti.right = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
_frameeti.bottom = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));
_frameeti.left = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
// A 2 dip gap between labels and grid, and a 40 dip target height per y division, used when no
// custom division count is set.
_labscaleframe = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_labscaleystep = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Black background with two grey tones: strokeColor0 for the minor log lines, strokeColor for the
// major lines and the border.
_grid.Initialize();
_grid.bgColor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_grid.strokeColor0 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (48),(int) (48),(int) (48));
_grid.strokeColor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (80),(int) (80),(int) (80));
_grid.strokeWidth = (float) (1);
_grid.mode = (int) (0);
_barviewx.Initialize();
_barviewx.bgColor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_barviewx.strokeColor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_barviewx.strokeWidth = (float) (0);
// Target marker colour and width; _initialize draws the ring once on its icon.
_target.Initialize();
_target.strokeColor = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
_target.strokeWidth = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
// Crosshair colour and ring radius. A transparent strokeColor turns off tap selection in
// _graph_gesture.
_cursxy.Initialize();
_cursxy.strokeColor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (160),(int) (255),(int) (255),(int) (255));
_cursxy.strokeWidth = (float) (1);
_cursxy.pointRadius = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)));
// Trigger icon colours: fillColor0 when selected, fillColor otherwise; strokeColor0 colours the
// level line.
_triggericon.Initialize();
_triggericon.strokeColor0 = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (128),(int) (255),(int) (255),(int) (0));
_triggericon.strokeWidth = (float) (1);
_triggericon.fillColor0 = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
_triggericon.fillColor = anywheresoftware.b4a.keywords.Common.Colors.Gray;
// Cursor colours: strokeColor0 for the selected line and the value marker, strokeColor for the
// unselected line.
_vcurs1.Initialize();
_vcurs1.bgColor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_vcurs1.strokeColor0 = anywheresoftware.b4a.keywords.Common.Colors.Green;
_vcurs1.strokeColor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (128),(int) (0));
_vcurs1.strokeWidth = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_vcurs2.Initialize();
_vcurs2.bgColor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_vcurs2.strokeColor0 = anywheresoftware.b4a.keywords.Common.Colors.Magenta;
_vcurs2.strokeColor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (128),(int) (0),(int) (128));
_vcurs2.strokeWidth = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
// Four legend rows of 20 dip fill the 80 dip legend panel; SetStatoGraph needs at least two.
_legendframe.Initialize();
_legendframe.mode = (int) (4);
_legendframe.bgColor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (160),(int) (0),(int) (0),(int) (0));
_legendframe.strokeWidth = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_legendframe.pointRadius = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// Number of info labels that _initialize builds.
_nlabinfo = (int) (2);
// Minimum y span of 1 and log offset of 0.001; _adddecadey shows how the offset moves bounds off
// exact powers.
_deltaymin = (float) (1);
_logofs = (float) (0.001);
_autorangehk = (float) (1);
_autorangelk = (float) (1);
_autorangelmax = (float) (1e30);
_autorangehmin = (float) (-1e30);
_vcursorsenable = anywheresoftware.b4a.keywords.Common.True;
_kwidth = (float) (1);
_kheight = (float) (1);
return "";
}


    // Moves both decade bounds of the X viewport by ddd steps (positive narrows, negative widens),
    // clamped to the full-scale range; returns true if the viewport changed.
    public boolean  _adddecadex(int _ddd) throws Exception{
// Decade-based zoom of the x axis; the bounds are counted in decades from the full-scale start,
// moved, then turned back into sample indices.
double _valx = 0;
int _logint = 0;
int _d2 = 0;
int _d1 = 0;
int _d2off = 0;
int _d1off = 0;
int _d1s = 0;
int _d2s = 0;
int _step = 0;
int _ddd1 = 0;
boolean _exitloopd1 = false;
boolean _exitloopd2 = false;
int _dec = 0;
// valx is the power of logbase at or below the full-scale start k*fsc.xmin, and every decade
// number below counts from it. For example, with base 10, k 1 and fsc.xmin 3, log 0.48 floors to
// 0, so the origin is 1.
_valx = __c.Power(_labscalex.logbase,__c.Floor(__c.Logarithm(_labscalex.k*_viewport_fsc.xmin,_labscalex.logbase)));
_logint = (int) (__c.Round(_valx));
if (_ddd==0) { 
if (true) return false;};
// d2 and d1 are the decades of the reference bounds. With origin 1, xmax 5000 gives floor(3.7) =
// 3, and xmin 20 gives 1.
_d2 = (int) (_valtodec(_labscalex.logbase,(double) (_logint),(float) (_viewport_ref.xmax*_labscalex.k)));
_d1 = (int) (_valtodec(_labscalex.logbase,(double) (_logint),(float) (_viewport_ref.xmin*_labscalex.k)));
// decades of the current viewport before stepping
_d2off = _d2;
_d1off = _d1;
_d1s = (int) (_valtodec(_labscalex.logbase,(double) (_logint),(float) (_viewport_fsc.xmin*_labscalex.k)));
_d2s = (int) (_valtodec(_labscalex.logbase,(double) (_logint),(float) (_viewport_fsc.xmax*_labscalex.k)));
// sign of ddd
_step = (int) (_ddd/(double)__c.Abs(_ddd));
// step is +1 or -1 (ddd is non-zero at this point), and ddd1 counts the decade moves still owed.
_ddd1 = (int) (__c.Abs(_ddd));
_exitloopd1 = false;
_exitloopd2 = false;
// Each pass moves the lower bound by step and then the upper bound by -step; each real move pays
// one unit of ddd1. The lower bound stays between d1s and d2, and the upper bound between d1 and
// d2s. The loop ends when ddd1 reaches 0 or a bound cannot move. Example with d1 0, d2 3 and ddd
// 2: d1 becomes 1, then d2 becomes 2.
while (_exitloopd1==__c.False && _exitloopd2==__c.False) {
_dec = (int) (_d1+_step);
if (_dec>_d2) { 
_dec = _d2;};
if (_dec<_d1s) { 
_dec = _d1s;};
if (_dec!=_d1) { 
_ddd1 = (int) (_ddd1-1);
_d1 = _dec;
if (_ddd1==0) { 
if (true) break;};
 }else {
_exitloopd1 = __c.True;
 };
_dec = (int) (_d2-_step);
if (_dec>_d2s) { 
_dec = _d2s;};
if (_dec<_d1) { 
_dec = _d1;};
if (_dec!=_d2) { 
_ddd1 = (int) (_ddd1-1);
_d2 = _dec;
if (_ddd1==0) { 
if (true) break;};
 }else {
_exitloopd2 = __c.True;
 };
 }
;
// A bound whose decade did not change keeps its exact reference value; only a moved bound is
// rebuilt from its decade.
_viewport_new.xmax = _viewport_ref.xmax;
_dec = _d2;
if (_dec!=_d2off) { 
// dec+1 gives the top edge of decade d2, divided by k and truncated to a sample index. Decade 2
// with origin 1 and k 1 gives 1000.
_viewport_new.xmax = (int) (_dectoval(_labscalex.logbase,(double) (_logint),_dec+1)/(double)_labscalex.k);
 };
_viewport_new.xmin = _viewport_ref.xmin;
_dec = _d1;
if (_dec!=_d1off) { 
// The lower bound is the start of decade d1, rounded up so that it stays inside that decade;
// decade 1 gives 10.
_viewport_new.xmin = (int) (__c.Ceil(_dectoval(_labscalex.logbase,(double) (_logint),_dec)/(double)_labscalex.k));
 };
// True only when a bound moved; _zoomgraph raises _Refresh on true.
return _viewport_new.xmax!=_viewport_ref.xmax || _viewport_new.xmin!=_viewport_ref.xmin;
}
    // Moves both decade bounds of the Y viewport by ddd steps (positive narrows, negative widens),
    // the lower one not below decade 0 and the upper one not above full scale; returns true if the viewport changed.
public boolean  _adddecadey(int _ddd) throws Exception{
double _valy = 0;
int _d2 = 0;
int _d1 = 0;
int _d2off = 0;
int _d1off = 0;
int _d2s = 0;
int _step = 0;
int _ddd1 = 0;
boolean _exitloopd1 = false;
boolean _exitloopd2 = false;
int _dec = 0;
// The origin comes from fsc.ymin raised by the factor (1+logofs). A start just under a power, such
// as 0.9999, becomes 1.0009 and still lands in the decade of 1 rather than 0.1.
_valy = __c.Power(_labscaley.logbase,__c.Floor(__c.Logarithm(_viewport_fsc.ymin*(_logofs+1),_labscaley.logbase)));
if (_ddd==0) { 
if (true) return false;};
// The bounds are pulled inward before counting. ymax 1000 becomes 999 and counts as decade 2, the
// decade it closes. ymin 10 becomes 10.01 and counts as decade 1.
_d2 = _valtodec(_labscaley.logbase,_valy,(float) (_viewport_ref.ymax*(1-_logofs)));
_d1 = _valtodec(_labscaley.logbase,_valy,(float) (_viewport_ref.ymin*(_logofs+1)));
// decades of the current viewport before stepping
_d2off = _d2;
_d1off = _d1;
// Upper limit for the decade numbers. The lower limit is 0, because the origin is the full-scale
// start itself.
_d2s = _valtodec(_labscaley.logbase,_valy,_viewport_fsc.ymax);
// sign of ddd
_step = (int) (_ddd/(double)__c.Abs(_ddd));
_ddd1 = (int) (__c.Abs(_ddd));
_exitloopd1 = false;
_exitloopd2 = false;
// Same alternating moves as _adddecadex, except that the lower bound is floored at decade 0.
while (_exitloopd1==__c.False && _exitloopd2==__c.False) {
_dec = _d1+_step;
if (_dec>_d2) { 
_dec = _d2;};
if (_dec<0) { 
_dec = (int) (0);};
if (_dec!=_d1) { 
_ddd1 = _ddd1-1;
_d1 = _dec;
if (_ddd1==0) { 
if (true) break;};
 }else {
_exitloopd1 = __c.True;
 };
_dec = _d2-_step;
if (_dec>_d2s) { 
_dec = _d2s;};
if (_dec<_d1) { 
_dec = _d1;};
if (_dec!=_d2) { 
_ddd1 = _ddd1-1;
_d2 = _dec;
if (_ddd1==0) { 
if (true) break;};
 }else {
_exitloopd2 = __c.True;
 };
 }
;
_viewport_new.ymax = (float) (_viewport_ref.ymax);
_dec = _d2;
if (_dec!=_d2off) { 
// New bounds are rebuilt from the decade origin valy. dec+1 makes the upper bound
// the top edge of decade d2.
_viewport_new.ymax = (float) (_dectoval(_labscaley.logbase,_valy,_dec+1));
 };
_viewport_new.ymin = (float) (_viewport_ref.ymin);
_dec = _d1;
if (_dec!=_d1off) { 
// Start of decade d1 in y units; decade 1 from origin 1 gives 10.
_viewport_new.ymin = (float) (_dectoval(_labscaley.logbase,_valy,_dec));
 };
return _viewport_new.ymax!=_viewport_ref.ymax || _viewport_new.ymin!=_viewport_ref.ymin;
}
// Top decade of the log axis for ptoper: the pair of _getstartdiv. An exponent within 0.01 of a
// whole number is taken as exact, otherwise it is rounded up.
public int _getenddiv(float _logbase,float _ptoper) throws Exception{
int _n = 0;
float _exd = (float) (anywheresoftware.b4a.keywords.Common.Logarithm(_ptoper,_logbase));
// Examples in base 10: 1000 gives exponent 3.0 and stays 3; 1500 gives 3.18 and rounds up to 4;
// 999.99 gives 2.999996, which is within 0.01 of 3, so the result is 3.
if (anywheresoftware.b4a.keywords.Common.Abs(_exd-anywheresoftware.b4a.keywords.Common.Round(_exd))<0.01) { 
_n = (int) (anywheresoftware.b4a.keywords.Common.Round(_exd));
}else {
_n = (int) (anywheresoftware.b4a.keywords.Common.Ceil(_exd));
 };
return _n;
}
// Value that lies dec whole decades (in the given base) above threshold: the inverse of _valtodec.
public float _dectoval(float _base,double _threshold,int _dec) throws Exception{
// Example: base 10, threshold 1 and dec 3 give 1000.
return (float) (_threshold*anywheresoftware.b4a.keywords.Common.Power(_base,_dec));
}
	/**
	 * Returns the rectangle of one chart region in the coordinates of pnlmain's parent, since
	 * pnlmain's left and top are added. "title" is the strip above the plot, "asseX" the strip
	 * below it, "asseY" the whole left margin and "graph" the plot area. Any other id gives an
	 * empty rect at 0,0. Widths come from pnlgraph, so the right margin is excluded.
	 */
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
_getrect.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
 break;
}
return _getrect;
}
/**
 * Bottom decade exponent for a log axis that starts at ptoper. Examples in base 10: 100 gives 2,
 * 0.5 gives floor(-0.30) = -1, and 250 gives 2.
 */
public int _getstartdiv(float _logbase,float _ptoper) throws Exception{
int _n = 0;
float _exd = (float) (anywheresoftware.b4a.keywords.Common.Logarithm(_ptoper,_logbase));
// an exponent that is almost whole is taken as exact, otherwise round down
if (anywheresoftware.b4a.keywords.Common.Abs(_exd-anywheresoftware.b4a.keywords.Common.Round(_exd))<0.01) { 
_n = (int) (anywheresoftware.b4a.keywords.Common.Round(_exd));
}else {
_n = (int) (anywheresoftware.b4a.keywords.Common.Floor(anywheresoftware.b4a.keywords.Common.Logarithm(_ptoper,_logbase)));
 };
return _n;
}
/**
 * Returns 1 while the tap crosshair is active (_showxy.gestStart), 0 otherwise.
 */
public int _getstatus() throws Exception{
if (_showxy.gestStart) { 
return (int) (1);
 }else {
return (int) (0);
 }
}
/**
 * Classifies a point in pnlmain coordinates: 2 the left label margin, 1 the title strip, 3 the x
 * label strip. It returns 0 before the first drawing, inside the plot and in the right margin. The
 * left test comes first, so a point in the top-left corner returns 2.
 */
public int _gettouchmain(float _x,float _y) throws Exception{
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
/**
 * Returns a new record, so callers can change it without touching _viewport.
 */
public graph._tviewport _getviewport() throws Exception{
graph._tviewport _xx = new graph._tviewport();
_xx.Initialize();
_xx.xmin = _viewport.xmin;
_xx.xmax = _viewport.xmax;
_xx.ymin = _viewport.ymin;
_xx.ymax = _viewport.ymax;
return _xx;
}
/**
 * Records a view's current position and size; _setupgraph stores these as the reference for
 * animated resizing.
 */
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
/**
 * Converts an x axis value (sample index times k) into a pixel column of pnlgraph, divided by
 * _kwidth. Linear: (x - xmin*k) * width / span; viewport 0..100, k 1, width 500 and x 25 give 125.
 * Logarithmic: the position across whole decades, from the start exponent to the end exponent;
 * 10..1000 over 600 px puts 100 at 300. A non-positive x on a log axis returns -10000, far off the
 * left edge.
 */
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
return (int) (-10000);};
// the axis spans whole powers of logbase from xstart to xend
_n = _getstartdiv(_labscalex.logbase,_xmin1);
_xstart = (float) (anywheresoftware.b4a.keywords.Common.Power(_labscalex.logbase,_n));
_m = _getenddiv(_labscalex.logbase,_xmax1);
_xend = (float) (anywheresoftware.b4a.keywords.Common.Power(_labscalex.logbase,_m));
_xpix = (int) (anywheresoftware.b4a.keywords.Common.Logarithm(_x/(double)_xstart,_labscalex.logbase)*(float) (_pnlgraph.getWidth()/anywheresoftware.b4a.keywords.Common.Logarithm(_xend/(double)_xstart,_labscalex.logbase)));
 }else {
_xpix = (int) ((_x-_xmin1)*(float) (_pnlgraph.getWidth()/(double)(_xmax1-_xmin1)));
 };
return (int) (anywheresoftware.b4a.keywords.Common.Round(_xpix/(double)_kwidth));
}
/**
 * Inverse of the linear mapping: column 125 with viewport 0..100, k 1 and width 500 gives 25. On a
 * logarithmic axis it returns 0.
 */
public float _getxviewfromxpix(int _xpix) throws Exception{
float _xmin1 = (float) (_viewport.xmin*_labscalex.k);
float _xmax1 = (float) (_viewport.xmax*_labscalex.k);
float _x = 0f;
if (_labscalex.logaritm) { 
_x = (float) (0);
 }else {
_x = (float) (_xmin1+(_xmax1-_xmin1)*_xpix/(double)_pnlgraph.getWidth());
 };
return _x;
}
/**
 * Converts a y value into a pixel row of pnlgraph, divided by _kheight. Rows grow downward, so
 * ymin maps to the panel height and ymax to 0; for example, 0..100 over 400 px puts y 25 at row
 * 300. On a log axis, the span runs between whole powers from _getstartdiv and _getenddiv, and a
 * non-positive y returns 10000, below the panel.
 */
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
return (int) (10000);};
// the axis spans whole powers of logbase from ystart to yend, growing upwards
_n = _getstartdiv(_labscaley.logbase,_ymin1);
_ystart = (float) (anywheresoftware.b4a.keywords.Common.Power(_labscaley.logbase,_n));
_m = _getenddiv(_labscaley.logbase,_ymax1);
_yend = (float) (anywheresoftware.b4a.keywords.Common.Power(_labscaley.logbase,_m));
_ypix = (int) (anywheresoftware.b4a.keywords.Common.Logarithm(_y/(double)_ystart,_labscaley.logbase)*(float) (-_pnlgraph.getHeight()/anywheresoftware.b4a.keywords.Common.Logarithm(_yend/(double)_ystart,_labscaley.logbase))+_pnlgraph.getHeight());
 }else {
_ypix = (int) ((_y-_viewport.ymin)*(float) (-_pnlgraph.getHeight()/(double)(_viewport.ymax-_viewport.ymin))+_pnlgraph.getHeight());
 };
return (int) (anywheresoftware.b4a.keywords.Common.Round(_ypix/(double)_kheight));
}
/**
 * Touch listener of pnlgraph, driven by _statogestgraph. The first event of a touch stores the
 * start and restarts the timer. With one finger, moves over 10 px pan the graph or drag the
 * trigger or a cursor, depending on _statogest, and a still touch after the timer selects what
 * lies under the finger. A second finger switches to pinch zoom. Returns false only before the
 * first drawing or when _notouch is set.
 */
public boolean _graph_gesture(Object thepnl,int _pointerid,int _action,float _x,float _y) throws Exception{
panzoom._tgesture _gst = new panzoom._tgesture();
panzoom._tgesture _gst1 = new panzoom._tgesture();
int _numpointers = 0;
float _d = 0f;
// Event names this handler can raise; each is called only if the callback has that sub.
String _refreshevent = _event+"_Refresh";
String _refreshevent1 = _event+"_RefreshTrigger";
String _refreshevent2 = _event+"_RefreshVCurs";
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
// Disabling and then enabling the timer restarts its 200 ms interval from this touch.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_flag_firsttouch = anywheresoftware.b4a.keywords.Common.True;
 break;
case 1: 
// ACTION_UP resets the state for the next touch, but the rest of this event is still handled with
// the same data.
if (_action==_g.ACTION_UP) { 
_statogestgraph = (int) (0);};
if (_numpointers==1) { 
 // one finger: pan the graph or drag the trigger or a cursor
_gst.x = (float) (_x-_ref.x);
_gst.y = (float) (_y-_ref.y);
_gst.gestStart = _ref.gestStart;
// d is the larger of the two displacements; 10 px separates a drag from a still touch.
_d = (float) (anywheresoftware.b4a.keywords.Common.Abs(_gst.x));
if (anywheresoftware.b4a.keywords.Common.Abs(_gst.y)>_d) { 
_d = (float) (anywheresoftware.b4a.keywords.Common.Abs(_gst.y));};
if (_d>10) { 
// The first event past the threshold goes out with gestStart true, so the pan routine snapshots
// the viewport. Later events carry false and pan from that snapshot.
_ref.gestStart = anywheresoftware.b4a.keywords.Common.False;
_gst.xdir = anywheresoftware.b4a.keywords.Common.False;
_gst.ydir = anywheresoftware.b4a.keywords.Common.False;
// An axis counts as dragged when its displacement is over 0.8 of the larger one. dx 20 with dy 10
// gives x only; dx 20 with dy 18 gives both.
if (anywheresoftware.b4a.keywords.Common.Abs(_gst.x)/(double)_d>0.8) { 
_gst.xdir = anywheresoftware.b4a.keywords.Common.True;};
if (anywheresoftware.b4a.keywords.Common.Abs(_gst.y)/(double)_d>0.8) { 
_gst.ydir = anywheresoftware.b4a.keywords.Common.True;};
if (_statogest==_st_grafico) { 
// Panning needs at least two samples.
if (_ndataavail>1) { 
_pangraph(_gst);
 };
 }else if(_statogest==_st_trigger) { 
// Trigger drag: pixels are turned into y units and negated, because rows grow downward. A drag 50
// px up on a 500 px panel over 0..100 gives +10.
_gst.y = (float) (-_gst.y*(_viewport.ymax-_viewport.ymin)/(double)_pnlinfo.getHeight());
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_refreshevent1)) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_refreshevent1,(Object)(_gst));};
 }else if(_statogest==_st_vcurs1) { 
// Cursor drag: pixels are turned into sample units over the info panel width. The cursor index, 0
// or 1, is passed along with the gesture.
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
// Trigger hit area: within twice the icon width from the left edge, and from one icon height above
// its top to two heights below it, only while the icon is visible.
if (_x<_pnltrigicon.getWidth()*2 && _y>_pnltrigicon.getTop()-_pnltrigicon.getHeight() && _y<_pnltrigicon.getTop()+_pnltrigicon.getHeight()*2 && _pnltrigicon.getVisible()) { 
_setstatograph(_st_trigger);
 }else if(_x>_pnlvcurs1icon.getLeft()-Common.DipToCurrent((int) (25)) && _x<_pnlvcurs1icon.getLeft()+_pnlvcurs1icon.getWidth()+Common.DipToCurrent((int) (25)) && _pnlvcurs1icon.getVisible()) { 
// When both cursor icons sit within 25 dip of the left edge, the touch goes to cursor 2.
if (_pnlvcurs1icon.getLeft()<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)) && _pnlvcurs2icon.getLeft()<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))) { 
_setstatograph(_st_vcurs2);
 }else {
_setstatograph(_st_vcurs1);
 };
 }else if(_x>_pnlvcurs2icon.getLeft()-Common.DipToCurrent((int) (25)) && _x<_pnlvcurs2icon.getLeft()+_pnlvcurs2icon.getWidth()+Common.DipToCurrent((int) (25)) && _pnlvcurs2icon.getVisible()) { 
_setstatograph(_st_vcurs2);
 }else {
// Crosshair selection runs only while the crosshair colour is not transparent; otherwise the touch
// just returns to graph mode.
if (_cursxy.strokeColor!=anywheresoftware.b4a.keywords.Common.Colors.Transparent) { 
_setstatograph(_st_grafico);
_flag_firsttouch = anywheresoftware.b4a.keywords.Common.False;
_flag_newtouch = anywheresoftware.b4a.keywords.Common.True;
// The previous tap is kept so the distance between taps can be compared; _touchtol is a squared
// distance.
_showxyold.x = _showxy.x;
_showxyold.y = _showxy.y;
_showxy.x = _x;
_showxy.y = _y;
if (_showxy.gestStart) { 
 // a second tap near the previous one moves the marker off the graph
if (anywheresoftware.b4a.keywords.Common.Power(_showxy.x-_showxyold.x,2.0)+anywheresoftware.b4a.keywords.Common.Power(_showxy.y-_showxyold.y,2.0)<_touchtol) { 
// Moving x to twice the panel width leaves no point within _touchtol. The next _plotline then
// finds none and turns the crosshair off.
_showxy.x = (float) (_pnlgraph.getWidth()*2);
 };
 };
_showxy.gestStart = anywheresoftware.b4a.keywords.Common.True;
// _viewport_new is made equal to _viewport, so a refresh handler that commits it only redraws.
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
// Each axis distance is kept at least 1 px in magnitude, so the pinch ratio never divides by zero;
// fingers side by side give ref.y 1.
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
// gst1 holds |current distance / start distance| per axis. Fingers 100 px apart moving to 200 px
// give 2, a zoom in by two.
_gst1.x = (float) (anywheresoftware.b4a.keywords.Common.Abs((_g.GetX(_g.GetPointerID((int) (1)))-_g.GetX(_g.GetPointerID((int) (0))))/(double)_ref.x));
_gst1.y = (float) (anywheresoftware.b4a.keywords.Common.Abs((_g.GetY(_g.GetPointerID((int) (1)))-_g.GetY(_g.GetPointerID((int) (0))))/(double)_ref.y));
_gst1.gestStart = _ref.gestStart;
_d = (float) (anywheresoftware.b4a.keywords.Common.Abs(_gst.x));
if (anywheresoftware.b4a.keywords.Common.Abs(_gst.y)>_d) { 
_d = (float) (anywheresoftware.b4a.keywords.Common.Abs(_gst.y));};
// Zoom starts only after the finger distance changes by more than 10 px; the direction flags use
// the same 0.8 rule as panning.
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
/**
 * Must run before any other call. It sets the default label and title styles and makes one style
 * per trace. It builds the panel stack inside mainPanel from the frame margins and creates the
 * hidden info layer (trigger, target, cursors, info labels, legend). Finally it attaches the touch
 * listener to pnlgraph. nTraces fixes the size of every per-trace array.
 */
public String _initialize(BA ba, Object callback,String eventName,int nTraces,anywheresoftware.b4a.objects.PanelWrapper mainPanel) throws Exception{
int _i = 0;
// Resets all fields to their defaults, so a second call starts over.
innerInitialize(ba);
_callback = callback;
_event = eventName;
_pnlmain = mainPanel;
_ntracce = nTraces;
_cvspnlgridgraphvalid = false;
_labscaley.Initialize();
_labscaley.textcolor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
_labscaley.ndec = (int) (0);
// At most 4 digits on the y labels and 3 on the x labels, or 6 when zoomed to two divisions.
_labscaley.nmax = (int) (4);
_labscaley.typeface1 = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT)));
_labscaley.textsize = (float) (10);
_labscaley.engmode = true;
_labscaley.mode = (int) (0);
_labscaley.logbase = (float) (10);
_labscalex.Initialize();
_labscalex.typeface1 = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT)));
_labscalex.textcolor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
_labscalex.ndec = (int) (0);
_labscalex.nmax = (int) (3);
_labscalex.nmaxzoom = (int) (6);
_labscalex.k = (float) (1);
_labscalex.engmode = true;
_labscalex.logbase = (float) (10);
_titlegraph.Initialize();
_titlegraph.typeface1 = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT)));
_titlegraph.textcolor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
_titlegraph.textsize = (float) (16);
// The title separator: each "~" in a title starts a new coloured piece.
_titlegraphtoken = "~";
_graphmsg.Initialize();
_graphmsg.typeface1 = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT)));
_graphmsg.textcolor = anywheresoftware.b4a.keywords.Common.Colors.Red;
_graphmsg.textsize = (float) (20);
_nxdivcustom.Initialize();
// The per-trace arrays replace the zero-length placeholders. Every trace starts as a 2 dip cyan
// line with no fill and no dots.
_graphpar = new com.lansalin.wifiheatmap.graph._tgraphpar[_ntracce];
{
int length = _graphpar.length;
for (int i0 = 0;i0 < length;i0++) {
_graphpar[i0] = new com.lansalin.wifiheatmap.graph._tgraphpar();
}
}
;
{
final int step = 1;
final int limit = (int) (_ntracce-1);
_i = 0 ;
for (;_i <= limit ;_i = _i + step ) {
_graphpar[_i].bgColor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_graphpar[_i].strokeColor0 = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (30),(int) (30),(int) (30));
_graphpar[_i].strokeColor = anywheresoftware.b4a.keywords.Common.Colors.Cyan;
_graphpar[_i].strokeWidth = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_graphpar[_i].pointRadius = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_graphpar[_i].pointColor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_graphpar[_i].pointMode = (int) (0);
_graphpar[_i].fillColor0 = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_graphpar[_i].fillColor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_graphpar[_i].mode = (int) (0);
_graphpar[_i].undersamp = (int) (0);
 }
};
// Zero reference and point count per trace.
_graphyref = new float[_ntracce];
;
_npix = new int[_ntracce];
;
_viewreferencelist.Initialize();
_kwidth = (float) (1);
_kheight = (float) (1);
_pnlgridbg.Initialize(this.ba,"");
// Each plot panel covers the area inside the frame margins. Panels added later are drawn above, so
// the info layer is on top.
_pnlmain.AddView((android.view.View)(_pnlgridbg.getObject()),_frameeti.left,_frameeti.top,(int) (_pnlmain.getWidth()-_frameeti.left-_frameeti.right),(int) (_pnlmain.getHeight()-_frameeti.top-_frameeti.bottom));
_pnlgrid.Initialize(this.ba,"");
_pnlgrid.setColor(_grid.bgColor);
_pnlmain.AddView((android.view.View)(_pnlgrid.getObject()),_frameeti.left,_frameeti.top,(int) (_pnlmain.getWidth()-_frameeti.left-_frameeti.right),(int) (_pnlmain.getHeight()-_frameeti.top-_frameeti.bottom));
// Only the graph panel gets an event name; it is also the view that the gesture listener is
// attached to.
_pnlgraph.Initialize(this.ba,"Graph");
_pnlmain.AddView((android.view.View)(_pnlgraph.getObject()),_pnlgrid.getLeft(),_pnlgrid.getTop(),_pnlgrid.getWidth(),_pnlgrid.getHeight());
_cvspnlmain.Initialize((android.view.View)(_pnlmain.getObject()));
_pnloverlay.Initialize(this.ba,"");
_pnlmain.AddView((android.view.View)(_pnloverlay.getObject()),_pnlgrid.getLeft(),_pnlgrid.getTop(),_pnlgrid.getWidth(),_pnlgrid.getHeight());
_pnlinfo.Initialize(this.ba,"");
_pnlmain.AddView((android.view.View)(_pnlinfo.getObject()),_pnlgrid.getLeft(),_pnlgrid.getTop(),_pnlgrid.getWidth(),_pnlgrid.getHeight());
_pnltrigicon.Initialize(this.ba,"");
_pnlinfo.AddView((android.view.View)(_pnltrigicon.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13)));
_cvspnltrigicon.Initialize((android.view.View)(_pnltrigicon.getObject()));
_pnltrigicon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnltrigiconline.Initialize(this.ba,"");
// Level line: it starts 2 dip right of the icon, runs to the right edge, and is 3 px tall until
// _setupgraph sets its height.
_pnlinfo.AddView((android.view.View)(_pnltrigiconline.getObject()),(int) (_pnltrigicon.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (0),(int) (_pnlinfo.getWidth()-(_pnltrigicon.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)))),(int) (3));
_pnltrigiconline.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnltargeticon.Initialize(this.ba,"");
// Target marker: a 6 dip ring drawn once at the centre of a 16 dip panel; _updtarget only moves
// it.
_pnlinfo.AddView((android.view.View)(_pnltargeticon.getObject()),(int) (100),(int) (100),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
_cvspnltargeticon.Initialize((android.view.View)(_pnltargeticon.getObject()));
_cvspnltargeticon.DrawCircle((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),_target.strokeColor,anywheresoftware.b4a.keywords.Common.False,_target.strokeWidth);
_pnltargeticon.Invalidate();
_pnltargeticon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlvcurs1.Initialize(this.ba,"");
// Each cursor has a shaded area (_pnlvcurs), a line (the icon panel) and a small value marker (the
// micon panel), all hidden until _updvcurs shows them.
_pnlinfo.AddView((android.view.View)(_pnlvcurs1.getObject()),(int) (0),(int) (0),(int) (10),_pnlinfo.getHeight());
_pnlvcurs1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlvcurs1icon.Initialize(this.ba,"");
_pnlinfo.AddView((android.view.View)(_pnlvcurs1icon.getObject()),(int) (0),(int) (0),(int) (3),_pnlinfo.getHeight());
_pnlvcurs1icon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlvcurs1micon.Initialize(this.ba,"");
_pnlinfo.AddView((android.view.View)(_pnlvcurs1micon.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),(int) (5));
_pnlvcurs1micon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlvcurs2.Initialize(this.ba,"");
_pnlinfo.AddView((android.view.View)(_pnlvcurs2.getObject()),(int) (0),(int) (0),(int) (10),_pnlinfo.getHeight());
_pnlvcurs2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlvcurs2icon.Initialize(this.ba,"");
_pnlinfo.AddView((android.view.View)(_pnlvcurs2icon.getObject()),(int) (0),(int) (0),(int) (3),_pnlinfo.getHeight());
_pnlvcurs2icon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlvcurs2micon.Initialize(this.ba,"");
_pnlinfo.AddView((android.view.View)(_pnlvcurs2micon.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),(int) (5));
_pnlvcurs2micon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_labinfo = new anywheresoftware.b4a.objects.LabelWrapper[_nlabinfo];
{
int length = _labinfo.length;
for (int i0 = 0;i0 < length;i0++) {
_labinfo[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
{
final int step = 1;
final int limit = (int) (_nlabinfo-1);
_i = 0 ;
for (;_i <= limit ;_i = _i + step ) {
_labinfo[_i].Initialize(this.ba,"");
_pnlinfo.AddView((android.view.View)(_labinfo[_i].getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_labinfo[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_labinfo[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (200),(int) (200)));
_labinfo[_i].setTextSize((float) (13));
_labinfo[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
// Tag holding the {horizontal, vertical} alignment that _updlabinfo reads. {0,0} centres the label
// horizontally and places it above the point.
_labinfo[_i].setTag((Object)(new int[]{(int) (0),(int) (0)}));
 }
};
_pnllegend.Initialize(this.ba,"pnlLegend");
// Legend panel, 95 dip wide, placed 5 dip from the right and top edges of the info layer.
_pnlinfo.AddView((android.view.View)(_pnllegend.getObject()),(int) (_pnlinfo.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_pnllegend.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The number of legend styles follows _legendframe.mode, which is 4 by default.
_initializelegend(_legendframe.mode);
_g.SetOnTouchListener(this.ba,(android.view.View)(_pnlgraph.getObject()),"Graph_Gesture");
// The timer is created once per object, even if this routine runs again.
if (anywheresoftware.b4a.keywords.Common.Not(_timer1.IsInitialized())) { 
_timer1.Initialize(this.ba,"Timer1",(long) (200));};
_showxy.Initialize();
// The touch tolerance is the square of 50 dip, because distances are compared squared. At 2 px per
// dip, 100 px gives 10000.
_touchtol = (float) (anywheresoftware.b4a.keywords.Common.Power(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),2));
_gridbgcolorhoriz.Initialize();
return "";
}
/**
 * Replaces the legend row styles with lmode fresh ones in light grey at size 13, and stores lmode
 * as the row count that _setupgraph uses.
 */
public String  _initializelegend(int _lmode) throws Exception{
int _i = 0;
_legendframe.mode = _lmode;
_legendpar = new com.lansalin.wifiheatmap.graph._tfont[_legendframe.mode];
{
int length = _legendpar.length;
for (int i0 = 0;i0 < length;i0++) {
_legendpar[i0] = new com.lansalin.wifiheatmap.graph._tfont();
}
}
;
{
final int step = 1;
final int limit = (int) (_legendpar.length-1);
_i = 0 ;
for (;_i <= limit ;_i = _i + step ) {
_legendpar[_i].textcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (210),(int) (210),(int) (210));
_legendpar[_i].textsize = (float) (13);
_legendpar[_i].ndec = (int) (0);
_legendpar[_i].nmax = (int) (5);
 }
};
return "";
}
// Panning of the graph viewport, on linear and logarithmic axes, and parsing of the
// graph title into coloured pieces.
	public boolean _pandecadex(int _deltapixelx) throws Exception {
        //{#A Pan horizontally the viewport, decadic logaritmic part of the axis
        //@OUT The new viewport is in the public variable _viewport_new.
        //@OUT Returns true when the viewport changed and false otherwise.
        //@IN  The shift in x, in decades
        //}#
        //
        int _ndec_curr = 0,_ndec_max_ref = 0,_ndec_min_ref = 0,_ndec_max_fsc = 0,_ndec_min_fsc = 0, _ndec_max_new = 0, _ndec_min_new = 0;
        //
        _ndec_curr = (int) (Common.Round(Common.Power(_labscalex.logbase,Common.Floor(Common.Logarithm(_labscalex.k*_viewport_fsc.xmin,_labscalex.logbase)))));
        // A zero shift leaves _viewport_new untouched and reports no change.
        if(_deltapixelx == 0) return false;
        _ndec_max_ref = _valtodec(_labscalex.logbase,_ndec_curr,_labscalex.k*_viewport_ref.xmax);     //decade of the last x value of the reference viewport
        _ndec_min_ref = _valtodec(_labscalex.logbase,_ndec_curr,_labscalex.k*_viewport_ref.xmin);     //decade of the first x value of the reference viewport
        _ndec_min_fsc = _valtodec(_labscalex.logbase,_ndec_curr,_labscalex.k*_viewport_fsc.xmin);     //decade of the first available x value
        _ndec_max_fsc = _valtodec(_labscalex.logbase,_ndec_curr,_labscalex.k*_viewport_fsc.xmax);     //decade of the last available x value
        //
        if(_panzoominxdisabled){
            // With the flag set, the shift is cut so that the leading bound stops exactly on the
            // full-scale edge. For example, a lower decade of 2 with a full-scale lower decade of
            // 0 and a shift of 3 is cut to a shift of 2.
            if(_deltapixelx>0){
                if((_ndec_min_ref-_deltapixelx)<_ndec_min_fsc){
                    _deltapixelx =(int) (_ndec_min_ref - _ndec_min_fsc);
                }
            }
            else{
                if((_ndec_max_ref-_deltapixelx)>_ndec_max_fsc){
                    _deltapixelx =(int)(_ndec_max_ref - _ndec_max_fsc);
                }
            }
        }
        // Subtracting means a positive shift, from a drag to the right, brings lower decades into
        // view.
        _ndec_max_new = _ndec_max_ref-_deltapixelx;
        _ndec_min_new = _ndec_min_ref-_deltapixelx;

        // Without the flag, each bound is clamped on its own. Decades 1..3 shifted by 2 with full
        // scale from 0 would give -1..1 and become 0..1, so the span shrinks at the edge.
        if(_ndec_max_new>_ndec_max_fsc) _ndec_max_new = _ndec_max_fsc;
        if(_ndec_min_new>_ndec_max_fsc) _ndec_min_new = _ndec_max_fsc;
        if(_ndec_max_new<_ndec_min_fsc) _ndec_max_new = _ndec_min_fsc;
        if(_ndec_min_new<_ndec_min_fsc) _ndec_min_new = _ndec_min_fsc;
        //---
        _viewport_new.xmax = _viewport_ref.xmax;
        if (_ndec_max_new != _ndec_max_ref) {
            // Top edge of the new upper decade, as a sample index.
            _viewport_new.xmax = (int)((double)_dectoval(_labscalex.logbase,_ndec_curr,_ndec_max_new+1)/_labscalex.k);
        }
        //---
        _viewport_new.xmin = _viewport_ref.xmin;
        if (_ndec_min_new != _ndec_min_ref) {
            // Start of the new lower decade, rounded up to a sample index.
            _viewport_new.xmin = (int)Common.Ceil((double)_dectoval(_labscalex.logbase,_ndec_curr,_ndec_min_new)/_labscalex.k);
        }

        if((_viewport_new.xmax != _viewport_ref.xmax)||(_viewport_new.xmin != _viewport_ref.xmin)){
            return true;
        }
        else{
            return false;
        }			
	}
	/**
	 * Same decade panning for the y axis, except that the shift is added, the lower limit is
	 * decade 0, and the bounds get the _logofs correction before counting.
	 */
	public boolean _pandecadey(int _deltapixely) throws Exception {
        //{#A Pan vertically the vieport , decadic logaritmic part of the axis
        //@OUT The new viewport is in the public variable _viewport_new
        //@OUT Returns true when the viewport changed and false otherwise
        //@IN  The shift in y, in decades
        //}#
        //
        double _ndec_curr = 0;
        int _ndec_max_ref = 0,_ndec_min_ref = 0,_ndec_max_fsc = 0, _ndec_max_new = 0, _ndec_min_new = 0;
        //-----
        _ndec_curr = Common.Power(_labscaley.logbase,Common.Floor(Common.Logarithm(_viewport_fsc.ymin*(_logofs+1),_labscaley.logbase)));
        //
        if(_deltapixely == 0) return false;
        //
        _ndec_max_ref = _valtodec(_labscaley.logbase,_ndec_curr,_viewport_ref.ymax*(1-_logofs));      //no of decades to the y end of the ref viewport
        _ndec_min_ref = _valtodec(_labscaley.logbase,_ndec_curr,_viewport_ref.ymin*(_logofs+1));      //no of decades to the y start of the ref viewport
        _ndec_max_fsc = _valtodec(_labscaley.logbase,_ndec_curr,_viewport_fsc.ymax);              //no of decades to the y end of the data vector
        //
        if(_panzoominydisabled){
            // With the flag set, the shift is cut at the edges: an upper decade of 2 with a
            // full-scale decade of 3 and a shift of +2 becomes +1.
            if(_deltapixely > 0){
                if((_ndec_max_ref+_deltapixely)>_ndec_max_fsc){
                    _deltapixely = (int)(_ndec_max_fsc - _ndec_max_ref);
                }
            }
            else{
                if((_ndec_min_ref + _deltapixely)< 0){
                    _deltapixely = (int)(0-_ndec_min_ref);
                }
            }
        }	
	
        _ndec_max_new = _ndec_max_ref + _deltapixely;
        _ndec_min_new = _ndec_min_ref + _deltapixely;
        if(_ndec_max_new > _ndec_max_fsc) _ndec_max_new = _ndec_max_fsc ;
        if(_ndec_min_new > _ndec_max_fsc) _ndec_min_new = _ndec_max_fsc ;
        // Decade 0 is the full-scale start, so no bound goes below it.
        if(_ndec_max_new < 0) _ndec_max_new = 0 ;
        if(_ndec_min_new < 0) _ndec_min_new = 0 ;
        //---
        _viewport_new.ymax = _viewport_ref.ymax;
        if (_ndec_max_new != _ndec_max_ref) {
            // The new bounds are built from the decade origin in y units; no k factor applies on
            // this axis.
            _viewport_new.ymax = _dectoval(_labscaley.logbase,_ndec_curr,_ndec_max_new+1);
        }
        //---
        _viewport_new.ymin = _viewport_ref.ymin;
        if (_ndec_min_new != _ndec_min_ref) {
            _viewport_new.ymin = _dectoval(_labscaley.logbase,_ndec_curr,_ndec_min_new);
        }
        //
        if((_viewport_new.ymax != _viewport_ref.ymax)||(_viewport_new.ymin != _viewport_ref.ymin)){
            return true; // viewport changed
        }
        else{
            return false;
        }
	}
	public String _pangraph(panzoom._tgesture gesture) throws Exception {
        //{#A Pan event handler for the graph routine.
        //@OUT _viewport_ref and _viewport_new; the refresh event is raised when the viewport changed
        //@IN gesture the gesture to handle
        //}#        
		String _eventrefresh = "";

		boolean _vpecambiato = false;
		float _deltapixy = 0.0F;
		int _deltapixx = 0;
		//
		_eventrefresh = _event + "_Refresh";
		//
		if (gesture.gestStart) {
			//the routine saves the viewport for reference
			_viewport_ref.xmin = _viewport.xmin;
			_viewport_ref.xmax = _viewport.xmax;
			_viewport_ref.ymin = _viewport.ymin;
			_viewport_ref.ymax = _viewport.ymax;
			//
			_viewport_new.xmin = _viewport.xmin;
			_viewport_new.xmax = _viewport.xmax;
			_viewport_new.ymin = _viewport.ymin;
			_viewport_new.ymax = _viewport.ymax;
			//
			if (_labscalex.logaritm) {
				// On a log axis the unit is a division, that is, a decade. 3 divisions over 600 px
				// give 0.005, so a 200 px drag moves one decade.
				_xpix2unit = (float) (_nxdiv / (double) (_pnlgraph.getWidth()));
			} else {
				// Linear: samples per pixel. 0..1000 over 500 px gives 2, so a 30 px drag moves 60
				// samples.
				_xpix2unit = (float) ((_viewport_ref.xmax - _viewport_ref.xmin) / (double) (_pnlgraph.getWidth()));
			}

			if (_labscaley.logaritm) {
				_ypix2unit = (float) (_nydiv / (double) (_pnlgraph.getHeight()));
			} else {
				_ypix2unit = (float) ((_viewport_ref.ymax - _viewport_ref.ymin) / (double) (_pnlgraph.getHeight()));
			}
		} else {
			//
			//panning on X axis
			_vpecambiato = false;
			// xdir and ydir come from the gesture's 0.8 direction rule, so a mostly horizontal
			// drag pans only x.
			if ((gesture.xdir) && !(_gesturexdisabled)) {
				_deltapixx = (int) (Common.Round((gesture.x) * _xpix2unit));//deltapixx in decades or units
				if (_labscalex.logaritm) {
					_vpecambiato = _pandecadex((int) (_deltapixx));
				} else {
					_vpecambiato = _panvieport((int) (_deltapixx));
				}
			}
			//panning on the y side
			if ((gesture.ydir) && !(_gestureydisabled)) {
				_deltapixy = (gesture.y) * _ypix2unit;//deltapixy in decades or units
				if (_labscaley.logaritm) {
					_vpecambiato = _pandecadey((int) (Common.Round(_deltapixy)));
				} else {
					// Negated for the linear y routine, which subtracts the shift. A downward drag
					// (positive y) raises the range, so the trace moves down with the finger.
					_vpecambiato = _panvieporty(-_deltapixy);
				}
			}
			//
			//if the viewport has been changed it will drawn again
			if ((Common.SubExists(ba, _callback, _eventrefresh)) && (_vpecambiato)) {
				Common.CallSubNew(ba, _callback, _eventrefresh);
			}
			//
		}

		return "";
	}

	/**
	 * Pans a linear x axis: both reference bounds move by the same number of samples, and then the
	 * moved edge is clamped to full scale.
	 */
	public boolean _panvieport(int _deltapixx) throws Exception {
        int newxmax =0, newxmin = 0;
        //
        if(_deltapixx == 0) return false;
        //
        newxmax = _viewport_ref.xmax - _deltapixx;
        newxmin = _viewport_ref.xmin - _deltapixx;
        //
        if(newxmax > _viewport_fsc.xmax){  //clamp to the full scale viewport
            // Example: ref 100..200, full-scale max 220 and shift -50. xmax clamps to 220. With
            // the flag, the shift becomes -20 and xmin 120, keeping 100 samples; without it, xmin
            // stays 150.
            newxmax = _viewport_fsc.xmax;
            if(_panzoominxdisabled){
                _deltapixx = _viewport_ref.xmax - newxmax;
                newxmin = _viewport_ref.xmin - _deltapixx;
            }

            // At least two samples stay in view.
            if(newxmin > newxmax-2) newxmin = newxmax-2;

        }
        else if(newxmin < _viewport_fsc.xmin){
            // Mirror case at the lower full-scale edge.
            newxmin = _viewport_fsc.xmin;
            if(_panzoominxdisabled){
                _deltapixx = _viewport_ref.xmin - newxmin;
                newxmax = _viewport_ref.xmax - _deltapixx;
            }

            if(newxmax < newxmin+2) newxmax = newxmin + 2;
        }

        _viewport_new.xmax = newxmax;
        _viewport_new.xmin = newxmin;
        //
        if((_viewport_new.xmax != _viewport_ref.xmax)||(_viewport_new.xmin != _viewport_ref.xmin)){
            return true; // viewport changed
        }
        else{
            return false;
        }
	}
	public boolean _panvieporty(float _deltapixy) throws Exception {
        //{#A Pan vertically the vieport , linear part of the axis
        //@OUT The new viewport is in the public variable _viewport_new
        //@OUT Returns true when the viewport changed and false otherwise
        //@IN  the shift in Y direction of the graph
        //}#
        //
        float newymin = 0.0F, newymax = 0.0F;
        //
        if (_deltapixy == 0) return false;
        //
        newymin = _viewport_ref.ymin - _deltapixy;
        newymax = _viewport_ref.ymax - _deltapixy;

        if(newymax > _viewport_fsc.ymax){  //clamp to the full scale viewport
            // Same clamping as the x pan, with _deltaymin as the smallest span instead of two
            // samples.
            newymax = _viewport_fsc.ymax;
            if(_panzoominydisabled){
                _deltapixy = _viewport_ref.ymax - newymax;
                newymin = _viewport_ref.ymin - _deltapixy;
            }

            if(newymin > newymax-_deltaymin) newymin = newymax-_deltaymin;
        }
        else if(newymin < _viewport_fsc.ymin){
            newymin = _viewport_fsc.ymin;
            if(_panzoominydisabled){
                _deltapixy = _viewport_ref.ymin - newymin;
                newymax = _viewport_ref.ymax - _deltapixy;
            }

            if(newymax < newymin+_deltaymin) newymax = newymin + _deltaymin;
        }
        //
        _viewport_new.ymax = newymax;
        _viewport_new.ymin = newymin;
        //
        if((_viewport_new.ymax != _viewport_ref.ymax)||(_viewport_new.ymin != _viewport_ref.ymin)){
            return true; // viewport changed
        }
        else{
            return false;
        }
	}
	public _tparserich _parserichstring(String _text) throws Exception {
        //{#A This function splits a string at the _titlegraphtoken delimiter and returns the pieces of text between the separators and the colour for each piece.
        //#@OUT tparserich with .text the full text string
        //#.textArray the pieces of text, one for each colour
        //#.color the colour of each piece, from _graphpar strokeColor or _titlegraph.textcolor (same length as .textArray)
        //#@IN the string to parse
        //}#
        //
        String[] strtmps = null;
        int i = 0, j = 0;
        _tparserich parserichstring;
        //
        parserichstring = new _tparserich();
        parserichstring.Initialize();
        //
        if (_text.contains(_titlegraphtoken)) {
            // Regex.Split reads the token as a pattern. The default "~" has no special meaning in
            // a pattern, so the text is split at each tilde.
            strtmps = Regex.Split(_titlegraphtoken ,_text);
        } else {
            strtmps = new String[1];
            Arrays.fill(strtmps, "");
            strtmps[0] = _text;
        }

        parserichstring.textArray = new String[strtmps.length];
        Arrays.fill(parserichstring.textArray, "");
        parserichstring.color = new int[strtmps.length];
        // No separator: one piece in the title colour.
        if ((strtmps.length) == 1) {
            parserichstring.textArray[0] = _text;
            parserichstring.color[0] = _titlegraph.textcolor;
            parserichstring.text = _text;
        } else {
            // With two traces, "A~B~C" colours A and B with traces 0 and 1, and C, past the last
            // trace, in the title colour. "~A~B" starts with an empty piece, which takes the title
            // colour, so A and B still take traces 0 and 1.
            int nseriesempty = 0;
            // a leading empty piece does not take a series colour
            if(strtmps[0].equals("")){
                nseriesempty = 1;
            }
            else{
                nseriesempty = 0;
            }
            for (i = 0; i <= strtmps.length - 1; i++) {
                parserichstring.textArray[i] = strtmps[i];
                parserichstring.text = parserichstring.text + strtmps[i];
                j = i - nseriesempty;
                if (( j < 0) || (j >= _graphpar.length)) {
                    parserichstring.color[i] = _titlegraph.textcolor;
                } else {
                    parserichstring.color[i] = _graphpar[j].strokeColor;
                }
            }
        }
        return parserichstring;
	}
// Drawing routines of the graph: background, axis labels, title and grid lines.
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
if (_asgb.length==1) { 
_cvspnlmain.DrawColor(_asgb[(int) (0)]);
 }else { 
_rc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rc.Initialize((int) (0),(int) (0),_pnlmain.getWidth(),_pnlmain.getHeight());
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_asgb);
_cvspnlmain.DrawDrawable((android.graphics.drawable.Drawable)(_gd.getObject()),(android.graphics.Rect)(_rc.getObject()));
 };
// Each y label's baseline sits half a text height below its line, i divisions up from the grid
// bottom, so the text is centred on the line. A 400 px grid with 8 divisions gives 50 px steps.
_deltaydiv = (float) (_pnlgrid.getHeight()/(double)_nydiv);
_step = (float) ((_viewport.ymax-_viewport.ymin)/(double)_nydiv);
// labels of the vertical scale
{
final int stepi = 1;
final int limiti = _nydiv;
_i = (int) (0) ;
for (;_i <= limiti ;_i = _i + stepi ) {
if (_labscaley.mode==1 && (_i==0 || _i==_nydiv)) { 
 // in mode 1 the first and the last label are left out
 } else 
{if (_i==_nydiv && _labscaley.unitStr.equals("")==false) { 
_cvspnlmain.DrawText(ba,_labscaley.unitStr,(float) (_frameeti.left-_labscaleframe),(float) (_frameeti.top+_pnlgrid.getHeight()+_hfontscale/(double)2-_i*_deltaydiv),_labscaley.typeface1.getObject(),_labscaley.textsize,_labscaley.textcolor,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
 }else {
_cvspnlmain.DrawText(ba,common._getstringfromnumber(ba,_labscaley.engmode,_viewport.ymin+_i*_step,_labscaley.ndec,_labscaley.nmax),(float) (_frameeti.left-_labscaleframe),(float) (_frameeti.top+_pnlgrid.getHeight()+_hfontscale/(double)2-_i*_deltaydiv),_labscaley.typeface1.getObject(),_labscaley.textsize,_labscaley.textcolor,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
 };
 };
 }
};
// labels of the horizontal scale
_chflabelx = (float) (_labscaleframe+_hfontscale);
// Custom divisions, when there are any, replace the evenly spaced labels.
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
// Evenly spaced labels: viewport 0..1000 with 4 divisions shows 0, 250, 500, 750 and 1000, each
// times k. The first is left-aligned and the last right-aligned, so both stay within the grid
// width.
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
_cvspnlmain.DrawText(ba,common._getstringfromnumber(ba,_labscalex.engmode,anywheresoftware.b4a.keywords.Common.Round(_xmin+_k*_ddd)*_labscalex.k,_labscalex.ndec,_nxdigit),(float) (_frameeti.left+_k*_deltaxdiv),(float) (_frameeti.top+_pnlgrid.getHeight()+_chflabelx),_labscalex.typeface1.getObject(),_labscalex.textsize,_labscalex.textcolor,BA.getEnumFromString(android.graphics.Paint.Align.class,_alab));
 };
 }
};
 };
// title, drawn piece by piece in its own colors and centered over the grid
if (_titlerich.text.length()>0) { 
// xmid is half the full title width. The pieces, drawn left-aligned one after another, are
// therefore centred over the grid as a whole.
_xmid = (float) (_cvspnlmain.MeasureStringWidth(_titlerich.text,_titlegraph.typeface1.getObject(),_titlegraph.textsize)/(double)2);
_fs0 = (float) (0);
{
final int stepi = 1;
final int limiti = (int) (_titlerich.textArray.length-1);
_i = (int) (0) ;
for (;_i <= limiti ;_i = _i + stepi ) {
_cvspnlmain.DrawText(ba,_titlerich.textArray[_i],(float) (_pnlgrid.getLeft()+_pnlgrid.getWidth()/(double)2-_xmid+_fs0),(float) (_frameeti.top-_labscaleframe),_titlegraph.typeface1.getObject(),_titlegraph.textsize,_titlerich.color[_i],BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_fs0 = (float) (_fs0+_cvspnlmain.MeasureStringWidth(_titlerich.textArray[_i],_titlegraph.typeface1.getObject(),_titlegraph.textsize));
 }
};
 };
_plotgrid();
_graphpar[(int) (0)].valid = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Redraws the grid canvas in this order: decade bands and minor lines of a log y axis, horizontal
 * lines, vertical lines (custom, evenly spaced or every grid.mode samples), minor lines of a log x
 * axis, and finally a 3 dip border. It reads the division sizes left by _plotbasic, _plotline or
 * _setupgraph.
 */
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
_rect.Initialize((int) (0),(int) (0),(int) (_pnlgrid.getWidth()-1),(int) (_pnlgrid.getHeight()-1));
// The whole grid area is first painted with Transparent, the same call _settitle uses on the old
// title area.
_cvspnlgrid.DrawRect(_rect.getObject(),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.True,(float) (1));
// background colors of the horizontal bands and minor lines of a logarithmic vertical scale
_rc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
if (_labscaley.logaritm) { 
// Decade origin taken from the full-scale start, with the same _logofs factor as _adddecadey.
_logp0 = anywheresoftware.b4a.keywords.Common.Power(_labscaley.logbase,anywheresoftware.b4a.keywords.Common.Floor(anywheresoftware.b4a.keywords.Common.Logarithm((float) (_viewport_fsc.ymin*(1+_logofs)),_labscaley.logbase)));
{
final int stepi = 1;
final int limiti = (int) (_nydiv-1);
_i = (int) (0) ;
for (;_i <= limiti ;_i = _i + stepi ) {
// logp is the absolute decade of band i: i plus the decades between the origin and the bottom of
// the view. With origin 1 and a view from 100, band 0 uses colour entry 2.
_logp = (int) (_i+_valtodec(_labscaley.logbase,_logp0,(float) (_viewport.ymin*(1+_logofs))));
if (_gridbgcolorhoriz.getSize()>_logp) { 
_cls = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_gridbgcolorhoriz.Get(_logp)));
// Bands are counted upward from the bottom of the grid.
_ybottom = (int) (_pnlgrid.getHeight()-_i*_deltaydiv);
_rc.Initialize((int) (0),(int) (_ybottom-_deltaydiv),_pnlgrid.getWidth(),_ybottom);
_cvspnlgrid.DrawRect(_rc.getObject(),_cls,anywheresoftware.b4a.keywords.Common.True,(float) (1));
 };
// Base 10 minor lines sit at log10(2..9) of each band; the line for 2 lies 0.301 of a band above
// the band's bottom.
if (_labscaley.logbase==10) { 
{
final int stepj = 1;
final int limitj = (int) (9);
_j = (int) (2) ;
for (;_j <= limitj ;_j = _j + stepj ) {
_cvspnlgrid.DrawLine((float) (0),anywheresoftware.b4a.keywords.Common.Round((float) (_pnlgrid.getHeight()-(_i*_deltaydiv+_deltaydiv*anywheresoftware.b4a.keywords.Common.Logarithm(_j,_labscaley.logbase)))),(float) (_pnlgrid.getWidth()),anywheresoftware.b4a.keywords.Common.Round((float) (_pnlgrid.getHeight()-(_i*_deltaydiv+_deltaydiv*anywheresoftware.b4a.keywords.Common.Logarithm(_j,_labscaley.logbase)))),_grid.strokeColor0,(float) (1));
 }
};
 }else if(_labscaley.logbase==2) { 
{
final int stepj = 1;
final int limitj = (int) (2);
_j = (int) (1) ;
for (;_j <= limitj ;_j = _j + stepj ) {
// Base 2 bands get two lines at fixed thirds, not at logarithmic positions.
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
_i = (int) (1) ;
for (;_i <= limiti ;_i = _i + stepi ) {
// Only the inner lines, 1 to nydiv-1, are drawn; the border draws the edges.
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
// Custom division: a full-height line plus text270, rotated 270 degrees near the top, in the grid
// colour.
_xp = _getxpixfromviewport(_t.x);
_cvspnlgrid.DrawLine((float) (_xp),(float) (0),(float) (_xp),(float) (_pnlgrid.getHeight()),_grid.strokeColor,_grid.strokeWidth);
_cvspnlgrid.DrawTextRotated(ba,_t.text270,(float) (_xp),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT,(float) (12),_grid.strokeColor,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"),(float) (270));
 }
};
 }else {
// Mode 0: nxdiv-1 evenly spaced inner lines.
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
// Non-zero mode: steps from _xstartgrid in mode-sample steps up to the first index in view, then
// draws lines through xmax using _xtopix. With start 0, mode 10 and a view from 25, lines fall at
// 30, 40 and so on.
while (_kk<_viewport.xmin) {
_kk = (int) (_kk+_grid.mode);
 }
;
{
final int stepkk = _grid.mode;
final int limitkk = (int) (_viewport.xmax);
for (;(stepkk>0 && _kk<=limitkk) || (stepkk<0 && _kk>=limitkk) ;_kk = _kk + stepkk ) {
_xx = _xtopix[_kk];
_cvspnlgrid.DrawLine((float) (_xx),(float) (0),(float) (_xx),(float) (_pnlgrid.getHeight()),_grid.strokeColor,_grid.strokeWidth);
 }
};
 };
// minor lines of a logarithmic horizontal scale
if (_labscalex.logaritm) { 
// Log x minor lines: base 10 at log10(2..9) of each division, base 2 at its thirds.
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
_hh = (float) (_k*_deltaxdiv+_deltaxdiv*_j/(double)3);
_cvspnlgrid.DrawLine((float) (_hh),(float) (0),(float) (_hh),(float) (_pnlgrid.getHeight()),_grid.strokeColor0,(float) (1));
 }
};
 }
};
 };
 };
 };
// The border is drawn last, so it covers the ends of the bands and lines.
_cvspnlgrid.DrawRect(_rect.getObject(),_grid.strokeColor,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_pnlgrid.Invalidate();
return "";
}
	/**
	 * Draws the data in b, whose rows are samples and whose columns are traces plus an optional
	 * marker column; the first navail rows are valid. While the buffer fills, it scrolls the x
	 * view to the newest sample. It then optionally fits y and reduces each trace to one point per
	 * few pixel columns. It paints the traces, dots and crosshair, redraws the labels, view bar,
	 * title and grid as flagged, and marks the chart drawn. _setviewport must already have sized
	 * _bufpoints, _bufxy and _buft.
	 */
	public String  _plotline(double[][] _b, int _navail) throws Exception{
		final CanvasWrapper.RectWrapper _r = new CanvasWrapper.RectWrapper();
		// Pixel row of each trace's _graphyref, used as the base for modes 2 and 3.
		final int[] _zeroref = new int[_ntracce];
		// Toggle for undersampling mode 3, shared across the traces within one call.
		int _abra = 0;
		double _ymin;
		double _ymax;
		//check marker trace present
		try {
			// Reading one column past the traces succeeds only when a marker column exists;
			// otherwise the exception is recorded and the flag is cleared.
			final double _dummy = _b[0][_ntracce];
			_flag_markertrace = true;
		} catch (Exception e) {
			ba.setLastException(e);
			_flag_markertrace = false;
		}
		//0 data -> exit
		if (_navail == 0) {
			// With no samples, nothing is drawn and the viewport is left alone.
			return "";
		}
		// Scrolls while the buffer fills. With 1000 rows, navail 500 scrolls, and navail 1000
		// right after 999 scrolls once more. navail 1000 again keeps the view set by _setviewport.
		if (_navail < _b.length || (_navail == _b.length && _navail == _ndataavail + 1)) {
			// The span is kept, capped at the buffer length: view 0..200 with navail 350 becomes
			// 149..349.
			int _nviewportx = _viewport.xmax - _viewport.xmin;
			if (_nviewportx > _b.length) {
				_nviewportx = _b.length;
			}
			_viewport.xmax = _navail - 1;
			_viewport.xmin = _viewport.xmax - _nviewportx;
			// At the first sample, the full-scale start follows the view start, which may be
			// negative; once the buffer is full, the saved start returns.
			if (_navail == 1) {
				_viewport_fsc.xmin = _viewport.xmin;
			} else if (_navail == _b.length) {
				//restore original full scale
				_viewport_fsc.xmin = _viewport_fsc_xmin;
			}
			// The view never starts before the full-scale start.
			if (_viewport.xmin < _viewport_fsc.xmin) {
				_viewport.xmin = _viewport_fsc.xmin;
			}
			//pixel-by-sample lookup table
			_xtopix = new int[_viewport.xmax + 1];
			// xmax is the newest sample, so there is no sample to its right yet.
			_extrapoint1 = 0;
			final float _xmaxpixel = _pnlgraph.getWidth() - 1;
			for (int _i = 0; _i <= _viewport.xmax; _i++) {
				// Linear map with the view's right sample on the last pixel. 149..349 over 601 px
				// puts sample 249 at 300, and earlier samples at negative columns.
				_xtopix[_i] = (int) Common.Round((_i - _viewport.xmin) * _xmaxpixel / (double) (_viewport.xmax - _viewport.xmin));
			}
			//x-line to draw the grid
			_xstartgrid = 0;
			_flag_newviewportx = true;
		}
		_ndatamax = _b.length;
		_ndataavail = _navail;
		if (_autorange) {
			//highest and lowest value found in the viewport
			double _yhigh = _viewport_fsc.ymin;
			// The search starts inverted (high at the full-scale bottom, low at the top), so any
			// sample in view replaces them.
			double _ylow = _viewport_fsc.ymax;
			int _xsearchmin = _viewport.xmin;
			if (_xsearchmin < 0) {
				_xsearchmin = 0;
			}
			for (int _irg = 0; _irg <= _ntracce - 1; _irg++) {
				for (int _ic = _xsearchmin; _ic <= _viewport.xmax; _ic++) {
					final double _y = _b[_ic][_irg];
					// With _autorangeskip0 set, samples that are exactly 0 are ignored.
					if (_y != 0.0 || !_autorangeskip0) {
						if (_y > _yhigh) {
							_yhigh = _y;
						}
						if (_y < _ylow) {
							_ylow = _y;
						}
					}
				}
			}
			// When no sample was counted, the range falls back to a span of _deltaymin above the
			// full-scale bottom.
			if (_yhigh < _ylow) {
				_yhigh = _viewport_fsc.ymin;
				_ylow = _yhigh + _deltaymin;
			}
			// Example with hk 1.1 and ho 0: a highest sample of 50 gives ymax 55.
			_ymax = Common.Max(_autorangehk * _yhigh + _autorangeho, _autorangehmin);
			_ymin = Common.Min(_autorangelk * _ylow + _autorangelo, _autorangelmax);
			// Log y: the bottom may not go below full scale, which _setupgraph keeps positive, and
			// the division count is redone from whole exponents.
			if (_labscaley.logaritm) {
				if (_ymin < _viewport_fsc.ymin) {
					_ymin = _viewport_fsc.ymin;
				}
				_startdivy = _getstartdiv(_labscaley.logbase, (float) _ymin);
				_nydiv = _getenddiv(_labscaley.logbase, (float) _ymax) - _startdivy;
				if (_nydiv < 1) {
					_nydiv = 1;
				}
			} else {
				if (_ymax - _ymin < _deltaymin) {
					// A linear span that is too narrow is widened around its midpoint. With both
					// bounds at 10 and deltaymin 1, ymax becomes 10.5; ymin is then the new
					// midpoint 10.25 minus 0.5, which is 9.75.
					_ymax = (_ymax + _ymin) / 2.0 + _deltaymin / 2.0;
					_ymin = (_ymin + _ymax) / 2.0 - _deltaymin / 2.0;
				}
			}
			// The y labels are redrawn and _Autorange is raised only when the range changed.
			if (_viewport.ymax != _ymax || _viewport.ymin != _ymin) {
				_viewport.ymax = (float) _ymax;
				_viewport.ymin = (float) _ymin;
				_flag_newviewporty = true;
				if (Common.SubExists(ba, _callback, _event + "_Autorange")) {
					Common.CallSubNew(ba, _callback, _event + "_Autorange");
				}
			}
		} else {
			// ymin and ymax are reused below as per-column accumulators.
			_ymax = 0.0;
			_ymin = 0.0;
		}
		// xold is the first sample read; it is one before the view when _extrapoint0 is 1.
		int _xold = _viewport.xmin - _extrapoint0;
		if (_xold < 0) {
			_xold = 0;
		}
		for (int _irg = 0; _irg <= _ntracce - 1; _irg++) {
			//pixel shift for the trace
			final int _dxmin;
			// Minimum pixel distance between stored points: 6 for bar and band modes, 3 for lines.
			// Samples that fall closer together are merged.
			if (_graphpar[_irg].mode > 0) {
				_dxmin = 6;
			} else {
				_dxmin = 3;
			}
			// Starting dxmin left of the first column guarantees that the first sample is stored:
			// column 0 minus -3 is 3.
			int _xmx = _xtopix[_xold] - _dxmin;
			final int _imx = _viewport.xmax + _extrapoint1;
			int _np = 0;
			boolean _newpixel = true;
			// Samples accumulate their min and max until one lands at least dxmin columns right of
			// the last stored point, and that sample closes the group. With dxmin 3 and columns 0,
			// 1, 2, 3, sample 0 is stored alone, and samples 1 to 3 form the next point at column
			// 3.
			for (int _i = _xold; _i <= _imx; _i++) {
				double _y = _b[_i][_irg];
				if (_newpixel) {
					_ymin = _y;
					_ymax = _ymin;
					_newpixel = false;
				} else {
					if (_y > _ymax) {
						_ymax = _y;
					}
					if (_y < _ymin) {
						_ymin = _y;
					}
				}
				final int _xcurrpix = _xtopix[_i];
				if (_xcurrpix - _xmx >= _dxmin) {
					_bufpoints[_np][_irg].x = _xcurrpix;
					//undersampling method of the trace
					switch (BA.switchObjectToInt(_graphpar[_irg].undersamp, 0, 1, 2, 3)) {
					case 0: {
						_y = _ymax;
						break; }
					case 1: {
						_y = _ymin;
						break; }
					case 2: {
						// Case 2 examples: ymin -5 with ymax 3 gives -5; ymin -2 with ymax 3 gives
						// 3.
						if (_ymin < 0.0 && -_ymin > _ymax) {
							_y = _ymin;
						} else {
							_y = _ymax;
						}
						break; }
					case 3: {
						//ping-pong between max and min
						if (_abra == 0) {
							_y = _ymax;
							_abra = 1;
						} else {
							_y = _ymin;
							_abra = 0;
						}
						break; }
					}
					// Each point is stored in pixels for drawing and in data units for the labels,
					// dots and toast.
					_bufpoints[_np][_irg].y = _getypixfromviewport((float) _y);
					_bufxy[_np][_irg].y = _y;
					_bufxy[_np][_irg].x = _i;
					if (_flag_markertrace) {
						_buft[_np] = _b[_i][_ntracce];
					}
					_np = _np + 1;
					_xmx = _xcurrpix;
					_newpixel = true;
				}
			}
			_zeroref[_irg] = _getypixfromviewport(_graphyref[_irg]);
			//number of valid points for the trace
			_npix[_irg] = _np;
		}
		// Clears the graph canvas before any trace is drawn.
		_cvspnlgraph.DrawColor(Colors.Transparent);
		for (int _irg = 0; _irg <= _ntracce - 1; _irg++) {
			int _np = _npix[_irg];
			switch (BA.switchObjectToInt(_graphpar[_irg].mode, 0, 1, 2, 3, 4)) {
			// Mode 0: a line through the points, starting at the first one. _curvafilled follows
			// the same line and closes along the bottom edge, so the fill gradient is clipped to
			// the area under the line. A strokeWidth of 0 draws nothing.
			case 0: {
				if (_graphpar[_irg].strokeWidth != 0) {
					_curva.Initialize(_bufpoints[0][_irg].x, _bufpoints[0][_irg].y);
					_curvafilled.Initialize(_bufpoints[0][_irg].x, _bufpoints[0][_irg].y);
					_np = _np - 1;
					for (int _i = 0; _i <= _np; _i++) {
						_curva.LineTo(_bufpoints[_i][_irg].x, _bufpoints[_i][_irg].y);
						_curvafilled.LineTo(_bufpoints[_i][_irg].x, _bufpoints[_i][_irg].y);
					}
					_curvafilled.LineTo(_bufpoints[_np][_irg].x, _pnlgraph.getHeight());
					_curvafilled.LineTo(_bufpoints[0][_irg].x, _pnlgraph.getHeight());
					_curvafilled.LineTo(_bufpoints[0][_irg].x, _bufpoints[0][_irg].y);
					// The fill is drawn only when fillColor is set, and the clip is removed before
					// the line is stroked.
					if (_graphpar[_irg].fillColor != Colors.Transparent) {
						_cvspnlgraph.ClipPath(_curvafilled.getObject());
						_r.Initialize(0, 0, _pnlgraph.getWidth(), _pnlgraph.getHeight());
						_cvspnlgraph.DrawDrawable(_gdh[_irg].getObject(), _r.getObject());
						_cvspnlgraph.RemoveClip();
					}
					if (_graphpar[_irg].strokeColor != Colors.Transparent) {
						_cvspnlgraph.DrawPath(_curva.getObject(), _graphpar[_irg].strokeColor, false, _graphpar[_irg].strokeWidth);
					}
				}
				break; }
			// Mode 1: each point is a bar from the previous point's column to its own, running
			// from its value down to the bottom edge.
			case 1: {
				_np = _np - 1;
				for (int _i = 1; _i <= _np; _i++) {
					_r.Initialize(_bufpoints[_i - 1][_irg].x, _bufpoints[_i][_irg].y, _bufpoints[_i][_irg].x, _pnlgraph.getHeight());
					_cvspnlgraph.DrawDrawable(_gdw[_irg].getObject(), _r.getObject());
				}
				break; }
			// Mode 2: rows grow downward, so a row at or above the zero row is a value at or above
			// the reference. Such bars use the stroke gradient; bars below use the fill gradient.
			case 2: {
				_np = _np - 1;
				for (int _i = 1; _i <= _np; _i++) {
					if (_bufpoints[_i][_irg].y <= _zeroref[_irg]) {
						_r.Initialize(_bufpoints[_i - 1][_irg].x, _bufpoints[_i][_irg].y, _bufpoints[_i][_irg].x, _zeroref[_irg]);
						_cvspnlgraph.DrawDrawable(_gdw[_irg].getObject(), _r.getObject());
					} else {
						_r.Initialize(_bufpoints[_i - 1][_irg].x, _zeroref[_irg], _bufpoints[_i][_irg].x, _bufpoints[_i][_irg].y);
						_cvspnlgraph.DrawDrawable(_gdw2[_irg].getObject(), _r.getObject());
					}
				}
				break; }
			case 3: {
				_np = _np - 1;
				for (int _i = 1; _i <= _np; _i++) {
					// Mode 3: the last trace fills to its zero row, with Min and Max keeping the
					// rect ordered. Other traces fill to the next trace's point with the same
					// index.
					if (_irg >= _ntracce - 1) {
						_r.Initialize(_bufpoints[_i - 1][_irg].x, (int) Common.Min(_bufpoints[_i][_irg].y, _zeroref[_irg]), _bufpoints[_i][_irg].x, (int) Common.Max(_bufpoints[_i][_irg].y, _zeroref[_irg]));
					} else {
						//fill up to the next trace
						_r.Initialize(_bufpoints[_i - 1][_irg].x, _bufpoints[_i][_irg].y, _bufpoints[_i][_irg].x, _bufpoints[_i][_irg + 1].y);
					}
					_cvspnlgraph.DrawDrawable(_gdw[_irg].getObject(), _r.getObject());
				}
				break; }
			// Mode 4: a band strokeWidth pixels tall below each value.
			case 4: {
				_np = _np - 1;
				for (int _i = 1; _i <= _np; _i++) {
					_r.Initialize(_bufpoints[_i - 1][_irg].x, _bufpoints[_i][_irg].y, _bufpoints[_i][_irg].x, (int) (_bufpoints[_i][_irg].y + _graphpar[_irg].strokeWidth));
					_cvspnlgraph.DrawDrawable(_gdw[_irg].getObject(), _r.getObject());
				}
				break; }
			}
		}
		//draw the markers for the traces
		for (int _irg = 0; _irg <= _ntracce - 1; _irg++) {
			if (_graphpar[_irg].pointColor != Colors.Transparent) {
				for (int _i = 0; _i <= _npix[_irg] - 1; _i++) {
					// pointMode compares data values with _triggerlevel, not pixel rows.
					if (_graphpar[_irg].pointMode == 0 || (_graphpar[_irg].pointMode == 1 && _bufxy[_i][_irg].y >= _triggerlevel) || (_graphpar[_irg].pointMode == 2 && _bufxy[_i][_irg].y < _triggerlevel)) {
						_cvspnlgraph.DrawCircle(_bufpoints[_i][_irg].x, _bufpoints[_i][_irg].y, _graphpar[_irg].pointRadius, _graphpar[_irg].pointColor, true, 0f);
					}
				}
			}
		}
		//show the graph
		_pnlgraph.Invalidate();
		//squared distance of the closest point, limited by the touch tolerance
		float _xmmin = _touchtol;
		// Crosshair: a fresh tap searches every point of every trace for the closest one within
		// tolerance. Later calls reuse the chosen index while trace 0 still has that many points.
		if (_showxy.gestStart) {
			if (_flag_newtouch) {
				//find the closest point
				for (int _irg = 0; _irg <= _ntracce - 1; _irg++) {
					for (int _i = 0; _i <= _npix[_irg] - 1; _i++) {
						final float _dist = (float) (Common.Power(_showxy.x - _bufpoints[_i][_irg].x, 2.0) + Common.Power(_showxy.y - _bufpoints[_i][_irg].y, 2.0));
						if (_dist < _xmmin) {
							_itarg = _i;
							_iitarg = _irg;
							_xmmin = _dist;
						}
					}
				}
				// The toast with the values is shown once, by the x label code below.
				_flag_toasttouch = true;
				//reset touch
				_flag_newtouch = false;
			} else if (_itarg < _npix[0]) {
				// Keeps the previous choice.
				_xmmin = 0f;
			}
			//check touch tolerance
			if (_xmmin < _touchtol) {
				// Draws horizontal and vertical lines through the chosen point and a ring around
				// it.
				_cvspnlgraph.DrawLine(0f, _bufpoints[_itarg][_iitarg].y, _pnlgraph.getWidth() - 1, _bufpoints[_itarg][_iitarg].y, _cursxy.strokeColor, _cursxy.strokeWidth);
				_cvspnlgraph.DrawLine(_bufpoints[_itarg][_iitarg].x, 0f, _bufpoints[_itarg][_iitarg].x, _pnlgraph.getHeight() - 1, _cursxy.strokeColor, _cursxy.strokeWidth);
				_cvspnlgraph.DrawCircle(_bufpoints[_itarg][_iitarg].x, _bufpoints[_itarg][_iitarg].y, _cursxy.pointRadius, _cursxy.strokeColor, false, _cursxy.strokeWidth);
				_pnlgraph.Invalidate();
			} else {
				//stop now
				_showxy.gestStart = false;
			}
			//force redraw of the labels
			_flag_newviewporty = true;
			_flag_newviewportx = true;
		}
		//extra info shown with the touched value
		String _ss;
		// The y label margin is cleared over the full height. Then either the scale labels are
		// drawn or, with the crosshair on, only the chosen point's value at its row; _ss collects
		// "Y= value" for the toast.
		if (_flag_newviewporty) {
			_r.Initialize(0, 0, _frameeti.left, _pnlmain.getHeight());
			_cvspnlmain.DrawRect(_r.getObject(), Colors.Transparent, true, 1f);
			_deltaydiv = (float) (_pnlgrid.getHeight() / (double) _nydiv);
			if (!_showxy.gestStart) {
				final int _ny = _nydiv;
				// Log labels are powers of logbase from _startdivy upward, with trailing zeros
				// removed.
				if (_labscaley.logaritm) {
					//from bottom to top
					for (int _j = 0; _j <= _ny; _j++) {
						String _label = common._getstringfromnumber(ba, _labscaley.engmode, (float) Common.Power(_labscaley.logbase, _startdivy + _j), _labscaley.ndec, _labscaley.nmax);
						_label = common._skiplastzeros(ba, _label);
						if (_labscaley.mode != 1 || (_j != 0 && _j != _nydiv)) {
							if (_j == _nydiv && !_labscaley.unitStr.equals("")) {
								_cvspnlmain.DrawText(ba, _labscaley.unitStr, _frameeti.left - _labscaleframe, (float) (_pnlgrid.getHeight() + _frameeti.top + _hfontscale / 2.0 - _j * _deltaydiv), _labscaley.typeface1.getObject(), _labscaley.textsize, _labscaley.textcolor, BA.getEnumFromString(Paint.Align.class, "RIGHT"));
							} else {
								_cvspnlmain.DrawText(ba, _label, _frameeti.left - _labscaleframe, (float) (_pnlgrid.getHeight() + _frameeti.top + _hfontscale / 2.0 - _j * _deltaydiv), _labscaley.typeface1.getObject(), _labscaley.textsize, _labscaley.textcolor, BA.getEnumFromString(Paint.Align.class, "RIGHT"));
							}
						}
					}
				} else {
					// Linear labels step evenly from ymin to ymax.
					final float _deltatemp = (float) ((_viewport.ymax - _viewport.ymin) / (double) _ny);
					//from bottom to top
					for (int _j = 0; _j <= _ny; _j++) {
						if (_labscaley.mode != 1 || (_j != 0 && _j != _nydiv)) {
							if (_j == _nydiv && !_labscaley.unitStr.equals("")) {
								_cvspnlmain.DrawText(ba, _labscaley.unitStr, _frameeti.left - _labscaleframe, (float) (_pnlgrid.getHeight() + _frameeti.top + _hfontscale / 2.0 - _j * _deltaydiv), _labscaley.typeface1.getObject(), _labscaley.textsize, _labscaley.textcolor, BA.getEnumFromString(Paint.Align.class, "RIGHT"));
							} else {
								_cvspnlmain.DrawText(ba, common._getstringfromnumber(ba, _labscaley.engmode, _viewport.ymin + _j * _deltatemp, _labscaley.ndec, _labscaley.nmax), _frameeti.left - _labscaleframe, (float) (_pnlgrid.getHeight() + _frameeti.top + _hfontscale / 2.0 - _j * _deltaydiv), _labscaley.typeface1.getObject(), _labscaley.textsize, _labscaley.textcolor, BA.getEnumFromString(Paint.Align.class, "RIGHT"));
							}
						}
					}
				}
				_ss = "";
			} else {
				_cvspnlmain.DrawText(ba, common._getstringfromnumber(ba, _labscaley.engmode, (float) _bufxy[_itarg][_iitarg].y, _labscaley.ndec, _labscaley.nmax), _frameeti.left - _labscaleframe, (float) (_frameeti.top + _hfontscale / 2.0 + _bufpoints[_itarg][_iitarg].y), _labscaley.typeface1.getObject(), _labscaley.textsize, _labscaley.textcolor, BA.getEnumFromString(Paint.Align.class, "RIGHT"));
				_ss = "Y= " + common._getstringfromnumber(ba, false, (float) _bufxy[_itarg][_iitarg].y, _labscaley.ndec, _labscaley.nmax) + "\n";
			}
			//show the y-labels
			_pnlmain.Invalidate2(_r.getObject());
		} else {
			_ss = "";
		}
		if (_flag_newviewportx) {
			// X label strip below the grid, cleared before it is redrawn.
			_r.Initialize(_frameeti.left, _frameeti.top + _pnlgrid.getHeight(), _frameeti.left + _pnlgrid.getWidth(), _pnlmain.getHeight());
			_cvspnlmain.DrawRect(_r.getObject(), Colors.Transparent, true, 1f);
			//bar showing the viewport position inside the data buffer
			if (_barviewx.bgColor != Colors.Transparent || _barviewx.strokeColor != Colors.Transparent) {
				// The view bar is drawn only when one of its colours is set. Its background spans
				// the available data, right-aligned, and its foreground spans the view. A 501 px
				// grid with a 1001-sample buffer gives 0.5 px per sample.
				final float _deltax = (float) ((_pnlgrid.getWidth() - 1) / (double) (_ndatamax - 1));
				final int _x0;
				// While the buffer fills, the view ends at the newest sample, so the foreground
				// ends at the right edge; otherwise its end is measured from the full-scale start.
				if (_ndataavail < _ndatamax) {
					_x0 = _pnlgrid.getWidth() - 1;
				} else {
					_x0 = (int) ((_viewport.xmax - _viewport_fsc.xmin) * _deltax);
				}
				// The foreground width is the view span in pixels; a negative xmin, seen while
				// filling, uses xmax alone.
				final int _x1 = (int) ((_viewport.xmin < 0 ? _viewport.xmax : _viewport.xmax - _viewport.xmin) * _deltax);
				final int _xavail = (int) ((_ndataavail - 1) * _deltax);
				final int _y0 = (int) (_frameeti.top + _pnlgrid.getHeight() + _labscaleframe);
				// strokeWidth 0 puts a bar as tall as a label on the label row; otherwise a bar
				// strokeWidth pixels tall is placed below the labels.
				if (_barviewx.strokeWidth == 0) {
					//full bar
					_r.Initialize(_frameeti.left + _pnlgrid.getWidth() - 1 - _xavail, _y0, _frameeti.left + _pnlgrid.getWidth() - 1, (int) (_y0 + _hfontscale));
				} else {
					final int _y1 = (int) (_y0 + _hfontscale + _labscaleframe);
					_r.Initialize(_frameeti.left + _pnlgrid.getWidth() - 1 - _xavail, _y1, _frameeti.left + _pnlgrid.getWidth() - 1, (int) (_y1 + _barviewx.strokeWidth));
				}
				_cvspnlmain.DrawRect(_r.getObject(), _barviewx.bgColor, true, 1f);
				_r.setLeft(_frameeti.left + _x0 - _x1);
				_r.setRight(_frameeti.left + _x0);
				_cvspnlmain.DrawRect(_r.getObject(), _barviewx.strokeColor, true, 1f);
			}
			// Grid mode 0: numeric x labels, or only the chosen point's x when the crosshair is
			// on.
			if (_grid.mode == 0) {
				_deltaxdiv = (float) (_pnlgrid.getWidth() / (double) _nxdiv);
				final float _stepx = (float) ((_viewport.xmax - _viewport.xmin) / (double) _nxdiv);
				final float _yy = _labscaleframe + _hfontscale;
				if (!_showxy.gestStart) {
					//right end of the last drawn label
					int _xmx = (int) _cvspnlmain.MeasureStringWidth(common._getstringfromnumber(ba, _labscalex.engmode, (float) Common.Power(_labscalex.logbase, _startdivx), _labscalex.ndec, 4), _labscalex.typeface1.getObject(), _labscalex.textsize);
					//left end of the last label
					final int _xmx1 = (int) (_frameeti.left + _nxdiv * _deltaxdiv - _cvspnlmain.MeasureStringWidth(common._getstringfromnumber(ba, _labscalex.engmode, (float) Common.Power(_labscalex.logbase, _startdivx + _nxdiv), _labscalex.ndec, 4), _labscalex.typeface1.getObject(), _labscalex.textsize));
					for (int _i = 0; _i <= _nxdiv; _i++) {
						final String _ali;
						if (_i == 0) {
							_ali = "LEFT";
						} else if (_i == _nxdiv) {
							_ali = "RIGHT";
						} else {
							_ali = "CENTER";
						}
						if (_labscalex.logaritm) {
							final String _label = common._getstringfromnumber(ba, _labscalex.engmode, (float) Common.Power(_labscalex.logbase, _startdivx + _i), _labscalex.ndec, 4);
							if (_i == _nxdiv) {
								if (!_labscalex.unitStr.equals("")) {
									_cvspnlmain.DrawText(ba, _labscalex.unitStr, _frameeti.left + _i * _deltaxdiv, _frameeti.top + _pnlgrid.getHeight() + _yy, _labscalex.typeface1.getObject(), _labscalex.textsize, _labscalex.textcolor, BA.getEnumFromString(Paint.Align.class, _ali));
								} else {
									_cvspnlmain.DrawText(ba, _label, _frameeti.left + _i * _deltaxdiv, _frameeti.top + _pnlgrid.getHeight() + _yy, _labscalex.typeface1.getObject(), _labscalex.textsize, _labscalex.textcolor, BA.getEnumFromString(Paint.Align.class, _ali));
								}
							} else {
								// A middle log label is drawn only if it clears both the right end
								// of the last drawn label and the left end of the final label by a
								// gap. A centre of 200 with half width 15 needs the previous right
								// end to be at most 185 minus the gap.
								final int _halfwidth = (int) Common.Round(_cvspnlmain.MeasureStringWidth(_label, _labscalex.typeface1.getObject(), _labscalex.textsize) / 2.0);
								final float _xlab = _frameeti.left + _deltaxdiv * _i;
								final int _xright = (int) (_xlab + _halfwidth);
								//skip labels overlapping the previous or the last one
								if (((int) (_xlab - _halfwidth) >= _xmx + _labscaleframe && _xright <= _xmx1 - _labscaleframe) || _i == 0) {
									_cvspnlmain.DrawText(ba, _label, _xlab, _frameeti.top + _pnlgrid.getHeight() + _yy, _labscalex.typeface1.getObject(), _labscalex.textsize, _labscalex.textcolor, BA.getEnumFromString(Paint.Align.class, _ali));
									// The first label is left-aligned, so its right end is its
									// start plus the full width; the others are centred.
									_xmx = _i == 0 ? (int) (_frameeti.left + _i * _deltaxdiv + _halfwidth * 2) : _xright;
								}
							}
						} else if (_i == _nxdiv && !_labscalex.unitStr.equals("")) {
							_cvspnlmain.DrawText(ba, _labscalex.unitStr, _frameeti.left + _i * _deltaxdiv, _frameeti.top + _pnlgrid.getHeight() + _yy, _labscalex.typeface1.getObject(), _labscalex.textsize, _labscalex.textcolor, BA.getEnumFromString(Paint.Align.class, _ali));
						} else {
							_cvspnlmain.DrawText(ba, common._getstringfromnumber(ba, _labscalex.engmode, Common.Round(_viewport.xmin + _i * _stepx) * _labscalex.k, _labscalex.ndec, _nxdigit), _frameeti.left + _i * _deltaxdiv, _frameeti.top + _pnlgrid.getHeight() + _yy, _labscalex.typeface1.getObject(), _labscalex.textsize, _labscalex.textcolor, BA.getEnumFromString(Paint.Align.class, _ali));
						}
					}
				} else {
					// Crosshair x label: the chosen sample index times k, kept within the grid
					// edges like the other single labels.
					final String _label = common._getstringfromnumber(ba, _labscalex.engmode, _bufxy[_itarg][_iitarg].x * _labscalex.k, _labscalex.ndec, _labscalex.nmax);
					//show the value only once
					if (_flag_toasttouch) {
						Common.ToastMessageShow(BA.ObjectToCharSequence(_ss + "X= " + common._getstringfromnumber(ba, false, _bufxy[_itarg][_iitarg].x * _labscalex.k, _labscalex.ndec, _labscalex.nmax)), false);
						_flag_toasttouch = false;
					}
					final float _aa = _cvspnlmain.MeasureStringWidth(_label, _labscalex.typeface1.getObject(), _labscalex.textsize);
					final float _xlab = _frameeti.left + _bufpoints[_itarg][_iitarg].x;
					if (_xlab + _aa / 2.0 > _frameeti.left + _pnlgrid.getWidth()) {
						_cvspnlmain.DrawText(ba, _label, _frameeti.left + _pnlgrid.getWidth(), _frameeti.top + _pnlgrid.getHeight() + _yy, _labscalex.typeface1.getObject(), _labscalex.textsize, _labscalex.textcolor, BA.getEnumFromString(Paint.Align.class, "RIGHT"));
					} else if (_xlab - _aa / 2.0 < _frameeti.left) {
						_cvspnlmain.DrawText(ba, _label, _frameeti.left, _frameeti.top + _pnlgrid.getHeight() + _yy, _labscalex.typeface1.getObject(), _labscalex.textsize, _labscalex.textcolor, BA.getEnumFromString(Paint.Align.class, "LEFT"));
					} else {
						_cvspnlmain.DrawText(ba, _label, _xlab, _frameeti.top + _pnlgrid.getHeight() + _yy, _labscalex.typeface1.getObject(), _labscalex.textsize, _labscalex.textcolor, BA.getEnumFromString(Paint.Align.class, "CENTER"));
					}
				}
			} else if (_labscalex.textcolor != Colors.Transparent) {
				// Non-zero grid mode with visible labels: a time label built from the marker
				// column, centred for the newest sample or placed at the chosen point's column.
				final float _yy = _labscaleframe + _hfontscale;
				if (!_showxy.gestStart) {
					//draw the time of the last sample
					final String _timetemp = common._gettimesig(ba, _datemode, (long) _b[_navail - 1][_ntracce], "");
					// Reads the marker column of the newest row, so this mode needs that column.
					_cvspnlmain.DrawText(ba, _timetemp, (float) (_frameeti.left + _pnlgrid.getWidth() / 2.0), _frameeti.top + _pnlgrid.getHeight() + _yy, _labscalex.typeface1.getObject(), _labscalex.textsize, _labscalex.textcolor, BA.getEnumFromString(Paint.Align.class, "CENTER"));
				} else {
					final String _timetemp = common._gettimesig(ba, _datemode, (long) _buft[_itarg], "");
					//show the value only once
					if (_flag_toasttouch) {
						Common.ToastMessageShow(BA.ObjectToCharSequence(_ss + "X= " + _timetemp), false);
						_flag_toasttouch = false;
					}
					final float _aa = _cvspnlmain.MeasureStringWidth(_timetemp, _labscalex.typeface1.getObject(), _labscalex.textsize);
					final float _xlab = _frameeti.left + _bufpoints[_itarg][_iitarg].x;
					if (_xlab + _aa / 2.0 > _frameeti.left + _pnlgrid.getWidth()) {
						_cvspnlmain.DrawText(ba, _timetemp, _frameeti.left + _pnlgrid.getWidth(), _frameeti.top + _pnlgrid.getHeight() + _yy, _labscalex.typeface1.getObject(), _labscalex.textsize, _labscalex.textcolor, BA.getEnumFromString(Paint.Align.class, "RIGHT"));
					} else if (_xlab - _aa / 2.0 < _frameeti.left) {
						_cvspnlmain.DrawText(ba, _timetemp, _frameeti.left, _frameeti.top + _pnlgrid.getHeight() + _yy, _labscalex.typeface1.getObject(), _labscalex.textsize, _labscalex.textcolor, BA.getEnumFromString(Paint.Align.class, "LEFT"));
					} else {
						_cvspnlmain.DrawText(ba, _timetemp, _xlab, _frameeti.top + _pnlgrid.getHeight() + _yy, _labscalex.typeface1.getObject(), _labscalex.textsize, _labscalex.textcolor, BA.getEnumFromString(Paint.Align.class, "CENTER"));
					}
				}
			}
			//show the x-labels
			_pnlmain.Invalidate2(_r.getObject());
		}
		//title drawn once, piece by piece with its own colours
		if (!_graphpar[0].valid && _titlerich.text.length() > 0) {
			// The title is drawn only on the first drawing after a setup or title change.
			final float _w = (float) (_cvspnlmain.MeasureStringWidth(_titlerich.text, _titlegraph.typeface1.getObject(), _titlegraph.textsize) / 2.0);
			float _xx1 = 0f;
			for (int _i = 0; _i <= _titlerich.textArray.length - 1; _i++) {
				_cvspnlmain.DrawText(ba, _titlerich.textArray[_i], (float) (_pnlgrid.getLeft() + _pnlgrid.getWidth() / 2.0 - _w + _xx1), _frameeti.top - _labscaleframe, _titlegraph.typeface1.getObject(), _titlegraph.textsize, _titlerich.color[_i], BA.getEnumFromString(Paint.Align.class, "LEFT"));
				_xx1 += _cvspnlmain.MeasureStringWidth(_titlerich.textArray[_i], _titlegraph.typeface1.getObject(), _titlegraph.textsize);
			}
		}
		// The grid is redrawn when labels changed, or on every call with a non-zero grid mode,
		// whose lines move with the samples.
		if (_flag_newviewportx || _flag_newviewporty || _grid.mode > 0) {
			_plotgrid();
		}
		// The background under the traces takes trace 0's bgColor.
		_pnlgridbg.setColor(_graphpar[0].bgColor);
		_graphpar[0].valid = true;
		if (_grid.mode != 0) {
			//time label redrawn each time while visible
			if (_labscalex.textcolor == Colors.Transparent) {
				_flag_newviewportx = false;
			}
		} else {
			_flag_newviewportx = false;
		}
		// The y labels are drawn again only on the next range change or crosshair call.
		_flag_newviewporty = false;
		return "";
	}
/**
 * Click sub of the legend panel (event name pnlLegend); forwards the click as
 * <prefix>_ClickLegend.
 */
public String  _pnllegend_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,(_event+"_ClickLegend"))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,(_event+"_ClickLegend"));
 };
return "";
}
/**
 * Clears the traces and writes msg centred in the graph panel in the _graphmsg style (red, size 20
 * by default). The next _plotline that has data clears it.
 */
public String  _printgraphmsg(String _msg) throws Exception{
_cvspnlgraph.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_cvspnlgraph.DrawText(ba,_msg,(float) (_pnlgraph.getWidth()/(double)2),(float) (_pnlgraph.getHeight()/(double)2),(android.graphics.Typeface)(_graphmsg.typeface1.getObject()),_graphmsg.textsize,_graphmsg.textcolor,android.graphics.Paint.Align.CENTER);
_pnlgraph.Invalidate();
return "";
}
/**
 * Moves the trigger icon and level line to _triggerlevel. With an info height of 400, view 0..100
 * and level 25, the icon's top is row 300 minus half the icon height.
 */
public String  _printtrigger() throws Exception{
 // place the trigger icon at the trigger level, clamped so at least half of it stays visible
_pnltrigicon.setTop((int)(anywheresoftware.b4a.keywords.Common.Round((_pnlinfo.getHeight()*(_viewport.ymax-_triggerlevel))/(double)(_viewport.ymax-_viewport.ymin)-_pnltrigicon.getHeight()/(double)2)));
if ((_pnltrigicon.getTop()<-_pnltrigicon.getHeight()/(double)2)) { 
_pnltrigicon.setTop((int)(-_pnltrigicon.getHeight()/(double)2));};
if ((_pnltrigicon.getTop()>_pnlinfo.getHeight()-_pnltrigicon.getHeight()/(double)2)) { 
_pnltrigicon.setTop((int)(_pnlinfo.getHeight()-_pnltrigicon.getHeight()/(double)2));};
// Same placement and clamp for the level line.
_pnltrigiconline.setTop((int)(anywheresoftware.b4a.keywords.Common.Round((_pnlinfo.getHeight()*(_viewport.ymax-_triggerlevel))/(double)(_viewport.ymax-_viewport.ymin)-_pnltrigiconline.getHeight()/(double)2)));
if ((_pnltrigiconline.getTop()<-_pnltrigiconline.getHeight()/(double)2)) { 
_pnltrigiconline.setTop((int)(-_pnltrigiconline.getHeight()/(double)2));};
if ((_pnltrigiconline.getTop()>_pnlinfo.getHeight()-_pnltrigiconline.getHeight()/(double)2)) { 
_pnltrigiconline.setTop((int)(_pnlinfo.getHeight()-_pnltrigiconline.getHeight()/(double)2));};
return "";
}
/**
 * Redraws the trigger icon as an arrow body in fillcolor plus a step glyph for the slope, then
 * colours the level line. _setstatograph passes fillColor0 when the trigger is selected and
 * fillColor otherwise.
 */
public String  _printtriggericon(boolean _slopefall,int _fillcolor) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _p1 = null;
float _offset = 0f;
_p1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_offset = 0f;
_cvspnltrigicon.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 // arrow-shaped icon body pointing right
_p1.Initialize((float) (0),(float) (0));
_p1.LineTo((_pnltrigicon.getWidth()-1)*(2f/3f),(float) (0));
_p1.LineTo((float) (_pnltrigicon.getWidth()-1),(float) ((_pnltrigicon.getHeight()-1)/(double)2));
_p1.LineTo((_pnltrigicon.getWidth()-1)*(2f/3f),(float) (_pnltrigicon.getHeight()-1));
_p1.LineTo((float) (0),(float) (_pnltrigicon.getHeight()-1));
_p1.LineTo((float) (0),(float) (0));
_cvspnltrigicon.DrawPath(_p1.getObject(),_fillcolor,anywheresoftware.b4a.keywords.Common.True,(float) (0));
// Shifts the glyph left by an eighth of the width; 32 px gives about -3.9 px.
_offset = (float) (-(_pnltrigicon.getWidth()-1)/4.0);
_offset = (float) (_offset/(double)2);
 // step glyph showing the trigger slope (falling or rising)
if (_slopefall) { 
// Falling slope: the step is high on the left and low on the right; the else branch mirrors it.
_p1.Initialize((float) (anywheresoftware.b4a.keywords.Common.Round(((_pnltrigicon.getWidth()-1)/(double)4)+_offset)),(float) (anywheresoftware.b4a.keywords.Common.Round((_pnltrigicon.getHeight()-1)/(double)4)));
_p1.LineTo((float) (anywheresoftware.b4a.keywords.Common.Round((_pnltrigicon.getWidth()-1)/(double)2+_offset)),(float) (anywheresoftware.b4a.keywords.Common.Round((_pnltrigicon.getHeight()-1)/(double)4)));
_p1.LineTo((float) (anywheresoftware.b4a.keywords.Common.Round((_pnltrigicon.getWidth()-1)/(double)2+_offset)),(float) (anywheresoftware.b4a.keywords.Common.Round((_pnltrigicon.getHeight()-1)*3/(double)4)));
_p1.LineTo((float) (anywheresoftware.b4a.keywords.Common.Round(((_pnltrigicon.getWidth()-1)*3/(double)4)+_offset)),(float) (anywheresoftware.b4a.keywords.Common.Round((_pnltrigicon.getHeight()-1)*3/(double)4)));
 }else {
_p1.Initialize((float) (anywheresoftware.b4a.keywords.Common.Round(((_pnltrigicon.getWidth()-1)*3/(double)4)+_offset)),(float) (anywheresoftware.b4a.keywords.Common.Round((_pnltrigicon.getHeight()-1)/(double)4)));
_p1.LineTo((float) (anywheresoftware.b4a.keywords.Common.Round((_pnltrigicon.getWidth()-1)/(double)2+_offset)),(float) (anywheresoftware.b4a.keywords.Common.Round((_pnltrigicon.getHeight()-1)/(double)4)));
_p1.LineTo((float) (anywheresoftware.b4a.keywords.Common.Round((_pnltrigicon.getWidth()-1)/(double)2+_offset)),(float) (anywheresoftware.b4a.keywords.Common.Round((_pnltrigicon.getHeight()-1)*3/(double)4)));
_p1.LineTo((float) (anywheresoftware.b4a.keywords.Common.Round(((_pnltrigicon.getWidth()-1)*1/(double)4)+_offset)),(float) (anywheresoftware.b4a.keywords.Common.Round((_pnltrigicon.getHeight()-1)*3/(double)4)));
 };
_cvspnltrigicon.DrawPath(_p1.getObject(),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.False,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_pnltrigicon.Invalidate();
_pnltrigiconline.setColor(_triggericon.strokeColor0);
return "";
}
/**
 * Commits the range proposed by pan or zoom, passing it through the clamps of _setviewport.
 */
public String  _refreshviewport() throws Exception{
_setviewport(_viewport_new.xmin,_viewport_new.xmax,_viewport_new.ymin,_viewport_new.ymax);
return "";
}
/**
 * Animates each recorded view back to its reference layout over duration, and resets the scale
 * factors to 1.
 */
public String  _restorerefsize(int _duration) throws Exception{
_tview _vr = null;
int _i = 0;
_vr = new _tview();
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_viewreferencelist.getSize()-1);
_i = 0 ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_vr = (_tview)(_viewreferencelist.Get(_i));
_vr.v.SetLayoutAnimated(_duration,_vr.left,_vr.top,_vr.width,_vr.height);
 }
};
_kwidth = (float) (1);
_kheight = (float) (1);
return "";
}
/**
 * Animates pnlmain to the given layout and every other recorded view by the same ratios. A root
 * width going from 400 to 800 gives kwidth 2, so a child at 40 with width 360 moves to 80 with
 * width 720. _setupgraph must have filled the reference list first.
 */
public String  _setlayoutanimated(int _duration,int _left,int _top,int _width,int _height) throws Exception{
_tview _vroot = null;
_tview _vr = null;
int _i = 0;
_vroot = new _tview();
_i = 0;
 // the first entry is the root view; the others are scaled by the root's size change
_vroot = (_tview)(_viewreferencelist.Get((int) (0)));
_kwidth = (float) (_width/(double)_vroot.width);
_kheight = (float) (_height/(double)_vroot.height);
_vroot.v.SetLayoutAnimated(_duration,_left,_top,_width,_height);
{
final int step16 = 1;
final int limit16 = (int) (_viewreferencelist.getSize()-1);
_i = (int) (1) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
_vr = (_tview)(_viewreferencelist.Get(_i));
_vr.v.SetLayoutAnimated(_duration,(int) (_vr.left*_kwidth),(int) (_vr.top*_kheight),(int) (_vr.width*_kwidth),(int) (_vr.height*_kheight));
 }
};
return "";
}
/**
 * Simulates a one-finger drag in graph mode: a start call snapshots the view, then a move of xrel
 * times the width and yrel times the height follows. xrel 0.5 on 600 px is a 300 px drag; an axis
 * given 0 is not panned.
 */
public String  _setpan(float _xrel,float _yrel) throws Exception{
panzoom._tgesture _gest = null;
_gest = new panzoom._tgesture();
if ((_statogest==_st_grafico)) { 
if ((_xrel!=0)) { 
_gest.xdir = anywheresoftware.b4a.keywords.Common.True;};
if ((_yrel!=0)) { 
_gest.ydir = anywheresoftware.b4a.keywords.Common.True;};
 // start the gesture, then move it by the requested fraction of the graph size
_gest.gestStart = anywheresoftware.b4a.keywords.Common.True;
_pangraph(_gest);
_gest.x = (float) (_xrel*_pnlgraph.getWidth());
_gest.y = (float) (_yrel*_pnlgraph.getHeight());
_gest.gestStart = anywheresoftware.b4a.keywords.Common.False;
_pangraph(_gest);
 };
return "";
}
/**
 * Sets what a one-finger drag controls. First every item is shown unselected: the trigger body in
 * fillColor with its line hidden, the cursors in strokeColor, and the first two legend labels in
 * their style colour. Then the chosen item is highlighted, and a code other than the three handled
 * leaves everything unselected.
 */
public String  _setstatograph(byte _sto) throws Exception{
_statogest = _sto;
_printtriggericon(_slopefall_old,_triggericon.fillColor);
_pnltrigiconline.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlvcurs1icon.setColor(_vcurs1.strokeColor);
_pnlvcurs2icon.setColor(_vcurs2.strokeColor);
_selectedcurs = (int) (0);
_lablegend[(int) (0)].setTextColor(_legendpar[(int) (0)].textcolor);
_lablegend[(int) (1)].setTextColor(_legendpar[(int) (1)].textcolor);
switch (BA.switchObjectToInt(_sto,_st_trigger,_st_vcurs1,_st_vcurs2)) {
case 0: {
_printtriggericon(_slopefall_old,_triggericon.fillColor0);
_pnltrigiconline.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
_pnlvcurs1icon.setColor(_vcurs1.strokeColor0);
_selectedcurs = (int) (1);
_lablegend[(int) (0)].setTextColor(_vcurs1.strokeColor0);
 break; }
case 2: {
_pnlvcurs2icon.setColor(_vcurs2.strokeColor0);
_selectedcurs = (int) (2);
_lablegend[(int) (1)].setTextColor(_vcurs2.strokeColor0);
 break; }
}
;
return "";
}
/**
 * Erases the previous title area from the left margin to the right edge and parses the new text.
 * It then marks the chart undrawn, so the next _plotline draws the title.
 */
public String  _settitle(String _txt) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r1 = null;
 // clear the area of the previous title
if ((_titlerich.text.length()>0)) { 
_r1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r1.Initialize((int) (_frameeti.left),(int) (0),_pnlmain.getWidth(),(int) (_frameeti.top));
_cvspnlmain.DrawRect((android.graphics.Rect)(_r1.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.True,(float) (1));
 };
_titlerich = _parserichstring(_txt);
 // repaint
_graphpar[(int) (0)].valid = anywheresoftware.b4a.keywords.Common.False;
return "";
}
// Sizes the gradient drawables, the axis labels, the panels and the legend, then clears the canvases.
public String _setupgraph(int _xmin,int _xmax,float _ymin,float _ymax,String _nmax) throws Exception{
int _i = 0;
int _j = 0;
String _yminstr = "";
String _ymaxstr = "";
double _nydivtmp = 0;
float _w = 0f;
float _w1 = 0f;
float _w2 = 0f;
float _scalefactor = 0f;
float _h = 0f;
// The gradients are rebuilt from the current colours, so colour changes take effect after this
// call.
_gdw = new anywheresoftware.b4a.objects.drawable.GradientDrawable[_ntracce];
for (int index = 0; index < _gdw.length; index++) {
_gdw[index] = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
}
{
final int step = 1;
final int limit = (int) ((_ntracce-1));
for (_j = 0 ; (step > 0 && _j <= limit) || (step < 0 && _j >= limit) ; _j = ((int)(0 + _j + step)) ) {
_gdw[_j].Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),new int[]{_graphpar[_j].strokeColor0,_graphpar[_j].strokeColor});
_gdw[_j].setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
 }
};
_gdw2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable[_ntracce];
for (int index = 0; index < _gdw2.length; index++) {
_gdw2[index] = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
}
{
final int step = 1;
final int limit = (int) ((_ntracce-1));
for (_j = 0 ; (step > 0 && _j <= limit) || (step < 0 && _j >= limit) ; _j = ((int)(0 + _j + step)) ) {
_gdw2[_j].Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),new int[]{_graphpar[_j].fillColor0,_graphpar[_j].fillColor});
_gdw2[_j].setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
 }
};
_gdh = new anywheresoftware.b4a.objects.drawable.GradientDrawable[_ntracce];
for (int index = 0; index < _gdh.length; index++) {
_gdh[index] = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
}
{
final int step = 1;
final int limit = (int) ((_ntracce-1));
for (_j = 0 ; (step > 0 && _j <= limit) || (step < 0 && _j >= limit) ; _j = ((int)(0 + _j + step)) ) {
_gdh[_j].Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{_graphpar[_j].fillColor0,_graphpar[_j].fillColor});
 }
};
// A log y axis needs a positive start; 0 or below becomes 1.
_viewport_fsc.ymin = _ymin;
if (_labscaley.logaritm) { 
if (_viewport_fsc.ymin<=0) {
_viewport_fsc.ymin = 1f;};};
_viewport_fsc.ymax = _ymax;
_viewport_fsc.xmax = _xmax;
_viewport.ymin = _viewport_fsc.ymin;
_viewport.ymax = _viewport_fsc.ymax;
_viewport.xmax = _viewport_fsc.xmax;
// The x full-scale start is taken only when the previous buffer was full, or on the first call
// when both counts are 0; while the buffer fills, _plotline controls it.
if (_ndataavail>=_ndatamax) { 
_viewport_fsc.xmin = _xmin;
_viewport_fsc_xmin = (int) (_viewport_fsc.xmin);
_viewport.xmin = _viewport_fsc.xmin;
 };
// A log x axis starts at index 1 or above, since 0 has no logarithm.
if (_labscalex.logaritm) { 
if (_viewport_fsc.xmin<1) { 
_viewport_fsc.xmin = 1;};
_viewport.xmin = _viewport_fsc.xmin;
 };
_flag_newviewporty = anywheresoftware.b4a.keywords.Common.True;
_flag_newviewportx = anywheresoftware.b4a.keywords.Common.True;
// The counts are reset, so a _setviewport made before the next data takes its full path.
_ndataavail = (int) (0);
_ndatamax = (int) (0);
// The widest y label candidates are the two full-scale bounds.
_yminstr = common._getstringfromnumber(ba,_labscaley.engmode,_viewport_fsc.ymin,_labscaley.ndec,_labscaley.nmax);
_ymaxstr = common._getstringfromnumber(ba,_labscaley.engmode,_viewport_fsc.ymax,_labscaley.ndec,_labscaley.nmax);
// Repeat the sizing until the bottom frame height settles (at most 6 passes)
{
final int step = 1;
final int limit = (int) (6);
for (_i = (int) (1) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit) ; _i = ((int)(0 + _i + step)) ) {
_w1 = (float) (_cvspnlmain.MeasureStringWidth(_yminstr,(android.graphics.Typeface)(_labscaley.typeface1.getObject()),_labscaley.textsize));
_w2 = (float) (_cvspnlmain.MeasureStringWidth(_ymaxstr,(android.graphics.Typeface)(_labscaley.typeface1.getObject()),_labscaley.textsize));
if (_w2>_w1) { 
_w1 = _w2;};
if ((_labscaley.unitStr).equals("") == false) { 
_w2 = (float) (_cvspnlmain.MeasureStringWidth(_labscaley.unitStr,(android.graphics.Typeface)(_labscaley.typeface1.getObject()),_labscaley.textsize));
if (_w2>_w1) { 
_w1 = _w2;};
 };
// The font is scaled so the widest y label fits the left margin minus two gaps. A margin of 80
// with a gap of 4 and a label 36 px wide gives a factor of 2.
_w = (float) (_frameeti.left-_labscaleframe*2);
_scalefactor = (float) (_w/(double)_w1);
_labscaley.textsize = (float) (_scalefactor*_labscaley.textsize);
if (_labscaley.logaritm) { 
// Log: one division per decade, so 1..1000 gives 3.
_nydiv = (int) (anywheresoftware.b4a.keywords.Common.Round(anywheresoftware.b4a.keywords.Common.Logarithm(_viewport.ymax/(double)_viewport.ymin,_labscaley.logbase)));
 }else {
if (_nydivcustom>=2) { 
_nydiv = _nydivcustom;
 }else {
// Linear: grid height over the 40 dip target, made even and at least 2. 300 px over 40 px gives 7,
// raised to 8.
_nydivtmp = _pnlgrid.getHeight()/(double)_labscaleystep;
_nydiv = (int) (_nydivtmp);
// keep an even number of divisions
if (anywheresoftware.b4a.keywords.Common.Bit.And(_nydiv,1)>0) { 
_nydiv = (int) (_nydiv+1);};
if (_nydiv<2) { 
_nydiv = (int) (2);};
 };
 };
_deltaydiv = (float) (_pnlgrid.getHeight()/(double)_nydiv);
_hfontscale = (float) (_cvspnlmain.MeasureStringHeight(_yminstr,(android.graphics.Typeface)(_labscaley.typeface1.getObject()),_labscaley.textsize));
// Only shrinks the font, and only when a label plus two gaps is taller than a division.
_scalefactor = (float) ((_deltaydiv-_labscaleframe*2)/(double)_hfontscale);
if (_scalefactor<1) { 
_labscaley.textsize = (float) (_scalefactor*_labscaley.textsize);
_hfontscale = (float) (_scalefactor*_hfontscale);
 };
_labscalex.textsize = _labscaley.textsize;
// The nmax argument is the title text.
_titlerich = _parserichstring(_nmax);
if (_titlerich.text.length()>0) { 
_h = (float) (_cvspnlmain.MeasureStringHeight(_titlerich.text,(android.graphics.Typeface)(_titlegraph.typeface1.getObject()),_titlegraph.textsize));
 }else {
_h = (float) (_hfontscale/(double)2);
 };
// The top margin is the title height plus four gaps, or half a label height when there is no
// title.
_frameeti.top = (int) (anywheresoftware.b4a.keywords.Common.Round(_h+_labscaleframe*4));
_pnlgrid.setTop(_frameeti.top);
_h = _frameeti.bottom;
// The bottom margin holds the label, two gaps and the view bar. When it moves by 1 px or more, the
// grid height changes and the pass repeats, because the divisions and font depend on it.
_frameeti.bottom = (int) (anywheresoftware.b4a.keywords.Common.Round(_hfontscale+_labscaleframe*2+_barviewx.strokeWidth));
if (anywheresoftware.b4a.keywords.Common.Abs(_h-_frameeti.bottom)<1) { 
break;};
_pnlgrid.setHeight((int) (_pnlmain.getHeight()-_frameeti.top-_frameeti.bottom));
 }
};
if ((_pnlgrid.getTop()!=_pnlgridtop_old) || (_pnlgrid.getHeight()!=_pnlgridheight_old)) { 
_cvspnlgridgraphvalid = anywheresoftware.b4a.keywords.Common.False;};
_pnlgridtop_old = _pnlgrid.getTop();
_pnlgridheight_old = _pnlgrid.getHeight();
_pnlgraph.setTop(_pnlgrid.getTop());
_pnlgraph.setHeight(_pnlgrid.getHeight());
_pnlgridbg.setTop(_pnlgrid.getTop());
_pnlgridbg.setHeight(_pnlgrid.getHeight());
_pnlinfo.setTop(_pnlgrid.getTop());
_pnlinfo.setHeight(_pnlgrid.getHeight());
_pnloverlay.setTop(_pnlgrid.getTop());
_pnloverlay.setHeight(_pnlgrid.getHeight());
// Order matters here: _setlayoutanimated treats entry 0, pnlmain, as the root.
_viewreferencelist.Clear();
_viewreferencelist.Add((Object)(_getviewref((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnlmain.getObject()))))));
_viewreferencelist.Add((Object)(_getviewref((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnlgrid.getObject()))))));
_viewreferencelist.Add((Object)(_getviewref((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnlgraph.getObject()))))));
_viewreferencelist.Add((Object)(_getviewref((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnlgridbg.getObject()))))));
_viewreferencelist.Add((Object)(_getviewref((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnlinfo.getObject()))))));
_viewreferencelist.Add((Object)(_getviewref((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnloverlay.getObject()))))));
// Each cursor line takes its strokeWidth as width, and its marker takes it as height.
_pnlvcurs1icon.setHeight(_pnlinfo.getHeight());
_pnlvcurs1icon.setWidth((int) (_vcurs1.strokeWidth));
_pnlvcurs1micon.setHeight((int) (_vcurs1.strokeWidth));
_pnlvcurs1micon.setColor(_vcurs1.strokeColor0);
_pnlvcurs1.setHeight(_pnlinfo.getHeight());
_pnlvcurs1.setColor(_vcurs1.bgColor);
_pnlvcurs2icon.setHeight(_pnlinfo.getHeight());
_pnlvcurs2icon.setWidth((int) (_vcurs2.strokeWidth));
_pnlvcurs2micon.setHeight((int) (_vcurs2.strokeWidth));
_pnlvcurs2micon.setColor(_vcurs2.strokeColor0);
_pnlvcurs2.setHeight(_pnlinfo.getHeight());
_pnlvcurs2.setColor(_vcurs2.bgColor);
_pnltrigiconline.setHeight((int) (_triggericon.strokeWidth));
// Legend height is rows times row height: 4 × 20 dip = 80 dip.
_pnllegend.setHeight((int) (_legendframe.mode*_legendframe.strokeWidth));
ColorDrawable _dw = new ColorDrawable();
_dw.Initialize(_legendframe.bgColor,(int) (_legendframe.pointRadius));
_pnllegend.setBackground(_dw.getObject());
_pnllegend.RemoveAllViews();
// The legend arrays are rebuilt with one entry per row. Each label sits at row i times the row
// height, 5 dip from the left.
_legend = new graph._tlegend[_legendframe.mode];
{
int legendCount = _legend.length;
for (int index = 0;index < legendCount;index++) {
_legend[index] = new graph._tlegend();
}
}
;
_lablegend = new LabelWrapper[_legendframe.mode];
int labelCount = _lablegend.length;
for (int index = 0;index < labelCount;index++) {
_lablegend[index] = new LabelWrapper();
}
;
{
final int step = 1;
final int limit = (int) (_lablegend.length-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit) ; _i = ((int)(0 + _i + step)) ) {
_legend[_i].Initialize();
if (_lablegend[_i].IsInitialized()) { 
_lablegend[_i].RemoveView();};
_lablegend[_i].Initialize(ba,"");
_pnllegend.AddView((android.view.View)(_lablegend[_i].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_i*_legendframe.strokeWidth),(int) (_pnllegend.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_legendframe.strokeWidth));
_lablegend[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lablegend[_i].setTextColor(_legendpar[_i].textcolor);
_lablegend[_i].setTextSize((float) (_legendpar[_i].textsize));
 }
};
// Reapplies the selection colours to the new labels.
_setstatograph(_statogest);
if (_cvspnlgridgraphvalid==anywheresoftware.b4a.keywords.Common.False) { 
_cvspnlgrid.Initialize((android.view.View)(_pnlgrid.getObject()));
_cvspnlgraph.Initialize((android.view.View)(_pnlgraph.getObject()));
if (_cvspnloverlaydisabled==anywheresoftware.b4a.keywords.Common.False) { 
_cvspnloverlay.Initialize((android.view.View)(_pnloverlay.getObject()));};
_cvspnlgridgraphvalid = anywheresoftware.b4a.keywords.Common.True;
 };
_cvspnlmain.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_cvspnlgrid.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_cvspnlgraph.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
if (_cvspnloverlaydisabled==anywheresoftware.b4a.keywords.Common.False) { 
_cvspnloverlay.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);};
// The trigger and target icons stay hidden until their next update calls.
_pnltrigicon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnltargeticon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlmain.Invalidate();
_pnlgrid.Invalidate();
_pnlgraph.Invalidate();
_pnloverlay.Invalidate();
// The chart is undrawn: touches are ignored and markers hidden until the next plot.
_graphpar[0].valid = anywheresoftware.b4a.keywords.Common.False;
return "";
}
	/**
	 * Sets the shown range. Y is clamped to full scale and its log divisions are redone; while the
	 * buffer fills, only x is stored. Otherwise x is clamped, reset to full scale when too narrow,
	 * and its divisions are counted. The point buffers and _xtopix are then rebuilt for the new
	 * range and panel width.
	 */
	public String _setviewport(int _xmin,int _xmax,float _ymin, float _ymax) throws Exception{
int _i = 0;
int _xpix = 0;
if (_ymin<_viewport_fsc.ymin) { 
_ymin = _viewport_fsc.ymin;};
if (_ymax>_viewport_fsc.ymax) { 
_ymax = _viewport_fsc.ymax;};
// The y labels are redrawn only when the range really changed.
if (_viewport.ymax!=_ymax || _viewport.ymin!=_ymin) { 
_flag_newviewporty = true;};
_viewport.ymin = _ymin;
_viewport.ymax = _ymax;
if (_labscaley.logaritm==anywheresoftware.b4a.keywords.Common.True) { 
_startdivy = _getstartdiv(_labscaley.logbase,_viewport.ymin);
_nydiv = _getenddiv(_labscaley.logbase,_viewport.ymax)-_startdivy;
if (_nydiv<1) { 
_nydiv = (int) (1);};
 };
 // until all data is available only the x range is stored
if (_ndataavail!=_ndatamax) { 
// Stored unclamped; _plotline scrolls from here.
_viewport.xmin = _xmin;
_viewport.xmax = _xmax;
if (true) return "";
 };
if (_xmin<_viewport_fsc.xmin) { 
_xmin = _viewport_fsc.xmin;};
if (_xmax>_viewport_fsc.xmax) { 
_xmax = _viewport_fsc.xmax;};
if (_labscalex.logaritm) { 
if (_xmax-_xmin<0) { 
_xmin = _viewport_fsc.xmin;_xmax = _viewport_fsc.xmax;};
 }else {
// A linear span under 2 samples returns to full scale: 10..11 becomes the whole range.
if (_xmax-_xmin<2) { 
_xmin = _viewport_fsc.xmin;_xmax = _viewport_fsc.xmax;};
 };
if (_viewport.xmax!=_xmax || _viewport.xmin!=_xmin) { 
_flag_newviewportx = true;};
_viewport.xmin = _xmin;
_viewport.xmax = _xmax;
if (_labscalex.logaritm==anywheresoftware.b4a.keywords.Common.True) { 
// Log: the divisions are whole decades. k 1 with 10..1000 gives start 1 and 2 divisions, which
// also switches to nmaxzoom digits.
_startdivx = _getstartdiv(_labscalex.logbase,_viewport.xmin*_labscalex.k);
_nxdiv = _getenddiv(_labscalex.logbase,_viewport.xmax*_labscalex.k)-_startdivx;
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
// Widest x label among the two bound values and the unit text.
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
// Each division needs a gap plus 1.5 label widths. 600 px with 40 px labels and a 4 px gap gives
// 64 px slots, so 9 divisions, capped at the sample span.
_labelfreex = (float) (_labscaleframe+_xlabwidth*1.5);
_nxdiv = (int) (_pnlgrid.getWidth()/(double)_labelfreex);
_nxdigit = _labscalex.nmax;
if (_nxdiv>_viewport.xmax-_viewport.xmin) { 
_nxdiv = (int) (_viewport.xmax-_viewport.xmin);
if (_nxdiv==2) { 
_nxdigit = _labscalex.nmaxzoom;};
 };
 };
// Two slots past xmax; index xmax+1 holds the right extra point of a log axis.
_xtopix = new int[(int) (_viewport.xmax+2)];
 // per-column buffers, one entry per trace
_bufpoints = new _tpointpix[(int) (_pnlgraph.getWidth()+1)][];
{
// One buffer row per pixel column plus one, each holding a point per trace.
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
// Last pixel column; the view's right sample maps to it.
_xmax_c = (double) (_pnlgraph.getWidth()-1.0);
// A negative xmin, left by _plotline while filling, is mapped from index 0.
int _istart = _viewport.xmin;
if (_istart<0) { 
_istart = (int) (0);};
 // pixel column of every x sample in the viewport
{
final int step150 = 1;
final int limit150 = (int) (_viewport.xmax);
for (_i = _istart; (step150 > 0 && _i <= limit150) || (step150 < 0 && _i >= limit150); _i = ((int)(0 + _i + step150)) ) {
if (_labscalex.logaritm==anywheresoftware.b4a.keywords.Common.True) { 
// Log: column = last column × (log(i·k) - startdivx) / nxdiv. With 599 as the last column, start
// 1, 2 divisions and i 100, this gives 299.5, rounded to 300.
_xtopix[_i] = (int) (anywheresoftware.b4a.keywords.Common.Round(_xmax_c*(anywheresoftware.b4a.keywords.Common.Logarithm(_i*_labscalex.k,_labscalex.logbase)-_startdivx)/(double)_nxdiv));
 }else {
_xtopix[_i] = (int) (anywheresoftware.b4a.keywords.Common.Round(_xmax_c*(_i-_viewport.xmin)/(double)(_viewport.xmax-_viewport.xmin)));
 };
 }
};
_extrapoint0 = (int) (0);
_extrapoint1 = (int) (0);
 // on a log scale one extra point is mapped on each side of the viewport
if (_labscalex.logaritm==anywheresoftware.b4a.keywords.Common.True) { 
if (_viewport.xmin-1==0) { 
// Index 0 has no logarithm, so the left extra point is placed one division left of the panel.
_xtopix[(int) (_viewport.xmin-1)] = (int) (-anywheresoftware.b4a.keywords.Common.Round(_xmax_c/(double)_nxdiv));
 }else {
_xtopix[(int) (_viewport.xmin-1)] = (int) (anywheresoftware.b4a.keywords.Common.Round(_xmax_c*(anywheresoftware.b4a.keywords.Common.Logarithm((_viewport.xmin-1)*_labscalex.k,_labscalex.logbase)-_startdivx)/(double)_nxdiv));
 };
_extrapoint0 = (int) (1);
// The right extra point is mapped only when it lies inside full scale.
if (_viewport.xmax+1<=_viewport_fsc.xmax) { 
_xtopix[(int) (_viewport.xmax+1)] = (int) (anywheresoftware.b4a.keywords.Common.Round(_xmax_c*(anywheresoftware.b4a.keywords.Common.Logarithm((_viewport.xmax+1)*_labscalex.k,_labscalex.logbase)-_startdivx)/(double)_nxdiv));
_extrapoint1 = (int) (1);
 };
 };
return "";
}

        
  
	/**
	 * Stores a proposed range without checks; it takes effect through _refreshviewport.
	 */
	public String _setviewportnew(int _xmin,int _xmax,float _ymin, float _ymax) throws Exception{
_viewport_new.xmin = _xmin;
_viewport_new.xmax = _xmax;
_viewport_new.ymin = _ymin;
_viewport_new.ymax = _ymax;
return "";
}
        
  
	/**
	 * Simulates a pinch in graph mode. The values are zoom ratios: 1 means no change, 2 halves the
	 * span, 0.5 doubles it, and anything below 0.1 is treated as 0.1. An axis given 0 is left
	 * alone.
	 */
	public String _setzoom(float _xmin_perc,float _ymin_perc) throws Exception{
panzoom._tgesture _gesture1 = null;
_gesture1 = new panzoom._tgesture();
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
        
  
    
	/**
	 * Ends the 200 ms window that started at first contact.
	 */
	public String _timer1_tick() throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
        
  
   
	/**
	 * Places info label il at sample xpulse and value yvalue, using the alignment in its tag. An
	 * il beyond the label count is ignored, and a negative xpulse hides the label. Tag al0: -1
	 * starts the label at the point, 0 centres it, 1 ends it there. Tag al1: 0 puts the label's
	 * bottom on the point, -1 centres it, 1 lifts it another half height. A 100 px label at column
	 * 300 gets left 300, 250 or 200.
	 */
	public String _updlabinfo(int _xpulse,float _yvalue,int _il,String _testo) throws Exception{
int _xpix = 0;
int _ypix = 0;
int[] _al = null;
_xpix = 0;
_ypix = 0;
if (_il>=_nlabinfo) { 
if (true) return "";};
// Clamped to the length of _xtopix minus 2, which is xmax when _setviewport built the table.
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
_labinfo[_il].setLeft((int) (anywheresoftware.b4a.keywords.Common.Round(_xpix-_al[(int) (0)]*_labinfo[_il].getWidth()/(double)2-_labinfo[_il].getWidth()/(double)2)));
_ypix = _getypixfromviewport(_yvalue);
_labinfo[_il].setTop((int) (anywheresoftware.b4a.keywords.Common.Round(_ypix-_al[(int) (1)]*_labinfo[_il].getHeight()/(double)2-_labinfo[_il].getHeight())));
_labinfo[_il].setText(BA.ObjectToCharSequence(_testo));
_labinfo[_il].setVisible(anywheresoftware.b4a.keywords.Common.True);
// Hidden again while the chart is undrawn.
if (_graphpar[(int) (0)].valid==anywheresoftware.b4a.keywords.Common.False) { 
_labinfo[_il].setVisible(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
        
  
    
	/**
	 * Shows the legend rows from the first up to the first disabled one, resizing the panel when
	 * that count changes. With enable false, it hides the legend and returns drags to graph mode.
	 * Entries enabled, enabled, disabled, enabled give 2 rows.
	 */
	public String _updlegend(boolean _enable) throws Exception{
int _n = 0;
int _i = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
if (_enable==anywheresoftware.b4a.keywords.Common.False) { 
if (_pnllegend.getVisible()) { 
_pnllegend.setVisible(anywheresoftware.b4a.keywords.Common.False);
_setstatograph(_st_grafico);
 };
if (true) return "";};
 // count the leading enabled legend entries
_n = (int) (0);
{
final int step16 = 1;
final int limit16 = (int) (_legend.length-1);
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
_pnllegend.setHeight((int) (_n*_legendframe.strokeWidth));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_legendframe.bgColor,(int) (_legendframe.pointRadius));
_pnllegend.setBackground(_cd.getObject());
_ipnllegend = _n;
 };
{
// Sets the texts of the shown rows only.
final int step34 = 1;
final int limit34 = (int) (_n-1);
for (_i = (int) (0); (step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34); _i = ((int)(0 + _i + step34)) ) {
_lablegend[_i].setText(BA.ObjectToCharSequence(_legend[_i].text));
 }
};
_pnllegend.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
        
  
   
	/**
	 * Centres the target ring on sample xpulse at yvalue. A negative xpulse hides it, and it stays
	 * hidden while the chart is undrawn, whatever visible says.
	 */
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
if (_graphpar[(int) (0)].valid==anywheresoftware.b4a.keywords.Common.False) { 
_pnltargeticon.setVisible(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
        

	/**
	 * Records the slope, level and visibility. It then shows and positions the icon unless probe1
	 * is true, visible is false or the chart is undrawn. The level is stored even while the icon
	 * is hidden, so the dot filters and later placement use it.
	 */
	public String _updtrigger(boolean _fall,boolean _probe1,int _slevel1,boolean _visible) throws Exception{
 // redraw the icon only when the slope changes or on the first call
if (_fall!=_slopefall_old || _flag_firstrigger==anywheresoftware.b4a.keywords.Common.False) { 
_printtriggericon(_fall,_triggericon.fillColor);};
_flag_firstrigger = anywheresoftware.b4a.keywords.Common.True;
_triggerlevel = (int) (_slevel1);
_slopefall_old = _fall;
_triggervisible = _visible;
if (_probe1 || _visible==anywheresoftware.b4a.keywords.Common.False) { 
_pnltrigicon.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) return "";};
if (_graphpar[(int) (0)].valid==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_pnltrigicon.setVisible(anywheresoftware.b4a.keywords.Common.True);
_printtrigger();
return "";
}
	/**
	 * Draws cursor icurs (0 is the first, any other value the second) at sample viewxcurs. It
	 * draws a line, a shaded area toward the left edge for cursor 0 or toward the right edge for
	 * the other, and a marker at viewycurs unless that value is above full scale. All three parts
	 * are hidden when the cursor is disabled, before the first drawing, or for a negative
	 * position.
	 */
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
if (_enable && _graphpar[(int) (0)].valid) { 
// Clamped the same way as in _updlabinfo.
if (_viewxcurs>_xtopix.length-2) { 
_viewxcurs = (float) (_xtopix.length-2);};
if (_viewxcurs<0) { 
_pnlvcursm.setVisible(false);
_pnlvcursicon.setVisible(false);
_pnlvcurs.setVisible(false);
return "";
 };
_pixcursx = (int) (_getxpixfromviewport((float) (_viewxcurs*_labscalex.k)));
if (_pixcursx<0) { 
_pixcursx = (int) (0);};
_pnlvcursicon.setLeft((int) (Common.Round(_pixcursx-_pnlvcursicon.getWidth()/(double)2)));
_pnlvcursicon.setVisible(true);
 // cursor 0 shades the area left of the cursor, the other one the area right of it
if (_icurs==0) { 
// The shade ends at the line's centre: icon left 118 with width 4 gives 120.
_pnlvcurs.setWidth((int) (_pnlvcursicon.getLeft()+_pnlvcursicon.getWidth()/(double)2));
 }else {
_pnlvcurs.setLeft((int) (_pnlvcursicon.getLeft()+_pnlvcursicon.getWidth()/(double)2));
_pnlvcurs.setWidth((int) (_pnlinfo.getWidth()-_pnlvcurs.getLeft()));
 };
_pnlvcurs.setVisible(true);
if (_viewycurs>_viewport_fsc.ymax) { 
_pnlvcursm.setVisible(false);
 }else {
_pnlvcursm.setLeft((int) (_pnlvcursicon.getLeft()+_pnlvcursicon.getWidth()/(double)2-_pnlvcursm.getWidth()/(double)2));
// The marker is centred on the row of viewycurs.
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
// Examples in base 10 with threshold 1: 999 gives 2, 5000 gives 3, and anything at or below 1
// gives 0.
if (_val<=_threshold) { 
return (int) (0);};
return (int) (Common.Floor(Common.Logarithm(_val/(double)_threshold,_base)));
}
/**
 * Pinch handler. A start call copies the view into _viewport_ref and _viewport_new. Later calls
 * rebuild the bounds from the reference and the ratio in gesture, clamp them to full scale, and
 * raise _Refresh when a bound changed.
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
// The ratio is floored at 0.1, so one pinch widens the range at most tenfold.
if (_gesture.x<0.1) { 
_gesture.x = (float) (0.1);};
if (_labscalex.logaritm) { 
// Log: Round((ratio-1)*2) decade steps. Ratio 2 narrows by 2 steps, 0.5 gives -1 and widens by
// one, and 0.8 rounds to 0.
_changed = _adddecadex((int) (Common.Round((_gesture.x-1)*2)));
 }else {
 // the reference half-span is divided by the zoom factor around the reference center
_center = (int) (Common.Round((_viewport_ref.xmax+_viewport_ref.xmin)/(double)2));
// Linear: reference 0..1000 at ratio 2 gives centre 500 and half span 250, so 250..750; at least
// one sample stays on each side of the centre.
_halfspan = (int) (Common.Round(0.5*Common.Abs(_viewport_ref.xmax-_viewport_ref.xmin)/(double)_gesture.x));
if (_halfspan<1) { 
_halfspan = (int) (1);};
_newx = _center+_halfspan;
if (_newx>_viewport_fsc.xmax) { 
_newx = _viewport_fsc.xmax;};
// Compared with the last proposal, so repeated equal events do not count as changes.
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
_changed = _adddecadey((int) (Common.Round((_gesture.y-1)*2)));
 }else {
_centerf = (float) ((_viewport_ref.ymax+_viewport_ref.ymin)/(double)2);
_halfspanf = (float) (0.5*(_viewport_ref.ymax-_viewport_ref.ymin)/(double)_gesture.y);
// The y half span is at least half of _deltaymin.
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
if (Common.SubExists(ba,_callback,_callbackrefresh)) { 
if (_changed) { 
Common.CallSubNew(ba,_callback,_callbackrefresh);
return "";
 };
 };
 };
return "";
}
	/**
	 * Stores the sender for the running sub, then reports every sub as not handled by this method.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception
	{
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
