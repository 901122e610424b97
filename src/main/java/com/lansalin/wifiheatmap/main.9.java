package com.lansalin.wifiheatmap;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.PanelWrapper;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	BA activityBA;
	public static BA processBA;
	public scrollpanel _mon = null;
    public static byte _signal_hist = 0;
    public progdialog _pd2 = null;
    public graph _charthis = null;
	public PanelWrapper _pnlimg = null;
	public PanelWrapper _pnlinfo = null;
	public PanelWrapper _pnlnav = null;
	public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpnav = null;
	public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpnav2 = null;
	public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpnav3 = null;
	public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpnav4 = null;
	public PanelWrapper _pnlbg = null;
    public static graph._tviewport _chartchfsc1 = null;
    public static graph._tviewport _chartchfsc2 = null;
    public static graph._tviewport _chartchfsc3 = null;
    public static int[] _plotcolor = null;
    public static int[] _channelfreq = null;
    public static anywheresoftware.b4a.objects.collections.List _plotlist = null;
    public static int _shbufdim = 0;
    public static int _sample_deltaxgrid = 0;
    public static class _tplotwifi{
        public boolean IsInitialized;
        public long timestamp;
        public String alias;
        public String ssid;
        public String bssid;
        public int RSSI;
        public int rssiSum;
        public int rssiN;
        public int cf0;
        public int cf1;
        public int chw;
        public int hidden;
        public boolean filterBlock;
        public int cf;
        public String sec;
        public int pckt;
        public void Initialize() {
            IsInitialized = true;
            timestamp = 0L;
            alias = "";
            ssid = "";
            bssid = "";
            RSSI = 0;
            rssiSum = 0;
            rssiN = 0;
            cf0 = 0;
            cf1 = 0;
            chw = 0;
            hidden = 0;
            filterBlock = false;
            cf = 0;
            sec = "";
            pckt = 0;
        }
            @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
    }
    public static int _pnlnavdim;
    public static int _xpos = 0;
    public static int _ypos = 0;

    public static String _setch2lines(int _ichmain) throws Exception{
        int _k = 0;
        graph._tnxcustom _dl = null;
        _k = (int) (0);
        // The list is rebuilt from scratch each call, and the first entry is always an unlabelled
        // divider at the viewport's left edge, so the chart has at least one custom x division
        // even when no channel matches.
        mostCurrent._chartch2._nxdivcustom.Clear();
        _dl = new graph._tnxcustom();
        _dl.x = _chartchfsc2.xmin;
        _dl.text = "";
        _dl.text270 = "";
        mostCurrent._chartch2._nxdivcustom.Add((Object)(_dl));
        if (_ichmain==0) { 
            // Indices 15..29 of _channelfreq are the channels of this chart's band; _ichmain 0
            // means "all channels", any other in-range index draws only that one line.
            for (_k = (int) (15); _k <= 29; _k++) {
                _dl = new graph._tnxcustom();
                _dl.x = (double) (_channelfreq[_k]);
                _dl.text270 = BA.NumberToString(_dl.x);
                _dl.text = BA.NumberToString(_getchfromfreq(_channelfreq[_k]));
                mostCurrent._chartch2._nxdivcustom.Add((Object)(_dl));

			}
        }
        else {
            // An index outside 15..29 adds no channel line, leaving only the leading xmin divider,
            // but the tag below still records the index.
            if (_ichmain>=15 && _ichmain<=29) {
                _dl = new graph._tnxcustom();
                _dl.x = (double) (_channelfreq[_ichmain]);
                _dl.text270 = BA.NumberToString(_dl.x);
                _dl.text = BA.NumberToString(_getchfromfreq(_channelfreq[_ichmain]));
                mostCurrent._chartch2._nxdivcustom.Add((Object)(_dl));
			}
		}
        // The tag stores the requested index, 0 included, so later code can tell which channel
        // selection is currently drawn.
        mostCurrent._chartch2._tag = (Object)(_ichmain);
        return "";
    }
    public static String _setch3lines(int _ichmain) throws Exception{
        int _k = 0;
        graph._tnxcustom _dl = null;
        _k = (int) (0);
        mostCurrent._chartch3._nxdivcustom.Clear();
        _dl = new graph._tnxcustom();
        _dl.x = _chartchfsc3.xmin;
        _dl.text = "";
        _dl.text270 = "";
        mostCurrent._chartch3._nxdivcustom.Add((Object)(_dl));
        if (_ichmain==0) { 
            // Indices 30..59 belong to the third chart; every channel gets a line and its
            // frequency as the rotated text.
            for (_k = (int) (30); _k <= 59; _k++) {
                _dl = new graph._tnxcustom();
                _dl.x = (double) (_channelfreq[_k]);
                _dl.text270 = BA.NumberToString(_dl.x);
                // only some channels get a label
                if (_k==30 || _k==33 || _k==36 || _k==39 || _k==43 || _k==45 || _k==50 || _k==52 || _k==55 || _k==59) { 
                    _dl.text = BA.NumberToString(_getchfromfreq(_channelfreq[_k]));
				}
                else {
                    _dl.text = "";
				}
                mostCurrent._chartch3._nxdivcustom.Add((Object)(_dl));

			}
        }
        else {
            // Same rule as the second chart: an index outside 30..59 leaves only the xmin divider.
            if (_ichmain>=30 && _ichmain<=59) {
                _dl = new graph._tnxcustom();
                _dl.x = (double) (_channelfreq[_ichmain]);
                _dl.text270 = BA.NumberToString(_dl.x);
                _dl.text = BA.NumberToString(_getchfromfreq(_channelfreq[_ichmain]));
                mostCurrent._chartch3._nxdivcustom.Add((Object)(_dl));
			}
		}
        mostCurrent._chartch3._tag = (Object)(_ichmain);
        return "";
    }
    /**
     * Colours each trace by its position in _plotlist: filtered entries become invisible, entries
     * with an empty ssid are grey, the rest cycle through the first 30 entries of _plotcolor.
     * Assumes _graphpar has at least as many slots as _plotlist has entries, which _setgraphhis
     * ensures by sizing the chart from _plotlist.
     */
    public static String _setcolorhis() throws Exception{
main._tplotwifi _p;
        int _k = 0;
_p = new main._tplotwifi();
        // Returns before touching _graphpar when the chart was never built.
        if (!mostCurrent._charthis.IsInitialized()) {
            return "";
        }
        // With an empty _plotlist the limit is -1 and the loop body never runs.
        _k = (int) (_plotlist.getSize()-1);
        {
            final int step2 = 1;
            final int limit2 = _k;
            for (_k = (int) (0); (step2 > 0 && _k <= limit2) || (step2 < 0 && _k >= limit2); _k = ((int)(0 + _k + step2))) {
_p = (main._tplotwifi)(_plotlist.Get(_k));
                if (_p.filterBlock) {
                mostCurrent._charthis._graphpar[_k].strokeColor = Colors.Transparent;
				} else if (_p.ssid.equals("")) {
                mostCurrent._charthis._graphpar[_k].strokeColor = Common.Colors.RGB((int) (128),(int) (128),(int) (128));
				} else {
                // The modulo means trace 30 reuses the colour of trace 0, trace 31 that of trace
                // 1, and so on.
                mostCurrent._charthis._graphpar[_k].strokeColor = _plotcolor[(int) (_k%30)];
                }
			}
        }
;
        return "";
    }
    /**
     * Builds a ColorStateList with three states and applies it as the button tint of the given
     * view; _icol1 is used when checked, _icol2 when enabled, _icol3 when disabled.
     */
    public static String _setcolortintlist(anywheresoftware.b4a.objects.ConcreteViewWrapper _cv,int _icol1,int _icol2,int _icol3) throws Exception{
int[][] _states = null;
        int _kk = 0;
int[] _colors = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _cvjo = null;
        _states= new int[(int) (3)][];
        {
            final int step2 = 1;
            final int limit2 = (int) (3-1);
            for (_kk = (int) (0); (step2 > 0 && _kk <= limit2) || (step2 < 0 && _kk >= limit2); _kk = ((int)(0 + _kk + step2))) {
                _states[_kk] = new int[(int) (1)];
            }
        }
;
        // states: checked, enabled, disabled
        _states[0][0] = android.R.attr.state_checked;
        _states[1][0] = android.R.attr.state_enabled;
        // A negated attribute matches when that state is absent, which is how the disabled colour
        // is selected.
        _states[2][0] = -android.R.attr.state_enabled;
        _colors = new int[]{_icol1,_icol2,_icol3};
        // Any failure, such as a view without setButtonTintList, is logged and swallowed, leaving
        // the view's tint unchanged.
        try {
            _jo = new anywheresoftware.b4j.object.JavaObject();
             _jo.InitializeNewInstance("android.content.res.ColorStateList",new Object[]{(Object)(_states),_colors});
            _cvjo = new anywheresoftware.b4j.object.JavaObject();
            _cvjo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _cv.getObject());
            _cvjo.RunMethod("setButtonTintList",new Object[]{_jo.getObject()});
        } 
       catch (Exception e12) {
			processBA.setLastException(e12); Common.LogImpl("810223633",Common.LastException(mostCurrent.activityBA).getMessage(),0);
        }
        return "";
    }

    /**
     * The three channel charts share the same setup and differ only in title colour, frequency
     * range and which _setchNlines fills the x divisions; keep them in step when changing one.
     */
    public static String _setgraphch1() throws Exception{
        mostCurrent._chartch1._labscaley.unitStr = "[dBm]";
        mostCurrent._chartch1._nydivcustom = (int) (8);
        mostCurrent._chartch1._labscalex.unitStr = "[MHz]";
        mostCurrent._chartch1._labscalex.engmode = false;
        mostCurrent._chartch1._labscalex.ndec = (int) (0);
        mostCurrent._chartch1._labscalex.nmax = (int) (4);
        mostCurrent._chartch1._notouch = true;
        mostCurrent._chartch1._cvspnloverlaydisabled = true;
        mostCurrent._chartch1._titlegraph.textcolor = Common.Colors.RGB((int) (255),(int) (200),(int) (0));
        // The graph is set up and its viewport set before the channel lines are added, and the
        // base is plotted only after the lines exist.
        mostCurrent._chartch1._setupgraph(_chartchfsc1.xmin,_chartchfsc1.xmax,_chartchfsc1.ymin,_chartchfsc1.ymax,"RSSI (2.4...2.5 GHz)");
        mostCurrent._chartch1._setviewport(_chartchfsc1.xmin,_chartchfsc1.xmax,_chartchfsc1.ymin,_chartchfsc1.ymax);
        _setch1lines((int) (0));
        mostCurrent._chartch1._plotbasic(new int[]{Common.Colors.RGB((int) (0),(int) (0),(int) (0)),Common.Colors.RGB((int) (32),(int) (32),(int) (32))});
        return "";
    }
    public static String _setgraphch2() throws Exception{
        mostCurrent._chartch2._labscaley.unitStr = "[dBm]";
        mostCurrent._chartch2._nydivcustom = (int) (8);
        mostCurrent._chartch2._labscalex.unitStr = "[MHz]";
        mostCurrent._chartch2._labscalex.engmode = false;
        mostCurrent._chartch2._labscalex.ndec = (int) (0);
        mostCurrent._chartch2._labscalex.nmax = (int) (4);
        mostCurrent._chartch2._notouch = true;
        mostCurrent._chartch2._cvspnloverlaydisabled = true;
        mostCurrent._chartch2._titlegraph.textcolor = Common.Colors.RGB((int) (255),(int) (150),(int) (0));
        mostCurrent._chartch2._setupgraph(_chartchfsc2.xmin,_chartchfsc2.xmax,_chartchfsc2.ymin,_chartchfsc2.ymax,"RSSI (5.1...5.4 GHz)");
        mostCurrent._chartch2._setviewport(_chartchfsc2.xmin,_chartchfsc2.xmax,_chartchfsc2.ymin,_chartchfsc2.ymax);
        _setch2lines((int) (0));
        mostCurrent._chartch2._plotbasic(new int[]{Common.Colors.RGB((int) (0),(int) (0),(int) (0)),Common.Colors.RGB((int) (32),(int) (32),(int) (32))});
        return "";
    }
    public static String _setgraphch3() throws Exception{
        mostCurrent._chartch3._labscaley.unitStr = "[dBm]";
        mostCurrent._chartch3._nydivcustom = (int) (8);
        mostCurrent._chartch3._labscalex.unitStr = "[MHz]";
        mostCurrent._chartch3._labscalex.engmode = false;
        mostCurrent._chartch3._labscalex.ndec = (int) (0);
        mostCurrent._chartch3._labscalex.nmax = (int) (4);
        mostCurrent._chartch3._notouch = true;
        mostCurrent._chartch3._cvspnloverlaydisabled = true;
        mostCurrent._chartch3._titlegraph.textcolor = Common.Colors.RGB((int) (255),(int) (100),(int) (0));
        mostCurrent._chartch3._setupgraph(_chartchfsc3.xmin,_chartchfsc3.xmax,_chartchfsc3.ymin,_chartchfsc3.ymax,"RSSI (5.5...5.8 GHz)");
        mostCurrent._chartch3._setviewport(_chartchfsc3.xmin,_chartchfsc3.xmax,_chartchfsc3.ymin,_chartchfsc3.ymax);
        _setch3lines((int) (0));
        mostCurrent._chartch3._plotbasic(new int[]{Common.Colors.RGB((int) (0),(int) (0),(int) (0)),Common.Colors.RGB((int) (32),(int) (32),(int) (32))});
        return "";
    }
    /**
     * Rebuilds the history chart only when its trace count differs from _plotlist's size, so one
     * trace per _plotlist entry is kept without recreating the chart on every call.
     */
    public static String _setgraphhis() throws Exception{
int __ntracce = 0;
        int _mint = 0;
        boolean _restore = false;
        __ntracce = main.mostCurrent._charthis._ntracce;
        if (__ntracce==_plotlist.getSize()) {
            return "";
        }
        _restore = false;
        // When a chart already exists its page views are removed and the left edge of the viewport
        // is remembered, so the user's scroll position survives the rebuild.
        if (main.mostCurrent._charthis.IsInitialized()) {
            _restore = true;
            _mint = (int) (main.mostCurrent._charthis._viewport_fsc.xmin);
            main.mostCurrent._mon._pnlpage[_signal_hist].RemoveAllViews();
        }
        main.mostCurrent._charthis._initialize(main.mostCurrent.activityBA,"Main","ChartHIS",_plotlist.getSize(),main.mostCurrent._mon._pnlpage[_signal_hist]);
        main.mostCurrent._charthis._labscaley.unitStr = "[dBm]";
        main.mostCurrent._charthis._nydivcustom = (int) (8);
        main.mostCurrent._charthis._notouch = true;
         // Colours are assigned right after initialisation, because _graphpar only then has one
         // entry per trace.
         _setcolorhis();
        main.mostCurrent._charthis._graphpar[(int) (0)].bgColor = Common.Colors.RGB((int) (16),(int) (16),(int) (16));
        main.mostCurrent._charthis._barviewx.strokeColor = Common.Colors.ARGB((int) (128),(int) (255),(int) (255),(int) (255));
        main.mostCurrent._charthis._barviewx.strokeWidth = (float) (3);
        main.mostCurrent._charthis._grid.mode = _sample_deltaxgrid;
        main.mostCurrent._charthis._autorange = true;
        main.mostCurrent._charthis._autorangelk = 0;
        // The y range follows the first channel chart, so RSSI values in both views share the same
        // limits.
        main.mostCurrent._charthis._autorangelo = _chartchfsc1.ymin;
        main.mostCurrent._charthis._autorangehmin = -20;
        main.mostCurrent._charthis._autorangehk = (float) (0.9);
        main.mostCurrent._charthis._cvspnloverlaydisabled = true;
        main.mostCurrent._charthis._titlegraph.textcolor = Common.Colors.RGB((int) (128),(int) (128),(int) (128));
        // The x axis covers sample indices 0.._shbufdim-1; with _shbufdim 100 it spans 0..99.
        main.mostCurrent._charthis._setupgraph((int) (0),_shbufdim-1,_chartchfsc1.ymin,_chartchfsc1.ymax,"RSSI");
        main.mostCurrent._charthis._setviewport((int) (0),_shbufdim-1,_chartchfsc1.ymin,_chartchfsc1.ymax);
        // Restored after _setviewport, which would otherwise reset xmin to 0.
        if (_restore) {
            main.mostCurrent._charthis._viewport_fsc.xmin = _mint;
        }
        return "";
    }
    /**
     * Centres the navigation icon on (_xpos,_ypos) and chooses its image by _idxnav; any value
     * other than 1, 2 or 3 falls back to _bmpnav.
     */
    public static String _seticonnav(int _idxnav) throws Exception{
        double _fh2 = 0;
        // Half the panel size, so with _pnlnavdim 40 and _xpos 100 the panel's left edge lands at
        // 80.
        _fh2 = _pnlnavdim/2.0;
        mostCurrent._pnlnav.setLeft((int) (_xpos-_fh2));
        mostCurrent._pnlnav.setTop((int) (_ypos-_fh2));
        if (_idxnav==1) { 
            mostCurrent._pnlnav.SetBackgroundImageNew(mostCurrent._bmpnav2.getObject());
		} else if (_idxnav==2) { 
			mostCurrent._pnlnav.SetBackgroundImageNew(mostCurrent._bmpnav3.getObject());
		} else if (_idxnav==3) { 
			mostCurrent._pnlnav.SetBackgroundImageNew(mostCurrent._bmpnav4.getObject());
		} else {
			mostCurrent._pnlnav.SetBackgroundImageNew(mostCurrent._bmpnav.getObject());
		}
        if (mostCurrent._pd2.IsInitialized()) {
            // The animation centre is in the coordinates of _pnlbg's parent: it adds up the
            // offsets of the nested panels _pnlbg, _pnlimg, _pnlinfo and _pnlnav, then half the
            // icon's size.
            mostCurrent._pd2._setcenterpnlanim((int) ((mostCurrent._pnlbg.getLeft()+mostCurrent._pnlimg.getLeft()+mostCurrent._pnlinfo.getLeft()+mostCurrent._pnlnav.getLeft())+mostCurrent._pnlnav.getWidth()/2.0),(int) ((mostCurrent._pnlbg.getTop()+mostCurrent._pnlimg.getTop()+mostCurrent._pnlinfo.getTop()+mostCurrent._pnlnav.getTop())+mostCurrent._pnlnav.getHeight()/2.0));
        }
        return "";
    }
}
