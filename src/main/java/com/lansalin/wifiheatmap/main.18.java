package com.lansalin.wifiheatmap;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

/**
 * Activity class whose event handlers that wait on dialogs or permission results are written as
 * resumable state machines. Each resume call runs until the next WaitFor and then returns, so
 * every field a handler needs after a wait lives in the ResumableSub object, not in locals.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	ActivityWrapper _activity;
	BA activityBA;

	public static class ResumableSub_ConsentStateAvailable extends BA.ResumableSub {
		public ResumableSub_ConsentStateAvailable(main parent) {
			this.parent = parent;
		}
		main parent;
		ConsentManager _consent = null;
		boolean _success = false;
		boolean _userprefersadfreeoption = false;
		Phone.PhoneIntents _p = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			// State machine loop: each case sets the next state before acting, and "if (true)
			// break" leaves the switch so the loop re-dispatches. State -1 ends the sub; a return
			// without -1 suspends it until the awaited event calls resume again.
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						_consent = mostCurrent._starter._consent;
						anywheresoftware.b4a.keywords.Common.LogImpl("811272194", "ConsentStateAvailable called", 0);
						// remember that the consent form has been handled
						mostCurrent._starter._consentformpreviouslyshown = anywheresoftware.b4a.keywords.Common.True;
						if (true) break;

					case 1:
						state = 17;
						// The consent form is only considered when the consent state is still
						// unknown and the request location is in the EEA or unknown. Every other
						// case jumps straight to state 17 and finishes.
						if (_consent.getConsentState().equals(_consent.STATE_UNKNOWN) && _consent.getIsRequestLocationInEeaOrUnknown()) { 
							state = 3;
						}if (true) break;

					case 3:
						state = 4;
						if (true) break;

					case 4:
						state = 16;
						// only users without a full license are asked
						if (mostCurrent._info._licdata.licenseSt != mostCurrent._info._lic_full) { 
							state = 6;
						}if (true) break;

					case 6:
						state = 7;
						_consent.ShowConsentForm(processBA,"http://vendor.example/app_en/privacy-policy.htm",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
						// The state is set to 18 after WaitFor and before returning, so the next
						// resume, carrying success and the ad-free choice in result[0] and
						// result[1], continues at case 18.
						anywheresoftware.b4a.keywords.Common.WaitFor("consent_formresult", processBA, this, null);
						this.state = 18;
						return;
					case 18:
						this.state = 7;
						_success = (Boolean) result[0];
						_userprefersadfreeoption = (Boolean) result[1];
						if (true) break;

					case 7:
						state = 12;
						if (_success) { 
							state = 9;
						}else {
							state = 11;
						}if (true) break;

					case 9:
						state = 12;
						anywheresoftware.b4a.keywords.Common.LogImpl("811272204", "Consent form result: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_consent.getConsentState())+", AdFree: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_userprefersadfreeoption), 0);
						 if (true) break;

					case 11:
						state = 12;
						// On failure the form result gives no detail, so the last exception is
						// logged instead. The ad-free flag still defaults to false, which means
						// case 12 skips the browser jump.
						anywheresoftware.b4a.keywords.Common.LogImpl("811272206", "Error: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getObject()), 0);
						 if (true) break;

					case 12:
						state = 15;
						if (_userprefersadfreeoption) {
							state = 14;
						}if (true) break;

					case 14:
						state = 15;
						// open the page of the paid version and leave the app
						_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
						// The browser is started before the activity finishes, so the intent is
						// already on its way when this screen closes.
						anywheresoftware.b4a.keywords.Common.StartActivity(processBA, (Object)(_p.OpenBrowser(_urlpro)));
						mostCurrent._activity.Finish();
						 if (true) break;

					case 15:
						state = 16;
						 if (true) break;

					case 16:
						state = 17;
						 if (true) break;

					case 17:
						state = -1;
						if (true) break;
				}
			}
		}
	}
	/**
	 * Ensures a runtime permission, first showing an explanation dialog when needed. It returns
	 * true only if that explanation dialog was shown during this call, not whether the permission
	 * was granted. The requested result is read into _result but never returned.
	 */
	public static class ResumableSub_CheckPermission extends BA.ResumableSub {
		public ResumableSub_CheckPermission(main parent, String permStr, String nvFlag, String msgStr, int titleColor) {
			this.parent = parent;
			_permstr = permStr;
			_nvflag = nvFlag;
			_msgstr = msgStr;
			_titlecolor = titleColor;
		}
		RuntimePermissions _rplocal = null;
		CSBuilder _cslocal = null;
		int _tcolor = 0;
		boolean _flag = false;
		int _dummy = 0;
		String _permission = "";
		boolean _result = false;
		main parent;
		String _permstr;
		String _nvflag;
		String _msgstr;
		int _titlecolor;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
						return;

					case 0:
						state = 1;
						_rplocal = new RuntimePermissions();
						_cslocal = new CSBuilder();
						// Default title color, used when the caller passes titleColor 0. That
						// makes 0 a "use default" marker, so pure transparent black can never be
						// chosen as a title color.
						_tcolor = Colors.RGB(0, 171, 169);
						_flag = false;
						if (true) break;

					case 1:
						state = 6;
						if (_titlecolor != 0) {
							state = 3;
						}if (true) break;

					case 3:
						state = 6;
						_tcolor = _titlecolor;
						if (true) break;

					case 6:
						state = 7;
						if (true) break;

					case 7:
						state = 16;
						// If the permission is already granted, the flag under nvFlag is cleared
						// in case 15. Should the permission be revoked later, the explanation is
						// then shown again.
						if (!_rplocal.Check(_permstr)) {
							state = 9;
						}else {
							state = 15;
						}if (true) break;

					case 9:
						state = 10;
						if (true) break;

					case 10:
						state = 13;
						// explain the permission first unless the user has already seen the explanation
						if (_shouldshowrequestpermissionrationale(_permstr) || !mostCurrent._starter._manager.GetBoolean(_nvflag)) {
							state = 12;
						}if (true) break;

					case 12:
						state = 13;
						// The title is a FontAwesome glyph (code point 61530) followed by the
						// localized "Info" in the default typeface. The typeface has to switch
						// back before the text is appended, otherwise the text would render in the
						// icon font.
						anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_msgstr),BA.ObjectToCharSequence(_cslocal.Initialize().Color(_tcolor).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(61530))).Typeface(TypefaceWrapper.DEFAULT).Append(BA.ObjectToCharSequence(" "+mostCurrent._starter._loc._localize("Info"))).PopAll().getObject()),processBA);
						anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
						this.state = 17;
						return;
					case 17:
						this.state = 13;
						// The button pressed is ignored. Any way of dismissing the dialog leads on
						// to the system permission request.
						_dummy = (Integer) result[0];
						mostCurrent._starter._manager.SetBoolean(_nvflag, true);
						_flag = true;
						if (true) break;

					case 13:
						state = 16;
						// The request is made even right after the explanation, and the sub waits
						// for activity_permissionresult before returning.
						_rp.CheckAndRequest(processBA, _permstr);
						anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
						this.state = 18;
						return;
					case 18:
						this.state = 16;
						_permission = (String) result[0];
						_result = (Boolean) result[1];
						if (true) break;

					case 15:
						state = 16;
						mostCurrent._starter._manager.SetBoolean(_nvflag, false);
						if (true) break;

					case 16:
						state = -1;
						anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _flag);
						return;
				}
			}
		}
	}
