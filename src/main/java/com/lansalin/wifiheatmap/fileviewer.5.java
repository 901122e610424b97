package com.lansalin.wifiheatmap;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class fileviewer extends Activity implements B4AActivity{
	public static boolean _activity_locked;
	public static boolean _refreshreq;
	public static byte _st_fileopened;
	public static byte _status;
	public static byte _tab_dir_img;
	public static fileviewer mostCurrent;
	public static BA processBA;
	ActivityWrapper _activity;
	BA activityBA;
	public table _table1 = null;
	public PanelWrapper _pnlmsg = null;
	public LabelWrapper _labmsg = null;
	public ProgressBarWrapper _progmsg = null;
	public starter _starter = null;

public static class ResumableSub_btnBot2_Click extends BA.ResumableSub {
public ResumableSub_btnBot2_Click(fileviewer parent) {
this.parent = parent;
}
fileviewer parent;
String _str = "";
String _dir = "";
boolean _flag_delerr = false;
int _nitems = 0;
int _row = 0;
common._tdirfile _tmpdf = null;
Object _tmpobj = null;
int _tabmode = 0;
int _result_int = 0;
boolean _result = false;
@Override
public void resume(BA ba, Object[] os) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_str = "";
_dir = "";
_flag_delerr = false;
_nitems = 0;
_row = 0;
_tmpdf = new common._tdirfile();
_tmpobj = new Object();
_tabmode = (int) BA.ObjectToNumber(fileviewer.mostCurrent._table1._tag);
_dir = fileviewer._currentdir();
// Ask for confirmation before deleting the selected rows
Common.Msgbox2Async(BA.ObjectToCharSequence(starter._loc._localize("DelConfirm")),
		BA.ObjectToCharSequence(starter._loc._localize("Warning")),
		starter._loc._localize("Ok"), starter._loc._localize("Cancel"), "",
		(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
		fileviewer.processBA, false);
// The coroutine pauses until the dialog answers, and execution resumes at state 67 with the dialog
// result in os[0]. Anything but the positive button skips straight to the end, so nothing is
// deleted.
Common.WaitFor("msgbox_result", fileviewer.processBA, this, null);
this.state = 67;
return;

case 67:
this.state = 1;
_result_int = (Integer) os[0];
continue;

case 1:
this.state = 66;
if (_result_int == DialogResponse.POSITIVE) {
this.state = 3;
}
continue;

case 3:
this.state = 4;
fileviewer.mostCurrent._labmsg.setText(BA.ObjectToCharSequence("Deleting files..."));
fileviewer.mostCurrent._pnlmsg.setVisible(true);
// The selection size is captured once, before the loop, because the loop shrinks the selection and
// the progress needs the original total.
_nitems = fileviewer.mostCurrent._table1._selectedrows.getSize();
continue;

case 4:
this.state = 55;
if (fileviewer.mostCurrent._table1._selectedrows.getSize() > 0) {
this.state = 6;
}
continue;

case 6:
{
this.state = 7;
// Progress as the share of selected rows already handled
double done = (_nitems - fileviewer.mostCurrent._table1._selectedrows.getSize()) * 100;
double total = _nitems;
fileviewer.mostCurrent._progmsg.setProgress((int) (done / total));
// A zero-length sleep yields to the message loop so the progress bar and message panel can repaint
// before the next row is deleted.
Common.Sleep(fileviewer.mostCurrent.activityBA, this, 0);
this.state = 68;
return;
}

case 68:
this.state = 7;
// Take the next selected row and drop it from the selection
_row = (int) BA.ObjectToNumber(fileviewer.mostCurrent._table1._selectedrows.GetKeyAt(0));
fileviewer.mostCurrent._table1._selectedrows.Remove(_row);
continue;

case 7:
this.state = 54;
// In directory/image mode, column 1 holds either a _tdirfile or the string "DIR". In the other
// mode, column 1 holds a plain file name inside the current directory.
if (_tabmode == fileviewer._tab_dir_img) {
this.state = 9;
} else {
this.state = 47;
}
continue;

case 9:
this.state = 10;
_tmpobj = fileviewer.mostCurrent._table1._getvalue(1, _row);
continue;

case 10:
this.state = 45;
// Any other value in column 1 is skipped without deleting anything and without setting the error
// flag.
if (_tmpobj instanceof common._tdirfile) {
this.state = 12;
} else if (_tmpobj instanceof String) {
this.state = 34;
}
continue;

case 12:
this.state = 13;
_tmpdf = (common._tdirfile) _tmpobj;
continue;

case 13:
this.state = 18;
// A failed delete only sets the error flag. The loop carries on with the remaining rows, and one
// error box is shown after all rows are handled.
if (!fileviewer._delitem(_tmpdf.dir, _tmpdf.filename)) {
this.state = 15;
}
continue;

case 15:
this.state = 18;
_flag_delerr = true;
continue;

case 18:
this.state = 19;
continue;

case 19:
this.state = 32;
// The second column may hold a companion file to delete as well
if (fileviewer.mostCurrent._table1._getvalue(2, _row) instanceof common._tdirfile) {
this.state = 21;
}
continue;

case 21:
this.state = 22;
_tmpdf = (common._tdirfile) fileviewer.mostCurrent._table1._getvalue(2, _row);
continue;

case 22:
this.state = 31;
// An empty file name in the column-2 entry means there is no companion file, so nothing is deleted
// for it.
if (!_tmpdf.filename.equals("")) {
this.state = 24;
}
continue;

case 24:
this.state = 25;
continue;

case 25:
this.state = 30;
if (!fileviewer._delitem(_tmpdf.dir, _tmpdf.filename)) {
this.state = 27;
}
continue;

case 27:
this.state = 30;
_flag_delerr = true;
continue;

case 30:
this.state = 31;
continue;

case 31:
this.state = 32;
continue;

case 32:
this.state = 45;
continue;

case 34:
this.state = 35;
continue;

case 35:
this.state = 44;
// For a "DIR" row, the directory's name is read from column 2 and deleted relative to the current
// directory.
if (_tmpobj.equals("DIR")) {
this.state = 37;
}
continue;

case 37:
this.state = 38;
_str = BA.ObjectToString(fileviewer.mostCurrent._table1._getvalue(2, _row));
continue;

case 38:
this.state = 43;
if (!fileviewer._delitem(_dir, _str)) {
this.state = 40;
}
continue;

case 40:
this.state = 43;
_flag_delerr = true;
continue;

case 43:
this.state = 44;
continue;

case 44:
this.state = 45;
continue;

case 45:
this.state = 54;
continue;

case 47:
this.state = 48;
_str = BA.ObjectToString(fileviewer.mostCurrent._table1._getvalue(1, _row));
continue;

case 48:
this.state = 53;
if (!fileviewer._delitem(_dir, _str)) {
this.state = 50;
}
continue;

case 50:
this.state = 53;
_flag_delerr = true;
continue;

case 53:
this.state = 54;
continue;

case 54:
this.state = 4;
continue;

case 55:
this.state = 56;
// The selection is already empty here, so this call only resets the table's row highlight.
fileviewer.mostCurrent._table1._deselectrow(0);
fileviewer.mostCurrent._pnlmsg.setVisible(false);
continue;

case 56:
this.state = 61;
if (_flag_delerr) {
this.state = 58;
}
continue;

case 58:
this.state = 61;
Common.MsgboxAsync(BA.ObjectToCharSequence(starter._loc._localize("OpNok")),
		BA.ObjectToCharSequence(starter._loc._localize("FsysErr")), fileviewer.processBA);
continue;

case 61:
this.state = 62;
// The archive is always reloaded after deleting, even if some deletes failed, so the table matches
// the file system. A false result means nothing was found to list.
Common.WaitFor("complete", fileviewer.processBA, this, fileviewer._loadarchive(fileviewer.mostCurrent._table1));
this.state = 69;
return;

case 69:
this.state = 62;
_result = (Boolean) os[0];
continue;

case 62:
this.state = 65;
if (!_result) {
this.state = 64;
}
continue;

case 64:
this.state = 65;
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._loc._localize("EmptyArch")), true);
continue;

case 65:
this.state = 66;
continue;

case 66:
this.state = -1;
continue;

default:
continue;
            }
        }
    }
}

