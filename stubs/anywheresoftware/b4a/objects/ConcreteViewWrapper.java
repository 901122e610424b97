// Stand-in for the runtime's wrapper of any android.view.View (used for GetView and Sender views).
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
