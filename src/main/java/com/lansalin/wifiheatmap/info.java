/*
 * Builds an Android screen whose start-mode value picks what it shows: a splash panel, an about
 * and license panel with register and support buttons, or a user guide built from a sectioned text
 * asset. The activity follows the B4A lifecycle pattern. onCreate waits for the first layout,
 * afterFirstLayout creates the activity BA and raises the globals and activity_create events, and
 * the key, menu, pause and resume callbacks are forwarded as events to the static underscore subs.
 * The view tree is built by the ResumableSub_Activity_Create state machine, which stacks views top
 * to bottom using a running top offset. Three timers share static state: Splash closes the screen,
 * Device spins a growing picture, and Highlight blinks a marker while nudging the scroll view.
 */
package com.lansalin.wifiheatmap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.androidresources.AndroidResources;

public class info extends Activity implements B4AActivity {
    /**
     * The instance now in front. It is set in onCreate and onResume, and cleared in onPause unless
     * dontPause is set. Every static sub reaches the views through it, so those subs must only run
     * while an instance is current.
     */
    public static info mostCurrent;
    /**
     * Set once WaitForLayout has seen a non-zero layout width. Each onCreate resets it, so every
     * new instance waits for its own layout before any views are built.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create of the process has been raised. It is passed on as
     * FirstTime, which decides whether Activity_Create initializes the three timers.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun;
    BALayout layout;
    /**
     * Process-wide BA, created by the first onCreate and reused by later instances. All events and
     * hooks of this screen are raised through it.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it, so a second copy of the screen does not stay behind.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process BA unpaused and keeps
     * mostCurrent pointing at this instance.
     */
    public static boolean dontPause;
    /**
     * Cached answer to whether an activity_keypress sub exists. It stays null until the first key
     * press, so the lookup runs only once per instance; onKeyUpSubExist does the same for
     * activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    public Common __c = null;
    public ButtonWrapper _btnbot = null;
    public ButtonWrapper _btnbot2 = null;
    public ButtonWrapper _btnregister = null;
    public ButtonWrapper _btndonate = null;
    public ButtonWrapper _btnfaq = null;
    public ButtonWrapper _btnfback = null;
    public PanelWrapper _pnlbot = null;
    public PanelWrapper _pnlinfo = null;
    public PanelWrapper _pnlicon = null;
    public PanelWrapper _pnllogo = null;
    public PanelWrapper _pnllicense = null;
    public PanelWrapper _pnlhigh = null;
    public PanelWrapper _pnlshadowtop = null;
    public PanelWrapper _pnlshadowbot = null;
    /**
     * Created in _process_globals and initialized only on the first Activity_Create of the
     * process. Splash fires after 3000 ms, Device every 40 ms and Highlight every 200 ms.
     */
    public static Timer _splash;
    public static Timer _device;
    public static Timer _highlight;
    /**
     * Scroll position stored as a fraction of the scroll panel height, so it can be applied again
     * after the panel is rebuilt with a different height.
     */
    public static float _scrollposr;
    /**
     * Defaults to true in _process_globals. While true, Activity_Create finishes the activity at
     * once, and _activity_pause returns without stopping the timers.
     */
    public static boolean _activity_locked;
    public ScrollViewWrapper _scvmain = null;
    public BitmapDrawable _icon = null;
    public CanvasWrapper.BitmapWrapper _bmplogo = null;
    public LabelWrapper _labbot = null;
    public static String _faqurl = "";
    public static String _fbackurl = "";
    public LabelWrapper _labinfo = null;
    public LabelWrapper _labdeviceid = null;
    public LabelWrapper _lablicenseid = null;
    public LabelWrapper _lablicense = null;
    public RichStringBuilder.RichString _txtguide = null;
    public RichStringBuilder.RichString _txtlicense = null;
    public StringUtils _strutil = null;
    public PanelWrapper _pnldevice = null;
    public ImageViewWrapper _imgdevice = null;
    public CanvasWrapper.BitmapWrapper _bmpdevice = null;
    public static String _deviceurl = "";
    /**
     * Device animation state. _dimmin is the shorter screen side, _anistep is one 73rd of it,
     * _dimx is the current picture size and _dimz is the rotation in degrees.
     */
    public static int _dimmin;
    public static float _dimx;
    public static int _dimz;
    public static float _anistep;
    public LabelWrapper[] _labtitle = null;
    public LabelWrapper[] _labbody = null;
    /**
     * When true, the user guide shows only the last parsed section and hides the bottom label.
     */
    public static boolean _onlylastsection;
    public static boolean _disableshadows;
    public PanelWrapper[] _pnltitle = null;
    public PanelWrapper[] _pnltitlebmp = null;
    public PanelWrapper[] _pnltitlebmpbg = null;
    public LabelWrapper _lblfontawesome = null;
    public LabelWrapper _lblmaterialicons = null;
    public static String _supplangsite = "";
    /**
     * _infolang is the language of the info text actually loaded. When _devicelang is non-empty
     * and differs from it, the translate button is shown and tapping labels selects their text for
     * translation.
     */
    public static String _devicelang = "";
    public static String _infolang = "";
    public static boolean _debugmode;
    public static String _startorientation = "";
    public static boolean _alreadyexecuted;
    /**
     * Text of the label now selected for translation, or empty when no label is selected.
     */
    public static String _sourcetext = "";
    /**
     * Outputs of _checkbmp: the picture width and height scaled to the current font size. Both are
     * zero when the index is out of range.
     */
    public static int _xbmp;
    public static int _ybmp;
    public static AndroidResources _ares;
    public static String _appinfo = "";
    public static String _devicename = "";
    /**
     * Shared license record. In licenseSt, 1 means trial and 2 means full, and any other value is
     * shown as expired, matching _lic_trial, _lic_full and _lic_expired.
     */
    public static license._tlic _licdata;
    /**
     * The low two bits pick what gets built: 0 splash, 1 info with license, 2 info with license
     * and user guide, 3 user guide only, matching _splashscreen through _userguide. Values above
     * 128 also start the device animation.
     */
    public static int _startmode;
    /**
     * Set to 1 when the splash panel is shown and to 2 for every other mode.
     */
    public static int _statoinfo;
    public static int _lic_expired;
    public static int _lic_trial;
    public static int _lic_full;
    public static int _splashscreen;
    public static int _info_lic;
    public static int _info_lic_ug;
    public static int _userguide;
    /**
     * Sections parsed from the info text by _getsections. _usersect_ready keeps them across
     * instances, so the asset is read and parsed only once per process.
     */
    public static _tsection[] _usersect;
    public static boolean _usersect_ready;
    /**
     * Per-picture look, indexed by _tsection.ibmp. It is empty by default, in which case _checkbmp
     * rejects every index and no section gets a picture.
     */
    public static _tsectionprop[] _usersectprop;
    /**
     * Default colors, set in _process_globals. The body background also colors the scroll panel,
     * and both title colors are fallbacks for sections whose property entry cannot be read.
     */
    public static int _bgbodytextcol;
    public static int _bodytextcol;
    public static int _bgtitletextcol;
    public static int _titletextcol;
    /**
     * Passed unchanged to common._buzz on each button press that gives feedback.
     */
    public static int _beepvibro;
    public static int _beepchannel;
    public static int _beepshort;
    public static TypefaceWrapper _titletypeface;
    public static TypefaceWrapper _bodytypeface;
    public starter _starter = null;
    public main _main = null;
    public fileviewer _fileviewer = null;
    public fsysviewer _fsysviewer = null;
    public usbsvc _usbsvc = null;
    public common _common = null;
    public delaunay _delaunay = null;

    /**
     * One user guide section. title and body are raw marked-up text, and ibmp indexes
     * _usersectprop. The leading text before the first header gets ibmp -1, and headers with a
     * non-numeric id keep the 0 set by Initialize.
     */
    public static class _tsection {
        public boolean IsInitialized;
        public String title;
        public String body;
        public int ibmp;

