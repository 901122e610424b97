package com.lansalin.wifiheatmap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sample.SensorExtender;
import us.popupmenu.quickaction.ICSMenu;

public class main extends Activity implements B4AActivity{
	public static CanvasWrapper.BitmapWrapper _bmpheatmap;
	public static CanvasWrapper.BitmapWrapper _bmpmain;
	public static _tsystem _system;
	public static main mostCurrent;
	public static BA processBA;
	public static float[] _pointvalue = null;
	public static _txy[] _pointxy = null;
	public static Map _mapmain = null;
	public static _theat _heatmap = null;
	public static byte _currentsensor = 0;
	public static int _pnlssetleft = 0;
	public static int _pnlssettop = 0;
	public static int _pnlssetwidth = 0;
	public static int _pnlssetheight = 0;
	public static boolean _act_create_completed = false;
	public static int _xpos = 0;
	public static int _ypos = 0;
	ActivityWrapper _activity;
	BA activityBA;
	public moveview _mv1 = null;
	public EditTextWrapper _edtnote = null;

public static class _tscanwifi{
	public boolean IsInitialized;
	public int x;
	public int y;
	public List wifiList;
 
	public void Initialize() {
		IsInitialized = true;
		x = 0;
		y = 0;
		wifiList = new List();
	}
	@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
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
public static class _txy{
	public boolean IsInitialized;
	public int x;
	public int y;
 
