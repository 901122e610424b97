/*
 * Turns a frame panel into a horizontally paged view. initialize builds a scroll panel as wide as
 * all the pages, a header per page, and a tab strip above whose indicator follows the scroll
 * position. The frame's touch listener drags the scroll panel with the finger and measures its
 * speed. On release an inertia timer slows the motion, then a snap timer moves at constant speed
 * until capturepagecross lands on a page edge. Page changes and long presses are reported to the
 * callback object through subs named by the event prefix; initialize must run before any other
 * method.
 */
package com.lansalin.wifiheatmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class scrollpanel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static HashMap<String, Method> htSubs;
/**
 * Creates the BA context once per instance and fills the static htSubs sub table on first use, so
 * all instances share it; then runs class_globals to reset every field before initialize assigns
 * them.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.lansalin.wifiheatmap.scrollpanel");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba))
this.getClass().getMethod("_class_globals", com.lansalin.wifiheatmap.scrollpanel.class).invoke(this, new Object[] {null});
else
ba.raiseEvent2(null, true, "class_globals", false);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public anywheresoftware.b4a.keywords.Common __c = null;
public Object _callback = null;
public String _event = "";
public anywheresoftware.b4a.objects.PanelWrapper _pnlframe = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlscroll = null;
public anywheresoftware.b4a.objects.Timer _timerinert = null;
public anywheresoftware.b4a.objects.Timer _timersnap = null;
public anywheresoftware.b4a.objects.Timer _timerlongclick = null;
/**
 * Last touch x; with _t0 it gives the drag speed between two move events.
 */
public int _x0 = 0;
/**
 * Scroll panel left at touch down; drag positions are measured from it.
 */
public int _x0p = 0;
/**
 * Touch-down point; used for the drag offset, the 50 px long-click cancel test and the LongClick
 * arguments.
 */
public float _x0ref = 0f;
public float _y0ref = 0f;
public long _t0 = 0L;
/**
 * Signed speed in pixels per millisecond; positive moves content rightwards, back toward page 0.
 */
public double _speed = 0;
/**
 * Braking divisor: each tick changes speed by _deltatime/_mass, 20/100 = 0.2 px/ms.
 */
public float _mass = 0f;
public long _deltatime = 0L;
/**
 * Page at the start of a gesture, compared with _page before NewPage is raised.
 */
public int _page_old = 0;
/**
 * Page width in pixels, equal to the frame width when initialize runs.
 */
public int _npixpage = 0;
public int _tabheaderheight = 0;
public int _frametabheader = 0;
public int _headerheight = 0;
public int _page = 0;
public float _pagefloat = 0f;
public anywheresoftware.b4a.objects.PanelWrapper[] _pnlpage = null;
public anywheresoftware.b4a.objects.PanelWrapper[] _pnlheader = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _labheader = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _labheaderleft = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _labheaderright = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltab = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltabbg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltabmask = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvstabmask = null;
public com.lansalin.wifiheatmap.main _main = null;
public com.lansalin.wifiheatmap.fileviewer _fileviewer = null;
public com.lansalin.wifiheatmap.info _info = null;
public com.lansalin.wifiheatmap.common _common = null;
public com.lansalin.wifiheatmap.starter _starter = null;
public com.lansalin.wifiheatmap.delaunay _delaunay = null;
public com.lansalin.wifiheatmap.fsysviewer _fsysviewer = null;
public com.lansalin.wifiheatmap.usbsvc _usbsvc = null;
/**
 * Resets all fields to their defaults; the per-page arrays stay empty until initialize sizes them
 * to the page count.
 */
