/*
 * Browses folders on the device in a table, opens files with a suitable viewer, and lets the user
 * share, copy, delete, import or annotate the selected items. The folder on show is the top of a
 * small static directory stack (_stackdir, _stackpointer), and ResumableSub_LoadArchive rebuilds
 * the table from it. _status and the table's _tag tell the handlers whether a folder listing, a
 * CSV file, a CFDB file or the project view is on screen. Touch and button events start resumable
 * subs that wait on dialogs and on LoadArchive before going on. Start-up runs in order: onCreate,
 * WaitForLayout, afterFirstLayout, the globals and Activity_Create events, then Activity_Resume,
 * which loads the listing when _refreshreq is set and _activity_locked is clear.
 */
package com.lansalin.wifiheatmap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * One instance is in front at a time. The static fields below outlive instances and keep the
 * browser state, while _globals creates the view wrappers again for each instance.
 */
public class fileviewer extends Activity implements B4AActivity{
	/**
	 * Instance in front; onCreate and onResume set it, and onPause clears it unless dontPause is
	 * set. The static subs reach every view through it, so they need an instance that has been
	 * through its first layout.
	 */
	public static fileviewer mostCurrent;
	/**
	 * Set once WaitForLayout has seen a laid-out window. onCreate clears it so each new instance
	 * waits again, and a repeated WaitForLayout run then does nothing.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first Activity_Create event of the process has been raised; it is passed as
	 * FirstTime, so Timer1 is set up once per process.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Process-wide runtime context. The first onCreate builds it and later instances reuse it,
	 * since event raising and the static state hang on it.
	 */
	public static BA processBA;
	/**
	 * Per-instance context bound to the layout. It stays null until afterFirstLayout, and onResume
	 * uses that to tell the first resume, which afterFirstLayout raises itself, from later ones.
	 */
	BA activityBA;
    ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
	/**
	 * Weak reference to an instance that paused without finishing. The next onCreate finishes it
	 * when it is a different object, so a stale instance does not linger behind a new one.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * When true, onPause still raises Activity_Pause but keeps mostCurrent and leaves the process
	 * marked as active.
	 */
	public static boolean dontPause;
	/**
	 * Cached result of the subExists lookup for activity_keypress; null means not looked up yet,
	 * so the lookup runs at most once per instance. The next field does the same for
	 * activity_keyup.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	public Common __c = null;
	/**
	 * View and helper wrappers. _globals gives each instance fresh objects before Activity_Create
	 * loads the layout into them.
	 */
	public table _table1 = null;
public inputdataasync _kb = null;
	public LabelWrapper _labtitle1 = null;
	public ButtonWrapper _btnbot = null;
	public ButtonWrapper _btnbot2 = null;
	public ButtonWrapper _btnbot2b = null;
	public ButtonWrapper _btnbot3 = null;
	public ButtonWrapper _btnbot3c = null;
public PanelWrapper _pnltable = null;
	public PanelWrapper _pnlmsg = null;
	public LabelWrapper _labmsg = null;
	public ProgressBarWrapper _progmsg = null;
public main _main = null;
	public common _common = null;
	public starter _starter = null;

/**
 * Current screen state, either _st_idle (0) or _st_fileopened (1). While a file is open, cell
 * clicks are ignored and the bottom button reloads the folder instead of closing the activity.
 */
public static byte _status = 0;
public static byte _st_idle = 0;
public static byte _st_fileopened = 0;
/**
 * Values stored in _table1._tag to mark what the table shows: 0 plain folder listing, 1 CSV file,
 * 2 CFDB file, 3 project view. Handlers read the tag back to choose their command path.
 */
public static byte _tab_dir = 0;
public static byte _tab_file_csv = 0;
public static byte _tab_file_cfdb = 0;
public static byte _tab_dir_img = 0;
/**
 * One-shot timer, 100 ms, set up in Activity_Create. Each tick disables it, redraws the table
 * header and shows pnlTable, so code that hides the table only has to enable the timer to get it
 * back.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
/**
 * Optional column set-up for CSV files. _process_globals creates it without calling Initialize, so
 * IsInitialized stays false and LoadCsv takes the header from the file's first line until
 * Initialize is called and the fields are filled.
 */
public static _tcsv _csv = null;
/**
 * Directory stack: _stackdir[_stackpointer] is the folder on show. _pushdir writes only indexes 1
 * to _stackmax-1 and _popdir stops at 0, so index 0 is the root and neither of them overwrites it.
 */
public static String[] _stackdir = null;
public static int _stackmax = 0;
public static int _stackpointer = 0;
/**
 * Shows the new-folder button (btnBot2b) in the idle state; only _setstatus reads it.
 */
public static boolean _newdiren = false;
/**
 * Import mode: different header colours and info text, no delete button, Copy instead of Share in
 * the command list, and the plain listing even when _modeview is 3.
 */
public static boolean _import = false;
/**
 * Lets a column-0 long click on a file import it from the plain listing even outside import mode.
 */
public static boolean _importmode0 = false;
/**
 * Folder that the Copy command sends files to. The command runs only when this path is non-empty
 * and exists.
 */
public static String _targetpathdir = "";
/**
 * Extensions a file name must end with. They are matched against the lower-cased name, so entries
 * have to be lower case; an empty array lists every file.
 */
public static String[] _extfilter = null;
/**
 * Arguments for common._buzz: the enable flag, the channel, and the short and long values passed
 * as its last argument.
 */
public static int _beepenabled = 0;
public static int _beepchannel = 0;
public static int _beepshort = 0;
public static int _beeplong = 0;
/**
 * View mode 0 to 3. It indexes the four-entry header colour arrays, and 3 selects the project view
 * outside import mode.
 */
public static int _modeview = 0;
/**
 * Overrides _extfilter: when true only names ending in .wav, in any case, are listed.
 */
public static boolean _showonlywav = false;
public static String[] _fpower = null;
/**
 * Records of a "Start: " text file, filled by _loadtxt for the activity in _showdataact, with
 * _headerlistdata as the two column titles and _filenamedata as the source file name.
 */
public static anywheresoftware.b4a.objects.collections.List _listdata = null;
public static String[] _headerlistdata = null;
public static String _filenamedata = "";
public static String _headerlistdata0 = "";
public static String _headerlistdata1 = "";
/**
 * Header colour pairs, top and bottom, indexed by _modeview, with a separate pair of arrays for
 * import mode. Every array has four entries, so _modeview must stay within 0 to 3.
 */
public static int[] _headercolortop = null;
public static int[] _headercolorbot = null;
public static int[] _headercolorimporttop = null;
public static int[] _headercolorimportbot = null;
/**
 * Activity started after a "Start: " file has loaded into _listdata. With Null the data is still
 * loaded, but no activity starts.
 */
public static Object _showdataact = null;
/**
 * Set by Activity_Create and cleared by Activity_Resume once it has loaded the listing, so the
 * folder is read once per creation rather than on every resume.
 */
public static boolean _refreshreq = false;
/**
 * Module that receives imported items through Fileviewer_NewItem. When that module has no such
 * sub, the import commands only buzz.
 */
public static Object _callmodule = null;
/**
 * Module that receives CSV_CellLongClick with the values of a long-clicked CSV row; the empty
 * string turns this off.
 */
public static Object _callmodulecsv = null;
/**
 * Screen orientation applied in Activity_Create when non-empty.
 */
public static String _startorientation = "";
/**
 * Text shown by the title bar info icon. Activity_Create sets it from a localized string, turning
 * each "_" into a line break.
 */
public static String _infotext = "";
public static boolean _fullkeyboard = false;
/**
 * Set just before an item goes to Fileviewer_NewItem and the activity finishes; nothing in this
 * class reads it back.
 */
public static boolean _flag_newitempending = false;
/**
 * Starts true. While it is true, Activity_Resume returns at once and no listing is loaded.
 */
public static boolean _activity_locked = false;
/**
 * Command keys for the current selection, built by Table1_CellClick. _menucmd holds the styled
 * labels in the same order, so the index picked from the list maps back to the key.
 */
public static anywheresoftware.b4a.objects.collections.List _menucmdraw = null;
public static anywheresoftware.b4a.objects.collections.List _menucmd = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static String _shared = "";
/**
 * Column set-up for CSV display: header texts, widths and colours. Initialize empties every array
 * and marks the record as set up.
 */
public static class _tcsv{
public boolean IsInitialized;
public int NumberOfColumns;
public int HeaderColor0;
public int HeaderColor;
public String[] HeaderText;
public int[] DataFormat;
public int[] ColumnsWidths;
public int[] ColumnsWidths2;
public int[] ColumnsColor;
public void Initialize() {
IsInitialized = true;
NumberOfColumns = 0;
HeaderColor0 = 0;
HeaderColor = 0;
HeaderText = new String[0];
java.util.Arrays.fill(HeaderText,"");
ColumnsWidths = new int[0];
ColumnsWidths2 = new int[0];
ColumnsColor = new int[0];
DataFormat = new int[0];
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}

    /**
     * Builds processBA once per process and reuses it for later instances. The window gets no
     * title, a BALayout becomes the content view, and the rest of creation waits for the first
     * layout pass in WaitForLayout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance creates processBA and loads the event subs. A later instance
        // instead finishes a paused predecessor still held in previousOne.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.lansalin.wifiheatmap", "com.lansalin.wifiheatmap.fileviewer");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (fileviewer).");
                p.finish();
            }
        }
        // The process counts as paused until afterFirstLayout has raised the create and resume
        // events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
            getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Drops the previous instance's activity context until afterFirstLayout supplies a new
        // one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // The starter service helper receives the layout wait. When it returns true, the wait
        // starts 5 ms later from here.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Completes creation once the layout has a size. It builds activityBA, sets up the process and
     * module globals, then raises Activity_Create and Activity_Resume in that order. The
     * mostCurrent checks stop an instance that has been replaced from raising events.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.lansalin.wifiheatmap", "com.lansalin.wifiheatmap.fileviewer");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart for each new layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lansalin.wifiheatmap.fileviewer", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // The globals have to exist before activity_create, because _globals creates the wrappers
        // that the layout file then fills.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (fileviewer) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // isFirst is cleared right after the first create event, so FirstTime is true only once
        // per process.
        isFirst = false;
        // Activity_Create may have started another activity or finished this one; in that case no
        // resume event is raised here.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (fileviewer) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The call goes through reflection so it also works on older API levels. Rebuilding the
        // options menu picks up items added during Activity_Create.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Menu items can be added before the menu exists; they wait in this list until
     * onCreateOptionsMenu.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    /**
     * Enables the action bar home button only when a home-click sub exists, and lets a hook take
     * over. Otherwise it adds each collected item with its icon and a listener that raises
     * <eventName>_click.
     */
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

    /**
     * The home button raises activity_actionbarhomeclick. Other items go to the default handling,
     * because their own listeners have already raised the click.
     */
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

    /**
     * Raised only when the handler sub exists, so no empty event is dispatched.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Raises the item's click event with its title as the sender, and always reports the click as
     * handled.
     */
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

    /**
     * Class handed to table and inputdataasync at initialization so they can raise their events on
     * this module.
     */
    public static Class<?> getObject() {
        return fileviewer.class;
    }

    /**
     * Key handling order: the hook first, then activity_keypress if that sub exists. On API 18 and
     * above, Back is posted, handled later, and reported as handled now. Other keys are handled at
     * once and fall through to the default when not consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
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

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * A null result, meaning no answer from the sub, or true consumes the key. False lets Back
         * finish the activity and sends other keys on to the default handling.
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

    /**
     * Mirrors onKeyDown for activity_keyup, without the delayed path; a null result also counts as
     * handled.
     */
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

