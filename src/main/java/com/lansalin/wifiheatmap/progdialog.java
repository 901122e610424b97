/*
 * Shows a modal busy indicator over a parent panel: a coloured mask panel holding a transparent
 * frame, a bitmap image and a message label. Initialize builds these views and hides them. The
 * SetLabel methods choose where the label sits. Show sizes the label, places it and the frame
 * around the image, then spins the image on a timed loop until Hide stops it. The tag on the image
 * view, held in _v, is the shared running flag: Show starts the loop only when it is False and
 * keeps rotating while it is True, and Hide sets it back to False.
 */
package com.lansalin.wifiheatmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class progdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Map of sub names to reflected methods; it is static, so the first instance loads it and
     * every later instance reuses it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only on the first call but always reruns class_globals, so calling
     * Initialize again replaces every view wrapper and resets _cancenabled to True and the label
     * minimum height to 50 dip.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lansalin.wifiheatmap.progdialog");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is looked up and invoked by reflection; otherwise it is
        // raised as an event through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", progdialog.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlimg = null;
/**
 * B4XView over the image panel; its tag doubles as the spin flag that Show reads and Hide clears.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
/**
 * When False, touches on the mask are still consumed but do not hide the dialog; Show2 sets it,
 * and the value persists for later Show calls.
 */
public boolean _cancenabled = false;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
/**
 * Lower bound in pixels for the label text height before padding is added.
 */
public int _proglabhmin = 0;
/**
 * The tag holds the placement chosen by the SetLabel methods: center, top, bottom, left or right.
 */
public anywheresoftware.b4a.objects.LabelWrapper _proglab = null;
public anywheresoftware.b4a.objects.PanelWrapper _framepnl = null;
public com.lansalin.wifiheatmap.main _main = null;
public com.lansalin.wifiheatmap.fileviewer _fileviewer = null;
public com.lansalin.wifiheatmap.info _info = null;
public com.lansalin.wifiheatmap.common _common = null;
public com.lansalin.wifiheatmap.starter _starter = null;
public com.lansalin.wifiheatmap.delaunay _delaunay = null;
public com.lansalin.wifiheatmap.fsysviewer _fsysviewer = null;
public com.lansalin.wifiheatmap.usbsvc _usbsvc = null;
public String  _class_globals() throws Exception{
_pnlbg = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlimg = new anywheresoftware.b4a.objects.PanelWrapper();
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_cancenabled = anywheresoftware.b4a.keywords.Common.True;
_strutil = new anywheresoftware.b4a.objects.StringUtils();
_proglabhmin = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
_proglab = new anywheresoftware.b4a.objects.LabelWrapper();
_framepnl = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public String  _hide(int _dur) throws Exception{
// Clearing the flag first makes the Show loop exit at its next wake-up, at most one 14 ms sleep
// later, so rotation stops before or during the fade.
_v.setTag((Object)(anywheresoftware.b4a.keywords.Common.False));
_pnlbg.SetVisibleAnimated(_dur,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The bitmap fixes the size of the image panel and of the initial label; a left or top of -1
 * centres the image in the parent, and clicktohide attaches a touch listener to the mask.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _mparent,int _maskcolor,int _left,int _top,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,boolean _clicktohide) throws Exception{
innerInitialize(_ba);
int _w = 0;
int _h = 0;
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_w = _bmp.getWidth();
_h = _bmp.getHeight();
_pnlbg.Initialize(ba,"");
// The mask covers the whole parent and stays invisible until Show.
_mparent.AddView((android.view.View)(_pnlbg.getObject()),(int) (0),(int) (0),_mparent.getWidth(),_mparent.getHeight());
_pnlbg.setColor(_maskcolor);
_pnlbg.setVisible(anywheresoftware.b4a.keywords.Common.False);
_framepnl.Initialize(ba,"");
_pnlbg.AddView((android.view.View)(_framepnl.getObject()),_left,_top,_w,_h);
// Show later resizes this transparent frame so it encloses the image and label with a 10 dip
// margin.
_framepnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_pnlimg.Initialize(ba,"");
// -1 centers the image in the parent
if (_left==-1) { 
// Example: a parent width of 1080 and a bitmap width of 200 give left (1080-200)/2 = 440.
_left = (int) ((_mparent.getWidth()-_w)/(double)2);};
if (_top==-1) { 
_top = (int) ((_mparent.getHeight()-_h)/(double)2);};
_pnlbg.AddView((android.view.View)(_pnlimg.getObject()),_left,_top,_w,_h);
_pnlimg.SetBackgroundImageNew(_bmp.getObject()).setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Wrapping the image panel as a B4XView gives access to the tag and rotation used by the spin
// loop.
_v = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _pnlimg.getObject());
_v.setTag((Object)(anywheresoftware.b4a.keywords.Common.False));
_proglab.Initialize(ba,"");
// The label starts with exactly the image bounds, so center placement overlays the text on the
// image.
_pnlbg.AddView((android.view.View)(_proglab.getObject()),_pnlimg.getLeft(),_pnlimg.getTop(),_pnlimg.getWidth(),_pnlimg.getHeight());
_proglab.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_proglab.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))});
// Default placement; a SetLabel call after Initialize replaces it.
_proglab.setTag((Object)("center"));
if (_clicktohide) { 
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_pnlbg.getObject());
// The listener routes touches on the mask to pnlBg_Touch.
_ref.SetOnTouchListener(ba,"pnlBg_Touch");
 };
