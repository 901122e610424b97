package com.lansalin.wifiheatmap;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class fileviewer extends Activity implements B4AActivity {
public static int _beepchannel;
public static int _beepenabled;
public static int _beeplong;
public static int _beepshort;
public static Object _callmodulecsv;
public static byte _st_fileopened;
public static byte _status;
public static byte _tab_dir_img;
public static byte _tab_file_csv;
public static String _targetpathdir = "";
public static fileviewer mostCurrent;
public static BA processBA;
BA activityBA;
public table _table1 = null;
public inputdataasync _kb = null;
public ButtonWrapper _btnbot2 = null;
public ButtonWrapper _btnbot3 = null;
public ButtonWrapper _btnbot3c = null;
public main _main = null;
public common _common = null;
public starter _starter = null;

public static class ResumableSub_Table1_HeaderLongClick extends BA.ResumableSub {
public ResumableSub_Table1_HeaderLongClick(fileviewer parent,int _col) {
this.parent = parent;
this._col = _col;
}
inputdataasync._tinreturn _result_tinr = null;
fileviewer parent;
int _col;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// Column indexes start at 0, so any header other than the first is rejected here.
if (_col>0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// only the first column opens the jump dialog, the others just beep
common._buzz(mostCurrent.activityBA,_beepchannel,_beepenabled,_beepshort);
if (true) return ;

case 4:
this.state = 5;
// The current row is passed to the jump dialog as the preset value.
Common.WaitFor("complete", processBA, this, mostCurrent._kb._infloat(mostCurrent._starter._loc._localize("JumpToRow"),BA.NumberToString(1),BA.NumberToString(1),BA.NumberToString(mostCurrent._table1._getrowcol().Row)));
this.state = 9;
return;

case 5:
this.state = 8;
// An invalid or cancelled input leaves the table where it was.
if (_result_tinr.valid) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
// The value is a float, so it is rounded to a whole row number; 12.6 becomes row 13.
mostCurrent._table1._jumptorow((int) (anywheresoftware.b4a.keywords.Common.Round(_result_tinr.value)));
if (true) break;

case 8:
this.state = -1;
if (true) break;

case 9:
this.state = 5;
_result_tinr = (inputdataasync._tinreturn) result[0];
if (true) break;
}
}
}
}

public static class ResumableSub_Table1_CellLongClick extends BA.ResumableSub {
public ResumableSub_Table1_CellLongClick(fileviewer parent,int _col,int _row) {
this.parent = parent;
this._col = _col;
this._row = _row;
}
fileviewer parent;
int _col;
int _row;
int _tabmode = 0;
table._rowcol _rc = null;
Object[] _cellval = null;
int _j = 0;
boolean _result = false;
int step7;
int limit7;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The table tag holds the current table mode, either a CSV file or a directory or image listing.
_tabmode = (int)(BA.ObjectToNumber(parent.mostCurrent._table1._tag));
if (true) break;

case 1:
this.state = 16;
// While a file is open, the long click never reaches the deselect and navigation steps below.
// State 15 returns whether or not a CSV module was set.
if (fileviewer._status==fileviewer._st_fileopened) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 15;
if (_tabmode==fileviewer._tab_file_csv) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 14;
// With no receiving module named, the long click on an open CSV does nothing.
if ((fileviewer._callmodulecsv).equals("") == false) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_rc = parent.mostCurrent._table1._getrowcol();
// One slot per column of the table. With 0 columns the limit below is -1, the loop is skipped and
// an empty array is sent.
_cellval = new Object[_rc.col];
{
int d0 = _cellval.length;
for (int i0 = 0;i0 < d0;i0++) {
_cellval[i0] = new Object();
}
}
;
 if (true) break;

case 10:
// collect the values of the long-clicked row
this.state = 13;
step7 = 1;
limit7 = (int)(_rc.col-1);
_j = (int) (0) ;
this.state = 26;
if (true) break;

case 12:
this.state = 27;
_cellval[_j] = parent.mostCurrent._table1._getvalue(_j,_row);
 if (true) break;

case 13:
this.state = 14;
common._buzz(mostCurrent.activityBA,_beepchannel,_beepenabled,_beeplong);
// Delayed, so CSV_CellLongClick runs in the named module after this event has returned, and it
// gets the whole row as one array.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(_callmodulecsv),"CSV_CellLongClick",(Object)(_cellval));
 if (true) break;

case 14:
this.state = 15;
 if (true) break;

case 15:
this.state = 16;
 if (true) return ;

case 16:
this.state = 17;
// Clears the selection and hides the bottom buttons before the clicked item is acted on.
parent.mostCurrent._table1._deselectrow((int) (0));
parent.mostCurrent._btnbot2.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btnbot3.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btnbot3c.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 17:
this.state = 20;
// The name is read from column 1, whatever column was clicked.
if ((parent.mostCurrent._table1._getvalue(1,_row)).equals("..")) { 
this.state = 19;
}if (true) break;

case 19:
// ".." goes up one directory and reloads the listing
this.state = 20;
_popdir();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _loadarchive(parent.mostCurrent._table1));
this.state = 28;
return;

