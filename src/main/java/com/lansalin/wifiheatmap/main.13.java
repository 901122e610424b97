package com.lansalin.wifiheatmap;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

 public static List _sensorlist = null;
public static byte _sens_int = (byte)0;
public static byte _sens_ss11 = (byte)0;
public static String _infotext = "";
public static byte _sensormode = (byte)0;
public static byte _beacon_mon = (byte)0;
public static byte _probe_mon = (byte)0;
public static int _filterchannel = 0;
public static byte _ss11_out_ctrl = (byte)0;
public static byte _ss11_out_trigger = (byte)0;
public static byte _ss11_pulse_time = (byte)0;
public static byte _ss11_mac_auth = (byte)0;
public static _tss11 _ss11sensor = null;
public static _tss11 _ss11phone = null;
public static String _ss11url = "";
public static String _getpro = "";
public static String _urlpro = "";
public static byte _currentsensor = (byte)0;
public static int _pnlssetleft = 0;
public static int _pnlssettop = 0;
public static int _pnlssetwidth = 0;
public static int _pnlssetheight = 0;
public static main._titem _item = null;
public anywheresoftware.b4a.objects.CSBuilder _cs = null;
public scrollpanel _mon = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpinfo = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _icon = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsset = null;
public anywheresoftware.b4a.objects.LabelWrapper _labsset2 = null;
public customlistview _clvss11 = null;
public common _common = null;
public starter _starter = null;
public static class ResumableSub_pnlTitleSensor_Click extends BA.ResumableSub {
public ResumableSub_pnlTitleSensor_Click(main parent) {
this.parent = parent;
}
main parent;
Object _result_object = null;
int _result_int = 0;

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
this.state = 6;
if (_currentsensor!=_sens_ss11) { 
this.state = 3;
;}
if (true) break;

case 3:
this.state = 6;
return ;

case 6:
this.state = 7;
;
if (true) break;

case 7:
this.state = 12;
if (mostCurrent._pnlsset.getVisible()) { 
this.state = 9;
;}
if (true) break;

case 9:
this.state = 12;
return ;

case 12:
this.state = 13;
;
Common.WaitFor("complete", processBA, this, _readss11settings());
this.state = 21;
return;
case 21:
this.state = 13;
_result_object = result[0];
;
if (true) break;

case 13:
this.state = 16;
if (_ss11sensor.valid == false) { 
this.state = 15;
;}
if (true) break;

case 15:
this.state = 16;
Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("")),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Error")),processBA);
Common.WaitFor("", processBA, this, null);
this.state = 22;
return;
case 22:
this.state = 16;
_result_int = (Integer) result[0];
;
return ;

case 16:
this.state = 17;
;
mostCurrent._clvss11._clear();
mostCurrent._pnlsset.SetLayout((int) (_pnlssetwidth/(double)2),_pnlssettop,(int) (1),(int) (1));
mostCurrent._pnlsset.setVisible(true);
mostCurrent._pnlsset.SetLayoutAnimated((int) (1000),_pnlssetleft,_pnlssettop,_pnlssetwidth,_pnlssetheight);
mostCurrent._clvss11._clear();
_createss11(_ss11_out_ctrl);
if (true) break;

case 17:
this.state = 20;
if (_ss11phone.outMode==2) { 
this.state = 19;
;}
if (true) break;

case 19:
this.state = 20;
_createss11(_ss11_out_trigger);
_createss11(_ss11_pulse_time);
_createss11(_ss11_mac_auth);
if (true) break;

case 20:
this.state = -1;
;
mostCurrent._labsset2.setVisible(false);
if (true) break;

            }
        }
    }
}
public static class ResumableSub_pnlTitleInfo_Click extends BA.ResumableSub {
public ResumableSub_pnlTitleInfo_Click(main parent) {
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
this.state = 1;
Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._cs.Initialize().Size(12).Typeface(Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_infotext)).PopAll().getObject()),BA.ObjectToCharSequence("Info"),"","","",mostCurrent._bmpinfo,processBA,true);
Common.WaitFor("", processBA, this, null);
this.state = 2;
return;
case 2:
this.state = 1;
_dummy = (Integer) result[0];
;
if (true) break;

