// Stands in for the random-access file of the runtime's file library: positional reads and writes
// over java.io.RandomAccessFile.
package anywheresoftware.b4a.randomaccessfile;

import java.io.File;
import java.io.IOException;

public class RandomAccessFile {
	private java.io.RandomAccessFile file;

	/** Opens dir/name, read-only or read-write (created if missing, never truncated). */
	public void Initialize(String dir, String name, boolean readOnly) throws IOException {
		file = new java.io.RandomAccessFile(new File(dir, name), readOnly ? "r" : "rw");
	}

	/** Reads up to len bytes at position into buffer[start..]; returns how many were read (fewer at the end). */
	public int ReadBytes(byte[] buffer, int start, int len, long position) throws IOException {
		file.seek(position);
		int total = 0;
		while (total < len) {
			int n = file.read(buffer, start + total, len - total);
			if (n < 0)
				break;
			total += n;
		}
		return total;
	}

	public int WriteBytes(byte[] buffer, int start, int len, long position) throws IOException {
		file.seek(position);
		file.write(buffer, start, len);
		return len;
	}

	public long getSize() throws IOException {
		return file.length();
	}

	public void Close() throws IOException {
		if (file != null)
			file.close();
		file = null;
	}
}