        public void Initialize() {
            IsInitialized = true;
            title = "";
            body = "";
            ibmp = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Look of the sections that point at this entry. x and y are the picture size at a 16-point
     * font, and format puts the picture on the left (0), centered with no title (1) or on the
     * right (2). The three colors fill the title panel, the title text and the picture background.
     */
    public static class _tsectionprop {
        public boolean IsInitialized;
        public int x;
        public int y;
        public CanvasWrapper.BitmapWrapper bmp;
        public int format;
        public int bgTitleCol;
        public int titleCol;
        public int BgBmpCol;

        public void Initialize() {
            IsInitialized = true;
            x = 0;
            y = 0;
            bmp = new CanvasWrapper.BitmapWrapper();
            format = 0;
            bgTitleCol = 0;
            titleCol = 0;
            BgBmpCol = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation in the process builds the shared BA, registers this class's subs and
        // sets the layout scale from the display density. Later creations instead finish any
        // earlier instance still held in previousOne.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lansalin.wifiheatmap", "com.lansalin.wifiheatmap.info");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (info).");
                p.finish();
            }
        }
        // Marked paused until afterFirstLayout has raised activity_create and activity_resume, so
        // events aimed at the activity wait until then.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The no-title feature must be requested before setContentView below; Android throws if a
        // window feature is requested after the content is set.
        if (!includeTitle) {
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
            getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Cleared so that nothing uses the previous instance's activity BA before afterFirstLayout
        // installs a new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // Views can only be sized once the layout has dimensions, so creation is deferred to
        // WaitForLayout. The runnable is handed to the starter helper, and when that call returns
        // true it is also posted here after 5 ms.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Runs once the layout has a size. It builds the activity BA, raises the globals and
     * activity_create events, then raises the first activity_resume itself, because onResume
     * skipped it while activityBA was still null.
     */
    private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for its layout; only the
        // current instance goes on.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.lansalin.wifiheatmap", "com.lansalin.wifiheatmap.info");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to add.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the creation is also announced to the shell runtime, and the SHELL event
        // is raised only for the first instance of the process.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lansalin.wifiheatmap.info", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are initialized through the main class by reflection, then this
        // activity's _globals, before activity_create reads any of them.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (info) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have finished this instance or started another one, so the resume
        // steps run only if it is still current.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (info) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called by reflection, so the menu is
        // rebuilt with any items added during activity_create.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Items are only collected here; onCreateOptionsMenu turns them into real menu entries.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection, and only when an
            // activity_actionbarhomeclick sub exists. Any failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation, and the collected items are then
        // skipped.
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
                    // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. It is set by reflection
                    // because that method exists only from API 11.
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each item gets its own listener, which raises the lowercased event name with _click
            // appended, passing the item title as sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar home button; it raises activity_actionbarhomeclick
        // and consumes the selection.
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
        // Always returns true, so the menu is shown whatever the hook did.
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

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    public static Class<?> getObject() {
        return info.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hooks see the key first, then activity_keypress if that sub exists, and only then the
        // default Activity handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // From API 18, Back is consumed at once and handled in a posted runnable, so the
            // decision to finish runs after the key callback has returned.
            if (keyCode == KeyCodes.KEYCODE_BACK &&
                    Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are handled synchronously. A false result falls through to
                // super.onKeyDown.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * A null or true result from activity_keypress consumes the key. False on Back finishes
         * the activity; false on any other key returns false so the caller passes it on.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        // Same lazy lookup as onKeyDown. Here a null or true result consumes the key-up and false
        // falls through to the default handling.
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
        // setIntent makes later getIntent calls return the newest intent instead of the one that
        // created the activity.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // There is nothing to pause before afterFirstLayout has created _activity, or for an
        // instance that is no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        // Any open message box is dismissed so it does not outlive the pause.
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (info) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (info) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // mostCurrent becomes null here, so static subs that touch views must not run again before
        // the next onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so a destroyed instance is never finished again by a later onCreate.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            // The resume event is posted instead of raised directly. It runs after onResume
            // returns, and only if this instance is still current at that point.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            // Drops a message from an instance that was replaced, or paused, before the posted
            // runnable ran.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (info) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // BA receives the full result first; hooks then get only the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED. Each permission raises its own
        // activity_permissionresult with its name and a granted flag.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Any reflection failure is wrapped in a RuntimeException, so a missing
            // main.initializeProcessGlobals aborts the activity creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Starts the resumable layout builder. Its first resume runs synchronously until the first
     * Sleep, and later parts continue when BA resumes it.
     */
    public static void _activity_create(boolean _firsttime) throws Exception {
        ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null, _firsttime);
        rsub.resume(processBA, null);
    }

    /**
     * State machine in which each case is one step. state names the next step, and a Sleep or
     * WaitFor saves a resume state and returns. catchState names the step that handles an
     * exception thrown in a guarded block. _current_top is the running y offset where the next
     * stacked view goes.
     */
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        /**
         * Bounds of the loop over _usersect: state 156 tests, states 81 to 124 form the body, and
         * state 157 adds the step.
         */
        int limit168;
        int step168;
        /**
         * Margin of 5 dip used around and between most stacked views.
         */
        int _cornice = 0;
        /**
         * Screen-size factors computed in state 25: _delta scales button text, _deltaf sets
         * _font1, and _ftmp holds a measured text height.
         */
        float _deltaf = 0f;
        float _delta = 0f;
        float _ftmp = 0f;
        int _tmp = 0;
        StateListDrawable _sldsupp = null;
        StateListDrawable _sldreg = null;
        StateListDrawable _sldfaq = null;
        StateListDrawable _sldfback = null;
        ColorDrawable _cdenabled = null;
        ColorDrawable _cddisabled = null;
        ColorDrawable _cdpressed = null;
        int _current_top = 0;
        int _font1 = 0;
        int _lab_height = 0;
        int _lab_width = 0;
        int _cornice2 = 0;
        String _filelicense = "";
        String _str = "";
        int _i = 0;
        boolean _flag_titleempty = false;
        info parent;
        boolean _firsttime;

        public ResumableSub_Activity_Create(info parent, boolean _firsttime) {
            this.parent = parent;
            this._firsttime = _firsttime;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            _cornice = 0;
                            _deltaf = 0f;
                            _delta = 0f;
                            _ftmp = 0f;
                            _tmp = 0;
                            _sldsupp = new StateListDrawable();
                            _sldreg = new StateListDrawable();
                            _sldfaq = new StateListDrawable();
                            _sldfback = new StateListDrawable();
                            break;
                        case 1:
                            state = 4;
                            // Timers are initialized only on the first create of the process;
                            // later instances reuse them.
                            if (_firsttime) {
                                state = 3;
                            }
                            break;
                        case 3:
                            state = 4;
                            _splash.Initialize(processBA, "Splash", 3000L);
                            _device.Initialize(processBA, "Device", 40L);
                            _highlight.Initialize(processBA, "Highlight", 200L);
                            break;
                        case 4:
                            state = 7;
                            // With _activity_locked true the activity finishes here, and none of
                            // the layout below is built.
                            if (_activity_locked) {
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 7;
                            mostCurrent._activity.Finish();
                            return;
                        case 7:
                            state = 8;
                            // State-list backgrounds: light gray when pressed, gray when enabled
                            // and lighter gray when disabled, all with a 5 dip corner radius. The
                            // negated attribute matches the disabled state. Support, register and
                            // FAQ share one set of drawables, while feedback gets a fresh set.
                            _cdenabled = new ColorDrawable();
                            _cddisabled = new ColorDrawable();
                            _cdpressed = new ColorDrawable();
                            _cdenabled.Initialize(Colors.RGB(128, 128, 128), Common.DipToCurrent(5));
                            _cddisabled.Initialize(Colors.RGB(192, 192, 192), Common.DipToCurrent(5));
                            _cdpressed.Initialize(Colors.RGB(210, 210, 210), Common.DipToCurrent(5));
                            _sldsupp.Initialize();
                            _sldsupp.AddState(android.R.attr.state_pressed, _cdpressed.getObject());
                            _sldsupp.AddState(android.R.attr.state_enabled, _cdenabled.getObject());
                            _sldsupp.AddState(-android.R.attr.state_enabled, _cddisabled.getObject());
                            _sldreg.Initialize();
                            _sldreg.AddState(android.R.attr.state_pressed, _cdpressed.getObject());
                            _sldreg.AddState(android.R.attr.state_enabled, _cdenabled.getObject());
                            _sldreg.AddState(-android.R.attr.state_enabled, _cddisabled.getObject());
                            _sldfaq.Initialize();
                            _sldfaq.AddState(android.R.attr.state_pressed, _cdpressed.getObject());
                            _sldfaq.AddState(android.R.attr.state_enabled, _cdenabled.getObject());
                            _sldfaq.AddState(-android.R.attr.state_enabled, _cddisabled.getObject());
                            _cdenabled = new ColorDrawable();
                            _cddisabled = new ColorDrawable();
                            _cdpressed = new ColorDrawable();
                            _cdenabled.Initialize(Colors.RGB(128, 128, 128), Common.DipToCurrent(5));
                            _cddisabled.Initialize(Colors.RGB(192, 192, 192), Common.DipToCurrent(5));
                            _cdpressed.Initialize(Colors.RGB(210, 210, 210), Common.DipToCurrent(5));
                            _sldfback.Initialize();
                            _sldfback.AddState(android.R.attr.state_pressed, _cdpressed.getObject());
                            _sldfback.AddState(android.R.attr.state_enabled, _cdenabled.getObject());
                            _sldfback.AddState(-android.R.attr.state_enabled, _cddisabled.getObject());
                            break;
                        case 8:
                            state = 13;
                            // An empty _startorientation allows both orientations; otherwise the
                            // stored value is passed to common._setscreenorientation.
                            if (!_startorientation.equals("")) {
                                state = 10;
                            } else {
                                state = 12;
                            }
                            break;
                        case 10:
                            state = 13;
                            mostCurrent._common._setscreenorientation(mostCurrent.activityBA, _startorientation);
                            break;
                        case 12:
                            state = 13;
                            mostCurrent._common._setscreenorientation(mostCurrent.activityBA, "Both");
                            break;
                        case 13:
                            state = 14;
                            // LoadLayout must run before any of its views (_scvmain, _imgdevice,
                            // _btnbot2, _pnlbot) are touched. The device image starts at zero size
                            // until Device_Tick sizes it.
                            mostCurrent._activity.LoadLayout("Info", mostCurrent.activityBA);
                            mostCurrent._scvmain.getPanel().setColor(_bgbodytextcol);
                            mostCurrent._imgdevice.setWidth(0);
                            mostCurrent._imgdevice.setHeight(0);
                            _infolang = mostCurrent._starter._loc._getlanguage();
                            break;
                        case 14:
                            state = 19;
                            // Falls back to English when there is no info text for the localized
                            // language. _infolang then also chooses the license file.
                            if (!File.Exists(File.getDirAssets(), "info-" + _infolang + ".txt")) {
                                state = 16;
                            }
                            break;
                        case 16:
                            state = 19;
                            _infolang = "en";
                            break;
                        case 19:
                            state = 20;
                            _sourcetext = "";
                            break;
                        case 20:
                            state = 25;
                            // The translate button appears only when the device language is known
                            // and differs from the language of the text shown.
                            if (!_devicelang.equals("") && !_devicelang.equals(_infolang)) {
                                state = 24;
                            } else {
                                state = 22;
                            }
                            break;
                        case 22:
                            state = 25;
                            mostCurrent._btnbot2.setVisible(false);
                            break;
                        case 24:
                            state = 25;
                            mostCurrent._btnbot2.setVisible(true);
                            break;
                        case 25:
                            state = 26;
                            mostCurrent._pnlinfo.Initialize(mostCurrent.activityBA, "");
                            mostCurrent._pnlinfo.setColor(Colors.Black);
                            // _cornice is 5 dip; layout starts at the top of the scroll panel.
                            _cornice = Common.DipToCurrent(5);
                            _current_top = 0;
                            // _delta compares width plus height with a 320 by 480 dip reference,
                            // minus 1. At density 2 on a 1080 by 1920 screen it is 3000 / (640 +
                            // 960) - 1 = 0.875. _deltaf is width over 480 dip, here 1080 / 960 =
                            // 1.125, giving _font1 = (int) 18.0 = 18.
                            _delta = (float) ((double) (Common.PerXToCurrent(100.0F, mostCurrent.activityBA)
                                    + Common.PerYToCurrent(100.0F, mostCurrent.activityBA))
                                    / (double) (Common.DipToCurrent(320) + Common.DipToCurrent(480)) - 1.0);
                            _deltaf = (float) ((double) Common.PerXToCurrent(100.0F, mostCurrent.activityBA)
                                    / (double) Common.DipToCurrent(480));
                            _font1 = (int) (_deltaf * 16.0F);
                            _lab_height = 0;
                            _lab_width = 0;
                            // The info label is 1/2.6 of the screen width, and its height is that
                            // width divided by 2.4. A 1080 px width gives 415 by 172.
                            _lab_width = (int) (Common.PerXToCurrent(100.0F, mostCurrent.activityBA) / 2.6);
                            _lab_height = (int) (_lab_width / 2.4);
                            // _tmp holds the mode bits here and is read again at state 72. It is
                            // reused for measured heights only after that test.
                            _tmp = Bit.And(_startmode, 3);
                            break;
                        case 26:
                            state = 72;
                            // Modes 0, 1 and 2 build the info panel; mode 3 goes straight to the
                            // user guide test.
                            if (_tmp == 0 || _tmp == 1 || _tmp == 2) {
                                state = 28;
                            }
                            break;
                        case 28:
                            state = 29;
                            mostCurrent._labbot.setText(BA.ObjectToCharSequence(mostCurrent._starter._loc._localizeparams("About{1}",
                                    Common.ArrayToList(new String[] {mostCurrent._starter._nameprogstr}))));
                            // The black info panel fills the scroll panel down to the top of the
                            // bottom bar, inset by the margin. _current_top starts below it, so
                            // the license block and the guide follow underneath.
                            mostCurrent._scvmain.getPanel().AddView((View) mostCurrent._pnlinfo.getObject(), _cornice, _cornice,
                                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - _cornice * 2,
                                    mostCurrent._pnlbot.getTop() - _cornice * 2);
                            _current_top = mostCurrent._pnlinfo.getTop() + mostCurrent._pnlinfo.getHeight();
                            mostCurrent._labinfo.Initialize(mostCurrent.activityBA, "");
                            // The info label is centered horizontally, with its bottom edge at the
                            // vertical middle of the screen.
                            mostCurrent._scvmain.getPanel().AddView((View) mostCurrent._labinfo.getObject(),
                                    (int) ((Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - _lab_width) / 2.0),
                                    (int) (Common.PerYToCurrent(100.0F, mostCurrent.activityBA) / 2.0 - _lab_height),
                                    _lab_width, _lab_height);
                            mostCurrent._labinfo.setText(BA.ObjectToCharSequence(mostCurrent._starter._nameprogstr + " v"
                                    + mostCurrent._starter._releasestr + "_"
                                    + BA.NumberToString(B4AApplication.getVersionCode())
                                    + "\n\u00a9 2014-2020\nwww.vendor-site.example"));
                            break;
                        case 29:
                            state = 34;
                            // A non-empty _appinfo replaces the default name and version text.
                            if (!_appinfo.equals("")) {
                                state = 31;
                            }
                            break;
                        case 31:
                            state = 34;
                            mostCurrent._labinfo.setText(BA.ObjectToCharSequence(_appinfo));
                            break;
                        case 34:
                            state = 35;
                            mostCurrent._labinfo.setTextColor(Colors.LightGray);
                            mostCurrent._labinfo.setTextSize(_font1);
                            mostCurrent._labinfo.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL));
                            // The app icon goes to the left of the info label and the logo to its
                            // right, each a square as tall as the label. The device ID and license
                            // labels stack below it, each a third of its height.
                            mostCurrent._icon = (BitmapDrawable) AbsObjectWrapper.ConvertToWrapper(new BitmapDrawable(),
                                    (android.graphics.drawable.BitmapDrawable) _ares.GetApplicationDrawable("icon"));
                            mostCurrent._pnlicon.Initialize(mostCurrent.activityBA, "pnlIcon");
                            mostCurrent._pnlicon.SetBackgroundImageNew(mostCurrent._icon.getBitmap());
                            mostCurrent._scvmain.getPanel().AddView((View) mostCurrent._pnlicon.getObject(),
                                    mostCurrent._labinfo.getLeft() - mostCurrent._labinfo.getHeight(),
                                    mostCurrent._labinfo.getTop(), mostCurrent._labinfo.getHeight(),
                                    mostCurrent._labinfo.getHeight());
                            mostCurrent._bmplogo.Initialize(File.getDirAssets(), "opti_logo.png");
                            mostCurrent._pnllogo.Initialize(mostCurrent.activityBA, "");
                            mostCurrent._pnllogo.SetBackgroundImageNew(mostCurrent._bmplogo.getObject());
                            mostCurrent._scvmain.getPanel().AddView((View) mostCurrent._pnllogo.getObject(),
                                    mostCurrent._labinfo.getLeft() + mostCurrent._labinfo.getWidth(),
                                    mostCurrent._labinfo.getTop(), mostCurrent._labinfo.getHeight(),
                                    mostCurrent._labinfo.getHeight());
                            mostCurrent._labdeviceid.Initialize(mostCurrent.activityBA, "");
                            mostCurrent._scvmain.getPanel().AddView((View) mostCurrent._labdeviceid.getObject(),
                                    mostCurrent._labinfo.getLeft(),
                                    mostCurrent._labinfo.getTop() + mostCurrent._labinfo.getHeight(),
                                    mostCurrent._labinfo.getWidth(), (int) (mostCurrent._labinfo.getHeight() / 3.0));
                            mostCurrent._labdeviceid.setTextSize(_font1);
                            mostCurrent._labdeviceid.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL));
                            mostCurrent._lablicenseid.Initialize(mostCurrent.activityBA, "");
                            mostCurrent._scvmain.getPanel().AddView((View) mostCurrent._lablicenseid.getObject(),
                                    mostCurrent._labdeviceid.getLeft(),
                                    mostCurrent._labdeviceid.getTop() + mostCurrent._labdeviceid.getHeight(),
                                    mostCurrent._labdeviceid.getWidth(), mostCurrent._labdeviceid.getHeight());
                            mostCurrent._lablicenseid.setTextSize(_font1);
                            mostCurrent._lablicenseid.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL));
                            break;
                        case 35:
                            state = 42;
                            // switchObjectToInt returns the position of the match. licenseSt 1
                            // gives case 0 (trial), 2 gives case 1 (full), and any other value
                            // goes to the default (expired).
                            switch (BA.switchObjectToInt(_licdata.licenseSt, 1, 2)) {
                                case 0:
                                    state = 37;
                                    break;
                                case 1:
                                    state = 39;
                                    break;
                                default:
                                    state = 41;
                                    break;
                            }
                            break;
                        case 37:
                            state = 42;
                            mostCurrent._lablicenseid.setText(BA.ObjectToCharSequence("License: TRIAL"));
                            break;
                        case 39:
                            state = 42;
                            mostCurrent._lablicenseid.setText(BA.ObjectToCharSequence("License: FULL"));
                            break;
                        case 41:
                            state = 42;
                            mostCurrent._lablicenseid.setText(BA.ObjectToCharSequence("License: EXPIRED"));
                            break;
                        case 42:
                            state = 43;
                            mostCurrent._labdeviceid.setText(BA.ObjectToCharSequence("Device ID: " + _licdata.deviceID));
                            _cornice2 = 0;
                            // A 5 percent horizontal inset for the license block; 1080 px gives
                            // 54.
                            _cornice2 = (int) (Common.PerXToCurrent(100.0F, mostCurrent.activityBA) * 0.05);
                            break;
                        case 43:
                            state = 71;
                            // The license text and the register and support buttons appear only
                            // for a license that is not full, and only in debug mode, which a long
                            // press on the icon toggles.
                            if (_licdata.licenseSt < 2 && _debugmode) {
                                state = 45;
                            }
                            break;
                        case 45:
                            state = 46;
                            mostCurrent._pnllicense.Initialize(mostCurrent.activityBA, "");
                            mostCurrent._scvmain.getPanel().AddView((View) mostCurrent._pnllicense.getObject(),
                                    mostCurrent._pnlinfo.getLeft() + _cornice2, _current_top + _cornice,
                                    mostCurrent._pnlinfo.getWidth() - _cornice2 * 2, Common.DipToCurrent(50));
                            mostCurrent._pnllicense.setColor(Colors.Transparent);
                            mostCurrent._lablicense.Initialize(mostCurrent.activityBA, "");
                            mostCurrent._pnllicense.AddView((View) mostCurrent._lablicense.getObject(), 0, 0,
                                    mostCurrent._pnllicense.getWidth(), Common.DipToCurrent(50));
                            // The license text file is looked up localized first, then in English,
                            // and otherwise none is used, in which case a single space is shown.
                            _filelicense = "license-" + _infolang + ".txt";
                            Common.LogImpl("814352527", "Nome file: " + _filelicense, 0);
                            break;
                        case 46:
                            state = 53;
                            if (!File.Exists(File.getDirAssets(), _filelicense)) {
                                state = 48;
                            }
                            break;
                        case 48:
                            state = 49;
                            _filelicense = "license-en.txt";
                            break;
                        case 49:
                            state = 52;
                            if (!File.Exists(File.getDirAssets(), _filelicense)) {
                                state = 51;
                            }
                            break;
                        case 51:
                            state = 52;
                            _filelicense = "";
                            break;
                        case 52:
                            state = 53;
                            break;
                        case 53:
                            state = 58;
                            if (!_filelicense.equals("")) {
                                state = 55;
                            } else {
                                state = 57;
                            }
                            break;
                        case 55:
                            state = 58;
                            mostCurrent._txtlicense.Initialize(BA.ObjectToCharSequence(File.GetText(File.getDirAssets(), _filelicense)));
                            break;
                        case 57:
                            state = 58;
                            mostCurrent._txtlicense.Initialize(BA.ObjectToCharSequence(" "));
                            break;
                        case 58:
                            state = 59;
                            // Text inside {B} markers is made bold. The label is then grown to the
                            // measured height of the styled text, and _current_top moves past it.
                            mostCurrent._txtlicense.Style2(1, "{B}");
                            mostCurrent._lablicense.setText(BA.ObjectToCharSequence(mostCurrent._txtlicense.getObject()));
                            mostCurrent._lablicense.setTextColor(Colors.Black);
                            mostCurrent._lablicense.setTextSize(_font1);
                            mostCurrent._lablicense.setGravity(Gravity.LEFT);
                            _ftmp = mostCurrent._strutil.MeasureMultilineTextHeight(mostCurrent._lablicense.getObject(),
                                    BA.ObjectToCharSequence(mostCurrent._txtlicense.getObject()));
                            mostCurrent._lablicense.setHeight((int) Common.Round(_ftmp));
                            _current_top = _current_top + _cornice + mostCurrent._lablicense.getHeight();
                            // Register sits left of center and support right of center, both 100
                            // by 50 dip and 20 dip below the license text.
                            mostCurrent._btnregister.Initialize(mostCurrent.activityBA, "btnRegister");
                            mostCurrent._pnllicense.AddView((View) mostCurrent._btnregister.getObject(),
                                    (int) (mostCurrent._pnllicense.getWidth() / 2.0 - Common.DipToCurrent(105)),
                                    mostCurrent._lablicense.getHeight() + Common.DipToCurrent(20),
                                    Common.DipToCurrent(100), Common.DipToCurrent(50));
                            mostCurrent._btnregister.setText(BA.ObjectToCharSequence("REGISTER"));
                            // Register text shrinks on larger screens: with _delta 0.875, 18 /
                            // (0.875 * 0.3 + 1) is about 14.3. The result is then passed to
                            // common._settextsize along with the button text.
                            mostCurrent._btnregister.setTextSize((float) (18.0 / (_delta * 0.3 + 1.0)));
                            mostCurrent._common._settextsize(mostCurrent.activityBA,
                                    (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                            (TextView) mostCurrent._btnregister.getObject()),
                                    mostCurrent._btnregister.getText(), mostCurrent._btnregister.getTextSize(), 12.0F, 1);
                            mostCurrent._btnregister.setTextColor(Colors.White);
                            mostCurrent._btnregister.setBackground(_sldreg.getObject());
                            mostCurrent._btndonate.Initialize(mostCurrent.activityBA, "btnDonate");
                            mostCurrent._pnllicense.AddView((View) mostCurrent._btndonate.getObject(),
                                    (int) (mostCurrent._pnllicense.getWidth() / 2.0 + Common.DipToCurrent(5)),
                                    mostCurrent._lablicense.getHeight() + Common.DipToCurrent(20),
                                    Common.DipToCurrent(100), Common.DipToCurrent(50));
                            mostCurrent._btndonate.setText(BA.ObjectToCharSequence("SUPPORT"));
                            break;
                        case 59:
                            state = 64;
                            // The support button is disabled when the support language list is
                            // empty, since _btndonate_click builds its page from that list.
                            if (_supplangsite.equals("")) {
                                state = 61;
                            }
                            break;
                        case 61:
                            state = 64;
                            mostCurrent._btndonate.setEnabled(false);
                            break;
                        case 64:
                            state = 65;
                            // The support text is sized starting from the register size. If it
                            // ends up smaller, register is reduced to match, so both buttons use
                            // the same size.
                            mostCurrent._common._settextsize(mostCurrent.activityBA,
                                    (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                            (TextView) mostCurrent._btndonate.getObject()),
                                    mostCurrent._btndonate.getText(), mostCurrent._btnregister.getTextSize(), 12.0F, 1);
                            break;
                        case 65:
                            state = 70;
                            if (mostCurrent._btndonate.getTextSize() < mostCurrent._btnregister.getTextSize()) {
                                state = 67;
                            }
                            break;
                        case 67:
                            state = 70;
                            mostCurrent._btnregister.setTextSize(mostCurrent._btndonate.getTextSize());
                            break;
                        case 70:
                            state = 71;
                            mostCurrent._btndonate.setTextColor(Colors.White);
                            mostCurrent._btndonate.setBackground(_sldsupp.getObject());
                            // 100 dip is added for the button row and its spacing, and the license
                            // panel height is set from the updated offset.
                            _current_top += Common.DipToCurrent(100);
                            mostCurrent._pnllicense.setHeight(_current_top);
                            break;
                        case 71:
                            state = 72;
                            mostCurrent._scvmain.getPanel().setHeight(_current_top + _cornice);
                            break;
                        case 72:
                            state = 132;
                            // Modes 2 and 3 build the user guide; other modes jump to the final
                            // steps at state 132.
                            if (_tmp == 2 || _tmp == 3) {
                                state = 74;
                            }
                            break;
                        case 74:
                            state = 75;
                            // The progress dialog and Sleep(0) let the screen draw before the
                            // slower parsing and layout. Execution resumes at state 155, which
                            // sets the bottom label and continues at 75.
                            Common.ProgressDialogShow(mostCurrent.activityBA,
                                    BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("InfoLoading")));
                            mostCurrent._scvmain.setVisible(true);
                            Common.Sleep(mostCurrent.activityBA, this, 0);
                            state = 155;
                            return;
                        case 75:
                            state = 78;
                            // The info text is parsed only once per process; later instances reuse
                            // _usersect.
                            if (!_usersect_ready) {
                                state = 77;
                            }
                            break;
                        case 77:
                            state = 78;
                            _str = File.GetText(File.getDirAssets(), "info-" + _infolang + ".txt");
                            _usersect = _getsections(_str);
                            _usersect_ready = true;
                            break;
                        case 78:
                            state = 79;
                            // One label and panel set per section, replacing the empty arrays left
                            // by _globals.
                            mostCurrent._labtitle = new LabelWrapper[_usersect.length];
                            for (int k = 0; k < mostCurrent._labtitle.length; k++) {
                                mostCurrent._labtitle[k] = new LabelWrapper();
                            }
                            mostCurrent._labbody = new LabelWrapper[_usersect.length];
                            for (int k = 0; k < mostCurrent._labbody.length; k++) {
                                mostCurrent._labbody[k] = new LabelWrapper();
                            }
                            mostCurrent._pnltitle = new PanelWrapper[_usersect.length];
                            for (int k = 0; k < mostCurrent._pnltitle.length; k++) {
                                mostCurrent._pnltitle[k] = new PanelWrapper();
                            }
                            mostCurrent._pnltitlebmp = new PanelWrapper[_usersect.length];
                            for (int k = 0; k < mostCurrent._pnltitlebmp.length; k++) {
                                mostCurrent._pnltitlebmp[k] = new PanelWrapper();
                            }
                            mostCurrent._pnltitlebmpbg = new PanelWrapper[_usersect.length];
                            for (int k = 0; k < mostCurrent._pnltitlebmpbg.length; k++) {
                                mostCurrent._pnltitlebmpbg[k] = new PanelWrapper();
                            }
                            break;
                        case 79:
                            state = 125;
                            // Loops _i from 0 to the last section index in steps of 1, through
                            // states 156, 81 to 124 and 157.
                            step168 = 1;
                            limit168 = _usersect.length - 1;
                            _i = 0;
                            state = 156;
                            break;
                        case 81:
                            state = 82;
                            break;
                        case 82:
                            state = 85;
                            // With _onlylastsection set, the index jumps to the last section, so
                            // the body runs once and the next increment ends the loop. The bottom
                            // label is hidden.
                            if (_onlylastsection) {
                                state = 84;
                            }
                            break;
                        case 84:
                            state = 85;
                            _i = _usersect.length - 1;
                            _current_top += _cornice * 2;
                            mostCurrent._labbot.setVisible(false);
                            break;
                        case 85:
                            state = 86;
                            mostCurrent._pnltitle[_i].Initialize(mostCurrent.activityBA, "");
                            mostCurrent._labtitle[_i].Initialize(mostCurrent.activityBA, "labText");
                            mostCurrent._labtitle[_i].setTypeface(_titletypeface.getObject());
                            mostCurrent._labtitle[_i].setTag(0);
                            break;
                        case 86:
                            state = 110;
                            // _checkbmp also sets _xbmp and _ybmp. A section with a loaded picture
                            // gets a picture panel; otherwise it gets only a title row, and only
                            // if its title is non-empty.
                            if (_checkbmp(_usersect[_i].ibmp, _font1)) {
                                state = 88;
                            } else {
                                state = 105;
                            }
                            break;
                        case 88:
                            state = 89;
                            // The title panel starts as tall as the picture plus two margins, and
                            // grows later if the title text is taller.
                            mostCurrent._scvmain.getPanel().AddView((View) mostCurrent._pnltitle[_i].getObject(),
                                    _cornice * 2, _current_top, mostCurrent._scvmain.getWidth() - _cornice * 2,
                                    _ybmp + _cornice * 2);
                            mostCurrent._pnltitlebmp[_i].Initialize(mostCurrent.activityBA, "");
                            mostCurrent._pnltitlebmpbg[_i].Initialize(mostCurrent.activityBA, "");
                            _flag_titleempty = false;
                            break;
                        case 89:
                            state = 96;
                            // A format value other than 0, 1 or 2 adds no child views to the title
                            // panel.
                            switch (BA.switchObjectToInt(_usersectprop[_usersect[_i].ibmp].format, 0, 1, 2)) {
                                case 0:
                                    state = 91;
                                    break;
                                case 1:
                                    state = 93;
                                    break;
                                case 2:
                                    state = 95;
                                    break;
                            }
                            break;
                        case 91:
                            // picture on the left, title on its right
                            state = 96;
                            // The background panel and the picture panel share one position, so
                            // the picture is drawn over its background color.
                            mostCurrent._pnltitle[_i].AddView((View) mostCurrent._pnltitlebmpbg[_i].getObject(),
                                    _cornice, _cornice, _xbmp, _ybmp);
                            mostCurrent._pnltitle[_i].AddView((View) mostCurrent._pnltitlebmp[_i].getObject(),
                                    _cornice, _cornice, _xbmp, _ybmp);
                            mostCurrent._pnltitle[_i].AddView((View) mostCurrent._labtitle[_i].getObject(),
                                    mostCurrent._pnltitlebmp[_i].getWidth() + _cornice * 2,
                                    mostCurrent._pnltitlebmp[_i].getTop(),
                                    mostCurrent._pnltitle[_i].getWidth() - mostCurrent._pnltitlebmp[_i].getWidth() - _cornice * 3,
                                    mostCurrent._pnltitlebmp[_i].getHeight());
                            break;
                        case 93:
                            // centered picture, no title
                            state = 96;
                            mostCurrent._pnltitle[_i].AddView((View) mostCurrent._pnltitlebmpbg[_i].getObject(),
                                    (int) (mostCurrent._pnltitle[_i].getWidth() / 2.0 - _xbmp / 2.0),
                                    _cornice, _xbmp, _ybmp);
                            mostCurrent._pnltitle[_i].AddView((View) mostCurrent._pnltitlebmp[_i].getObject(),
                                    (int) (mostCurrent._pnltitle[_i].getWidth() / 2.0 - _xbmp / 2.0),
                                    _cornice, _xbmp, _ybmp);
                            _flag_titleempty = true;
                            break;
                        case 95:
                            // picture on the right, title on its left
                            state = 96;
                            mostCurrent._pnltitle[_i].AddView((View) mostCurrent._pnltitlebmpbg[_i].getObject(),
                                    mostCurrent._pnltitle[_i].getWidth() - _cornice - _xbmp, _cornice, _xbmp, _ybmp);
                            mostCurrent._pnltitle[_i].AddView((View) mostCurrent._pnltitlebmp[_i].getObject(),
                                    mostCurrent._pnltitle[_i].getWidth() - _cornice - _xbmp, _cornice, _xbmp, _ybmp);
                            mostCurrent._pnltitle[_i].AddView((View) mostCurrent._labtitle[_i].getObject(),
                                    _cornice, mostCurrent._pnltitlebmp[_i].getTop(),
                                    mostCurrent._pnltitle[_i].getWidth() - mostCurrent._pnltitlebmp[_i].getWidth() - _cornice * 3,
                                    mostCurrent._pnltitlebmp[_i].getHeight());
                            break;
                        case 96:
                            state = 103;
                            // For formats that carry a title, the text height is measured. If it
                            // is taller than the label, both the label and the panel grow to fit.
                            if (!_flag_titleempty) {
                                state = 98;
                            }
                            break;
                        case 98:
                            state = 99;
                            _tmp = (int) Common.Round(_filltextlab(mostCurrent._labtitle[_i], _font1, _usersect[_i].title));
                            break;
                        case 99:
                            state = 102;
                            if (_tmp > mostCurrent._labtitle[_i].getHeight()) {
                                state = 101;
                            }
                            break;
                        case 101:
                            state = 102;
                            mostCurrent._labtitle[_i].setHeight(_tmp);
                            mostCurrent._pnltitle[_i].setHeight(mostCurrent._labtitle[_i].getHeight() + _cornice * 2);
                            break;
                        case 102:
                            state = 103;
                            break;
                        case 103:
                            state = 110;
                            mostCurrent._pnltitlebmp[_i].SetBackgroundImageNew(_usersectprop[_usersect[_i].ibmp].bmp.getObject());
                            mostCurrent._pnltitlebmpbg[_i].setColor(_usersectprop[_usersect[_i].ibmp].BgBmpCol);
                            // _current_top moves past the title panel at its final height.
                            _current_top += mostCurrent._pnltitle[_i].getHeight();
                            break;
                        case 105:
                            state = 106;
                            break;
                        case 106:
                            state = 109;
                            if (!_usersect[_i].title.equals("")) {
                                state = 108;
                            }
                            break;
                        case 108:
                            state = 109;
                            // Title-only row. The label starts after _xbmp, which is 0 for an
                            // out-of-range index but the scaled width when the entry exists
                            // without a loaded bitmap. The panel is as tall as the larger of _ybmp
                            // and the text height, plus margins.
                            mostCurrent._scvmain.getPanel().AddView((View) mostCurrent._pnltitle[_i].getObject(),
                                    _cornice * 2, _current_top, mostCurrent._scvmain.getWidth() - _cornice * 2,
                                    Common.DipToCurrent(20));
                            mostCurrent._pnltitle[_i].AddView((View) mostCurrent._labtitle[_i].getObject(),
                                    _xbmp + _cornice, _cornice,
                                    mostCurrent._pnltitle[_i].getWidth() - _cornice * 2 - _xbmp,
                                    mostCurrent._pnltitle[_i].getHeight() - _cornice * 2);
                            _tmp = (int) Common.Round(_filltextlab(mostCurrent._labtitle[_i], _font1, _usersect[_i].title));
                            mostCurrent._labtitle[_i].setHeight(_tmp);
                            mostCurrent._pnltitle[_i].setHeight((int) (Common.Max(_ybmp, mostCurrent._labtitle[_i].getHeight())
                                    + _cornice * 2));
                            _current_top += mostCurrent._pnltitle[_i].getHeight();
                            break;
                        case 109:
                            state = 110;
                            break;
                        case 110:
                            // Guarded block: reading _usersectprop with a missing index, such as
                            // -1 for the leading section, throws and lands in state 114, which
                            // uses the default title background. States 115 to 119 set the title
                            // text color the same way.
                            state = 115;
                            catchState = 114;
                            state = 112;
                            break;
                        case 112:
                            state = 115;
                            catchState = 114;
                            mostCurrent._pnltitle[_i].setColor(_usersectprop[_usersect[_i].ibmp].bgTitleCol);
                            break;
                        case 114:
                            state = 115;
                            catchState = 0;
                            mostCurrent._pnltitle[_i].setColor(_bgtitletextcol);
                            break;
                        case 115:
                            state = 120;
                            catchState = 119;
                            state = 117;
                            break;
                        case 117:
                            state = 120;
                            catchState = 119;
                            mostCurrent._labtitle[_i].setTextColor(_usersectprop[_usersect[_i].ibmp].titleCol);
                            break;
                        case 119:
                            state = 120;
                            catchState = 0;
                            mostCurrent._labtitle[_i].setTextColor(_titletextcol);
                            break;
                        case 120:
                            state = 121;
                            catchState = 0;
                            mostCurrent._labbody[_i].Initialize(mostCurrent.activityBA, "labText");
                            mostCurrent._labbody[_i].setTag(0);
                            break;
                        case 121:
                            state = 124;
                            // An empty body adds no label. Otherwise the body goes below the title
                            // at full width minus margins, with its measured height and the body
                            // text color.
                            if (!_usersect[_i].body.equals("")) {
                                state = 123;
                            }
                            break;
                        case 123:
                            state = 124;
                            mostCurrent._labbody[_i].setTypeface(_bodytypeface.getObject());
                            mostCurrent._scvmain.getPanel().AddView((View) mostCurrent._labbody[_i].getObject(),
                                    _cornice, _current_top + _cornice,
                                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - _cornice * 2,
                                    Common.DipToCurrent(10));
                            _tmp = (int) Common.Round(_filltextlab(mostCurrent._labbody[_i], _font1, _usersect[_i].body));
                            mostCurrent._labbody[_i].setTextColor(_bodytextcol);
                            mostCurrent._labbody[_i].setHeight(_tmp);
                            _current_top += mostCurrent._labbody[_i].getHeight();
                            break;
                        case 124:
                            state = 157;
                            break;
                        case 125:
                            state = 128;
                            // The FAQ and feedback buttons appear only when their URLs are set.
                            // Each is centered and moves the offset down by one margin plus 50
                            // dip.
                            if (!_faqurl.equals("")) {
                                state = 127;
                            }
                            break;
                        case 127:
                            state = 128;
                            mostCurrent._btnfaq.Initialize(mostCurrent.activityBA, "btnFaq");
                            mostCurrent._scvmain.getPanel().AddView((View) mostCurrent._btnfaq.getObject(),
                                    (int) (mostCurrent._scvmain.getWidth() / 2.0 - Common.DipToCurrent(50)),
                                    _current_top, Common.DipToCurrent(100), Common.DipToCurrent(50));
                            mostCurrent._btnfaq.setText(BA.ObjectToCharSequence("FAQ"));
                            mostCurrent._btnfaq.setTextSize(18.0F);
                            mostCurrent._btnfaq.setTextColor(Colors.White);
                            mostCurrent._btnfaq.setBackground(_sldfaq.getObject());
                            _current_top = _current_top + _cornice + Common.DipToCurrent(50);
                            break;
                        case 128:
                            state = 131;
                            if (!_fbackurl.equals("")) {
                                state = 130;
                            }
                            break;
                        case 130:
                            state = 131;
                            mostCurrent._btnfback.Initialize(mostCurrent.activityBA, "btnFback");
                            mostCurrent._scvmain.getPanel().AddView((View) mostCurrent._btnfback.getObject(),
                                    (int) (mostCurrent._scvmain.getWidth() / 2.0 - Common.DipToCurrent(70)),
                                    _current_top, Common.DipToCurrent(140), Common.DipToCurrent(50));
                            mostCurrent._btnfback.setText(BA.ObjectToCharSequence("Feedback"));
                            mostCurrent._btnfback.setTextSize(18.0F);
                            mostCurrent._btnfback.setTextColor(Colors.White);
                            mostCurrent._btnfback.setBackground(_sldfback.getObject());
                            _current_top = _current_top + _cornice + Common.DipToCurrent(50);
                            break;
                        case 131:
                            state = 132;
                            // The scroll panel height is final here, so the saved fraction is
                            // applied. Sleep(0) lets the layout settle, and state 158 applies the
                            // same scroll again before continuing.
                            mostCurrent._scvmain.getPanel().setHeight(_current_top + _cornice);
                            mostCurrent._scvmain.ScrollToNow((int) (_scrollposr * mostCurrent._scvmain.getPanel().getHeight()));
                            Common.Sleep(mostCurrent.activityBA, this, 0);
                            state = 158;
                            return;
                        case 132:
                            state = 133;
                            // The shadow and highlight panels are brought above the content just
                            // added to the scroll view.
                            mostCurrent._pnlshadowtop.BringToFront();
                            mostCurrent._pnlshadowbot.BringToFront();
                            mostCurrent._pnlhigh.BringToFront();
                            break;
                        case 133:
                            state = 142;
                            // Start modes above 128 show the device animation panel on top.
                            if (_startmode > 128) {
                                state = 135;
                            }
                            break;
                        case 135:
                            state = 136;
                            break;
                        case 136:
                            state = 141;
                            // Guarded block: if loading device.jpg or any step here throws, state
                            // 140 logs the message and the animation is skipped.
                            catchState = 140;
                            state = 138;
                            break;
                        case 138:
                            state = 141;
                            catchState = 140;
                            mostCurrent._bmpdevice.Initialize(File.getDirAssets(), "device.jpg");
                            _dimmin = (int) Common.Min(Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                                    Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
                            // The Device timer grows the image by _anistep per tick and reaches
                            // _dimmin after 73 ticks. A _dimmin of 1080 gives a step of about 14.8
                            // px.
                            _anistep = (float) (_dimmin / 73.0);
                            _dimx = _anistep;
                            _dimz = 0;
                            mostCurrent._pnldevice.setVisible(true);
                            mostCurrent._pnldevice.BringToFront();
                            _device.setEnabled(true);
                            break;
                        case 140:
                            state = 141;
                            catchState = 0;
                            Common.LogImpl("814352749", "Device show: "
                                    + Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                            break;
                        case 141:
                            state = 142;
                            catchState = 0;
                            break;
                        case 142:
                            state = 143;
                            _splash.setEnabled(false);
                            break;
                        case 143:
                            state = 154;
                            // This tests the whole _startmode value, not only its low bits. For 0,
                            // the info panel fills the area above the bottom bar, the bottom bar
                            // is hidden and the Splash timer finishes the activity after 3000 ms.
                            if (_startmode == 0) {
                                state = 145;
                            } else {
                                state = 147;
                            }
                            break;
                        case 145:
                            state = 154;
                            mostCurrent._pnlinfo.setLeft(0);
                            mostCurrent._pnlinfo.setTop(0);
                            mostCurrent._pnlinfo.setWidth(Common.PerXToCurrent(100.0F, mostCurrent.activityBA));
                            mostCurrent._pnlinfo.setHeight(mostCurrent._pnlbot.getTop());
                            mostCurrent._scvmain.getPanel().setHeight(mostCurrent._pnlinfo.getHeight());
                            _splash.setEnabled(true);
                            mostCurrent._pnlbot.setVisible(false);
                            _statoinfo = 1;
                            break;
                        case 147:
                            state = 148;
                            _statoinfo = 2;
                            break;
                        case 148:
                            state = 153;
                            // Highlight blinking starts for mode 1 with a license that is not
                            // full, or for mode 2. && binds tighter than || here.
                            if (_startmode == 1 && _licdata.licenseSt < 2 || _startmode == 2) {
                                state = 150;
                            }
                            break;
                        case 150:
                            state = 153;
                            _highlight.setEnabled(true);
                            break;
                        case 153:
                            state = 154;
                            break;
                        case 154:
                            state = -1;
                            // Closes the progress dialog, which only the user guide modes opened,
                            // and shows the scroll view.
                            Common.ProgressDialogHide();
                            mostCurrent._scvmain.setVisible(true);
                            break;
                        case 155:
                            state = 75;
                            mostCurrent._labbot.setText(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("UserGuide")));
                            break;
                        case 156:
                            state = 125;
                            // The test covers both step signs; with step168 fixed at 1 it reduces
                            // to _i <= limit168.
                            if (step168 > 0 && _i <= limit168 || step168 < 0 && _i >= limit168) {
                                state = 81;
                            }
                            break;
                        case 157:
                            state = 156;
                            _i = _i + step168;
                            break;
                        case 158:
                            state = 132;
                            mostCurrent._scvmain.ScrollToNow((int) (_scrollposr * mostCurrent._scvmain.getPanel().getHeight()));
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Back while the device panel is visible only closes that panel. Every other case returns
     * false, which runDirectly turns into finishing the activity on Back.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        if (_keycode == KeyCodes.KEYCODE_BACK && mostCurrent._pnldevice.getVisible()) {
            _btndeviceesc_click();
            return true;
        }
        return false;
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        // While locked the sub returns at once. Otherwise it records _alreadyexecuted and stops
        // all three timers, so none fires while the screen is paused.
        if (_activity_locked) {
            return "";
        }
        else {
            _alreadyexecuted = true;
        }
        _device.setEnabled(false);
        _highlight.setEnabled(false);
        _splash.setEnabled(false);
        return "";
    }

    public static String _btnbot_click() throws Exception {
        mostCurrent._common._buzz(mostCurrent.activityBA, _beepchannel, _beepvibro, _beepshort);
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _btnbot2_click() throws Exception {
        // With no label selected a warning is shown. Otherwise common._translate is asked to
        // translate the selected text from _infolang to _devicelang, and a localized error is
        // shown if it returns false.
        if ((_sourcetext).equals("")) {
            Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("GoogTrans2")), BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Warning")), processBA);
        } else {
            if (Common.Not(mostCurrent._common._translate(mostCurrent.activityBA, _sourcetext, _infolang, _devicelang))) {
                Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("GoogTrans")), BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Error")), processBA);
            }
        }
        return "";
    }

    public static String _btndevice_click() throws Exception {
        Phone.PhoneIntents _p = new Phone.PhoneIntents();
        mostCurrent._common._buzz(mostCurrent.activityBA, _beepchannel, _beepvibro, _beepshort);
        // Opens _deviceurl in the browser when it is set; otherwise falls back to the support page
        // of _btndonate_click.
        if ((_deviceurl).equals("") == false) {
            Common.StartActivity(processBA, (Object) (_p.OpenBrowser(_deviceurl)));
        } else {
            _btndonate_click();
        }
        return "";
    }

    public static String _btndeviceesc_click() throws Exception {
        mostCurrent._common._buzz(mostCurrent.activityBA, _beepchannel, _beepvibro, _beepshort);
        // Hides the device panel with a 1000 ms animation, then restarts highlight blinking under
        // the same license and mode test as Activity_Create, here applied to the low two bits of
        // _startmode.
        mostCurrent._pnldevice.SetVisibleAnimated(1000, false);
        if (Bit.And(_startmode, 3) == 1 && _licdata.licenseSt < 2 || Bit.And(_startmode, 3) == 2) {
            _highlight.setEnabled(true);
        }
        return "";
    }

    public static String _btndonate_click() throws Exception {
        Phone.PhoneIntents _p = new Phone.PhoneIntents();
        String _scheme = "";
        mostCurrent._common._buzz(mostCurrent.activityBA, _beepchannel, _beepvibro, _beepshort);
        // Chooses the page language: _infolang when it occurs in _supplangsite, otherwise the
        // first two characters of the list. With the default "en,it" and _infolang "de", the
        // result is "en". The browser page address combines this, the lowercased program name and
        // the device ID.
        if (_supplangsite.contains(_infolang)) {
            _scheme = _infolang;
        }
        else {
            _scheme = _supplangsite.substring(0, 2);
        }
        Common.StartActivity(processBA, (Object) (_p.OpenBrowser("http://vendor-site.example/app_" + _scheme + "/" + mostCurrent._starter._nameprogstr.toLowerCase() + ".htm?id=" + _licdata.deviceID)));
        return "";
    }

    public static String _btnfaq_click() throws Exception {
        Phone.PhoneIntents _p = new Phone.PhoneIntents();
        Common.StartActivity(processBA, (Object) (_p.OpenBrowser(_faqurl)));
        return "";
    }

    public static void _btnfback_click() throws Exception {
        ResumableSub_btnFback_Click rsub = new ResumableSub_btnFback_Click(null);
        rsub.resume(processBA, null);
    }

    /**
     * Asks a yes/no question. Yes shows a second message, localized text followed by a FontAwesome
     * glyph, and opens _fbackurl if that is confirmed. No builds an email intent using the program
     * name and opens a chooser. Any other response ends without action.
     */
    public static class ResumableSub_btnFback_Click extends BA.ResumableSub {
        int _result_int = 0;
        CSBuilder _cs = null;
        Phone.PhoneIntents _p = null;
        Phone.Email _emlmsg = null;
        IntentWrapper _finalemailintent = null;
        info parent;

        public ResumableSub_btnFback_Click(info parent) {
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
                        Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Feedback")),
                                BA.ObjectToCharSequence(""), mostCurrent._starter._loc._localize("Yes"), "", "No",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                processBA, true);
                        // WaitFor saves the state and returns. The msgbox_result event resumes at
                        // state 11, which copies the result and continues at state 1.
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 11;
                        return;
                    case 1:
                        state = 10;
                        if (_result_int == DialogResponse.POSITIVE) {
                            state = 3;
                        } else if (_result_int == DialogResponse.NEGATIVE) {
                            state = 9;
                        }
                        break;
                    case 3:
                        state = 4;
                        _cs = new CSBuilder();
                        CharSequence message = BA.ObjectToCharSequence(_cs.Initialize()
                                .Append(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Feedback1")))
                                .Typeface(TypefaceWrapper.getFONTAWESOME()).Size(26)
                                .Append(BA.ObjectToCharSequence(" " + BA.ObjectToString(Common.Chr(0xf118))))
                                .PopAll().getObject());
                        Common.Msgbox2Async(message, BA.ObjectToCharSequence(""), mostCurrent._starter._loc._localize("Ok"), "", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                processBA, true);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 12;
                        return;
                    case 4:
                        state = 7;
                        if (_result_int == DialogResponse.POSITIVE) {
                            state = 6;
                        }
                        break;
                    case 6:
                        state = 7;
                        _p = new Phone.PhoneIntents();
                        Common.StartActivity(processBA, (Object) (_p.OpenBrowser(_fbackurl)));
                        break;
                    case 7:
                        state = 10;
                        break;
                    case 9:
                        state = 10;
                        _emlmsg = new Phone.Email();
                        _emlmsg.To.Add(mostCurrent._starter._nameprogstr + "@vendor-site.example");
                        _emlmsg.Subject = mostCurrent._starter._loc._localize("Feedback2") + " " + mostCurrent._starter._nameprogstr;
                        _emlmsg.Body = mostCurrent._starter._loc._localize("Feedback3");
                        _finalemailintent = new IntentWrapper();
                        _finalemailintent = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), _emlmsg.GetIntent());
                        // The message/rfc822 type limits the chooser to apps that handle email.
                        _finalemailintent.SetType("message/rfc822");
                        _finalemailintent.WrapAsIntentChooser("Email:");
                        Common.StartActivity(processBA, (Object) (_finalemailintent.getObject()));
                        break;
                    case 10:
                        state = -1;
                        break;
                    case 11:
                        state = 1;
                        _result_int = (Integer) result[0];
                        break;
                    case 12:
                        state = 4;
                        _result_int = (Integer) result[0];
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public static void _btnregister_click() throws Exception {
        ResumableSub_btnRegister_Click rsub = new ResumableSub_btnRegister_Click(null);
        rsub.resume(processBA, null);
    }

    /**
     * Reads a license code in a blocking input dialog and checks it against this device's ID. A
     * valid code is stored as "serial" in the license map file and the license becomes full. Every
     * path past the Save button ends by finishing the activity.
     */
    public static class ResumableSub_btnRegister_Click extends BA.ResumableSub {
        InputDialog _id = null;
        Map _filemap = null;
        license _lictmp = null;
        int _result_int = 0;
        info parent;

        public ResumableSub_btnRegister_Click(info parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            _id = new InputDialog();
                            _filemap = new Map();
                            _lictmp = new license();
                            mostCurrent._common._buzz(mostCurrent.activityBA, _beepchannel, _beepvibro, _beepshort);
                            // A separate license object, set up with mode 3 and the stored file
                            // location, is used only to check the entered code.
                            _lictmp._initialize(processBA, 3, _licdata.dir, _licdata.fileName, _licdata.progNumber);
                            _id.setInput("");
                            _id.setHint(mostCurrent._starter._loc._localize("LicCode"));
                            _id.setHintColor(Colors.ARGB(196, 255, 140, 0));
                            break;
                        case 1:
                            state = 16;
                            // InputDialog.Show blocks until dismissed and returns the button
                            // pressed. Any button other than Save ends the sub without closing the
                            // activity.
                            if (_id.Show(mostCurrent._starter._loc._localize("LicInsert"),
                                    mostCurrent._starter._loc._localize("LicReg"),
                                    mostCurrent._starter._loc._localize("Save"),
                                    mostCurrent._starter._loc._localize("Cancel"), "",
                                    mostCurrent.activityBA, mostCurrent._icon.getBitmap()) == DialogResponse.POSITIVE) {
                                state = 3;
                            }
                            break;
                        case 3:
                            state = 4;
                            break;
                        case 4:
                            state = 15;
                            // The entered code must match this device's ID for the check to pass.
                            if (_lictmp._checklicense(_licdata.deviceID, _id.getInput())) {
                                state = 6;
                            } else {
                                state = 14;
                            }
                            break;
                        case 6:
                            state = 7;
                            Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._loc._localizeparams("LicOk{1}",
                                    Common.ArrayToList(new String[] {mostCurrent._starter._nameprogstr}))),
                                    BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("LicReg")), processBA);
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            state = 17;
                            return;
                        case 7:
                            state = 12;
                            catchState = 11;
                            state = 9;
                            break;
                        case 9:
                            state = 12;
                            catchState = 11;
                            // Guarded block: a read or write failure goes to state 11, which shows
                            // the localized write error naming the license directory.
                            _filemap = File.ReadMap(_licdata.dir, _licdata.fileName);
                            // store the serial
                            _filemap.Put("serial", _id.getInput());
                            File.WriteMap(_licdata.dir, _licdata.fileName, _filemap);
                            // The license is marked full only after the serial has been written
                            // successfully.
                            _licdata.licenseSt = 2;
                            break;
                        case 11:
                            state = 12;
                            catchState = 0;
                            Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._loc._localizeparams("WriteErr_s{1}{2}",
                                    Common.ArrayToList(new String[] {mostCurrent._starter._loc._localize("LicCode"), _licdata.dir + " !"}))),
                                    BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("WriteErr")), processBA);
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            state = 18;
                            return;
                        case 12:
                            state = 15;
                            catchState = 0;
                            break;
                        case 14:
                            state = 15;
                            Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._loc._localizeparams("LicErr{1}",
                                    Common.ArrayToList(new String[] {"'" + _id.getInput() + "' "}))),
                                    BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("LicErr")), processBA);
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            state = 19;
                            return;
                        // Reached after success, a write error or a wrong code, so any attempt
                        // confirmed with Save closes the screen.
                        case 15:
                            state = 16;
                            // return control to starter
                            mostCurrent._activity.Finish();
                            break;
                        case 16:
                            state = -1;
                            break;
                        case 17:
                            state = 7;
                            _result_int = (Integer) result[0];
                            break;
                        case 18:
                            state = 12;
                            _result_int = (Integer) result[0];
                            break;
                        case 19:
                            state = 15;
                            _result_int = (Integer) result[0];
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Scales the entry's size by font / 16: an x of 32 at font 18 gives (int)(576 / 16) = 36. An
     * out-of-range index returns false with both sizes 0. An entry whose bitmap is not initialized
     * also returns false, but leaves the scaled sizes set.
     */
    public static boolean _checkbmp(int _ibmp, int _font) throws Exception {
        _xbmp = 0;
        _ybmp = 0;
        if (_ibmp < 0) {
            return false;
        }
        if (_ibmp > _usersectprop.length - 1) {
            return false;
        }
        _xbmp = (int) ((double) (_usersectprop[_ibmp].x * _font) / 16.0);
        _ybmp = (int) ((double) (_font * _usersectprop[_ibmp].y) / 16.0);
        return _usersectprop[_ibmp].bmp.IsInitialized();
    }

    public static void _device_tick() throws Exception {
        ResumableSub_Device_Tick rsub = new ResumableSub_Device_Tick(null);
        rsub.resume(processBA, null);
    }

    /**
     * Each 40 ms tick draws the device picture at size _dimx, rotated by _dimz, then adds 5
     * degrees and _anistep. Tick k draws angle 5(k-1) at size k times _anistep, so tick 73 draws
     * 360 degrees at about _dimmin. It then stops the timer and offers more details. Either answer
     * ends by hiding the panel, after a one-second pause when the answer is not positive.
     */
    public static class ResumableSub_Device_Tick extends BA.ResumableSub {
        int _result_int = 0;
        info parent;

        public ResumableSub_Device_Tick(info parent) {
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
                        mostCurrent._imgdevice.setWidth((int) (_dimx));
                        mostCurrent._imgdevice.setHeight((int) (_dimx));
                        mostCurrent._imgdevice.SetBackgroundImageNew(_resizeimage(mostCurrent._bmpdevice, (int) (_dimx), (int) (_dimx), _dimz).getObject());
                        mostCurrent._imgdevice.setVisible(true);
                        break;
                    case 1:
                        state = 10;
                        // one full turn: animation finished
                        if (_dimz >= 360) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 4;
                        _device.setEnabled(false);
                        // Underscores in the localized device text become line breaks.
                        Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._starter._loc._localizeparams("Device{1}",
                                Common.ArrayToList(new String[] {_devicename})).replace("_", "\n")),
                                BA.ObjectToCharSequence(""), mostCurrent._starter._loc._localize("MoreDetails"), "", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                processBA, true);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 11;
                        return;
                    case 4:
                        state = 9;
                        if (_result_int == DialogResponse.POSITIVE) {
                            state = 6;
                        } else {
                            state = 8;
                        }
                        break;
                    case 6:
                        state = 9;
                        _btndevice_click();
                        break;
                    case 8:
                        state = 9;
                        Common.Sleep(mostCurrent.activityBA, this, 1000);
                        state = 12;
                        return;
                    case 9:
                        state = 10;
                        _btndeviceesc_click();
                        break;
                    case 10:
                        state = -1;
                        _dimz += 5;
                        _dimx += _anistep;
                        break;
                    case 11:
                        state = 4;
                        _result_int = (Integer) result[0];
                        break;
                    case 12:
                        state = 9;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Applies the font size and left gravity, then styles the text: {B} markers become bold, and
     * {FA} and {MI} markers use the typefaces of two labels from the layout. It sets the label
     * text and returns the measured height in pixels of the styled text at the label's width;
     * callers round it and use it as the label height.
     */
    public static float _filltextlab(LabelWrapper _lab, int _font, String _str) throws Exception {
        _lab.setTextSize(_font);
        _lab.setGravity(Gravity.LEFT);
        mostCurrent._txtguide.Initialize(BA.ObjectToCharSequence(_str));
        mostCurrent._txtguide.Style2(1, "{B}");
        mostCurrent._txtguide.TypefaceCustom2(mostCurrent._lblfontawesome.getTypeface(), "{FA}");
        mostCurrent._txtguide.TypefaceCustom2(mostCurrent._lblmaterialicons.getTypeface(), "{MI}");
        _lab.setText(BA.ObjectToCharSequence(mostCurrent._txtguide.getObject()));
        return mostCurrent._strutil.MeasureMultilineTextHeight(_lab.getObject(), BA.ObjectToCharSequence(mostCurrent._txtguide.getObject()));
    }

    /**
     * Splits the info text into sections at headers written as "{_<id> <title>_}". Section 0 holds
     * the text before the first header. Each later section takes the numeric id as its picture
     * index, the text after the first space as its title, and the text up to the next header as
     * its body.
     */
    public static _tsection[] _getsections(String _myinstr) throws Exception {
        List _colsections = new List();
        _colsections.Initialize();
        long _len = _myinstr.length();
        long _pa = 0L;
        // collect the start positions of the "{_ ... _}" section headers
        do {
            long _open = _myinstr.indexOf("{_", (int) _pa);
            if (_open < 0L) {
                break;
            }
            // The closing search starts three characters past the opener, so at least one
            // character must separate the two markers.
            long _close = _myinstr.indexOf("_}", (int) (3L + _open));
            if (_close <= -1L) {
                break;
            }
            _pa = _open + 2L;
            // If another "{_" appears before the closing marker, this opener is dropped and the
            // scan restarts just after it. In "{_a {_1 T_}", only the opener at index 4 is kept.
            if (!_myinstr.substring((int) _pa, (int) _close).contains("{_")) {
                _colsections.Add(_open);
                _pa = _close + 2L;
            }
        } while (_pa < _len);
        // One slot per header, plus one for the leading text.
        int _count = _colsections.getSize() + 1;
        _tsection[] _sections = new _tsection[_count];
        for (int k = 0; k < _count; k++) {
            _sections[k] = new _tsection();
        }
        _sections[0].Initialize();
        _sections[0].ibmp = -1;
        // Section 0 gets everything before the first header, or the whole string when there is no
        // header, with ibmp -1.
        long _firstend = _colsections.getSize() == 0 ? _len : BA.ObjectToLongNumber(_colsections.Get(0));
        _sections[0].body = _myinstr.substring(0, (int) _firstend);
        int _last = _colsections.getSize() - 1;
        int _j;
        for (int _i = 0; _i <= _last; _i = _j) {
            _j = _i + 1;
            _sections[_j].Initialize();
            // between "{_" and the first space is the bitmap index
            int _idstart = (int) (long) (BA.ObjectToNumber(_colsections.Get(_i)) + 2.0);
            long _space = _myinstr.indexOf(" ", _idstart);
            // A non-numeric id leaves ibmp at the 0 set by Initialize.
            if (Common.IsNumber(_myinstr.substring(_idstart, (int) _space))) {
                _sections[_j].ibmp = (int) Double.parseDouble(_myinstr.substring(_idstart, (int) _space));
            }
            long _titlestart = _space + 1L;
            long _titleend = _myinstr.indexOf("_}", _idstart);
            _sections[_j].title = _myinstr.substring((int) _titlestart, (int) _titleend);
            // The body runs up to the next header, or to the end for the last one.
            long _bodyend = _i == _colsections.getSize() - 1 ? _len : BA.ObjectToLongNumber(_colsections.Get(_j));
            long _bodystart;
            long _minstart = _bodystart = _titleend + 2L;
            // skip leading CRLF pairs, keeping the last one
            for (; _bodystart + 1L < _myinstr.length()
                    && _myinstr.charAt((int) _bodystart) == Common.Chr(13)
                    && _myinstr.charAt((int) (_bodystart + 1L)) == Common.Chr(10); _bodystart += 2L) {
            }
            // Example: for "intro{_1 Hello_}\r\n\r\nbody", the body starts at 16 and skips two
            // CRLF pairs to 20. It then steps back to 18, so the body is "\r\nbody", with one
            // leading line break kept.
            if (_bodystart > _minstart) {
                _bodystart -= 2L;
            }
            _sections[_j].body = _myinstr.substring((int) _bodystart, (int) _bodyend);
        }
        return _sections;
    }

    /**
     * Gives each view field a fresh wrapper that LoadLayout or an Initialize call fills in later.
     * The per-section arrays start empty, so their fill loops run zero times, and the animation
     * and picture sizes are reset to 0.
     */
    public static String _globals() throws Exception {
        mostCurrent._btnbot = new ButtonWrapper();
        mostCurrent._btnbot2 = new ButtonWrapper();
        mostCurrent._btnregister = new ButtonWrapper();
        mostCurrent._btndonate = new ButtonWrapper();
        mostCurrent._btnfaq = new ButtonWrapper();
        mostCurrent._btnfback = new ButtonWrapper();
        mostCurrent._pnlbot = new PanelWrapper();
        mostCurrent._pnlinfo = new PanelWrapper();
        mostCurrent._pnlicon = new PanelWrapper();
        mostCurrent._pnllogo = new PanelWrapper();
        mostCurrent._pnllicense = new PanelWrapper();
        mostCurrent._pnlhigh = new PanelWrapper();
        mostCurrent._pnlshadowtop = new PanelWrapper();
        mostCurrent._pnlshadowbot = new PanelWrapper();
        mostCurrent._scvmain = new ScrollViewWrapper();
        mostCurrent._icon = new BitmapDrawable();
        mostCurrent._bmplogo = new CanvasWrapper.BitmapWrapper();
        mostCurrent._labbot = new LabelWrapper();
        mostCurrent._labinfo = new LabelWrapper();
        mostCurrent._labdeviceid = new LabelWrapper();
        mostCurrent._lablicenseid = new LabelWrapper();
        mostCurrent._lablicense = new LabelWrapper();
        mostCurrent._txtguide = new RichStringBuilder.RichString();
        mostCurrent._txtlicense = new RichStringBuilder.RichString();
        mostCurrent._strutil = new StringUtils();
        mostCurrent._pnldevice = new PanelWrapper();
        mostCurrent._imgdevice = new ImageViewWrapper();
        mostCurrent._bmpdevice = new CanvasWrapper.BitmapWrapper();
        mostCurrent._labtitle = new LabelWrapper[0];
        for (int i0 = 0; i0 < mostCurrent._labtitle.length; i0++) {
            mostCurrent._labtitle[i0] = new LabelWrapper();
        }
        mostCurrent._labbody = new LabelWrapper[0];
        for (int i0 = 0; i0 < mostCurrent._labbody.length; i0++) {
            mostCurrent._labbody[i0] = new LabelWrapper();
        }
        mostCurrent._pnltitle = new PanelWrapper[0];
        for (int i0 = 0; i0 < mostCurrent._pnltitle.length; i0++) {
            mostCurrent._pnltitle[i0] = new PanelWrapper();
        }
        mostCurrent._pnltitlebmp = new PanelWrapper[0];
        for (int i0 = 0; i0 < mostCurrent._pnltitlebmp.length; i0++) {
            mostCurrent._pnltitlebmp[i0] = new PanelWrapper();
        }
        mostCurrent._pnltitlebmpbg = new PanelWrapper[0];
        for (int i0 = 0; i0 < mostCurrent._pnltitlebmpbg.length; i0++) {
            mostCurrent._pnltitlebmpbg[i0] = new PanelWrapper();
        }
        mostCurrent._labbot = new LabelWrapper();
        mostCurrent._lblfontawesome = new LabelWrapper();
        mostCurrent._lblmaterialicons = new LabelWrapper();
        _dimmin = 0;
        _dimx = 0f;
        _dimz = 0;
        _anistep = 0f;
        _xbmp = 0;
        _ybmp = 0;
        return "";
    }

    /**
     * Every 200 ms, toggles the highlight marker and moves the scroll view down 10 px. Once the
     * position passes 100 dip, _scvmain_scrollchanged disables this timer.
     */
    public static String _highlight_tick() throws Exception {
        if (mostCurrent._pnlhigh.getVisible()) {
            mostCurrent._pnlhigh.setVisible(false);
        } else {
            mostCurrent._pnlhigh.setVisible(true);
        }
        mostCurrent._scvmain.setScrollPosition(mostCurrent._scvmain.getScrollPosition() + 10);
        return "";
    }

    /**
     * Active only when a translation target exists. Tapping a label toggles its highlight, and
     * every other title and body label is cleared, so at most one label stays selected and its
     * text is in _sourcetext.
     */
    public static String _labtext_click() throws Exception {
        if (!_devicelang.equals("") && !_devicelang.equals(_infolang)) {
            LabelWrapper _lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) Common.Sender(mostCurrent.activityBA));
            // toggle the selection highlight of the touched label
            if (0.0 == BA.ObjectToNumber(_lab.getTag())) {
                // The tag stores the label's highlight color and doubles as its selected flag.
                // Colors.Transparent is 0, so a cleared label reads as unselected on its next tap.
                _lab.setTag(Colors.RGB(250, 200, 0));
                _sourcetext = _lab.getText();
            } else {
                _lab.setTag(Colors.Transparent);
                _sourcetext = "";
            }
            _lab.setColor((int) BA.ObjectToNumber(_lab.getTag()));
            try {
                for (int k = 0; k <= mostCurrent._labtitle.length - 1; k++) {
                    if (!mostCurrent._labtitle[k].equals(_lab)) {
                        mostCurrent._labtitle[k].setTag(Colors.Transparent);
                        mostCurrent._labtitle[k].setColor((int) BA.ObjectToNumber(mostCurrent._labtitle[k].getTag()));
                    }
                }
                for (int k = 0; k <= mostCurrent._labbody.length - 1; k++) {
                    if (!mostCurrent._labbody[k].equals(_lab)) {
                        mostCurrent._labbody[k].setTag(Colors.Transparent);
                        mostCurrent._labbody[k].setColor((int) BA.ObjectToNumber(mostCurrent._labbody[k].getTag()));
                    }
                }
            } catch (Exception e) {
                processBA.setLastException(e);
                Common.LogImpl("815663138", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
            }
        }
        return "";
    }

    /**
     * Toggles debug mode and shows a toast with the new value. The change takes effect the next
     * time Activity_Create runs, where it decides whether the license block is built.
     */
    public static String _pnlicon_longclick() throws Exception {
        if (_debugmode) {
            _debugmode = false;
        } else {
            _debugmode = true;
        }
        Common.ToastMessageShow(BA.ObjectToCharSequence("Debug mode: " + BA.ObjectToString(_debugmode)), false);
        return "";
    }

    /**
     * Per-process defaults, run once before the first activity_create. The mode and license
     * constants here match the values tested in Activity_Create.
     */
    public static String _process_globals() throws Exception {
        _licdata = new license._tlic();
        _startmode = 0;
        _statoinfo = 0;
        _lic_expired = 0;
        _lic_trial = 1;
        _lic_full = 2;
        _splashscreen = 0;
        _info_lic = 1;
        _info_lic_ug = 2;
        _userguide = 3;
        _splash = new Timer();
        _device = new Timer();
        _highlight = new Timer();
        _scrollposr = 0f;
        _faqurl = "";
        _fbackurl = "";
        _deviceurl = "";
        _devicename = "";
        _onlylastsection = false;
        _disableshadows = false;
        // Default support languages. The first two characters are the fallback page language in
        // _btndonate_click.
        _supplangsite = "en,it";
        _devicelang = "";
        _infolang = "";
        _debugmode = false;
        _startorientation = "";
        _alreadyexecuted = false;
        _sourcetext = "";
        _ares = new AndroidResources();
        // With this default, every Activity_Create finishes the screen at once unless
        // _activity_locked has been set false before the activity starts.
        _activity_locked = true;
        _appinfo = "";
        _usersect = new _tsection[0];
        for (int i0 = 0; i0 < _usersect.length; i0++) {
            _usersect[i0] = new _tsection();
        }
        _usersect_ready = false;
        _usersectprop = new _tsectionprop[0];
        for (int i0 = 0; i0 < _usersectprop.length; i0++) {
            _usersectprop[i0] = new _tsectionprop();
        }
        _bgbodytextcol = Colors.RGB(211, 211, 211);
        _bodytextcol = Colors.Black;
        _bgtitletextcol = Colors.RGB(128, 128, 128);
        _titletextcol = Colors.RGB(211, 211, 211);
        _beepvibro = 1;
        _beepchannel = 3;
        _beepshort = 15;
        _titletypeface = new TypefaceWrapper();
        _titletypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT);
        _bodytypeface = new TypefaceWrapper();
        _bodytypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT);
        return "";
    }

    /**
     * Returns a new mutable bitmap of the requested size. The source is scaled to fit inside it
     * with its aspect ratio kept, centered, and drawn rotated by _angle degrees.
     */
    public static CanvasWrapper.BitmapWrapper _resizeimage(CanvasWrapper.BitmapWrapper _bmp, int _width, int _height, float _angle) throws Exception {
        CanvasWrapper _cst = null;
        CanvasWrapper.BitmapWrapper _newbmp = null;
        CanvasWrapper.RectWrapper _rct = null;
        float _ratiodest = 0f;
        float _ratiobmp = 0f;
        float _scaling = 0f;
        _ratiodest = (float) (_width / (double) _height);
        _ratiobmp = (float) (_bmp.getWidth() / (double) _bmp.getHeight());
        // The scale follows the tighter dimension. A 400 by 200 source into 100 by 100 uses 100 /
        // 400 = 0.25, giving 100 by 50 placed at (0, 25, 100, 75).
        if (_ratiodest > _ratiobmp) {
            _scaling = (float) (_height / (double) _bmp.getHeight());
        } else {
            _scaling = (float) (_width / (double) _bmp.getWidth());
        }
        _cst = new CanvasWrapper();
        _newbmp = new CanvasWrapper.BitmapWrapper();
        _newbmp.InitializeMutable(_width, _height);
        _cst.Initialize2(_newbmp.getObject());
        _cst.DrawColor(Colors.Transparent);
        _rct = new CanvasWrapper.RectWrapper();
        int _scaledw = (int) (_bmp.getWidth() * _scaling);
        int _scaledh = (int) (_bmp.getHeight() * _scaling);
        _rct.Initialize((int) (_width / 2.0 - _scaledw / 2.0), (int) (_height / 2.0 - _scaledh / 2.0), (int) (_width / 2.0 + _scaledw / 2.0), (int) (_height / 2.0 + _scaledh / 2.0));
        _cst.DrawBitmapRotated(_bmp.getObject(), (Rect) (Common.Null), _rct.getObject(), _angle);
        return _newbmp;
    }

    /**
     * Stores the scroll position as a fraction of the panel height: 500 px of a 2000 px panel
     * gives 0.25, which Activity_Create applies again after a rebuild.
     */
    public static String _scvmain_scrollchanged(int _position) throws Exception {
        _scrollposr = _position;
        _scrollposr = (float) (_scrollposr / (double) mostCurrent._scvmain.getPanel().getHeight());
        // Scrolling beyond 100 dip, by the user or by _highlight_tick, ends the highlight
        // blinking.
        if (_position > Common.DipToCurrent(100)) {
            _highlight.setEnabled(false);
            mostCurrent._pnlhigh.setVisible(false);
        }
        // The top shadow shows whenever the view is scrolled down, and the bottom shadow while
        // content remains below the visible area. Both are hidden when _disableshadows is set.
        if (_disableshadows == false) {
            if (_position > 0) {
                mostCurrent._pnlshadowtop.setVisible(true);
            }
            else {
                mostCurrent._pnlshadowtop.setVisible(false);
            }
            if (_position < mostCurrent._scvmain.getPanel().getHeight() - mostCurrent._scvmain.getHeight()) {
                mostCurrent._pnlshadowbot.setVisible(true);
            }
            else {
                mostCurrent._pnlshadowbot.setVisible(false);
            }
        } else {
            mostCurrent._pnlshadowtop.setVisible(false);
            mostCurrent._pnlshadowbot.setVisible(false);
        }
        return "";
    }

    /**
     * Fires once, 3000 ms after the splash panel is shown; the timer is disabled before the screen
     * closes.
     */
    public static String _splash_tick() throws Exception {
        _splash.setEnabled(false);
        mostCurrent._activity.Finish();
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    /**
     * Message box results are taken by the WaitFor calls in the resumable subs; this sub does
     * nothing with them.
     */
    public static void _msgbox_result(int _result) throws Exception {
    }

    /**
     * Polls every 5 ms until the layout has a width, then runs afterFirstLayout once for the
     * current instance. The afterFirstLayout flag stops later posts from running it again.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // The layout parameters are pinned to the measured size before any views are added, so
            // the size does not change as content is loaded.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
