/*
 * Drives the info activity through the main screen's popup menu under Robolectric and checks what
 * it shows and how its buttons react. openInfo is the shared entry point. It taps the title-bar
 * panel, fires the fourth menu item through the shadow's click listener, builds the activity from
 * the started Intent and returns the static info.mostCurrent. The tests then read static fields of
 * info (licence data, user sections, debug flag) next to the views of that instance. Every test
 * calls Devices.start first, because openInfo and loc both go through main.mostCurrent.
 */
package com.lansalin.wifiheatmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;

import java.io.File;
import java.util.Locale;

import anywheresoftware.b4a.objects.ViewWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The info screen from the popup menu: guide, licence state, registering a code, debug mode. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    /** The user taps the menu icon and chooses Info; Android starts the activity. */
    static info openInfo() throws Exception {
        main._pnltitleset_click();
        PopupMenu pm = ShadowPopupMenu.getLatestPopupMenu();
        // getItem(3) picks by position, not by id, so the Info entry must stay fourth in the menu
        // or another screen is opened.
        shadowOf(pm).getOnMenuItemClickListener().onMenuItemClick(pm.getMenu().getItem(3));
        Intent in = nextActivity();
        // Checked before building, so a wrong menu position fails here with a clear message rather
        // than later on info.mostCurrent.
        assertEquals(info.class.getName(), in.getComponent().getClassName());
        Robolectric.buildActivity(info.class, in).setup();
        Devices.idle(1);
        return info.mostCurrent;
    }

    static Intent nextActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void click(ViewWrapper<?> v) {
        ((View) v.getObject()).performClick();
    }

    static String loc(String key) throws Exception {
        // Texts are looked up through main's starter rather than written as literals, so the
        // assertions follow any change to the localized strings.
        return main.mostCurrent._starter._loc._localize(key);
    }

    @Test
    public void infoShowsVersionDeviceTrialAndGuideThenCloses() throws Exception {
        Devices.start(Devices.SAMPLE_NETWORKS);
        info i = openInfo();
        java.util.List<String> t = Devices.texts(i);
        Devices.screenshot(i, new File("target/info.png"));
        // The first argument prints the actual text when the prefix check fails.
        assertTrue(t.get(0), t.get(0).startsWith("WiFiHeatmap v" + main.mostCurrent._starter._releasestr));
        assertEquals("Device ID: " + info._licdata.deviceID, t.get(1));
        assertEquals("License: TRIAL", t.get(2));
        assertEquals(7, info._usersect.length);
        // The second section's title is the same text the translate test later expects in
        // info._sourcetext after clicking _labtitle[1].
        assertEquals("Getting started", info._usersect[1].title);
        assertTrue(t.contains("Release notes") && t.contains("Feedback"));
        click(i._btnfaq);
        // The FAQ button starts a view activity, read back from the application's queue of started
        // intents.
        assertEquals(info._faqurl, nextActivity().getDataString());
        click(i._btnbot);
        Devices.idle(0.5);
        // The bottom button finishes the activity only after the pause, hence the idle before
        // isFinishing.
        assertTrue(i.isFinishing());
    }

    @Test
    public void debugModeShowsRegisterAndAWrongCodeIsRefused() throws Exception {
        Devices.start(Devices.SAMPLE_NETWORKS);
        info i = openInfo();
        // The register button has not been initialised yet, because it exists only in debug mode.
        assertFalse(i._btnregister.IsInitialized());
        ((View) i._pnlicon.getObject()).performLongClick();
        // The long click toggles the static _debugmode. The last long click in this test turns it
        // off again, so the flag does not stay set.
        assertTrue(info._debugmode);
        assertEquals("Debug mode: true", ShadowToast.getTextOfLatestToast());
        click(i._btnbot);
        // Reopening builds the layout again, and this time it includes REGISTER.
        i = openInfo();
        assertTrue(Devices.texts(i).contains("REGISTER"));
        // The code dialog waits for its answer (the clock moves on meanwhile): a wrong code, saved.
        String[] asked = {null};
        // The answer is posted before the click because the click does not return until its dialog
        // is answered. The queued runnable answers with the code and then moves the looper on 500
        // ms so the result dialog can appear. Posting it after the click would come too late.
        new Handler(Looper.getMainLooper()).post(() -> {
            AlertDialog d = Devices.dialog();
            asked[0] = shadowOf(d).getMessage().toString();
            edit(d.getWindow().getDecorView()).setText("0000");
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        });
        click(i._btnregister);
        Devices.idle(0.5);
        // The one-element array lets the lambda hand the prompt back. If it is still null here,
        // the runnable never ran.
        assertEquals(loc("LicInsert"), asked[0]);
        assertEquals(loc("LicErr"), shadowOf(Devices.dialog()).getTitle().toString());
        assertTrue(shadowOf(Devices.dialog()).getMessage().toString().contains("'0000'"));
        Devices.answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(i.isFinishing());
        // A refused code keeps the trial state and writes no "serial" key into the licence file.
        assertEquals(info._lic_trial, info._licdata.licenseSt);
        assertFalse(anywheresoftware.b4a.objects.streams.File.ReadMap(info._licdata.dir, info._licdata.fileName).ContainsKey("serial"));
        ((View) openInfo()._pnlicon.getObject()).performLongClick();
        assertFalse(info._debugmode);
    }

    /**
     * Depth-first search of the view tree that returns the first EditText found, or null. It finds
     * the dialog's input field without depending on its layout.
     */
    static EditText edit(View v) {
        if (v instanceof EditText)
            return (EditText) v;
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                EditText e = edit(((ViewGroup) v).getChildAt(k));
                if (e != null)
                    return e;
            }
        return null;
    }

    @Test
    public void translateNeedsASelectedTextAndFeedbackOffersMail() throws Exception {
        // The default locale is switched to Italian and restored in finally, so other tests in the
        // same JVM keep theirs.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.ITALY);
        try {
            Devices.start(Devices.SAMPLE_NETWORKS);
            info i = openInfo();
            assertTrue(i._btnbot2.getVisible());
            click(i._btnbot2);
            Devices.idle(0.5);
            // With no section selected, the translate button only shows a hint dialog.
            assertEquals(loc("GoogTrans2"), shadowOf(Devices.dialog()).getMessage().toString());
            Devices.answer(AlertDialog.BUTTON_POSITIVE);
            click(i._labtitle[1]);
            assertEquals("Getting started", info._sourcetext);
            click(i._btnbot2);
            Intent tr = nextActivity();
            assertEquals("com.google.android.apps.translate", tr.getPackage());
            // The target language "it" comes from the Italian default locale set above. The source
            // is English.
            assertTrue(tr.getDataString(), tr.getDataString().contains("sl=en&tl=it"));
            click(i._btnfback);
            Devices.idle(0.5);
            // The negative answer of the feedback dialog leads to a mail chooser.
            Devices.answer(AlertDialog.BUTTON_NEGATIVE);
            assertEquals(Intent.ACTION_CHOOSER, nextActivity().getAction());
        } finally {
            Locale.setDefault(before);
        }
    }
}
