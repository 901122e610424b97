// Stand-in for the runtime's ScrollView wrapper: a vertical ScrollView around one inner panel.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	@Override
	protected ScrollView createView(Context context) {
		ScrollView sv = new ScrollView(context);
		innerPanel(sv);
		return sv;
	}

	/** The inner panel (created on first use); its layout height decides the scroll range. */
	private static ViewGroup innerPanel(ScrollView sv) {
		if (sv.getChildCount() > 0)
			return (ViewGroup) sv.getChildAt(0);
		BALayout panel = new BALayout(sv.getContext());
		// The panel starts with height 0, so nothing scrolls until Panel.Height is set; B4A's own
		// ScrollView takes the first panel height in Initialize.
		sv.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
		return panel;
	}

	@Override
	public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		final String ev = eventName.toLowerCase(BA.cul) + "_scrollchanged";
		if (ba.subExists(ev))
			getObject().setOnScrollChangeListener((v, x, y, oldX, oldY) -> ba.raiseEvent(v, ev, y));
	}

	public PanelWrapper getPanel() {
		return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), innerPanel(getObject()));
	}

	/** Jumps to y without animation. */
	public void ScrollToNow(int y) {
		getObject().scrollTo(0, y);
	}

	public int getScrollPosition() {
		return getObject().getScrollY();
	}

	/** Smooth-scrolls to y. */
	public void setScrollPosition(int y) {
		getObject().smoothScrollTo(0, y);
	}
}
