/*
 * Shows input dialogs that wait for the user without blocking and return a _tinreturn record
 * holding a valid flag and either a float value or text. _infloat reads the min and max bounds
 * through common and shows a numeric dialog with the allowed range. It loops, toasting an error,
 * until the entered number is within range or the user cancels. _instring loops the same way but
 * can validate the text through a named sub on the callback object. Both suspend on the
 * dialog_result event and resume with the dialog's response code, and _initialize must run first
 * so that ba exists and the callback is stored.
 */
package com.lansalin.wifiheatmap;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class inputdataasync extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it: the first instance fills it through loadHtSubs and
     * later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.lansalin.wifiheatmap.inputdataasync");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, which resets every global to its default, so
        // _initialize stores the caller only after this call.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", inputdataasync.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _valuenotvalid = "";
public String _valrange = "";
public String _cancel = "";
public String _ok = "";
public boolean _fullkeyboard = false;
/**
 * The object whose subs _instring looks up and calls. It stays a bare Object until _initialize
 * replaces it with the caller.
 */
public Object _callback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _dummybutton = null;
public com.lansalin.wifiheatmap.main _main = null;
public com.lansalin.wifiheatmap.fileviewer _fileviewer = null;
public com.lansalin.wifiheatmap.info _info = null;
public com.lansalin.wifiheatmap.common _common = null;
public com.lansalin.wifiheatmap.starter _starter = null;
public com.lansalin.wifiheatmap.delaunay _delaunay = null;
public com.lansalin.wifiheatmap.fsysviewer _fsysviewer = null;
public com.lansalin.wifiheatmap.usbsvc _usbsvc = null;
public String  _class_globals() throws Exception{
// Texts used for the dialog caption, the buttons and the error toast. They are public fields, so a
// caller can replace them after _initialize.
_valuenotvalid = "Value not valid!";
_valrange = "Allowed range";
_cancel = "Cancel";
_ok = "Ok";
// When false, _infloat sets the numeric input type. When true, the dialog keeps its own input
// type.
_fullkeyboard = anywheresoftware.b4a.keywords.Common.False;
_callback = new Object();
_dummybutton = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Example: "1,250.5" becomes "1250.5", and a string with no commas comes back unchanged.
 */
public String  _format(String _s) throws Exception{
// strips the thousands separators
return _s.replace(",","");
}
/**
 * The state machine runs synchronously up to its first WaitFor, and then the wrapper is returned
 * so the caller can wait for the _tinreturn result.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _infloat(String _title,String _xdef,String _xmin,String _xmax) throws Exception{
ResumableSub_InFloat rsub = new ResumableSub_InFloat(this,_title,_xdef,_xmin,_xmax);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * state chooses the next step. A break loops back into the switch at the new state, and a return
 * either suspends at WaitFor or ends through ReturnFromResumableSub.
 */
public static class ResumableSub_InFloat extends BA.ResumableSub {
public ResumableSub_InFloat(com.lansalin.wifiheatmap.inputdataasync parent,String _title,String _xdef,String _xmin,String _xmax) {
this.parent = parent;
this._title = _title;
this._xdef = _xdef;
this._xmin = _xmin;
this._xmax = _xmax;
}
com.lansalin.wifiheatmap.inputdataasync parent;
String _title;
String _xdef;
String _xmin;
String _xmax;
anywheresoftware.b4a.agraham.dialogs.InputDialog _id = null;
float _ftmp = 0f;
/**
 * A bound whose string is not numeric stays 0. For example, _xmin "-10" with a non-numeric _xmax
 * accepts only -10..0.
 */
float _fmin = 0f;
float _fmax = 0f;
com.lansalin.wifiheatmap.inputdataasync._tinreturn _ttmp = null;
String _str = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
state = 1;
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_ftmp = (float) (0);
_fmin = (float) (0);
_fmax = (float) (0);
_ttmp = new com.lansalin.wifiheatmap.inputdataasync._tinreturn();
_str = "";
// The extracted string is parsed only after IsNumber accepts it, so the parse cannot throw here.
_str = parent._common._getnumberfromstr(ba,_xmin,_xmin);
break;

case 1:
this.state = 6;
if (parent.__c.IsNumber(_str)) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
_fmin = (float)(Double.parseDouble(_str));
break;

case 6:
this.state = 7;
_str = parent._common._getnumberfromstr(ba,_xmax,_xmax);
break;

case 7:
this.state = 12;
if (parent.__c.IsNumber(_str)) { 
this.state = 9;
}
break;

case 9:
this.state = 12;
_fmax = (float)(Double.parseDouble(_str));
break;

case 12:
this.state = 13;
// A cancelled dialog returns this record as it is: valid false, value 0 and empty text.
_ttmp.Initialize();
break;

case 13:
this.state = 18;
if (parent._fullkeyboard == parent.__c.False) { 
this.state = 15;
}
break;

case 15:
this.state = 18;
// signed decimal number keyboard
_id.setInputType(12290);
break;

case 18:
this.state = 19;
// The default is both prefilled and shown as the hint, so it stays visible if the user clears the
// field.
_id.setInput(_xdef);
_id.setHint(_id.getInput());
_id.setHintColor(parent.__c.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
break;

case 19:
// start of the loop that shows the dialog until a valid value is entered or it is cancelled
this.state = 21;
break;

case 21:
this.state = 22;
// The message shows the bounds as given, for example "Allowed range: 0...100".
_id.ShowAsync(parent._valrange+": "+_xmin+"..."+_xmax,_title,parent._ok,parent._cancel,"",ba,(Bitmap)(parent.__c.Null),anywheresoftware.b4a.keywords.Common.False);
// When dialog_result fires, resume is called again with the response in result[0], and state 43
// reads it.
parent.__c.WaitFor("dialog_result", ba, this, null);
this.state = 43;
return;

case 43:
this.state = 22;
_result = (Integer) result[0];
break;

case 22:
// Only POSITIVE counts as confirmation. Every other response takes the cancel path.
if (_result==parent.__c.DialogResponse.POSITIVE) { 
this.state = 24;
}else {
this.state = 34;
}
break;

case 24:
this.state = 25;
break;

case 25:
this.state = 32;
// Non-numeric input goes through states 32 and 41, where the error is toasted and the dialog is
// shown again. _id is reused, so the user's text remains in the field.
if (parent.__c.IsNumber(_id.getInput())) { 
this.state = 27;
}
break;

case 27:
this.state = 28;
_ftmp = (float)(Double.parseDouble(_id.getInput()));
break;

case 28:
this.state = 31;
if (_ftmp>=_fmin && _ftmp<=_fmax) { 
this.state = 30;
}
break;

case 30:
_ttmp.valid = parent.__c.True;
_ttmp.value = _ftmp;
this.state = 42;
break;

case 31:
this.state = 32;
break;

case 32:
this.state = 41;
break;

case 34:
this.state = 35;
break;

case 35:
this.state = 40;
if (parent.__c.IsNumber(_xdef)) { 
this.state = 37;
}
break;

case 37:
this.state = 40;
_ftmp = (float)(Double.parseDouble(_xdef));
break;

case 40:
// cancelled: return the result as not valid
this.state = 42;
break;

case 41:
// State 19 moves straight to 21, which shows the dialog again.
this.state = 19;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence(parent._valuenotvalid),parent.__c.False);
break;

case 42:
this.state = -1;
// valid is true only if state 30 was reached.
parent.__c.ReturnFromResumableSub(this, _ttmp);
return;

default:
break;
            }
        }
    }
}
/**
 * The shared result record. value is filled by _infloat, text by _instring, and valid is set only
 * when the input was confirmed and accepted.
 */