public String  _class_globals() throws Exception{
_callback = new Object();
_event = "";
_pnlframe = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlscroll = new anywheresoftware.b4a.objects.PanelWrapper();
_timerinert = new anywheresoftware.b4a.objects.Timer();
_timersnap = new anywheresoftware.b4a.objects.Timer();
_timerlongclick = new anywheresoftware.b4a.objects.Timer();
_x0 = 0;
_x0p = 0;
_x0ref = 0f;
_y0ref = 0f;
_t0 = 0L;
_speed = 0;
_mass = (float) (100);
_deltatime = (long) (20);
_page_old = 0;
_npixpage = 0;
_tabheaderheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_frametabheader = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
_headerheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35));
_page = 0;
_pagefloat = 0f;
_pnlpage = new anywheresoftware.b4a.objects.PanelWrapper[(int) (0)];
{
int d0 = _pnlpage.length;
for (int i0 = 0;i0 < d0;i0++) {
_pnlpage[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
_pnlheader = new anywheresoftware.b4a.objects.PanelWrapper[(int) (0)];
{
int d0 = _pnlheader.length;
for (int i0 = 0;i0 < d0;i0++) {
_pnlheader[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
_labheader = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = _labheader.length;
for (int i0 = 0;i0 < d0;i0++) {
_labheader[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_labheaderleft = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = _labheaderleft.length;
for (int i0 = 0;i0 < d0;i0++) {
_labheaderleft[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_labheaderright = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = _labheaderright.length;
for (int i0 = 0;i0 < d0;i0++) {
_labheaderright[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_pnltab = new anywheresoftware.b4a.objects.PanelWrapper();
_pnltabbg = new anywheresoftware.b4a.objects.PanelWrapper();
_pnltabmask = new anywheresoftware.b4a.objects.PanelWrapper();
_cvstabmask = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
return "";
}
/**
 * Advances the scroll by one tick of _speed (for example -0.5 px/ms × 20 ms = -10 px) and reports
 * whether the motion came to rest on a page edge or at either end. _page holds the floor page, so
 * with a 400 px page, _page 1, left -450 and speed 3, left becomes -390 and floor is 0, and the
 * code snaps back to -400.
 */
public boolean  _capturepagecross() throws Exception{
boolean _ncaptured = false;
int _npage = 0;
_ncaptured = false;
_npage = 0;
_npage = _setscroll((int) (_pnlscroll.getLeft()+_speed*_deltatime));
// a page boundary was crossed: snap to it
if (_npage!=_page) { 
// Moving forward, the floor page rises past _page, so _page is advanced before snapping; moving
// back, _page already names the page whose edge was crossed.
if (_npage>_page) { 
_page = (int) (_page+1);
 };
_pnlscroll.setLeft((int) (-_page*_npixpage));
_ncaptured = anywheresoftware.b4a.keywords.Common.True;
 }else {
// Resting exactly at the first or last page also counts as captured; any other position keeps the
// timer running.
if (_pnlscroll.getLeft()==0 || _pnlscroll.getLeft()==-(_pnlscroll.getWidth()-_pnlframe.getWidth())) { 
_ncaptured = anywheresoftware.b4a.keywords.Common.True;
 }else {
_ncaptured = anywheresoftware.b4a.keywords.Common.False;
 };
 };
if (_page!=_page_old && _ncaptured && anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_event+"_NewPage")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callback,(_event+"_NewPage"),(int) (_page_old),(int) (_page));};
// Places the tab indicator in proportion to the scroll offset: 3 pages of 400 px, left -400 and
// tab strip 400 px give 400*400/1200 = 133.
_pnltab.setLeft((int) ((-_pnltabbg.getWidth()*_pnlscroll.getLeft())/(double)_pnlscroll.getWidth()));
return _ncaptured;
}
/**
 * Reads the frame's current width as the page width, so the frame must already be sized; _npage
 * sets every array length and the scroll panel width.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _cb,String _evt,anywheresoftware.b4a.objects.PanelWrapper _frame,int _npage) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.drawable.GradientDrawable _gradheader = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gradpage = null;
int[] _clrheader = null;
int _clrheadertop = 0;
int _clrheaderbottom = 0;
int _i = 0;
int _clrtabtop = 0;
int _clrtabbottom = 0;
int[] _clrtab = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gradtab = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_callback = _cb;
_event = _evt;
_pnlframe = _frame;
_npixpage = _pnlframe.getWidth();
_pnlscroll.Initialize(ba,"");
// The scroll panel sits below the tab strip and is _npage page widths wide, so only one page fits
// in the frame at a time.
_pnlframe.AddView((android.view.View)(_pnlscroll.getObject()),(int) (0),_tabheaderheight,(int) (_npixpage*_npage),(int) (_pnlframe.getHeight()-_tabheaderheight));
_pnlpage = new anywheresoftware.b4a.objects.PanelWrapper[_npage];
{
int d0 = _pnlpage.length;
for (int i0 = 0;i0 < d0;i0++) {
_pnlpage[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
_pnlheader = new anywheresoftware.b4a.objects.PanelWrapper[_npage];
{
int d0 = _pnlheader.length;
for (int i0 = 0;i0 < d0;i0++) {
_pnlheader[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
_labheader = new anywheresoftware.b4a.objects.LabelWrapper[_npage];
{
int d0 = _labheader.length;
for (int i0 = 0;i0 < d0;i0++) {
_labheader[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_labheaderleft = new anywheresoftware.b4a.objects.LabelWrapper[_npage];
{
int d0 = _labheaderleft.length;
for (int i0 = 0;i0 < d0;i0++) {
_labheaderleft[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_labheaderright = new anywheresoftware.b4a.objects.LabelWrapper[_npage];
{
int d0 = _labheaderright.length;
for (int i0 = 0;i0 < d0;i0++) {
_labheaderright[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
_gradheader = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gradpage = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_clrheadertop = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0));
_clrheaderbottom = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (32),(int) (32),(int) (32));
_clrheader = new int[]{_clrheadertop,_clrheaderbottom};
_gradheader.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_clrheader);
_gradpage.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_clrheader);
{
final int step66 = 1;
final int limit66 = (int) (_npage-1);
_i = (int) (0) ;
for (;_i <= limit66 ;_i = _i + step66 ) {
_pnlpage[_i].Initialize(ba,"pnlPage");
// Page i sits at x = i*_npixpage under its header; its tag holds the index i.
_pnlscroll.AddView((android.view.View)(_pnlpage[_i].getObject()),(int) (_i*_npixpage),_headerheight,_npixpage,(int) (_pnlscroll.getHeight()-_headerheight));
_pnlpage[_i].setBackground((android.graphics.drawable.Drawable)(_gradpage.getObject()));
_pnlpage[_i].setTag((Object)(_i));
_pnlheader[_i].Initialize(ba,"");
_pnlscroll.AddView((android.view.View)(_pnlheader[_i].getObject()),(int) (_i*_npixpage),(int) (0),_npixpage,_headerheight);
_pnlheader[_i].setBackground((android.graphics.drawable.Drawable)(_gradheader.getObject()));
_labheaderleft[_i].Initialize(ba,"");
_pnlheader[_i].AddView((android.view.View)(_labheaderleft[_i].getObject()),(int) (0),(int) (0),_headerheight,_headerheight);
_labheaderleft[_i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_labheaderleft[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_labheaderleft[_i].setTextSize((float) (26));
// The left glyph appears only where a previous page exists, and the right glyph further down only
// where a next page exists.
if (_i>0) { 
_labheaderleft[_i].setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0d9))));
 };
_labheaderright[_i].Initialize(ba,"");
_pnlheader[_i].AddView((android.view.View)(_labheaderright[_i].getObject()),(int) (_npixpage-_headerheight),(int) (0),_headerheight,_headerheight);
_labheaderright[_i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_labheaderright[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_labheaderright[_i].setTextSize((float) (26));
if (_i<_npage-1) { 
_labheaderright[_i].setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0da))));
 };
_labheader[_i].Initialize(ba,"");
// The title label fills the space between the two square side labels, each _headerheight wide.
_pnlheader[_i].AddView((android.view.View)(_labheader[_i].getObject()),_headerheight,(int) (0),(int) (_npixpage-_headerheight*2),_headerheight);
_labheader[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_labheader[_i].setTextSize((float) (18));
_labheader[_i].setText(BA.ObjectToCharSequence("Header "+BA.NumberToString(_i)));
 }
};
_clrtabtop = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255));
_clrtabbottom = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (100),(int) (100),(int) (100));
_gradtab = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_pnltabbg.Initialize(ba,"");
_pnlframe.AddView((android.view.View)(_pnltabbg.getObject()),(int) (0),(int) (0),_npixpage,_tabheaderheight);
_pnltabbg.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (32),(int) (32),(int) (32)));
_pnltab.Initialize(ba,"");
// The indicator is one page's share of the frame width, so it covers the tab strip once per page.
_pnlframe.AddView((android.view.View)(_pnltab.getObject()),(int) (0),(int) (0),(int) (_npixpage/(double)_npage),_tabheaderheight);
_clrtab = new int[]{_clrtabtop,_clrtabbottom};
_gradtab.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_clrtab);
_pnltab.setBackground((android.graphics.drawable.Drawable)(_gradtab.getObject()));
_pnltabmask.Initialize(ba,"");
// Added after the indicator, so the mask is drawn over it; painted black with transparent windows,
// it lets the indicator show only inside each tab.
_pnlframe.AddView((android.view.View)(_pnltabmask.getObject()),(int) (0),(int) (0),_npixpage,_tabheaderheight);
_cvstabmask.Initialize((android.view.View)(_pnltabmask.getObject()));
_cvstabmask.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// cut a transparent window into the black mask for each page tab
{
final int step118 = 1;
final int limit118 = (int) (_npage-1);
_i = (int) (0) ;
for (;_i <= limit118 ;_i = _i + step118 ) {
// Each window is inset by _frametabheader on every side; with a 133 px tab and a 2 px inset,
// window 1 spans x 135 to 264.
_rect.Initialize((int) (_i*_pnltab.getWidth()+_frametabheader),_frametabheader,(int) ((_i+1)*_pnltab.getWidth()-_frametabheader),(int) (_tabheaderheight-_frametabheader));
_cvstabmask.DrawRect((android.graphics.Rect)(_rect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.True,(float) (0));
 }
};
_pnltabmask.Invalidate();
// Both motion timers tick every _deltatime (20 ms); a long press fires after 500 ms.
_timerinert.Initialize(ba,"TimerInert",_deltatime);
_timersnap.Initialize(ba,"TimerSnap",_deltatime);
_timerlongclick.Initialize(ba,"TimerLongClick",(long) (500));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The listener is set on the frame, not the moving scroll panel, so touch x stays in fixed frame
// coordinates while the pages slide.
_r.Target = (Object)(_pnlframe.getObject());
_r.SetOnTouchListener(ba,"pnlScroll_Touch");
return "";
}
/**
 * Actions follow Android MotionEvent codes: 0 down, 1 up, 2 move. Down stops any motion and starts
 * the long-click timer, up starts inertia, and move drags.
 */
public boolean  _pnlscroll_touch(Object _viewtag,int _action,float _x,float _y,Object _motionevent) throws Exception{
switch (_action) {
case 0: {
_t0 = anywheresoftware.b4a.keywords.DateTime.getNow();
// position recorder, for speed computation
_x0 = (int) (_x);
_x0ref = _x;
_y0ref = _y;
// scroll position recorder
_x0p = _pnlscroll.getLeft();
_speed = 0;
// page_old is reset only when no motion is running, so a touch that interrupts a fling keeps the
// original start page for NewPage.
if (anywheresoftware.b4a.keywords.Common.Not(_timersnap.getEnabled()) && anywheresoftware.b4a.keywords.Common.Not(_timerinert.getEnabled())) { 
_page_old = _page;
 };
_timersnap.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timerinert.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timerlongclick.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break;
}
case 1: {
_timerinert.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timerlongclick.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 break;
}
case 2: {
// Speed is pixels moved over milliseconds elapsed since the previous move event.
_speed = (_x-_x0)/(double)(anywheresoftware.b4a.keywords.DateTime.getNow()-_t0);
_x0 = (int) (_x);
_t0 = anywheresoftware.b4a.keywords.DateTime.getNow();
// The position is the start left plus the total finger offset, so the pages follow the finger
// exactly, within setscroll's limits.
_page = _setscroll((int) (anywheresoftware.b4a.keywords.Common.Round(_x0p+(_x-_x0ref))));
// Moving more than 50 px in either axis from the down point cancels the pending long click.
if (anywheresoftware.b4a.keywords.Common.Abs(_x0ref-_x)>50 || anywheresoftware.b4a.keywords.Common.Abs(_y0ref-_y)>50) { 
_timerlongclick.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 break;
}
}
;
// consume the event so it is not relayed to child views
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * An index at or past the header count is ignored. One colour gives a solid fill; two or more give
 * a vertical gradient.
 */
public String  _setheaderbgcolor(int _index,int[] _cb) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
if (_index>=_pnlheader.length) { 
return "";};
if (_cb.length==1) { 
_pnlheader[_index].setColor(_cb[(int) (0)]);
 }else {
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_cb);
_pnlheader[_index].setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
 };
return "";
}
/**
 * Colours the frame itself, seen where the pages have been dragged into the overscroll gap;
 * several colours give a horizontal gradient.
 */
public String  _setoscolor(int[] _cb) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
if (_cb.length==1) { 
_pnlframe.setColor(_cb[(int) (0)]);
 }else {
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_cb);
_pnlframe.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
 };
return "";
}
/**
 * Clamps left to a quarter page of overscroll past each end and returns the floor page: 3 pages of
 * 400 px allow -900 to 100, and left -450 returns page 1.
 */
public int  _setscroll(int _xpos) throws Exception{
int _npage = 0;
_pnlscroll.setLeft(_xpos);
// allow a quarter page of overscroll at both ends
if (_pnlscroll.getLeft()<(int) (-(_pnlscroll.getWidth()-_pnlframe.getWidth())-_npixpage/4.0)) { 
_pnlscroll.setLeft((int) (-(_pnlscroll.getWidth()-_pnlframe.getWidth())-_npixpage/4.0));
 };
if (_pnlscroll.getLeft()>_npixpage/4.0) { 
_pnlscroll.setLeft((int) (_npixpage/4.0));
 };
_pagefloat = (float) (-_pnlscroll.getLeft()/(double)_npixpage);
_npage = (int) (anywheresoftware.b4a.keywords.Common.Floor(_pagefloat));
_pnltab.setLeft((int) ((-_pnltabbg.getWidth()*_pnlscroll.getLeft())/(double)_pnlscroll.getWidth()));
return _npage;
}
/**
 * Jumps without animation, clamped to the real ends with no overscroll: page 5 of 3 pages at 400
 * px gives left -800 and _page 2. It raises no NewPage and leaves page_old alone.
 */
public String  _setscrollpage(int _npage) throws Exception{
_pnlscroll.setLeft((int) (-_npage*_npixpage));
if (_pnlscroll.getLeft()<-(_pnlscroll.getWidth()-_pnlframe.getWidth())) { 
_pnlscroll.setLeft((int) (-(_pnlscroll.getWidth()-_pnlframe.getWidth())));
 };
if (_pnlscroll.getLeft()>0) { 
_pnlscroll.setLeft((int) (0));
 };
_page = (int) (anywheresoftware.b4a.keywords.Common.Floor(-_pnlscroll.getLeft()/(double)_npixpage));
_pnltab.setLeft((int) ((-_pnltabbg.getWidth()*_pnlscroll.getLeft())/(double)_pnlscroll.getWidth()));
return "";
}
/**
 * One colour fills the indicator; several give a vertical gradient.
 */
public String  _settabcolor(int[] _cb) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
if (_cb.length==1) { 
_pnltab.setColor(_cb[(int) (0)]);
 }else {
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_cb);
_pnltab.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
 };
return "";
}
/**
 * Brakes _speed toward zero by 0.2 px/ms a tick: 0.5, then 0.3, then 0.1, then -0.1, where the
 * sign change ends inertia.
 */
public String  _timerinert_tick() throws Exception{
double _brakespeed = 0;
float _pos = 0f;
_brakespeed = 0;
;
_pos = 0f;
;
if (_speed>0) { 
_brakespeed = _speed-_deltatime/(double)_mass;}
else {
_brakespeed = _deltatime/(double)_mass+_speed;};
// speed changed sign: inertial motion is over, snap to the nearest page
if (_speed*_brakespeed<=0) { 
_timerinert.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// pos is the fraction of a page scrolled past _page. Above half it snaps forward at -3 px/ms (60
// px a tick), below half back to _page, and at exactly half nothing moves.
_pos = (float) (-_pnlscroll.getLeft()/(double)_npixpage-_page);
if (_pos>0.5) { 
_speed = -3;
_timersnap.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_pos<0.5) { 
_speed = 3;
_timersnap.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_timersnap.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
_speed = _brakespeed;
// Inertia stops early if this tick crosses a page edge or reaches an end.
if (_capturepagecross()) { 
_timerinert.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
 };
return "";
}
/**
 * Stops itself so the long click fires once, passing the touch-down coordinates to the callback if
 * it defines the LongClick sub.
 */
public String  _timerlongclick_tick() throws Exception{
int _x0 = 0;
int _y0 = 0;
_timerlongclick.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_x0 = (int) (_x0ref);
_y0 = (int) (_y0ref);
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_event+"_LongClick")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callback,(_event+"_LongClick"),(int) (_x0),(int) (_y0));};
return "";
}
/**
 * Keeps moving at the snap speed set by the inertia timer until capturepagecross reports a page
 * edge or an end.
 */
public String  _timersnap_tick() throws Exception{
if (_capturepagecross()) { 
_timersnap.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
}