case 20:
this.state = 25;
// Image and directory listings have their own command handling; every other mode uses the standard
// one.
if (_tabmode==fileviewer._tab_dir_img) { 
this.state = 22;
}else {
this.state = 24;
}if (true) break;

case 22:
this.state = 25;
_cmddirimg(_col,_row);
 if (true) break;

case 24:
this.state = 25;
_cmdstd(_col,_row);
 if (true) break;

case 25:
this.state = -1;
 if (true) break;

case 26:
this.state = 13;
if (step7 > 0 && _j <= limit7 || step7 < 0 && _j >= limit7) { 
this.state = 12;
}if (true) break;

case 27:
this.state = 26;
_j = _j + step7 ;
if (true) break;

case 28:
this.state = 20;
_result = (Boolean) result[0];
// After going up and reloading, the sub ends here, so no directory or standard command runs for
// the ".." row.
if (true) return ;
}
}
}
}

public static class ResumableSub_SendFileToDir extends BA.ResumableSub {
public ResumableSub_SendFileToDir(fileviewer parent) {
this.parent = parent;
}
fileviewer parent;
String _filename = "";
String _filepath = "";
int _row = 0;
common._tdirfile _tmpdf = null;
int _tabmode = 0;
String _targetdir = "";
int _result_int = 0;
int _i = 0;
int step12;
int limit12;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_filename = "";
_filepath = "";
_row = 0;
_tmpdf = new common._tdirfile();
_tabmode = (int)(BA.ObjectToNumber(mostCurrent._table1._tag));
_filepath = _targetpathdir;
// Keeps only the last path segment, used in the prompt and for the non-image target, so
// "/data/maps/Site1" gives "Site1". With no "/" at all, lastIndexOf is -1 and the whole path is
// kept.
_targetdir = _filepath.substring((int) (_filepath.lastIndexOf("/")+1));
// Only a Cancel answer aborts; any other answer to this box goes on with the copy.
Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._starter._loc._localizeparams("SendToDir{1}",Common.ArrayToList(new String[]{_targetdir}))),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Warning")),mostCurrent._starter._loc._localize("Yes"),mostCurrent._starter._loc._localize("Cancel"),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,true);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 72;
return;

case 1:
this.state = 6;
if (_result_int==Common.DialogResponse.CANCEL) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
if (true) return ;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 71;
// Any exception thrown while copying ends the whole sub through state 70: a CopyErr box is shown,
// the rows still selected are not copied and the listing is not reloaded.
this.catchState = 70;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 70;
if (true) break;

case 10:
// one pass per selected row
this.state = 68;
step12 = 1;
// Taken once, before any row is deselected: with 3 selected rows the limit is 2, giving three
// passes. With no selection the limit is -1, no pass runs and the listing is only reloaded.
limit12 = (int)(mostCurrent._table1._selectedrows.getSize()-1);
_i = (int) (0) ;
this.state = 73;
if (true) break;

case 12:
this.state = 13;
// Every pass reads the first selected key, not key _i, so this relies on _deselectrow at the end
// of the pass removing that row from _selectedrows; the next pass then sees the next selected row.
// The pass count is fixed before the first pass, from the size at that moment.
_row = (int)(BA.ObjectToNumber(mostCurrent._table1._selectedrows.GetKeyAt(0)));
 if (true) break;

case 13:
this.state = 67;
if (_tabmode==fileviewer._tab_dir_img) { 
this.state = 15;
}else {
this.state = 54;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 52;
if (mostCurrent._table1._getvalue(1,_row) instanceof common._tdirfile) { 
this.state = 18;
}else {
this.state = 51;
}if (true) break;

case 18:
this.state = 19;
_tmpdf = (common._tdirfile) mostCurrent._table1._getvalue(1,_row);
_filename = _tmpdf.filename;
if (true) break;

case 19:
this.state = 30;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_filepath,_filename)) { 
this.state = 21;
}else {
this.state = 29;
}if (true) break;

case 21:
this.state = 22;
Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._starter._loc._localizeparams("FileExist_s{1}",Common.ArrayToList(new String[]{_filename+"?"}))),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("FileExist")),mostCurrent._starter._loc._localize("Yes"),mostCurrent._starter._loc._localize("Cancel"),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 75;
return;

case 22:
this.state = 27;
if (_result_int==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 24;
}else {
this.state = 26;
}if (true) break;

case 24:
this.state = 27;
anywheresoftware.b4a.keywords.Common.File.Copy(_currentdir(),_filename,_filepath,_filename);
 if (true) break;

case 26:
this.state = 27;
// Declining an overwrite ends the whole sub, not just this file, so the rows that follow are not
// copied and the listing is not reloaded.
if (true) return ;

case 27:
this.state = 30;
 if (true) break;

case 29:
this.state = 30;
anywheresoftware.b4a.keywords.Common.File.Copy(_currentdir(),_filename,_filepath,_filename);
 if (true) break;

