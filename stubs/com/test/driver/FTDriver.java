// Stands in for the FTDI USB-serial driver of the external SS11 sensor: the FTDI device is found,
// permitted and opened through Android's UsbManager; its serial link and EEPROM are served by
// SS11Device, a stand-in of the sensor (the real one cannot be had here).
package com.test.driver;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;

import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.BA;

public class FTDriver {
	/** USB vendor id of FTDI. */
	public static final int FTDI_VENDOR_ID = 0x0403;

	private UsbManager manager;
	private String permissionAction;
	private UsbDeviceConnection connection;
	/** The sensor behind the open link, null when closed. */
	public SS11Device device;

	public void Initialize(BA ba, String permissionAction) {
		this.manager = (UsbManager) BA.applicationContext.getSystemService(Context.USB_SERVICE);
		this.permissionAction = permissionAction;
	}

	/**
	 * Opens the first attached FTDI device at the baud rate (8N1). Without permission, asks for it
	 * (answer broadcast with the permission action) and returns false; false too when there is no
	 * device or it cannot be opened.
	 */
	public boolean begin(int baudRate) {
		UsbDevice found = null;
		for (UsbDevice d : manager.getDeviceList().values())
			if (d.getVendorId() == FTDI_VENDOR_ID) {
				found = d;
				break;
			}
		if (found == null)
			return false;
		if (!manager.hasPermission(found)) {
			Intent intent = new Intent(permissionAction).setPackage(BA.applicationContext.getPackageName());
			// mutable, so that Android can add the answer to it
			int flags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
			manager.requestPermission(found, PendingIntent.getBroadcast(BA.applicationContext, 0, intent, flags));
			return false;
		}
		connection = manager.openDevice(found);
		if (connection == null)
			return false;
		// The baud rate only goes to SS11Device, which stores it; nothing is set on the USB
		// device, unlike a real FTDI driver, which sets the rate on the chip with a USB control
		// transfer.
		device = new SS11Device(baudRate);
		device.start();
		return true;
	}

	public InputStream GetInputStream() {
		return device.fromDevice;
	}

	public OutputStream GetOutputStream() {
		return device.toDevice;
	}

	/** Reads EEPROM word wordAddress into buf (low byte first); -1 when there is no open device or no such word. */
	public int readMTP(int wordAddress, byte[] buf) {
		if (device == null)
			return -1;
		int w = device.eepromWord(wordAddress);
		if (w < 0)
			return -1;
		buf[0] = (byte) w;
		buf[1] = (byte) (w >> 8);
		return 2;
	}

	public void end() {
		if (device != null)
			device.stop();
		device = null;
		if (connection != null)
			connection.close();
		connection = null;
	}
}
