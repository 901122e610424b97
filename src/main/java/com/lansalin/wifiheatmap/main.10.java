package com.lansalin.wifiheatmap;

import android.app.Activity;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.Arrays;

import wifi.MLwifi;

public class main extends Activity implements B4AActivity{
public static _titem  _item = null;
public static Timer _timer4_wifitest = null;
public static Timer _timer6_monitorview = null;
public static Timer _timer7_channelmon = null;
	public static main mostCurrent;
	public static BA processBA;
public static Map  _mapmain = null;
public static boolean _flag_scanlistupd = false;
public static boolean _flag_monitorview = false;
public static MLwifi.MLWifiScanner _wifi = null;
public static MLwifi _wifo = null;
public static boolean _wifipendingreq = false;
public static graph._tviewport _chartchfsc1 = null;
public static int[] _channelfreq = null;
public static List _plotlist = null;
public static double[][] _plotdata = null;
public static int _nrssidave = 0;
public static int _nssidmax = 0;
public static int _shbufdim = 0;
public static int _plotdata_irx = 0;
public static int _sample_deltaxgrid = 0;
public static int _filterchannel = 0;
public static int _filtermac = 0;
public static long _timeoutrssi = 0L;
public static long _timeoutrssiprobe = 0L;
public static int _subsample = 0;
public static List _probelist = null;
public static int _sortingmode = 0;
public static int _sortingmodeprobe = 0;
	BA activityBA;
public CSBuilder _cs = null;
public LabelWrapper _labmon0 = null;

public static class _tprobelist{
public boolean IsInitialized;
public long timestamp;
public String ssid;
public String sid;
public String bssid;
public int RSSI;
public int pckt;
public void Initialize() {
IsInitialized = true;
timestamp = 0L;
ssid = "";
sid = "";
bssid = "";
RSSI = 0;
pckt = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _tplotwifi{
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

public static String _timer4_tick() throws Exception {
	if (_wifo.isWifiEnabled()) {
		Common.LogImpl("84063234", "WiFi ready, start scanning...", 0);
		mostCurrent._pd1._show("");
		_timer4_wifitest.setEnabled(false);
		// The scan starts only once WiFi is on, and then this timer is disabled so the scan starts
		// a single time.
		_wifi.startScan(processBA, "wifi", true);
	}
	return "";
}

public static String _timer5_tick() throws Exception {
	// skip while a previous list update is still pending
	if (_wifipendingreq) {
		return "";
	}
	_wifi.updateWifiList(processBA);
	_wifipendingreq = true;
	return "";
}

public static String _timer6_tick() throws Exception {
	// waits until the monitor panel has finished sliding in or out
	if (mostCurrent._pnlmon.getTop() == mostCurrent._pnlbg.getTop()) {
		_flag_monitorview = true;
		_timer7_channelmon.setEnabled(true);
	} else {
		if (mostCurrent._pnlmon.getTop()
				!= mostCurrent._pnlbg.getTop() - Common.PerYToCurrent(100.0F, mostCurrent.activityBA)) {
			return "";
		}
		_flag_monitorview = false;
		_timer7_channelmon.setEnabled(false);
	}
	_timer6_monitorview.setEnabled(false);
	_setlayout(_item.status);
	return "";
}

public static String _timer7_tick() throws Exception {
	long now = DateTime.getNow();
	int lastBeacon = _plotlist.getSize() - 1;
	for (int index = 0; index <= lastBeacon; index++) {
		_tplotwifi beacon = (_tplotwifi) _plotlist.Get(index);
		double rssiSum = beacon.rssiSum;
		double rssiN = beacon.rssiN;
		// running sum for the RSSI moving average
		beacon.rssiSum = (int) ((float) (beacon.rssiSum + beacon.RSSI) - (float) (rssiSum / rssiN));
		// Rows are touched only while the list view holds exactly one panel per beacon, so a list
		// still being rebuilt is never indexed out of range.
		if (_plotlist.getSize() == mostCurrent._clv._getsize()) {
			PanelWrapper panel = mostCurrent._clv._getpanel(index);
			TextView view = (TextView) panel.GetView(4).getObject();
			((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), view))
					.setText(BA.ObjectToCharSequence(_getstringsinceseen(now - beacon.timestamp) + " ("
					+ BA.NumberToString(beacon.pckt) + ")"));
			// A beacon not heard within the timeout drops to 10 below the chart floor. The
			// inequality makes this happen once, not on every tick.
			if (now - beacon.timestamp > _timeoutrssi && beacon.RSSI != _chartchfsc1.ymin - 10.0F) {
				beacon.RSSI = (int) (_chartchfsc1.ymin - 10.0F);
				_printbeacon(index);
				// Sorting mode 1 reorders the view after an RSSI change, so row indexes may shift
				// once the sort runs.
				if (_sortingmode == 1) {
					_sortbeacons();
				}
			}
		}
	}
	int lastProbe = _probelist.getSize() - 1;
	for (int index = 0; index <= lastProbe; index++) {
		_tprobelist probe = (_tprobelist) _probelist.Get(index);
		// Same guard as for beacons: probe rows are updated only when the view and the probe list
		// have the same size.
		if (_probelist.getSize() == mostCurrent._clvprobe._getsize()) {
			PanelWrapper panel = mostCurrent._clvprobe._getpanel(index);
			TextView view = (TextView) panel.GetView(4).getObject();
			((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), view))
					.setText(BA.ObjectToCharSequence(_getstringsinceseen(now - probe.timestamp) + " ("
					+ BA.NumberToString(probe.pckt) + ")"));
			// A silent probe falls to the same value below the floor as a silent beacon, and this
			// happens only once.
			if (now - probe.timestamp > _timeoutrssiprobe && probe.RSSI != _chartchfsc1.ymin - 10.0F) {
				probe.RSSI = (int) (_chartchfsc1.ymin - 10.0F);
				_printprobe(index);
				if (_sortingmodeprobe == 1) {
					_sortprobes();
				}
			}
		}
	}
	// redraw the channel plot on every second tick
	_subsample = (_subsample + 1) % 2;
	// Page 0 of the monitor is the only view that draws the channel plot.
	if (_subsample == 0 && mostCurrent._mon._page == 0) {
		_plotwifi(_plotlist);
	}
	return "";
}

public static String _timer8_tick() throws Exception {
	// simulated scan result for testing
	String[] ss = new String[8];
	Arrays.fill(ss, "");
	ss[0] = "SamLink,WPA," + Common.NumberFormat(Common.Rnd(-5, 0) - 50, 1, 0)
			+ ",,12:2a:b2:aa:42:f1,50,2422,2432,0,1,3,1,0";
	ss[1] = "DIRECT-44-HP,NONE," + Common.NumberFormat(Common.Rnd(-5, 0) - 80, 1, 0)
			+ ",,0a:2c:b1:bb:42:11,50,2412,0,0,0,1,1,0";
	ss[2] = "Sitecom_EXT,WPA2," + Common.NumberFormat(Common.Rnd(-5, 0) - 90, 1, 0)
			+ ",,0b:1c:c1:00:12:45,50,2462,0,0,0,11,1,0";
	ss[3] = "TIM-3201120,WPA2," + Common.NumberFormat(Common.Rnd(-5, 0) - 87, 1, 0)
			+ ",,1b:0c:a1:10:10:43,50,2437,0,0,0,6,1,0";
	ss[4] = "Dlink,NONE," + Common.NumberFormat(Common.Rnd(-5, 0) - 86, 1, 0)
			+ ",,2a:1c:31:1b:12:00,50,2412,0,0,0,1,1,0";
	ss[5] = "Sitcom_12,NONE," + Common.NumberFormat(Common.Rnd(-5, 0) - 70, 1, 0)
			+ ",,0a:0c:30:1b:32:10,50,5200,0,0,0,40,2,0";
	ss[6] = "Telecom_EXT,NONE," + Common.NumberFormat(Common.Rnd(-5, 0) - 60, 1, 0)
			+ ",,2a:20:3a:1d:32:21,50,5240,5260,0,2,48,2,0";
	ss[7] = "SuperWiFi,NONE," + Common.NumberFormat(Common.Rnd(-5, 0) - 80, 1, 0)
			+ ",,1c:10:4a:1e:42:11,50,5720,5730,0,1,144,2,0";
	_wifi_scandone(ss, 8);
	return "";
}

public static void _timer9_tick() throws Exception {
	new ResumableSub_Timer9_Tick(null).resume(processBA, null);
}

public static String _undoscanfrommap() throws Exception {
	// No undo while the progress panel is showing.
	if (mostCurrent._pnlprogress.getVisible()) {
		return "";
	}
	if (!_mapmain.ContainsKey("scanlist")) {
		return "";
	}
	List scanList = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _mapmain.Get("scanlist"));
	if (scanList.getSize() > 0) {
		// Only the most recent scan is removed. The undo button is hidden once none remain.
		scanList.RemoveAt(scanList.getSize() - 1);
		_flag_scanlistupd = true;
		if (scanList.getSize() == 0) {
			mostCurrent._btncmd54.setVisible(false);
		}
	}
	_drawheatmap();
	return "";
}

public static String _updfilterlist() throws Exception {
	int last = _plotlist.getSize() - 1;
	for (int index = 0; index <= last; index++) {
		_tplotwifi beacon = (_tplotwifi) _plotlist.Get(index);
		beacon.filterBlock = false;
		// Channel index 0 means no channel filter. Otherwise a beacon off the selected centre
		// frequency is hidden.
		if (_channelfreq[_filterchannel] != beacon.cf && _filterchannel > 0) {
			beacon.filterBlock = true;
		}
		// A MAC filter value n shows only the beacon at list position n-1, and 0 shows them all. A
		// reordered list therefore changes which beacon passes.
		if (index != _filtermac - 1 && _filtermac > 0) {
			beacon.filterBlock = true;
		}
	}
	_setcolorhis();
	return "";
}

public static String _updplotdata(long l) throws Exception {
	if (_plotlist.getSize() == 0) {
		return "";
	}
	_setgraphhis();
	int last = _plotlist.getSize() - 1;
	boolean appending = false;
	for (int col = 0; col <= last; col++) {
		_tplotwifi beacon = (_tplotwifi) _plotlist.Get(col);
		double rssi = beacon.RSSI;
		int rows = _plotdata_irx;
		// _plotdata_irx counts the filled rows. When it reaches the buffer height, old samples
		// scroll out rather than new rows being added.
		if (rows == _plotdata.length) {
			// buffer full: shift this column up by one row
			for (int row = 0; row <= rows - 2; row++) {
				_plotdata[row][col] = _plotdata[row + 1][col];
			}
		} else {
			appending = true;
		}
		// appending is set once from the first column and stays set, so every column in one call
		// is written to the same row.
		if (appending) {
			_plotdata[_plotdata_irx][col] = rssi;
		} else {
			_plotdata[_plotdata_irx - 1][col] = rssi;
		}
	}
	if (appending) {
		_plotdata_irx++;
	} else {
		// While scrolling, the grid origin moves left one sample per call and wraps every
		// _sample_deltaxgrid samples, so the grid lines keep moving with the data.
		mostCurrent._charthis._xstartgrid--;
		if (mostCurrent._charthis._xstartgrid < 0) {
			mostCurrent._charthis._xstartgrid += _sample_deltaxgrid;
		}
	}
	// the column after the beacons holds the sample time
	_plotdata[_plotdata_irx - 1][_plotlist.getSize()] = l;
	// Redrawing costs time, so the chart is drawn only while the monitor is visible, or for the
	// first sample to give it an initial state.
	if (_flag_monitorview || _plotdata_irx < 2) {
		mostCurrent._charthis._plotline(_plotdata, _plotdata_irx);
	}
	return "";
}

public static String _updplotlist(String[] ss, long timestamp) throws Exception {
	_tplotwifi beacon = new _tplotwifi();
	// Lines reporting an NVRAM warning are ignored.
	if (!ss[0].startsWith("NVRAM WARNING")) {
		// A BSSID must be 17 characters, in the aa:bb:cc:dd:ee:ff format. Any other length drops
		// the line.
		if (ss[4].length() != 17) {
			return "";
		}
		int last = _plotlist.getSize() - 1;
		int index;
		for (index = 0; index <= last; index++) {
			beacon = (_tplotwifi) _plotlist.Get(index);
			if (ss[4].equals(beacon.bssid)) {
				break;
			}
		}
		try {
			// The search ran to the end without a match, so this BSSID is new.
			if (index == _plotlist.getSize()) {
				// Once _nssidmax beacons are tracked, new ones are dropped, which keeps the width
				// of _plotdata in bounds.
				if (_plotlist.getSize() >= _nssidmax) {
					return "";
				}
				_tplotwifi newBeacon = new _tplotwifi();
				newBeacon.Initialize();
				newBeacon.ssid = ss[0];
				// An empty SSID or a field 3 of "Hidden" marks a hidden network.
				if (!newBeacon.ssid.equals("") && !ss[3].equals("Hidden")) {
					newBeacon.alias = ss[0];
				} else {
					newBeacon.hidden = 1;
					newBeacon.alias = "Hidden";
				}
				newBeacon.bssid = ss[4];
				newBeacon.cf = (int) Double.parseDouble(ss[6]);
				newBeacon.chw = (int) Double.parseDouble(ss[9]);
				// With no channel width value, the primary frequency serves as the centre
				// frequency.
				if (newBeacon.chw <= 0) {
					newBeacon.cf0 = (int) Double.parseDouble(ss[6]);
				} else {
					newBeacon.cf0 = (int) Double.parseDouble(ss[7]);
				}
				newBeacon.cf1 = (int) Double.parseDouble(ss[8]);
				newBeacon.sec = ss[1];
				// New beacons get the same filter rule as _updfilterlist. Here index equals the
				// position the beacon is about to take.
				if (_channelfreq[_filterchannel] != newBeacon.cf && _filterchannel > 0) {
					newBeacon.filterBlock = true;
				}
				if (index != _filtermac - 1 && _filtermac > 0) {
					newBeacon.filterBlock = true;
				}
				newBeacon.RSSI = (int) Double.parseDouble(ss[2]);
				newBeacon.rssiN = _nrssidave;
				// The sum starts as if all _nrssidave samples equalled the first reading, so the
				// average begins at that reading.
				newBeacon.rssiSum = newBeacon.RSSI * newBeacon.rssiN;
				newBeacon.timestamp = timestamp;
				newBeacon.pckt = 1;
				_plotlist.Add(newBeacon);
				// move the time column right and fill the new beacon column with the floor value
				int lastRow = _shbufdim - 1;
				for (int row = 0; row <= lastRow; row++) {
					_plotdata[row][_plotlist.getSize()] = _plotdata[row][_plotlist.getSize() - 1];
					_plotdata[row][_plotlist.getSize() - 1] = _chartchfsc1.ymin - 10.0F;
				}
				_createbeacon(index);
				CSBuilder builder = mostCurrent._cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(10)
						.Append(BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(61931)) + " "));
				mostCurrent._labmon0.setText(BA.ObjectToCharSequence(builder.Typeface(TypefaceWrapper.DEFAULT).Size(12)
						.Append(BA.ObjectToCharSequence(Integer.valueOf(_plotlist.getSize()))).PopAll().getObject()));
				return "";
			}
			beacon.RSSI = (int) Double.parseDouble(ss[2]);
			beacon.timestamp = timestamp;
			beacon.pckt++;
			_printbeacon(index);
			return "";
		} catch (Exception e) {
			processBA.setLastException(e);
			Common.LogImpl("87929917", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
			return "";
		}
	}
	return "";
}

