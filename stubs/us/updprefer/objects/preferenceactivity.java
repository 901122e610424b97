// Stands in for the settings-screen library: the activity shows a screen built by the app with
// Android's preference classes; PreferenceManager reads and writes the default SharedPreferences.
package us.updprefer.objects;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Function;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class preferenceactivity extends android.preference.PreferenceActivity {
	/** The screen handed over by the last CreateIntent. */
	static PreferenceScreenWrapper current;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (current == null) {
			finish();
			return;
		}
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		setTitle(current.title);
		ArrayList<Object[]> dependencies = new ArrayList<Object[]>();
		for (PreferenceCategoryWrapper c : current.categories) {
			PreferenceCategory cat = new PreferenceCategory(this);
			cat.setTitle(c.title);
			screen.addPreference(cat);
			for (int i = 0; i < c.entries.size(); i++) {
				Preference p = c.entries.get(i).apply(this);
				cat.addPreference(p);
				String dep = c.dependencies.get(i);
				if (dep != null && dep.length() > 0)
					dependencies.add(new Object[] { p, dep });
			}
		}
		setPreferenceScreen(screen);
		for (Object[] d : dependencies)
			((Preference) d[0]).setDependency((String) d[1]);
	}

	public static class PreferenceScreenWrapper {
		String title = "";
		String summary = "";
		final ArrayList<PreferenceCategoryWrapper> categories = new ArrayList<PreferenceCategoryWrapper>();

		public void Initialize(String title, String summary) {
			this.title = title;
			this.summary = summary;
			categories.clear();
		}

		public void AddPreferenceCategory(PreferenceCategoryWrapper category) {
			categories.add(category);
		}

		/** Intent that opens this screen in the settings activity. */
		public Intent CreateIntent() {
			current = this;
			return new Intent(BA.applicationContext, preferenceactivity.class);
		}
	}

	public static class PreferenceCategoryWrapper {
		String title = "";
		final ArrayList<Function<Context, Preference>> entries = new ArrayList<Function<Context, Preference>>();
		final ArrayList<String> dependencies = new ArrayList<String>();

		public void Initialize(String title) {
			this.title = title;
			entries.clear();
			dependencies.clear();
		}

		private void add(String dependency, Function<Context, Preference> maker) {
			entries.add(maker);
			dependencies.add(dependency);
		}

		public void AddIntent(final String title, final String summary, final Intent intent, String dependency) {
			add(dependency, c -> {
				Preference p = new Preference(c);
				p.setTitle(title);
				p.setSummary(summary);
				p.setIntent(intent);
				return p;
			});
		}

		public void AddCheckBox(final String key, final String title, final String summaryOn, final String summaryOff,
				final boolean defaultValue, String dependency) {
			add(dependency, c -> {
				CheckBoxPreference p = new CheckBoxPreference(c);
				p.setKey(key);
				p.setTitle(title);
				p.setSummaryOn(summaryOn);
				p.setSummaryOff(summaryOff);
				p.setDefaultValue(defaultValue);
				return p;
			});
		}

		public void AddList(final String key, final String title, final String summary, final String defaultValue,
				String dependency, List items) {
			final ArrayList<String> values = new ArrayList<String>();
			for (Object o : items.getObject())
				values.add(String.valueOf(o));
			add(dependency, c -> {
				ListPreference p = new ListPreference(c);
				p.setKey(key);
				p.setTitle(title);
				p.setSummary(summary);
				p.setDialogTitle(title);
				p.setEntries(values.toArray(new String[0]));
				p.setEntryValues(values.toArray(new String[0]));
				p.setDefaultValue(defaultValue);
				return p;
			});
		}

		/** Text entry stored as a String; the two flags of the caller are not used here. */
		public void AddEditText2(final String key, final String title, final String summary, final String defaultValue,
				final int inputType, boolean flag1, boolean flag2, String dependency) {
			add(dependency, c -> {
				EditTextPreference p = new EditTextPreference(c);
				p.setKey(key);
				p.setTitle(title);
				p.setSummary(summary);
				p.setDialogTitle(title);
				p.setDefaultValue(defaultValue);
				p.getEditText().setInputType(inputType);
				return p;
			});
		}
	}

	/**
	 * Settings store of the app over the default SharedPreferences. GetUpdatedKeys returns the keys
	 * changed since its last call (by the settings screen or by the app).
	 */
	public static class PreferenceManager {
		private static final Set<String> updated = new LinkedHashSet<String>();
		private static final SharedPreferences.OnSharedPreferenceChangeListener listener = (s, key) -> {
			synchronized (updated) {
				if (key != null)
					updated.add(key);
			}
		};
		private static SharedPreferences registeredOn;

		public PreferenceManager() {
			if (BA.applicationContext != null)
				prefs();
		}

		private static synchronized SharedPreferences prefs() {
			SharedPreferences sp = android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
			if (registeredOn != sp) {
				sp.registerOnSharedPreferenceChangeListener(listener);
				registeredOn = sp;
			}
			return sp;
		}

		/** "" when missing; throws when the stored value is a boolean. */
		public String GetString(String key) {
			return prefs().getString(key, "");
		}

		public void SetString(String key, String value) {
			prefs().edit().putString(key, value).commit();
		}

		public boolean GetBoolean(String key) {
			return prefs().getBoolean(key, false);
		}

		public void SetBoolean(String key, boolean value) {
			prefs().edit().putBoolean(key, value).commit();
		}

		public List GetUpdatedKeys() {
			List list = new List();
			list.Initialize();
			synchronized (updated) {
				for (String k : updated)
					list.Add(k);
				updated.clear();
			}
			return list;
		}
	}
}
