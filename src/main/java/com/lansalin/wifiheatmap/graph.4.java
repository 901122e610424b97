package com.lansalin.wifiheatmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.PanelWrapper;
import java.util.Arrays;

// Panning of the graph viewport, on linear and logarithmic axes, and parsing of the
// graph title into coloured pieces.
public class graph extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public static class _tparserich {
        public boolean IsInitialized;
        public int[] color;
        public String text;
        public String[] textArray;

        public void Initialize() {
            IsInitialized = true;
            text = "";
            textArray = new String[0];
            Arrays.fill(textArray, "");
            color = new int[0];
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    public static class _tviewport {
		public boolean IsInitialized;
		public int xmin;
		public int xmax;
		public float ymin;
		public float ymax;

		public void Initialize() {
			IsInitialized = true;
			xmin = 0;
			xmax = 0;
			ymin = 0.0F;
			ymax = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class _tgraphpar {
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
			strokeWidth = 0.0F;
			pointRadius = 0.0F;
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
	public Object _callback = null;
	public String _event = "";
	public PanelWrapper _pnlgraph = null;
	public _tgraphpar _graphpar[] = null;
	public _tfont _labscalex = null;
	public _tfont _labscaley = null;

	public _tfont _titlegraph = null;
	public String _titlegraphtoken = "";

	public _tviewport _viewport = null;
	public _tviewport _viewport_new = null;
	public _tviewport _viewport_ref = null;
	public _tviewport _viewport_fsc = null;

	public float _xpix2unit = 0.0F;
	public float _ypix2unit = 0.0F;
	public float _deltaymin = 0.0F;

	public int _nxdiv = 0;
	public int _nydiv = 0;

	public boolean _gesturexdisabled = false;
	public boolean _gestureydisabled = false;

	// when set, panning against the full scale limits shifts the viewport without shrinking it
	public boolean _panzoominxdisabled = false;
	public boolean _panzoominydisabled = false;
	// offset applied to the y values on logarithmic axes
	public float _logofs = 0.0F;
	public boolean _pandecadex(int _deltapixelx) throws Exception {
        //{#A Pan horizontally the viewport, decadic logaritmic part of the axis
        //@OUT The new viewport is in the public variable _viewport_new.
        //@OUT Returns true when the viewport changed and false otherwise.
        //@IN  The shift in x, in decades
        //}#
        //
        int _ndec_curr = 0,_ndec_max_ref = 0,_ndec_min_ref = 0,_ndec_max_fsc = 0,_ndec_min_fsc = 0, _ndec_max_new = 0, _ndec_min_new = 0;
        //
        _ndec_curr = (int) (Common.Round(Common.Power(_labscalex.logbase,Common.Floor(Common.Logarithm(_labscalex.k*_viewport_fsc.xmin,_labscalex.logbase)))));
        // A zero shift returns before any decade is computed, so _viewport_new keeps whatever it
        // held before.
        if(_deltapixelx == 0) return false;
        _ndec_max_ref = _valtodec(_labscalex.logbase,_ndec_curr,_labscalex.k*_viewport_ref.xmax);     //decade of the last x value of the reference viewport
        _ndec_min_ref = _valtodec(_labscalex.logbase,_ndec_curr,_labscalex.k*_viewport_ref.xmin);     //decade of the first x value of the reference viewport
        _ndec_min_fsc = _valtodec(_labscalex.logbase,_ndec_curr,_labscalex.k*_viewport_fsc.xmin);     //decade of the first available x value
        _ndec_max_fsc = _valtodec(_labscalex.logbase,_ndec_curr,_labscalex.k*_viewport_fsc.xmax);     //decade of the last available x value
        //
        if(_panzoominxdisabled){
            if(_deltapixelx>0){
                // With pan-zoom disabled, the shift is cut so that both ends move by the same
                // number of decades and the viewport keeps its width in decades instead of being
                // squeezed against the full-scale limit.
                if((_ndec_min_ref-_deltapixelx)<_ndec_min_fsc){
                    _deltapixelx =(int) (_ndec_min_ref - _ndec_min_fsc);
                }
            }
            else{
                if((_ndec_max_ref-_deltapixelx)>_ndec_max_fsc){
                    _deltapixelx =(int)(_ndec_max_ref - _ndec_max_fsc);
                }
            }
        }
        // A positive shift moves the window towards lower decades, the opposite sign of
        // _pandecadey, which adds the shift.
        _ndec_max_new = _ndec_max_ref-_deltapixelx;
        _ndec_min_new = _ndec_min_ref-_deltapixelx;

        // Each end is clamped separately, so with pan-zoom enabled a shift past a limit collapses
        // the far end onto the limit and the window shrinks.
        if(_ndec_max_new>_ndec_max_fsc) _ndec_max_new = _ndec_max_fsc;
        if(_ndec_min_new>_ndec_max_fsc) _ndec_min_new = _ndec_max_fsc;
        if(_ndec_max_new<_ndec_min_fsc) _ndec_max_new = _ndec_min_fsc;
        if(_ndec_min_new<_ndec_min_fsc) _ndec_min_new = _ndec_min_fsc;
        //---
        _viewport_new.xmax = _viewport_ref.xmax;
        if (_ndec_max_new != _ndec_max_ref) {
            // The maximum is placed at the start of the decade after _ndec_max_new, so the last
            // decade is shown whole; the cast truncates towards zero after dividing by k.
            _viewport_new.xmax = (int)((double)_dectoval(_labscalex.logbase,_ndec_curr,_ndec_max_new+1)/_labscalex.k);
        }
        //---
        _viewport_new.xmin = _viewport_ref.xmin;
        if (_ndec_min_new != _ndec_min_ref) {
            // Ceil keeps xmin inside the decade; for example a decade start of 100 with k = 3
            // gives 33.33, stored as 34.
            _viewport_new.xmin = (int)Common.Ceil((double)_dectoval(_labscalex.logbase,_ndec_curr,_ndec_min_new)/_labscalex.k);
        }

        // The result compares the integer x limits only, so a decade change that rounds back to
        // the same integers reports no change.
        if((_viewport_new.xmax != _viewport_ref.xmax)||(_viewport_new.xmin != _viewport_ref.xmin)){
            return true;
        }
        else{
            return false;
        }			
	}
	public boolean _pandecadey(int _deltapixely) throws Exception {
        //{#A Pan vertically the vieport , decadic logaritmic part of the axis
        //@OUT The new viewport is in the public variable _viewport_new
        //@OUT Returns true when the viewport changed and false otherwise
        //@IN  The shift in y, in decades
        //}#
        //
        double _ndec_curr = 0;
        int _ndec_max_ref = 0,_ndec_min_ref = 0,_ndec_max_fsc = 0, _ndec_max_new = 0, _ndec_min_new = 0;
        //-----
        _ndec_curr = Common.Power(_labscaley.logbase,Common.Floor(Common.Logarithm(_viewport_fsc.ymin*(_logofs+1),_labscaley.logbase)));
        //
        if(_deltapixely == 0) return false;
        //
        _ndec_max_ref = _valtodec(_labscaley.logbase,_ndec_curr,_viewport_ref.ymax*(1-_logofs));      //no of decades to the y end of the ref viewport
        _ndec_min_ref = _valtodec(_labscaley.logbase,_ndec_curr,_viewport_ref.ymin*(_logofs+1));      //no of decades to the y start of the ref viewport
        _ndec_max_fsc = _valtodec(_labscaley.logbase,_ndec_curr,_viewport_fsc.ymax);              //no of decades to the y end of the data vector
        //
        if(_panzoominydisabled){
            if(_deltapixely > 0){
                // Without pan-zoom the shift is cut to keep the window inside 0 to the full-scale
                // decade count. Decade 0 is the lower bound here, because the origin is the
                // full-scale minimum.
                if((_ndec_max_ref+_deltapixely)>_ndec_max_fsc){
                    _deltapixely = (int)(_ndec_max_fsc - _ndec_max_ref);
                }
            }
            else{
                if((_ndec_min_ref + _deltapixely)< 0){
                    _deltapixely = (int)(0-_ndec_min_ref);
                }
            }
        }	
	
        _ndec_max_new = _ndec_max_ref + _deltapixely;
        _ndec_min_new = _ndec_min_ref + _deltapixely;
        // As on the x axis, clamping each end separately lets the window shrink when pan-zoom is
        // enabled.
        if(_ndec_max_new > _ndec_max_fsc) _ndec_max_new = _ndec_max_fsc ;
        if(_ndec_min_new > _ndec_max_fsc) _ndec_min_new = _ndec_max_fsc ;
        if(_ndec_max_new < 0) _ndec_max_new = 0 ;
        if(_ndec_min_new < 0) _ndec_min_new = 0 ;
        //---
        _viewport_new.ymax = _viewport_ref.ymax;
        if (_ndec_max_new != _ndec_max_ref) {
            // The new ymax is the start of the decade above _ndec_max_new, so the top decade is
            // drawn whole.
            _viewport_new.ymax = _dectoval(_labscaley.logbase,_ndec_curr,_ndec_max_new+1);
        }
        //---
        _viewport_new.ymin = _viewport_ref.ymin;
        if (_ndec_min_new != _ndec_min_ref) {
            _viewport_new.ymin = _dectoval(_labscaley.logbase,_ndec_curr,_ndec_min_new);
        }
        //
        if((_viewport_new.ymax != _viewport_ref.ymax)||(_viewport_new.ymin != _viewport_ref.ymin)){
            return true; // viewport changed
        }
        else{
            return false;
        }
	}
	public String _pangraph(panzoom._tgesture gesture) throws Exception {
        //{#A Pan event handler for the graph routine.
        //@OUT _viewport_ref and _viewport_new; the refresh event is raised when the viewport changed
        //@IN gesture the gesture to handle
        //}#        
		String _eventrefresh = "";

		// Only the result of the last axis handled is kept: when both axes pan, the y result
		// overwrites the x one, and a refresh is raised only if y changed.
		boolean _vpecambiato = false;
		float _deltapixy = 0.0F;
		int _deltapixx = 0;
		//
		_eventrefresh = _event + "_Refresh";
		//
		if (gesture.gestStart) {
			//the routine saves the viewport for reference
			_viewport_ref.xmin = _viewport.xmin;
			_viewport_ref.xmax = _viewport.xmax;
			_viewport_ref.ymin = _viewport.ymin;
			_viewport_ref.ymax = _viewport.ymax;
			//
			_viewport_new.xmin = _viewport.xmin;
			_viewport_new.xmax = _viewport.xmax;
			_viewport_new.ymin = _viewport.ymin;
			_viewport_new.ymax = _viewport.ymax;
			//
			if (_labscalex.logaritm) {
				// On a log axis the scale is decades per pixel, with _nxdiv decades across the
				// panel width; on a linear axis it is units per pixel.
				_xpix2unit = (float) (_nxdiv / (double) (_pnlgraph.getWidth()));
			} else {
				_xpix2unit = (float) ((_viewport_ref.xmax - _viewport_ref.xmin) / (double) (_pnlgraph.getWidth()));
			}

			if (_labscaley.logaritm) {
				_ypix2unit = (float) (_nydiv / (double) (_pnlgraph.getHeight()));
			} else {
				_ypix2unit = (float) ((_viewport_ref.ymax - _viewport_ref.ymin) / (double) (_pnlgraph.getHeight()));
			}
		} else {
			//
			//panning on X axis
			_vpecambiato = false;
			if ((gesture.xdir) && !(_gesturexdisabled)) {
				// X is rounded to whole units or whole decades, so slow drags under half a step
				// leave the viewport unchanged.
				_deltapixx = (int) (Common.Round((gesture.x) * _xpix2unit));//deltapixx in decades or units
				if (_labscalex.logaritm) {
					_vpecambiato = _pandecadex((int) (_deltapixx));
				} else {
					_vpecambiato = _panvieport((int) (_deltapixx));
				}
			}
			//panning on the y side
			if ((gesture.ydir) && !(_gestureydisabled)) {
				_deltapixy = (gesture.y) * _ypix2unit;//deltapixy in decades or units
				if (_labscaley.logaritm) {
					_vpecambiato = _pandecadey((int) (Common.Round(_deltapixy)));
				} else {
					// The y shift is negated because screen y grows downwards while values grow
					// upwards; the log branch does not negate, since _pandecadey adds the shift
					// itself.
					_vpecambiato = _panvieporty(-_deltapixy);
				}
			}
			//
			//if the viewport has been changed it will drawn again
			if ((Common.SubExists(ba, _callback, _eventrefresh)) && (_vpecambiato)) {
				Common.CallSubNew(ba, _callback, _eventrefresh);
			}
			//
		}

		return "";
	}

	/**
	 * Pans the linear x viewport by _deltapixx units: a positive value moves the window to lower
	 * x. The result goes to _viewport_new and true is returned when it changed.
	 */
	public boolean _panvieport(int _deltapixx) throws Exception {
        int newxmax =0, newxmin = 0;
        //
        if(_deltapixx == 0) return false;
        //
        newxmax = _viewport_ref.xmax - _deltapixx;
        newxmin = _viewport_ref.xmin - _deltapixx;
        //
        if(newxmax > _viewport_fsc.xmax){  //clamp to the full scale viewport
            newxmax = _viewport_fsc.xmax;
            // With pan-zoom disabled the shift is reduced so the width is kept and the window
            // stops at the limit; otherwise only the overflowing end is clamped.
            if(_panzoominxdisabled){
                _deltapixx = _viewport_ref.xmax - newxmax;
                newxmin = _viewport_ref.xmin - _deltapixx;
            }

            // The window is kept at least 2 units wide, even if that puts newxmin below the
            // full-scale minimum.
            if(newxmin > newxmax-2) newxmin = newxmax-2;

        }
        else if(newxmin < _viewport_fsc.xmin){
            newxmin = _viewport_fsc.xmin;
            if(_panzoominxdisabled){
                _deltapixx = _viewport_ref.xmin - newxmin;
                newxmax = _viewport_ref.xmax - _deltapixx;
            }

            if(newxmax < newxmin+2) newxmax = newxmin + 2;
        }

        _viewport_new.xmax = newxmax;
        _viewport_new.xmin = newxmin;
        //
        if((_viewport_new.xmax != _viewport_ref.xmax)||(_viewport_new.xmin != _viewport_ref.xmin)){
            return true; // viewport changed
        }
        else{
            return false;
        }
	}
	public boolean _panvieporty(float _deltapixy) throws Exception {
        //{#A Pan vertically the vieport , linear part of the axis
        //@OUT The new viewport is in the public variable _viewport_new
        //@OUT Returns true when the viewport changed and false otherwise
        //@IN  the shift in Y direction of the graph
        //}#
        //
        float newymin = 0.0F, newymax = 0.0F;
        //
        if (_deltapixy == 0) return false;
        //
        newymin = _viewport_ref.ymin - _deltapixy;
        newymax = _viewport_ref.ymax - _deltapixy;

        if(newymax > _viewport_fsc.ymax){  //clamp to the full scale viewport
            newymax = _viewport_fsc.ymax;
            if(_panzoominydisabled){
                _deltapixy = _viewport_ref.ymax - newymax;
                newymin = _viewport_ref.ymin - _deltapixy;
            }

            // _deltaymin plays the part of the 2-unit minimum width used on the x axis; with
            // _deltaymin at zero the window may shrink to a single value.
            if(newymin > newymax-_deltaymin) newymin = newymax-_deltaymin;
        }
        else if(newymin < _viewport_fsc.ymin){
            newymin = _viewport_fsc.ymin;
            if(_panzoominydisabled){
                _deltapixy = _viewport_ref.ymin - newymin;
                newymax = _viewport_ref.ymax - _deltapixy;
            }

            if(newymax < newymin+_deltaymin) newymax = newymin + _deltaymin;
        }
        //
        _viewport_new.ymax = newymax;
        _viewport_new.ymin = newymin;
        //
        if((_viewport_new.ymax != _viewport_ref.ymax)||(_viewport_new.ymin != _viewport_ref.ymin)){
            return true; // viewport changed
        }
        else{
            return false;
        }
	}
	public _tparserich _parserichstring(String _text) throws Exception {
        //{#A This function splits a string at the _titlegraphtoken delimiter and returns the pieces of text between the separators and the colour for each piece.
        //#@OUT tparserich with .text the full text string
        //#.textArray the pieces of text, one for each colour
        //#.color the colour of each piece, from _graphpar strokeColor or _titlegraph.textcolor (same length as .textArray)
        //#@IN the string to parse
        //}#
        //
        String[] strtmps = null;
        int i = 0, j = 0;
        _tparserich parserichstring;
        //
        parserichstring = new _tparserich();
        parserichstring.Initialize();
        //
        if (_text.contains(_titlegraphtoken)) {
            strtmps = Regex.Split(_titlegraphtoken ,_text);
        } else {
            strtmps = new String[1];
            Arrays.fill(strtmps, "");
            strtmps[0] = _text;
        }

        parserichstring.textArray = new String[strtmps.length];
        Arrays.fill(parserichstring.textArray, "");
        parserichstring.color = new int[strtmps.length];
        // A single piece takes the title colour, not a series colour.
        if ((strtmps.length) == 1) {
            parserichstring.textArray[0] = _text;
            parserichstring.color[0] = _titlegraph.textcolor;
            parserichstring.text = _text;
        } else {
            int nseriesempty = 0;
            // a leading empty piece does not take a series colour
            if(strtmps[0].equals("")){
                nseriesempty = 1;
            }
            else{
                nseriesempty = 0;
            }
            for (i = 0; i <= strtmps.length - 1; i++) {
                parserichstring.textArray[i] = strtmps[i];
                // The full text is rebuilt from the pieces, so the delimiters are dropped from it.
                parserichstring.text = parserichstring.text + strtmps[i];
                // Piece i takes the colour of series i, or of series i-1 after a leading empty
                // piece. Pieces beyond the number of series fall back to the title colour.
                j = i - nseriesempty;
                if (( j < 0) || (j >= _graphpar.length)) {
                    parserichstring.color[i] = _titlegraph.textcolor;
                } else {
                    parserichstring.color[i] = _graphpar[j].strokeColor;
                }
            }
        }
        return parserichstring;
	}
}
