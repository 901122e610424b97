/*
 * Opens the monitor overlay from main's command bar and exercises its pages, charts, filters and
 * clearing, mostly through main's static state. open starts the app with Devices.SAMPLE_NETWORKS
 * and presses btnCmd15. touch replays a finger on the scroll panel through its touch handler. pick
 * chooses a row of the current list dialog. painted samples a chart's background bitmap at the
 * pixel for a frequency and a level. shown joins the aliases of the plot entries that no filter
 * blocks. The counts of six and the exact levels depend on the contents of SAMPLE_NETWORKS.
 */
package com.lansalin.wifiheatmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ListView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The monitor overlay: pages, graphs, history, filters, clearing. */
@RunWith(RobolectricTestRunner.class)
public class MonitorTest {

    /** Presses the Monitor button of the command bar; Timer6 waits for the slide. */
    private static main open() throws Exception {
        main m = Devices.start(Devices.SAMPLE_NETWORKS);
        assertEquals("Monitor", m._btncmd15.getText());
        ((View) m._btncmd15.getObject()).performClick();
        Devices.idle(1.5);
        assertTrue(main._flag_monitorview);
        return m;
    }

    /** A finger on the monitor pages (the scroll panel's touch handler): down, move, held, up. */
    private static void touch(main m, int x0, int x1, int y, double hold) throws Exception {
        // Actions 0, 2 and 1 are passed as down, move and up. With x0 equal to x1 and a hold this
        // is a long press; with no hold and a wide x shift it is a swipe.
        m._mon._pnlscroll_touch(null, 0, x0, y, null);
        Devices.idle(0.1);
        m._mon._pnlscroll_touch(null, 2, x1, y, null);
        Devices.idle(hold);
        m._mon._pnlscroll_touch(null, 1, x1, y, null);
        Devices.idle(1.5);
    }

    private static void pick(String text) throws Exception {
        ListView lv = Devices.dialog().getListView();
        int i = 0;
        // There is no bound: if no row contains the text, getItem runs past the adapter's end and
        // throws, which fails the test.
        while (!lv.getAdapter().getItem(i).toString().contains(text))
            i++;
        shadowOf(lv).performItemClick(i);
        Devices.idle(0.5);
    }

    private static boolean painted(graph chart, int mhz, int dbm) throws Exception {
        Bitmap b = ((BitmapDrawable) ((View) chart._pnlgraph.getObject()).getBackground()).getBitmap();
        // A non-zero pixel means something was drawn there. The coordinates come from the chart's
        // own viewport conversion, so the check follows any change of axes.
        return b.getPixel(chart._getxpixfromviewport(mhz), chart._getypixfromviewport(dbm)) != 0;
    }

    private static String help(main m, String key) throws Exception {
        // Underscores in the localized help become newlines, to match the text main keeps in
        // _infotext.
        return m._starter._loc._localize(key).replace("_", "\n");
    }

    private static String shown() {
        String s = "";
        for (int i = 0; i < main._plotlist.getSize(); i++) {
            main._tplotwifi p = (main._tplotwifi) main._plotlist.Get(i);
            // Blocked entries are skipped; with only the Office network passing the filter, the
            // result is "Office".
            s += p.filterBlock ? "" : p.alias + " ";
        }
        return s.trim();
    }

