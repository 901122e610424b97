package com.lansalin.wifiheatmap;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

public class fileviewer extends Activity implements B4AActivity {
    public static int _beepchannel;
    public static int _beepenabled;
    public static int _beeplong;
    public static Object _callmodule;
    public static boolean _flag_newitempending;
    public static boolean _import;
    public static boolean _importmode0;
    public static Object _showdataact;
    public static byte _st_idle;
    public static fileviewer mostCurrent;
    public static BA processBA;
    ActivityWrapper _activity;
    BA activityBA;
    public table _table1 = null;
    public common _common = null;
    public starter _starter = null;

    // Enters a sub-directory and reloads the file list; returns false when the directory stack is full.
    public static class ResumableSub_ExploreDir extends BA.ResumableSub {
        boolean _result = false;
        fileviewer parent;
        String _dir;
        String _filename;

        public ResumableSub_ExploreDir(fileviewer parent, String dir, String filename) {
            this.parent = parent;
            _dir = dir;
            _filename = filename;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 10;
                        // The pushed path joins the current dir and entry with "/", e.g. "/data"
                        // and "logs" give "/data/logs"; a false result means the stack has no room
                        // and leads to the StackFull toast and a false return.
                        if (fileviewer._pushdir(_dir + "/" + _filename)) {
                            state = 3;
                            continue;
                        }
                        state = 9;
                        continue;
                    case 3:
                        state = 4;
                        // The coroutine suspends here and resumes in state 11 with the Boolean
                        // that _loadarchive completes with.
                        Common.WaitFor("complete", fileviewer.processBA, this,
                                fileviewer._loadarchive(fileviewer.mostCurrent._table1));
                        state = 11;
                        return;
                    case 4:
                        state = 7;
                        // A false load result only shows the EmptyArch toast; the sub still ends
                        // in state 10 and returns true, because the directory push already
                        // succeeded.
                        if (!_result) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        Common.ToastMessageShow(BA.ObjectToCharSequence(
                                fileviewer.mostCurrent._starter._loc._localize("EmptyArch")), true);
                        continue;
                    case 7:
                        state = 10;
                        continue;
                    case 9:
                        state = 10;
                        Common.ToastMessageShow(BA.ObjectToCharSequence(
                                fileviewer.mostCurrent._starter._loc._localize("StackFull")), true);
                        // This is the only path that returns false; state 10 is set first but is
                        // never reached on this path.
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 10:
                        state = -1;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 11:
                        state = 4;
                        // The result must be cast before state 4 reads it; a non-Boolean
                        // completion value would throw a ClassCastException here.
                        _result = (Boolean) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    // Opens the item chosen in the file list according to its type.
    public static class ResumableSub_CmdStd extends BA.ResumableSub {
        String _str = "";
        String _dir = "";
        String _filename = "";
        Object _tmpobj = null;
        RandomAccessFile _raf = null;
        ByteConverter _bc = null;
        common._tdirfile _tmpaddrow = null;
        boolean _result_bool = false;
        boolean _result = false;
        String _filestr = "";
        byte[] _bytes = null;
        fileviewer parent;
        int _col;
        int _row;

        public ResumableSub_CmdStd(fileviewer parent, int col, int row) {
            this.parent = parent;
            _col = col;
            _row = row;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _str = "";
                        _dir = "";
                        _filename = "";
                        _tmpobj = new Object();
                        _raf = new RandomAccessFile();
                        _bc = new ByteConverter();
                        // The value is read once here and read again as a string in state 5, so
                        // both reads must refer to the same row.
                        _tmpobj = fileviewer.mostCurrent._table1._getvalue(1, _row);
                        continue;
                    case 1:
                        state = 72;
                        // A _tdirfile row carries its own dir and filename and is always opened as
                        // an image, skipping every extension check.
                        if (_tmpobj instanceof common._tdirfile) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        state = 72;
                        _tmpaddrow = new common._tdirfile();
                        _tmpaddrow = (common._tdirfile) _tmpobj;
                        fileviewer._openimage(_tmpaddrow.dir, _tmpaddrow.filename);
                        continue;
                    case 5:
                        state = 6;
                        _filename = BA.ObjectToString(fileviewer.mostCurrent._table1._getvalue(1, _row));
                        // Plain string rows are resolved against the current directory, not a
                        // directory stored in the row.
                        _dir = fileviewer._currentdir();
                        continue;
                    case 6:
                        state = 71;
                        // Directories are checked before import mode, so a tap on a directory in
                        // column 0 always navigates and never imports.
                        if (File.IsDirectory(_dir, _filename)) {
                            state = 8;
                            continue;
                        }
                        // Import applies only to taps in column 0 and is tested before the
                        // extension checks, so in import mode any file type is handed to the
                        // caller.
                        if (_col == 0 && (fileviewer._import || fileviewer._importmode0)) {
                            state = 10;
                            continue;
                        }
                        // Extension matching is case-sensitive and checked in this order; a name
                        // like "a.CSV" is not matched here and falls through to the header
                        // sniffing in state 58.
                        if (_filename.endsWith(".csv")) {
                            state = 18;
                            continue;
                        }
                        if (_filename.endsWith(".kml")) {
                            state = 24;
                            continue;
                        }
                        if (_filename.endsWith(".txt")) {
                            state = 26;
                            continue;
                        }
                        if (!_filename.endsWith(".png") && !_filename.endsWith(".jpg")) {
                            if (_filename.endsWith(".pdf")) {
                                state = 48;
                                continue;
                            }
                            if (_filename.endsWith(".st")) {
                                // ".st" files are only handed on when _nameprogstr equals
                                // "SolarTester"; otherwise they fall through to the audio test and
                                // then the header sniffing.
                                if (fileviewer.mostCurrent._starter._nameprogstr.equals("SolarTester")) {
                                    state = 50;
                                    continue;
                                }
                            }
                            if (!_filename.endsWith(".mp3") && !_filename.endsWith(".ogg")) {
                                state = 58;
                                continue;
                            }
                            state = 56;
                            continue;
                        }
                        state = 46;
                        continue;
                    case 8:
                        state = 71;
                        Common.WaitFor("complete", fileviewer.processBA, this, fileviewer._exploredir(_dir, _filename));
                        state = 73;
                        return;
                    case 10:
                        state = 11;
                        continue;
                    case 11:
                        state = 16;
                        // When the caller module has no Fileviewer_NewItem sub, the only feedback
                        // is a buzz and the activity stays open.
                        if (Common.SubExists(fileviewer.processBA, fileviewer._callmodule, "Fileviewer_NewItem")) {
                            state = 13;
                            continue;
                        }
                        state = 15;
                        continue;
                    case 13:
                        state = 16;
                        // The pending flag is set before the delayed call and Finish, so it is
                        // already true when the activity closes.
                        fileviewer._flag_newitempending = true;
                        Common.CallSubDelayed3(fileviewer.processBA, fileviewer._callmodule, "Fileviewer_NewItem",
                                _filename, _dir);
                        fileviewer.mostCurrent._activity.Finish();
                        continue;
                    case 15:
                        state = 16;
                        fileviewer.mostCurrent._common._buzz(fileviewer.mostCurrent.activityBA,
                                fileviewer._beepchannel, fileviewer._beepenabled, fileviewer._beeplong);
                        continue;
                    case 16:
                        state = 71;
                        continue;
                    case 18:
                        state = 19;
                        // Suspends until _loadcsv completes; the result comes back through state
                        // 74 into _result.
                        Common.WaitFor("complete", fileviewer.processBA, this,
                                fileviewer._loadcsv(fileviewer.mostCurrent._table1, _filename));
                        state = 74;
                        return;
                    case 19:
                        state = 22;
                        if (!_result) {
                            state = 21;
                        }
                        continue;
                    case 21:
                        {
                            state = 22;
                            CharSequence sequence = BA.ObjectToCharSequence(
                                    fileviewer.mostCurrent._starter._loc._localize("EmptyArch"));
                            // MsgboxAsync does not block, so the archive reload below starts while
                            // the error dialog is still showing; the table is refilled with the
                            // archive list after a failed CSV load.
                            Common.MsgboxAsync(sequence, BA.ObjectToCharSequence(
                                    fileviewer.mostCurrent._starter._loc._localize("DataErr")), fileviewer.processBA);
                            Common.WaitFor("complete", fileviewer.processBA, this,
                                    fileviewer._loadarchive(fileviewer.mostCurrent._table1));
                            state = 75;
                            return;
                        }
                    case 22:
                        state = 71;
                        continue;
                    case 24:
                        state = 71;
                        fileviewer._opengoogleearth(_dir, _filename);
                        continue;
                    case 26:
                        state = 27;
                        _filestr = "";
                        _filestr = File.ReadString(_dir, _filename);
                        continue;
                    case 27:
                        state = 44;
                        // Only text files starting with exactly "Start: " go to the data loader;
                        // any other .txt, including an empty one, opens as plain text.
                        if (_filestr.startsWith("Start: ")) {
                            state = 29;
                            continue;
                        }
                        state = 43;
                        continue;
                    case 29:
                        state = 30;
                        continue;
                    case 30:
                        state = 41;
                        if (!fileviewer._loadtxt(_filename)) {
                            state = 32;
                            continue;
                        }
                        state = 34;
                        continue;
                    case 32:
                        {
                            state = 41;
                            CharSequence sequence = BA.ObjectToCharSequence(
                                    fileviewer.mostCurrent._starter._loc._localize("EmptyArch"));
                            Common.MsgboxAsync(sequence, BA.ObjectToCharSequence(
                                    fileviewer.mostCurrent._starter._loc._localize("DataErr")), fileviewer.processBA);
                            continue;
                        }
                    case 34:
                        state = 35;
                        continue;
                    case 35:
                        state = 40;
                        // The data activity is started only when one was registered; the row is
                        // deselected and the status set to idle in either case.
                        if (fileviewer._showdataact != null) {
                            state = 37;
                        }
                        continue;
                    case 37:
                        state = 40;
                        Common.StartActivity(fileviewer.processBA, fileviewer._showdataact);
                        continue;
                    case 40:
                        state = 41;
                        fileviewer.mostCurrent._table1._deselectrow(0);
                        fileviewer._setstatus(fileviewer._st_idle);
                        continue;
                    case 41:
                        state = 44;
                        continue;
                    case 43:
                        state = 44;
                        fileviewer._opentext(_dir, _filename);
                        continue;
                    case 44:
                        state = 71;
                        continue;
                    case 46:
                        state = 71;
                        fileviewer._openimage(_dir, _filename);
                        continue;
                    case 48:
                        state = 71;
                        fileviewer._openpdf(_dir, _filename);
                        continue;
                    case 50:
                        state = 51;
                        continue;
                    case 51:
                        state = 54;
                        if (Common.SubExists(fileviewer.processBA, fileviewer._callmodule, "Fileviewer_NewItem")) {
                            state = 53;
                        }
                        continue;
                    case 53:
                        state = 54;
                        fileviewer._flag_newitempending = true;
                        // Unlike the import branch, this passes column 1 and column 2 of the row
                        // rather than the file name and current dir; with no handler nothing at
                        // all happens.
                        Common.CallSubDelayed3(fileviewer.processBA, fileviewer._callmodule, "Fileviewer_NewItem",
                                fileviewer.mostCurrent._table1._getvalue(1, _row),
                                fileviewer.mostCurrent._table1._getvalue(2, _row));
                        fileviewer.mostCurrent._activity.Finish();
                        continue;
                    case 54:
                        state = 71;
                        continue;
                    case 56:
                        state = 71;
                        fileviewer._openaudio(_dir, _filename);
                        continue;
                    // Files with no recognised extension are identified by their first four bytes
                    // read as ASCII, e.g. a WAV file starts with "RIFF" and goes to the audio
                    // player.
                    case 58:
                        // Unknown extension: read the first four bytes to detect the format
                        state = 59;
                        // The file is opened read-only; a file shorter than four bytes leaves the
                        // remaining bytes zero, so the string cannot match either header.
                        _raf.Initialize(_dir, _filename, true);
                        _bytes = new byte[4];
                        _raf.ReadBytes(_bytes, 0, 4, 0L);
                        _raf.Close();
                        _str = _bc.StringFromBytes(_bytes, "ASCII");
                        continue;
                    case 59:
                        state = 70;
                        if (_str.equals("CFDB")) {
                            state = 61;
                            continue;
                        }
                        if (_str.equals("RIFF")) {
                            state = 67;
                            continue;
                        }
                        state = 69;
                        continue;
                    case 61:
                        state = 62;
                        continue;
                    case 62:
                        state = 65;
                        // _loadcfdb runs synchronously; only a failure shows the error dialog and
                        // reloads the archive list.
                        if (!fileviewer._loadcfdb(fileviewer.mostCurrent._table1, _filename)) {
                            state = 64;
                        }
                        continue;
                    case 64:
                        {
                            state = 65;
                            CharSequence sequence = BA.ObjectToCharSequence(
                                    fileviewer.mostCurrent._starter._loc._localize("EmptyArch"));
                            Common.MsgboxAsync(sequence, BA.ObjectToCharSequence(
                                    fileviewer.mostCurrent._starter._loc._localize("DataErr")), fileviewer.processBA);
                            Common.WaitFor("complete", fileviewer.processBA, this,
                                    fileviewer._loadarchive(fileviewer.mostCurrent._table1));
                            state = 76;
                            return;
                        }
                    case 65:
                        state = 70;
                        continue;
                    case 67:
                        state = 70;
                        fileviewer._openaudio(_dir, _filename);
                        continue;
                    case 69:
                        state = 70;
                        // Unknown formats get a short toast plus a buzz, and the list is left
                        // unchanged.
                        Common.ToastMessageShow(BA.ObjectToCharSequence(
                                fileviewer.mostCurrent._starter._loc._localize("ErrFileFormat")), false);
                        fileviewer.mostCurrent._common._buzz(fileviewer.mostCurrent.activityBA,
                                fileviewer._beepchannel, fileviewer._beepenabled, fileviewer._beeplong);
                        continue;
                    case 70:
                        state = 71;
                        continue;
                    case 71:
                        state = 72;
                        continue;
                    case 72:
                        state = -1;
                        continue;
                    case 73:
                        state = 71;
                        // The Boolean from ExploreDir is stored but never read; a full stack is
                        // already reported by that sub.
                        _result_bool = (Boolean) result[0];
                        continue;
                    case 74:
                        state = 19;
                        _result = (Boolean) result[0];
                        continue;
                    case 75:
                        state = 22;
                        _result = (Boolean) result[0];
                        continue;
                    case 76:
                        state = 65;
                        _result = (Boolean) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
