package com.lansalin.wifiheatmap;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.CSBuilder;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;

// One Wi-Fi network as shown in the plots and the filter lists.
static public class _tplotwifi{
public boolean IsInitialized;
public long timestamp;
public String alias;
public String ssid;
public String bssid;
public int RSSI;
public int rssiSum;
public int rssiN;
public int cf0;
public int cf1;
public int chw;
public int hidden;
public boolean filterBlock;
public int cf;
public String sec;
public int pckt;
public void Initialize() {
IsInitialized = true;
timestamp = 0L;
alias = "";
ssid = "";
bssid = "";
RSSI = 0;
rssiSum = 0;
rssiN = 0;
cf0 = 0;
cf1 = 0;
chw = 0;
hidden = 0;
filterBlock = false;
cf = 0;
sec = "";
pckt = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
public static _theat _heatmap = null;
public static float _scale0_min = 0f;
public static float _scale1_min = 0f;
public static byte _sens_ss11 = (byte)0;
public static byte _sensormode = (byte)0;
public static byte _chartchtype = (byte)0;
public static byte _chart_2g4 = (byte)0;
public static byte _chart_5g0 = (byte)0;
public static byte _chart_5g5 = (byte)0;
public static int[] _plotcolor = null;
public static int[] _channelfreq = null;
public static anywheresoftware.b4a.objects.collections.List _plotlist = null;
public static double[][] _plotdata = null;
public static int _plotdata_irx = 0;
public static int _filterchannel = 0;
public static int _filtermac = 0;
public static anywheresoftware.b4a.objects.collections.List _filterchannellist = null;
public static anywheresoftware.b4a.objects.collections.List _filtermaclist = null;
public static anywheresoftware.b4a.objects.collections.List _sortinglist = null;
public static anywheresoftware.b4a.objects.collections.List _sortinglistsubindex = null;
public static byte _currentsensor = (byte)0;
public CSBuilder _cs = null;
public inputdataasync _kb = null;
public graph _chartch1 = null;
public graph _chartch2 = null;
public graph _chartch3 = null;
public graph _charthis = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlprogress = null;
public anywheresoftware.b4a.objects.LabelWrapper _labscale1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labmon3 = null;
public customlistview _clv = null;
public starter _starter = null;

// Asks for a new minimum value of the heatmap scale and stores it.
public static class ResumableSub_labScale1_LongClick extends BA.ResumableSub {
public ResumableSub_labScale1_LongClick(main parent) {
this.parent = parent;
}
main parent;
/**
 * Holds the dialog result across the WaitFor; it is read only after state 21 or 22 has filled it.
 */
inputdataasync._tinreturn _result_tinr = null;
String _str = "";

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
// While the progress panel is visible the long click is ignored, and the scale label is not
// refreshed either, because state 3 returns without passing through state 20.
if (parent.mostCurrent._pnlprogress.getVisible()) { 
this.state = 3;
}if (true) break;

case 3:
// nothing to do while the progress panel is shown
this.state = 6;
return;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 20;
// Meaning 0 edits the link-speed scale in Mbps, any other meaning edits the signal-level scale in
// dBm; each is saved under its own key, valmin0 or valmin1.
if (parent._heatmap.meaning==0) { 
this.state = 9;
}else {
this.state = 15;
}if (true) break;

case 9:
this.state = 10;
// Offers the current minimum, with _scale0_min as the lower bound and valMax-50 as the upper
// bound. For example, valMax 300 allows at most 250 Mbps.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._kb._infloat(parent.mostCurrent._starter._loc._localize("MinLinkSpeed"),anywheresoftware.b4a.keywords.Common.NumberFormat(parent._heatmap.valMin,(int) (1),(int) (0)),anywheresoftware.b4a.keywords.Common.NumberFormat(parent._scale0_min,(int) (1),(int) (0)),anywheresoftware.b4a.keywords.Common.NumberFormat(parent._heatmap.valMax-50,(int) (1),(int) (0))+" Mbps"));
this.state = 21;
return;
case 21:
this.state = 10;
_result_tinr = (inputdataasync._tinreturn) result[0];
if (true) break;

case 10:
this.state = 13;
if (_result_tinr.valid) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// The heatmap is changed and saved only when the dialog reports a valid value; a cancel or bad
// input leaves valMin as it was.
parent._heatmap.valMin = _result_tinr.value;
parent.mostCurrent._starter._manager.SetString("valmin0",anywheresoftware.b4a.keywords.Common.NumberFormat(parent._heatmap.valMin,(int) (1),(int) (0)));
_drawheatmap();
 if (true) break;

case 13:
this.state = 20;
 if (true) break;

case 15:
this.state = 16;
// Same dialog for dBm, with a gap of only 10 below valMax. For example, valMax -30 allows at most
// -40 dBm.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._kb._infloat(parent.mostCurrent._starter._loc._localize("MinSigLevel"),anywheresoftware.b4a.keywords.Common.NumberFormat(parent._heatmap.valMin,(int) (1),(int) (0)),anywheresoftware.b4a.keywords.Common.NumberFormat(parent._scale1_min,(int) (1),(int) (0)),anywheresoftware.b4a.keywords.Common.NumberFormat(parent._heatmap.valMax-10,(int) (1),(int) (0))+" dBm"));
this.state = 22;
return;
case 22:
this.state = 16;
_result_tinr = (inputdataasync._tinreturn) result[0];
if (true) break;

case 16:
this.state = 19;
if (_result_tinr.valid) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
parent._heatmap.valMin = _result_tinr.value;
parent.mostCurrent._starter._manager.SetString("valmin1",anywheresoftware.b4a.keywords.Common.NumberFormat(parent._heatmap.valMin,(int) (1),(int) (0)));
_drawheatmap();
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = -1;
// Reached on every path except the busy-panel one, so the label is rewritten even after a
// cancelled dialog; the unit comes from nameUnitList, indexed by meaning.
_str = BA.ObjectToString(parent._heatmap.nameUnitList.Get(parent._heatmap.meaning));
parent.mostCurrent._labscale1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(parent._heatmap.valMin,(int) (1),(int) (0))+" "+_str));
if (true) break;

            }
        }
    }
}

