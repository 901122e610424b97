// Stands in for the runtime's object serializer: strings, numbers, booleans, arrays, lists, maps
// and the app's record types (rebuilt by class name), written zlib-compressed.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * This stub offers only the blocking conversions; B4A's B4XSerializator also has
 * ConvertObjectToBytesAsync and ConvertBytesToObjectAsync.
 */
public class B4XSerializator {
	private static final int NULL = 0, STRING = 1, INT = 2, LONG = 3, DOUBLE = 4, FLOAT = 5, BOOLEAN = 6, SHORT = 7,
			BYTE = 8, CHAR = 9, LIST = 10, MAP = 11, ARRAY = 12, RECORD = 13;

	/** The object as bytes, zlib-compressed at the default level (they start 0x78 0x9C). */
	public byte[] ConvertObjectToBytes(Object o) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(new DeflaterOutputStream(bytes));
		write(out, o);
		out.close();
		return bytes.toByteArray();
	}

	/** Inverse of ConvertObjectToBytes; bytes after the compressed data are ignored. */
	public Object ConvertBytesToObject(byte[] data) throws Exception {
		DataInputStream in = new DataInputStream(new InflaterInputStream(new ByteArrayInputStream(data)));
		return read(in);
	}

	@SuppressWarnings("rawtypes")
	private void write(DataOutputStream out, Object o) throws IOException {
		if (o instanceof AbsObjectWrapper)
			o = ((AbsObjectWrapper) o).getObject();
		if (o == null) {
			out.writeByte(NULL);
		} else if (o instanceof String) {
			out.writeByte(STRING);
			writeString(out, (String) o);
		} else if (o instanceof Integer) {
			out.writeByte(INT);
			out.writeInt((Integer) o);
		} else if (o instanceof Long) {
			out.writeByte(LONG);
			out.writeLong((Long) o);
		} else if (o instanceof Double) {
			out.writeByte(DOUBLE);
			out.writeDouble((Double) o);
		} else if (o instanceof Float) {
			out.writeByte(FLOAT);
			out.writeFloat((Float) o);
		} else if (o instanceof Boolean) {
			out.writeByte(BOOLEAN);
			out.writeBoolean((Boolean) o);
		} else if (o instanceof Short) {
			out.writeByte(SHORT);
			out.writeShort((Short) o);
		} else if (o instanceof Byte) {
			out.writeByte(BYTE);
			out.writeByte((Byte) o);
		} else if (o instanceof Character) {
			out.writeByte(CHAR);
			out.writeChar((Character) o);
		} else if (o instanceof List) {
			List l = (List) o;
			out.writeByte(LIST);
			out.writeInt(l.size());
			for (Object e : l)
				write(out, e);
		} else if (o instanceof Map) {
			Map m = (Map) o;
			out.writeByte(MAP);
			out.writeInt(m.size());
			for (Object e : m.entrySet()) {
				write(out, ((Map.Entry) e).getKey());
				write(out, ((Map.Entry) e).getValue());
			}
		} else if (o.getClass().isArray()) {
			int n = Array.getLength(o);
			out.writeByte(ARRAY);
			writeString(out, o.getClass().getComponentType().getName());
			out.writeInt(n);
			for (int i = 0; i < n; i++)
				write(out, Array.get(o, i));
		} else {
			String name = o.getClass().getName();
			if (name.startsWith("java.") || name.startsWith("android."))
				throw new IOException("Cannot serialize " + name);
			ArrayList<Field> fields = fields(o.getClass());
			out.writeByte(RECORD);
			writeString(out, name);
			out.writeInt(fields.size());
			for (Field f : fields) {
				writeString(out, f.getName());
				try {
					write(out, f.get(o));
				} catch (IllegalAccessException e) {
					throw new IOException(e);
				}
			}
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private Object read(DataInputStream in) throws Exception {
		int tag = in.readByte();
		switch (tag) {
		case NULL:
			return null;
		case STRING:
			return readString(in);
		case INT:
			return in.readInt();
		case LONG:
			return in.readLong();
		case DOUBLE:
			return in.readDouble();
		case FLOAT:
			return in.readFloat();
		case BOOLEAN:
			return in.readBoolean();
		case SHORT:
			return in.readShort();
		case BYTE:
			return in.readByte();
		case CHAR:
			return in.readChar();
		case LIST: {
			int n = in.readInt();
			ArrayList<Object> l = new ArrayList<Object>(n);
			for (int i = 0; i < n; i++)
				l.add(read(in));
			return l;
		}
		case MAP: {
			int n = in.readInt();
			LinkedHashMap<Object, Object> m = new LinkedHashMap<Object, Object>();
			for (int i = 0; i < n; i++) {
				Object k = read(in);
				m.put(k, read(in));
			}
			return m;
		}
		case ARRAY: {
			Class<?> type = classOf(readString(in));
			int n = in.readInt();
			Object a = Array.newInstance(type, n);
			for (int i = 0; i < n; i++)
				Array.set(a, i, fit(type, read(in)));
			return a;
		}
		case RECORD: {
			Class<?> type = Class.forName(readString(in));
			Object r = type.getConstructor().newInstance();
			int n = in.readInt();
			for (int i = 0; i < n; i++) {
				String name = readString(in);
				Object v = read(in);
				Field f;
				try {
					f = type.getField(name);
				} catch (NoSuchFieldException e) {
					continue;
				}
				if (AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
					AbsObjectWrapper w = (AbsObjectWrapper) f.getType().getConstructor().newInstance();
					if (v != null)
						w.setObject(v);
					f.set(r, w);
				} else {
					f.set(r, fit(f.getType(), v));
				}
			}
			return r;
		}
		default:
			throw new IOException("Bad data (tag " + tag + ")");
		}
	}

	/** Public instance fields, in declaration order. */
	private static ArrayList<Field> fields(Class<?> c) {
		ArrayList<Field> list = new ArrayList<Field>();
		for (Field f : c.getFields())
			if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()))
				list.add(f);
		return list;
	}

	/** A read value made to fit a field or array element of type t (numbers between primitive kinds). */
	private static Object fit(Class<?> t, Object v) {
		if (!(v instanceof Number) || !t.isPrimitive())
			return v;
		Number n = (Number) v;
		if (t == int.class) return n.intValue();
		if (t == long.class) return n.longValue();
		if (t == double.class) return n.doubleValue();
		if (t == float.class) return n.floatValue();
		if (t == short.class) return n.shortValue();
		if (t == byte.class) return n.byteValue();
		return v;
	}

	private static Class<?> classOf(String name) throws ClassNotFoundException {
		switch (name) {
		case "int": return int.class;
		case "long": return long.class;
		case "double": return double.class;
		case "float": return float.class;
		case "boolean": return boolean.class;
		case "short": return short.class;
		case "byte": return byte.class;
		case "char": return char.class;
		default: return Class.forName(name);
		}
	}

	private static void writeString(DataOutputStream out, String s) throws IOException {
		byte[] b = s.getBytes("UTF-8");
		out.writeInt(b.length);
		out.write(b);
	}

	private static String readString(DataInputStream in) throws IOException {
		byte[] b = new byte[in.readInt()];
		in.readFully(b);
		return new String(b, "UTF-8");
	}
}
