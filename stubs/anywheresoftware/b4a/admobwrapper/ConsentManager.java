// Stands in for the ads-consent library, which cannot run here: it shows no form and answers as
// for a user who has not paid (form result: success, not ad-free). The state is kept in memory.
package anywheresoftware.b4a.admobwrapper;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

public class ConsentManager {
	public static final String STATE_UNKNOWN = "UNKNOWN";
	public static final String STATE_NON_PERSONALIZED = "NON_PERSONALIZED";
	private BA ba;
	private String prefix = "consent";
	private String state = STATE_UNKNOWN;

	public void Initialize(BA ba, String eventPrefix) {
		this.ba = ba;
		prefix = eventPrefix.toLowerCase();
	}

	/** Nothing to fetch here: raises <prefix>_InfoUpdated(true) from the message loop. */
	public void RequestInfoUpdate(String publisherId) {
		new Handler(Looper.getMainLooper()).post(() -> ba.raiseEvent(ConsentManager.this, prefix + "_infoupdated", new Object[] { true }));
	}

	public String getConsentState() {
		return state;
	}

	public void setConsentState(String s) {
		state = s;
	}

	/** The request location is not known here. */
	public boolean getIsRequestLocationInEeaOrUnknown() {
		return true;
	}

	/** Shows nothing; the answer is raised as <prefix>_FormResult(success, adFree) from the message loop. */
	public void ShowConsentForm(final BA ba, String privacyUrl, boolean personalized, boolean nonPersonalized, boolean adFree) {
		state = STATE_NON_PERSONALIZED;
		new Handler(Looper.getMainLooper()).post(
				() -> ba.raiseEvent(ConsentManager.this, prefix + "_formresult", new Object[] { true, false }));
	}
}