/**
 * Close-project command. A project with no map scans is offered for deletion together with its
 * files, while a project with scans is only closed after the user confirms.
 */
public static class ResumableSub_btnCmd41_Click extends BA.ResumableSub {
public ResumableSub_btnCmd41_Click(main parent) {
this.parent = parent;
}
main parent;
int _result_int = 0;
String _str = "";
int _tmp = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                state = 1;
                if (true) break;

            case 1:
                state = 20;
                // A scan count of zero marks the project as empty. Only in that case are the
                // bitmap and data files deleted.
                if (parent._getmapscannumber()==0) { 
                    state = 3;
                }else {
                    state = 9;
                }
                if (true) break;

            case 3:
                state = 4;
                anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("ProjectAbort")),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Warning")),mostCurrent._starter._loc._localize("Yes"),mostCurrent._starter._loc._localize("Cancel"),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,false);
                anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
                this.state = 21;
                return;
            case 21:
                this.state = 4;
                _result_int = (Integer) result[0];
                if (true) break;

            case 4:
                this.state = 7;
                if (_result_int==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
                    this.state = 6;
                }if (true) break;

            case 6:
                this.state = 7;
                // an empty project is discarded together with its files
                anywheresoftware.b4a.keywords.Common.File.Delete(parent._item.bmpDF.dir,parent._item.bmpDF.filename);
                anywheresoftware.b4a.keywords.Common.File.Delete(parent._item.dataDF.dir,parent._item.dataDF.filename);
                // The layout is reset only after both files have been deleted. Cancel leaves both
                // the files and the layout untouched.
                parent._setlayout(0);
                if (true) break;

            case 7:
                this.state = 20;
                if (true) break;

            case 9:
                this.state = 10;
                _str = parent._item.bmpDF.filename;
                // Strips the extension for display: "office.png" becomes "office". A leading dot
                // (index 0) or no dot at all (-1) keeps the whole name, so a name such as ".png"
                // is never shown as empty.
                _tmp = _str.lastIndexOf(".");
                 if (true) break;

            case 10:
                this.state = 15;
                if (_tmp > 0) {
                    this.state = 12;
                }if (true) break;

            case 12:
                this.state = 15;
                _str = _str.substring((int) (0),_tmp);
                 if (true) break;

            case 15:
                this.state = 16;
                anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._starter._loc._localizeparams("ProjectClose{1}",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_str}))),BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Warning")),mostCurrent._starter._loc._localize("Yes"),mostCurrent._starter._loc._localize("Cancel"),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,false);
                anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
                this.state = 22;
                return;
            case 22:
                this.state = 16;
                _result_int = (Integer) result[0];
                if (true) break;

            case 16:
                this.state = 19;
                if (_result_int==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
                    this.state = 18;
                }if (true) break;

            case 18:
                this.state = 19;
                parent._setlayout(0);
                 if (true) break;

            case 19:
                this.state = 20;
                 if (true) break;

            case 20:
                this.state = -1;
                if (true) break;
            }
        }
    }
}
/**
 * Lets the user pick which quantity the heat map shows. This is ignored while the progress panel
 * is visible, so no redraw can overlap a running job.
 */
