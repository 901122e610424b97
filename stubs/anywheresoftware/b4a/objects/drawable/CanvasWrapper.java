// Stand-in for the runtime's Canvas wrapper (drawing on a view's background bitmap or on a mutable bitmap),
// with its Bitmap, Rect and Path wrappers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
	private Bitmap bitmap;
	private Canvas canvas;
	private boolean antiAlias = true;

	/** Draws on a new bitmap of the view's size, which becomes the view's background (old background drawn in). */
	public void Initialize(View view) {
		ConcreteViewWrapper vw = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), view);
		int w = vw.getWidth(), h = vw.getHeight();
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		Drawable old = view.getBackground();
		if (old != null) {
			old.setBounds(0, 0, w, h);
			old.draw(canvas);
		}
		view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
	}

	/** Draws into the given mutable bitmap. */
	public void Initialize2(Bitmap mutable) {
		bitmap = mutable;
		canvas = new Canvas(bitmap);
	}

	public BitmapWrapper getBitmap() {
		return AbsObjectWrapper.ConvertToWrapper(new BitmapWrapper(), bitmap);
	}

	public void setAntiAlias(boolean antiAlias) {
		this.antiAlias = antiAlias;
	}

	private Paint paint(int color, boolean filled, float strokeWidth) {
		Paint p = new Paint();
		p.setAntiAlias(antiAlias);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		// filling with Transparent erases what is under the shape (callers clear label areas this way)
		if (color == 0 && filled)
			p.setXfermode(new android.graphics.PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		return p;
	}

	private static Paint textPaint(Typeface typeface, float size, int color, Paint.Align align, boolean antiAlias) {
		Paint p = new Paint();
		p.setAntiAlias(antiAlias);
		p.setTypeface(typeface);
		p.setTextSize(size * BA.applicationContext.getResources().getDisplayMetrics().density);
		p.setColor(color);
		if (align != null)
			p.setTextAlign(align);
		return p;
	}

	/** Fills everything with the colour, replacing what was there (Transparent clears). */
	public void DrawColor(int color) {
		canvas.drawColor(color, PorterDuff.Mode.SRC);
	}

	public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
		canvas.drawLine(x1, y1, x2, y2, paint(color, false, strokeWidth));
	}

	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		canvas.drawRect(rect, paint(color, filled, strokeWidth));
	}

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		canvas.drawCircle(x, y, radius, paint(color, filled, strokeWidth));
	}

	public void DrawPath(Path path, int color, boolean filled, float strokeWidth) {
		canvas.drawPath(path, paint(color, filled, strokeWidth));
	}

	public void DrawDrawable(Drawable drawable, Rect dest) {
		drawable.setBounds(dest);
		drawable.draw(canvas);
	}

	/** src null = whole bitmap. */
	public void DrawBitmap(Bitmap bmp, Rect src, Rect dest) {
		Paint p = new Paint();
		p.setAntiAlias(antiAlias);
		p.setFilterBitmap(true);
		canvas.drawBitmap(bmp, src, dest, p);
	}

	/** Draws the bitmap into dest rotated by degrees about the centre of dest. */
	public void DrawBitmapRotated(Bitmap bmp, Rect src, Rect dest, float degrees) {
		canvas.save();
		canvas.rotate(degrees, dest.exactCenterX(), dest.exactCenterY());
		DrawBitmap(bmp, src, dest);
		canvas.restore();
	}

	/** Text at baseline y; size in dip (as label text sizes). */
	public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float size, int color, Paint.Align align) {
		canvas.drawText(text, x, y, textPaint(typeface, size, color, align, antiAlias));
	}

	public void DrawTextRotated(BA ba, String text, float x, float y, Typeface typeface, float size, int color, Paint.Align align, float degrees) {
		canvas.save();
		canvas.rotate(degrees, x, y);
		DrawText(ba, text, x, y, typeface, size, color, align);
		canvas.restore();
	}

	public float MeasureStringWidth(String text, Typeface typeface, float size) {
		return textPaint(typeface, size, 0, null, true).measureText(text);
	}

	public float MeasureStringHeight(String text, Typeface typeface, float size) {
		Rect r = new Rect();
		textPaint(typeface, size, 0, null, true).getTextBounds(text, 0, text.length(), r);
		return r.height();
	}

	public void ClipPath(Path path) {
		canvas.save();
		canvas.clipPath(path);
	}

	public void RemoveClip() {
		if (canvas.getSaveCount() > 1)
			canvas.restore();
	}

	/** Wraps android.graphics.Bitmap. */
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** Loads an image file; dir may be File.getDirAssets(). */
		public void Initialize(String dir, String fileName) throws java.io.IOException {
			InputStream in = File.OpenInput(dir, fileName).getObject();
			try {
				setObject(BitmapFactory.decodeStream(in));
			} finally {
				in.close();
			}
		}

		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}
	}

	/** Wraps android.graphics.Rect (edges). */
	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}

		public int getLeft() {
			return getObject().left;
		}

		public int getTop() {
			return getObject().top;
		}

		public int getRight() {
			return getObject().right;
		}

		public int getBottom() {
			return getObject().bottom;
		}

		public void setLeft(int v) {
			getObject().left = v;
		}

		public void setTop(int v) {
			getObject().top = v;
		}

		/**
		 * In this stub Bottom has only a getter, unlike B4A's Rect, where Bottom can also be set.
		 */
		public void setRight(int v) {
			getObject().right = v;
		}
	}

	/** Wraps android.graphics.Path. */
	public static class PathWrapper extends AbsObjectWrapper<Path> {
		public void Initialize(float x, float y) {
			Path p = new Path();
			p.moveTo(x, y);
			setObject(p);
		}

		public void LineTo(float x, float y) {
			getObject().lineTo(x, y);
		}
	}
}
