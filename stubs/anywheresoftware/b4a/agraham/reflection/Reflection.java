// Stands in for the reflection library: calls on the object in Target through java.lang.reflect,
// and a touch listener on a view that calls a sub of the app.
package anywheresoftware.b4a.agraham.reflection;

import android.view.View;

import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	/** Touches on the Target view raise sub(viewTag, action, x, y, motionEvent); its Boolean result says consumed. */
	public void SetOnTouchListener(final BA ba, String subName) {
		final String sub = subName.toLowerCase();
		((View) Target).setOnTouchListener((v, e) -> {
			Object r = ba.raiseEvent(v, sub, new Object[] { v.getTag(), e.getAction(), e.getX(), e.getY(), e });
			return r instanceof Boolean && (Boolean) r;
		});
	}

	public Object GetContext(BA ba) {
		return BA.applicationContext;
	}

	/** Calls method(arg) on Target, the argument being of the named type. */
	public Object RunMethod2(String method, String arg, String argType) throws Exception {
		// Only a real class name resolves here, and arg is always passed as a String without
		// conversion; the Reflection library also accepts names such as "java.lang.int" for
		// primitive parameters and converts arg to that type.
		Class<?> type = Class.forName(argType);
		Method m = Target.getClass().getMethod(method, type);
		m.setAccessible(true);
		return m.invoke(Target, arg);
	}

	public Object GetStaticField(String className, String field) throws Exception {
		return Class.forName(className).getField(field).get(null);
	}
}
