// Stands in for the runtime's generic object wrapper (an AbsObjectWrapper with nothing added).
package anywheresoftware.b4a;

public class ObjectWrapper<T> extends AbsObjectWrapper<T> {
}
