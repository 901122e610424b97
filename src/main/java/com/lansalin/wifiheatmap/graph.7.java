package com.lansalin.wifiheatmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class graph extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Object _callback = null;
	public String _event = "";
	public anywheresoftware.b4a.objects.PanelWrapper _pnlmain = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlinfo = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlgraph = null;
	public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvspnlmain = null;
	public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvspnlgraph = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnltrigicon = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnltrigiconline = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlvcurs1icon = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlvcurs2icon = null;
	public anywheresoftware.b4a.objects.LabelWrapper[] _lablegend = null;
	public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvspnltrigicon = null;
	public _tframe _frameeti = null;
	public _tgraphpar[] _graphpar = null;
	public _tgraphpar _triggericon = null;
	public _tgraphpar _vcurs1 = null;
	public _tgraphpar _vcurs2 = null;
	public _tfont _graphmsg = null;
	public _tfont[] _legendpar = null;
	public _tviewport _viewport = null;
	public _tviewport _viewport_new = null;
	public byte _statogest = 0;
	public byte _st_grafico = 0;
	public byte _st_trigger = 0;
	public byte _st_vcurs1 = 0;
	public byte _st_vcurs2 = 0;
	public boolean _slopefall_old = false;
	public int _triggerlevel = 0;
	public _tparserich _titlerich = null;
	public int _selectedcurs = 0;
	public anywheresoftware.b4a.objects.collections.List _viewreferencelist = null;
	public float _kwidth = 0f;
	public float _kheight = 0f;
	public static class _tview{
    public boolean IsInitialized;
    public anywheresoftware.b4a.objects.ConcreteViewWrapper v;
    public int left;
    public int top;
    public int width;
    public int height;
    public void Initialize() {
        IsInitialized = true;
        v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
        left = 0;
        top = 0;
        width = 0;
        height = 0;
    }
    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
	}
public String  _pnllegend_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,(_event+"_ClickLegend"))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,(_event+"_ClickLegend"));
 };
return "";
}
public String  _printgraphmsg(String _msg) throws Exception{
_cvspnlgraph.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_cvspnlgraph.DrawText(ba,_msg,(float) (_pnlgraph.getWidth()/(double)2),(float) (_pnlgraph.getHeight()/(double)2),(android.graphics.Typeface)(_graphmsg.typeface1.getObject()),_graphmsg.textsize,_graphmsg.textcolor,android.graphics.Paint.Align.CENTER);
_pnlgraph.Invalidate();
return "";
}
public String  _printtrigger() throws Exception{
 // place the trigger icon at the trigger level, clamped so at least half of it stays visible
_pnltrigicon.setTop((int)(anywheresoftware.b4a.keywords.Common.Round((_pnlinfo.getHeight()*(_viewport.ymax-_triggerlevel))/(double)(_viewport.ymax-_viewport.ymin)-_pnltrigicon.getHeight()/(double)2)));
if ((_pnltrigicon.getTop()<-_pnltrigicon.getHeight()/(double)2)) { 
_pnltrigicon.setTop((int)(-_pnltrigicon.getHeight()/(double)2));};
if ((_pnltrigicon.getTop()>_pnlinfo.getHeight()-_pnltrigicon.getHeight()/(double)2)) { 
_pnltrigicon.setTop((int)(_pnlinfo.getHeight()-_pnltrigicon.getHeight()/(double)2));};
_pnltrigiconline.setTop((int)(anywheresoftware.b4a.keywords.Common.Round((_pnlinfo.getHeight()*(_viewport.ymax-_triggerlevel))/(double)(_viewport.ymax-_viewport.ymin)-_pnltrigiconline.getHeight()/(double)2)));
if ((_pnltrigiconline.getTop()<-_pnltrigiconline.getHeight()/(double)2)) { 
_pnltrigiconline.setTop((int)(-_pnltrigiconline.getHeight()/(double)2));};
if ((_pnltrigiconline.getTop()>_pnlinfo.getHeight()-_pnltrigiconline.getHeight()/(double)2)) { 
_pnltrigiconline.setTop((int)(_pnlinfo.getHeight()-_pnltrigiconline.getHeight()/(double)2));};
return "";
}
public String  _printtriggericon(boolean _slopefall,int _fillcolor) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _p1 = null;
float _offset = 0f;
_p1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
_offset = 0f;
_cvspnltrigicon.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 // arrow-shaped icon body pointing right
_p1.Initialize((float) (0),(float) (0));
_p1.LineTo((_pnltrigicon.getWidth()-1)*(2f/3f),(float) (0));
_p1.LineTo((float) (_pnltrigicon.getWidth()-1),(float) ((_pnltrigicon.getHeight()-1)/(double)2));
_p1.LineTo((_pnltrigicon.getWidth()-1)*(2f/3f),(float) (_pnltrigicon.getHeight()-1));
_p1.LineTo((float) (0),(float) (_pnltrigicon.getHeight()-1));
_p1.LineTo((float) (0),(float) (0));
_cvspnltrigicon.DrawPath(_p1.getObject(),_fillcolor,anywheresoftware.b4a.keywords.Common.True,(float) (0));
_offset = (float) (-(_pnltrigicon.getWidth()-1)/4.0);
_offset = (float) (_offset/(double)2);
 // step glyph showing the trigger slope (falling or rising)
