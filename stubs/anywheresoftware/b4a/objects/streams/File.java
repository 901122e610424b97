// Stand-in for the runtime's File keyword object: static file helpers over java.io and the app's assets,
// with input/output stream wrappers and a text line reader.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class File {
	/** Marker dir: files are read from the APK's assets. */
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	@SuppressWarnings("deprecation")
	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().toString();
	}

	private static java.io.File file(String dir, String name) {
		return new java.io.File(dir, name);
	}

	public static boolean Exists(String dir, String name) {
		if (ASSETS.equals(dir)) {
			try {
				BA.applicationContext.getAssets().open(name).close();
				return true;
			} catch (IOException e) {
				return false;
			}
		}
		return file(dir, name).exists();
	}

	public static boolean IsDirectory(String dir, String name) {
		return file(dir, name).isDirectory();
	}

	public static long Size(String dir, String name) {
		return file(dir, name).length();
	}

	public static boolean Delete(String dir, String name) {
		return file(dir, name).delete();
	}

	public static void MakeDir(String parent, String name) throws IOException {
		java.io.File f = file(parent, name);
		if (!f.mkdirs() && !f.isDirectory())
			throw new IOException("Cannot create " + f);
	}

	public static String Combine(String dir, String name) {
		return file(dir, name).toString();
	}

	/** Names of the entries in dir. */
	public static List ListFiles(String dir) throws IOException {
		// Reads the file system only, so File.DirAssets gives no folder and an IOException; B4A's
		// own ListFiles lists the assets too.
		String[] names = new java.io.File(dir).list();
		if (names == null)
			throw new IOException(dir + " is not a readable folder");
		List l = new List();
		l.Initialize();
		for (String n : names)
			l.Add(n);
		return l;
	}

	public static void Copy(String dir1, String name1, String dir2, String name2) throws IOException {
		try (InputStream in = OpenInput(dir1, name1).getObject();
				OutputStream out = new FileOutputStream(file(dir2, name2))) {
			copy(in, out);
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0)
			out.write(buf, 0, n);
	}

	/** Whole file as UTF-8 text (assets too). */
	public static String GetText(String dir, String name) throws IOException {
		try (InputStream in = OpenInput(dir, name).getObject()) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			copy(in, b);
			return new String(b.toByteArray(), StandardCharsets.UTF_8);
		}
	}

	public static String ReadString(String dir, String name) throws IOException {
		return GetText(dir, name);
	}

	public static void WriteString(String dir, String name, String text) throws IOException {
		try (OutputStream out = new FileOutputStream(file(dir, name))) {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		}
	}

	/** Reads a key=value (properties format) file into an insertion-ordered Map of Strings. */
	public static Map ReadMap(String dir, String name) throws IOException {
		final Map m = new Map();
		m.Initialize();
		Properties p = new Properties() {
			@Override
			public synchronized Object put(Object key, Object value) {
				m.Put(key, value);
				return super.put(key, value);
			}
		};
		try (InputStream in = OpenInput(dir, name).getObject()) {
			p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		return m;
	}

	/** Writes the map as key=value lines (properties format, UTF-8), in map order. */
	public static void WriteMap(String dir, String name, Map map) throws IOException {
		try (Writer w = new OutputStreamWriter(new FileOutputStream(file(dir, name)), StandardCharsets.UTF_8)) {
			for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
				w.write(escape(String.valueOf(e.getKey()), true) + "=" + escape(String.valueOf(e.getValue()), false) + "\n");
		}
	}

	private static String escape(String s, boolean key) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '\\': b.append("\\\\"); break;
			case '\n': b.append("\\n"); break;
			case '\r': b.append("\\r"); break;
			case '\t': b.append("\\t"); break;
			case '\f': b.append("\\f"); break;
			case '=': case ':': case '#': case '!': b.append('\\').append(c); break;
			case ' ':
				if (key || i == 0)
					b.append('\\');
				b.append(c);
				break;
			default: b.append(c);
			}
		}
		return b.toString();
	}

	public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
		InputStream in = ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(name) : new FileInputStream(file(dir, name));
		return AbsObjectWrapper.ConvertToWrapper(new InputStreamWrapper(), in);
	}

	public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
		return AbsObjectWrapper.ConvertToWrapper(new OutputStreamWrapper(), new FileOutputStream(file(dir, name), append));
	}

	/**
	 * Has no methods here, unlike B4A's own InputStream wrapper with Close and ReadBytes; callers
	 * reach the stream through getObject.
	 */
	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	/** UTF-8 line reader over an InputStream. */
	public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
		public void Initialize(InputStream in) {
			setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
		}

		/** Next line, null at the end. */
		public String ReadLine() throws IOException {
			return getObject().readLine();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
