package com.lansalin.wifiheatmap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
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
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sample.SensorExtender;
import com.rootsoft.bitmaplibrary.BitmapLibrary;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.martinpearman.b4a.androidresources.AndroidResources;
import us.popupmenu.quickaction.ActionItem;
import us.popupmenu.quickaction.ICSMenu;
import us.updprefer.objects.preferenceactivity;

import wifi.MLwifi;

/**
 * Activity holding the heatmap screen; the sensor and scale settings are static fields, so they
 * persist across instances of this activity.
 *
 * The static fields are shared by all instances, and mostCurrent gives the resumable subs access
 * to the views of the current activity.
 *
 * Activity class whose event handlers that wait on dialogs or permission results are written as
 * resumable state machines. Each resume call runs until the next WaitFor and then returns, so
 * every field a handler needs after a wait lives in the ResumableSub object, not in locals.
 *
 * Activity for the heat-map screen. Its state lives in static fields so it survives activity
 * recreation; mostCurrent points at the live instance that the resumable subs use.
 */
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
		/**
		 * Initialize gives both file entries new objects, so they are never null after it runs.
		 */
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
	/**
	 * A plain x, y pair used for the heat map points that have a usable value.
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
	/**
	 * Each nested type has a flag that Initialize sets, and Initialize also resets every field to
	 * zero, false, an empty string or a new List.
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
			// The array has length 0, so the fill below changes nothing; entries must be set by
			// replacing the whole array.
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
			// The text form of each type comes from BA.TypeToString.
			return BA.TypeToString(this, false);
		}
	}

	// Polls until the layout has been measured, then finishes the activity creation.
	// Polls until the root layout has a size, then fixes it and runs the first-layout step once.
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
			// A null activity ends the polling without posting again.
			if (mostCurrent == null)
				return;

			// A zero width means the view has not been measured yet; the poll repeats every 5 ms
			// until it has.
			// A width of 0 means the layout has not been measured yet, so this retries every 5 ms
			// until it has a size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout parameters to the measured size, so later layout passes keep these
			// dimensions.
			// Copying the measured size into the layout params keeps the root at that size
			// from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call so a runnable still queued sees the flag and returns.
			// The flag is set before the call so any later or queued run returns at once and
			// the first-layout step runs only once.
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
    //Activity
    BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * The newest instance; older instances compare against it and stop their own startup if they
     * are no longer current.
     */
    /**
     * The instance of this activity currently in use. The resumable subs reach its per-instance
     * fields through it.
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
	/**
	 * Timer interval in milliseconds for _timer3_deadtime. It is reset to 800 on every resume, so
	 * any other value set elsewhere lasts only until the next resume.
	 */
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
	//wifi test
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
	//sensor list
	public static byte _sens_nowifi = 0;
	public static byte _sens_int = 0;
	public static byte _sens_ss11 = 0;
	public static String _ss11_fw = "";
	public static byte _sensormode = 0;
	public static byte _channel_mon = 0;
	public static byte _signal_hist = 0;
	public static byte _beacon_mon = 0;
	//monitor page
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
	//points
	public static anywheresoftware.b4a.objects.collections.List _plotlist = null;
	public static double[][] _plotdata = null;
	public static int _nrssidave = 0;
	/**
	 * Set to 10 on resume when the licence state equals the expired constant. Otherwise it keeps
	 * whatever value it already had.
	 */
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
	//lists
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
	/**
	 * Resume checks this flag first. If creation has not finished, resume ends at once, so none of
	 * the steps below run against half-built views.
	 */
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
	/**
	 * Project record for the current session. Its status field drives the resume flow: 0 means no
	 * usable project, 2 or more means a background bitmap is loaded, and 4 or more means a heat
	 * map is also drawn. Value 3 is set only when both the accelerometer and magnetometer are
	 * available, and 4 is set otherwise.
	 */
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
	//utils=======================================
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

	/**
	 * Sort key for one list row: index points back into the source list, mac is the parsed MAC as
	 * a long.
	 */
	public static class _tsortinglist {
		public boolean IsInitialized;
		public int index;
		public long mac;
		public int freq;
		public int rssi;
		public void Initialize() {
			IsInitialized = true;
        
			index = 0;
			mac = 0L;
			freq = 0;
			rssi = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

/**
 * One scanned network; rssiSum and rssiN hold a running sum and a count, and filterBlock hides the
 * row.
 */
// One Wi-Fi network as shown in the plots and the filter lists.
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
		}}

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

/**
 * One scan point: grid x and y with the networks seen there.
 */
/**
 * One scan sample: the x, y position where it was taken and the list of Wi-Fi results read there.
 */
public static class _tscanwifi{
	public boolean IsInitialized;
	public int x;
	public int y;
	/**
	 * Initialize gives the list a new List, and this replaces any list held before.
	 */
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

    private static class ResumeMessage implements Runnable {
    	/**
    	 * A weak reference lets a queued resume message not keep a finished activity in memory.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
			// Skips the resume if another instance has become current since this message was
			// posted.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // Checked again because mostCurrent may change between the first check and raising the
            // event.
            if (mc != mostCurrent)
				return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }

     private class HandleKeyDelayed implements Runnable {
    	 int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// The handler's Boolean result decides whether the key was consumed; a null result
			// counts as consumed.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
			else if (keyCode == 4) {
				finish();
				return true;
			}
            // Returning false lets the system handle any other key that was not consumed.
            return false;
		}
    }

	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The event name is the menu item's event prefix with "_click" added, and the item
			// title is passed as the sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			// Always reports the click as handled, so the system takes no further action for it.
			return true;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
						getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= 11) {
				try {
					if (bmi.addToBar) {
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
		}
		else
			return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		processBA.runHook("onstart", this, null);
	}

	@Override
	protected void onStop() {
		super.onStop();
		processBA.runHook("onstop", this, null);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}

	public static Class<?> getObject() {
		return main.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On API 18 and above, Back is handled in a posted runnable rather than inline, and the
		// key is reported as handled.
		if (onKeySubExist) {
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[] {intent});
	}

	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null)
			return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
		if (!dontPause)
			BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		else
			BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
		if (mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		if (!dontPause) {
			processBA.setActivityPaused(true);
			mostCurrent = null;
		}

		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		Msgbox.isDismissing = false;
		processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		// During the first create, resume is raised from afterFirstLayout instead.
		if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
		processBA.runHook("onresume", this, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
		processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int i = 0; i < permissions.length; i++) {
			// A grant result of 0 is PERMISSION_GRANTED.
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}

	/**
	 * Runs the process globals of every module once per process; info and usbsvc reach it by
	 * reflection.
	 */
	public static void initializeProcessGlobals() {
		if (main.processGlobalsRun == false) {
			main.processGlobalsRun = true;
			try {
				main._process_globals();
				fileviewer._process_globals();
				info._process_globals();
				common._process_globals();
				starter._process_globals();
				delaunay._process_globals();
				fsysviewer._process_globals();
				usbsvc._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

public static String  _checkinfoicon(int _sindex) throws Exception{
// Hidden first so that an index with no info text leaves no stale panel from the previous page.
mostCurrent._pnltitleinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
try { 
if (_flag_monitorview) { 
// Case labels are positions in the value list; a page other than 0 to 3 matches none and leaves
// the info panel hidden.
switch (BA.switchObjectToInt(mostCurrent._mon._page,(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
_infotext = mostCurrent._starter._loc._localize("M_InfoMon0").replace("_","\n");
mostCurrent._pnltitleinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
_infotext = mostCurrent._starter._loc._localize("M_InfoMon1").replace("_","\n");
mostCurrent._pnltitleinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
_infotext = mostCurrent._starter._loc._localize("M_InfoMon2").replace("_","\n");
mostCurrent._pnltitleinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 3: {
_infotext = mostCurrent._starter._loc._localize("M_InfoMon3").replace("_","\n");
mostCurrent._pnltitleinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
 }else {
// cases are positions in the value list: 0, 2, 3, 4, 5
switch (BA.switchObjectToInt(_sindex,(int) (0),(int) (2),(int) (3),(int) (4),(int) (5))) {
case 0: {
_infotext = mostCurrent._starter._loc._localize("M_Info0").replace("_","\n");
mostCurrent._pnltitleinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
_infotext = mostCurrent._starter._loc._localize("M_Info2").replace("_","\n");
mostCurrent._pnltitleinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
_infotext = mostCurrent._starter._loc._localize("M_Info3").replace("_","\n");
mostCurrent._pnltitleinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
// Position 3 is sIndex 4, whose text depends on whether the session is read-only.
case 3: {
if (_flag_readonlysession) { 
_infotext = mostCurrent._starter._loc._localize("M_Info4b").replace("_","\n");
 }else {
_infotext = mostCurrent._starter._loc._localize("M_Info4").replace("_","\n");
 };
mostCurrent._pnltitleinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 4: {
_infotext = mostCurrent._starter._loc._localize("M_Info5").replace("_","\n");
mostCurrent._pnltitleinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
 };
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
anywheresoftware.b4a.keywords.Common.LogImpl("84784174","Testo informativo di indice "+BA.NumberToString(_sindex)+" non definito in string.xml",0);
 };
return "";
}

public static boolean  _checkmac(String _incomingmacstringwithoutcolons) throws Exception{
long _incomingmacfiltered = 0L;
int _begin_iterator = 0;
String _macstringwithoutcolons = "";
long _authmacfiltered = 0L;
_incomingmacfiltered = mostCurrent._common._getmaclongfromstring(mostCurrent.activityBA,_incomingmacstringwithoutcolons);
// A negative value from the parser marks an unparsable MAC; it is reported as false, the same as
// an authorized one.
if (_incomingmacfiltered<0) { 
return anywheresoftware.b4a.keywords.Common.False;};
{
final int step5 = 1;
// The loop is skipped when authMAC is empty, so any parsable MAC then returns true.
final int limit5 = (int) (_ss11phone.authMAC.getSize()-1);
_begin_iterator = (int) (0) ;
for (;(step5 > 0 && _begin_iterator <= limit5) || (step5 < 0 && _begin_iterator >= limit5) ;_begin_iterator = ((int)(0 + _begin_iterator + step5))  ) {
_macstringwithoutcolons = BA.ObjectToString(_ss11phone.authMAC.Get(_begin_iterator));
_authmacfiltered = mostCurrent._common._getmaclongfromstring(mostCurrent.activityBA,_macstringwithoutcolons);
// Both sides are compared as longs from the same parser, so differences in letter case or
// formatting of the strings do not matter.
if (_incomingmacfiltered==_authmacfiltered) { 
return anywheresoftware.b4a.keywords.Common.False;};
 }
};
// valid MAC that is not in the authorized list
return anywheresoftware.b4a.keywords.Common.True;
}

/**
 * Starts the resumable permission flow at once and returns a wrapper the caller can wait on for
 * its result.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _checkpermission(String _perm,String _why1,String _why2,int _reqoptions) throws Exception{
ResumableSub_CheckPermission rsub = new ResumableSub_CheckPermission(null,_perm,_why1,_why2,_reqoptions);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}

/**
 * Points are matched by exact integer x and y; the list is expected to hold only _tscanwifi items,
 * otherwise the cast throws.
 */
public static boolean  _checkpoint(anywheresoftware.b4a.objects.collections.List _inlist,com.lansalin.wifiheatmap.main._txy _point) throws Exception{
com.lansalin.wifiheatmap.main._tscanwifi _sw = null;
int _i = 0;
com.lansalin.wifiheatmap.main._tscanwifi _xsw = null;
// This object is never read; the method returns on the first match or false for an empty list.
_sw = new com.lansalin.wifiheatmap.main._tscanwifi();
{
final int step3 = 1;
final int limit3 = (int) (_inlist.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_xsw = (com.lansalin.wifiheatmap.main._tscanwifi)(_inlist.Get(_i));
if (_xsw.x==_point.x && _xsw.y==_point.y) { 
return anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
return anywheresoftware.b4a.keywords.Common.False;
}

/**
 * Starts the resumable consent handler; callers get nothing to wait on.
 */
public static void  _consentstateavailable() throws Exception{
ResumableSub_ConsentStateAvailable rsub = new ResumableSub_ConsentStateAvailable(null);
rsub.resume(processBA, null);
}

/**
 * Builds one list row for the _plotlist entry at the given index; the index must be valid for
 * _plotlist.
 */
public static String  _createbeacon(int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
com.lansalin.wifiheatmap.main._tplotwifi _x = null;
com.lansalin.wifiheatmap.main._tsortinglist _tmp = null;
float _ratio = 0f;
int _height = 0;
int _newheight = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_x = new com.lansalin.wifiheatmap.main._tplotwifi();
_ratio = 0f;
_height = 0;
_newheight = 0;
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70));
_newheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70));
_x = (com.lansalin.wifiheatmap.main._tplotwifi)(_plotlist.Get(_index));
// filtered entries are added with zero height
if (_x.filterBlock) { 
_newheight = 0;};
_p.Initialize(mostCurrent.activityBA,"");
_p.SetLayout((int) (0),(int) (0),mostCurrent._clv._asview().getWidth(),_height);
_p.LoadLayout("beacon",mostCurrent.activityBA);
// enlarge the row when the text is taller than the label
_ratio = (float) (mostCurrent._common._getheighttxt(mostCurrent.activityBA,mostCurrent._labbeacon1.getTextSize(),mostCurrent._labbeacon1,"PIPPO")/(double)mostCurrent._labbeacon1.getHeight());
if (_ratio>1) { 
// The panel is rebuilt instead of resized so the layout is loaded again at the larger height.
_p.RemoveView();
_p.Initialize(mostCurrent.activityBA,"");
_p.SetLayout((int) (0),(int) (0),mostCurrent._clv._asview().getWidth(),(int) (_height*_ratio));
_p.LoadLayout("beacon",mostCurrent.activityBA);
 };
// Filtered rows keep height 0 here, so they are added collapsed and kept out of the sorting lists.
if (_newheight>0) { 
// Visible rows are finally sized from the label height, four times that height, not from the 70
// dip base.
_newheight = (int) (mostCurrent._labbeacon1.getHeight()*4);};
// The panel is added with the plot index as its value, so rows map back to _plotlist entries.
mostCurrent._clv._add(_p,_newheight,_index);
if (_newheight>0) { 
_tmp = new com.lansalin.wifiheatmap.main._tsortinglist();
_tmp.index = _index;
_tmp.freq = _x.cf;
// The MAC is stored as a long so that sorting compares numbers rather than strings.
_tmp.mac = mostCurrent._common._getmaclongfromstring(mostCurrent.activityBA,_x.bssid);
_tmp.rssi = _x.RSSI;
// _sortinglistsubindex and _sortinglist get one entry each per visible row, in the same order, so
// their positions stay aligned.
_sortinglistsubindex.Add((Object)(_index));
_sortinglist.Add((Object)(_tmp));
 };
// Printing comes after adding so that the row already exists in the list view when its labels are
// filled.
_printbeacon(_index);
return "";
}

public static String  _createpreferencescreen() throws Exception{
preferenceactivity.PreferenceCategoryWrapper _c1 = null;
preferenceactivity.PreferenceCategoryWrapper _c2 = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4a.objects.EditTextWrapper _t = null;
_screen.Initialize(mostCurrent._starter._loc._localize("Settings"),"");
// _screen3 is initialized but gets no categories in this method.
_screen3.Initialize("Debug Settings","");
_c1 = new preferenceactivity.PreferenceCategoryWrapper();
_c2 = new preferenceactivity.PreferenceCategoryWrapper();
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_MAIN,"");
// The intent targets the fsysviewer activity inside this same package.
_in.SetComponent(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"/.fsysviewer");
_t = new anywheresoftware.b4a.objects.EditTextWrapper();
_t.Initialize(mostCurrent.activityBA,"");
_c1.Initialize(mostCurrent._starter._loc._localize("GENERALSET"));
_c1.AddIntent(mostCurrent._starter._loc._localize("Filesys"),mostCurrent._starter._loc._localizeparams("Filesys_s{1}",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._starter._nameprogstr})),_in.getObject(),"");
_c1.AddCheckBox("keepalive",mostCurrent._starter._loc._localize("KeepAlive"),mostCurrent._starter._loc._localize("KeepAlive_s2"),mostCurrent._starter._loc._localize("KeepAlive_s"),anywheresoftware.b4a.keywords.Common.False,"");
_c1.AddList("screenorient",mostCurrent._starter._loc._localize("ScreenOr"),mostCurrent._starter._loc._localize("ScreenOr_s"),"Portrait","",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Portrait","Portrait 180"}));
// The consent option appears only when the consent state is known and the license is not the full
// one.
if ((mostCurrent._starter._consent.getConsentState()).equals(mostCurrent._starter._consent.STATE_UNKNOWN) == false && mostCurrent._info._licdata.licenseSt!=mostCurrent._info._lic_full) { 
_c1.AddCheckBox("consent",mostCurrent._starter._loc._localize("Consent"),mostCurrent._starter._loc._localize("Consent_s"),"",anywheresoftware.b4a.keywords.Common.True,"");
 };
_c2.Initialize("HEATMAP");
_c2.AddCheckBox("showscanp",mostCurrent._starter._loc._localize("ShowScanP"),mostCurrent._starter._loc._localize("ShowScanP_s2"),mostCurrent._starter._loc._localize("ShowScanP_s"),anywheresoftware.b4a.keywords.Common.True,"");
_c2.AddCheckBox("enstepcnt",mostCurrent._starter._loc._localize("StepCnt"),mostCurrent._starter._loc._localize("StepCnt_s2"),mostCurrent._starter._loc._localize("StepCnt_s"),anywheresoftware.b4a.keywords.Common.True,"");
// The threshold field depends on "enstepcnt", so it follows that checkbox; its default is 8.
_c2.AddEditText2("zthresh",mostCurrent._starter._loc._localize("Zthresh"),mostCurrent._starter._loc._localize("Zthresh_s"),"8",12290,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,"enstepcnt");
_c2.AddCheckBox("enmaporient",mostCurrent._starter._loc._localize("MapOrient"),mostCurrent._starter._loc._localize("MapOrient_s2"),mostCurrent._starter._loc._localize("MapOrient_s"),anywheresoftware.b4a.keywords.Common.True,"");
// The averages field depends on "enmaporient"; its default is 20.
_c2.AddEditText2("azaverages",mostCurrent._starter._loc._localize("AzAverages"),mostCurrent._starter._loc._localize("AzAverages_s"),"20",12290,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,"enmaporient");
// The interpolation choice is offered only in debug mode, with IDW as default.
if (mostCurrent._info._debugmode) { 
_c2.AddList("interpType",mostCurrent._starter._loc._localize("InterpType"),mostCurrent._starter._loc._localize("InterpType_s"),"IDW","",_interptypelist);
 };
_screen.AddPreferenceCategory(_c1);
_screen.AddPreferenceCategory(_c2);
return "";
}

/**
 * Builds one list row for the _probelist entry at the given index; probe rows are never filtered,
 * so every one is added to _sortinglistprobe.
 */
public static String  _createprobe(int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
com.lansalin.wifiheatmap.main._tprobelist _x = null;
com.lansalin.wifiheatmap.main._tsortinglist _tmp = null;
float _ratio = 0f;
int _height = 0;
int _newheight = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _g = null;
int[] _gd = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_x = new com.lansalin.wifiheatmap.main._tprobelist();
_ratio = 0f;
_height = 0;
_newheight = 0;
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70));
_newheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70));
_x = (com.lansalin.wifiheatmap.main._tprobelist)(_probelist.Get(_index));
_p.Initialize(mostCurrent.activityBA,"");
_p.SetLayout((int) (0),(int) (0),mostCurrent._clvprobe._asview().getWidth(),_height);
_p.LoadLayout("beacon",mostCurrent.activityBA);
// enlarge the row when the text is taller than the label
_ratio = (float) (mostCurrent._common._getheighttxt(mostCurrent.activityBA,mostCurrent._labbeacon1.getTextSize(),mostCurrent._labbeacon1,"PIPPO")/(double)mostCurrent._labbeacon1.getHeight());
if (_ratio>1) { 
_p.RemoveView();
_p.Initialize(mostCurrent.activityBA,"");
// Here the width is read from _clv, while the first layout used _clvprobe.
_p.SetLayout((int) (0),(int) (0),mostCurrent._clv._asview().getWidth(),(int) (_height*_ratio));
_p.LoadLayout("beacon",mostCurrent.activityBA);
 };
_g = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd = new int[(int) (2)];
;
// Probe rows get a black to dark red vertical gradient, which sets them apart from beacon rows.
_gd = new int[] {anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (64),(int) (0),(int) (0))};
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_gd);
_p.setBackground((android.graphics.drawable.Drawable)(_g.getObject()));
if (_newheight>0) { 
_newheight = (int) (mostCurrent._labbeacon1.getHeight()*4);};
mostCurrent._clvprobe._add(_p,_newheight,_index);
if (_newheight>0) { 
_tmp = new com.lansalin.wifiheatmap.main._tsortinglist();
_tmp.index = _index;
// The probe key is taken from sid, not bssid, and no frequency is set, so freq stays 0.
_tmp.mac = mostCurrent._common._getmaclongfromstring(mostCurrent.activityBA,_x.sid);
_tmp.rssi = _x.RSSI;
_sortinglistprobe.Add((Object)(_tmp));
 };
_printprobe(_index);
return "";
}

	// Builds the SS11 settings panel for the given position and adds it to the list, or replaces the existing one
	public static String _createss11(int _pos) throws Exception{
		// The position is matched against the four section constants in order, giving cases 0 to
		// 3; a position matching none of them adds nothing and still returns an empty string.
		switch (BA.switchObjectToInt(_pos, (int) _ss11_out_ctrl, (int) _ss11_out_trigger, (int) _ss11_pulse_time, (int) _ss11_mac_auth)) {
		case 0: {
			PanelWrapper panOutput = new PanelWrapper();
			panOutput.Initialize(mostCurrent.activityBA, "");
			panOutput.SetLayout(0, 0, mostCurrent._clvss11._asview().getWidth(), Common.DipToCurrent(120));
			panOutput.LoadLayout("ss11oc", mostCurrent.activityBA);
			LabelWrapper labTitle = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) panOutput.GetView(0).getObject());
			labTitle.setText(BA.ObjectToCharSequence(starter._loc._localize("SS11oc")));
			CompoundButtonWrapper.RadioButtonWrapper rbOption1 = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) panOutput.GetView(1).getObject());
			rbOption1.setText(BA.ObjectToCharSequence(starter._loc._localize("SS11oc1")));
			_setcolortintlist((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) rbOption1.getObject()), Colors.RGB(0, 128, 255), Colors.RGB(128, 128, 128), Colors.RGB(255, 255, 255));
			// If outMode is outside 0..2, no option is checked.
			if (_ss11phone.outMode == 0) {
				rbOption1.setChecked(true);
			}
			CompoundButtonWrapper.RadioButtonWrapper rbOption2 = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) panOutput.GetView(2).getObject());
			rbOption2.setText(BA.ObjectToCharSequence(starter._loc._localize("SS11oc2")));
			_setcolortintlist((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) rbOption2.getObject()), Colors.RGB(0, 128, 255), Colors.RGB(128, 128, 128), Colors.RGB(255, 255, 255));
			if (_ss11phone.outMode == 1) {
				rbOption2.setChecked(true);
			}
			CompoundButtonWrapper.RadioButtonWrapper rbOption3 = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) panOutput.GetView(3).getObject());
			rbOption3.setText(BA.ObjectToCharSequence(starter._loc._localize("SS11oc3")));
			_setcolortintlist((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) rbOption3.getObject()), Colors.RGB(0, 128, 255), Colors.RGB(128, 128, 128), Colors.RGB(255, 255, 255));
			if (_ss11phone.outMode == 2) {
				rbOption3.setChecked(true);
			}
			// A position at or past the current list size appends the panel; otherwise the panel
			// at the section's own index is replaced, so each section's constant must equal its
			// list position.
			if (mostCurrent._clvss11._getsize() <= _pos) {
				// The item height comes from a label in the loaded layout, four label heights for
				// the title and three options, not from the 120 dip panel height.
				mostCurrent._clvss11._add(panOutput, mostCurrent._labss11oc1.getHeight() * 4, _ss11_out_ctrl);
			} else {
				mostCurrent._clvss11._replaceat((int) (_ss11_out_ctrl), panOutput, mostCurrent._labss11oc1.getHeight() * 4, _ss11_out_ctrl);
			}
			break; }
		case 1: {
			PanelWrapper panTrigger = new PanelWrapper();
			panTrigger.Initialize(mostCurrent.activityBA, "");
			panTrigger.SetLayout(0, 0, mostCurrent._clvss11._asview().getWidth(), Common.DipToCurrent(120));
			panTrigger.LoadLayout("ss11oc", mostCurrent.activityBA);
			LabelWrapper labTitle = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) panTrigger.GetView(0).getObject());
			labTitle.setText(BA.ObjectToCharSequence(starter._loc._localize("SS11ot")));
			CompoundButtonWrapper.RadioButtonWrapper rbOption1 = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) panTrigger.GetView(1).getObject());
			rbOption1.setText(BA.ObjectToCharSequence(starter._loc._localize("SS11ot1")));
			_setcolortintlist((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) rbOption1.getObject()), Colors.RGB(0, 128, 255), Colors.RGB(128, 128, 128), Colors.RGB(255, 255, 255));
			// Exactly one of the two buttons is checked, depending on authTrig.
			if (_ss11phone.authTrig) {
				rbOption1.setChecked(true);
			}
			CompoundButtonWrapper.RadioButtonWrapper rbOption2 = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) panTrigger.GetView(2).getObject());
			rbOption2.setText(BA.ObjectToCharSequence(starter._loc._localize("SS11ot2")));
			_setcolortintlist((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) rbOption2.getObject()), Colors.RGB(0, 128, 255), Colors.RGB(128, 128, 128), Colors.RGB(255, 255, 255));
			if (!_ss11phone.authTrig) {
				rbOption2.setChecked(true);
			}
			// the trigger setting has only two options
			((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) panTrigger.GetView(3).getObject())).setVisible(false);
			if (mostCurrent._clvss11._getsize() <= _pos) {
				// Three label heights cover the title and the two visible options.
				mostCurrent._clvss11._add(panTrigger, mostCurrent._labss11oc1.getHeight() * 3, _ss11_out_trigger);
			} else {
				mostCurrent._clvss11._replaceat((int) (_ss11_out_trigger), panTrigger, mostCurrent._labss11oc1.getHeight() * 3, _ss11_out_trigger);
			}
			break; }
		case 2: {
			PanelWrapper panPulse = new PanelWrapper();
			panPulse.Initialize(mostCurrent.activityBA, "");
			panPulse.SetLayout(0, 0, mostCurrent._clvss11._asview().getWidth(), Common.DipToCurrent(60));
			panPulse.LoadLayout("ss11pd", mostCurrent.activityBA);
			LabelWrapper labTitle = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) panPulse.GetView(0).getObject());
			labTitle.setText(BA.ObjectToCharSequence(starter._loc._localize("SS11pd")));
			LabelWrapper labValue = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) panPulse.GetView(1).getObject());
			// A duration of zero is shown as steady output rather than a time.
			if (_ss11phone.pulsDur == 0L) {
				labValue.setText(BA.ObjectToCharSequence("0 (steady)"));
			} else {
				labValue.setText(BA.ObjectToCharSequence(BA.NumberToString(_ss11phone.pulsDur) + " ms"));
			}
			if (mostCurrent._clvss11._getsize() <= _pos) {
				mostCurrent._clvss11._add(panPulse, mostCurrent._labss11pd1.getHeight() * 2, _ss11_pulse_time);
			} else {
				mostCurrent._clvss11._replaceat((int) (_ss11_pulse_time), panPulse, mostCurrent._labss11pd1.getHeight() * 2, _ss11_pulse_time);
			}
			break; }
		case 3: {
			PanelWrapper panMac = new PanelWrapper();
			panMac.Initialize(mostCurrent.activityBA, "");
			// The panel is 30 dip for the title plus 30 dip per authorized MAC address.
			panMac.SetLayout(0, 0, mostCurrent._clvss11._asview().getWidth(), Common.DipToCurrent(30) + Common.DipToCurrent(30) * _ss11phone.authMAC.getSize());
			panMac.LoadLayout("ss11pd", mostCurrent.activityBA);
			LabelWrapper labTitle = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) panMac.GetView(0).getObject());
			labTitle.setText(BA.ObjectToCharSequence(starter._loc._localize("SS11au")));
			LabelWrapper _v = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) panMac.GetView(1).getObject());
			// The text size is read from the layout's template label before it is removed, so the
			// new labels match its style.
			float _textsize = _v.getTextSize();
			_v.RemoveView();
			// one label per authorized MAC address
			final int limit = _ss11phone.authMAC.getSize() - 1;
			// With an empty list the limit is -1 and no labels are added, leaving only the title.
			for (int _i = 0; _i <= limit; _i++) {
				LabelWrapper _lab = new LabelWrapper();
				_lab.Initialize(mostCurrent.activityBA, "labSS11authMac");
				// Each label starts at zero size at the horizontal centre and animates over 400 ms
				// to its row below the title.
				panMac.AddView((View) _lab.getObject(), (int) (panMac.getWidth() / 2.0), 0, 0, 0);
				_lab.SetLayoutAnimated(400, 0, mostCurrent._labss11pd1.getHeight() * (_i + 1), panMac.getWidth(), mostCurrent._labss11pd1.getHeight());
				_lab.setTextColor(Colors.RGB(32, 32, 32));
				_lab.setTextSize(_textsize);
				_lab.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL));
				_lab.setText(BA.ObjectToCharSequence(_ss11phone.authMAC.Get(_i)));
				// The tag holds the label's index in authMAC, linking a label to its address.
				_lab.setTag(_i);
			}
			if (mostCurrent._clvss11._getsize() <= _pos) {
				// The item height is one row for the title plus one row per address, so it grows
				// with the list.
				mostCurrent._clvss11._add(panMac, mostCurrent._labss11pd1.getHeight() * (_ss11phone.authMAC.getSize() + 1), _ss11_mac_auth);
			} else {
				mostCurrent._clvss11._replaceat((int) (_ss11_mac_auth), panMac, mostCurrent._labss11pd1.getHeight() * (_ss11phone.authMAC.getSize() + 1), _ss11_mac_auth);
			}
			break; }
		}
		return "";
	}

	// Paints a filled circle in the colour of the first vertex value into the raw heat-map buffer
	public static String  _drawcircle(int _px,int _py) throws Exception{
		int _x = 0;
		int _y = 0;
		_rgb _rgb = new _rgb();
		int _coloritem = 0;
		float _v = _vertexvalue[0];
		// Clamping to the range keeps the scale index within 0..255 for any vertex value.
		if (_v<_heatmap.valMin) {
			_v = _heatmap.valMin;}
		if (_v>_heatmap.valMax) {
			_v = _heatmap.valMax;}
		// value scaled to 0..255 within the heat map range
		float _valint = (float) (((_v-_heatmap.valMin)*255.0F)/(double)(_heatmap.valMax-_heatmap.valMin));
		// The scaled value is compared against thresMin and thresMax on the 0..255 scale, not in
		// value units; anything outside is painted in colorBg instead of a scale colour.
		if (_valint<_heatmap.thresMin || _valint>_heatmap.thresMax) {
			_coloritem = _heatmap.colorBg;
		}else {
			// The cast truncates, so valint 255.0 at valMax indexes entry 255; each row of
			// _pcscale must hold at least 256 entries, and scaleType must be a valid row.
			_rgb = _pcscale[_heatmap.scaleType][(int) _valint];
			_coloritem = Colors.ARGB(_heatmap.opacity,_rgb.r,_rgb.g,_rgb.b);
		}
		// kstep/2 is taken in double and truncated, so an odd kstep such as 5 gives limits of px-2
		// and px+2.
		final int limitX = (int) (_px+_system.kstep/(double)2);
		for (_x = (int) (_px-_system.kstep/(double)2); _x <= limitX; _x++) {
			final int limitY = (int) (_py+_system.kstep/(double)2);
			for (_y = (int) (_py-_system.kstep/(double)2); _y <= limitY; _y++) {
				// Points farther than kstep/2 from the centre are skipped, so the square walk
				// paints only a disc of diameter kstep.
				if ((_x-_px)*(_x-_px)+(_y-_py)*(_y-_py)>(_system.kstep*_system.kstep)/(double)4) {
					continue;}
				// The disc may extend past the bitmap edge near borders; those pixels are dropped
				// so the buffer and value grid stay in bounds.
				if (_x>=0 && _x<_bmpmain.getWidth() && _y>=0 && _y<_bmpmain.getHeight()) {
					// The raw buffer is row-major with the bitmap width as stride, so it must hold
					// width*height entries.
					_bmpheatmapraw[_x+_y*_bmpmain.getWidth()] = _coloritem;
					// The stored value is offset by 1000 and not clamped, unlike the colour.
					_valueheatmap[_x][_y] = _vertexvalue[0]+1000.0F;
				}
			}
		}
		return "";
	}

	public static void  _drawheatmap() throws Exception{
		// Drawing runs as a resumable sub, so this call may return before the heat map is
		// finished.
		ResumableSub_DrawHeatMap rsub = new ResumableSub_DrawHeatMap(null);
		rsub.resume(processBA, null);
	}

