package com.lansalin.wifiheatmap;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sample.SensorExtender;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.martinpearman.b4a.androidresources.AndroidResources;
import us.popupmenu.quickaction.ICSMenu;
import us.updprefer.objects.preferenceactivity;

import wifi.MLwifi;

public class main extends Activity implements B4AActivity {

	/**
	 * Plain record type; fields hold their zero values and an empty list until Initialize is
	 * called, and IsInitialized stays false until then.
	 */
	public static class _tss11 {
		public boolean IsInitialized;
		public int outMode;
		public boolean authTrig;
		public long pulsDur;
		public anywheresoftware.b4a.objects.collections.List authMAC;
		public boolean valid;

		/**
		 * Resets every field, so calling it again on a used instance discards the old authMAC list
		 * rather than clearing it.
		 */
		public void Initialize() {
			IsInitialized = true;
			outMode = 0;
			authTrig = false;
			pulsDur = 0L;
			authMAC = new anywheresoftware.b4a.objects.collections.List();
			valid = false;
		}

		/**
		 * Renders the fields through the runtime's generic formatter, so new fields appear in the
		 * output without changes here.
		 */
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * Record of three int components; nothing here limits them to any range.
	 */
	public static class _rgb {
		public boolean IsInitialized;
		public int r;
		public int g;
		public int b;