    /**
     * Stores the new intent so later getIntent calls return it.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    /**
     * Returns early while creation is unfinished or when another instance is current. Otherwise it
     * dismisses message boxes, raises Activity_Pause with UserClosed taken from isFinishing,
     * clears mostCurrent unless dontPause is set, and keeps a weak reference to an instance that
     * is not finishing.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (fileviewer) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (fileviewer) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused but unfinished instance is remembered so the next onCreate can finish it.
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

    /**
     * The first resume is raised from afterFirstLayout, as activityBA is still null here. Later
     * resumes are posted so they run after this lifecycle call returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Raises Activity_Resume for the instance that posted it, and does nothing if another
     * instance, or none, is current by then.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (fileviewer) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * Hands the result to processBA for any waiting handler, then to the hooks with the two codes
     * only.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Raises one activity_permissionresult per permission, the second value true when its result
     * is 0. The two arrays are read in pairs by index.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    // Process globals of every module are set up by main, so this only hands over to it.
    public static void initializeProcessGlobals() {
        // A failure to find or run main's method is rethrown unchecked, which stops creation.
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String  _opengoogleearth(String _dir,String _filename) throws Exception{
IntentWrapper _intent = null;
Phone _p = null;
_intent = new IntentWrapper();
_p = new Phone();
if (_p.getSdkVersion()>=24) { 
 //newer Android versions need a content URI from the file provider
File.Copy(_dir,_filename,mostCurrent._starter._shared,_filename);
_intent.Initialize("android.intent.action.VIEW",BA.ObjectToString(mostCurrent._common._createfileprovideruri(mostCurrent.activityBA,mostCurrent._starter._shared,_filename)));
_intent.SetComponent("com.google.earth/.EarthActivity");
_intent.setFlags((int) (1));
 }else {
_intent.Initialize("android.intent.action.VIEW","file://"+_dir+"/"+_filename);
_intent.SetComponent("com.google.earth/.EarthActivity");
 };
try {
Common.StartActivity(processBA,(Object)(_intent.getObject()));
} 
       catch (Exception e) {
			processBA.setLastException(e);
Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("GoogEarth")),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Error")),processBA);
 };
return "";
}

public static String  _openimage(String _dir,String _filename) throws Exception{
IntentWrapper _intent = null;
Phone _p = null;
_intent = new IntentWrapper();
_p = new Phone();
if (_p.getSdkVersion()>=24) { 
File.Copy(_dir,_filename,mostCurrent._starter._shared,_filename);
_intent.Initialize("android.intent.action.VIEW",BA.ObjectToString(mostCurrent._common._createfileprovideruri(mostCurrent.activityBA,mostCurrent._starter._shared,_filename)));
_intent.setFlags((int) (1));
 }else {
_intent.Initialize("android.intent.action.VIEW","file://"+_dir+"/"+_filename);
_intent.SetType("image/*");
 };
try {
Common.StartActivity(processBA,(Object)(_intent.getObject()));
} 
       catch (Exception e) {
			processBA.setLastException(e);
Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("ItemNotValid")),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Error")),processBA);
 };
return "";
}

/**
 * Same as _openimage, but with the PDF type on both paths and its own error text.
 */
public static String  _openpdf(String _dir,String _filename) throws Exception{
IntentWrapper _intent = null;
Phone _p = null;
_intent = new IntentWrapper();
_p = new Phone();
if (_p.getSdkVersion()>=24) { 
File.Copy(_dir,_filename,mostCurrent._starter._shared,_filename);
_intent.Initialize("android.intent.action.VIEW",BA.ObjectToString(mostCurrent._common._createfileprovideruri(mostCurrent.activityBA,mostCurrent._starter._shared,_filename)));
_intent.SetType("application/pdf");
_intent.setFlags((int) (1));
 }else {
_intent.Initialize("android.intent.action.VIEW","file://"+_dir+"/"+_filename);
_intent.SetType("application/pdf");
 };
try {
Common.StartActivity(processBA,(Object)(_intent.getObject()));
} 
       catch (Exception e) {
			processBA.setLastException(e);
Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("PdfReader")),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Error")),processBA);
 };
return "";
}

/**
 * Unlike the other openers, the copy is inside the try, so any failure of the first attempt, the
 * copy included, leads to a second attempt. A failure there shows a toast instead of a dialog.
 */
public static String  _opentext(String _dir,String _filename) throws Exception{
IntentWrapper _intent = null;
Phone _p = null;
_intent = new IntentWrapper();
try {
_p = new Phone();
if (_p.getSdkVersion()>=24) { 
File.Copy(_dir,_filename,mostCurrent._starter._shared,_filename);
_intent.Initialize("android.intent.action.VIEW",BA.ObjectToString(mostCurrent._common._createfileprovideruri(mostCurrent.activityBA,mostCurrent._starter._shared,_filename)));
_intent.setFlags((int) (1));
 }else {
_intent.Initialize("android.intent.action.VIEW","file://"+_dir+"/"+_filename);
_intent.SetType("text/plain");
 };
Common.StartActivity(processBA,(Object)(_intent.getObject()));
} 
       catch (Exception e) {
			processBA.setLastException(e);
 //second attempt with a generic text type
try {
_intent.Initialize("android.intent.action.VIEW","file://"+_dir+"/"+_filename);
_intent.SetType("text/*");
_p = new Phone();
if (_p.getSdkVersion()>=24) { 
File.Copy(_dir,_filename,mostCurrent._starter._shared,_filename);
_intent.Initialize("android.intent.action.VIEW",BA.ObjectToString(mostCurrent._common._createfileprovideruri(mostCurrent.activityBA,mostCurrent._starter._shared,_filename)));
_intent.setFlags((int) (1));
 }else {
_intent.Initialize("android.intent.action.VIEW","file://"+_dir+"/"+_filename);
_intent.SetType("text/*");
 };
Common.StartActivity(processBA,(Object)(_intent.getObject()));
} 
       catch (Exception e1) {
			processBA.setLastException(e1);
Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("NoTextViewer")),false);
 };
 };
return "";
}

/**
 * Starts the resumable sub; the click handler returns while the message box is still open.
 */
public static void  _pnltitleicon2_click() throws Exception{
ResumableSub_pnlTitleIcon2_Click rsub = new ResumableSub_pnlTitleIcon2_Click(null);
rsub.resume(processBA, null);
}

/**
 * Moves down one level without clearing the slot, so the next push overwrites it. At the root it
 * returns false and nothing changes.
 */
public static boolean  _popdir() throws Exception{
if (_stackpointer>0) { 
_stackpointer = (int) (_stackpointer-1);
return true;
 };
return false;
}

/**
 * Process-level defaults, run once per process before any instance's globals. _st_idle is left at
 * 0, so _status starts as idle. _activity_locked starts true, and the stack starts with ten empty
 * slots and pointer 0.
 */
public static String  _process_globals() throws Exception{
_timer1 = new Timer();
_csv = new _tcsv();
_stackmax = (int) (10);
_stackdir = new String[(int) (10)];
Arrays.fill(_stackdir,"");
_stackpointer = (int) (0);
_newdiren = false;
_import = false;
_importmode0 = false;
_targetpathdir = "";
_extfilter = new String[(int) (0)];
Arrays.fill(_extfilter,"");
_beepenabled = (int) (1);
_beepchannel = (int) (3);
_beepshort = (int) (15);
_beeplong = (int) (30);
_modeview = (int) (0);
_showonlywav = false;
_fpower = new String[]{"1","1/2","1/4","1/8","1/16","1/32","1/64","1/128"};
_listdata = new List();
_headerlistdata = new String[(int) (0)];
Arrays.fill(_headerlistdata,"");
_filenamedata = "";
_headerlistdata0 = "Item";
_headerlistdata1 = "Time";
_headercolortop = new int[]{Colors.RGB((int) (178),(int) (53),(int) (53)),Colors.RGB((int) (128),(int) (128),(int) (0)),Colors.RGB((int) (255),(int) (128),(int) (0)),Colors.RGB((int) (178),(int) (53),(int) (53))};
_headercolorbot = new int[]{Colors.RGB((int) (102),(int) (28),(int) (28)),Colors.RGB((int) (77),(int) (77),(int) (0)),Colors.RGB((int) (128),(int) (64),(int) (0)),Colors.RGB((int) (102),(int) (28),(int) (28))};
_headercolorimporttop = new int[]{Colors.RGB((int) (179),(int) (107),(int) (36)),Colors.RGB((int) (128),(int) (128),(int) (128)),Colors.RGB((int) (128),(int) (128),(int) (128)),Colors.RGB((int) (179),(int) (107),(int) (36))};
_headercolorimportbot = new int[]{Colors.RGB((int) (107),(int) (64),(int) (21)),Colors.RGB((int) (0),(int) (0),(int) (0)),Colors.RGB((int) (0),(int) (0),(int) (0)),Colors.RGB((int) (107),(int) (64),(int) (21))};
_showdataact = Common.Null;
_refreshreq = false;
_callmodule = (Object)("Main");
_callmodulecsv = (Object)("");
_startorientation = "";
_infotext = "";
_fullkeyboard = false;
_flag_newitempending = false;
_activity_locked = true;
_menucmdraw = new List();
_menucmd = new List();
_tab_dir = (byte) (0);
_tab_file_csv = (byte) (1);
_tab_file_cfdb = (byte) (2);
_tab_dir_img = (byte) (3);
_st_fileopened = (byte) (1);
_rp = new RuntimePermissions();
_shared = "";
return "";
}

/**
 * Adds a level only while the pointer is below _stackmax-1. With _stackmax 10, pointer 8 becomes 9
 * and the call returns true; at 9 it returns false and leaves the stack unchanged, so at most nine
 * folders can be entered below the root.
 */
public static boolean  _pushdir(String _dir) throws Exception{
if (_stackpointer<_stackmax-1) { 
_stackpointer = (int) (_stackpointer+1);
_stackdir[_stackpointer] = _dir;
return true;
 };
return false;
}

public static boolean  _renamefolder(String _dir,String _oldname,String _newname) throws Exception{
Phone _p = null;
String[] _args = null;
_p = new Phone();
_args = new String[(int) (2)];
Arrays.fill(_args,"");
_args[(int) (0)] = File.Combine(_dir,_oldname);
_args[(int) (1)] = File.Combine(_dir,_newname);
 //renames by running "mv" with the two full paths
return Phone.Shell("mv",_args,(StringBuilder)(Common.Null),(StringBuilder)(Common.Null))==0;
}

public static void  _sendfiletodir() throws Exception{
ResumableSub_SendFileToDir rsub = new ResumableSub_SendFileToDir(null);
rsub.resume(processBA, null);
}

/**
 * Hides every secondary button first, then sets the main button's glyph for the state; in idle it
 * also shows btnBot2b when _newdiren is set. switchObjectToInt gives the index of the matching
 * value, so any other status leaves the main button text unchanged.
 */
public static String  _setstatus(byte _newstatus) throws Exception{
_status = _newstatus;
mostCurrent._btnbot2b.setVisible(false);
mostCurrent._btnbot2.setVisible(false);
mostCurrent._btnbot3.setVisible(false);
mostCurrent._btnbot3c.setVisible(false);
switch (BA.switchObjectToInt(_newstatus,_st_idle,_st_fileopened)) {
case 0: {
mostCurrent._btnbot.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr((int) (61815)))));
if (_newdiren) { 
mostCurrent._btnbot2b.setVisible(true);};
 break; }
case 1: {
mostCurrent._btnbot.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr((int) (61453)))));
 break; }
}
;
return "";
}

/**
 * Builds one content URI per selected item and sends them through a chooser. In the project view a
 * row gives its image and, when present, its .map; a row without a file record shows a warning and
 * adds nothing. One URI goes out with SEND, several with SEND_MULTIPLE, and with none nothing
 * starts.
 */
public static String  _sharefile() throws Exception{
List _uris = null;
common._tdirfile _tmpfile = null;
int _tab = 0;
int _k = 0;
int _row = 0;
String _filename = "";
IntentWrapper _intent = null;
JavaObject _jo = null;
_uris = new List();
_tmpfile = new common._tdirfile();
_tab = (int)(BA.ObjectToNumber(mostCurrent._table1._tag));
_uris.Initialize();
{
// Loops over the selection size read once at the start; the selection itself is not changed here.
final int limit = (int) (mostCurrent._table1._selectedrows.getSize()-1);
for (_k = 0 ; _k <= limit ;_k++) {
_row = (int)(BA.ObjectToNumber(mostCurrent._table1._selectedrows.GetKeyAt(_k)));
if (_tab==_tab_dir_img) { 
 //image rows hold tDirFile items in columns 1 and 2
if (mostCurrent._table1._getvalue((int) (1),_row) instanceof common._tdirfile) { 
_tmpfile = (common._tdirfile)(mostCurrent._table1._getvalue((int) (1),_row));
_filename = _tmpfile.filename;
_uris.Add(mostCurrent._common._geturi(mostCurrent.activityBA,_currentdir(),_filename,true).getObject());
if (mostCurrent._table1._getvalue((int) (2),_row) instanceof common._tdirfile) { 
_tmpfile = (common._tdirfile)(mostCurrent._table1._getvalue((int) (2),_row));
_filename = _tmpfile.filename;
if ((_filename).equals("") == false) { 
_uris.Add(mostCurrent._common._geturi(mostCurrent.activityBA,_currentdir(),_filename,true).getObject());
 };
 };
 }else {
Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("ItemNotValid")),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Warning")),processBA);
 };
 }else {
_filename = BA.ObjectToString(mostCurrent._table1._getvalue((int) (1),_row));
_uris.Add(mostCurrent._common._geturi(mostCurrent.activityBA,_currentdir(),_filename,true).getObject());
 };
 }
};
// Example: two project rows, one of them with a .map, give three URIs and take the SEND_MULTIPLE
// branch.
if (_uris.getSize()==1) { 
_intent = new IntentWrapper();
_intent.Initialize("android.intent.action.SEND","");
_intent.SetType("text/plain");
_intent.PutExtra("android.intent.extra.STREAM",_uris.Get((int) (0)));
_intent.setFlags((int) (1));
_intent.WrapAsIntentChooser("Select");
Common.StartActivity(processBA,(Object)(_intent.getObject()));
 }else if (_uris.getSize()>1) { 
_intent = new IntentWrapper();
_intent.Initialize("android.intent.action.SEND_MULTIPLE","");
_intent.SetType("text/plain");
_jo = new JavaObject();
// The URI list is attached as a parcelable array list through a JavaObject call on the same intent
// object.
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _intent.getObject());
_jo.RunMethod("putParcelableArrayListExtra",new Object[]{(Object)("android.intent.extra.STREAM"),(Object)(_uris.getObject())});
_intent.setFlags((int) (1));
_intent.WrapAsIntentChooser("Select");
Common.StartActivity(processBA,(Object)(_intent.getObject()));
 };
return "";
}

/**
 * Runs after each tap has changed the selection, and rebuilds the command list for the whole
 * selection. Ignored while a file is open.
 */
