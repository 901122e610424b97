/*
 * Runs whole surveys on the demo plan, with Robolectric shadow sensors as the phone's
 * accelerometer and magnetic sensor and Devices supplying the Wi-Fi scans. survey() starts the app
 * and takes it to capturing. walk() feeds readings that move the marker, capture() long-clicks the
 * marker with scan levels lowered by a chosen amount, and touch() sends pinch and drag gestures.
 * The tests then read main's statics (marker, zoom, scan list, heatmap bitmap and values, scale)
 * and the command bar, and close the project. They also reopen it from the archive and try a
 * snapshot.
 */
package com.lansalin.wifiheatmap;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.BitmapFactory;
import android.hardware.*;
import android.view.*;
import android.widget.EditText;
import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.*;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Walk the plan, capture points with their networks, draw and export the heatmap. */
@RunWith(RobolectricTestRunner.class)
public class HeatmapTest {
    /** Magnetic field of a phone lying flat, its top to the north, east, south. */
    static final float[] N = {0, 22}, E = {-22, 0}, S = {0, -22};
    /**
     * Folder under the app's save directory that the tests list after a snapshot.
     */
    static final String SNAP = "WiFiHeatmap/snapshots";
    /**
     * Types 1 and 2 are Sensor.TYPE_ACCELEROMETER and Sensor.TYPE_MAGNETIC_FIELD.
     */
    final Sensor acc = ShadowSensor.newInstance(1), mag = ShadowSensor.newInstance(2);
    /**
     * The shadow passes the events the tests build to whatever listeners the app registered.
     */
    final ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService("sensor"));
    main m;

    /** Both sensors, facing north; demo plan, note OK, 10 steps on the ruler, Capture starts capturing. */
    void survey() throws Exception {
        // Both sensors are in place before the app starts.
        sensors.addSensor(acc);
        sensors.addSensor(mag);
        m = Devices.start(Devices.SAMPLE_NETWORKS);
        Devices.idle(3);
        // Zero steps: only the steady round that turns the phone to north.
        walk(0, N);
        click(m._btncmd11);
        shadowOf(Devices.dialog()).clickOnItem(0);
        Devices.idle(1);
        click(m._gf1._btn[1]);
        click(m._btncmd23);
        type("10");
        assertEquals(Arrays.asList("Capture", "Close", "Target", "Monitor"), Devices.bar(m));
        click(m._btncmd31);
    }

    /** Turns to this heading, then walks; a step is a jolt upwards (or these readings), then steady (0 = 1 g). */
    void walk(int steps, float[] f, float... jolt) throws Exception {
        // Round s = -1 carries no jolt: 25 steady readings set the heading before any step.
        // walk(2, N) thus makes three rounds, one steady and two with a jolt each.
        for (int s = -1; s < steps; s++) {
            // copyOf pads the readings with zeros to 25 values; with the default jolt, a step is
            // one reading of 15 followed by 24 of 9.81.
            for (float z : Arrays.copyOf(s < 0 ? new float[0] : jolt.length > 0 ? jolt : new float[] {15}, 25)) {
                // Each accelerometer reading is paired with a magnetic reading of the heading, so
                // the direction holds through the step.
                sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(acc, new float[] {0, 0, z == 0 ? 9.81f : z}).build(), acc);
                sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(mag, new float[] {f[0], f[1], -40}).build(), mag);
            }
            // 0.9 s per round lets the app handle the readings before the next round.
            Devices.idle(0.9);
        }
    }

    /** Long click on the marker, network i weaker by weaker*(i+1) dB; the scans that follow are saved. */
    void capture(int weaker) throws Exception {
        Object[][] nets = new Object[6][];
        for (int i = 0; i < 6; i++) {
            // clone gives each row its own array, so lowering a level leaves SAMPLE_NETWORKS
            // unchanged.
            nets[i] = Devices.SAMPLE_NETWORKS[i].clone();
            // With weaker = 3, HomeNet goes from -45 to -48 and Office from -60 to -66.
            nets[i][3] = (Integer) nets[i][3] - weaker * (i + 1);
        }
        Devices.scanResults(nets);
        // The long click on the marker saves the point; three seconds let the following scans
        // arrive.
        v(m._pnlnav).performLongClick();
        Devices.idle(3);
    }

    /** Stop capturing, Target, this entry of the list, Capture again. */
    void target(String entry) throws Exception {
        click(m._btncmd52);
        click(m._btncmd44);
        // The entry is found by its label, so the test does not rely on the order of the target
        // list.
        shadowOf(Devices.dialog()).clickOnItem(Arrays.asList(shadowOf(Devices.dialog()).getItems()).indexOf(entry));
        Devices.idle(1);
        click(m._btncmd31);
    }

    static View v(AbsObjectWrapper<?> w) {
        return (View) w.getObject();
    }

    static void click(AbsObjectWrapper<?> w) throws Exception {
        v(w).performClick();
        Devices.idle(0.5);
    }

    /**
     * The input dialog's custom view holds the EditText as its first child; -1 is
     * AlertDialog.BUTTON_POSITIVE.
     */
    static void type(String text) throws Exception {
        ((EditText) ((ViewGroup) Devices.dialog().findViewById(android.R.id.custom)).getChildAt(0)).setText(text);
        Devices.answer(-1);
    }

    /** A touch event with one pointer per x,y pair. */
    static void touch(AbsObjectWrapper<?> w, int action, float... xy) {
        // A trailing odd value is dropped by the integer division.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        // Each pointer's id equals its index, so a finger keeps its id from one event to the next.
        for (int i = 0; i < n; i++) {
            (pp[i] = new MotionEvent.PointerProperties()).id = i;
            (pc[i] = new MotionEvent.PointerCoords()).x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
        }
        // Down and event times are 0. Actions 0, 1 and 2 are down, up and move; 261 and 262 are
        // pointer down and pointer up for index 1.
        v(w).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Opened again from the archive, read-only (main tests the licence as it resumes). */
    void reopen() throws Exception {
        main._mnuarchive_click();
        Devices.idle(0.5);
        // main is paused before the viewer is built, so the later resume runs main's resume code.
        new Instrumentation().callActivityOnPause(m);
        // The viewer is built from the intent the archive menu started.
        Robolectric.buildActivity(fileviewer.class, ArchiveTest.started(null)).setup();
        Devices.idle(2);
        ((View) ((anywheresoftware.b4a.objects.LabelWrapper[]) fileviewer.mostCurrent._table1._visiblerows.Get(0))[1].getObject()).performClick();
        // The click on row 0, column 1 selected the first entry; entry 0 of the command list then
        // acts on it.
        Devices.idle(0.3);
        ArchiveTest.menu(0);
        new Instrumentation().callActivityOnResume(m);
        Devices.idle(2);
    }

    @Test
    public void walkingMovesTheMarkerAndCapturedPointsMakeTheHeatmap() throws Exception {
        survey();
        float z = main._system.zoom;
        // k is one step in plan pixels, rounded.
        int x0 = main._system.xr, y0 = main._system.yr, k = Math.round(main._system.kstep);
        touch(m._pnlimg, 0, 100, 150);
        touch(m._pnlimg, 261, 100, 150, 150, 150); // second finger down, then the pinch opens 50 -> 200 px
        touch(m._pnlimg, 2, 50, 150, 250, 150);
        touch(m._pnlimg, 262, 50, 150, 250, 150);
        touch(m._pnlimg, 1, 50, 150);
        // The fingers end 200 px apart against 50 at the start, a ratio of 4.
        assertEquals(4 * z, main._system.zoom, 0.01);
        assertEquals(x0 + "," + y0, main._system.xr + "," + main._system.yr); // the marker keeps its place on the plan
        capture(0);
        main._tscanwifi p = (main._tscanwifi) ((java.util.List<?>) main._mapmain.Get("scanlist")).get(0);
        assertEquals(x0 + "," + y0 + " 5", p.x + "," + p.y + " " + p.wifiList.getSize()); // the hidden one has no name
        walk(2, N);
        assertEquals(x0, main._system.xr);
        // Walking north moves the marker up: two steps lower yr by 2k, within 2 pixels.
        assertEquals(y0 - 2 * k, main._system.yr, 2);
        capture(3);
        assertNotEquals(0, main._bmpheatmap.getObject().getPixel(x0 + k / 3, y0)); // under three points: a disc of one step per point
        // This pixel is k times the square root of 2, about 1.41k, from both points, so it lies
        // outside both one-step discs.
        assertEquals(0, main._bmpheatmap.getObject().getPixel(x0 + k, y0 - k));
        walk(2, E);
        // Two steps east add 2k to xr.
        assertEquals(x0 + 2 * k, main._system.xr, 2);
        assertEquals(270, main._system.azimuth, 1); // the plan turns: walking direction up
        capture(6);
        walk(2, S);
        // The four captures lie at (x0,y0), (x0,y0-2k), (x0+2k,y0-2k) and (x0+2k,y0), corners of a
        // square whose centre (x0+k,y0-k) is equally far from each. HomeNet there is their mean,
        // (-45-48-51-54)/4 = -49.5, which the array holds with 1000 added.
        capture(9);
        // from three on: interpolated between the points (HomeNet -45, -48, -51, -54 dBm)
        assertEquals(-49.5, main._valueheatmap[x0 + k][y0 - k] - 1000, 1);
        // The top byte of the pixel is its alpha; 128 is half opaque.
        assertEquals(128, main._bmpheatmap.getObject().getPixel(x0 + k, y0 - k) >>> 24);
        assertTrue(Devices.texts(m).contains(" (SP: 4) Target: Signal level (dBm)"));
        Devices.screenshot(m, new File("target/heatmap.png"));

        // xc is read before a one-finger drag of 40 px to the right.
        int xc = main._system.xc;
        touch(m._pnlimg, 0, 100, 100);
        touch(m._pnlimg, 2, 140, 100);
        touch(m._pnlimg, 1, 140, 100);
        assertEquals(xc + 40 / main._system.zoom, main._system.xc, 1); // the plan lies upside down
        click(m._btncmd54);
        // Undo removes the last point, leaving 3 of the 4.
        assertEquals(3, main._getmapscannumber());
        assertEquals(Arrays.asList("Stop", "Undo", "Monitor"), Devices.bar(m));
        click(m._btncmd52);
        click(m._btncmd33); // Close, the points kept
        assertEquals("Close the project WH_demo?", shadowOf(Devices.dialog()).getMessage());
        Devices.answer(-1);
        assertEquals(0, main._item.status);

        reopen();
        // Reopened from the archive, the bar offers Snapshot in place of Capture.
        assertEquals(Arrays.asList("Close", "Snapshot", "Target", "Monitor"), Devices.bar(m));
        assertTrue(Devices.texts(m).contains(" (SP: 3) Target: Signal level (dBm)"));
        click(m._btncmd63);
        // The positive answer confirms the snapshot of btncmd63.
        Devices.answer(-1);
        File[] shots = new File(main._system.savedirStr, SNAP).listFiles();
        // The first file must be a .jpg that BitmapFactory can decode.
        assertTrue(shots[0].getName().endsWith(".jpg") && BitmapFactory.decodeStream(new FileInputStream(shots[0])) != null);
    }

    @Test
    public void undoingTheOnlyPointClearsThePlanAndTheEmptySurveyIsAbandoned() throws Exception {
        survey();
        capture(0);
        // The bitmap behind the heatmap panel; the same object is read again after the undo.
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) v(m._pnlhmap).getBackground()).getBitmap();
        assertNotEquals(0, shown.getPixel(main._xpos, main._ypos));
        click(m._btncmd54);
        // After the undo the same bitmap is cleared under the marker.
        assertEquals(0, shown.getPixel(main._xpos, main._ypos));
        assertTrue(Devices.texts(m).contains(" (SP: 0) Target: Signal level (dBm)"));
        click(m._btncmd52);
        // The project's map file is noted before closing, to check its removal afterwards.
        File map = new File(main._item.dataDF.dir, main._item.dataDF.filename);
        click(m._btncmd33);
        assertEquals("The project has no scans and will be deleted. Continue?", shadowOf(Devices.dialog()).getMessage());
        Devices.answer(-1);
        assertEquals(0, main._item.status);
        assertFalse(map.exists());
    }

    @Test
    public void stepRulesTargetScaleLimitsPaletteAndExpiredTrial() throws Exception {
        survey();
        int y = main._system.yr, k = Math.round(main._system.kstep);
        walk(1, N, 13.5f); // too weak a jolt, then a second one inside the dead time
        // 15 counts as a step; the 20 two readings later falls inside the dead time after it.
        walk(1, N, 15, 9.81f, 20);
        // Of both walks, only the reading of 15 counted: one step north.
        assertEquals(y - k, main._system.yr, 2);
        capture(0);
        walk(2, E);
        capture(4);
        walk(2, S);
        capture(8);

        target("Office");
        assertEquals(-68, main._pointvalue[1], 0); // Office: -60 - 4*2

        // A long press on the lower scale label asks for the minimum.
        v(m._labscale1).performLongClick();
        Devices.idle(0.5);
        type("-25"); // above the maximum (-20) less its 10 dB gap
        assertEquals("The value is not valid.", ShadowToast.getTextOfLatestToast());
        // -90 is accepted and shown with its unit.
        type("-90");
        assertEquals("-90 dBm", m._labscale1.getText());
        v(m._labscale2).performLongClick();
        Devices.idle(0.5);
        type("-50");
        // With -50 as maximum, the range is -90 to -50.
        assertEquals("-90.0/-50.0", main._heatmap.valMin + "/" + main._heatmap.valMax);
        target("Link speed (Mbps)");
        v(m._labscale2).performLongClick();
        Devices.idle(0.5);
        type("1000"); // the top of its range
        assertEquals(1000, main._heatmap.valMax, 0);
        target("Signal level (dBm)");
        target("Link speed (Mbps)"); // chosen again, it keeps its maximum
        // The setting valmax0 keeps "1000" while the label groups the thousands.
        assertEquals("1000 1,000 Mbps", starter._manager.GetString("valmax0") + " " + m._labscale2.getText());
        target("Office");

        touch(m._pnlcmd, 0, 150, 10); // a long press on the palette bar
        // Held for 1.3 s without moving, the press opens the palette list.
        Devices.idle(1.3);
        shadowOf(Devices.dialog()).clickOnItem(2);
        touch(m._pnlcmd, 1, 150, 10);
        Devices.idle(1);
        // The palette choice gives scaleType 2 and is saved as scale1, beside valmin1 holding the
        // -90 set for Office.
        assertEquals("2 -90 2", main._heatmap.scaleType + " " + starter._manager.GetString("valmin1") + " " + starter._manager.GetString("scale1"));

        click(m._btncmd52);
        click(m._btncmd33);
        Devices.answer(-1);
        // days later the trial has expired: no snapshot
        try (Writer w = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), "log8.map"))) {
            // A time stamp 3 * 86400000 ms, three days, in the past.
            w.write("ts=" + (System.currentTimeMillis() - 3 * 86400000L));
        }
        reopen();
        click(m._btncmd63);
        Devices.answer(-1);
        assertEquals("This function needs the full version. Please see Info.", shadowOf(Devices.dialog()).getMessage());
        // The refused snapshot leaves the snapshot folder empty.
        assertEquals(0, new File(main._system.savedirStr, SNAP).list().length);
    }
}