if (_slopefall) { 
_p1.Initialize((float) (anywheresoftware.b4a.keywords.Common.Round(((_pnltrigicon.getWidth()-1)/(double)4)+_offset)),(float) (anywheresoftware.b4a.keywords.Common.Round((_pnltrigicon.getHeight()-1)/(double)4)));
_p1.LineTo((float) (anywheresoftware.b4a.keywords.Common.Round((_pnltrigicon.getWidth()-1)/(double)2+_offset)),(float) (anywheresoftware.b4a.keywords.Common.Round((_pnltrigicon.getHeight()-1)/(double)4)));
_p1.LineTo((float) (anywheresoftware.b4a.keywords.Common.Round((_pnltrigicon.getWidth()-1)/(double)2+_offset)),(float) (anywheresoftware.b4a.keywords.Common.Round((_pnltrigicon.getHeight()-1)*3/(double)4)));
_p1.LineTo((float) (anywheresoftware.b4a.keywords.Common.Round(((_pnltrigicon.getWidth()-1)*3/(double)4)+_offset)),(float) (anywheresoftware.b4a.keywords.Common.Round((_pnltrigicon.getHeight()-1)*3/(double)4)));
 }else {
_p1.Initialize((float) (anywheresoftware.b4a.keywords.Common.Round(((_pnltrigicon.getWidth()-1)*3/(double)4)+_offset)),(float) (anywheresoftware.b4a.keywords.Common.Round((_pnltrigicon.getHeight()-1)/(double)4)));
_p1.LineTo((float) (anywheresoftware.b4a.keywords.Common.Round((_pnltrigicon.getWidth()-1)/(double)2+_offset)),(float) (anywheresoftware.b4a.keywords.Common.Round((_pnltrigicon.getHeight()-1)/(double)4)));
_p1.LineTo((float) (anywheresoftware.b4a.keywords.Common.Round((_pnltrigicon.getWidth()-1)/(double)2+_offset)),(float) (anywheresoftware.b4a.keywords.Common.Round((_pnltrigicon.getHeight()-1)*3/(double)4)));
_p1.LineTo((float) (anywheresoftware.b4a.keywords.Common.Round(((_pnltrigicon.getWidth()-1)*1/(double)4)+_offset)),(float) (anywheresoftware.b4a.keywords.Common.Round((_pnltrigicon.getHeight()-1)*3/(double)4)));
 };
