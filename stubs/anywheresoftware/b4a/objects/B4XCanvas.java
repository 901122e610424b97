// Stand-in for the runtime's cross-platform canvas: draws into a bitmap the size of a view.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XCanvas {
	private CanvasWrapper cw;

	public void Initialize(B4XViewWrapper view) {
		cw = new CanvasWrapper();
		cw.Initialize(view.getObject());
	}

	/** Text bounds relative to the baseline (top is negative). */
	public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(font.typeface);
		p.setTextSize(font.size * BA.applicationContext.getResources().getDisplayMetrics().density);
		Rect r = new Rect();
		p.getTextBounds(text, 0, text.length(), r);
		return new B4XRect(r.left, r.top, r.right, r.bottom);
	}

	public B4XRect getTargetRect() {
		Bitmap b = cw.getBitmap().getObject();
		return new B4XRect(0, 0, b.getWidth(), b.getHeight());
	}

	public void DrawText(BA ba, String text, float x, int y, B4XViewWrapper.B4XFont font, int color, Paint.Align align) {
		cw.DrawText(ba, text, x, y, font.typeface, font.size, color, align);
	}

	/** A copy of what has been drawn. */
	public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
		Bitmap b = cw.getBitmap().getObject();
		return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), b.copy(Bitmap.Config.ARGB_8888, true));
	}

	public void Release() {
		cw = null;
	}

	/**
	 * Edges here are fixed at construction, unlike the public B4XRect, whose Initialize method and
	 * settable Left, Top, Right and Bottom properties let callers change them.
	 */
	public static class B4XRect {
		private final float left, top, right, bottom;

		public B4XRect(float left, float top, float right, float bottom) {
			this.left = left;
			this.top = top;
			this.right = right;
			this.bottom = bottom;
		}

		public float getCenterX() {
			return (left + right) / 2;
		}

		public float getCenterY() {
			return (top + bottom) / 2;
		}

		public float getHeight() {
			return bottom - top;
		}

		public float getTop() {
			return top;
		}
	}
}