public static class ResumableSub_btnBot_Click extends BA.ResumableSub {
public ResumableSub_btnBot_Click(fileviewer parent) {
this.parent = parent;
}
fileviewer parent;
boolean _result = false;
@Override
public void resume(BA ba, Object[] os) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
this.state = 6;
// With a file opened the archive is reloaded, otherwise the activity closes
if (fileviewer._status == fileviewer._st_fileopened) {
this.state = 3;
} else {
this.state = 5;
}
continue;

case 3:
this.state = 6;
// The result of the reload is stored but not used here, so no empty-archive toast appears on this
// path.
Common.WaitFor("complete", fileviewer.processBA, this, fileviewer._loadarchive(fileviewer.mostCurrent._table1));
this.state = 7;
return;

case 7:
this.state = 6;
_result = (Boolean) os[0];
continue;

case 5:
this.state = 6;
fileviewer.mostCurrent._activity.Finish();
continue;

case 6:
this.state = -1;
continue;

default:
continue;
            }
        }
    }
}

public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(fileviewer parent) {
this.parent = parent;
}
fileviewer parent;
boolean _result = false;
@Override
public void resume(BA ba, Object[] os) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
this.state = 6;
// While the activity is locked, resuming does nothing, and a pending refresh stays pending for a
// later resume.
if (fileviewer._activity_locked) {
this.state = 3;
}
continue;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
continue;

case 7:
this.state = 22;
if (fileviewer._refreshreq) {
this.state = 9;
} else {
this.state = 15;
}
continue;

case 9:
this.state = 10;
Common.WaitFor("complete", fileviewer.processBA, this, fileviewer._loadarchive(fileviewer.mostCurrent._table1));
this.state = 23;
return;

case 23:
this.state = 10;
_result = (Boolean) os[0];
continue;

case 10:
this.state = 13;
if (!_result) {
this.state = 12;
}
continue;

case 12:
this.state = 13;
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._loc._localize("EmptyArch")), true);
continue;

case 13:
this.state = 22;
// The refresh flag is cleared only after the reload finishes. An empty archive still counts as
// refreshed, with only a toast shown.
fileviewer._refreshreq = false;
continue;

case 15:
this.state = 16;
continue;

case 16:
this.state = 21;
// Without a pending refresh, only the header is redrawn, and only if the table has already been
// initialized.
if (fileviewer.mostCurrent._table1.IsInitialized()) {
this.state = 18;
}
continue;

case 18:
this.state = 21;
fileviewer.mostCurrent._table1._refreshheader();
continue;

case 21:
this.state = 22;
continue;

case 22:
this.state = -1;
continue;

default:
continue;
            }
        }
    }
}
}
