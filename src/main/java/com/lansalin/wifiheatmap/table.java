/*
 * Shows a grid of rows under a header row: a header panel of column labels sits above a
 * two-direction scroll view, and only rows near the viewport get label views. Rows are stored as
 * Object arrays in _data, with a tint array per row in _datacolor and a text-color array per row
 * in _datatextcolor, all matched by index. _sv_scrollchanged works out the window of rows to keep
 * and calls _showrow and _hiderow. Those take label arrays from _labelscache, give them back, and
 * track them in _visiblerows. Image cells are queued in _stackimg and painted by Timer2, and taps
 * go to subs on _callback named from _event. The order of calls is _initialize, then
 * _addtoactivity or _addtopanel, then _setheader, then _addrow.
 */
package com.lansalin.wifiheatmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * callSub only records the sender and reports SubNotFound, so event subs such as _cell_click are
 * reached through the method table loaded into htSubs rather than through this override.
 */
public class table extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share it; the first instance to initialize fills it from its own
     * class and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA object only once per instance, then runs _class_globals to reset every field
     * to its default. Nothing else may run before this, because the lists, maps and timers are
     * null until _class_globals creates them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.lansalin.wifiheatmap.table");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked by reflection; otherwise it is raised as an
        // event through the BA object.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.lansalin.wifiheatmap.table.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public flm.b4a.scrollview2d.ScrollView2DWrapper _sv2d = null;
public anywheresoftware.b4a.objects.PanelWrapper _header = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlshadowtop = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlshadowbot = null;
/**
 * Height of the scroll viewport. Only _addtopanel sets it, and it is used to decide whether the
 * bottom shadow shows.
 */
public int _pnlheight = 0;
public Object _callback = null;
public String _event = "";
/**
 * Each element is an Object array of _numberofcolumns values, and the list index is the row number
 * used everywhere else.
 */
public anywheresoftware.b4a.objects.collections.List _data = null;
/**
 * Per-row int arrays of tint colors, combined with the row's base color through _getcolorsum. Each
 * channel is offset by 128, so the default ARGB(128,128,128,128) leaves the base color unchanged.
 */
public anywheresoftware.b4a.objects.collections.List _datacolor = null;
/**
 * Per-row arrays of text colors, one per column, used for rows that are not selected.
 */
public anywheresoftware.b4a.objects.collections.List _datatextcolor = null;
/**
 * LIFO pool of LabelWrapper arrays, each _numberofcolumns long, reused by _getlabels and refilled
 * by _hiderow.
 */
public anywheresoftware.b4a.objects.collections.List _labelscache = null;
/**
 * First and last row of the window realised by the last _sv_scrollchanged; -1 in _minvisiblerow
 * means no window has been recorded yet.
 */
public int _minvisiblerow = 0;
public int _maxvisiblerow = 0;
public boolean _visible = false;
/**
 * Maps a row index to the label array now on the scroll panel; a row is realised exactly when its
 * key is present.
 */
public anywheresoftware.b4a.objects.collections.Map _visiblerows = null;
/**
 * Keys are the selected row indexes; the values are always 0 and unused.
 */
public anywheresoftware.b4a.objects.collections.Map _selectedrows = null;
public int _columnwidth = 0;
public anywheresoftware.b4a.objects.LabelWrapper[] _labheader = null;
/**
 * 1 marks a pressed header column and 0 a normal one; it is sized to the column count in
 * _addtoactivity or _addtopanel.
 */
public int[] _statusheaderpressed = null;
/**
 * Header contents indexed by column; a _tdirfile entry is drawn as an image through the image
 * queue instead of as text.
 */
public Object[] _headvalues = null;
public int _rowheight = 0;
public int _tablecolor = 0;
public int _fontcolor = 0;
public int _fontcolorsel = 0;
public int _headerheight = 0;
public int _headercolor0 = 0;
public int _headercolor = 0;
public int _headerfontcolor = 0;
/**
 * Maximum number of text lines a header label may wrap to in _setcolumnswidths2.
 */
public int _headerrownumbermax = 0;
public int _rowcolor0 = 0;
public int _rowcolor1 = 0;
public int _rowcolorsel = 0;
public int _numberofcolumns = 0;
public float _fontsize = 0f;
public int _alignment = 0;
/**
 * Per-column background colors for selected rows; the next three arrays hold even rows, odd rows
 * and the default tint copied into each new row.
 */
public int[] _selecteddrawable = null;
public int[] _drawable1 = null;
public int[] _drawable2 = null;
public int[] _customdrawable = null;
/**
 * Index of the column whose values are shown through _gettimesig; -1 turns this off.
 */
public int _timesigcol = 0;
public int _timesigmode = 0;
public com.lansalin.wifiheatmap.table._tcolorgrad _chead = null;
public com.lansalin.wifiheatmap.table._tcolorgrad _cheadpressed = null;
public boolean _multiselect = false;
/**
 * Timer1 delays the panel-height update after _addrow, Timer2 drains the image queue, and Timer3
 * marks recent scrolling.
 */
public anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.objects.Timer _timer2 = null;
public anywheresoftware.b4a.objects.Timer _timer3 = null;
public anywheresoftware.b4a.objects.collections.List _stackimg = null;
/**
 * False until Timer1 first ticks, so cell taps are ignored until 500 ms after the last row was
 * added.
 */
public boolean _enable_celltouch = false;
public Object _tag = null;
/**
 * Margin in pixels left around an image drawn into a cell.
 */
public int _imgframemin = 0;
public boolean _imgshowsize = false;
public com.lansalin.wifiheatmap.main _main = null;
public com.lansalin.wifiheatmap.fileviewer _fileviewer = null;
public com.lansalin.wifiheatmap.info _info = null;
public com.lansalin.wifiheatmap.common _common = null;
public com.lansalin.wifiheatmap.starter _starter = null;
public com.lansalin.wifiheatmap.delaunay _delaunay = null;
public com.lansalin.wifiheatmap.fsysviewer _fsysviewer = null;
public com.lansalin.wifiheatmap.usbsvc _usbsvc = null;
/**
 * Appends one row. Turning Timer1 off and on again on each call makes its tick happen 500 ms after
 * the last row of a burst, and that tick sets the final panel height and enables cell touch. A
 * value array of the wrong length is logged and dropped.
 */
public String  _addrow(Object[] _value) throws Exception{
int _lastrow = 0;
int _i = 0;
int[] _selcolor = null;
if (_value.length!=_numberofcolumns) { 
anywheresoftware.b4a.keywords.Common.LogImpl("829753346","Wrong number of values.",0);
return "";
 };
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_data.Add((Object)(_value));
// A fresh copy of _customdrawable is stored, so later _setcolumnscolor calls do not recolor rows
// already added.
_selcolor = new int[_numberofcolumns];
;
{
final int step2 = 1;
final int limit2 = (int) (_numberofcolumns-1);
_i = 0 ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_selcolor[_i] = _customdrawable[_i];
 }
};
_datacolor.Add((Object)(_selcolor));
_selcolor = new int[_numberofcolumns];
;
{
final int step6 = 1;
final int limit6 = (int) (_numberofcolumns-1);
_i = 0 ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_selcolor[_i] = _fontcolor;
 }
};
_datatextcolor.Add((Object)(_selcolor));
_lastrow = (int) (_data.getSize()-1);
// only realise the new row if it falls within the currently scrolled area
if (_lastrow<(_sv2d.getVerticalScrollPosition()+_sv2d.getHeight())/(double)_rowheight+1) { 
_showrow(_lastrow);
// The panel grows here only when the row was shown; otherwise Timer1 sets the height later.
_sv2d.getPanel().setHeight((int) (_rowheight*_data.getSize()));
 };
return "";
}
/**
 * Builds the table inside an activity at the given bounds, with no shadow panels, so _pnlheight
 * stays 0 and the shadow checks in _sv_scrollchanged skip.
 */