case 1:
this.state = -1;
;

            }
        }
    }
}
public static class ResumableSub_MON_NewPage extends BA.ResumableSub {
public ResumableSub_MON_NewPage(main parent,int _pageold,int _page) {
this.parent = parent;
this._pageold = _pageold;
this._page = _page;
}
main parent;
int _pageold;
int _page;
inputdataasync._tinreturn _result_tinreturn = null;
int _result_int = 0;
anywheresoftware.b4a.phone.Phone.PhoneIntents _p = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_checkinfoicon(_item.status);
if (true) break;

case 1:
this.state = 42;
if (_currentsensor==_sens_ss11) { 
this.state = 3;
}else { 
this.state = 33;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 31;
if (_pageold==_beacon_mon && _page==_probe_mon) { 
this.state = 6;
}else if(_pageold==_probe_mon && _page==_beacon_mon) { 
this.state = 16;
}if (true) break;

case 6:
this.state = 7;
_setup_probe_mon(true);
Common.WaitFor("complete", processBA, this, _sendcommandss11(new byte[]{(byte)0x81,_sensormode,(byte)0}));
this.state = 43;
return;
case 43:
this.state = 7;
_result_tinreturn = (inputdataasync._tinreturn) result[0];
;
if (true) break;

case 7:
this.state = 14;
if (_result_tinreturn.valid) { 
this.state = 9;
;}
if (true) break;

case 9:
this.state = 10;
Common.WaitFor("complete", processBA, this, _sendcommandss11(new byte[]{}));
this.state = 44;
return;
case 44:
this.state = 10;
_result_tinreturn = (inputdataasync._tinreturn) result[0];
;
if (true) break;

case 10:
this.state = 13;
if (_result_tinreturn.valid) { 
this.state = 12;
;}
if (true) break;

case 12:
this.state = 13;
Common.WaitFor("complete", processBA, this, _sendcommandss11(new byte[]{}));
this.state = 45;
return;
case 45:
this.state = 13;
_result_tinreturn = (inputdataasync._tinreturn) result[0];
;
if (true) break;

case 13:
this.state = 14;
;
if (true) break;

case 14:
this.state = 31;
if (true) break;

case 16:
this.state = 17;
_setup_probe_mon(false);
if (true) break;

case 17:
this.state = 30;
if (_filterchannel>0 && _filterchannel<15) { 
this.state = 19;
}else if(_filterchannel==0) { 
this.state = 29;
;}
if (true) break;

case 19:
this.state = 20;
_sensormode = (byte) (8);
Common.WaitFor("complete", processBA, this, _sendcommandss11(new byte[]{(byte)0x81,_sensormode,(byte)0}));
this.state = 46;
return;
case 46:
this.state = 20;
_result_tinreturn = (inputdataasync._tinreturn) result[0];
;
if (true) break;

case 20:
this.state = 27;
if (_result_tinreturn.valid) { 
this.state = 22;
;}
if (true) break;

case 22:
this.state = 23;
Common.WaitFor("complete", processBA, this, _sendcommandss11(new byte[]{}));
this.state = 47;
return;
case 47:
this.state = 23;
_result_tinreturn = (inputdataasync._tinreturn) result[0];
;
if (true) break;

case 23:
this.state = 26;
if (_result_tinreturn.valid) { 
this.state = 25;
;}
if (true) break;

case 25:
this.state = 26;
Common.WaitFor("complete", processBA, this, _sendcommandss11(new byte[]{}));
this.state = 48;
return;
case 48:
this.state = 26;
_result_tinreturn = (inputdataasync._tinreturn) result[0];
;
if (true) break;

case 26:
this.state = 27;
;
if (true) break;

case 27:
this.state = 30;
if (true) break;

case 29:
this.state = 30;
Common.WaitFor("complete", processBA, this, _sendcommandss11(new byte[]{(byte)0x81,_sensormode,(byte)0}));
this.state = 49;
return;
case 49:
this.state = 30;
_result_tinreturn = (inputdataasync._tinreturn) result[0];
;
if (true) break;

case 30:
this.state = 31;
;
if (true) break;

case 31:
this.state = 42;
;
if (true) break;

case 33:
this.state = 34;
if (true) break;

case 34:
this.state = 41;
if (_pageold==_beacon_mon && _page==_probe_mon) { 
this.state = 36;
;}
if (true) break;

case 36:
this.state = 37;
Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("NeedSS11")),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Warning")),"","","About SS11",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
Common.WaitFor("", processBA, this, null);
this.state = 50;
return;
case 50:
this.state = 37;
_result_int = (Integer) result[0];
;
if (true) break;

case 37:
this.state = 40;
if (_result_int==Common.DialogResponse.NEGATIVE) { 
this.state = 39;
;}
if (true) break;

case 39:
this.state = 40;
_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
Common.StartActivity(processBA,(Object)(_p.OpenBrowser(_ss11url)));
if (true) break;

case 40:
this.state = 41;
mostCurrent._mon._setscrollpage(_beacon_mon);
if (true) break;

case 41:
this.state = 42;
;
if (true) break;

case 42:
this.state = -1;
;

            }
        }
    }
}
public static class ResumableSub_mnuSelSensor_Click extends BA.ResumableSub {
public ResumableSub_mnuSelSensor_Click(main parent) {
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
this.state = 1;
Common.InputListAsync(_sensorlist,BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("")),_currentsensor,processBA,true);
Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 1;
_result_int = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 10;
if (_result_int!=Common.DialogResponse.CANCEL) { 
this.state = 3;
;}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
switch (BA.switchObjectToInt(_result_int,(int) (0),(int) (1))) {
case 0: {
this.state = 6;
;
_initwifisensor(_sens_int);
 break; }
case 1: {
this.state = 8;
;
_initwifisensor(_sens_ss11);
 break; }
}
if (true) break;

case 6:
this.state = 9;
;
if (true) break;

case 8:
this.state = 9;
;
if (true) break;

case 9:
this.state = 10;
;
if (true) break;

case 10:
this.state = -1;
;

            }
        }
    }
}
public static class ResumableSub_mnuExit_Click extends BA.ResumableSub {
public ResumableSub_mnuExit_Click(main parent) {
this.parent = parent;
}
main parent;
int _result_int = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("AreYouSure")),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("ExitConfirm")),mostCurrent._starter._loc._localize("Yes"),mostCurrent._starter._loc._localize("Cancel"),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), mostCurrent._icon.getBitmap()),processBA,true);
if (true) break;