public static String  _table1_cellclick(int _col,int _row) throws Exception{
int _itemtype = 0;
if (_status==_st_fileopened) { 
return "";};
 //the parent directory entry cannot stay selected
if ((mostCurrent._table1._getvalue((int) (1),_row)).equals((Object)(".."))) { 
// The buzz sounds only when the ".." row was the whole selection; alongside other rows it is just
// dropped.
if (mostCurrent._table1._selectedrows.getSize()<=1) { 
mostCurrent._common._buzz(mostCurrent.activityBA,_beepchannel,_beepenabled,_beepshort);};
mostCurrent._table1._deselectrow(_row);
 };
// All action buttons are hidden first, and shown again only for a selection that allows them.
mostCurrent._btnbot2.setVisible(false);
mostCurrent._btnbot3.setVisible(false);
mostCurrent._btnbot3c.setVisible(false);
_menucmdraw.Initialize();
// Commands by selection kind. Kind 1 gets Import and Open, then Share (plus BlocNote in view mode
// 3), or Copy in import mode, plus Info in mode 3. Kind 2 gets Share, or Copy in import mode.
// Kinds 3 and 4 get Info only for a single row in mode 3. The command button shows only when a
// command was added.
_itemtype = _checkselecteditem();
if (_itemtype>0) { 
// Delete (btnBot2) is offered for any non-empty selection outside import mode.
if (_import==false) { 
mostCurrent._btnbot2.setVisible(true);};
if (_itemtype==1) { 
_menucmdraw.Add((Object)("Import"));
_menucmdraw.Add((Object)("Open"));
if (_import==false) { 
_menucmdraw.Add((Object)("Share"));
if (_modeview==3) { 
_menucmdraw.Add((Object)("BlocNote"));};
 }else {
_menucmdraw.Add((Object)("Copy"));
 };
if (_modeview==3) { 
_menucmdraw.Add((Object)("Info"));};
mostCurrent._btnbot3c.setVisible(true);
 }else if (_itemtype==2) { 
if (_import==false) { 
_menucmdraw.Add((Object)("Share"));
 }else {
_menucmdraw.Add((Object)("Copy"));
 };
mostCurrent._btnbot3c.setVisible(true);
 }else if ((_itemtype==3 || _itemtype==4) && mostCurrent._table1._selectedrows.getSize()==1 && _modeview==3) { 
_menucmdraw.Add((Object)("Info"));
mostCurrent._btnbot3c.setVisible(true);
 };
 };
return "";
}

public static void  _table1_celllongclick(int _col,int _row) throws Exception{
ResumableSub_Table1_CellLongClick rsub = new ResumableSub_Table1_CellLongClick(null,_col,_row);
rsub.resume(processBA, null);
}

/**
 * A header tap with rows selected calls deselectrow with row 0; with no rows selected it buzzes.
 * Either way, Timer1 then redraws the header.
 */
public static String  _table1_headerclick(int _col) throws Exception{
if (mostCurrent._table1._selectedrows.getSize()>0) { 
mostCurrent._table1._deselectrow((int) (0));
 }else {
mostCurrent._common._buzz(mostCurrent.activityBA,_beepchannel,_beepenabled,_beepshort);
 };
_timer1.setEnabled(true);
return "";
}

public static void  _table1_headerlongclick(int _col) throws Exception{
ResumableSub_Table1_HeaderLongClick rsub = new ResumableSub_Table1_HeaderLongClick(null,_col);
rsub.resume(processBA, null);
}

/**
 * The timer disables itself first, so each enable gives exactly one tick.
 */
public static String  _timer1_tick() throws Exception{
_timer1.setEnabled(false);
if (mostCurrent._table1.IsInitialized()) { 
mostCurrent._table1._refreshheader();};
mostCurrent._pnltable.setVisible(true);
return "";
}

public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}

 //empty targets for the events received with Wait For
public static void  _complete(boolean _success) throws Exception{
}

public static void  _inputlist_result(int _index) throws Exception{
}

public static void  _msgbox_result(int _result) throws Exception{
}

/**
 * Runs through the globals event for each new instance, so wrappers from an earlier instance are
 * not reused.
 */
public static String  _globals() throws Exception{
mostCurrent._table1 = new com.lansalin.wifiheatmap.table();
mostCurrent._kb = new com.lansalin.wifiheatmap.inputdataasync();
mostCurrent._labtitle1 = new LabelWrapper();
mostCurrent._btnbot = new ButtonWrapper();
mostCurrent._btnbot2 = new ButtonWrapper();
mostCurrent._btnbot2b = new ButtonWrapper();
mostCurrent._btnbot3 = new ButtonWrapper();
mostCurrent._btnbot3c = new ButtonWrapper();
mostCurrent._pnltable = new PanelWrapper();
mostCurrent._pnlmsg = new PanelWrapper();
mostCurrent._labmsg = new LabelWrapper();
mostCurrent._progmsg = new ProgressBarWrapper();
return "";
}

/**
 * Returns the sub wrapped so callers can Wait For its completion. The result is false when the
 * stack is full and true otherwise.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _exploredir(String _dir,String _filename) throws Exception{
ResumableSub_ExploreDir rsub = new ResumableSub_ExploreDir(null,_dir,_filename);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}

public static void  _cmdstd(int _col,int _row) throws Exception{
ResumableSub_CmdStd rsub = new ResumableSub_CmdStd(null,_col,_row);
rsub.resume(processBA, null);
}

public static void  _btnbot_click() throws Exception{
ResumableSub_btnBot_Click rsub = new ResumableSub_btnBot_Click(null);
rsub.resume(processBA, null);
}

public static void  _btnbot2_click() throws Exception{
ResumableSub_btnBot2_Click rsub = new ResumableSub_btnBot2_Click(null);
rsub.resume(processBA, null);
}

public static void  _btnbot2b_click() throws Exception{
ResumableSub_btnBot2b_Click rsub = new ResumableSub_btnBot2b_Click(null);
rsub.resume(processBA, null);
}

public static void  _btnbot3c_click() throws Exception{
ResumableSub_btnBot3c_Click rsub = new ResumableSub_btnBot3c_Click(null);
rsub.resume(processBA, null);
}

/**
 * Activity_Resume runs as a resumable sub so it can wait for LoadArchive; the event itself returns
 * at once.
 */
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}

/**
 * Loads the "viewer" layout and builds the table inside pnlTable. The folder list itself is
 * loaded by Activity_Resume, which finds _refreshreq set here.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout is loaded first, so the wrappers made by _globals are bound to views before they are
// used.
mostCurrent._activity.LoadLayout("viewer",mostCurrent.activityBA);
// The timer is process-global and kept across instances, so it is initialized only on the first
// creation.
if (_firsttime) { 
_timer1.Initialize(processBA,"Timer1",(long) (100));};
if ((_startorientation).equals("") == false) { 
mostCurrent._common._setscreenorientation(mostCurrent.activityBA,_startorientation);};
// The keyboard helper and the table raise their events on this module; the table's prefix Table1
// matches the handlers here.
mostCurrent._kb._initialize(mostCurrent.activityBA,fileviewer.getObject());
mostCurrent._kb._fullkeyboard = _fullkeyboard;
mostCurrent._table1._initialize(mostCurrent.activityBA,fileviewer.getObject(),"Table1");
// Share, Copy and Delete work on every selected row, so a tap toggles a row in the selection.
mostCurrent._table1._multiselect = Common.True;
// Timer1 shows the table once its header is drawn.
mostCurrent._pnltable.setVisible(Common.False);
mostCurrent._pnlmsg.setVisible(Common.False);
// Import mode and archive mode show different help texts behind the info icon.
if (_import) { 
_infotext = mostCurrent._starter._loc._localize("M_InfoImport").replace("_","\n");
 }else {
_infotext = mostCurrent._starter._loc._localize("M_InfoArch").replace("_","\n");
 };
// Starts idle, so the bottom button closes the activity until a file is opened.
_setstatus(_st_idle);
_refreshreq = Common.True;
return "";
}

public static String  _currentdir() throws Exception{
// the top of the directory stack is the folder on show
return _stackdir[_stackpointer];
}

/**
 * Rebuilds the table in pnlTable with one column per header entry. _widths are percentages of the
 * width; null gives equal columns. The header colours follow _modeview, with their own set in
 * import mode.
 */
public static String  _inittable(table _t,Object[] _header,int[] _widths,int _rowheight) throws Exception{
// stops the table's timers and image queue before its views go
if (_t._data.IsInitialized()) { 
_t._clearall();};
mostCurrent._pnltable.RemoveAllViews();
// The column count follows the header array, and _addtextrows sizes every row to it.
_t._numberofcolumns = _header.length;
_t._rowheight = _rowheight;
// _addtopanel scales the font size on every call, so it starts again from the default size
_t._fontsize = (float) (12);
// The four-entry colour arrays are indexed by _modeview, which must be 0 to 3; import mode uses
// its own pair.
if (_import) { 
_t._headercolor0 = _headercolorimporttop[_modeview];
_t._headercolor = _headercolorimportbot[_modeview];
 }else {
_t._headercolor0 = _headercolortop[_modeview];
_t._headercolor = _headercolorbot[_modeview];
 };
_t._addtopanel(mostCurrent._pnltable);
_t._setheader(_header);
// Example: three columns give 100/3 = 33.33, truncated to 33 each, so the widths add up to 99, not
// 100.
if (_widths==null) { 
_widths = new int[_header.length];
Arrays.fill(_widths,(int) (100/(double)_header.length));
 };
_t._setcolumnswidths(_widths);
return "";
}

/**
 * Adds one table row per non-empty line from _first on. The fields are cut at _sep and padded
 * with "" or cut to the number of columns. Returns the number of rows added.
 */
public static int  _addtextrows(table _t,String[] _lines,int _first,String _sep) throws Exception{
int _n = 0;
int _i = 0;
int _j = 0;
String[] _fields = null;
Object[] _row = null;
// Example with three columns and ";": "a;b" gives a, b and ""; "a;b;c;d" drops d; "a;;" keeps two
// empty fields, because split with -1 keeps trailing empties. Blank or whitespace-only lines are
// skipped and not counted.
for (_i = _first; _i < _lines.length; _i++) {
if (_lines[_i].trim().length()==0) { 
continue;};
// Pattern.quote makes the separator literal, so a separator such as "." or "|" is not read as a
// regex.
_fields = _lines[_i].split(java.util.regex.Pattern.quote(_sep),-1);
_row = new Object[_t._numberofcolumns];
for (_j = 0; _j < _row.length; _j++) {
_row[_j] = (_j<_fields.length) ? _fields[_j] : "";
 }
_t._addrow(_row);
_n = (int) (_n+1);
 }
return _n;
}

public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _loadarchive(table _t) throws Exception{
ResumableSub_LoadArchive rsub = new ResumableSub_LoadArchive(null,_t);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}

public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _loadcsv(table _t,String _filename) throws Exception{
ResumableSub_LoadCsv rsub = new ResumableSub_LoadCsv(null,_t,_filename);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}

/**
 * Reads a "Start: " data file of the current folder into _listdata for the data activity
 * (_showdataact): line 0 is the start stamp, each further line one record, its fields cut at tabs.
 * False when the file holds no record.
 */
public static boolean  _loadtxt(String _filename) throws Exception{
String[] _lines = null;
int _i = 0;
// Records where the data came from, for the data activity.
_filenamedata = _filename;
_headerlistdata = new String[]{_headerlistdata0,_headerlistdata1};
_listdata.Initialize();
_lines = File.ReadString(_currentdir(),_filename).replace("\r","").split("\n");
for (_i = 1; _i < _lines.length; _i++) {
if (_lines[_i].trim().length()>0) { 
_listdata.Add((Object)(_lines[_i].split("\t")));};
 }
return _listdata.getSize()>0;
}

/**
 * Shows a CFDB file of the current folder in the table: line 0 holds the "CFDB" mark, line 1 the
 * column names, every further line one record, fields cut at ";". False when it holds no record or
 * cannot be read.
 */
public static boolean  _loadcfdb(table _t,String _filename) throws Exception{
String[] _lines = null;
int _nrows = 0;
// The file-opened state is set first, so the bottom button reloads the folder even when reading
// fails.
_setstatus(_st_fileopened);
mostCurrent._pnltable.setVisible(Common.False);
mostCurrent._labtitle1.setText(BA.ObjectToCharSequence(_filename));
try {
// An unreadable file, or one with fewer than two lines, throws here and counts as zero rows.
_lines = File.ReadString(_currentdir(),_filename).replace("\r","").split("\n");
_t._tag = (Object)(_tab_file_cfdb);
_inittable(_t,(Object[])(_lines[1].split(";",-1)),(int[])(Common.Null),Common.DipToCurrent((int) (40)));
_nrows = _addtextrows(_t,_lines,(int) (2),";");
} 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("84000001",Common.LastException(mostCurrent.activityBA).getMessage(),0);
_nrows = (int) (0);
 };
// The table is shown again in every case, also after a failure.
_timer1.setEnabled(Common.True);
return _nrows>0;
}

/**
 * Runs a command on a row of the project view. _col is the long-clicked column, or the command
 * picked in the command list: 0 Import (the image and its .map go to the caller module's
 * Fileviewer_NewItem; main opens the project, read-only outside import mode), 1 Open (the plan
 * image in an image viewer), 2 BlocNote (edits the note kept under "text" in the .map), 3 Info.
 * A folder row opens the folder, or for Info tells how many projects it holds.
 */
