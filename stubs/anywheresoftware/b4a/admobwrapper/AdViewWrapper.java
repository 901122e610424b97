// Stands in for the ads library, which cannot run here: the banner is an empty view and nothing
// is ever loaded or shown.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
	public static final Object SIZE_SMART_BANNER = "SMART_BANNER";
	private View view;

	public void Initialize2(BA ba, String eventPrefix, String adUnitId, Object size) {
		view = new View(ba.context);
	}

	public View getObject() {
		return view;
	}

	/** Loads nothing. */
	public void LoadAd() {
	}

	/** Full-screen ad: loads and shows nothing. */
	public static class InterstitialAdWrapper {
		public void Initialize(BA ba, String eventPrefix, String adUnitId) {
		}

		public void LoadAd(BA ba) {
		}
	}
}
