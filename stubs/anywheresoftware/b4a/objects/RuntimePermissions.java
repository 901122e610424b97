// Stand-in for the runtime's RuntimePermissions: Android permission checks and requests; the answer is
// raised as activity_permissionresult(permission, granted).
package anywheresoftware.b4a.objects;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public static final String PERMISSION_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

	public boolean Check(String permission) {
		return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Requests the permission unless already granted. activity_permissionresult is always raised on ba, later:
	 * at once (posted) when granted or when no activity is showing, otherwise when the activity forwards the
	 * system's answer to onRequestPermissionsResult below.
	 */
	public void CheckAndRequest(BA ba, String permission) {
		Activity a = ba.currentActivity();
		if (Check(permission) || a == null) {
			ba.raiseEventFromUI(null, "activity_permissionresult", permission, Check(permission));
			return;
		}
		a.requestPermissions(new String[] { permission }, 1);
	}

	/** For Activity.onRequestPermissionsResult: raises activity_permissionresult(permission, granted) on ba. */
	public static void onRequestPermissionsResult(BA ba, String[] permissions, int[] grantResults) {
		for (int i = 0; i < permissions.length; i++)
			ba.raiseEventFromUI(null, "activity_permissionresult", permissions[i],
					grantResults[i] == PackageManager.PERMISSION_GRANTED);
	}

	/** The app's own folder on the external storage plus subFolder (created), or the internal files folder if none. */
	public String GetSafeDirDefaultExternal(String subFolder) {
		java.io.File dir = BA.applicationContext.getExternalFilesDir(null);
		if (dir == null)
			dir = BA.applicationContext.getFilesDir();
		dir = new java.io.File(dir, subFolder);
		dir.mkdirs();
		return dir.getAbsolutePath();
	}
}