case 30:
// the second column may hold a further file of the same row
this.state = 49;
// Checked apart from column 1, so a row whose second column holds no _tdirfile still has its first
// file copied.
if (mostCurrent._table1._getvalue(2,_row) instanceof common._tdirfile) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
_tmpdf = (common._tdirfile) mostCurrent._table1._getvalue(2,_row);
_filename = _tmpdf.filename;
if (true) break;

case 33:
this.state = 48;
// An empty file name in the second column means the row has no second file, so nothing more is
// copied for it.
if (_filename.equals("") == false) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
this.state = 47;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_filepath,_filename)) { 
this.state = 38;
}else {
this.state = 46;
}if (true) break;

case 38:
this.state = 39;
Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._starter._loc._localizeparams("FileExist_s{1}",Common.ArrayToList(new String[]{_filename+"?"}))),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("FileExist")),mostCurrent._starter._loc._localize("Yes"),mostCurrent._starter._loc._localize("Cancel"),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 76;
return;

case 39:
this.state = 44;
if (_result_int==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 41;
}else {
this.state = 43;
}if (true) break;

case 41:
this.state = 44;
anywheresoftware.b4a.keywords.Common.File.Copy(_currentdir(),_filename,_filepath,_filename);
 if (true) break;

case 43:
this.state = 44;
if (true) return ;

case 44:
this.state = 47;
 if (true) break;

case 46:
this.state = 47;
anywheresoftware.b4a.keywords.Common.File.Copy(_currentdir(),_filename,_filepath,_filename);
 if (true) break;

case 47:
this.state = 48;
 if (true) break;

case 48:
this.state = 49;
 if (true) break;

case 49:
this.state = 52;
 if (true) break;

case 51:
this.state = 52;
// A row whose first column holds no _tdirfile is skipped with a warning, and the loop goes on to
// the next row.
Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("ItemNotValid")),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Warning")),processBA);
 if (true) break;

case 52:
this.state = 67;
 if (true) break;

case 54:
this.state = 55;
_filename = BA.ObjectToString(mostCurrent._table1._getvalue(1,_row));
// In every other table mode the target is not _targetpathdir but a folder of the same last name
// under the save directory. _filepath stays changed for the rows that follow.
_filepath = mostCurrent._main._system.savedirStr+"/"+_targetdir;
if (true) break;

case 55:
this.state = 66;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_filepath,_filename)) { 
this.state = 57;
}else {
this.state = 65;
}if (true) break;

case 57:
this.state = 58;
Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._starter._loc._localizeparams("FileExist_s{1}",Common.ArrayToList(new String[]{_filename+"?"}))),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("FileExist")),mostCurrent._starter._loc._localize("Yes"),mostCurrent._starter._loc._localize("Cancel"),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 77;
return;

case 58:
this.state = 63;
if (_result_int==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 60;
}else {
this.state = 62;
}if (true) break;

case 60:
this.state = 63;
anywheresoftware.b4a.keywords.Common.File.Copy(_currentdir(),_filename,_filepath,_filename);
 if (true) break;

case 62:
this.state = 63;
if (true) return ;

case 63:
this.state = 66;
 if (true) break;

case 65:
this.state = 66;
anywheresoftware.b4a.keywords.Common.File.Copy(_currentdir(),_filename,_filepath,_filename);
 if (true) break;

case 66:
this.state = 67;
 if (true) break;

case 67:
this.state = 74;
// Must run on every path that finishes a row, because the next pass depends on this row leaving
// the selection.
mostCurrent._table1._deselectrow(_row);
 if (true) break;

case 68:
this.state = 71;
// Reached only after every pass, so the listing is reloaded once rather than after each file.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _loadarchive(mostCurrent._table1));
this.state = 78;
return;

case 70:
this.state = 71;
this.catchState = 0;
Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("CopyErr")),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Error")),processBA);
 if (true) break;

case 71:
this.state = -1;
this.catchState = 0;
 if (true) break;

case 72:
this.state = 1;
_result_int = (Integer) result[0];
if (true) break;

case 73:
this.state = 68;
if (step12 > 0 && _i <= limit12 || step12 < 0 && _i >= limit12) { 
this.state = 12;
}if (true) break;

case 74:
this.state = 73;
_i = _i + step12 ;
if (true) break;

case 75:
this.state = 22;
_result_int = (Integer) result[0];
if (true) break;

case 76:
this.state = 39;
_result_int = (Integer) result[0];
if (true) break;

case 77:
this.state = 58;
_result_int = (Integer) result[0];
if (true) break;

case 78:
this.state = 71;
_result = (Boolean) result[0];
if (true) break;
}
            }
        }
       catch (Exception e0) {
			// A catchState of 0 means no handler is active for the current state, so the exception
			// reaches the caller; otherwise it resumes at the handler state.
			if (catchState == 0) throw e0;
			this.state = catchState;
			processBA.setLastException(e0);}
    }
}
}
}