// Lets the user choose a channel and a MAC filter, configures the SS11 sensor and redraws the charts.
public static class ResumableSub_labMon2_Click extends BA.ResumableSub {
public ResumableSub_labMon2_Click(main parent) {
this.parent = parent;
}
main parent;
_tplotwifi _ttmp = null;
String _str = "";
int _tmp = 0;
byte _chartchtypeold = (byte)0;
int _colornet = 0;
int _result_int = 0;
int _i = 0;
inputdataasync._tinreturn _result_tinreturn = null;
int step14;
/**
 * Loop counters of the two For loops over _plotlist, kept as fields so they survive each return to
 * wait for a dialog or sensor reply.
 */
int limit14;
int step80;
int limit80;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_ttmp = new _tplotwifi();
_str = "";
_tmp = 0;
_chartchtypeold = (byte)0;
_colornet = 0;
anywheresoftware.b4a.keywords.Common.InputListAsync(parent._filterchannellist,BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localize("SetFilterCh")),parent._filterchannel,processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 71;
return;
case 71:
this.state = 1;
_result_int = (Integer) result[0];
if (true) break;

case 1:
this.state = 4;
// On cancel the old channel filter is kept, but the MAC list below is still rebuilt and asked for.
if (_result_int!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._filterchannel = _result_int;
 if (true) break;

case 4:
this.state = 5;
// Index 0 is always the "no filter" entry, so entry i+1 matches _plotlist entry i and _filtermac 0
// means no MAC filter.
parent._filtermaclist.Clear();
parent._filtermaclist.Add((Object)(parent.mostCurrent._starter._loc._localize("NoFilter")));
if (true) break;

case 5:
this.state = 27;
if (parent._plotlist.getSize()>0) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = 17;
step14 = 1;
limit14 = (int) (parent._plotlist.getSize()-1);
_i = 0 ;
this.state = 72;
if (true) break;

case 10:
this.state = 11;
_ttmp = (_tplotwifi)(parent._plotlist.Get(_i));
// Colours repeat every 30 networks, so _plotcolor must hold at least 30 entries.
_colornet = parent._plotcolor[(int) (_i%30)];
 if (true) break;

case 11:
this.state = 16;
if (_ttmp.hidden==1) { 
this.state = 13;
}if (true) break;

case 13:
// hidden networks are listed in light gray
this.state = 16;
_colornet = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
 if (true) break;

case 16:
this.state = 73;
parent._filtermaclist.Add((Object)(parent.mostCurrent._cs.Initialize().Size((int) (14)).Color(_colornet).Append(BA.ObjectToCharSequence("("+_ttmp.bssid+") "+_ttmp.alias)).PopAll().getObject()));
 if (true) break;

case 72:
this.state = 17;
// The loop runs while _i <= size-1 and is only entered when _plotlist is not empty.
if (step14 > 0 && _i <= limit14 || step14 < 0 && _i >= limit14) this.state = 10;
if (true) break;

case 73:
this.state = 72;
_i = ((int)(0 + _i + step14)) ;
 if (true) break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.InputListAsync(parent._filtermaclist,BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localize("SetFilterMAC")),parent._filtermac,processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 74;
return;
case 74:
this.state = 18;
_result_int = (Integer) result[0];
if (true) break;

case 18:
this.state = 21;
if (_result_int!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
parent._filtermac = _result_int;
 if (true) break;

case 21:
this.state = 26;
// The label is set here to the chosen MAC; a channel filter chosen below overwrites it, and the
// MAC text is then appended again at state 50.
if (parent._filtermac>0) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 26;
_str = BA.ObjectToString(parent._filtermaclist.Get(parent._filtermac));
parent.mostCurrent._labmon3.setText(BA.ObjectToCharSequence(_str));
parent.mostCurrent._labmon3.setTextSize((float) (12));
 if (true) break;

case 25:
this.state = 26;
parent.mostCurrent._labmon3.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 26:
this.state = 27;
 if (true) break;

case 27:
this.state = 48;
// Values 1 to 14 name a single channel in _channelfreq; 0 means no channel filter; any other value
// changes neither the label nor the sensor mode.
if (parent._filterchannel>0 && parent._filterchannel<15) { 
this.state = 29;
}else if (parent._filterchannel==0) { 
this.state = 43;
}if (true) break;

case 29:
this.state = 30;
// _channelfreq must have at least 15 entries, since the index reaches 14.
_tmp = _getchfromfreq(parent._channelfreq[parent._filterchannel]);
parent.mostCurrent._labmon3.setText(BA.ObjectToCharSequence("Ch"+BA.NumberToString(_tmp)+" "));
parent.mostCurrent._labmon3.setTextSize((float) (14));
if (true) break;

case 30:
this.state = 41;
if (parent._currentsensor==parent._sens_ss11) { 
this.state = 32;
}if (true) break;

case 32:
// a single channel is chosen: sensor mode 8, then the channel is sent to the SS11
this.state = 33;
parent._sensormode = (byte) (8);
// The three SS11 commands are chained: each runs only if the one before reported valid, and the
// first failure ends the chain without an error.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._sendcommandss11(new byte[]{(byte) (129),parent._sensormode,(byte) (0)}));
this.state = 75;
return;
case 75:
this.state = 33;
_result_tinreturn = (inputdataasync._tinreturn) result[0];
if (true) break;

case 33:
this.state = 40;
if (_result_tinreturn.valid) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._sendcommandss11(new byte[]{(byte) (130),(byte) (0),(byte) (8)}));
this.state = 76;
return;
case 76:
this.state = 36;
_result_tinreturn = (inputdataasync._tinreturn) result[0];
if (true) break;

case 36:
this.state = 39;
if (_result_tinreturn.valid) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
// The channel index goes in the upper nibble. For example, channel 3 gives 3*16 = 48; the largest
// allowed value, 14, gives 224, which still fits in a byte.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._sendcommandss11(new byte[]{(byte) (131),(byte) (parent._filterchannel*16),(byte) (0)}));
this.state = 77;
return;
case 77:
this.state = 39;
_result_tinreturn = (inputdataasync._tinreturn) result[0];
 if (true) break;

case 39:
this.state = 40;
 if (true) break;

case 40:
this.state = 41;
 if (true) break;

case 41:
this.state = 48;
 if (true) break;

case 43:
this.state = 44;
parent.mostCurrent._labmon3.setText(BA.ObjectToCharSequence(""));
if (true) break;

case 44:
this.state = 47;
if (parent._currentsensor==parent._sens_ss11) { 
this.state = 46;
}if (true) break;

case 46:
// no channel filter: sensor mode 4
this.state = 47;
parent._sensormode = (byte) (4);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._sendcommandss11(new byte[]{(byte) (129),parent._sensormode,(byte) (0)}));
this.state = 78;
return;
case 78:
this.state = 47;
_result_tinreturn = (inputdataasync._tinreturn) result[0];
 if (true) break;

case 47:
this.state = 48;
 if (true) break;

case 48:
this.state = 51;
if (parent._filtermac>0) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 51;
_str = BA.ObjectToString(parent._filtermaclist.Get(parent._filtermac));
parent.mostCurrent._labmon3.setText(BA.ObjectToCharSequence(parent.mostCurrent._labmon3.getText()+_str));
parent.mostCurrent._labmon3.setTextSize((float) (12));
 if (true) break;

case 51:
this.state = 52;
// _showchtype switches the visible chart type to redraw each band, so the type shown before is
// saved here and restored at state 61.
_chartchtypeold = parent._chartchtype;
if (true) break;

case 52:
this.state = 55;
// A chart is rebuilt only when its tag differs from the new channel filter, which skips redrawing
// bands that are already up to date.
if (parent.mostCurrent._chartch1._tag.equals((Object)(parent._filterchannel))==false) { 
this.state = 54;
}if (true) break;

case 54:
this.state = 55;
_showchtype(parent._chart_2g4,(int) (0));
_setch1lines(parent._filterchannel);
// Plot background colours, black and dark gray.
parent.mostCurrent._chartch1._plotbasic(new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (32),(int) (32),(int) (32))});
 if (true) break;

