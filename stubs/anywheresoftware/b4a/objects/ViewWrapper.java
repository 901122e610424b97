// Stand-in for the runtime's base view wrapper: geometry through BALayout params, tag, colour,
// visibility and the Click/LongClick events of views created with Initialize or by a layout.
package anywheresoftware.b4a.objects;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** Id counter for generated views, reset before each activity layout. */
	public static int lastId;

	/** Creates the Android view of this wrapper type. */
	@SuppressWarnings("unchecked")
	protected T createView(Context context) {
		return (T) new View(context);
	}

	public void Initialize(BA ba, String eventName) {
		setObject(createView(ba.context));
		innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
	}

	/** Hooks the listeners that raise eventName_click / eventName_longclick (only when the sub exists). */
	public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
		final String ev = eventName.toLowerCase(BA.cul);
		View v = getObject();
		if (ba.subExists(ev + "_click"))
			v.setOnClickListener(x -> ba.raiseEvent(x, ev + "_click"));
		if (ba.subExists(ev + "_longclick"))
			v.setOnLongClickListener(x -> {
				ba.raiseEvent(x, ev + "_longclick");
				return true;
			});
	}

	// ---- geometry: BALayout.LayoutParams hold left/top/width/height, readable before any layout pass
	private BALayout.LayoutParams baParams() {
		View v = getObject();
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p instanceof BALayout.LayoutParams)
			return (BALayout.LayoutParams) p;
		BALayout.LayoutParams lp = new BALayout.LayoutParams(v.getLeft(), v.getTop(), getWidth(), getHeight());
		v.setLayoutParams(lp);
		return lp;
	}

	private ViewGroup.LayoutParams sizeParams() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p != null ? p : baParams();
	}

	public int getLeft() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).left : getObject().getLeft();
	}

	public int getTop() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).top : getObject().getTop();
	}

	public int getWidth() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p != null && p.width >= 0 ? p.width : getObject().getWidth();
	}

	public int getHeight() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p != null && p.height >= 0 ? p.height : getObject().getHeight();
	}

	public void setLeft(int left) {
		baParams().left = left;
		getObject().requestLayout();
	}

	public void setTop(int top) {
		baParams().top = top;
		getObject().requestLayout();
	}

	public void setWidth(int width) {
		sizeParams().width = width;
		getObject().requestLayout();
	}

	public void setHeight(int height) {
		sizeParams().height = height;
		getObject().requestLayout();
	}

	public void SetLayout(int left, int top, int width, int height) {
		BALayout.LayoutParams p = baParams();
		p.left = left;
		p.top = top;
		p.width = width;
		p.height = height;
		getObject().requestLayout();
	}

	/** Moves/resizes to the new bounds over ms milliseconds (0 = at once). */
	public void SetLayoutAnimated(int ms, final int left, final int top, final int width, final int height) {
		if (ms <= 0) {
			SetLayout(left, top, width, height);
			return;
		}
		final int l0 = getLeft(), t0 = getTop(), w0 = getWidth(), h0 = getHeight();
		ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
		a.setDuration(ms);
		a.addUpdateListener(an -> {
			float f = an.getAnimatedFraction();
			SetLayout(Math.round(l0 + (left - l0) * f), Math.round(t0 + (top - t0) * f),
					Math.round(w0 + (width - w0) * f), Math.round(h0 + (height - h0) * f));
		});
		a.start();
	}

	// ---- appearance
	public void setVisible(boolean visible) {
		getObject().animate().cancel();
		getObject().setAlpha(1f);
		getObject().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	/** Fades in or out over ms, then sets the visibility. */
	public void SetVisibleAnimated(int ms, boolean visible) {
		final View v = getObject();
		v.animate().cancel();
		if (visible) {
			if (v.getVisibility() != View.VISIBLE) {
				v.setAlpha(0f);
				v.setVisibility(View.VISIBLE);
			}
			v.animate().alpha(1f).setDuration(ms);
		} else {
			v.animate().alpha(0f).setDuration(ms).withEndAction(() -> {
				v.setVisibility(View.INVISIBLE);
				v.setAlpha(1f);
			});
		}
	}

	public void setColor(int color) {
		// Always swaps in a plain ColorDrawable, so the rounded corners of an earlier
		// ColorDrawable or GradientDrawable background are lost; B4A's own Color setter keeps
		// them.
		getObject().setBackground(new android.graphics.drawable.ColorDrawable(color));
	}

	public void setBackground(android.graphics.drawable.Drawable d) {
		getObject().setBackground(d);
	}

	/** Background = the bitmap (stretched); returns the drawable wrapped. */
	public anywheresoftware.b4a.objects.drawable.BitmapDrawable SetBackgroundImageNew(Bitmap bitmap) {
		android.graphics.drawable.BitmapDrawable d = new android.graphics.drawable.BitmapDrawable(getObject().getResources(), bitmap);
		getObject().setBackground(d);
		return AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), d);
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public int[] getPadding() {
		View v = getObject();
		return new int[] { v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom() };
	}

	public void setPadding(int[] p) {
		getObject().setPadding(p[0], p[1], p[2], p[3]);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	/** Detaches the view from its parent; nothing happens when it has none. */
	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}

	public void Invalidate() {
		getObject().invalidate();
	}

	@SuppressWarnings("deprecation")
	public void Invalidate2(Rect rect) {
		getObject().invalidate(rect);
	}
}
