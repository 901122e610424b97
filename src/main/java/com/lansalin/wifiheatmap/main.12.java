package com.lansalin.wifiheatmap;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Activity holding the heatmap screen; the sensor and scale settings are static fields, so they
 * persist across instances of this activity.
 */
public class main extends Activity implements B4AActivity{
    public static main mostCurrent;
    BA activityBA;

    public static BA processBA;
    public static _theat _heatmap = null;
    public static List _setpcscalelist = null;
    public static byte _sens_ss11 = 0;
    public static String _ss11_fw = "";
    public static _tss11 _ss11sensor = null;
    public static _tss11 _ss11phone = null;
    public static byte _currentsensor = 0;
    public PanelWrapper _pnlprogress = null;
    public PanelWrapper _pnlscale = null;
    public com.lansalin.wifiheatmap.common _common = null;
    public com.lansalin.wifiheatmap.starter _starter = null;
    public com.lansalin.wifiheatmap.usbsvc _usbsvc = null;

    // Sends a command to the SS11 through the USB service and returns its reply;
    // on failure the user may retry or cancel.
    public static class ResumableSub_SendCommandSS11 extends BA.ResumableSub {
        /**
         * _cmd must hold at least one byte: byte 0 is read without a length check when the log
         * string is built.
         */
        public ResumableSub_SendCommandSS11(main parent,byte[] _cmd) {
            this.parent = parent;
            this._cmd = _cmd;
        }

        main parent;
        byte[] _cmd;
        inputdataasync._tinreturn _ttmp = null;
        String _str = "";
        int _i = 0;
        int _result_int = 0;
        boolean _result_boolean = false;
        int step4;

