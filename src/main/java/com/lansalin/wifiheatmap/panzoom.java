/*
 * Turns raw touch events on a panel into pan, pinch-zoom and long-click events for a callback. The
 * Gestures listener sends every touch on _pnlmain to _pnl_gesture, which runs a three-state
 * machine held in _statogestpnl and keeps the touch-down point, or the starting separation of two
 * pointers, in _ref. It raises <event>_Pan and _PanEnd with a _tgesture offset, and <event>_Zoom
 * and _ZoomEnd with scale ratios. A 1000 ms timer starts on touch-down and is stopped by movement
 * or by a second finger; if it fires, _timer1_tick reports _LongClick when the touch point lies
 * inside _rlongtouch. Each event is raised only if the callback has that sub.
 */
package com.lansalin.wifiheatmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class panzoom extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lansalin.wifiheatmap.panzoom");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", panzoom.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public Object _callback = null;
public String _event = "";
public anywheresoftware.b4a.agraham.gestures.Gestures _g = null;
public anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmain = null;
/**
 * Holds the touch-down point while panning, the starting pointer separation while zooming, and
 * gestStart, which marks the first event of a gesture.
 */
public com.lansalin.wifiheatmap.panzoom._tgesture _ref = null;
public int _statogestpnl = 0;
/**
 * Set once the long-click timer fires; the following ACTION_UP then raises no _PanEnd.
 */
public boolean _longclick_sent = false;
/**
 * A public rectangle that callers set; while it is uninitialized, no long click is ever reported.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rlongtouch = null;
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
_g = new anywheresoftware.b4a.agraham.gestures.Gestures();
_timer1 = new anywheresoftware.b4a.objects.Timer();
_pnlmain = new anywheresoftware.b4a.objects.PanelWrapper();
_ref = new com.lansalin.wifiheatmap.panzoom._tgesture();
_statogestpnl = 0;
_longclick_sent = false;
_rlongtouch = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback1,String _eventname,anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
innerInitialize(_ba);
_callback = _callback1;
_event = _eventname;
_pnlmain = _p;
// Every touch on the panel now goes to _pnl_gesture, whose return value of true consumes the
// event.
_g.SetOnTouchListener(ba,(android.view.View)(_pnlmain.getObject()),"Pnl_Gesture");
// the timer detects a long click
if (_timer1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// The guard keeps a second _initialize call from creating the timer again.
_timer1.Initialize(ba,"Timer1",(long) (1000));};
return "";
}
/**
 * Always returns true. A finger that stays within 10 px of its touch-down point in both axes
 * counts as a press, and then as a long click if held for one second.
 */
public boolean  _pnl_gesture(Object _eventsource,int _eventcode,int _action,float _x,float _y) throws Exception{
com.lansalin.wifiheatmap.panzoom._tgesture _tgo = null;
com.lansalin.wifiheatmap.panzoom._tgesture _escala = null;
int _pointers = 0;
float _dx = 0f;
float _dy = 0f;
float _delta = 0f;
// New records are made on each call, so the callback never receives an object that a later event
// will change.
_tgo = new com.lansalin.wifiheatmap.panzoom._tgesture();
_escala = new com.lansalin.wifiheatmap.panzoom._tgesture();
_pointers = _g.GetPointerCount();
// 0 = idle, 1 = one pointer down (pan), 2 = two pointers down (zoom)
switch (_statogestpnl) {
case 0: {
// the last finger of a pinch going up is no new touch: it would leave a pan waiting in state 1
if (_action==_g.ACTION_UP) break;
_ref.x = _x;
_ref.y = _y;
_ref.gestStart = anywheresoftware.b4a.keywords.Common.True;
_statogestpnl = (int) (1);
// Disabling and then enabling the timer restarts the full one-second countdown.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_longclick_sent = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
if (_action==_g.ACTION_UP) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_statogestpnl = (int) (0);
if (_longclick_sent==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_event+"_PanEnd")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_event+"_PanEnd");};
 };
 }else if (_pointers==1) { 
// The offset is measured from the touch-down point rather than from the previous event, so _Pan
// receives the total movement so far.
_tgo.x = (float) (_x-_ref.x);
_tgo.y = (float) (_y-_ref.y);
_tgo.gestStart = _ref.gestStart;
_dx = (float) (anywheresoftware.b4a.keywords.Common.Abs(_tgo.x));
_dy = (float) (anywheresoftware.b4a.keywords.Common.Abs(_tgo.y));
if (_dy>_dx) { 
_dx = _dy;};
// For example, an offset of (12, 3) gives _dx = 12, so a pan is raised with xdir true (12/12 = 1)
// and ydir true (3/12 = 0.25 > 0.1).
if (_dx>10) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_ref.gestStart = anywheresoftware.b4a.keywords.Common.False;
_tgo.xdir = anywheresoftware.b4a.keywords.Common.False;
_tgo.ydir = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.Abs(_tgo.x)/(double)_dx>0.1) { 
_tgo.xdir = anywheresoftware.b4a.keywords.Common.True;};
if (anywheresoftware.b4a.keywords.Common.Abs(_tgo.y)/(double)_dx>0.1) { 
_tgo.ydir = anywheresoftware.b4a.keywords.Common.True;};
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_event+"_Pan")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_event+"_Pan",(Object)(_tgo));};
 };
 }else if (_pointers==2) { 
// second pointer down: remember the starting distance between the pointers
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Signed horizontal separation of the second pointer from the first; values under 1 in magnitude
// are set to 1 so the later scale division never divides by zero.
_ref.x = (float) (_g.GetX(_g.GetPointerID((int) (1)))-_g.GetX(_g.GetPointerID((int) (0))));
if (anywheresoftware.b4a.keywords.Common.Abs(_ref.x)<1) { 
_ref.x = (float) (1);};
_ref.y = (float) (_g.GetY(_g.GetPointerID((int) (1)))-_g.GetY(_g.GetPointerID((int) (0))));
if (anywheresoftware.b4a.keywords.Common.Abs(_ref.y)<1) { 
_ref.y = (float) (1);};
_ref.gestStart = anywheresoftware.b4a.keywords.Common.True;
_statogestpnl = (int) (2);
 };
 break; }