_cvspnltrigicon.DrawPath(_p1.getObject(),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.False,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_pnltrigicon.Invalidate();
_pnltrigiconline.setColor(_triggericon.strokeColor0);
return "";
}
public String  _refreshviewport() throws Exception{
_setviewport(_viewport_new.xmin,_viewport_new.xmax,_viewport_new.ymin,_viewport_new.ymax);
return "";
}
public String  _restorerefsize(int _duration) throws Exception{
_tview _vr = null;
int _i = 0;
_vr = new _tview();
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_viewreferencelist.getSize()-1);
_i = 0 ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_vr = (_tview)(_viewreferencelist.Get(_i));
_vr.v.SetLayoutAnimated(_duration,_vr.left,_vr.top,_vr.width,_vr.height);
 }
};
_kwidth = (float) (1);
_kheight = (float) (1);
return "";
}
public String  _setlayoutanimated(int _duration,int _left,int _top,int _width,int _height) throws Exception{
_tview _vroot = null;
_tview _vr = null;
int _i = 0;
_vroot = new _tview();
_i = 0;
 // the first entry is the root view; the others are scaled by the root's size change
_vroot = (_tview)(_viewreferencelist.Get((int) (0)));
_kwidth = (float) (_width/(double)_vroot.width);
_kheight = (float) (_height/(double)_vroot.height);
_vroot.v.SetLayoutAnimated(_duration,_left,_top,_width,_height);
{
final int step16 = 1;
final int limit16 = (int) (_viewreferencelist.getSize()-1);
_i = (int) (1) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
_vr = (_tview)(_viewreferencelist.Get(_i));
_vr.v.SetLayoutAnimated(_duration,(int) (_vr.left*_kwidth),(int) (_vr.top*_kheight),(int) (_vr.width*_kwidth),(int) (_vr.height*_kheight));
 }
};
return "";
}
public String  _setpan(float _xrel,float _yrel) throws Exception{
panzoom._tgesture _gest = null;
_gest = new panzoom._tgesture();
if ((_statogest==_st_grafico)) { 
if ((_xrel!=0)) { 
_gest.xdir = anywheresoftware.b4a.keywords.Common.True;};
if ((_yrel!=0)) { 
_gest.ydir = anywheresoftware.b4a.keywords.Common.True;};
 // start the gesture, then move it by the requested fraction of the graph size
_gest.gestStart = anywheresoftware.b4a.keywords.Common.True;
_pangraph(_gest);
_gest.x = (float) (_xrel*_pnlgraph.getWidth());
_gest.y = (float) (_yrel*_pnlgraph.getHeight());
_gest.gestStart = anywheresoftware.b4a.keywords.Common.False;
_pangraph(_gest);
 };
return "";
}
public String  _setstatograph(byte _sto) throws Exception{
_statogest = _sto;
_printtriggericon(_slopefall_old,_triggericon.fillColor);
_pnltrigiconline.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlvcurs1icon.setColor(_vcurs1.strokeColor);
_pnlvcurs2icon.setColor(_vcurs2.strokeColor);
_selectedcurs = (int) (0);
_lablegend[(int) (0)].setTextColor(_legendpar[(int) (0)].textcolor);
_lablegend[(int) (1)].setTextColor(_legendpar[(int) (1)].textcolor);
switch (BA.switchObjectToInt(_sto,_st_trigger,_st_vcurs1,_st_vcurs2)) {
case 0: {
_printtriggericon(_slopefall_old,_triggericon.fillColor0);
_pnltrigiconline.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
_pnlvcurs1icon.setColor(_vcurs1.strokeColor0);
_selectedcurs = (int) (1);
_lablegend[(int) (0)].setTextColor(_vcurs1.strokeColor0);
 break; }
case 2: {
_pnlvcurs2icon.setColor(_vcurs2.strokeColor0);
_selectedcurs = (int) (2);
_lablegend[(int) (1)].setTextColor(_vcurs2.strokeColor0);
 break; }
}
;
return "";
}
public String  _settitle(String _txt) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r1 = null;
 // clear the area of the previous title
if ((_titlerich.text.length()>0)) { 
_r1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r1.Initialize((int) (_frameeti.left),(int) (0),_pnlmain.getWidth(),(int) (_frameeti.top));
_cvspnlmain.DrawRect((android.graphics.Rect)(_r1.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.True,(float) (1));
 };
_titlerich = _parserichstring(_txt);
 // repaint
_graphpar[(int) (0)].valid = anywheresoftware.b4a.keywords.Common.False;
return "";
}
}