case 55:
this.state = 58;
if (parent.mostCurrent._chartch2._tag.equals((Object)(parent._filterchannel))==false) { 
this.state = 57;
}if (true) break;

case 57:
this.state = 58;
_showchtype(parent._chart_5g0,(int) (0));
_setch2lines(parent._filterchannel);
parent.mostCurrent._chartch2._plotbasic(new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (32),(int) (32),(int) (32))});
 if (true) break;

case 58:
this.state = 61;
if (parent.mostCurrent._chartch3._tag.equals((Object)(parent._filterchannel))==false) { 
this.state = 60;
}if (true) break;

case 60:
this.state = 61;
_showchtype(parent._chart_5g5,(int) (0));
_setch3lines(parent._filterchannel);
parent.mostCurrent._chartch3._plotbasic(new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (32),(int) (32),(int) (32))});
 if (true) break;

case 61:
this.state = 62;
_showchtype(_chartchtypeold,(int) (0));
_updfilterlist();
// The list view and both sorting lists are cleared together before the beacons are rebuilt, so
// they stay in step with _plotlist indices.
parent.mostCurrent._clv._clear();
parent._sortinglist.Clear();
parent._sortinglistsubindex.Clear();
if (true) break;

case 62:
this.state = 65;
this.step80 = 1;
this.limit80 = (int) (parent._plotlist.getSize()-1);
_i = 0 ;
this.state = 79;
if (true) break;

case 64:
this.state = 80;
_createbeacon(_i);
 if (true) break;

case 79:
this.state = 65;
if (this.step80 > 0 && _i <= this.limit80 || this.step80 < 0 && _i >= this.limit80) this.state = 64;
if (true) break;

case 80:
this.state = 79;
_i = ((int)(0 + _i + this.step80)) ;
 if (true) break;

case 65:
this.state = 70;
// The history chart is redrawn only if at least one sample has been received.
if (parent._plotdata_irx>0) { 
this.state = 67;
}if (true) break;

case 67:
this.state = 70;
parent.mostCurrent._charthis._plotline(parent._plotdata,parent._plotdata_irx);
 if (true) break;

case 70:
this.state = -1;
if (true) break;

            }
        }
    }
}
 }
