// Stands in for the sound library's Beeper: a sine tone of the given length and pitch played by
// an Android AudioTrack.
package anywheresoftware.b4a.audio;

import android.media.AudioFormat;
import android.media.AudioTrack;

public class Beeper {
	private static final int RATE = 22050;
	private AudioTrack track;

	@SuppressWarnings("deprecation")
	public void Initialize2(int durationMs, int frequency, int streamType) {
		Release();
		int n = Math.max(1, RATE * durationMs / 1000);
		short[] pcm = new short[n];
		for (int i = 0; i < n; i++)
			pcm[i] = (short) (Math.sin(2 * Math.PI * frequency * i / RATE) * Short.MAX_VALUE * 0.8);
		track = new AudioTrack(streamType, RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, n * 2,
				AudioTrack.MODE_STATIC);
		track.write(pcm, 0, n);
	}

	/** Starts the tone and returns at once. */
	public void Beep() {
		if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING)
			track.stop();
		track.reloadStaticData();
		track.play();
	}

	public void Release() {
		if (track != null)
			track.release();
		track = null;
	}
}
