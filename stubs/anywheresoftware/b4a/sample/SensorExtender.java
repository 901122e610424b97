// Stands in for the sensor library used for the accelerometer and the compass: Android's
// SensorManager does the work; each reading is raised as <prefix>_SensorChanged(float[]).
package anywheresoftware.b4a.sample;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import anywheresoftware.b4a.BA;

public class SensorExtender {
	public static final int TYPE_ACCELEROMETER = Sensor.TYPE_ACCELEROMETER;
	public static final int TYPE_MAGNETIC_FIELD = Sensor.TYPE_MAGNETIC_FIELD;

	private int type;
	private int delay;
	private SensorEventListener listener;

	public void Initialize2(int sensorType, int sensorDelay) {
		type = sensorType;
		delay = sensorDelay;
	}

	public int GetType() {
		return type;
	}

	/** Registers for the sensor; false when the device has no such sensor. */
	public boolean StartListening(final BA ba, String eventPrefix) {
		SensorManager sm = manager();
		Sensor sensor = sm.getDefaultSensor(type);
		if (sensor == null)
			return false;
		if (listener != null)
			sm.unregisterListener(listener);
		final String event = eventPrefix.toLowerCase() + "_sensorchanged";
		listener = new SensorEventListener() {
			public void onSensorChanged(SensorEvent e) {
				ba.raiseEvent(SensorExtender.this, event, new Object[] { e.values.clone() });
			}

			public void onAccuracyChanged(Sensor s, int accuracy) {
			}
		};
		return sm.registerListener(listener, sensor, delay);
	}

	public void StopListening(BA ba) {
		if (listener != null)
			manager().unregisterListener(listener);
		listener = null;
	}

	/** out = prev + alpha * (in - prev); with no previous values a copy of in. */
	public float[] LowPassFilter(float[] in, float[] prev, float alpha) {
		if (prev == null || prev.length < in.length)
			return in.clone();
		float[] out = new float[in.length];
		for (int i = 0; i < in.length; i++)
			out[i] = prev[i] + alpha * (in[i] - prev[i]);
		return out;
	}

	/** The app passes the magnetic reading third and the gravity estimate fourth. */
	public boolean GetRotationMatrix(float[] R, float[] I, float[] geomagnetic, float[] gravity) {
		return SensorManager.getRotationMatrix(R, I, gravity, geomagnetic);
	}

	/** Azimuth, pitch and roll in radians. */
	public float[] GetOrientation(float[] R) {
		return SensorManager.getOrientation(R, new float[3]);
	}

	private static SensorManager manager() {
		return (SensorManager) BA.applicationContext.getSystemService(Context.SENSOR_SERVICE);
	}
}
