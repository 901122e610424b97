// Stands in for the sound library's SoundPool: short sounds loaded from the assets or a file and
// played with Android's SoundPool.
package anywheresoftware.b4a.audio;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import anywheresoftware.b4a.BA;

public class SoundPoolWrapper {
	private SoundPool pool;

	public void Initialize(int maxStreams) {
		pool = new SoundPool.Builder().setMaxStreams(maxStreams).build();
	}

	/** Loads dir/file (dir may be the assets folder); returns the sound id. */
	public int Load(String dir, String file) throws Exception {
		if (!dir.equals(anywheresoftware.b4a.objects.streams.File.getDirAssets()))
			return pool.load(new File(dir, file).getPath(), 1);
		try {
			AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(file);
			return pool.load(fd, 1);
		} catch (java.io.IOException compressed) {
			// an asset stored compressed has no file descriptor: play it from a copy in the cache
			File copy = new File(BA.applicationContext.getCacheDir(), file);
			try (InputStream in = BA.applicationContext.getAssets().open(file); FileOutputStream out = new FileOutputStream(copy)) {
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) > 0)
					out.write(buf, 0, n);
			}
			return pool.load(copy.getPath(), 1);
		}
	}

	public int Play(int soundId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
		return pool.play(soundId, leftVolume, rightVolume, priority, loop, rate);
	}
}
