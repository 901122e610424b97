// Stands in for the runtime's asynchronous streams: a reader thread hands every chunk read to
// <prefix>_NewData(byte[]) on the main thread; writes go out in order on a writer thread.
package anywheresoftware.b4a.randomaccessfile;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

import anywheresoftware.b4a.BA;

public class AsyncStreams {
	private static final byte[] STOP = new byte[0];
	private BA ba;
	private String prefix;
	private InputStream in;
	private OutputStream out;
	private volatile boolean open;
	private volatile boolean closed;
	private final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<byte[]>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	/** Starts reading in and writing to out; events: NewData(byte[]), Error, Terminated (stream ended). */
	public void Initialize(BA ba, InputStream in, OutputStream out, String eventPrefix) {
		this.ba = ba;
		this.prefix = eventPrefix.toLowerCase();
		this.in = in;
		this.out = out;
		open = true;
		closed = false;
		queue.clear();
		Thread reader = new Thread(this::read, "AsyncStreams reader");
		reader.setDaemon(true);
		reader.start();
		Thread writer = new Thread(this::write, "AsyncStreams writer");
		writer.setDaemon(true);
		writer.start();
	}

	private void read() {
		byte[] buf = new byte[8192];
		try {
			while (open) {
				int n = in.read(buf);
				if (n < 0) {
					raise("_terminated");
					break;
				}
				if (n > 0)
					raise("_newdata", Arrays.copyOf(buf, n));
			}
		} catch (IOException e) {
			raise("_error");
		}
		open = false;
	}

	private void write() {
		try {
			while (true) {
				byte[] data = queue.take();
				if (data == STOP)
					break;
				out.write(data);
				out.flush();
			}
		} catch (IOException e) {
			raise("_error");
			open = false;
		} catch (InterruptedException e) {
			// closing
		}
	}

	private void raise(final String event, final Object... params) {
		if (closed)
			return;
		handler.post(() -> {
			if (!closed)
				ba.raiseEvent(AsyncStreams.this, prefix + event, params);
		});
	}

	/** Queues the bytes for writing; false when the streams are closed. */
	public boolean Write(byte[] data) {
		if (!open)
			return false;
		return queue.offer(data.clone());
	}

	public boolean IsInitialized() {
		return in != null;
	}

	/** Stops both threads and closes the streams; no events after this. */
	public void Close() throws IOException {
		if (in == null)
			return;
		closed = true;
		open = false;
		queue.offer(STOP);
		in.close();
		out.close();
		in = null;
		out = null;
	}
}
