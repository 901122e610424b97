package com.lansalin.wifiheatmap;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import java.util.Arrays;

import wifi.MLwifi;

public class main extends Activity implements B4AActivity {
    public static _titem _item;
    public static int _loadid1;
    public static int _playid1;
    public static SoundPoolWrapper _sp;
    public static Timer _timer5_wifiscan;
    public static main mostCurrent;
    public static BA processBA;
    public static boolean _flag_readonlysession = false;
    public static MLwifi _wifo = null;
    public static boolean _wifipendingreq = false;
    public static boolean _wififirstscanint = false;
    public static boolean _wififirstscanss11 = false;
    public static int _wificountdown = 0;
    public static List _wifilist = null;
    public static byte _sens_nowifi = 0;
    public static byte _sens_int = 0;
    public static byte _sens_ss11 = 0;
    public static byte _sensormode = 0;
    public static byte _channel_mon = 0;
    public static byte _probe_mon = 0;
    public static int _filterchannel = 0;
    public static _tss11 _ss11sensor = null;
    public static _tss11 _ss11phone = null;
    public static byte _currentsensor = 0;
    BA activityBA;
    public scrollpanel _mon = null;
    public common _common = null;
    public starter _starter = null;

public static class _twifi{
public boolean IsInitialized;
public String ssid;
public int cf0;
public int cf1;
public int chw;
public int level;
public String speed;
public void Initialize() {
IsInitialized = true;
ssid = "";
cf0 = 0;
cf1 = 0;
chw = 0;
level = 0;
speed = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

    public static String _usbsvc_stopped(byte code) throws Exception {
        if (_currentsensor == _sens_ss11 && code <= 0) {
            _showsensoricon(_sens_nowifi);
            _wififirstscanss11 = false;
            _wififirstscanint = false;
            if (mostCurrent._pnlsset.getVisible()) {
                mostCurrent._pnlsset.SetVisibleAnimated(500, false);
            }
            _setup_probe_mon(false);
            mostCurrent._mon._setscrollpage(_channel_mon);
            _btnmonbot_click();
        }
        return "";
    }

    public static String _wifi_scandone(String[] results, int count) throws Exception {
        Arrays.fill(new String[0], "");
        long now = DateTime.getNow();
        _wifilist.Clear();
        int last = count - 1;
        // set when the results come from the SS11 sensor (hidden column empty or "Hidden")
        int fromSs11 = 0;
        int firstLevel = 0;
        int levelTaken = 0;
        for (int idx = 0; idx <= last; idx++) {
            String[] fields = Regex.Split(",", results[idx]);
            if (fields[3].equals("Hidden") || fields[3].equals("")) {
                fromSs11 = 1;
            }
            if (fromSs11 == 0 && _currentsensor == _sens_ss11) {
                return "";
            }
            _updplotlist(fields, now);
            _twifi entry = new _twifi();
            entry.Initialize();
            entry.ssid = fields[0];
            if (!entry.ssid.startsWith("NVRAM WARNING") && !entry.ssid.equals("")) {
                try {
                    entry.level = (int) Double.parseDouble(fields[2]);
                    if (levelTaken == 0) {
                        firstLevel = entry.level;
                        levelTaken = 1;
                    }
                    entry.chw = (int) Double.parseDouble(fields[9]);
                    if (entry.chw <= 0) {
                        entry.cf0 = (int) Double.parseDouble(fields[6]);
                    } else {
                        entry.cf0 = (int) Double.parseDouble(fields[7]);
                    }
                    entry.cf1 = (int) Double.parseDouble(fields[8]);
                    entry.speed = BA.NumberToString(-1);
                    if (fromSs11 == 0) {
                        entry.speed = BA.NumberToString(_wifo.WifiLinkSpeed());
                    }
                    _wifilist.Add(entry);
                } catch (Exception e) {
                    processBA.setLastException(e);
                    Common.LogImpl("", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                }
            }
        }
        _updplotdata(now);
        _sortbeacons();
        if (fromSs11 == 0) {
            if (!_wififirstscanint) {
                mostCurrent._pd1._hide(500);
                starter._manager.SetString("sensorDef", BA.NumberToString(_sens_int));
                _wififirstscanint = true;
            }
            _showsensoricon(_sens_int);
            _wifipendingreq = false;
            _timer5_wifiscan.setEnabled(false);
            _timer5_wifiscan.setEnabled(true);
        } else {
            if (!_wififirstscanss11) {
                starter._manager.SetString("sensorDef", BA.NumberToString(_sens_ss11));
                _wififirstscanss11 = true;
            }
            _showsensoricon(_sens_ss11);
        }
        if (count == 0) {
            if (!_flag_readonlysession) {
                mostCurrent._labpnl1.setText(BA.ObjectToCharSequence(BA.ObjectToString(Character.valueOf(Common.Chr(61931)))
                        + " Scan Err"));
                mostCurrent._labpnl1.setTextColor(-65536);
                mostCurrent._labpnl1.SetTextColorAnimated(1000, -12303292);
            }
            return "";
        }
        if (_wifilist.getSize() == 0) {
            return "";
        }
        if (!_flag_readonlysession) {
            mostCurrent._labpnl1.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(61931))));
            if (count > 0) {
                mostCurrent._labpnl1.setText(BA.ObjectToCharSequence(mostCurrent._labpnl1.getText() + " "
                        + BA.NumberToString(firstLevel) + ""));
            }
            mostCurrent._labpnl1.setTextColor(-65536);
            mostCurrent._labpnl1.SetTextColorAnimated(1000, -12303292);
        }
        if (_item.status == 5) {
            int remaining = _wificountdown;
            if (remaining > 0 && (_wificountdown = remaining - 1) == 0) {
                mostCurrent._pd2._hide(500);
                _playid1 = _sp.Play(_loadid1, 1.0F, 1.0F, 1, 0, 1.0F);
                _savescantomap();
            }
        } else {
            _wificountdown = 0;
        }
        return "";
    }

