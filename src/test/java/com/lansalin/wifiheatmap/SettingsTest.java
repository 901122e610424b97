/*
 * Opens the settings activity from main's popup menu and checks that values changed there reach
 * main's static fields once main resumes. openSettings fires the third menu item, pauses main and
 * builds the preferenceactivity from the started intent. tap finds a preference in the list
 * adapter by identity and clicks its row, and type edits an EditTextPreference and confirms it.
 * back finishes the settings screen and resumes main, which is where main reads the new values.
 * JUnit makes a new instance for each test, so m starts null every time.
 */
package com.lansalin.wifiheatmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.PopupMenu;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import us.updprefer.objects.preferenceactivity;

/** The settings screen, its values applied back in main, and the storage folder. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private main m;
    /**
     * A single Instrumentation drives main's pause and resume, so both come from the same helper.
     */
    private final Instrumentation ins = new Instrumentation();

    /** The user opens the title-bar menu of main and picks Settings. */
    private preferenceactivity openSettings() throws Exception {
        // main is started lazily, so a test can write shared preferences before start, as the
        // storage-root test does.
        if (m == null)
            m = Devices.start(Devices.SAMPLE_NETWORKS);
        main._pnltitleset_click();
        PopupMenu pm = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem item = pm.getMenu().getItem(2);
        assertEquals("Settings", item.getTitle().toString());
        shadowOf(pm).getOnMenuItemClickListener().onMenuItemClick(item);
        // Pausing here means the resume in back runs main's resume path, where the settings are
        // applied.
        ins.callActivityOnPause(m);
        Intent in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        preferenceactivity pa = Robolectric.buildActivity(preferenceactivity.class, in).setup().get();
        Devices.idle(0.5);
        return pa;
    }

    /** The user taps this entry in the settings list. */
    private static void tap(preferenceactivity pa, Preference p) throws Exception {
        ListView lv = pa.getListView();
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            if (lv.getAdapter().getItem(i) == p) {
                // The row is clicked with no view, using i as both position and id.
                lv.performItemClick(null, i, i);
                Devices.idle(0.3);
                return;
            }
        // The preference is not in the list adapter; its key is the failure message.
        throw new AssertionError(p.getKey());
    }

    /** The user types this text into the entry's dialog and presses OK. */
    private static void type(preferenceactivity pa, String key, String text) throws Exception {
        EditTextPreference p = (EditTextPreference) pa.findPreference(key);
        tap(pa, p);
        p.getEditText().setText(text);
        Devices.answer(AlertDialog.BUTTON_POSITIVE);
    }

    /** The user goes back to main. */
    private void back(android.app.Activity top) throws Exception {
        top.finish();
        ins.callActivityOnResume(m);
        Devices.idle(1);
    }

    @Test
    public void settingsShowTheirEntriesAndChangedValuesReachMain() throws Exception {
        preferenceactivity pa = openSettings();
        PreferenceScreen s = pa.getPreferenceScreen();
        StringBuilder keys = new StringBuilder();
        for (int i = 0; i < s.getPreferenceCount(); i++) {
            PreferenceGroup g = (PreferenceGroup) s.getPreference(i);
            for (int j = 0; j < g.getPreferenceCount(); j++)
                keys.append(g.getPreference(j).getKey()).append(' ');
        }
        // Keys are listed group by group. The first entry has no key, so StringBuilder appends
        // "null".
        assertEquals("null keepalive screenorient consent showscanp enstepcnt zthresh enmaporient azaverages ",
                keys.toString());
        Devices.screenshot(pa, new File("target/settings.png"));
        // no folder chosen yet: the work folder lies under the external root
        assertEquals(Environment.getExternalStorageDirectory().getPath(), main._system.savedirStr);

        // Tapping the checkbox entry toggles it, which leaves main._heatmap.showPoints false after
        // back.
        tap(pa, pa.findPreference("showscanp"));
        type(pa, "zthresh", "-5.5");
        type(pa, "azaverages", "40");
        back(pa);
        assertFalse(main._heatmap.showPoints);
        assertEquals(-5.5f, main._cpthresh, 0);
        assertEquals(40, main._az_naverages);
    }

    @Test
    public void badThresholdFallsBackToItsDefaultAndTooManyAveragesToTheLimit() throws Exception {
        preferenceactivity pa = openSettings();
        type(pa, "zthresh", "-");
        type(pa, "azaverages", "500");
        back(pa);
        // "-" cannot be parsed and falls back to 8, and 500 is capped at 100. Both corrected
        // values are also written back to the preferences as strings.
        assertEquals(8f, main._cpthresh, 0);
        assertEquals(100, main._az_naverages);
        assertEquals("8.0", starter._manager.GetString("zthresh"));
        assertEquals("100", starter._manager.GetString("azaverages"));
    }

    @Test
    public void aSaveFolderThatCannotBeMadeIsReportedAndStartGoesOn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File plain = new File(app.getFilesDir(), "plain");
        // A regular file sits where the saved folder path points, so the folder cannot be made
        // there.
        assertTrue(plain.createNewFile());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("savedir", plain.getPath()).commit();
        m = Devices.start(Devices.SAMPLE_NETWORKS);
        boolean reported = false;
        // Every dialog shown since start is searched, not only the latest, so the report is found
        // even if another dialog came after it.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            reported |= d instanceof AlertDialog && "Write error".equals(shadowOf((AlertDialog) d).getTitle().toString());
        assertTrue(reported);
        assertTrue(main._act_create_completed);
    }

    @Test
    public void choosingAStorageRootMovesTheWorkFolderThere() throws Exception {
        // the folder chosen last time was on a card
        Context app = RuntimeEnvironment.getApplication();
        File card = new File(app.getFilesDir(), "card");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("savedir", card.getPath()).commit();
        preferenceactivity pa = openSettings();
        // The work folder is the saved folder plus "/WiFiHeatmap".
        assertEquals(card.getPath() + "/WiFiHeatmap", fileviewer._stackdir[0]);
        // The first entry of the first group, the one with no key, opens the folder chooser
        // fsysviewer.
        tap(pa, ((PreferenceGroup) pa.getPreferenceScreen().getPreference(0)).getPreference(0));
        Robolectric.buildActivity(fsysviewer.class, shadowOf(pa).getNextStartedActivity()).setup();
        Devices.idle(1);
        String root = Environment.getExternalStorageDirectory().getPath();
        // The first row of the root list is the external storage root, and choosing it sets that
        // as the saved folder.
        assertTrue(Devices.dialog().getListView().getAdapter().getItem(0).toString().startsWith(root));
        Devices.dialog().getListView().performItemClick(null, 0, 0);
        Devices.idle(0.5);
        back(pa);
        assertEquals(root, main._system.savedirStr);
        assertEquals(root + "/WiFiHeatmap", fileviewer._stackdir[0]);
        assertTrue(new File(root, "WiFiHeatmap").isDirectory());
        // The chooser's selection is reset to -1 after use.
        assertEquals(-1, fsysviewer._itemsel);
    }
}
