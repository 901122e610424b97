// Stands in for the runtime's activity interface: lets ActivityWrapper add menu items to the activity.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
