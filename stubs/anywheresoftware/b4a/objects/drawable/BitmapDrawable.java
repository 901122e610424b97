// Stand-in for the runtime's BitmapDrawable wrapper (android.graphics.drawable.BitmapDrawable).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class BitmapDrawable extends AbsObjectWrapper<android.graphics.drawable.BitmapDrawable> {
	public Bitmap getBitmap() {
		return getObject().getBitmap();
	}

	/** Gravity.CENTER = drawn at its own size, not stretched. */
	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}
}
