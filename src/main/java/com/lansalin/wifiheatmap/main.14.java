package com.lansalin.wifiheatmap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * The static fields are shared by all instances, and mostCurrent gives the resumable subs access
 * to the views of the current activity.
 */
public class main extends Activity implements B4AActivity{

    public static main mostCurrent;
    public static BA processBA;

    //anchoredBeaconPopup
    public static _theat _heatmap = null;
    public static float _scale0_max = 0f;
    public static float _scale1_max = 0f;
    public static List _sortingtextlist = null;
    public static int _sortingmode = 0;
    public static List _sortingtextlistprobe = null;
    public static int _sortingmodeprobe = 0;

    //anchoredSS11Popup
    public static byte _ss11_mac_auth = 0;
    public static _tss11 _ss11phone = null;

    //Activity
    BA activityBA;
    public inputdataasync _kb = null;

    //anchoredBeaconPopup
    public PanelWrapper _pnlprogress = null;
    public LabelWrapper _labscale2 = null;
    public LabelWrapper _labsorting2 = null;
    public LabelWrapper _labsortingprobe2 = null;

    //anchoredSS11Popup
    public PanelWrapper _pnlsset = null;
    public LabelWrapper _labsset2 = null;
    public customlistview _clvss11 = null;
	public starter _starter = null;

    //anchoredSS11Popup

	public static class ResumableSub_labSSet1_Click extends BA.ResumableSub {
		int _result_int = 0;
		main parent;

