// Stands in for the runtime's layout loader: inflates res/layout/<name>.xml, binds the named views to the
// module's fields and runs the designer script designerscripts.LS_<name>.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static double scaleRate = 0;
	private static int curWidth, curHeight;
	private static float curScale = 1f;

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	/** Implemented by the text wrappers, so that scripts can set a text size. */
	public interface DesignerTextSizeMethod {
		void setTextSize(float size);
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * Scales every view's rectangle (and text size) by 1 + rate * ((w + h) / ((320 + 480) * scale) - 1),
	 * the size of the layout relative to the 320x480 reference.
	 */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		double f = 1 + scaleRate * ((curWidth + curHeight) / ((320 + 480) * (double) curScale) - 1);
		for (ViewWrapperAndAnchor a : views.values()) {
			ViewWrapper<?> vw = a.vw;
			ViewGroup.LayoutParams p = vw.getObject().getLayoutParams();
			vw.setLeft((int) Math.round(vw.getLeft() * f));
			vw.setTop((int) Math.round(vw.getTop() * f));
			if (p == null || p.width >= 0)
				vw.setWidth((int) Math.round(vw.getWidth() * f));
			if (p == null || p.height >= 0)
				vw.setHeight((int) Math.round(vw.getHeight() * f));
			View v = vw.getObject();
			if (vw instanceof DesignerTextSizeMethod && v instanceof TextView)
				((DesignerTextSizeMethod) vw).setTextSize(
						(float) (((TextView) v).getTextSize() / v.getResources().getDisplayMetrics().density * f));
		}
	}

	/**
	 * Inflates layout name (lower case) into parent, binds each view whose tag is a String to the
	 * field _name of the module that owns ba, then runs LS_name.LS_general.
	 */
	public static LayoutValues loadLayout(String name, BA ba, ViewGroup parent, int width, int height)
			throws Exception {
		String lname = name.toLowerCase(BA.cul);
		Context ctx = parent.getContext();
		// The layout is looked up here as an Android XML resource under res/layout, whereas the
		// runtime's loader reads the designer's .bal layout files from the assets.
		int id = ctx.getResources().getIdentifier(lname, "layout", BA.packageName);
		int before = parent.getChildCount();
		// The layout's root stands for the panel itself: its background and children go to parent.
		ViewGroup root = (ViewGroup) inflater(ctx).inflate(id, parent, false);
		if (root.getBackground() != null)
			parent.setBackground(root.getBackground());
		while (root.getChildCount() > 0) {
			View c = root.getChildAt(0);
			root.removeViewAt(0);
			parent.addView(c);
		}
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (int i = before; i < parent.getChildCount(); i++)
			bind(parent.getChildAt(i), ba, views);
		float scale = ctx.getResources().getDisplayMetrics().density;
		LayoutValues lv = new LayoutValues();
		lv.Width = width;
		lv.Height = height;
		lv.Scale = scale;
		Class<?> script;
		try {
			script = Class.forName(BA.packageName + ".designerscripts.LS_" + lname);
		} catch (ClassNotFoundException e) {
			return lv;
		}
		curWidth = width;
		curHeight = height;
		curScale = scale;
		try {
			script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class,
					int.class, float.class).invoke(null, ba, parent, lv, new HashMap<Object, Object>(), views, width,
							height, scale);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
		return lv;
	}

	/** An inflater that gives the text views marked with the icon fonts (android:fontFamily) their typeface. */
	private static LayoutInflater inflater(final Context ctx) {
		final LayoutInflater inf = LayoutInflater.from(ctx).cloneInContext(ctx);
		inf.setFactory2(new LayoutInflater.Factory2() {
			public View onCreateView(View parent, String name, Context c, AttributeSet attrs) {
				String font = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "fontFamily");
				if (!"fontawesome".equals(font) && !"materialicons".equals(font))
					return null;
				try {
					TextView v = (TextView) inf.createView(name, name.indexOf('.') < 0 ? "android.widget." : null, attrs);
					v.setTypeface("fontawesome".equals(font) ? TypefaceWrapper.getFONTAWESOME()
							: Typeface.createFromAsset(ctx.getAssets(), "b4x_materialicons.ttf"));
					return v;
				} catch (ClassNotFoundException e) {
					throw new RuntimeException(e);
				}
			}

			public View onCreateView(String name, Context c, AttributeSet attrs) {
				return onCreateView(null, name, c, attrs);
			}
		});
		return inf;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static void bind(View v, BA ba, Map<String, ViewWrapperAndAnchor> views) throws Exception {
		if (v.getTag() instanceof String && ((String) v.getTag()).length() > 0) {
			// tag: the designer name, or "name|event" when the view's event name differs from it
			String[] names = ((String) v.getTag()).toLowerCase(BA.cul).split("\\|");
			String vname = names[0];
			Object owner = ba.eventTarget != null ? ba.eventTarget : ba.activity;
			Class<?> ownerClass = owner != null ? owner.getClass() : Class.forName(ba.className);
			Field field = findField(ownerClass, "_" + vname);
			AbsObjectWrapper w;
			if (field != null && AbsObjectWrapper.class.isAssignableFrom(field.getType()))
				w = (AbsObjectWrapper) field.getType().getDeclaredConstructor().newInstance();
			else {
				w = v instanceof RadioButton ? new CompoundButtonWrapper.RadioButtonWrapper()
						: v instanceof TextView ? new LabelWrapper() : new ConcreteViewWrapper();
				field = null;
			}
			w.setObject(v);
			v.setTag("");
			ViewWrapper vw;
			if (w instanceof ViewWrapper) {
				vw = (ViewWrapper) w;
				vw.innerInitialize(ba, names[names.length - 1], true);
			} else
				vw = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
			if (field != null)
				field.set(java.lang.reflect.Modifier.isStatic(field.getModifiers()) ? null : owner, w);
			views.put(vname, new ViewWrapperAndAnchor(vw));
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++)
				bind(g.getChildAt(i), ba, views);
		}
	}

	private static Field findField(Class<?> c, String name) {
		for (; c != null && c != Object.class; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		return null;
	}
}