return "";
}
public boolean  _pnlbg_touch(Object _vv,int _eventaction,float _x,float _y,Object _motionevent) throws Exception{
// Action 0 is a touch-down, so a single tap hides the dialog with a 500 ms fade; returning True
// consumes every touch, so views under the mask receive none.
if (_eventaction==0 && _cancenabled) { 
_hide((int) (500));};
return anywheresoftware.b4a.keywords.Common.True;
}
public String  _setcenterpnlanim(int _cx,int _cy) throws Exception{
// Moves only the image so its centre lands at (cx, cy); for example, cx 540 with width 200 gives
// left 440. The label and frame keep their places until the next Show lays them out from the image
// again.
_pnlimg.setLeft((int) (anywheresoftware.b4a.keywords.Common.Round(_cx-_pnlimg.getWidth()/(double)2)));
_pnlimg.setTop((int) (anywheresoftware.b4a.keywords.Common.Round(_cy-_pnlimg.getHeight()/(double)2)));
return "";
}
/**
 * The width and minimum height are stored now but applied only at the next Show, which places the
 * label below the image.
 */
public String  _setlabelbot(int _maxwidth,int _minheight) throws Exception{
_proglab.setWidth(_maxwidth);
_proglabhmin = _minheight;
_proglab.setTag((Object)("bottom"));
return "";
}
/**
 * Takes effect at the next Show, which puts the label to the left of the image.
 */
public String  _setlabelleft(int _maxwidth,int _minheight) throws Exception{
_proglab.setWidth(_maxwidth);
_proglabhmin = _minheight;
_proglab.setTag((Object)("left"));
return "";
}
/**
 * Takes effect at the next Show, which puts the label to the right of the image.
 */
public String  _setlabelright(int _maxwidth,int _minheight) throws Exception{
_proglab.setWidth(_maxwidth);
_proglabhmin = _minheight;
_proglab.setTag((Object)("right"));
return "";
}
/**
 * Takes effect at the next Show, which puts the label above the image.
 */
public String  _setlabeltop(int _maxwidth,int _minheight) throws Exception{
_proglab.setWidth(_maxwidth);
_proglabhmin = _minheight;
_proglab.setTag((Object)("top"));
return "";
}
/**
 * Runs as a resumable sub so the spin loop can sleep between steps without blocking the caller;
 * control returns here at the first Sleep.
 */
public void  _show(final Object _msg) throws Exception{
ResumableSub_Show rsub = new ResumableSub_Show(this,_msg);
rsub.resume(ba, null);
}
/**
 * Each case number is a step; the return after Sleep parks the sub until the BA resumes it at
 * state 20.
 */
public static class ResumableSub_Show extends BA.ResumableSub {
public ResumableSub_Show(com.lansalin.wifiheatmap.progdialog parent,Object _msg) {
this.parent = parent;
this._msg = _msg;
}
com.lansalin.wifiheatmap.progdialog parent;
Object _msg;
float _ftmp = 0f;
int _labheight = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_ftmp = 0f;
_labheight = 0;
parent._proglab.setText(BA.ObjectToCharSequence(_msg));
_ftmp = (float) (parent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(parent._proglab.getObject()),BA.ObjectToCharSequence(_msg)));
// Example at density 2: a measured text height of 30 px against a 50 dip minimum of 100 px gives
// 100, and the 5 dip top and bottom padding add 20, for a height of 120.
_labheight = (int) (anywheresoftware.b4a.keywords.Common.Max(_ftmp,parent._proglabhmin));
parent._proglab.setHeight((int) (_labheight+parent._proglab.getPadding()[(int) (1)]+parent._proglab.getPadding()[(int) (3)]));
if (true) break;

case 1:
//select
this.state = 12;
// A tag not in this list falls through to state 12 without moving the label or frame.
switch (BA.switchObjectToInt(parent._proglab.getTag(),"center","top","bottom","left","right")) {
case 0: {
this.state = 3;
if (true) continue;
}
case 1: {
this.state = 5;
if (true) continue;
}
case 2: {
this.state = 7;
if (true) continue;
}
case 3: {
this.state = 9;
if (true) continue;
}
case 4: {
this.state = 11;
if (true) continue;
}
}
if (true) break;