case 5:
// the icon could not be used: show the same dialog without it
this.state = 6;
this.catchState = 0;
Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("AreYouSure")),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("ExitConfirm")),mostCurrent._starter._loc._localize("Yes"),mostCurrent._starter._loc._localize("Cancel"),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,true);
if (true) break;

case 6:
this.state = 7;
this.catchState = 0;
Common.WaitFor("", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 7;
_result_int = (Integer) result[0];
;
if (true) break;

case 7:
this.state = 10;
if (_result_int==Common.DialogResponse.POSITIVE) { 
this.state = 9;
;}
if (true) break;

case 9:
this.state = 10;
mostCurrent._activity.Finish();
 if (true) break;

case 10:
this.state = -1;
;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static class ResumableSub_LicenseWarning extends BA.ResumableSub {
public ResumableSub_LicenseWarning(main parent,String _msg) {
this.parent = parent;
this._msg = _msg;
}
main parent;
String _msg;
anywheresoftware.b4a.phone.Phone.PhoneIntents _p2 = null;
int _result_int = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_p2 = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
Common.Msgbox2Async(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Warning")),_getpro,"","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) mostCurrent._common._fontawesometobitmap(mostCurrent.activityBA,BA.ObjectToString(Common.Chr((int) (0xf071))),(float) (36)).getObject()),processBA,true);
Common.WaitFor("", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result_int = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_result_int==Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.StartActivity(processBA,(Object)(_p2.OpenBrowser(_urlpro)));
 if (true) break;

case 4:
this.state = -1;
;

            }
        }
    }
}
public static class ResumableSub_labSSet2_Click extends BA.ResumableSub {
public ResumableSub_labSSet2_Click(main parent) {
this.parent = parent;
}
main parent;
boolean _result_boolean = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
Common.WaitFor("complete", processBA, this, _writess11settings());
this.state = 2;
return;
case 2:
this.state = 1;
_result_boolean = (Boolean) result[0];
;
mostCurrent._labsset2.setVisible(Common.Not(_result_boolean));
 if (true) break;

case 1:
this.state = -1;
;

            }
        }
    }
}
}