public static class _tinreturn{
public boolean IsInitialized;
public float value;
public String text;
public boolean valid;
public void Initialize() {
IsInitialized = true;
value = 0f;
text = "";
valid = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * An empty _testsubname accepts any confirmed text. Otherwise the text is passed to that sub on
 * _callback.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _instring(String _title,String _xdef,String _testsubname) throws Exception{
ResumableSub_InString rsub = new ResumableSub_InString(this,_title,_xdef,_testsubname);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_InString extends BA.ResumableSub {
public ResumableSub_InString(com.lansalin.wifiheatmap.inputdataasync parent,String _title,String _xdef,String _testsubname) {
this.parent = parent;
this._title = _title;
this._xdef = _xdef;
this._testsubname = _testsubname;
}
com.lansalin.wifiheatmap.inputdataasync parent;
String _title;
String _xdef;
String _testsubname;
anywheresoftware.b4a.agraham.dialogs.InputDialog _id = null;
com.lansalin.wifiheatmap.inputdataasync._tinreturn _ttmp = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
state = 1;
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_ttmp = new com.lansalin.wifiheatmap.inputdataasync._tinreturn();
_ttmp.Initialize();
// plain text input
_id.setInputType(1);
_id.setInput(_xdef);
_id.setHint(_id.getInput());
_id.setHintColor(parent.__c.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
break;

case 1:
// start of the loop that shows the dialog until a valid text is entered or it is cancelled
this.state = 3;
break;

case 3:
this.state = 4;
_id.ShowAsync("",_title,parent._ok,parent._cancel,"",ba,(Bitmap)(parent.__c.Null),anywheresoftware.b4a.keywords.Common.False);
parent.__c.WaitFor("dialog_result", ba, this, null);
this.state = 21;
return;

case 21:
this.state = 4;
_result = (Integer) result[0];
break;

case 4:
if (_result==parent.__c.DialogResponse.POSITIVE) { 
this.state = 6;
}else {
this.state = 18;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 16;
// A non-empty name that does not exist on _callback leads through states 16 and 19, so every entry
// is rejected until the user cancels.
if ((_testsubname).equals("")) { 
this.state = 9;
}else if (parent.__c.SubExists(ba,parent._callback,_testsubname)) { 
this.state = 11;
}
break;

case 9:
_ttmp.valid = parent.__c.True;
_ttmp.text = _id.getInput();
this.state = 20;
break;

case 11:
this.state = 12;
break;

case 12:
this.state = 15;
// the callback sub validates the entered text
if (parent.__c.CallSubNew2(ba,parent._callback,_testsubname,_id.getInput()).equals(true)) { 
this.state = 14;
}
break;

case 14:
_ttmp.valid = parent.__c.True;
_ttmp.text = _id.getInput();
this.state = 20;
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 19;
break;

case 18:
// cancelled: return the result as not valid
this.state = 20;
break;

case 19:
// State 1 moves to 3, which shows the dialog again.
this.state = 1;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence(parent._valuenotvalid),parent.__c.False);
break;

case 20:
this.state = -1;
parent.__c.ReturnFromResumableSub(this, _ttmp);
return;

default:
break;
            }
        }
    }
}
/**
 * Must be called before _infloat or _instring, because innerInitialize creates ba and resets the
 * globals before the caller is stored.
 */
public String  _initialize(BA _ba,Object _caller) throws Exception{
innerInitialize(_ba);
_callback = _caller;
return "";
}
public void  _dialog_result(int _res) throws Exception{
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and always reports SubNotFound, so no sub is dispatched by name here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