public static String  _drawidw() throws Exception{
int _nap = 0;
int _cz = 0;
int _y = 0;
int _x = 0;
int _i = 0;
float[] _dissquare = null;
int _disx = 0;
int _disy = 0;
float _disnearest = 0f;
float _maxval = 0f;
float _num = 0f;
float _den = 0f;
float _weight = 0f;
float _colorvalue = 0f;
float _val = 0f;
int[] _res = null;
main._rgb _c = null;
_res = new int[2];
// _nap is the last point index, so every loop over points includes it.
_nap = (int) (_pointvalue.length-1);
_dissquare = new float[_pointvalue.length];
_c = new main._rgb();
// inverse distance weighting over every row covered by the triangulation
{
final int step19 = 1;
final int limit19 = (int) (mostCurrent._delaunay._ymax);
_cz = (int) (mostCurrent._delaunay._ymin) ;
for (;_cz <= limit19 ;_cz = _cz + step19 ) {
// res receives the first and last x of the row
if (mostCurrent._delaunay._getslicex(mostCurrent.activityBA,_cz,_res)) {
{
final int step22 = 1;
// The inner loop runs exactly once per row, with _y equal to _cz.
final int limit22 = _cz;
_y = _cz ;
for (;_y <= limit22 ;_y = _y + step22 ) {
{
final int step24 = 1;
final int limit24 = _res[(int) (1)];
_x = _res[(int) (0)] ;
for (;_x <= limit24 ;_x = _x + step24 ) {
{
final int step27 = 1;
final int limit27 = _nap;
_i = (int) (0) ;
for (;_i <= limit27 ;_i = _i + step27 ) {
_disx = _x-_pointxy[_i].x;
_disy = _y-_pointxy[_i].y;
_dissquare[_i] = (float) (_disx*_disx+_disy*_disy);
// A zero squared distance means the pixel is a measured point. The loop breaks early, so _i stays
// below _nap+1 and the exact value is used instead of dividing by zero.
if (_dissquare[_i]==0) { 
break;
 };
if (_i==0) { 
_disnearest = _dissquare[_i];
 }else {
if (_dissquare[_i]<_disnearest) { 
_disnearest = _dissquare[_i];};
 };
 }
};
// _i reaches _nap+1 only when the loop above finished without a break.
if (_i==_nap+1) { 
// only points closer than ten times the nearest squared distance contribute
_maxval = (float) (10*_disnearest);
_num = (float) (0);
_den = (float) (0);
{
final int step36 = 1;
final int limit36 = _nap;
_i = (int) (0) ;
for (;_i <= limit36 ;_i = _i + step36 ) {
if (_dissquare[_i]<_maxval) { 
// Each weight is 1/d², and it is squared below, so every point contributes with 1/d⁴. A point at
// distance 2 counts sixteen times less than one at distance 1.
_weight = (float) (1/(double)_dissquare[_i]);
_den = _den+_weight*_weight;
_num = _num+_weight*_weight*_pointvalue[_i];
 };
 }
};
_val = (float) (_num/(double)_den);
 }else {
// the pixel lies exactly on a measured point
_val = _pointvalue[_i];
 };
// The stored value is shifted by +1000 so that it stays apart from the -1000 marker. For example,
// -60 is stored as 940.
_valueheatmap[_x][_y] = (float) (_val+1000);
if (_val<_heatmap.valMin) { 
_val = (float) (_heatmap.valMin);};
if (_val>_heatmap.valMax) { 
_val = (float) (_heatmap.valMax);};
// This maps valMin..valMax onto 0..255 after clamping, and it needs valMax to differ from valMin.
_colorvalue = (float) ((_val-_heatmap.valMin)*255/(double)(_heatmap.valMax-_heatmap.valMin));
if (_colorvalue<_heatmap.thresMin || _colorvalue>_heatmap.thresMax) { 
// The bitmap buffer is row-major: a pixel at x 10, y 3 in a 400-wide bitmap is at index 1210.
_bmpheatmapraw[_bmpmain.getWidth()*_y+_x] = _heatmap.colorBg;
 }else {
// The index is the truncated colour value, so it runs from 0 to 255 and each row of _pcscale must
// hold at least 256 entries. For example, with valMin -90, valMax -30 and a value of -60, the
// index is 127.
_c = _pcscale[_heatmap.scaleType][(int) (_colorvalue)];
_bmpheatmapraw[_bmpmain.getWidth()*_y+_x] = Colors.ARGB(_heatmap.opacity,_c.r,_c.g,_c.b);
 };
 }
};
 }
};
 };
 }
};
return "";
}

public static String  _drawpcscale() throws Exception{
CanvasWrapper.RectWrapper _rct = null;
int _type = 0;
int _i = 0;
int _ix = 0;
int _nx = 0;
_rct = new CanvasWrapper.RectWrapper();
_type = _heatmap.scaleType;
_rct.Initialize((int) (0),(int) (0),mostCurrent._pnlscalepal.getWidth(),mostCurrent._pnlscalepal.getHeight());
mostCurrent._cvspnlscalepal.DrawRect((Rect)(_rct.getObject()),Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)),Common.True,(float) (0));
_i = 0;
_ix = _spesscornice;
// 100 colour bands across the inner width of the panel
{
final int step9 = 1;
final int limit9 = (int) (99);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
// Min clamps the right edge of the last band to the inner border, so rounding cannot make it run
// past the frame.
_nx = (int) (Common.Min(_spesscornice+(_i+1)*(float) ((mostCurrent._pnlscalepal.getWidth()-_spesscornice*2)/(double)100),mostCurrent._pnlscalepal.getWidth()-_spesscornice));
_rct.Initialize(_ix,_spesscornice,_nx,(int) (mostCurrent._pnlscalepal.getHeight()-_spesscornice));
// The band alpha rises faster than the opacity: 128 gives 128*382/255, which is 191, and 255 stays
// 255. The colour index 256*i/100 runs from 0 to 253 across the 100 bands.
mostCurrent._cvspnlscalepal.DrawRect((Rect)(_rct.getObject()),Colors.ARGB((int) (_heatmap.opacity*(510-_heatmap.opacity)/(double)255),_pcscale[_type][(int) (256*_i/(double)100)].r,_pcscale[_type][(int) (256*_i/(double)100)].g,_pcscale[_type][(int) (256*_i/(double)100)].b),Common.True,(float) (0));
_ix = _nx;
 }
};
_rct.Initialize((int) (0),(int) (0),mostCurrent._pnlscalepal.getWidth(),mostCurrent._pnlscalepal.getHeight());
// The frame stroke is 1.5 times the border width and is drawn after the bands so that it covers
// their edges.
mostCurrent._cvspnlscalepal.DrawRect((Rect)(_rct.getObject()),Colors.ARGB((int) (255),(int) (64),(int) (64),(int) (64)),Common.False,(float) (_spesscornice*1.5));
mostCurrent._pnlscalepal.Invalidate();
return "";
}

public static String  _drawpcscaletarget(int _col) throws Exception{
CanvasWrapper.PathWrapper _p1 = null;
CanvasWrapper.PathWrapper _p2 = null;
int _thresmin = 0;
int _thresmax = 0;
_p1 = new CanvasWrapper.PathWrapper();
_p2 = new CanvasWrapper.PathWrapper();
// threshold positions scaled from 0..255 to the inner width of the panel
_thresmin = (int) ((mostCurrent._pnlscalepal.getWidth()-_spesscornice*2)*_heatmap.thresMin/(double)255);
_thresmax = (int) ((mostCurrent._pnlscalepal.getWidth()-_spesscornice*2)*_heatmap.thresMax/(double)255);
// Each marker is a closed tab shape that starts and ends at the same inner corner, so the fill and
// the 2-pixel outline below match.
_p1.Initialize((float) (_thresmin+_spesscornice),(float) (_spesscornice));
_p1.LineTo((float) (_thresmin+_spesscornice),(float) (mostCurrent._pnlscalepal.getHeight()-_spesscornice));
_p1.LineTo((float) (_thresmin+mostCurrent._pnlscalepal.getHeight()/(double)2-_spesscornice),(float) (mostCurrent._pnlscalepal.getHeight()-_spesscornice));
_p1.LineTo((float) (_thresmin+mostCurrent._pnlscalepal.getHeight()/(double)2-_spesscornice),mostCurrent._pnlscalepal.getHeight());
_p1.LineTo((float) (_thresmin),mostCurrent._pnlscalepal.getHeight());
_p1.LineTo((float) (_thresmin),(float) (0));
_p1.LineTo((float) (_thresmin+mostCurrent._pnlscalepal.getHeight()/(double)2-_spesscornice),(float) (0));
_p1.LineTo((float) (_thresmin+mostCurrent._pnlscalepal.getHeight()/(double)2-_spesscornice),_spesscornice);
_p1.LineTo((float) (_thresmin+_spesscornice),(float) (_spesscornice));
_p2.Initialize((float) (_thresmax+_spesscornice),(float) (_spesscornice));
_p2.LineTo((float) (_thresmax+_spesscornice),(float) (mostCurrent._pnlscalepal.getHeight()-_spesscornice));
_p2.LineTo((float) (_thresmax+_spesscornice*3-mostCurrent._pnlscalepal.getHeight()/(double)2),(float) (mostCurrent._pnlscalepal.getHeight()-_spesscornice));
_p2.LineTo((float) (_thresmax+_spesscornice*3-mostCurrent._pnlscalepal.getHeight()/(double)2),mostCurrent._pnlscalepal.getHeight());
_p2.LineTo((float) (_thresmax+_spesscornice*2),mostCurrent._pnlscalepal.getHeight());
_p2.LineTo((float) (_thresmax+_spesscornice*2),(float) (0));
_p2.LineTo((float) (_thresmax+_spesscornice*3-mostCurrent._pnlscalepal.getHeight()/(double)2),(float) (0));
_p2.LineTo((float) (_thresmax+_spesscornice*3-mostCurrent._pnlscalepal.getHeight()/(double)2),_spesscornice);
_p2.LineTo((float) (_thresmax+_spesscornice),(float) (_spesscornice));
mostCurrent._cvspnlscalepal.DrawPath((Path)(_p1.getObject()),_col,Common.True,(float) (0));
mostCurrent._cvspnlscalepal.DrawPath((Path)(_p1.getObject()),Colors.RGB((int) (0),(int) (0),(int) (0)),Common.False,(float) (2));
mostCurrent._cvspnlscalepal.DrawPath((Path)(_p2.getObject()),_col,Common.True,(float) (0));
mostCurrent._cvspnlscalepal.DrawPath((Path)(_p2.getObject()),Colors.RGB((int) (0),(int) (0),(int) (0)),Common.False,(float) (2));
mostCurrent._pnlscalepal.Invalidate();
return "";
}

public static String  _drawtriangle(int _t) throws Exception{
int _minx = 0;
int _maxx = 0;
int _x = 0;
int _miny = 0;
int _maxy = 0;
int _y = 0;
float _l0 = 0f;
float _l1 = 0f;
float _l2 = 0f;
float _det = 0f;
float _val = 0f;
int _x0 = 0;
int _x1 = 0;
int _x2 = 0;
int _y0 = 0;
int _y1 = 0;
int _y2 = 0;
float _v0 = 0f;
float _v1 = 0f;
float _v2 = 0f;
float _res = 0f;
main._rgb _c = null;
_c = new main._rgb();
_x0 = (int) (mostCurrent._delaunay._vertex[mostCurrent._delaunay._triangle[_t].vv0].x);
_x1 = (int) (mostCurrent._delaunay._vertex[mostCurrent._delaunay._triangle[_t].vv1].x);
_x2 = (int) (mostCurrent._delaunay._vertex[mostCurrent._delaunay._triangle[_t].vv2].x);
_y0 = (int) (mostCurrent._delaunay._vertex[mostCurrent._delaunay._triangle[_t].vv0].y);
_y1 = (int) (mostCurrent._delaunay._vertex[mostCurrent._delaunay._triangle[_t].vv1].y);
_y2 = (int) (mostCurrent._delaunay._vertex[mostCurrent._delaunay._triangle[_t].vv2].y);
_v0 = _vertexvalue[mostCurrent._delaunay._triangle[_t].vv0];
_v1 = _vertexvalue[mostCurrent._delaunay._triangle[_t].vv1];
_v2 = _vertexvalue[mostCurrent._delaunay._triangle[_t].vv2];
// -1000 marks a vertex without a value
if ((_v0==-1000 || _v1==-1000 || _v2==-1000)) { 
return "";};
// The bounding box of the three vertices limits the pixels tested.
if (_x1<_x0) { 
_minx = _x1;}
else {
_minx = _x0;};
if (_x2<_minx) { 
_minx = _x2;};
if (_x1>_x0) { 
_maxx = _x1;}
else {
_maxx = _x0;};
if (_x2>_maxx) { 
_maxx = _x2;};
if (_y1<_y0) { 
_miny = _y1;}
else {
_miny = _y0;};
if (_y2<_miny) { 
_miny = _y2;};
if (_y1>_y0) { 
_maxy = _y1;}
else {
_maxy = _y0;};
if (_y2>_maxy) { 
_maxy = _y2;};
{
final int step32 = 1;
final int limit32 = _maxx;
_x = _minx ;
for (;_x <= limit32 ;_x = _x + step32 ) {
{
final int step33 = 1;
final int limit33 = _maxy;
_y = _miny ;
for (;_y <= limit33 ;_y = _y + step33 ) {
// barycentric coordinates of the pixel
_det = (float) ((_y1-_y2)*(_x0-_x2)+(_x2-_x1)*(_y0-_y2));
if (_det==0) { 
return "";};
// Inside the triangle all three weights lie in 0..1 and sum to 1, so the interpolated value stays
// between the vertex values.
_l0 = (float) (((_y1-_y2)*(_x-_x2)+(_x2-_x1)*(_y-_y2))/(double)_det);
_l1 = (float) (((_y2-_y0)*(_x-_x2)+(_x0-_x2)*(_y-_y2))/(double)_det);
_l2 = (float) (1-_l0-_l1);
// skip pixels outside the triangle
if (_l0<0 || _l1<0 || _l2<0) { 
continue;};
_val = (float) (_l0*_v0+_l1*_v1+_l2*_v2);
_valueheatmap[_x][_y] = (float) (_val+1000);
if (_val<_heatmap.valMin) { 
_val = (float) (_heatmap.valMin);};
if (_val>_heatmap.valMax) { 
_val = (float) (_heatmap.valMax);};
_res = (float) ((_val-_heatmap.valMin)*255/(double)(_heatmap.valMax-_heatmap.valMin));
if (_res<_heatmap.thresMin || _res>_heatmap.thresMax) { 
_bmpheatmapraw[_bmpmain.getWidth()*_y+_x] = _heatmap.colorBg;
 }else {
_c = _pcscale[_heatmap.scaleType][(int) (_res)];
_bmpheatmapraw[_bmpmain.getWidth()*_y+_x] = Colors.ARGB(_heatmap.opacity,_c.r,_c.g,_c.b);
 };
 }
};
 }
};
return "";
}

public static String  _fileviewer_newitem(common._tdirfile _bmpdf,common._tdirfile _datadf) throws Exception{
String _basename = "";
String _filename = "";
if (Common.Not(mostCurrent._fileviewer._import)) { 
_flag_readonlysession = Common.True;
// drop the previous map files when they hold no scans
if ((_item.status==2 || _item.status==3) && _getmapscannumber()==0) { 
File.Delete(_item.bmpDF.dir,_item.bmpDF.filename);
File.Delete(_item.dataDF.dir,_item.dataDF.filename);
 };
 }else {
// an imported image outside the working folders is copied in under a new name
if (Common.Not(_bmpdf.dir.startsWith(_stackdir[(int) (0)]))) { 
_basename = "WH_"+mostCurrent._common._gettimesig(mostCurrent.activityBA,(int) (3),DateTime.getNow(),"");
if (_bmpdf.filename.endsWith(".png")) { 
_filename = _basename+".png";
 }else {
_filename = _basename+".jpg";
 };
try {
File.Copy(_bmpdf.dir,_bmpdf.filename,_stackdir[_stackpointer],_filename);
_bmpdf.dir = _stackdir[_stackpointer];
_bmpdf.filename = _filename;
_datadf.dir = _stackdir[_stackpointer];
_datadf.filename = _basename+".map";
 } 
       catch (Exception e) {
			processBA.setLastException(e);Common.LogImpl("83080231",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
 };
 };
// Status 1 is set for every new item before the activity is resumed to show it.
_item.status = (int) (1);
_item.bmpDF = _bmpdf;
_item.dataDF = _datadf;
_activity_resume();
return "";
}

public static float  _getazimuth() throws Exception{
double _az = 0;
_az = 0;
// use whichever of sin and cos gives the better-conditioned inverse
if (Common.Abs(_sinazimuth)<0.71) { 
_az = Common.ASin(_sinazimuth);
// A negative cosine puts the angle in the left half-plane, so the ASin result is reflected about
// ±90°.
if (_cosazimuth<0) { 
if (_az>0) { 
_az = Common.Pi-_az;}
else {
_az = -Common.Pi-_az;};
 };
 }else {
_az = Common.ACos(_cosazimuth);
if (_sinazimuth<0) { 
_az = -_az;};
 };
_az = _az*180/Common.Pi;
// The result is in degrees in the range 0 to 360. For example, -90 becomes 270.
if (_az<0) { 
_az = _az+360;};
return (float) (_az);
}

public static main._txy  _getbmpxy(int _x,int _y) throws Exception{
main._txy _xy = null;
double _rx = 0;
double _ry = 0;
_xy = new main._txy();
_rx = 0;
_ry = 0;
// The screen offset from the pan position is divided by the zoom first, and the rotation is
// applied afterwards around xr, yr.
_rx = (_x-_xpos)/(double)_system.zoom;
_ry = (_y-_ypos)/(double)_system.zoom;
_xy.Initialize();
// rotate the screen offset by the azimuth into bitmap coordinates
_xy.x = (int) (_system.xr+_rx*Common.CosD(_system.azimuth)+_ry*Common.SinD(_system.azimuth));
_xy.y = (int) (_system.yr+_ry*Common.CosD(_system.azimuth)-_rx*Common.SinD(_system.azimuth));
return _xy;
}

public static int  _getchfromfreq(int _f) throws Exception{
// 2484 is handled before the 2.4 GHz range test because it does not follow the 5 MHz spacing.
if (_f==2484) { 
return (int) (14);};
if (_f>=2407 && _f<2484) { 
// For example, 2412 gives channel 1 and 2437 gives channel 6.
return (int) ((_f-2407)/(double)5);};
if (_f>=5000 && _f<=5825) { 
// For example, 5180 gives channel 36. Any frequency outside the listed ranges returns -1.
return (int) (_f/(double)5-1000);};
return (int) (-1);
}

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

public static String  _iad_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("811141121","Opened",0);
return "";
}

public static String  _iad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("811010049","Failed: "+_errorcode,0);
return "";
}

public static boolean  _initbackground() throws Exception{
boolean _isfileexist = false;
String _extstr = "";
int _posext = 0;
try {
_isfileexist = anywheresoftware.b4a.keywords.Common.False;
// Only returns true when the image is in its own folder, or after it has been copied there from
// the shared folder. The filename.equals("") test is part of both conditions, so an empty filename
// never counts as found.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_item.bmpDF.dir,_item.bmpDF.filename) && (_item.bmpDF.filename.equals(""))==anywheresoftware.b4a.keywords.Common.False) { 
_isfileexist = anywheresoftware.b4a.keywords.Common.True;
 }else 
{ // fall back to a copy of the image in the shared folder
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._shared,_item.bmpDF.filename) && (_item.bmpDF.filename.equals(""))==anywheresoftware.b4a.keywords.Common.False) { 
// The copy goes into bmpDF.dir, so later runs find the image on the first test and never read the
// shared folder again.
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._starter._shared,_item.bmpDF.filename,_item.bmpDF.dir,_item.bmpDF.filename);
_isfileexist = anywheresoftware.b4a.keywords.Common.True;
 }else {
_isfileexist = anywheresoftware.b4a.keywords.Common.False;
 }}
;
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
_isfileexist = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("83145748",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),0);
 };
if (_isfileexist==anywheresoftware.b4a.keywords.Common.True) { 
try {
_bmpmain.Initialize(_item.bmpDF.dir,_item.bmpDF.filename);
// The bitmap is limited to the "bmpmax" setting, which defaults to 1000 and is kept between 640
// and 3000. Every size used later is taken from this limited bitmap, not from the file.
_bmpmain = mostCurrent._common._limitbitmap(mostCurrent.activityBA,_bmpmain,(int) (mostCurrent._common._getfloatfrommanager(mostCurrent.activityBA,mostCurrent._starter._manager,"bmpmax",(int) (0),(float) (1000),640,3000)),Common.True);
// The heat map layer is created only after limiting, so it always has the same pixel size as
// _bmpmain.
_bmpheatmap.InitializeMutable(_bmpmain.getWidth(),_bmpmain.getHeight());
// project name is the image file name without its extension
_extstr = _item.bmpDF.filename;
_posext = _extstr.lastIndexOf(".");
// The test is posExt > 0, not >= 0, so a name such as ".png" keeps its leading dot. A name with no
// dot is used as it is.
if (_posext>0) { 
_extstr = _extstr.substring((int) (0),_posext);};
mostCurrent._labpnl1b.setText(BA.ObjectToCharSequence(" "+mostCurrent._starter._loc._localize("Project")+": "+_extstr));
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
_isfileexist = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("83145766",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("ImgNotValid")),anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
// The fit zoom is measured from the image centre, and the maximum zoom is eight times it. For
// example, a fit zoom of 0.5 gives a maximum of 4.
_zoommin = _getzoomfit((int) (_bmpmain.getWidth()/(double)2),(int) (_bmpmain.getHeight()/(double)2),mostCurrent._pnlimg);
_zoommax = (float) (_zoommin*8);
// An empty data filename takes the else branch, the same as a missing data file.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_item.dataDF.dir,_item.dataDF.filename) && (_item.dataDF.filename.equals(""))==anywheresoftware.b4a.keywords.Common.False) { 
_mapmain = mostCurrent._common._b4xreadmap(mostCurrent.activityBA,_item.dataDF.dir,_item.dataDF.filename);
// An unreadable or uninitialized map is replaced by a fresh one from _initmapmain.
if (_mapmain.IsInitialized()==Common.False) { 
_initmapmain();
 }else {
// data written by another program is discarded
if ((_mapmain.GetDefault((Object)("appname"),(Object)(""))).equals((Object)(mostCurrent._starter._nameprogstr)) == false) { 
_initmapmain();
 };
 };
 }else {
_initmapmain();
_item.dataDF.dir = _item.bmpDF.dir;
_item.dataDF.filename = _extstr+".map";
 };
// A missing "default" key counts as "true". Both branches reset the view to the image centre at
// the fit zoom. The branches differ only in where kstep comes from.
if ((_mapmain.GetDefault((Object)("default"),(Object)("true"))).equals((Object)("true"))) { 
_system.zoom = _zoommin;
_system.azimuth = 0;
_system.xc = (int) (_bmpmain.getWidth()/(double)2);
_system.yc = (int) (_bmpmain.getHeight()/(double)2);
// Converts the panel position (_xpos, _ypos) to image coordinates around the centre. For example,
// with a panel width of 800, _xpos 500, zoom 0.5 and xc 1000, this gives xr = 1000 + (500 - 400) /
// 0.5 = 1200.
_system.xr = (int) (_system.xc+(_xpos-mostCurrent._pnlimg.getWidth()/(double)2)/(double)_system.zoom);
_system.yr = (int) (_system.yc+(_ypos-mostCurrent._pnlimg.getHeight()/(double)2)/(double)_system.zoom);
_system.kstep = (float) (1);
 }else {
_system.zoom = _zoommin;
_system.azimuth = 0;
_system.xc = (int) (_bmpmain.getWidth()/(double)2);
_system.yc = (int) (_bmpmain.getHeight()/(double)2);
_system.xr = (int) (_system.xc+(_xpos-mostCurrent._pnlimg.getWidth()/(double)2)/(double)_system.zoom);
_system.yr = (int) (_system.yc+(_ypos-mostCurrent._pnlimg.getHeight()/(double)2)/(double)_system.zoom);
try {
// kstep is read from the map and defaults to "1".
_system.kstep = (float) (BA.ObjectToNumber(_mapmain.GetDefault((Object)("kstep"),(Object)("1"))));
 } 
       catch (Exception e57) {
			// If kstep cannot be read, it falls back to 1 and the map is marked "default" so the
			// stored value is not trusted again.
			processBA.setLastException(e57);
_system.kstep = (float) (1);
_mapmain.Put((Object)("default"),(Object)("true"));
 };
 };
// The meaning list is set up only after the map and view are ready, and only on success.
_initheatmeaninglist();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("ImgNotFound")),anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}

public static String  _initcolorscales() throws Exception{
int _n = 0;
int _i = 0;
int _k = 0;
int _j = 0;
int _s = 0;
// five colour scales of 256 entries each
{
final int limit3 = (int) (255);
final int step93 = 1;
for (_n = (int) (0); (step93 > 0 && _n <= limit3) || (step93 < 0 && _n >= limit3); _n = ((int)(0 + _n + step93)) ) {
_pcscale[(int) (0)][_n].r = _getvalinterpol((int) (96),(int) (0),(int) (160),(int) (255),(int) (224),(int) (255),(int) (255),(int) (128),_n);
_pcscale[(int) (0)][_n].g = _getvalinterpol((int) (32),(int) (0),(int) (96),(int) (255),(int) (160),(int) (255),(int) (224),(int) (0),_n);
_pcscale[(int) (0)][_n].b = _getvalinterpol((int) (0),(int) (128),(int) (32),(int) (255),(int) (96),(int) (255),(int) (160),(int) (0),_n);
 }
};
{
final int limit8 = (int) (255);
final int step153 = 1;
for (_n = (int) (0); (step153 > 0 && _n <= limit8) || (step153 < 0 && _n >= limit8); _n = ((int)(0 + _n + step153)) ) {
_pcscale[(int) (1)][_n].r = _getvalinterpol((int) (38),(int) (0),(int) (166),(int) (255),(int) (255),(int) (255),(int) (255),(int) (255),_n);
_pcscale[(int) (1)][_n].g = _getvalinterpol((int) (128),(int) (0),(int) (255),(int) (255),(int) (255),(int) (255),(int) (255),(int) (255),_n);
_pcscale[(int) (1)][_n].b = _getvalinterpol((int) (0),(int) (0),(int) (128),(int) (128),(int) (255),(int) (0),(int) (255),(int) (0),_n);
 }
};
{
final int limit13 = (int) (255);
final int step213 = 1;
for (_n = (int) (0); (step213 > 0 && _n <= limit13) || (step213 < 0 && _n >= limit13); _n = ((int)(0 + _n + step213)) ) {
_pcscale[(int) (2)][_n].r = _getvalinterpol((int) (0),(int) (0),(int) (128),(int) (255),(int) (255),(int) (255),(int) (255),(int) (255),_n);
_pcscale[(int) (2)][_n].g = _getvalinterpol((int) (86),(int) (0),(int) (214),(int) (255),(int) (255),(int) (255),(int) (255),(int) (255),_n);
_pcscale[(int) (2)][_n].b = _getvalinterpol((int) (172),(int) (0),(int) (255),(int) (255),(int) (255),(int) (255),(int) (255),(int) (255),_n);
 }
};
{
final int limit18 = (int) (255);
final int step273 = 1;
for (_n = (int) (0); (step273 > 0 && _n <= limit18) || (step273 < 0 && _n >= limit18); _n = ((int)(0 + _n + step273)) ) {
_pcscale[(int) (3)][_n].r = _getvalinterpol((int) (0),(int) (255),(int) (128),(int) (255),(int) (255),(int) (0),(int) (255),(int) (255),_n);
_pcscale[(int) (3)][_n].g = _getvalinterpol((int) (0),(int) (0),(int) (128),(int) (255),(int) (255),(int) (255),(int) (255),(int) (255),_n);
// Scale 3 has no blue part.
_pcscale[(int) (3)][_n].b = (int) (0);
 }
};
// grey scale
{
final int limit23 = (int) (255);
final int step333 = 1;
for (_n = (int) (0); (step333 > 0 && _n <= limit23) || (step333 < 0 && _n >= limit23); _n = ((int)(0 + _n + step333)) ) {
_pcscale[(int) (4)][_n].r = _getvalinterpol((int) (0),(int) (255),(int) (255),(int) (0),(int) (255),(int) (0),(int) (255),(int) (0),_n);
// Copying r into g and b makes every entry of this scale grey.
_pcscale[(int) (4)][_n].g = _pcscale[(int) (4)][_n].r;
_pcscale[(int) (4)][_n].b = _pcscale[(int) (4)][_n].r;
 }
};
// plot colours: a 3x3x3 grid of tints, then pure red, green and blue
_n = (int) (0);
{
final int limit38 = (int) (85);
final int step373 = -85;
for (_i = (int) (255); (step373 > 0 && _i <= limit38) || (step373 < 0 && _i >= limit38); _i = ((int)(0 + _i + step373)) ) {
{
final int limit40 = (int) (255);
final int step403 = 85;
for (_k = (int) (85); (step403 > 0 && _k <= limit40) || (step403 < 0 && _k >= limit40); _k = ((int)(0 + _k + step403)) ) {
{
final int limit42 = (int) (255);
final int step433 = 85;
for (_j = (int) (85); (step433 > 0 && _j <= limit42) || (step433 < 0 && _j >= limit42); _j = ((int)(0 + _j + step433)) ) {
_plotcolor[_n] = Common.Colors.ARGB((int) (255),_i,_j,_k);
// The fill colour has the same RGB as the plot colour at alpha 128, so it is half transparent.
_plotcolorfill[_n] = Common.Colors.ARGB((int) (128),_i,_j,_k);
_n = (int) (_n+1);
 }
};
 }
};
 }
};
_plotcolor[_n] = Common.Colors.ARGB((int) (255),(int) (255),(int) (0),(int) (0));
_plotcolorfill[_n] = Common.Colors.ARGB((int) (128),(int) (255),(int) (0),(int) (0));
_n = (int) (_n+1);
_plotcolor[_n] = Common.Colors.ARGB((int) (255),(int) (0),(int) (255),(int) (0));
_plotcolorfill[_n] = Common.Colors.ARGB((int) (128),(int) (0),(int) (255),(int) (0));
_n = (int) (_n+1);
_plotcolor[_n] = Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (255));
_plotcolorfill[_n] = Common.Colors.ARGB((int) (128),(int) (0),(int) (0),(int) (255));
// channel centre frequencies in MHz; entry 0 stands for no channel
_channelfreq[(int) (0)] = (int) (0);
_channelfreq[(int) (1)] = (int) (2412);
_channelfreq[(int) (2)] = (int) (2417);
_channelfreq[(int) (3)] = (int) (2422);
_channelfreq[(int) (4)] = (int) (2427);
_channelfreq[(int) (5)] = (int) (2432);
_channelfreq[(int) (6)] = (int) (2437);
_channelfreq[(int) (7)] = (int) (2442);
_channelfreq[(int) (8)] = (int) (2447);
_channelfreq[(int) (9)] = (int) (2452);
_channelfreq[(int) (10)] = (int) (2457);
_channelfreq[(int) (11)] = (int) (2462);
_channelfreq[(int) (12)] = (int) (2467);
_channelfreq[(int) (13)] = (int) (2472);
_channelfreq[(int) (14)] = (int) (2484);
_channelfreq[(int) (15)] = (int) (5180);
_channelfreq[(int) (16)] = (int) (5190);
_channelfreq[(int) (17)] = (int) (5200);
_channelfreq[(int) (18)] = (int) (5210);
_channelfreq[(int) (19)] = (int) (5220);
_channelfreq[(int) (20)] = (int) (5230);
_channelfreq[(int) (21)] = (int) (5240);
_channelfreq[(int) (22)] = (int) (5250);
_channelfreq[(int) (23)] = (int) (5260);
_channelfreq[(int) (24)] = (int) (5270);
_channelfreq[(int) (25)] = (int) (5280);
_channelfreq[(int) (26)] = (int) (5290);
_channelfreq[(int) (27)] = (int) (5300);
_channelfreq[(int) (28)] = (int) (5310);
_channelfreq[(int) (29)] = (int) (5320);
_channelfreq[(int) (30)] = (int) (5500);
_channelfreq[(int) (31)] = (int) (5510);
_channelfreq[(int) (32)] = (int) (5520);
_channelfreq[(int) (33)] = (int) (5530);
_channelfreq[(int) (34)] = (int) (5540);
_channelfreq[(int) (35)] = (int) (5550);
_channelfreq[(int) (36)] = (int) (5560);
_channelfreq[(int) (37)] = (int) (5570);
_channelfreq[(int) (38)] = (int) (5580);
_channelfreq[(int) (39)] = (int) (5590);
_channelfreq[(int) (40)] = (int) (5600);
_channelfreq[(int) (41)] = (int) (5610);
_channelfreq[(int) (42)] = (int) (5620);
_channelfreq[(int) (43)] = (int) (5630);
_channelfreq[(int) (44)] = (int) (5640);
_channelfreq[(int) (45)] = (int) (5660);
_channelfreq[(int) (46)] = (int) (5670);
_channelfreq[(int) (47)] = (int) (5680);
_channelfreq[(int) (48)] = (int) (5690);
_channelfreq[(int) (49)] = (int) (5700);
_channelfreq[(int) (50)] = (int) (5710);
_channelfreq[(int) (51)] = (int) (5720);
_channelfreq[(int) (52)] = (int) (5745);
_channelfreq[(int) (53)] = (int) (5755);
_channelfreq[(int) (54)] = (int) (5765);
_channelfreq[(int) (55)] = (int) (5775);
_channelfreq[(int) (56)] = (int) (5785);
_channelfreq[(int) (57)] = (int) (5795);
_channelfreq[(int) (58)] = (int) (5805);
_channelfreq[(int) (59)] = (int) (5825);
// Filter list entry 0 is "NoFilter", so entry i in this list matches _channelFreq[i].
_filterchannellist.Initialize();
_filterchannellist.Add((Object)(mostCurrent._starter._loc._localize("NoFilter")));
{
final int limit130 = (int) (_channelfreq.length-1);
final int step1033 = 1;
for (_i = (int) (1); (step1033 > 0 && _i <= limit130) || (step1033 < 0 && _i >= limit130); _i = ((int)(0 + _i + step1033)) ) {
// Each label shows the channel number worked out from the frequency, followed by the frequency in
// MHz in a smaller grey font.
_s = _getchfromfreq(_channelfreq[_i]);
_filterchannellist.Add((Object)(mostCurrent._cs.Initialize().Append(BA.ObjectToCharSequence("Ch"+BA.NumberToString(_s))).Size((int) (14)).Color(Common.Colors.RGB((int) (160),(int) (160),(int) (160))).Append(BA.ObjectToCharSequence(" ("+BA.NumberToString(_channelfreq[_i])+" MHz)")).PopAll().getObject()));
 }
};
// The MAC filter list starts out empty every time the scales are rebuilt.
_filtermaclist.Initialize();
return "";
}

