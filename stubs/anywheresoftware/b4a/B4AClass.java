// Stands in for the runtime's base of class modules (B4AClass.ImplB4AClass holds the instance's BA).
package anywheresoftware.b4a;

import java.lang.ref.WeakReference;

public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		public BA ba;

		/** The current activity BA of this instance's process, or null. */
		public BA getActivityBA() {
			BA root = ba.processBA == null ? ba : ba.processBA;
			WeakReference<BA> w = root.sharedProcessBA.activityBA;
			return w == null ? null : w.get();
		}

		public boolean IsInitialized() {
			return ba != null;
		}
	}
}
