package com.lansalin.wifiheatmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class graph extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Object _callback = null;
    public String _event = "";
    public anywheresoftware.b4a.agraham.gestures.Gestures _g = null;
    public anywheresoftware.b4a.objects.Timer _timer1 = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlmain = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlgrid = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlgridbg = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlinfo = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnloverlay = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlgraph = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvspnlmain = null;
    public boolean _cvspnlgridgraphvalid = false;
    /**
     * 
     * trigger icon placeholder
     */
    public anywheresoftware.b4a.objects.PanelWrapper _pnltrigicon = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnltrigiconline = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnltargeticon = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlvcurs1icon = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlvcurs2icon = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlvcurs1micon = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlvcurs2micon = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlvcurs1 = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlvcurs2 = null;
    /**
     * 
     * panel used for legend
     */
    public anywheresoftware.b4a.objects.PanelWrapper _pnllegend = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvspnltrigicon = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvspnltargeticon = null;
    public com.lansalin.wifiheatmap.panzoom._tgesture _showxy = null;
    public com.lansalin.wifiheatmap.graph._tframe _frameeti = null;
    public com.lansalin.wifiheatmap.graph._tgraphpar _grid = null;
    public com.lansalin.wifiheatmap.graph._tgraphpar[] _graphpar = null;
    public com.lansalin.wifiheatmap.graph._tgraphpar _target = null;
    public com.lansalin.wifiheatmap.graph._tgraphpar _legendframe = null;
    public com.lansalin.wifiheatmap.graph._tfont _labscalex = null;
    public com.lansalin.wifiheatmap.graph._tfont _labscaley = null;
    public com.lansalin.wifiheatmap.graph._tfont _titlegraph = null;
    public com.lansalin.wifiheatmap.graph._tfont _graphmsg = null;
    public com.lansalin.wifiheatmap.graph._tfont[] _legendpar = null;
    public String _titlegraphtoken = "";
    public int _ntracce = 0;
    public int[] _npix = null;
    /**
     * 
     * tolerance on touched position relative to graph (squared distance)
     */
    public float _touchtol = 0f;
    public anywheresoftware.b4a.objects.collections.List _gridbgcolorhoriz = null;
    public float[] _graphyref = null;
    public int _nlabinfo = 0;
    public anywheresoftware.b4a.objects.LabelWrapper[] _labinfo = null;
    public anywheresoftware.b4a.objects.collections.List _nxdivcustom = null;
    public anywheresoftware.b4a.objects.collections.List _viewreferencelist = null;
    public float _kwidth = 0f;
    public float _kheight = 0f;
/**
 * Text and scale settings for a label group. Initialize() resets every field to zero, false or
 * empty and gives typeface1 a fresh wrapper.
 */
public static class _tfont{
public boolean IsInitialized;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper typeface1;
public float textsize;
public int textcolor;
public int ndec;
/**
 * 
 * number of subdivision at normal scaling
 */
public int nmax;
/**
 * 
 * number of subdivision when zoomed i.e. scale<>1
 */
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
		}
}
/**
 * Drawing settings for the grid, one trace, the target or the legend frame. Initialize() zeroes
 * every field.
 */
