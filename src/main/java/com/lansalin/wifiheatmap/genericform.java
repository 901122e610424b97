/*
 * Builds a framed pop-up form inside an activity. A hidden, semi-transparent full-screen panel
 * holds a main panel whose rounded body, shadow and highlight are painted on its own canvas; the
 * main panel carries an optional header label, an inner content panel and an optional bottom row
 * of buttons. _initialize stores the callback object and event prefix, and class_globals sets
 * default sizes and colors, which a caller may change in the public fields. The caller must then
 * call _addtoactivity before _addbuttons, because button sizes and positions read the main panel's
 * width and height. _adjpnlinner later resizes the content area, repaints through _drawpnlmain and
 * moves the buttons to the new bottom edge.
 */
package com.lansalin.wifiheatmap;

import android.widget.Button;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;

import java.lang.reflect.Method;
import java.util.HashMap;

public class genericform extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Sub lookup table shared by every instance; it is loaded from the first instance's class and then
 * reused.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
public Object _callback = null;
public String _event = "";
/**
 * Pixel sizes and ARGB colors read by _addtoactivity, _addbuttons and _drawpnlmain, so changes
 * must be made before those calls to take effect.
 */
public int _pnlbgdcolor,_pnlmaincolor,_pnlmainradius,_headerheightmin,_headertextcolor,_btnheight,_btntopcolor,_btnbottomcolor,_btntextcolor;
public int _pnlinnerheightmax,_innerframe,_shadowframe,_reflexcolor;
public float _headertextsize,_btntextsize;
public Object _headertext = null;
public PanelWrapper _pnlbgd = null,_pnlmain = null,_pnlinner = null;
public CanvasWrapper _cvsmain = null;
public LabelWrapper _labheader = null;
/**
 * Empty until _addbuttons fills it; each button's tag holds its index.
 */
public ButtonWrapper[] _btn = null;
public StringUtils _su = null;
/**
 * Both are computed in _addtoactivity. _headerheight is 0 when there is no header text.
 * _btnheighttotal is the button height plus one inner-frame gap, or 0 when there are no buttons.
 */
public int _headerheight,_btnheighttotal;
public main _main = null;
public fileviewer _fileviewer = null;
public info _info = null;
public common _common = null;
public starter _starter = null;
public delaunay _delaunay = null;
public fsysviewer _fsysviewer = null;
public usbsvc _usbsvc = null;

