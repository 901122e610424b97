/*
 * Reads static fields of info and main that are left set once the start is done, so every check
 * depends on Devices.start having run the activity up to its first screen.
 */
package com.lansalin.wifiheatmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts, asks for its permissions, and shows its main screen in trial mode. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Test
    public void mainComesUpWithItsScreenInTrialMode() throws Exception {
        main m = Devices.start(Devices.SAMPLE_NETWORKS);
        assertEquals(info._lic_trial, info._licdata.licenseSt);
        assertEquals(0, main._item.status);
        // The title itself is passed as the failure message, so a wrong version prefix shows the
        // full text.
        assertTrue(m._labtitle.getText(), m._labtitle.getText().startsWith("WiFi Heatmap v"));
        // contains needs a whole text equal to Plan; a label that only includes the word would not
        // count.
        assertTrue(Devices.texts(m).contains("Plan"));
    }
}