/**
 * Chooses meaning index 0 or another index and loads its value range and colour scale from
 * settings. Indexes that are negative or beyond nameUnitList, or an uninitialized list, return
 * without changing anything.
 */
public static String  _initheatmeaning(int _index) throws Exception{
String _unit = "";
if (_index<0 || _heatmap.nameUnitList.IsInitialized()==Common.False) { 
if (true) return "";
 };
if (_index>=_heatmap.nameUnitList.getSize()) { 
if (true) return "";};
// Any index other than 0 uses the "1" settings, so values above 1 share the same range and scale.
_heatmap.meaning = _index;
if (_index==0) { 
// For meaning 0, the defaults are 10 to 250 and scale 3, clamped to _scale0_min.._scale0_max. The
// scale type is clamped to the indexes of _setPcScaleList.
_heatmap.valMin = (float) (mostCurrent._common._getfloatfrommanager(mostCurrent.activityBA,mostCurrent._starter._manager,"valmin0",(int) (0),(float) (10),_scale0_min,_scale0_max));
_heatmap.valMax = (float) (mostCurrent._common._getfloatfrommanager(mostCurrent.activityBA,mostCurrent._starter._manager,"valmax0",(int) (0),(float) (250),_scale0_min,_scale0_max));
_heatmap.scaleType = (int) (mostCurrent._common._getfloatfrommanager(mostCurrent.activityBA,mostCurrent._starter._manager,"scale0",(int) (0),(float) (3),(float) (0),(float) (_setpcscalelist.getSize()-1)));
 }else {
// For the other meaning, the defaults are -100 to -20 and scale 0, clamped to the _scale1 limits.
_heatmap.valMin = (float) (mostCurrent._common._getfloatfrommanager(mostCurrent.activityBA,mostCurrent._starter._manager,"valmin1",(int) (0),(float) (-100),_scale1_min,_scale1_max));
_heatmap.valMax = (float) (mostCurrent._common._getfloatfrommanager(mostCurrent.activityBA,mostCurrent._starter._manager,"valmax1",(int) (0),(float) (-20),_scale1_min,_scale1_max));
_heatmap.scaleType = (int) (mostCurrent._common._getfloatfrommanager(mostCurrent.activityBA,mostCurrent._starter._manager,"scale1",(int) (0),(float) (0),(float) (0),(float) (_setpcscalelist.getSize()-1)));
 };
// The scale bar is redrawn before the labels are updated. The labels show the minimum and maximum
// with one decimal and no grouping, followed by the unit for that meaning.
_drawpcscale();
_drawpcscaletarget(Common.Colors.RGB((int) (200),(int) (200),(int) (200)));
_unit = BA.ObjectToString(_heatmap.nameUnitList.Get(_index));
mostCurrent._labscale1.setText(BA.ObjectToCharSequence(Common.NumberFormat(_heatmap.valMin,(int) (1),(int) (0))+" "+_unit));
mostCurrent._labscale2.setText(BA.ObjectToCharSequence(Common.NumberFormat(_heatmap.valMax,(int) (1),(int) (0))+" "+_unit));
return "";
}

public static void  _labsset2_click() throws Exception{
ResumableSub_labSSet2_Click rsub = new ResumableSub_labSSet2_Click(null);
rsub.resume(processBA, (Object[])null);
}

public static boolean  _licensetest() throws Exception{
int _nproj = 0;
// Only expired or trial licences are limited. Any other licence state always returns True.
if (mostCurrent._info._licdata.licenseSt==mostCurrent._info._lic_expired || mostCurrent._info._licdata.licenseSt==mostCurrent._info._lic_trial) { 
_nproj = mostCurrent._common._getfilenumber(main.mostCurrent.activityBA,mostCurrent._fileviewer._stackdir[(int) (0)],".map");
anywheresoftware.b4a.keywords.Common.LogImpl("810747909","Numero di progetti presenti in archivio: "+BA.NumberToString(_nproj),0);
// The limit is inclusive. With _maxprojallowed = 3 and 3 .map files already archived, a new
// project is refused and the warning is shown.
if (_nproj>=_maxprojallowed) { 
_licensewarning(mostCurrent._starter._loc._localize("PleaseSeeInfo5"));
return anywheresoftware.b4a.keywords.Common.False;
 };
 };
return anywheresoftware.b4a.keywords.Common.True;
}

public static void  _licensewarning(String _msg) throws Exception{
ResumableSub_LicenseWarning rsub = new ResumableSub_LicenseWarning(null,_msg);
rsub.resume(processBA, (Object[])null);
}

public static String  _loadbmp(int _x,int _y,float _zoom,float _degrees) throws Exception{
CanvasWrapper.RectWrapper _xcrop = null;
CanvasWrapper.RectWrapper _crop = null;
float _pnl_halfwidth = 0f;
float _pnl_halfheight = 0f;
String _target = "";
_xcrop = new CanvasWrapper.RectWrapper();
_crop = new CanvasWrapper.RectWrapper();
// avoid drawing while the progress panel is shown
if (mostCurrent._pnlprogress.getVisible()) { 
return "";
 };
// Half of the visible area in bitmap pixels. For example, an 800 px wide panel at zoom 2 gives
// 200, so the source rect spans x-200 to x+200 and is scaled onto the whole panel.
_pnl_halfwidth = (float) ((mostCurrent._pnlimg.getWidth()/(double)2)/(double)_zoom);
_pnl_halfheight = (float) ((mostCurrent._pnlimg.getHeight()/(double)2)/(double)_zoom);
_xcrop.Initialize((int) (_x-_pnl_halfwidth),(int) (_y-_pnl_halfheight),(int) (_x+_pnl_halfwidth),(int) (_y+_pnl_halfheight));
// The destination covers the full panel. Both the map and the heatmap layer use the same source
// and destination rects, so the two layers stay aligned.
_crop.Initialize((int) (0),(int) (0),(int) (mostCurrent._pnlimg.getWidth()-1),(int) (mostCurrent._pnlimg.getHeight()-1));
mostCurrent._cvsimg.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._cvsimg.DrawBitmapRotated((android.graphics.Bitmap)(_bmpmain.getObject()),(android.graphics.Rect)(_xcrop.getObject()),(android.graphics.Rect)(_crop.getObject()),_degrees);
mostCurrent._pnlimg.Invalidate();
mostCurrent._cvshmap.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._cvshmap.DrawBitmapRotated((android.graphics.Bitmap)(_bmpheatmap.getObject()),(android.graphics.Rect)(_xcrop.getObject()),(android.graphics.Rect)(_crop.getObject()),_degrees);
mostCurrent._pnlhmap.Invalidate();
if (_heatmap.showPoints) { 
mostCurrent._cvsinfo.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Sample values are printed only once the item has reached status 4 or higher.
if (_item.status>=4) { 
_printvalueheatmapsamples(_xcrop);
 };
mostCurrent._pnlinfo.Invalidate();
 };
if (_item.status==4 && _flag_readonlysession) { 
_printvalueheatmap();
 };
if (_item.status>=4) { 
_target = BA.ObjectToString(_heatmap.nameList.Get(_heatmap.meaning));
// The count shown is the number of vertex values minus one.
mostCurrent._labpnl1b.setText(BA.ObjectToCharSequence((((" (SP: "+BA.NumberToString((_vertexvalue.length-1))+") Target: "))+(_target))));
 };
return "";
}

public static String  _loadneedle(float _degrees) throws Exception{
CanvasWrapper.RectWrapper _xcrop = null;
CanvasWrapper.RectWrapper _crop = null;
_xcrop = new CanvasWrapper.RectWrapper();
_crop = new CanvasWrapper.RectWrapper();
// The whole needle bitmap is scaled into the full compass panel and rotated by _degrees.
_xcrop.Initialize((int) (0),(int) (0),(int) (mostCurrent._bmpneedle.getWidth()),(int) (mostCurrent._bmpneedle.getHeight()));
_crop.Initialize((int) (0),(int) (0),(int) (mostCurrent._pnlcompass.getWidth()),(int) (mostCurrent._pnlcompass.getHeight()));
mostCurrent._cvscompass.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._cvscompass.DrawBitmapRotated((android.graphics.Bitmap)(mostCurrent._bmpneedle.getObject()),(android.graphics.Rect)(_xcrop.getObject()),(android.graphics.Rect)(_crop.getObject()),_degrees);
mostCurrent._pnlcompass.Invalidate();
return "";
}

public static String  _makesemipath(CanvasWrapper.PathWrapper _mpath,int _poff,int _offssetx,float _maxrssi,int _pradius,graph _l2gr) throws Exception{
float _x = 0f;
double _rssi = 0;
int _center = 0;
int _lastp = 0;
_lastp = (int) (_poff+10*_pradius);
// horizontal centre of the semicircle of radius 10, in viewport units
_center = (int) (_poff/(double)_pradius+10*_offssetx);
{
final int step1 = 1;
final int limit1 = _lastp;
// The loop reuses the _poff parameter as its counter, starting one step past the first point,
// which the caller has already placed in the path.
for (_poff = (int) (_poff+ 1); (step1 > 0 && _poff <= limit1) || (step1 < 0 && _poff >= limit1); _poff = ((int)(0 + _poff + step1)) ) {
_x = (float) (_poff/(double)_pradius);
// scale the semicircle height from 0..10 to ymin..maxrssi
_rssi = _l2gr._viewport.ymin+Common.Sqrt(100.0f-(_x-_center)*(_x-_center))*(_maxrssi-_l2gr._viewport.ymin)/(double)10;
_mpath.LineTo(_l2gr._getxpixfromviewport(_x),_l2gr._getypixfromviewport((float)(_rssi)));
 }
};
return "";
}

public static String _mf_sensorchanged(float[] _data) throws Exception{
SensorExtender _sm = null;
float _zacc = 0f;
float[] _a = null;
float[] _i = null;
float[] _o = null;
_sm = new SensorExtender();
_sm = (SensorExtender) Common.Sender(mostCurrent.activityBA);
// Sensor events are ignored when either sensor is unavailable or the monitor view is active, so
// neither the checkpoint nor the heading is updated.
if (_flag_noaccelerometer==anywheresoftware.b4a.keywords.Common.True || _flag_nomagnetometer==anywheresoftware.b4a.keywords.Common.True || _flag_monitorview==anywheresoftware.b4a.keywords.Common.True) { 
return "";
 };
switch (BA.switchObjectToInt(_sm.GetType(),(float) SensorExtender.TYPE_ACCELEROMETER,(float) SensorExtender.TYPE_MAGNETIC_FIELD)) {
case 0: {
_racc = _sm.LowPassFilter(_data,_racc,0.3f);
_zacc = (float) (_data[(int) (2)]-_racc[(int) (2)]);
// a vertical acceleration beyond the threshold triggers a checkpoint, then the dead-time timer blocks retriggering
if (!mostCurrent._pnlprogress.getVisible() && _cpenable && _cpthresh!=0 && _timer3_deadtime.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
if (_cpthresh<0) { 
if (_zacc<-11-_cpthresh) { 
_cptriggered = anywheresoftware.b4a.keywords.Common.True;
_timer3_deadtime.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("83670043","Negative CPtriggered",0);
 };
 }else {
if (_zacc>11-_cpthresh) { 
_cptriggered = anywheresoftware.b4a.keywords.Common.True;
_timer3_deadtime.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
_accready = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
// Magnetometer samples are used only after a fresh accelerometer sample. Clearing the flag below
// pairs each accelerometer reading with at most one orientation update.
if (anywheresoftware.b4a.keywords.Common.Not(_accready)) { 
return "";
 };
_accready = anywheresoftware.b4a.keywords.Common.False;
// The matrices are 4x4 with 16 floats each, which is the size passed to GetRotationMatrix and
// GetOrientation.
_a = new float[(int) (4*4)];
_i = new float[(int) (4*4)];
// The rotation matrix can fail for some readings. In that case the heading average is left
// unchanged for this sample.
if (_sm.GetRotationMatrix(_a,_i,_data,_racc)) { 
_o = _sm.GetOrientation(_a);
_averagesincos(anywheresoftware.b4a.keywords.Common.Sin(_o[(int) (0)]),anywheresoftware.b4a.keywords.Common.Cos(_o[(int) (0)]));
 };
 break; }
}
;
return "";
}

public static String  _mnuarchive_click() throws Exception{
// The target path is cleared before the file viewer starts, so it does not reuse a previous
// selection.
mostCurrent._fileviewer._newdiren = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._fileviewer._targetpathdir = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._fileviewer.getObject()));
return "";
}

public static void  _mnuexit_click() throws Exception{
ResumableSub_mnuExit_Click rsub = new ResumableSub_mnuExit_Click(null);
rsub.resume(processBA, (Object[])null);
}

public static String  _mnuinfo_click() throws Exception{
mostCurrent._info._startmode = mostCurrent._info._info_lic_ug;
mostCurrent._info._onlylastsection = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._info.getObject()));
return "";
}

public static void  _mnuselsensor_click() throws Exception{
ResumableSub_mnuSelSensor_Click rsub = new ResumableSub_mnuSelSensor_Click(null);
rsub.resume(processBA, (Object[])null);
}

public static String  _mnusettings_click() throws Exception{
// The preference screen is rebuilt on every open, so it reflects the current values.
_createpreferencescreen();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_screen.CreateIntent()));
return "";
}

public static String  _mon_longclick(int _x,int _y) throws Exception{
// only react when the pages are not being scrolled
if (anywheresoftware.b4a.keywords.Common.Abs(mostCurrent._mon._pagefloat)<0.1) { 
// From a single-band chart, a long click on that chart returns to the all-bands view. From the
// all-bands view, a long click picks the band of the panel that was touched.
switch (BA.switchObjectToInt(_chartchtype,_chart_2g4,_chart_5g0,_chart_5g5)) {
case 0: {
if (mostCurrent._common._isinside(main.mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnlchartch1.getObject())),_x,_y)) { 
_showchtype(_chart_all,(int) (1000));
 };
 break; }
case 1: {
if (mostCurrent._common._isinside(main.mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnlchartch2.getObject())),_x,_y)) { 
_showchtype(_chart_all,(int) (1000));
 };
 break; }
case 2: {
if (mostCurrent._common._isinside(main.mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnlchartch3.getObject())),_x,_y)) { 
_showchtype(_chart_all,(int) (1000));
 };
 break; }
default: {
if (mostCurrent._common._isinside(main.mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnlchartch1.getObject())),_x,_y)) { 
_showchtype(_chart_2g4,(int) (1000));
 };
if (mostCurrent._common._isinside(main.mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnlchartch2.getObject())),_x,_y)) { 
_showchtype(_chart_5g0,(int) (1000));
 };
if (mostCurrent._common._isinside(main.mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnlchartch3.getObject())),_x,_y)) { 
_showchtype(_chart_5g5,(int) (1000));
 };
 }
}
;
 };
return "";
}

public static void  _mon_newpage(int _foo,int _foo1) throws Exception{
ResumableSub_MON_NewPage rsub = new ResumableSub_MON_NewPage(null,_foo,_foo1);
rsub.resume(processBA, (Object[])null);
}

    public static String _plotwifi(List _plotlist) throws Exception{
        _tplotwifi __recplot = null;
        __recplot = new _tplotwifi();
        int _chw = 0;
        int _fillcolor = 0;
        int _linecolor = 0;
        String _aliasdisplay = "";
        float _avgbeacon = 0f;
        graph __chrt = null;
        __chrt = new graph();
        CanvasWrapper.PathWrapper[] _mp1 = null;
        int _i = 0;
        int _itemp = 0;

        mostCurrent._chartch1._cvspnlgraph.DrawColor(Colors.Transparent);
        mostCurrent._chartch2._cvspnlgraph.DrawColor(Colors.Transparent);
        mostCurrent._chartch3._cvspnlgraph.DrawColor(Colors.Transparent);

        _mp1 = new CanvasWrapper.PathWrapper[(int) (1-1 +1)];
        {
            int d0 = _mp1.length;
            for (int i0 = 0; i0 < d0; i0++) {
                _mp1[i0] = new CanvasWrapper.PathWrapper();
            }
        }
        //
        for (_i = (int) (_plotlist.getSize()-1); _i >= 0; _i += -1) {
            //plot beacons in reverse order
            __recplot = ((_tplotwifi)(_plotlist.Get(_i)));
            if (__recplot.filterBlock==false) {
                if (__recplot.hidden==1) {
                    _fillcolor = Colors.ARGB((int) (128),(int) (128),(int) (128),(int) (128));
                    _linecolor = Colors.ARGB((int) (255),(int) (128),(int) (128),(int) (128));
                }
                else {
                    _itemp = (int) (_i);
                    if (_scansimulator) {
                        // In simulator mode the colour index is doubled, so neighbouring entries
                        // get palette colours two apart; the modulo 30 below still wraps it, e.g.
                        // i=20 gives 40%30=10.
                        _itemp = (int)(2*_i);
                    }
                    // Both palettes must hold at least 30 entries, since the index always wraps
                    // modulo 30.
                    _fillcolor = _plotcolorfill[_itemp%30];
                    _linecolor = _plotcolor[_itemp%30];
                }
                // The average is rssiSum divided by rssiN in double; with rssiN of 0 this gives
                // NaN or infinity rather than an exception, e.g. -130/2 gives -65.0.
                _avgbeacon = (float) (__recplot.rssiSum/(double)__recplot.rssiN);
                // chw 1 maps to 40 MHz, 2 and 4 (80+80) to 80 MHz, 3 to 160 MHz; any other value,
                // including 0, is drawn as 20 MHz.
                switch (BA.switchObjectToInt(__recplot.chw,(int) (1),(int) (2),(int) (4),(int) (3))) {
                case 0: 
                    //40 Mhz
                    _chw = (int) (40);
                    break;
                case 1: 
                case 2: 
                    //80 Mhz and 80+80 Mhz
                    _chw = (int) (80);
                    break;
                case 3: 
                    //160 Mhz
                    _chw = (int) (160);
                    break;
                default: 
                    //20 Mhz
                    _chw = (int) (20);
                    break;
                }
                //check first center frequency to plot the network
                if (__recplot.cf0 >= (int) (5500)) {
                    // cf0 picks one of three charts: 5500 MHz and up goes to the third, 5180 up to
                    // 5499 to the second, everything lower to the first; _itemp becomes that
                    // chart's right viewport edge in MHz.
                    __chrt = mostCurrent._chartch3;
                    _itemp = _chartchfsc3.xmax;
                }
                else if (__recplot.cf0 >= (int) (5180)) {
                    __chrt = mostCurrent._chartch2;
                    _itemp = _chartchfsc2.xmax;
                }
                else {
                    __chrt = mostCurrent._chartch1;
                    _itemp = _chartchfsc1.xmax;
                }
                _aliasdisplay = __recplot.alias;
                // The label width is measured once, at text size 14, and reused for the second
                // 80+80 segment.
                float _textwidth = __chrt._cvspnlgraph.MeasureStringWidth(_aliasdisplay,Common.Typeface.DEFAULT,14);
                float _xvp = __chrt._getxpixfromviewport((float)(__recplot.cf0));
                //pixel position of center frequency
                float _xvw = __chrt._getxpixfromviewport((float)(_itemp))-_xvp;
                //pixel distance from center frequency to the right edge of the viewport
                _mp1 = _getwifipath(__chrt,(int) (_chw),(int) (__recplot.cf0),BA.numberCast(float.class, _avgbeacon));
                // Nothing is drawn for this segment when _getwifipath returns an uninitialized
                // path.
                if (_mp1[(int) (0)].IsInitialized()) {
                    // Fill is drawn before the outline so the outline stays visible over the
                    // translucent fill.
                    __chrt._cvspnlgraph.DrawPath(_mp1[(int) (0)].getObject(),_fillcolor,true,1.0F);
                    __chrt._cvspnlgraph.DrawPath(_mp1[(int) (0)].getObject(),_linecolor,false,__chrt._graphpar[(int) (0)].strokeWidth);

                    // The label is centred on _xvp, so half its width must fit on each side; the
                    // left edge clamp is tested first and wins when both sides are too narrow.
                    if ((_textwidth/(double)2)>_xvp) {
                        //keep the label inside the left edge
                        _xvp = (float) ((_textwidth/(double)2));
                    }
                    else if ((_textwidth/(double)2)>_xvw) {
                        //keep the label inside the right edge
                        _xvp = (float) (__chrt._getxpixfromviewport((float)(_itemp))-(_textwidth/(double)2));
                    }
                    //string will be align at center
                    __chrt._cvspnlgraph.DrawText(mostCurrent.activityBA,__recplot.alias,_xvp,__chrt._getypixfromviewport(_avgbeacon)-Common.DipToCurrent((int) (3)),Common.Typeface.DEFAULT,(int) (14),_linecolor,BA.getEnumFromString(Paint.Align.class,"CENTER"));
                }
                // An 80+80 network gets a second shape at cf1, which may land on a different chart
                // than cf0, using the same colours, width and average.
                if (__recplot.chw==(int) (4)) {
                    //check if 80+80 is selected then plot two graph with the same data
                    if (__recplot.cf1 >= (int) (5500)) {
                        __chrt = mostCurrent._chartch3;
                        _itemp = _chartchfsc3.xmax;
                    }
                    else if (__recplot.cf1 >= (int) (5180)) {
                        __chrt = mostCurrent._chartch2;
                        _itemp = _chartchfsc2.xmax;
                    }
                    else {
                        __chrt = mostCurrent._chartch1;
                        _itemp = _chartchfsc1.xmax;
                    }
                    _xvp = __chrt._getxpixfromviewport((float)(__recplot.cf1));
                    //pixel position of center frequency
                    _xvw = __chrt._getxpixfromviewport((float)(_itemp))-_xvp;
                    //pixel distance from center frequency to the right edge of the viewport
                    _mp1 = _getwifipath(__chrt,(int) (_chw),(int) (__recplot.cf1),BA.numberCast(float.class, _avgbeacon));
                    if (_mp1[(int) (0)].IsInitialized()) {
                        __chrt._cvspnlgraph.DrawPath(_mp1[(int) (0)].getObject(),_fillcolor,true,1.0F);
                        __chrt._cvspnlgraph.DrawPath(_mp1[(int) (0)].getObject(),_linecolor,false,__chrt._graphpar[(int) (0)].strokeWidth);

                        if ((_textwidth/(double)2)>_xvp) {
                            //keep the label inside the left edge
                            _xvp = (float) ((_textwidth/(double)2));
                        }
                        else if ((_textwidth/(double)2)>_xvw) {
                            //keep the label inside the right edge
                            _xvp = (float) (__chrt._getxpixfromviewport((float)(_itemp))-(_textwidth/(double)2));
                        }
                        //string will be align at center
                        __chrt._cvspnlgraph.DrawText(mostCurrent.activityBA,__recplot.alias,_xvp,__chrt._getypixfromviewport(_avgbeacon)-Common.DipToCurrent((int) (3)),Common.Typeface.DEFAULT,(int) (14),_linecolor,BA.getEnumFromString(Paint.Align.class,"CENTER"));
                    }
                }
            }
        }

        // Invalidating the three graph panels once after the loop makes every path drawn above
        // show together.
        mostCurrent._chartch1._pnlgraph.Invalidate();
        mostCurrent._chartch2._pnlgraph.Invalidate();
        mostCurrent._chartch3._pnlgraph.Invalidate();

        return "";
    }

	public static String _pm_click(int _action,int _value) throws Exception{
        ActionItem _i = null;
        _i = new ActionItem();

        _i = (ActionItem) mostCurrent._men.GetActionItem(_action);
        // Action ids 1 to 5 map in order to sensor selection, archive, settings, info and exit;
        // any other id does nothing.
        switch (BA.switchObjectToInt((int) (_i.getActionId()),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5))) {
        case 0: 
            //Select sensor
            _mnuselsensor_click();
            break;
        case 1: 
            //Archive
            _mnuarchive_click();
            break;
        case 2: 
            //Settings
            _mnusettings_click();
            break;
        case 3: 
            //Info
            _mnuinfo_click();
            break;
        case 4: 
            //Exit
            _mnuexit_click();
            break;
        }
        return "";
    }

	public static String  _pnlnav_longclick() throws Exception{
        // A long click is ignored while the progress panel is shown.
        if (mostCurrent._pnlprogress.getVisible()) {
            return "";
        }
        // Only when the item status is 5 does the wait dialog appear and the countdown restart at
        // 2.
        if (_item.status==5) {
            mostCurrent._pd2._show(mostCurrent._starter._loc._localizeparams("WaitScan{1}{2}",Common.ArrayToList(new String[]{"\n","\n"})));
            _wificountdown = 2;
        }
        return "";
    }

    public static void _pnltitleinfo_click() throws Exception{
        new ResumableSub_pnlTitleInfo_Click(null).resume(processBA, null);
    }

    public static void _pnltitlesensor_click() throws Exception{
        new ResumableSub_pnlTitleSensor_Click(null).resume(processBA, null);
    }

    public static void _pnltitlesensor_longclick() throws Exception{
        new ResumableSub_pnlTitleSensor_LongClick(null).resume(processBA, null);
    }

    public static String _pnltitleset_click() throws Exception{
        // The popup menu is rebuilt on every click before it is shown.
        _initpm();
        mostCurrent._men.Show(mostCurrent._pnltitleset.getObject());
        return "";
    }

    public static String _poppath() throws Exception{
        // The copy runs over the file viewer's stack length, so _stackdir must be at least that
        // long.
        for (int _i = 0; _i <= mostCurrent._fileviewer._stackdir.length-1; _i++) {
            mostCurrent._fileviewer._stackdir[_i] = _stackdir[_i];
        }
        mostCurrent._fileviewer._stackpointer = _stackpointer;
        return "";
    }

    public static String _poppathimport() throws Exception{
        // Same as _poppath but restores the import stack; _stackdirimport must be at least as long
        // as the file viewer's stack.
        for (int _i = 0; _i <= mostCurrent._fileviewer._stackdir.length-1; _i++) {
            mostCurrent._fileviewer._stackdir[_i] = _stackdirimport[_i];
        }
        mostCurrent._fileviewer._stackpointer = _stackpointerimport;
        return "";
    }

    /**
     * Fills list row _index from _plotlist entry _index, so both lists must share the same order
     * and size.
     */
    public static String _printbeacon(int _index) throws Exception{
        PanelWrapper _p = null;
        _p = new PanelWrapper();
        LabelWrapper _lbl = null;
        _lbl = new LabelWrapper();
        PanelWrapper _pbar = null;
        _pbar = new PanelWrapper();
        _tplotwifi __recplot = null;
        __recplot = new _tplotwifi();
        int _i = 0;

        __recplot = ((_tplotwifi)(_plotlist.Get(_index)));
        _p = mostCurrent._clv._getpanel(_index);
        //security icon, security type and hidden state
        _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView((int) (0)).getObject()));
        CSBuilder _csb = mostCurrent._cs.Initialize().Append(BA.ObjectToCharSequence(_geticonsec(__recplot.sec))).Append(BA.ObjectToCharSequence("\n")).Size((int) (10));
        _csb = _csb.Color(Colors.RGB((int) (200),(int) (200),(int) (200))).Append(BA.ObjectToCharSequence(_getstringsec(__recplot.sec))).Append(BA.ObjectToCharSequence("\n"));
        // PopAll closes the open size and colour spans before the styled text is handed to the
        // label.
        _lbl.setText(BA.ObjectToCharSequence(_csb.Color(Colors.RGB((int) (128),(int) (128),(int) (128))).Append(BA.ObjectToCharSequence(_getstringhid(__recplot.hidden))).PopAll().getObject()));
        //alias
        _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView((int) (1)).getObject()));
        _lbl.setText(BA.ObjectToCharSequence(__recplot.alias));
        //bssid
        _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView((int) (2)).getObject()));
        _lbl.setText(BA.ObjectToCharSequence(__recplot.bssid));
        //channel, frequency and channel width
        _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView((int) (3)).getObject()));
        // The channel label is built from cf, not from cf0 or cf1.
        _lbl.setText(BA.ObjectToCharSequence("Ch"+BA.NumberToString(_getchfromfreq(__recplot.cf))+" ("+BA.NumberToString(__recplot.cf)+" MHz)"));
        if (__recplot.chw==(int) (1)) {
            // Character 916 is the Greek capital delta, used before the channel width; a chw of 0
            // or any other value adds no width text.
            _lbl.setText(BA.ObjectToCharSequence(_lbl.getText()+" "+BA.ObjectToString(Common.Chr((int) (916)))+"40 Mhz"));
        }
        if (__recplot.chw==(int) (2)) {
            _lbl.setText(BA.ObjectToCharSequence(_lbl.getText()+" "+BA.ObjectToString(Common.Chr((int) (916)))+"80 Mhz"));
        }
        if (__recplot.chw==(int) (3)) {
            _lbl.setText(BA.ObjectToCharSequence(_lbl.getText()+" "+BA.ObjectToString(Common.Chr((int) (916)))+"160 Mhz"));
        }
        if (__recplot.chw==(int) (4)) {
            _lbl.setText(BA.ObjectToCharSequence(_lbl.getText()+" "+BA.ObjectToString(Common.Chr((int) (916)))+"80+80 Mhz"));
        }
        //signal level
        _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView((int) (5)).getObject()));
        // Readings below the first chart's ymin show N/A rather than a dBm value.
        if (__recplot.RSSI < _chartchfsc1.ymin) {
            _lbl.setText(BA.ObjectToCharSequence("N/A"));
        }
        else {
            _lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(__recplot.RSSI)+" dBm"));
        }
        //signal bar scaled between ymin and -20 dBm
        _pbar = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_p.GetView((int) (6)).getObject()));
        // The bar ratio is (RSSI - ymin) / (-20 - ymin), clamped to 0..1; with ymin -100, -60 dBm
        // gives 40/80 = 0.5 of the panel width, and -20 dBm or stronger fills it.
        float _ratio = (float) Common.Max(0.0,(float) Common.Min(1.0,((double)(__recplot.RSSI-_chartchfsc1.ymin))/(double)(-20.0F-_chartchfsc1.ymin)));
        _pbar.setWidth((int) (mostCurrent._pnlbeacon1.getWidth()*_ratio));
        //store the last rssi in the sorting list
        _tsortinglist __recsort = null;
        __recsort = new _tsortinglist();
        // Only the first sorting entry whose index matches is updated; when none matches, the RSSI
        // is not stored.
        for (_i = 0; _i <= (int) (_sortinglist.getSize()-1); _i++) {
            __recsort = ((_tsortinglist)(_sortinglist.Get(_i)));
            if (__recsort.index==_index) {
                __recsort.rssi = __recplot.RSSI;
                break;
            }
        }
        return "";
    }

/**
 * Runs once per process: creates the static objects, sizes the tables that other subs fill
 * (_pcscale, _plotcolor, _plotcolorfill and _channelfreq are filled by _initcolorscales) and sets
 * the static values that no sub sets before reading them. Values marked "inferred" are not fixed
 * by any caller; the comment next to each says what the callers require.
 */