public static String  _cmddirimg(int _col,int _row) throws Exception{
Object _tmpobj = null;
String _name = "";
common._tdirfile _bmpdf = null;
common._tdirfile _datadf = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog _id = null;
common._timgdim _idm = null;
Object _scans = null;
// Column 1 holds a file record on a project row, and a string on folder and ".." rows.
_tmpobj = mostCurrent._table1._getvalue((int) (1),_row);
if (_tmpobj instanceof String) { 
 //a folder row holds "DIR" in column 1 and the folder name in column 2
if ((_tmpobj).equals((Object)("DIR")) == false) { 
return "";};
_name = BA.ObjectToString(mostCurrent._table1._getvalue((int) (2),_row));
// Column 3 is the Info command: the message shows the number common._getfilenumber returns for
// .map in that folder. Any other column opens the folder without waiting for its listing.
if (_col==3) { 
Common.MsgboxAsync(BA.ObjectToCharSequence(_name+"\n"+mostCurrent._starter._loc._localize("Project")+": "+BA.NumberToString(mostCurrent._common._getfilenumber(mostCurrent.activityBA,File.Combine(_currentdir(),_name),".map"))),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Info")),processBA);
 }else {
_exploredir(_currentdir(),_name);
 };
return "";
 };
// A project row holds the image record in column 1 and the .map record in column 2.
_bmpdf = (common._tdirfile)(_tmpobj);
_datadf = (common._tdirfile)(mostCurrent._table1._getvalue((int) (2),_row));
// a plan without a .map has an empty file name in column 2, and its map stays uninitialized
_map = new anywheresoftware.b4a.objects.collections.Map();
if ((_datadf.filename).equals("") == false) { 
_map = mostCurrent._common._b4xreadmap(mostCurrent.activityBA,_datadf.dir,_datadf.filename);};
switch (_col) {
case 0: {
// Import needs the caller module's Fileviewer_NewItem. CallSubDelayed3 queues the call with both
// records, and this activity then finishes.
if (Common.SubExists(processBA,_callmodule,"Fileviewer_NewItem")) { 
_flag_newitempending = Common.True;
Common.CallSubDelayed3(processBA,_callmodule,"Fileviewer_NewItem",(Object)(_bmpdf),(Object)(_datadf));
mostCurrent._activity.Finish();
 }else {
mostCurrent._common._buzz(mostCurrent.activityBA,_beepchannel,_beepenabled,_beeplong);
 };
 break; }
case 1: {
_openimage(_bmpdf.dir,_bmpdf.filename);
 break; }
case 2: {
if (_map.IsInitialized()==Common.False) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("ItemNotValid")),Common.False);
return "";
 };
// InputDialog.Show blocks until the dialog closes, and only the positive answer writes the note.
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_id.setInput(BA.ObjectToString(_map.GetDefault((Object)("text"),(Object)(""))));
_id.setHint(mostCurrent._starter._loc._localize("NoteNewHint"));
if (_id.Show("",mostCurrent._starter._loc._localize("BlocNote"),mostCurrent._starter._loc._localize("Ok"),mostCurrent._starter._loc._localize("Cancel"),"",mostCurrent.activityBA,(android.graphics.Bitmap)(Common.Null))==DialogResponse.POSITIVE) { 
_map.Put((Object)("text"),(Object)(_id.getInput()));
// The .map is rewritten with the note under "text". A failed write leaves the row as it was and
// shows OpNok.
if (mostCurrent._common._b4xwritemap(mostCurrent.activityBA,_datadf.dir,_datadf.filename,_map)) { 
 //setting the cell again redraws the row, so the new note shows
mostCurrent._table1._setvalue((int) (2),_row,(Object)(_datadf));
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("OpNok")),Common.False);
 };
 };
 break; }
case 3: {
// Builds the Info text: the project name from column 0, then the image size when it can be read,
// then, for a project with a .map, the number of scans when scanlist is a list, and finally the
// note.
_name = mostCurrent._starter._loc._localize("Project")+": "+BA.ObjectToString(mostCurrent._table1._getvalue((int) (0),_row));
_idm = common._getimgdim(mostCurrent.activityBA,_bmpdf);
if (_idm.valid) { 
_name = _name+"\n"+BA.NumberToString(_idm.width)+"x"+BA.NumberToString(_idm.height);};
if (_map.IsInitialized()) { 
_scans = _map.GetDefault((Object)("scanlist"),Common.Null);
if (_scans instanceof java.util.List) { 
_name = _name+"\nScans: "+BA.NumberToString(((java.util.List<?>)(_scans)).size());};
_name = _name+"\n"+BA.ObjectToString(_map.GetDefault((Object)("text"),(Object)("")));
 };
Common.MsgboxAsync(BA.ObjectToCharSequence(_name),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Info")),processBA);
 break; }
}
;
return "";
}

/**
 * Deletes a file, or a folder with everything in it; false when anything could not be deleted.
 */
public static boolean  _delitem(String _dir,String _filename) throws Exception{
return mostCurrent._common._delitem(mostCurrent.activityBA,_dir,_filename);
}

/**
 * Same scheme as _openpdf with an audio type. CmdStd uses it for .mp3 and .ogg names and for files
 * that start with RIFF.
 */
public static String  _openaudio(String _dir,String _filename) throws Exception{
IntentWrapper _intent = null;
Phone _p = null;
_intent = new IntentWrapper();
_p = new Phone();
if (_p.getSdkVersion()>=24) { 
File.Copy(_dir,_filename,mostCurrent._starter._shared,_filename);
_intent.Initialize("android.intent.action.VIEW",BA.ObjectToString(mostCurrent._common._createfileprovideruri(mostCurrent.activityBA,mostCurrent._starter._shared,_filename)));
_intent.SetType("audio/*");
_intent.setFlags((int) (1));
 }else {
_intent.Initialize("android.intent.action.VIEW","file://"+_dir+"/"+_filename);
_intent.SetType("audio/*");
 };
try {
Common.StartActivity(processBA,(Object)(_intent.getObject()));
} 
       catch (Exception e) {
			processBA.setLastException(e);
Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("ItemNotValid")),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Error")),processBA);
 };
return "";
}

/**
 * Title of the command list: the name of the first selected item, with the count of the others.
 * Called only with a selection.
 */
public static String  _gettitlecmdinfo() throws Exception{
int _row = 0;
Object _tmpobj = null;
String _name = "";
// Example: with three rows selected, the first being plan.png, the title reads "plan.png (+2)".
_row = (int)(BA.ObjectToNumber(mostCurrent._table1._selectedrows.GetKeyAt((int) (0))));
_tmpobj = mostCurrent._table1._getvalue((int) (1),_row);
if (_tmpobj instanceof common._tdirfile) { 
_name = ((common._tdirfile)(_tmpobj)).filename;
 }else if((_tmpobj).equals((Object)("DIR"))) { 
_name = BA.ObjectToString(mostCurrent._table1._getvalue((int) (2),_row));
 }else {
_name = BA.ObjectToString(_tmpobj);
 };
if (mostCurrent._table1._selectedrows.getSize()>1) { 
_name = _name+" (+"+BA.NumberToString(mostCurrent._table1._selectedrows.getSize()-1)+")";};
return _name;
}

/**
 * Kind of selection, for the command list: 0 none, 1 a single file or project, 2 several files or
 * projects, 3 folders only, 4 folders and files.
 */
public static int  _checkselecteditem() throws Exception{
int _k = 0;
int _row = 0;
int _nfiles = 0;
int _ndirs = 0;
Object _tmpobj = null;
// Example: two files and one folder give _ndirs 1 and _nfiles 2, which returns 4.
for (_k = 0; _k < mostCurrent._table1._selectedrows.getSize(); _k++) {
_row = (int)(BA.ObjectToNumber(mostCurrent._table1._selectedrows.GetKeyAt(_k)));
_tmpobj = mostCurrent._table1._getvalue((int) (1),_row);
// the project view marks folders with "DIR"; the plain view holds names only
if (_tmpobj instanceof common._tdirfile) { 
_nfiles = (int) (_nfiles+1);
 }else if((_tmpobj).equals((Object)("DIR")) || File.IsDirectory(_currentdir(),BA.ObjectToString(_tmpobj))) { 
_ndirs = (int) (_ndirs+1);
 }else {
_nfiles = (int) (_nfiles+1);
 };
 }
if (_ndirs==0 && _nfiles==1) { 
return (int) (1);};
if (_ndirs==0 && _nfiles>1) { 
return (int) (2);};
if (_ndirs>0 && _nfiles==0) { 
return (int) (3);};
if (_ndirs>0) { 
return (int) (4);};
return (int) (0);
}

/** The info icon of the title bar: shows _infotext in a message box, as the main screen's info icon does. */
public static class ResumableSub_pnlTitleIcon2_Click extends BA.ResumableSub {
public ResumableSub_pnlTitleIcon2_Click(fileviewer parent) {
this.parent = parent;
}
fileviewer parent;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
int _result_int = 0;

/**
 * Each resume call runs the state machine from the saved state. State 0 opens the message box,
 * registers Wait For msgbox_result with state 2 as the next step, and returns. The runtime calls
 * resume again with the button code in result[0], which is read and ignored before the sub ends at
 * -1.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
Common.Msgbox2Async(BA.ObjectToCharSequence(_cs.Initialize().Size((int) (12)).Typeface(Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_infotext)).PopAll().getObject()),BA.ObjectToCharSequence("Info"),"","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 2;
return;
case 2:
this.state = 1;
_result_int = (Integer) result[0];
;
if (true) break;

case 1:
this.state = -1;
;

            }
        }
    }
}

/**
 * Polls every 5 ms until the layout has a width, then fixes its layout parameters at the measured
 * size and runs afterFirstLayout once. It stops when creation has already run or when no instance
 * is current.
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
        mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
        mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
        afterFirstLayout = true;
        mostCurrent.afterFirstLayout();
    }
}

/**
 * Header long click: only column 0 opens a dialog asking for a row number, seeded with the current
 * row, and a valid entry is rounded before the table jumps to that row. Other columns just give a
 * short buzz.
 */
public static class ResumableSub_Table1_HeaderLongClick extends BA.ResumableSub {
public ResumableSub_Table1_HeaderLongClick(fileviewer parent,int _col) {
this.parent = parent;
this._col = _col;
}
inputdataasync._tinreturn _result_tinr = null;
fileviewer parent;
int _col;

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
this.state = 4;
if (_col>0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// only the first column opens the jump dialog, the others just beep
common._buzz(mostCurrent.activityBA,_beepchannel,_beepenabled,_beepshort);
if (true) return ;

case 4:
this.state = 5;
// Waits for inputdataasync._infloat to complete. Its result object arrives in state 9 and is
// checked in state 5.
Common.WaitFor("complete", processBA, this, mostCurrent._kb._infloat(mostCurrent._starter._loc._localize("JumpToRow"),BA.NumberToString(1),BA.NumberToString(1),BA.NumberToString(mostCurrent._table1._getrowcol().Row)));
this.state = 9;
return;

case 5:
this.state = 8;
if (_result_tinr.valid) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
// Example: an entry of 12.6 rounds to row 13.
mostCurrent._table1._jumptorow((int) (anywheresoftware.b4a.keywords.Common.Round(_result_tinr.value)));
if (true) break;

case 8:
this.state = -1;
if (true) break;

case 9:
this.state = 5;
_result_tinr = (inputdataasync._tinreturn) result[0];
if (true) break;
}
}
}
}

/**
 * Long click on a cell. With a file open, it only forwards a CSV row to _callmodulecsv and stops.
 * Otherwise it clears the selection and the buttons, goes up a level on a ".." row, and passes any
 * other row, with the clicked column as the command, to _cmddirimg or _cmdstd.
 */
public static class ResumableSub_Table1_CellLongClick extends BA.ResumableSub {
public ResumableSub_Table1_CellLongClick(fileviewer parent,int _col,int _row) {
this.parent = parent;
this._col = _col;
this._row = _row;
}
fileviewer parent;
int _col;
int _row;
int _tabmode = 0;
table._rowcol _rc = null;
Object[] _cellval = null;
int _j = 0;
boolean _result = false;
int step7;
int limit7;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The table tag is read once at the start and decides which command path applies.
_tabmode = (int)(BA.ObjectToNumber(parent.mostCurrent._table1._tag));
if (true) break;

case 1:
this.state = 16;
if (fileviewer._status==fileviewer._st_fileopened) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 15;
if (_tabmode==fileviewer._tab_file_csv) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 14;
if ((fileviewer._callmodulecsv).equals("") == false) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_rc = parent.mostCurrent._table1._getrowcol();
// The array length comes from the col field of the table's getrowcol result, and columns 0 to
// col-1 of the long-clicked row are copied. With col 3, columns 0, 1 and 2 are sent.
_cellval = new Object[_rc.col];
{
int d0 = _cellval.length;
for (int i0 = 0;i0 < d0;i0++) {
_cellval[i0] = new Object();
}
}
;
 if (true) break;

case 10:
// collect the values of the long-clicked row
this.state = 13;
step7 = 1;
limit7 = (int)(_rc.col-1);
_j = (int) (0) ;
this.state = 26;
if (true) break;

case 12:
this.state = 27;
_cellval[_j] = parent.mostCurrent._table1._getvalue(_j,_row);
 if (true) break;

case 13:
this.state = 14;
common._buzz(mostCurrent.activityBA,_beepchannel,_beepenabled,_beeplong);
// Long buzz, then the values go to the CSV module once this event has returned.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(_callmodulecsv),"CSV_CellLongClick",(Object)(_cellval));
 if (true) break;

case 14:
this.state = 15;
 if (true) break;

// Returns here whatever the file type, so an open file never reaches the folder commands below.
case 15:
this.state = 16;
 if (true) return ;

// In the listing the selection is cleared before acting, so a long click works on its own row and
// not on earlier selections.
case 16:
this.state = 17;
parent.mostCurrent._table1._deselectrow((int) (0));
parent.mostCurrent._btnbot2.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btnbot3.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btnbot3c.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 17:
this.state = 20;
if ((parent.mostCurrent._table1._getvalue(1,_row)).equals("..")) { 
this.state = 19;
}if (true) break;

case 19:
// ".." goes up one directory and reloads the listing
this.state = 20;
_popdir();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _loadarchive(parent.mostCurrent._table1));
this.state = 28;
return;