    @Test
    public void monitorShowsChannelGraphsHistoryListAndHelp() throws Exception {
        main m = open();
        assertTrue(main._timer7_channelmon.getEnabled());
        assertEquals(help(m, "M_InfoMon0"), main._infotext);
        Devices.screenshot(m, new File("target/monitor.png"));
        for (int[] h : new int[][] {{2412, -45}, {2437, -60}, {2462, -72}, {2452, -80}})
            assertTrue(painted(m._chartch1, h[0], h[1] - 3) && !painted(m._chartch1, h[0], h[1] + 6));
        assertTrue(painted(m._chartch2, 5190, -58) && !painted(m._chartch2, 5190, -49));
        assertTrue(painted(m._chartch3, 5775, -70) && !painted(m._chartch3, 5775, -61));

        int h = m._mon._pnlpage[0].getHeight();
        // Holding still for 0.6 s switches the channel chart type: first to the 5 GHz view, where
        // chart 2 takes the full page height, then back to all bands.
        touch(m, 100, 100, h / 2, 0.6);
        assertEquals(main._chart_5g0, main._chartchtype);
        assertFalse(m._pnlchartch1.getVisible());
        assertEquals(h, m._pnlchartch2.getHeight());
        touch(m, 100, 100, h / 2, 0.6);
        assertEquals(main._chart_all, main._chartchtype);
        assertTrue(m._pnlchartch1.getVisible() && m._pnlchartch3.getVisible());

        int w = m._mon._pnlpage[0].getWidth();
        // Swiping from three quarters to one quarter of the width moves on one page, to the signal
        // history.
        touch(m, w * 3 / 4, w / 4, 50, 0);
        assertEquals(main._signal_hist, m._mon._page);
        assertEquals(help(m, "M_InfoMon1"), main._infotext);
        m._mon._pnlscroll_touch(null, 0, w / 2, 50, null); // a tap after the swipe stays on the page
        m._mon._pnlscroll_touch(null, 1, w / 2, 50, null);
        Devices.idle(1.5);
        assertEquals(main._signal_hist, m._mon._page);
        // There is one history trace per sample network, and _plotdata_irx above 1 shows that more
        // than one sample was recorded.
        assertEquals(6, m._charthis._ntracce);
        assertTrue(main._plotdata_irx > 1);
        Devices.screenshot(m, new File("target/monitor-history.png"));

        touch(m, w * 3 / 4, w / 4, 50, 0);
        assertEquals(main._beacon_mon, m._mon._page);
        // The beacon page lists one row per sample network.
        assertEquals(6, m._clv._getsize());
        m._pnltitleinfo_click();
        Devices.idle(0.3);
        assertEquals(help(m, "M_InfoMon2"), shadowOf(Devices.dialog()).getMessage().toString());
        Devices.answer(AlertDialog.BUTTON_POSITIVE);
        ((View) m._btnmonbot.getObject()).performClick(); // the overlay's foot closes it
        Devices.idle(1.5);
        assertFalse(main._flag_monitorview || main._timer7_channelmon.getEnabled());
        assertTrue(((View) m._btncmd15.getObject()).isShown());
    }

    @Test
    public void filterByChannelThenNetworkAndCancelKeepsIt() throws Exception {
        main m = open();
        m._labmon2_click();
        Devices.idle(0.3);
        pick("Ch6 (");
        pick(") Office");
        // The channel choice followed by the Office row filters every view down to that network,
        // and the label shows channel, MAC and alias.
        assertEquals("Ch6 (a0:b1:c2:d3:e4:02) Office", m._labmon3.getText());
        assertEquals("Office", shown());
        assertEquals(1, main._sortinglist.getSize());
        // A stroke colour of 0 is how the first history line is hidden.
        assertEquals(0, m._charthis._graphpar[0].strokeColor); // HomeNet's history line is hidden
        assertTrue(painted(m._chartch1, 2437, -63) && !painted(m._chartch1, 2412, -48));

        m._labmon2_click();
        Devices.idle(0.3);
        pick("Ch11 (");
        // NoFilter in the second list keeps only the channel filter, so the label shows just "Ch11
        // ".
        pick(m._starter._loc._localize("NoFilter"));
        assertEquals("Ch11 ", m._labmon3.getText());
        assertEquals("Cafe", shown());

        // cancel in the channel list keeps the old filter; the network list still comes
        m._labmon2_click();
        Devices.idle(0.3);
        // Two cancels: the first closes the channel list, the network list still opens, and the
        // second closes that one. Neither changes the filter.
        for (int i = 0; i < 2; i++) {
            Devices.dialog().cancel();
            Devices.idle(0.3);
        }
        assertEquals("Ch11 ", m._labmon3.getText());
        assertEquals("Cafe", shown());
    }

    @Test
    public void clearingAsksFirstThenDropsDataAndRows() throws Exception {
        main m = open();
        Devices.scanResults(new Object[0][]); // quiet air: no scan refills the monitor
        m._labmon1_click();
        Devices.idle(0.3);
        assertEquals(m._starter._loc._localize("DataClear"), shadowOf(Devices.dialog()).getMessage().toString());
        // The neutral answer keeps the data, so all six entries remain.
        Devices.answer(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(6, main._plotlist.getSize());
        m._labmon1_click();
        Devices.idle(0.3);
        // The positive answer empties the plot list, resets the history index and removes the
        // beacon rows.
        Devices.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, main._plotlist.getSize());
        assertEquals(0, main._plotdata_irx);
        assertEquals(0, m._clv._getsize());
    }
}
