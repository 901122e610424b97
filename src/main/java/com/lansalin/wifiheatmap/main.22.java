package com.lansalin.wifiheatmap;

import android.app.Activity;
import android.view.MenuItem;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
    public static BA processBA;
    ActivityWrapper _activity;
    BALayout layout;
	// Polls until the root layout has a size, then fixes it and runs the first-layout step once.
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A null activity ends the polling without posting again.
			if (mostCurrent == null)
				return;
            // A width of 0 means the layout has not been measured yet, so this retries every 5 ms
            // until it has a size.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
            } else {
				// Copying the measured size into the layout params keeps the root at that size
				// from now on.
				mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
				mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
                // The flag is set before the call so any later or queued run returns at once and
                // the first-layout step runs only once.
                afterFirstLayout = true;
                mostCurrent.afterFirstLayout();
            }
		}
	}
    private static class ResumeMessage implements Runnable {
    	/**
    	 * A weak reference lets a queued resume message not keep a finished activity in memory.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
			// Skips the resume if another instance has become current since this message was
			// posted.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // Checked again because mostCurrent may change between the first check and raising the
            // event.
            if (mc != mostCurrent)
				return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     /**
      * Each nested type has a flag that Initialize sets, and Initialize also resets every field to
      * zero, false, an empty string or a new List.
      */
     public static class _tsystem{
    public boolean IsInitialized;
		public String savedirStr;
		public String[] filesystems;
		public int xc;
		public int yc;
		public float zoom;
		public int xr;
		public int yr;
		public double azimuth;
		public float kstep;
		public void Initialize() {
			IsInitialized = true;
			savedirStr = "";
			// The array has length 0, so the fill below changes nothing; entries must be set by
			// replacing the whole array.
			filesystems = new String[0];
			Arrays.fill(filesystems,"");
			xc = 0;
			yc = 0;
			zoom = 0f;
			xr = 0;
			yr = 0;
			azimuth = 0.0;
			kstep = 0f;
		}
        @Override
		public String toString() {
			// The text form of each type comes from BA.TypeToString.
			return BA.TypeToString(this, false);
		}
	}
     public static class _txy{
    public boolean IsInitialized;
		public int x;
		public int y;
		public void Initialize() {
			IsInitialized = true;
			x = 0;
			y = 0;
		}
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
     public static class _titem{
    public boolean IsInitialized;
		/**
		 * Initialize gives both file entries new objects, so they are never null after it runs.
		 */
		public common._tdirfile dataDF;
		public common._tdirfile bmpDF;
		public  int status;
		public void Initialize() {
			IsInitialized = true;
			dataDF = new common._tdirfile();
			bmpDF = new common._tdirfile();
			status = 0;
		}
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
     public static class _twifi{
    public boolean IsInitialized;
		public String ssid;
		public int cf0;
		public int cf1;
		public int chw;
		public int level;
		public String speed;
		public void Initialize() {
			IsInitialized = true;
			ssid = "";
			cf0 = 0;
			cf1 = 0;
			chw = 0;
			level = 0;
			speed = "";
		}
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
     public static class _tscanwifi{
    public boolean IsInitialized;
		public int x;
		public int y;
		/**
		 * Initialize gives the list a new List, and this replaces any list held before.
		 */
		public List wifiList;
		public void Initialize() {
			IsInitialized = true;
			x = 0;
			y = 0;
			wifiList = new List();
		}
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
     public static class _theat{
    public boolean IsInitialized;
		public int meaning;
		public float valMin;
		public float valMax;
		public int scaleType;
		public int colorBg;
		public int opacity;
		public int thresMin;
		public int thresMax;
		public List nameList;
		public List nameUnitList;
		public boolean showPoints;
		public void Initialize() {
			IsInitialized = true;
			meaning = 0;
			valMin = 0f;
			valMax = 0f;
			scaleType = 0;
			colorBg = 0;
			opacity = 0;
			thresMin = 0;
			thresMax = 0;
			nameList = new List();
			nameUnitList = new List();
			showPoints = false;
		}
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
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
		}
	}
     public static class _tplotwifi{
    public boolean IsInitialized;
		public long timestamp;
		public String alias;
		public String ssid;
		public String bssid;
		public int RSSI;
		public int rssiSum;
		public int rssiN;
		public int cf0;
		public int cf1;
		public int chw;
		public int hidden;
		public boolean filterBlock;
		public int cf;
		public String sec;
		public int pckt;
		public void Initialize() {
			IsInitialized = true;
			timestamp = 0;
			alias = "";
			ssid = "";
			bssid = "";
			RSSI = 0;
			rssiSum = 0;
			rssiN = 0;
			cf0 = 0;
			cf1 = 0;
			chw = 0;
			hidden = 0;
			filterBlock = false;
			cf = 0;
			sec = "";
			pckt = 0;
		}
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
     public static class _tprobelist{
    public boolean IsInitialized;
		public long timestamp;
		public String ssid;
		public String sid;
		public String bssid;
		public int RSSI;
		public int pckt;
		public void Initialize() {
			IsInitialized = true;
			timestamp = 0;
			ssid = "";
			sid = "";
			bssid = "";
			RSSI = 0;
			pckt = 0;
		}
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
     public static class _tsortinglist{
    public boolean IsInitialized;
		public int index;
		public long mac;
		public int freq;
		public int rssi;
		public void Initialize() {
			IsInitialized = true;
			index = 0;
			mac = 0;
			freq = 0;
			rssi = 0;
		}
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
     public static class _tss11{
    public boolean IsInitialized;
		public int outMode;
		public boolean authTrig;
		public long pulsDur;
		public List authMAC;
		public boolean valid;
		public void Initialize() {
			IsInitialized = true;
			outMode = 0;
			authTrig = false;
			pulsDur = 0;
			authMAC = new List();
			valid = false;
		}
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
     private class HandleKeyDelayed implements Runnable {
    	 int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// The handler's Boolean result decides whether the key was consumed; a null result
			// counts as consumed.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
			else if (keyCode == 4) {
				finish();
				return true;
			}
            // Returning false lets the system handle any other key that was not consumed.
            return false;
		}
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The event name is the menu item's event prefix with "_click" added, and the item
			// title is passed as the sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			// Always reports the click as handled, so the system takes no further action for it.
			return true;
		}
	}
}