public String  _addtoactivity(anywheresoftware.b4a.objects.ActivityWrapper _myactivity,int _left,int _top,int _width,int _height) throws Exception{
float _sizefactor = 0f;
// The scroll panel starts with height 0 and grows as rows are added.
_sv2d.Initialize(ba,_width,(int) (0),"SV");
_sv2d.getPanel().setColor(_tablecolor);
// scale the font relative to a 480 wide reference screen
_sizefactor = (float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/480.0-1);
if (_sizefactor>0) { 
_fontsize = ((float) (_sizefactor*0.1)+1f)*_fontsize;
 }else {
_fontsize = ((float) (_sizefactor*0.3)+1f)*_fontsize;
 };
// Must follow the scroll view's Initialize, because clearing removes views from its panel.
// _visible is set only afterwards, so the clear does not run a scroll refresh before the views are
// placed.
_innerclearall();
_visible = anywheresoftware.b4a.keywords.Common.True;
_header.Initialize(ba,"");
_header.setColor(_tablecolor);
_myactivity.AddView((android.view.View)(_header.getObject()),_left,_top,_width,_headerheight);
_myactivity.AddView((android.view.View)(_sv2d.getObject()),_left,(int) (_top+_headerheight),_width,(int) (_height-_headerheight));
// Equal column width used by _setheader to place the header labels until explicit widths are set.
_columnwidth = (int) (_sv2d.getWidth()/(double)_numberofcolumns);
// Normal headers fade from _headercolor0 to _headercolor, and pressed headers use the reverse
// gradient.
_setheadercolor(_headercolor0,_headercolor,_headercolor,_headercolor0);
_statusheaderpressed = new int[_numberofcolumns];
// Realises the rows that fit the top of the view; with no data, y1 works out to -1 and nothing is
// shown.
_sv_scrollchanged((int) (0),(int) (0));
return "";
}
/**
 * Same as _addtoactivity, but fills the whole given panel and adds top and bottom shadow strips
 * one row tall over the scroll view.
 */
public String  _addtopanel(anywheresoftware.b4a.objects.PanelWrapper _mypanel) throws Exception{
int[] _colors = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
float _sizefactor = 0f;
_sv2d.Initialize(ba,_mypanel.getWidth(),(int) (0),"SV");
_sv2d.getPanel().setColor(_tablecolor);
// scale the font relative to a 480 wide reference screen
_sizefactor = (float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/480.0-1);
if (_sizefactor>0) { 
_fontsize = ((float) (_sizefactor*0.1)+1f)*_fontsize;
 }else {
_fontsize = ((float) (_sizefactor*0.3)+1f)*_fontsize;
 };
_innerclearall();
_visible = anywheresoftware.b4a.keywords.Common.True;
_header.Initialize(ba,"");
_header.setColor(_tablecolor);
_mypanel.AddView((android.view.View)(_header.getObject()),(int) (0),(int) (0),_mypanel.getWidth(),_headerheight);
_mypanel.AddView((android.view.View)(_sv2d.getObject()),(int) (0),_headerheight,_mypanel.getWidth(),(int) (_mypanel.getHeight()-_headerheight));
_columnwidth = (int) (_sv2d.getWidth()/(double)_numberofcolumns);
_setheadercolor(_headercolor0,_headercolor,_headercolor,_headercolor0);
_statusheaderpressed = new int[_numberofcolumns];
_pnlshadowtop.Initialize(ba,"");
// The top shadow sits just under the header and fades from opaque black to transparent downward;
// _sv_scrollchanged shows it once the view is scrolled.
_mypanel.AddView((android.view.View)(_pnlshadowtop.getObject()),(int) (0),_headerheight,_mypanel.getWidth(),_rowheight);
_colors = new int[]{anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0))};
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colors);
_pnlshadowtop.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
_pnlshadowtop.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlshadowbot.Initialize(ba,"");
// The bottom shadow lies along the lower edge and uses the same colors, fading upward.
_mypanel.AddView((android.view.View)(_pnlshadowbot.getObject()),(int) (0),(int) (_mypanel.getHeight()-_rowheight),_mypanel.getWidth(),_rowheight);
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),_colors);
_pnlshadowbot.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
_pnlshadowbot.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Viewport height, compared with the panel height to tell whether more rows lie below.
_pnlheight = (int) (_mypanel.getHeight()-_headerheight);
_sv_scrollchanged((int) (0),(int) (0));
return "";
}
/**
 * Handles a tap on a cell label. The sender's tag is the _rowcol shared with that label, whose Row
 * was set when the label was last assigned. The row is selected before the callback gets (col,
 * row).
 */
public String  _cell_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
com.lansalin.wifiheatmap.table._rowcol _rc = null;
if (_enable_celltouch==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_rc = (com.lansalin.wifiheatmap.table._rowcol)(_lab.getTag());
_selectrow(_rc.Row);
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_event+"_CellClick")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callback,_event+"_CellClick",(Object)(_rc.col),(Object)(_rc.Row));};
return "";
}
/**
 * Like _cell_click, but it leaves the selection as it is and raises _CellLongClick.
 */
public String  _cell_longclick() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
com.lansalin.wifiheatmap.table._rowcol _rc = null;
if (_enable_celltouch==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_rc = (com.lansalin.wifiheatmap.table._rowcol)(_lab.getTag());
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_event+"_CellLongClick")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callback,_event+"_CellLongClick",(Object)(_rc.col),(Object)(_rc.Row));};
return "";
}
/**
 * Creates every object field, then overrides the zero defaults: 6 columns, 40 dip rows, font size
 * 12, centered text and the gray and red color scheme. Changes to _numberofcolumns or the row
 * colors reach the per-column arrays only when _innerclearall runs.
 */
public String  _class_globals() throws Exception{
_sv2d = new flm.b4a.scrollview2d.ScrollView2DWrapper();
_header = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlshadowtop = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlshadowbot = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlheight = 0;
_callback = new Object();
_event = "";
_data = new anywheresoftware.b4a.objects.collections.List();
_datacolor = new anywheresoftware.b4a.objects.collections.List();
_datatextcolor = new anywheresoftware.b4a.objects.collections.List();
_labelscache = new anywheresoftware.b4a.objects.collections.List();
_minvisiblerow = 0;
_maxvisiblerow = 0;
_visible = false;
_visiblerows = new anywheresoftware.b4a.objects.collections.Map();
_selectedrows = new anywheresoftware.b4a.objects.collections.Map();
_columnwidth = 0;
_labheader = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = _labheader.length;
for (int i0 = 0;i0 < d0;i0++) {
_labheader[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_statusheaderpressed = new int[(int) (0)];
;
_headvalues = new Object[(int) (0)];
{
int d0 = _headvalues.length;
for (int i0 = 0;i0 < d0;i0++) {
_headvalues[i0] = new Object();
}
}
;
_rowheight = 0;
_tablecolor = 0;
_fontcolor = 0;
_fontcolorsel = 0;
_headerheight = 0;
_headercolor0 = 0;
_headercolor = 0;
_headerfontcolor = 0;
_headerrownumbermax = 0;
_rowcolor0 = 0;
_rowcolor1 = 0;
_rowcolorsel = 0;
_numberofcolumns = 0;
_fontsize = 0f;
_alignment = 0;
_selecteddrawable = new int[(int) (0)];
;
_drawable1 = new int[(int) (0)];
;
_drawable2 = new int[(int) (0)];
;
_customdrawable = new int[(int) (0)];
;
_timesigcol = 0;
_timesigmode = 0;
_chead = new com.lansalin.wifiheatmap.table._tcolorgrad();
_cheadpressed = new com.lansalin.wifiheatmap.table._tcolorgrad();
_multiselect = anywheresoftware.b4a.keywords.Common.False;
_timer1 = new anywheresoftware.b4a.objects.Timer();
_timer2 = new anywheresoftware.b4a.objects.Timer();
_timer3 = new anywheresoftware.b4a.objects.Timer();
_stackimg = new anywheresoftware.b4a.objects.collections.List();
_enable_celltouch = anywheresoftware.b4a.keywords.Common.False;
_tag = new Object();
_imgframemin = 0;
_imgshowsize = false;
_numberofcolumns = (int) (6);
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
_fontsize = (float) (12);
_alignment = anywheresoftware.b4a.keywords.Common.Gravity.CENTER;
_tablecolor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
_fontcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_headerheight = _rowheight;
_headerrownumbermax = (int) (1);
_headercolor0 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (128),(int) (0),(int) (0));
_headercolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (64),(int) (0),(int) (0));
_headerfontcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_rowcolor0 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (180),(int) (180),(int) (180));
_rowcolor1 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (160),(int) (160),(int) (160));
_rowcolorsel = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (200),(int) (0));
// Copies the font color as it is now, so a later change to _fontcolor does not change the text
// color of selected rows.
_fontcolorsel = _fontcolor;
_timesigcol = (int) (-1);
_timesigmode = (int) (0);
_multiselect = anywheresoftware.b4a.keywords.Common.False;
_imgframemin = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4));
_imgshowsize = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Stops all timers and empties the image queue before clearing, so a pending tick does not resize
 * the panel or paint labels of the cleared rows.
 */
