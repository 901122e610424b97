package com.lansalin.wifiheatmap;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;

public class fileviewer extends Activity implements B4AActivity {
	public static fileviewer mostCurrent;
	BA activityBA;
public static BA processBA;

public table _table1 = null;
public PanelWrapper _pnltable = null;
public static List _menucmd = null;
public static List _menucmdraw = null;
public static String _targetpathdir = "";
public static byte _tab_dir_img = (byte) 0;
public static Timer _timer1 = null;
public starter _starter = null;

/** Shows the command list for the selected row and runs the chosen command. */
public static class ResumableSub_btnBot3c_Click extends BA.ResumableSub {
public ResumableSub_btnBot3c_Click(com.lansalin.wifiheatmap.fileviewer parent) {
this.parent = parent;
}
com.lansalin.wifiheatmap.fileviewer parent;
String _str = "";
anywheresoftware.b4a.objects.CSBuilder _cs = null;
int _tabmode = 0;
int _selectedrow = 0;
int _i = 0;
int _result_int = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return ;
case 0:
//C
this.state = 1;
_str = "";
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// The table's tag holds the tab mode; it is compared with _tab_dir_img to route commands to the
// directory-image handlers or the standard ones.
_tabmode = (int)(BA.ObjectToNumber(parent.mostCurrent._table1._tag));
_selectedrow = (int) (0);
if (true) break;

case 1:
//if
this.state = 6;
// With no selected row the sub ends at once and no list is shown, so GetKeyAt(0) later always has
// a key to read.
if (parent.mostCurrent._table1._selectedrows.getSize()==0) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 6;
if (true) return ;
if (true) break;

case 6:
//C
this.state = 7;
// The displayed list is rebuilt on every click, so it stays index-aligned with _menucmdraw: entry
// i of one is entry i of the other.
parent._menucmd.Initialize();
if (true) break;

case 7:
//for
this.state = 24;
step7 = 1;
// The loop bound is inclusive, so with 6 raw commands _i runs 0 to 5; an empty raw list gives
// limit -1 and adds nothing.
limit7 = (int) (parent._menucmdraw.getSize()-1);
_i = (int) (0) ;
this.state = 71;
if (true) break;

case 9:
//C
this.state = 10;
_str = BA.ObjectToString(parent._menucmdraw.Get(_i));
if (true) break;

case 10:
//select
this.state = 23;
// A raw command not in this list gets no displayed entry, which would shift later entries and
// break the index match with _menucmdraw used after the dialog.
switch (BA.switchObjectToInt(_str,"Import","Open","Share","Copy","BlocNote","Info")) {
case 0: {
this.state = 12;
if (true) break;
}
case 1: {
this.state = 14;
if (true) break;
}
case 2: {
this.state = 16;
if (true) break;
}
case 3: {
this.state = 18;
if (true) break;
}
case 4: {
this.state = 20;
if (true) break;
}
case 5: {
this.state = 22;
if (true) break;
}
}
if (true) break;

case 12:
//C
this.state = 23;
// Each entry is an icon glyph in the header color followed by two spaces and the localized command
// name; PopAll ends the color and typeface spans before the text.
parent._menucmd.Add((Object)(_cs.Initialize().Color(parent.mostCurrent._table1._headercolor0).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(0xf115)))).PopAll().Append((CharSequence)(BA.ObjectToCharSequence("  "+parent.mostCurrent._starter._loc._localize(_str)))).PopAll().getObject()));
 if (true) break;

case 14:
//C
this.state = 23;
parent._menucmd.Add((Object)(_cs.Initialize().Color(parent.mostCurrent._table1._headercolor0).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(0xf016)))).PopAll().Append((CharSequence)(BA.ObjectToCharSequence("  "+parent.mostCurrent._starter._loc._localize(_str)))).PopAll().getObject()));
 if (true) break;

case 16:
//C
this.state = 23;
parent._menucmd.Add((Object)(_cs.Initialize().Color(parent.mostCurrent._table1._headercolor0).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(0xf1e0)))).PopAll().Append((CharSequence)(BA.ObjectToCharSequence("  "+parent.mostCurrent._starter._loc._localize(_str)))).PopAll().getObject()));
 if (true) break;

case 18:
//C
this.state = 23;
parent._menucmd.Add((Object)(_cs.Initialize().Color(parent.mostCurrent._table1._headercolor0).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(0xf0c5)))).PopAll().Append((CharSequence)(BA.ObjectToCharSequence("  "+parent.mostCurrent._starter._loc._localize(_str)))).PopAll().getObject()));
 if (true) break;

case 20:
//C
this.state = 23;
parent._menucmd.Add((Object)(_cs.Initialize().Color(parent.mostCurrent._table1._headercolor0).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(0xf044)))).PopAll().Append((CharSequence)(BA.ObjectToCharSequence("  "+parent.mostCurrent._starter._loc._localize(_str)))).PopAll().getObject()));
 if (true) break;

