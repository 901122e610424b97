// Stands in for the rich-text library: text between pairs of a marker gets a style or a
// typeface (Android spans); the markers are removed.
package anywheresoftware.b4a.agraham.richstring;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import java.util.function.Supplier;

public class RichStringBuilder {
	public static class RichString {
		private SpannableStringBuilder text;

		public void Initialize(CharSequence s) {
			text = new SpannableStringBuilder(s);
		}

		/** Typeface style (1 = bold, 2 = italic) for the text between pairs of marker. */
		public void Style2(final int style, String marker) {
			mark(marker, () -> new StyleSpan(style));
		}

		public void TypefaceCustom2(final Typeface typeface, String marker) {
			mark(marker, () -> new TypefaceSpan(typeface));
		}

		private void mark(String marker, Supplier<Object> span) {
			int start;
			while ((start = text.toString().indexOf(marker)) >= 0) {
				text.delete(start, start + marker.length());
				int end = text.toString().indexOf(marker, start);
				if (end < 0)
					end = text.length();
				else
					text.delete(end, end + marker.length());
				text.setSpan(span.get(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}

		public CharSequence getObject() {
			return text;
		}
	}
}