case 20:
this.state = 25;
if (_tabmode==fileviewer._tab_dir_img) { 
this.state = 22;
}else {
this.state = 24;
}if (true) break;

// In the project view the clicked column is the command: a long click on column 0 imports the
// project, 1 opens the image, and 2 edits the note.
case 22:
this.state = 25;
_cmddirimg(_col,_row);
 if (true) break;

case 24:
this.state = 25;
_cmdstd(_col,_row);
 if (true) break;

case 25:
this.state = -1;
 if (true) break;

case 26:
this.state = 13;
if (step7 > 0 && _j <= limit7 || step7 < 0 && _j >= limit7) { 
this.state = 12;
}if (true) break;

case 27:
this.state = 26;
_j = _j + step7 ;
if (true) break;

// After the ".." reload the sub ends, so that row never reaches the command handlers.
case 28:
this.state = 20;
_result = (Boolean) result[0];
if (true) return ;
}
}
}
}

/**
 * Copy command: asks to confirm the target folder, then copies each selected item, asking before
 * it overwrites. In the project view the image and its .map go to _targetpathdir; in the plain
 * view the target is main's save folder plus the last segment of _targetpathdir. Cancel on any
 * prompt ends the sub without reloading, and an exception shows CopyErr.
 */
public static class ResumableSub_SendFileToDir extends BA.ResumableSub {
public ResumableSub_SendFileToDir(fileviewer parent) {
this.parent = parent;
}
fileviewer parent;
String _filename = "";
String _filepath = "";
int _row = 0;
common._tdirfile _tmpdf = null;
int _tabmode = 0;
String _targetdir = "";
int _result_int = 0;
int _i = 0;
int step12;
int limit12;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_filename = "";
_filepath = "";
_row = 0;
_tmpdf = new common._tdirfile();
_tabmode = (int)(BA.ObjectToNumber(mostCurrent._table1._tag));
_filepath = _targetpathdir;
// Example: a target path ending in /exports gives the folder name exports for the prompt.
_targetdir = _filepath.substring((int) (_filepath.lastIndexOf("/")+1));
Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._starter._loc._localizeparams("SendToDir{1}",Common.ArrayToList(new String[]{_targetdir}))),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Warning")),mostCurrent._starter._loc._localize("Yes"),mostCurrent._starter._loc._localize("Cancel"),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,true);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 72;
return;

case 1:
this.state = 6;
if (_result_int==Common.DialogResponse.CANCEL) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
if (true) return ;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 71;
this.catchState = 70;
this.state = 9;
if (true) break;

case 9:
this.state = 10;
this.catchState = 70;
if (true) break;

case 10:
// one pass per selected row
this.state = 68;
// The pass count is fixed from the selection size at the start. Each pass reads the first selected
// key and ends by deselecting that row.
step12 = 1;
limit12 = (int)(mostCurrent._table1._selectedrows.getSize()-1);
_i = (int) (0) ;
this.state = 73;
if (true) break;

case 12:
this.state = 13;
_row = (int)(BA.ObjectToNumber(mostCurrent._table1._selectedrows.GetKeyAt(0)));
 if (true) break;

case 13:
this.state = 67;
if (_tabmode==fileviewer._tab_dir_img) { 
this.state = 15;
}else {
this.state = 54;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 52;
if (mostCurrent._table1._getvalue(1,_row) instanceof common._tdirfile) { 
this.state = 18;
}else {
this.state = 51;
}if (true) break;

case 18:
this.state = 19;
_tmpdf = (common._tdirfile) mostCurrent._table1._getvalue(1,_row);
_filename = _tmpdf.filename;
if (true) break;

case 19:
this.state = 30;
// When the file already exists in the target, the user is asked: Yes overwrites it, and Cancel
// ends the whole sub.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_filepath,_filename)) { 
this.state = 21;
}else {
this.state = 29;
}if (true) break;

case 21:
this.state = 22;
Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._starter._loc._localizeparams("FileExist_s{1}",Common.ArrayToList(new String[]{_filename+"?"}))),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("FileExist")),mostCurrent._starter._loc._localize("Yes"),mostCurrent._starter._loc._localize("Cancel"),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 75;
return;

case 22:
this.state = 27;
if (_result_int==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 24;
}else {
this.state = 26;
}if (true) break;

case 24:
this.state = 27;
anywheresoftware.b4a.keywords.Common.File.Copy(_currentdir(),_filename,_filepath,_filename);
 if (true) break;

case 26:
this.state = 27;
if (true) return ;

case 27:
this.state = 30;
 if (true) break;

case 29:
this.state = 30;
anywheresoftware.b4a.keywords.Common.File.Copy(_currentdir(),_filename,_filepath,_filename);
 if (true) break;

case 30:
// the second column may hold a further file of the same row
this.state = 49;
if (mostCurrent._table1._getvalue(2,_row) instanceof common._tdirfile) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
_tmpdf = (common._tdirfile) mostCurrent._table1._getvalue(2,_row);
_filename = _tmpdf.filename;
if (true) break;

case 33:
this.state = 48;
if (_filename.equals("") == false) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
this.state = 47;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_filepath,_filename)) { 
this.state = 38;
}else {
this.state = 46;
}if (true) break;

case 38:
this.state = 39;
Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._starter._loc._localizeparams("FileExist_s{1}",Common.ArrayToList(new String[]{_filename+"?"}))),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("FileExist")),mostCurrent._starter._loc._localize("Yes"),mostCurrent._starter._loc._localize("Cancel"),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 76;
return;

case 39:
this.state = 44;
if (_result_int==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 41;
}else {
this.state = 43;
}if (true) break;

case 41:
this.state = 44;
anywheresoftware.b4a.keywords.Common.File.Copy(_currentdir(),_filename,_filepath,_filename);
 if (true) break;

case 43:
this.state = 44;
if (true) return ;

case 44:
this.state = 47;
 if (true) break;

case 46:
this.state = 47;
anywheresoftware.b4a.keywords.Common.File.Copy(_currentdir(),_filename,_filepath,_filename);
 if (true) break;

case 47:
this.state = 48;
 if (true) break;

case 48:
this.state = 49;
 if (true) break;

case 49:
this.state = 52;
 if (true) break;

// A row without a file record, such as a folder, gets a warning and the loop goes on.
case 51:
this.state = 52;
Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("ItemNotValid")),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Warning")),processBA);
 if (true) break;

case 52:
this.state = 67;
 if (true) break;

case 54:
this.state = 55;
_filename = BA.ObjectToString(mostCurrent._table1._getvalue(1,_row));
// In the plain view _filepath is set again on every pass; the folder name was taken before the
// loop.
_filepath = mostCurrent._main._system.savedirStr+"/"+_targetdir;
if (true) break;

case 55:
this.state = 66;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_filepath,_filename)) { 
this.state = 57;
}else {
this.state = 65;
}if (true) break;

case 57:
this.state = 58;
Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._starter._loc._localizeparams("FileExist_s{1}",Common.ArrayToList(new String[]{_filename+"?"}))),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("FileExist")),mostCurrent._starter._loc._localize("Yes"),mostCurrent._starter._loc._localize("Cancel"),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 77;
return;

case 58:
this.state = 63;
if (_result_int==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 60;
}else {
this.state = 62;
}if (true) break;

case 60:
this.state = 63;
anywheresoftware.b4a.keywords.Common.File.Copy(_currentdir(),_filename,_filepath,_filename);
 if (true) break;

case 62:
this.state = 63;
if (true) return ;

case 63:
this.state = 66;
 if (true) break;

case 65:
this.state = 66;
anywheresoftware.b4a.keywords.Common.File.Copy(_currentdir(),_filename,_filepath,_filename);
 if (true) break;

case 66:
this.state = 67;
 if (true) break;

case 67:
this.state = 74;
mostCurrent._table1._deselectrow(_row);
 if (true) break;

// After the last pass the listing is reloaded; its result is stored but not checked.
case 68:
this.state = 71;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _loadarchive(mostCurrent._table1));
this.state = 78;
return;

// Any exception inside the loop lands here through catchState. CopyErr is shown and no reload
// takes place.
case 70:
this.state = 71;
this.catchState = 0;
Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("CopyErr")),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Error")),processBA);
 if (true) break;

case 71:
this.state = -1;
this.catchState = 0;
 if (true) break;

case 72:
this.state = 1;
_result_int = (Integer) result[0];
if (true) break;

case 73:
this.state = 68;
if (step12 > 0 && _i <= limit12 || step12 < 0 && _i >= limit12) { 
this.state = 12;
}if (true) break;

case 74:
this.state = 73;
_i = _i + step12 ;
if (true) break;

case 75:
this.state = 22;
_result_int = (Integer) result[0];
if (true) break;

case 76:
this.state = 39;
_result_int = (Integer) result[0];
if (true) break;

case 77:
this.state = 58;
_result_int = (Integer) result[0];
if (true) break;