case 3:
this.state = 12;
// Center placement ignores the measured height and matches the image height, so the top offset
// below works out to zero.
parent._proglab.setHeight(parent._pnlimg.getHeight());
parent._proglab.setLeft(parent._pnlimg.getLeft());
parent._proglab.setTop((int) (parent._pnlimg.getTop()+(parent._pnlimg.getHeight()-parent._proglab.getHeight())/(double)2));
// The frame is the image grown by 10 dip on every side.
parent._framepnl.SetLayout((int) (parent._pnlimg.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (parent._pnlimg.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (parent._pnlimg.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (parent._pnlimg.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
if (true) break;

case 5:
this.state = 12;
parent._proglab.setLeft((int) (parent._pnlimg.getLeft()+(parent._pnlimg.getWidth()-parent._proglab.getWidth())/(double)2));
parent._proglab.setTop((int) (parent._pnlimg.getTop()-parent._proglab.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// The frame spans label and image: its height adds the 5 dip gap and two 10 dip margins, hence 25
// dip, and its width takes the wider of the two plus 20 dip.
parent._framepnl.SetLayout((int) (anywheresoftware.b4a.keywords.Common.Min(parent._pnlimg.getLeft(),parent._proglab.getLeft())-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),parent._proglab.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (anywheresoftware.b4a.keywords.Common.Max(parent._pnlimg.getWidth(),parent._proglab.getWidth())+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (parent._pnlimg.getHeight()+parent._proglab.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))));
if (true) break;

case 7:
this.state = 12;
parent._proglab.setLeft((int) (parent._pnlimg.getLeft()+(parent._pnlimg.getWidth()-parent._proglab.getWidth())/(double)2));
parent._proglab.setTop((int) (parent._pnlimg.getTop()+parent._pnlimg.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// Same enclosing frame as for top placement, but it starts at the image top because the label lies
// below.
parent._framepnl.SetLayout((int) (anywheresoftware.b4a.keywords.Common.Min(parent._pnlimg.getLeft(),parent._proglab.getLeft())-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),parent._pnlimg.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (anywheresoftware.b4a.keywords.Common.Max(parent._pnlimg.getWidth(),parent._proglab.getWidth())+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (parent._pnlimg.getHeight()+parent._proglab.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))));
if (true) break;

case 9:
this.state = 12;
// The label sits 5 dip left of the image and is vertically centred on it.
parent._proglab.setLeft((int) (parent._pnlimg.getLeft()-parent._proglab.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
parent._proglab.setTop((int) (parent._pnlimg.getTop()+(parent._pnlimg.getHeight()-parent._proglab.getHeight())/(double)2));
// The frame width is image plus label plus 25 dip for the gap and two margins; its height is the
// taller of the two plus 20 dip.
parent._framepnl.SetLayout((int) (parent._proglab.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (anywheresoftware.b4a.keywords.Common.Min(parent._pnlimg.getTop(),parent._proglab.getTop())-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),parent._pnlimg.getWidth()+parent._proglab.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),(int) (anywheresoftware.b4a.keywords.Common.Max(parent._pnlimg.getHeight(),parent._proglab.getHeight())+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
if (true) break;

case 11:
this.state = 12;
// Mirror of left placement: the label starts 5 dip past the image's right edge.
parent._proglab.setLeft((int) (parent._pnlimg.getLeft()+parent._pnlimg.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
parent._proglab.setTop((int) (parent._pnlimg.getTop()+(parent._pnlimg.getHeight()-parent._proglab.getHeight())/(double)2));
parent._framepnl.SetLayout((int) (parent._pnlimg.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (anywheresoftware.b4a.keywords.Common.Min(parent._pnlimg.getTop(),parent._proglab.getTop())-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),parent._pnlimg.getWidth()+parent._proglab.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),(int) (anywheresoftware.b4a.keywords.Common.Max(parent._pnlimg.getHeight(),parent._proglab.getHeight())+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
if (true) break;

case 12:
//select
this.state = 19;
// Only a False flag starts the spinner; if Show is called while already spinning, only the text
// and layout change and this run ends at state 19, so one loop runs at a time.
switch (BA.switchObjectToInt(parent._v.getTag(),parent.__c.False)) {
case 0: {
this.state = 14;
if (true) continue;
}
}
if (true) break;

case 14:
this.state = 15;
parent._pnlbg.setVisible(parent.__c.True);
parent._pnlbg.BringToFront();
// Set after the mask is shown; Hide clearing it is what ends the loop.
parent._v.setTag((Object)(parent.__c.True));
 if (true) break;

case 15:
//do while
this.state = 18;
// Checked before each rotation step; a False flag leads through states 18 and 19 and the sub ends.
while (BA.ObjectToBoolean(parent._v.getTag())) {
this.state = 17;
if (true) break;
}
if (true) break;

case 17:
// spin the image until Hide clears the tag
this.state = 15;
// At 5 degrees per 14 ms sleep, a full turn takes 72 steps, at least about one second.
parent._v.setRotation((float) (parent._v.getRotation()+5));
// Sleep hands control back to the message loop; the return below ends this call, and the next
// resume enters at state 20.
parent.__c.Sleep(ba,this,(int) (14));
this.state = 20;
return;
case 20:
this.state = 15;
;
if (true) break;

case 18:
this.state = 19;
;
if (true) break;

case 19:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public String  _show2(Object _msg,boolean _cancellable) throws Exception{
// The flag stays set for later Show calls too, until it is changed here or reset by Initialize.
_cancenabled = _cancellable;
_show(_msg);
return "";
}
 /**
  * Records the sender and reports every sub as not found, so nothing is dispatched through this
  * path.
  */
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
