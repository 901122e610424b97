// Stand-in for the runtime's CSBuilder: builds styled text (spannable) with colour, typeface, size and image spans.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.TypefaceSpan;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
	/** Open spans: the span object and the text position where it starts. */
	private ArrayList<Object[]> open = new ArrayList<>();

	/** Starts a new, empty text (earlier results stay as they were). */
	public CSBuilder Initialize() {
		setObject(new SpannableStringBuilder());
		open = new ArrayList<>();
		return this;
	}

	private CSBuilder push(Object span) {
		open.add(new Object[] { span, getObject().length() });
		return this;
	}

	public CSBuilder Color(int color) {
		return push(new ForegroundColorSpan(color));
	}

	public CSBuilder Typeface(Typeface typeface) {
		return push(new TypefaceSpan(typeface));
	}

	/** Text size in dip (as label text sizes). */
	public CSBuilder Size(int size) {
		return push(new AbsoluteSizeSpan(size, true));
	}

	public CSBuilder Append(CharSequence text) {
		getObject().append(text);
		return this;
	}

	/** Appends an image of width x height px. */
	public CSBuilder Image(Bitmap bitmap, int width, int height, boolean alignBaseline) {
		android.graphics.drawable.BitmapDrawable d = new android.graphics.drawable.BitmapDrawable(BA.applicationContext.getResources(), bitmap);
		d.setBounds(0, 0, width, height);
		SpannableStringBuilder sb = getObject();
		int start = sb.length();
		sb.append("_");
		sb.setSpan(new ImageSpan(d, alignBaseline ? ImageSpan.ALIGN_BASELINE : ImageSpan.ALIGN_BOTTOM), start, sb.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return this;
	}

	/** Closes the most recent open span. */
	public CSBuilder Pop() {
		Object[] s = open.remove(open.size() - 1);
		int start = (Integer) s[1];
		SpannableStringBuilder sb = getObject();
		if (sb.length() > start)
			sb.setSpan(s[0], start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return this;
	}

	public CSBuilder PopAll() {
		while (!open.isEmpty())
			Pop();
		return this;
	}
}
