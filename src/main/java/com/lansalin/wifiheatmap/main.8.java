package com.lansalin.wifiheatmap;

import android.app.Activity;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import us.popupmenu.quickaction.ActionItem;
import us.popupmenu.quickaction.ICSMenu;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
	public ICSMenu _men = null;
	
    public static String[] _stackdir;
    public static int _stackpointer;
    
    public static String[] _stackdirimport;
    public static int _stackpointerimport;
	
	public static int _wificountdown = 0;
	public static boolean _scansimulator = false;
	
	public static graph._tviewport _chartchfsc1 = null;
	public static graph._tviewport _chartchfsc2 = null;
	public static graph._tviewport _chartchfsc3 = null;
	
	public static int[] _plotcolor = null;
    public static int[] _plotcolorfill = null;
	public static List _plotlist = null;
	public static List _sortinglist = null;
	
	public static class _tsortinglist{
		public boolean IsInitialized;
		public int freq;
		public int index;
		public long mac;
		public int rssi;
		
		public void Initialize() {
            IsInitialized = true;
            index = 0;
            mac = 0L;
            freq = 0;
            rssi = 0;
		}
        @Override
		public String toString() {
            return BA.TypeToString(this, false);
		}
	}
	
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
	
    public static String _plotwifi(List _plotlist) throws Exception{
        _tplotwifi __recplot = null;
        __recplot = new _tplotwifi();
        int _chw = 0;
        int _fillcolor = 0;
        int _linecolor = 0;
        String _aliasdisplay = "";
        float _avgbeacon = 0f;
        graph __chrt = null;
        __chrt = new graph();
        CanvasWrapper.PathWrapper[] _mp1 = null;
        int _i = 0;
        int _itemp = 0;

        mostCurrent._chartch1._cvspnlgraph.DrawColor(Colors.Transparent);
        mostCurrent._chartch2._cvspnlgraph.DrawColor(Colors.Transparent);
        mostCurrent._chartch3._cvspnlgraph.DrawColor(Colors.Transparent);

        _mp1 = new CanvasWrapper.PathWrapper[(int) (1-1 +1)];
        {
            int d0 = _mp1.length;
            for (int i0 = 0; i0 < d0; i0++) {
                _mp1[i0] = new CanvasWrapper.PathWrapper();
            }
        }
        //
        for (_i = (int) (_plotlist.getSize()-1); _i >= 0; _i += -1) {
            //plot beacons in reverse order
            __recplot = ((_tplotwifi)(_plotlist.Get(_i)));
            if (__recplot.filterBlock==false) {
                if (__recplot.hidden==1) {
                    _fillcolor = Colors.ARGB((int) (128),(int) (128),(int) (128),(int) (128));
                    _linecolor = Colors.ARGB((int) (255),(int) (128),(int) (128),(int) (128));
                }
                else {
                    _itemp = (int) (_i);
                    if (_scansimulator) {
                        // In simulator mode the colour index is doubled, so neighbouring entries
                        // get palette colours two apart; the modulo 30 below still wraps it, e.g.
                        // i=20 gives 40%30=10.
                        _itemp = (int)(2*_i);
                    }
                    // Both palettes must hold at least 30 entries, since the index always wraps
                    // modulo 30.
                    _fillcolor = _plotcolorfill[_itemp%30];
                    _linecolor = _plotcolor[_itemp%30];
                }
                // The average is rssiSum divided by rssiN in double; with rssiN of 0 this gives
                // NaN or infinity rather than an exception, e.g. -130/2 gives -65.0.
                _avgbeacon = (float) (__recplot.rssiSum/(double)__recplot.rssiN);
                // chw 1 maps to 40 MHz, 2 and 4 (80+80) to 80 MHz, 3 to 160 MHz; any other value,
                // including 0, is drawn as 20 MHz.
                switch (BA.switchObjectToInt(__recplot.chw,(int) (1),(int) (2),(int) (4),(int) (3))) {
                case 0: 
                    //40 Mhz
                    _chw = (int) (40);
                    break;
                case 1: 
                case 2: 
                    //80 Mhz and 80+80 Mhz
                    _chw = (int) (80);
                    break;
                case 3: 
                    //160 Mhz
                    _chw = (int) (160);
                    break;
                default: 
                    //20 Mhz
                    _chw = (int) (20);
                    break;
                }
                //check first center frequency to plot the network
                if (__recplot.cf0 >= (int) (5500)) {
                    // cf0 picks one of three charts: 5500 MHz and up goes to the third, 5180 up to
                    // 5499 to the second, everything lower to the first; _itemp becomes that
                    // chart's right viewport edge in MHz.
                    __chrt = mostCurrent._chartch3;
                    _itemp = _chartchfsc3.xmax;
                }
                else if (__recplot.cf0 >= (int) (5180)) {
                    __chrt = mostCurrent._chartch2;
                    _itemp = _chartchfsc2.xmax;
                }
                else {
                    __chrt = mostCurrent._chartch1;
                    _itemp = _chartchfsc1.xmax;
                }
                _aliasdisplay = __recplot.alias;
                // The label width is measured once, at text size 14, and reused for the second
                // 80+80 segment.
                float _textwidth = __chrt._cvspnlgraph.MeasureStringWidth(_aliasdisplay,Common.Typeface.DEFAULT,14);
                float _xvp = __chrt._getxpixfromviewport((float)(__recplot.cf0));
                //pixel position of center frequency
                float _xvw = __chrt._getxpixfromviewport((float)(_itemp))-_xvp;
                //pixel distance from center frequency to the right edge of the viewport
                _mp1 = _getwifipath(__chrt,(int) (_chw),(int) (__recplot.cf0),BA.numberCast(float.class, _avgbeacon));
                // Nothing is drawn for this segment when _getwifipath returns an uninitialized
                // path.
                if (_mp1[(int) (0)].IsInitialized()) {
                    // Fill is drawn before the outline so the outline stays visible over the
                    // translucent fill.
                    __chrt._cvspnlgraph.DrawPath(_mp1[(int) (0)].getObject(),_fillcolor,true,1.0F);
                    __chrt._cvspnlgraph.DrawPath(_mp1[(int) (0)].getObject(),_linecolor,false,__chrt._graphpar[(int) (0)].strokeWidth);

                    // The label is centred on _xvp, so half its width must fit on each side; the
                    // left edge clamp is tested first and wins when both sides are too narrow.
                    if ((_textwidth/(double)2)>_xvp) {
                        //keep the label inside the left edge
                        _xvp = (float) ((_textwidth/(double)2));
                    }
                    else if ((_textwidth/(double)2)>_xvw) {
                        //keep the label inside the right edge
                        _xvp = (float) (__chrt._getxpixfromviewport((float)(_itemp))-(_textwidth/(double)2));
                    }
                    //string will be align at center
                    __chrt._cvspnlgraph.DrawText(mostCurrent.activityBA,__recplot.alias,_xvp,__chrt._getypixfromviewport(_avgbeacon)-Common.DipToCurrent((int) (3)),Common.Typeface.DEFAULT,(int) (14),_linecolor,BA.getEnumFromString(Paint.Align.class,"CENTER"));
                }
                // An 80+80 network gets a second shape at cf1, which may land on a different chart
                // than cf0, using the same colours, width and average.
                if (__recplot.chw==(int) (4)) {
                    //check if 80+80 is selected then plot two graph with the same data
                    if (__recplot.cf1 >= (int) (5500)) {
                        __chrt = mostCurrent._chartch3;
                        _itemp = _chartchfsc3.xmax;
                    }
                    else if (__recplot.cf1 >= (int) (5180)) {
                        __chrt = mostCurrent._chartch2;
                        _itemp = _chartchfsc2.xmax;
                    }
                    else {
                        __chrt = mostCurrent._chartch1;
                        _itemp = _chartchfsc1.xmax;
                    }
                    _xvp = __chrt._getxpixfromviewport((float)(__recplot.cf1));
                    //pixel position of center frequency
                    _xvw = __chrt._getxpixfromviewport((float)(_itemp))-_xvp;
                    //pixel distance from center frequency to the right edge of the viewport
                    _mp1 = _getwifipath(__chrt,(int) (_chw),(int) (__recplot.cf1),BA.numberCast(float.class, _avgbeacon));
                    if (_mp1[(int) (0)].IsInitialized()) {
                        __chrt._cvspnlgraph.DrawPath(_mp1[(int) (0)].getObject(),_fillcolor,true,1.0F);
                        __chrt._cvspnlgraph.DrawPath(_mp1[(int) (0)].getObject(),_linecolor,false,__chrt._graphpar[(int) (0)].strokeWidth);

                        if ((_textwidth/(double)2)>_xvp) {
                            //keep the label inside the left edge
                            _xvp = (float) ((_textwidth/(double)2));
                        }
                        else if ((_textwidth/(double)2)>_xvw) {
                            //keep the label inside the right edge
                            _xvp = (float) (__chrt._getxpixfromviewport((float)(_itemp))-(_textwidth/(double)2));
                        }
                        //string will be align at center
                        __chrt._cvspnlgraph.DrawText(mostCurrent.activityBA,__recplot.alias,_xvp,__chrt._getypixfromviewport(_avgbeacon)-Common.DipToCurrent((int) (3)),Common.Typeface.DEFAULT,(int) (14),_linecolor,BA.getEnumFromString(Paint.Align.class,"CENTER"));
                    }
                }
            }
        }

        // Invalidating the three graph panels once after the loop makes every path drawn above
        // show together.
        mostCurrent._chartch1._pnlgraph.Invalidate();
        mostCurrent._chartch2._pnlgraph.Invalidate();
        mostCurrent._chartch3._pnlgraph.Invalidate();

        return "";
    }
	public static String _pm_click(int _action,int _value) throws Exception{
        ActionItem _i = null;
        _i = new ActionItem();

        _i = (ActionItem) mostCurrent._men.GetActionItem(_action);
        // Action ids 1 to 5 map in order to sensor selection, archive, settings, info and exit;
        // any other id does nothing.
        switch (BA.switchObjectToInt((int) (_i.getActionId()),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5))) {
        case 0: 
            //Select sensor
            _mnuselsensor_click();
            break;
        case 1: 
            //Archive
            _mnuarchive_click();
            break;
        case 2: 
            //Settings
            _mnusettings_click();
            break;
        case 3: 
            //Info
            _mnuinfo_click();
            break;
        case 4: 
            //Exit
            _mnuexit_click();
            break;
        }
        return "";
    }
	public static String  _pnlnav_longclick() throws Exception{
        // A long click is ignored while the progress panel is shown.
        if (mostCurrent._pnlprogress.getVisible()) {
            return "";
        }
        // Only when the item status is 5 does the wait dialog appear and the countdown restart at
        // 2.
        if (_item.status==5) {
            mostCurrent._pd2._show(mostCurrent._starter._loc._localizeparams("WaitScan{1}{2}",Common.ArrayToList(new String[]{"\n","\n"})));
            _wificountdown = 2;
        }
        return "";
    }

    public static void _pnltitleinfo_click() throws Exception{
        new ResumableSub_pnlTitleInfo_Click(null).resume(processBA, null);
    }

    public static void _pnltitlesensor_click() throws Exception{
        new ResumableSub_pnlTitleSensor_Click(null).resume(processBA, null);
    }

    public static void _pnltitlesensor_longclick() throws Exception{
        new ResumableSub_pnlTitleSensor_LongClick(null).resume(processBA, null);
    }

    public static String _pnltitleset_click() throws Exception{
        // The popup menu is rebuilt on every click before it is shown.
        _initpm();
        mostCurrent._men.Show(mostCurrent._pnltitleset.getObject());
        return "";
    }

    public static String _poppath() throws Exception{
        // The copy runs over the file viewer's stack length, so _stackdir must be at least that
        // long.
        for (int _i = 0; _i <= mostCurrent._fileviewer._stackdir.length-1; _i++) {
            mostCurrent._fileviewer._stackdir[_i] = _stackdir[_i];
        }
        mostCurrent._fileviewer._stackpointer = _stackpointer;
        return "";
    }

    public static String _poppathimport() throws Exception{
        // Same as _poppath but restores the import stack; _stackdirimport must be at least as long
        // as the file viewer's stack.
        for (int _i = 0; _i <= mostCurrent._fileviewer._stackdir.length-1; _i++) {
            mostCurrent._fileviewer._stackdir[_i] = _stackdirimport[_i];
        }
        mostCurrent._fileviewer._stackpointer = _stackpointerimport;
        return "";
    }

    /**
     * Fills list row _index from _plotlist entry _index, so both lists must share the same order
     * and size.
     */
    public static String _printbeacon(int _index) throws Exception{
        PanelWrapper _p = null;
        _p = new PanelWrapper();
        LabelWrapper _lbl = null;
        _lbl = new LabelWrapper();
        PanelWrapper _pbar = null;
        _pbar = new PanelWrapper();
        _tplotwifi __recplot = null;
        __recplot = new _tplotwifi();
        int _i = 0;

        __recplot = ((_tplotwifi)(_plotlist.Get(_index)));
        _p = mostCurrent._clv._getpanel(_index);
        //security icon, security type and hidden state
        _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView((int) (0)).getObject()));
        CSBuilder _csb = mostCurrent._cs.Initialize().Append(BA.ObjectToCharSequence(_geticonsec(__recplot.sec))).Append(BA.ObjectToCharSequence("\n")).Size((int) (10));
        _csb = _csb.Color(Colors.RGB((int) (200),(int) (200),(int) (200))).Append(BA.ObjectToCharSequence(_getstringsec(__recplot.sec))).Append(BA.ObjectToCharSequence("\n"));
        // PopAll closes the open size and colour spans before the styled text is handed to the
        // label.
        _lbl.setText(BA.ObjectToCharSequence(_csb.Color(Colors.RGB((int) (128),(int) (128),(int) (128))).Append(BA.ObjectToCharSequence(_getstringhid(__recplot.hidden))).PopAll().getObject()));
        //alias
        _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView((int) (1)).getObject()));
        _lbl.setText(BA.ObjectToCharSequence(__recplot.alias));
        //bssid
        _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView((int) (2)).getObject()));
        _lbl.setText(BA.ObjectToCharSequence(__recplot.bssid));
        //channel, frequency and channel width
        _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView((int) (3)).getObject()));
        // The channel label is built from cf, not from cf0 or cf1.
        _lbl.setText(BA.ObjectToCharSequence("Ch"+BA.NumberToString(_getchfromfreq(__recplot.cf))+" ("+BA.NumberToString(__recplot.cf)+" MHz)"));
        if (__recplot.chw==(int) (1)) {
            // Character 916 is the Greek capital delta, used before the channel width; a chw of 0
            // or any other value adds no width text.
            _lbl.setText(BA.ObjectToCharSequence(_lbl.getText()+" "+BA.ObjectToString(Common.Chr((int) (916)))+"40 Mhz"));
        }
        if (__recplot.chw==(int) (2)) {
            _lbl.setText(BA.ObjectToCharSequence(_lbl.getText()+" "+BA.ObjectToString(Common.Chr((int) (916)))+"80 Mhz"));
        }
        if (__recplot.chw==(int) (3)) {
            _lbl.setText(BA.ObjectToCharSequence(_lbl.getText()+" "+BA.ObjectToString(Common.Chr((int) (916)))+"160 Mhz"));
        }
        if (__recplot.chw==(int) (4)) {
            _lbl.setText(BA.ObjectToCharSequence(_lbl.getText()+" "+BA.ObjectToString(Common.Chr((int) (916)))+"80+80 Mhz"));
        }
        //signal level
        _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView((int) (5)).getObject()));
        // Readings below the first chart's ymin show N/A rather than a dBm value.
        if (__recplot.RSSI < _chartchfsc1.ymin) {
            _lbl.setText(BA.ObjectToCharSequence("N/A"));
        }
        else {
            _lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(__recplot.RSSI)+" dBm"));
        }
        //signal bar scaled between ymin and -20 dBm
        _pbar = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_p.GetView((int) (6)).getObject()));
        // The bar ratio is (RSSI - ymin) / (-20 - ymin), clamped to 0..1; with ymin -100, -60 dBm
        // gives 40/80 = 0.5 of the panel width, and -20 dBm or stronger fills it.
        float _ratio = (float) Common.Max(0.0,(float) Common.Min(1.0,((double)(__recplot.RSSI-_chartchfsc1.ymin))/(double)(-20.0F-_chartchfsc1.ymin)));
        _pbar.setWidth((int) (mostCurrent._pnlbeacon1.getWidth()*_ratio));
        //store the last rssi in the sorting list
        _tsortinglist __recsort = null;
        __recsort = new _tsortinglist();
        // Only the first sorting entry whose index matches is updated; when none matches, the RSSI
        // is not stored.
        for (_i = 0; _i <= (int) (_sortinglist.getSize()-1); _i++) {
            __recsort = ((_tsortinglist)(_sortinglist.Get(_i)));
            if (__recsort.index==_index) {
                __recsort.rssi = __recplot.RSSI;
                break;
            }
        }
        return "";
    }

    public static _titem _item = null;
    public progdialog _pd2 = null;
    public PanelWrapper _pnltitleset = null;
    public PanelWrapper _pnlprogress = null;
    public starter _starter = null;
}
