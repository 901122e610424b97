// Stands in for the broadcast-receiver library: registers an Android BroadcastReceiver for the
// given actions and raises <prefix>_OnReceive(action, extras).
package com.rootsoft.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import anywheresoftware.b4a.BA;

public class BroadCastReceiver {
	private BA ba;
	private String event;
	private IntentFilter filter = new IntentFilter();
	private boolean registered;
	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			ba.raiseEvent(BroadCastReceiver.this, event, new Object[] { intent.getAction(), intent.getExtras() });
		}
	};

	public void Initialize(BA ba, String eventPrefix) {
		this.ba = ba;
		this.event = eventPrefix.toLowerCase() + "_onreceive";
	}

	/** Priority of the filter, within Android's allowed range. */
	public void SetPriority(int priority) {
		filter.setPriority(Math.max(IntentFilter.SYSTEM_LOW_PRIORITY + 1, Math.min(IntentFilter.SYSTEM_HIGH_PRIORITY - 1, priority)));
	}

	/** Adds the action and (re)registers the receiver. */
	public void registerReceiver(String action) {
		filter.addAction(action);
		unregisterReceiver();
		if (Build.VERSION.SDK_INT >= 33)
			BA.applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
		else
			BA.applicationContext.registerReceiver(receiver, filter);
		registered = true;
	}

	public void unregisterReceiver() {
		if (registered)
			BA.applicationContext.unregisterReceiver(receiver);
		registered = false;
	}
}
