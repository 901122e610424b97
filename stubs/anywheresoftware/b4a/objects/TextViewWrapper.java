// Stand-in for the runtime's text-view base shared by Label, Button, EditText and RadioButton wrappers.
package anywheresoftware.b4a.objects;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> implements LayoutBuilder.DesignerTextSizeMethod {
	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public String getText() {
		return String.valueOf(getObject().getText());
	}

	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}

	/** Size in dip (the same unit as canvas text and CSBuilder sizes). */
	public void setTextSize(float size) {
		// Dip ignores the system font scale; B4A's own TextSize uses Android's default sp unit,
		// which follows it.
		getObject().setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
	}

	public float getTextSize() {
		return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().density;
	}

	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}

	public void setTypeface(Typeface typeface) {
		getObject().setTypeface(typeface);
	}

	public Typeface getTypeface() {
		return getObject().getTypeface();
	}

	/** Animates the text colour from the current one to color over ms. */
	public void SetTextColorAnimated(int ms, int color) {
		final TextView tv = getObject();
		ValueAnimator a = ValueAnimator.ofArgb(tv.getCurrentTextColor(), color);
		a.setDuration(ms);
		a.addUpdateListener(an -> tv.setTextColor((Integer) an.getAnimatedValue()));
		a.start();
	}
}