public String  _clearall() throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_stackimg.Initialize();
_innerclearall();
return "";
}
/**
 * Builds one unattached label per column with the event prefix "cell", so taps reach _cell_click
 * and _cell_longclick. Each tag is a _rowcol with col fixed here; Row is filled in by _getlabels
 * on each use.
 */
public anywheresoftware.b4a.objects.LabelWrapper[]  _createnewlabels() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper[] _l = null;
int _i = 0;
com.lansalin.wifiheatmap.table._rowcol _rc = null;
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper[_numberofcolumns];
{
int d0 = _l.length;
for (int i0 = 0;i0 < d0;i0++) {
_l[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
{
final int step2 = 1;
final int limit2 = (int) (_numberofcolumns-1);
_i = 0 ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_rc = new com.lansalin.wifiheatmap.table._rowcol();
_rc.col = _i;
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.Initialize(ba,"cell");
_lab.setGravity(_alignment);
_lab.setTextSize(_fontsize);
_lab.setTextColor(_fontcolor);
_lab.setTag((Object)(_rc));
_l[_i] = _lab;
 }
};
return _l;
}
/**
 * Because 0 stands for the whole selection, row 0 alone cannot be deselected through this call.
 * Visible rows are hidden and then shown again, since _showrow returns at once for a row that is
 * still realised.
 */
public String  _deselectrow(int _r) throws Exception{
int _i = 0;
// r = 0 clears the whole selection
if (_r==0) { 
while (_selectedrows.getSize()>0) {
// The key is always read at position 0, because each Remove shifts the remaining keys down.
_i = (int) (BA.ObjectToNumber(_selectedrows.GetKeyAt((int) (0))));
_selectedrows.Remove((Object)(_i));
if (_visiblerows.ContainsKey((Object)(_i))) { 
_hiderow(_i);
_showrow(_i);
 };
 }
;
 }else if(_selectedrows.ContainsKey((Object)(_r))) { 
_selectedrows.Remove((Object)(_r));
if (_visiblerows.ContainsKey((Object)(_r))) { 
_hiderow(_r);
_showrow(_r);
 };
 };
return "";
}
/**
 * Paints the background and then the image, fitted to its aspect ratio, into a new bitmap the size
 * of the label, with an optional dark band showing the pixel size. Any failure while loading or
 * drawing is logged, and the bitmap is returned with whatever was drawn so far.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getbmplabel(anywheresoftware.b4a.objects.LabelWrapper _lab,com.lansalin.wifiheatmap.common._tdirfile _bmp,Object _colbg) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _originalbmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int[] _colors = null;
float _showh = 0f;
float _showv = 0f;
float _rap = 0f;
float _xpos = 0f;
int _vmargin = 0;
com.lansalin.wifiheatmap.common._timgdim _idm = null;
String _s = "";
_originalbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_b.InitializeMutable(_lab.getWidth(),_lab.getHeight());
_cvs.Initialize2((android.graphics.Bitmap)(_b.getObject()));
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// the background is either a plain color or a ready gradient
if (_colbg instanceof Integer) { 
_colors = new int[]{(int) (BA.ObjectToNumber(_colbg)),(int) (BA.ObjectToNumber(_colbg))};
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colors);
 }else {
_gd.setObject((android.graphics.drawable.GradientDrawable)(_colbg));
 };
_rect.Initialize((int) (0),(int) (0),_lab.getWidth(),_lab.getHeight());
_cvs.DrawDrawable((android.graphics.drawable.Drawable)(_gd.getObject()),_rect.getObject());
try {
// LoadBitmapSample loads a version of the image scaled down to about the label size; its own ratio
// is used only to keep the image's proportions.
_originalbmp = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(_bmp.dir,_bmp.filename,_lab.getWidth(),_lab.getHeight());
_showh = (float) (_lab.getWidth()-_imgframemin*2);
_showv = (float) (_lab.getHeight()-_imgframemin*2);
_rap = (float) (_originalbmp.getHeight()/(double)_originalbmp.getWidth());
// fit the image inside the frame keeping its aspect ratio
if (_rap>(float) (_showv/(double)_showh)) { 
// Example: a 100x40 label with a frame of 4 gives 92x32. A 200x100 image has a ratio of 0.5, above
// 32/92, so it is height-bound: xpos = (100-64)/2 = 18 and the image fills x 18..82, y 4..36.
_xpos = (float) ((_lab.getWidth()-_showv/(double)_rap)/2.0);
_vmargin = _imgframemin;
_rect.Initialize((int) (_xpos),_vmargin,(int) (_lab.getWidth()-_xpos),(int) (_lab.getHeight()-_vmargin));
 }else {
// Example: the same label with a 400x100 image has a ratio of 0.25, so it is width-bound: vmargin
// = (40-23)/2 = 8 and the image fills x 4..96, y 8..32.
_vmargin = (int) ((float) ((_lab.getHeight()-_rap*_showh)/2.0));
_rect.Initialize(_imgframemin,_vmargin,(int) (_showh+_imgframemin),(int) (_lab.getHeight()-_vmargin));
 };
_cvs.DrawBitmap((android.graphics.Bitmap)(_originalbmp.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_rect.getObject());
if (_imgshowsize==anywheresoftware.b4a.keywords.Common.False) { 
return _b;};
_idm = com.lansalin.wifiheatmap.common._getimgdim(ba,_bmp);
if (_idm.valid==anywheresoftware.b4a.keywords.Common.False) { 
return _b;};
_s = BA.NumberToString(_idm.width)+"x"+BA.NumberToString(_idm.height);
// The band is as tall as 10-point text and ends at the image's bottom edge, where the size text is
// drawn, centered.
_rect.setTop((int) (_rect.getBottom()-anywheresoftware.b4a.keywords.Common.Round(_cvs.MeasureStringHeight("100",anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (10)))));
_cvs.DrawRect((android.graphics.Rect)(_rect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (128),(int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.True,(float) (0));
_cvs.DrawText(ba,_s,(float) (_lab.getWidth()/2.0),(float) (_lab.getHeight()-_vmargin),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (10),anywheresoftware.b4a.keywords.Common.Colors.White,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
 } 
       catch (Exception e28) {
			ba.setLastException(e28);
anywheresoftware.b4a.keywords.Common.LogImpl("831653949",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
return _b;
}
/**
 * Adds each channel of the tint, less 128, to the matching channel of the base color. Example:
 * base ARGB(255,180,180,180) with tint ARGB(128,148,108,128) gives ARGB(255,200,160,180). Results
 * are clamped to 0..255.
 */
public int  _getcolorsum(int _color,int _colorsum) throws Exception{
int _i = 0;
int[] _ch = null;
int[] _colsumch = null;
_i = 0;
_ch = new int[(int) (4)];
;
_colsumch = new int[(int) (4)];
;
// add each channel of colorsum, offset by 128, to color and clamp to 0..255
{
final int step4 = 1;
final int limit4 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_ch[_i] = _inttoch(_color,_i);
_colsumch[_i] = (int) (_inttoch(_colorsum,_i)-128);
_ch[_i] = (int) (_ch[_i]+_colsumch[_i]);
if (_ch[_i]>255) { 
_ch[_i] = (int) (255);};
if (_ch[_i]<0) { 
_ch[_i] = (int) (0);};
 }
};
// The arguments are taken in reverse index order, because index 3 holds alpha and index 0 blue.
return anywheresoftware.b4a.keywords.Common.Colors.ARGB(_ch[(int) (3)],_ch[(int) (2)],_ch[(int) (1)],_ch[(int) (0)]);
}
/**
 * Otherwise returns the stored 0 or 1 of that column; the column must lie within the array.
 */
