// Stands in for the two-way scroll view library: a vertical ScrollView holding a
// HorizontalScrollView that holds the content panel; scrolling raises <prefix>_ScrollChanged(x, y).
package flm.b4a.scrollview2d;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

public class ScrollView2DWrapper {
	private ScrollView vertical;
	private HorizontalScrollView horizontal;
	private BALayout panel;

	public void Initialize(final BA ba, int innerWidth, int innerHeight, String eventPrefix) {
		final String event = eventPrefix.toLowerCase() + "_scrollchanged";
		vertical = new ScrollView(ba.context);
		horizontal = new HorizontalScrollView(ba.context);
		panel = new BALayout(ba.context);
		horizontal.addView(panel, new FrameLayout.LayoutParams(innerWidth, innerHeight));
		vertical.addView(horizontal, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		View.OnScrollChangeListener l = (v, x, y, oldX, oldY) -> ba.raiseEvent(ScrollView2DWrapper.this, event,
				new Object[] { horizontal.getScrollX(), vertical.getScrollY() });
		vertical.setOnScrollChangeListener(l);
		horizontal.setOnScrollChangeListener(l);
	}

	/** The content panel. */
	public PanelWrapper getPanel() {
		return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), panel);
	}

	public View getObject() {
		return vertical;
	}

	public int getWidth() {
		return vertical.getLayoutParams() != null ? vertical.getLayoutParams().width : vertical.getWidth();
	}

	public int getHeight() {
		return vertical.getLayoutParams() != null ? vertical.getLayoutParams().height : vertical.getHeight();
	}

	public int getVerticalScrollPosition() {
		return vertical.getScrollY();
	}

	public void setVerticalScrollPosition(int y) {
		vertical.scrollTo(0, y);
	}

	public void SmoothScrollTo(int x, int y) {
		horizontal.smoothScrollTo(x, 0);
		vertical.smoothScrollTo(0, y);
	}
}
