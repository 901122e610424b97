/*
 * Walks a survey project through main._item.status. plan picks a floor-plan source from the
 * btnCmd11 list, scale types a step count into the btnCmd23 dialog, and close answers the closing
 * question and expects status 0. Status 2 means the scale is still pending and 3 or 4 mean a
 * survey is running; the command-bar labels read by Devices.bar follow the same states. Plans and
 * maps are written under fileviewer._stackdir[0], so the tests check those files after each step.
 * started waits until main._wififirstscanint shows that the first scan is in.
 */
package com.lansalin.wifiheatmap;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.content.DialogInterface.*;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Start a survey project on a floor plan, set its scale, close or abandon it. */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest {

    private static main started() throws Exception {
        main m = Devices.start(Devices.SAMPLE_NETWORKS);
        Devices.idle(3);
        assertTrue(main._wififirstscanint);
        return m;
    }

    /** btnCmd11, a plan source of SetBg (0 demo). */
    private static void plan(int source) throws Exception {
        HeatmapTest.click(main.mostCurrent._btncmd11);
        // Row 0 of the source list is the demo plan; row 1 opens the file viewer on storage.
        shadowOf(Devices.dialog()).clickOnItem(source);
        Devices.idle(1);
    }

    private static void scale(String steps) throws Exception {
        HeatmapTest.click(main.mostCurrent._btncmd23);
        type(steps);
    }

    private static void type(String text) throws Exception {
        ((android.widget.EditText) shadowOf(Devices.dialog()).getView()).setText(text);
        Devices.answer(BUTTON_POSITIVE);
    }

    /** Close on the bar: btnCmd21 while the scale is set, btnCmd41 in the heatmap view. */
    private static void close(String question) throws Exception {
        // The close button differs by state: btnCmd21 while the status is 2, btnCmd41 otherwise.
        HeatmapTest.click(main._item.status == 2 ? main.mostCurrent._btncmd21 : main.mostCurrent._btncmd41);
        assertEquals(question, message());
        Devices.answer(BUTTON_POSITIVE);
        assertEquals(0, main._item.status);
    }

    private static void surveying() {
        assertTrue(main._item.status == 3 || main._item.status == 4);
    }

    private static String message() {
        return shadowOf(Devices.dialog()).getMessage().toString();
    }

    @Test
    public void demoPlanWithNoteAndScaleButNoPointIsAbandoned() throws Exception {
        main m = started();
        assertEquals(java.util.Arrays.asList("Plan", "Monitor"), Devices.bar(m));
        plan(0);
        String dir = fileviewer._stackdir[0];
        // The demo copy and its map share the base name WH_demo.
        File image = new File(dir, "WH_demo.jpg"), map = new File(dir, "WH_demo.map");
        assertTrue(image.exists());
        assertEquals(java.util.Arrays.asList("Close", "Steps", "Monitor"), Devices.bar(m));
        close("The project has no scans and will be deleted. Continue?"); // abandoned before its scale
        assertFalse(image.exists());
        plan(0);
        m._edtnote.setText("Ground floor");
        ((View) m._gf1._btn[1].getObject()).performClick();
        Devices.idle(0.5);
        assertEquals("Ground floor", main._mapmain.Get("text").toString());

        scale("10");
        // no sensors here: the heatmap view, no point can be captured
        assertEquals(java.util.Arrays.asList("Close", "Target", "Monitor"), Devices.bar(m));
        // Only once the scale is set does the map file exist, with "default" false and a positive
        // "kstep".
        assertTrue(map.exists());
        assertEquals("false", main._mapmain.Get("default"));
        assertTrue(Float.parseFloat(main._mapmain.Get("kstep").toString()) > 0);
        Devices.screenshot(m, new File("target/project.png"));
        close("The project has no scans and will be deleted. Continue?");
        assertFalse(image.exists());
        assertFalse(map.exists());
    }

    @Test
    public void aProjectWithPointsIsClosedAndReopeningItAsks() throws Exception {
        started();
        plan(0);
        scale("10");
        // Records one scan point, so the project now has data and closing asks a plain question
        // instead of deleting it.
        main._savescantomap();
        close("Close the project WH_demo?");

        plan(0);
        // Reopening a plan that has data asks first. Neutral cancels, negative adds to the
        // existing map, and positive starts a new one.
        assertTrue(message().startsWith("This plan already has survey data"));
        Devices.answer(BUTTON_NEUTRAL); // Cancel
        assertEquals(0, main._item.status);
        plan(0);
        Devices.answer(BUTTON_NEGATIVE); // AddMoreData
        assertEquals("WH_demo.map", main._item.dataDF.filename);
        assertEquals(1, main._getmapscannumber());
        surveying();
        close("Close the project WH_demo?");
        plan(0);
        Devices.answer(BUTTON_POSITIVE); // StartNew
        assertEquals(2, main._item.status);
        // A new project gets a fresh name that starts with WH_ and a digit, and its plan image is
        // copied beside the map.
        assertTrue(main._item.dataDF.filename.matches("WH_\\d.*\\.map"));
        assertTrue(new File(main._item.bmpDF.dir, main._item.bmpDF.filename).exists());
    }

    @Test
    public void theTrialRefusesAProjectBeyondItsLimit() throws Exception {
        started();
        for (String name : "a b c".split(" "))
            new File(fileviewer._stackdir[0], name + ".map").createNewFile();
        plan(0);
        assertEquals("The free version is limited. Please see Info.", message());
        assertEquals(0, main._item.status);
        assertFalse(new File(fileviewer._stackdir[0], "WH_demo.jpg").exists());
    }

    @Test
    public void anImageFromStorageIsCopiedInAsANewPlan() throws Exception {
        main m = started();
        ArchiveTest.image(new File(Environment.getExternalStorageDirectory(), "office.png"), 0xff80c0ff);
        plan(1);
        Intent in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // main is paused while the viewer is in front and resumed after the import, which is when
        // it takes up the chosen file.
        new Instrumentation().callActivityOnPause(m); // the viewer in front
        Robolectric.buildActivity(fileviewer.class, in).setup();
        Devices.idle(2);
        table t = fileviewer.mostCurrent._table1;
        int r = 0;
        while (!"office.png".equals(t._getvalue(1, r))) r++;
        ((android.view.View) ((anywheresoftware.b4a.objects.LabelWrapper[]) t._visiblerows.Get(r))[1].getObject()).performClick();
        Devices.idle(0.3);
        ArchiveTest.menu(0); // Import
        new Instrumentation().callActivityOnResume(m);
        Devices.idle(2);
        assertEquals(2, main._item.status);
        assertEquals(fileviewer._stackdir[0], main._item.bmpDF.dir);
        assertTrue(main._item.bmpDF.filename.matches("WH_\\d.*\\.png"));
    }

    @Test
    public void harmlessMistakes() throws Exception {
        // A fresh process with scan results set before the activity is built, so the first scan
        // returns the sample networks.
        Devices.newProcess();
        Devices.scanResults(Devices.SAMPLE_NETWORKS);
        main m = Robolectric.buildActivity(main.class).setup().get();
        // A single step leaves the first scan unfinished, so btnCmd11 is refused with a message.
        Devices.run(m, 1); // up, the first scan not in yet
        main._btncmd11_click();
        Devices.idle(0.5);
        assertEquals("Wait for the scan to finish.", message());
        Devices.answer(BUTTON_POSITIVE);

        Devices.run(m, 8);
        plan(0);
        scale("51");
        // 51 is refused with a toast and the dialog stays open for the next value.
        assertEquals("The value is not valid.", ShadowToast.getTextOfLatestToast());
        type("0");
        // 0 is accepted but leaves the status at 2; only 12 starts the survey.
        assertEquals(2, main._item.status);
        type("12");
        surveying();
    }
}
