/*
 * Drives main under Robolectric on the sample scan results and reads the beacon list back through
 * its panels, so the tests check the texts a user would see. row and aliases turn panels into
 * strings. The tests then cover the list itself, sorting with a cancelled second choice, renaming
 * by long click, and a start where location is refused. Every click is followed by a Devices.idle
 * call before anything is read.
 */
package com.lansalin.wifiheatmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The phone's own WiFi scans the networks around it and lists them. */
@RunWith(RobolectricTestRunner.class)
public class WifiScanTest {

    /** Texts of row i of the beacon list: alias, BSSID, channel, time since seen, RSSI. */
    static List<String> row(main m, int i) throws Exception {
        // Views 1 to 5 are read in order and view 0 is skipped, so get(0) is the alias and get(4)
        // the RSSI; each view must be a TextView or the cast throws.
        List<String> out = new ArrayList<>();
        for (int v = 1; v <= 5; v++)
            out.add(((TextView) m._clv._getpanel(i).GetView(v).getObject()).getText().toString());
        return out;
    }

    static List<String> aliases(main m) throws Exception {
        List<String> out = new ArrayList<>();
        // Panels are read from 0 to _getsize()-1, so the result follows the on-screen order, which
        // is what the sorting test compares.
        for (int i = 0; i < m._clv._getsize(); i++)
            out.add(row(m, i).get(0));
        return out;
    }

    @Test
    public void theScanListsEachNetworkWithItsCountAndLevel() throws Exception {
        main m = Devices.start(Devices.SAMPLE_NETWORKS);
        ((android.view.View) m._btncmd15.getObject()).performClick(); // Monitor
        m._mon._setscrollpage(main._beacon_mon);
        Devices.idle(2);
        // The default order for SAMPLE_NETWORKS; the by-MAC list in the next test differs from it,
        // so this order is not by BSSID.
        assertEquals(Arrays.asList("HomeNet", "Lab5G", "Office", "Tower", "Cafe", "Hidden"), aliases(m));
        List<String> lab = row(m, 1);
        assertEquals("a0:b1:c2:d3:e4:04", lab.get(1));
        assertEquals("Ch36 (5180 MHz) \u039440 Mhz", lab.get(2));
        // Time since seen is not fixed, so only its shape is checked: digits, a dot, one digit, a
        // space, then a count in brackets, such as 3.2 (1).
        assertTrue(lab.get(3), lab.get(3).matches("\\d+\\.\\d \\(\\d+\\)"));
        assertEquals("-55 dBm", lab.get(4));
        // The 2.4 GHz row carries no width mark after the frequency, unlike the 5 GHz row above.
        assertEquals(Arrays.asList("Hidden", "a0:b1:c2:d3:e4:06", "Ch9 (2452 MHz)"), row(m, 5).subList(0, 3));
        // Ends with 6, one for each network listed above.
        assertTrue(m._labmon0.getText().endsWith(" 6"));
        assertTrue(m._labpnl1.getText(), m._labpnl1.getText().endsWith(" -45"));
        Devices.screenshot(m, new File("target/wifiscan.png"));
    }

    @Test
    public void sortingReordersTheRowsAndCancelKeepsTheOrder() throws Exception {
        main m = Devices.start(Devices.SAMPLE_NETWORKS);
        // Fits ascending BSSIDs: Office ends in 02, Lab5G in 04 and Hidden in 06, as the other
        // tests show.
        List<String> byMac = Arrays.asList("HomeNet", "Office", "Cafe", "Lab5G", "Tower", "Hidden");
        ((View) m._labsorting.getObject()).performClick();
        Devices.idle(0.5);
        // The item is found by its label rather than a fixed index, so the order of the choices in
        // the dialog does not matter.
        List<CharSequence> items = Arrays.asList(shadowOf(Devices.dialog()).getItems());
        shadowOf(Devices.dialog()).clickOnItem(items.indexOf("Sort by MAC address"));
        Devices.idle(0.5);
        assertEquals(byMac, aliases(m));
        assertEquals("Sort by MAC address", m._labsorting2.getText());
        ((View) m._labsorting.getObject()).performClick();
        Devices.idle(0.5);
        Devices.dialog().cancel();
        // The longer wait gives any re-sort time to run before the unchanged order is asserted.
        Devices.idle(1.5);
        assertEquals("Sort by MAC address", m._labsorting2.getText());
        assertEquals(byMac, aliases(m));
    }

    @Test
    public void aLongClickRenamesTheNetworkAndAnEmptyNameIsIgnored() throws Exception {
        main m = Devices.start(Devices.SAMPLE_NETWORKS);
        // Runs twice with the same assertions: first Kitchen is saved, then an empty name is
        // entered, and the alias must still read Kitchen.
        for (String name : new String[] {"Kitchen", ""}) {
            ((View) m._clv._getpanel(2).GetView(1).getObject()).performLongClick();
            Devices.idle(0.5);
            // The first positive answer comes before any text is typed, so a second dialog holding
            // the EditText must follow it; the second answer confirms the name.
            Devices.answer(AlertDialog.BUTTON_POSITIVE);
            ((EditText) shadowOf(Devices.dialog()).getView()).setText(name);
            Devices.answer(AlertDialog.BUTTON_POSITIVE);
            Devices.idle(1.5);
            assertEquals("Kitchen", row(m, 2).get(0));
            // The BSSID is unchanged, so only the alias column is renamed.
            assertEquals("a0:b1:c2:d3:e4:02", row(m, 2).get(1));
        }
    }

    @Test
    public void locationDeniedShowsTheWarningAndNothingIsScanned() throws Exception {
        // Builds the activity itself instead of using Devices.start, so the permission requests
        // can be answered by hand.
        Devices.newProcess();
        Devices.scanResults(Devices.SAMPLE_NETWORKS);
        main a = Robolectric.buildActivity(main.class).setup().get();
        ShadowActivity sa = shadowOf(a);
        ShadowActivity.PermissionsRequest answered = null;
        // 80 rounds of 0.1 s each, about 8 s of idle time, answering each new request once and
        // confirming any open dialog.
        for (int i = 0; i < 80; i++) {
            Devices.idle(0.1);
            ShadowActivity.PermissionsRequest req = sa.getLastRequestedPermission();
            // Requests are compared by identity, so one request is answered only once even while
            // it stays the last one.
            if (req != null && req != answered) {
                answered = req;
                int[] res = new int[req.requestedPermissions.length];
                // Any permission whose name contains LOCATION gets -1, PERMISSION_DENIED; every
                // other one is granted on the application shadow and keeps 0, PERMISSION_GRANTED.
                for (int p = 0; p < res.length; p++)
                    if (req.requestedPermissions[p].contains("LOCATION"))
                        res[p] = -1;
                    else
                        shadowOf(a.getApplication()).grantPermissions(req.requestedPermissions[p]);
                // The result reaches the activity by calling its callback directly, as Android
                // would after the system dialog.
                a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, res);
            }
            // An open dialog is accepted with its positive button so the start does not stall on
            // it.
            if (Devices.dialog() != null)
                Devices.answer(AlertDialog.BUTTON_POSITIVE);
        }
        // The expected text comes from the app's own localizer, so the check does not depend on
        // the language.
        assertEquals(starter._loc._localize("LocationWarn2"), ShadowToast.getTextOfLatestToast());
        // A disabled timer plus an empty plot list and an empty beacon list show that no scan ran
        // and nothing was listed.
        assertFalse(main._timer4_wifitest.getEnabled());
        assertEquals(0, main._plotlist.getSize());
        assertEquals(0, main.mostCurrent._clv._getsize());
    }
}