case 78:
this.state = 71;
_result = (Boolean) result[0];
if (true) break;
}
            }
        }
       catch (Exception e0) {
			// With catchState 0 the exception leaves the sub; otherwise the state machine goes on
			// from the catch state.
			if (catchState == 0) throw e0;
			this.state = catchState;
			processBA.setLastException(e0);}
    }
}
}
    // Enters a sub-directory and reloads the file list; returns false when the directory stack is full.
    public static class ResumableSub_ExploreDir extends BA.ResumableSub {
        boolean _result = false;
        fileviewer parent;
        String _dir;
        String _filename;

        public ResumableSub_ExploreDir(fileviewer parent, String dir, String filename) {
            this.parent = parent;
            _dir = dir;
            _filename = filename;
        }

        /**
         * State flow: state 1 pushes dir/filename. On success, state 3 waits for LoadArchive,
         * state 11 stores its result, state 4 toasts EmptyArch for an empty folder, and state 10
         * returns true. A full stack goes to state 9, which toasts StackFull and returns false.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 10;
                        // The pushed path is dir plus "/" plus filename, so the folder on show
                        // changes before the listing reloads.
                        if (fileviewer._pushdir(_dir + "/" + _filename)) {
                            state = 3;
                            continue;
                        }
                        state = 9;
                        continue;
                    case 3:
                        state = 4;
                        Common.WaitFor("complete", fileviewer.processBA, this,
                                fileviewer._loadarchive(fileviewer.mostCurrent._table1));
                        state = 11;
                        return;
                    case 4:
                        state = 7;
                        if (!_result) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        Common.ToastMessageShow(BA.ObjectToCharSequence(
                                fileviewer.mostCurrent._starter._loc._localize("EmptyArch")), true);
                        continue;
                    case 7:
                        state = 10;
                        continue;
                    case 9:
                        state = 10;
                        Common.ToastMessageShow(BA.ObjectToCharSequence(
                                fileviewer.mostCurrent._starter._loc._localize("StackFull")), true);
                        // Returns from the resumable sub directly, so state 10 does not run on
                        // this path.
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    case 10:
                        state = -1;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 11:
                        state = 4;
                        _result = (Boolean) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    // Opens the item chosen in the file list according to its type.
    public static class ResumableSub_CmdStd extends BA.ResumableSub {
        String _str = "";
        String _dir = "";
        String _filename = "";
        Object _tmpobj = null;
        RandomAccessFile _raf = null;
        ByteConverter _bc = null;
        common._tdirfile _tmpaddrow = null;
        boolean _result_bool = false;
        boolean _result = false;
        String _filestr = "";
        byte[] _bytes = null;
        fileviewer parent;
        int _col;
        int _row;

        public ResumableSub_CmdStd(fileviewer parent, int col, int row) {
            this.parent = parent;
            _col = col;
            _row = row;
        }

        /**
         * State 6 dispatches in this order: folder, column-0 import, then .csv, .kml, .txt, .png
         * or .jpg, .pdf, .st, .mp3 or .ogg, and finally a four-byte signature check. The extension
         * tests are case-sensitive, so PLAN.PNG goes to the signature check rather than to the
         * image viewer.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _str = "";
                        _dir = "";
                        _filename = "";
                        _tmpobj = new Object();
                        _raf = new RandomAccessFile();
                        _bc = new ByteConverter();
                        _tmpobj = fileviewer.mostCurrent._table1._getvalue(1, _row);
                        continue;
                    case 1:
                        state = 72;
                        // A file record in column 1 opens as an image without looking at its name.
                        if (_tmpobj instanceof common._tdirfile) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        state = 72;
                        _tmpaddrow = new common._tdirfile();
                        _tmpaddrow = (common._tdirfile) _tmpobj;
                        fileviewer._openimage(_tmpaddrow.dir, _tmpaddrow.filename);
                        continue;
                    case 5:
                        state = 6;
                        _filename = BA.ObjectToString(fileviewer.mostCurrent._table1._getvalue(1, _row));
                        _dir = fileviewer._currentdir();
                        continue;
                    case 6:
                        state = 71;
                        if (File.IsDirectory(_dir, _filename)) {
                            state = 8;
                            continue;
                        }
                        // Column 0 imports only in import mode or with _importmode0; otherwise it
                        // opens the file like any other column.
                        if (_col == 0 && (fileviewer._import || fileviewer._importmode0)) {
                            state = 10;
                            continue;
                        }
                        if (_filename.endsWith(".csv")) {
                            state = 18;
                            continue;
                        }
                        if (_filename.endsWith(".kml")) {
                            state = 24;
                            continue;
                        }
                        if (_filename.endsWith(".txt")) {
                            state = 26;
                            continue;
                        }
                        if (!_filename.endsWith(".png") && !_filename.endsWith(".jpg")) {
                            if (_filename.endsWith(".pdf")) {
                                state = 48;
                                continue;
                            }
                            if (_filename.endsWith(".st")) {
                                if (fileviewer.mostCurrent._starter._nameprogstr.equals("SolarTester")) {
                                    state = 50;
                                    continue;
                                }
                            }
                            if (!_filename.endsWith(".mp3") && !_filename.endsWith(".ogg")) {
                                state = 58;
                                continue;
                            }
                            state = 56;
                            continue;
                        }
                        state = 46;
                        continue;
                    case 8:
                        state = 71;
                        Common.WaitFor("complete", fileviewer.processBA, this, fileviewer._exploredir(_dir, _filename));
                        state = 73;
                        return;
                    case 10:
                        state = 11;
                        continue;
                    case 11:
                        state = 16;
                        if (Common.SubExists(fileviewer.processBA, fileviewer._callmodule, "Fileviewer_NewItem")) {
                            state = 13;
                            continue;
                        }
                        state = 15;
                        continue;
                    case 13:
                        state = 16;
                        fileviewer._flag_newitempending = true;
                        // main's Fileviewer_NewItem takes two records: the image, and its project map
                        // (same folder and base name, ".map").
                        _tmpaddrow = new common._tdirfile();
                        _tmpaddrow.Initialize();
                        _tmpaddrow.dir = _dir;
                        _tmpaddrow.filename = _filename;
                        common._tdirfile _datadf = new common._tdirfile();
                        _datadf.Initialize();
                        _datadf.dir = _dir;
                        // Example: plan.v2.png gives plan.v2.map, while a name with no dot after
                        // its first character, such as .hidden, just gets .map added. This code
                        // does not check whether that .map exists.
                        _datadf.filename = (_filename.lastIndexOf(".") > 0 ? _filename.substring(0, _filename.lastIndexOf(".")) : _filename) + ".map";
                        Common.CallSubDelayed3(fileviewer.processBA, fileviewer._callmodule, "Fileviewer_NewItem",
                                _tmpaddrow, _datadf);
                        fileviewer.mostCurrent._activity.Finish();
                        continue;
                    case 15:
                        state = 16;
                        fileviewer.mostCurrent._common._buzz(fileviewer.mostCurrent.activityBA,
                                fileviewer._beepchannel, fileviewer._beepenabled, fileviewer._beeplong);
                        continue;
                    case 16:
                        state = 71;
                        continue;
                    case 18:
                        state = 19;
                        Common.WaitFor("complete", fileviewer.processBA, this,
                                fileviewer._loadcsv(fileviewer.mostCurrent._table1, _filename));
                        state = 74;
                        return;
                    case 19:
                        state = 22;
                        if (!_result) {
                            state = 21;
                        }
                        continue;
                    // An empty or unreadable CSV shows DataErr and reloads the folder listing,
                    // which also sets the state back to idle.
                    case 21:
                        {
                            state = 22;
                            CharSequence sequence = BA.ObjectToCharSequence(
                                    fileviewer.mostCurrent._starter._loc._localize("EmptyArch"));
                            Common.MsgboxAsync(sequence, BA.ObjectToCharSequence(
                                    fileviewer.mostCurrent._starter._loc._localize("DataErr")), fileviewer.processBA);
                            Common.WaitFor("complete", fileviewer.processBA, this,
                                    fileviewer._loadarchive(fileviewer.mostCurrent._table1));
                            state = 75;
                            return;
                        }
                    case 22:
                        state = 71;
                        continue;
                    case 24:
                        state = 71;
                        fileviewer._opengoogleearth(_dir, _filename);
                        continue;
                    case 26:
                        state = 27;
                        _filestr = "";
                        _filestr = File.ReadString(_dir, _filename);
                        continue;
                    case 27:
                        state = 44;
                        // Only text files that start with "Start: " are data files; the whole file
                        // is read first to check this.
                        if (_filestr.startsWith("Start: ")) {
                            state = 29;
                            continue;
                        }
                        state = 43;
                        continue;
                    case 29:
                        state = 30;
                        continue;
                    case 30:
                        state = 41;
                        if (!fileviewer._loadtxt(_filename)) {
                            state = 32;
                            continue;
                        }
                        state = 34;
                        continue;
                    case 32:
                        {
                            state = 41;
                            CharSequence sequence = BA.ObjectToCharSequence(
                                    fileviewer.mostCurrent._starter._loc._localize("EmptyArch"));
                            Common.MsgboxAsync(sequence, BA.ObjectToCharSequence(
                                    fileviewer.mostCurrent._starter._loc._localize("DataErr")), fileviewer.processBA);
                            continue;
                        }
                    case 34:
                        state = 35;
                        continue;
                    case 35:
                        state = 40;
                        if (fileviewer._showdataact != null) {
                            state = 37;
                        }
                        continue;
                    case 37:
                        state = 40;
                        Common.StartActivity(fileviewer.processBA, fileviewer._showdataact);
                        continue;
                    // After the data has been handed over, the selection is cleared and the state
                    // is set to idle.
                    case 40:
                        state = 41;
                        fileviewer.mostCurrent._table1._deselectrow(0);
                        fileviewer._setstatus(fileviewer._st_idle);
                        continue;
                    case 41:
                        state = 44;
                        continue;
                    case 43:
                        state = 44;
                        fileviewer._opentext(_dir, _filename);
                        continue;
                    case 44:
                        state = 71;
                        continue;
                    case 46:
                        state = 71;
                        fileviewer._openimage(_dir, _filename);
                        continue;
                    case 48:
                        state = 71;
                        fileviewer._openpdf(_dir, _filename);
                        continue;
                    case 50:
                        state = 51;
                        continue;
                    case 51:
                        state = 54;
                        if (Common.SubExists(fileviewer.processBA, fileviewer._callmodule, "Fileviewer_NewItem")) {
                            state = 53;
                        }
                        continue;
                    // The .st branch forwards columns 1 and 2 of the row unchanged. The check on
                    // starter's program name decides whether .st files take this path; otherwise
                    // they go on to the audio and signature checks.
                    case 53:
                        state = 54;
                        fileviewer._flag_newitempending = true;
                        Common.CallSubDelayed3(fileviewer.processBA, fileviewer._callmodule, "Fileviewer_NewItem",
                                fileviewer.mostCurrent._table1._getvalue(1, _row),
                                fileviewer.mostCurrent._table1._getvalue(2, _row));
                        fileviewer.mostCurrent._activity.Finish();
                        continue;
                    case 54:
                        state = 71;
                        continue;
                    case 56:
                        state = 71;
                        fileviewer._openaudio(_dir, _filename);
                        continue;
                    case 58:
                        // Unknown extension: read the first four bytes to detect the format
                        state = 59;
                        // The file is opened read-only, and four bytes are read starting at
                        // position 0.
                        _raf.Initialize(_dir, _filename, true);
                        _bytes = new byte[4];
                        _raf.ReadBytes(_bytes, 0, 4, 0L);
                        _raf.Close();
                        _str = _bc.StringFromBytes(_bytes, "ASCII");
                        continue;
                    case 59:
                        state = 70;
                        // CFDB opens in the table, RIFF opens with an audio player, and anything
                        // else is reported as an unknown format with a long buzz.
                        if (_str.equals("CFDB")) {
                            state = 61;
                            continue;
                        }
                        if (_str.equals("RIFF")) {
                            state = 67;
                            continue;
                        }
                        state = 69;
                        continue;
                    case 61:
                        state = 62;
                        continue;
                    case 62:
                        state = 65;
                        if (!fileviewer._loadcfdb(fileviewer.mostCurrent._table1, _filename)) {
                            state = 64;
                        }
                        continue;
                    case 64:
                        {
                            state = 65;
                            CharSequence sequence = BA.ObjectToCharSequence(
                                    fileviewer.mostCurrent._starter._loc._localize("EmptyArch"));
                            Common.MsgboxAsync(sequence, BA.ObjectToCharSequence(
                                    fileviewer.mostCurrent._starter._loc._localize("DataErr")), fileviewer.processBA);
                            Common.WaitFor("complete", fileviewer.processBA, this,
                                    fileviewer._loadarchive(fileviewer.mostCurrent._table1));
                            state = 76;
                            return;
                        }
                    case 65:
                        state = 70;
                        continue;
                    case 67:
                        state = 70;
                        fileviewer._openaudio(_dir, _filename);
                        continue;
                    case 69:
                        state = 70;
                        Common.ToastMessageShow(BA.ObjectToCharSequence(
                                fileviewer.mostCurrent._starter._loc._localize("ErrFileFormat")), false);
                        fileviewer.mostCurrent._common._buzz(fileviewer.mostCurrent.activityBA,
                                fileviewer._beepchannel, fileviewer._beepenabled, fileviewer._beeplong);
                        continue;
                    case 70:
                        state = 71;
                        continue;
                    case 71:
                        state = 72;
                        continue;
                    case 72:
                        state = -1;
                        continue;
                    // The results of the awaited subs come back in these states, each of which
                    // jumps to the state after its wait.
                    case 73:
                        state = 71;
                        _result_bool = (Boolean) result[0];
                        continue;
                    case 74:
                        state = 19;
                        _result = (Boolean) result[0];
                        continue;
                    case 75:
                        state = 22;
                        _result = (Boolean) result[0];
                        continue;
                    case 76:
                        state = 65;
                        _result = (Boolean) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
/** Shows the command list for the selected row and runs the chosen command. */
public static class ResumableSub_btnBot3c_Click extends BA.ResumableSub {
public ResumableSub_btnBot3c_Click(com.lansalin.wifiheatmap.fileviewer parent) {
this.parent = parent;
}
com.lansalin.wifiheatmap.fileviewer parent;
String _str = "";
anywheresoftware.b4a.objects.CSBuilder _cs = null;
int _tabmode = 0;
int _selectedrow = 0;
int _i = 0;
int _result_int = 0;

/**
 * Builds the list labels from _menucmdraw, each an icon glyph in the header colour plus the
 * localized command name, and shows them with the selection summary as the title. Commands act on
 * the first selected row, except Share and Copy, which handle the whole selection.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return ;
case 0:
//C
this.state = 1;
_str = "";
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_tabmode = (int)(BA.ObjectToNumber(parent.mostCurrent._table1._tag));
_selectedrow = (int) (0);
if (true) break;

case 1:
//if
this.state = 6;
// With nothing selected the sub ends without showing a list.
if (parent.mostCurrent._table1._selectedrows.getSize()==0) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 6;
if (true) return ;
if (true) break;

case 6:
//C
this.state = 7;
parent._menucmd.Initialize();
if (true) break;

case 7:
//for
this.state = 24;
step7 = 1;
limit7 = (int) (parent._menucmdraw.getSize()-1);
_i = (int) (0) ;
this.state = 71;
if (true) break;

case 9:
//C
this.state = 10;
_str = BA.ObjectToString(parent._menucmdraw.Get(_i));
if (true) break;

case 10:
//select
this.state = 23;
switch (BA.switchObjectToInt(_str,"Import","Open","Share","Copy","BlocNote","Info")) {
case 0: {
this.state = 12;
if (true) break;
}
case 1: {
this.state = 14;
if (true) break;
}
case 2: {
this.state = 16;
if (true) break;
}
case 3: {
this.state = 18;
if (true) break;
}
case 4: {
this.state = 20;
if (true) break;
}
case 5: {
this.state = 22;
if (true) break;
}
}
if (true) break;

case 12:
//C
this.state = 23;
parent._menucmd.Add((Object)(_cs.Initialize().Color(parent.mostCurrent._table1._headercolor0).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(0xf115)))).PopAll().Append((CharSequence)(BA.ObjectToCharSequence("  "+parent.mostCurrent._starter._loc._localize(_str)))).PopAll().getObject()));
 if (true) break;

case 14:
//C
this.state = 23;
parent._menucmd.Add((Object)(_cs.Initialize().Color(parent.mostCurrent._table1._headercolor0).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(0xf016)))).PopAll().Append((CharSequence)(BA.ObjectToCharSequence("  "+parent.mostCurrent._starter._loc._localize(_str)))).PopAll().getObject()));
 if (true) break;

case 16:
//C
this.state = 23;
parent._menucmd.Add((Object)(_cs.Initialize().Color(parent.mostCurrent._table1._headercolor0).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(0xf1e0)))).PopAll().Append((CharSequence)(BA.ObjectToCharSequence("  "+parent.mostCurrent._starter._loc._localize(_str)))).PopAll().getObject()));
 if (true) break;

case 18:
//C
this.state = 23;
parent._menucmd.Add((Object)(_cs.Initialize().Color(parent.mostCurrent._table1._headercolor0).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(0xf0c5)))).PopAll().Append((CharSequence)(BA.ObjectToCharSequence("  "+parent.mostCurrent._starter._loc._localize(_str)))).PopAll().getObject()));
 if (true) break;

case 20:
//C
this.state = 23;
parent._menucmd.Add((Object)(_cs.Initialize().Color(parent.mostCurrent._table1._headercolor0).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(0xf044)))).PopAll().Append((CharSequence)(BA.ObjectToCharSequence("  "+parent.mostCurrent._starter._loc._localize(_str)))).PopAll().getObject()));
 if (true) break;

case 22:
//C
this.state = 23;
parent._menucmd.Add((Object)(_cs.Initialize().Color(parent.mostCurrent._table1._headercolor0).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int)(0xf05a)))).PopAll().Append((CharSequence)(BA.ObjectToCharSequence("  "+parent.mostCurrent._starter._loc._localize(_str)))).PopAll().getObject()));
 if (true) break;

case 23:
//C
this.state = 72;
;
 if (true) break;

case 71:
//for
this.state = 24;
if ((step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7)) {
this.state = 9;
}if (true) break;

case 72:
//C
this.state = 71;
_i+= step7;
 if (true) break;
case 24:
//C
this.state = 25;
// Waits for inputlist_result; -1 means no item starts checked.
anywheresoftware.b4a.keywords.Common.InputListAsync(parent._menucmd,(CharSequence)(BA.ObjectToCharSequence(_cs.Initialize().Color(parent.mostCurrent._table1._headercolor0).Append(BA.ObjectToCharSequence(parent._gettitlecmdinfo())).PopAll().getObject())),-1,parent.processBA,true);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", parent.processBA, this, null);
this.state = 74;
return;
case 74:
//C
this.state = 25;
_result_int = (Integer) result[0];
;
if (true) break;

case 25:
//if
this.state = 70;
// Dismissing the list returns CANCEL, which ends the sub.
if (_result_int!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 27;
}if (true) break;

case 27:
//C
this.state = 28;
// _menucmd and _menucmdraw share their order, so the picked index maps straight to the command
// key.
_str = BA.ObjectToString(parent._menucmdraw.Get(_result_int));
_selectedrow = (int)(BA.ObjectToNumber(parent.mostCurrent._table1._selectedrows.GetKeyAt((int) (0))));
if (true) break;

case 28:
//select
this.state = 69;
switch (BA.switchObjectToInt(_str,"Import","Open","Share","Copy","BlocNote","Info")) {
case 0: {
this.state = 30;
if (true) break;
}
case 1: {
this.state = 38;
if (true) break;
}
case 2: {
this.state = 46;
if (true) break;
}
case 3: {
this.state = 48;
if (true) break;
}
case 4: {
this.state = 58;
if (true) break;
}
case 5: {
this.state = 64;
if (true) break;
}
}
if (true) break;

case 30:
//C
this.state = 31;
if (true) break;

case 31:
//if
this.state = 36;
if (_tabmode==parent._tab_dir_img) { 
this.state = 33;
}else {
this.state = 35;
}if (true) break;

case 33:
//C
this.state = 36;
parent._cmddirimg(0,_selectedrow);
 if (true) break;

case 35:
//C
this.state = 36;
parent._cmdstd(0,_selectedrow);
 if (true) break;

case 36:
//C
this.state = 69;
;
 if (true) break;

case 38:
//C
this.state = 39;
if (true) break;

case 39:
//if
this.state = 44;
if (_tabmode==parent._tab_dir_img) { 
this.state = 41;
}else {
this.state = 43;
}if (true) break;

case 41:
//C
this.state = 44;
parent._cmddirimg(1,_selectedrow);
 if (true) break;

case 43:
//C
this.state = 44;
parent._cmdstd(1,_selectedrow);
 if (true) break;

case 44:
//C
this.state = 69;
;
 if (true) break;

case 46:
//C
this.state = 69;
parent._sharefile();
 if (true) break;

case 48:
//C
this.state = 49;
if (true) break;

case 49:
//if
this.state = 56;
// Copy runs only when a target folder is set and present; File.Exists with an empty name tests the
// folder itself.
if (parent._targetpathdir.length()>0) { 
this.state = 51;
}if (true) break;

case 51:
//C
this.state = 52;
if (true) break;

case 52:
//if
this.state = 55;
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._targetpathdir,"")) { 
this.state = 54;
}if (true) break;

case 54:
//C
this.state = 55;
parent._sendfiletodir();
 if (true) break;

case 55:
//C
this.state = 56;
;
 if (true) break;

case 56:
//C
this.state = 69;
;
 if (true) break;

case 58:
//C
this.state = 59;
if (true) break;

case 59:
//if
this.state = 62;
// BlocNote and Info act only in the project view; in other views they do nothing.
if (_tabmode==parent._tab_dir_img) { 
this.state = 61;
}if (true) break;

case 61:
//C
this.state = 62;
parent._cmddirimg(2,_selectedrow);
 if (true) break;

case 62:
//C
this.state = 69;
;
 if (true) break;

case 64:
//C
this.state = 65;
if (true) break;

case 65:
//if
this.state = 68;
if (_tabmode==parent._tab_dir_img) { 
this.state = 67;
}if (true) break;

case 67:
//C
this.state = 68;
parent._cmddirimg(3,_selectedrow);
 if (true) break;

case 68:
//C
this.state = 69;
;
 if (true) break;

case 69:
//C
this.state = 70;
;
 if (true) break;

case 70:
//C
this.state = -1;
;
if (true) break;

            }
        }
    }
int step7;
int limit7;
}
/** Asks for a name, creates that directory under the current one and opens it. */
public static class ResumableSub_btnBot2b_Click extends BA.ResumableSub {
public ResumableSub_btnBot2b_Click(com.lansalin.wifiheatmap.fileviewer parent) {
this.parent = parent;
}
com.lansalin.wifiheatmap.fileviewer parent;
anywheresoftware.b4a.agraham.dialogs.InputDialog _id = null;
String _dir = "";
boolean _result = false;

/**
 * Flow: a modal name dialog. Cancel skips ahead to Timer1, and an empty name returns at once. An
 * existing name gives a warning. Otherwise the new path is pushed first so the listing will show
 * it, MakeDir runs, and the push is undone when the folder is missing afterwards or MakeDir
 * throws.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    try {
        while (true) {
            switch (state) {
                case -1:
return ;
case 0:
//C
this.state = 1;
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_dir = "";
_id.setInput("");
_id.setHint(parent.mostCurrent._starter._loc._localize("Name"));
_id.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int)(0xc4),(int)(255),(int)(140),(int)(0)));
if (true) break;

case 1:
//if
this.state = 34;
if (_id.Show(parent.mostCurrent._starter._loc._localize("InDir"),parent.mostCurrent._starter._loc._localize("NewDir"),parent.mostCurrent._starter._loc._localize("Save"),parent.mostCurrent._starter._loc._localize("Cancel"),"",parent.mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
if (true) break;

case 4:
//if
this.state = 9;
if (_id.getInput().length()==0) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 9;
if (true) return ;
if (true) break;

case 9:
//C
this.state = 10;
// The table is hidden here and shown again by Timer1 at the end, which every path that does not
// return early reaches.
parent.mostCurrent._pnltable.setVisible(anywheresoftware.b4a.keywords.Common.False);
_dir = parent._currentdir();
if (true) break;

case 10:
//if
this.state = 33;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dir,_id.getInput())) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
//C
this.state = 33;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localize("NameExists")),BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localize("Warning")),parent.processBA);
 if (true) break;

case 14:
//C
this.state = 15;
if (true) break;

case 15:
//if
this.state = 32;
// With a full stack the folder is not created at all.
if (parent._pushdir(_dir+"/"+_id.getInput())==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 31;
}else {
this.state = 17;
}if (true) break;

case 17:
//C
this.state = 18;
if (true) break;

case 18:
//try
this.state = 29;
this.catchState = 28;
this.state = 20;
if (true) break;

case 20:
//C
this.state = 21;
this.catchState = 28;
anywheresoftware.b4a.keywords.Common.File.MakeDir(_dir,_id.getInput());
if (true) break;

case 21:
//if
this.state = 26;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dir,_id.getInput())==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
//C
this.state = 26;
parent._popdir();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localize("OpNok")),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 25:
//C
this.state = 26;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", parent.processBA, this, parent._loadarchive(parent.mostCurrent._table1));
this.state = 35;
return;
case 35:
//C
this.state = 26;
_result = (Boolean) result[0];
// The EmptyArch toast follows every successful creation, since the listing is of the new, empty
// folder.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localize("EmptyArch")),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 26:
//C
this.state = 29;
;
 if (true) break;

case 28:
//C
this.state = 29;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localize("OpNok")),BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localize("DataErr")),parent.processBA);
parent._popdir();
 if (true) break;

case 29:
//C
this.state = 32;
this.catchState = 0;
;
 if (true) break;

case 31:
//C
this.state = 32;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localize("StackFull")),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 32:
//C
this.state = 33;
;
 if (true) break;

case 33:
//C
this.state = 34;
;
 if (true) break;

case 34:
//C
this.state = -1;
;
parent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

            }
        }
    } 
       catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                processBA.setLastException(e);
            }
     }
    }
}
}
public static class ResumableSub_btnBot2_Click extends BA.ResumableSub {
public ResumableSub_btnBot2_Click(fileviewer parent) {
this.parent = parent;
}
fileviewer parent;
String _str = "";
String _dir = "";
boolean _flag_delerr = false;
int _nitems = 0;
int _row = 0;
common._tdirfile _tmpdf = null;
Object _tmpobj = null;
int _tabmode = 0;
int _result_int = 0;
boolean _result = false;
/**
 * Delete: after confirmation, each selected row is taken off the selection and deleted until none
 * is left, while a panel shows the progress. Project rows delete the image and any .map, and
 * folder rows delete the named folder; in the plain view the name in column 1 is deleted. Failures
 * are collected and reported once, then the folder is reloaded.
 */
@Override
public void resume(BA ba, Object[] os) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_str = "";
_dir = "";
_flag_delerr = false;
_nitems = 0;
_row = 0;
_tmpdf = new common._tdirfile();
_tmpobj = new Object();
_tabmode = (int) BA.ObjectToNumber(fileviewer.mostCurrent._table1._tag);
_dir = fileviewer._currentdir();
// Ask for confirmation before deleting the selected rows
Common.Msgbox2Async(BA.ObjectToCharSequence(starter._loc._localize("DelConfirm")),
		BA.ObjectToCharSequence(starter._loc._localize("Warning")),
		starter._loc._localize("Ok"), starter._loc._localize("Cancel"), "",
		(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
		fileviewer.processBA, false);
Common.WaitFor("msgbox_result", fileviewer.processBA, this, null);
this.state = 67;
return;

case 67:
this.state = 1;
_result_int = (Integer) os[0];
continue;

case 1:
this.state = 66;
if (_result_int == DialogResponse.POSITIVE) {
this.state = 3;
}
continue;

case 3:
this.state = 4;
fileviewer.mostCurrent._labmsg.setText(BA.ObjectToCharSequence("Deleting files..."));
fileviewer.mostCurrent._pnlmsg.setVisible(true);
// The starting count is kept for the progress. Example with 4 rows: the passes show 0, 25, 50 and
// 75 percent, each computed before that pass removes its row.
_nitems = fileviewer.mostCurrent._table1._selectedrows.getSize();
continue;

case 4:
this.state = 55;
if (fileviewer.mostCurrent._table1._selectedrows.getSize() > 0) {
this.state = 6;
}
continue;

case 6:
{
this.state = 7;
// Progress as the share of selected rows already handled
double done = (_nitems - fileviewer.mostCurrent._table1._selectedrows.getSize()) * 100;
double total = _nitems;
fileviewer.mostCurrent._progmsg.setProgress((int) (done / total));
// Sleep(0) yields, so the progress bar and panel redraw between deletions.
Common.Sleep(fileviewer.mostCurrent.activityBA, this, 0);
this.state = 68;
return;
}

case 68:
this.state = 7;
// Take the next selected row and drop it from the selection
_row = (int) BA.ObjectToNumber(fileviewer.mostCurrent._table1._selectedrows.GetKeyAt(0));
// Removing the key is what ends the loop at state 4, because the size shrinks by one on every
// pass.
fileviewer.mostCurrent._table1._selectedrows.Remove(_row);
continue;

case 7:
this.state = 54;
if (_tabmode == fileviewer._tab_dir_img) {
this.state = 9;
} else {
this.state = 47;
}
continue;

case 9:
this.state = 10;
_tmpobj = fileviewer.mostCurrent._table1._getvalue(1, _row);
continue;

case 10:
this.state = 45;
if (_tmpobj instanceof common._tdirfile) {
this.state = 12;
} else if (_tmpobj instanceof String) {
this.state = 34;
}
continue;

case 12:
this.state = 13;
_tmpdf = (common._tdirfile) _tmpobj;
continue;

case 13:
this.state = 18;
if (!fileviewer._delitem(_tmpdf.dir, _tmpdf.filename)) {
this.state = 15;
}
continue;

case 15:
this.state = 18;
_flag_delerr = true;
continue;

case 18:
this.state = 19;
continue;

case 19:
this.state = 32;
// The second column may hold a companion file to delete as well
if (fileviewer.mostCurrent._table1._getvalue(2, _row) instanceof common._tdirfile) {
this.state = 21;
}
continue;

case 21:
this.state = 22;
_tmpdf = (common._tdirfile) fileviewer.mostCurrent._table1._getvalue(2, _row);
continue;

case 22:
this.state = 31;
if (!_tmpdf.filename.equals("")) {
this.state = 24;
}
continue;

case 24:
this.state = 25;
continue;

case 25:
this.state = 30;
if (!fileviewer._delitem(_tmpdf.dir, _tmpdf.filename)) {
this.state = 27;
}
continue;

case 27:
this.state = 30;
_flag_delerr = true;
continue;

case 30:
this.state = 31;
continue;

case 31:
this.state = 32;
continue;

case 32:
this.state = 45;
continue;

case 34:
this.state = 35;
continue;

case 35:
this.state = 44;
// The ".." row holds ".." in column 1 and is skipped; only "DIR" rows delete the folder named in
// column 2.
if (_tmpobj.equals("DIR")) {
this.state = 37;
}
continue;

case 37:
this.state = 38;
_str = BA.ObjectToString(fileviewer.mostCurrent._table1._getvalue(2, _row));
continue;

case 38:
this.state = 43;
if (!fileviewer._delitem(_dir, _str)) {
this.state = 40;
}
continue;

case 40:
this.state = 43;
_flag_delerr = true;
continue;

case 43:
this.state = 44;
continue;

case 44:
this.state = 45;
continue;

case 45:
this.state = 54;
continue;

case 47:
this.state = 48;
_str = BA.ObjectToString(fileviewer.mostCurrent._table1._getvalue(1, _row));
continue;

case 48:
this.state = 53;
if (!fileviewer._delitem(_dir, _str)) {
this.state = 50;
}
continue;

case 50:
this.state = 53;
_flag_delerr = true;
continue;

case 53:
this.state = 54;
continue;

case 54:
this.state = 4;
continue;

case 55:
this.state = 56;
// Clears what is left of the selection state after the loop.
fileviewer.mostCurrent._table1._deselectrow(0);
fileviewer.mostCurrent._pnlmsg.setVisible(false);
continue;

case 56:
this.state = 61;
if (_flag_delerr) {
this.state = 58;
}
continue;

case 58:
this.state = 61;
Common.MsgboxAsync(BA.ObjectToCharSequence(starter._loc._localize("OpNok")),
		BA.ObjectToCharSequence(starter._loc._localize("FsysErr")), fileviewer.processBA);
continue;

case 61:
this.state = 62;
Common.WaitFor("complete", fileviewer.processBA, this, fileviewer._loadarchive(fileviewer.mostCurrent._table1));
this.state = 69;
return;

case 69:
this.state = 62;
_result = (Boolean) os[0];
continue;

case 62:
this.state = 65;
if (!_result) {
this.state = 64;
}
continue;

case 64:
this.state = 65;
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._loc._localize("EmptyArch")), true);
continue;

case 65:
this.state = 66;
continue;

case 66:
this.state = -1;
continue;

default:
continue;
            }
        }
    }
}

