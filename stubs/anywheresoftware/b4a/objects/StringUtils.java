// Stand-in for the runtime's StringUtils: measures the height of wrapped text in a TextView.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StringUtils {
	/** Height in px the text takes at the view's layout width, size and typeface (padding excluded). */
	public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
		LabelWrapper lw = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), view);
		int width = Math.max(0, lw.getWidth() - view.getPaddingLeft() - view.getPaddingRight());
		StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), width)
				.setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier())
				.setIncludePad(view.getIncludeFontPadding()).build();
		return layout.getHeight();
	}
}
