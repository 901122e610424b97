/*
 * Slides a view in or out along X or Y on a 50 ms timer, following an eased curve. _initialize
 * stores the view to move, an optional back view whose visibility is switched, and the callback
 * and event prefix. The four show and hide methods fill the shared _ref record, reset _tick to 0
 * and start the timer. _timer1_tick adds _stepinc to _tick, moves the view, and on finishing stops
 * the timer, updates _visible and raises <event>_End. A _tick below 1 marks a run in progress, so
 * a new show or hide call during a run is ignored.
 */
package com.lansalin.wifiheatmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class moveview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lansalin.wifiheatmap.moveview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", moveview.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public Object _callback = null;
public String _event = "";
/**
 * Start coordinate, signed distance, axis ("X" or "Y"), easing exponent and hide flag of the
 * current run, read on every timer tick.
 */
public moveview._trefpos _ref = null;
/**
 * Progress from 0 to 1; it starts at 1 so that the first show or hide call is accepted.
 */
public float _tick = 0f;
public float _stepinc = 0f;
public anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _vb = null;
public boolean _visible = false;
public com.lansalin.wifiheatmap.main _main = null;
public com.lansalin.wifiheatmap.fileviewer _fileviewer = null;
public com.lansalin.wifiheatmap.info _info = null;
public com.lansalin.wifiheatmap.common _common = null;
public com.lansalin.wifiheatmap.starter _starter = null;
public com.lansalin.wifiheatmap.delaunay _delaunay = null;
public com.lansalin.wifiheatmap.fsysviewer _fsysviewer = null;
public com.lansalin.wifiheatmap.usbsvc _usbsvc = null;
public String  _class_globals() throws Exception{
_callback = new Object();
_event = "";
_ref = new moveview._trefpos();
_tick = (float) (1);
_stepinc = (float) (0);
_timer1 = new anywheresoftware.b4a.objects.Timer();
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_vb = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_visible = false;
return "";
}
/**
 * Only logs; it is reached through callSub under the name FILEVIEWER_NEWITEM.
 */
public String  _fileviewer_newitem(com.lansalin.wifiheatmap.common._tdirfile _parentdir,com.lansalin.wifiheatmap.common._tdirfile _clickeditem) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("820381697","CALLBACK",0);
return "";
}
/**
 * Slides the view from its current left edge to left + _xsize. With exponent 2 the motion starts
 * slowly and speeds up; with 500 ms, _stepinc is 0.1, giving about ten ticks.
 */