public static class ResumableSub_btnCmd44_Click extends BA.ResumableSub {
public ResumableSub_btnCmd44_Click(main parent) {
this.parent = parent;
}
main parent;
int _result_int = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                state = 1;
                if (true) break;

            case 1:
                state = 6;
                if (parent.mostCurrent._pnlprogress.getVisible()) { 
                    state = 3;
                }if (true) break;

            case 3:
                state = 6;
                // This returns without setting state -1, so the sub simply ends here and never
                // resumes.
                return;

            case 6:
                this.state = 7;
                anywheresoftware.b4a.keywords.Common.InputListAsync(parent._heatmap.nameList,BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localize("SetHMtarget")),parent._heatmap.meaning,processBA,anywheresoftware.b4a.keywords.Common.True);
                anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
                this.state = 11;
                return;
            case 11:
                this.state = 7;
                _result_int = (Integer) result[0];
                if (true) break;

            case 7:
                this.state = 10;
                // InputList reports a cancelled dialog as DialogResponse.CANCEL. Any other value
                // is the selected index into nameList and is passed on to initheatmeaning.
                if (_result_int != DialogResponse.CANCEL) {
                    this.state = 9;
                }if (true) break;

            case 9:
                this.state = 10;
                parent._initheatmeaning(_result_int);
                parent._drawheatmap();
                 if (true) break;

            case 10:
                this.state = -1;
                if (true) break;
            }
        }
    }
}
/**
 * Saves the current heat map rendering as a JPEG in the snapshots folder under the save directory,
 * after a confirmation and a license check. Like the other command handlers, it does nothing while
 * the progress panel is visible.
 */
