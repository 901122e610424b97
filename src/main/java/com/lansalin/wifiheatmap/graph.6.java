package com.lansalin.wifiheatmap;

import android.graphics.Paint;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;

public class graph extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	
	
	public static class _tviewport {
		public boolean IsInitialized;
		public int xmax;
		public int xmin;
		public float ymax;
		public float ymin;
		public void Initialize() {
			IsInitialized = true;
			xmin = 0;
			xmax = 0;
			ymin = 0f;
			ymax = 0f;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	
	public Object _callback = null;
	public String _event = "";
	public PanelWrapper _pnlmain = null;
	public PanelWrapper _pnlgrid = null;
	public PanelWrapper _pnlgridbg = null;
	public PanelWrapper _pnlgraph = null;
	public CanvasWrapper _cvspnlmain = null;
	public CanvasWrapper _cvspnlgraph = null;
	public GradientDrawable [] _gdw = null;
	public GradientDrawable [] _gdw2 = null;
	public GradientDrawable [] _gdh = null;
	public panzoom._tgesture _showxy = null;
	public _tframe _frameeti = null;
	public _tgraphpar _grid = null;
	public _tgraphpar [] _graphpar = null;
	public _tgraphpar _barviewx = null;
	public _tgraphpar _cursxy = null;
	public _tfont _labscalex = null;
	public _tfont _labscaley = null;
	public _tfont _titlegraph = null;
	public _tviewport _viewport = null;
	public _tviewport _viewport_fsc = null;
	public boolean _autorange = false;
	public float _autorangehk = 0f;
	public float _autorangeho = 0f;
	public float _autorangehmin = 0f;
	public float _autorangelk = 0f;
	public float _autorangelo = 0f;
	public float _autorangelmax = 0f;
	public int _datemode = 0;
	public int _xstartgrid = 0;
	public int _ntracce = 0;
	public float _deltaymin = 0f;
	public int [] _xtopix = null;
	public boolean _flag_newviewportx = false;
	public boolean _flag_newviewporty = false;
	public boolean _flag_newtouch = false;
	public boolean _flag_markertrace = false;
	public boolean _flag_toasttouch = false;
	public _tpointpix [][] _bufpoints = null;
	public _tpointpix2 [][] _bufxy = null;
	public int [] _npix = null;
	public double [] _buft = null;
	public CanvasWrapper.PathWrapper _curva = null;
	public CanvasWrapper.PathWrapper _curvafilled = null;
	public int _nxdiv = 0;
	public int _nydiv = 0;
	public int _nxdigit = 0;
	public int _startdivx = 0;
	public int _startdivy = 0;
	public int _ndataavail = 0;
	public int _ndatamax = 0;
	public int _viewport_fsc_xmin = 0;
	public float _deltaxdiv = 0f;
	public float _deltaydiv = 0f;
	public float _hfontscale = 0f;
	public float _labscaleframe = 0f;
	public int _triggerlevel = 0;
	public int _extrapoint0 = 0;
	public int _extrapoint1 = 0;
	public float _touchtol = 0f;
	public int _itarg = 0;
	public int _iitarg = 0;
	public _tparserich _titlerich = null;
	public float [] _graphyref = null;
	public boolean _autorangeskip0 = false;

	public String  _plotline(double[][] _b, int _navail) throws Exception{
		final CanvasWrapper.RectWrapper _r = new CanvasWrapper.RectWrapper();
		final int[] _zeroref = new int[_ntracce];
		int _abra = 0;
		double _ymin;
		double _ymax;
		//check marker trace present
		try {
			// Reading the column just past the traces tells whether each sample row carries a
			// marker (time) value. Rows with only _ntracce columns throw here, and that clears the
			// flag.
			final double _dummy = _b[0][_ntracce];
			_flag_markertrace = true;
		} catch (Exception e) {
			ba.setLastException(e);
			_flag_markertrace = false;
		}
		//0 data -> exit
		if (_navail == 0) {
			return "";
		}
		// Slide the x viewport to the newest sample while the buffer is still filling, and once
		// more on the call where it first becomes full (avail goes from length-1 to length). After
		// that the viewport is left where it is.
		if (_navail < _b.length || (_navail == _b.length && _navail == _ndataavail + 1)) {
			int _nviewportx = _viewport.xmax - _viewport.xmin;
			if (_nviewportx > _b.length) {
				_nviewportx = _b.length;
			}
			// The viewport keeps its width and ends on the last sample. Example: width 99 with 50
			// samples gives xmax 49 and xmin -50, before the full-scale clamp below.
			_viewport.xmax = _navail - 1;
			_viewport.xmin = _viewport.xmax - _nviewportx;
			// The first sample fixes the full-scale left edge. A full buffer brings back the
			// stored value.
			if (_navail == 1) {
				_viewport_fsc.xmin = _viewport.xmin;
			} else if (_navail == _b.length) {
				//restore original full scale
				_viewport_fsc.xmin = _viewport_fsc_xmin;
			}
			if (_viewport.xmin < _viewport_fsc.xmin) {
				_viewport.xmin = _viewport_fsc.xmin;
			}
			//pixel-by-sample lookup table
			_xtopix = new int[_viewport.xmax + 1];
			final float _xmaxpixel = _pnlgraph.getWidth() - 1;
			for (int _i = 0; _i <= _viewport.xmax; _i++) {
				// Maps a sample index to a pixel column, with xmin at 0 and xmax at the right
				// edge. Example: xmin 0, xmax 99, width 400 gives xmaxpixel 399, so i=50 maps to
				// round(50*399/99) = 202. Samples left of xmin map to negative columns.
				_xtopix[_i] = (int) Common.Round((_i - _viewport.xmin) * _xmaxpixel / (double) (_viewport.xmax - _viewport.xmin));
			}
			//x-line to draw the grid
			_xstartgrid = 0;
			_flag_newviewportx = true;
		}
		_ndatamax = _b.length;
		_ndataavail = _navail;
		if (_autorange) {
			//highest and lowest value found in the viewport
			double _yhigh = _viewport_fsc.ymin;
			double _ylow = _viewport_fsc.ymax;
			int _xsearchmin = _viewport.xmin;
			if (_xsearchmin < 0) {
				_xsearchmin = 0;
			}
			for (int _irg = 0; _irg <= _ntracce - 1; _irg++) {
				for (int _ic = _xsearchmin; _ic <= _viewport.xmax; _ic++) {
					final double _y = _b[_ic][_irg];
					if (_y != 0.0 || !_autorangeskip0) {
						if (_y > _yhigh) {
							_yhigh = _y;
						}
						if (_y < _ylow) {
							_ylow = _y;
						}
					}
				}
			}
			if (_yhigh < _ylow) {
				_yhigh = _viewport_fsc.ymin;
				_ylow = _yhigh + _deltaymin;
			}
			// The range is a linear function of the extremes with a floor for ymax and a ceiling
			// for ymin. Example: hk 1.1, yhigh 10, ho 0 and hmin 5 give ymax 11.
			_ymax = Common.Max(_autorangehk * _yhigh + _autorangeho, _autorangehmin);
			_ymin = Common.Min(_autorangelk * _ylow + _autorangelo, _autorangelmax);
			if (_labscaley.logaritm) {
				if (_ymin < _viewport_fsc.ymin) {
					_ymin = _viewport_fsc.ymin;
				}
				_startdivy = _getstartdiv(_labscaley.logbase, (float) _ymin);
				_nydiv = _getenddiv(_labscaley.logbase, (float) _ymax) - _startdivy;
				if (_nydiv < 1) {
					_nydiv = 1;
				}
			} else {
				if (_ymax - _ymin < _deltaymin) {
					// The second line uses the ymax already changed on this line. Example: 5 and 5
					// with deltaymin 2 give ymax 6 and ymin 4.5.
					_ymax = (_ymax + _ymin) / 2.0 + _deltaymin / 2.0;
					_ymin = (_ymin + _ymax) / 2.0 - _deltaymin / 2.0;
				}
			}
			if (_viewport.ymax != _ymax || _viewport.ymin != _ymin) {
				_viewport.ymax = (float) _ymax;
				_viewport.ymin = (float) _ymin;
				_flag_newviewporty = true;
				// The Autorange event is optional. It fires only when the y range actually
				// changes.
				if (Common.SubExists(ba, _callback, _event + "_Autorange")) {
					Common.CallSubNew(ba, _callback, _event + "_Autorange");
				}
			}
		} else {
			// From here on _ymin and _ymax are reused as per-pixel min/max accumulators for the
			// decimation loop.
			_ymax = 0.0;
			_ymin = 0.0;
		}
		// Drawing starts _extrapoint0 samples before the viewport so the trace can enter from the
		// left edge. The start is clamped to 0 so the buffer index stays valid.
		int _xold = _viewport.xmin - _extrapoint0;
		if (_xold < 0) {
			_xold = 0;
		}
		for (int _irg = 0; _irg <= _ntracce - 1; _irg++) {
			//pixel shift for the trace
			final int _dxmin;
			// Bar-type modes (mode > 0) need at least 6 pixels between emitted points. Line mode
			// needs 3.
			if (_graphpar[_irg].mode > 0) {
				_dxmin = 6;
			} else {
				_dxmin = 3;
			}
			// The start is set one minimum step left of the first sample's pixel, so the first
			// sample always emits a point.
			int _xmx = _xtopix[_xold] - _dxmin;
			final int _imx = _viewport.xmax + _extrapoint1;
			int _np = 0;
			boolean _newpixel = true;
			for (int _i = _xold; _i <= _imx; _i++) {
				double _y = _b[_i][_irg];
				if (_newpixel) {
					_ymin = _y;
					_ymax = _ymin;
					_newpixel = false;
				} else {
					if (_y > _ymax) {
						_ymax = _y;
					}
					if (_y < _ymin) {
						_ymin = _y;
					}
				}
				final int _xcurrpix = _xtopix[_i];
				// A point is emitted only once the pixel has moved at least _dxmin past the last
				// emitted one. The samples in between are folded into the min/max chosen by the
				// undersampling mode.
				if (_xcurrpix - _xmx >= _dxmin) {
					_bufpoints[_np][_irg].x = _xcurrpix;
					//undersampling method of the trace
					switch (BA.switchObjectToInt(_graphpar[_irg].undersamp, 0, 1, 2, 3)) {
					case 0: {
						_y = _ymax;
						break; }
					case 1: {
						_y = _ymin;
						break; }
					case 2: {
						// Mode 2 keeps whichever extreme has the larger magnitude.
						if (_ymin < 0.0 && -_ymin > _ymax) {
							_y = _ymin;
						} else {
							_y = _ymax;
						}
						break; }
					case 3: {
						//ping-pong between max and min
						if (_abra == 0) {
							_y = _ymax;
							_abra = 1;
						} else {
							_y = _ymin;
							_abra = 0;
						}
						break; }
					}
					_bufpoints[_np][_irg].y = _getypixfromviewport((float) _y);
					_bufxy[_np][_irg].y = _y;
					_bufxy[_np][_irg].x = _i;
					if (_flag_markertrace) {
						_buft[_np] = _b[_i][_ntracce];
					}
					_np = _np + 1;
					_xmx = _xcurrpix;
					_newpixel = true;
				}
			}
			// The reference level is converted to a pixel row. Bar modes 2 and 3 use it as the
			// base of their bars.
			_zeroref[_irg] = _getypixfromviewport(_graphyref[_irg]);
			//number of valid points for the trace
			_npix[_irg] = _np;
		}
		_cvspnlgraph.DrawColor(Colors.Transparent);
		for (int _irg = 0; _irg <= _ntracce - 1; _irg++) {
			int _np = _npix[_irg];
			switch (BA.switchObjectToInt(_graphpar[_irg].mode, 0, 1, 2, 3, 4)) {
			case 0: {
				if (_graphpar[_irg].strokeWidth != 0) {
					_curva.Initialize(_bufpoints[0][_irg].x, _bufpoints[0][_irg].y);
					_curvafilled.Initialize(_bufpoints[0][_irg].x, _bufpoints[0][_irg].y);
					// _np becomes the last valid index. The filled path then closes down to the
					// panel bottom and back to the start.
					_np = _np - 1;
					for (int _i = 0; _i <= _np; _i++) {
						_curva.LineTo(_bufpoints[_i][_irg].x, _bufpoints[_i][_irg].y);
						_curvafilled.LineTo(_bufpoints[_i][_irg].x, _bufpoints[_i][_irg].y);
					}
					_curvafilled.LineTo(_bufpoints[_np][_irg].x, _pnlgraph.getHeight());
					_curvafilled.LineTo(_bufpoints[0][_irg].x, _pnlgraph.getHeight());
					_curvafilled.LineTo(_bufpoints[0][_irg].x, _bufpoints[0][_irg].y);
					if (_graphpar[_irg].fillColor != Colors.Transparent) {
						// Clipping to the closed polygon lets the gradient be drawn over the whole
						// panel while only the area under the curve shows.
						_cvspnlgraph.ClipPath(_curvafilled.getObject());
						_r.Initialize(0, 0, _pnlgraph.getWidth(), _pnlgraph.getHeight());
						_cvspnlgraph.DrawDrawable(_gdh[_irg].getObject(), _r.getObject());
						_cvspnlgraph.RemoveClip();
					}
					if (_graphpar[_irg].strokeColor != Colors.Transparent) {
						_cvspnlgraph.DrawPath(_curva.getObject(), _graphpar[_irg].strokeColor, false, _graphpar[_irg].strokeWidth);
					}
				}
				break; }
			case 1: {
				_np = _np - 1;
				for (int _i = 1; _i <= _np; _i++) {
					// Each bar spans from the previous point's x to the current one and reaches
					// down to the panel bottom.
					_r.Initialize(_bufpoints[_i - 1][_irg].x, _bufpoints[_i][_irg].y, _bufpoints[_i][_irg].x, _pnlgraph.getHeight());
					_cvspnlgraph.DrawDrawable(_gdw[_irg].getObject(), _r.getObject());
				}
				break; }
			case 2: {
				_np = _np - 1;
				for (int _i = 1; _i <= _np; _i++) {
					// A smaller pixel y is higher on screen. Values above the reference use _gdw,
					// values below use _gdw2.
					if (_bufpoints[_i][_irg].y <= _zeroref[_irg]) {
						_r.Initialize(_bufpoints[_i - 1][_irg].x, _bufpoints[_i][_irg].y, _bufpoints[_i][_irg].x, _zeroref[_irg]);
						_cvspnlgraph.DrawDrawable(_gdw[_irg].getObject(), _r.getObject());
					} else {
						_r.Initialize(_bufpoints[_i - 1][_irg].x, _zeroref[_irg], _bufpoints[_i][_irg].x, _bufpoints[_i][_irg].y);
						_cvspnlgraph.DrawDrawable(_gdw2[_irg].getObject(), _r.getObject());
					}
				}
				break; }
			case 3: {
				_np = _np - 1;
				for (int _i = 1; _i <= _np; _i++) {
					// The last trace fills to its own reference row. The other traces fill to the
					// next trace's row at the same index.
					if (_irg >= _ntracce - 1) {
						_r.Initialize(_bufpoints[_i - 1][_irg].x, (int) Common.Min(_bufpoints[_i][_irg].y, _zeroref[_irg]), _bufpoints[_i][_irg].x, (int) Common.Max(_bufpoints[_i][_irg].y, _zeroref[_irg]));
					} else {
						//fill up to the next trace
						_r.Initialize(_bufpoints[_i - 1][_irg].x, _bufpoints[_i][_irg].y, _bufpoints[_i][_irg].x, _bufpoints[_i][_irg + 1].y);
					}
					_cvspnlgraph.DrawDrawable(_gdw[_irg].getObject(), _r.getObject());
				}
				break; }
			case 4: {
				_np = _np - 1;
				for (int _i = 1; _i <= _np; _i++) {
					_r.Initialize(_bufpoints[_i - 1][_irg].x, _bufpoints[_i][_irg].y, _bufpoints[_i][_irg].x, (int) (_bufpoints[_i][_irg].y + _graphpar[_irg].strokeWidth));
					_cvspnlgraph.DrawDrawable(_gdw[_irg].getObject(), _r.getObject());
				}
				break; }
			}
		}
		//draw the markers for the traces
		for (int _irg = 0; _irg <= _ntracce - 1; _irg++) {
			if (_graphpar[_irg].pointColor != Colors.Transparent) {
				for (int _i = 0; _i <= _npix[_irg] - 1; _i++) {
					// pointMode 0 marks every point, 1 marks values at or above _triggerlevel, and
					// 2 marks values below it.
					if (_graphpar[_irg].pointMode == 0 || (_graphpar[_irg].pointMode == 1 && _bufxy[_i][_irg].y >= _triggerlevel) || (_graphpar[_irg].pointMode == 2 && _bufxy[_i][_irg].y < _triggerlevel)) {
						_cvspnlgraph.DrawCircle(_bufpoints[_i][_irg].x, _bufpoints[_i][_irg].y, _graphpar[_irg].pointRadius, _graphpar[_irg].pointColor, true, 0f);
					}
				}
			}
		}
		//show the graph
		_pnlgraph.Invalidate();
		//squared distance of the closest point, limited by the touch tolerance
		float _xmmin = _touchtol;
		// _touchtol is compared with a squared pixel distance, so it must be given in squared
		// pixels.
		if (_showxy.gestStart) {
			if (_flag_newtouch) {
				//find the closest point
				for (int _irg = 0; _irg <= _ntracce - 1; _irg++) {
					for (int _i = 0; _i <= _npix[_irg] - 1; _i++) {
						final float _dist = (float) (Common.Power(_showxy.x - _bufpoints[_i][_irg].x, 2.0) + Common.Power(_showxy.y - _bufpoints[_i][_irg].y, 2.0));
						if (_dist < _xmmin) {
							_itarg = _i;
							_iitarg = _irg;
							_xmmin = _dist;
						}
					}
				}
				_flag_toasttouch = true;
				//reset touch
				_flag_newtouch = false;
			} else if (_itarg < _npix[0]) {
				_xmmin = 0f;
			}
			//check touch tolerance
			if (_xmmin < _touchtol) {
				_cvspnlgraph.DrawLine(0f, _bufpoints[_itarg][_iitarg].y, _pnlgraph.getWidth() - 1, _bufpoints[_itarg][_iitarg].y, _cursxy.strokeColor, _cursxy.strokeWidth);
				_cvspnlgraph.DrawLine(_bufpoints[_itarg][_iitarg].x, 0f, _bufpoints[_itarg][_iitarg].x, _pnlgraph.getHeight() - 1, _cursxy.strokeColor, _cursxy.strokeWidth);
				_cvspnlgraph.DrawCircle(_bufpoints[_itarg][_iitarg].x, _bufpoints[_itarg][_iitarg].y, _cursxy.pointRadius, _cursxy.strokeColor, false, _cursxy.strokeWidth);
				_pnlgraph.Invalidate();
			} else {
				//stop now
				_showxy.gestStart = false;
			}
			//force redraw of the labels
			_flag_newviewporty = true;
			_flag_newviewportx = true;
		}
		//extra info shown with the touched value
		String _ss;
		if (_flag_newviewporty) {
			// The y-label strip to the left of the frame is cleared before it is redrawn.
			_r.Initialize(0, 0, _frameeti.left, _pnlmain.getHeight());
			_cvspnlmain.DrawRect(_r.getObject(), Colors.Transparent, true, 1f);
			_deltaydiv = (float) (_pnlgrid.getHeight() / (double) _nydiv);
			if (!_showxy.gestStart) {
				final int _ny = _nydiv;
				if (_labscaley.logaritm) {
					//from bottom to top
					for (int _j = 0; _j <= _ny; _j++) {
						String _label = common._getstringfromnumber(ba, _labscaley.engmode, (float) Common.Power(_labscaley.logbase, _startdivy + _j), _labscaley.ndec, _labscaley.nmax);
						_label = common._skiplastzeros(ba, _label);
						// Label mode 1 leaves out the bottom and top labels. At the top, a
						// non-empty unit string replaces the number.
						if (_labscaley.mode != 1 || (_j != 0 && _j != _nydiv)) {
							if (_j == _nydiv && !_labscaley.unitStr.equals("")) {
								_cvspnlmain.DrawText(ba, _labscaley.unitStr, _frameeti.left - _labscaleframe, (float) (_pnlgrid.getHeight() + _frameeti.top + _hfontscale / 2.0 - _j * _deltaydiv), _labscaley.typeface1.getObject(), _labscaley.textsize, _labscaley.textcolor, BA.getEnumFromString(Paint.Align.class, "RIGHT"));
							} else {
								_cvspnlmain.DrawText(ba, _label, _frameeti.left - _labscaleframe, (float) (_pnlgrid.getHeight() + _frameeti.top + _hfontscale / 2.0 - _j * _deltaydiv), _labscaley.typeface1.getObject(), _labscaley.textsize, _labscaley.textcolor, BA.getEnumFromString(Paint.Align.class, "RIGHT"));
							}
						}
					}
				} else {
					final float _deltatemp = (float) ((_viewport.ymax - _viewport.ymin) / (double) _ny);
					//from bottom to top
					for (int _j = 0; _j <= _ny; _j++) {
						if (_labscaley.mode != 1 || (_j != 0 && _j != _nydiv)) {
							if (_j == _nydiv && !_labscaley.unitStr.equals("")) {
								_cvspnlmain.DrawText(ba, _labscaley.unitStr, _frameeti.left - _labscaleframe, (float) (_pnlgrid.getHeight() + _frameeti.top + _hfontscale / 2.0 - _j * _deltaydiv), _labscaley.typeface1.getObject(), _labscaley.textsize, _labscaley.textcolor, BA.getEnumFromString(Paint.Align.class, "RIGHT"));
							} else {
								_cvspnlmain.DrawText(ba, common._getstringfromnumber(ba, _labscaley.engmode, _viewport.ymin + _j * _deltatemp, _labscaley.ndec, _labscaley.nmax), _frameeti.left - _labscaleframe, (float) (_pnlgrid.getHeight() + _frameeti.top + _hfontscale / 2.0 - _j * _deltaydiv), _labscaley.typeface1.getObject(), _labscaley.textsize, _labscaley.textcolor, BA.getEnumFromString(Paint.Align.class, "RIGHT"));
							}
						}
					}
				}
				_ss = "";
			} else {
				_cvspnlmain.DrawText(ba, common._getstringfromnumber(ba, _labscaley.engmode, (float) _bufxy[_itarg][_iitarg].y, _labscaley.ndec, _labscaley.nmax), _frameeti.left - _labscaleframe, (float) (_frameeti.top + _hfontscale / 2.0 + _bufpoints[_itarg][_iitarg].y), _labscaley.typeface1.getObject(), _labscaley.textsize, _labscaley.textcolor, BA.getEnumFromString(Paint.Align.class, "RIGHT"));
				_ss = "Y= " + common._getstringfromnumber(ba, false, (float) _bufxy[_itarg][_iitarg].y, _labscaley.ndec, _labscaley.nmax) + "\n";
			}
			//show the y-labels
			_pnlmain.Invalidate2(_r.getObject());
		} else {
			_ss = "";
		}
		if (_flag_newviewportx) {
			_r.Initialize(_frameeti.left, _frameeti.top + _pnlgrid.getHeight(), _frameeti.left + _pnlgrid.getWidth(), _pnlmain.getHeight());
			_cvspnlmain.DrawRect(_r.getObject(), Colors.Transparent, true, 1f);
			//bar showing the viewport position inside the data buffer
			if (_barviewx.bgColor != Colors.Transparent || _barviewx.strokeColor != Colors.Transparent) {
				// Pixels per buffer sample across the whole grid width. Example: width 401 and 101
				// samples give 4 px per sample.
				final float _deltax = (float) ((_pnlgrid.getWidth() - 1) / (double) (_ndatamax - 1));
				final int _x0;
				// While the buffer is still filling, the viewport segment ends at the right edge
				// of the bar.
				if (_ndataavail < _ndatamax) {
					_x0 = _pnlgrid.getWidth() - 1;
				} else {
					_x0 = (int) ((_viewport.xmax - _viewport_fsc.xmin) * _deltax);
				}
				// The segment length is the viewport width, or xmax alone when xmin is still
				// negative.
				final int _x1 = (int) ((_viewport.xmin < 0 ? _viewport.xmax : _viewport.xmax - _viewport.xmin) * _deltax);
				final int _xavail = (int) ((_ndataavail - 1) * _deltax);
				final int _y0 = (int) (_frameeti.top + _pnlgrid.getHeight() + _labscaleframe);
				if (_barviewx.strokeWidth == 0) {
					//full bar
					_r.Initialize(_frameeti.left + _pnlgrid.getWidth() - 1 - _xavail, _y0, _frameeti.left + _pnlgrid.getWidth() - 1, (int) (_y0 + _hfontscale));
				} else {
					final int _y1 = (int) (_y0 + _hfontscale + _labscaleframe);
					_r.Initialize(_frameeti.left + _pnlgrid.getWidth() - 1 - _xavail, _y1, _frameeti.left + _pnlgrid.getWidth() - 1, (int) (_y1 + _barviewx.strokeWidth));
				}
				_cvspnlmain.DrawRect(_r.getObject(), _barviewx.bgColor, true, 1f);
				// The viewport segment is overlaid on the same row, ending at _x0.
				_r.setLeft(_frameeti.left + _x0 - _x1);
				_r.setRight(_frameeti.left + _x0);
				_cvspnlmain.DrawRect(_r.getObject(), _barviewx.strokeColor, true, 1f);
			}
			if (_grid.mode == 0) {
				_deltaxdiv = (float) (_pnlgrid.getWidth() / (double) _nxdiv);
				final float _stepx = (float) ((_viewport.xmax - _viewport.xmin) / (double) _nxdiv);
				final float _yy = _labscaleframe + _hfontscale;
				if (!_showxy.gestStart) {
					//right end of the last drawn label
					int _xmx = (int) _cvspnlmain.MeasureStringWidth(common._getstringfromnumber(ba, _labscalex.engmode, (float) Common.Power(_labscalex.logbase, _startdivx), _labscalex.ndec, 4), _labscalex.typeface1.getObject(), _labscalex.textsize);
					//left end of the last label
					final int _xmx1 = (int) (_frameeti.left + _nxdiv * _deltaxdiv - _cvspnlmain.MeasureStringWidth(common._getstringfromnumber(ba, _labscalex.engmode, (float) Common.Power(_labscalex.logbase, _startdivx + _nxdiv), _labscalex.ndec, 4), _labscalex.typeface1.getObject(), _labscalex.textsize));
					for (int _i = 0; _i <= _nxdiv; _i++) {
						final String _ali;
						if (_i == 0) {
							_ali = "LEFT";
						} else if (_i == _nxdiv) {
							_ali = "RIGHT";
						} else {
							_ali = "CENTER";
						}
						if (_labscalex.logaritm) {
							final String _label = common._getstringfromnumber(ba, _labscalex.engmode, (float) Common.Power(_labscalex.logbase, _startdivx + _i), _labscalex.ndec, 4);
							if (_i == _nxdiv) {
								if (!_labscalex.unitStr.equals("")) {
									_cvspnlmain.DrawText(ba, _labscalex.unitStr, _frameeti.left + _i * _deltaxdiv, _frameeti.top + _pnlgrid.getHeight() + _yy, _labscalex.typeface1.getObject(), _labscalex.textsize, _labscalex.textcolor, BA.getEnumFromString(Paint.Align.class, _ali));
								} else {
									_cvspnlmain.DrawText(ba, _label, _frameeti.left + _i * _deltaxdiv, _frameeti.top + _pnlgrid.getHeight() + _yy, _labscalex.typeface1.getObject(), _labscalex.textsize, _labscalex.textcolor, BA.getEnumFromString(Paint.Align.class, _ali));
								}
							} else {
								final int _halfwidth = (int) Common.Round(_cvspnlmain.MeasureStringWidth(_label, _labscalex.typeface1.getObject(), _labscalex.textsize) / 2.0);
								final float _xlab = _frameeti.left + _deltaxdiv * _i;
								final int _xright = (int) (_xlab + _halfwidth);
								//skip labels overlapping the previous or the last one
								if (((int) (_xlab - _halfwidth) >= _xmx + _labscaleframe && _xright <= _xmx1 - _labscaleframe) || _i == 0) {
									_cvspnlmain.DrawText(ba, _label, _xlab, _frameeti.top + _pnlgrid.getHeight() + _yy, _labscalex.typeface1.getObject(), _labscalex.textsize, _labscalex.textcolor, BA.getEnumFromString(Paint.Align.class, _ali));
									// Label 0 is left-aligned, so its right end is its x plus its
									// full width.
									_xmx = _i == 0 ? (int) (_frameeti.left + _i * _deltaxdiv + _halfwidth * 2) : _xright;
								}
							}
						} else if (_i == _nxdiv && !_labscalex.unitStr.equals("")) {
							_cvspnlmain.DrawText(ba, _labscalex.unitStr, _frameeti.left + _i * _deltaxdiv, _frameeti.top + _pnlgrid.getHeight() + _yy, _labscalex.typeface1.getObject(), _labscalex.textsize, _labscalex.textcolor, BA.getEnumFromString(Paint.Align.class, _ali));
						} else {
							_cvspnlmain.DrawText(ba, common._getstringfromnumber(ba, _labscalex.engmode, Common.Round(_viewport.xmin + _i * _stepx) * _labscalex.k, _labscalex.ndec, _nxdigit), _frameeti.left + _i * _deltaxdiv, _frameeti.top + _pnlgrid.getHeight() + _yy, _labscalex.typeface1.getObject(), _labscalex.textsize, _labscalex.textcolor, BA.getEnumFromString(Paint.Align.class, _ali));
						}
					}
				} else {
					final String _label = common._getstringfromnumber(ba, _labscalex.engmode, _bufxy[_itarg][_iitarg].x * _labscalex.k, _labscalex.ndec, _labscalex.nmax);
					//show the value only once
					if (_flag_toasttouch) {
						Common.ToastMessageShow(BA.ObjectToCharSequence(_ss + "X= " + common._getstringfromnumber(ba, false, _bufxy[_itarg][_iitarg].x * _labscalex.k, _labscalex.ndec, _labscalex.nmax)), false);
						_flag_toasttouch = false;
					}
					final float _aa = _cvspnlmain.MeasureStringWidth(_label, _labscalex.typeface1.getObject(), _labscalex.textsize);
					final float _xlab = _frameeti.left + _bufpoints[_itarg][_iitarg].x;
					// The touched value's label is kept inside the grid, switching to right or
					// left alignment near the edges.
					if (_xlab + _aa / 2.0 > _frameeti.left + _pnlgrid.getWidth()) {
						_cvspnlmain.DrawText(ba, _label, _frameeti.left + _pnlgrid.getWidth(), _frameeti.top + _pnlgrid.getHeight() + _yy, _labscalex.typeface1.getObject(), _labscalex.textsize, _labscalex.textcolor, BA.getEnumFromString(Paint.Align.class, "RIGHT"));
					} else if (_xlab - _aa / 2.0 < _frameeti.left) {
						_cvspnlmain.DrawText(ba, _label, _frameeti.left, _frameeti.top + _pnlgrid.getHeight() + _yy, _labscalex.typeface1.getObject(), _labscalex.textsize, _labscalex.textcolor, BA.getEnumFromString(Paint.Align.class, "LEFT"));
					} else {
						_cvspnlmain.DrawText(ba, _label, _xlab, _frameeti.top + _pnlgrid.getHeight() + _yy, _labscalex.typeface1.getObject(), _labscalex.textsize, _labscalex.textcolor, BA.getEnumFromString(Paint.Align.class, "CENTER"));
					}
				}
			} else if (_labscalex.textcolor != Colors.Transparent) {
				final float _yy = _labscaleframe + _hfontscale;
				if (!_showxy.gestStart) {
					//draw the time of the last sample
					final String _timetemp = common._gettimesig(ba, _datemode, (long) _b[_navail - 1][_ntracce], "");
					_cvspnlmain.DrawText(ba, _timetemp, (float) (_frameeti.left + _pnlgrid.getWidth() / 2.0), _frameeti.top + _pnlgrid.getHeight() + _yy, _labscalex.typeface1.getObject(), _labscalex.textsize, _labscalex.textcolor, BA.getEnumFromString(Paint.Align.class, "CENTER"));
				} else {
					final String _timetemp = common._gettimesig(ba, _datemode, (long) _buft[_itarg], "");
					//show the value only once
					if (_flag_toasttouch) {
						Common.ToastMessageShow(BA.ObjectToCharSequence(_ss + "X= " + _timetemp), false);
						_flag_toasttouch = false;
					}
					final float _aa = _cvspnlmain.MeasureStringWidth(_timetemp, _labscalex.typeface1.getObject(), _labscalex.textsize);
					final float _xlab = _frameeti.left + _bufpoints[_itarg][_iitarg].x;
					if (_xlab + _aa / 2.0 > _frameeti.left + _pnlgrid.getWidth()) {
						_cvspnlmain.DrawText(ba, _timetemp, _frameeti.left + _pnlgrid.getWidth(), _frameeti.top + _pnlgrid.getHeight() + _yy, _labscalex.typeface1.getObject(), _labscalex.textsize, _labscalex.textcolor, BA.getEnumFromString(Paint.Align.class, "RIGHT"));
					} else if (_xlab - _aa / 2.0 < _frameeti.left) {
						_cvspnlmain.DrawText(ba, _timetemp, _frameeti.left, _frameeti.top + _pnlgrid.getHeight() + _yy, _labscalex.typeface1.getObject(), _labscalex.textsize, _labscalex.textcolor, BA.getEnumFromString(Paint.Align.class, "LEFT"));
					} else {
						_cvspnlmain.DrawText(ba, _timetemp, _xlab, _frameeti.top + _pnlgrid.getHeight() + _yy, _labscalex.typeface1.getObject(), _labscalex.textsize, _labscalex.textcolor, BA.getEnumFromString(Paint.Align.class, "CENTER"));
					}
				}
			}
			//show the x-labels
			_pnlmain.Invalidate2(_r.getObject());
		}
		//title drawn once, piece by piece with its own colours
		if (!_graphpar[0].valid && _titlerich.text.length() > 0) {
			final float _w = (float) (_cvspnlmain.MeasureStringWidth(_titlerich.text, _titlegraph.typeface1.getObject(), _titlegraph.textsize) / 2.0);
			float _xx1 = 0f;
			for (int _i = 0; _i <= _titlerich.textArray.length - 1; _i++) {
				_cvspnlmain.DrawText(ba, _titlerich.textArray[_i], (float) (_pnlgrid.getLeft() + _pnlgrid.getWidth() / 2.0 - _w + _xx1), _frameeti.top - _labscaleframe, _titlegraph.typeface1.getObject(), _titlegraph.textsize, _titlerich.color[_i], BA.getEnumFromString(Paint.Align.class, "LEFT"));
				_xx1 += _cvspnlmain.MeasureStringWidth(_titlerich.textArray[_i], _titlegraph.typeface1.getObject(), _titlegraph.textsize);
			}
		}
		// A non-zero grid mode redraws the grid on every call.
		if (_flag_newviewportx || _flag_newviewporty || _grid.mode > 0) {
			_plotgrid();
		}
		_pnlgridbg.setColor(_graphpar[0].bgColor);
		_graphpar[0].valid = true;
		// In time mode the x flag stays set while the time label is visible, so that label is
		// refreshed on every call.
		if (_grid.mode != 0) {
			//time label redrawn each time while visible
			if (_labscalex.textcolor == Colors.Transparent) {
				_flag_newviewportx = false;
			}
		} else {
			_flag_newviewportx = false;
		}
		_flag_newviewporty = false;
		return "";
	}
}