        int limit4;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _ttmp = new inputdataasync._tinreturn();
                        _str = "";
                        // Builds a log string such as "(1,16) -> reply" from the command bytes and
                        // the reply; it is shown to the user only when the command fails.
                        _str = "(";
                        // Masking with 0xff prints each byte unsigned, so (byte)0xC8 appears as
                        // 200 instead of -56.
                        _str = _str+Common.Bit.And(_cmd[(int) (0)],(int) (0xff));
                        if (true) break;
                    case 1:
                        //for
                        state = 4;
                        step4 = 1;
                        // The loop starts at index 1 because byte 0 was already appended without a
                        // leading comma; for a one-byte command the limit is 0 and the loop body
                        // never runs.
                        limit4 = (int) (_cmd.length-1);
                        _i = (int) (1) ;
                        state = 24;
                        if (true) break;
                    case 3:
                        state = 25;
                        _str = _str+","+Common.Bit.And(_cmd[_i],(int) (0xff));
                        if (true) break;
                    case 4:
                        state = 5;
                        _str = _str+") -> ";
                        if (true) break;
                    case 5:
                        state = 8;
                        // If the USB service is paused the command is not sent at all; the user
                        // only gets a message and the result comes back with valid = false.
                        if (Common.IsPaused(processBA,mostCurrent._usbsvc.getObject())) { 
                            state = 7;
                    if (true) break;}
                        if (true) break;
                    case 7:
                        state = 8;
                        _ttmp.valid = false;
                        _ttmp.text = mostCurrent._starter._loc._localizeparams("SvcNotRunning{1}",Common.ArrayToList(new String[]{"UsbSvc"}));
                        Common.MsgboxAsync(BA.ObjectToCharSequence(_ttmp.text),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("SS11comerr")),processBA);
                        // After the message is dismissed, state 26 returns _ttmp straight away
                        // with valid = false, without entering the retry loop.
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        this.state = 26;
                        return;
                    case 8:
                        // State 8 is the head of the send/retry loop; state 22 jumps back here, so
                        // the command is sent again each time the user picks TryAgain.
                        state = 23;
                        state = 10;
                        if (true) break;
                    case 10:
                        state = 11;
                        // SendCommand is called on the USB service and this sub waits for its
                        // "complete" event; the Boolean it returns decides success.
                        Common.WaitFor("complete", processBA, this, Common.CallSubNew2(processBA,mostCurrent._usbsvc.getObject(),"SendCommand",_cmd));
                        this.state = 27;
                        return;
                    case 11:
                        state = 22;
                        if (_result_boolean) { 
                            state = 13;
                    if (true) break;}
                        state = 15;
                        if (true) break;
                    case 13:
                        state = 22;
                        _ttmp.valid = true;
                        // The reply text is read from the service's field after completion, so it
                        // must be set before SendCommand completes.
                        _ttmp.text = mostCurrent._usbsvc._ss11_cmdreply;
                        _str = _str+_ttmp.text;
                        state = 23;
                        if (true) break;
                    case 15:
                        state = 16;
                        _ttmp.valid = false;
                        // On failure the service's reply text is still appended to the log string,
                        // so the dialog shows both the command and whatever came back.
                        _ttmp.text = mostCurrent._usbsvc._ss11_cmdreply;
                        _str = _str+_ttmp.text;
                        // The dialog cannot be dismissed without choosing a button (last argument
                        // false); TryAgain resends and Cancel gives up.
                        Common.Msgbox2Async(BA.ObjectToCharSequence(_str),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("SS11comerr")),mostCurrent._starter._loc._localize("TryAgain"),mostCurrent._starter._loc._localize("Cancel"),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),processBA,false);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        this.state = 28;
                        return;
                    case 16:
                        state = 21;
                        // Only Cancel leaves the loop with valid = false; any other response
                        // resends the same command.
                        if (_result_int==Common.DialogResponse.CANCEL) { 
                            state = 18;
                    if (true) break;}
                        if (true) break;
                    case 18:
                        state = 21;
                        state = 23;
                        if (true) break;
                    case 21:
                        state = 22;
                        if (true) break;
                    case 22:
                        state = 8;
                        if (true) break;
                    case 23:
                        state = -1;
                        Common.ReturnFromResumableSub(this,_ttmp);
                        return;
                    case 24:
                        this.state = 4;
                        // For-loop test for the byte loop: with step 1 it runs while _i <= limit4.
                        if (step4 > 0 && _i <= limit4 || step4 < 0 && _i >= limit4) this.state = 3;
                        if (true) break;
                    case 25:
                        this.state = 24;
                        _i = _i + 0 + step4;
                        if (true) break;
                    case 26:
                        this.state = 8;
                        _result_int = (Integer)result[0];
                        Common.ReturnFromResumableSub(this,_ttmp);
                        return;
                    case 27:
                        this.state = 11;
                        _result_boolean = (Boolean)result[0];
                        if (true) break;
                    case 28:
                        this.state = 16;
                        _result_int = (Integer)result[0];
                        if (true) break;
                }
            }
        }
    }

    // Reads the configuration register, pulse duration and authorised MAC list from the SS11
    // and copies them to the phone-side settings.
    public static class ResumableSub_ReadSS11Settings extends BA.ResumableSub {
        public ResumableSub_ReadSS11Settings(main parent) {
            this.parent = parent;
        }

        main parent;
        List _listsensor = null;
        List _listphone = null;
        String _str = "";
        int _tmp = 0;
        inputdataasync._tinreturn _result_tinreturn = null;
        int _i = 0;
        int step33;
        int limit33;
        int step51;
        int limit51;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _listsensor = new List();
                        _listphone = new List();
                        _str = "";
                        _tmp = (int) (0);
                        _listsensor.Initialize();
                        // Fresh, empty MAC lists are attached before any command is sent. After a
                        // failed read, both authMAC lists are empty even though the other fields
                        // keep their previous values.
                        parent._ss11sensor.authMAC = _listsensor;
                        _listphone.Initialize();
                        parent._ss11phone.authMAC = _listphone;
                        Common.ProgressDialogShow(parent.mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("SS11reading")));
                        // valid stays false unless all three reads (0x01, 0x06, 0x07) succeed; any
                        // failed read skips the remaining ones and jumps to hiding the progress
                        // dialog.
                        parent._ss11sensor.valid = false;
                        // Command 0x01 returns the configuration register as hexadecimal text.
                        Common.WaitFor("complete", processBA, this, _sendcommandss11(new byte[]{(byte) (0x01)}));
                        this.state = 50;
                        return;
                    case 1:
                        state = 39;
                        if (_result_tinreturn.valid) { 
                            state = 3;
                    if (true) break;}
                        if (true) break;
                    case 3:
                        state = 4;
                        // The reply is parsed as base 16. For example, "1C" gives 28, which sets
                        // bits 4, 8 and 16.
                        _tmp = (int) (Common.Bit.ParseInt(_result_tinreturn.text,(int) (16)));
                        if (true) break;
                    case 4:
                        state = 15;
                        // Bit 4 takes precedence over bit 16: 0x14 gives outMode 2. Only when bit
                        // 4 is clear does bit 16 choose between 1 and 0.
                        if (Common.Bit.And(_tmp,4)!=0) { 
                            state = 6;
                    if (true) break;}
                        state = 8;
                        if (true) break;
                    case 6:
                        state = 15;
                        parent._ss11sensor.outMode = 2;
                        if (true) break;
                    case 8:
                        state = 9;
                        if (true) break;
                    case 9:
                        state = 14;
                        if (Common.Bit.And(_tmp,16)!=0) { 
                            state = 11;
                    if (true) break;}
                        state = 13;
                        if (true) break;
                    case 11:
                        state = 14;
                        parent._ss11sensor.outMode = 1;
                        if (true) break;
                    case 13:
                        state = 14;
                        parent._ss11sensor.outMode = 0;
                        if (true) break;
                    case 14:
                        state = 15;
                        if (true) break;
                    case 15:
                        state = 20;
                        // Bit 8 is tested independently of the output-mode bits.
                        if (Common.Bit.And(_tmp,8)!=0) { 
                            state = 17;
                    if (true) break;}
                        state = 19;
                        if (true) break;
                    case 17:
                        state = 20;
                        parent._ss11sensor.authTrig = true;
                        if (true) break;
                    case 19:
                        state = 20;
                        parent._ss11sensor.authTrig = false;
                        if (true) break;
                    case 20:
                        state = 21;
                        Common.WaitFor("complete", processBA, this, _sendcommandss11(new byte[]{(byte) (0x06)}));
                        this.state = 51;
                        return;
                    case 21:
                        state = 38;
                        if (_result_tinreturn.valid) { 
                            state = 23;
                    if (true) break;}
                        if (true) break;
                    case 23:
                        state = 24;
                        // Command 0x06 returns the pulse duration, also as hexadecimal text,
                        // stored unchanged.
                        _tmp = (int) (Common.Bit.ParseInt(_result_tinreturn.text,(int) (16)));
                        parent._ss11sensor.pulsDur = _tmp;
                        Common.WaitFor("complete", processBA, this, _sendcommandss11(new byte[]{(byte) (0x07)}));
                        this.state = 52;
                        return;
                    case 24:
                        state = 37;
                        if (_result_tinreturn.valid) { 
                            state = 26;
                    if (true) break;}
                        if (true) break;
                    case 26:
                        state = 27;
                        state = 36;
                        step33 = 1;
                        // At most 8 MAC entries are read from the 0x07 reply; entry _i starts at
                        // character _i*16. For example, entry 3 starts at offset 48.
                        limit33 = (int) (7);
                        _i = (int) (0) ;
                        state = 53;
                        if (true) break;
                    case 29:
                        state = 30;
                        _str = _getmacfromstring(_result_tinreturn.text,(int) (_i*16));
                        if (true) break;
                    case 30:
                        // The list ends at the first entry that is not a valid MAC
                        state = 35;
                        if (mostCurrent._common._getmaclongfromstring(mostCurrent.activityBA,_str)>=0) { 
                            state = 32;
                    if (true) break;}
                        state = 34;
                        if (true) break;
                    case 32:
                        state = 35;
                        // Entries are added in reply order, so list position matches the slot on
                        // the sensor.
                        _listsensor.Add((Object)(_str));
                        if (true) break;
                    case 34:
                        state = 35;
                        state = 36;
                        if (true) break;
                    case 35:
                        state = 54;
                        if (true) break;
                    case 36:
                        state = 37;
                        // This is reached both when all 8 slots are read and when the list ends
                        // early; a short or empty MAC list still counts as a valid read.
                        parent._ss11sensor.valid = true;
                        if (true) break;
                    case 37:
                        state = 38;
                        if (true) break;
                    case 38:
                        state = 39;
                        if (true) break;
                    case 39:
                        state = 40;
                        // The progress dialog is hidden on every path, whether each read succeeded
                        // or failed.
                        Common.ProgressDialogHide();
                        if (true) break;
                    case 40:
                        state = 49;
                        if (parent._ss11sensor.valid) { 
                            state = 42;
                    if (true) break;}
                        state = 48;
                        if (true) break;
                    case 42:
                        state = 43;
                        parent._ss11phone.valid = true;
                        // The phone-side copy is taken only from a fully valid sensor read;
                        // otherwise the phone copy is just marked invalid.
                        parent._ss11phone.outMode = parent._ss11sensor.outMode;
                        parent._ss11phone.authTrig = parent._ss11sensor.authTrig;
                        parent._ss11phone.pulsDur = parent._ss11sensor.pulsDur;
                        state = 46;
                        step51 = 1;
                        // An empty sensor list gives a limit of -1, so no entries are copied.
                        limit51 = (int) (_listsensor.getSize()-1);
                        _i = (int) (0) ;
                        state = 55;
                        if (true) break;
                    case 45:
                        state = 56;
                        _str = "";
                        _str = BA.ObjectToString(_listsensor.Get(_i));
                        // Strings are copied into the separate phone list, so later edits to
                        // _listphone do not change _listsensor.
                        _listphone.Add((Object)(_str));
                        if (true) break;
                    case 46:
                        state = 49;
                        if (true) break;
                    case 48:
                        state = 49;
                        parent._ss11phone.valid = false;
                        if (true) break;
                    case 49:
                        state = -1;
                        // Callers wait for completion and then read the result from _ss11sensor
                        // and _ss11phone; the return value itself is null.
                        Common.ReturnFromResumableSub(this, Common.Null);
                        return;
                    case 50:
                        state = 1;
                        _result_tinreturn = (inputdataasync._tinreturn) (result[0]);
                        if (true) break;
                    case 51:
                        state = 21;
                        _result_tinreturn = (inputdataasync._tinreturn) (result[0]);
                        if (true) break;
                    case 52:
                        state = 24;
                        _result_tinreturn = (inputdataasync._tinreturn) (result[0]);
                        if (true) break;
                    case 53:
                        this.state = 36;
                        if (step33 > 0 && _i <= limit33 || step33 < 0 && _i >= limit33) this.state = 29;
                        if (true) break;
                    case 54:
                        this.state = 53;
                        _i = _i + 0 + step33;
                        if (true) break;
                    case 55:
                        this.state = 46;
                        if (step51 > 0 && _i <= limit51 || step51 < 0 && _i >= limit51) this.state = 45;
                        if (true) break;
                    case 56:
                        this.state = 55;
                        _i = _i + 0 + step51;
                        if (true) break;
                }
            }
        }
    }

    // Lets the user pick the scale of the current heatmap and redraws it when the choice changes.
    public static class ResumableSub_PZSCALE_LongClick extends BA.ResumableSub {
        public ResumableSub_PZSCALE_LongClick(main parent) {
            this.parent = parent;
        }

        main parent;

        int _result_int = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        if (true) break;
                    case 1:
                        state = 6;
                        // The long click is ignored while the scale panel is hidden or while the
                        // progress panel is shown.
                        if (mostCurrent._pnlscale.getVisible() == false) { 
                            state = 3;
                    if (true) break;}
                        if (true) break;
                    case 3:
                        state = 6;
                        if (true) return;
                    case 6:
                        state = 7;
                        if (true) break;
                    case 7:
                        state = 12;
                        if (mostCurrent._pnlprogress.getVisible() == true) { 
                            state = 9;
                    if (true) break;}
                        if (true) break;
                    case 9:
                        state = 12;
                        if (true) return;
                    case 12:
                        state = 13;
                        if (true) break;
                    case 13:
                        state = 34;
                        // meaning 0 uses the link-scale prompt and is saved under "scale0"; any
                        // other value uses the signal-scale prompt and is saved under "scale1".
                        // Both use the same list of choices.
                        if (_heatmap.meaning==0) { 
                            state = 15;
                    if (true) break;}
                        state = 25;
                        if (true) break;
                    case 15:
                        state = 16;
                        // The current scaleType is passed as the preselected index.
                        Common.InputListAsync(_setpcscalelist,BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("SetLinkScale")),_heatmap.scaleType,processBA,true);
                        Common.WaitFor("inputlist_result", processBA, this, null);
                        this.state = 35;
                        return;
                    case 16:
                        state = 23;
                        if (_result_int!=Common.DialogResponse.CANCEL) { 
                            state = 18;
                    if (true) break;}
                        if (true) break;
                    case 18:
                        state = 19;
                        if (true) break;
                    case 19:
                        state = 22;
                        // The value is saved and the heatmap redrawn only when the choice actually
                        // differs from the current scale.
                        if (_result_int!=_heatmap.scaleType) { 
                            state = 21;
                    if (true) break;}
                        if (true) break;
                    case 21:
                        state = 22;
                        _heatmap.scaleType = _result_int;
                        mostCurrent._starter._manager.SetString("scale0",BA.NumberToString(_heatmap.scaleType));
                        // The scale is drawn first, then its target marker, then the heatmap,
                        // which depends on the new scaleType.
                        _drawpcscale();
                        _drawpcscaletarget(Colors.RGB(200,200,200));
                        _drawheatmap();
                        if (true) break;
                    case 22:
                        state = 23;
                        if (true) break;
                    case 23:
                        state = 34;
                        if (true) break;
                    case 25:
                        state = 26;
                        Common.InputListAsync(_setpcscalelist,BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("SetSignScale")),_heatmap.scaleType,processBA,true);
                        Common.WaitFor("inputlist_result", processBA, this, null);
                        this.state = 36;
                        return;
                    case 26:
                        state = 33;
                        if (_result_int!=Common.DialogResponse.CANCEL) { 
                            state = 28;
                    if (true) break;}
                        if (true) break;
                    case 28:
                        state = 29;
                        if (true) break;
                    case 29:
                        state = 32;
                        if (_result_int!=_heatmap.scaleType) { 
                            state = 31;
                    if (true) break;}
                        if (true) break;
                    case 31:
                        state = 32;
                        _heatmap.scaleType = _result_int;
                        mostCurrent._starter._manager.SetString("scale1",BA.NumberToString(_heatmap.scaleType));
                        _drawpcscale();
                        _drawpcscaletarget(Colors.RGB(200,200,200));
                        _drawheatmap();
                        if (true) break;
                    case 32:
                        state = 33;
                        if (true) break;
                    case 33:
                        state = 34;
                        if (true) break;
                    case 34:
                        state = -1;
                        if (true) break;
                    case 35:
                        this.state = 16;
                        _result_int = (Integer)result[0];
                        if (true) break;
                    case 36:
                        this.state = 26;
                        _result_int = (Integer)result[0];
                        if (true) break;
                }
            }
        }
    }

    // Shows product, serial number and firmware of the connected SS11 sensor.
    public static class ResumableSub_pnlTitleSensor_LongClick extends BA.ResumableSub {
        public ResumableSub_pnlTitleSensor_LongClick(main parent) {
            this.parent = parent;
        }

        main parent;

        int _dummy = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        if (true) break;
                    case 1:
                        state = 6;
                        // The info box applies only to the SS11; for any other current sensor the
                        // long click does nothing.
                        if (_currentsensor!=_sens_ss11) { 
                            state = 3;
                    if (true) break;}
                        if (true) break;
                    case 3:
                        state = 6;
                        if (true) return;
                    case 6:
                        state = -1;
                        Common.MsgboxAsync(BA.ObjectToCharSequence("Product: "+mostCurrent._usbsvc._strprod+"\nSN: "+mostCurrent._usbsvc._strserial+"\nFW: "+_ss11_fw),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Info")),processBA);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        this.state = 7;
                        return;
                    case 7:
                        this.state = -1;
                        // The dialog result is read only to consume the event; it has no effect.
                        _dummy = (Integer)result[0];
                        if (true) break;
                }
            }
        }
    }
}