case 2: {
// While in state 2, a one-finger event other than ACTION_UP matches neither branch, so the zoom
// state lasts until ACTION_UP.
if (_action==_g.ACTION_UP) { 
_statogestpnl = (int) (0);
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_event+"_ZoomEnd")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_event+"_ZoomEnd");};
 }else if (_pointers==2) { 
// current distance between the two pointers
_dx = (float) (_g.GetX(_g.GetPointerID((int) (1)))-_g.GetX(_g.GetPointerID((int) (0))));
_dy = (float) (_g.GetY(_g.GetPointerID((int) (1)))-_g.GetY(_g.GetPointerID((int) (0))));
_tgo.x = (float) (_dx-_ref.x);
_tgo.y = (float) (_dy-_ref.y);
// For example, a starting separation of (100, 50) that becomes (150, 50) gives x = 1.5, y = 1 and
// xy = sqrt(25000 / 12500) ≈ 1.414.
_escala.x = (float) (anywheresoftware.b4a.keywords.Common.Abs(_dx/(double)_ref.x));
_escala.y = (float) (anywheresoftware.b4a.keywords.Common.Abs(_dy/(double)_ref.y));
_escala.xy = (float) (anywheresoftware.b4a.keywords.Common.Sqrt((anywheresoftware.b4a.keywords.Common.Power(_dx,2)+anywheresoftware.b4a.keywords.Common.Power(_dy,2))/(double)(anywheresoftware.b4a.keywords.Common.Power(_ref.x,2)+anywheresoftware.b4a.keywords.Common.Power(_ref.y,2))));
_escala.gestStart = _ref.gestStart;
_delta = (float) (anywheresoftware.b4a.keywords.Common.Abs(_tgo.x));
if (anywheresoftware.b4a.keywords.Common.Abs(_tgo.y)>_delta) { 
_delta = (float) (anywheresoftware.b4a.keywords.Common.Abs(_tgo.y));};
// The same 10 px dead zone applies to the change in separation. The axis flags use 0.8 rather than
// 0.1, so a zoom is marked on an axis only when it clearly dominates.
if (_delta>10) { 
_ref.gestStart = anywheresoftware.b4a.keywords.Common.False;
_escala.xdir = anywheresoftware.b4a.keywords.Common.False;
_escala.ydir = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.Abs(_tgo.x)/(double)_delta>0.8) { 
_escala.xdir = anywheresoftware.b4a.keywords.Common.True;};
if (anywheresoftware.b4a.keywords.Common.Abs(_tgo.y)/(double)_delta>0.8) { 
_escala.ydir = anywheresoftware.b4a.keywords.Common.True;};
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_event+"_Zoom")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_event+"_Zoom",(Object)(_escala));};
 };
 };
 break; }
};
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * One-shot timer: it disables itself and always sets _longclick_sent, even when the point lies
 * outside _rlongtouch, which suppresses the _PanEnd for that touch.
 */
public String  _timer1_tick() throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_longclick_sent = anywheresoftware.b4a.keywords.Common.True;
// a long click is only reported inside rLongTouch
if (_rlongtouch.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
// The test is strict, so a point lying exactly on the rectangle's edge does not count as inside.
if (_ref.x>_rlongtouch.getLeft() && _ref.x<_rlongtouch.getRight() && _ref.y>_rlongtouch.getTop() && _ref.y<_rlongtouch.getBottom()) { 
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_event+"_LongClick")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_event+"_LongClick");};
 };
 };
return "";
}
/**
 * Serves both pan events (x and y are offsets) and zoom events (x, y and xy are ratios); xy is set
 * only for zooms.
 */
public static class _tgesture{
public boolean IsInitialized;
public float xy;
public float x;
public float y;
public boolean xdir;
public boolean ydir;
public boolean gestStart;
public void Initialize() {
IsInitialized = true;
xy = 0f;
x = 0f;
y = 0f;
xdir = false;
ydir = false;
gestStart = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Handles no subs by name; every call returns SubNotFound.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