public int  _getheaderstatus(int _col) throws Exception{
int _colcount = 0;
int _i = 0;
// a negative column returns the number of pressed headers
if (_col<0) { 
_colcount = (int) (0);
{
final int step3 = 1;
final int limit3 = (int) (_numberofcolumns-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if (_statusheaderpressed[_i]==1) { 
_colcount = (int) (_colcount+1);};
 }
};
return _colcount;
 }else {
return _statusheaderpressed[_col];
 }
}
/**
 * Takes the most recently cached label array, or builds a new one when the cache is empty, and
 * writes the row into every label's shared _rowcol tag so click handlers report the right row.
 */
public anywheresoftware.b4a.objects.LabelWrapper[]  _getlabels(int _row) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper[] _l = null;
int _i = 0;
com.lansalin.wifiheatmap.table._rowcol _rc = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = _l.length;
for (int i0 = 0;i0 < d0;i0++) {
_l[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
if (_labelscache.getSize()>0) { 
_l = (anywheresoftware.b4a.objects.LabelWrapper[])(_labelscache.Get((int) (_labelscache.getSize()-1)));
_labelscache.RemoveAt((int) (_labelscache.getSize()-1));
 }else {
_l = _createnewlabels();
 };
{
final int step7 = 1;
final int limit7 = (int) (_l.length-1);
_i = 0 ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_rc = new com.lansalin.wifiheatmap.table._rowcol();
// The tag object is changed in place, so the fresh _rowcol made on the line before is never used.
_rc = (com.lansalin.wifiheatmap.table._rowcol)(_l[_i].getTag());
_rc.Row = _row;
 }
};
return _l;
}
/**
 * Returns counts, not indexes: Row holds the number of rows and col the number of columns.
 */
public com.lansalin.wifiheatmap.table._rowcol  _getrowcol() throws Exception{
com.lansalin.wifiheatmap.table._rowcol _rc = null;
_rc = new com.lansalin.wifiheatmap.table._rowcol();
_rc.Row = _data.getSize();
_rc.col = _numberofcolumns;
return _rc;
}
/**
 * Turns a digit stamp, either passed in s or built from millis, into display text. Underscores are
 * removed, and a 14-digit stamp loses its first two digits to become 12 digits of yyMMddHHmmss.
 * Mode 0 gives dd/MM/yy HH:mm:ss, mode 1 gives MM/dd/yy HH:mm:ss, mode 3 gives yyMMdd_HHmmss, and
 * any other mode returns the 12 digits as they are. An empty result gives "".
 */
public String  _gettimesig(int _timesigmode0,long _millis,String _s) throws Exception{
// a positive millis value overrides s with a yyyyMMddHHmmss stamp
if (_millis>0) { 
_s = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_millis))+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_millis),(int) (2),(int) (0))+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_millis),(int) (2),(int) (0))+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_millis),(int) (2),(int) (0))+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_millis),(int) (2),(int) (0))+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.DateTime.GetSecond(_millis),(int) (2),(int) (0));
 };
if ((_s).equals("") == false) { 
_s = _s.replace("_","");
if (_s.length()==14) { 
_s = _s.substring((int) (2));
 };
if (_timesigmode0==0) { 
_s = _s.substring((int) (4),(int) (6))+"/"+_s.substring((int) (2),(int) (4))+"/"+_s.substring((int) (0),(int) (2))+" "+_s.substring((int) (6),(int) (8))+":"+_s.substring((int) (8),(int) (10))+":"+_s.substring((int) (10),(int) (12));
 }else if(_timesigmode0==1) { 
_s = _s.substring((int) (2),(int) (4))+"/"+_s.substring((int) (4),(int) (6))+"/"+_s.substring((int) (0),(int) (2))+" "+_s.substring((int) (6),(int) (8))+":"+_s.substring((int) (8),(int) (10))+":"+_s.substring((int) (10),(int) (12));
 }else if(_timesigmode0==3) { 
_s = _s.substring((int) (0),(int) (6))+"_"+_s.substring((int) (6));
 };
return _s;
 };
return "";
}
/**
 * Reads straight from the stored row array with no range check.
 */
public Object  _getvalue(int _col,int _row) throws Exception{
return ((Object[])_data.Get(_row))[_col];
}
/**
 * The header label's tag is its column index, set in _setheader, and it is passed to the callback.
 */
public String  _header_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
int _col = 0;
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_col = (int) (BA.ObjectToNumber(_lab.getTag()));
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_event+"_HeaderClick")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_event+"_HeaderClick",(Object)(_col));};
return "";
}
public String  _header_longclick() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
int _col = 0;
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_col = (int) (BA.ObjectToNumber(_lab.getTag()));
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_event+"_HeaderLongClick")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_event+"_HeaderLongClick",(Object)(_col));};
return "";
}
/**
 * Detaches the row's labels from the scroll panel and returns the array to the cache. A row that
 * is not realised is logged and left alone.
 */
public String  _hiderow(int _i) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper[] _l = null;
int _col = 0;
_l = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = _l.length;
for (int i0 = 0;i0 < d0;i0++) {
_l[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_l = (anywheresoftware.b4a.objects.LabelWrapper[])(_visiblerows.Get((Object)(_i)));
if (_l== null) { 
anywheresoftware.b4a.keywords.Common.LogImpl("829884421","HideRow: (null) "+BA.NumberToString(_i),0);
return "";
 };
{
final int step7 = 1;
final int limit7 = (int) (_l.length-1);
_col = (int) (0) ;
for (;_col <= limit7 ;_col = _col + step7 ) {
_l[_col].RemoveView();
 }
};
_visiblerows.Remove((Object)(_i));
// the labels go back to the cache for reuse
_labelscache.Add((Object)(_l));
return "";
}
/**
 * Must be the first call. Timer1 waits 500 ms for the add debounce, Timer2 ticks every 20 ms to
 * paint one queued image, and Timer3 waits 500 ms to report the scroll as steady.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback0,String _event0) throws Exception{
innerInitialize(_ba);
_callback = _callback0;
_event = _event0;
_timer1.Initialize(ba,"Timer1",(long) (500));
_timer2.Initialize(ba,"Timer2",(long) (20));
_timer3.Initialize(ba,"Timer3",(long) (500));
_stackimg.Initialize();
return "";
}
/**
 * Empties the table and rebuilds the per-column color arrays from the current _numberofcolumns and
 * row colors.
 */
public String  _innerclearall() throws Exception{
int _i = 0;
{
final int step1 = -1;
final int limit1 = (int) (0);
// Views are removed from the last index down, so each removal leaves the indexes still to be
// removed unchanged.
_i = (int) (_sv2d.getPanel().getNumberOfViews()-1) ;
for (;_i >= limit1 ;_i = _i + step1 ) {
_sv2d.getPanel().RemoveViewAt(_i);
 }
};
_drawable1 = new int[(int) (_numberofcolumns)];
_drawable2 = new int[(int) (_numberofcolumns)];
_customdrawable = new int[(int) (_numberofcolumns)];
_selecteddrawable = new int[(int) (_numberofcolumns)];
{
final int step8 = 1;
final int limit8 = (int) (_numberofcolumns-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_drawable1[_i] = _rowcolor0;
_drawable2[_i] = _rowcolor1;
// A neutral tint: 128 in every channel adds nothing in _getcolorsum.
_customdrawable[_i] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (128),(int) (128),(int) (128),(int) (128));
_selecteddrawable[_i] = _rowcolorsel;
 }
};
_sv2d.getPanel().setHeight((int) (0));
// A -1 tells the next _sv_scrollchanged there is no earlier window to compare with, so it only
// records the new range.
_minvisiblerow = (int) (-1);
_maxvisiblerow = (int) (0);
_data.Initialize();
_datacolor.Initialize();
_datatextcolor.Initialize();
_labelscache.Initialize();
_visiblerows.Initialize();
_selectedrows.Initialize();
_sv2d.setVerticalScrollPosition((int) (0));
// pre-fill the label cache so rows can be shown without creating views
{
final int step20 = 1;
final int limit20 = (int) (80);
_i = (int) (1) ;
for (;_i <= limit20 ;_i = _i + step20 ) {
// With the default 6 columns this makes 80 arrays, or 480 labels, ahead of time.
_labelscache.Add((Object)(_createnewlabels()));
 }
};
if (_visible) { 
_sv_scrollchanged((int) (0),(int) (0));};
return "";
}
/**
 * Example: 0x80FF4020 gives 128 for ch 3, 255 for ch 2, 64 for ch 1 and 32 for ch 0. The unsigned
 * shift keeps the alpha value from turning negative.
 */
