/*
 * Keeps a vertical, scrollable stack of caller-supplied panels on the inner panel of a ScrollView,
 * with a parallel list of one value per item. Initialize has to run first: it binds the BA,
 * creates both lists and the ScrollView. ReplacePanelWithView or AsView then puts the ScrollView
 * on screen. Add places each panel at the inner panel's current height and grows that height by
 * the item's height. Add, ReplaceAt and Clear keep that height equal to the sum of the item
 * heights, and keep the indices of _items, _values and the on-screen order in step.
 * GetItemFromView maps a touched child view back to its item index.
 */
package com.lansalin.wifiheatmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Vertical list of panels inside a ScrollView. Items are stacked in insertion order, each with the
 * height given to Add (0 keeps the item collapsed); _items holds the added panels and _values
 * their values, both indexed like the list.
 */
public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Maps sub names to their Method objects. It is filled by the first innerInitialize and handed
     * to every later BA of this class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance, so a repeated Initialize reuses it and still
        // reruns class_globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lansalin.wifiheatmap.customlistview");
            // The sub table is static, so it is loaded once per class and shared by every
            // instance.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Both branches run _class_globals, which replaces sv and both lists with new
        // uninitialised objects; _initialize therefore initialises them only after this returns.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", customlistview.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
/**
 * Holds the raw android View of each item, not the wrapper. GetItemFromView compares parents
 * against these objects with IndexOf.
 */
public anywheresoftware.b4a.objects.collections.List _items = null;
public anywheresoftware.b4a.objects.collections.List _values = null;
/**
 * Set by Initialize together with _eventname; no method shown here reads either of them.
 */
public Object _callback = null;
public String _eventname = "";
public boolean _disablepresseddrawable = false;
public com.lansalin.wifiheatmap.main _main = null;
public com.lansalin.wifiheatmap.fileviewer _fileviewer = null;
public com.lansalin.wifiheatmap.info _info = null;
public com.lansalin.wifiheatmap.common _common = null;
public com.lansalin.wifiheatmap.starter _starter = null;
public com.lansalin.wifiheatmap.delaunay _delaunay = null;
public com.lansalin.wifiheatmap.fsysviewer _fsysviewer = null;
public com.lansalin.wifiheatmap.usbsvc _usbsvc = null;
public String  _class_globals() throws Exception{
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_items = new anywheresoftware.b4a.objects.collections.List();
_values = new anywheresoftware.b4a.objects.collections.List();
_callback = new Object();
_eventname = "";
// Items never get a pressed-state drawable here; the callers set this to True.
_disablepresseddrawable = false;
return "";
}
/**
 * Appends pnl below the last item, as wide as the list. The inner panel grows by itemheight, which
 * sets the scroll range.
 */
public String  _add(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _itemheight,Object _value) throws Exception{
int _top = 0;
// The new item's top is the inner panel's height. For example, after items of 50 and 80 the next
// item starts at 130.
_top = _sv.getPanel().getHeight();
// The width is sv's width at the moment of the call, so it is only meaningful once sv has been
// placed and sized.
_sv.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_top,_sv.getWidth(),_itemheight);
_items.Add((Object)(_pnl.getObject()));
_values.Add(_value);
// The inner panel grows by the item's height, so the next Add starts below this item. An
// itemheight of 0 leaves both the height and the next top unchanged.
_sv.getPanel().setHeight((int) (_top+_itemheight));
return "";
}
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _asview() throws Exception{
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_sv.getObject()));
}
public String  _clear() throws Exception{
// Removing the views, emptying both lists and resetting the height to 0 together make the next Add
// start again at top 0 and index 0.
_sv.getPanel().RemoveAllViews();
_items.Clear();
_values.Clear();
_sv.getPanel().setHeight((int) (0));
return "";
}
/**
 * Walks up from v to the item panel that contains it; -1 when v is in no item.
 */
public int  _getitemfromview(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
Object _parent = null;
_parent = (Object)(_v.getObject());
// The walk stops at the first ancestor that is an item, or when getParent returns something that
// is not a View, such as the view root or null. If v is itself an item, it returns v's own index.
while (_parent instanceof android.view.View && _items.IndexOf(_parent)==-1) {
_parent = (Object)(((android.view.View)(_parent)).getParent());
 }
// When the walk left the view tree without meeting an item, IndexOf returns -1.
return _items.IndexOf(_parent);
}
/**
 * The panel that was passed to Add or ReplaceAt for this index.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel(int _index) throws Exception{
// index must be between 0 and GetSize - 1.
return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_items.Get(_index)));
}
public int  _getsize() throws Exception{
return _items.getSize();
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _vcallback,String _veventname) throws Exception{
innerInitialize(_ba);
// The lists are initialised after innerInitialize, because class_globals has just replaced them
// with new objects.
_items.Initialize();
_values.Initialize();
// Events of the ScrollView use the prefix "sv".
_sv.Initialize(ba,"sv");
_callback = _vcallback;
_eventname = _veventname;
return "";
}
/**
 * Puts pnl in place of the item at index, at the same top; the items below move by the change in
 * height.
 */
public String  _replaceat(int _index,anywheresoftware.b4a.objects.PanelWrapper _pnl,int _itemheight,Object _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _old = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _top = 0;
int _delta = 0;
int _i = 0;
_old = _getpanel(_index);
// Example: the old item is at top 130 and 80 high, and the new one is 120 high. Then delta is 40,
// the new panel goes at 130, and every later item and the inner panel move down or grow by 40. A
// smaller new panel gives a negative delta and moves them up.
_top = _old.getTop();
_delta = (int) (_itemheight-_old.getHeight());
// The old view is taken off the inner panel before the new one is added at the same top, so the
// two never overlap on screen.
_old.RemoveView();
_sv.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_top,_sv.getWidth(),_itemheight);
// Removing and reinserting at the same index keeps the list sizes and the indices of all other
// items unchanged.
_items.RemoveAt(_index);
_items.InsertAt(_index,(Object)(_pnl.getObject()));
_values.RemoveAt(_index);
_values.InsertAt(_index,_value);
{
final int step13 = 1;
final int limit13 = (int) (_items.getSize()-1);
// The loop covers the items after index only. When index is the last item, the start is past the
// limit and nothing moves.
_i = (int) (_index+1) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_p = _getpanel(_i);
_p.setTop((int) (_p.getTop()+_delta));
 }
};
_sv.getPanel().setHeight((int) (_sv.getPanel().getHeight()+_delta));
return "";
}
/**
 * Puts the list where the placeholder panel is (same parent and bounds) and removes the
 * placeholder. Called once, before any Add.
 */
public String  _replacepanelwithview(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _parent = null;
// The ScrollView takes the placeholder's parent, which has to be a ViewGroup, and reuses the
// placeholder's left, top, width and height.
_parent = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_pnl.getObject().getParent()));
_parent.AddView((android.view.View)(_sv.getObject()),_pnl.getLeft(),_pnl.getTop(),_pnl.getWidth(),_pnl.getHeight());
_pnl.RemoveView();
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
// No sub name is dispatched here: every call records the sender and answers SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}
