package com.lansalin.wifiheatmap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.rootsoft.bitmaplibrary.BitmapLibrary;

import wifi.MLwifi;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	BA activityBA;
    
    //wifi test
	public static MLwifi.MLWifiScanner _wifi = null;  
	public static MLwifi _wifo = null; 
	public static Timer _timer4_wifitest; 	
	
	public static boolean _wififirstscanint = false;
	public static boolean _wififirstscanss11 = false;
    //sensor list
	public static byte _sens_nowifi = 0;
	public static byte _sens_int = 0;
	public static byte _sens_ss11 = 0;
    //monitor page
	public static byte _probe_mon = 0;
    //utils=======================================
	public CSBuilder _cs = null;
	public inputdataasync _kb = null;
	public scrollpanel _mon = null;
	public LabelWrapper _labmon0 = null;
	//points
	public static List _plotlist = null;
	public static int _plotdata_irx = 0;
    //lists
	public static int _indexalias = 0;
    public static List _probelist = null;
	public static List _sortinglist = null;
	public static List _sortinglistsubindex = null;
	public static List _sortinglistprobe = null;
	
	public customlistview _clv = null;
	public customlistview _clvprobe = null;
	public starter _starter = null;
	public usbsvc _usbsvc = null;
	public static RuntimePermissions _rp = null;
	public static Timer _timer9_testss11;
    
    
	
		 public static class _tplotwifi{

			public boolean IsInitialized;
			public long timestamp;
			public String alias;
			public String ssid;
			public String bssid;
			public int RSSI;
			public int rssiSum;
			public int rssiN;
			
			//dual frequency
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
			 }

		}
	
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
		 }

	}

	/**
	 * Resumable state machine behind the monitor clear button. While a dialog is open, state holds
	 * the case to resume at (15 or 16), which copies the dialog result from os[0] before the
	 * answer is checked.
	 */
	public static class ResumableSub_labMon1_Click extends BA.ResumableSub {
		int _result_int = 0;
		main parent;

		public ResumableSub_labMon1_Click(main parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					state = 1;
					continue;
				case 1:
					//the page shown in the monitor decides whether probes or scan data get cleared
					state = 14;
					// Only the probe page clears the probe data. Any other page value clears the
					// scan data instead.
					if (main.mostCurrent._mon._page == main._probe_mon) {
						state = 3;
						continue;
					}
					state = 9;
					continue;
				case 3:
					state = 4;
					Common.Msgbox2Async(BA.ObjectToCharSequence(starter._loc._localize("ProbeClear")),
							BA.ObjectToCharSequence(starter._loc._localize("Warning")),
							starter._loc._localize("Yes"), starter._loc._localize("Cancel"), "",
							(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
							main.processBA, false);
					Common.WaitFor("msgbox_result", main.processBA, this, null);
					// After the dialog closes, resume runs again at case 15, which stores the
					// result and jumps to case 4. The return here hands control back until
					// msgbox_result fires.
					state = 15;
					return;
				case 4:
					state = 7;
					if (_result_int == DialogResponse.POSITIVE) {
						state = 6;
					}
					continue;
				case 6:
					state = 7;
					// The probe list, its view and its sorting list are cleared together, so none
					// of the three keeps entries the others no longer have.
					main._probelist.Clear();
					main.mostCurrent._clvprobe._clear();
					main._sortinglistprobe.Clear();
					main.mostCurrent._labmon0.setText(BA.ObjectToCharSequence(main.mostCurrent._cs.Initialize()
							.Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18)
							.Append(BA.ObjectToCharSequence(Common.Chr(61749))).PopAll().getObject()));
					continue;
				case 7:
					state = 14;
					continue;
				case 9:
					state = 10;
					Common.Msgbox2Async(BA.ObjectToCharSequence(starter._loc._localize("DataClear")),
							BA.ObjectToCharSequence(starter._loc._localize("Warning")),
							starter._loc._localize("Yes"), starter._loc._localize("Cancel"), "",
							(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
							main.processBA, false);
					Common.WaitFor("msgbox_result", main.processBA, this, null);
					state = 16;
					return;
				case 10:
					state = 13;
					if (_result_int == DialogResponse.POSITIVE) {
						state = 12;
					}
					continue;
				case 12:
					state = 13;
					// The plot list is cleared along with its read index, its view and both
					// sorting lists. _plotdata_irx is reset to 0 so it cannot point past the now
					// empty list.
					main._plotlist.Clear();
					main._plotdata_irx = 0;
					main.mostCurrent._clv._clear();
					main._sortinglist.Clear();
					main._sortinglistsubindex.Clear();
					main.mostCurrent._labmon0.setText(BA.ObjectToCharSequence(main.mostCurrent._cs.Initialize()
							.Typeface(TypefaceWrapper.getFONTAWESOME()).Size(18)
							.Append(BA.ObjectToCharSequence(Common.Chr(61931))).PopAll().getObject()));
					continue;
				case 13:
					state = 14;
					continue;
				case 14:
					state = -1;
					continue;
				case 15:
					state = 4;
					_result_int = (Integer) os[0];
					continue;
				case 16:
					state = 10;
					_result_int = (Integer) os[0];
					continue;
				default:
					continue;
				}
			}
		}
	}

	/**
	 * Long click on a network row. A Yes to the first dialog opens a text input, and a valid,
	 * non-empty answer becomes that entry's alias in _plotlist.
	 */
	public static class ResumableSub_labBeacon1_LongClick extends BA.ResumableSub {
		int _result_int = 0;
		PanelWrapper _pnl = null;
		LabelWrapper _lab = null;
		inputdataasync._tinreturn _result_tinr = null;
		_tplotwifi _ttmp = null;
		main parent;

		public ResumableSub_labBeacon1_LongClick(main parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					state = 1;
					//remember which list item was long clicked
					main._indexalias = main.mostCurrent._clv._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
							new ConcreteViewWrapper(), (View) Common.Sender(main.mostCurrent.activityBA)));
					Common.Msgbox2Async(BA.ObjectToCharSequence(starter._loc._localize("SetAlias")),
							BA.ObjectToCharSequence(""),
							starter._loc._localize("Yes"), starter._loc._localize("Cancel"), "",
							(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
							main.processBA, false);
					Common.WaitFor("msgbox_result", main.processBA, this, null);
					state = 9;
					return;
				case 1:
					state = 8;
					if (_result_int == DialogResponse.POSITIVE) {
						state = 3;
					}
					continue;
				case 3:
					state = 4;
					_pnl = new PanelWrapper();
					_pnl = main.mostCurrent._clv._getpanel(main._indexalias);
					_lab = new LabelWrapper();
					_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
							(TextView) _pnl.GetView(1).getObject());
					Common.WaitFor("complete", main.processBA, this,
							main.mostCurrent._kb._instring(starter._loc._localize("NetRename"), _lab.getText(), ""));
					state = 10;
					return;
				case 4:
					state = 7;
					// A cancelled or empty input leaves the alias unchanged.
					if (_result_tinr.valid && !_result_tinr.text.equals("")) {
						state = 6;
					}
					continue;
				case 6:
					state = 7;
					_ttmp = new _tplotwifi();
					// The clicked item's index is used directly as a _plotlist index. This assumes
					// _clv and _plotlist keep the same order and length.
					_ttmp = (_tplotwifi) main._plotlist.Get(main._indexalias);
					_ttmp.alias = _result_tinr.text;
					continue;
				case 7:
					state = 8;
					continue;
				case 8:
					state = -1;
					continue;
				case 9:
					state = 1;
					_result_int = (Integer) os[0];
					continue;
				case 10:
					state = 4;
					_result_tinr = (inputdataasync._tinreturn) os[0];
					continue;
				default:
					continue;
				}
			}
		}
	}

	/**
	 * Switches the wifi source. For _sens_int it stops the usb service and then starts an internal
	 * scan. For _sens_ss11 it stops any internal scan and then starts the usb service. Any other
	 * byte falls straight through to the end.
	 */
	public static class ResumableSub_InitWifiSensor extends BA.ResumableSub {
		main parent;
		byte _sensor;

		public ResumableSub_InitWifiSensor(main parent, byte b) {
			this.parent = parent;
			_sensor = b;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					state = 1;
					continue;
				case 1:
					state = 29;
					// The sensor bytes are compared to the static fields, so their values must
					// stay distinct for exactly one branch to be taken.
					if (_sensor == main._sens_int) {
						state = 3;
						continue;
					}
					if (_sensor == main._sens_ss11) {
						state = 21;
					}
					continue;
				case 3:
					state = 4;
					continue;
				case 4:
					//internal wifi: stop the usb service first if it runs
					state = 7;
					if (!Common.IsPaused(main.processBA, usbsvc.getObject())) {
						state = 6;
					}
					continue;
				case 6:
					state = 7;
					Common.StopService(main.processBA, usbsvc.getObject());
					// The icon and flags are reset right away, rather than waiting for the service
					// to report its stop.
					main._usbsvc_stopped((byte) 0);
					// A 300 ms pause lets the service stop before scanning starts. The method
					// resumes at case 30, which goes on to case 7.
					Common.Sleep(main.mostCurrent.activityBA, this, 300);
					state = 30;
					return;
				case 7:
					state = 8;
					main._wififirstscanss11 = false;
					main._showsensoricon(main._sens_nowifi);
					continue;
				case 8:
					state = 19;
					// The first scan is started only once. Later calls go through _timer5_tick
					// instead.
					if (!main._wififirstscanint) {
						state = 10;
						continue;
					}
					state = 18;
					continue;
				case 10:
					state = 11;
					continue;
				case 11:
					state = 16;
					// A scan starts only if fine location permission is granted; otherwise a toast
					// is shown and the timer stays off.
					if (main._rp.Check("android.permission.ACCESS_FINE_LOCATION")) {
						state = 13;
						continue;
					}
					state = 15;
					continue;
				case 13:
					state = 16;
					main._wifo.EnableWifi(true);
					main._timer4_wifitest.setEnabled(true);
					continue;
				case 15:
					state = 16;
					Common.ToastMessageShow(BA.ObjectToCharSequence(starter._loc._localize("LocationWarn2")), true);
					continue;
				case 16:
					state = 19;
					continue;
				case 18:
					state = 19;
					main._timer5_tick();
					continue;
				case 19:
					state = 29;
					continue;
				case 21:
					state = 22;
					continue;
				case 22:
					//external sensor: stop a running internal scan first
					state = 25;
					// _wififirstscanint marks an internal scan that has already started, so the
					// scan is stopped and the flag cleared before the usb path runs.
					if (main._wififirstscanint) {
						state = 24;
					}
					continue;
				case 24:
					state = 25;
					main._wifi.stopScan(main.processBA);
					main._wififirstscanint = false;
					// The pause resumes at case 31, which goes on to the service check at case 25.
					Common.Sleep(main.mostCurrent.activityBA, this, 300);
					state = 31;
					return;
				case 25:
					state = 28;
					// The service is started only when it is paused, so a call while it already
					// runs changes nothing.
					if (Common.IsPaused(main.processBA, usbsvc.getObject())) {
						state = 27;
					}
					continue;
				case 27:
					state = 28;
					main._wififirstscanss11 = false;
					main._showsensoricon(main._sens_nowifi);
					// The status is set to idle before StartService, so the _timer9_testss11 check
					// starts from a known state while the progress dialog is shown.
					usbsvc._ss11_status = usbsvc._ss11_idle;
					Common.StartService(main.processBA, usbsvc.getObject());
					Common.ProgressDialogShow(main.mostCurrent.activityBA,
							BA.ObjectToCharSequence(starter._loc._localize("SS11checking")));
					main._timer9_testss11.setEnabled(true);
					continue;
				case 28:
					state = 29;
					continue;
				case 29:
					state = -1;
					continue;
				case 30:
					state = 7;
					continue;
				case 31:
					state = 25;
					continue;
				default:
					continue;
				}
			}
		}
	}

	/**
	 * Holds the state for drawing the heat map across pauses. The limit and step fields keep loop
	 * bounds between resumes.
	 */
	public static class ResumableSub_DrawHeatMap extends BA.ResumableSub {
		int limit101;
		int limit30;
		int limit41;
		int limit63;
		int limit74;
		int limit90;
		int step101;
		int step30;
		int step41;
		int step63;
		int step74;
		int step90;
		CanvasWrapper _cvs = null;
		List _tmpscanlist = null;
		_tscanwifi _tscantmp = null;
		int _ntriangle = 0;
		BitmapLibrary _bmpx = null;
		int _nvalidpoints = 0;
		int _j = 0;
		float _valtmp = 0.0F;
		int _xtmp = 0;
		int _ytmp = 0;
		long _start = 0L;
		int _i = 0;
		main parent;

		public ResumableSub_DrawHeatMap(main parent) {
			this.parent = parent;
		}
	}

	public static BA processBA;
}
