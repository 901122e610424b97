package com.lansalin.wifiheatmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

public class graph
    extends B4AClass.ImplB4AClass
    implements BA.SubDelegator {

    public PanelWrapper _pnlmain;
    public PanelWrapper _pnlgrid;
    public PanelWrapper _pnlgridbg;
    public PanelWrapper _pnlinfo;
    public PanelWrapper _pnloverlay;
    public PanelWrapper _pnlgraph;
    public CanvasWrapper _cvspnloverlay;
    public boolean _cvspnloverlaydisabled;
    public CanvasWrapper _cvspnlmain;
    public CanvasWrapper _cvspnlgrid;
    public CanvasWrapper _cvspnlgraph;
    public boolean _cvspnlgridgraphvalid;
    public int _pnlgridtop_old;
    public int _pnlgridheight_old;
    public PanelWrapper _pnltrigicon;
    public PanelWrapper _pnltrigiconline;
    public PanelWrapper _pnltargeticon;
    public PanelWrapper _pnlvcurs1icon;
    public PanelWrapper _pnlvcurs2icon;
    public PanelWrapper _pnlvcurs1micon;
    public PanelWrapper _pnlvcurs2micon;
    public PanelWrapper _pnlvcurs1;
    public PanelWrapper _pnlvcurs2;
    public PanelWrapper _pnllegend;
    public LabelWrapper[] _lablegend;
    public graph._tlegend[] _legend;
    public anywheresoftware.b4a.objects.drawable.GradientDrawable[] _gdw;
    public anywheresoftware.b4a.objects.drawable.GradientDrawable[] _gdw2;
    public anywheresoftware.b4a.objects.drawable.GradientDrawable[] _gdh;
    public graph._tframe _frameeti;
    public graph._tgraphpar[] _graphpar;
    public graph._tgraphpar _barviewx;
    public graph._tgraphpar _triggericon;
    public graph._tgraphpar _vcurs1;
    public graph._tgraphpar _vcurs2;
    public graph._tgraphpar _legendframe;
    public graph._tfont _labscalex;
    public graph._tfont _labscaley;
    public graph._tfont _titlegraph;
    public graph._tfont[] _legendpar;
    public graph._tviewport _viewport;
    public graph._tviewport _viewport_fsc;
    public int _ntracce;
    public boolean _flag_newviewportx;
    public boolean _flag_newviewporty;
    public int _nydiv;
    public int _ndataavail;
    public int _ndatamax;
    public int _viewport_fsc_xmin;
    public float _deltaydiv;
    public float _hfontscale;
    public float _labscaleframe;
    public float _labscaleystep;
    public byte _statogest;
    public graph._tparserich _titlerich;
    public int _nydivcustom;
    public List _viewreferencelist;public static class _tfont {
        public boolean IsInitialized;
        public anywheresoftware.b4a.keywords.constants.TypefaceWrapper typeface1 ;
        public float textsize;
        public int textcolor;
        public int ndec;
        public int nmax;
        public int nmaxzoom;
        public float k;
        public boolean logaritm;
        public boolean engmode;
        public int mode;
        public String unitStr;
        public float logbase;
        public void Initialize() {
            IsInitialized = true;
            typeface1 = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
            textsize = 0f;
            textcolor = 0;
            ndec = 0;
            nmax = 0;
            nmaxzoom = 0;
            k = 0f;
            logaritm = false;
            engmode = false;
            mode = 0;
            unitStr = "";
            logbase = 0f;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
public static class _tlegend {
        public boolean IsInitialized;
        public String text;
        public boolean enable;
        public void Initialize() {
            IsInitialized = true;
            text = "";
            enable = false;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
// Sizes the gradient drawables, the axis labels, the panels and the legend, then clears the canvases.
public String _setupgraph(int _xmin,int _xmax,float _ymin,float _ymax,String _nmax) throws Exception{
int _i = 0;
int _j = 0;
String _yminstr = "";
String _ymaxstr = "";
double _nydivtmp = 0;
float _w = 0f;
float _w1 = 0f;
float _w2 = 0f;
float _scalefactor = 0f;
float _h = 0f;
// Each trace gets three gradients from its colors: a left-to-right stroke gradient, a
// left-to-right fill gradient and a bottom-to-top fill gradient. The loops read _graphpar for
// indexes 0 to _ntracce-1, so _graphpar must have at least that many entries.
_gdw = new anywheresoftware.b4a.objects.drawable.GradientDrawable[_ntracce];
for (int index = 0; index < _gdw.length; index++) {
_gdw[index] = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
}
{
final int step = 1;
final int limit = (int) ((_ntracce-1));
for (_j = 0 ; (step > 0 && _j <= limit) || (step < 0 && _j >= limit) ; _j = ((int)(0 + _j + step)) ) {
_gdw[_j].Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),new int[]{_graphpar[_j].strokeColor0,_graphpar[_j].strokeColor});
_gdw[_j].setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
 }
};
_gdw2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable[_ntracce];
for (int index = 0; index < _gdw2.length; index++) {
_gdw2[index] = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
}
{
final int step = 1;
final int limit = (int) ((_ntracce-1));
for (_j = 0 ; (step > 0 && _j <= limit) || (step < 0 && _j >= limit) ; _j = ((int)(0 + _j + step)) ) {
_gdw2[_j].Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),new int[]{_graphpar[_j].fillColor0,_graphpar[_j].fillColor});
_gdw2[_j].setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
 }
};
_gdh = new anywheresoftware.b4a.objects.drawable.GradientDrawable[_ntracce];
for (int index = 0; index < _gdh.length; index++) {
_gdh[index] = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
}
{
final int step = 1;
final int limit = (int) ((_ntracce-1));
for (_j = 0 ; (step > 0 && _j <= limit) || (step < 0 && _j >= limit) ; _j = ((int)(0 + _j + step)) ) {
_gdh[_j].Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{_graphpar[_j].fillColor0,_graphpar[_j].fillColor});
 }
};
_viewport_fsc.ymin = _ymin;
// A log Y axis cannot start at zero or below, so its minimum is raised to 1.
if (_labscaley.logaritm) { 
if (_viewport_fsc.ymin<=0) {
_viewport_fsc.ymin = 1f;};};
_viewport_fsc.ymax = _ymax;
_viewport_fsc.xmax = _xmax;
_viewport.ymin = _viewport_fsc.ymin;
_viewport.ymax = _viewport_fsc.ymax;
_viewport.xmax = _viewport_fsc.xmax;
// The X minimum is taken from the caller only when the available data count has reached the
// maximum. Both counters are reset to 0 just below.
if (_ndataavail>=_ndatamax) { 
_viewport_fsc.xmin = _xmin;
_viewport_fsc_xmin = (int) (_viewport_fsc.xmin);
_viewport.xmin = _viewport_fsc.xmin;
 };
// A log X axis starts at 1 at the lowest.
if (_labscalex.logaritm) { 
if (_viewport_fsc.xmin<1) { 
_viewport_fsc.xmin = 1;};
_viewport.xmin = _viewport_fsc.xmin;
 };
// Both flags mark the viewport as new for the next draw.
_flag_newviewporty = anywheresoftware.b4a.keywords.Common.True;
_flag_newviewportx = anywheresoftware.b4a.keywords.Common.True;
_ndataavail = (int) (0);
_ndatamax = (int) (0);
// The min and max strings set the width of the Y labels. They are formatted once, from the
// full-scale limits, before the fitting loop.
_yminstr = common._getstringfromnumber(ba,_labscaley.engmode,_viewport_fsc.ymin,_labscaley.ndec,_labscaley.nmax);
_ymaxstr = common._getstringfromnumber(ba,_labscaley.engmode,_viewport_fsc.ymax,_labscaley.ndec,_labscaley.nmax);
// Repeat the sizing until the bottom frame height settles (at most 6 passes)
{
final int step = 1;
final int limit = (int) (6);
// Each pass fits the Y-label size to the left frame, recomputes the divisions, then resizes the
// grid from the new top and bottom frames. A new grid height changes the division height, so the
// loop ends early once the bottom frame changes by less than one pixel.
for (_i = (int) (1) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit) ; _i = ((int)(0 + _i + step)) ) {
_w1 = (float) (_cvspnlmain.MeasureStringWidth(_yminstr,(android.graphics.Typeface)(_labscaley.typeface1.getObject()),_labscaley.textsize));
_w2 = (float) (_cvspnlmain.MeasureStringWidth(_ymaxstr,(android.graphics.Typeface)(_labscaley.typeface1.getObject()),_labscaley.textsize));
if (_w2>_w1) { 
_w1 = _w2;};
if ((_labscaley.unitStr).equals("") == false) { 
_w2 = (float) (_cvspnlmain.MeasureStringWidth(_labscaley.unitStr,(android.graphics.Typeface)(_labscaley.typeface1.getObject()),_labscaley.textsize));
if (_w2>_w1) { 
_w1 = _w2;};
 };
// The widest Y label, with its unit text when present, is scaled to fill the left frame minus a
// margin on each side. A 60-pixel frame with a 4-pixel margin and a 26-pixel widest label gives a
// factor of 52/26 = 2, which doubles the text size.
_w = (float) (_frameeti.left-_labscaleframe*2);
_scalefactor = (float) (_w/(double)_w1);
_labscaley.textsize = (float) (_scalefactor*_labscaley.textsize);
if (_labscaley.logaritm) { 
// On a log axis there is one division per power of the base. A range of 1 to 1000 in base 10 gives
// Round(log10(1000)) = 3 divisions.
_nydiv = (int) (anywheresoftware.b4a.keywords.Common.Round(anywheresoftware.b4a.keywords.Common.Logarithm(_viewport.ymax/(double)_viewport.ymin,_labscaley.logbase)));
 }else {
// A custom division count is used only when it is at least 2, otherwise the count comes from the
// grid height.
if (_nydivcustom>=2) { 
_nydiv = _nydivcustom;
 }else {
// The division count follows from the grid height over the label step. A 330-pixel grid with a
// 40-pixel step gives 8.25, which truncates to 8.
_nydivtmp = _pnlgrid.getHeight()/(double)_labscaleystep;
_nydiv = (int) (_nydivtmp);
// keep an even number of divisions
if (anywheresoftware.b4a.keywords.Common.Bit.And(_nydiv,1)>0) { 
_nydiv = (int) (_nydiv+1);};
// The grid always has at least two divisions, so the division height below is never the full grid
// height divided by one or zero.
if (_nydiv<2) { 
_nydiv = (int) (2);};
 };
 };
_deltaydiv = (float) (_pnlgrid.getHeight()/(double)_nydiv);
_hfontscale = (float) (_cvspnlmain.MeasureStringHeight(_yminstr,(android.graphics.Typeface)(_labscaley.typeface1.getObject()),_labscaley.textsize));
// The text only shrinks, never grows, so that a label plus its two margins fits one division. With
// 20-pixel divisions, 4-pixel margins and a 16-pixel label the factor is 12/16 = 0.75.
_scalefactor = (float) ((_deltaydiv-_labscaleframe*2)/(double)_hfontscale);
if (_scalefactor<1) { 
_labscaley.textsize = (float) (_scalefactor*_labscaley.textsize);
_hfontscale = (float) (_scalefactor*_hfontscale);
 };
// The X labels share the Y label size, so both axes end up at the same text size.
_labscalex.textsize = _labscaley.textsize;
_titlerich = _parserichstring(_nmax);
if (_titlerich.text.length()>0) { 
_h = (float) (_cvspnlmain.MeasureStringHeight(_titlerich.text,(android.graphics.Typeface)(_titlegraph.typeface1.getObject()),_titlegraph.textsize));
 }else {
_h = (float) (_hfontscale/(double)2);
 };
// The top frame holds the title with four margins. With no title it uses half a label height
// instead.
_frameeti.top = (int) (anywheresoftware.b4a.keywords.Common.Round(_h+_labscaleframe*4));
_pnlgrid.setTop(_frameeti.top);
// The previous bottom height is kept so the loop can tell whether this pass changed it.
_h = _frameeti.bottom;
_frameeti.bottom = (int) (anywheresoftware.b4a.keywords.Common.Round(_hfontscale+_labscaleframe*2+_barviewx.strokeWidth));
if (anywheresoftware.b4a.keywords.Common.Abs(_h-_frameeti.bottom)<1) { 
break;};
_pnlgrid.setHeight((int) (_pnlmain.getHeight()-_frameeti.top-_frameeti.bottom));
 }
};
// The grid, graph and overlay canvases are created again only when the grid moves or changes size.
// Otherwise the canvases already bound to those panels are reused.
if ((_pnlgrid.getTop()!=_pnlgridtop_old) || (_pnlgrid.getHeight()!=_pnlgridheight_old)) { 
_cvspnlgridgraphvalid = anywheresoftware.b4a.keywords.Common.False;};
_pnlgridtop_old = _pnlgrid.getTop();
_pnlgridheight_old = _pnlgrid.getHeight();
// The graph, background, info and overlay panels are stacked exactly on the grid, so they take its
// final top and height.
_pnlgraph.setTop(_pnlgrid.getTop());
_pnlgraph.setHeight(_pnlgrid.getHeight());
_pnlgridbg.setTop(_pnlgrid.getTop());
_pnlgridbg.setHeight(_pnlgrid.getHeight());
_pnlinfo.setTop(_pnlgrid.getTop());
_pnlinfo.setHeight(_pnlgrid.getHeight());
_pnloverlay.setTop(_pnlgrid.getTop());
_pnloverlay.setHeight(_pnlgrid.getHeight());
// The list is rebuilt in the same fixed order as the panels: main, grid, graph, background, info,
// overlay.
_viewreferencelist.Clear();
_viewreferencelist.Add((Object)(_getviewref((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnlmain.getObject()))))));
_viewreferencelist.Add((Object)(_getviewref((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnlgrid.getObject()))))));
_viewreferencelist.Add((Object)(_getviewref((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnlgraph.getObject()))))));
_viewreferencelist.Add((Object)(_getviewref((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnlgridbg.getObject()))))));
_viewreferencelist.Add((Object)(_getviewref((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnlinfo.getObject()))))));
_viewreferencelist.Add((Object)(_getviewref((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnloverlay.getObject()))))));
_pnlvcurs1icon.setHeight(_pnlinfo.getHeight());
_pnlvcurs1icon.setWidth((int) (_vcurs1.strokeWidth));
_pnlvcurs1micon.setHeight((int) (_vcurs1.strokeWidth));
_pnlvcurs1micon.setColor(_vcurs1.strokeColor0);
_pnlvcurs1.setHeight(_pnlinfo.getHeight());
_pnlvcurs1.setColor(_vcurs1.bgColor);
_pnlvcurs2icon.setHeight(_pnlinfo.getHeight());
_pnlvcurs2icon.setWidth((int) (_vcurs2.strokeWidth));
_pnlvcurs2micon.setHeight((int) (_vcurs2.strokeWidth));
_pnlvcurs2micon.setColor(_vcurs2.strokeColor0);
_pnlvcurs2.setHeight(_pnlinfo.getHeight());
_pnlvcurs2.setColor(_vcurs2.bgColor);
_pnltrigiconline.setHeight((int) (_triggericon.strokeWidth));
// The legend panel is one strokeWidth row tall for each entry, and _legendframe.mode sets the
// number of rows.
_pnllegend.setHeight((int) (_legendframe.mode*_legendframe.strokeWidth));
ColorDrawable _dw = new ColorDrawable();
// pointRadius is passed as the corner radius of the legend background.
_dw.Initialize(_legendframe.bgColor,(int) (_legendframe.pointRadius));
_pnllegend.setBackground(_dw.getObject());
_pnllegend.RemoveAllViews();
// The legend and label arrays are created again here. Because the labels are new objects, the
// IsInitialized check below finds them not initialized.
_legend = new graph._tlegend[_legendframe.mode];
{
int legendCount = _legend.length;
for (int index = 0;index < legendCount;index++) {
_legend[index] = new graph._tlegend();
}
}
;
_lablegend = new LabelWrapper[_legendframe.mode];
int labelCount = _lablegend.length;
for (int index = 0;index < labelCount;index++) {
_lablegend[index] = new LabelWrapper();
}
;
{
final int step = 1;
final int limit = (int) (_lablegend.length-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit) ; _i = ((int)(0 + _i + step)) ) {
_legend[_i].Initialize();
if (_lablegend[_i].IsInitialized()) { 
_lablegend[_i].RemoveView();};
_lablegend[_i].Initialize(ba,"");
// Row i sits at i*strokeWidth, with a 5-dip inset on the left. _legendpar must have at least
// _legendframe.mode entries.
_pnllegend.AddView((android.view.View)(_lablegend[_i].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_i*_legendframe.strokeWidth),(int) (_pnllegend.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_legendframe.strokeWidth));
_lablegend[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lablegend[_i].setTextColor(_legendpar[_i].textcolor);
_lablegend[_i].setTextSize((float) (_legendpar[_i].textsize));
 }
};
_setstatograph(_statogest);
// The canvases are bound again only after the grid has moved or changed size, or before they were
// ever valid. The overlay canvas is skipped while it is disabled.
if (_cvspnlgridgraphvalid==anywheresoftware.b4a.keywords.Common.False) { 
_cvspnlgrid.Initialize((android.view.View)(_pnlgrid.getObject()));
_cvspnlgraph.Initialize((android.view.View)(_pnlgraph.getObject()));
if (_cvspnloverlaydisabled==anywheresoftware.b4a.keywords.Common.False) { 
_cvspnloverlay.Initialize((android.view.View)(_pnloverlay.getObject()));};
_cvspnlgridgraphvalid = anywheresoftware.b4a.keywords.Common.True;
 };
// Every canvas is cleared to transparent, so earlier traces do not remain after the axes change.
_cvspnlmain.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_cvspnlgrid.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_cvspnlgraph.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
if (_cvspnloverlaydisabled==anywheresoftware.b4a.keywords.Common.False) { 
_cvspnloverlay.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);};
_pnltrigicon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnltargeticon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlmain.Invalidate();
_pnlgrid.Invalidate();
_pnlgraph.Invalidate();
_pnloverlay.Invalidate();
// The first trace is marked invalid, so its data has to be drawn again after this setup.
_graphpar[0].valid = anywheresoftware.b4a.keywords.Common.False;
return "";
}
}
