package com.lansalin.wifiheatmap;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class main extends Activity implements B4AActivity{
	public static int[] _bmpheatmapraw;
	public static CanvasWrapper.BitmapWrapper _bmpmain;
	public static _tsystem _system;
	public static main mostCurrent;
	public static BA processBA;
	public static float[][] _valueheatmap = null;
	public static _theat _heatmap = null;
	public static _rgb[][] _pcscale = null;
	public static float[] _vertexvalue = null;
	public static byte _ss11_out_ctrl = (byte)0;
	public static byte _ss11_out_trigger = (byte)0;
	public static byte _ss11_pulse_time = (byte)0;
	public static byte _ss11_mac_auth = (byte)0;
	public static _tss11 _ss11phone = null;
	BA activityBA;
	public customlistview _clvss11 = null;
	public LabelWrapper _labss11oc1 = null;
	public LabelWrapper _labss11pd1 = null;
	public starter _starter = null;

	public static class _rgb{
		public boolean IsInitialized;
		public int r;
		public int g;
		public int b;
		public void Initialize() {
			IsInitialized = true;
			r = 0;
			g = 0;
			b = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

	// Builds the SS11 settings panel for the given position and adds it to the list, or replaces the existing one
	public static String _createss11(int _pos) throws Exception{
		// The position is matched against the four section constants in order, giving cases 0 to
		// 3; a position matching none of them adds nothing and still returns an empty string.
		switch (BA.switchObjectToInt(_pos, (int) _ss11_out_ctrl, (int) _ss11_out_trigger, (int) _ss11_pulse_time, (int) _ss11_mac_auth)) {
		case 0: {
			PanelWrapper panOutput = new PanelWrapper();
			panOutput.Initialize(mostCurrent.activityBA, "");
			panOutput.SetLayout(0, 0, mostCurrent._clvss11._asview().getWidth(), Common.DipToCurrent(120));
			panOutput.LoadLayout("ss11oc", mostCurrent.activityBA);
			LabelWrapper labTitle = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) panOutput.GetView(0).getObject());
			labTitle.setText(BA.ObjectToCharSequence(starter._loc._localize("SS11oc")));
			CompoundButtonWrapper.RadioButtonWrapper rbOption1 = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) panOutput.GetView(1).getObject());
			rbOption1.setText(BA.ObjectToCharSequence(starter._loc._localize("SS11oc1")));
			_setcolortintlist((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) rbOption1.getObject()), Colors.RGB(0, 128, 255), Colors.RGB(128, 128, 128), Colors.RGB(255, 255, 255));
			// If outMode is outside 0..2, no option is checked.
			if (_ss11phone.outMode == 0) {
				rbOption1.setChecked(true);
			}
			CompoundButtonWrapper.RadioButtonWrapper rbOption2 = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) panOutput.GetView(2).getObject());
			rbOption2.setText(BA.ObjectToCharSequence(starter._loc._localize("SS11oc2")));
			_setcolortintlist((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) rbOption2.getObject()), Colors.RGB(0, 128, 255), Colors.RGB(128, 128, 128), Colors.RGB(255, 255, 255));
			if (_ss11phone.outMode == 1) {
				rbOption2.setChecked(true);
			}
			CompoundButtonWrapper.RadioButtonWrapper rbOption3 = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) panOutput.GetView(3).getObject());
			rbOption3.setText(BA.ObjectToCharSequence(starter._loc._localize("SS11oc3")));
			_setcolortintlist((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) rbOption3.getObject()), Colors.RGB(0, 128, 255), Colors.RGB(128, 128, 128), Colors.RGB(255, 255, 255));
			if (_ss11phone.outMode == 2) {
				rbOption3.setChecked(true);
			}
			// A position at or past the current list size appends the panel; otherwise the panel
			// at the section's own index is replaced, so each section's constant must equal its
			// list position.
			if (mostCurrent._clvss11._getsize() <= _pos) {
				// The item height comes from a label in the loaded layout, four label heights for
				// the title and three options, not from the 120 dip panel height.
				mostCurrent._clvss11._add(panOutput, mostCurrent._labss11oc1.getHeight() * 4, _ss11_out_ctrl);
			} else {
				mostCurrent._clvss11._replaceat((int) (_ss11_out_ctrl), panOutput, mostCurrent._labss11oc1.getHeight() * 4, _ss11_out_ctrl);
			}
			break; }
		case 1: {
			PanelWrapper panTrigger = new PanelWrapper();
			panTrigger.Initialize(mostCurrent.activityBA, "");
			panTrigger.SetLayout(0, 0, mostCurrent._clvss11._asview().getWidth(), Common.DipToCurrent(120));
			panTrigger.LoadLayout("ss11oc", mostCurrent.activityBA);
			LabelWrapper labTitle = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) panTrigger.GetView(0).getObject());
			labTitle.setText(BA.ObjectToCharSequence(starter._loc._localize("SS11ot")));
			CompoundButtonWrapper.RadioButtonWrapper rbOption1 = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) panTrigger.GetView(1).getObject());
			rbOption1.setText(BA.ObjectToCharSequence(starter._loc._localize("SS11ot1")));
			_setcolortintlist((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) rbOption1.getObject()), Colors.RGB(0, 128, 255), Colors.RGB(128, 128, 128), Colors.RGB(255, 255, 255));
			// Exactly one of the two buttons is checked, depending on authTrig.
			if (_ss11phone.authTrig) {
				rbOption1.setChecked(true);
			}
			CompoundButtonWrapper.RadioButtonWrapper rbOption2 = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) panTrigger.GetView(2).getObject());
			rbOption2.setText(BA.ObjectToCharSequence(starter._loc._localize("SS11ot2")));
			_setcolortintlist((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) rbOption2.getObject()), Colors.RGB(0, 128, 255), Colors.RGB(128, 128, 128), Colors.RGB(255, 255, 255));
			if (!_ss11phone.authTrig) {
				rbOption2.setChecked(true);
			}
			// the trigger setting has only two options
			((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton) panTrigger.GetView(3).getObject())).setVisible(false);
			if (mostCurrent._clvss11._getsize() <= _pos) {
				// Three label heights cover the title and the two visible options.
				mostCurrent._clvss11._add(panTrigger, mostCurrent._labss11oc1.getHeight() * 3, _ss11_out_trigger);
			} else {
				mostCurrent._clvss11._replaceat((int) (_ss11_out_trigger), panTrigger, mostCurrent._labss11oc1.getHeight() * 3, _ss11_out_trigger);
			}
			break; }
		case 2: {
			PanelWrapper panPulse = new PanelWrapper();
			panPulse.Initialize(mostCurrent.activityBA, "");
			panPulse.SetLayout(0, 0, mostCurrent._clvss11._asview().getWidth(), Common.DipToCurrent(60));
			panPulse.LoadLayout("ss11pd", mostCurrent.activityBA);
			LabelWrapper labTitle = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) panPulse.GetView(0).getObject());
			labTitle.setText(BA.ObjectToCharSequence(starter._loc._localize("SS11pd")));
			LabelWrapper labValue = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) panPulse.GetView(1).getObject());
			// A duration of zero is shown as steady output rather than a time.
			if (_ss11phone.pulsDur == 0L) {
				labValue.setText(BA.ObjectToCharSequence("0 (steady)"));
			} else {
				labValue.setText(BA.ObjectToCharSequence(BA.NumberToString(_ss11phone.pulsDur) + " ms"));
			}
			if (mostCurrent._clvss11._getsize() <= _pos) {
				mostCurrent._clvss11._add(panPulse, mostCurrent._labss11pd1.getHeight() * 2, _ss11_pulse_time);
			} else {
				mostCurrent._clvss11._replaceat((int) (_ss11_pulse_time), panPulse, mostCurrent._labss11pd1.getHeight() * 2, _ss11_pulse_time);
			}
			break; }
		case 3: {
			PanelWrapper panMac = new PanelWrapper();
			panMac.Initialize(mostCurrent.activityBA, "");
			// The panel is 30 dip for the title plus 30 dip per authorized MAC address.
			panMac.SetLayout(0, 0, mostCurrent._clvss11._asview().getWidth(), Common.DipToCurrent(30) + Common.DipToCurrent(30) * _ss11phone.authMAC.getSize());
			panMac.LoadLayout("ss11pd", mostCurrent.activityBA);
			LabelWrapper labTitle = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) panMac.GetView(0).getObject());
			labTitle.setText(BA.ObjectToCharSequence(starter._loc._localize("SS11au")));
			LabelWrapper _v = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) panMac.GetView(1).getObject());
			// The text size is read from the layout's template label before it is removed, so the
			// new labels match its style.
			float _textsize = _v.getTextSize();
			_v.RemoveView();
			// one label per authorized MAC address
			final int limit = _ss11phone.authMAC.getSize() - 1;
			// With an empty list the limit is -1 and no labels are added, leaving only the title.
			for (int _i = 0; _i <= limit; _i++) {
				LabelWrapper _lab = new LabelWrapper();
				_lab.Initialize(mostCurrent.activityBA, "labSS11authMac");
				// Each label starts at zero size at the horizontal centre and animates over 400 ms
				// to its row below the title.
				panMac.AddView((View) _lab.getObject(), (int) (panMac.getWidth() / 2.0), 0, 0, 0);
				_lab.SetLayoutAnimated(400, 0, mostCurrent._labss11pd1.getHeight() * (_i + 1), panMac.getWidth(), mostCurrent._labss11pd1.getHeight());
				_lab.setTextColor(Colors.RGB(32, 32, 32));
				_lab.setTextSize(_textsize);
				_lab.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL, Gravity.CENTER_VERTICAL));
				_lab.setText(BA.ObjectToCharSequence(_ss11phone.authMAC.Get(_i)));
				// The tag holds the label's index in authMAC, linking a label to its address.
				_lab.setTag(_i);
			}
			if (mostCurrent._clvss11._getsize() <= _pos) {
				// The item height is one row for the title plus one row per address, so it grows
				// with the list.
				mostCurrent._clvss11._add(panMac, mostCurrent._labss11pd1.getHeight() * (_ss11phone.authMAC.getSize() + 1), _ss11_mac_auth);
			} else {
				mostCurrent._clvss11._replaceat((int) (_ss11_mac_auth), panMac, mostCurrent._labss11pd1.getHeight() * (_ss11phone.authMAC.getSize() + 1), _ss11_mac_auth);
			}
			break; }
		}
		return "";
	}

	// Paints a filled circle in the colour of the first vertex value into the raw heat-map buffer
	public static String  _drawcircle(int _px,int _py) throws Exception{
		int _x = 0;
		int _y = 0;
		_rgb _rgb = new _rgb();
		int _coloritem = 0;
		float _v = _vertexvalue[0];
		// Clamping to the range keeps the scale index within 0..255 for any vertex value.
		if (_v<_heatmap.valMin) {
			_v = _heatmap.valMin;}
		if (_v>_heatmap.valMax) {
			_v = _heatmap.valMax;}
		// value scaled to 0..255 within the heat map range
		float _valint = (float) (((_v-_heatmap.valMin)*255.0F)/(double)(_heatmap.valMax-_heatmap.valMin));
		// The scaled value is compared against thresMin and thresMax on the 0..255 scale, not in
		// value units; anything outside is painted in colorBg instead of a scale colour.
		if (_valint<_heatmap.thresMin || _valint>_heatmap.thresMax) {
			_coloritem = _heatmap.colorBg;
		}else {
			// The cast truncates, so valint 255.0 at valMax indexes entry 255; each row of
			// _pcscale must hold at least 256 entries, and scaleType must be a valid row.
			_rgb = _pcscale[_heatmap.scaleType][(int) _valint];
			_coloritem = Colors.ARGB(_heatmap.opacity,_rgb.r,_rgb.g,_rgb.b);
		}
		// kstep/2 is taken in double and truncated, so an odd kstep such as 5 gives limits of px-2
		// and px+2.
		final int limitX = (int) (_px+_system.kstep/(double)2);
		for (_x = (int) (_px-_system.kstep/(double)2); _x <= limitX; _x++) {
			final int limitY = (int) (_py+_system.kstep/(double)2);
			for (_y = (int) (_py-_system.kstep/(double)2); _y <= limitY; _y++) {
				// Points farther than kstep/2 from the centre are skipped, so the square walk
				// paints only a disc of diameter kstep.
				if ((_x-_px)*(_x-_px)+(_y-_py)*(_y-_py)>(_system.kstep*_system.kstep)/(double)4) {
					continue;}
				// The disc may extend past the bitmap edge near borders; those pixels are dropped
				// so the buffer and value grid stay in bounds.
				if (_x>=0 && _x<_bmpmain.getWidth() && _y>=0 && _y<_bmpmain.getHeight()) {
					// The raw buffer is row-major with the bitmap width as stride, so it must hold
					// width*height entries.
					_bmpheatmapraw[_x+_y*_bmpmain.getWidth()] = _coloritem;
					// The stored value is offset by 1000 and not clamped, unlike the colour.
					_valueheatmap[_x][_y] = _vertexvalue[0]+1000.0F;
				}
			}
		}
		return "";
	}

	public static void  _drawheatmap() throws Exception{
		// Drawing runs as a resumable sub, so this call may return before the heat map is
		// finished.
		ResumableSub_DrawHeatMap rsub = new ResumableSub_DrawHeatMap(null);
		rsub.resume(processBA, null);
	}
}
