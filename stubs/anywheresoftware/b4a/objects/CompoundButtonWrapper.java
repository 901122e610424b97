// Stand-in for the runtime's compound-button wrappers; only the RadioButton one is used.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import java.util.WeakHashMap;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {
	/** Radio buttons with the same parent form one group: checking one unchecks the others. */
	public static class RadioButtonWrapper extends TextViewWrapper<RadioButton> {
		/** The BA and event of each button whose module has an <event>_CheckedChange sub. */
		private static final WeakHashMap<CompoundButton, Object[]> EVENTS = new WeakHashMap<CompoundButton, Object[]>();

		/** Unchecks the other radio buttons of the parent, then raises <event>_CheckedChange(checked). */
		private static final CompoundButton.OnCheckedChangeListener GROUP = (b, checked) -> {
			if (checked && b.getParent() instanceof ViewGroup) {
				ViewGroup parent = (ViewGroup) b.getParent();
				for (int i = 0; i < parent.getChildCount(); i++) {
					View c = parent.getChildAt(i);
					if (c != b && c instanceof RadioButton)
						((RadioButton) c).setChecked(false);
				}
			}
			Object[] e = EVENTS.get(b);
			if (e != null)
				((BA) e[0]).raiseEvent(b, (String) e[1], checked);
		};

		@Override
		protected RadioButton createView(Context context) {
			return new RadioButton(context);
		}

		@Override
		public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
			super.innerInitialize(ba, eventName, keepOldObject);
			String ev = eventName.toLowerCase(BA.cul) + "_checkedchange";
			if (ba.subExists(ev))
				EVENTS.put(getObject(), new Object[] { ba, ev });
			getObject().setOnCheckedChangeListener(GROUP);
		}

		public void setChecked(boolean checked) {
			getObject().setOnCheckedChangeListener(GROUP);
			getObject().setChecked(checked);
		}
	}
}
