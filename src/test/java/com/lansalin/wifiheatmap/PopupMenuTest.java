/*
 * Checks main's title-bar popup menu: its five entries, the exit confirmation, the English
 * fallback for a locale that has no texts, and the consent state set at start. openMenu clicks the
 * title panel and returns the latest popup from the shadow. choose fires an item by position and
 * waits for the dialog it opens. The locale field captures the default when each test instance is
 * created, and the @After hook puts it back.
 */
package com.lansalin.wifiheatmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.Menu;
import android.widget.PopupMenu;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import anywheresoftware.b4a.admobwrapper.ConsentManager;

/** The title bar's popup menu, exit, the language of the texts, and the consent answer. */
@RunWith(RobolectricTestRunner.class)
public class PopupMenuTest {

    private final Locale before = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    private static PopupMenu openMenu(main m) throws Exception {
        ((android.view.View) m._pnltitleset.getObject()).performClick();
        Devices.idle(0.2);
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private static void choose(PopupMenu menu, int position) throws Exception {
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(position));
        Devices.idle(0.5);
    }

    @Test
    public void exitAsksAndYesClosesTheApp_cancelLeavesItAsItWas() throws Exception {
        main m = Devices.start(Devices.SAMPLE_NETWORKS);
        PopupMenu menu = openMenu(m);
        Menu items = menu.getMenu();
        // Exit sits at position 4 in this order, which choose(menu, 4) relies on.
        assertEquals(5, items.size());
        assertEquals("Select sensor", items.getItem(0).getTitle().toString());
        assertEquals("Exit", items.getItem(4).getTitle().toString());

        choose(menu, 4);
        AlertDialog d = Devices.dialog();
        assertEquals(starter._loc._localize("ExitConfirm"), shadowOf(d).getTitle().toString());
        Devices.answer(AlertDialog.BUTTON_NEUTRAL); // Cancel
        // Cancel leaves no dialog open and main keeps running.
        assertNull(Devices.dialog());
        assertFalse(m.isFinishing());

        choose(openMenu(m), 4);
        Devices.answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(m.isFinishing());
    }

    @Test
    public void aLanguageWithNoRowsFallsBackToEnglish() throws Exception {
        Locale.setDefault(Locale.GERMAN);
        main m = Devices.start(Devices.SAMPLE_NETWORKS);
        // German has no text rows, so the language falls back to "en" and the menu titles are in
        // English.
        assertEquals("en", starter._loc._getlanguage());
        assertEquals("Archive", openMenu(m).getMenu().getItem(1).getTitle().toString());
    }

    @Test
    public void consentAnswersAsAnUnpaidUserAndStartGoesOn() throws Exception {
        main m = Devices.start(Devices.SAMPLE_NETWORKS);
        // The non-personalized state is what the consent answer sets for an unpaid user, and start
        // still completes.
        assertEquals(ConsentManager.STATE_NON_PERSONALIZED, starter._consent.getConsentState());
        assertTrue(main._act_create_completed);
        assertFalse(m.isFinishing());
    }
}
