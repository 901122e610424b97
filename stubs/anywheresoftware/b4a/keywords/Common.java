// Stands in for the runtime's keywords class (reached through a null __c field, so every member is static):
// math and text helpers, dialogs, toasts, Wait For / Sleep, CallSub and starting activities and services.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final double Pi = Math.PI;
	/**
	 * Fixed at 1 in this stub, and the code shown never changes it, while DipToCurrent reads the
	 * display's real density; in B4A, Density is the device scale (DPI / 160).
	 */
	public static float Density = 1f;

	public static anywheresoftware.b4a.objects.streams.File File = null;
	public static Bit Bit = null;
	public static DateTime DateTime = null;
	public static Regex Regex = null;
	public static B4AApplication Application = null;
	public static Colors Colors = null;
	public static Gravity Gravity = null;
	public static DialogResponse DialogResponse = null;
	public static TypefaceWrapper Typeface = null;

	private static final Random random = new Random();

	// ---------------------------------------------------------------- math and text

	public static double Abs(double d) {
		return Math.abs(d);
	}

	public static long Round(double d) {
		return Math.round(d);
	}

	public static double Floor(double d) {
		return Math.floor(d);
	}

	public static double Ceil(double d) {
		return Math.ceil(d);
	}

	public static double Power(double base, double exponent) {
		return Math.pow(base, exponent);
	}

	public static double Logarithm(double number, double base) {
		return Math.log(number) / Math.log(base);
	}

	public static double Sqrt(double d) {
		return Math.sqrt(d);
	}

	public static double Sin(double radians) {
		return Math.sin(radians);
	}

	public static double Cos(double radians) {
		return Math.cos(radians);
	}

	public static double SinD(double degrees) {
		return Math.sin(Math.toRadians(degrees));
	}

	public static double CosD(double degrees) {
		return Math.cos(Math.toRadians(degrees));
	}

	public static double ASin(double d) {
		return Math.asin(d);
	}

	public static double ACos(double d) {
		return Math.acos(d);
	}

	public static double ATan2D(double y, double x) {
		return Math.toDegrees(Math.atan2(y, x));
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	/** Random int from min (included) to max (excluded). */
	public static int Rnd(int min, int max) {
		return max <= min ? min : min + random.nextInt(max - min);
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static boolean IsNumber(String s) {
		return s != null && s.trim().matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int Asc(char c) {
		return c;
	}

	public static String CharsToString(char[] chars, int start, int length) {
		return new String(chars, start, length);
	}

	/** Grouped with ",", at least minInt integer digits, at most maxFrac decimals. */
	public static String NumberFormat(double value, int minInt, int maxFrac) {
		return NumberFormat2(value, minInt, maxFrac, 0, true);
	}

	public static String NumberFormat2(double value, int minInt, int maxFrac, int minFrac, boolean grouping) {
		DecimalFormat f = new DecimalFormat("#,##0.###", DecimalFormatSymbols.getInstance(Locale.US));
		f.setGroupingUsed(grouping);
		f.setMinimumIntegerDigits(minInt);
		f.setMaximumFractionDigits(maxFrac);
		f.setMinimumFractionDigits(minFrac);
		return f.format(value);
	}

	/**
	 * The format argument is ignored in this stub: Double and Float go through BA.NumberToString
	 * and everything else through String.valueOf. B4A smart strings apply the formatter named in
	 * format instead, such as a number format like "1.2", date, time or xml.
	 */
	public static String SmartStringFormatter(String format, Object value) {
		if (value instanceof Double || value instanceof Float)
			return BA.NumberToString(((Number) value).doubleValue());
		return String.valueOf(value);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.Initialize();
		for (Object o : array)
			l.Add(o);
		return l;
	}

	// ---------------------------------------------------------------- logging, exceptions, sender

	public static void LogImpl(String logId, String message, int color) {
		// logId and color are ignored in this stub, so every line goes to the Android log at info
		// level with no color, unlike B4A's LogColor, whose color shows in the IDE log.
		Log.i("B4A", message);
	}

	/** The exception last recorded in the process (whichever BA recorded it). */
	public static ExceptionWrapper LastException(BA ba) {
		return AbsObjectWrapper.ConvertToWrapper(new ExceptionWrapper(), BA.getLastException());
	}

	/** The object that raised the event being handled (the Android view for view events). */
	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static class ExceptionWrapper extends AbsObjectWrapper<Throwable> {
		public String getMessage() {
			Throwable t = getObject();
			return t.getMessage() != null ? t.getMessage() : t.toString();
		}
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	// ---------------------------------------------------------------- sizes and bitmaps

	private static DisplayMetrics metrics(BA ba) {
		Activity a = ba == null ? null : ba.currentActivity();
		return (a != null ? a : BA.applicationContext).getResources().getDisplayMetrics();
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	private static BALayout rootLayout(BA ba) {
		BA root = ba.processBA == null ? ba : ba.processBA;
		BA a = root.sharedProcessBA.activityBA == null ? null : root.sharedProcessBA.activityBA.get();
		return a != null && a.vg != null ? a.vg : ba.vg;
	}

	/** pct percent of the activity's width. */
	public static int PerXToCurrent(float pct, BA ba) {
		BALayout l = rootLayout(ba);
		int w = l != null && l.getWidth() > 0 ? l.getWidth() : metrics(ba).widthPixels;
		return (int) (w * pct / 100);
	}

	public static int PerYToCurrent(float pct, BA ba) {
		BALayout l = rootLayout(ba);
		int h = l != null && l.getHeight() > 0 ? l.getHeight() : metrics(ba).heightPixels;
		return (int) (h * pct / 100);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = metrics(ba);
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		BitmapWrapper b = new BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	/** Loads and scales to width x height (inside it, keeping the ratio, when keepRatio). */
	public static BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepRatio)
			throws Exception {
		BitmapWrapper b = LoadBitmap(dir, fileName);
		Bitmap bmp = b.getObject();
		if (keepRatio) {
			double s = Math.min((double) width / bmp.getWidth(), (double) height / bmp.getHeight());
			width = Math.max(1, (int) Math.round(bmp.getWidth() * s));
			height = Math.max(1, (int) Math.round(bmp.getHeight() * s));
		}
		b.setObject(Bitmap.createScaledBitmap(bmp, width, height, true));
		return b;
	}

	/** Loads and, if larger, shrinks to fit maxWidth x maxHeight keeping the ratio. */
	public static BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight)
			throws Exception {
		BitmapWrapper b = LoadBitmap(dir, fileName);
		Bitmap bmp = b.getObject();
		double s = Math.min((double) maxWidth / bmp.getWidth(), (double) maxHeight / bmp.getHeight());
		if (s < 1)
			b.setObject(Bitmap.createScaledBitmap(bmp, Math.max(1, (int) (bmp.getWidth() * s)),
					Math.max(1, (int) (bmp.getHeight() * s)), true));
		return b;
	}

	// ---------------------------------------------------------------- toasts and dialogs

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Shows a dialog with an OK button; raises msgbox_result (DialogResponse) on ba. Returns the dialog. */
	public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		return Msgbox2Async(message, title, "OK", "", "", null, ba, true);
	}

	/** Buttons positive / cancel / negative ("" hides one); raises msgbox_result on ba. */
	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, BitmapWrapper icon, final BA ba, boolean cancelable) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.currentActivity());
		b.setMessage(message).setTitle(title).setCancelable(cancelable);
		final Object[] self = new Object[1];
		final boolean[] answered = new boolean[1];
		DialogInterface.OnClickListener click = (d, which) -> {
			answered[0] = true;
			ba.raiseEventFromUI(self[0], "msgbox_result", which);
		};
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null && icon.getObjectOrNull() != null)
			b.setIcon(new android.graphics.drawable.BitmapDrawable(ba.currentActivity().getResources(),
					icon.getObject()));
		b.setOnCancelListener(d -> {
			if (!answered[0])
				ba.raiseEventFromUI(self[0], "msgbox_result", anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL);
		});
		AlertDialog d = b.create();
		self[0] = d;
		Msgbox.register(d);
		d.show();
		return d;
	}

	/** Single-choice list; raises inputlist_result with the index or DialogResponse.CANCEL. */
	public static Object InputListAsync(List items, CharSequence title, int checkedIndex, final BA ba,
			boolean cancelable) {
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = BA.ObjectToCharSequence(items.Get(i));
		final Object[] self = new Object[1];
		final boolean[] answered = new boolean[1];
		AlertDialog.Builder b = new AlertDialog.Builder(ba.currentActivity());
		b.setTitle(title).setCancelable(cancelable);
		b.setSingleChoiceItems(texts, checkedIndex, (d, which) -> {
			answered[0] = true;
			d.dismiss();
			ba.raiseEventFromUI(self[0], "inputlist_result", which);
		});
		b.setOnCancelListener(d -> {
			if (!answered[0])
				ba.raiseEventFromUI(self[0], "inputlist_result", anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL);
		});
		AlertDialog d = b.create();
		self[0] = d;
		Msgbox.register(d);
		d.show();
		return d;
	}

	private static ProgressDialog progress;

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		progress = new ProgressDialog(ba.currentActivity());
		progress.setMessage(text);
		progress.setCancelable(false);
		Msgbox.register(progress);
		progress.show();
	}

	public static void ProgressDialogHide() {
		if (progress != null && progress.isShowing())
			progress.dismiss();
		progress = null;
	}

	// ---------------------------------------------------------------- resumable subs

	/** Registers rs to be resumed by event on ba (sender filter optional); never resumes here. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		BA.waitFor(event, ba, rs, senderFilter);
	}

	/** Resumes rs after ms milliseconds through the main looper (Sleep(0) too). */
	public static void Sleep(BA ba, BA.ResumableSub rs, int ms) {
		BA.postResume(rs, ba, null, ms);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
		BA.returnFromResumableSub(rs, value);
	}

	// ---------------------------------------------------------------- other modules

	/** A Class, an activity/service instance's class, a class instance, or null for "" and null. */
	private static Object component(Object c) throws ClassNotFoundException {
		if (c == null || "".equals(c))
			return null;
		if (c instanceof String)
			return Class.forName(BA.applicationContext.getPackageName() + "." + ((String) c).toLowerCase(BA.cul));
		if (c instanceof Activity || c instanceof Service)
			return c.getClass();
		return c;
	}

	private static Object staticField(Class<?> c, String name) {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(null);
		} catch (Exception e) {
			return null;
		}
	}

	/** True for an activity or service module that is not running. */
	private static boolean modulePaused(Class<?> c) {
		if (!Activity.class.isAssignableFrom(c) && !Service.class.isAssignableFrom(c))
			return false;
		BA p = (BA) staticField(c, "processBA");
		return p == null || p.isActivityPaused();
	}

	private static Method findSub(Class<?> c, String key, int argc) {
		Method found = null;
		for (; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.getName().equals("_" + key)) {
					if (argc < 0 || m.getParameterTypes().length == argc) {
						m.setAccessible(true);
						return m;
					}
					found = m;
				}
			}
		}
		if (found != null)
			found.setAccessible(true);
		return found;
	}

	public static boolean SubExists(BA ba, Object component, String sub) throws Exception {
		Object t = component(component);
		if (t == null)
			return false;
		Class<?> c = t instanceof Class ? (Class<?>) t : t.getClass();
		// a module never started has none; a paused activity (behind another) keeps its subs
		if (t instanceof Class && staticField(c, "processBA") == null)
			return false;
		return findSub(c, sub.toLowerCase(BA.cul), -1) != null;
	}

	private static Object callSub(BA ba, Object component, String sub, Object... args) throws Exception {
		Object t = component(component);
		if (t == null)
			return null;
		String key = sub.toLowerCase(BA.cul);
		Object sender = ba == null ? null : ba.eventTarget;
		Object target;
		Method m;
		if (t instanceof Class) {
			Class<?> c = (Class<?>) t;
			if (modulePaused(c))
				return null;
			m = findSub(c, key, args.length);
			if (m == null)
				return null;
			target = Modifier.isStatic(m.getModifiers()) ? null : staticField(c, "mostCurrent");
		} else {
			if (t instanceof BA.SubDelegator) {
				Object r = ((BA.SubDelegator) t).callSub(key, sender, args);
				if (r != BA.SubDelegator.SubNotFound)
					return r;
			}
			m = findSub(t.getClass(), key, args.length);
			if (m == null)
				return null;
			target = t;
		}
		BA.senderHolder.set(sender);
		try {
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}

	public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
		return callSub(ba, component, sub);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) throws Exception {
		return callSub(ba, component, sub, arg);
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) throws Exception {
		return callSub(ba, component, sub, arg1, arg2);
	}

	/**
	 * Calls the sub from the message loop, after the current code has returned; a paused activity
	 * target is called once it has resumed (checked every 50 ms, for up to 10 seconds).
	 */
	private static void callSubDelayed(final BA ba, final Object component, final String sub, final Object... args) {
		BA.handler.post(new Runnable() {
			int tries;

			public void run() {
				try {
					Object t = component(component);
					if (t instanceof Class && Activity.class.isAssignableFrom((Class<?>) t)
							&& modulePaused((Class<?>) t) && tries++ < 200) {
						BA.handler.postDelayed(this, 50);
						return;
					}
					callSub(ba, component, sub, args);
				} catch (Exception e) {
					Log.e("B4A", "CallSubDelayed " + sub + " failed", e);
				}
			}
		});
	}

	public static void CallSubDelayed(BA ba, Object component, String sub) {
		callSubDelayed(ba, component, sub);
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
		callSubDelayed(ba, component, sub, arg);
	}

	public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		callSubDelayed(ba, component, sub, arg1, arg2);
	}

	/** True when the activity or service module is not running. */
	public static boolean IsPaused(BA ba, Object component) throws Exception {
		Object t = component(component);
		return !(t instanceof Class) || modulePaused((Class<?>) t);
	}

	/** Starts an activity given as a Class, a module name or an Intent. */
	public static void StartActivity(BA ba, Object activity) throws Exception {
		Activity current = ba.currentActivity();
		Context ctx = current != null ? current : BA.applicationContext;
		Intent in;
		if (activity instanceof Intent)
			in = (Intent) activity;
		else {
			Object t = component(activity);
			if (t == null)
				return;
			in = new Intent(ctx, t instanceof Class ? (Class<?>) t : t.getClass());
		}
		if (current == null)
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(in);
	}

	public static void StartService(BA ba, Object service) throws Exception {
		Object t = component(service);
		if (t instanceof Class)
			BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) t));
	}

	public static void StopService(BA ba, Object service) throws Exception {
		Object t = component(service);
		if (t instanceof Class)
			BA.applicationContext.stopService(new Intent(BA.applicationContext, (Class<?>) t));
	}
}
