// Stands in for the generic reflection object of the runtime: creates objects and calls methods
// of Java/Android classes by name through java.lang.reflect.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
	private boolean isStatic;

	/** Targets the class itself, for static methods. */
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		isStatic = true;
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (int pass = 0; pass < 2; pass++)
			for (Constructor<?> c : Class.forName(className).getConstructors()) {
				if (fits(c.getParameterTypes(), a, pass == 1)) {
					setObject(c.newInstance(convert(c.getParameterTypes(), a)));
					return this;
				}
			}
		throw new NoSuchMethodException(className + " constructor with " + a.length + " arguments");
	}

	public JavaObject InitializeContext(BA ba) {
		setObject(ba.context);
		isStatic = false;
		return this;
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		Object target = getObject();
		Class<?> cls = isStatic ? (Class<?>) target : target.getClass();
		for (int pass = 0; pass < 2; pass++)
			for (Method m : cls.getMethods()) {
				if (m.getName().equals(name) && fits(m.getParameterTypes(), a, pass == 1)) {
					m.setAccessible(true);
					return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, convert(m.getParameterTypes(), a));
				}
			}
		throw new NoSuchMethodException(cls.getName() + "." + name);
	}

	@Override
	public void setObject(Object o) {
		super.setObject(o);
		isStatic = false;
	}

	/** Exact (boxed) types first; on the second pass a number also fits any numeric primitive. */
	private static boolean fits(Class<?>[] types, Object[] args, boolean numeric) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = box(types[i]);
			if (args[i] == null ? types[i].isPrimitive()
					: !t.isInstance(args[i]) && !(numeric && args[i] instanceof Number && Number.class.isAssignableFrom(t)))
				return false;
		}
		return true;
	}

	private static Object[] convert(Class<?>[] types, Object[] args) {
		Object[] out = args.clone();
		for (int i = 0; i < types.length; i++) {
			if (!(out[i] instanceof Number) || box(types[i]).isInstance(out[i]))
				continue;
			Number n = (Number) out[i];
			Class<?> t = box(types[i]);
			out[i] = t == Integer.class ? (Object) n.intValue() : t == Float.class ? (Object) n.floatValue()
					: t == Double.class ? (Object) n.doubleValue() : t == Long.class ? (Object) n.longValue()
					: t == Short.class ? (Object) n.shortValue() : (Object) n.byteValue();
		}
		return out;
	}

	private static Class<?> box(Class<?> t) {
		if (!t.isPrimitive())
			return t;
		if (t == int.class) return Integer.class;
		if (t == float.class) return Float.class;
		if (t == double.class) return Double.class;
		if (t == long.class) return Long.class;
		if (t == boolean.class) return Boolean.class;
		if (t == short.class) return Short.class;
		if (t == byte.class) return Byte.class;
		return Character.class;
	}
}