public static class ResumableSub_btnCmd63_Click extends BA.ResumableSub {
public ResumableSub_btnCmd63_Click(main parent) {
this.parent = parent;
}
main parent;
String _dir = "";
int _result_int = 0;
B4XViewWrapper.B4XBitmapWrapper _bmp = null;
String _filename = "";
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                state = 1;
                if (true) break;

            case 1:
                state = 6;
                if (parent.mostCurrent._pnlprogress.getVisible()) { 
                    state = 3;
                }if (true) break;

            case 3:
                state = 6;
                if (true) return ;

            case 6:
                state = 7;
                _dir = "";
                _dir = parent._system.savedirStr+"/"+parent.mostCurrent._starter._nameprogstr+"/snapshots";
                if (true) break;

            case 7:
                state = 12;
                if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_dir,""))) { 
                    state = 9;
                }if (true) break;

            case 9:
                state = 12;
                // The parent directory and the folder name are passed separately to MakeDir, so
                // this yields the same path as _dir.
                anywheresoftware.b4a.keywords.Common.File.MakeDir(parent._system.savedirStr+"/"+parent.mostCurrent._starter._nameprogstr,"snapshots");
                if (true) break;
            case 12:
                state = 13;
                if (true) break;

            case 13:
                state = 28;
                // the folder may still be missing when it could not be created
                if ((anywheresoftware.b4a.keywords.Common.File.Exists(_dir,""))==false) { 
                    state = 15;
                }else {
                    state = 17;
                }if (true) break;

            case 15:
                state = 28;
                anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localizeparams("WriteErr_s{1}{2}",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"snapshots",parent._system.savedirStr+"/"+parent.mostCurrent._starter._nameprogstr+" !"}))),true);
                if (true) break;

            case 17:
                state = 18;
                anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localizeparams("HeatmapSavedQ{1}",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{parent.mostCurrent._starter._nameprogstr+"/snapshots"}))),BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localize("Warning")),parent.mostCurrent._starter._loc._localize("Ok"),parent.mostCurrent._starter._loc._localize("Cancel"),"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,false);
                anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
                this.state = 29;
                return;
            case 29:
                this.state = 18;
                _result_int = (Integer) result[0];
                if (true) break;

            case 18:
                this.state = 27;
                if (_result_int==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
                    this.state = 20;
                }if (true) break;

            case 20:
                this.state = 21;
                if (true) break;

            case 21:
                this.state = 26;
                // An expired license shows a warning instead of saving. Any other license state,
                // not only a full one, is allowed to save.
                if (parent.mostCurrent._info._licdata.licenseSt==parent.mostCurrent._info._lic_expired) { 
                    this.state = 23;
                }else {
                    this.state = 25;
                }if (true) break;

            case 23:
                this.state = 26;
                parent._licensewarning(parent.mostCurrent._starter._loc._localize("PleaseSeeInfo"));
                if (true) break;

            case 25:
                this.state = 26;
                _bmp = new B4XViewWrapper.B4XBitmapWrapper();
                _bmp = parent._getheatmaprendering();
                // The file name is a time signature with a .jpg suffix. Two saves that produce the
                // same signature would overwrite each other, because append is false.
                _filename = parent.mostCurrent._common._gettimesig(parent.mostCurrent.activityBA,(int) (3),DateTime.getNow(),"")+".jpg";
                _out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
                _out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_filename,anywheresoftware.b4a.keywords.Common.False);
                // JPEG at quality 100. The stream is closed right after writing; if WriteToStream
                // throws, Close is never reached.
                _bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
                _out.Close();
                anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._starter._loc._localizeparams("HeatmapSaved{1}",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_filename}))),true);
                 if (true) break;

            case 26:
                this.state = 27;
                 if (true) break;

            case 27:
                this.state = 28;
                 if (true) break;

            case 28:
                this.state = -1;
                if (true) break;
            }
        }
    }
}
    public static _theat _heatmap = null;
public static _titem _item;
public static _tsystem _system;
public static String _urlpro = "";
public PanelWrapper _pnlprogress = null;
public info _info = null;
public common _common = null;
public starter _starter = null;
public static RuntimePermissions _rp = null;
}