public int  _inttoch(int _color,int _ch) throws Exception{
// ch: 0 = blue, 1 = green, 2 = red, 3 = alpha
switch (_ch) {
case 0: {
return anywheresoftware.b4a.keywords.Common.Bit.And(_color,(int) (255));
 }
case 1: {
return anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_color,(int) (0x0000ff00)),(int) (8));
 }
case 2: {
return anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_color,(int) (0x00ff0000)),(int) (16));
 }
case 3: {
return anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_color,(int) (0xff000000)),(int) (24));
 }
default: {
return (int) (0);
 }
}
}
/**
 * Timer3 is switched on by every scroll change and switches itself off on its first tick, so this
 * becomes true about 500 ms after scrolling stops.
 */
public boolean  _isscrollsteady() throws Exception{
return anywheresoftware.b4a.keywords.Common.Not(_timer3.getEnabled());
}
/**
 * Scrolls smoothly so the cell lands near the middle of the view. Example: row 10 with 40 px rows
 * in a 400 px view gives y = 400-200 = 200. The x offset adds up the header label widths of the
 * earlier columns, so _setheader must have run.
 */
public String  _jumptocell(int _col,int _row) throws Exception{
int _xpos = 0;
int _ypos = 0;
int _i = 0;
_ypos = (int) (((_row*_rowheight-_sv2d.getHeight()/(double)2)));
if (_ypos<0) { 
_ypos = (int) (0);};
_xpos = (int) (0);
{
final int step3 = 1;
final int limit3 = (int) (_col-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_xpos = (int) (_xpos+_labheader[_i].getWidth());
 }
};
_xpos = (int) (_xpos-_sv2d.getWidth()/(double)2);
if (_xpos<0) { 
_xpos = (int) (0);};
_sv2d.SmoothScrollTo(_xpos,_ypos);
return "";
}
/**
 * Same vertical centering as _jumptocell, applied at once with no animation; negative results
 * clamp to 0.
 */
public String  _jumptorow(int _row) throws Exception{
int _ypos = 0;
_ypos = (int) (((_row*_rowheight-_sv2d.getHeight()/(double)2)));
if (_ypos<0) { 
_ypos = (int) (0);};
_sv2d.setVerticalScrollPosition(_ypos);
return "";
}
/**
 * colbg is either an Integer color or a GradientDrawable, the two forms _getbmplabel accepts.
 */
public String  _putstackimg(anywheresoftware.b4a.objects.LabelWrapper _lab,com.lansalin.wifiheatmap.common._tdirfile _bmp,Object _colbg) throws Exception{
com.lansalin.wifiheatmap.table._tstackimg _t = null;
_t = new com.lansalin.wifiheatmap.table._tstackimg();
_t.bmp = _bmp;
_t.colBg = _colbg;
_t.lab = _lab;
_stackimg.Add((Object)(_t));
// Timer2 draws the queued images one per tick
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Rebuilds the gradient backgrounds and texts of the header labels from _headvalues and the
 * pressed states. _headvalues must have at least as many entries as there are header labels. A
 * header whose status is neither 0 nor 1 keeps its old background.
 */
public String  _refreshheader() throws Exception{
int[] _colors = null;
int[] _colorspressed = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int _i = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd2 = null;
com.lansalin.wifiheatmap.common._tdirfile _bmp = null;
_colors = new int[]{_chead.top,_chead.bot};
_colorspressed = new int[]{_cheadpressed.top,_cheadpressed.bot};
{
final int step4 = 1;
final int limit4 = (int) (_labheader.length-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colors);
_gd2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colorspressed);
// Image headers get their text cleared and are painted later through the image queue, with the
// gradient as background.
if (_headvalues[_i] instanceof com.lansalin.wifiheatmap.common._tdirfile) { 
_bmp = (com.lansalin.wifiheatmap.common._tdirfile)(_headvalues[_i]);
_labheader[_i].setText(BA.ObjectToCharSequence(""));
if (_statusheaderpressed[_i]==0) { 
_putstackimg(_labheader[_i],_bmp,(Object)(_gd.getObject()));
 }else if(_statusheaderpressed[_i]==1) { 
_putstackimg(_labheader[_i],_bmp,(Object)(_gd2.getObject()));
 };
 }else {
if (_statusheaderpressed[_i]==0) { 
_labheader[_i].setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
 }else if(_statusheaderpressed[_i]==1) { 
_labheader[_i].setBackground((android.graphics.drawable.Drawable)(_gd2.getObject()));
 };
_labheader[_i].setText(BA.ObjectToCharSequence(_headvalues[_i]));
 };
 }
};
return "";
}
/**
 * Recolors the realised rows in place without rebuilding them. Selected rows use the plain
 * selection colors, and other rows use their even or odd colors tinted by the row's _datacolor
 * entry. Text colors come from _datatextcolor even for selected rows, unlike _showrow.
 */
