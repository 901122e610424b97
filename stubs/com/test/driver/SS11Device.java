// A plain stand-in of the SS11 WiFi sensor (a device that cannot be had here), as seen through its
// USB-serial link: it keeps the settings written to it, answers the app's commands from them, and
// while scanning sends a scanner frame each second built from Android's WifiManager scan results.
package com.test.driver;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

import anywheresoftware.b4a.BA;
import wifi.MLwifi;

/**
 * Link protocol. Each write the app makes is one command (first byte = opcode):
 * 0x01 read config register, 0x06 read pulse duration, 0x07 read authorised MACs,
 * 0x81 mode flags (set scan mode; flags 1/2/4 choose output mode 0/1/2, 8/16 trigger off/on, 0 = keep),
 * 0x82 a b (kept), 0x83 channel*16 x (channel lock for mode 8), 0x86 4 bytes (pulse, big endian),
 * 0x87 slot 6 bytes (MAC into slot; slot|0x80 clears it), 0x00 read firmware version.
 * Every answer is a frame: LF, 4 hex digits of payload length, payload ending in CR.
 * Command replies: the text ("OK", hex values, "ERR..." for an unknown or short command).
 * Config register (hex): 4 = output mode 2, 16 = output mode 1, 8 = trigger on.
 * MAC list: 8 slots of 16 hex digits, "0000" + the 12 MAC digits, or all F for an empty slot.
 * Scanner frame (modes 4 = all channels, 8 = locked channel): CR, then one line per network in
 * MLwifi's field order with field 3 "" (or "Hidden" for a network without SSID), lines separated by
 * LF, strongest first, as many as fit a 4096-byte payload; then CR. Other modes send no frames.
 * Sniffer frame (mode 2, probe monitor): ",", one heard probe request "ssid,SNIFFER,rssi,,,sender,bssid", CR.
 */
public class SS11Device {
	public static final String MANUFACTURER = "OVX", PRODUCT = "SS11", SERIAL = "SS110001", FIRMWARE = "1.0";

	final QueueInputStream fromDevice = new QueueInputStream();
	final OutputStream toDevice = new OutputStream() {
		@Override
		public void write(int b) {
			write(new byte[] { (byte) b }, 0, 1);
		}

		@Override
		public void write(byte[] b, int off, int len) {
			final byte[] cmd = Arrays.copyOfRange(b, off, off + len);
			handler.post(() -> command(cmd));
		}
	};

	public final int baudRate;
	public int mode = 4;
	public int outMode;
	public boolean authTrig;
	public long pulse;
	public int channel;
	public final byte[][] macs = new byte[8][];
	public final int[] eeprom = new int[64];

	private static final LinkedBlockingQueue<String> probes = new LinkedBlockingQueue<String>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private long lastScanRequest = -1;
	private boolean running;
	private final Runnable tick = new Runnable() {
		public void run() {
			if (!running)
				return;
			scanFrame();
			handler.postDelayed(this, 1000);
		}
	};

	public SS11Device(int baudRate) {
		this.baudRate = baudRate;
		int next = 10;
		String[] strings = { MANUFACTURER, PRODUCT, SERIAL };
		for (int i = 0; i < strings.length; i++) {
			String s = strings[i];
			// string descriptor: header word (length in bytes, type 3), then one word per character
			eeprom[7 + i] = ((2 + 2 * s.length()) << 8) | (2 * next);
			eeprom[next] = (0x03 << 8) | (2 + 2 * s.length());
			for (int k = 0; k < s.length(); k++)
				eeprom[next + 1 + k] = s.charAt(k);
			next += 1 + s.length();
		}
	}

	/** A probe request the sensor hears; sent as a sniffer frame while in mode 2. */
	public static void probeRequest(String mac, int rssi, String ssid) {
		probes.offer(ssid + ",SNIFFER," + rssi + ",,," + mac + ",ff:ff:ff:ff:ff:ff");
	}

	void start() {
		running = true;
		handler.postDelayed(tick, 1000);
	}

	void stop() {
		running = false;
		handler.removeCallbacks(tick);
		fromDevice.close();
	}

	int eepromWord(int address) {
		return address >= 0 && address < eeprom.length ? eeprom[address] : -1;
	}