public static String  _process_globals() throws Exception{
// Empty until _drawheatmap sizes them; _loadbmp reads _vertexvalue.length before the first draw.
_pointvalue = new float[(int) (0)];
_pointxy = new _txy[(int) (0)];
_vertexvalue = new float[(int) (0)];
_mapmain = new anywheresoftware.b4a.objects.collections.Map();
_xref = (int) (0);
_yref = (int) (0);
_zoomref = 0f;
_flag_panzoominprog = false;
_zoommin = 0f;
_zoommax = 0f;
_flag_readonlysession = false;
_flag_scanlistupd = false;
_flag_firsttip = false;
_flag_monitorview = false;
_accready = false;
_flag_initaverage = false;
_moenable = false;
_az_naverages = (int) (0);
_iazarr = (int) (0);
_sinazimuth = 0;
_cosazimuth = 0;
_azimuthref = 0;
_flag_noaccelerometer = false;
_flag_nomagnetometer = false;
_cpdeadtime = 0L;
_cpthresh = 0f;
_cpenable = false;
_cptriggered = false;
_cpsteppixdistance = 0f;
_cpmstepcnt = (int) (0);
_cpxrref = (int) (0);
_cpyrref = (int) (0);
_cpxrtarget = (int) (0);
_cpyrtarget = (int) (0);
_wifi = new MLwifi.MLWifiScanner();
_wifo = new MLwifi();
_wifistatusold = false;
_wifipendingreq = false;
_wififirstscanint = false;
_wififirstscanss11 = false;
_wificountdown = (int) (0);
_wifilist = new anywheresoftware.b4a.objects.collections.List();
_scansimulator = false;
_heatmap = new _theat();
// Initialize gives nameList and nameUnitList their wrappers, which _initheatmeaninglist and
// _initheatmeaning use before anything else touches _heatmap.
_heatmap.Initialize();
// Inferred: the alpha of every heat map pixel; below 255 so the plan shows through (_drawpcscale
// makes the scale bar more opaque than this).
_heatmap.opacity = (int) (128);
_blackshowpoints = false;
// Five palettes (0-3 offered in _setpcscalelist, 4 = grey) of 256 colours, indexed by the 0..255
// colour value; _initcolorscales fills them.
_pcscale = new _rgb[(int) (5)][];
{
int d0 = _pcscale.length;
int d1 = (int) (256);
for (int i0 = 0;i0 < d0;i0++) {
_pcscale[i0] = new _rgb[d1];
for (int i1 = 0;i1 < d1;i1++) {
_pcscale[i0][i1] = new _rgb();
}
}
}
_setpcscalelist = new anywheresoftware.b4a.objects.collections.List();
_thresminref = (int) (0);
_thresmaxref = (int) (0);
// Inferred: frame width of the 25dip palette bar (_drawpcscale, _drawpcscaletarget).
_spesscornice = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
// Limits for the heat map ranges: link speed in Mbps (defaults 10..250, min dialog allows 0) and
// signal level in dBm (defaults -100..-20, the channel charts' y range). The 1000 is inferred.
_scale0_min = (float) (0);
_scale0_max = (float) (1000);
_scale1_min = (float) (-100);
_scale1_max = (float) (-20);
_interptypelist = new anywheresoftware.b4a.objects.collections.List();
_sensorlist = new anywheresoftware.b4a.objects.collections.List();
// The sensor ids: sensorDef holds 0 or 1 and the sensor InputList lists SensInt then SensSS11,
// so int is 0 and ss11 is 1; nowifi only needs to differ from both.
_sens_nowifi = (byte) (2);
_sens_int = (byte) (0);
_sens_ss11 = (byte) (1);
_ss11_fw = "";
_sensormode = (byte) (0);
// The monitor page indexes; each must lie within the 4 pages of MON.
_channel_mon = (byte) (0);
_signal_hist = (byte) (1);
_beacon_mon = (byte) (2);
_probe_mon = (byte) (3);
_chartchfsc1 = new graph._tviewport();
_chartchfsc2 = new graph._tviewport();
_chartchfsc3 = new graph._tviewport();
_chartchtype = (byte) (0);
// The chart types only need to differ from each other.
_chart_all = (byte) (0);
_chart_2g4 = (byte) (1);
_chart_5g0 = (byte) (2);
_chart_5g5 = (byte) (3);
// 27 tints (3x3x3) plus red, green and blue, filled by _initcolorscales and read modulo 30.
_plotcolor = new int[(int) (30)];
_plotcolorfill = new int[(int) (30)];
// Entry 0 = no channel, 1..14 = 2.4 GHz, 15..29 and 30..59 = the two 5 GHz charts; filled by
// _initcolorscales.
_channelfreq = new int[(int) (60)];
_plotlist = new anywheresoftware.b4a.objects.collections.List();
// Inferred: samples of the RSSI moving average (Timer7 ticks every 100 ms); must not be 0.
_nrssidave = (int) (10);
// Inferred: most beacons and probes tracked; an expired licence lowers it to 10 on resume.
_nssidmax = (int) (50);
// Inferred: rows of the signal history ring buffer (one per scan), the history chart's x range.
_shbufdim = (int) (100);
_plotdata_irx = (int) (0);
// Inferred: history chart grid line every 10 samples; it must be above 0 (graph time-grid mode).
_sample_deltaxgrid = (int) (10);
_filterchannel = (int) (0);
_filtermac = (int) (0);
_filterchannellist = new anywheresoftware.b4a.objects.collections.List();
_filtermaclist = new anywheresoftware.b4a.objects.collections.List();
// Inferred: ms without a beacon / probe before Timer7 drops it below the chart floor.
_timeoutrssi = (long) (10000);
_timeoutrssiprobe = (long) (60000);
_indexalias = (int) (0);
_subsample = (int) (0);
_probelist = new anywheresoftware.b4a.objects.collections.List();
_sortingtextlist = new anywheresoftware.b4a.objects.collections.List();
_sortingmode = (int) (0);
_sortinglist = new anywheresoftware.b4a.objects.collections.List();
_sortinglistsubindex = new anywheresoftware.b4a.objects.collections.List();
_sortingtextlistprobe = new anywheresoftware.b4a.objects.collections.List();
_sortingmodeprobe = (int) (0);
_sortinglistprobe = new anywheresoftware.b4a.objects.collections.List();
// The SS11 settings rows: _createss11 adds them in this order and a click compares the row
// index with these values.
_ss11_out_ctrl = (byte) (0);
_ss11_out_trigger = (byte) (1);
_ss11_pulse_time = (byte) (2);
_ss11_mac_auth = (byte) (3);
_ss11sensor = new _tss11();
_ss11phone = new _tss11();
// Inferred placeholders: the "About SS11" page, the Get-Pro button text and the paid version page.
_ss11url = "http://vendor-site.example/ss11.htm";
_getpro = "Get PRO";
_urlpro = "http://vendor-site.example/app_en/pro.htm";
_publickey = "";
_googlic_1 = "";
_lic = new license();
_rp = new RuntimePermissions();
_ares = new AndroidResources();
_currentsensor = (byte) (0);
_pnlssetleft = (int) (0);
_pnlssettop = (int) (0);
_pnlssetwidth = (int) (0);
_pnlssetheight = (int) (0);
_act_create_completed = false;
_xpos = (int) (0);
_ypos = (int) (0);
_timer1_orient = new anywheresoftware.b4a.objects.Timer();
_timer2_compass = new anywheresoftware.b4a.objects.Timer();
_timer3_deadtime = new anywheresoftware.b4a.objects.Timer();
_timer4_wifitest = new anywheresoftware.b4a.objects.Timer();
_timer5_wifiscan = new anywheresoftware.b4a.objects.Timer();
_timer6_monitorview = new anywheresoftware.b4a.objects.Timer();
_timer7_channelmon = new anywheresoftware.b4a.objects.Timer();
_timer8_scansimu = new anywheresoftware.b4a.objects.Timer();
_timer9_testss11 = new anywheresoftware.b4a.objects.Timer();
// As long as the file viewer's stack (its _stackmax of 10), since _poppath copies that many.
_stackdir = new String[(int) (10)];
Arrays.fill(_stackdir,"");
_stackdirimport = new String[(int) (10)];
Arrays.fill(_stackdirimport,"");
_stackpointer = (int) (0);
// no import folder saved yet (btnCmd11 tests -1)
_stackpointerimport = (int) (-1);
_pnlnavdim = (int) (0);
_item = new _titem();
// Inferred: projects kept in the archive with a trial or expired licence (_licensetest refuses a
// new one at this count; 0 would refuse every project).
_maxprojallowed = (int) (3);
_system = new _tsystem();
_screen = new preferenceactivity.PreferenceScreenWrapper();
_screen3 = new preferenceactivity.PreferenceScreenWrapper();
_setbglist = new anywheresoftware.b4a.objects.collections.List();
_loadid1 = (int) (0);
_loadid2 = (int) (0);
_playid1 = (int) (0);
_sp = new SoundPoolWrapper();
_bmpheatmap = new CanvasWrapper.BitmapWrapper();
_bmpmain = new CanvasWrapper.BitmapWrapper();
_infotext = "";
_fullkeyboard = false;
return "";
}

    public static String _setch2lines(int _ichmain) throws Exception{
        int _k = 0;
        graph._tnxcustom _dl = null;
        _k = (int) (0);
        // The list is rebuilt from scratch each call, and the first entry is always an unlabelled
        // divider at the viewport's left edge, so the chart has at least one custom x division
        // even when no channel matches.
        mostCurrent._chartch2._nxdivcustom.Clear();
        _dl = new graph._tnxcustom();
        _dl.x = _chartchfsc2.xmin;
        _dl.text = "";
        _dl.text270 = "";
        mostCurrent._chartch2._nxdivcustom.Add((Object)(_dl));
        if (_ichmain==0) { 
            // Indices 15..29 of _channelfreq are the channels of this chart's band; _ichmain 0
            // means "all channels", any other in-range index draws only that one line.
            for (_k = (int) (15); _k <= 29; _k++) {
                _dl = new graph._tnxcustom();
                _dl.x = (float) (_channelfreq[_k]);
                _dl.text270 = BA.NumberToString(_dl.x);
                _dl.text = BA.NumberToString(_getchfromfreq(_channelfreq[_k]));
                mostCurrent._chartch2._nxdivcustom.Add((Object)(_dl));

			}
        }
        else {
            // An index outside 15..29 adds no channel line, leaving only the leading xmin divider,
            // but the tag below still records the index.
            if (_ichmain>=15 && _ichmain<=29) {
                _dl = new graph._tnxcustom();
                _dl.x = (float) (_channelfreq[_ichmain]);
                _dl.text270 = BA.NumberToString(_dl.x);
                _dl.text = BA.NumberToString(_getchfromfreq(_channelfreq[_ichmain]));
                mostCurrent._chartch2._nxdivcustom.Add((Object)(_dl));
			}
		}
        // The tag stores the requested index, 0 included, so later code can tell which channel
        // selection is currently drawn.
        mostCurrent._chartch2._tag = (Object)(_ichmain);
        return "";
    }

    public static String _setch3lines(int _ichmain) throws Exception{
        int _k = 0;
        graph._tnxcustom _dl = null;
        _k = (int) (0);
        mostCurrent._chartch3._nxdivcustom.Clear();
        _dl = new graph._tnxcustom();
        _dl.x = _chartchfsc3.xmin;
        _dl.text = "";
        _dl.text270 = "";
        mostCurrent._chartch3._nxdivcustom.Add((Object)(_dl));
        if (_ichmain==0) { 
            // Indices 30..59 belong to the third chart; every channel gets a line and its
            // frequency as the rotated text.
            for (_k = (int) (30); _k <= 59; _k++) {
                _dl = new graph._tnxcustom();
                _dl.x = (float) (_channelfreq[_k]);
                _dl.text270 = BA.NumberToString(_dl.x);
                // only some channels get a label
                if (_k==30 || _k==33 || _k==36 || _k==39 || _k==43 || _k==45 || _k==50 || _k==52 || _k==55 || _k==59) { 
                    _dl.text = BA.NumberToString(_getchfromfreq(_channelfreq[_k]));
				}
                else {
                    _dl.text = "";
				}
                mostCurrent._chartch3._nxdivcustom.Add((Object)(_dl));

			}
        }
        else {
            // Same rule as the second chart: an index outside 30..59 leaves only the xmin divider.
            if (_ichmain>=30 && _ichmain<=59) {
                _dl = new graph._tnxcustom();
                _dl.x = (float) (_channelfreq[_ichmain]);
                _dl.text270 = BA.NumberToString(_dl.x);
                _dl.text = BA.NumberToString(_getchfromfreq(_channelfreq[_ichmain]));
                mostCurrent._chartch3._nxdivcustom.Add((Object)(_dl));
			}
		}
        mostCurrent._chartch3._tag = (Object)(_ichmain);
        return "";
    }

    /**
     * Colours each trace by its position in _plotlist: filtered entries become invisible, entries
     * with an empty ssid are grey, the rest cycle through the first 30 entries of _plotcolor.
     * Assumes _graphpar has at least as many slots as _plotlist has entries, which _setgraphhis
     * ensures by sizing the chart from _plotlist.
     */
    public static String _setcolorhis() throws Exception{
main._tplotwifi _p;
        int _k = 0;
_p = new main._tplotwifi();
        // Returns before touching _graphpar when the chart was never built.
        if (!mostCurrent._charthis.IsInitialized()) {
            return "";
        }
        // With an empty _plotlist the limit is -1 and the loop body never runs.
        _k = (int) (_plotlist.getSize()-1);
        {
            final int step2 = 1;
            final int limit2 = _k;
            for (_k = (int) (0); (step2 > 0 && _k <= limit2) || (step2 < 0 && _k >= limit2); _k = ((int)(0 + _k + step2))) {
_p = (main._tplotwifi)(_plotlist.Get(_k));
                if (_p.filterBlock) {
                mostCurrent._charthis._graphpar[_k].strokeColor = Colors.Transparent;
				} else if (_p.ssid.equals("")) {
                mostCurrent._charthis._graphpar[_k].strokeColor = Common.Colors.RGB((int) (128),(int) (128),(int) (128));
				} else {
                // The modulo means trace 30 reuses the colour of trace 0, trace 31 that of trace
                // 1, and so on.
                mostCurrent._charthis._graphpar[_k].strokeColor = _plotcolor[(int) (_k%30)];
                }
			}
        }
;
        return "";
    }

    /**
     * Builds a ColorStateList with three states and applies it as the button tint of the given
     * view; _icol1 is used when checked, _icol2 when enabled, _icol3 when disabled.
     */
    public static String _setcolortintlist(anywheresoftware.b4a.objects.ConcreteViewWrapper _cv,int _icol1,int _icol2,int _icol3) throws Exception{
int[][] _states = null;
        int _kk = 0;
int[] _colors = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _cvjo = null;
        _states= new int[(int) (3)][];
        {
            final int step2 = 1;
            final int limit2 = (int) (3-1);
            for (_kk = (int) (0); (step2 > 0 && _kk <= limit2) || (step2 < 0 && _kk >= limit2); _kk = ((int)(0 + _kk + step2))) {
                _states[_kk] = new int[(int) (1)];
            }
        }
;
        // states: checked, enabled, disabled
        _states[0][0] = android.R.attr.state_checked;
        _states[1][0] = android.R.attr.state_enabled;
        // A negated attribute matches when that state is absent, which is how the disabled colour
        // is selected.
        _states[2][0] = -android.R.attr.state_enabled;
        _colors = new int[]{_icol1,_icol2,_icol3};
        // Any failure, such as a view without setButtonTintList, is logged and swallowed, leaving
        // the view's tint unchanged.
        try {
            _jo = new anywheresoftware.b4j.object.JavaObject();
             _jo.InitializeNewInstance("android.content.res.ColorStateList",new Object[]{(Object)(_states),_colors});
            _cvjo = new anywheresoftware.b4j.object.JavaObject();
            _cvjo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _cv.getObject());
            _cvjo.RunMethod("setButtonTintList",new Object[]{_jo.getObject()});
        } 
       catch (Exception e12) {
			processBA.setLastException(e12); Common.LogImpl("810223633",Common.LastException(mostCurrent.activityBA).getMessage(),0);
        }
        return "";
    }

    /**
     * The three channel charts share the same setup and differ only in title colour, frequency
     * range and which _setchNlines fills the x divisions; keep them in step when changing one.
     */
    public static String _setgraphch1() throws Exception{
        mostCurrent._chartch1._labscaley.unitStr = "[dBm]";
        mostCurrent._chartch1._nydivcustom = (int) (8);
        mostCurrent._chartch1._labscalex.unitStr = "[MHz]";
        mostCurrent._chartch1._labscalex.engmode = false;
        mostCurrent._chartch1._labscalex.ndec = (int) (0);
        mostCurrent._chartch1._labscalex.nmax = (int) (4);
        mostCurrent._chartch1._notouch = true;
        mostCurrent._chartch1._cvspnloverlaydisabled = true;
        mostCurrent._chartch1._titlegraph.textcolor = Common.Colors.RGB((int) (255),(int) (200),(int) (0));
        // The graph is set up and its viewport set before the channel lines are added, and the
        // base is plotted only after the lines exist.
        mostCurrent._chartch1._setupgraph(_chartchfsc1.xmin,_chartchfsc1.xmax,_chartchfsc1.ymin,_chartchfsc1.ymax,"RSSI (2.4...2.5 GHz)");
        mostCurrent._chartch1._setviewport(_chartchfsc1.xmin,_chartchfsc1.xmax,_chartchfsc1.ymin,_chartchfsc1.ymax);
        _setch1lines((int) (0));
        mostCurrent._chartch1._plotbasic(new int[]{Common.Colors.RGB((int) (0),(int) (0),(int) (0)),Common.Colors.RGB((int) (32),(int) (32),(int) (32))});
        return "";
    }

    public static String _setgraphch2() throws Exception{
        mostCurrent._chartch2._labscaley.unitStr = "[dBm]";
        mostCurrent._chartch2._nydivcustom = (int) (8);
        mostCurrent._chartch2._labscalex.unitStr = "[MHz]";
        mostCurrent._chartch2._labscalex.engmode = false;
        mostCurrent._chartch2._labscalex.ndec = (int) (0);
        mostCurrent._chartch2._labscalex.nmax = (int) (4);
        mostCurrent._chartch2._notouch = true;
        mostCurrent._chartch2._cvspnloverlaydisabled = true;
        mostCurrent._chartch2._titlegraph.textcolor = Common.Colors.RGB((int) (255),(int) (150),(int) (0));
        mostCurrent._chartch2._setupgraph(_chartchfsc2.xmin,_chartchfsc2.xmax,_chartchfsc2.ymin,_chartchfsc2.ymax,"RSSI (5.1...5.4 GHz)");
        mostCurrent._chartch2._setviewport(_chartchfsc2.xmin,_chartchfsc2.xmax,_chartchfsc2.ymin,_chartchfsc2.ymax);
        _setch2lines((int) (0));
        mostCurrent._chartch2._plotbasic(new int[]{Common.Colors.RGB((int) (0),(int) (0),(int) (0)),Common.Colors.RGB((int) (32),(int) (32),(int) (32))});
        return "";
    }

    public static String _setgraphch3() throws Exception{
        mostCurrent._chartch3._labscaley.unitStr = "[dBm]";
        mostCurrent._chartch3._nydivcustom = (int) (8);
        mostCurrent._chartch3._labscalex.unitStr = "[MHz]";
        mostCurrent._chartch3._labscalex.engmode = false;
        mostCurrent._chartch3._labscalex.ndec = (int) (0);
        mostCurrent._chartch3._labscalex.nmax = (int) (4);
        mostCurrent._chartch3._notouch = true;
        mostCurrent._chartch3._cvspnloverlaydisabled = true;
        mostCurrent._chartch3._titlegraph.textcolor = Common.Colors.RGB((int) (255),(int) (100),(int) (0));
        mostCurrent._chartch3._setupgraph(_chartchfsc3.xmin,_chartchfsc3.xmax,_chartchfsc3.ymin,_chartchfsc3.ymax,"RSSI (5.5...5.8 GHz)");
        mostCurrent._chartch3._setviewport(_chartchfsc3.xmin,_chartchfsc3.xmax,_chartchfsc3.ymin,_chartchfsc3.ymax);
        _setch3lines((int) (0));
        mostCurrent._chartch3._plotbasic(new int[]{Common.Colors.RGB((int) (0),(int) (0),(int) (0)),Common.Colors.RGB((int) (32),(int) (32),(int) (32))});
        return "";
    }

    /**
     * Rebuilds the history chart only when its trace count differs from _plotlist's size, so one
     * trace per _plotlist entry is kept without recreating the chart on every call.
     */
    public static String _setgraphhis() throws Exception{
int __ntracce = 0;
        int _mint = 0;
        boolean _restore = false;
        __ntracce = main.mostCurrent._charthis._ntracce;
        if (__ntracce==_plotlist.getSize()) {
            return "";
        }
        _restore = false;
        // When a chart already exists its page views are removed and the left edge of the viewport
        // is remembered, so the user's scroll position survives the rebuild.
        if (main.mostCurrent._charthis.IsInitialized()) {
            _restore = true;
            _mint = (int) (main.mostCurrent._charthis._viewport_fsc.xmin);
            main.mostCurrent._mon._pnlpage[_signal_hist].RemoveAllViews();
        }
        main.mostCurrent._charthis._initialize(main.mostCurrent.activityBA,"Main","ChartHIS",_plotlist.getSize(),main.mostCurrent._mon._pnlpage[_signal_hist]);
        main.mostCurrent._charthis._labscaley.unitStr = "[dBm]";
        main.mostCurrent._charthis._nydivcustom = (int) (8);
        main.mostCurrent._charthis._notouch = true;
         // Colours are assigned right after initialisation, because _graphpar only then has one
         // entry per trace.
         _setcolorhis();
        main.mostCurrent._charthis._graphpar[(int) (0)].bgColor = Common.Colors.RGB((int) (16),(int) (16),(int) (16));
        main.mostCurrent._charthis._barviewx.strokeColor = Common.Colors.ARGB((int) (128),(int) (255),(int) (255),(int) (255));
        main.mostCurrent._charthis._barviewx.strokeWidth = (float) (3);
        main.mostCurrent._charthis._grid.mode = _sample_deltaxgrid;
        main.mostCurrent._charthis._autorange = true;
        main.mostCurrent._charthis._autorangelk = 0;
        // The y range follows the first channel chart, so RSSI values in both views share the same
        // limits.
        main.mostCurrent._charthis._autorangelo = _chartchfsc1.ymin;
        main.mostCurrent._charthis._autorangehmin = -20;
        main.mostCurrent._charthis._autorangehk = (float) (0.9);
        main.mostCurrent._charthis._cvspnloverlaydisabled = true;
        main.mostCurrent._charthis._titlegraph.textcolor = Common.Colors.RGB((int) (128),(int) (128),(int) (128));
        // The x axis covers sample indices 0.._shbufdim-1; with _shbufdim 100 it spans 0..99.
        main.mostCurrent._charthis._setupgraph((int) (0),_shbufdim-1,_chartchfsc1.ymin,_chartchfsc1.ymax,"RSSI");
        main.mostCurrent._charthis._setviewport((int) (0),_shbufdim-1,_chartchfsc1.ymin,_chartchfsc1.ymax);
        // Restored after _setviewport, which would otherwise reset xmin to 0.
        if (_restore) {
            main.mostCurrent._charthis._viewport_fsc.xmin = _mint;
        }
        return "";
    }

    /**
     * Centres the navigation icon on (_xpos,_ypos) and chooses its image by _idxnav; any value
     * other than 1, 2 or 3 falls back to _bmpnav.
     */
    public static String _seticonnav(int _idxnav) throws Exception{
        double _fh2 = 0;
        // Half the panel size, so with _pnlnavdim 40 and _xpos 100 the panel's left edge lands at
        // 80.
        _fh2 = _pnlnavdim/2.0;
        mostCurrent._pnlnav.setLeft((int) (_xpos-_fh2));
        mostCurrent._pnlnav.setTop((int) (_ypos-_fh2));
        if (_idxnav==1) { 
            mostCurrent._pnlnav.SetBackgroundImageNew(mostCurrent._bmpnav2.getObject());
		} else if (_idxnav==2) { 
			mostCurrent._pnlnav.SetBackgroundImageNew(mostCurrent._bmpnav3.getObject());
		} else if (_idxnav==3) { 
			mostCurrent._pnlnav.SetBackgroundImageNew(mostCurrent._bmpnav4.getObject());
		} else {
			mostCurrent._pnlnav.SetBackgroundImageNew(mostCurrent._bmpnav.getObject());
		}
        if (mostCurrent._pd2.IsInitialized()) {
            // The animation centre is in the coordinates of _pnlbg's parent: it adds up the
            // offsets of the nested panels _pnlbg, _pnlimg, _pnlinfo and _pnlnav, then half the
            // icon's size.
            mostCurrent._pd2._setcenterpnlanim((int) ((mostCurrent._pnlbg.getLeft()+mostCurrent._pnlimg.getLeft()+mostCurrent._pnlinfo.getLeft()+mostCurrent._pnlnav.getLeft())+mostCurrent._pnlnav.getWidth()/2.0),(int) ((mostCurrent._pnlbg.getTop()+mostCurrent._pnlimg.getTop()+mostCurrent._pnlinfo.getTop()+mostCurrent._pnlnav.getTop())+mostCurrent._pnlnav.getHeight()/2.0));
        }
        return "";
    }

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

public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _sendcommandss11(byte[] _cmd) throws Exception{
ResumableSub_SendCommandSS11 rsub = new ResumableSub_SendCommandSS11(null,_cmd);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}

    // Sends a command to the SS11 through the USB service and returns its reply;
    // on failure the user may retry or cancel.
    public static class ResumableSub_SendCommandSS11 extends BA.ResumableSub {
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
                        // The empty commands of the callers (their bytes are not in this tree, see
                        // the notes' D3) send nothing and count as done.
                        if (_cmd.length == 0) {
                            _ttmp.valid = true;
                            Common.ReturnFromResumableSub(this, _ttmp);
                            return;
                        }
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

public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _readss11settings() throws Exception{
ResumableSub_ReadSS11Settings rsub = new ResumableSub_ReadSS11Settings(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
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

public static void  _pzscale_longclick() throws Exception{
ResumableSub_PZSCALE_LongClick rsub = new ResumableSub_PZSCALE_LongClick(null);
rsub.resume(processBA, (Object[])null);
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
Common.WaitFor("msgbox_result", processBA, this, null);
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
Common.WaitFor("msgbox_result", processBA, this, null);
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
Common.WaitFor("msgbox_result", processBA, this, null);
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
Common.WaitFor("msgbox_result", processBA, this, null);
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
Common.WaitFor("msgbox_result", processBA, this, null);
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
            // State -1 marks the coroutine as finished. Any further resume call returns
            // immediately.
            case -1:
return;
case 0:
this.state = 1;
// waits until the settings have been written, then resumes in state 2
Common.WaitFor("complete", processBA, this, _writess11settings());
this.state = 2;
return;
case 2:
this.state = 1;
_result_boolean = (Boolean) result[0];
;
// The label stays visible only when the settings write reports failure.
mostCurrent._labsset2.setVisible(Common.Not(_result_boolean));
 if (true) break;

case 1:
this.state = -1;
;

            }
        }
    }
}

