// Stands in for the multi-touch library: a touch listener on a view that calls
// sub(view, pointerId, action, x, y) and lets the sub read all pointers of the current event.
package anywheresoftware.b4a.agraham.gestures;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

public class Gestures {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

	private MotionEvent event;

	/**
	 * One call per touch event; a second finger going down or up is reported as ACTION_DOWN /
	 * ACTION_UP with that finger's id. The sub's Boolean result says consumed.
	 */
	public void SetOnTouchListener(final BA ba, View view, String subName) {
		final String sub = subName.toLowerCase();
		view.setOnTouchListener((v, e) -> {
			event = e;
			int index = e.getActionIndex();
			int action = e.getActionMasked();
			if (action == MotionEvent.ACTION_POINTER_DOWN)
				action = MotionEvent.ACTION_DOWN;
			else if (action == MotionEvent.ACTION_POINTER_UP)
				action = MotionEvent.ACTION_UP;
			Object r = ba.raiseEvent(v, sub, new Object[] { v, e.getPointerId(index), action, e.getX(index), e.getY(index) });
			return r instanceof Boolean && (Boolean) r;
		});
	}

	public int GetPointerCount() {
		return event.getPointerCount();
	}

	public int GetPointerID(int index) {
		return event.getPointerId(index);
	}

	public float GetX(int pointerId) {
		return event.getX(event.findPointerIndex(pointerId));
	}

	public float GetY(int pointerId) {
		return event.getY(event.findPointerIndex(pointerId));
	}
}