		public ResumableSub_labSSet1_Click(main parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						continue;
					case 1:
						state = 8;
						// Ask for confirmation only if parameters were changed
						if (main._isparchanged()) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						Common.Msgbox2Async(BA.ObjectToCharSequence(starter._loc._localize("SS11outsync")),
								BA.ObjectToCharSequence(starter._loc._localize("Warning")),
								starter._loc._localize("Yes"), starter._loc._localize("Cancel"), "",
								(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
								main.processBA, false);
						// When the message box closes, the result is delivered in case 9, which
						// stores it and moves on to case 4.
						Common.WaitFor("msgbox_result", main.processBA, this, null);
						state = 9;
						return;
					case 4:
						state = 7;
						if (_result_int == DialogResponse.CANCEL) {
							state = 6;
						}
						continue;
					// On Cancel the sub returns here and the settings panel stays open.
					case 6:
						state = 7;
						return;
					case 7:
						state = 8;
						continue;
					case 8:
						state = -1;
						// Hides the settings panel with a 500 ms animation.
						main.mostCurrent._pnlsset.SetVisibleAnimated(500, false);
						continue;
					case 9:
						state = 4;
						// The dialog result is read from result[0] before the Cancel check in case
						// 4 uses it.
						_result_int = (Integer) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	public static class ResumableSub_labSS11pd2_Click extends BA.ResumableSub {
		int limit4;
		int step4;
		String _str = "";
		LabelWrapper _lab = null;
		int _i = 0;
		inputdataasync._tinreturn _result_tinr = null;
		main parent;

		public ResumableSub_labSS11pd2_Click(main parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_str = "";
						_lab = new LabelWrapper();
						_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(main.mostCurrent.activityBA));
						continue;
					case 1:
						// Find the longest numeric prefix of the label text
						state = 10;
						this.step4 = -1;
						limit4 = 1;
						_i = _lab.getText().length();
						state = 26;
						continue;
					case 3:
						state = 4;
						_str = _lab.getText().substring(0, _i);
						continue;
					case 4:
						state = 9;
						if (Common.IsNumber(_str)) {
							state = 6;
						}
						continue;
					case 6:
						state = 9;
						state = 10;
						continue;
					case 9:
						state = 27;
						continue;
					case 10:
						state = 15;
						// No prefix of the text is numeric, so the sub ends without opening the
						// input dialog.
						if (_i == 0) {
							state = 12;
						}
						continue;
					case 12:
						state = 15;
						return;
					case 15:
						state = 16;
						// The text that was found pre-fills the dialog, and the entry is limited
						// to the range 0 to 3600000.
						Common.WaitFor("complete", main.processBA, this,
								main.mostCurrent._kb._infloat(starter._loc._localize("SS11pd2"), _str, "0", "3600000"));
						state = 28;
						return;
					case 16:
						state = 25;
						if (_result_tinr.valid) {
							state = 18;
						}
						continue;
					case 18:
						state = 19;
						// The cast drops any fractional part, so 12.7 is stored as 12 ms.
						main._ss11phone.pulsDur = (long) _result_tinr.value;
						continue;
					case 19:
						state = 24;
						// A pulse duration of 0 is shown as steady rather than as "0 ms".
						if (main._ss11phone.pulsDur == 0L) {
							state = 21;
							continue;
						}
						state = 23;
						continue;
					case 21:
						state = 24;
						_lab.setText(BA.ObjectToCharSequence("0 (steady)"));
						continue;
					case 23:
						state = 24;
						_lab.setText(BA.ObjectToCharSequence(BA.NumberToString(main._ss11phone.pulsDur) + " ms"));
						continue;
					case 24:
						state = 25;
						continue;
					case 25:
						state = -1;
						// The settings label is shown only while the parameters differ from the
						// last sent set, so it is refreshed after every edit.
						main.mostCurrent._labsset2.setVisible(main._isparchanged());
						continue;
					case 26:
						state = 10;
						// Counts down from the full text length to 1, so the first numeric prefix
						// found is the longest. For "250 ms" the prefixes "250 ms", "250 m" and
						// "250 " fail and "250" is used.
						if (this.step4 > 0 && _i <= limit4 || this.step4 < 0 && _i >= limit4) {
							state = 3;
						}
						continue;
					case 27:
						state = 26;
						_i = _i + 0 + this.step4;
						continue;
					case 28:
						state = 16;
						// The input result is read from result[0] before case 16 tests whether it
						// is valid.
						_result_tinr = (inputdataasync._tinreturn) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	public static class ResumableSub_labSS11pd1_Click extends BA.ResumableSub {
		int _tmp = 0;
		int _dummy = 0;
		inputdataasync._tinreturn _result_tinr = null;
		main parent;

		public ResumableSub_labSS11pd1_Click(main parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_tmp = 0;
						_tmp = main.mostCurrent._clvss11._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
								(View) Common.Sender(main.mostCurrent.activityBA)));
						continue;
					case 1:
						state = 12;
						// Only a click on the item whose index equals _ss11_mac_auth adds an
						// address. Clicks on other items end the sub with no change.
						if (_tmp == main._ss11_mac_auth) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						continue;
					case 4:
						state = 7;
						// At most 8 authorized MAC addresses
						if (main._ss11phone.authMAC.getSize() >= 8) {
							state = 6;
						}
						continue;
					case 6:
						state = 7;
						Common.MsgboxAsync(BA.ObjectToCharSequence(starter._loc._localize("MaxMAC")),
								BA.ObjectToCharSequence(starter._loc._localize("Warning")), main.processBA);
						Common.WaitFor("msgbox_result", main.processBA, this, null);
						state = 13;
						return;
					case 7:
						state = 8;
						// The dialog is pre-filled with an all-zero address and checked with
						// "CheckMAC".
						Common.WaitFor("complete", main.processBA, this,
								main.mostCurrent._kb._instring(starter._loc._localize("InsertMAC"), "00:00:00:00:00:00", "CheckMAC"));
						state = 14;
						return;
					case 8:
						state = 11;
						if (_result_tinr.valid) {
							state = 10;
						}
						continue;
					case 10:
						state = 11;
						main._ss11phone.authMAC.Add(_result_tinr.text);
						// Rebuilds the SS11 list so that the new address appears as an item.
						main._createss11(main._ss11_mac_auth);
						continue;
					case 11:
						state = 12;
						main.mostCurrent._labsset2.setVisible(main._isparchanged());
						continue;
					case 12:
						state = -1;
						continue;
					case 13:
						state = 7;
						_dummy = (Integer) result[0];
						return;
					case 14:
						state = 8;
						_result_tinr = (inputdataasync._tinreturn) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	public static class ResumableSub_labSS11authMac_Click extends BA.ResumableSub {
		LabelWrapper _lab = null;
		String _str = "";
		int _result_int = 0;
		inputdataasync._tinreturn _result_tinr = null;
		main parent;

		public ResumableSub_labSS11authMac_Click(main parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_lab = new LabelWrapper();
						_str = "";
						_lab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(main.mostCurrent.activityBA));
						// The label tag holds the index of the MAC address in the list
						_str = BA.ObjectToString(main._ss11phone.authMAC.Get((int) BA.ObjectToNumber(_lab.getTag())));
						// In this dialog Edit returns POSITIVE, Remove returns NEGATIVE and Cancel
						// returns CANCEL. Cancel falls through to the final step with no change.
						Common.Msgbox2Async(BA.ObjectToCharSequence(_str),
								BA.ObjectToCharSequence(starter._loc._localize("AdrMAC")),
								starter._loc._localize("Edit"), starter._loc._localize("Cancel"), starter._loc._localize("Remove"),
								(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
								main.processBA, false);
						Common.WaitFor("msgbox_result", main.processBA, this, null);
						state = 11;
						return;
					case 1:
						state = 10;
						if (_result_int == DialogResponse.POSITIVE) {
							state = 3;
							continue;
						}
						if (_result_int == DialogResponse.NEGATIVE) {
							state = 9;
						}
						continue;
					case 3:
						state = 4;
						Common.WaitFor("complete", main.processBA, this,
								main.mostCurrent._kb._instring(starter._loc._localize("InsertMAC"), _str, "CheckMAC"));
						state = 12;
						return;
					case 4:
						state = 7;
						if (_result_tinr.valid) {
							state = 6;
						}
						continue;
					case 6:
						state = 7;
						// The edited address replaces the old one at the same index: the old entry
						// is removed and the new one is inserted at that position, so the order of
						// the other entries is kept.
						main._ss11phone.authMAC.RemoveAt((int) BA.ObjectToNumber(_lab.getTag()));
						main._ss11phone.authMAC.InsertAt((int) BA.ObjectToNumber(_lab.getTag()), _result_tinr.text);
						main._createss11(main._ss11_mac_auth);
						continue;
					case 7:
						state = 10;
						continue;
					case 9:
						state = 10;
						main._ss11phone.authMAC.RemoveAt((int) BA.ObjectToNumber(_lab.getTag()));
						// After a removal the list is rebuilt. This also renumbers the label tags,
						// because the later entries have moved down by one.
						main._createss11(main._ss11_mac_auth);
						continue;
					case 10:
						state = -1;
						main.mostCurrent._labsset2.setVisible(main._isparchanged());
						continue;
					case 11:
						state = 1;
						_result_int = (Integer) result[0];
						continue;
					case 12:
						state = 4;
						_result_tinr = (inputdataasync._tinreturn) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

    //anchoredBeaconPopup

	public static class ResumableSub_labSortingProbe_Click extends BA.ResumableSub {
		int _result_int = 0;
		main parent;

		public ResumableSub_labSortingProbe_Click(main parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						Common.InputListAsync(main._sortingtextlistprobe, BA.ObjectToCharSequence(starter._loc._localize("SortTitleProbes")),
								main._sortingmodeprobe, main.processBA, true);
						Common.WaitFor("inputlist_result", main.processBA, this, null);
						state = 5;
						return;
					case 1:
						state = 4;
						// On Cancel the current sorting mode is kept. Any other result is the
						// index of the chosen entry in _sortingtextlistprobe.
						if (_result_int != DialogResponse.CANCEL) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						main._sortingmodeprobe = _result_int;
						// The mode is used as an index into the text list, so both lists must keep
						// their entries in the same order.
						main.mostCurrent._labsortingprobe2.setText(BA.ObjectToCharSequence(main._sortingtextlistprobe.Get(main._sortingmodeprobe)));
						main._sortprobes();
						continue;
					case 4:
						state = -1;
						continue;
					case 5:
						state = 1;
						_result_int = (Integer) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	public static class ResumableSub_labSorting_Click extends BA.ResumableSub {
		int _result_int = 0;
		main parent;

		public ResumableSub_labSorting_Click(main parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						Common.InputListAsync(main._sortingtextlist, BA.ObjectToCharSequence(starter._loc._localize("SortTitle")),
								main._sortingmode, main.processBA, true);
						Common.WaitFor("inputlist_result", main.processBA, this, null);
						state = 5;
						return;
					case 1:
						state = 4;
						// On Cancel the current sorting mode is kept. Any other result is the
						// index of the chosen entry in _sortingtextlist.
						if (_result_int != DialogResponse.CANCEL) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						main._sortingmode = _result_int;
						main.mostCurrent._labsorting2.setText(BA.ObjectToCharSequence(main._sortingtextlist.Get(main._sortingmode)));
						main._sortbeacons();
						continue;
					case 4:
						state = -1;
						continue;
					case 5:
						state = 1;
						_result_int = (Integer) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}

	public static class ResumableSub_labScale2_LongClick extends BA.ResumableSub {
		inputdataasync._tinreturn _result_tinr = null;
		String _str = "";
		main parent;

		public ResumableSub_labScale2_LongClick(main parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						continue;
					case 1:
						state = 6;
						// No input while the heat map is being drawn
						if (main.mostCurrent._pnlprogress.getVisible()) {
							state = 3;
						}
						continue;
					case 3:
						state = 6;
						return;
					case 6:
						state = 7;
						continue;
					case 7:
						state = 20;
						// A meaning of 0 selects the link-speed scale in Mbps. Any other value
						// selects the signal-level scale in dBm.
						if (main._heatmap.meaning == 0) {
							state = 9;
							continue;
						}
						state = 15;
						continue;
					case 9:
						state = 10;
						// The new maximum must be at least 50 above valMin and at most
						// _scale0_max. With valMin 0 the range is 50 to _scale0_max.
						Common.WaitFor("complete", main.processBA, this,
								main.mostCurrent._kb._infloat(starter._loc._localize("MaxLinkSpeed"),
										Common.NumberFormat(main._heatmap.valMax, 1, 0),
										Common.NumberFormat(main._heatmap.valMin + 50.0F, 1, 0),
										Common.NumberFormat(main._scale0_max, 1, 0) + " Mbps"));
						state = 21;
						return;
					case 10:
						state = 13;
						if (_result_tinr.valid) {
							state = 12;
						}
						continue;
					case 12:
						state = 13;
						main._heatmap.valMax = _result_tinr.value;
						// Stored under the key "valmax0", separate from the signal scale, and
						// written with no decimals.
						starter._manager.SetString("valmax0", Common.NumberFormat(main._heatmap.valMax, 1, 0));
						main._drawheatmap();
						continue;
					case 13:
						state = 20;
						continue;
					case 15:
						state = 16;
						// The new maximum must be at least 10 above valMin and at most
						// _scale1_max. With valMin -90 the lowest allowed value is -80.
						Common.WaitFor("complete", main.processBA, this,
								main.mostCurrent._kb._infloat(starter._loc._localize("MaxSigLevel"),
										Common.NumberFormat(main._heatmap.valMax, 1, 0),
										Common.NumberFormat(main._heatmap.valMin + 10.0F, 1, 0),
										Common.NumberFormat(main._scale1_max, 1, 0) + " dBm"));
						state = 22;
						return;
					case 16:
						state = 19;
						if (_result_tinr.valid) {
							state = 18;
						}
						continue;
					case 18:
						state = 19;
						main._heatmap.valMax = _result_tinr.value;
						// Stored under the key "valmax1", separate from the link-speed scale.
						starter._manager.SetString("valmax1", Common.NumberFormat(main._heatmap.valMax, 1, 0));
						main._drawheatmap();
						continue;
					case 19:
						state = 20;
						continue;
					case 20:
						state = -1;
						// Runs on both the valid and the cancelled path, so the scale label always
						// shows the current valMax with the unit for the active meaning.
						_str = BA.ObjectToString(main._heatmap.nameUnitList.Get(main._heatmap.meaning));
						main.mostCurrent._labscale2.setText(BA.ObjectToCharSequence(Common.NumberFormat(main._heatmap.valMax, 1, 0) + " " + _str));
						continue;
					case 21:
						state = 10;
						_result_tinr = (inputdataasync._tinreturn) result[0];
						continue;
					case 22:
						state = 16;
						_result_tinr = (inputdataasync._tinreturn) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}
}