public static class ResumableSub_btnBot_Click extends BA.ResumableSub {
public ResumableSub_btnBot_Click(fileviewer parent) {
this.parent = parent;
}
fileviewer parent;
boolean _result = false;
/**
 * The glyph on this button is set by _setstatus to match the two actions below.
 */
@Override
public void resume(BA ba, Object[] os) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
this.state = 6;
// With a file opened the archive is reloaded, otherwise the activity closes
if (fileviewer._status == fileviewer._st_fileopened) {
this.state = 3;
} else {
this.state = 5;
}
continue;

case 3:
this.state = 6;
Common.WaitFor("complete", fileviewer.processBA, this, fileviewer._loadarchive(fileviewer.mostCurrent._table1));
this.state = 7;
return;

case 7:
this.state = 6;
_result = (Boolean) os[0];
continue;

case 5:
this.state = 6;
fileviewer.mostCurrent._activity.Finish();
continue;

case 6:
this.state = -1;
continue;

default:
continue;
            }
        }
    }
}

public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(fileviewer parent) {
this.parent = parent;
}
fileviewer parent;
boolean _result = false;
/**
 * Does nothing while _activity_locked is set. With _refreshreq set, it loads the listing once,
 * toasts EmptyArch for an empty folder and clears the flag. Otherwise it only redraws the header
 * of an existing table, so an open file stays on screen.
 */
