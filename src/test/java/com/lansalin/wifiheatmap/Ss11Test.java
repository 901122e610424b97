/*
 * Exercises the SS11 sensor over USB. A device is added to the shadow UsbManager with permission
 * granted, the sensor is picked from the popup menu, and the SS11Device held by usbsvc._usb is
 * read and set directly. The link has its own threads, so run mixes short real sleeps with looper
 * idles instead of only advancing the clock. Settings are edited through the panels of _clvss11,
 * sent with labSSet2 and closed with labSSet1; the device's outMode, pulse and macs then show what
 * actually arrived.
 */
package com.lansalin.wifiheatmap;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.*;
import android.view.ViewGroup;
import android.widget.EditText;

import com.test.driver.SS11Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The external SS11 sensor on USB: connect, scan, settings, unplug. */
@RunWith(RobolectricTestRunner.class)
public class Ss11Test {

    /** Plugs the sensor (FTDI) into the phone, permission granted. */
    private static void plugIn() {
        UsbDevice d = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x0403, 0x6001, 0, 0, 0, "OVX", "SS11", "1.0",
                new UsbConfiguration[0], "SS110001", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    // The serial returned here is the one the long-click info dialog later shows
                    // as "SN: SS110001".
                    public String getSerial(String pkg) { return "SS110001"; }
                });
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        // The true argument grants permission, so opening the device does not stop at a permission
        // request.
        shadowOf(usb).addOrUpdateUsbDevice(d, true);
    }

    /** Runs the app, with some real time per step for the link's threads. */
    private static void run(double seconds) throws Exception {
        // Each tenth of a second pairs 10 ms of real sleep with a 0.1 s idle; run(3) makes 30 such
        // rounds.
        for (int i = 0; i < seconds * 10; i++, Devices.idle(0.1))
            Thread.sleep(10);
    }

    private static void answer(int button) throws Exception {
        Devices.dialog().getButton(button).performClick();
        run(0.5);
    }

    /** Popup menu: Select sensor, then SS11. */
    private static void selectSs11(main m) throws Exception {
        m._pnltitleset.getObject().performClick();
        // The item with id 0 is Select sensor, and row 1 of the list it opens is the SS11.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(0, 0);
        shadowOf(Devices.dialog()).clickOnItem(1);
        run(3);
    }

    /** Taps a view of a section of the settings panel. */
    private static void tap(main m, int section, int child) throws Exception {
        ((ViewGroup) m._clvss11._getpanel(section).getObject()).getChildAt(child).performClick();
        run(0.5);
    }

    /** Types into the input dialog and presses OK. */
    private static void type(String text) throws Exception {
        ((EditText) shadowOf(Devices.dialog()).getView()).setText(text);
        answer(AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void ss11ConnectsScansIsSetUpAndUnplugged() throws Exception {
        main m = Devices.start(Devices.SAMPLE_NETWORKS);
        plugIn();
        selectSs11(m);
        assertEquals(main._sens_ss11, main._currentsensor);
        assertTrue(main._wififirstscanss11);
        // The first SS11 scan fills the plot list with one entry per sample network.
        assertEquals(Devices.SAMPLE_NETWORKS.length, main._plotlist.getSize());

        // settings read from the sensor; output mode 3 adds trigger, pulse, MACs
        m._pnltitlesensor.getObject().performClick();
        run(2);
        tap(m, main._ss11_out_ctrl, 3);
        // After the tap on the output-control section, the panel list grows to four sections.
        assertEquals(4, m._clvss11._getsize());
        tap(m, main._ss11_pulse_time, 1);
        type("1500");
        tap(m, main._ss11_mac_auth, 0);
        type("a0:b1:c2:d3:e4:01");
        // labSSet2 appears once there are changes that have not been sent.
        assertTrue(m._labsset2.getVisible());
        Devices.screenshot(m, new java.io.File("target/ss11.png"));

        main._labsset2_click();
        run(3);
        SS11Device dev = usbsvc._usb.device;
        // After sending, the device holds output mode 2, pulse 1500, and the typed MAC whose first
        // byte is 0xa0.
        assertEquals(2, dev.outMode);
        assertEquals(1500, dev.pulse);
        assertEquals((byte) 0xa0, dev.macs[0][0]);
        assertFalse(m._labsset2.getVisible());
        main._labsset1_click();
        run(2);
        assertFalse(m._pnlsset.getVisible());

        m._pnltitlesensor.getObject().performLongClick(); // product, serial, firmware
        run(1);
        assertTrue(shadowOf(Devices.dialog()).getMessage().toString().contains("SN: SS110001"));
        answer(AlertDialog.BUTTON_POSITIVE);

        // The detach broadcast makes main drop back to _sens_nowifi.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED));
        run(2);
        assertEquals(main._sens_nowifi, main._currentsensor);
    }

    @Test
    public void probeRequestsReachTheProbePageAndAreSorted() throws Exception {
        main m = Devices.start(Devices.SAMPLE_NETWORKS);
        plugIn();
        selectSs11(m);
        m._btncmd15.getObject().performClick(); // monitor up, then the swipe beacon -> probe page
        run(1);
        // The probe page is set directly and _mon_newpage is told of the change from beacon to
        // probe, instead of swiping.
        m._mon._setscrollpage(main._probe_mon);
        main._mon_newpage(main._beacon_mon, main._probe_mon);
        run(1);
        SS11Device.probeRequest("02:00:00:00:00:0a", -80, "Home");
        SS11Device.probeRequest("02:00:00:00:00:0b", -40, "Office");
        run(3);
        assertEquals(2, m._clvprobe._getsize());
        // The list starts in arrival order, with the -80 request first. Sort option 1 puts the -40
        // Office request first, and the row count stays 2.
        assertEquals("02:00:00:00:00:0a", ((main._tprobelist) main._probelist.Get(0)).sid);
        main._labsortingprobe_click();
        run(0.5);
        shadowOf(Devices.dialog()).clickOnItem(1); // strongest first
        run(0.5);
        assertEquals("Office", ((main._tprobelist) main._probelist.Get(0)).ssid);
        assertEquals(2, m._clvprobe._getsize());
        Devices.screenshot(m, new java.io.File("target/ss11probe.png"));
    }

    @Test
    public void withoutUsbDeviceTheSs11IsNotTaken() throws Exception {
        main m = Devices.start(Devices.SAMPLE_NETWORKS);
        selectSs11(m);
        assertEquals(starter._loc._localize("CannotOpenUsb"), ShadowToast.getTextOfLatestToast());
        // Without a USB device the status stays at _ss11_err0, the test timer is never enabled and
        // the sensor is not switched.
        assertEquals(usbsvc._ss11_err0, usbsvc._ss11_status);
        assertFalse(main._timer9_testss11.getEnabled());
        assertFalse(main._currentsensor == main._sens_ss11);
    }

    @Test
    public void badRepeatedAndNinthMacsAreRefusedAndUnsavedChangesAsked() throws Exception {
        main m = Devices.start(Devices.SAMPLE_NETWORKS);
        plugIn();
        selectSs11(m);
        SS11Device dev = usbsvc._usb.device;
        // The device is preset to mode 2 with seven MACs ending 0 to 6 before the panel reads
        // them, so only one slot is left.
        dev.outMode = 2;
        for (int i = 0; i < 7; i++)
            dev.macs[i] = new byte[] {2, 0, 0, 0, 0, (byte) i};
        m._pnltitlesensor.getObject().performClick();
        run(2);
        assertEquals(7, main._ss11phone.authMAC.getSize());

        tap(m, main._ss11_mac_auth, 0);
        type("02:00:00:00:0G:01");
        // "0G" is not hex, so the toast reports an invalid value and the dialog asks again; the
        // next type answers that same dialog.
        assertEquals(m._kb._valuenotvalid, ShadowToast.getTextOfLatestToast());
        type("02:00:00:00:00:03"); // already there: refused too, the dialog asks again
        assertEquals(7, main._ss11phone.authMAC.getSize());
        type("02:00:00:00:00:07");
        // The eighth address is accepted, and the following tap shows MaxMAC instead of an input
        // dialog.
        assertEquals(8, main._ss11phone.authMAC.getSize());
        tap(m, main._ss11_mac_auth, 0);
        assertEquals(starter._loc._localize("MaxMAC"), shadowOf(Devices.dialog()).getMessage().toString());
        answer(AlertDialog.BUTTON_POSITIVE);

        main._labsset1_click();
        run(0.5);
        // Closing with unsent changes asks first. The negative answer keeps the panel open and
        // sends nothing, so the device's eighth MAC slot stays null.
        assertEquals(starter._loc._localize("SS11outsync"), shadowOf(Devices.dialog()).getMessage().toString());
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(m._pnlsset.getVisible());
        assertNull(dev.macs[7]);
    }
}
