// Stands in for the phone library: device facts, secure settings, shell commands, keyboard,
// screen orientation, browser/e-mail intents, vibration and keep-awake, over Android's API.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class Phone {
	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public String getManufacturer() {
		return Build.MANUFACTURER;
	}

	public String getModel() {
		return Build.MODEL;
	}

	public String getProduct() {
		return Build.PRODUCT;
	}

	/** A secure setting, "" when not set. */
	public static String GetSettings(String name) {
		String v = Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
		return v == null ? "" : v;
	}

	/** Runs the command and waits; output goes to the non-null builders; returns the exit code. */
	public static int Shell(String command, String[] args, StringBuilder stdOut, StringBuilder stdErr) throws Exception {
		String[] cmd = new String[(args == null ? 0 : args.length) + 1];
		cmd[0] = command;
		if (args != null)
			System.arraycopy(args, 0, cmd, 1, args.length);
		Process p = Runtime.getRuntime().exec(cmd);
		String out = readAll(p.getInputStream());
		String err = readAll(p.getErrorStream());
		int code = p.waitFor();
		if (stdOut != null)
			stdOut.append(out);
		if (stdErr != null)
			stdErr.append(err);
		return code;
	}

	private static String readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0)
			out.write(buf, 0, n);
		in.close();
		return out.toString();
	}

	public static void HideKeyboard(ActivityWrapper activity) {
		Object o = activity.getObject();
		View v = o instanceof View ? (View) o : ((Activity) o).getWindow().getDecorView();
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/** Android's ActivityInfo.SCREEN_ORIENTATION_* value on the current activity. */
	public static void SetScreenOrientation(BA ba, int orientation) {
		Activity a = activity(ba);
		if (a != null)
			a.setRequestedOrientation(orientation);
	}

	static Activity activity(BA ba) {
		if (ba.activity != null)
			return ba.activity;
		BA p = ba.processBA != null ? ba.processBA : ba;
		if (p.sharedProcessBA != null && p.sharedProcessBA.activityBA != null) {
			BA a = p.sharedProcessBA.activityBA.get();
			if (a != null)
				return a.activity;
		}
		return null;
	}

	public static class PhoneIntents {
		public Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}

	/**
	 * This stub's Email has only To, Subject and Body; B4A's Email also has CC, BCC and
	 * Attachments lists.
	 */
	public static class Email {
		public List To = new List();
		public String Subject = "";
		public String Body = "";

		public Email() {
			To.Initialize();
		}

		public Intent GetIntent() {
			Intent i = new Intent(Intent.ACTION_SEND);
			String[] to = new String[To.getSize()];
			for (int k = 0; k < to.length; k++)
				to[k] = String.valueOf(To.Get(k));
			i.putExtra(Intent.EXTRA_EMAIL, to);
			i.putExtra(Intent.EXTRA_SUBJECT, Subject);
			i.putExtra(Intent.EXTRA_TEXT, Body);
			return i;
		}
	}

	public static class PhoneVibrate {
		public static void Vibrate(BA ba, long milliseconds) {
			Vibrator v = (Vibrator) BA.applicationContext.getSystemService(Context.VIBRATOR_SERVICE);
			if (v != null)
				v.vibrate(milliseconds);
		}
	}

	public static class PhoneWakeState {
		private static PowerManager.WakeLock lock;

		/** Keeps the screen on (bright or dimmed) until ReleaseKeepAlive. */
		@SuppressWarnings("deprecation")
		public static void KeepAlive(BA ba, boolean brightScreen) {
			ReleaseKeepAlive();
			PowerManager pm = (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
			lock = pm.newWakeLock((brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK)
					| PowerManager.ON_AFTER_RELEASE, "app:keepalive");
			lock.acquire();
		}

		public static void ReleaseKeepAlive() {
			if (lock != null && lock.isHeld())
				lock.release();
			lock = null;
		}
	}
}