public static void  _labsset1_click() throws Exception{
ResumableSub_labSSet1_Click rsub = new ResumableSub_labSSet1_Click(null);
rsub.resume(processBA, (Object[])null);
}

    //anchoredSS11Popup

	public static class ResumableSub_labSSet1_Click extends BA.ResumableSub {
		int _result_int = 0;
		main parent;

		public ResumableSub_labSSet1_Click(main parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						continue;
					case 1:
						state = 8;
						// Ask for confirmation only if parameters were changed
						if (main._isparchanged()) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						Common.Msgbox2Async(BA.ObjectToCharSequence(starter._loc._localize("SS11outsync")),
								BA.ObjectToCharSequence(starter._loc._localize("Warning")),
								starter._loc._localize("Yes"), starter._loc._localize("Cancel"), "",
								(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
								main.processBA, false);
						// When the message box closes, the result is delivered in case 9, which
						// stores it and moves on to case 4.
						Common.WaitFor("msgbox_result", main.processBA, this, null);
						state = 9;
						return;
					case 4:
						state = 7;
						if (_result_int == DialogResponse.CANCEL) {
							state = 6;
						}
						continue;
					// On Cancel the sub returns here and the settings panel stays open.
					case 6:
						state = 7;
						return;
					case 7:
						state = 8;
						continue;
					case 8:
						state = -1;
						// Hides the settings panel with a 500 ms animation.
						main.mostCurrent._pnlsset.SetVisibleAnimated(500, false);
						continue;
					case 9:
						state = 4;
						// The dialog result is read from result[0] before the Cancel check in case
						// 4 uses it.
						_result_int = (Integer) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

public static void  _labss11pd2_click() throws Exception{
ResumableSub_labSS11pd2_Click rsub = new ResumableSub_labSS11pd2_Click(null);
rsub.resume(processBA, (Object[])null);
}

	public static class ResumableSub_labSS11pd2_Click extends BA.ResumableSub {
		int limit4;
		int step4;
		String _str = "";
		LabelWrapper _lab = null;
		int _i = 0;
		inputdataasync._tinreturn _result_tinr = null;
		main parent;

		public ResumableSub_labSS11pd2_Click(main parent) {
			this.parent = parent;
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
						_lab = new LabelWrapper();
						_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(main.mostCurrent.activityBA));
						continue;
					case 1:
						// Find the longest numeric prefix of the label text
						state = 10;
						this.step4 = -1;
						limit4 = 1;
						_i = _lab.getText().length();
						state = 26;
						continue;
					case 3:
						state = 4;
						_str = _lab.getText().substring(0, _i);
						continue;
					case 4:
						state = 9;
						if (Common.IsNumber(_str)) {
							state = 6;
						}
						continue;
					case 6:
						state = 9;
						state = 10;
						continue;
					case 9:
						state = 27;
						continue;
					case 10:
						state = 15;
						// No prefix of the text is numeric, so the sub ends without opening the
						// input dialog.
						if (_i == 0) {
							state = 12;
						}
						continue;
					case 12:
						state = 15;
						return;
					case 15:
						state = 16;
						// The text that was found pre-fills the dialog, and the entry is limited
						// to the range 0 to 3600000.
						Common.WaitFor("complete", main.processBA, this,
								main.mostCurrent._kb._infloat(starter._loc._localize("SS11pd2"), _str, "0", "3600000"));
						state = 28;
						return;
					case 16:
						state = 25;
						if (_result_tinr.valid) {
							state = 18;
						}
						continue;
					case 18:
						state = 19;
						// The cast drops any fractional part, so 12.7 is stored as 12 ms.
						main._ss11phone.pulsDur = (long) _result_tinr.value;
						continue;
					case 19:
						state = 24;
						// A pulse duration of 0 is shown as steady rather than as "0 ms".
						if (main._ss11phone.pulsDur == 0L) {
							state = 21;
							continue;
						}
						state = 23;
						continue;
					case 21:
						state = 24;
						_lab.setText(BA.ObjectToCharSequence("0 (steady)"));
						continue;
					case 23:
						state = 24;
						_lab.setText(BA.ObjectToCharSequence(BA.NumberToString(main._ss11phone.pulsDur) + " ms"));
						continue;
					case 24:
						state = 25;
						continue;
					case 25:
						state = -1;
						// The settings label is shown only while the parameters differ from the
						// last sent set, so it is refreshed after every edit.
						main.mostCurrent._labsset2.setVisible(main._isparchanged());
						continue;
					case 26:
						state = 10;
						// Counts down from the full text length to 1, so the first numeric prefix
						// found is the longest. For "250 ms" the prefixes "250 ms", "250 m" and
						// "250 " fail and "250" is used.
						if (this.step4 > 0 && _i <= limit4 || this.step4 < 0 && _i >= limit4) {
							state = 3;
						}
						continue;
					case 27:
						state = 26;
						_i = _i + 0 + this.step4;
						continue;
					case 28:
						state = 16;
						// The input result is read from result[0] before case 16 tests whether it
						// is valid.
						_result_tinr = (inputdataasync._tinreturn) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

public static void  _labss11pd1_click() throws Exception{
ResumableSub_labSS11pd1_Click rsub = new ResumableSub_labSS11pd1_Click(null);
rsub.resume(processBA, (Object[])null);
}

	public static class ResumableSub_labSS11pd1_Click extends BA.ResumableSub {
		int _tmp = 0;
		int _dummy = 0;
		inputdataasync._tinreturn _result_tinr = null;
		main parent;

		public ResumableSub_labSS11pd1_Click(main parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_tmp = 0;
						_tmp = main.mostCurrent._clvss11._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
								(View) Common.Sender(main.mostCurrent.activityBA)));
						continue;
					case 1:
						state = 12;
						// Only a click on the item whose index equals _ss11_mac_auth adds an
						// address. Clicks on other items end the sub with no change.
						if (_tmp == main._ss11_mac_auth) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						continue;
					case 4:
						state = 7;
						// At most 8 authorized MAC addresses
						if (main._ss11phone.authMAC.getSize() >= 8) {
							state = 6;
						}
						continue;
					case 6:
						state = 7;
						Common.MsgboxAsync(BA.ObjectToCharSequence(starter._loc._localize("MaxMAC")),
								BA.ObjectToCharSequence(starter._loc._localize("Warning")), main.processBA);
						Common.WaitFor("msgbox_result", main.processBA, this, null);
						state = 13;
						return;
					case 7:
						state = 8;
						// The dialog is pre-filled with an all-zero address and checked with
						// "CheckMAC".
						Common.WaitFor("complete", main.processBA, this,
								main.mostCurrent._kb._instring(starter._loc._localize("InsertMAC"), "00:00:00:00:00:00", "CheckMAC"));
						state = 14;
						return;
					case 8:
						state = 11;
						if (_result_tinr.valid) {
							state = 10;
						}
						continue;
					case 10:
						state = 11;
						main._ss11phone.authMAC.Add(_result_tinr.text);
						// Rebuilds the SS11 list so that the new address appears as an item.
						main._createss11(main._ss11_mac_auth);
						continue;
					case 11:
						state = 12;
						main.mostCurrent._labsset2.setVisible(main._isparchanged());
						continue;
					case 12:
						state = -1;
						continue;
					case 13:
						state = 7;
						_dummy = (Integer) result[0];
						return;
					case 14:
						state = 8;
						_result_tinr = (inputdataasync._tinreturn) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

public static void  _labss11authmac_click() throws Exception{
ResumableSub_labSS11authMac_Click rsub = new ResumableSub_labSS11authMac_Click(null);
rsub.resume(processBA, (Object[])null);
}

	public static class ResumableSub_labSS11authMac_Click extends BA.ResumableSub {
		LabelWrapper _lab = null;
		String _str = "";
		int _result_int = 0;
		inputdataasync._tinreturn _result_tinr = null;
		main parent;

		public ResumableSub_labSS11authMac_Click(main parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_lab = new LabelWrapper();
						_str = "";
						_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(main.mostCurrent.activityBA));
						// The label tag holds the index of the MAC address in the list
						_str = BA.ObjectToString(main._ss11phone.authMAC.Get((int) BA.ObjectToNumber(_lab.getTag())));
						// In this dialog Edit returns POSITIVE, Remove returns NEGATIVE and Cancel
						// returns CANCEL. Cancel falls through to the final step with no change.
						Common.Msgbox2Async(BA.ObjectToCharSequence(_str),
								BA.ObjectToCharSequence(starter._loc._localize("AdrMAC")),
								starter._loc._localize("Edit"), starter._loc._localize("Cancel"), starter._loc._localize("Remove"),
								(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
								main.processBA, false);
						Common.WaitFor("msgbox_result", main.processBA, this, null);
						state = 11;
						return;
					case 1:
						state = 10;
						if (_result_int == DialogResponse.POSITIVE) {
							state = 3;
							continue;
						}
						if (_result_int == DialogResponse.NEGATIVE) {
							state = 9;
						}
						continue;
					case 3:
						state = 4;
						Common.WaitFor("complete", main.processBA, this,
								main.mostCurrent._kb._instring(starter._loc._localize("InsertMAC"), _str, "CheckMAC"));
						state = 12;
						return;
					case 4:
						state = 7;
						if (_result_tinr.valid) {
							state = 6;
						}
						continue;
					case 6:
						state = 7;
						// The edited address replaces the old one at the same index: the old entry
						// is removed and the new one is inserted at that position, so the order of
						// the other entries is kept.
						main._ss11phone.authMAC.RemoveAt((int) BA.ObjectToNumber(_lab.getTag()));
						main._ss11phone.authMAC.InsertAt((int) BA.ObjectToNumber(_lab.getTag()), _result_tinr.text);
						main._createss11(main._ss11_mac_auth);
						continue;
					case 7:
						state = 10;
						continue;
					case 9:
						state = 10;
						main._ss11phone.authMAC.RemoveAt((int) BA.ObjectToNumber(_lab.getTag()));
						// After a removal the list is rebuilt. This also renumbers the label tags,
						// because the later entries have moved down by one.
						main._createss11(main._ss11_mac_auth);
						continue;
					case 10:
						state = -1;
						main.mostCurrent._labsset2.setVisible(main._isparchanged());
						continue;
					case 11:
						state = 1;
						_result_int = (Integer) result[0];
						continue;
					case 12:
						state = 4;
						_result_tinr = (inputdataasync._tinreturn) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

public static void  _labsortingprobe_click() throws Exception{
ResumableSub_labSortingProbe_Click rsub = new ResumableSub_labSortingProbe_Click(null);
rsub.resume(processBA, (Object[])null);
}

    //anchoredBeaconPopup

	public static class ResumableSub_labSortingProbe_Click extends BA.ResumableSub {
		int _result_int = 0;
		main parent;

		public ResumableSub_labSortingProbe_Click(main parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						Common.InputListAsync(main._sortingtextlistprobe, BA.ObjectToCharSequence(starter._loc._localize("SortTitleProbes")),
								main._sortingmodeprobe, main.processBA, true);
						Common.WaitFor("inputlist_result", main.processBA, this, null);
						state = 5;
						return;
					case 1:
						state = 4;
						// On Cancel the current sorting mode is kept. Any other result is the
						// index of the chosen entry in _sortingtextlistprobe.
						if (_result_int != DialogResponse.CANCEL) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						main._sortingmodeprobe = _result_int;
						// The mode is used as an index into the text list, so both lists must keep
						// their entries in the same order.
						main.mostCurrent._labsortingprobe2.setText(BA.ObjectToCharSequence(main._sortingtextlistprobe.Get(main._sortingmodeprobe)));
						main._sortprobes();
						continue;
					case 4:
						state = -1;
						continue;
					case 5:
						state = 1;
						_result_int = (Integer) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

public static void  _labsorting_click() throws Exception{
ResumableSub_labSorting_Click rsub = new ResumableSub_labSorting_Click(null);
rsub.resume(processBA, (Object[])null);
}

	public static class ResumableSub_labSorting_Click extends BA.ResumableSub {
		int _result_int = 0;
		main parent;

		public ResumableSub_labSorting_Click(main parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						Common.InputListAsync(main._sortingtextlist, BA.ObjectToCharSequence(starter._loc._localize("SortTitle")),
								main._sortingmode, main.processBA, true);
						Common.WaitFor("inputlist_result", main.processBA, this, null);
						state = 5;
						return;
					case 1:
						state = 4;
						// On Cancel the current sorting mode is kept. Any other result is the
						// index of the chosen entry in _sortingtextlist.
						if (_result_int != DialogResponse.CANCEL) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						main._sortingmode = _result_int;
						main.mostCurrent._labsorting2.setText(BA.ObjectToCharSequence(main._sortingtextlist.Get(main._sortingmode)));
						main._sortbeacons();
						continue;
					case 4:
						state = -1;
						continue;
					case 5:
						state = 1;
						_result_int = (Integer) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

public static void  _labscale2_longclick() throws Exception{
ResumableSub_labScale2_LongClick rsub = new ResumableSub_labScale2_LongClick(null);
rsub.resume(processBA, (Object[])null);
}

	public static class ResumableSub_labScale2_LongClick extends BA.ResumableSub {
		inputdataasync._tinreturn _result_tinr = null;
		String _str = "";
		main parent;

		public ResumableSub_labScale2_LongClick(main parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						continue;
					case 1:
						state = 6;
						// No input while the heat map is being drawn
						if (main.mostCurrent._pnlprogress.getVisible()) {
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
						state = 20;
						// A meaning of 0 selects the link-speed scale in Mbps. Any other value
						// selects the signal-level scale in dBm.
						if (main._heatmap.meaning == 0) {
							state = 9;
							continue;
						}
						state = 15;
						continue;
					case 9:
						state = 10;
						// The new maximum must be at least 50 above valMin and at most
						// _scale0_max. With valMin 0 the range is 50 to _scale0_max.
						Common.WaitFor("complete", main.processBA, this,
								main.mostCurrent._kb._infloat(starter._loc._localize("MaxLinkSpeed"),
										Common.NumberFormat2(main._heatmap.valMax, 1, 0, 0, false),
										Common.NumberFormat(main._heatmap.valMin + 50.0F, 1, 0),
										Common.NumberFormat2(main._scale0_max, 1, 0, 0, false) + " Mbps"));
						state = 21;
						return;
					case 10:
						state = 13;
						if (_result_tinr.valid) {
							state = 12;
						}
						continue;
					case 12:
						state = 13;
						main._heatmap.valMax = _result_tinr.value;
						// Stored under the key "valmax0", separate from the signal scale, and
						// written with no decimals and no thousands separators.
						starter._manager.SetString("valmax0", main.mostCurrent._kb._format(Common.NumberFormat(main._heatmap.valMax, 1, 0)));
						main._drawheatmap();
						continue;
					case 13:
						state = 20;
						continue;
					case 15:
						state = 16;
						// The new maximum must be at least 10 above valMin and at most
						// _scale1_max. With valMin -90 the lowest allowed value is -80.
						Common.WaitFor("complete", main.processBA, this,
								main.mostCurrent._kb._infloat(starter._loc._localize("MaxSigLevel"),
										Common.NumberFormat(main._heatmap.valMax, 1, 0),
										Common.NumberFormat(main._heatmap.valMin + 10.0F, 1, 0),
										Common.NumberFormat(main._scale1_max, 1, 0) + " dBm"));
						state = 22;
						return;
					case 16:
						state = 19;
						if (_result_tinr.valid) {
							state = 18;
						}
						continue;
					case 18:
						state = 19;
						main._heatmap.valMax = _result_tinr.value;
						// Stored under the key "valmax1", separate from the link-speed scale.
						starter._manager.SetString("valmax1", Common.NumberFormat(main._heatmap.valMax, 1, 0));
						main._drawheatmap();
						continue;
					case 19:
						state = 20;
						continue;
					case 20:
						state = -1;
						// Runs on both the valid and the cancelled path, so the scale label always
						// shows the current valMax with the unit for the active meaning.
						_str = BA.ObjectToString(main._heatmap.nameUnitList.Get(main._heatmap.meaning));
						main.mostCurrent._labscale2.setText(BA.ObjectToCharSequence(Common.NumberFormat(main._heatmap.valMax, 1, 0) + " " + _str));
						continue;
					case 21:
						state = 10;
						_result_tinr = (inputdataasync._tinreturn) result[0];
						continue;
					case 22:
						state = 16;
						_result_tinr = (inputdataasync._tinreturn) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

public static void  _labscale1_longclick() throws Exception{
ResumableSub_labScale1_LongClick rsub = new ResumableSub_labScale1_LongClick(null);
rsub.resume(processBA, (Object[])null);
}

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

public static void  _labmon2_click() throws Exception{
ResumableSub_labMon2_Click rsub = new ResumableSub_labMon2_Click(null);
rsub.resume(processBA, (Object[])null);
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

public static void  _labmon1_click() throws Exception{
ResumableSub_labMon1_Click rsub = new ResumableSub_labMon1_Click(null);
rsub.resume(processBA, (Object[])null);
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

public static void  _labbeacon1_longclick() throws Exception{
ResumableSub_labBeacon1_LongClick rsub = new ResumableSub_labBeacon1_LongClick(null);
rsub.resume(processBA, (Object[])null);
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

public static void  _initwifisensor(byte _sensor) throws Exception{
ResumableSub_InitWifiSensor rsub = new ResumableSub_InitWifiSensor(null,_sensor);
rsub.resume(processBA, (Object[])null);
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
					// the chosen sensor, awaited (btnCmd11 warns until its first scan)
					main._currentsensor = _sensor;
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
					main._currentsensor = _sensor;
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
// Each case is one step of the resumable sub; state selects the next step.
// A heat map value of -1000 marks a scan point without a usable value.
public static class ResumableSub_DrawHeatMap extends BA.ResumableSub {
CanvasWrapper _cvs = null;
List _tmpscanlist = null;
_tscanwifi _tscantmp = null;
int _ntriangle = 0;
BitmapLibrary _bmpx = null;
int _nvalidpoints = 0;
int _i = 0;
int _j = 0;
float _valtmp = 0f;
int _xtmp = 0;
int _ytmp = 0;
long _start = 0L;
int step30;
int limit30;
int step41;
int limit41;
int step63;
int limit63;
int step74;
int limit74;
int step90;
int limit90;
int step101;
int limit101;

		main parent;

		public ResumableSub_DrawHeatMap(main parent) {
			this.parent = parent;
		}

        @Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_cvs = new CanvasWrapper();
_tmpscanlist = new List();
_tscantmp = new _tscanwifi();
_ntriangle = 0;
_bmpx = new BitmapLibrary();
_nvalidpoints = 0;
_j = 0;
_valtmp = 0f;
_xtmp = 0;
_ytmp = 0;
_start = DateTime.getNow();
Common.LogImpl("85701643","Start DrawHeatMap",0);
_cvs.Initialize2(_bmpheatmap.getObject());
// The raw pixel buffer is sized from _bmpmain, not _bmpheatmap, and the same width is used as the
// row stride when the buffer is copied back.
_bmpheatmapraw = new int[_bmpmain.getWidth()*_bmpmain.getHeight()];
// _valueheatmap is indexed [x][y]: one column per bitmap pixel of width, each holding height
// values.
_valueheatmap = new float[_bmpheatmap.getWidth()][];
{
int d0 = _valueheatmap.length;
int height = _bmpheatmap.getHeight();
for (int i0 = 0;i0 < d0;i0++) {
_valueheatmap[i0] = new float[height];
}
}
// The point arrays start empty, so any early return leaves callers seeing zero points rather than
// stale ones.
_pointvalue = new float[(int) (0)];
_pointxy = new _txy[_pointvalue.length];
{
int d1 = _pointxy.length;
for (int i1 = 0;i1 < d1;i1++) {
_pointxy[i1] = new _txy();
}
}
 if (true) break;

case 1:
this.state = 4;
if (_mapmain.ContainsKey((Object)("scanlist"))==Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// With no scan list the bitmap is cleared and the sub ends here. _vertexvalue keeps one slot so
// index 0 stays addressable.
_cvs.DrawColor(Colors.Transparent);
_vertexvalue = new float[(int) (1)];
return;

case 4:
this.state = 5;
_tmpscanlist = (List) (AbsObjectWrapper.ConvertToWrapper(new List(), _mapmain.Get((Object)("scanlist"))));
// _vertexvalue has one more slot than there are scans because delaunay vertices are used from
// index 1. Slot 0 goes unused, except as scratch in the fewer-than-three-points branch.
_vertexvalue = new float[_tmpscanlist.getSize()+1];
_pointvalue = new float[_tmpscanlist.getSize()];
_pointxy = new _txy[_pointvalue.length];
{
int d2 = _pointxy.length;
for (int i2 = 0;i2 < d2;i2++) {
_pointxy[i2] = new _txy();
}
}
 if (true) break;

case 5:
this.state = 8;
if (_tmpscanlist.getSize()==0) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
_cvs.DrawColor(Colors.Transparent);
// the plan on screen loses the last undone point too
_loadbmp(_system.xc,_system.yc,_system.zoom,(float) (_system.azimuth));
return;

case 8:
this.state = 70;
// Fewer than three points cannot form a triangle, so that branch only draws a circle per point and
// skips triangulation.
if (_tmpscanlist.getSize()<3) { 
this.state = 10;
}else {
this.state = 33;
}if (true) break;

case 10:
this.state = 11;
 if (true) break;

case 11:
this.state = 14;
step30 = 1;
limit30 = (int) (_tmpscanlist.getSize()-1);
_i = (int) (0);
this.state = 79;
if (true) break;

case 79:
this.state = 14;
if ((step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30)) this.state = 13;
if (true) break;

case 80:
this.state = 79;
_i = _i + step30;
if (true) break;

case 13:
this.state = 80;
_tscantmp = (_tscanwifi)(_tmpscanlist.Get(_i));
// Scan i is stored as vertex i+1, matching the index-1 layout of the delaunay vertices.
mostCurrent._delaunay._vertex[_i+1].x = _tscantmp.x;
mostCurrent._delaunay._vertex[_i+1].y = _tscantmp.y;
_vertexvalue[(int) (0)] = _getheatmapvalue(_tscantmp);
_drawcircle(_tscantmp.x,_tscantmp.y);
// Slot 0 of _vertexvalue only carries this point's value through to _pointvalue.
_pointvalue[_i] = _vertexvalue[(int) (0)];
_pointxy[_i].x = _tscantmp.x;
_pointxy[_i].y = _tscantmp.y;
if (true) break;

case 14:
this.state = 15;
_nvalidpoints = (int) (0);
if (true) break;

case 15:
this.state = 22;
step41 = 1;
limit41 = (int) (_pointvalue.length-1);
_i = (int) (0);
this.state = 81;
if (true) break;

case 81:
this.state = 22;
if ((step41 > 0 && _i <= limit41) || (step41 < 0 && _i >= limit41)) this.state = 17;
if (true) break;

case 82:
this.state = 81;
_i = _i + step41;
if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = 21;
if (_pointvalue[_i]!=-1000) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
_nvalidpoints = _nvalidpoints+1;
// Each valid point overwrites these, so after the loop they hold the last valid point.
_valtmp = _pointvalue[_i];
_xtmp = _pointxy[_i].x;
_ytmp = _pointxy[_i].y;
if (true) break;

case 21:
this.state = 82;
 if (true) break;

case 22:
this.state = 31;
// If every point is valid the arrays stay as filled. Otherwise they are rebuilt: empty if none are
// valid, or holding only the last valid point.
if (_nvalidpoints<_pointvalue.length) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
 if (true) break;

case 25:
this.state = 30;
if (_nvalidpoints==0) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
this.state = 30;
_pointvalue = new float[(int) (0)];
_pointxy = new _txy[_pointvalue.length];
{
int d4 = _pointxy.length;
for (int i4 = 0;i4 < d4;i4++) {
_pointxy[i4] = new _txy();
}
}
 if (true) break;

case 29:
this.state = 30;
_pointvalue = new float[(int) (1)];
_pointxy = new _txy[_pointvalue.length];
{
int d5 = _pointxy.length;
for (int i5 = 0;i5 < d5;i5++) {
_pointxy[i5] = new _txy();
}
}
_pointvalue[0] = _valtmp;
_pointxy[0].x = _xtmp;
_pointxy[0].y = _ytmp;
 if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
this.state = 70;
 if (true) break;

case 33:
this.state = 34;
_nvalidpoints = (int) (0);
if (true) break;

case 34:
this.state = 43;
step63 = 1;
limit63 = (int) (_tmpscanlist.getSize()-1);
_i = (int) (0);
this.state = 83;
if (true) break;

case 83:
this.state = 43;
if ((step63 > 0 && _i <= limit63) || (step63 < 0 && _i >= limit63)) this.state = 36;
if (true) break;

case 84:
this.state = 83;
_i = _i + step63;
if (true) break;

case 36:
this.state = 37;
_tscantmp = (_tscanwifi)(_tmpscanlist.Get(_i));
mostCurrent._delaunay._vertex[_i+1].x = _tscantmp.x;
mostCurrent._delaunay._vertex[_i+1].y = _tscantmp.y;
// Values go into _vertexvalue at the vertex index, so invalid scans still keep their vertex slot.
// They are only counted here.
_vertexvalue[_i+1] = _getheatmapvalue(_tscantmp);
if (true) break;

case 37:
this.state = 42;
if (_vertexvalue[_i+1]!=-1000) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 42;
_nvalidpoints = _nvalidpoints+1;
if (true) break;

case 42:
this.state = 84;
 if (true) break;

case 43:
this.state = 44;
// _pointvalue and _pointxy are compacted to the valid points only. Their length can be shorter
// than the scan list.
_pointvalue = new float[_nvalidpoints];
_pointxy = new _txy[_pointvalue.length];
{
int d11 = _pointxy.length;
for (int i11 = 0;i11 < d11;i11++) {
_pointxy[i11] = new _txy();
}
}
 if (true) break;

case 44:
this.state = 69;
if (_nvalidpoints>0) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
_j = (int) (0);
if (true) break;

case 47:
this.state = 58;
step74 = 1;
limit74 = (int) (_nvalidpoints-1);
_i = (int) (0);
this.state = 85;
if (true) break;

case 85:
this.state = 58;
if ((step74 > 0 && _i <= limit74) || (step74 < 0 && _i >= limit74)) this.state = 49;
if (true) break;

case 86:
this.state = 85;
_i = _i + step74;
if (true) break;

case 49:
this.state = 50;
 if (true) break;

case 50:
this.state = 57;
// _j carries on across outer iterations, so each pass starts after the scan used by the last slot.
// Invalid scans are skipped, and the i-th valid scan lands in slot i. For example, with values 5,
// -1000, 7, slot 0 gets scan 0 and slot 1 gets scan 2.
if (_j<_tmpscanlist.getSize()) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 53;
_tscantmp = (_tscanwifi)(_tmpscanlist.Get(_j));
_j = _j+1;
// This fills slot _i before validity is known. An invalid value is overwritten by the next scan
// tried.
_pointvalue[_i] = _getheatmapvalue(_tscantmp);
if (true) break;

case 53:
this.state = 56;
if (_pointvalue[_i]!=-1000) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 56;
_pointxy[_i].x = _tscantmp.x;
_pointxy[_i].y = _tscantmp.y;
// leaves the scan list loop once a valid point is stored
this.state = 57;
if (true) break;

case 56:
this.state = 50;
 if (true) break;

case 57:
this.state = 86;
 if (true) break;

case 58:
this.state = 59;
_setpnlprogress(Common.True);
// Sleep(0) yields once so the progress panel can appear before the triangulation, which can take a
// while.
Common.Sleep(mostCurrent.activityBA,this,(int)(0));
this.state = 87;
return;

case 87:
this.state = 59;
// Triangulation runs over all scans, valid or not, using the vertices set above.
_ntriangle = (int) (delaunay._triangulate(mostCurrent.activityBA,_tmpscanlist.getSize(),Common.True));
 if (true) break;

case 59:
this.state = 68;
// The "interpType" setting picks per-triangle filling. Any other value falls back to _drawidw.
if ((starter._manager.GetString("interpType")).equals((Object)("Triangle"))) { 
this.state = 61;
}else {
this.state = 67;
}if (true) break;

case 61:
this.state = 62;
if (true) break;

case 62:
this.state = 65;
step90 = 1;
// Triangles are numbered from 1 to _ntriangle inclusive.
limit90 = (int) (_ntriangle);
_i = (int) (1);
this.state = 88;
if (true) break;

case 88:
this.state = 65;
if ((step90 > 0 && _i <= limit90) || (step90 < 0 && _i >= limit90)) this.state = 64;
if (true) break;

case 89:
this.state = 88;
_i = _i + step90;
if (true) break;

case 64:
this.state = 89;
_drawtriangle(_i);
if (true) break;

case 65:
this.state = 68;
 if (true) break;

case 67:
this.state = 68;
_drawidw();
 if (true) break;

case 68:
this.state = 69;
_setpnlprogress(Common.False);
if (true) break;

case 69:
this.state = 70;
 if (true) break;

case 70:
this.state = 71;
// This copies the whole raw buffer into the heat map bitmap in one call. Every branch that fills
// pixels must finish before this step.
_bmpx.setPixels(_bmpheatmap.getObject(),_bmpheatmapraw,(int) (0),(int) (_bmpmain.getWidth()),(int) (0),(int) (0),(int) (_bmpmain.getWidth()),(int) (_bmpmain.getHeight()));
if (true) break;

case 71:
this.state = 78;
if (_heatmap.showPoints) { 
this.state = 73;
}if (true) break;

case 73:
this.state = 74;
if (true) break;

case 74:
this.state = 77;
step101 = 1;
limit101 = (int) (_tmpscanlist.getSize()-1);
_i = (int) (0);
this.state = 90;
if (true) break;

case 90:
this.state = 77;
if ((step101 > 0 && _i <= limit101) || (step101 < 0 && _i >= limit101)) this.state = 76;
if (true) break;

case 91:
this.state = 90;
_i = _i + step101;
if (true) break;

case 76:
this.state = 91;
// Each point marker is a rounded white blob of short lines of widths 3 and 1. A black cross 9
// pixels wide is then drawn on top, from x-4 to x+5 and from y-4 to y+5.
_cvs.DrawLine((float) (mostCurrent._delaunay._vertex[_i+1].x-3),(float) (mostCurrent._delaunay._vertex[_i+1].y),(float) (mostCurrent._delaunay._vertex[_i+1].x+4),(float) (mostCurrent._delaunay._vertex[_i+1].y),Colors.White,(float) (3));
_cvs.DrawLine((float) (mostCurrent._delaunay._vertex[_i+1].x-2),(float) (mostCurrent._delaunay._vertex[_i+1].y-2),(float) (mostCurrent._delaunay._vertex[_i+1].x+3),(float) (mostCurrent._delaunay._vertex[_i+1].y-2),Colors.White,(float) (1));
_cvs.DrawLine((float) (mostCurrent._delaunay._vertex[_i+1].x-2),(float) (mostCurrent._delaunay._vertex[_i+1].y+2),(float) (mostCurrent._delaunay._vertex[_i+1].x+3),(float) (mostCurrent._delaunay._vertex[_i+1].y+2),Colors.White,(float) (1));
_cvs.DrawLine((float) (mostCurrent._delaunay._vertex[_i+1].x-1),(float) (mostCurrent._delaunay._vertex[_i+1].y-3),(float) (mostCurrent._delaunay._vertex[_i+1].x+2),(float) (mostCurrent._delaunay._vertex[_i+1].y-3),Colors.White,(float) (1));
_cvs.DrawLine((float) (mostCurrent._delaunay._vertex[_i+1].x-1),(float) (mostCurrent._delaunay._vertex[_i+1].y+3),(float) (mostCurrent._delaunay._vertex[_i+1].x+2),(float) (mostCurrent._delaunay._vertex[_i+1].y+3),Colors.White,(float) (1));
_cvs.DrawLine((float) (mostCurrent._delaunay._vertex[_i+1].x-4),(float) (mostCurrent._delaunay._vertex[_i+1].y),(float) (mostCurrent._delaunay._vertex[_i+1].x+5),(float) (mostCurrent._delaunay._vertex[_i+1].y),Colors.Black,(float) (1));
_cvs.DrawLine((float) (mostCurrent._delaunay._vertex[_i+1].x),(float) (mostCurrent._delaunay._vertex[_i+1].y-4),(float) (mostCurrent._delaunay._vertex[_i+1].x),(float) (mostCurrent._delaunay._vertex[_i+1].y+5),Colors.Black,(float) (1));
if (true) break;

case 77:
this.state = 78;
 if (true) break;

case 78:
this.state = -1;
// This logs the elapsed milliseconds before the view is reloaded with the current centre, zoom and
// azimuth.
Common.LogImpl("85701777","DrawHeatMap time: "+BA.NumberToString(DateTime.getNow()-_start),0);
_loadbmp(_system.xc,_system.yc,_system.zoom,(float) (_system.azimuth));
 if (true) break;

            }
        }
    }
}

	public static class ResumableSub_ConsentStateAvailable extends BA.ResumableSub {
		public ResumableSub_ConsentStateAvailable(main parent) {
			this.parent = parent;
		}
		main parent;
		ConsentManager _consent = null;
		boolean _success = false;
		boolean _userprefersadfreeoption = false;
		Phone.PhoneIntents _p = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			// State machine loop: each case sets the next state before acting, and "if (true)
			// break" leaves the switch so the loop re-dispatches. State -1 ends the sub; a return
			// without -1 suspends it until the awaited event calls resume again.
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						_consent = mostCurrent._starter._consent;
						anywheresoftware.b4a.keywords.Common.LogImpl("811272194", "ConsentStateAvailable called", 0);
						// remember that the consent form has been handled
						mostCurrent._starter._consentformpreviouslyshown = anywheresoftware.b4a.keywords.Common.True;
						if (true) break;

					case 1:
						state = 17;
						// The consent form is only considered when the consent state is still
						// unknown and the request location is in the EEA or unknown. Every other
						// case jumps straight to state 17 and finishes.
						if (_consent.getConsentState().equals(_consent.STATE_UNKNOWN) && _consent.getIsRequestLocationInEeaOrUnknown()) { 
							state = 3;
						}if (true) break;

					case 3:
						state = 4;
						if (true) break;

					case 4:
						state = 16;
						// only users without a full license are asked
						if (mostCurrent._info._licdata.licenseSt != mostCurrent._info._lic_full) { 
							state = 6;
						}if (true) break;

					case 6:
						state = 7;
						_consent.ShowConsentForm(processBA,"http://vendor.example/app_en/privacy-policy.htm",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
						// The state is set to 18 after WaitFor and before returning, so the next
						// resume, carrying success and the ad-free choice in result[0] and
						// result[1], continues at case 18.
						anywheresoftware.b4a.keywords.Common.WaitFor("consent_formresult", processBA, this, null);
						this.state = 18;
						return;
					case 18:
						this.state = 7;
						_success = (Boolean) result[0];
						_userprefersadfreeoption = (Boolean) result[1];
						if (true) break;

					case 7:
						state = 12;
						if (_success) { 
							state = 9;
						}else {
							state = 11;
						}if (true) break;

					case 9:
						state = 12;
						anywheresoftware.b4a.keywords.Common.LogImpl("811272204", "Consent form result: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_consent.getConsentState())+", AdFree: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_userprefersadfreeoption), 0);
						 if (true) break;

					case 11:
						state = 12;
						// On failure the form result gives no detail, so the last exception is
						// logged instead. The ad-free flag still defaults to false, which means
						// case 12 skips the browser jump.
						anywheresoftware.b4a.keywords.Common.LogImpl("811272206", "Error: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getObject()), 0);
						 if (true) break;

					case 12:
						state = 15;
						if (_userprefersadfreeoption) {
							state = 14;
						}if (true) break;

					case 14:
						state = 15;
						// open the page of the paid version and leave the app
						_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
						// The browser is started before the activity finishes, so the intent is
						// already on its way when this screen closes.
						anywheresoftware.b4a.keywords.Common.StartActivity(processBA, (Object)(_p.OpenBrowser(_urlpro)));
						mostCurrent._activity.Finish();
						 if (true) break;

					case 15:
						state = 16;
						 if (true) break;

					case 16:
						state = 17;
						 if (true) break;

					case 17:
						state = -1;
						if (true) break;
				}
			}
		}
	}

	/**
	 * Ensures a runtime permission, first showing an explanation dialog when needed. It returns
	 * true only if that explanation dialog was shown during this call, not whether the permission
	 * was granted. The requested result is read into _result but never returned.
	 */
	public static class ResumableSub_CheckPermission extends BA.ResumableSub {
		public ResumableSub_CheckPermission(main parent, String permStr, String nvFlag, String msgStr, int titleColor) {
			this.parent = parent;
			_permstr = permStr;
			_nvflag = nvFlag;
			_msgstr = msgStr;
			_titlecolor = titleColor;
		}
		RuntimePermissions _rplocal = null;
		CSBuilder _cslocal = null;
		int _tcolor = 0;
		boolean _flag = false;
		int _dummy = 0;
		String _permission = "";
		boolean _result = false;
		main parent;
		String _permstr;
		String _nvflag;
		String _msgstr;
		int _titlecolor;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
						return;

					case 0:
						state = 1;
						_rplocal = new RuntimePermissions();
						_cslocal = new CSBuilder();
						// Default title color, used when the caller passes titleColor 0. That
						// makes 0 a "use default" marker, so pure transparent black can never be
						// chosen as a title color.
						_tcolor = Colors.RGB(0, 171, 169);
						_flag = false;
						if (true) break;

					case 1:
						state = 6;
						if (_titlecolor != 0) {
							state = 3;
						}if (true) break;

					case 3:
						state = 6;
						_tcolor = _titlecolor;
						if (true) break;

					case 6:
						state = 7;
						if (true) break;

					case 7:
						state = 16;
						// If the permission is already granted, the flag under nvFlag is cleared
						// in case 15. Should the permission be revoked later, the explanation is
						// then shown again.
						if (!_rplocal.Check(_permstr)) {
							state = 9;
						}else {
							state = 15;
						}if (true) break;

					case 9:
						state = 10;
						if (true) break;

					case 10:
						state = 13;
						// explain the permission first unless the user has already seen the explanation
						if (_shouldshowrequestpermissionrationale(_permstr) || !mostCurrent._starter._manager.GetBoolean(_nvflag)) {
							state = 12;
						}if (true) break;

					case 12:
						state = 13;
						// The title is a FontAwesome glyph (code point 61530) followed by the
						// localized "Info" in the default typeface. The typeface has to switch
						// back before the text is appended, otherwise the text would render in the
						// icon font.
						anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_msgstr),BA.ObjectToCharSequence(_cslocal.Initialize().Color(_tcolor).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(61530))).Typeface(TypefaceWrapper.DEFAULT).Append(BA.ObjectToCharSequence(" "+mostCurrent._starter._loc._localize("Info"))).PopAll().getObject()),processBA);
						anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
						this.state = 17;
						return;
					case 17:
						this.state = 13;
						// The button pressed is ignored. Any way of dismissing the dialog leads on
						// to the system permission request.
						_dummy = (Integer) result[0];
						mostCurrent._starter._manager.SetBoolean(_nvflag, true);
						_flag = true;
						if (true) break;

					case 13:
						state = 16;
						// The request is made even right after the explanation, and the sub waits
						// for activity_permissionresult before returning.
						_rp.CheckAndRequest(processBA, _permstr);
						anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
						this.state = 18;
						return;
					case 18:
						this.state = 16;
						_permission = (String) result[0];
						_result = (Boolean) result[1];
						if (true) break;

					case 15:
						state = 16;
						mostCurrent._starter._manager.SetBoolean(_nvflag, false);
						if (true) break;

					case 16:
						state = -1;
						anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _flag);
						return;
				}
			}
		}
	}

public static void  _btncmd41_click() throws Exception{
ResumableSub_btnCmd41_Click rsub = new ResumableSub_btnCmd41_Click(null);
rsub.resume(processBA, (Object[])null);
}

/**
 * Close-project command. A project with no map scans is offered for deletion together with its
 * files, while a project with scans is only closed after the user confirms.
 */
public static class ResumableSub_btnCmd41_Click extends BA.ResumableSub {
public ResumableSub_btnCmd41_Click(main parent) {
this.parent = parent;
}
main parent;
int _result_int = 0;
String _str = "";
int _tmp = 0;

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
                state = 20;
                // A scan count of zero marks the project as empty. Only in that case are the
                // bitmap and data files deleted.
                if (parent._getmapscannumber()==0) { 
                    state = 3;
                }else {
                    state = 9;
                }
                if (true) break;

            case 3:
                state = 4;
                anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("ProjectAbort")),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Warning")),mostCurrent._starter._loc._localize("Yes"),mostCurrent._starter._loc._localize("Cancel"),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,false);
                anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
                this.state = 21;
                return;
            case 21:
                this.state = 4;
                _result_int = (Integer) result[0];
                if (true) break;

            case 4:
                this.state = 7;
                if (_result_int==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
                    this.state = 6;
                }if (true) break;

            case 6:
                this.state = 7;
                // an empty project is discarded together with its files
                anywheresoftware.b4a.keywords.Common.File.Delete(parent._item.bmpDF.dir,parent._item.bmpDF.filename);
                anywheresoftware.b4a.keywords.Common.File.Delete(parent._item.dataDF.dir,parent._item.dataDF.filename);
                // The layout is reset only after both files have been deleted. Cancel leaves both
                // the files and the layout untouched.
                parent._setlayout(0);
                if (true) break;

            case 7:
                this.state = 20;
                if (true) break;

            case 9:
                this.state = 10;
                _str = parent._item.bmpDF.filename;
                // Strips the extension for display: "office.png" becomes "office". A leading dot
                // (index 0) or no dot at all (-1) keeps the whole name, so a name such as ".png"
                // is never shown as empty.
                _tmp = _str.lastIndexOf(".");
                 if (true) break;

            case 10:
                this.state = 15;
                if (_tmp > 0) {
                    this.state = 12;
                }if (true) break;

            case 12:
                this.state = 15;
                _str = _str.substring((int) (0),_tmp);
                 if (true) break;

            case 15:
                this.state = 16;
                anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._starter._loc._localizeparams("ProjectClose{1}",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_str}))),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Warning")),mostCurrent._starter._loc._localize("Yes"),mostCurrent._starter._loc._localize("Cancel"),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,false);
                anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
                this.state = 22;
                return;
            case 22:
                this.state = 16;
                _result_int = (Integer) result[0];
                if (true) break;

            case 16:
                this.state = 19;
                if (_result_int==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
                    this.state = 18;
                }if (true) break;

            case 18:
                this.state = 19;
                // an undo since the last save is written before the project goes
                if (parent._flag_scanlistupd) parent._savemaptofile();
                parent._setlayout(0);
                 if (true) break;

            case 19:
                this.state = 20;
                 if (true) break;

            case 20:
                this.state = -1;
                if (true) break;
            }
        }
    }
}

public static void  _btncmd44_click() throws Exception{
ResumableSub_btnCmd44_Click rsub = new ResumableSub_btnCmd44_Click(null);
rsub.resume(processBA, (Object[])null);
}

