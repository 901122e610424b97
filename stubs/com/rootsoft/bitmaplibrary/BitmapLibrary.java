// Stands in for the bitmap library: copies a pixel array into a (mutable) bitmap.
package com.rootsoft.bitmaplibrary;

import android.graphics.Bitmap;

public class BitmapLibrary {
	public void setPixels(Bitmap bitmap, int[] pixels, int offset, int stride, int x, int y, int width, int height) {
		bitmap.setPixels(pixels, offset, stride, x, y, width, height);
	}
}
