/*
 * Acts out for the app what Android, the user and the Wi-Fi radio would do. scanResults() puts a
 * table of networks into WifiManager, newProcess() puts the app's statics back as they were before
 * the first start, and start() joins both with building main. The clock moves only in 100 ms steps
 * through idle() or run(). Each step first hands queued service starts and stops to
 * startServices(); run() also grants each new permission request and presses the positive button
 * of any dialog. The other helpers read the dialog on screen, draw a window into a PNG, and list
 * the texts the user sees.
 */
package com.lansalin.wifiheatmap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** What the user and the radio around the phone do, for the start command and the tests. */
final class Devices {

    /** SSID, BSSID, capabilities, level, frequency, centre frequency, width code (0 = 20 MHz...). */
    static final Object[][] SAMPLE_NETWORKS = {
        {"HomeNet", "a0:b1:c2:d3:e4:01", "[WPA2-PSK-CCMP][ESS]", -45, 2412, 2412, 0},
        {"Office", "a0:b1:c2:d3:e4:02", "[WPA2-PSK-CCMP][ESS]", -60, 2437, 2437, 0},
        {"Cafe", "a0:b1:c2:d3:e4:03", "[ESS]", -72, 2462, 2462, 0},
        {"Lab5G", "a0:b1:c2:d3:e4:04", "[WPA2-PSK-CCMP][ESS]", -55, 5180, 5190, 1},
        {"Tower", "a0:b1:c2:d3:e4:05", "[WPA3-SAE-CCMP][ESS]", -67, 5745, 5775, 2},
        {"", "a0:b1:c2:d3:e4:06", "[WPA2-PSK-CCMP][ESS]", -80, 2452, 2452, 0},
    };

    /**
     * Only static helpers; no instance is made.
     */
    private Devices() {
    }

    /** Puts these networks into Android's WifiManager, as the radio would report them. */
    static void scanResults(Object[][] networks) {
        // Frames are drawn when the clock reaches them, so the clock moves only as far as run() says.
        ShadowChoreographer.setPaused(true);
        // Robolectric's shadow of this WifiManager keeps the list it hands out as scan results.
        WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> list = new ArrayList<>();
        for (Object[] n : networks) {
            ScanResult r = new ScanResult();
            r.SSID = (String) n[0];
            r.BSSID = (String) n[1];
            r.capabilities = (String) n[2];
            // The casts need Integer values in columns 3 to 6; any other type throws
            // ClassCastException.
            r.level = (Integer) n[3];
            r.frequency = (Integer) n[4];
            r.centerFreq0 = (Integer) n[5];
            r.channelWidth = (Integer) n[6];
            // ScanResult.timestamp counts microseconds, so nanoTime is divided by 1000; all rows
            // of one call get nearly the same time.
            r.timestamp = System.nanoTime() / 1000;
            list.add(r);
        }
        // Replaces any earlier list, so a later call, such as a capture with weaker levels,
        // changes what the next scan returns.
        shadowOf(wm).setScanResults(list);
    }

    /** Starts the app as Android does, with these networks around, and runs it until the first screen stands. */
    static main start(Object[][] networks) throws Exception {
        // Statics are reset first; building main on stale statics would carry over the previous
        // test's state.
        newProcess();
        scanResults(networks);
        main activity = Robolectric.buildActivity(main.class).setup().get();
        // Eighty steps of 100 ms, answering permissions and dialogs, bring the app to its first
        // screen.
        run(activity, 8);
        // Returns main.mostCurrent, the instance main records for itself, whose fields the tests
        // read.
        return main.mostCurrent;
    }

    /**
     * Lets the main looper run for the given seconds of clock time, granting each permission the
     * app asks for and answering each dialog with its positive button, as a user would.
     */
    static void run(Activity activity, int seconds) throws Exception {
        ShadowActivity sa = shadowOf(activity);
        // The request that existed before this call counts as answered, so only new ones are
        // handled.
        ShadowActivity.PermissionsRequest answered = sa.getLastRequestedPermission();
        for (int i = 0; i < seconds * 10; i++) {
            idle(0.1);
            ShadowActivity.PermissionsRequest req = sa.getLastRequestedPermission();
            // Compared by reference: a request is answered once, even if it stays the latest for
            // many steps.
            if (req != null && req != answered) {
                answered = req;
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(req.requestedPermissions);
                // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so
                // every permission reads as granted.
                int[] res = new int[req.requestedPermissions.length];
                // The activity is told the result directly, right after the shadow application
                // grants the permissions.
                activity.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, res);
            }
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            // Only a showing AlertDialog is answered; a closed one stays the latest dialog and is
            // passed by.
            if (d instanceof AlertDialog && d.isShowing())
                ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
    }