public String  _refreshrows() throws Exception{
int[] _dr = null;
int _i = 0;
int _k = 0;
anywheresoftware.b4a.objects.LabelWrapper[] _l = null;
int[] _custdrawable = null;
// This local array hides the _fontcolor field inside the method.
int[] _fontcolor = null;
int _j = 0;
int _color = 0;
_dr = new int[(int) (0)];
;
{
final int step2 = 1;
final int limit2 = (int) (_visiblerows.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_k = (int) (BA.ObjectToNumber(_visiblerows.GetKeyAt(_i)));
if (_selectedrows.ContainsKey((Object)(_k)) && _rowcolorsel!=anywheresoftware.b4a.keywords.Common.Colors.Transparent) { 
_dr = _selecteddrawable;
 }else if(_k%2==0) { 
_dr = _drawable1;
 }else {
_dr = _drawable2;
 };
_l = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = _l.length;
for (int i0 = 0;i0 < d0;i0++) {
_l[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_l = (anywheresoftware.b4a.objects.LabelWrapper[])(_visiblerows.GetValueAt(_i));
_custdrawable = new int[(int) (0)];
;
_custdrawable = (int[])(_datacolor.Get(_k));
_fontcolor = new int[(int) (0)];
_fontcolor = (int[])(_datatextcolor.Get(_k));
{
final int step13 = 1;
final int limit13 = (int) (_l.length-1);
_j = (int) (0) ;
for (;_j <= limit13 ;_j = _j + step13 ) {
_color = _dr[_j];
// Arrays compare by reference here, so this tests whether the selection array itself was chosen.
if (_dr.equals(_selecteddrawable) == false) { 
_color = _getcolorsum(_color,_custdrawable[_j]);};
_l[_j].setColor(_color);
_l[_j].setTextColor(_fontcolor[_j]);
 }
};
 }
};
return "";
}
/**
 * In single-select mode the previous selection is cleared first, which also redraws it; in
 * multi-select mode the row toggles. The row is redrawn only if it is realised.
 */
public String  _selectrow(int _r) throws Exception{
if (_multiselect==anywheresoftware.b4a.keywords.Common.False) { 
_deselectrow((int) (0));
_selectedrows.Put((Object)(_r),(Object)(0));
 }else if(_selectedrows.ContainsKey((Object)(_r))) { 
_selectedrows.Remove((Object)(_r));
 }else {
_selectedrows.Put((Object)(_r),(Object)(0));
 };
if (_visiblerows.ContainsKey((Object)(_r))) { 
_hiderow(_r);
_showrow(_r);
 };
return "";
}
/**
 * Changes the stored tint of one column, or of every column, in all rows. Realised rows keep their
 * old colors until _refreshrows or a redraw.
 */
public String  _setcolumncolor(int _col,int _color) throws Exception{
int _i = 0;
int[] _alldatacolors = null;
int _j = 0;
// a negative column colors every column
{
final int step1 = 1;
final int limit1 = (int) (_datacolor.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_alldatacolors = new int[(int) (0)];
;
_alldatacolors = (int[])(_datacolor.Get(_i));
if (_col<0) { 
{
final int step4 = 1;
final int limit4 = (int) (_numberofcolumns-1);
_j = (int) (0) ;
for (;_j <= limit4 ;_j = _j + step4 ) {
_alldatacolors[_j] = _color;
_datacolor.RemoveAt(_i);
_datacolor.InsertAt(_i,(Object)(_alldatacolors));
 }
};
 }else {
_alldatacolors[_col] = _color;
_datacolor.RemoveAt(_i);
_datacolor.InsertAt(_i,(Object)(_alldatacolors));
 };
 }
};
return "";
}
/**
 * Replaces the default tint copied into rows added from now on; existing rows keep their own
 * arrays.
 */
public String  _setcolumnscolor(int[] _a) throws Exception{
int _i = 0;
if (_a.length!=_numberofcolumns) { 
anywheresoftware.b4a.keywords.Common.LogImpl("831260675","Wrong number of values.",0);
return "";
 };
{
final int step3 = 1;
final int limit3 = (int) (_numberofcolumns-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_customdrawable[_i] = _a[_i];
 }
};
return "";
}
/**
 * Example: a 600 px header and a 25% entry give 150 px, and the label is 1 dip narrower to leave a
 * gap line. Each later label starts 1 dip after the previous slot. The realised rows are then laid
 * out again to match the header.
 */
public String  _setcolumnswidths(int[] _width) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
anywheresoftware.b4a.objects.LabelWrapper[] _l = null;
int _i = 0;
int _j = 0;
int[] _myarray = null;
int _k = 0;
_myarray = new int[_width.length];
;
{
final int step5 = 1;
final int limit5 = (int) (_myarray.length-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_myarray[_i] = _width[_i];
 }
};
// widths are given as percentages of the header width
{
final int step8 = 1;
final int limit8 = (int) (_myarray.length-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_myarray[_i] = (int) (anywheresoftware.b4a.keywords.Common.Round((float) (_header.getWidth()*_myarray[_i]/100.0)));
_cv = _header.GetView(_i);
_cv.setWidth((int) (_myarray[_i]-1*(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)))));
if (_i>0) { 
_cv.setLeft((int) (_header.GetView((int) (_i-1)).getLeft()+_myarray[(int) (_i-1)]+(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)))*1));
 };
 }
};
{
final int step19 = 1;
final int limit19 = (int) (_visiblerows.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit19 ;_j = _j + step19 ) {
_l = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = _l.length;
for (int i0 = 0;i0 < d0;i0++) {
_l[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_l = (anywheresoftware.b4a.objects.LabelWrapper[])(_visiblerows.GetValueAt(_j));
{
final int step21 = 1;
final int limit21 = (int) (_l.length-1);
_k = (int) (0) ;
for (;_k <= limit21 ;_k = _k + step21 ) {
_l[_k].SetLayout(_header.GetView(_k).getLeft(),_l[_k].getTop(),_header.GetView(_k).getWidth(),_rowheight);
 }
};
 }
};
return "";
}
/**
 * Takes widths in pixels. It widens any header whose text needs more than _headerrownumbermax
 * lines, stretches the last column to fill the panel, sets the header and scroll panel to the
 * total width, and lays out the realised rows again.
 */
public String  _setcolumnswidths2(int[] _width) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
anywheresoftware.b4a.objects.LabelWrapper[] _l = null;
int[] _width2 = null;
int _i = 0;
int _tw = 0;
int _maxheightcell = 0;
int _diff = 0;
String[] _c = null;
int _j = 0;
int _k = 0;
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_width2 = new int[_width.length];
;
{
final int step4 = 1;
final int limit4 = (int) (_width2.length-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_width2[_i] = _width[_i];
 }
};
_tw = 0;
_maxheightcell = 0;
{
final int step9 = 1;
final int limit9 = (int) (_width2.length-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_labheader[_i].setWidth(_width2[_i]);
// widen the header label until its text fits in the allowed number of lines
while (com.lansalin.wifiheatmap.common._getlinesnumber(ba,_labheader[_i].getTextSize(),_labheader[_i],_labheader[_i].getText())>_headerrownumbermax) {
_labheader[_i].setWidth((int) (_labheader[_i].getWidth()+(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))*1));
 }
;
if (_labheader[_i].getWidth()>_width2[_i]) { 
// The 2 dip added to a widened header gives its text some room beyond the point where it just fit.
_width2[_i] = (int) (_labheader[_i].getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 };
if (com.lansalin.wifiheatmap.common._getheighttxt(ba,_labheader[_i].getTextSize(),_labheader[_i],_labheader[_i].getText())>_maxheightcell) { 
_maxheightcell = com.lansalin.wifiheatmap.common._getheighttxt(ba,_labheader[_i].getTextSize(),_labheader[_i],_labheader[_i].getText());
 };
_tw = (int) (_tw+_width2[_i]);
if (_i>0) { 
_tw = (int) (_tw+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));};
// the last column takes up any remaining width of the panel
if (_i==_width2.length-1) { 
// Example at 1 px per dip: panel 600 and total 500 give diff 101, so the total becomes 601. The
// header is then set to 601-1 = 600 and matches the panel.
_diff = (int) (_sv2d.getPanel().getWidth()-(_tw)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))*1);
if (_diff>0) { 
_width2[_i] = (int) (_width2[_i]+_diff);
_tw = (int) (_tw+_diff);
 };
 };
_cv = _header.GetView(_i);
_cv.setWidth((int) (_width2[_i]-1*(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)))));
if (_i>0) { 
_cv.setLeft((int) (_header.GetView((int) (_i-1)).getLeft()+_width2[(int) (_i-1)]+(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)))*1));
 };
 }