private void innerInitialize(BA _ba) throws Exception {
// The BA is created only once per instance, and the shared sub table only once per class, so
// repeated initialization keeps the first context.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.lansalin.wifiheatmap.genericform");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// In shell mode, class_globals is invoked by reflection; otherwise it is raised as an event, and
// either way the defaults are reset.
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", genericform.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
public String  _btn_click() throws Exception{
ButtonWrapper _b = null;
_b = new ButtonWrapper();
// The sender is the clicked button, and its tag is its index in _btn. The callback's
// <event>_BtnClick receives that index, e.g. 1 for the second button.
_b.setObject((Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_event+"_BtnClick")) {
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_event+"_BtnClick",_b.getTag());};
return "";
}
public String  _btn_longclick() throws Exception{
ButtonWrapper _b = null;
_b = new ButtonWrapper();
_b.setObject((Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_event+"_BtnLongClick")) {
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_event+"_BtnLongClick",_b.getTag());};
return "";
}
public String  _class_globals() throws Exception{
_callback = new Object();
_event = "";
_pnlbgd = new PanelWrapper();
_pnlmain = new PanelWrapper();
_pnlinner = new PanelWrapper();
_cvsmain = new CanvasWrapper();
_labheader = new LabelWrapper();
// A zero-length array, so _adjpnlinner skips moving buttons until _addbuttons replaces it.
_btn = new ButtonWrapper[(int) (0)];
{
int d0 = _btn.length;
for (int i0 = 0;i0 < d0;i0++) {
_btn[i0] = new ButtonWrapper();
}
}
;
_su = new StringUtils();
_pnlbgdcolor = 0;
_pnlmaincolor = 0;
_pnlmainradius = 0;
_headerheightmin = 0;
_headertextcolor = 0;
_btnheight = 0;
_btntopcolor = 0;
_btnbottomcolor = 0;
_btntextcolor = 0;
_pnlinnerheightmax = 0;
_innerframe = 0;
_shadowframe = 0;
_reflexcolor = 0;
_headertextsize = 0f;
_btntextsize = 0f;
_headertext = new Object();
_btnheighttotal = 0;
_headerheight = 0;
// Half-transparent black dims the activity behind the form.
_pnlbgdcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (128),(int) (0),(int) (0),(int) (0));
_pnlmaincolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (48),(int) (48),(int) (48));
_pnlmainradius = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_innerframe = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4));
_shadowframe = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4));
_reflexcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (80),(int) (80),(int) (80));
// 0: the inner panel height is not limited
_pnlinnerheightmax = (int) (0);
// empty: no header is shown
_headertext = (Object)("");
_headerheightmin = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
_headertextcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (192),(int) (255));
_headertextsize = (float) (18);
// 0: no buttons are shown
_btnheight = (int) (0);
_btntextcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (210),(int) (210),(int) (210));
_btntextsize = (float) (14);
_btntopcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (140),(int) (140),(int) (140));
_btnbottomcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (10),(int) (10),(int) (10));
return "";
}
public String  _initialize(BA _ba,Object _cb,String _evnt) throws Exception{
// Must run first, because it sets up ba and, through class_globals, overwrites every field with
// its default.
innerInitialize(_ba);
_callback = _cb;
_event = _evnt;
return "";
}
public String  _labheader_click() throws Exception{
// Each forwarder calls the callback only when a sub with that name exists, so a callback may
// handle any subset of the events.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_event+"_HeaderClick")) {
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_event+"_HeaderClick");};
return "";
}
public String  _labheader_longclick() throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_event+"_HeaderLongClick")) {
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_event+"_HeaderLongClick");};
return "";
}
// Normal, pressed (inverted gradient) and disabled (dark gray) button backgrounds
public StateListDrawable  _buttongradient(int[] _co) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _grad = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gradinverted = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gradgrayed = null;
StateListDrawable _sld = null;
_grad = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// The pressed state reuses the same two colors in reverse order, and every corner radius is 5 raw
// pixels rather than dip.
_grad.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_co);
_grad.setCornerRadius((float) (5));
_gradinverted = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gradinverted.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),_co);
_gradinverted.setCornerRadius((float) (5));
_gradgrayed = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gradgrayed.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.DarkGray});
_gradgrayed.setCornerRadius((float) (5));
_sld = new StateListDrawable();
_sld.Initialize();
// A StateListDrawable uses the first entry whose states match. The normal entry therefore excludes
// the pressed state, and a disabled button that is not pressed only matches the third entry.
_sld.AddState2(new int[]{android.R.attr.state_enabled,-android.R.attr.state_pressed},(android.graphics.drawable.Drawable)(_grad.getObject()));
_sld.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_gradinverted.getObject()));
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_gradgrayed.getObject()));
return _sld;
}
public String  _adjpnlinner(int _newheight) throws Exception{
int _k = 0;
_pnlinner.setHeight(_newheight);
// Recomputes the whole main height, e.g. header 40 + inner 200 + button row 52 + frames 2*4 + 2*4
// = 308.
_pnlmain.setHeight(_headerheight+_newheight+_btnheighttotal+_innerframe*2+_shadowframe*2);
_drawpnlmain();
if (_btn.length>0) { 
{
final int step5 = 1;
final int limit5 = (int) (_btn.length-1);
_k = (int) (0) ;
for (;_k <= limit5 ;_k = _k + step5 ) {
// Keeps every button flush with the new bottom edge: main height minus both frames minus the
// button height.
_btn[_k].setTop((int) (_pnlmain.getHeight()-_innerframe-_shadowframe-_btnheight));
 }
};};
return "";
}
// Widths are given in percent of the free row width, e.g. {40, 60}
public String  _addbuttons(int[] _buttonswidthper) throws Exception{
int _lastbtn = 0;
int _btnleft = 0;
int _k = 0;
int _btnwidth = 0;
// _lastbtn is also the number of 4dip gaps between buttons.
_lastbtn = (int) (_buttonswidthper.length-1);
_btnleft = (int) (_innerframe+_shadowframe);
_k = 0;
_btnwidth = 0;
// A new array replaces any earlier buttons in the array, but earlier views stay in _pnlmain.
_btn = new ButtonWrapper[_buttonswidthper.length];
{
int d0 = _btn.length;
for (int i0 = 0;i0 < d0;i0++) {
_btn[i0] = new ButtonWrapper();
}
}
;
{
final int step9 = 1;
final int limit9 = _lastbtn;
_k = (int) (0) ;
for (;_k <= limit9 ;_k = _k + step9 ) {
// All buttons share the event name btn, so _btn_click and _btn_longclick handle them and use the
// tag to tell them apart.
_btn[_k].Initialize(ba,"btn");
_btn[_k].setTag((Object)(_k));
// Each button gets its own state-list drawable from a fresh _buttongradient call.
_btn[_k].setBackground((android.graphics.drawable.Drawable)(_buttongradient(new int[]{_btntopcolor,_btnbottomcolor}).getObject()));
_btn[_k].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_btn[_k].setTextColor(_btntextcolor);
_btn[_k].setTextSize(_btntextsize);
// Example at a density of 1 with a main width of 300 and widths {40, 60}: the free width is
// 300-8-8-4 = 280, giving widths 112 and 168.
_btnwidth = (int) (anywheresoftware.b4a.keywords.Common.Round((float) ((_pnlmain.getWidth()-_innerframe*2-_shadowframe*2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))*_lastbtn)*_buttonswidthper[_k])/(double)100));
// Uses _btnheight, so with the default 0 the buttons have no height.
_pnlmain.AddView((android.view.View)(_btn[_k].getObject()),_btnleft,(int) (_pnlmain.getHeight()-_innerframe-_shadowframe-_btnheight),_btnwidth,_btnheight);
// Continuing the example, the second button starts at 8+112+4 = 124 and ends at 292, i.e. the main
// width minus both frames.
_btnleft = (int) (_btnleft+_btn[_k].getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
 }
};
return "";
}
public String  _addtoactivity(anywheresoftware.b4a.objects.ActivityWrapper _act,int _left,int _top,int _width,int _height) throws Exception{
int _innerwidth = 0;
int _h = 0;
// Example: _btnheight 48 and _innerframe 4 give 52. A height of 0 or less leaves no button row.
_btnheighttotal = (int) ((__c.Not(_btnheight>0)) ? (0) : (_btnheight+_innerframe));
_pnlbgd.Initialize(ba,"pnlBgd");
_pnlbgd.setColor(_pnlbgdcolor);
_pnlbgd.setVisible(__c.False);
// The background covers 100% of the activity width and height, and the main panel is placed inside
// it at the given position.
_act.AddView((android.view.View)(_pnlbgd.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_pnlmain.Initialize(ba,"pnlMain");
_pnlbgd.AddView((android.view.View)(_pnlmain.getObject()),_left,_top,_width,_height);
_innerwidth = (int) (_pnlmain.getWidth()-_innerframe*2-_shadowframe*2);
// A non-empty header text turns the header on; it starts at _headerheightmin.
if ((_headertext).equals((Object)("")) == false) { 
_headerheight = _headerheightmin;
_labheader.Initialize(ba,"labHeader");
_labheader.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_labheader.setTextColor(_headertextcolor);
_labheader.setTextSize(_headertextsize);
_labheader.setText(BA.ObjectToCharSequence(_headertext));
_pnlmain.AddView((android.view.View)(_labheader.getObject()),_innerframe+_shadowframe,_innerframe+_shadowframe,_innerwidth,_headerheight);
// grow the header if its text needs more lines
_h = _su.MeasureMultilineTextHeight((android.widget.TextView)(_labheader.getObject()),BA.ObjectToCharSequence(_headertext));
if (_h>_headerheight) { 
// The measured height plus 10dip replaces the minimum only when the text needs more room than the
// minimum.
_headerheight = (int) (_h+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_labheader.setHeight(_headerheight);
 };
 }else {
_headerheight = (int) (0);
 };
// When a maximum inner height is set, the main panel shrinks to fit it but never grows beyond the
// requested height.
if (_pnlinnerheightmax>0) { 
_pnlmain.setHeight((int) (anywheresoftware.b4a.keywords.Common.Min(_height,_headerheight+_pnlinnerheightmax+_btnheighttotal+_innerframe*2+_shadowframe*2)));
 };
// Painting must follow the header and height decisions, because _drawpnlmain reads _headerheight
// and the final main height.
_drawpnlmain();
_pnlinner.Initialize(ba,"pnlInner");
// The inner panel starts below the header and takes whatever height remains after the header, the
// button row and the frames.
_pnlmain.AddView((android.view.View)(_pnlinner.getObject()),_innerframe+_shadowframe,_innerframe+_shadowframe+_headerheight,_innerwidth,(int) (_pnlmain.getHeight()-_headerheight-_btnheighttotal-_innerframe*2-_shadowframe*2));
return "";
}
// Draws the reflex, the shadow, the rounded main area and the reflex line under the header
public String  _drawpnlmain() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
CanvasWrapper.RectWrapper _rct = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_rct = new CanvasWrapper.RectWrapper();
// The canvas is rebuilt on each call, so a resized main panel is painted at its current size.
_cvsmain.Initialize((android.view.View)(_pnlmain.getObject()));
_cvsmain.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_cd.Initialize(_reflexcolor,_pnlmainradius);
// Highlight rectangle shifted up-left by half a shadow frame. After the body is drawn it shows
// only as a thin top and left edge, e.g. pixels 2 to 4 when _shadowframe is 4.
_rct.Initialize((int) (_shadowframe/(double)2),(int) (_shadowframe/(double)2),(int) (_pnlmain.getWidth()-_shadowframe*2),(int) (_pnlmain.getHeight()-_shadowframe*2));
_cvsmain.DrawDrawable((android.graphics.drawable.Drawable)(_cd.getObject()),(android.graphics.Rect)(_rct.getObject()));
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (32),(int) (0),(int) (0),(int) (0)),_pnlmainradius);
// Two overlapping translucent black rectangles offset down-right, e.g. (8,8)-(w,h) and
// (6,6)-(w-2,h-2) for a frame of 4. Where they overlap, the shadow is darker.
_rct.Initialize((int) (_shadowframe*2),(int) (_shadowframe*2),(int) (_pnlmain.getWidth()),(int) (_pnlmain.getHeight()));
_cvsmain.DrawDrawable((android.graphics.drawable.Drawable)(_cd.getObject()),(android.graphics.Rect)(_rct.getObject()));
_rct.Initialize((int) (_shadowframe*2-_shadowframe/(double)2),(int) (_shadowframe*2-_shadowframe/(double)2),(int) (_pnlmain.getWidth()-_shadowframe/(double)2),(int) (_pnlmain.getHeight()-_shadowframe/(double)2));
_cvsmain.DrawDrawable((android.graphics.drawable.Drawable)(_cd.getObject()),(android.graphics.Rect)(_rct.getObject()));
_cd.Initialize(_pnlmaincolor,_pnlmainradius);
// The body is inset by one shadow frame on each side and covers all but the edges of the highlight
// and the shadow.
_rct.Initialize(_shadowframe,_shadowframe,(int) (_pnlmain.getWidth()-_shadowframe),(int) (_pnlmain.getHeight()-_shadowframe));
_cvsmain.DrawDrawable((android.graphics.drawable.Drawable)(_cd.getObject()),(android.graphics.Rect)(_rct.getObject()));
// The header separator is drawn only when there is a header and a visible highlight color.
if (_headerheight>0 && _reflexcolor!=anywheresoftware.b4a.keywords.Common.Colors.Transparent) { 
// With a frame of 4, each line is 2 thick: the highlight spans the two pixels just above the inner
// panel, and the dark line spans the two above that.
_cvsmain.DrawLine(_shadowframe,(float) (_innerframe+_shadowframe+_headerheight-_shadowframe/(double)4),(int) (_pnlmain.getWidth()-_shadowframe),(float) (_innerframe+_shadowframe+_headerheight-_shadowframe/(double)4),_reflexcolor,(float) (_shadowframe/(double)2));
_cvsmain.DrawLine(_shadowframe,(float) (_innerframe+_shadowframe+_headerheight-_shadowframe*3/(double)4),(int) (_pnlmain.getWidth()-_shadowframe),(float) (_innerframe+_shadowframe+_headerheight-_shadowframe*3/(double)4),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (128),(int) (0),(int) (0),(int) (0)),(float) (_shadowframe/(double)2));
 };
// Canvas drawing does not redraw the view by itself, so the panel is invalidated.
_pnlmain.Invalidate();
return "";
}
public String  _pnlbgd_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_event+"_PnlBgClick")) {
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_event+"_PnlBgClick");};
return "";
}
public String  _pnlmain_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_event+"_PnlMainClick")) {
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_event+"_PnlMainClick");};
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Records the sender and answers SubNotFound for every name, so this method handles no sub itself.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
