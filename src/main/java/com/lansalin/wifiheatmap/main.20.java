package com.lansalin.wifiheatmap;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sample.SensorExtender;

/**
 * Activity for the heat-map screen. Its state lives in static fields so it survives activity
 * recreation; mostCurrent points at the live instance that the resumable subs use.
 */
public class main extends Activity implements B4AActivity {
    public static String _infotext = "";
    /**
     * Project record for the current session. Its status field drives the resume flow: 0 means no
     * usable project, 2 or more means a background bitmap is loaded, and 4 or more means a heat
     * map is also drawn. Value 3 is set only when both the accelerometer and magnetometer are
     * available, and 4 is set otherwise.
     */
    public static _titem _item;
    public static String[] _stackdir;
    public static int _stackpointer;
    public static _tsystem _system;
    public static Timer _timer3_deadtime;
    public static Timer _timer7_channelmon;
    public static Timer _timer8_scansimu;
    public static main mostCurrent;
    public static BA processBA;
    public static Map _mapmain = null;
    public static boolean _flag_readonlysession = false;
    public static boolean _flag_firsttip = false;
    public static boolean _flag_monitorview = false;
    public static boolean _flag_noaccelerometer = false;
    public static boolean _flag_nomagnetometer = false;
    /**
     * Timer interval in milliseconds for _timer3_deadtime. It is reset to 800 on every resume, so
     * any other value set elsewhere lasts only until the next resume.
     */
    public static long _cpdeadtime = 0L;
    public static boolean _scansimulator = false;
    public static _theat _heatmap = null;
    /**
     * Set to 10 on resume when the licence state equals the expired constant. Otherwise it keeps
     * whatever value it already had.
     */
    public static int _nssidmax = 0;
    public static String _googlic_1 = "";
    public static license _lic = null;
    /**
     * Resume checks this flag first. If creation has not finished, resume ends at once, so none of
     * the steps below run against half-built views.
     */
    public static boolean _act_create_completed = false;
    BA activityBA;
    public CSBuilder _cs = null;
    public SensorExtender _pa = null;
    public SensorExtender _pm = null;
    public moveview _mv1 = null;
    public CanvasWrapper.BitmapWrapper _bmpinfo = null;
    public PanelWrapper _pnlinfo = null;
    public CanvasWrapper _cvsinfo = null;
    public fileviewer _fileviewer = null;
    public info _info = null;
    public common _common = null;
    public starter _starter = null;
    public fsysviewer _fsysviewer = null;