public static class _tgraphpar{
public boolean IsInitialized;
public int bgColor;
public int strokeColor0;
public int strokeColor;
public float strokeWidth;
public float pointRadius;
public int pointColor;
public int pointMode;
public int fillColor0;
public int fillColor;
public boolean valid;
public int mode;
public int undersamp;
public void Initialize() {
IsInitialized = true;
bgColor = 0;
strokeColor0 = 0;
strokeColor = 0;
strokeWidth = 0f;
pointRadius = 0f;
pointColor = 0;
pointMode = 0;
fillColor0 = 0;
fillColor = 0;
valid = false;
mode = 0;
undersamp = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
}
/**
 * Builds the whole view tree inside mainPanel, so mainPanel must already have its final size.
 * _frameeti, _grid, _target, _legendframe, the four _tfont fields and the Lists are used without
 * being created here, so they must already be non-null. A negative nTraces throws
 * NegativeArraySizeException; zero gives empty per-trace arrays.
 */
public String _initialize(BA ba, Object callback,String eventName,int nTraces,anywheresoftware.b4a.objects.PanelWrapper mainPanel) throws Exception{
int _i = 0;
innerInitialize(ba);
_callback = callback;
_event = eventName;
_pnlmain = mainPanel;
_ntracce = nTraces;
_cvspnlgridgraphvalid = false;
_labscaley.Initialize();
_labscaley.textcolor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
_labscaley.ndec = (int) (0);
_labscaley.nmax = (int) (4);
// The Y scale shows up to 4 divisions with no decimals, in engineering mode, with log base 10.
_labscaley.typeface1 = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT)));
_labscaley.textsize = (float) (10);
_labscaley.engmode = true;
_labscaley.mode = (int) (0);
_labscaley.logbase = (float) (10);
_labscalex.Initialize();
_labscalex.typeface1 = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT)));
_labscalex.textcolor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
_labscalex.ndec = (int) (0);
// The X scale uses 3 divisions at normal scale and 6 when zoomed.
_labscalex.nmax = (int) (3);
_labscalex.nmaxzoom = (int) (6);
_labscalex.k = (float) (1);
_labscalex.engmode = true;
_labscalex.logbase = (float) (10);
_titlegraph.Initialize();
_titlegraph.typeface1 = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT)));
_titlegraph.textcolor = anywheresoftware.b4a.keywords.Common.Colors.LightGray;
_titlegraph.textsize = (float) (16);
// Marker string held in _titlegraphtoken.
_titlegraphtoken = "~";
_graphmsg.Initialize();
_graphmsg.typeface1 = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT)));
_graphmsg.textcolor = anywheresoftware.b4a.keywords.Common.Colors.Red;
_graphmsg.textsize = (float) (20);
_nxdivcustom.Initialize();
_graphpar = new com.lansalin.wifiheatmap.graph._tgraphpar[_ntracce];
{
int length = _graphpar.length;
for (int i0 = 0;i0 < length;i0++) {
_graphpar[i0] = new com.lansalin.wifiheatmap.graph._tgraphpar();
}
}
;
{
final int step = 1;
final int limit = (int) (_ntracce-1);
_i = 0 ;
for (;_i <= limit ;_i = _i + step ) {
_graphpar[_i].bgColor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
// Opaque dark grey; the other per-trace colours default to Cyan or Transparent.
_graphpar[_i].strokeColor0 = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (30),(int) (30),(int) (30));
_graphpar[_i].strokeColor = anywheresoftware.b4a.keywords.Common.Colors.Cyan;
// Widths and radii are converted to pixels for the current density at init time.
_graphpar[_i].strokeWidth = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_graphpar[_i].pointRadius = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_graphpar[_i].pointColor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_graphpar[_i].pointMode = (int) (0);
_graphpar[_i].fillColor0 = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_graphpar[_i].fillColor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_graphpar[_i].mode = (int) (0);
_graphpar[_i].undersamp = (int) (0);
 }
};
_graphyref = new float[_ntracce];
;
_npix = new int[_ntracce];
;
_viewreferencelist.Initialize();
// Scale factors start at 1.
_kwidth = (float) (1);
_kheight = (float) (1);
_pnlgridbg.Initialize(this.ba,"");
// Grid area is the main panel minus the frame margins. Example: a 400x300 main panel with left 40,
// right 10, top 20, bottom 30 gives a 350x250 panel at (40,20).
_pnlmain.AddView((android.view.View)(_pnlgridbg.getObject()),_frameeti.left,_frameeti.top,(int) (_pnlmain.getWidth()-_frameeti.left-_frameeti.right),(int) (_pnlmain.getHeight()-_frameeti.top-_frameeti.bottom));
_pnlgrid.Initialize(this.ba,"");
_pnlgrid.setColor(_grid.bgColor);
// Views added later draw above earlier ones, so this add order sets the layering: grid background,
// grid, graph, overlay, info.
_pnlmain.AddView((android.view.View)(_pnlgrid.getObject()),_frameeti.left,_frameeti.top,(int) (_pnlmain.getWidth()-_frameeti.left-_frameeti.right),(int) (_pnlmain.getHeight()-_frameeti.top-_frameeti.bottom));
_pnlgraph.Initialize(this.ba,"Graph");
// Graph, overlay and info copy pnlgrid's bounds, so they must be added after pnlgrid is placed.
_pnlmain.AddView((android.view.View)(_pnlgraph.getObject()),_pnlgrid.getLeft(),_pnlgrid.getTop(),_pnlgrid.getWidth(),_pnlgrid.getHeight());
_cvspnlmain.Initialize((android.view.View)(_pnlmain.getObject()));
_pnloverlay.Initialize(this.ba,"");
_pnlmain.AddView((android.view.View)(_pnloverlay.getObject()),_pnlgrid.getLeft(),_pnlgrid.getTop(),_pnlgrid.getWidth(),_pnlgrid.getHeight());
_pnlinfo.Initialize(this.ba,"");
_pnlmain.AddView((android.view.View)(_pnlinfo.getObject()),_pnlgrid.getLeft(),_pnlgrid.getTop(),_pnlgrid.getWidth(),_pnlgrid.getHeight());
_pnltrigicon.Initialize(this.ba,"");
// The trigger icon is 16x13 dip at the top left of the info panel and starts hidden.
_pnlinfo.AddView((android.view.View)(_pnltrigicon.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13)));
_cvspnltrigicon.Initialize((android.view.View)(_pnltrigicon.getObject()));
_pnltrigicon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnltrigiconline.Initialize(this.ba,"");
// The line starts 2 dip right of the trigger icon and fills the rest of the info width. Its height
// is 3 raw pixels, not dip.
_pnlinfo.AddView((android.view.View)(_pnltrigiconline.getObject()),(int) (_pnltrigicon.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (0),(int) (_pnlinfo.getWidth()-(_pnltrigicon.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)))),(int) (3));
_pnltrigiconline.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnltargeticon.Initialize(this.ba,"");
// Initial position 100,100 is in raw pixels. The icon stays hidden until it is shown.
_pnlinfo.AddView((android.view.View)(_pnltargeticon.getObject()),(int) (100),(int) (100),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
_cvspnltargeticon.Initialize((android.view.View)(_pnltargeticon.getObject()));
// Outline circle of radius 6 dip centred in the 16 dip square, so 2 dip of margin is left on each
// side for the stroke.
_cvspnltargeticon.DrawCircle((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),_target.strokeColor,anywheresoftware.b4a.keywords.Common.False,_target.strokeWidth);
_pnltargeticon.Invalidate();
_pnltargeticon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlvcurs1.Initialize(this.ba,"");
// Cursor panels span the full info height. Widths 10 and 3 are raw pixels, while the marker icons
// are 14 dip wide and 5 px high.
_pnlinfo.AddView((android.view.View)(_pnlvcurs1.getObject()),(int) (0),(int) (0),(int) (10),_pnlinfo.getHeight());
_pnlvcurs1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlvcurs1icon.Initialize(this.ba,"");
_pnlinfo.AddView((android.view.View)(_pnlvcurs1icon.getObject()),(int) (0),(int) (0),(int) (3),_pnlinfo.getHeight());
_pnlvcurs1icon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlvcurs1micon.Initialize(this.ba,"");
_pnlinfo.AddView((android.view.View)(_pnlvcurs1micon.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),(int) (5));
_pnlvcurs1micon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlvcurs2.Initialize(this.ba,"");
_pnlinfo.AddView((android.view.View)(_pnlvcurs2.getObject()),(int) (0),(int) (0),(int) (10),_pnlinfo.getHeight());
_pnlvcurs2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlvcurs2icon.Initialize(this.ba,"");
_pnlinfo.AddView((android.view.View)(_pnlvcurs2icon.getObject()),(int) (0),(int) (0),(int) (3),_pnlinfo.getHeight());
_pnlvcurs2icon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlvcurs2micon.Initialize(this.ba,"");
_pnlinfo.AddView((android.view.View)(_pnlvcurs2micon.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),(int) (5));
_pnlvcurs2micon.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Sized by _nlabinfo as it stands now. When it is zero the array is empty and the setup loop does
// not run.
_labinfo = new anywheresoftware.b4a.objects.LabelWrapper[_nlabinfo];
{
int length = _labinfo.length;
for (int i0 = 0;i0 < length;i0++) {
_labinfo[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
{
final int step = 1;
final int limit = (int) (_nlabinfo-1);
_i = 0 ;
for (;_i <= limit ;_i = _i + step ) {
_labinfo[_i].Initialize(this.ba,"");
_pnlinfo.AddView((android.view.View)(_labinfo[_i].getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_labinfo[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_labinfo[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (200),(int) (200)));
_labinfo[_i].setTextSize((float) (13));
_labinfo[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
// Each label's tag starts as a two-element int array of zeros.
_labinfo[_i].setTag((Object)(new int[]{(int) (0),(int) (0)}));
 }
};
_pnllegend.Initialize(this.ba,"pnlLegend");
// Legend box is 95x80 dip, 5 dip in from the top and right edges: x = info width - 100 dip.
_pnlinfo.AddView((android.view.View)(_pnllegend.getObject()),(int) (_pnlinfo.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_pnllegend.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Must run after _pnllegend exists. It resizes _legendpar from _legendframe.mode.
_initializelegend(_legendframe.mode);
// Touches are taken from pnlgraph and raised as Graph_Gesture.
_g.SetOnTouchListener(this.ba,(android.view.View)(_pnlgraph.getObject()),"Graph_Gesture");
// The guard keeps an existing timer when _initialize runs again on this instance, instead of
// creating a second one.
if (anywheresoftware.b4a.keywords.Common.Not(_timer1.IsInitialized())) { 
// Raises Timer1 every 200 ms once it is enabled.
_timer1.Initialize(this.ba,"Timer1",(long) (200));};
_showxy.Initialize();
// Stored squared so it can be compared with squared distances without a square root. At density 1
// it is 50 squared = 2500.
_touchtol = (float) (anywheresoftware.b4a.keywords.Common.Power(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),2));
_gridbgcolorhoriz.Initialize();
return "";
}
/**
 * Rebuilds _legendpar with one entry per legend slot, where the count is lmode. Zero gives an
 * empty array; a negative value throws. Previous entries are discarded.
 */
public String  _initializelegend(int _lmode) throws Exception{
int _i = 0;
_legendframe.mode = _lmode;
_legendpar = new com.lansalin.wifiheatmap.graph._tfont[_legendframe.mode];
{
int length = _legendpar.length;
for (int i0 = 0;i0 < length;i0++) {
// Entries are created but not Initialize()d, so IsInitialized stays false and typeface1 stays
// null. Only textcolor, textsize, ndec and nmax are set below.
_legendpar[i0] = new com.lansalin.wifiheatmap.graph._tfont();
}
}
;
{
final int step = 1;
final int limit = (int) (_legendpar.length-1);
_i = 0 ;
for (;_i <= limit ;_i = _i + step ) {
_legendpar[_i].textcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (210),(int) (210),(int) (210));
_legendpar[_i].textsize = (float) (13);
_legendpar[_i].ndec = (int) (0);
_legendpar[_i].nmax = (int) (5);
 }
};
return "";
}
}
