// Stand-in for the runtime's GradientDrawable wrapper (android.graphics.drawable.GradientDrawable).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class GradientDrawable extends AbsObjectWrapper<Drawable> {
	/**
	 * Takes the Android enum; B4A's own Initialize takes its name as a string.
	 */
	public void Initialize(android.graphics.drawable.GradientDrawable.Orientation orientation, int[] colors) {
		setObject(new android.graphics.drawable.GradientDrawable(orientation, colors));
	}

	public void setCornerRadius(float radius) {
		((android.graphics.drawable.GradientDrawable) getObject()).setCornerRadius(radius);
	}
}
