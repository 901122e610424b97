// Stands in for the runtime's BA: a module's event dispatcher (process, activity and class-instance BAs),
// resumable-sub waiting, and the conversion helpers the generated code calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static String packageName;
	public static final Locale cul = Locale.US;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	private static Exception lastException;

	public final Context context;
	public Activity activity;
	public Service service;
	public BALayout vg;
	public BA processBA;
	public SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;
	public final String className;
	/** The class instance whose subs this BA calls (null for activity and service modules). */
	public final Object eventTarget;
	private boolean paused;

	/** Process BA (layout and processBA null) or activity BA (ctx = the activity). */
	public BA(Context ctx, BALayout layout, BA processBA, String pkg, String className) {
		Context app = ctx.getApplicationContext();
		applicationContext = app != null ? app : ctx;
		packageName = pkg;
		this.context = ctx;
		this.activity = ctx instanceof Activity ? (Activity) ctx : null;
		this.service = ctx instanceof Service ? (Service) ctx : null;
		this.vg = layout;
		this.processBA = processBA;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		this.className = className;
		this.eventTarget = null;
	}

	/** BA of one class instance; subs are called on eventTarget. */
	public BA(BA parent, Object eventTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.activity = parent.activity;
		this.vg = parent.vg;
		this.processBA = parent.processBA == null ? parent : parent.processBA;
		this.sharedProcessBA = this.processBA.sharedProcessBA;
		this.htSubs = htSubs;
		this.className = className;
		this.eventTarget = eventTarget;
	}

	private BA root() {
		return processBA == null ? this : processBA;
	}

	private HashMap<String, Method> subs() {
		if (htSubs == null && eventTarget == null && processBA != null)
			return processBA.htSubs;
		return htSubs;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_")) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1), m);
			}
		}
	}

	public boolean subExists(String name) {
		HashMap<String, Method> s = subs();
		return s != null && s.containsKey(name.toLowerCase(cul));
	}

	public void setActivityPaused(boolean value) {
		root().paused = value;
	}

	public boolean isActivityPaused() {
		return root().paused;
	}

	/** The live activity of this BA's process (or this BA's own activity), or null. */
	public Activity currentActivity() {
		WeakReference<BA> w = root().sharedProcessBA.activityBA;
		BA a = w == null ? null : w.get();
		if (a != null && a.activity != null)
			return a.activity;
		return activity;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * Calls the sub _event (lower case) of this BA's module. A matching Wait For registration is
	 * resumed instead. Returns the sub's result, or null when nothing ran.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
			Object... params) {
		String key = event.toLowerCase(cul);
		if (resumeWaiter(sender, key, params))
			return null;
		if (!allowDuringPause && isActivityPaused())
			return null;
		HashMap<String, Method> s = subs();
		Method m = s == null ? null : s.get(key);
		// A missing sub gives null even when throwErrorIfMissingSub is true; the B4A runtime
		// throws a "sub was not found" error in that case.
		if (m == null)
			return null;
		Object[] args = params == null ? new Object[0] : params;
		senderHolder.set(sender);
		try {
			if (eventTarget instanceof SubDelegator) {
				Object r = ((SubDelegator) eventTarget).callSub(key, sender, args);
				if (r != SubDelegator.SubNotFound)
					return r;
			}
			Object target = Modifier.isStatic(m.getModifiers()) ? null
					: eventTarget != null ? eventTarget : currentActivity();
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			Log.e("B4A", "Error in sub " + key, e.getCause());
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
					: new RuntimeException(e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			Log.e("B4A", "Error in sub " + key, e);
			throw new RuntimeException(e);
		}
	}

	/** Posts the event to the main thread, then raises it. */
	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(() -> raiseEvent2(sender, false, event, false, params));
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(() -> raiseEvent2(sender, true, event, false, params));
	}

	/** No lifecycle hooks are registered by the app. */
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	/** The last exception recorded in this process, from any BA. */
	public static Exception getLastException() {
		return lastException;
	}

	/** No library object of the app starts an activity for a result. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	// ---------------------------------------------------------------- resumable subs

	private static class Waiter {
		final String event;
		final BA ba;
		final ResumableSub rs;
		final Object filter;

		Waiter(String event, BA ba, ResumableSub rs, Object filter) {
			this.event = event;
			this.ba = ba;
			this.rs = rs;
			this.filter = filter;
		}
	}

	private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

	private static Object unwrap(Object o) {
		return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObject() : o;
	}

	/** Same BA, or the activity and process BAs of one module. */
	private boolean sameTarget(BA other) {
		return other == this || (other.eventTarget == null && eventTarget == null && other.root() == root());
	}

	private boolean resumeWaiter(Object sender, String key, Object[] params) {
		for (int i = waiters.size() - 1; i >= 0; i--) {
			Waiter w = waiters.get(i);
			if (!w.event.equals(key) || !sameTarget(w.ba))
				continue;
			Object f = unwrap(w.filter);
			if (f != null && f != sender && !f.equals(sender))
				continue;
			waiters.remove(i);
			resumeNow(w.rs, w.ba, params);
			return true;
		}
		return false;
	}

	/** Wait For: registers rs; it is resumed later by the matching event, never here. */
	public static void waitFor(String event, BA ba, ResumableSub rs, Object senderFilter) {
		for (int i = waiters.size() - 1; i >= 0; i--)
			if (waiters.get(i).rs == rs)
				waiters.remove(i);
		String key = event.toLowerCase(cul);
		final Object f = unwrap(senderFilter);
		if (key.equals("complete") && f instanceof ResumableSub && ((ResumableSub) f).rsDone) {
			final ResumableSub done = (ResumableSub) f;
			postResume(rs, ba, new Object[] { done.rsValue }, 0);
			return;
		}
		waiters.add(new Waiter(key, ba, rs, senderFilter));
	}

	/** Return from a resumable sub: delivers "complete" to its waiter (now or when it waits). */
	public static void returnFromResumableSub(ResumableSub rs, Object value) {
		if (rs.rsDone)
			return;
		rs.rsDone = true;
		rs.rsValue = value;
		for (int i = 0; i < waiters.size(); i++) {
			Waiter w = waiters.get(i);
			if (w.event.equals("complete") && unwrap(w.filter) == rs) {
				waiters.remove(i);
				postResume(w.rs, w.ba, new Object[] { value }, 0);
				return;
			}
		}
	}

	/** Resumes rs after ms milliseconds through the main looper (0 still waits for the next turn). */
	public static void postResume(final ResumableSub rs, final BA ba, final Object[] result, long ms) {
		handler.postDelayed(() -> resumeNow(rs, ba, result), ms);
	}

	private static void resumeNow(ResumableSub rs, BA ba, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (Exception e) {
			Log.e("B4A", "Error in resumable sub " + rs.getClass().getSimpleName(), e);
		}
	}

	// ---------------------------------------------------------------- static helpers

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static boolean fastSubCompare(String a, String b) {
		return a.equalsIgnoreCase(b);
	}

	public static String NumberToString(double d) {
		if (Double.isNaN(d) || Double.isInfinite(d))
			return String.valueOf(d);
		if (d == Math.rint(d) && Math.abs(d) < 1e15)
			return Long.toString((long) d);
		return new BigDecimal(d, new MathContext(15)).stripTrailingZeros().toPlainString();
	}

	public static String NumberToString(float f) {
		if (Float.isNaN(f) || Float.isInfinite(f))
			return String.valueOf(f);
		if (f == Math.rint(f) && Math.abs(f) < 1e7)
			return Long.toString((long) f);
		return new BigDecimal(f, new MathContext(7)).stripTrailingZeros().toPlainString();
	}

	public static String NumberToString(int i) {
		return Integer.toString(i);
	}

	public static String NumberToString(long l) {
		return Long.toString(l);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static long ObjectToLongNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).longValue();
		String s = String.valueOf(o).trim();
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException e) {
			return (long) Double.parseDouble(s);
		}
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o));
	}

	public static char ObjectToChar(Object o) {
		if (o instanceof Character)
			return (Character) o;
		if (o instanceof Number)
			return (char) ((Number) o).intValue();
		return String.valueOf(o).charAt(0);
	}

	/** Dumps the public instance fields of a record type: [a=1, b=x]. */
	public static String TypeToString(Object o, boolean unused) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers()) || !Modifier.isPublic(f.getModifiers()))
				continue;
			if (sb.length() > 1)
				sb.append(", ");
			try {
				sb.append(f.getName()).append('=').append(String.valueOf(f.get(o)));
			} catch (IllegalAccessException e) {
				sb.append(f.getName()).append("=?");
			}
		}
		return sb.append(']').toString();
	}

	/** Index of the first case equal to value (numbers by value), or -1. */
	public static int switchObjectToInt(Object value, Object... cases) {
		for (int i = 0; i < cases.length; i++) {
			Object c = cases[i];
			if (value instanceof Number && c instanceof Number) {
				if (((Number) value).doubleValue() == ((Number) c).doubleValue())
					return i;
			} else if (value == null ? c == null : value.equals(c))
				return i;
		}
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}

	@SuppressWarnings("unchecked")
	public static <T> T numberCast(Class<T> cls, Object o) {
		Number n = o instanceof Number ? (Number) o : Double.valueOf(String.valueOf(o).trim());
		Object r;
		if (cls == float.class || cls == Float.class)
			r = n.floatValue();
		else if (cls == double.class || cls == Double.class)
			r = n.doubleValue();
		else if (cls == int.class || cls == Integer.class)
			r = n.intValue();
		else if (cls == long.class || cls == Long.class)
			r = n.longValue();
		else if (cls == short.class || cls == Short.class)
			r = n.shortValue();
		else if (cls == byte.class || cls == Byte.class)
			r = n.byteValue();
		else
			r = n;
		return (T) r;
	}

	// ---------------------------------------------------------------- nested types

	/** A sub that can suspend (Sleep, Wait For); the generated code owns state and catchState. */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		/** Set by ReturnFromResumableSub, with the returned value. */
		public boolean rsDone;
		public Object rsValue;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}
}
