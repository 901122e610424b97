/*
 * Lets the user pick one of the device's writable storage roots and saves the pick as a
 * preference. Creation is split into steps: onCreate builds the process BA and an empty layout,
 * WaitForLayout polls until that layout has a width, and afterFirstLayout then raises
 * Activity_Create and the first Activity_Resume. Later resumes go through a posted ResumeMessage.
 * Every resume starts ResumableSub_ChooseFsys, a state machine that builds the rows, suspends
 * until the InputList dialog answers, stores the answer and finishes the activity. The static
 * fields are shared with other modules, and mostCurrent makes callbacks from replaced instances do
 * nothing.
 */
package com.lansalin.wifiheatmap;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Storage screen opened from the settings: it lists the writable storage roots with their free
 * and total space, stores the chosen one in the "savedir" preference and closes. Main sees the
 * choice through _itemsel (-1 = nothing chosen) when it resumes.
 */
public class fsysviewer extends Activity implements B4AActivity {
    public static fsysviewer mostCurrent;
    /**
     * Cleared in onCreate and set by WaitForLayout just before the deferred create runs, so that
     * create runs once per onCreate.
     */
    static boolean afterFirstLayout;
    /**
     * Passed to Activity_Create as FirstTime. It is cleared after the first create of the process.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Set when an instance pauses without finishing. The next onCreate finishes that instance if
     * it is a different one, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises Activity_Pause but leaves the process unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Looked up lazily on the first key event, so subExists runs once per instance.
     * onKeyUpSubExist works the same way for key-up.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    public Common __c = null;
    public static int _itemsel;
    public static String _startorientation = "";
    public static boolean _activity_locked;
    public starter _starter = null;
    public main _main = null;
    public fileviewer _fileviewer = null;
    public info _info = null;
    public usbsvc _usbsvc = null;
    public common _common = null;
    public delaunay _delaunay = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static state is shared by all instances. mostCurrent marks the live one, and callbacks
        // check it so that a replaced instance does nothing.
        mostCurrent = this;
        if (processBA == null) {
            // The process BA and its sub table are built only for the first activity instance of
            // the process; later instances reuse them.
            processBA = new BA(this.getApplicationContext(), null, null, "com.lansalin.wifiheatmap", "com.lansalin.wifiheatmap.fsysviewer");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (fsysviewer).");
                p.finish();
            }
        }
        // The process is marked paused until afterFirstLayout or a ResumeMessage sets it back to
        // running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
            getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The activity BA is cleared until afterFirstLayout creates a new one, so nothing reaches
        // the previous instance's BA in the meantime.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Creation continues in afterFirstLayout once the layout has a size. WaitForLayout keeps
        // polling every 5 ms until the width is nonzero.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    private void afterFirstLayout() {
        // A layout callback of an instance that is no longer current builds nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.lansalin.wifiheatmap", "com.lansalin.wifiheatmap.fsysviewer");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.lansalin.wifiheatmap.fsysviewer", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the activity globals, because Activity_Create reads static
        // state that Main sets up.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (fsysviewer) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Activity_Create may have finished this instance or let another become current; the
        // resume is then not raised.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (fsysviewer) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                // Called by reflection so that the options menu is rebuilt with the items added
                // during Activity_Create.
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an ActionBarHomeClick sub exists to
            // receive it.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that answers true takes over the whole menu, and the B4A menu items are then not
        // added.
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
                        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item is placed in
                        // the bar when there is space for it.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased so that it matches the sub table; a click raises
            // <name>_click with the title as sender.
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
        return fsysviewer.class;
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
                // Other keys are handled inline. A false answer lets the key fall through to the
                // default Activity handling.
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

        public boolean runDirectly(int keyCode) {
            // No handler for Activity_KeyPress is part of this class, so on this activity every
            // key reaches the default Activity handling.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null result, meaning no handler ran, counts as consumed. A false result on Back
            // finishes the activity.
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
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // A null or true answer from Activity_KeyUp consumes the key; a false one passes it to
            // the default handling.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls return the newest one.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause that comes before afterFirstLayout built _activity only runs the base handling.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        // Any open dialog is dismissed here, including the storage list, so the next resume has to
        // show it again.
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (fsysviewer) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (fsysviewer) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            // Clearing mostCurrent makes pending ResumeMessages and WaitForLayout runs of this
            // instance do nothing.
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered for the next onCreate to close.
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
            // The resume event is posted rather than raised inline, so it runs after onResume has
            // returned.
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
            // The resume is skipped if another instance became current before the message ran.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (fsysviewer) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is handed to the BA first, which delivers it to whatever started the request,
        // and only then to the hook.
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

    public static void initializeProcessGlobals() {
        try {
            // Main's process globals are called by reflection. Any failure is rethrown unchecked
            // and stops the activity from being created.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * While _activity_locked is set (Main has not initialised the process yet) the screen closes
     * at once. The orientation comes from _startorientation, set by Main.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        if (_activity_locked) {
            mostCurrent._activity.Finish();
            return "";
        }
        // An empty _startorientation means no orientation was requested, and the screen may then
        // rotate freely ("Both").
        if (!_startorientation.equals("")) {
            mostCurrent._common._setscreenorientation(mostCurrent.activityBA, _startorientation);
        } else {
            mostCurrent._common._setscreenorientation(mostCurrent.activityBA, "Both");
        }
        mostCurrent._activity.setColor(Colors.Black);
        return "";
    }

    /**
     * The list is shown on every resume, because dialogs are closed when the activity pauses.
     */
    public static String _activity_resume() throws Exception {
        if (_activity_locked) {
            return "";
        }
        // Because every resume calls this, the list reappears when the user comes back from
        // another app while it is still open.
        _choosefsys();
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static void _choosefsys() throws Exception {
        // parent is null: the sub reaches every object through the static mostCurrent and
        // processBA.
        ResumableSub_ChooseFsys rsub = new ResumableSub_ChooseFsys(null);
        rsub.resume(processBA, null);
    }

    public static class ResumableSub_ChooseFsys extends BA.ResumableSub {
        public ResumableSub_ChooseFsys(fsysviewer parent) {
            this.parent = parent;
        }

        fsysviewer parent;
        String[] _fsys = null;
        String[] _sinfo = null;
        List _items = null;
        String _current = "";
        int _checked = 0;
        int _i = 0;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each case sets the next state before it does its work, and the loop runs until a
            // case returns. Normal path: 0, 1, then 3 if there are no roots, otherwise 4, 5
            // (suspends), 9, 6. The return in case 5 suspends the sub until the dialog answers.
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // Writable storage roots; the list is also kept in Main's system record.
                        _fsys = mostCurrent._common._getextfsys(mostCurrent.activityBA);
                        main._system.filesystems = _fsys;
                        _items = new List();
                        _items.Initialize();
                        _current = mostCurrent._starter._manager.GetString("savedir");
                        // -1 means no row is preselected when the saved folder matches none of the
                        // roots.
                        _checked = -1;
                        break;
                    case 1:
                        state = 4;
                        if (_fsys.length == 0) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = -1;
                        Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("FsysErr")), false);
                        mostCurrent._activity.Finish();
                        return;
                    case 4:
                        state = 5;
                        // One row per root: its path, then free / total space in MB when df
                        // answers. The current folder is preselected.
                        for (_i = 0; _i <= _fsys.length - 1; _i++) {
                            _sinfo = mostCurrent._common._getfsysinfo(mostCurrent.activityBA, _fsys[_i]);
                            // Space figures are shown only when the info has exactly three
                            // entries, using entries 2 and 0. For any other length the row shows
                            // the bare path.
                            if (_sinfo.length == 3) {
                                _items.Add((Object) (_fsys[_i] + "\n" + _sinfo[2] + " / " + _sinfo[0]));
                            } else {
                                _items.Add((Object) (_fsys[_i]));
                            }
                            // If several roots equal the saved folder, the last of them ends up
                            // preselected.
                            if (_fsys[_i].equals(_current)) {
                                _checked = _i;
                            }
                        }
                        break;
                    case 5:
                        state = 6;
                        // The dialog is cancelable. The rows are in _fsys order, so the index it
                        // returns also indexes _fsys.
                        Common.InputListAsync(_items, BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Filesys")), _checked, processBA, true);
                        // WaitFor registers this sub for inputlist_result. State 9 is what runs
                        // when the result comes back through resume.
                        Common.WaitFor("inputlist_result", processBA, this, null);
                        this.state = 9;
                        return;
                    case 9:
                        this.state = 6;
                        // result[0] is the index the dialog returned: the chosen row, or a
                        // negative code when the list is closed without a choice.
                        _result = (Integer) result[0];
                        break;
                    case 6:
                        state = -1;
                        // A cancelled list (DialogResponse.CANCEL is negative) changes nothing.
                        if (_result >= 0) {
                            // Stored through the same manager that case 0 read, so the next
                            // opening of this screen preselects this root.
                            mostCurrent._starter._manager.SetString("savedir", _fsys[_result]);
                            _itemsel = _result;
                        }
                        // The activity finishes whether or not a root was chosen, returning to the
                        // screen that opened it.
                        mostCurrent._activity.Finish();
                        return;
                }
            }
        }
    }

    public static String _globals() throws Exception {
        return "";
    }

    public static String _process_globals() throws Exception {
        // Runs once per process: no choice yet, no requested orientation, and the screen is locked
        // until another module clears the lock.
        _itemsel = -1;
        _startorientation = "";
        _activity_locked = true;
        return "";
    }


    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            // With no current instance, polling stops; the next onCreate posts a new
            // WaitForLayout.
            if (mostCurrent == null)
                return;
            // The width stays 0 until the first layout pass, so the check is repeated every 5 ms
            // until then.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // The measured size is fixed into the layout params so later layout changes keep that
            // size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