    public static Common.ResumableSubWrapper _writess11settings() throws Exception {
        ResumableSub_WriteSS11Settings settings = new ResumableSub_WriteSS11Settings(null);
        settings.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                settings);
    }

    public static void _activity_permissionresult(String permission, boolean result) throws Exception {}

    public static String _bannerad_presentscreen() throws Exception {
        return "";
    }

    public static void _complete(boolean success) throws Exception {}

    public static void _consent_formresult(boolean success, boolean consentGiven) throws Exception {}

    public static String _getstringhid(int id) throws Exception {
        return id == 1 ? "" : "";
    }

    public static void _inputlist_result(int index) throws Exception {}

    public static void _msgbox_result(int result) throws Exception {}

    public static String _pnlmon_click() throws Exception {
        return "";
    }

    public static class ResumableSub_WriteSS11Settings extends BA.ResumableSub {
        int compareLimit;
        int writeLimit;
        int compareStep;
        int writeStep;
        String _str = "";
        String _str2 = "";
        boolean _flag_changed = false;
        byte[] _cmd = null;
        inputdataasync._tinreturn _result_tinreturn = null;
        int _i = 0;
        main parent;

        public ResumableSub_WriteSS11Settings(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] results) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        {
                            state = 1;
                            _str = "";
                            _str2 = "";
                            _flag_changed = false;
                            Common.ProgressDialogShow(main.mostCurrent.activityBA,
                                    BA.ObjectToCharSequence(starter._loc._localize("")));
                            main._sensormode = 8;
                            _cmd = new byte[3];
                            _cmd[0] = -127;
                            _cmd[1] = main._sensormode;
                            _cmd[2] = 0;
                            continue;
                        }
                    case 1:
                        state = 8;
                        if (main._ss11phone.outMode == 2) {
                            state = 3;
                            continue;
                        }
                        if (main._ss11phone.outMode == 1) {
                            state = 5;
                            continue;
                        }
                        if (main._ss11phone.outMode == 0) {
                            state = 7;
                        }
                        continue;
                    case 3:
                        state = 8;
                        _cmd[2] = (byte) Bit.Or(_cmd[2], 4);
                        continue;
                    case 5:
                        state = 8;
                        _cmd[2] = (byte) Bit.Or(_cmd[2], 2);
                        continue;
                    case 7:
                        state = 8;
                        _cmd[2] = (byte) Bit.Or(_cmd[2], 1);
                        continue;
                    case 8:
                        state = 13;
                        if (main._ss11phone.authTrig) {
                            state = 10;
                            continue;
                        }
                        state = 12;
                        continue;
                    case 10:
                        state = 13;
                        _cmd[2] = (byte) Bit.Or(_cmd[2], 16);
                        continue;
                    case 12:
                        state = 13;
                        _cmd[2] = (byte) Bit.Or(_cmd[2], 8);
                        continue;
                    case 13:
                        state = 14;
                        Common.WaitFor("complete", main.processBA, this, main._sendcommandss11(_cmd));
                        state = 81;
                        return;
                    case 14:
                        state = 80;
                        if (_result_tinreturn.valid) {
                            state = 16;
                        }
                        continue;
                    case 16:
                        state = 17;
                        Common.WaitFor("complete", main.processBA, this, main._sendcommandss11(new byte[]{}));
                        state = 82;
                        return;
                    case 17:
                        state = 79;
                        if (_result_tinreturn.valid) {
                            state = 19;
                        }
                        continue;
                    case 19:
                        state = 20;
                        Common.WaitFor("complete", main.processBA, this,
                                main._sendcommandss11(new byte[]{}));
                        state = 83;
                        return;
                    case 20:
                        state = 78;
                        if (_result_tinreturn.valid) {
                            state = 22;
                        }
                        continue;
                    case 22:
                        state = 23;
                        main._ss11sensor.outMode = main._ss11phone.outMode;
                        main._ss11sensor.authTrig = main._ss11phone.authTrig;
                        continue;
                    case 23:
                        state = 30;
                        if (main._ss11phone.pulsDur != main._ss11sensor.pulsDur) {
                            state = 25;
                        }
                        continue;
                    case 25:
                        {
                            state = 26;
                            _cmd = new byte[5];
                            _cmd[0] = -122;
                            // pulse duration as 8 hex digits, sent as 4 bytes
                            _str = common._numtohexstring(main.mostCurrent.activityBA, (int) main._ss11phone.pulsDur, 8);
                            _cmd[1] = (byte) Bit.ParseInt(_str.substring(0, 2), 16);
                            _cmd[2] = (byte) Bit.ParseInt(_str.substring(2, 4), 16);
                            _cmd[3] = (byte) Bit.ParseInt(_str.substring(4, 6), 16);
                            _cmd[4] = (byte) Bit.ParseInt(_str.substring(6, 8), 16);
                            Common.WaitFor("complete", main.processBA, this, main._sendcommandss11(_cmd));
                            state = 84;
                            return;
                        }
                    case 26:
                        state = 29;
                        if (_result_tinreturn.valid) {
                            state = 28;
                        }
                        continue;
                    case 28:
                        state = 29;
                        main._ss11sensor.pulsDur = main._ss11phone.pulsDur;
                        continue;
                    case 29:
                        state = 30;
                        continue;
                    case 30:
                        state = 43;
                        if (main._ss11phone.authMAC.getSize() != main._ss11sensor.authMAC.getSize()) {
                            state = 32;
                            continue;
                        }
                        state = 34;
                        continue;
                    case 32:
                        state = 43;
                        _flag_changed = true;
                        continue;
                    case 34:
                        state = 35;
                        continue;
                    case 35:
                        state = 42;
                        this.compareStep = 1;
                        compareLimit = main._ss11phone.authMAC.getSize() - 1;
                        _i = 0;
                        state = 85;
                        continue;
                    case 37:
                        state = 38;
                        _str = BA.ObjectToString(main._ss11phone.authMAC.Get(_i));
                        _str2 = BA.ObjectToString(main._ss11sensor.authMAC.Get(_i));
                        continue;
                    case 38:
                        state = 41;
                        if (!_str.equals(_str2)) {
                            state = 40;
                        }
                        continue;
                    case 40:
                        state = 41;
                        _flag_changed = true;
                        state = 42;
                        continue;
                    case 41:
                        state = 86;
                        continue;
                    case 42:
                        state = 43;
                        continue;
                    case 43:
                        state = 57;
                        if (_flag_changed) {
                            state = 45;
                        }
                        continue;
                    case 45:
                        state = 46;
                        main._ss11sensor.authMAC.Clear();
                        _cmd = new byte[8];
                        _cmd[0] = -121;
                        continue;
                    case 46:
                        state = 53;
                        this.writeStep = 1;
                        writeLimit = main._ss11phone.authMAC.getSize() - 1;
                        _i = 0;
                        state = 87;
                        continue;
                    case 48:
                        {
                            state = 49;
                            // MAC text "xx:xx:xx:xx:xx:xx" into six bytes after the slot index
                            _str = BA.ObjectToString(main._ss11phone.authMAC.Get(_i));
                            _cmd[1] = (byte) _i;
                            _cmd[2] = (byte) Bit.ParseInt(_str.substring(0, 2), 16);
                            _cmd[3] = (byte) Bit.ParseInt(_str.substring(3, 5), 16);
                            _cmd[4] = (byte) Bit.ParseInt(_str.substring(6, 8), 16);
                            _cmd[5] = (byte) Bit.ParseInt(_str.substring(9, 11), 16);
                            _cmd[6] = (byte) Bit.ParseInt(_str.substring(12, 14), 16);
                            _cmd[7] = (byte) Bit.ParseInt(_str.substring(15, 17), 16);
                            Common.WaitFor("complete", main.processBA, this, main._sendcommandss11(_cmd));
                            state = 89;
                            return;
                        }
                    case 49:
                        state = 52;
                        if (_result_tinreturn.valid) {
                            state = 51;
                        }
                        continue;
                    case 51:
                        state = 52;
                        main._ss11sensor.authMAC.Add(_str);
                        continue;
                    case 52:
                        state = 88;
                        continue;
                    case 53:
                        state = 56;
                        if (_i < 8) {
                            state = 55;
                        }
                        continue;
                    case 55:
                        {
                            state = 56;
                            _cmd[1] = (byte) Bit.Or(_i, 128);
                            _cmd[2] = -1;
                            _cmd[3] = -1;
                            _cmd[4] = -1;
                            _cmd[5] = -1;
                            _cmd[6] = -1;
                            _cmd[7] = -1;
                            Common.WaitFor("complete", main.processBA, this, main._sendcommandss11(_cmd));
                            state = 90;
                            return;
                        }
                    case 56:
                        state = 57;
                        continue;
                    case 57:
                        state = 58;
                        Common.WaitFor("complete", main.processBA, this, main._sendcommandss11(new byte[]{}));
                        state = 91;
                        return;
                    case 58:
                        state = 77;
                        if (_result_tinreturn.valid) {
                            state = 60;
                        }
                        continue;
                    case 60:
                        state = 61;
                        continue;
                    case 61:
                        state = 76;
                        if (main.mostCurrent._mon._page == main._probe_mon) {
                            state = 63;
                            continue;
                        }
                        state = 65;
                        continue;
                    case 63:
                        state = 76;
                        continue;
                    case 65:
                        state = 66;
                        continue;
                    case 66:
                        state = 75;
                        if (main._filterchannel > 0 && main._filterchannel < 15) {
                            state = 68;
                            continue;
                        }
                        if (main._filterchannel == 0) {
                            state = 74;
                        }
                        continue;
                    case 68:
                        state = 69;
                        Common.WaitFor("complete", main.processBA, this, main._sendcommandss11(new byte[]{}));
                        state = 92;
                        return;
                    case 69:
                        state = 72;
                        if (_result_tinreturn.valid) {
                            state = 71;
                        }
                        continue;
                    case 71:
                        state = 72;
                        Common.WaitFor("complete", main.processBA, this,
                                main._sendcommandss11(new byte[]{}));
                        state = 93;
                        return;
                    case 72:
                        state = 75;
                        continue;
                    case 74:
                        state = 75;
                        main._sensormode = 4;
                        Common.WaitFor("complete", main.processBA, this,
                                main._sendcommandss11(new byte[]{-127, main._sensormode, 0}));
                        state = 94;
                        return;
                    case 75:
                        state = 76;
                        continue;
                    case 76:
                        state = 77;
                        Common.ProgressDialogHide();
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 77:
                        state = 78;
                        continue;
                    case 78:
                        state = 79;
                        continue;
                    case 79:
                        state = 80;
                        continue;
                    case 80:
                        state = -1;
                        Common.ProgressDialogHide();
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 81:
                        state = 14;
                        _result_tinreturn = (inputdataasync._tinreturn) results[0];
                        continue;
                    case 82:
                        state = 17;
                        _result_tinreturn = (inputdataasync._tinreturn) results[0];
                        continue;
                    case 83:
                        state = 20;
                        _result_tinreturn = (inputdataasync._tinreturn) results[0];
                        continue;
                    case 84:
                        state = 26;
                        _result_tinreturn = (inputdataasync._tinreturn) results[0];
                        continue;
                    case 85:
                        {
                            state = 42;
                            int step = this.compareStep;
                            if (step > 0 && _i <= compareLimit || step < 0 && _i >= compareLimit) {
                                state = 37;
                            }
                            continue;
                        }
                    case 86:
                        state = 85;
                        _i = _i + 0 + this.compareStep;
                        continue;
                    case 87:
                        {
                            state = 53;
                            int step = this.writeStep;
                            if (step > 0 && _i <= writeLimit || step < 0 && _i >= writeLimit) {
                                state = 48;
                            }
                            continue;
                        }
                    case 88:
                        state = 87;
                        _i = _i + 0 + this.writeStep;
                        continue;
                    case 89:
                        state = 49;
                        _result_tinreturn = (inputdataasync._tinreturn) results[0];
                        continue;
                    case 90:
                        state = 56;
                        _result_tinreturn = (inputdataasync._tinreturn) results[0];
                        continue;
                    case 91:
                        state = 58;
                        _result_tinreturn = (inputdataasync._tinreturn) results[0];
                        continue;
                    case 92:
                        state = 69;
                        _result_tinreturn = (inputdataasync._tinreturn) results[0];
                        continue;
                    case 93:
                        state = 72;
                        _result_tinreturn = (inputdataasync._tinreturn) results[0];
                        continue;
                    case 94:
                        state = 75;
                        _result_tinreturn = (inputdataasync._tinreturn) results[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
