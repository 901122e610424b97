// Stand-in for the runtime's compound-button wrappers; only the RadioButton one is used.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {
	/** Radio buttons with the same parent form one group: checking one unchecks the others. */
	public static class RadioButtonWrapper extends TextViewWrapper<RadioButton> {
		private static final CompoundButton.OnCheckedChangeListener GROUP = (b, checked) -> {
			if (!checked || !(b.getParent() instanceof ViewGroup))
				return;
			ViewGroup parent = (ViewGroup) b.getParent();
			for (int i = 0; i < parent.getChildCount(); i++) {
				View c = parent.getChildAt(i);
				if (c != b && c instanceof RadioButton)
					((RadioButton) c).setChecked(false);
			}
		};

		@Override
		protected RadioButton createView(Context context) {
			return new RadioButton(context);
		}

		@Override
		public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
			super.innerInitialize(ba, eventName, keepOldObject);
			getObject().setOnCheckedChangeListener(GROUP);
		}

		public void setChecked(boolean checked) {
			getObject().setOnCheckedChangeListener(GROUP);
			getObject().setChecked(checked);
		}
	}
}
