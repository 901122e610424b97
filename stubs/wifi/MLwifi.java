// Stands in for the WiFi library of the app (wifi.MLwifi and its scanner): the work is done by
// Android's WifiManager; scan results are handed to the app as comma-separated lines.
package wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import anywheresoftware.b4a.BA;

public class MLwifi {

	static WifiManager manager() {
		return (WifiManager) BA.applicationContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	public boolean isWifiEnabled() {
		return manager().isWifiEnabled();
	}

	public boolean EnableWifi(boolean enable) {
		return manager().setWifiEnabled(enable);
	}

	/** Link speed of the current connection in Mbps, -1 when not connected. */
	public int WifiLinkSpeed() {
		WifiInfo info = manager().getConnectionInfo();
		if (info == null || info.getNetworkId() == -1)
			return -1;
		return info.getLinkSpeed();
	}

	/**
	 * Scanner: startScan asks Android for a scan and raises one <prefix>_ScanDone when its results
	 * arrive (or after 5 s with what Android holds); each updateWifiList raises exactly one
	 * <prefix>_ScanDone with Android's latest results and asks for a new scan when Android allows it
	 * (at most every 30 s). Lines: SSID,security,level,Visible,BSSID,quality%,frequency,
	 * centerFreq0,centerFreq1,channelWidth,channel,band,0. On failure: (empty array, 0).
	 */
	public static class MLWifiScanner {
		private BA ba;
		private String prefix = "wifi";
		private boolean pending;
		private boolean registered;
		private long lastRequest = -1;
		private final Handler handler = new Handler(Looper.getMainLooper());
		private final BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (pending) {
					pending = false;
					deliver();
				}
			}
		};
		private final Runnable fallback = new Runnable() {
			public void run() {
				if (pending) {
					pending = false;
					deliver();
				}
			}
		};

		public void startScan(BA ba, String eventPrefix, boolean continuous) {
			this.ba = ba;
			this.prefix = eventPrefix.toLowerCase();
			if (!registered) {
				BA.applicationContext.registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
				registered = true;
			}
			pending = true;
			if (request()) {
				handler.postDelayed(fallback, 5000);
			} else {
				handler.post(fallback);
			}
		}

		public void updateWifiList(BA ba) {
			this.ba = ba;
			if (SystemClock.elapsedRealtime() - lastRequest >= 30000)
				request();
			handler.post(new Runnable() {
				public void run() {
					deliver();
				}
			});
		}

		public void stopScan(BA ba) {
			pending = false;
			handler.removeCallbacks(fallback);
			if (registered) {
				BA.applicationContext.unregisterReceiver(receiver);
				registered = false;
			}
		}

		private boolean request() {
			lastRequest = SystemClock.elapsedRealtime();
			try {
				return manager().startScan();
			} catch (RuntimeException e) {
				return false;
			}
		}

		private void deliver() {
			handler.removeCallbacks(fallback);
			String[] lines;
			try {
				lines = scanLines(manager().getScanResults(), "Visible");
			} catch (RuntimeException e) {
				lines = new String[0];
			}
			ba.raiseEvent(this, prefix + "_scandone", new Object[] { lines, lines.length });
		}
	}

	/**
	 * Lines of the scan results, strongest first (ties by BSSID); marker goes in field 3 (an empty
	 * SSID gets "Hidden" when the marker is empty, as the external sensor reports it).
	 */
	public static String[] scanLines(List<ScanResult> results, String marker) {
		List<ScanResult> list = new ArrayList<ScanResult>();
		if (results != null)
			list.addAll(results);
		Collections.sort(list, (a, b) -> a.level != b.level ? b.level - a.level : String.valueOf(a.BSSID).compareTo(String.valueOf(b.BSSID)));
		String[] lines = new String[list.size()];
		for (int i = 0; i < lines.length; i++) {
			ScanResult r = list.get(i);
			String ssid = r.SSID == null ? "" : r.SSID.replace(',', ' ');
			String mark = marker.isEmpty() && ssid.isEmpty() ? "Hidden" : marker;
			int quality = Math.max(0, Math.min(100, 2 * (r.level + 100)));
			int f = r.frequency;
			int channel = f == 2484 ? 14 : f < 3000 ? (f - 2407) / 5 : f < 5925 ? (f - 5000) / 5 : (f - 5950) / 5;
			int band = f < 3000 ? 1 : f < 5925 ? 2 : 3;
			lines[i] = ssid + "," + security(r.capabilities) + "," + r.level + "," + mark + "," + r.BSSID + "," + quality + ","
					+ f + "," + r.centerFreq0 + "," + r.centerFreq1 + "," + r.channelWidth + "," + channel + "," + band + ",0";
		}
		return lines;
	}

	static String security(String caps) {
		String c = caps == null ? "" : caps;
		if (c.contains("SAE") || c.contains("WPA3"))
			return "WPA3";
		if (c.contains("WPA2") || c.contains("RSN"))
			return "WPA2";
		if (c.contains("WPA"))
			return "WPA";
		if (c.contains("WEP"))
			return "WEP";
		return "NONE";
	}
}