case 22:
//C
this.state = 23;
parent._menucmd.Add((Object)(_cs.Initialize().Color(parent.mostCurrent._table1._headercolor0).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(0xf05a)))).PopAll().Append((CharSequence)(BA.ObjectToCharSequence("  "+parent.mostCurrent._starter._loc._localize(_str)))).PopAll().getObject()));
 if (true) break;

case 23:
//C
this.state = 72;
;
 if (true) break;

case 71:
//for
this.state = 24;
if ((step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7)) {
this.state = 9;
}if (true) break;

case 72:
//C
this.state = 71;
_i+= step7;
 if (true) break;
case 24:
//C
this.state = 25;
// The -1 argument means no item is preselected; the chosen index comes back through the
// inputlist_result event.
anywheresoftware.b4a.keywords.Common.InputListAsync(parent._menucmd,(CharSequence)(BA.ObjectToCharSequence(_cs.Initialize().Color(parent.mostCurrent._table1._headercolor0).Append(BA.ObjectToCharSequence(parent._gettitlecmdinfo())).PopAll().getObject())),-1,parent.processBA,true);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", parent.processBA, this, null);
// Execution resumes here in state 74 once the dialog result arrives, so the locals above must stay
// on this object, not the stack.
this.state = 74;
return;
case 74:
//C
this.state = 25;
_result_int = (Integer) result[0];
;
if (true) break;

case 25:
//if
this.state = 70;
// Any result other than CANCEL is taken as an index into _menucmdraw, which relies on both lists
// having the same order and length.
if (_result_int!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 27;
}if (true) break;

case 27:
//C
this.state = 28;
_str = BA.ObjectToString(parent._menucmdraw.Get(_result_int));
// Only the first selected row's key is used, even when several rows are selected.
_selectedrow = (int)(BA.ObjectToNumber(parent.mostCurrent._table1._selectedrows.GetKeyAt((int) (0))));
if (true) break;

case 28:
//select
this.state = 69;
switch (BA.switchObjectToInt(_str,"Import","Open","Share","Copy","BlocNote","Info")) {
case 0: {
this.state = 30;
if (true) break;
}
case 1: {
this.state = 38;
if (true) break;
}
case 2: {
this.state = 46;
if (true) break;
}
case 3: {
this.state = 48;
if (true) break;
}
case 4: {
this.state = 58;
if (true) break;
}
case 5: {
this.state = 64;
if (true) break;
}
}
if (true) break;

case 30:
//C
this.state = 31;
if (true) break;

case 31:
//if
this.state = 36;
// Import and Open pass action codes 0 and 1 to whichever handler matches the tab mode; BlocNote
// and Info send codes 2 and 3 only in directory-image mode and do nothing otherwise.
if (_tabmode==parent._tab_dir_img) { 
this.state = 33;
}else {
this.state = 35;
}if (true) break;

case 33:
//C
this.state = 36;
parent._cmddirimg(0,_selectedrow);
 if (true) break;

case 35:
//C
this.state = 36;
parent._cmdstd(0,_selectedrow);
 if (true) break;

case 36:
//C
this.state = 69;
;
 if (true) break;

case 38:
//C
this.state = 39;
if (true) break;

case 39:
//if
this.state = 44;
if (_tabmode==parent._tab_dir_img) { 
this.state = 41;
}else {
this.state = 43;
}if (true) break;

case 41:
//C
this.state = 44;
parent._cmddirimg(1,_selectedrow);
 if (true) break;

case 43:
//C
this.state = 44;
parent._cmdstd(1,_selectedrow);
 if (true) break;

case 44:
//C
this.state = 69;
;
 if (true) break;

case 46:
//C
this.state = 69;
parent._sharefile();
 if (true) break;

case 48:
//C
this.state = 49;
if (true) break;

case 49:
//if
this.state = 56;
// Copy does nothing unless a target directory is set and still exists on disk.
if (parent._targetpathdir.length()>0) { 
this.state = 51;
}if (true) break;

case 51:
//C
this.state = 52;
if (true) break;

case 52:
//if
this.state = 55;
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._targetpathdir,"")) { 
this.state = 54;
}if (true) break;

case 54:
//C
this.state = 55;
parent._sendfiletodir();
 if (true) break;

case 55:
//C
this.state = 56;
;
 if (true) break;

case 56:
//C
this.state = 69;
;
 if (true) break;

case 58:
//C
this.state = 59;
if (true) break;

case 59:
//if
this.state = 62;
if (_tabmode==parent._tab_dir_img) { 
this.state = 61;
}if (true) break;

case 61:
//C
this.state = 62;
parent._cmddirimg(2,_selectedrow);
 if (true) break;

case 62:
//C
this.state = 69;
;
 if (true) break;

