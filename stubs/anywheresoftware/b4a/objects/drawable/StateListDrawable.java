// Stand-in for the runtime's StateListDrawable wrapper (android.graphics.drawable.StateListDrawable).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StateListDrawable extends AbsObjectWrapper<Drawable> {
	public void Initialize() {
		setObject(new android.graphics.drawable.StateListDrawable());
	}

	/** One state (negative = state not set); the first matching state wins. */
	public void AddState(int state, Drawable drawable) {
		((android.graphics.drawable.StateListDrawable) getObject()).addState(new int[] { state }, drawable);
	}

	public void AddState2(int[] states, Drawable drawable) {
		((android.graphics.drawable.StateListDrawable) getObject()).addState(states, drawable);
	}
}