public static String _updprobelist(String[] ss, long timestamp) throws Exception {
	_tprobelist probe = new _tprobelist();
	int last = _probelist.getSize() - 1;
	int index;
	for (index = 0; index <= last; index++) {
		probe = (_tprobelist) _probelist.Get(index);
		// Probes are matched on field 5, not on the BSSID.
		if (ss[5].equals(probe.sid)) {
			break;
		}
	}
	try {
		if (index == _probelist.getSize()) {
			// Probes have the same cap as beacons, _nssidmax.
			if (_probelist.getSize() >= _nssidmax) {
				return "";
			}
			_tprobelist newProbe = new _tprobelist();
			newProbe.Initialize();
			newProbe.ssid = ss[0];
			newProbe.RSSI = (int) Double.parseDouble(ss[2]);
			newProbe.sid = ss[5];
			newProbe.bssid = ss[6];
			newProbe.timestamp = timestamp;
			newProbe.pckt = 1;
			_probelist.Add(newProbe);
			_createprobe(index);
			CSBuilder builder = mostCurrent._cs.Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Size(10)
					.Append(BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(61749)) + " "));
			mostCurrent._labmon0.setText(BA.ObjectToCharSequence(builder.Typeface(TypefaceWrapper.DEFAULT).Size(12)
					.Append(BA.ObjectToCharSequence(Integer.valueOf(_probelist.getSize()))).PopAll().getObject()));
		} else {
			probe.RSSI = (int) Double.parseDouble(ss[2]);
			probe.timestamp = timestamp;
			probe.pckt++;
			_printprobe(index);
		}
	} catch (Exception e) {
		processBA.setLastException(e);
		Common.LogImpl("87864354", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
	}
	return "";
}
}
