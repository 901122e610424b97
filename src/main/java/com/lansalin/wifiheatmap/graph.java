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

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class graph extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Text split into pieces, with color holding one color per piece. Both arrays start empty.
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
     * Point with an integer pixel x and a double y, kept unrounded.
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
     * X limits are ints and Y limits are floats. The decade routines write X only through int
     * casts.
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
     * k scales raw values before the log decade lookup, and logbase is the base used for it. Both
     * start at 0, so they must be set before any decade stepping.
     */
    public static class _tfont{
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
     * Drawing parameters for one element. The same type is used for the grid, the traces, the
     * cursors and the legend frame.
     */
    public static class _tgraphpar{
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
    private static HashMap<String, Method> htSubs;
    /**
     * The fields below take their real values in class_globals. These initializers only hold the
     * defaults that apply until it runs.
     */
    public Common __c = null;
    public Object _callback = null;
    public String _event = "";
    public Gestures _g = null;
    public Timer _timer1 = null;
    public PanelWrapper _pnlmain = null;
    public PanelWrapper _pnlgrid = null;
    public PanelWrapper _pnlgridbg = null;
    public PanelWrapper _pnlinfo = null;
    public PanelWrapper _pnloverlay = null;
    public PanelWrapper _pnlgraph = null;
    public CanvasWrapper _cvspnloverlay = null;
    public boolean _cvspnloverlaydisabled = false;
    public CanvasWrapper _cvspnlmain = null;
    public CanvasWrapper _cvspnlgrid = null;
    public CanvasWrapper _cvspnlgraph = null;
    public boolean _cvspnlgridgraphvalid = false;
    public int _pnlgridtop_old = 0;
    public int _pnlgridheight_old = 0;
    public PanelWrapper _pnltrigicon = null;
    public PanelWrapper _pnltrigiconline = null;
    public PanelWrapper _pnltargeticon = null;
    public PanelWrapper _pnlvcurs1icon = null;
    public PanelWrapper _pnlvcurs2icon = null;
    public PanelWrapper _pnlvcurs1micon = null;
    public PanelWrapper _pnlvcurs2micon = null;
    public PanelWrapper _pnlvcurs1 = null;
    public PanelWrapper _pnlvcurs2 = null;
    public PanelWrapper _pnllegend = null;
    public int _ipnllegend = 0;
    public LabelWrapper[] _lablegend = null;
    public boolean _vcursorsenable = false;
    public _tlegend[] _legend = null;
    public CanvasWrapper _cvspnltrigicon = null;
    public CanvasWrapper _cvspnltargeticon = null;
    public anywheresoftware.b4a.objects.drawable.GradientDrawable[] _gdw = null;
    public anywheresoftware.b4a.objects.drawable.GradientDrawable[] _gdw2 = null;
    public anywheresoftware.b4a.objects.drawable.GradientDrawable[] _gdh = null;
    public panzoom._tgesture _ref = null;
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
    public _tviewport _viewport = null;
    /**
     * Working viewport that the decade routines fill and compare against viewport_ref.
     * viewport_fsc bounds how far they may go.
     */
    public _tviewport _viewport_new = null;
    public _tviewport _viewport_ref = null;
    public _tviewport _viewport_fsc = null;
    public boolean _autorange = false;
    /**
     * Ten fields control automatic ranging: the flag itself, the h and l factor groups and the
     * skip0 option.
     */
    public float _autorangehk = 0f;
    public float _autorangeho = 0f;
    public float _autorangehmin = 0f;
    public float _autorangelk = 0f;
    public float _autorangelo = 0f;
    public float _autorangelmax = 0f;
    public int _datemode = 0;
    public int _xstartgrid = 0;
    public int _ntracce = 0;
    public float _xpix2unit = 0f;
    public float _ypix2unit = 0f;
    public float _deltaymin = 0f;
    /**
     * Pixel position for each X value.
     */
    public int[] _xtopix = null;
    public boolean _flag_newviewportx = false;
    public boolean _flag_newviewporty = false;
    public boolean _flag_firsttouch = false;
    public boolean _flag_newtouch = false;
    public boolean _flag_markertrace = false;
    public boolean _flag_toasttouch = false;
    /**
     * Per-trace point buffers. npix holds how many pixel points each trace has in use.
     */
    public _tpointpix[][] _bufpoints = null;
    public _tpointpix2[][] _bufxy = null;
    public int[] _npix = null;
    public double[] _buft = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _curva = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _curvafilled = null;
    public int _nxdiv = 0;
    public int _nydiv = 0;
    public int _nxdigit = 0;
    public int _startdivx = 0;
    public int _startdivy = 0;
    public int _ndataavail = 0;
    public int _ndatamax = 0;
    public int _viewport_fsc_xmin = 0;
    public float _deltaxdiv = 0f;
    public float _deltaydiv = 0f;
    public float _hfontscale = 0f;
    public float _labscaleframe = 0f;
    public float _labscaleystep = 0f;
    public int _statogestgraph = 0;
    public byte _statogest = (byte)0;
    public byte _st_grafico = (byte)0;
    public byte _st_trigger = (byte)0;
    public byte _st_vcurs1 = (byte)0;
    public byte _st_vcurs2 = (byte)0;
    public boolean _slopefall_old = false;
    public boolean _flag_firstrigger = false;
    public int _triggerlevel = 0;
    public boolean _triggervisible = false;
    public int _extrapoint0 = 0;
    public int _extrapoint1 = 0;
    public float _touchtol = 0f;
    public int _itarg = 0;
    public int _iitarg = 0;
    public _tparserich _titlerich = null;
    public List _gridbgcolorhoriz = null;
    public int _nydivcustom = 0;
    public boolean _gesturexdisabled = false;
    public boolean _gestureydisabled = false;
    public boolean _panzoominxdisabled = false;
    public boolean _panzoominydisabled = false;
    public float[] _graphyref = null;
    public int _selectedcurs = 0;
    public int _nlabinfo = 0;
    public LabelWrapper[] _labinfo = null;
    public Object _tag = null;
    public boolean _autorangeskip0 = false;
    public boolean _notouch = false;
    public List _nxdivcustom = null;
    public List _viewreferencelist = null;
    public float _kwidth = 0f;
    public float _kheight = 0f;
    /**
     * Offset applied to Y bounds as the factors (1+logofs) and (1-logofs) before the log decade
     * lookup.
     */
    public float _logofs = 0f;
    public main _main = null;
    public fileviewer _fileviewer = null;
    public info _info = null;
    public common _common = null;
    public starter _starter = null;
    public delaunay _delaunay = null;
    public fsysviewer _fsysviewer = null;
    public usbsvc _usbsvc = null;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA wrapper is created only on first initialization. Later calls reuse it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lansalin.wifiheatmap.graph");
            // htSubs is static, so the sub table is loaded once per class and shared by every
            // graph instance.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode, class_globals is called directly through reflection. Otherwise it is
        // raised as an event, which sets the field defaults before any other sub runs.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", graph.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    // Moves both decade bounds of the X viewport by ddd steps (positive narrows, negative widens),
    // clamped to the full-scale range; returns true if the viewport changed.
    public boolean  _adddecadex(int _ddd) throws Exception{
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
// Origin of the decade scale. Example: with logbase 10 and k*xmin of 250, the log is 2.39 and its
// floor is 2, so valx is 100 and decade numbers count from 100.
_valx = __c.Power(_labscalex.logbase,__c.Floor(__c.Logarithm(_labscalex.k*_viewport_fsc.xmin,_labscalex.logbase)));
_logint = (int) (__c.Round(_valx));
// Returning here for a zero step also keeps the sign division below from dividing by zero.
if (_ddd==0) { 
if (true) return false;};
_d2 = (int) (_valtodec(_labscalex.logbase,(double) (_logint),(float) (_viewport_ref.xmax*_labscalex.k)));
_d1 = (int) (_valtodec(_labscalex.logbase,(double) (_logint),(float) (_viewport_ref.xmin*_labscalex.k)));
// decades of the current viewport before stepping
_d2off = _d2;
_d1off = _d1;
_d1s = (int) (_valtodec(_labscalex.logbase,(double) (_logint),(float) (_viewport_fsc.xmin*_labscalex.k)));
_d2s = (int) (_valtodec(_labscalex.logbase,(double) (_logint),(float) (_viewport_fsc.xmax*_labscalex.k)));
// sign of ddd
_step = (int) (_ddd/(double)__c.Abs(_ddd));
_ddd1 = (int) (__c.Abs(_ddd));
_exitloopd1 = false;
_exitloopd2 = false;
// Moves the lower and upper bounds in turn, and each move that happens uses up one unit of ddd.
// The loop ends when ddd is used up or when either bound can no longer move, so a request larger
// than the room left is cut short.
while (_exitloopd1==__c.False && _exitloopd2==__c.False) {
_dec = (int) (_d1+_step);
// The lower decade may not pass the upper one, so the viewport never inverts.
if (_dec>_d2) { 
_dec = _d2;};
// It also may not go below the lowest full-scale decade.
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
// The upper decade may not exceed the full-scale top or fall below the new lower decade.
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
// A bound that did not move keeps the exact reference value, so the comparison on return is not
// disturbed by rounding.
_viewport_new.xmax = _viewport_ref.xmax;
_dec = _d2;
if (_dec!=_d2off) { 
// dec+1 gives the top edge of decade d2. Dividing by k converts back to raw X units, and the int
// cast truncates the result.
_viewport_new.xmax = (int) (_dectoval(_labscalex.logbase,(double) (_logint),_dec+1)/(double)_labscalex.k);
 };
_viewport_new.xmin = _viewport_ref.xmin;
_dec = _d1;
if (_dec!=_d1off) { 
// Ceil keeps the converted lower edge from falling below the start of decade d1.
_viewport_new.xmin = (int) (__c.Ceil(_dectoval(_labscalex.logbase,(double) (_logint),_dec)/(double)_labscalex.k));
 };
// True only when at least one X bound changed. Callers can then skip a redraw when the clamps
// absorbed the whole request.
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
// The decade origin is taken from full-scale ymin scaled by (1+logofs).
_valy = __c.Power(_labscaley.logbase,__c.Floor(__c.Logarithm(_viewport_fsc.ymin*(_logofs+1),_labscaley.logbase)));
if (_ddd==0) { 
if (true) return false;};
// The upper bound is scaled by (1-logofs) and the lower bound by (1+logofs) before the decade
// lookup, mirroring the origin scaling above.
_d2 = _valtodec(_labscaley.logbase,_valy,(float) (_viewport_ref.ymax*(1-_logofs)));
_d1 = _valtodec(_labscaley.logbase,_valy,(float) (_viewport_ref.ymin*(_logofs+1)));
// decades of the current viewport before stepping
_d2off = _d2;
_d1off = _d1;
// The full-scale top is converted without the logofs factor.
_d2s = _valtodec(_labscaley.logbase,_valy,_viewport_fsc.ymax);
// sign of ddd
_step = (int) (_ddd/(double)__c.Abs(_ddd));
_ddd1 = (int) (__c.Abs(_ddd));
_exitloopd1 = false;
_exitloopd2 = false;
while (_exitloopd1==__c.False && _exitloopd2==__c.False) {
_dec = _d1+_step;
if (_dec>_d2) { 
_dec = _d2;};
// Unlike X, the lower Y decade is clamped at decade 0, the decade of the origin, and not at a
// full-scale decade.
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
// The upper decade is capped at full scale and may not drop below the new lower decade.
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
// Unmoved bounds copy the reference exactly, so the equality test on return stays exact.
_viewport_new.ymax = (float) (_viewport_ref.ymax);
_dec = _d2;
if (_dec!=_d2off) { 
// New bounds are rebuilt from full-scale ymin as the decade origin. dec+1 makes the upper bound
// the top edge of decade d2.
_viewport_new.ymax = (float) (_dectoval(_labscaley.logbase,_viewport_fsc.ymin,_dec+1));
 };
_viewport_new.ymin = (float) (_viewport_ref.ymin);
_dec = _d1;
if (_dec!=_d1off) { 
_viewport_new.ymin = (float) (_dectoval(_labscaley.logbase,_viewport_fsc.ymin,_dec));
 };
// True only when at least one Y bound changed.
return _viewport_new.ymax!=_viewport_ref.ymax || _viewport_new.ymin!=_viewport_ref.ymin;
}
}
