package com.lansalin.wifiheatmap;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sample.SensorExtender;

import uk.co.martinpearman.b4a.androidresources.AndroidResources;

import wifi.MLwifi;

public class main extends Activity implements B4AActivity {
    public static main mostCurrent;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

    public static boolean _flag_firsttip = false;
    public static MLwifi _wifo = null;
    public static boolean _wifistatusold = false;
    public static List _wifilist = null;
    public static _titem _item = null;
    public static _theat _heatmap = null;
    public static List _setpcscalelist = null;
    public static List _interptypelist = null;
    public static List _sensorlist = null;
    public static byte _sens_nowifi = (byte) 0;
    public static byte _sens_int = (byte) 0;
    public static byte _channel_mon = (byte) 0;
    public static byte _signal_hist = (byte) 0;
    public static byte _beacon_mon = (byte) 0;
    public static byte _probe_mon = (byte) 0;
    public static graph._tviewport _chartchfsc1 = null;
    public static graph._tviewport _chartchfsc2 = null;
    public static graph._tviewport _chartchfsc3 = null;
    public static byte _chart_all = (byte) 0;
    public static List _plotlist = null;
    public static double[][] _plotdata = null;
    public static int _nssidmax = 0;
    public static int _shbufdim = 0;
    public static int _plotdata_irx = 0;
    public static List _probelist = null;
    public static List _sortingtextlist = null;
    public static int _sortingmode = 0;
    public static List _sortinglist = null;
    public static List _sortinglistsubindex = null;
    public static List _sortingtextlistprobe = null;
    public static int _sortingmodeprobe = 0;
    public static List _sortinglistprobe = null;
    public static SoundPoolWrapper _sp = null;
    public static int _loadid1 = 0;
    public static int _loadid2 = 0;
    public static String[] _stackdir = null;
    public static int _stackpointer = 0;
    public static int _pnlnavdim = 0;
    public static List _setbglist = null;
    public static Timer _timer1_orient = null;
    public static Timer _timer2_compass = null;
    public static _tsystem _system = null;
    public static Timer _timer3_deadtime = null;
    public static Timer _timer4_wifitest = null;
    public static Timer _timer5_wifiscan = null;
    public static Timer _timer6_monitorview = null;
    public static Timer _timer7_channelmon = null;
    public static Timer _timer8_scansimu = null;
    public static Timer _timer9_testss11 = null;
    public static String _googlic_1 = "";
    public static license _lic = null;
    public static RuntimePermissions _rp = null;
    public static AndroidResources _ares = null;
    public static int _pnlssetleft = 0;
    public static int _pnlssettop = 0;
    public static int _pnlssetwidth = 0;
    public static int _pnlssetheight = 0;
    public static boolean _act_create_completed = false;
    public static int _xpos = 0;
    public static int _ypos = 0;
    public CSBuilder _cs = null;
    public panzoom _pz;
    public panzoom _pzscale;
    public SensorExtender _pa;
    public SensorExtender _pm;
    public inputdataasync _kb;
    public scrollpanel _mon;
    public graph _chartch1;
    public graph _chartch2;
    public graph _chartch3;
    public moveview _mv1;
    public genericform _gf1;
    public progdialog _pd1;
    public progdialog _pd2;
    public AdViewWrapper _bannerad;
    public AdViewWrapper.InterstitialAdWrapper _iad;
    public CanvasWrapper.BitmapWrapper _bmpset;
    public CanvasWrapper.BitmapWrapper _bmpinfo;
    public CanvasWrapper.BitmapWrapper _bmpnowifi;
    public CanvasWrapper.BitmapWrapper _bmpss11;
    public CanvasWrapper.BitmapWrapper _bmpsint;
    public BitmapDrawable _icon;
    public PanelWrapper _pnlactivity;
    public PanelWrapper _pnlimg;
    public PanelWrapper _pnltitle;
    public PanelWrapper _pnltitleicon;
    public PanelWrapper _pnltitleset;
    public PanelWrapper _pnltitleinfo;
    public PanelWrapper _pnltitlesensor;
    public PanelWrapper _pnlinfo;
    public PanelWrapper _pnlnav;
    public PanelWrapper _pnlcompass;
    public PanelWrapper _pnlprogress;
    public PanelWrapper _pnlhmap;
    public CanvasWrapper.BitmapWrapper _bmpnav;
    public CanvasWrapper.BitmapWrapper _bmpnav2;
    public CanvasWrapper.BitmapWrapper _bmpnav3;
    public CanvasWrapper.BitmapWrapper _bmpnav4;
    public CanvasWrapper.BitmapWrapper _bmpneedle;
    public CanvasWrapper.BitmapWrapper _bmpcless;
    public CanvasWrapper _cvsimg;
    public CanvasWrapper _cvsinfo;
    public CanvasWrapper _cvscompass;
    public CanvasWrapper _cvshmap;
    public static boolean _fullkeyboard = false;
    public LabelWrapper _labtitle = null;
    public PanelWrapper _pnlcmd = null;
    public PanelWrapper _pnlscalepal = null;
    public info _info = null;

    public static class ResumableSub_Activity_Create extends BA.ResumableSub {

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
}
