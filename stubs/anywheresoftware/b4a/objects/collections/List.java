// Stand-in for the runtime's List collection wrapper over a java.util.ArrayList.
package anywheresoftware.b4a.objects.collections;

import java.lang.reflect.Field;
import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public void InsertAt(int index, Object item) {
		getObject().add(index, item);
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public void RemoveAt(int index) {
		getObject().remove(index);
	}

	public void Clear() {
		getObject().clear();
	}

	public int IndexOf(Object item) {
		return getObject().indexOf(item);
	}

	public int getSize() {
		return getObject().size();
	}

	/** Sorts the items by their text, ignoring case. */
	public void SortCaseInsensitive(boolean ascending) {
		getObject().sort((a, b) -> (ascending ? 1 : -1) * String.valueOf(a).compareToIgnoreCase(String.valueOf(b)));
	}

	/** Stable sort of records by one of their public fields. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void SortType(String fieldName, final boolean ascending) throws Exception {
		java.util.List<Object> l = getObject();
		if (l.isEmpty())
			return;
		final Field f = l.get(0).getClass().getField(fieldName);
		l.sort((a, b) -> {
			try {
				int c = ((Comparable) f.get(a)).compareTo(f.get(b));
				return ascending ? c : -c;
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		});
	}
}
