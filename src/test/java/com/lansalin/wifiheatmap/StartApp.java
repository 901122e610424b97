/*
 * Runs the app once under Robolectric for a look rather than a check. It makes no assertions, so
 * it passes whenever the start and the screenshot throw nothing. The screen it shows comes from
 * Devices.SAMPLE_NETWORKS, the same scan results the WifiScan tests use.
 */
package com.lansalin.wifiheatmap;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here (not a test; run it with the README's start command): Android starts the
 * launcher activity main inside Robolectric, the user grants the permissions it asks for, and the
 * main looper runs until the first screen stands. Saves target/start.png and prints the texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        main activity = Devices.start(Devices.SAMPLE_NETWORKS);
        // The path is relative, so the PNG lands under the working directory of the run.
        Devices.screenshot(activity, new File("target/start.png"));
        System.out.println("---- texts on screen ----");
        for (String t : Devices.texts(activity))
            System.out.println(t);
    }
}
