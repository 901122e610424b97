// Stand-in for the runtime's Map collection wrapper: an insertion-ordered java.util.LinkedHashMap.
package anywheresoftware.b4a.objects.collections;

import java.util.Iterator;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
	public void Initialize() {
		setObject(new LinkedHashMap<Object, Object>());
	}

	public void Put(Object key, Object value) {
		getObject().put(key, value);
	}

	public Object Get(Object key) {
		return getObject().get(key);
	}

	public Object GetDefault(Object key, Object defaultValue) {
		java.util.Map<Object, Object> m = getObject();
		return m.containsKey(key) ? m.get(key) : defaultValue;
	}

	public boolean ContainsKey(Object key) {
		return getObject().containsKey(key);
	}

	public void Remove(Object key) {
		// Returns nothing here, while B4A's Map.Remove returns the value it removed.
		getObject().remove(key);
	}

	public Object GetKeyAt(int index) {
		Iterator<Object> it = getObject().keySet().iterator();
		for (int i = 0; i < index; i++)
			it.next();
		return it.next();
	}

	public Object GetValueAt(int index) {
		Iterator<Object> it = getObject().values().iterator();
		for (int i = 0; i < index; i++)
			it.next();
		return it.next();
	}

	public void Clear() {
		getObject().clear();
	}

	public int getSize() {
		return getObject().size();
	}
}