@Override
public void resume(BA ba, Object[] os) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
this.state = 6;
if (fileviewer._activity_locked) {
this.state = 3;
}
continue;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
continue;

case 7:
this.state = 22;
if (fileviewer._refreshreq) {
this.state = 9;
} else {
this.state = 15;
}
continue;

case 9:
this.state = 10;
Common.WaitFor("complete", fileviewer.processBA, this, fileviewer._loadarchive(fileviewer.mostCurrent._table1));
this.state = 23;
return;

case 23:
this.state = 10;
_result = (Boolean) os[0];
continue;

case 10:
this.state = 13;
if (!_result) {
this.state = 12;
}
continue;

case 12:
this.state = 13;
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._loc._localize("EmptyArch")), true);
continue;

case 13:
this.state = 22;
fileviewer._refreshreq = false;
continue;

case 15:
this.state = 16;
continue;

case 16:
this.state = 21;
if (fileviewer.mostCurrent._table1.IsInitialized()) {
this.state = 18;
}
continue;

case 18:
this.state = 21;
fileviewer.mostCurrent._table1._refreshheader();
continue;

case 21:
this.state = 22;
continue;

case 22:
this.state = -1;
continue;

default:
continue;
            }
        }
    }
}

    // Lists the current folder in the table: ".." (above the stack root only), the folders, then the
    // files. The project view (_modeview 3, outside import mode) shows each plan image with its
    // .map; the plain view shows type, name and size. Completes with false when nothing is listed.
    public static class ResumableSub_LoadArchive extends BA.ResumableSub {
        fileviewer parent;
        table _t;
        String _dir = "";
        boolean _imgview = false;
        anywheresoftware.b4a.objects.collections.List _files = null;
        String _name = "";
        String _base = "";
        boolean _show = false;
        common._tdirfile _bmp = null;
        common._tdirfile _map = null;
        int _nitems = 0;
        int _i = 0;
        int _pass = 0;

        public ResumableSub_LoadArchive(fileviewer parent, table t) {
            this.parent = parent;
            _t = t;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _dir = _currentdir();
                        // The project view needs view mode 3 and is never used in import mode.
                        _imgview = _modeview == 3 && !_import;
                        // Listing always returns to idle, which also ends any open file view.
                        _setstatus(_st_idle);
                        mostCurrent._pnltable.setVisible(false);
                        if (_imgview) {
                            _t._tag = (Object) (_tab_dir_img);
                            // taller rows leave room for the plan thumbnails
                            _inittable(_t, new Object[]{mostCurrent._starter._loc._localize("Project"), "IMG",
                                    mostCurrent._starter._loc._localize("BlocNote")}, new int[]{30, 35, 35},
                                    Common.DipToCurrent(64));
                        } else {
                            _t._tag = (Object) (_tab_dir);
                            _inittable(_t, new Object[]{"", mostCurrent._starter._loc._localize("Name"), "KB"},
                                    new int[]{15, 60, 25}, Common.DipToCurrent(40));
                        }
                        // The title is the last path segment; a path without "/" shows in full.
                        mostCurrent._labtitle1.setText(BA.ObjectToCharSequence(_dir.substring(_dir.lastIndexOf("/") + 1)));
                        // lets the rebuilt table lay out before the rows go in
                        Common.Sleep(mostCurrent.activityBA, this, 0);
                        return;
                    case 1:
                        state = -1;
                        _files = new anywheresoftware.b4a.objects.collections.List();
                        try {
                            // A missing or unreadable folder gives an empty list instead of an
                            // error, so at most the ".." row appears.
                            _files = File.ListFiles(_dir);
                            _files.SortCaseInsensitive(true);
                        } catch (Exception e) {
                            processBA.setLastException(e);
                            Common.LogImpl("84000002", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                            _files.Initialize();
                        }
                        _nitems = 0;
                        // The ".." row is not counted in _nitems, so a folder that shows only ".."
                        // completes with false.
                        if (_stackpointer > 0) {
                            _t._addrow(new Object[]{"", "..", ""});
                        }
                        // pass 0 adds the folders, pass 1 the files
                        for (_pass = 0; _pass <= 1; _pass++) {
                            for (_i = 0; _i < _files.getSize(); _i++) {
                                _name = BA.ObjectToString(_files.Get(_i));
                                // Pass 0 keeps the folders and pass 1 the files, so the folders
                                // always come first, each group in sorted order.
                                if (File.IsDirectory(_dir, _name) != (_pass == 0)) {
                                    continue;
                                }
                                if (_pass == 0) {
                                    // a folder: "DIR" in column 1 and its name in column 2 in the
                                    // project view; in the plain view the name is in column 1
                                    if (_imgview) {
                                        _t._addrow(new Object[]{"", "DIR", _name});
                                    } else {
                                        _t._addrow(new Object[]{"DIR", _name, ""});
                                    }
                                    _nitems++;
                                    continue;
                                }
                                // an empty _extfilter shows every file; _showonlywav keeps the .wav files only
                                _show = _extfilter.length == 0;
                                // Example: with the filter {".png"}, Plan.PNG matches because the
                                // name is lower-cased, while notes.txt is skipped. With
                                // _showonlywav set, only .wav names pass, whatever the filter
                                // says.
                                for (String _ext : _extfilter) {
                                    if (_name.toLowerCase().endsWith(_ext)) {
                                        _show = true;
                                    }
                                }
                                if (_showonlywav) {
                                    _show = _name.toLowerCase().endsWith(".wav");
                                }
                                if (!_show) {
                                    continue;
                                }
                                // Base name: plan.v2.png gives plan.v2, while a leading dot alone,
                                // as in .hidden, does not count as an extension.
                                _base = _name.lastIndexOf(".") > 0 ? _name.substring(0, _name.lastIndexOf(".")) : _name;
                                if (_imgview) {
                                    // a project: the plan image (drawn as a thumbnail) and its .map
                                    // (the note it holds is shown); a plan without a .map gets an
                                    // empty file name
                                    _bmp = new common._tdirfile();
                                    _bmp.Initialize();
                                    _bmp.dir = _dir;
                                    _bmp.filename = _name;
                                    _bmp.quality = 0;
                                    _map = new common._tdirfile();
                                    _map.Initialize();
                                    _map.dir = _dir;
                                    _map.filename = File.Exists(_dir, _base + ".map") ? _base + ".map" : "";
                                    _map.quality = 1;
                                    _t._addrow(new Object[]{_base, _bmp, _map});
                                } else {
                                    // Plain row: the type is the extension with its dots removed
                                    // and upper-cased (plan.png gives PNG, README gives an empty
                                    // string), then the name, then the size in KB with one decimal
                                    // (1536 bytes gives 1.5).
                                    _t._addrow(new Object[]{_name.substring(_base.length()).replace(".", "").toUpperCase(),
                                            _name, Common.NumberFormat(File.Size(_dir, _name) / 1024.0, 1, 1)});
                                }
                                _nitems++;
                            }
                        }
                        // Timer1 draws the header and shows the table
                        _timer1.setEnabled(true);
                        Common.ReturnFromResumableSub(this, _nitems > 0);
                        return;
                    default:
                        return;
                }
            }
        }
    }

    // Shows a CSV file of the current folder in the table. The first line holds the column names,
    // unless _csv was set up by the caller module; fields are cut at ",". Completes with false when
    // the file holds no record or cannot be read.
    public static class ResumableSub_LoadCsv extends BA.ResumableSub {
        fileviewer parent;
        table _t;
        String _filename;
        String[] _lines = null;
        int _nrows = 0;

        public ResumableSub_LoadCsv(fileviewer parent, table t, String filename) {
            this.parent = parent;
            _t = t;
            _filename = filename;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // The file-opened state is set first, so cell clicks are ignored and the
                        // bottom button returns to the listing while the file is shown.
                        _setstatus(_st_fileopened);
                        mostCurrent._pnltable.setVisible(false);
                        mostCurrent._labtitle1.setText(BA.ObjectToCharSequence(_filename));
                        // Sleep(0) lets the hidden table and the new title show before the file is
                        // read.
                        Common.Sleep(mostCurrent.activityBA, this, 0);
                        return;
                    case 1:
                        state = -1;
                        try {
                            _lines = File.ReadString(_currentdir(), _filename).replace("\r", "").split("\n");
                            _t._tag = (Object) (_tab_file_csv);
                            // With _csv set up, every line is a record, and its widths apply only
                            // when there is one per header text; otherwise the columns get equal
                            // widths.
                            if (_csv.IsInitialized) {
                                _inittable(_t, (Object[]) (_csv.HeaderText),
                                        _csv.ColumnsWidths.length == _csv.HeaderText.length ? _csv.ColumnsWidths : null,
                                        Common.DipToCurrent(40));
                                _nrows = _addtextrows(_t, _lines, 0, ",");
                            } else {
                                // Example: a first line "ssid,rssi," gives three columns, the last
                                // with an empty title.
                                _inittable(_t, (Object[]) (_lines[0].split(",", -1)), null, Common.DipToCurrent(40));
                                _nrows = _addtextrows(_t, _lines, 1, ",");
                            }
                        } catch (Exception e) {
                            processBA.setLastException(e);
                            Common.LogImpl("84000003", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                            // Any read or parse error counts as no rows, and CmdStd then falls
                            // back to the folder listing.
                            _nrows = 0;
                        }
                        _timer1.setEnabled(true);
                        Common.ReturnFromResumableSub(this, _nrows > 0);
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