/**
 * Lets the user pick which quantity the heat map shows. This is ignored while the progress panel
 * is visible, so no redraw can overlap a running job.
 */
public static class ResumableSub_btnCmd44_Click extends BA.ResumableSub {
public ResumableSub_btnCmd44_Click(main parent) {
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
                if (parent.mostCurrent._pnlprogress.getVisible()) { 
                    state = 3;
                }if (true) break;

            case 3:
                state = 6;
                // This returns without setting state -1, so the sub simply ends here and never
                // resumes.
                return;

            case 6:
                this.state = 7;
                anywheresoftware.b4a.keywords.Common.InputListAsync(parent._heatmap.nameList,BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localize("SetHMtarget")),parent._heatmap.meaning,processBA,anywheresoftware.b4a.keywords.Common.True);
                anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
                this.state = 11;
                return;
            case 11:
                this.state = 7;
                _result_int = (Integer) result[0];
                if (true) break;

            case 7:
                this.state = 10;
                // InputList reports a cancelled dialog as DialogResponse.CANCEL. Any other value
                // is the selected index into nameList and is passed on to initheatmeaning.
                if (_result_int != DialogResponse.CANCEL) {
                    this.state = 9;
                }if (true) break;

            case 9:
                this.state = 10;
                parent._initheatmeaning(_result_int);
                parent._drawheatmap();
                 if (true) break;

            case 10:
                this.state = -1;
                if (true) break;
            }
        }
    }
}

public static void  _btncmd63_click() throws Exception{
ResumableSub_btnCmd63_Click rsub = new ResumableSub_btnCmd63_Click(null);
rsub.resume(processBA, (Object[])null);
}

/**
 * Saves the current heat map rendering as a JPEG in the snapshots folder under the save directory,
 * after a confirmation and a license check. Like the other command handlers, it does nothing while
 * the progress panel is visible.
 */
public static class ResumableSub_btnCmd63_Click extends BA.ResumableSub {
public ResumableSub_btnCmd63_Click(main parent) {
this.parent = parent;
}
main parent;
String _dir = "";
int _result_int = 0;
B4XViewWrapper.B4XBitmapWrapper _bmp = null;
String _filename = "";
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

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
                if (parent.mostCurrent._pnlprogress.getVisible()) { 
                    state = 3;
                }if (true) break;

            case 3:
                state = 6;
                if (true) return ;

            case 6:
                state = 7;
                _dir = "";
                _dir = parent._system.savedirStr+"/"+parent.mostCurrent._starter._nameprogstr+"/snapshots";
                if (true) break;

            case 7:
                state = 12;
                if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_dir,""))) { 
                    state = 9;
                }if (true) break;

            case 9:
                state = 12;
                // The parent directory and the folder name are passed separately to MakeDir, so
                // this yields the same path as _dir.
                anywheresoftware.b4a.keywords.Common.File.MakeDir(parent._system.savedirStr+"/"+parent.mostCurrent._starter._nameprogstr,"snapshots");
                if (true) break;
            case 12:
                state = 13;
                if (true) break;

            case 13:
                state = 28;
                // the folder may still be missing when it could not be created
                if ((anywheresoftware.b4a.keywords.Common.File.Exists(_dir,""))==false) { 
                    state = 15;
                }else {
                    state = 17;
                }if (true) break;

            case 15:
                state = 28;
                anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localizeparams("WriteErr_s{1}{2}",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"snapshots",parent._system.savedirStr+"/"+parent.mostCurrent._starter._nameprogstr+" !"}))),true);
                if (true) break;

            case 17:
                state = 18;
                anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localizeparams("HeatmapSavedQ{1}",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{parent.mostCurrent._starter._nameprogstr+"/snapshots"}))),BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localize("Warning")),parent.mostCurrent._starter._loc._localize("Ok"),parent.mostCurrent._starter._loc._localize("Cancel"),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,false);
                anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
                this.state = 29;
                return;
            case 29:
                this.state = 18;
                _result_int = (Integer) result[0];
                if (true) break;

            case 18:
                this.state = 27;
                if (_result_int==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
                    this.state = 20;
                }if (true) break;

            case 20:
                this.state = 21;
                if (true) break;

            case 21:
                this.state = 26;
                // An expired license shows a warning instead of saving. Any other license state,
                // not only a full one, is allowed to save.
                if (parent.mostCurrent._info._licdata.licenseSt==parent.mostCurrent._info._lic_expired) { 
                    this.state = 23;
                }else {
                    this.state = 25;
                }if (true) break;

            case 23:
                this.state = 26;
                parent._licensewarning(parent.mostCurrent._starter._loc._localize("PleaseSeeInfo"));
                if (true) break;

            case 25:
                this.state = 26;
                _bmp = new B4XViewWrapper.B4XBitmapWrapper();
                _bmp = parent._getheatmaprendering();
                // The file name is a time signature with a .jpg suffix. Two saves that produce the
                // same signature would overwrite each other, because append is false.
                _filename = parent.mostCurrent._common._gettimesig(parent.mostCurrent.activityBA,(int) (3),DateTime.getNow(),"")+".jpg";
                _out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
                _out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_filename,anywheresoftware.b4a.keywords.Common.False);
                // JPEG at quality 100. The stream is closed right after writing; if WriteToStream
                // throws, Close is never reached.
                _bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
                _out.Close();
                anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localizeparams("HeatmapSaved{1}",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_filename}))),true);
                 if (true) break;

            case 26:
                this.state = 27;
                 if (true) break;

            case 27:
                this.state = 28;
                 if (true) break;

            case 28:
                this.state = -1;
                if (true) break;
            }
        }
    }
}

public static void  _btncmd23_click() throws Exception{
ResumableSub_btnCmd23_Click rsub = new ResumableSub_btnCmd23_Click(null);
rsub.resume(processBA, (Object[])null);
}

public static class ResumableSub_btnCmd23_Click extends BA.ResumableSub {
public ResumableSub_btnCmd23_Click(main parent) {
this.parent = parent;
}
main parent;
_txy _ttmp = null;
inputdataasync._tinreturn _result_tinr = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_ttmp = new _txy();
// asks for the number of steps, resumed in state 11
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, main.mostCurrent._kb._infloat(starter._loc._localize("NofSteps"),"","1","50"));
this.state = 11;
return;
case 11:
this.state = 1;
_result_tinr = (inputdataasync._tinreturn) result[0];
break;

case 1:
this.state = 10;
// When the input dialog returns an invalid value, the state jumps straight to 10. Nothing is
// stored, saved or relaid out.
if (_result_tinr.valid) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Pixels per step: panel height divided by (steps times zoom). For example, a 1000 px panel with
// 50 steps at zoom 2 gives 10. A step count of 0 makes the divisor 0 and yields Infinity rather
// than an exception.
_system.kstep = (float) (main.mostCurrent._pnlrul.getHeight()/(double)(_result_tinr.value*_system.zoom));
// The saved value is formatted to exactly one fractional digit, so the map file holds kstep
// rounded, not the full float.
_mapmain.Put((Object)("kstep"),(Object)(main.mostCurrent._kb._format(anywheresoftware.b4a.keywords.Common.NumberFormat(_system.kstep,(int) (1),(int) (1)))));
_ttmp.x = _bmpmain.getWidth();
_ttmp.y = _bmpmain.getHeight();
// The stored bitmap size comes from _bmpmain, not from the panel, and is written together with
// kstep before the map is saved.
_mapmain.Put((Object)("bmpmain"),(Object)(_ttmp));
_mapmain.Put((Object)("default"),(Object)("false"));
_savemaptofile();
break;

case 4:
this.state = 9;
// Layout 4 is chosen when either orientation sensor is missing. Layout 3 is chosen only when both
// are present.
if (_flag_noaccelerometer || _flag_nomagnetometer) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
_setlayout((int) (4));
break;

case 8:
this.state = 9;
_setlayout((int) (3));
break;

case 9:
this.state = 10;
break;

case 10:
this.state = -1;
break;

            }
        }
    }
}

public static void  _btncmd11_click() throws Exception{
ResumableSub_btnCmd11_Click rsub = new ResumableSub_btnCmd11_Click(null);
rsub.resume(processBA, (Object[])null);
}

public static class ResumableSub_btnCmd11_Click extends BA.ResumableSub {
public ResumableSub_btnCmd11_Click(main parent) {
this.parent = parent;
}
main parent;
int _dummy = 0;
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
_timer1_orient.setEnabled(anywheresoftware.b4a.keywords.Common.False);
break;

case 1:
this.state = 4;
// The && binds tighter than ||, so this reads as (integrated sensor and no scan) or (ss11 sensor
// and no scan).
if (_currentsensor==_sens_int && !_wififirstscanint || _currentsensor==_sens_ss11 && !_wififirstscanss11) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// no first scan yet for the current sensor: warn, resumed in state 46
Common.MsgboxAsync(BA.ObjectToCharSequence(starter._loc._localize("ScanWarn2")),BA.ObjectToCharSequence(starter._loc._localize("Warning")),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 46;
return;
case 46:
this.state = 4;
_dummy = (Integer) result[0];
// After the warning the sub returns rather than breaking, so the background choice is never
// offered in this call even though the state was set to 4.
return;

case 4:
this.state = 7;
// The extra entry is appended only while the list holds exactly three items. This keeps repeated
// clicks from adding it again and makes it index 3.
if (!_item.bmpDF.filename.equals("") && _setbglist.getSize()==3) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_setbglist.Add(main.mostCurrent._cs.Initialize().Color(Colors.RGB(100, 200, 200)).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61914))).PopAll().Append(BA.ObjectToCharSequence("  "+starter._loc._localize("Import4"))).PopAll().getObject());
break;

case 7:
this.state = 8;
// background source choice, resumed in state 47
Common.InputListAsync(_setbglist,BA.ObjectToCharSequence(starter._loc._localize("SetBg")),-1,processBA,true);
Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 47;
return;
case 47:
this.state = 8;
_result_int = (Integer) result[0];
break;

case 8:
this.state = 45;
// Cancel skips all choices and only reapplies the layout for the current item status.
if (_result_int!=DialogResponse.CANCEL) { 
this.state = 10;
}else {
this.state = 44;
}
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 42;
if (_result_int==0) { 
this.state = 13;
}else if (_result_int==1) { 
this.state = 25;
}else if (_result_int==2) { 
this.state = 39;
}else if (_result_int==3) { 
this.state = 41;
}
break;

case 13:
this.state = 14;
break;

case 14:
this.state = 23;
// The demo image is copied from the assets only when it is absent, so a user-modified copy is
// kept.
if (!anywheresoftware.b4a.keywords.Common.File.Exists(fileviewer._stackdir[0],"WH_demo.jpg")) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
break;

case 17:
this.state = 22;
// The copy runs under catchState 21. A failure is logged and the flow still continues to state 23,
// which points the item at the demo files whether or not the copy succeeded.
this.catchState = 21;
this.state = 19;
break;

case 19:
this.state = 22;
this.catchState = 21;
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"WH_demo.jpg",fileviewer._stackdir[0],"WH_demo.jpg");
break;

case 21:
this.state = 22;
this.catchState = 0;
Common.LogImpl("8917545", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
break;

case 22:
this.state = 23;
this.catchState = 0;
break;

case 23:
this.state = 42;
_item.status = 1;
_flag_readonlysession = anywheresoftware.b4a.keywords.Common.False;
_item.bmpDF.dir = fileviewer._stackdir[0];
_item.bmpDF.filename = "WH_demo.jpg";
_item.dataDF.dir = fileviewer._stackdir[0];
_item.dataDF.filename = "WH_demo.map";
_activity_resume();
break;

case 25:
this.state = 26;
_flag_readonlysession = anywheresoftware.b4a.keywords.Common.False;
fileviewer._newdiren = anywheresoftware.b4a.keywords.Common.False;
fileviewer._targetpathdir = fileviewer._stackdir[fileviewer._stackpointer];
fileviewer._import = anywheresoftware.b4a.keywords.Common.True;
// The current path is pushed before the viewer is started, so that it can be restored later.
_pushpath();
break;

case 26:
this.state = 37;
// With no import path saved, the file viewer starts at stack level 0. It uses the external root
// only when read permission is already granted, and otherwise the program's own save folder.
if (_stackpointerimport==-1) { 
this.state = 28;
}else {
this.state = 36;
}
break;

case 28:
this.state = 29;
fileviewer._stackpointer = (int) (0);
break;

case 29:
this.state = 34;
if (_rp.Check(RuntimePermissions.PERMISSION_READ_EXTERNAL_STORAGE)) { 
this.state = 31;
}else {
this.state = 33;
}
break;

case 31:
this.state = 34;
fileviewer._stackdir[fileviewer._stackpointer] = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
break;

case 33:
this.state = 34;
fileviewer._stackdir[fileviewer._stackpointer] = _system.savedirStr+"/"+starter._nameprogstr;
break;

case 34:
this.state = 37;
break;

case 36:
this.state = 37;
_poppathimport();
break;

case 37:
this.state = 42;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA, fileviewer.getObject());
break;

case 39:
this.state = 42;
_item.status = 1;
_flag_readonlysession = anywheresoftware.b4a.keywords.Common.False;
_takepicture();
break;

case 41:
this.state = 42;
_item.status = 1;
_flag_readonlysession = anywheresoftware.b4a.keywords.Common.False;
_activity_resume();
break;

case 42:
this.state = 45;
break;

case 44:
this.state = 45;
_setlayout(_item.status);
break;

case 45:
this.state = -1;
break;

            }
        } catch (Exception e) {
            // An exception outside a protected block (catchState 0) is rethrown. Inside one, it
            // resumes at the catch state with the exception recorded for LastException.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}

public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, (Object[])null);
}

    // Runs when the activity resumes: first-run tip, consent, import, updated preferences,
    // orientation and licence, location check, opening the current project, sensors and timers.
    public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(main parent) {
this.parent = parent;
}
main parent;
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

public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, (Object[])null);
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

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Resumable state machine: each pass runs one state's code and sets the next state;
            // returning from a case suspends until WaitFor resumes it, and state -1 ends the sub.
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            state = 1;
                            break;

                        case 1:
                            // When _firsttime is false, all one-time setup is skipped and
                            // execution jumps straight to the ad and layout stage at state 43.
                            state = 43;
                            if (_firsttime) {
                                state = 3;
                            }
                            break;

                        case 3:
                            state = 4;
                            main._fullkeyboard = false;
                            main._initcolorscales();
                            main._setpcscalelist.Initialize();
                            // The four scale entries are added in order, so the list index matches
                            // the number in each asset name, from scale0 to scale3.
                            main._setpcscalelist.Add(main.mostCurrent._cs.Initialize().Image(Common.LoadBitmap(File.getDirAssets(), "scale0.png").getObject(), Common.DipToCurrent(180), Common.DipToCurrent(17), false).PopAll().getObject());
                            main._setpcscalelist.Add(main.mostCurrent._cs.Initialize().Image(Common.LoadBitmap(File.getDirAssets(), "scale1.png").getObject(), Common.DipToCurrent(180), Common.DipToCurrent(17), false).PopAll().getObject());
                            main._setpcscalelist.Add(main.mostCurrent._cs.Initialize().Image(Common.LoadBitmap(File.getDirAssets(), "scale2.png").getObject(), Common.DipToCurrent(180), Common.DipToCurrent(17), false).PopAll().getObject());
                            main._setpcscalelist.Add(main.mostCurrent._cs.Initialize().Image(Common.LoadBitmap(File.getDirAssets(), "scale3.png").getObject(), Common.DipToCurrent(180), Common.DipToCurrent(17), false).PopAll().getObject());
                            main._heatmap.meaning = 1;
                            main._heatmap.colorBg = Colors.ARGB(31, 0, 0, 0);
                            main._heatmap.thresMin = 0;
                            main._heatmap.thresMax = 255;
                            main._sortinglist.Initialize();
                            main._sortinglistsubindex.Initialize();
                            main._sortingtextlist.Initialize();
                            main._sortingtextlist.Add(main.mostCurrent._starter._loc._localize("Sort0"));
                            main._sortingtextlist.Add(main.mostCurrent._starter._loc._localize("Sort1"));
                            main._sortingtextlist.Add(main.mostCurrent._starter._loc._localize("Sort2"));
                            main._sortingtextlist.Add(main.mostCurrent._starter._loc._localize("Sort3"));
                            main._sortingtextlist.Add(main.mostCurrent._starter._loc._localize("Sort4"));
                            main._sortinglistprobe.Initialize();
                            main._sortingtextlistprobe.Initialize();
                            main._sortingtextlistprobe.Add(main.mostCurrent._starter._loc._localize("Sort0"));
                            main._sortingtextlistprobe.Add(main.mostCurrent._starter._loc._localize("Sort1"));
                            main._sortingtextlistprobe.Add(main.mostCurrent._starter._loc._localize("Sort4"));
                            main._sensorlist.Initialize();
                            main._sensorlist.Add(main.mostCurrent._starter._loc._localize("SensInt"));
                            main._sensorlist.Add(main.mostCurrent._starter._loc._localize("SensSS11"));
                            main._interptypelist.Initialize();
                            main._interptypelist.Add("Triangle");
                            main._interptypelist.Add("IDW");
                            main._wifilist.Initialize();
                            main._wifistatusold = main._wifo.isWifiEnabled();
                            main._plotlist.Initialize();
                            main._probelist.Initialize();
                            // One row per buffer slot (_shbufdim rows) and _nssidmax + 1 columns
                            // each; with _nssidmax = 20, every row holds 21 doubles.
                            main._plotdata = new double[main._shbufdim][];
                            {
                                final int rows = main._plotdata.length;
                                // The extra column beyond _nssidmax leaves room for one more value
                                // per row than the SSID count.
                                final int columns = main._nssidmax + 1;
                                for (int row = 0; row < rows; row++) {
                                    main._plotdata[row] = new double[columns];
                                }
                            }
                            // The pool is initialized for one stream before the two sounds are
                            // loaded; the returned ids are what later playback calls use.
                            main._sp.Initialize(1);
                            main._loadid1 = main._sp.Load(File.getDirAssets(), "click.ogg");
                            main._loadid2 = main._sp.Load(File.getDirAssets(), "footstep.ogg");
                            main._item.Initialize();
                            main._item.bmpDF.Initialize();
                            main._item.dataDF.Initialize();
                            main._setbglist.Initialize();
                            main._setbglist.Add(main.mostCurrent._cs.Initialize().Color(Colors.RGB(100, 200, 200)).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(62023))).PopAll().Append(BA.ObjectToCharSequence("  " + main.mostCurrent._starter._loc._localize("Import1"))).PopAll().getObject());
                            main._setbglist.Add(main.mostCurrent._cs.Initialize().Color(Colors.RGB(100, 200, 200)).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61502))).PopAll().Append(BA.ObjectToCharSequence("  " + main.mostCurrent._starter._loc._localize("Import2"))).PopAll().getObject());
                            main._setbglist.Add(main.mostCurrent._cs.Initialize().Color(Colors.RGB(100, 200, 200)).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Common.Chr(61488))).PopAll().Append(BA.ObjectToCharSequence("  " + main.mostCurrent._starter._loc._localize("Import3"))).PopAll().getObject());
                            main._createpreferencescreen();
                            // The permission result arrives later through resume; state 56 copies
                            // it into _result_boolean and then goes on to state 4.
                            Common.WaitFor("complete", main.processBA, this, main._checkpermission("android.permission.READ_EXTERNAL_STORAGE", "msg_rstorage", main.mostCurrent._starter._loc._localize("RstorageWarn"), 0));
                            state = 56;
                            return;

                        case 4:
                            state = 9;
                            // A true result from the storage permission check raises the first-tip
                            // flag.
                            if (_result_boolean) {
                                state = 6;
                            }
                            break;

                        case 6:
                            state = 9;
                            main._flag_firsttip = true;
                            break;

                        case 9:
                            state = 10;
                            break;

                        case 10:
                            state = 19;
                            // Location permission is only needed with the internal sensor
                            if (Common.Round(main.mostCurrent._common._getfloatfrommanager(main.mostCurrent.activityBA, main.mostCurrent._starter._manager, "sensorDef", 0, 0.0F, 0.0F, 1.0F)) == main._sens_int) {
                                state = 12;
                            }
                            break;

                        case 12:
                            state = 13;
                            // Same pattern as the storage check: the result comes back through
                            // state 57 into _result_boolean and then continues at state 13.
                            Common.WaitFor("complete", main.processBA, this, main._checkpermission("android.permission.ACCESS_FINE_LOCATION", "msg_location", main.mostCurrent._starter._loc._localize("LocationWarn"), 0));
                            state = 57;
                            return;

                        case 13:
                            state = 18;
                            if (_result_boolean) {
                                state = 15;
                            }
                            break;

                        case 15:
                            state = 18;
                            main._flag_firsttip = true;
                            break;

                        case 18:
                            state = 19;
                            break;

                        case 19:
                            state = 20;
                            // This is queued rather than called directly, so Activity_Resume runs
                            // only after the current work yields, once the setup below is done.
                            Common.CallSubDelayed(main.processBA, main.getObject(), "Activity_Resume");
                            main._initparfrompreference();
                            // Timer periods are in milliseconds, ranging from 50 ms for
                            // orientation up to 1500 ms for scan simulation.
                            main._timer1_orient.Initialize(main.processBA, "Timer1", 50L);
                            main._timer2_compass.Initialize(main.processBA, "Timer2", 100L);
                            main._timer3_deadtime.Initialize(main.processBA, "Timer3", 100L);
                            main._timer4_wifitest.Initialize(main.processBA, "Timer4", 500L);
                            main._timer5_wifiscan.Initialize(main.processBA, "Timer5", 1000L);
                            main._timer6_monitorview.Initialize(main.processBA, "Timer6", 1000L);
                            main._timer7_channelmon.Initialize(main.processBA, "Timer7", 100L);
                            main._timer8_scansimu.Initialize(main.processBA, "Timer8", 1500L);
                            main._timer9_testss11.Initialize(main.processBA, "Timer9", 200L);
                            main.mostCurrent._fileviewer._fullkeyboard = main._fullkeyboard;
                            // The file viewer starts at the app folder under the save directory,
                            // at stack depth 0.
                            main.mostCurrent._fileviewer._stackdir[0] = main._system.savedirStr + "/" + main.mostCurrent._starter._nameprogstr;
                            main.mostCurrent._fileviewer._stackpointer = 0;
                            main.mostCurrent._fileviewer._modeview = 3;
                            main.mostCurrent._fileviewer._headercolortop[3] = Colors.RGB(103, 117, 204);
                            main.mostCurrent._fileviewer._headercolorbot[3] = Colors.RGB(51, 57, 102);
                            main.mostCurrent._fileviewer._extfilter = new String[]{".png", ".jpg"};
                            break;

                        case 20:
                            state = 31;
                            // catchState 30 routes any exception from the folder check or creation
                            // to the write-error message box instead of rethrowing it.
                            catchState = 30;
                            state = 22;
                            break;

                        case 22:
                            state = 23;
                            catchState = 30;
                            break;

                        case 23:
                            state = 28;
                            // The folder is created only if it is missing; a failure to create it
                            // goes to state 30.
                            if (!File.Exists(main.mostCurrent._fileviewer._stackdir[0], "")) {
                                state = 25;
                            }
                            break;

                        case 25:
                            state = 28;
                            File.MakeDir(main._system.savedirStr, main.mostCurrent._starter._nameprogstr);
                            break;

                        case 28:
                            state = 31;
                            break;

                        case 30:
                            state = 31;
                            catchState = 0;
                            // After the user dismisses the dialog, state 58 stores the button
                            // result and continues at state 31, so startup goes on even without
                            // the folder.
                            Common.MsgboxAsync(BA.ObjectToCharSequence(main.mostCurrent._starter._loc._localizeparams("WriteErr_s{1}{2}", Common.ArrayToList(new String[]{main.mostCurrent._starter._nameprogstr, main._system.savedirStr + " !"}))), BA.ObjectToCharSequence(main.mostCurrent._starter._loc._localize("WriteErr")), main.processBA);
                            Common.WaitFor("msgbox_result", main.processBA, this, null);
                            state = 58;
                            return;

                        case 31:
                            state = 36;
                            // Resetting catchState means later exceptions are rethrown rather than
                            // caught.
                            catchState = 0;
                            // The license log goes to the configured save directory only when
                            // write permission is granted and the SDK is 28 or lower; otherwise it
                            // goes to internal storage.
                            if (main._rp.Check("android.permission.WRITE_EXTERNAL_STORAGE") && main.mostCurrent._starter._sdkversion <= 28) {
                                state = 33;
                            } else {
                                state = 35;
                            }
                            break;

                        case 33:
                            state = 36;
                            main._lic._initialize(main.processBA, 2, main.mostCurrent._starter._manager.GetString("savedir"), "log8.map", 8);
                            break;

                        case 35:
                            state = 36;
                            main._lic._initialize(main.processBA, 2, File.getDirInternal(), "log8.map", 8);
                            break;

                        case 36:
                            state = 37;
                            main.mostCurrent._info._licdata = main._lic._licdata;
                            // The tested license status is stored in the shared info data that the
                            // ad check in state 44 reads.
                            main.mostCurrent._info._licdata.licenseSt = main._lic._testlicense();
                            break;

                        case 37:
                            state = 42;
                            // This flag overrides the tested status with a full license.
                            if (main._googlic_1.equals("valida")) {
                                state = 39;
                            }
                            break;

                        case 39:
                            state = 42;
                            main.mostCurrent._info._licdata.licenseSt = main.mostCurrent._info._lic_full;
                            break;

                        case 42:
                            state = 43;
                            main._initinfosections();
                            main.mostCurrent._info._startmode = main.mostCurrent._info._splashscreen;
                            main.mostCurrent._info._supplangsite = "";
                            main.mostCurrent._info._devicelang = main.mostCurrent._common._getlanguage(main.mostCurrent.activityBA);
                            main.mostCurrent._info._appinfo = main.mostCurrent._starter._nameprogstr + " v" + main.mostCurrent._starter._releasestr + "_" + BA.NumberToString(B4AApplication.getVersionCode()) + "\n" + main.mostCurrent._starter._owner;
                            main.mostCurrent._info._faqurl = "http://app-help.example/heatmap.html#faq";
                            main.mostCurrent._info._fbackurl = "https://play.google.com/store/apps/details?id=" + B4AApplication.getPackageName();
                            main.mostCurrent._fsysviewer._activity_locked = false;
                            main.mostCurrent._fileviewer._activity_locked = false;
                            main.mostCurrent._info._activity_locked = false;
                            // The splash screen is shown for 3000 ms with the app info text.
                            main._showsplashscreen(3000, main.mostCurrent._info._appinfo);
                            break;

                        case 43:
                            state = 44;
                            // This stays 0 when no banner is added, so the main panel then fills
                            // the full height.
                            _bannerheight = 0;
                            break;

                        case 44:
                            state = 55;
                            // Ads are shown only without a full license
                            if (main.mostCurrent._info._licdata.licenseSt != main.mostCurrent._info._lic_full) {
                                state = 46;
                            }
                            break;

                        case 46: {
                            state = 47;
                            main.mostCurrent._bannerad.Initialize2(main.mostCurrent.activityBA, "BannerAd", "ADMOB_BANNER_UNIT_ID", AdViewWrapper.SIZE_SMART_BANNER);
                            _height = 0;
                            double deviceHeight = Common.GetDeviceLayoutValues(main.mostCurrent.activityBA).Height;
                            float deviceScale = Common.GetDeviceLayoutValues(main.mostCurrent.activityBA).Scale;
                            // Dividing the pixel height by the scale gives dip, for example 1920
                            // px / 3.0 = 640 dip.
                            _screenheightscaled = (float) (deviceHeight / deviceScale);
                            break;
                        }

                        case 47:
                            state = 54;
                            // Banner height follows the screen height in dip
                            if (_screenheightscaled <= 400.0F) {
                                state = 49;
                            } else if (_screenheightscaled > 400.0F && _screenheightscaled <= 720.0F) {
                                state = 51;
                            } else if (_screenheightscaled > 720.0F) {
                                state = 53;
                            }
                            break;

                        case 49:
                            state = 54;
                            _height = Common.DipToCurrent(32);
                            break;

                        case 51:
                            state = 54;
                            _height = Common.DipToCurrent(50);
                            break;

                        case 53:
                            state = 54;
                            _height = Common.DipToCurrent(90);
                            break;

                        case 54:
                            state = 55;
                            _bannerheight = _height;
                            // The banner spans the full width at the top, and the main panel is
                            // placed below it in state 55.
                            main.mostCurrent._activity.AddView(main.mostCurrent._bannerad.getObject(), Common.DipToCurrent(0), Common.DipToCurrent(0), Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA), _height);
                            main.mostCurrent._bannerad.LoadAd();
                            main.mostCurrent._iad.Initialize(main.mostCurrent.activityBA, "iad", "ADMOB_INTERSTITIAL_UNIT_ID");
                            main.mostCurrent._iad.LoadAd(main.mostCurrent.activityBA);
                            break;

                        case 55:
                            // This is the last state; once this case finishes, the loop returns at
                            // -1.
                            state = -1;
                            main.mostCurrent._pnlactivity.Initialize(main.mostCurrent.activityBA, "");
                            // The panel starts below the banner and takes the remaining height, so
                            // the two views never overlap.
                            main.mostCurrent._activity.AddView(main.mostCurrent._pnlactivity.getObject(), Common.DipToCurrent(0), _bannerheight, Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA), Common.PerYToCurrent(100.0F, main.mostCurrent.activityBA) - _bannerheight);
                            // This keeps the splash screen above the newly added panel.
                            main._bringsplashtofront();
                            main.mostCurrent._activity.setColor(Colors.Black);
                            // The layout must be loaded before any of the layout views below are
                            // used, including their sizes.
                            main.mostCurrent._pnlactivity.LoadLayout("Main", main.mostCurrent.activityBA);
                            main.mostCurrent._activity.setTitle(BA.ObjectToCharSequence("WiFi Heatmap v" + main.mostCurrent._starter._releasestr));
                            // This width is read after LoadLayout so that it reflects the size
                            // from the layout.
                            main._pnlnavdim = main.mostCurrent._pnlnav.getWidth();
                            main.mostCurrent._icon = (BitmapDrawable) AbsObjectWrapper.ConvertToWrapper(new BitmapDrawable(), (android.graphics.drawable.BitmapDrawable) AndroidResources.GetApplicationDrawable("icon"));
                            main.mostCurrent._pnltitleicon.SetBackgroundImageNew(main.mostCurrent._icon.getBitmap());
                            main.mostCurrent._labtitle.setText(main.mostCurrent._activity.getTitle());
                            main.mostCurrent._bmpset.Initialize(File.getDirAssets(), "menu.png");
                            main.mostCurrent._pnltitleset.SetBackgroundImageNew(main.mostCurrent._bmpset.getObject());
                            main.mostCurrent._bmpinfo.Initialize(File.getDirAssets(), "info2.png");
                            main.mostCurrent._pnltitleinfo.SetBackgroundImageNew(main.mostCurrent._bmpinfo.getObject());
                            main.mostCurrent._bmpnowifi.Initialize(File.getDirAssets(), "nowifi.png");
                            main.mostCurrent._bmpsint.Initialize(File.getDirAssets(), "sint.png");
                            main.mostCurrent._bmpss11.Initialize(File.getDirAssets(), "ss11.png");
                            main._showsensoricon(main._sens_nowifi);
                            main.mostCurrent._bmpnav.Initialize(File.getDirAssets(), "nav.png");
                            main.mostCurrent._bmpnav2.Initialize(File.getDirAssets(), "nav2.png");
                            main.mostCurrent._bmpnav3.Initialize(File.getDirAssets(), "nav3.png");
                            main.mostCurrent._bmpnav4.Initialize(File.getDirAssets(), "nav4.png");
                            main.mostCurrent._bmpneedle.Initialize(File.getDirAssets(), "needle.png");
                            main.mostCurrent._bmpcless.Initialize(File.getDirAssets(), "cless.png");
                            main.mostCurrent._cvscompass.Initialize(main.mostCurrent._pnlcompass.getObject());
                            main.mostCurrent._mon._initialize(main.mostCurrent.activityBA, main.getObject(), "MON", main.mostCurrent._pnlmon1, 4);
                            main.mostCurrent._mon._setoscolor(new int[]{Colors.RGB(0, 0, 0), Colors.RGB(100, 0, 0), Colors.RGB(0, 0, 0)});
                            main.mostCurrent._mon._settabcolor(new int[]{Colors.RGB(192, 128, 0), Colors.RGB(32, 32, 32)});
                            // The header indexes use the page constants, so each constant must be
                            // within the page count of 4 passed to _initialize.
                            main.mostCurrent._mon._labheader[main._channel_mon].setText(BA.ObjectToCharSequence(main.mostCurrent._starter._loc._localize("ChannelMon")));
                            main.mostCurrent._mon._labheader[main._signal_hist].setText(BA.ObjectToCharSequence(main.mostCurrent._starter._loc._localize("SigHistory")));
                            main.mostCurrent._mon._labheader[main._beacon_mon].setText(BA.ObjectToCharSequence(main.mostCurrent._starter._loc._localize("BeaconMon")));
                            main.mostCurrent._mon._labheader[main._probe_mon].setText(BA.ObjectToCharSequence(main.mostCurrent._starter._loc._localize("ProbeMon")));

                            // Beacon monitor page: sort label, sort mode text and list
                            main.mostCurrent._labsorting.Initialize(main.mostCurrent.activityBA, "labSorting");
                            main.mostCurrent._mon._pnlpage[main._beacon_mon].AddView(main.mostCurrent._labsorting.getObject(), 0, 0, Common.DipToCurrent(35), Common.DipToCurrent(35));
                            main.mostCurrent._labsorting.setTypeface(TypefaceWrapper.getFONTAWESOME());
                            main.mostCurrent._labsorting.setGravity(Gravity.CENTER);
                            main.mostCurrent._labsorting.setTextSize(18.0F);
                            main.mostCurrent._labsorting.setText(BA.ObjectToCharSequence(Common.Chr(61792)));
                            main.mostCurrent._labsorting.setTextColor(Colors.RGB(192, 128, 0));
                            main.mostCurrent._labsorting2.Initialize(main.mostCurrent.activityBA, "");
                            // The text label fills the rest of the page width to the right of the
                            // 35 dip icon, with a 5 dip gap.
                            main.mostCurrent._mon._pnlpage[main._beacon_mon].AddView(main.mostCurrent._labsorting2.getObject(), main.mostCurrent._labsorting.getWidth() + Common.DipToCurrent(5), 0, main.mostCurrent._mon._pnlpage[main._beacon_mon].getWidth() - main.mostCurrent._labsorting.getWidth() - Common.DipToCurrent(5), main.mostCurrent._labsorting.getHeight());
                            main.mostCurrent._labsorting2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                            main.mostCurrent._labsorting2.setTextSize(12.0F);
                            // _sortingmode must be a valid index into the five-entry text list.
                            main.mostCurrent._labsorting2.setText(BA.ObjectToCharSequence(main._sortingtextlist.Get(main._sortingmode)));
                            main.mostCurrent._pnldummy.Initialize(main.mostCurrent.activityBA, "");
                            main.mostCurrent._mon._pnlpage[main._beacon_mon].AddView(main.mostCurrent._pnldummy.getObject(), 0, main.mostCurrent._labsorting.getHeight(), main.mostCurrent._mon._pnlpage[main._beacon_mon].getWidth(), main.mostCurrent._mon._pnlpage[main._beacon_mon].getHeight() - main.mostCurrent._labsorting.getHeight());
                            main.mostCurrent._clv._initialize(main.mostCurrent.activityBA, main.getObject(), "clv");
                            // The placeholder panel holds the size and position that the list view
                            // then takes over.
                            main.mostCurrent._clv._replacepanelwithview(main.mostCurrent._pnldummy);
                            main.mostCurrent._clv._disablepresseddrawable = true;
                            main._plotlist.Clear();
                            main._plotdata_irx = 0;
                            main._sortinglist.Clear();
                            main._sortinglistsubindex.Clear();

                            // Probe monitor page: sort label, settings label, sort mode text and list
                            main.mostCurrent._mon._setheaderbgcolor(main._probe_mon, new int[]{Colors.RGB(0, 0, 0), Colors.RGB(64, 0, 0)});
                            main.mostCurrent._labsortingprobe.Initialize(main.mostCurrent.activityBA, "labSortingProbe");
                            main.mostCurrent._mon._pnlpage[main._probe_mon].AddView(main.mostCurrent._labsortingprobe.getObject(), 0, 0, Common.DipToCurrent(35), Common.DipToCurrent(35));
                            main.mostCurrent._labsortingprobe.setTypeface(TypefaceWrapper.getFONTAWESOME());
                            main.mostCurrent._labsortingprobe.setGravity(Gravity.CENTER);
                            main.mostCurrent._labsortingprobe.setTextSize(18.0F);
                            main.mostCurrent._labsortingprobe.setText(BA.ObjectToCharSequence(Common.Chr(61792)));
                            main.mostCurrent._labsortingprobe.setTextColor(Colors.RGB(192, 128, 0));
                            main.mostCurrent._labss11settings.Initialize(main.mostCurrent.activityBA, "labSS11settings");
                            // This label is right-aligned, placed 40 dip from the page's right
                            // edge.
                            main.mostCurrent._mon._pnlpage[main._probe_mon].AddView(main.mostCurrent._labss11settings.getObject(), main.mostCurrent._mon._pnlpage[main._probe_mon].getWidth() - Common.DipToCurrent(40), 0, Common.DipToCurrent(35), Common.DipToCurrent(35));
                            main.mostCurrent._labss11settings.setTypeface(TypefaceWrapper.getFONTAWESOME());
                            main.mostCurrent._labss11settings.setGravity(Gravity.CENTER);
                            main.mostCurrent._labss11settings.setTextSize(18.0F);
                            main.mostCurrent._labss11settings.setText(BA.ObjectToCharSequence(""));
                            main.mostCurrent._labss11settings.setTextColor(Colors.RGB(0, 128, 255));
                            main.mostCurrent._labsortingprobe2.Initialize(main.mostCurrent.activityBA, "");
                            // The width subtracts both side icons plus two 5 dip gaps.
                            main.mostCurrent._mon._pnlpage[main._probe_mon].AddView(main.mostCurrent._labsortingprobe2.getObject(), main.mostCurrent._labsortingprobe.getWidth() + Common.DipToCurrent(5), 0, main.mostCurrent._mon._pnlpage[main._probe_mon].getWidth() - main.mostCurrent._labsortingprobe.getWidth() - main.mostCurrent._labss11settings.getWidth() - Common.DipToCurrent(10), main.mostCurrent._labsortingprobe.getHeight());
                            main.mostCurrent._labsortingprobe2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                            main.mostCurrent._labsortingprobe2.setTextSize(12.0F);
                            // _sortingmodeprobe indexes the three-entry probe text list, so it
                            // must be 0, 1 or 2.
                            main.mostCurrent._labsortingprobe2.setText(BA.ObjectToCharSequence(main._sortingtextlistprobe.Get(main._sortingmodeprobe)));
                            main.mostCurrent._pnldummyprobe.Initialize(main.mostCurrent.activityBA, "");
                            main.mostCurrent._mon._pnlpage[main._probe_mon].AddView(main.mostCurrent._pnldummyprobe.getObject(), 0, main.mostCurrent._labsortingprobe.getHeight(), main.mostCurrent._mon._pnlpage[main._probe_mon].getWidth(), main.mostCurrent._mon._pnlpage[main._probe_mon].getHeight() - main.mostCurrent._labsortingprobe.getHeight());
                            main.mostCurrent._clvprobe._initialize(main.mostCurrent.activityBA, main.getObject(), "clvProbe");
                            main.mostCurrent._clvprobe._replacepanelwithview(main.mostCurrent._pnldummyprobe);
                            main.mostCurrent._clvprobe._disablepresseddrawable = true;
                            main._probelist.Clear();

                            main.mostCurrent._labsset0.setText(BA.ObjectToCharSequence(main.mostCurrent._starter._loc._localize("SS11setup")));
                            // The layout bounds are saved before the panel is collapsed so it can
                            // later be restored to its original size.
                            main._pnlssetleft = main.mostCurrent._pnlsset.getLeft();
                            main._pnlssettop = main.mostCurrent._pnlsset.getTop();
                            main._pnlssetwidth = main.mostCurrent._pnlsset.getWidth();
                            main._pnlssetheight = main.mostCurrent._pnlsset.getHeight();
                            // The panel collapses to zero size at its horizontal middle and keeps
                            // its top position.
                            main.mostCurrent._pnlsset.SetLayout((int) (main._pnlssetwidth / 2.0), main._pnlssettop, 0, 0);
                            main.mostCurrent._clvss11._initialize(main.mostCurrent.activityBA, main.getObject(), "clvSS11");
                            main.mostCurrent._clvss11._replacepanelwithview(main.mostCurrent._pnlssmain);
                            main.mostCurrent._clvss11._disablepresseddrawable = true;
                            main.mostCurrent._cvsimg.Initialize(main.mostCurrent._pnlimg.getObject());
                            main.mostCurrent._pz._initialize(main.mostCurrent.activityBA, "Main", "PZ", main.mostCurrent._pnlimg);
                            main.mostCurrent._cvsinfo.Initialize(main.mostCurrent._pnlinfo.getObject());
                            main.mostCurrent._cvshmap.Initialize(main.mostCurrent._pnlhmap.getObject());
                            main.mostCurrent._cvshmap.setAntiAlias(true);
                            main.mostCurrent._pa.Initialize2(SensorExtender.TYPE_ACCELEROMETER, 0);
                            main.mostCurrent._pm.Initialize2(SensorExtender.TYPE_MAGNETIC_FIELD, 0);
                            main._xpos = (int) (main.mostCurrent._pnlimg.getWidth() * 0.5);
                            // The ruler point is at half the width and 70% of the height; on a
                            // 1000x800 panel that is (500, 560).
                            main._ypos = (int) (main.mostCurrent._pnlimg.getHeight() * 0.7);
                            main._initruler(main._xpos, main._ypos);
                            // The progress panel is centered on the ruler point.
                            main.mostCurrent._pnlprogress.setLeft((int) (main._xpos - main.mostCurrent._pnlprogress.getWidth() / 2.0));
                            main.mostCurrent._pnlprogress.setTop((int) (main._ypos - main.mostCurrent._pnlprogress.getHeight() / 2.0));
                            main.mostCurrent._pnlprogress.SetBackgroundImageNew(main.mostCurrent._bmpcless.getObject());
                            main.mostCurrent._kb._initialize(main.mostCurrent.activityBA, main.getObject());
                            main.mostCurrent._kb._valrange = main.mostCurrent._starter._loc._localize("ValRange");
                            main.mostCurrent._kb._cancel = main.mostCurrent._starter._loc._localize("Cancel");
                            main.mostCurrent._kb._valuenotvalid = main.mostCurrent._starter._loc._localize("ValueNotValid");
                            main.mostCurrent._kb._fullkeyboard = main._fullkeyboard;
                            main.mostCurrent._cvspnlscalepal.Initialize(main.mostCurrent._pnlscalepal.getObject());
                            main.mostCurrent._pzscale._initialize(main.mostCurrent.activityBA, "Main", "PZSCALE", main.mostCurrent._pnlcmd);
                            main.mostCurrent._pzscale._rlongtouch.Initialize(0, 0, main.mostCurrent._pnlcmd.getWidth(), main.mostCurrent._pnlcmd.getHeight());

                            // Channel charts for the 5 GHz upper, 5 GHz lower and 2.4 GHz bands
                            main.mostCurrent._pnlchartch3.Initialize(main.mostCurrent.activityBA, "");
                            main.mostCurrent._mon._pnlpage[main._channel_mon].AddView(main.mostCurrent._pnlchartch3.getObject(), 0, 0, main.mostCurrent._mon._pnlpage[main._channel_mon].getWidth(), main.mostCurrent._mon._pnlpage[main._channel_mon].getHeight());
                            main._chartchfsc3.xmin = 5490;
                            main._chartchfsc3.xmax = 5835;
                            main._chartchfsc3.ymin = -100.0F;
                            main._chartchfsc3.ymax = -20.0F;
                            main.mostCurrent._chartch3._initialize(main.mostCurrent.activityBA, "Main", "ChartCH3", 1, main.mostCurrent._pnlchartch3);
                            main._setgraphch3();
                            main.mostCurrent._pnlchartch2.Initialize(main.mostCurrent.activityBA, "");
                            main.mostCurrent._mon._pnlpage[main._channel_mon].AddView(main.mostCurrent._pnlchartch2.getObject(), 0, 0, main.mostCurrent._mon._pnlpage[main._channel_mon].getWidth(), main.mostCurrent._mon._pnlpage[main._channel_mon].getHeight());
                            main._chartchfsc2.xmin = 5170;
                            main._chartchfsc2.xmax = 5330;
                            main._chartchfsc2.ymin = -100.0F;
                            main._chartchfsc2.ymax = -20.0F;
                            main.mostCurrent._chartch2._initialize(main.mostCurrent.activityBA, "Main", "ChartCH2", 1, main.mostCurrent._pnlchartch2);
                            main._setgraphch2();
                            main.mostCurrent._pnlchartch1.Initialize(main.mostCurrent.activityBA, "");
                            main.mostCurrent._mon._pnlpage[main._channel_mon].AddView(main.mostCurrent._pnlchartch1.getObject(), 0, 0, main.mostCurrent._mon._pnlpage[main._channel_mon].getWidth(), main.mostCurrent._mon._pnlpage[main._channel_mon].getHeight());
                            main._chartchfsc1.xmin = 2402;
                            main._chartchfsc1.xmax = 2494;
                            main._chartchfsc1.ymin = -100.0F;
                            main._chartchfsc1.ymax = -20.0F;
                            main.mostCurrent._chartch1._initialize(main.mostCurrent.activityBA, "Main", "ChartCH1", 1, main.mostCurrent._pnlchartch1);
                            main._setgraphch1();
                            // This chooses which of the stacked charts is shown.
                            main._showchtype(main._chart_all, 1000);

                            // Note dialog
                            main.mostCurrent._gf1._initialize(main.mostCurrent.activityBA, main.getObject(), "GF1");
                            main.mostCurrent._cs = new CSBuilder();
                            main.mostCurrent._cs.Initialize().Color(Colors.RGB(100, 200, 200)).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(61508)) + " ")).Pop().Append(BA.ObjectToCharSequence(main.mostCurrent._starter._loc._localize("BlocNote"))).PopAll();
                            main.mostCurrent._gf1._headertext = main.mostCurrent._cs.getObject();
                            main.mostCurrent._gf1._btnheight = Common.DipToCurrent(40);
                            main.mostCurrent._gf1._addtoactivity(main.mostCurrent._activity, 0, 0, Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA), Common.PerYToCurrent(50.0F, main.mostCurrent.activityBA));
                            // Two buttons are added, each with a value of 50.
                            main.mostCurrent._gf1._addbuttons(new int[]{50, 50});
                            main.mostCurrent._gf1._btn[0].setText(BA.ObjectToCharSequence(main.mostCurrent._starter._loc._localize("Cancel")));
                            main.mostCurrent._gf1._btn[0].setTextColor(Colors.RGB(100, 200, 200));
                            main.mostCurrent._gf1._btn[1].setText(BA.ObjectToCharSequence(main.mostCurrent._starter._loc._localize("Ok")));
                            main.mostCurrent._gf1._btn[1].setTextColor(Colors.RGB(100, 200, 200));
                            main.mostCurrent._edtnote.Initialize(main.mostCurrent.activityBA, "edtNote");
                            main.mostCurrent._edtnote.setHint(main.mostCurrent._starter._loc._localize("NoteNewHint"));
                            main.mostCurrent._gf1._pnlinner.setColor(Colors.RGB(16, 16, 16));
                            main.mostCurrent._gf1._pnlinner.AddView(main.mostCurrent._edtnote.getObject(), 0, 0, main.mostCurrent._gf1._pnlinner.getWidth(), main.mostCurrent._gf1._pnlinner.getHeight());
                            main.mostCurrent._mv1._initialize(main.mostCurrent.activityBA, main.getObject(), "Move1", (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) main.mostCurrent._gf1._pnlmain.getObject()), (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) main.mostCurrent._gf1._pnlbgd.getObject()));

                            // Progress indicators
                            main.mostCurrent._pd1._initialize(main.mostCurrent.activityBA, main.mostCurrent._pnlactivity, 0, main.mostCurrent._pnltitle.getLeft() + main.mostCurrent._pnltitlesensor.getLeft(), main.mostCurrent._pnltitle.getTop() + main.mostCurrent._pnltitlesensor.getTop(), Common.LoadBitmapResize(File.getDirAssets(), "progdial.png", main.mostCurrent._pnltitlesensor.getWidth(), main.mostCurrent._pnltitlesensor.getHeight(), true), false);
                            // The image is 2.3 times the nav panel's size; -1 is passed for both
                            // position arguments.
                            main.mostCurrent._pd2._initialize(main.mostCurrent.activityBA, main.mostCurrent._pnlactivity, Colors.ARGB(128, 0, 0, 0), -1, -1, Common.LoadBitmapResize(File.getDirAssets(), "progdial.png", (int) (main.mostCurrent._pnlnav.getWidth() * 2.3), (int) (main.mostCurrent._pnlnav.getHeight() * 2.3), true), true);
                            main.mostCurrent._pd2._setlabelbot(Common.PerXToCurrent(50.0F, main.mostCurrent.activityBA), Common.DipToCurrent(50));
                            // Set only at the very end, so it is true only after all views above
                            // exist.
                            main._act_create_completed = true;
                            break;

                        case 56:
                            state = 4;
                            _result_boolean = (Boolean) result[0];
                            break;

                        case 57:
                            state = 13;
                            _result_boolean = (Boolean) result[0];
                            break;

                        case 58:
                            state = 31;
                            _result_int = (Integer) result[0];
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    // With catchState 0, exceptions propagate to the caller; otherwise the loop
                    // resumes at the handler state and records the exception.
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
 * Back closes the SS11 settings panel, then the monitor; anything else lets the activity handle the
 * key (Back then finishes it).
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pnlsset.getVisible()) { 
_labsset1_click();
return anywheresoftware.b4a.keywords.Common.True;
 };
