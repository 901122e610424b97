// Stand-in for the runtime's service helper and its Starter-service gate: activities and services wait
// until the app's "starter" service has been created and started.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public ServiceHelper(Service service) {
	}

	/** One-time process set-up: nothing is needed here. */
	public static void init() {
	}

	/** Services are never moved to the foreground automatically here, so there is nothing to leave. */
	public void StopAutomaticForeground() {
	}

	public static class StarterHelper {
		private static boolean started;
		private static boolean requested;
		private static final ArrayList<Runnable> waiting = new ArrayList<>();
		private static Runnable serviceWaiting;

		private static boolean isStarter(Context c) {
			return c.getClass().getName().equals(c.getPackageName() + ".starter");
		}

		/** Starts the "starter" service by name (package + ".starter"), once. */
		private static void startStarter(Context c) {
			if (requested)
				return;
			requested = true;
			Intent i = new Intent();
			i.setClassName(c.getPackageName(), c.getPackageName() + ".starter");
			c.startService(i);
		}

		/** true: the starter has run, the caller posts waitForLayout itself; false: it is queued and run later. */
		public static boolean startFromActivity(Activity activity, BA ba, Runnable waitForLayout, boolean unused) {
			if (started)
				return true;
			waiting.add(waitForLayout);
			startStarter(activity);
			return false;
		}

		/** true: raise service_create now (the starter itself, or the starter has run). */
		public static boolean startFromServiceCreate(BA ba, boolean unused) {
			if (started || isStarter(ba.context))
				return true;
			startStarter(ba.context);
			return false;
		}

		/**
		 * true: handleStart was run; false: the caller queues its work with addWaitForLayout. For the starter
		 * itself, its start is handled and then everything that waited for it runs.
		 */
		public static boolean onStartCommand(BA ba, Runnable handleStart) {
			if (started) {
				handleStart.run();
				return true;
			}
			if (isStarter(ba.context)) {
				handleStart.run();
				runWaitForLayouts();
				return true;
			}
			return false;
		}

		/** Queues a service's delayed create/start until the starter has run. */
		public static void addWaitForLayout(Runnable r) {
			serviceWaiting = r;
		}

		public static void removeWaitForLayout() {
			serviceWaiting = null;
		}

		/** Marks the starter as done and posts everything that waited for it to the main looper. */
		public static void runWaitForLayouts() {
			started = true;
			for (Runnable r : waiting)
				BA.handler.post(r);
			waiting.clear();
			if (serviceWaiting != null)
				BA.handler.post(serviceWaiting);
		}

		/** The start intent wrapped; an intent forwarded by a receiver ("b4a_internal_intent" extra) is unwrapped. */
		@SuppressWarnings("deprecation")
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			if (intent != null && intent.hasExtra("b4a_internal_intent"))
				intent = intent.getParcelableExtra("b4a_internal_intent");
			IntentWrapper w = new IntentWrapper();
			w.setObject(intent);
			return w;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> unused) {
			if (foreground)
				context.startForegroundService(intent);
			else
				context.startService(intent);
		}
	}
}