    // Runs when the activity resumes: first-run tip, consent, import, updated preferences,
    // orientation and licence, location check, opening the current project, sensors and timers.
    public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
        int limit33;
        int step33;
        Phone.PhoneWakeState _pws = null;
        List _lst = null;
        int _dummy = 0;
        int _i = 0;
        int _result_int = 0;
        String _str = "";
        Phone _p = null;
        String _locationprovidersallowed = "";
        Reflection _r = null;

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                _pws = new Phone.PhoneWakeState();
                                _lst = new List();
                                continue;
                            case 1:
                                state = 6;
                                // Leaving through state 3 returns without setting state to -1.
                                // This path must stay a plain return so resume does no work while
                                // creation is still incomplete.
                                if (!main._act_create_completed) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 6;
                                return;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 10;
                                if (main._flag_firsttip) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                main._infotext = main.mostCurrent._starter._loc._localize("M_Tip0").replace("_", "\n");
                                // Shows the first-run tip once. The localized text uses "_" as its
                                // line-break marker, so each "_" becomes "\n" before display.
                                // State 230 clears _flag_firsttip after the dialog closes, so the
                                // tip does not show again.
                                Common.Msgbox2Async(BA.ObjectToCharSequence(main.mostCurrent._cs.Initialize().Size(12)
                                        .Typeface(TypefaceWrapper.getFONTAWESOME())
                                        .Append(BA.ObjectToCharSequence(main._infotext)).PopAll().getObject()),
                                        BA.ObjectToCharSequence("Info"), "OK", "", "", main.mostCurrent._bmpinfo,
                                        main.processBA, true);
                                // Waits for the dialog to close, then continues at state 230.
                                Common.WaitFor("msgbox_result", main.processBA, this, null);
                                state = 230;
                                return;
                            case 10:
                                state = 13;
                                if (main.mostCurrent._fileviewer._flag_newitempending) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                state = 13;
                                // A new item is still pending from the file viewer. The flag is
                                // cleared and resume returns here without running the remaining
                                // steps. The return does not set state to -1.
                                main.mostCurrent._fileviewer._flag_newitempending = false;
                                return;
                            case 13:
                                state = 22;
                                if (main.mostCurrent._starter._consentformpreviouslyshown) {
                                    state = 15;
                                }
                                continue;
                            case 15:
                                state = 16;
                                continue;
                            case 16:
                                state = 21;
                                // Consent is stored as true: it is reset to false and the consent
                                // state to unknown, so the consent flow runs again. This branch is
                                // checked before the "info updated" branch, so a stored true takes
                                // priority over an info update.
                                if (main.mostCurrent._starter._manager.GetBoolean("consent")) {
                                    state = 18;
                                    continue;
                                }
                                if (main.mostCurrent._starter._consentinfoupdated) {
                                    state = 20;
                                }
                                continue;
                            case 18:
                                state = 21;
                                main.mostCurrent._starter._manager.SetBoolean("consent", false);
                                main.mostCurrent._starter._consent.setConsentState(main.mostCurrent._starter._consent.STATE_UNKNOWN);
                                main._consentstateavailable();
                                continue;
                            case 20:
                                state = 21;
                                main._consentstateavailable();
                                continue;
                            case 21:
                                state = 22;
                                continue;
                            case 22:
                                state = 25;
                                if (main.mostCurrent._fileviewer._import) {
                                    state = 24;
                                }
                                continue;
                            case 24:
                                state = 25;
                                // Imports the target path by pushing it and then popping it back.
                                // The import flag and target directory are cleared afterwards, so
                                // the import runs only once per request.
                                main._pushpathimport();
                                main._poppath();
                                main.mostCurrent._fileviewer._import = false;
                                main.mostCurrent._fileviewer._targetpathdir = "";
                                continue;
                            case 25:
                                state = 26;
                                // Collects the preference keys that have changed. If a folder was
                                // picked in the file-system viewer (_itemsel greater than -1),
                                // "savedir" is added so the save directory is rebuilt even when
                                // the preferences report no change.
                                _lst = main.mostCurrent._starter._manager.GetUpdatedKeys();
                                continue;
                            case 26:
                                state = 31;
                                if (main.mostCurrent._fsysviewer._itemsel > -1) {
                                    state = 28;
                                }
                                continue;
                            case 28:
                                state = 31;
                                _lst.Add("savedir");
                                continue;
                            case 31:
                                state = 32;
                                continue;
                            case 32:
                                state = 57;
                                // Parameters are reloaded only when at least one key changed. Then
                                // each changed key is handled in turn. Only "savedir" and
                                // "showscanp" have their own actions; any other key falls through
                                // to the next loop step.
                                if (_lst.getSize() > 0) {
                                    state = 34;
                                }
                                continue;
                            case 34:
                                state = 35;
                                main._initparfrompreference();
                                continue;
                            case 35:
                                state = 56;
                                // Counting loop over the changed keys, from 0 to size - 1 with
                                // step 1. States 231 and 232 test and advance the index. For
                                // example, 2 keys give limit33 = 1 and loop over indices 0 and 1.
                                this.step33 = 1;
                                limit33 = _lst.getSize() - 1;
                                _i = 0;
                                state = 231;
                                continue;
                            case 37:
                                state = 38;
                                continue;
                            case 38:
                                {
                                    state = 55;
                                    int keyIndex = BA.switchObjectToInt(_lst.Get(_i), "savedir", "showscanp");
                                    if (keyIndex != 0) {
                                        if (keyIndex != 1) {
                                            continue;
                                        }
                                        state = 54;
                                        continue;
                                    }
                                    state = 40;
                                    continue;
                                }
                            case 40:
                                state = 41;
                                // The save directory has changed. Any selection is cleared, the
                                // viewer's directory stack is reset to a single entry, and that
                                // entry is set to savedir + "/" + the program name.
                                main.mostCurrent._fsysviewer._itemsel = -1;
                                main.mostCurrent._fileviewer._stackpointer = 0;
                                main.mostCurrent._fileviewer._stackdir[0] = main._system.savedirStr + "/"
                                        + main.mostCurrent._starter._nameprogstr;
                                continue;
                            case 41:
                                state = 52;
                                // Creating the directory is guarded. A failure goes to state 51,
                                // which shows a write-error dialog naming the program and the save
                                // directory, then continues at state 52.
                                catchState = 51;
                                state = 43;
                                continue;
                            case 43:
                                state = 44;
                                catchState = 51;
                                continue;
                            case 44:
                                state = 49;
                                if (!File.Exists(main.mostCurrent._fileviewer._stackdir[0], "")) {
                                    state = 46;
                                }
                                continue;
                            case 46:
                                state = 49;
                                File.MakeDir(main._system.savedirStr, main.mostCurrent._starter._nameprogstr);
                                continue;
                            case 49:
                                state = 52;
                                continue;
                            case 51:
                                {
                                    state = 52;
                                    catchState = 0;
                                    String[] params = new String[2];
                                    params[0] = main.mostCurrent._starter._nameprogstr;
                                    // The trailing " !" is part of the text passed to the
                                    // localized message.
                                    params[1] = main._system.savedirStr + " !";
                                    CharSequence message = BA.ObjectToCharSequence(main.mostCurrent._starter._loc
                                            ._localizeparams("WriteErr_s{1}{2}", Common.ArrayToList(params)));
                                    Common.MsgboxAsync(message,
                                            BA.ObjectToCharSequence(main.mostCurrent._starter._loc._localize("WriteErr")),
                                            main.processBA);
                                    Common.WaitFor("msgbox_result", main.processBA, this, null);
                                    state = 233;
                                    return;
                                }
                            case 52:
                                state = 55;
                                catchState = 0;
                                continue;
                            case 54:
                                state = 55;
                                // clear the info canvas to transparent
                                main.mostCurrent._cvsinfo.DrawColor(0);
                                main.mostCurrent._pnlinfo.Invalidate();
                                continue;
                            case 55:
                                state = 232;
                                continue;
                            case 56:
                                state = 57;
                                continue;
                            case 57:
                                state = 58;
                                _str = main.mostCurrent._common._getstringfrommanager(main.mostCurrent.activityBA,
                                        main.mostCurrent._starter._manager, "screenorient", "Portrait");
                                continue;
                            case 58:
                                state = 63;
                                // Any stored orientation that does not begin with "Port" is
                                // replaced with "Portrait". This means landscape values stored in
                                // the preferences are never applied here.
                                if (!_str.startsWith("Port")) {
                                    state = 60;
                                }
                                continue;
                            case 60:
                                state = 63;
                                _str = "Portrait";
                                continue;
                            case 63:
                                state = 64;
                                continue;
                            case 64:
                                state = 69;
                                if (_str.equals("Portrait")) {
                                    state = 66;
                                    continue;
                                }
                                state = 68;
                                continue;
                            case 66:
                                state = 69;
                                // In portrait mode the child screens receive an empty start
                                // orientation. Otherwise they receive the orientation string
                                // itself.
                                main.mostCurrent._fileviewer._startorientation = "";
                                main.mostCurrent._info._startorientation = "";
                                main.mostCurrent._fsysviewer._startorientation = "";
                                continue;
                            case 68:
                                state = 69;
                                main.mostCurrent._fileviewer._startorientation = _str;
                                main.mostCurrent._info._startorientation = _str;
                                main.mostCurrent._fsysviewer._startorientation = _str;
                                continue;
                            case 69:
                                state = 70;
                                main.mostCurrent._common._setscreenorientation(main.mostCurrent.activityBA, _str);
                                // The licence is tested on every resume. A "valida" value in
                                // _googlic_1 then overrides the result with the full licence.
                                main.mostCurrent._info._licdata.licenseSt = main._lic._testlicense();
                                continue;
                            case 70:
                                state = 75;
                                if (main._googlic_1.equals("valida")) {
                                    state = 72;
                                }
                                continue;
                            case 72:
                                state = 75;
                                main.mostCurrent._info._licdata.licenseSt = main.mostCurrent._info._lic_full;
                                continue;
                            case 75:
                                state = 76;
                                continue;
                            case 76:
                                state = 79;
                                if (main.mostCurrent._info._licdata.licenseSt == main.mostCurrent._info._lic_expired) {
                                    state = 78;
                                }
                                continue;
                            case 78:
                                state = 79;
                                main._nssidmax = 10;
                                continue;
                            case 79:
                                state = 80;
                                _p = new Phone();
                                continue;
                            case 80:
                                state = 100;
                                // Location providers are checked only on SDK 23 or later.
                                if (main.mostCurrent._starter._sdkversion >= 23) {
                                    state = 82;
                                }
                                continue;
                            case 82:
                                state = 83;
                                _locationprovidersallowed = "";
                                _locationprovidersallowed = Phone.GetSettings("location_providers_allowed");
                                continue;
                            case 83:
                                state = 96;
                                // When the settings value is empty, the LocationManager is asked
                                // whether the "fused" provider is enabled, and "network" is
                                // recorded if it is. Any reflection failure goes to state 94,
                                // which only logs the error, and the warning below then shows.
                                if (_locationprovidersallowed.equals("")) {
                                    state = 85;
                                }
                                continue;
                            case 85:
                                state = 86;
                                continue;
                            case 86:
                                state = 95;
                                catchState = 94;
                                state = 88;
                                continue;
                            case 88:
                                state = 89;
                                catchState = 94;
                                // ask the LocationManager directly when the settings value is empty
                                _r = new Reflection();
                                _r.Target = _r.GetContext(main.processBA);
                                _r.Target = _r.RunMethod2("getSystemService", "location", "java.lang.String");
                                continue;
                            case 89:
                                state = 92;
                                if (_r.RunMethod2("isProviderEnabled", "fused", "java.lang.String").equals(true)) {
                                    state = 91;
                                }
                                continue;
                            case 91:
                                state = 92;
                                _locationprovidersallowed = "network";
                                continue;
                            case 92:
                                state = 95;
                                continue;
                            case 94:
                                state = 95;
                                catchState = 0;
                                Common.LogImpl("8196729",
                                        Common.LastException(main.mostCurrent.activityBA).getMessage(), 0);
                                continue;
                            case 95:
                                state = 96;
                                catchState = 0;
                                continue;
                            case 96:
                                state = 99;
                                // No location provider was found, so a warning dialog is shown.
                                // After the dialog closes, the flow continues at state 99.
                                if (_locationprovidersallowed.equals("")) {
                                    state = 98;
                                }
                                continue;
                            case 98:
                                state = 99;
                                Common.MsgboxAsync(
                                        BA.ObjectToCharSequence(main.mostCurrent._starter._loc._localize("LocationWarn2")),
                                        BA.ObjectToCharSequence(main.mostCurrent._cs.Initialize()
                                                .Color(Colors.RGB(255, 100, 0))
                                                .Append(BA.ObjectToCharSequence(main.mostCurrent._starter._loc._localize("Warning")))
                                                .PopAll().getObject()),
                                        main.processBA);
                                Common.WaitFor("msgbox_result", main.processBA, this, null);
                                state = 234;
                                return;
                            case 99:
                                state = 100;
                                continue;
                            case 100:
                                state = 101;
                                main._cpdeadtime = 800L;
                                main._timer3_deadtime.setInterval(main._cpdeadtime);
                                continue;
                            case 101:
                                state = 188;
                                // Project setup runs only when status is 1. A failed background
                                // load shows "NoValidPlan" and sets status to 0.
                                if (main._item.status == 1) {
                                    state = 103;
                                }
                                continue;
                            case 103:
                                state = 104;
                                continue;
                            case 104:
                                state = 187;
                                if (main._initbackground()) {
                                    state = 106;
                                    continue;
                                }
                                state = 186;
                                continue;
                            case 106:
                                state = 107;
                                continue;
                            case 107:
                                state = 184;
                                // The project map's "default" entry controls the branch. A value
                                // of "false" means the project holds existing data; any other
                                // value leads to the new-project path.
                                if (main._mapmain.Get("default").equals("false")) {
                                    state = 109;
                                    continue;
                                }
                                state = 171;
                                continue;
                            case 109:
                                state = 110;
                                continue;
                            case 110:
                                state = 169;
                                // In a read-only session there is no import prompt. Scans with a
                                // plan of matching size reach status 4. A plan of the wrong size
                                // or a project without scans is reported, and status becomes 0.
                                if (main._flag_readonlysession) {
                                    state = 112;
                                    continue;
                                }
                                state = 126;
                                continue;
                            case 112:
                                state = 113;
                                continue;
                            case 113:
                                state = 124;
                                if (main._getmapscannumber() > 0) {
                                    state = 115;
                                    continue;
                                }
                                state = 123;
                                continue;
                            case 115:
                                state = 116;
                                continue;
                            case 116:
                                state = 121;
                                if (main._checkbmpdimmap()) {
                                    state = 118;
                                    continue;
                                }
                                state = 120;
                                continue;
                            case 118:
                                state = 121;
                                main._item.status = 4;
                                continue;
                            case 120:
                                state = 121;
                                main._showprojectwithbmperr();
                                main._item.status = 0;
                                continue;
                            case 121:
                                state = 124;
                                continue;
                            case 123:
                                state = 124;
                                main._showprojectwithnodata();
                                main._item.status = 0;
                                continue;
                            case 124:
                                state = 169;
                                continue;
                            case 126:
                                {
                                    state = 127;
                                    CharSequence message = BA.ObjectToCharSequence(main.mostCurrent._starter._loc._localize("ImportWarn"));
                                    CharSequence title = BA.ObjectToCharSequence(main.mostCurrent._starter._loc._localize("Warning"));
                                    String positive = main.mostCurrent._starter._loc._localize("StartNew");
                                    String cancel = main.mostCurrent._starter._loc._localize("Cancel");
                                    String negative = main.mostCurrent._starter._loc._localize("AddMoreData");
                                    CanvasWrapper.BitmapWrapper noIcon = new CanvasWrapper.BitmapWrapper();
                                    Bitmap nullBitmap = (Bitmap) Common.Null;
                                    Common.Msgbox2Async(message, title, positive, cancel, negative,
                                            (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(noIcon,
                                            nullBitmap), main.processBA, false);
                                    Common.WaitFor("msgbox_result", main.processBA, this, null);
                                    state = 235;
                                    return;
                                }
                            case 127:
                                state = 168;
                                // Start-new: a new data file "WH_<time>.map" is created, and the
                                // plan image is copied to a matching "WH_<time>" name that keeps
                                // .png, with any other extension becoming .jpg. A failed copy is
                                // only logged, and the old image name is kept.
                                if (_result_int == DialogResponse.POSITIVE) {
                                    state = 129;
                                    continue;
                                }
                                // Add-more-data: the plan size must match the map. Status becomes
                                // 3 when both the accelerometer and magnetometer are available,
                                // otherwise 4. Cancel sets status to 0.
                                if (_result_int == DialogResponse.NEGATIVE) {
                                    state = 153;
                                    continue;
                                }
                                state = 167;
                                continue;
                            case 129:
                                state = 130;
                                _str = "";
                                _str = "WH_" + main.mostCurrent._common._gettimesig(main.mostCurrent.activityBA, 3,
                                        DateTime.getNow(), "");
                                main._item.dataDF.filename = _str + ".map";
                                continue;
                            case 130:
                                state = 135;
                                if (main._item.bmpDF.filename.endsWith(".png")) {
                                    state = 132;
                                    continue;
                                }
                                state = 134;
                                continue;
                            case 132:
                                state = 135;
                                _str = _str + ".png";
                                continue;
                            case 134:
                                state = 135;
                                _str = _str + ".jpg";
                                continue;
                            case 135:
                                state = 140;
                                catchState = 139;
                                state = 137;
                                continue;
                            case 137:
                                state = 140;
                                catchState = 139;
                                File.Copy(main._item.bmpDF.dir, main._item.bmpDF.filename, main._item.bmpDF.dir,
                                        _str);
                                main._item.bmpDF.filename = _str;
                                continue;
                            case 139:
                                state = 140;
                                catchState = 0;
                                Common.LogImpl("8196789",
                                        Common.LastException(main.mostCurrent.activityBA).getMessage(), 0);
                                continue;
                            case 140:
                                state = 151;
                                catchState = 0;
                                // The background is loaded again from the copied image. If the
                                // licence test fails, the image file is deleted and status becomes
                                // 0. If it passes, status becomes 2 and the view is scrolled up by
                                // half the screen height.
                                if (main._initbackground()) {
                                    state = 142;
                                    continue;
                                }
                                state = 150;
                                continue;
                            case 142:
                                state = 143;
                                continue;
                            case 143:
                                state = 148;
                                if (main._licensetest()) {
                                    state = 145;
                                    continue;
                                }
                                state = 147;
                                continue;
                            case 145:
                                state = 148;
                                main._item.status = 2;
                                main.mostCurrent._mv1._showy(-Common.PerYToCurrent(50.0F,
                                        main.mostCurrent.activityBA), 0L);
                                continue;
                            case 147:
                                state = 148;
                                File.Delete(main._item.bmpDF.dir, main._item.bmpDF.filename);
                                main._item.status = 0;
                                continue;
                            case 148:
                                state = 151;
                                continue;
                            case 150:
                                state = 151;
                                Common.ToastMessageShow(
                                        BA.ObjectToCharSequence(main.mostCurrent._starter._loc._localize("ErrNewProj")),
                                        false);
                                main._item.status = 0;
                                continue;
                            case 151:
                                state = 168;
                                continue;
                            case 153:
                                state = 154;
                                continue;
                            case 154:
                                state = 165;
                                if (main._checkbmpdimmap()) {
                                    state = 156;
                                    continue;
                                }
                                state = 164;
                                continue;
                            case 156:
                                state = 157;
                                continue;
                            case 157:
                                state = 162;
                                if (!main._flag_noaccelerometer && !main._flag_nomagnetometer) {
                                    state = 161;
                                    continue;
                                }
                                state = 159;
                                continue;
                            case 159:
                                state = 162;
                                main._item.status = 4;
                                continue;
                            case 161:
                                state = 162;
                                main._item.status = 3;
                                continue;
                            case 162:
                                state = 165;
                                continue;
                            case 164:
                                state = 165;
                                main._showprojectwithbmperr();
                                main._item.status = 0;
                                continue;
                            case 165:
                                state = 168;
                                continue;
                            case 167:
                                state = 168;
                                main._item.status = 0;
                                continue;
                            case 168:
                                state = 169;
                                continue;
                            case 169:
                                state = 184;
                                continue;
                            case 171:
                                state = 172;
                                continue;
                            case 172:
                                state = 183;
                                // Path for a new project. A read-only session reports that there
                                // is no data. Otherwise the licence decides between status 2 with
                                // the view scrolled, and deleting the image with status 0.
                                if (main._flag_readonlysession) {
                                    state = 174;
                                    continue;
                                }
                                state = 176;
                                continue;
                            case 174:
                                state = 183;
                                main._showprojectwithnodata();
                                main._item.status = 0;
                                continue;
                            case 176:
                                state = 177;
                                continue;
                            case 177:
                                state = 182;
                                if (main._licensetest()) {
                                    state = 179;
                                    continue;
                                }
                                state = 181;
                                continue;
                            case 179:
                                state = 182;
                                main._item.status = 2;
                                main.mostCurrent._mv1._showy(-Common.PerYToCurrent(50.0F,
                                        main.mostCurrent.activityBA), 0L);
                                continue;
                            case 181:
                                state = 182;
                                File.Delete(main._item.bmpDF.dir, main._item.bmpDF.filename);
                                main._item.status = 0;
                                continue;
                            case 182:
                                state = 183;
                                continue;
                            case 183:
                                state = 184;
                                continue;
                            case 184:
                                state = 187;
                                continue;
                            case 186:
                                state = 187;
                                Common.ToastMessageShow(
                                        BA.ObjectToCharSequence(main.mostCurrent._starter._loc._localize("NoValidPlan")),
                                        false);
                                main._item.status = 0;
                                continue;
                            case 187:
                                state = 188;
                                continue;
                            case 188:
                                state = 191;
                                // These two checks use cumulative thresholds, so they must stay in
                                // this order. Status 2 or more loads the bitmap at the saved
                                // centre, zoom and azimuth. Status 4 or more also draws the heat
                                // map.
                                if (main._item.status >= 2) {
                                    state = 190;
                                }
                                continue;
                            case 190:
                                state = 191;
                                main._loadbmp(main._system.xc, main._system.yc, main._system.zoom,
                                        (float) main._system.azimuth);
                                continue;
                            case 191:
                                state = 194;
                                if (main._item.status >= 4) {
                                    state = 193;
                                }
                                continue;
                            case 193:
                                state = 194;
                                main._initheatmeaning(main._heatmap.meaning);
                                main._drawheatmap();
                                continue;
                            case 194:
                                state = 195;
                                main._setlayout(main._item.status);
                                continue;
                            case 195:
                                state = 202;
                                if (!main._flag_noaccelerometer) {
                                    state = 197;
                                }
                                continue;
                            case 197:
                                state = 198;
                                continue;
                            case 198:
                                state = 201;
                                // If a sensor cannot start listening, its "no sensor" flag is set,
                                // so later resumes skip it, and a warning is shown once. Both
                                // sensors report to the same "MF" event prefix.
                                if (!main.mostCurrent._pa.StartListening(main.processBA, "MF")) {
                                    state = 200;
                                }
                                continue;
                            case 200:
                                {
                                    state = 201;
                                    main._flag_noaccelerometer = true;
                                    String accelWarn = main.mostCurrent._starter._loc._localize("AccelWarn");
                                    CharSequence message = BA.ObjectToCharSequence(accelWarn + "\n"
                                            + main.mostCurrent._starter._loc._localize("ScanWarn"));
                                    Common.MsgboxAsync(message,
                                            BA.ObjectToCharSequence(main.mostCurrent._starter._loc._localize("Warning")),
                                            main.processBA);
                                    Common.WaitFor("msgbox_result", main.processBA, this, null);
                                    state = 236;
                                    return;
                                }
                            case 201:
                                state = 202;
                                continue;
                            case 202:
                                state = 209;
                                if (!main._flag_nomagnetometer) {
                                    state = 204;
                                }
                                continue;
                            case 204:
                                state = 205;
                                continue;
                            case 205:
                                state = 208;
                                if (!main.mostCurrent._pm.StartListening(main.processBA, "MF")) {
                                    state = 207;
                                }
                                continue;
                            case 207:
                                {
                                    state = 208;
                                    main._flag_nomagnetometer = true;
                                    String magnetWarn = main.mostCurrent._starter._loc._localize("MagnetWarn");
                                    CharSequence message = BA.ObjectToCharSequence(magnetWarn + "\n"
                                            + main.mostCurrent._starter._loc._localize("ScanWarn"));
                                    Common.MsgboxAsync(message,
                                            BA.ObjectToCharSequence(main.mostCurrent._starter._loc._localize("Warning")),
                                            main.processBA);
                                    Common.WaitFor("msgbox_result", main.processBA, this, null);
                                    state = 237;
                                    return;
                                }
                            case 208:
                                state = 209;
                                continue;
                            case 209:
                                state = 214;
                                // Only one data source runs at a time: either the real Wi-Fi
                                // sensor or the scan-simulator timer. The sensor type comes from
                                // the "sensorDef" preference, constrained to between 0 and 1 and
                                // then rounded to a byte, giving 0 or 1.
                                if (!main._scansimulator) {
                                    state = 211;
                                    continue;
                                }
                                state = 213;
                                continue;
                            case 211:
                                state = 214;
                                main._initwifisensor((byte) (int) Common.Round(main.mostCurrent._common._getfloatfrommanager(
                                        main.mostCurrent.activityBA, main.mostCurrent._starter._manager, "sensorDef", 0,
                                        0.0F, 0.0F, 1.0F)));
                                continue;
                            case 213:
                                state = 214;
                                main._timer8_scansimu.setEnabled(true);
                                continue;
                            case 214:
                                state = 219;
                                if (main._flag_monitorview) {
                                    state = 216;
                                }
                                continue;
                            case 216:
                                state = 219;
                                main._timer7_channelmon.setEnabled(true);
                                continue;
                            case 219:
                                state = 220;
                                continue;
                            case 220:
                                state = 225;
                                if (main.mostCurrent._starter._manager.GetBoolean("keepalive")) {
                                    state = 222;
                                }
                                continue;
                            case 222:
                                state = 225;
                                Phone.PhoneWakeState.KeepAlive(main.processBA, true);
                                continue;
                            case 225:
                                state = 226;
                                continue;
                            case 226:
                                state = 229;
                                // When the stored release string differs from the current one, it
                                // is updated before the guide opens, so only the last section of
                                // the guide is shown, and only once per release.
                                if (!main.mostCurrent._starter._manager.GetString("release")
                                        .equals(main.mostCurrent._starter._releasestr)) {
                                    state = 228;
                                }
                                continue;
                            case 228:
                                // new release: show the last section of the user guide once
                                state = 229;
                                main.mostCurrent._info._startmode = main.mostCurrent._info._userguide;
                                main.mostCurrent._info._onlylastsection = true;
                                main.mostCurrent._starter._manager.SetString("release",
                                        main.mostCurrent._starter._releasestr);
                                Common.StartActivity(main.processBA, main.mostCurrent._info.getObject());
                                continue;
                            case 229:
                                state = -1;
                                continue;
                            case 230:
                                state = 10;
                                _dummy = (Integer) os[0];
                                main._flag_firsttip = false;
                                continue;
                            case 231:
                                state = 56;
                                if (this.step33 > 0 && _i <= limit33 || this.step33 < 0 && _i >= limit33) {
                                    state = 37;
                                }
                                continue;
                            case 232:
                                state = 231;
                                _i = _i + 0 + this.step33;
                                continue;
                            case 233:
                                state = 52;
                                _result_int = (Integer) os[0];
                                continue;
                            case 234:
                                state = 99;
                                _dummy = (Integer) os[0];
                                continue;
                            case 235:
                                state = 127;
                                _result_int = (Integer) os[0];
                                continue;
                            case 236:
                                state = 201;
                                _result_int = (Integer) os[0];
                                continue;
                            case 237:
                                state = 208;
                                _result_int = (Integer) os[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // Exceptions outside a guarded block propagate to the caller. Inside a guarded
                    // block, control jumps to the handler state, and the exception is stored for
                    // LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    main.processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Resumable state for activity creation. It holds the owning activity, the first-time flag and
     * working values for the banner and screen height.
     */
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        boolean _result_boolean = false;
        int _result_int = 0;
        int _bannerheight = 0;
        int _height = 0;
        float _screenheightscaled = 0.0F;
        main parent;
        boolean _firsttime;

        public ResumableSub_Activity_Create(main parent, boolean firsttime) {
            this.parent = parent;
            _firsttime = firsttime;
        }
    }
}