	private void command(byte[] c) {
		if (c.length == 0 || !running)
			return;
		switch (c[0] & 0xff) {
		case 0x00:
			reply(FIRMWARE);
			return;
		case 0x01:
			reply(Integer.toHexString((outMode == 2 ? 4 : 0) | (outMode == 1 ? 16 : 0) | (authTrig ? 8 : 0)).toUpperCase());
			return;
		case 0x06:
			reply(String.format("%08X", pulse));
			return;
		case 0x07: {
			StringBuilder sb = new StringBuilder();
			for (byte[] mac : macs) {
				if (mac == null) {
					sb.append("FFFFFFFFFFFFFFFF");
				} else {
					sb.append("0000");
					for (byte b : mac)
						sb.append(String.format("%02X", b & 0xff));
				}
			}
			reply(sb.toString());
			return;
		}
		case 0x81:
			if (c.length < 3)
				break;
			mode = c[1] & 0xff;
			int flags = c[2] & 0xff;
			if ((flags & 4) != 0)
				outMode = 2;
			else if ((flags & 2) != 0)
				outMode = 1;
			else if ((flags & 1) != 0)
				outMode = 0;
			if ((flags & 16) != 0)
				authTrig = true;
			else if ((flags & 8) != 0)
				authTrig = false;
			reply("OK");
			return;
		case 0x82:
			if (c.length < 3)
				break;
			reply("OK");
			return;
		case 0x83:
			if (c.length < 2)
				break;
			channel = (c[1] & 0xff) >> 4;
			reply("OK");
			return;
		case 0x86:
			if (c.length < 5)
				break;
			pulse = ((c[1] & 0xffL) << 24) | ((c[2] & 0xff) << 16) | ((c[3] & 0xff) << 8) | (c[4] & 0xff);
			reply("OK");
			return;
		case 0x87:
			if (c.length < 8 || (c[1] & 0x7f) >= macs.length)
				break;
			macs[c[1] & 0x7f] = (c[1] & 0x80) != 0 ? null : Arrays.copyOfRange(c, 2, 8);
			reply("OK");
			return;
		}
		reply("ERR");
	}

	private void reply(String text) {
		frame(text + "\r");
	}

	private void frame(String payload) {
		byte[] p = payload.getBytes(StandardCharsets.UTF_8);
		byte[] head = String.format("\n%04X", p.length).getBytes(StandardCharsets.US_ASCII);
		byte[] f = Arrays.copyOf(head, head.length + p.length);
		System.arraycopy(p, 0, f, head.length, p.length);
		fromDevice.offer(f);
	}

	private void scanFrame() {
		for (String p; mode == 2 && (p = probes.poll()) != null;)
			frame("," + p + "\r");
		if (mode != 4 && mode != 8)
			return;
		WifiManager wm = (WifiManager) BA.applicationContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		String[] lines;
		try {
			if (SystemClock.elapsedRealtime() - lastScanRequest >= 30000 || lastScanRequest < 0) {
				lastScanRequest = SystemClock.elapsedRealtime();
				wm.startScan();
			}
			lines = MLwifi.scanLines(wm.getScanResults(), "");
		} catch (RuntimeException e) {
			lines = new String[0];
		}
		StringBuilder sb = new StringBuilder("\r");
		for (String line : lines) {
			String[] f = line.split(",", -1);
			if (mode == 8 && channel > 0 && !f[10].equals(String.valueOf(channel)))
				continue;
			String add = (sb.length() > 1 ? "\n" : "") + line;
			if (sb.length() + add.length() + 1 > 4096)
				break;
			sb.append(add);
		}
		frame(sb.append("\r").toString());
	}

	/** The bytes the sensor sends, read by the driver's input stream; read blocks until data or close. */
	static class QueueInputStream extends InputStream {
		private static final byte[] END = new byte[0];
		private final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<byte[]>();
		private byte[] current;
		private int pos;
		private boolean ended;

		void offer(byte[] data) {
			queue.offer(data);
		}

		@Override
		public void close() {
			queue.offer(END);
		}

		@Override
		public int read() throws IOException {
			byte[] one = new byte[1];
			return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
		}

		@Override
		public int read(byte[] b, int off, int len) throws IOException {
			if (ended)
				return -1;
			if (current == null || pos >= current.length) {
				try {
					current = queue.take();
				} catch (InterruptedException e) {
					throw new IOException(e);
				}
				pos = 0;
				if (current == END) {
					ended = true;
					return -1;
				}
			}
			int n = Math.min(len, current.length - pos);
			System.arraycopy(current, pos, b, off, n);
			pos += n;
			return n;
		}
	}
}