public String  _hidex(int _xsize,long _duration) throws Exception{
// ignored while an animation is still running
if (_tick<1) { 
return "";};
_ref.start = _v.getLeft();
// The expression reduces to _xsize, the signed distance to travel.
_ref.delta = (int) ((_v.getLeft()+_xsize)-_ref.start);
_ref.tag = "X";
_ref.hide = anywheresoftware.b4a.keywords.Common.True;
_ref.exp = (float) (2);
_tick = (float) (0);
if (_duration<=0) { 
_duration = (long) (500);};
// the timer fires every 50 ms
_stepinc = (float) (50/(double)_duration);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Same as _hidex but on the top edge, moving it by _ysize.
 */
public String  _hidey(int _ysize,long _duration) throws Exception{
// ignored while an animation is still running
if (_tick<1) { 
return "";};
_ref.start = _v.getTop();
_ref.delta = (int) ((_v.getTop()+_ysize)-_ref.start);
_ref.tag = "Y";
_ref.hide = anywheresoftware.b4a.keywords.Common.True;
_ref.exp = (float) (2);
_tick = (float) (0);
if (_duration<=0) { 
_duration = (long) (500);};
_stepinc = (float) (50/(double)_duration);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback1,String _eventname,anywheresoftware.b4a.objects.ConcreteViewWrapper _viewfront,anywheresoftware.b4a.objects.ConcreteViewWrapper _viewback) throws Exception{
innerInitialize(_ba);
_callback = _callback1;
_event = _eventname;
_v = _viewfront;
// without a separate back view the moved view itself is shown and hidden
if (_viewback.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_vb = _v;
 }else {
_vb = _viewback;
 };
// The 50 ms interval must match the 50 used to compute _stepinc, or the run will not last
// _duration.
_timer1.Initialize(ba,"Timer1",(long) (50));
return "";
}
/**
 * Jumps the view out to left + _xsize and slides it back to its original left, fast at first and
 * then slowing (exponent 0.5). For example, left 0 and _xsize 300 give start 300 and delta -300.
 */
public String  _showx(int _xsize,long _duration) throws Exception{
// ignored while an animation is still running
if (_tick<1) { 
return "";};
_ref.start = (int) (_v.getLeft()+_xsize);
_ref.delta = (int) (_v.getLeft()-_ref.start);
_v.setLeft(_ref.start);
// The back view is raised and shown before the first tick, so it is on screen during the whole
// slide.
_vb.BringToFront();
_vb.setVisible(anywheresoftware.b4a.keywords.Common.True);
_ref.tag = "X";
_ref.hide = anywheresoftware.b4a.keywords.Common.False;
_ref.exp = (float) (0.5);
_tick = (float) (0);
if (_duration<=0) { 
_duration = (long) (500);};
_stepinc = (float) (50/(double)_duration);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Same as _showx but on the top edge, starting _ysize away from the current top.
 */
public String  _showy(int _ysize,long _duration) throws Exception{
// ignored while an animation is still running
if (_tick<1) { 
return "";};
_ref.start = (int) (_v.getTop()+_ysize);
_ref.delta = (int) (_v.getTop()-(_ref.start));
_v.setTop(_ref.start);
_vb.BringToFront();
_vb.setVisible(anywheresoftware.b4a.keywords.Common.True);
_ref.tag = "Y";
_ref.hide = anywheresoftware.b4a.keywords.Common.False;
_ref.exp = (float) (0.5);
_tick = (float) (0);
if (_duration<=0) { 
_duration = (long) (500);};
_stepinc = (float) (50/(double)_duration);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * For example, with start 0, delta 300, exponent 2 and _tick 0.5, pos = 0 + Round(300 × 0.25) =
 * 75.
 */
public String  _timer1_tick() throws Exception{
int _pos = 0;
_tick = (float) (_tick+_stepinc);
if (_tick>1) { 
_tick = (float) (1);};
// eased position: start + delta * tick^exp
_pos = (int) (_ref.start+anywheresoftware.b4a.keywords.Common.Round(_ref.delta*anywheresoftware.b4a.keywords.Common.Power(_tick,_ref.exp)));
switch (BA.switchObjectToInt(_ref.tag,"X","Y")) {
case 0: 
_v.setLeft(_pos);
 break;
case 1: 
_v.setTop(_pos);
 break;
}
// A _tick of 0.99 or more counts as finished, so float steps that add up to just under 1 still end
// the run; _tick is then set to exactly 1 so that later calls are accepted.
if (_tick>=0.99) { 
_tick = (float) (1);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_ref.hide) { 
_vb.setVisible(anywheresoftware.b4a.keywords.Common.False);
// put the hidden view back at its original position
if (_ref.tag.equals("X")) { 
_v.setLeft(_ref.start);};
if (_ref.tag.equals("Y")) { 
_v.setTop(_ref.start);};
 };
// _visible is true after a show run and false after a hide run.
_visible = anywheresoftware.b4a.keywords.Common.Not(_ref.hide);
// The end event is raised only if the callback defines <event>_End.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_event+"_End")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_event+"_End");};
 };
return "";
}
/**
 * Record for a single run; _ref is reused across runs and overwritten by each show or hide call.
 */
public static class _trefpos{
public boolean IsInitialized;
public int start;
public int delta;
public String tag;
public float exp;
public boolean hide;
public void Initialize() {
IsInitialized = true;
start = 0;
delta = 0;
tag = "";
exp = 0f;
hide = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Dispatches only FILEVIEWER_NEWITEM; any other name returns SubNotFound.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
    if (BA.fastSubCompare(method,"FILEVIEWER_NEWITEM"))
	return _fileviewer_newitem((com.lansalin.wifiheatmap.common._tdirfile) args[0],(com.lansalin.wifiheatmap.common._tdirfile) args[1]);
return BA.SubDelegator.SubNotFound;
}
}