		public void Initialize() {
			IsInitialized = true;
			r = 0;
			g = 0;
			b = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * Record whose two lists start empty after Initialize; reading nameList or nameUnitList before
	 * Initialize gives null.
	 */
	public static class _theat {
		public boolean IsInitialized;
		public int meaning;
		public float valMin;
		public float valMax;
		public int scaleType;
		public int colorBg;
		public int opacity;
		public int thresMin;
		public int thresMax;
		public anywheresoftware.b4a.objects.collections.List nameList;
		public anywheresoftware.b4a.objects.collections.List nameUnitList;
		public boolean showPoints;

		public void Initialize() {
			IsInitialized = true;
			meaning = 0;
			valMin = 0f;
			valMax = 0f;
			scaleType = 0;
			colorBg = 0;
			opacity = 0;
			thresMin = 0;
			thresMax = 0;
			nameList = new anywheresoftware.b4a.objects.collections.List();
			nameUnitList = new anywheresoftware.b4a.objects.collections.List();
			showPoints = false;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * Record whose two nested records are created fresh by Initialize, so two items never share
	 * them unless assigned later.
	 */
	public static class _titem {
		public boolean IsInitialized;
		public common._tdirfile dataDF;
		public common._tdirfile bmpDF;
		public int status;

		public void Initialize() {
			IsInitialized = true;
			dataDF = new common._tdirfile();
			bmpDF = new common._tdirfile();
			status = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * Integer coordinate pair; both values start at zero.
	 */
	public static class _txy {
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
		}
	}

	/**
	 * Record whose filesystems array starts with length zero after Initialize.
	 */
	public static class _tsystem {
		public boolean IsInitialized;
		public String savedirStr;
		public String[] filesystems;
		public int xc;
		public int yc;
		public float zoom;
		public int xr;
		public int yr;
		public double azimuth;
		public float kstep;

		public void Initialize() {
			IsInitialized = true;
			savedirStr = "";
			filesystems = new String[0];
			// The array is empty, so this fill changes nothing; it would only matter if the length
			// above were made nonzero.
			Arrays.fill(filesystems, "");
			xc = 0;
			yc = 0;
			zoom = 0f;
			xr = 0;
			yr = 0;
			azimuth = 0;
			kstep = 0f;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	// Polls until the layout has been measured, then finishes the activity creation.
	static class WaitForLayout implements Runnable{
		/**
		 * The static flag makes repeated or late posts of this runnable do nothing once the first
		 * layout has been handled.
		 */
		public void run() {
			if (afterFirstLayout)
				return;
			// No current activity means there is nothing to lay out, and the poll stops without
			// reposting.
			if (mostCurrent == null)
				return;

			// A zero width means the view has not been measured yet; the poll repeats every 5 ms
			// until it has.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout parameters to the measured size, so later layout passes keep these
			// dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call so a runnable still queued sees the flag and returns.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Process-wide runtime object, created once by the first instance and reused by every later
	 * one.
	 */
	public static BA processBA;
	/**
	 * Lets a new instance find and finish the older one without keeping it from being collected.
	 */
	public static WeakReference<Activity> previousOne;

    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;

    /**
     * True until the first activity_create event of the process has been raised, then false for
     * every later creation.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    static boolean afterFirstLayout;
    public static boolean dontPause;
    BALayout layout;
    BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * The newest instance; older instances compare against it and stop their own startup if they
     * are no longer current.
     */
    public static main mostCurrent;
	/**
	 * Static fields below outlive a single activity instance and keep their values across
	 * recreation within the process; instance fields further down are rebuilt each time.
	 */
	public static float[][] _valueheatmap = null;
	public static float[] _pointvalue = null;
	public static _txy[] _pointxy = null;
	public static anywheresoftware.b4a.objects.collections.Map _mapmain = null;
	public static int _xref = 0;
	public static int _yref = 0;
	public static float _zoomref = 0f;
	public static boolean _flag_panzoominprog = false;
	public static float _zoommin = 0f;
	public static float _zoommax = 0f;
	public static boolean _flag_readonlysession = false;
	public static boolean _flag_scanlistupd = false;
	public static boolean _flag_firsttip = false;
	public static boolean _flag_monitorview = false;
	public static float[] _racc = null;
	public static boolean _accready = false;
	public static boolean _flag_initaverage = false;
	public static boolean _moenable = false;
	public static int _az_naverages = 0;
	public static double[] _sinazarr = null;
	public static double[] _cosazarr = null;
	public static int _iazarr = 0;
	public static double _sinazimuth = 0;
	public static double _cosazimuth = 0;
	public static double _azimuthref = 0;
	public static boolean _flag_noaccelerometer = false;
	public static boolean _flag_nomagnetometer = false;
	public static long _cpdeadtime = 0L;
	public static float _cpthresh = 0f;
	public static boolean _cpenable = false;
	public static boolean _cptriggered = false;
	public static float _cpsteppixdistance = 0f;
	public static int _cpmstepcnt = 0;
	public static int _cpxrref = 0;
	public static int _cpyrref = 0;
	public static int _cpxrtarget = 0;
	public static int _cpyrtarget = 0;
	public static MLwifi.MLWifiScanner _wifi = null;
	public static MLwifi _wifo = null;
	public static boolean _wifistatusold = false;
	public static boolean _wifipendingreq = false;
	public static boolean _wififirstscanint = false;
	public static boolean _wififirstscanss11 = false;
	public static int _wificountdown = 0;
	public static anywheresoftware.b4a.objects.collections.List _wifilist = null;
	public static boolean _scansimulator = false;
	public static _theat _heatmap = null;
	public static boolean _blackshowpoints = false;
	public static _rgb[][] _pcscale = null;
	public static anywheresoftware.b4a.objects.collections.List _setpcscalelist = null;
	public static int _thresminref = 0;
	public static int _thresmaxref = 0;
	public static int _spesscornice = 0;
	public static float _scale0_min = 0f;
	public static float _scale0_max = 0f;
	public static float _scale1_min = 0f;
	public static float _scale1_max = 0f;
	public static float[] _vertexvalue = null;
	public static anywheresoftware.b4a.objects.collections.List _interptypelist = null;
	public static anywheresoftware.b4a.objects.collections.List _sensorlist = null;
	public static byte _sens_nowifi = 0;
	public static byte _sens_int = 0;
	public static byte _sens_ss11 = 0;
	public static String _ss11_fw = "";
	public static byte _sensormode = 0;
	public static byte _channel_mon = 0;
	public static byte _signal_hist = 0;
	public static byte _beacon_mon = 0;
	public static byte _probe_mon = 0;
	public static graph._tviewport _chartchfsc1 = null;
	public static graph._tviewport _chartchfsc2 = null;
	public static graph._tviewport _chartchfsc3 = null;
	public static byte _chartchtype = 0;
	public static byte _chart_all = 0;
	public static byte _chart_2g4 = 0;
	public static byte _chart_5g0 = 0;
	public static byte _chart_5g5 = 0;
	public static int[] _plotcolor = null;
	public static int[] _plotcolorfill = null;
	public static int[] _channelfreq = null;
	public static anywheresoftware.b4a.objects.collections.List _plotlist = null;
	public static double[][] _plotdata = null;
	public static int _nrssidave = 0;
	public static int _nssidmax = 0;
	public static int _shbufdim = 0;
	public static int _plotdata_irx = 0;
	public static int _sample_deltaxgrid = 0;
	public static int _filterchannel = 0;
	public static int _filtermac = 0;
	public static anywheresoftware.b4a.objects.collections.List _filterchannellist = null;
	public static anywheresoftware.b4a.objects.collections.List _filtermaclist = null;
	public static long _timeoutrssi = 0L;
	public static long _timeoutrssiprobe = 0L;
	public static int _indexalias = 0;
	public static int _subsample = 0;
	public static anywheresoftware.b4a.objects.collections.List _probelist = null;
	public static anywheresoftware.b4a.objects.collections.List _sortingtextlist = null;
	public static int _sortingmode = 0;
	public static anywheresoftware.b4a.objects.collections.List _sortinglist = null;
	public static anywheresoftware.b4a.objects.collections.List _sortinglistsubindex = null;
	public static anywheresoftware.b4a.objects.collections.List _sortingtextlistprobe = null;
	public static int _sortingmodeprobe = 0;
	public static anywheresoftware.b4a.objects.collections.List _sortinglistprobe = null;
	public static byte _ss11_out_ctrl = 0;
	public static byte _ss11_out_trigger = 0;
	public static byte _ss11_pulse_time = 0;
	public static byte _ss11_mac_auth = 0;
	public static _tss11 _ss11sensor = null;
	public static _tss11 _ss11phone = null;
	public static String _ss11url = "";
	public static String _getpro = "";
	public static String _urlpro = "";
	public static String _publickey = "";
	public static String _googlic_1 = "";
	public static license _lic = null;
	public static RuntimePermissions _rp = null;
	public static AndroidResources _ares = null;
	public static byte _currentsensor = 0;
	public static int _pnlssetleft = 0;
	public static int _pnlssettop = 0;
	public static int _pnlssetwidth = 0;
	public static int _pnlssetheight = 0;
	public static boolean _act_create_completed = false;
	public static int _xpos = 0;
	public static int _ypos = 0;
	/**
	 * Wrapper for this instance's activity, rebuilt in afterFirstLayout each time.
	 */
	anywheresoftware.b4a.objects.ActivityWrapper _activity;
	public static anywheresoftware.b4a.objects.Timer _timer1_orient;
	public static anywheresoftware.b4a.objects.Timer _timer2_compass;
	public static anywheresoftware.b4a.objects.Timer _timer3_deadtime;
	public static anywheresoftware.b4a.objects.Timer _timer4_wifitest;
	public static anywheresoftware.b4a.objects.Timer _timer5_wifiscan;
	public static anywheresoftware.b4a.objects.Timer _timer6_monitorview;
	public static anywheresoftware.b4a.objects.Timer _timer7_channelmon;
	public static anywheresoftware.b4a.objects.Timer _timer8_scansimu;
	public static anywheresoftware.b4a.objects.Timer _timer9_testss11;
	public static String[] _stackdir = null;
	public static String[] _stackdirimport = null;
	public static int _stackpointer = 0;
	public static int _stackpointerimport = 0;
	public static int _pnlnavdim = 0;
	public static _titem _item = null;
	public static int _maxprojallowed = 0;
	public static _tsystem _system = null;
	public static preferenceactivity.PreferenceScreenWrapper _screen = null;
	public static preferenceactivity.PreferenceScreenWrapper _screen3 = null;
	public static anywheresoftware.b4a.objects.collections.List _setbglist = null;
	public static int _loadid1 = 0;
	public static int _loadid2 = 0;
	public static int _playid1 = 0;
	public static SoundPoolWrapper _sp = null;
	public Common __c = null;
	public ICSMenu _men = null;
	public CSBuilder _cs = null;
	public panzoom _pz = null;
	public panzoom _pzscale = null;
	public SensorExtender _pa = null;
	public SensorExtender _pm = null;
	public inputdataasync _kb = null;
	public scrollpanel _mon = null;
	public graph _chartch1 = null;
	public graph _chartch2 = null;
	public graph _chartch3 = null;
	public graph _charthis = null;
	public moveview _mv1 = null;
	public genericform _gf1 = null;
	public progdialog _pd1 = null;
	public progdialog _pd2 = null;
	public AdViewWrapper _bannerad = null;
	public AdViewWrapper.InterstitialAdWrapper _iad = null;
	public CanvasWrapper.BitmapWrapper _bmpset = null;
	public CanvasWrapper.BitmapWrapper _bmpinfo = null;
	public CanvasWrapper.BitmapWrapper _bmpnowifi = null;
	public CanvasWrapper.BitmapWrapper _bmpss11 = null;
	public CanvasWrapper.BitmapWrapper _bmpsint = null;
	public BitmapDrawable _icon = null;
	public PanelWrapper _pnlactivity = null;
	public PanelWrapper _pnlimg = null;
	public PanelWrapper _pnltitle = null;
	public PanelWrapper _pnltitleicon = null;
	public PanelWrapper _pnltitleset = null;
	public PanelWrapper _pnltitleinfo = null;
	public PanelWrapper _pnltitlesensor = null;
	public PanelWrapper _pnlinfo = null;
	public PanelWrapper _pnlnav = null;
	public PanelWrapper _pnlcompass = null;
	public PanelWrapper _pnlrul = null;
	public PanelWrapper _pnlprogress = null;
	public PanelWrapper _pnlhmap = null;
	public CanvasWrapper.BitmapWrapper _bmpnav = null;
	public CanvasWrapper.BitmapWrapper _bmpnav2 = null;
	public CanvasWrapper.BitmapWrapper _bmpnav3 = null;
	public CanvasWrapper.BitmapWrapper _bmpnav4 = null;
	public CanvasWrapper.BitmapWrapper _bmpneedle = null;
	public CanvasWrapper.BitmapWrapper _bmpcless = null;
	public static CanvasWrapper.BitmapWrapper _bmpheatmap = null;
	public static CanvasWrapper.BitmapWrapper _bmpmain = null;
	public CanvasWrapper _cvsimg = null;
	public CanvasWrapper _cvsinfo = null;
	public CanvasWrapper _cvscompass = null;
	public CanvasWrapper _cvshmap = null;
	public static String _infotext = "";
	public LabelWrapper _labtitle = null;
	public LabelWrapper _labpnl1 = null;
	public LabelWrapper _labpnl1b = null;
	public PanelWrapper _pnlbtn = null;
	public PanelWrapper _pnlcmd = null;
	public PanelWrapper _pnlscale = null;
	public PanelWrapper _pnlscalepal = null;
	public CanvasWrapper _cvspnlscalepal = null;
	public static int[] _bmpheatmapraw = null;
	public LabelWrapper _labscale1 = null;
	public LabelWrapper _labscale2 = null;
	public PanelWrapper _pnlmon = null;
	public PanelWrapper _pnlmon1 = null;
	public PanelWrapper _pnlmonbot = null;
	public PanelWrapper _pnlbg = null;
	public ButtonWrapper _btnmonbot = null;
	public LabelWrapper _labmon0 = null;
	public LabelWrapper _labmon1 = null;
	public LabelWrapper _labmon2 = null;
	public LabelWrapper _labmon3 = null;
	public ButtonWrapper _btncmd11 = null;
	public ButtonWrapper _btncmd15 = null;
	public ButtonWrapper _btncmd21 = null;
	public ButtonWrapper _btncmd22 = null;
	public ButtonWrapper _btncmd23 = null;
	public ButtonWrapper _btncmd31 = null;
	public ButtonWrapper _btncmd33 = null;
	public ButtonWrapper _btncmd41 = null;
	public ButtonWrapper _btncmd42 = null;
	public ButtonWrapper _btncmd44 = null;
	public ButtonWrapper _btncmd45 = null;
	public ButtonWrapper _btncmd52 = null;
	public ButtonWrapper _btncmd54 = null;
	public ButtonWrapper _btncmd61 = null;
	public ButtonWrapper _btncmd63 = null;
	public ButtonWrapper _btncmd64 = null;
	public ButtonWrapper _btncmd65 = null;
	public static boolean _fullkeyboard = false;
	public LabelWrapper _labbeacon1 = null;
	public PanelWrapper _pnlbeacon1 = null;
	public LabelWrapper _labsorting = null;
	public LabelWrapper _labsorting2 = null;
	public LabelWrapper _labsortingprobe = null;
	public LabelWrapper _labsortingprobe2 = null;
	public LabelWrapper _labss11settings = null;
	public PanelWrapper _pnlsset = null;
	public PanelWrapper _pnlssmain = null;
	public LabelWrapper _labsset0 = null;
	public LabelWrapper _labsset1 = null;
	public LabelWrapper _labsset2 = null;
	public PanelWrapper _pnldummy = null;
	public PanelWrapper _pnldummyprobe = null;
	public customlistview _clv = null;
	public customlistview _clvprobe = null;
	public customlistview _clvss11 = null;
	public LabelWrapper _labss11oc1 = null;
	public LabelWrapper _labss11pd1 = null;
	public LabelWrapper _labss11pd2 = null;
	public PanelWrapper _pnlchartch1 = null;
	public PanelWrapper _pnlchartch2 = null;
	public PanelWrapper _pnlchartch3 = null;
	public EditTextWrapper _edtnote = null;
	public PanelWrapper _pnlsplashicon = null;
	public PanelWrapper _pnlsplashlogo = null;
	public LabelWrapper _labsplashinfo = null;
	public fileviewer _fileviewer = null;
	public info _info = null;
	public common _common = null;
	public starter _starter = null;
	public delaunay _delaunay = null;
	public fsysviewer _fsysviewer = null;
	public usbsvc _usbsvc = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Registering this instance as current comes first so any earlier instance's pending
		// startup sees it and returns.
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first creation in the process builds processBA and loads its subs; later ones
		// reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lansalin.wifiheatmap", "com.lansalin.wifiheatmap.main");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (main).");
				previous.finish();
			}
		}
		// Marks the activity paused until the resume event is raised after creation completes.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// The platform requires window features to be requested before content is set, so this
		// must stay ahead of setContentView.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		// Cleared so nothing reaches the previous instance's activity runtime while the new one is
		// not built yet.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the layout poll for this new instance is not skipped by a flag left over from
		// an earlier one.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The poll is posted here only when this call returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}

	/**
	 * A newer instance may have replaced this one while waiting for layout; in that case this one
	 * does no startup work.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		// Built only now, after the layout has a measured size.
		activityBA = new BA(this, layout, processBA, "com.lansalin.wifiheatmap", "com.lansalin.wifiheatmap.main");
		// Held weakly so the shared process runtime does not keep this activity alive.
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// View ids restart from zero for each new activity layout.
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		// Reset for the new instance.
		Msgbox.isDismissing = false;
		// In shell mode the SHELL event is raised only on the first creation, and the CREATE event
		// on every creation.
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lansalin.wifiheatmap.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Process globals come before activity globals, and both before activity_create, so the
		// handlers see initialized fields.
		initializeProcessGlobals();
		initializeGlobals();

		BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
		// The isFirst argument tells the handler whether this is the first creation in the
		// process.
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the event, so the handler above still sees true on the first run.
		isFirst = false;
		// Checked again because the create handler may have led to a newer instance; the resume
		// steps are then left to that one.
		if (this != mostCurrent)
			return;
		// Unpaused before activity_resume is raised, matching the paused state set in onCreate.
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// Refresh the options menu where the platform supports it.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Called through reflection; any failure is only printed and startup continues.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The list is created on the first item; items keep their insertion order and duplicates are
	 * not filtered.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

}