case 64:
//C
this.state = 65;
if (true) break;

case 65:
//if
this.state = 68;
if (_tabmode==parent._tab_dir_img) { 
this.state = 67;
}if (true) break;

case 67:
//C
this.state = 68;
parent._cmddirimg(3,_selectedrow);
 if (true) break;

case 68:
//C
this.state = 69;
;
 if (true) break;

case 69:
//C
this.state = 70;
;
 if (true) break;

case 70:
//C
this.state = -1;
;
if (true) break;

            }
        }
    }
int step7;
int limit7;
}
/** Asks for a name, creates that directory under the current one and opens it. */
public static class ResumableSub_btnBot2b_Click extends BA.ResumableSub {
public ResumableSub_btnBot2b_Click(com.lansalin.wifiheatmap.fileviewer parent) {
this.parent = parent;
}
com.lansalin.wifiheatmap.fileviewer parent;
anywheresoftware.b4a.agraham.dialogs.InputDialog _id = null;
String _dir = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    try {
        while (true) {
            switch (state) {
                case -1:
return ;
case 0:
//C
this.state = 1;
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_dir = "";
_id.setInput("");
_id.setHint(parent.mostCurrent._starter._loc._localize("Name"));
_id.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int)(0xc4),(int)(255),(int)(140),(int)(0)));
if (true) break;

case 1:
//if
this.state = 34;
// Show blocks until the user answers; only the positive button continues, any other answer goes
// straight to re-enabling the timer.
if (_id.Show(parent.mostCurrent._starter._loc._localize("InDir"),parent.mostCurrent._starter._loc._localize("NewDir"),parent.mostCurrent._starter._loc._localize("Save"),parent.mostCurrent._starter._loc._localize("Cancel"),"",parent.mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
if (true) break;

case 4:
//if
this.state = 9;
// An empty name ends the sub here and skips state 34, so the timer is not re-enabled on this path.
if (_id.getInput().length()==0) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 9;
if (true) return ;
if (true) break;

case 9:
//C
this.state = 10;
// The table panel is hidden before the directory work and is not shown again in this sub.
parent.mostCurrent._pnltable.setVisible(anywheresoftware.b4a.keywords.Common.False);
_dir = parent._currentdir();
if (true) break;

case 10:
//if
this.state = 33;
// An existing name, whether a file or a directory, is refused with a warning and nothing is
// created.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dir,_id.getInput())) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
//C
this.state = 33;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localize("NameExists")),BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localize("Warning")),parent.processBA);
 if (true) break;

case 14:
//C
this.state = 15;
if (true) break;

case 15:
//if
this.state = 32;
// The new path is pushed before the directory exists; every failure after this point pops it again
// so the stack matches the current directory.
if (parent._pushdir(_dir+"/"+_id.getInput())==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 31;
}else {
this.state = 17;
}if (true) break;

case 17:
//C
this.state = 18;
if (true) break;

case 18:
//try
this.state = 29;
// catchState 28 routes any exception from MakeDir or the archive load to the error message and pop
// in state 28.
this.catchState = 28;
this.state = 20;
if (true) break;

case 20:
//C
this.state = 21;
this.catchState = 28;
anywheresoftware.b4a.keywords.Common.File.MakeDir(_dir,_id.getInput());
if (true) break;

case 21:
//if
this.state = 26;
// MakeDir can return without an error yet leave no directory, so existence is checked again before
// the directory is opened.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dir,_id.getInput())==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
//C
this.state = 26;
parent._popdir();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localize("OpNok")),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 25:
//C
this.state = 26;
// Loading the archive waits for the complete event; the returned flag is not checked, and the
// empty-archive notice is always shown since a new directory has no contents.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", parent.processBA, this, parent._loadarchive(parent.mostCurrent._table1));
this.state = 35;
return;
case 35:
//C
this.state = 26;
_result = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localize("EmptyArch")),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 26:
//C
this.state = 29;
;
 if (true) break;

case 28:
//C
this.state = 29;
// Clearing catchState first means an exception raised while handling the error is rethrown rather
// than looping back here.
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localize("OpNok")),BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localize("DataErr")),parent.processBA);
parent._popdir();
 if (true) break;

case 29:
//C
this.state = 32;
this.catchState = 0;
;
 if (true) break;

case 31:
//C
this.state = 32;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localize("StackFull")),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 32:
//C
this.state = 33;
;
 if (true) break;

case 33:
//C
this.state = 34;
;
 if (true) break;

case 34:
//C
this.state = -1;
;
// The timer is re-enabled on every path that reaches the end, including cancel, a name clash and
// errors.
parent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

            }
        }
    } 
       catch (Exception e) {
            // With catchState 0 no try block is active and the exception goes to the caller;
            // otherwise the loop resumes at the catch state with the exception recorded.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
     }
    }
}
}
}