	public void Initialize() {
		IsInitialized = true;
		x = 0;
		y = 0;
	}
	@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

public static B4XViewWrapper.B4XBitmapWrapper _getheatmaprendering() throws Exception{
	CanvasWrapper.BitmapWrapper bmp = new CanvasWrapper.BitmapWrapper();
	CanvasWrapper cvs = new CanvasWrapper();
	bmp.InitializeMutable(_bmpmain.getWidth(), _bmpmain.getHeight());
	cvs.Initialize2(bmp.getObject());
	CanvasWrapper.RectWrapper dest = new CanvasWrapper.RectWrapper();
	dest.Initialize(0, 0, _bmpmain.getWidth(), _bmpmain.getHeight());
	cvs.DrawBitmap(_bmpmain.getObject(), (Rect) Common.Null, dest.getObject());
	// The heatmap bitmap is drawn after the base map, so it lies on top of it; both are stretched
	// to the same rectangle, the size of the base map.
	cvs.DrawBitmap(_bmpheatmap.getObject(), (Rect) Common.Null, dest.getObject());
	// Labels are drawn only for points that fall inside the bitmap bounds, and each is drawn twice
	// so the number stays readable on any heatmap colour.
	if (_heatmap.showPoints) {
		float[] values = _pointvalue;
		if (values.length > 0) {
			// This loop indexes _pointxy with the indices of _pointvalue, so both arrays must have
			// the same length and order.
			int last = values.length - 1;
			for (int i = 0; i <= last; i++) {
				if (_pointxy[i].x >= dest.getLeft() && _pointxy[i].x <= dest.getRight()
						&& _pointxy[i].y >= dest.getTop() && _pointxy[i].y <= dest.getBottom()) {
					// white bold text underneath, black regular text on top
					cvs.DrawText(mostCurrent.activityBA, BA.NumberToString(_pointvalue[i]), _pointxy[i].x, _pointxy[i].y - 7,
							TypefaceWrapper.DEFAULT_BOLD, 5.0F, Colors.White,
							BA.getEnumFromString(Paint.Align.class, "CENTER"));
					// Same text, position and size as the white pass, drawn second so it is the
					// one on top.
					cvs.DrawText(mostCurrent.activityBA, BA.NumberToString(_pointvalue[i]), _pointxy[i].x, _pointxy[i].y - 7,
							TypefaceWrapper.DEFAULT, 5.0F, Colors.Black,
							BA.getEnumFromString(Paint.Align.class, "CENTER"));
				}
			}
		}
	}
	return (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
			(Bitmap) cvs.getBitmap().getObject());
}

// Returns -1000 when no value is found for the selected meaning.
public static float _getheatmapvalue(_tscanwifi scan) throws Exception{
	new _twifi();
	// Meaning 0 takes the first entry whose speed parses as a number and is not "-1"; meaning 1
	// takes the level of the first entry; any other meaning names the SSID to look up in nameList.
	if (_heatmap.meaning == 0) {
		for (int i = 0; i <= scan.wifiList.getSize() - 1; i++) {
			_twifi wifi = (_twifi) scan.wifiList.Get(i);
			if (!wifi.speed.equals("-1") && Common.IsNumber(wifi.speed)) {
				return (float) Double.parseDouble(wifi.speed);
			}
		}
	} else {
		if (_heatmap.meaning == 1) {
			// With meaning 1 an empty wifiList fails here instead of returning -1000.
			_twifi wifi = (_twifi) scan.wifiList.Get(0);
			return wifi.level;
		}
		// The meaning value doubles as the index into nameList, so that list must hold an entry at
		// every meaning used.
		String name = BA.ObjectToString(_heatmap.nameList.Get(_heatmap.meaning));
		for (int i = 0; i <= scan.wifiList.getSize() - 1; i++) {
			_twifi wifi = (_twifi) scan.wifiList.Get(i);
			if (wifi.ssid.equals(name)) {
				return wifi.level;
			}
		}
	}
	// -1000 is the value callers can test for "no value found".
	return -1000.0F;
}

public static String _geticonsec(String security) throws Exception{
	String icon = "";
	if (security.equals("NONE")) {
		icon = BA.ObjectToString(Common.Chr(61596));
	} else if (security.equals("SNIFFER")) {
		icon = BA.ObjectToString(Common.Chr(61749));
	} else if (!security.equals("")) {
		icon = BA.ObjectToString(Common.Chr(61475));
	}
	return icon;
}

// Reads 16 hex chars at the given position and formats chars 4..15 as a colon separated MAC.
public static String _getmacfromstring(String text, int start) throws Exception{
	String hex;
	try {
		// If fewer than 16 chars remain after start, substring throws and the result is "ERR".
		hex = text.substring(start, start + 16);
	} catch (Exception e) {
		processBA.setLastException(e);
		return "ERR";
	}
	// A first byte of 0xFF marks the 16 chars as not holding a MAC.
	if (Bit.ParseInt(hex.substring(0, 2), 16) == 255) {
		return "ERR";
	}
	// The first two bytes are skipped and the last six form the MAC, e.g. "0000A1B2C3D4E5F6" gives
	// "A1:B2:C3:D4:E5:F6".
	String mac = hex.substring(4, 6);
	for (int pos = 6; pos <= 14; pos += 2) {
		mac = mac + ":" + hex.substring(pos, pos + 2);
	}
	return mac;
}

public static int _getmapscannumber() throws Exception{
	List empty = new List();
	empty.Initialize();
	List scanList = new List();
	// A map with no "scanlist" key counts as 0 scans, because the empty list is the default.
	java.util.List raw = (java.util.List) _mapmain.GetDefault("scanlist", empty.getObject());
	return ((List) AbsObjectWrapper.ConvertToWrapper(scanList, raw)).getSize();
}

// Converts map coordinates to panel coordinates using the current zoom and azimuth rotation.
public static _txy _getpnlxy(int x, int y) throws Exception{
	_txy point = new _txy();
	// Offsets are taken from the reference point (xr, yr) and scaled by zoom before rotating, so
	// zoom changes the distances but not the direction.
	float dx = (x - _system.xr) * _system.zoom;
	float dy = (y - _system.yr) * _system.zoom;
	point.Initialize();
	// This is a standard rotation by azimuth degrees about the panel point (_xpos, _ypos); e.g. at
	// azimuth 90 an offset dx=10, dy=0 lands at (_xpos, _ypos + 10).
	point.x = (int) (_xpos + Common.CosD(_system.azimuth) * dx - Common.SinD(_system.azimuth) * dy);
	point.y = (int) (_ypos + dy * Common.CosD(_system.azimuth) + dx * Common.SinD(_system.azimuth));
	return point;
}

public static String _getstringsec(String security) throws Exception{
	// NONE, SNIFFER and empty map to an empty string; any other value is returned as it is.
	return security.equals("NONE") || security.equals("") || security.equals("SNIFFER") ? "" : security;
}

// Formats milliseconds as [m:]s.t
public static String _getstringsinceseen(long ms) throws Exception{
	int minutes = (int) (ms / 60000.0);
	// The minutes prefix is left out when it is 0 or above 99, but those minutes are still
	// subtracted below.
	String minutesText = minutes <= 99 && minutes != 0 ? BA.NumberToString(minutes) + ":" : "";
	// Worked example: 65432 ms gives minutes 1, rest 5432, seconds 5 padded to "05.", tenths 4, so
	// "1:05.4".
	long rest = ms - 60000 * minutes;
	int seconds = (int) (rest / 1000.0);
	String secondsText = BA.NumberToString(seconds) + ".";
	// Seconds are padded to two digits only when a minutes part exists.
	if (seconds < 10 && minutes > 0) {
		secondsText = "0" + secondsText;
	}
	double millis = rest - seconds * 1000;
	return minutesText + secondsText + BA.NumberToString((int) (millis / 100.0));
}

// Piecewise linear interpolation through (x0,y0)..(x3,y3); below x0 gives y0, from x3 on gives y3.
public static int _getvalinterpol(int x0, int y0, int x1, int y1, int x2, int y2, int x3, int y3, int x)
		throws Exception{
	int value = y0;
	// The segments are assumed to be sorted, x0 <= x1 <= x2 <= x3; equal neighbours simply skip
	// their segment, so there is no division by zero.
	if (x >= x0) {
		if (x < x1) {
			// Worked example: x0=0, y0=0, x1=10, y1=100 at x=5 gives 50; the result is truncated
			// toward zero.
			value = (int) (y0 + (double) ((x - x0) * (y1 - y0)) / (double) (x1 - x0));
		} else if (x < x2) {
			value = (int) (y1 + (double) ((x - x1) * (y2 - y1)) / (double) (x2 - x1));
		} else if (x < x3) {
			value = (int) (y2 + (double) ((x - x2) * (y3 - y2)) / (double) (x3 - x2));
		} else {
			value = y3;
		}
	}
	return value;
}

public static CanvasWrapper.PathWrapper[] _getwifipath(graph chart, int width, int center, float level) throws Exception{
	CanvasWrapper.PathWrapper[] paths = new CanvasWrapper.PathWrapper[1];
	for (int i = 0; i < 1; i++) {
		paths[i] = new CanvasWrapper.PathWrapper();
	}
	// Positions are scaled by 5 and truncated, so x values are snapped to steps of 0.2 in viewport
	// units before they are converted to pixels.
	double half = width / 2.0;
	double steps = 5;
	int startX = (int) ((center - half) * steps);
	int startPixX = chart._getxpixfromviewport((float) (startX / steps));
	// The outline starts on the chart's bottom edge (ymin) at the left end of the channel.
	int startPixY = chart._getypixfromviewport(chart._viewport.ymin);
	paths[0].Initialize(startPixX, startPixY);
	_makesemipath(paths[0], startX, 1, level, 5, chart);
	// The falling edge starts 10 units before the right end; for a width of 20 or less no flat top
	// is drawn between the two edges.
	int endX = (int) ((center + half - 10.0) * steps);
	// The flat top joins the end of the rising semi path to the start of the falling one at the
	// height of level.
	if (width > 20) {
		int endPixX = chart._getxpixfromviewport((float) (endX / steps));
		int endPixY = chart._getypixfromviewport(level);
		paths[0].LineTo(endPixX, endPixY);
	}
	_makesemipath(paths[0], endX, 0, level, 5, chart);
	return paths;
}

public static float _getzoomfit(int x, int y, PanelWrapper panel) throws Exception{
	// To fit the whole bitmap with (x, y) at the panel centre, each span is twice the larger
	// distance from that point to either edge.
	float fitWidth = (float) (Common.Max(x, _bmpmain.getWidth() - x) * 2.0);
	float fitHeight = (float) (Common.Max(y, _bmpmain.getHeight() - y) * 2.0);
	// The smaller ratio is used so that both directions fit inside the panel.
	return (float) Common.Min((float) ((double) panel.getWidth() / (double) fitWidth),
			(float) ((double) panel.getHeight() / (double) fitHeight));
}

public static String _gf1_btnclick(int button) throws Exception{
	new Phone();
	if (button == 1) {
		// Button 1 stores the note text under "text" before the field is cleared; any other button
		// discards the edit.
		_mapmain.Put("text", mostCurrent._edtnote.getText());
		mostCurrent._edtnote.setText(BA.ObjectToCharSequence(""));
	}
	// The form is hidden by moving it up by half the screen height in either case.
	mostCurrent._mv1._hidey(-Common.PerYToCurrent(50.0F, mostCurrent.activityBA), 0L);
	Phone.HideKeyboard(mostCurrent._activity);
	return "";
}

public static String _globals() throws Exception{
	mostCurrent._men = new ICSMenu();
	mostCurrent._cs = new CSBuilder();
	mostCurrent._pz = new panzoom();
	mostCurrent._pzscale = new panzoom();
	mostCurrent._pa = new SensorExtender();
	mostCurrent._pm = new SensorExtender();
	mostCurrent._kb = new inputdataasync();
	mostCurrent._mon = new scrollpanel();
	mostCurrent._chartch1 = new graph();
	mostCurrent._chartch2 = new graph();
	mostCurrent._chartch3 = new graph();
	mostCurrent._charthis = new graph();
	// -2 is the starting value of _currentsensor before any sensor is chosen.
	_currentsensor = -2;
	_pnlssetleft = 0;
	_pnlssettop = 0;
	_pnlssetwidth = 0;
	_pnlssetheight = 0;
	mostCurrent._mv1 = new moveview();
	mostCurrent._gf1 = new genericform();
	mostCurrent._pd1 = new progdialog();
	mostCurrent._pd2 = new progdialog();
	// Reset here so that later code can tell whether activity creation has finished.
	_act_create_completed = false;
	mostCurrent._bannerad = new AdViewWrapper();
	mostCurrent._iad = new AdViewWrapper.InterstitialAdWrapper();
	mostCurrent._bmpset = new CanvasWrapper.BitmapWrapper();
	mostCurrent._bmpinfo = new CanvasWrapper.BitmapWrapper();
	mostCurrent._bmpnowifi = new CanvasWrapper.BitmapWrapper();
	mostCurrent._bmpss11 = new CanvasWrapper.BitmapWrapper();
	mostCurrent._bmpsint = new CanvasWrapper.BitmapWrapper();
	mostCurrent._icon = new BitmapDrawable();
	mostCurrent._pnlactivity = new PanelWrapper();
	mostCurrent._pnlimg = new PanelWrapper();
	mostCurrent._pnltitle = new PanelWrapper();
	mostCurrent._pnltitleicon = new PanelWrapper();
	mostCurrent._pnltitleset = new PanelWrapper();
	mostCurrent._pnltitleinfo = new PanelWrapper();
	mostCurrent._pnltitlesensor = new PanelWrapper();
	mostCurrent._pnlinfo = new PanelWrapper();
	mostCurrent._pnlnav = new PanelWrapper();
	mostCurrent._pnlcompass = new PanelWrapper();
	mostCurrent._pnlrul = new PanelWrapper();
	mostCurrent._pnlprogress = new PanelWrapper();
	mostCurrent._pnlhmap = new PanelWrapper();
	mostCurrent._bmpnav = new CanvasWrapper.BitmapWrapper();
	mostCurrent._bmpnav2 = new CanvasWrapper.BitmapWrapper();
	mostCurrent._bmpnav3 = new CanvasWrapper.BitmapWrapper();
	mostCurrent._bmpnav4 = new CanvasWrapper.BitmapWrapper();
	mostCurrent._bmpneedle = new CanvasWrapper.BitmapWrapper();
	mostCurrent._bmpcless = new CanvasWrapper.BitmapWrapper();
	mostCurrent._cvsimg = new CanvasWrapper();
	mostCurrent._cvsinfo = new CanvasWrapper();
	mostCurrent._cvscompass = new CanvasWrapper();
	mostCurrent._cvshmap = new CanvasWrapper();
	mostCurrent._labtitle = new LabelWrapper();
	mostCurrent._labpnl1 = new LabelWrapper();
	mostCurrent._labpnl1b = new LabelWrapper();
	_xpos = 0;
	_ypos = 0;
	mostCurrent._pnlbtn = new PanelWrapper();
	mostCurrent._pnlcmd = new PanelWrapper();
	mostCurrent._pnlscale = new PanelWrapper();
	mostCurrent._pnlscalepal = new PanelWrapper();
	mostCurrent._cvspnlscalepal = new CanvasWrapper();
	mostCurrent._labscale1 = new LabelWrapper();
	mostCurrent._labscale2 = new LabelWrapper();
	mostCurrent._pnlmon = new PanelWrapper();
	mostCurrent._pnlmon1 = new PanelWrapper();
	mostCurrent._pnlmonbot = new PanelWrapper();
	mostCurrent._pnlbg = new PanelWrapper();
	mostCurrent._btnmonbot = new ButtonWrapper();
	mostCurrent._labmon0 = new LabelWrapper();
	mostCurrent._labmon1 = new LabelWrapper();
	mostCurrent._labmon2 = new LabelWrapper();
	mostCurrent._labmon3 = new LabelWrapper();
	mostCurrent._btncmd11 = new ButtonWrapper();
	mostCurrent._btncmd15 = new ButtonWrapper();
	mostCurrent._btncmd21 = new ButtonWrapper();
	mostCurrent._btncmd22 = new ButtonWrapper();
	mostCurrent._btncmd23 = new ButtonWrapper();
	mostCurrent._btncmd31 = new ButtonWrapper();
	mostCurrent._btncmd33 = new ButtonWrapper();
	mostCurrent._btncmd41 = new ButtonWrapper();
	mostCurrent._btncmd42 = new ButtonWrapper();
	mostCurrent._btncmd44 = new ButtonWrapper();
	mostCurrent._btncmd45 = new ButtonWrapper();
	mostCurrent._btncmd52 = new ButtonWrapper();
	mostCurrent._btncmd54 = new ButtonWrapper();
	mostCurrent._btncmd61 = new ButtonWrapper();
	mostCurrent._btncmd63 = new ButtonWrapper();
	mostCurrent._btncmd64 = new ButtonWrapper();
	mostCurrent._btncmd65 = new ButtonWrapper();
	mostCurrent._labbeacon1 = new LabelWrapper();
	mostCurrent._pnlbeacon1 = new PanelWrapper();
	mostCurrent._labsorting = new LabelWrapper();
	mostCurrent._labsorting2 = new LabelWrapper();
	mostCurrent._labsortingprobe = new LabelWrapper();
	mostCurrent._labsortingprobe2 = new LabelWrapper();
	mostCurrent._labss11settings = new LabelWrapper();
	mostCurrent._pnlsset = new PanelWrapper();
	mostCurrent._pnlssmain = new PanelWrapper();
	mostCurrent._labsset0 = new LabelWrapper();
	mostCurrent._labsset1 = new LabelWrapper();
	mostCurrent._labsset2 = new LabelWrapper();
	mostCurrent._pnldummy = new PanelWrapper();
	mostCurrent._pnldummyprobe = new PanelWrapper();
	mostCurrent._clv = new customlistview();
	mostCurrent._clvprobe = new customlistview();
	mostCurrent._clvss11 = new customlistview();
	mostCurrent._labss11oc1 = new LabelWrapper();
	mostCurrent._labss11pd1 = new LabelWrapper();
	mostCurrent._labss11pd2 = new LabelWrapper();
	mostCurrent._pnlchartch1 = new PanelWrapper();
	mostCurrent._pnlchartch2 = new PanelWrapper();
	mostCurrent._pnlchartch3 = new PanelWrapper();
	mostCurrent._edtnote = new EditTextWrapper();
	mostCurrent._pnlsplashicon = new PanelWrapper();
	mostCurrent._pnlsplashlogo = new PanelWrapper();
	mostCurrent._labsplashinfo = new LabelWrapper();
	return "";
}

public static String _iad_adclosed() throws Exception{
	Common.LogImpl("811075585", "Closed", 0);
	return "";
}
}
