/*
 * Loads localized UI strings from a SQLite table named data (columns lang, key, value) into an
 * in-memory map, and answers lookups by lowercased key. _initialize opens the database, copying it
 * from assets to internal storage first when asked to. It picks the device language, or "en" when
 * the table has no rows for that language, then fills the map through _loadstrings. _forcelocale
 * switches the language and reloads the map. _localize is the single lookup that _localizelist,
 * _localizeparams and _localizelayout build on, so _initialize must run before any of them.
 */
package com.lansalin.wifiheatmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class localizator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the instance's BA on the first call and loads the sub table only once into the
     * static htSubs shared by all instances. It then runs _class_globals, by reflection in shell
     * mode and otherwise through the class_globals event, which resets the fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lansalin.wifiheatmap.localizator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", localizator.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.sql.SQL _sql = null;
public String _locale = "";
public anywheresoftware.b4a.objects.collections.Map _strings = null;
public com.lansalin.wifiheatmap.main _main = null;
public com.lansalin.wifiheatmap.fileviewer _fileviewer = null;
public com.lansalin.wifiheatmap.info _info = null;
public com.lansalin.wifiheatmap.common _common = null;
public com.lansalin.wifiheatmap.starter _starter = null;
public com.lansalin.wifiheatmap.delaunay _delaunay = null;
public com.lansalin.wifiheatmap.fsysviewer _fsysviewer = null;
public com.lansalin.wifiheatmap.usbsvc _usbsvc = null;
public String  _class_globals() throws Exception{
_sql = new anywheresoftware.b4a.sql.SQL();
_locale = "";
_strings = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Calls Locale.getDefault().getLanguage() through JavaObject reflection; the result is compared
 * with the lang column, for example "it" on a device set to Italian.
 */
public String  _findlocale() throws Exception{
anywheresoftware.b4j.object.JavaObject _loc = null;
_loc = new anywheresoftware.b4j.object.JavaObject();
// language code of the device's default java.util.Locale
return BA.ObjectToString(((anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _loc.InitializeStatic("java.util.Locale").RunMethod("getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null))))).RunMethod("getLanguage",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
/**
 * Does not check that the language has rows; an unknown code leaves _strings empty, so every
 * _localize call then returns its key unchanged.
 */
public String  _forcelocale(String _lang) throws Exception{
_locale = _lang;
_loadstrings();
return "";
}
public String  _getlanguage() throws Exception{
return _locale;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _dir,String _filename) throws Exception{
innerInitialize(_ba);
// the database is copied out of the assets folder before it is opened
if ((_dir).equals(anywheresoftware.b4a.keywords.Common.File.getDirAssets())) { 
_dir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename,_dir,"strings.db");
 };
// Always opens a file named strings.db in _dir. When _dir is not the assets folder, _filename is
// not used and the file must already carry that name there.
_sql.Initialize(_dir,"strings.db",anywheresoftware.b4a.keywords.Common.False);
_strings.Initialize();
_locale = _findlocale();
// The count comes back as a string and is compared with "0"; a device language without rows falls
// back to "en".
if (_sql.ExecQuerySingleResult2("SELECT count(*) FROM data WHERE lang = ?",new String[]{_locale}).equals(BA.NumberToString(0))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("822151190","Locale not found: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_locale))+". Switching to 'en'.",0);
_locale = "en";
 };
_loadstrings();
return "";
}
public String  _loadstrings() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
// Clearing first keeps keys of a previously loaded language from surviving a _forcelocale switch.
_strings.Clear();
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql.ExecQuery2("SELECT key, value FROM data WHERE lang = ?",new String[]{_locale})));
while (_rs.NextRow()) {
// Keys are stored as read, while _localize looks them up lowercased, so only lowercase keys in the
// table can ever be found; a repeated key keeps the value of its last row.
_strings.Put((Object)(_rs.GetString2(0)),(Object)(_rs.GetString2(1)));
// report keys whose value is empty for the current language
if ((_rs.GetString2(1)).equals("")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("822282246",_rs.GetString2(0)+" -> Traduzione in lingua "+_locale+" mancante !!!",0);};
 }
// Closes the cursor once every row for the language has been read.
_rs.Close();
return "";
}
/**
 * For example "Save" is looked up as "save"; when that entry is missing, a warning is logged and
 * "Save" itself is returned.
 */
public String  _localize(String _key) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_strings.ContainsKey((Object)(_key.toLowerCase())))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("822413314",_key+" -> Nessuna traduzione trovata !!!",0);};
// unknown keys are returned unchanged
return BA.ObjectToString(_strings.GetDefault((Object)(_key.toLowerCase()),(Object)(_key)));
}
/**
 * Walks every descendant view of the panel. EditText is a subclass of TextView, so for an EditText
 * both branches run and its text and its hint are both localized; buttons, being TextViews, get
 * their text localized too.
 */
public String  _localizelayout(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.EditTextWrapper _et = null;
anywheresoftware.b4a.BA.IterableList _views;
int _index;
int _count;
_views = _pnl.GetAllViewsRecursive();
_index = 0;
_count = _views.getSize();
while (_index < _count) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_views.Get(_index))));
_index++;
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
_lbl = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.getObject())));
_lbl.setText(BA.ObjectToCharSequence(_localize(_lbl.getText())));
 };
if (_v.getObjectOrNull() instanceof android.widget.EditText) { 
_et = (anywheresoftware.b4a.objects.EditTextWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_v.getObject())));
_et.setHint(_localize(_et.getHint()));
 };
 }
return "";
}
/**
 * Builds a new list and leaves the input untouched; an empty input gives _last = -1, so the loop
 * does not run and an empty list is returned.
 */
public anywheresoftware.b4a.objects.collections.List  _localizelist(anywheresoftware.b4a.objects.collections.List _v) throws Exception{
anywheresoftware.b4a.objects.collections.List _n = null;
int _i = 0;
int _last;
_n = new anywheresoftware.b4a.objects.collections.List();
_n.Initialize();
_last = (int) (_v.getSize()-1);
for (_i = 0 ; _i <= _last; _i++) {
_n.Add((Object)(_localize(BA.ObjectToString(_v.Get(_i)))));
 }
return _n;
}
/**
 * For example, if the key translates to "Found {1} of {2}" and the params are [3, 5], the result
 * is "Found 3 of 5". Parameters with no matching placeholder have no effect.
 */
public String  _localizeparams(String _key,anywheresoftware.b4a.objects.collections.List _params) throws Exception{
String _s = "";
int _i = 0;
int _last;
_s = _localize(_key);
_last = (int) (_params.getSize()-1);
// placeholders are numbered from {1}
for (_i = 0 ; _i <= _last; _i++) {
// String.replace swaps every occurrence, so a placeholder used twice gets the same value both
// times.
_s = _s.replace(("{"+BA.NumberToString((_i+1))+"}"),BA.ObjectToString(_params.Get(_i)));
 }
return _s;
}
/**
 * This class handles no subs by name, so every call returns SubNotFound.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
