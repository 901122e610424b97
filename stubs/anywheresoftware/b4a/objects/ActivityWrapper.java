// Stand-in for the runtime's Activity wrapper: acts on the activity's root layout (the BALayout set as content view).
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
	public ActivityWrapper(BA ba, String eventName) {
		setObject(ba.vg);
	}

	private Activity activity() {
		return (Activity) getObject().getContext();
	}

	public void Finish() {
		activity().finish();
	}

	public void setTitle(CharSequence title) {
		activity().setTitle(title);
	}

	public CharSequence getTitle() {
		return activity().getTitle();
	}

	/** Shell mode is never used (BA.isShellModeRuntimeCheck is false). */
	public void reinitializeForShell(BA ba, String eventName) {
	}
}
