// Stands in for the item of the app's title-bar popup menu: an action id, a title and an icon.
package us.popupmenu.quickaction;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class ActionItem {
	int actionId;
	String title = "";
	Drawable icon;

	/** icon: a Drawable, a Bitmap or null. */
	public void Initialize(int actionId, String title, Object icon) {
		this.actionId = actionId;
		this.title = title;
		if (icon instanceof Bitmap)
			this.icon = new BitmapDrawable(BA.applicationContext.getResources(), (Bitmap) icon);
		else
			this.icon = (Drawable) icon;
	}

	public int getActionId() {
		return actionId;
	}

	public String getTitle() {
		return title;
	}
}