if (_flag_monitorview) { 
_btnmonbot_click();
return anywheresoftware.b4a.keywords.Common.True;
 };
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Stops the orientation sensors and the timers that only serve the visible screen, writes a map
 * whose scan list changed, and drops the keep-alive lock. Activity_Resume starts them again.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_act_create_completed==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
mostCurrent._pa.StopListening(processBA);
mostCurrent._pm.StopListening(processBA);
_timer1_orient.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer2_compass.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer7_channelmon.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// undo changes only the map in memory; it is written here so the file follows
if (_flag_scanlistupd && _item.status>=2 && _flag_readonlysession==anywheresoftware.b4a.keywords.Common.False) { 
_savemaptofile();};
anywheresoftware.b4a.phone.Phone.PhoneWakeState.ReleaseKeepAlive();
return "";
}
/**
 * Moving average of the heading over the last _az_naverages samples, kept as sine and cosine so
 * the wrap at 0/360 degrees does not disturb it. The result goes to _sinazimuth/_cosazimuth, read by
 * _getazimuth.
 */
public static String  _averagesincos(double _sinaz,double _cosaz) throws Exception{
int _i = 0;
double _sums = 0;
double _sumc = 0;
// after a (re)start every slot takes the first sample, so the average starts from it
if (_flag_initaverage) { 
for (_i = 0; _i <= _az_naverages-1; _i++) {
_sinazarr[_i] = _sinaz;
_cosazarr[_i] = _cosaz;
 }
_iazarr = 0;
_flag_initaverage = anywheresoftware.b4a.keywords.Common.False;
 };
_sinazarr[_iazarr] = _sinaz;
_cosazarr[_iazarr] = _cosaz;
_iazarr = (int) ((_iazarr+1)%_az_naverages);
_sums = 0;
_sumc = 0;
for (_i = 0; _i <= _az_naverages-1; _i++) {
_sums = _sums+_sinazarr[_i];
_sumc = _sumc+_cosazarr[_i];
 }
_sinazimuth = _sums/(double)_az_naverages;
_cosazimuth = _sumc/(double)_az_naverages;
return "";
}
/**
 * The splash panel is added before pnlActivity; this raises it above the main layout again.
 */
public static String  _bringsplashtofront() throws Exception{
if (mostCurrent._labsplashinfo.IsInitialized()) { 
((android.view.View)(((android.view.View)(mostCurrent._labsplashinfo.getObject())).getParent())).bringToFront();
 };
return "";
}
/**
 * Undo the last measurement point (btnCmd54 is the button _undoscanfrommap hides).
 */
public static String  _btncmd54_click() throws Exception{
_undoscanfrommap();
return "";
}
/**
 * Survey row (status 3): start capturing points, status 5 (the only status _pnlnav_longclick acts in).
 */
public static String  _btncmd31_click() throws Exception{
// the scale bar shows from here on: its range and palette for the current target
_initheatmeaning(_heatmap.meaning);
_setlayout((int) (5));
return "";
}
/**
 * Capture row (status 5): end capturing, back to the survey row.
 */
public static String  _btncmd52_click() throws Exception{
_setlayout((int) (3));
return "";
}
/**
 * Read-only row (status 4 of an archived project): same place as btnCmd41, close the project.
 */
public static void  _btncmd61_click() throws Exception{
_btncmd41_click();
}
/**
 * Scale row (status 2) and survey row (status 3): close the project as btnCmd41 does (an empty one
 * is abandoned with its files).
 */
public static void  _btncmd21_click() throws Exception{
_btncmd41_click();
}
public static void  _btncmd33_click() throws Exception{
_btncmd41_click();
}
/**
 * Opens the monitor overlay (btnMonBot, at the foot of the overlay, closes it).
 */
public static void  _btncmd15_click() throws Exception{
_btnmonbot_click();
}
/**
 * Read-only row (status 4 of an archived project): same place as btnCmd44, choose the heatmap target.
 */
public static void  _btncmd64_click() throws Exception{
_btncmd44_click();
}
/**
 * Slides the monitor overlay in or out; Timer6 waits for the end of the slide, then sets
 * _flag_monitorview, switches Timer7 and relays out the command bar.
 */
public static String  _btnmonbot_click() throws Exception{
if (mostCurrent._pnlmon.getTop()==mostCurrent._pnlbg.getTop()) { 
// parked position: one screen height above pnlBg (the value Timer6 waits for)
mostCurrent._pnlmon.SetLayoutAnimated((int) (500),mostCurrent._pnlmon.getLeft(),(int) (mostCurrent._pnlbg.getTop()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)),mostCurrent._pnlmon.getWidth(),mostCurrent._pnlmon.getHeight());
 }else {
mostCurrent._pnlmon.SetLayoutAnimated((int) (500),mostCurrent._pnlmon.getLeft(),mostCurrent._pnlbg.getTop(),mostCurrent._pnlmon.getWidth(),mostCurrent._pnlmon.getHeight());
 };
_timer6_monitorview.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * True when the plan size stored in the map (key "bmpmain", written with kstep) equals the size of
 * the loaded plan, so the stored points and step length still fit it.
 */
public static boolean  _checkbmpdimmap() throws Exception{
_txy _dim = null;
if (_mapmain.ContainsKey((Object)("bmpmain"))==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.False;};
_dim = (_txy)(_mapmain.Get((Object)("bmpmain")));
if (_dim.x==_bmpmain.getWidth() && _dim.y==_bmpmain.getHeight()) { 
return anywheresoftware.b4a.keywords.Common.True;};
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Target list of the heatmap: 0 = link speed, 1 = signal level, then one entry per SSID found in the
 * project's scans (_getheatmapvalue compares the SSID with nameList(meaning)).
 */
public static String  _initheatmeaninglist() throws Exception{
anywheresoftware.b4a.objects.collections.List _empty = null;
anywheresoftware.b4a.objects.collections.List _scanlist = null;
_tscanwifi _sw = null;
_twifi _w = null;
int _i = 0;
int _j = 0;
int _k = 0;
boolean _found = false;
_empty = new anywheresoftware.b4a.objects.collections.List();
_empty.Initialize();
_scanlist = new anywheresoftware.b4a.objects.collections.List();
_heatmap.nameList.Initialize();
_heatmap.nameUnitList.Initialize();
_heatmap.nameList.Add((Object)(mostCurrent._starter._loc._localize("LinkSpeed")));
_heatmap.nameUnitList.Add((Object)("Mbps"));
_heatmap.nameList.Add((Object)(mostCurrent._starter._loc._localize("SigLevel")));
_heatmap.nameUnitList.Add((Object)("dBm"));
_scanlist = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_mapmain.GetDefault((Object)("scanlist"),(Object)(_empty.getObject()))));
for (_i = 0; _i <= _scanlist.getSize()-1; _i++) {
_sw = (_tscanwifi)(_scanlist.Get(_i));
for (_j = 0; _j <= _sw.wifiList.getSize()-1; _j++) {
_w = (_twifi)(_sw.wifiList.Get(_j));
if ((_w.ssid).equals("")) { 
continue;};
_found = anywheresoftware.b4a.keywords.Common.False;
for (_k = 2; _k <= _heatmap.nameList.getSize()-1; _k++) {
if ((BA.ObjectToString(_heatmap.nameList.Get(_k))).equals(_w.ssid)) { 
_found = anywheresoftware.b4a.keywords.Common.True;
break;
 };
 }
if (_found==anywheresoftware.b4a.keywords.Common.False) { 
_heatmap.nameList.Add((Object)(_w.ssid));
_heatmap.nameUnitList.Add((Object)("dBm"));
 };
 }
 }
// a target SSID that this project does not hold falls back to the signal level
if (_heatmap.meaning>=_heatmap.nameList.getSize()) { 
_heatmap.meaning = (int) (1);};
return "";
}
/**
 * Minimal: main holds no picture table for the guide sections, so the section properties are
 * reset to none and info uses its default section colours.
 */
public static String  _initinfosections() throws Exception{
mostCurrent._info._usersectprop = new info._tsectionprop[(int) (0)];
return "";
}
/**
 * A fresh project map: keys as read elsewhere (appname, default, kstep, scanlist, text).
 */
public static String  _initmapmain() throws Exception{
anywheresoftware.b4a.objects.collections.List _scanlist = null;
_scanlist = new anywheresoftware.b4a.objects.collections.List();
_scanlist.Initialize();
_mapmain = new anywheresoftware.b4a.objects.collections.Map();
_mapmain.Initialize();
_mapmain.Put((Object)("appname"),(Object)(mostCurrent._starter._nameprogstr));
// "true" marks a project without a scale yet (main.6 and Activity_Resume test it)
_mapmain.Put((Object)("default"),(Object)("true"));
_mapmain.Put((Object)("kstep"),(Object)("1"));
_mapmain.Put((Object)("scanlist"),(Object)(_scanlist.getObject()));
_mapmain.Put((Object)("text"),(Object)(""));
return "";
}
/**
 * Reads the preferences of the settings screen into the process globals (defaults as in
 * _createpreferencescreen); savedir defaults to the external storage root.
 */
public static String  _initparfrompreference() throws Exception{
_system.savedirStr = mostCurrent._common._getstringfrommanager(mostCurrent.activityBA,mostCurrent._starter._manager,"savedir",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal());
_heatmap.showPoints = mostCurrent._common._getbooleanfrommanager(mostCurrent.activityBA,mostCurrent._starter._manager,"showscanp",anywheresoftware.b4a.keywords.Common.True);
_cpenable = mostCurrent._common._getbooleanfrommanager(mostCurrent.activityBA,mostCurrent._starter._manager,"enstepcnt",anywheresoftware.b4a.keywords.Common.True);
// signed value: a negative threshold triggers on downward acceleration (MF_SensorChanged)
_cpthresh = mostCurrent._common._getfloatfrommanager(mostCurrent.activityBA,mostCurrent._starter._manager,"zthresh",(int) (1),(float) (8),(float) (-10),(float) (10));
_moenable = mostCurrent._common._getbooleanfrommanager(mostCurrent.activityBA,mostCurrent._starter._manager,"enmaporient",anywheresoftware.b4a.keywords.Common.True);
_az_naverages = (int) (mostCurrent._common._getfloatfrommanager(mostCurrent.activityBA,mostCurrent._starter._manager,"azaverages",(int) (0),(float) (20),(float) (1),(float) (100)));
_sinazarr = new double[_az_naverages];
_cosazarr = new double[_az_naverages];
_iazarr = 0;
_flag_initaverage = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Fills the title-bar popup menu; the action ids are the ones _pm_click switches on.
 */
public static String  _initpm() throws Exception{
us.popupmenu.quickaction.ActionItem _ai = null;
// rebuilt on every click, so a new menu replaces the old items
mostCurrent._men = new us.popupmenu.quickaction.ICSMenu();
mostCurrent._men.Initialize(mostCurrent.activityBA,"PM");
_ai = new us.popupmenu.quickaction.ActionItem();
_ai.Initialize((int) (1),mostCurrent._starter._loc._localize("SelSensor"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._men.AddActionItem(_ai);
_ai = new us.popupmenu.quickaction.ActionItem();
_ai.Initialize((int) (2),mostCurrent._starter._loc._localize("Archive"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._men.AddActionItem(_ai);
_ai = new us.popupmenu.quickaction.ActionItem();
_ai.Initialize((int) (3),mostCurrent._starter._loc._localize("Settings"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._men.AddActionItem(_ai);
_ai = new us.popupmenu.quickaction.ActionItem();
_ai.Initialize((int) (4),mostCurrent._starter._loc._localize("Info"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._men.AddActionItem(_ai);
_ai = new us.popupmenu.quickaction.ActionItem();
_ai.Initialize((int) (5),mostCurrent._starter._loc._localize("Exit"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._men.AddActionItem(_ai);
return "";
}
/**
 * Places the step ruler with its foot on the navigation point (_x,_y) and draws it: a vertical bar
 * with 10 divisions. Its height is what btnCmd23 divides by the number of steps.
 */
public static String  _initruler(int _x,int _y) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
int _w = 0;
int _h = 0;
int _i = 0;
float _yl = 0f;
float _len = 0f;
int _col = 0;
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_w = mostCurrent._pnlrul.getWidth();
_h = mostCurrent._pnlrul.getHeight();
mostCurrent._pnlrul.setLeft((int) (_x-_w/(double)2));
mostCurrent._pnlrul.setTop((int) (_y-_h));
_col = anywheresoftware.b4a.keywords.constants.Colors.RGB((int) (255),(int) (200),(int) (0));
_cvs.Initialize((android.view.View)(mostCurrent._pnlrul.getObject()));
_cvs.DrawColor(anywheresoftware.b4a.keywords.constants.Colors.Transparent);
_cvs.DrawLine((float) (_w/(double)2),(float) (0),(float) (_w/(double)2),(float) (_h),_col,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
for (_i = 0; _i <= 10; _i++) {
_yl = (float) (_i*(_h-1)/(double)10);
// full width at the ends and the middle, half width elsewhere
if (_i%5==0) { 
_len = (float) (_w);
 }else {
_len = (float) (_w/(double)2);
 };
_cvs.DrawLine((float) ((_w-_len)/(double)2),_yl,(float) ((_w+_len)/(double)2),_yl,_col,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 }
mostCurrent._pnlrul.Invalidate();
return "";
}
/**
 * True when the SS11 settings edited on the phone differ from the ones last read from / written to
 * the sensor.
 */
public static boolean  _isparchanged() throws Exception{
int _i = 0;
if (_ss11phone.outMode!=_ss11sensor.outMode || _ss11phone.authTrig!=_ss11sensor.authTrig || _ss11phone.pulsDur!=_ss11sensor.pulsDur) { 
return anywheresoftware.b4a.keywords.Common.True;};
if (_ss11phone.authMAC.getSize()!=_ss11sensor.authMAC.getSize()) { 
return anywheresoftware.b4a.keywords.Common.True;};
for (_i = 0; _i <= _ss11phone.authMAC.getSize()-1; _i++) {
if ((BA.ObjectToString(_ss11phone.authMAC.Get(_i))).equals(BA.ObjectToString(_ss11sensor.authMAC.Get(_i)))==false) { 
return anywheresoftware.b4a.keywords.Common.True;};
 }
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * The settings icon of the probe page opens the SS11 settings panel, as the sensor icon does.
 */
public static String  _labss11settings_click() throws Exception{
_pnltitlesensor_click();
return "";
}
/**
 * End of the note-form slide: when shown, the form starts with the note already in the map.
 */
public static String  _move1_end() throws Exception{
if (mostCurrent._mv1._visible) { 
mostCurrent._edtnote.setText(BA.ObjectToCharSequence(_mapmain.GetDefault((Object)("text"),(Object)(""))));
 };
return "";
}
/**
 * Value of the heatmap under the navigation point (plan point xr,yr), shown in labPnl1, which the
 * scan results leave alone in a read-only session. _valueheatmap holds value+1000, 0 = no value.
 */
public static String  _printvalueheatmap() throws Exception{
float _v = 0f;
String _unit = "";
if (_valueheatmap==null) { 
return "";};
_unit = BA.ObjectToString(_heatmap.nameUnitList.Get(_heatmap.meaning));
_v = 0;
if (_system.xr>=0 && _system.xr<_valueheatmap.length && _system.yr>=0 && _system.yr<_valueheatmap[(int) (0)].length) { 
_v = _valueheatmap[_system.xr][_system.yr];};
if (_v==0) { 
mostCurrent._labpnl1.setText(BA.ObjectToCharSequence("N/A"));
 }else {
mostCurrent._labpnl1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_v-1000,(int) (1),(int) (1))+" "+_unit));
 };
return "";
}
/**
 * Writes the value of every measurement point that lies in the visible part of the plan (_xcrop, in
 * plan pixels) next to its marker on the info canvas.
 */
public static String  _printvalueheatmapsamples(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _xcrop) throws Exception{
int _i = 0;
_txy _s = null;
String _txt = "";
if (_pointvalue==null) { 
return "";};
for (_i = 0; _i <= _pointvalue.length-1; _i++) {
// -1000 = no value for the current target
if (_pointvalue[_i]==-1000) { 
continue;};
if (_pointxy[_i].x<_xcrop.getLeft() || _pointxy[_i].x>_xcrop.getRight() || _pointxy[_i].y<_xcrop.getTop() || _pointxy[_i].y>_xcrop.getBottom()) { 
continue;};
_s = _getpnlxy(_pointxy[_i].x,_pointxy[_i].y);
_txt = anywheresoftware.b4a.keywords.Common.NumberFormat(_pointvalue[_i],(int) (1),(int) (0));
// white bold under black regular, as in the saved rendering, readable on any colour
mostCurrent._cvsinfo.DrawText(mostCurrent.activityBA,_txt,(float) (_s.x),(float) (_s.y-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT_BOLD,(float) (10),anywheresoftware.b4a.keywords.constants.Colors.White,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
mostCurrent._cvsinfo.DrawText(mostCurrent.activityBA,_txt,(float) (_s.x),(float) (_s.y-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT,(float) (10),anywheresoftware.b4a.keywords.constants.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
 }
return "";
}
/**
 * Fills probe row _index from _probelist entry _index (layout "beacon", same views as _printbeacon):
 * probe icon, requested SSID, sender id, BSSID field, RSSI and bar.
 */
public static String  _printprobe(int _index) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.PanelWrapper _pbar = null;
_tprobelist _x = null;
_tsortinglist _recsort = null;
float _ratio = 0f;
int _i = 0;
_x = (_tprobelist)(_probelist.Get(_index));
_p = mostCurrent._clvprobe._getpanel(_index);
//probe icon
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (0)).getObject()));
_lbl.setText(BA.ObjectToCharSequence(_geticonsec("SNIFFER")));
//requested ssid
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (1)).getObject()));
_lbl.setText(BA.ObjectToCharSequence(_x.ssid));
//sender id
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (2)).getObject()));
_lbl.setText(BA.ObjectToCharSequence(_x.sid));
//bssid field of the request
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (3)).getObject()));
_lbl.setText(BA.ObjectToCharSequence(_x.bssid));
//signal level
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.GetView((int) (5)).getObject()));
if (_x.RSSI<_chartchfsc1.ymin) { 
_lbl.setText(BA.ObjectToCharSequence("N/A"));
 }else {
_lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_x.RSSI)+" dBm"));
 };
