// Stands in for the app's title-bar popup menu: Android's PopupMenu shows the items; a choice
// raises <prefix>_Click(position, actionId).
package us.popupmenu.quickaction;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ICSMenu {
	private BA ba;
	private String event = "pm_click";
	private final ArrayList<ActionItem> items = new ArrayList<ActionItem>();

	/** Starts an empty menu whose choices raise <eventName>_Click. */
	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.event = eventName.toLowerCase() + "_click";
		items.clear();
	}

	public void AddActionItem(ActionItem item) {
		items.add(item);
	}

	public Object GetActionItem(int position) {
		return items.get(position);
	}

	/** Shows the items under the anchor view. */
	public void Show(Object anchor) {
		View view = (View) anchor;
		PopupMenu menu = new PopupMenu(view.getContext(), view);
		for (int i = 0; i < items.size(); i++) {
			MenuItem m = menu.getMenu().add(0, i, i, items.get(i).title);
			if (items.get(i).icon != null)
				m.setIcon(items.get(i).icon);
		}
		menu.setOnMenuItemClickListener(m -> {
			int position = m.getItemId();
			ba.raiseEvent(ICSMenu.this, event, new Object[] { position, items.get(position).actionId });
			return true;
		});
		menu.show();
	}
}