;
};
_header.setWidth((int) (_tw-1*(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)))));
// A panel wider than the view is what allows scrolling sideways; _sv_scrollchanged shifts the
// header by the same amount.
_sv2d.getPanel().setWidth(_header.getWidth());
// When a header text needs more height, the header labels are rebuilt at that height from their
// current texts through _setheader.
if (_maxheightcell>_headerheight) { 
_headerheight = _maxheightcell;
_c = new String[_labheader.length];
java.util.Arrays.fill(_c,"");
{
final int step25 = 1;
final int limit25 = (int) (_c.length-1);
_j = (int) (0) ;
for (;_j <= limit25 ;_j = _j + step25 ) {
_c[_j] = _labheader[_j].getText();
 }
};
_setheader((Object[])(_c));
 };
{
final int step31 = 1;
final int limit31 = (int) (_visiblerows.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit31 ;_j = _j + step31 ) {
_l = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = _l.length;
for (int i0 = 0;i0 < d0;i0++) {
_l[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_l = (anywheresoftware.b4a.objects.LabelWrapper[])(_visiblerows.GetValueAt(_j));
{
final int step33 = 1;
final int limit33 = (int) (_l.length-1);
_k = (int) (0) ;
for (;_k <= limit33 ;_k = _k + step33 ) {
_l[_k].SetLayout(_header.GetView(_k).getLeft(),_l[_k].getTop(),_header.GetView(_k).getWidth(),_rowheight);
 }
};
 }
};
return "";
}
/**
 * Replaces all header labels, one per column, placed at i * _columnwidth and 1 dip narrower than
 * the column. The "header" event prefix routes taps to _header_click, and the tag holds the column
 * index.
 */
public String  _setheader(Object[] _c) throws Exception{
int _i = 0;
_headvalues = _c;
{
final int step4 = -1;
final int limit4 = (int) (0);
_i = (int) (_header.getNumberOfViews()-1) ;
for (;_i >= limit4 ;_i = _i + step4 ) {
_header.RemoveViewAt(_i);
 }
};
_labheader = new anywheresoftware.b4a.objects.LabelWrapper[_numberofcolumns];
{
int d0 = _labheader.length;
for (int i0 = 0;i0 < d0;i0++) {
_labheader[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
{
final int step5 = 1;
final int limit5 = (int) (_numberofcolumns-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_labheader[_i].Initialize(ba,"header");
_labheader[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_labheader[_i].setTextSize(_fontsize);
_labheader[_i].setTextColor(_headerfontcolor);
_labheader[_i].setTag((Object)(_i));
_header.AddView((android.view.View)(_labheader[_i].getObject()),(int) (_i*_columnwidth),(int) (0),(int) (_columnwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),_headerheight);
 }
};
_refreshheader();
return "";
}
/**
 * Only stores the colors; they show on the next _refreshheader or _setheader.
 */
public String  _setheadercolor(int _top,int _bot,int _toppressed,int _botpressed) throws Exception{
_chead.top = _top;
_chead.bot = _bot;
_cheadpressed.top = _toppressed;
_cheadpressed.bot = _botpressed;
return "";
}
/**
 * Only stores the state; _refreshheader must run to show it. A column past the last is ignored,
 * and for statuses 2 and 3 col is not used beyond that check.
 */
public String  _setheaderstatus(int _col,int _headerstatus) throws Exception{
int _i = 0;
if (_col>_numberofcolumns-1) { 
return "";};
// status 0/1 sets one column, 2/3 sets all columns to 0/1
if (_headerstatus<=1) { 
_statusheaderpressed[_col] = _headerstatus;
 }else if(_headerstatus<=3) { 
{
final int step3 = 1;
final int limit3 = (int) (_numberofcolumns-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_statusheaderpressed[_i] = (int) (_headerstatus-2);
 }
};
 };
return "";
}
/**
 * Replaces one row's text-color array, which must hold one color per column; a row past the end is
 * ignored, and a realised row is not redrawn.
 */
public String  _setrowtextcolor(int _row,int[] _textdrawable) throws Exception{
if (_row<_datatextcolor.getSize()) { 
_datatextcolor.RemoveAt(_row);
_datatextcolor.InsertAt(_row,(Object)(_textdrawable));
 };
return "";
}
/**
 * Stores the value and updates a realised row. Image and cell-bar values need the full hide and
 * show, because they change the label's background or layout; other values just replace the text.
 */
public String  _setvalue(int _col,int _row,Object _newvalue) throws Exception{
Object[] _row0 = null;
anywheresoftware.b4a.objects.LabelWrapper[] _l = null;
_row0 = new Object[(int) (0)];
;
_row0 = (Object[])(_data.Get(_row));
_row0[_col] = _newvalue;
if (_visiblerows.ContainsKey((Object)(_row))) { 
_l = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = _l.length;
for (int i0 = 0;i0 < d0;i0++) {
_l[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_l = (anywheresoftware.b4a.objects.LabelWrapper[])(_visiblerows.Get((Object)(_row)));
if (_newvalue instanceof com.lansalin.wifiheatmap.common._tdirfile || _newvalue instanceof com.lansalin.wifiheatmap.table._tcellbg) { 
_hiderow(_row);
_showrow(_row);
 }else {
_l[_col].setText(BA.ObjectToCharSequence(_newvalue));
if (_timesigcol==_col) { 
// For the timestamp column the value is read as milliseconds and shown through _gettimesig.
_l[_col].setText(BA.ObjectToCharSequence(_gettimesig(_timesigmode,BA.ObjectToLongNumber(_newvalue),"")));};
 };
 };
return "";
}
/**
 * Places the row's labels on the scroll panel under their header columns and fills them from
 * _data. Each label is as tall as a row less 1 dip, which leaves a dividing line. Selected rows
 * use the selection colors with _fontcolorsel text; other rows alternate even and odd colors,
 * tinted per cell, with text colors from _datatextcolor.
 */
public String  _showrow(int _i) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper[] _l = null;
Object[] _arr = null;
int[] _customdrawable0 = null;
int[] _properdrawable = null;
int _j = 0;
int _col = 0;
com.lansalin.wifiheatmap.common._tdirfile _bmp = null;
com.lansalin.wifiheatmap.table._tcellbg _cb = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _colorvalue = 0;
int _colorcbg = 0;
// A realised row is never stacked twice; callers that need a redraw call _hiderow first.
if (_visiblerows.ContainsKey((Object)(_i))) { 
return "";};
_l = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = _l.length;
for (int i0 = 0;i0 < d0;i0++) {
_l[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_l = _getlabels(_i);
_arr = new Object[(int) (0)];
;
_arr = (Object[])(_data.Get(_i));
_visiblerows.Put((Object)(_i),(Object)(_l));
_selectedrows.ContainsKey((Object)(_i));
_customdrawable0 = new int[_l.length];
;
_properdrawable = new int[(int) (0)];
;
if (_selectedrows.ContainsKey((Object)(_i)) && _rowcolorsel!=anywheresoftware.b4a.keywords.Common.Colors.Transparent) { 
_properdrawable = _selecteddrawable;
{
final int step9 = 1;
final int limit9 = (int) (_customdrawable0.length-1);
_j = (int) (0) ;
for (;_j <= limit9 ;_j = _j + step9 ) {
_customdrawable0[_j] = _fontcolorsel;
 }
};
 }else if(_i%2==0) { 
_properdrawable = _drawable1;
_customdrawable0 = (int[])(_datatextcolor.Get(_i));
 }else {
_properdrawable = _drawable2;
_customdrawable0 = (int[])(_datatextcolor.Get(_i));
 };
{
final int step29 = 1;
final int limit29 = (int) (_l.length-1);
_col = (int) (0) ;
for (;_col <= limit29 ;_col = _col + step29 ) {
// AddView sets position and size on every placement, which also undoes any cell-bar resizing left
// on a reused label.
_sv2d.getPanel().AddView((android.view.View)(_l[_col].getObject()),_header.GetView(_col).getLeft(),(int) (_i*_rowheight),_header.GetView(_col).getWidth(),(int) (_rowheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_colorvalue = _properdrawable[_col];
if (_arr[_col] instanceof com.lansalin.wifiheatmap.common._tdirfile) { 
_bmp = (com.lansalin.wifiheatmap.common._tdirfile)(_arr[_col]);
if (_properdrawable.equals(_selecteddrawable)==false) { 
_colorvalue = _getcolorsum(_colorvalue,((int[])(_datacolor.Get(_i)))[_col]);
try {
// quality 0 is an image loaded later, quality 1 a notes map file
if (_bmp.quality==0) { 
_l[_col].setText(BA.ObjectToCharSequence("IMG"));
_l[_col].setColor(_colorvalue);
// "IMG" stands in until Timer2 paints the image over the label's tinted color.
_putstackimg(_l[_col],_bmp,(Object)(_colorvalue));
 }else if(_bmp.quality==1) { 
// The notes file is read with the shared map reader first and with File.ReadMap when that gives an
// uninitialized map; its "text" entry becomes the cell text.
_m = com.lansalin.wifiheatmap.common._b4xreadmap(ba,_bmp.dir,_bmp.filename);
if (_m.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_m = anywheresoftware.b4a.keywords.Common.File.ReadMap(_bmp.dir,_bmp.filename);
 };
_l[_col].setText(BA.ObjectToCharSequence(_m.GetDefault((Object)("text"),(Object)("No text key"))));
_l[_col].setColor(_colorvalue);
 };
 } 
       catch (Exception e35) {
			ba.setLastException(e35);
// Clears the filename on the record stored in _data itself and shows a red "N/A".
_bmp.filename = "";
_l[_col].setText(BA.ObjectToCharSequence(new anywheresoftware.b4a.objects.CSBuilder().Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence("N/A")).PopAll().getObject()));
_l[_col].setColor(_colorvalue);
 };
 }else {
// On a selected row image cells show only a word, without loading anything.
if (_bmp.quality==0) { 
_l[_col].setText(BA.ObjectToCharSequence("IMG"));
 }else if(_bmp.quality==1) { 
_l[_col].setText(BA.ObjectToCharSequence("Notes"));
 };
_l[_col].setColor(_colorvalue);
 };
 }else if(_arr[_col] instanceof com.lansalin.wifiheatmap.table._tcellbg) { 
// Example: left 25 and width 50 in a 200 px column give a bar 100 px wide that starts 50 px into
// the column. On a selected row the label keeps the full column with the selection color.
_cb = (com.lansalin.wifiheatmap.table._tcellbg)(_arr[_col]);
_l[_col].setText(BA.ObjectToCharSequence(""));
// left and width of a tcellbg are percentages of the column width
if (_properdrawable.equals(_selecteddrawable)==false) { 
_colorvalue = _cb.color;
_l[_col].setWidth((int) (anywheresoftware.b4a.keywords.Common.Round(_header.GetView(_col).getWidth()*_cb.width/(double)100)));
_l[_col].setLeft((int) (_header.GetView(_col).getLeft()+anywheresoftware.b4a.keywords.Common.Round(_header.GetView(_col).getWidth()*_cb.left/(double)100)));
 };
_l[_col].setColor(_colorvalue);
 }else {
_l[_col].setText(BA.ObjectToCharSequence(_arr[_col]));
if (_properdrawable.equals(_selecteddrawable)==false) { 
_colorvalue = _getcolorsum(_colorvalue,((int[])(_datacolor.Get(_i)))[_col]);
 };
_l[_col].setColor(_colorvalue);
if (_timesigcol==_col) { 
_l[_col].setText(BA.ObjectToCharSequence(_gettimesig(_timesigmode,BA.ObjectToLongNumber(_arr[_col]),"")));};
 };
_colorcbg = _customdrawable0[_col];
_l[_col].setTextColor(_colorcbg);
 }
};
return "";
}
/**
 * Keeps realised only the rows from 30 above the view to 30 below it, hiding rows that left the
 * range and showing rows that entered it. It also updates the shadows and shifts the header
 * sideways by sx. Every call turns Timer3 on.
 */
public String  _sv_scrollchanged(int _sx,int _sy) throws Exception{
int _y0 = 0;
int _y1 = 0;
int _i = 0;
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// rows within 30 rows of the viewport are kept realised
_y0 = (int) (anywheresoftware.b4a.keywords.Common.Max(0,_sy/(double)_rowheight-30));
_y1 = (int) (anywheresoftware.b4a.keywords.Common.Min(_data.getSize()-1,(_sy+_sv2d.getHeight())/(double)_rowheight+30));
if (_minvisiblerow>-1) { 
// Example: moving from 0..70 to 20..90 hides rows 0..19 here, and the branch below shows rows 90
// down to 71. For a jump from 0..70 to 200..270 the two ranges do not overlap, so all of 0..70 is
// hidden and 270 down to 200 is shown.
if (_minvisiblerow<_y0) { 
{
final int step5 = 1;
final int limit5 = (int) (anywheresoftware.b4a.keywords.Common.Min(_y0-1,_maxvisiblerow));
_i = _minvisiblerow ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_hiderow(_i);
 }
};
 }else if(_minvisiblerow >_y0) { 
{
final int step9 = 1;
final int limit9 = (int) (anywheresoftware.b4a.keywords.Common.Min(_minvisiblerow-1,_y1));
_i = _y0 ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_showrow(_i);
 }
};
 };
if (_maxvisiblerow>_y1) { 
{
final int step11 = -1;
final int limit11 = (int) (anywheresoftware.b4a.keywords.Common.Max(_y1+1,_minvisiblerow));
_i = _maxvisiblerow ;
for (;_i >= limit11 ;_i = _i + step11 ) {
_hiderow(_i);
 }
};
 }else if(_maxvisiblerow <_y1) { 
{
final int step15 = -1;
final int limit15 = (int) (anywheresoftware.b4a.keywords.Common.Max(_maxvisiblerow+1,_y0));
_i = _y1 ;
for (;_i >= limit15 ;_i = _i + step15 ) {
_showrow(_i);
 }
};
 };
 };
_minvisiblerow = _y0;
_maxvisiblerow = _y1;
if (_pnlshadowtop.IsInitialized()) { 
// The top shadow shows while rows lie above the view, and the bottom shadow while the panel
// extends past the viewport.
if (_sy>0) { 
_pnlshadowtop.setVisible(anywheresoftware.b4a.keywords.Common.True);}
else {
_pnlshadowtop.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (_sy<_sv2d.getPanel().getHeight()-_pnlheight) { 
_pnlshadowbot.setVisible(anywheresoftware.b4a.keywords.Common.True);}
else {
_pnlshadowbot.setVisible(anywheresoftware.b4a.keywords.Common.False);};
 };
_header.setLeft((int) (-_sx));
return "";
}
/**
 * Fires once, 500 ms after the last _addrow. It sizes the panel to all rows (for example 1000 rows
 * at 40 px gives 40000 px) and enables cell taps.
 */
public String  _timer1_tick() throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_sv2d.getPanel().setHeight((int) (_rowheight*_data.getSize()));
if (_pnlshadowbot.IsInitialized() && _sv2d.getPanel().getHeight()-_pnlheight>0) { 
_pnlshadowbot.setVisible(anywheresoftware.b4a.keywords.Common.True);};
_enable_celltouch = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Paints the oldest queued image, then clears the placeholder text; the timer stops once the queue
 * is empty.
 */
public String  _timer2_tick() throws Exception{
com.lansalin.wifiheatmap.table._tstackimg _bt = null;
_bt = new com.lansalin.wifiheatmap.table._tstackimg();
if (_stackimg.getSize()>0) { 
_bt = (com.lansalin.wifiheatmap.table._tstackimg)(_stackimg.Get((int) (0)));
_bt.lab.SetBackgroundImageNew((android.graphics.Bitmap)(_getbmplabel(_bt.lab,_bt.bmp,_bt.colBg).getObject()));
_bt.lab.setText(BA.ObjectToCharSequence(""));
_stackimg.RemoveAt((int) (0));
 };
if (_stackimg.getSize()==0) { 
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Fires once to mark scrolling as steady for _isscrollsteady.
 */
public String  _timer3_tick() throws Exception{
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Cell value drawn as a colored bar inside its column instead of as text; left and width are read
 * as described in _showrow.
 */
public static class _tcellbg{
public boolean IsInitialized;
public int color;
public float left;
public float width;
public void Initialize() {
IsInitialized = true;
color = 0;
left = 0f;
width = 0f;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One pending image draw: the label to paint, the image record, and a background that is an
 * Integer color or a GradientDrawable.
 */
public static class _tstackimg{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.LabelWrapper lab;
public com.lansalin.wifiheatmap.common._tdirfile bmp;
public Object colBg;
public void Initialize() {
IsInitialized = true;
lab = new anywheresoftware.b4a.objects.LabelWrapper();
bmp = new com.lansalin.wifiheatmap.common._tdirfile();
colBg = new Object();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Top and bottom colors of a header gradient, one instance for normal and one for pressed headers.
 */
public static class _tcolorgrad{
public boolean IsInitialized;
public int top;
public int bot;
public void Initialize() {
IsInitialized = true;
top = 0;
bot = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Tag of every cell label: col is fixed when the label is created, and Row is rewritten each time
 * _getlabels assigns the label to a row.
 */
public static class _rowcol{
public boolean IsInitialized;
public int Row;
public int col;
public void Initialize() {
IsInitialized = true;
Row = 0;
col = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