//signal bar scaled between ymin and -20 dBm
_pbar = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_p.GetView((int) (6)).getObject()));
_ratio = (float) (anywheresoftware.b4a.keywords.Common.Max(0.0,anywheresoftware.b4a.keywords.Common.Min(1.0,((double)(_x.RSSI-_chartchfsc1.ymin))/(double)(-20.0F-_chartchfsc1.ymin))));
_pbar.setWidth((int) (mostCurrent._pnlbeacon1.getWidth()*_ratio));
//store the last rssi in the sorting list
for (_i = 0; _i <= _sortinglistprobe.getSize()-1; _i++) {
_recsort = (_tsortinglist)(_sortinglistprobe.Get(_i));
if (_recsort.index==_index) { 
_recsort.rssi = _x.RSSI;
break;
 };
 }
return "";
}
/**
 * Saves the file viewer's folder stack (restored by _poppath).
 */
public static String  _pushpath() throws Exception{
int _i = 0;
for (_i = 0; _i <= mostCurrent._fileviewer._stackdir.length-1; _i++) {
_stackdir[_i] = mostCurrent._fileviewer._stackdir[_i];
 }
_stackpointer = mostCurrent._fileviewer._stackpointer;
return "";
}
/**
 * Saves the file viewer's folder stack as the import position (restored by _poppathimport).
 */
public static String  _pushpathimport() throws Exception{
int _i = 0;
for (_i = 0; _i <= mostCurrent._fileviewer._stackdir.length-1; _i++) {
_stackdirimport[_i] = mostCurrent._fileviewer._stackdir[_i];
 }
_stackpointerimport = mostCurrent._fileviewer._stackpointer;
return "";
}
/**
 * Pan of the plan: the plan follows the finger from where the gesture began; the navigation point
 * stays at its place on screen, so its plan position (xr,yr) moves with the plan.
 */
public static String  _pz_pan(com.lansalin.wifiheatmap.panzoom._tgesture _tgo) throws Exception{
double _rx = 0;
double _ry = 0;
if (_item.status<2) { 
return "";};
if (_tgo.gestStart) { 
_xref = _system.xc;
_yref = _system.yc;
_flag_panzoominprog = anywheresoftware.b4a.keywords.Common.True;
 };
// the finger offset in plan pixels, turned back by the map rotation
_rx = -_tgo.x/(double)_system.zoom;
_ry = -_tgo.y/(double)_system.zoom;
_system.xc = (int) (_xref+_rx*anywheresoftware.b4a.keywords.Common.CosD(_system.azimuth)+_ry*anywheresoftware.b4a.keywords.Common.SinD(_system.azimuth));
_system.yc = (int) (_yref+_ry*anywheresoftware.b4a.keywords.Common.CosD(_system.azimuth)-_rx*anywheresoftware.b4a.keywords.Common.SinD(_system.azimuth));
// the centre stays on the plan
_system.xc = (int) (anywheresoftware.b4a.keywords.Common.Max(0,anywheresoftware.b4a.keywords.Common.Min(_bmpmain.getWidth(),_system.xc)));
_system.yc = (int) (anywheresoftware.b4a.keywords.Common.Max(0,anywheresoftware.b4a.keywords.Common.Min(_bmpmain.getHeight(),_system.yc)));
_updrefpoint();
_loadbmp(_system.xc,_system.yc,_system.zoom,(float) (_system.azimuth));
return "";
}
public static String  _pz_panend() throws Exception{
_flag_panzoominprog = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Pinch zoom about the navigation point, from the zoom at the start of the gesture, limited to
 * _zoommin (plan fits) .. _zoommax: the centre moves so that xr,yr stay under the marker.
 */
public static String  _pz_zoom(com.lansalin.wifiheatmap.panzoom._tgesture _escala) throws Exception{
double _dx = 0;
double _dy = 0;
if (_item.status<2) { 
return "";};
if (_escala.gestStart) { 
_zoomref = _system.zoom;
_flag_panzoominprog = anywheresoftware.b4a.keywords.Common.True;
 };
_system.zoom = (float) (anywheresoftware.b4a.keywords.Common.Max(_zoommin,anywheresoftware.b4a.keywords.Common.Min(_zoommax,_zoomref*_escala.xy)));
// _updrefpoint solved for the centre
_dx = _xpos-mostCurrent._pnlimg.getWidth()/(double)2;
_dy = _ypos-mostCurrent._pnlimg.getHeight()/(double)2;
_system.xc = (int) (_system.xr-(_dx*anywheresoftware.b4a.keywords.Common.CosD(_system.azimuth)+_dy*anywheresoftware.b4a.keywords.Common.SinD(_system.azimuth))/(double)_system.zoom);
_system.yc = (int) (_system.yr-(_dy*anywheresoftware.b4a.keywords.Common.CosD(_system.azimuth)-_dx*anywheresoftware.b4a.keywords.Common.SinD(_system.azimuth))/(double)_system.zoom);
_loadbmp(_system.xc,_system.yc,_system.zoom,(float) (_system.azimuth));
return "";
}
public static String  _pz_zoomend() throws Exception{
_flag_panzoominprog = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Radio buttons of the SS11 panel (layout "ss11oc", event name "rbSS11"): option 1..3 of the
 * output-control section is outMode 0..2, option 1/2 of the trigger section is authTrig
 * True/False. Trigger, pulse and MAC sections exist only with outMode 2.
 */
public static String  _rbss11_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _rb = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _sect = 0;
int _opt = 0;
int _i = 0;
if (_checked==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
_rb = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_sect = mostCurrent._clvss11._getitemfromview(_rb);
// a section being built (not in the list yet) checks its current value: nothing to do
if (_sect<0) { 
return "";};
_p = mostCurrent._clvss11._getpanel(_sect);
for (_i = 1; _i <= 3; _i++) {
if (_p.GetView(_i).getObject()==_rb.getObject()) { 
_opt = _i;};
 }
if (_sect==_ss11_out_ctrl) { 
if (_ss11phone.outMode==_opt-1) { 
return "";};
_ss11phone.outMode = (int) (_opt-1);
mostCurrent._clvss11._clear();
_createss11(_ss11_out_ctrl);
if (_ss11phone.outMode==2) { 
_createss11(_ss11_out_trigger);
_createss11(_ss11_pulse_time);
_createss11(_ss11_mac_auth);
 };
 }else if (_sect==_ss11_out_trigger) { 
_ss11phone.authTrig = (_opt==1);
 };
mostCurrent._labsset2.setVisible(_isparchanged());
return "";
}
/**
 * SS11 scanner frame (usbsvc, marker and final CR removed): text lines in the scan-result format
 * of the internal scanner (field 3 empty or "Hidden"), handed to wifi_ScanDone.
 */
public static String  _rx_scanner(byte[] _data) throws Exception{
String _str = "";
String[] _lines = null;
_str = new String(_data,"UTF8").trim();
if ((_str).equals("")) { 
return "";};
_lines = _str.split("[\\r\\n]+");
_wifi_scandone(_lines,_lines.length);
return "";
}
/**
 * SS11 sniffer frame (usbsvc, leading "," and final CR removed): one probe request, fields as read
 * by _updprobelist (0 ssid, 2 rssi, 5 sender id, 6 bssid).
 */
public static String  _rx_sniffer(byte[] _data) throws Exception{
String[] _ss = null;
_ss = anywheresoftware.b4a.keywords.Regex.Split(",",new String(_data,"UTF8"));
_updprobelist(_ss,anywheresoftware.b4a.keywords.DateTime.getNow());
return "";
}
/**
 * Writes the project map to its data file, stamped with the program name (maps of other programs
 * are discarded when read).
 */
public static String  _savemaptofile() throws Exception{
_mapmain.Put((Object)("appname"),(Object)(mostCurrent._starter._nameprogstr));
if (mostCurrent._common._b4xwritemap(mostCurrent.activityBA,_item.dataDF.dir,_item.dataDF.filename,_mapmain)) { 
_flag_scanlistupd = anywheresoftware.b4a.keywords.Common.False;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("WriteErr")),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Stores the last scan (_wifilist) as a measurement point at the navigation point (xr,yr); a point
 * already measured there gets the new scan. The map is written and the heatmap redrawn.
 */
public static String  _savescantomap() throws Exception{
_tscanwifi _sw = null;
_tscanwifi _old = null;
_txy _pt = null;
anywheresoftware.b4a.objects.collections.List _scanlist = null;
int _i = 0;
_sw = new _tscanwifi();
_sw.Initialize();
_sw.wifiList.Initialize();
_sw.x = _system.xr;
_sw.y = _system.yr;
for (_i = 0; _i <= _wifilist.getSize()-1; _i++) {
_sw.wifiList.Add(_wifilist.Get(_i));
 }
_scanlist = new anywheresoftware.b4a.objects.collections.List();
if (_mapmain.ContainsKey((Object)("scanlist"))==anywheresoftware.b4a.keywords.Common.False) { 
_scanlist.Initialize();
_mapmain.Put((Object)("scanlist"),(Object)(_scanlist.getObject()));
 }else {
_scanlist = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_mapmain.Get((Object)("scanlist"))));
 };
_pt = new _txy();
_pt.Initialize();
_pt.x = _sw.x;
_pt.y = _sw.y;
if (_checkpoint(_scanlist,_pt)) { 
for (_i = 0; _i <= _scanlist.getSize()-1; _i++) {
_old = (_tscanwifi)(_scanlist.Get(_i));
if (_old.x==_pt.x && _old.y==_pt.y) { 
_scanlist.RemoveAt(_i);
_scanlist.InsertAt(_i,(Object)(_sw));
break;
 };
 }
 }else {
_scanlist.Add((Object)(_sw));
 };
_flag_scanlistupd = anywheresoftware.b4a.keywords.Common.True;
_savemaptofile();
mostCurrent._btncmd54.setVisible(anywheresoftware.b4a.keywords.Common.True);
// a new SSID becomes a selectable target
_initheatmeaninglist();
_drawheatmap();
return "";
}
/**
 * Channel markers of the 2.4 GHz chart (channels 1..14 = _channelfreq 1..14); 0 = all channels,
 * otherwise only that channel. Same scheme as _setch2lines/_setch3lines.
 */
public static String  _setch1lines(int _ichmain) throws Exception{
int _k = 0;
graph._tnxcustom _dl = null;
mostCurrent._chartch1._nxdivcustom.Clear();
_dl = new graph._tnxcustom();
_dl.x = _chartchfsc1.xmin;
_dl.text = "";
_dl.text270 = "";
mostCurrent._chartch1._nxdivcustom.Add((Object)(_dl));
if (_ichmain==0) { 
for (_k = 1; _k <= 14; _k++) {
_dl = new graph._tnxcustom();
_dl.x = (float) (_channelfreq[_k]);
_dl.text270 = BA.NumberToString(_dl.x);
_dl.text = BA.NumberToString(_getchfromfreq(_channelfreq[_k]));
mostCurrent._chartch1._nxdivcustom.Add((Object)(_dl));
 }
 }else {
if (_ichmain>=1 && _ichmain<=14) { 
_dl = new graph._tnxcustom();
_dl.x = (float) (_channelfreq[_ichmain]);
_dl.text270 = BA.NumberToString(_dl.x);
_dl.text = BA.NumberToString(_getchfromfreq(_channelfreq[_ichmain]));
mostCurrent._chartch1._nxdivcustom.Add((Object)(_dl));
 };
 };
mostCurrent._chartch1._tag = (Object)(_ichmain);
return "";
}
/**
 * Sets the screen for a status (and stores it in _item.status). The first digit of btnCmdRC is the
 * command set of a status: 1 = no project (0), 2 = new plan, set the scale (2), 3 = survey with
 * orientation sensors (3), 4 = heatmap view, also of a plan without both sensors (4), 5 = capture (5),
 * 6 = heatmap of an archived, read-only project (4). Status 1 (opening) shows no command.
 */
public static String  _setlayout(int _status) throws Exception{
boolean _sensok = false;
boolean _survey = false;
int _oldstatus = 0;
_oldstatus = _item.status;
_item.status = _status;
_sensok = _flag_noaccelerometer==anywheresoftware.b4a.keywords.Common.False && _flag_nomagnetometer==anywheresoftware.b4a.keywords.Common.False;
_survey = (_status==3 || _status==5);
mostCurrent._btncmd11.setVisible(_status==0);
// the monitor button stands in the last column of every command set (no btnCmd22/42/45/65 job)
mostCurrent._btncmd15.setVisible(_status!=1);
mostCurrent._btncmd21.setVisible(_status==2);
mostCurrent._btncmd23.setVisible(_status==2);
mostCurrent._btncmd31.setVisible(_status==3);
mostCurrent._btncmd33.setVisible(_status==3);
mostCurrent._btncmd41.setVisible(_status==4 && _flag_readonlysession==anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btncmd44.setVisible((_status==4 && _flag_readonlysession==anywheresoftware.b4a.keywords.Common.False) || _status==3);
mostCurrent._btncmd52.setVisible(_status==5);
// undo only while there is a point to remove (_undoscanfrommap hides it at the last one)
mostCurrent._btncmd54.setVisible(_status==5 && _getmapscannumber()>0);
mostCurrent._btncmd61.setVisible(_status==4 && _flag_readonlysession);
mostCurrent._btncmd63.setVisible(_status==4 && _flag_readonlysession);
mostCurrent._btncmd64.setVisible(_status==4 && _flag_readonlysession);
// colour scale and heatmap from status 4 on (Activity_Resume draws the heatmap at status >= 4)
mostCurrent._pnlscale.setVisible(_status>=4);
mostCurrent._pnlhmap.setVisible(_status>=4);
// the ruler is only for setting the scale
mostCurrent._pnlrul.setVisible(_status==2);
mostCurrent._pnlnav.setVisible(_survey || (_status==4 && _flag_readonlysession));
mostCurrent._pnlcompass.setVisible(_survey && _sensok);
if (mostCurrent._pnlnav.getVisible()) { 
if (_status==5) { 
_seticonnav((int) (1));
 }else {
_seticonnav((int) (0));
 };
 };
// the heading when the scale has just been set (btnCmd23) is taken as the direction of the
// plan's top; otherwise the last reference stays (0 = plan top is north)
if (_status==3 && _oldstatus==2 && _sensok) { 
_azimuthref = _getazimuth();};
_timer1_orient.setEnabled(_survey && _sensok && _flag_monitorview==anywheresoftware.b4a.keywords.Common.False);
_timer2_compass.setEnabled(_survey && _sensok && _flag_monitorview==anywheresoftware.b4a.keywords.Common.False);
if (_status==0) { 
mostCurrent._cvsimg.DrawColor(anywheresoftware.b4a.keywords.constants.Colors.Black);
mostCurrent._pnlimg.Invalidate();
mostCurrent._cvshmap.DrawColor(anywheresoftware.b4a.keywords.constants.Colors.Transparent);
mostCurrent._pnlhmap.Invalidate();
mostCurrent._cvsinfo.DrawColor(anywheresoftware.b4a.keywords.constants.Colors.Transparent);
mostCurrent._pnlinfo.Invalidate();
mostCurrent._labpnl1b.setText(BA.ObjectToCharSequence(""));
 };
_checkinfoicon(_status);
return "";
}
/**
 * Busy indicator while the heatmap is computed (_loadbmp and the touch handlers test it).
 */
public static String  _setpnlprogress(boolean _visible) throws Exception{
mostCurrent._pnlprogress.setVisible(_visible);
if (_visible) { 
mostCurrent._pnlprogress.BringToFront();};
return "";
}
/**
 * Probe monitor on/off with the SS11: sets the sensor mode sent next with command 0x81 (MON_NewPage)
 * and shows the settings icon of the probe page.
 */
public static String  _setup_probe_mon(boolean _enable) throws Exception{
if (_enable) { 
_sensormode = (byte) (2);
mostCurrent._labss11settings.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61459))));
 }else {
// all-channel beacon scan, as restored after the settings are written
_sensormode = (byte) (4);
mostCurrent._labss11settings.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * Android's rationale flag (API 23+), used by CheckPermission to explain a permission first.
 */
public static boolean  _shouldshowrequestpermissionrationale(String _permission) throws Exception{
if (android.os.Build.VERSION.SDK_INT<23) { 
return anywheresoftware.b4a.keywords.Common.False;};
return mostCurrent.shouldShowRequestPermissionRationale(_permission);
}
/**
 * Shows one band chart over the whole page, or the three stacked (2.4 / 5.1-5.4 / 5.5-5.8 GHz),
 * animated over _duration ms. The charts are built at full page size, so one band goes back to the
 * reference size.
 */
public static String  _showchtype(byte _type,int _duration) throws Exception{
int _w = 0;
int _h = 0;
_chartchtype = _type;
_w = mostCurrent._mon._pnlpage[_channel_mon].getWidth();
_h = mostCurrent._mon._pnlpage[_channel_mon].getHeight();
if (_type==_chart_all) { 
mostCurrent._pnlchartch1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlchartch2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlchartch3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._chartch1._setlayoutanimated(_duration,(int) (0),(int) (0),_w,(int) (_h/(double)3));
mostCurrent._chartch2._setlayoutanimated(_duration,(int) (0),(int) (_h/(double)3),_w,(int) (_h/(double)3));
mostCurrent._chartch3._setlayoutanimated(_duration,(int) (0),(int) (2*_h/(double)3),_w,(int) (_h/(double)3));
 }else {
mostCurrent._pnlchartch1.setVisible(_type==_chart_2g4);
mostCurrent._pnlchartch2.setVisible(_type==_chart_5g0);
mostCurrent._pnlchartch3.setVisible(_type==_chart_5g5);
if (_type==_chart_2g4) { 
mostCurrent._chartch1._restorerefsize(_duration);
mostCurrent._pnlchartch1.BringToFront();
 }else if (_type==_chart_5g0) { 
mostCurrent._chartch2._restorerefsize(_duration);
mostCurrent._pnlchartch2.BringToFront();
 }else if (_type==_chart_5g5) { 
mostCurrent._chartch3._restorerefsize(_duration);
mostCurrent._pnlchartch3.BringToFront();
 };
 };
return "";
}
/**
 * Message when an archived project's plan no longer has the size its points were taken on.
 */
public static String  _showprojectwithbmperr() throws Exception{
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("ProjectBmpErr")),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Warning")),processBA);
return "";
}
/**
 * Message when an archived project holds no measurement point.
 */
public static String  _showprojectwithnodata() throws Exception{
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("ProjectNoData")),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Warning")),processBA);
return "";
}
/**
 * The current WiFi sensor: title-bar icon and _currentsensor (InitWifiSensor sets it to the chosen one).
 */
public static String  _showsensoricon(byte _sensor) throws Exception{
_currentsensor = _sensor;
if (_sensor==_sens_int) { 
mostCurrent._pnltitlesensor.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmpsint.getObject()));
 }else if (_sensor==_sens_ss11) { 
mostCurrent._pnltitlesensor.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmpss11.getObject()));
 }else {
mostCurrent._pnltitlesensor.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmpnowifi.getObject()));
 };
return "";
}
/**
 * Splash (layout "splash") over the activity for _duration ms: app info text, app icon, logo.
 */
public static void  _showsplashscreen(int _duration,String _text) throws Exception{
ResumableSub_ShowSplashScreen rsub = new ResumableSub_ShowSplashScreen(null,_duration,_text);
rsub.resume(processBA, null);
}
public static class ResumableSub_ShowSplashScreen extends BA.ResumableSub {
public ResumableSub_ShowSplashScreen(main parent,int _duration,String _text) {
this.parent = parent;
this._duration = _duration;
this._text = _text;
}
main parent;
int _duration;
String _text;
anywheresoftware.b4a.objects.PanelWrapper _pnlsplash = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 2;
_pnlsplash = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlsplash.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_pnlsplash.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_pnlsplash.setColor(anywheresoftware.b4a.keywords.constants.Colors.Black);
_pnlsplash.LoadLayout("splash",mostCurrent.activityBA);
mostCurrent._labsplashinfo.setText(BA.ObjectToCharSequence(_text));
mostCurrent._pnlsplashicon.SetBackgroundImageNew(((anywheresoftware.b4a.objects.drawable.BitmapDrawable) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(uk.co.martinpearman.b4a.androidresources.AndroidResources.GetApplicationDrawable("icon")))).getBitmap());
mostCurrent._pnlsplashlogo.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"opti_logo.png").getObject()));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,_duration);
this.state = 2;
return;
case 2:
this.state = 4;
_pnlsplash.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 4;
return;
case 4:
this.state = -1;
_pnlsplash.RemoveView();
if (true) break;
            }
        }
    }
}
/**
 * Probe rows in the order of _sortingmodeprobe (list SortTitleProbes: 0 as received, 1 strongest
 * first, 2 by sender MAC). The list is reordered and its rows rebuilt, as after a filter change.
 */
public static String  _sortprobes() throws Exception{
anywheresoftware.b4a.objects.collections.List _keys = null;
anywheresoftware.b4a.objects.collections.List _newlist = null;
_tsortinglist _k = null;
_tprobelist _x = null;
int _n = 0;
int _i = 0;
int[] _order = null;
boolean _changed = false;
_n = _probelist.getSize();
if (_sortingmodeprobe==0 || _n<2) { 
return "";};
_keys = new anywheresoftware.b4a.objects.collections.List();
_keys.Initialize();
for (_i = 0; _i <= _n-1; _i++) {
_x = (_tprobelist)(_probelist.Get(_i));
_k = new _tsortinglist();
_k.Initialize();
_k.index = _i;
_k.mac = mostCurrent._common._getmaclongfromstring(mostCurrent.activityBA,_x.sid);
_k.rssi = _x.RSSI;
_keys.Add((Object)(_k));
 }
switch (_sortingmodeprobe) {
case 1:
_keys.SortType("rssi",anywheresoftware.b4a.keywords.Common.False);
break;
case 2:
_keys.SortType("mac",anywheresoftware.b4a.keywords.Common.True);
break;
}
_order = new int[_n];
_changed = anywheresoftware.b4a.keywords.Common.False;
for (_i = 0; _i <= _n-1; _i++) {
_order[_i] = ((_tsortinglist)(_keys.Get(_i))).index;
if (_order[_i]!=_i) { 
_changed = anywheresoftware.b4a.keywords.Common.True;};
 }
if (_changed==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
_newlist = new anywheresoftware.b4a.objects.collections.List();
_newlist.Initialize();
for (_i = 0; _i <= _n-1; _i++) {
_newlist.Add(_probelist.Get(_order[_i]));
 }
_probelist.Clear();
for (_i = 0; _i <= _n-1; _i++) {
_probelist.Add(_newlist.Get(_i));
 }
mostCurrent._clvprobe._clear();
_sortinglistprobe.Clear();
for (_i = 0; _i <= _n-1; _i++) {
_createprobe(_i);
 }
return "";
}
/**
 * Beacon rows in the order of _sortingmode (list SortTitle: 0 as received, 1 strongest first,
 * 2 frequency up, 3 frequency down, 4 by BSSID). Rows are addressed by _plotlist index everywhere,
 * so _plotlist itself is reordered, with its history columns and the MAC filter, and the rows are
 * rebuilt as after a filter change.
 */
public static String  _sortbeacons() throws Exception{
anywheresoftware.b4a.objects.collections.List _keys = null;
anywheresoftware.b4a.objects.collections.List _newlist = null;
_tsortinglist _k = null;
_tplotwifi _x = null;
int _n = 0;
int _i = 0;
int _r = 0;
int[] _order = null;
double[] _row = null;
boolean _changed = false;
_n = _plotlist.getSize();
if (_sortingmode==0 || _n<2) { 
return "";};
_keys = new anywheresoftware.b4a.objects.collections.List();
_keys.Initialize();
for (_i = 0; _i <= _n-1; _i++) {
_x = (_tplotwifi)(_plotlist.Get(_i));
_k = new _tsortinglist();
_k.Initialize();
_k.index = _i;
_k.mac = mostCurrent._common._getmaclongfromstring(mostCurrent.activityBA,_x.bssid);
_k.freq = _x.cf;
_k.rssi = _x.RSSI;
_keys.Add((Object)(_k));
 }
switch (_sortingmode) {
case 1:
_keys.SortType("rssi",anywheresoftware.b4a.keywords.Common.False);
break;
case 2:
_keys.SortType("freq",anywheresoftware.b4a.keywords.Common.True);
break;
case 3:
_keys.SortType("freq",anywheresoftware.b4a.keywords.Common.False);
break;
case 4:
_keys.SortType("mac",anywheresoftware.b4a.keywords.Common.True);
break;
}
_order = new int[_n];
_changed = anywheresoftware.b4a.keywords.Common.False;
for (_i = 0; _i <= _n-1; _i++) {
_order[_i] = ((_tsortinglist)(_keys.Get(_i))).index;
if (_order[_i]!=_i) { 
_changed = anywheresoftware.b4a.keywords.Common.True;};
 }
if (_changed==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
// the history columns follow their networks (the time column after them stays)
_row = new double[_n];
for (_r = 0; _r <= _plotdata.length-1; _r++) {
for (_i = 0; _i <= _n-1; _i++) {
_row[_i] = _plotdata[_r][_i];
 }
for (_i = 0; _i <= _n-1; _i++) {
_plotdata[_r][_i] = _row[_order[_i]];
 }
 }
_newlist = new anywheresoftware.b4a.objects.collections.List();
_newlist.Initialize();
for (_i = 0; _i <= _n-1; _i++) {
_newlist.Add(_plotlist.Get(_order[_i]));
 }
_plotlist.Clear();
for (_i = 0; _i <= _n-1; _i++) {
_plotlist.Add(_newlist.Get(_i));
 }
// the MAC filter is a list position: it keeps pointing at the same network
if (_filtermac>0) { 
for (_i = 0; _i <= _n-1; _i++) {
if (_order[_i]==_filtermac-1) { 
_filtermac = (int) (_i+1);
break;
 };
 }
 };
mostCurrent._clv._clear();
_sortinglist.Clear();
_sortinglistsubindex.Clear();
for (_i = 0; _i <= _n-1; _i++) {
_createbeacon(_i);
 }
_setcolorhis();
return "";
}
/**
 * Import3: the camera app writes the photo as a new plan WH_<time>.jpg in the archive folder; when
 * the activity resumes with status 1 (set by btnCmd11) the photo opens as a new project. Without a
 * photo the plan is not found and the status falls back to 0 (Activity_Resume).
 */
public static String  _takepicture() throws Exception{
String _basename = "";
Object _uri = null;
android.content.Intent _in = null;
_basename = "WH_"+mostCurrent._common._gettimesig(mostCurrent.activityBA,(int) (3),anywheresoftware.b4a.keywords.DateTime.getNow(),"");
_item.bmpDF.dir = mostCurrent._fileviewer._stackdir[(int) (0)];
_item.bmpDF.filename = _basename+".jpg";
_item.dataDF.dir = _item.bmpDF.dir;
_item.dataDF.filename = _basename+".map";
try {
// from API 24 another app may be given only content:// URIs
if (mostCurrent._starter._sdkversion>=24) { 
_uri = mostCurrent._common._createfileprovideruri(mostCurrent.activityBA,_item.bmpDF.dir,_item.bmpDF.filename);
 }else {
_uri = (Object)(android.net.Uri.fromFile(new java.io.File(_item.bmpDF.dir,_item.bmpDF.filename)));
 };
_in = new android.content.Intent("android.media.action.IMAGE_CAPTURE");
_in.putExtra("output",(android.os.Parcelable)(_uri));
// read and write grant on the URI
_in.addFlags((int) (3));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("81900001",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("ItemNotValid")),anywheresoftware.b4a.keywords.Common.False);
_setlayout((int) (0));
 };
return "";
}
/**
 * Orientation and step timer (50 ms, status 3 and 5 with both sensors). Map orientation turns the
 * plan so the walking direction points up; a step (MF_SensorChanged sets _cptriggered) moves the
 * navigation point one step length (kstep plan pixels) in the walking direction, over 4 ticks,
 * with the footstep sound.
 */
public static String  _timer1_tick() throws Exception{
double _az = 0;
double _head = 0;
double _newaz = 0;
boolean _redraw = false;
_txy _c = null;
if (_flag_panzoominprog || _flag_monitorview || mostCurrent._pnlprogress.getVisible()) { 
return "";};
_az = _getazimuth();
// walking direction on the plan, degrees clockwise from the plan's top
_head = _az-_azimuthref;
_redraw = anywheresoftware.b4a.keywords.Common.False;
if (_moenable) { 
_newaz = ((-_head%360)+360)%360;
// redraw only for a turn of 2 degrees or more
if (anywheresoftware.b4a.keywords.Common.Abs(((_newaz-_system.azimuth+540)%360)-180)>=2) { 
_system.azimuth = _newaz;
_redraw = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (_cptriggered) { 
_cptriggered = anywheresoftware.b4a.keywords.Common.False;
_playid1 = _sp.Play(_loadid2,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
_cpsteppixdistance = _system.kstep;
_cpxrref = _system.xr;
_cpyrref = _system.yr;
_cpxrtarget = (int) (anywheresoftware.b4a.keywords.Common.Max(0,anywheresoftware.b4a.keywords.Common.Min(_bmpmain.getWidth()-1,_system.xr+_cpsteppixdistance*anywheresoftware.b4a.keywords.Common.SinD(_head))));
_cpyrtarget = (int) (anywheresoftware.b4a.keywords.Common.Max(0,anywheresoftware.b4a.keywords.Common.Min(_bmpmain.getHeight()-1,_system.yr-_cpsteppixdistance*anywheresoftware.b4a.keywords.Common.CosD(_head))));
_cpmstepcnt = (int) (4);
 };
if (_cpmstepcnt>0) { 
_cpmstepcnt = (int) (_cpmstepcnt-1);
_system.xr = (int) (_cpxrtarget-(_cpxrtarget-_cpxrref)*_cpmstepcnt/(double)4);
_system.yr = (int) (_cpyrtarget-(_cpyrtarget-_cpyrref)*_cpmstepcnt/(double)4);
_redraw = anywheresoftware.b4a.keywords.Common.True;
 };
if (_redraw) { 
// the navigation point keeps its place on screen: the plan centre follows it
_c = _getbmpxy((int) (mostCurrent._pnlimg.getWidth()/(double)2),(int) (mostCurrent._pnlimg.getHeight()/(double)2));
_system.xc = _c.x;
_system.yc = _c.y;
_loadbmp(_system.xc,_system.yc,_system.zoom,(float) (_system.azimuth));
 };
return "";
}
/**
 * Compass timer (100 ms): the needle points to north, i.e. the device heading turned back.
 */
public static String  _timer2_tick() throws Exception{
if (mostCurrent._pnlcompass.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
_loadneedle((float) (360-_getazimuth()));
return "";
}
/**
 * End of the step dead time (800 ms from Activity_Resume): the next step may trigger.
 */
public static String  _timer3_tick() throws Exception{
_timer3_deadtime.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Timer9 (200 ms) after StartService(usbsvc): waits for the service's check of the sensor. On
 * success it hides the progress dialog, puts the SS11 in beacon-scan mode and shows its icon; on a
 * failure (usbsvc already reported it) the sensor stays "none".
 */
public static class ResumableSub_Timer9_Tick extends BA.ResumableSub {
public ResumableSub_Timer9_Tick(main parent) {
this.parent = parent;
}
main parent;
inputdataasync._tinreturn _result_tinreturn = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// still starting: the next tick looks again
if (usbsvc._ss11_status==usbsvc._ss11_idle || usbsvc._ss11_status==usbsvc._ss11_onprog) { 
return ;};
_timer9_testss11.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 1:
this.state = 8;
if (usbsvc._ss11_status==usbsvc._ss11_ok) { 
this.state = 3;
}else { 
this.state = 7;
}if (true) break;

case 3:
this.state = 4;
_sensormode = (byte) (4);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _sendcommandss11(new byte[]{(byte)0x81,_sensormode,(byte)0}));
this.state = 9;
return;
case 9:
this.state = 4;
_result_tinreturn = (inputdataasync._tinreturn) result[0];
if (true) break;

case 4:
this.state = 8;
if (_result_tinreturn.valid) { 
_showsensoricon(_sens_ss11);
 }if (true) break;

case 7:
this.state = 8;
_showsensoricon(_sens_nowifi);
if (true) break;

case 8:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * xr,yr = plan point under the navigation point (_xpos,_ypos) for the current centre, zoom and
 * rotation (the relation _initbackground sets up and _getbmpxy/_getpnlxy use).
 */
public static String  _updrefpoint() throws Exception{
double _dx = 0;
double _dy = 0;
_dx = _xpos-mostCurrent._pnlimg.getWidth()/(double)2;
_dy = _ypos-mostCurrent._pnlimg.getHeight()/(double)2;
_system.xr = (int) (_system.xc+(_dx*anywheresoftware.b4a.keywords.Common.CosD(_system.azimuth)+_dy*anywheresoftware.b4a.keywords.Common.SinD(_system.azimuth))/(double)_system.zoom);
_system.yr = (int) (_system.yc+(_dy*anywheresoftware.b4a.keywords.Common.CosD(_system.azimuth)-_dx*anywheresoftware.b4a.keywords.Common.SinD(_system.azimuth))/(double)_system.zoom);
return "";
}
}
