// Stands in for the resources library: reads a drawable of the app's own resources by name.
package uk.co.martinpearman.b4a.androidresources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class AndroidResources {
	/** The app's drawable (or mipmap) of that name, null if there is none. */
	public static Drawable GetApplicationDrawable(String name) {
		Context c = BA.applicationContext;
		int id = c.getResources().getIdentifier(name, "drawable", c.getPackageName());
		if (id == 0)
			id = c.getResources().getIdentifier(name, "mipmap", c.getPackageName());
		return id == 0 ? null : c.getResources().getDrawable(id, null);
	}
}