    /** Lets the main looper run for the given seconds of clock time; dialogs stay as they are. */
    static void idle(double seconds) throws Exception {
        // The loop runs while i < seconds*10, so 0.3 s makes 3 steps and 0.25 s rounds up to 3 as
        // well.
        for (int i = 0; i < seconds * 10; i++) {
            // Services started during the last step are created before the clock moves, so their
            // work runs in this step.
            startServices();
            // Runs every task due within the next 100 ms, including the paused Choreographer
            // frames that fall in it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The dialog on screen, or null. */
    static AlertDialog dialog() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Null when no dialog was shown, when the latest is not an AlertDialog, or when it has
        // been closed.
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    /** The user presses this button (AlertDialog.BUTTON_...) of the dialog on screen, then the app runs on. */
    static void answer(int button) throws Exception {
        // The click runs the app's listener for that button; the half second after lets the app
        // react.
        dialog().getButton(button).performClick();
        idle(0.5);
    }

    /**
     * One controller per service class name, so a service is created once however often it is
     * started; newProcess clears it.
     */
    private static final Map<String, ServiceController<? extends Service>> SERVICES = new HashMap<>();

    /** Android creates each service the app starts (once), hands it the start command, and destroys stopped ones. */
    @SuppressWarnings("unchecked")
    static void startServices() throws Exception {
        Intent in;
        // Drains the queue of started services, so each start command is delivered exactly once.
        while ((in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = in.getComponent().getClassName();
            ServiceController<? extends Service> c = SERVICES.get(name);
            if (c == null) {
                // Created from the first intent that names the class; later starts reuse the same
                // controller.
                c = Robolectric.buildService((Class<? extends Service>) Class.forName(name), in).create();
                SERVICES.put(name, c);
            }
            // Every command is sent with flags 0 and start id 1.
            c.withIntent(in).startCommand(0, 1);
        }
        while ((in = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
            // A stop for a service never created here finds no controller and is skipped.
            ServiceController<? extends Service> c = SERVICES.remove(in.getComponent().getClassName());
            if (c != null)
                c.destroy();
        }
    }

    /**
     * Each static field's value as the first call found it; null until that call.
     */
    private static Map<java.lang.reflect.Field, Object> pristine;

    /**
     * Robolectric keeps the app's classes (and their statics) from one test to the next, while it
     * makes a new Application: this gives the app a new process, as Android would at a launch, by
     * putting every static of the app and its stand-ins back as it was before the first start.
     * Call it before building main (start() does).
     */
    static void newProcess() throws Exception {
        SERVICES.clear();
        // FileProvider (a library class, not in target/classes) keeps the folders of the first test's app
        java.lang.reflect.Field fpCache = Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache");
        // The private field is read by reflection and its map emptied, so FileProvider builds its
        // path table anew for the next share.
        fpCache.setAccessible(true);
        ((Map<?, ?>) fpCache.get(null)).clear();
        // The first call only records: it comes before any start, so the values are still as a new
        // process has them.
        if (pristine == null) {
            pristine = new HashMap<>();
            // The app's compiled classes are looked for under target/classes, relative to the
            // working directory of the test run.
            java.nio.file.Path root = java.nio.file.Paths.get("target/classes");
            List<java.nio.file.Path> files = new ArrayList<>();
            try (java.util.stream.Stream<java.nio.file.Path> s = java.nio.file.Files.walk(root)) {
                s.filter(f -> f.toString().endsWith(".class")).forEach(files::add);
            }
            for (java.nio.file.Path f : files) {
                // A path such as com/a/B.class becomes the class name com.a.B; nested classes keep
                // their $ and load under that name.
                String name = root.relativize(f).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                try {
                    // Loading with initialize set to true runs the static initializers, so the
                    // values recorded are the ones they set.
                    for (java.lang.reflect.Field fd : Class.forName(name, true, Devices.class.getClassLoader()).getDeclaredFields()) {
                        int mod = fd.getModifiers();
                        if (!java.lang.reflect.Modifier.isStatic(mod) || fd.isSynthetic() || fd.getName().startsWith("__robo"))
                            continue;
                        fd.setAccessible(true);
                        Object v = fd.get(null);
                        // A non-final static is recorded to be assigned back later. A final one
                        // cannot be assigned, so it is recorded only when it is an empty
                        // collection or map, which can be emptied again. A final collection
                        // holding entries at the first call is never reset.
                        if (!java.lang.reflect.Modifier.isFinal(mod))
                            pristine.put(fd, v);
                        else if ((v instanceof java.util.Collection && ((java.util.Collection<?>) v).isEmpty())
                                || (v instanceof Map && ((Map<?, ?>) v).isEmpty()))
                            pristine.put(fd, v);
                    }
                } catch (Throwable e) {
                    // a class that cannot load here holds no state
                }
            }
            // Nothing to restore on the first call.
            return;
        }
        for (Map.Entry<java.lang.reflect.Field, Object> e : pristine.entrySet()) {
            java.lang.reflect.Field fd = e.getKey();
            // A final field still holds the object recorded above, so it is emptied in place and
            // the app keeps referring to the same object.
            if (java.lang.reflect.Modifier.isFinal(fd.getModifiers())) {
                Object v = fd.get(null);
                if (v instanceof java.util.Collection)
                    ((java.util.Collection<?>) v).clear();
                else
                    ((Map<?, ?>) v).clear();
            } else
                fd.set(null, e.getValue());
        }
    }

    /** Draws the activity's window at phone size into a PNG. */
    static void screenshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A window not yet laid out reports a width and height of 0, so 480 by 800 is used
        // instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        // Measuring and laying out at exactly that size gives every view its place before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Draws the whole view tree off screen into the bitmap.
        root.draw(new Canvas(bmp));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The words on the buttons that the command bar of main shows. */
    static List<String> bar(main m) {
        List<String> out = new ArrayList<>();
        // The bar's buttons are btncmd11 and its siblings in the same parent; each child is cast
        // to TextView.
        ViewGroup row = (ViewGroup) ((View) m._btncmd11.getObject()).getParent();
        // Hidden and gone buttons are left out, so the list holds only what the user can press.
        for (int i = 0; i < row.getChildCount(); i++)
            if (row.getChildAt(i).getVisibility() == View.VISIBLE)
                out.add(((TextView) row.getChildAt(i)).getText().toString());
        return out;
    }

    /** The non-empty texts of the visible text views, in drawing order. */
    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        // Starts at the decor view, the root of the activity's window.
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not visible hides its whole subtree, so nothing below it is collected.
        if (v.getVisibility() != View.VISIBLE)
            return;
        // A parent's text comes before its children's, and children follow in child order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }
}
