/*
 * Android service that is started before the other modules run: it creates the process-wide BA,
 * runs Main's process globals and raises Service_Create, then Service_Start for each start
 * command. starter_BR forwards a broadcast to this service, carrying the received intent in the
 * "b4a_internal_intent" extra. _process_globals and _service_create fill the static fields that
 * other modules read directly: localizer, preference manager, consent manager, runtime
 * permissions, SDK version and shared folder path. The consent manager later answers through
 * consent_InfoUpdated, which passes control to Main.
 */
package com.lansalin.wifiheatmap;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Starter service: created before any activity of the process. It holds the process-wide objects
 * the other modules read statically (localizer, settings store, consent manager, names, folders).
 */
public class starter extends Service {
	public static class starter_BR extends android.content.BroadcastReceiver {
		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set by onCreate and cleared by onDestroy. _service_start reaches the helper of the running
     * instance through it.
     */
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // The process-wide BA and globals are built once; later service instances reuse them.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.lansalin.wifiheatmap", "com.lansalin.wifiheatmap.starter");
		    if (BA.isShellModeRuntimeCheck(processBA)) {
			    processBA.raiseEvent2(null, true, "SHELL", false);
		    }
		    try {
				// Main's process globals are run by reflection; any failure is rethrown unchecked
				// and stops the service from being created.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		    // The sub table is loaded after the process globals, once per process.
		    processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // Each service instance gets its own ServiceHelper, while processBA is shared.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lansalin.wifiheatmap.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // For the starter itself the helper always answers true: Service_Create runs at once.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (starter) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
        
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback forwards to onStartCommand with flags and startId set to 0.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// For the starter the helper runs the start handling and then releases the activities and
    	// services that were waiting for it.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
                public void run() {
                    handleStart(intent);
                }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // START_NOT_STICKY: a service killed by the system is not recreated until something starts
        // it again.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// The start sub is looked up in the process sub table; if it is absent, nothing is raised.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// Service_Start receives the starting intent only when the sub declares a parameter.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        // The service reference and mostCurrent are cleared, and the process is marked paused,
        // after Service_Destroy has run.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; the service is only started.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static com.lansalin.wifiheatmap.localizator _loc = null;
public static us.updprefer.objects.preferenceactivity.PreferenceManager _manager = null;
public static anywheresoftware.b4a.admobwrapper.ConsentManager _consent = null;
public static boolean _consentformpreviouslyshown = false;
public static boolean _consentinfoupdated = false;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static String _nameprogstr = "";
public static String _releasestr = "";
public static String _owner = "";
/**
 * Stays 0 until Service_Create reads the real SDK level from Phone.
 */
public static int _sdkversion = 0;
/**
 * Stays empty until Service_Create sets it.
 */
public static String _shared = "";
public main _main = null;
public fileviewer _fileviewer = null;
public info _info = null;
public common _common = null;
public delaunay _delaunay = null;
public fsysviewer _fsysviewer = null;
public usbsvc _usbsvc = null;
/**
 * Success is true once the consent status is known; Main then runs its consent check (it waits
 * for Main to be resumed). Main's Activity_Resume also re-runs the check while this flag is set.
 */
public static String  _consent_infoupdated(boolean _success) throws Exception{
_consentinfoupdated = _success;
// Only a successful update calls Main; a failed one just records false in the flag.
if (_success) { 
// CallSubDelayed queues the call instead of running it now, so Main's ConsentStateAvailable runs
// once Main is able to receive it.
Common.CallSubDelayed(processBA,(Object)(main.getObject()),"ConsentStateAvailable");};
return "";
}
public static String  _process_globals() throws Exception{
_loc = new com.lansalin.wifiheatmap.localizator();
_manager = new us.updprefer.objects.preferenceactivity.PreferenceManager();
_consent = new anywheresoftware.b4a.admobwrapper.ConsentManager();
_consentformpreviouslyshown = false;
_consentinfoupdated = false;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
// Program name: work folder <savedir>/<nameprogstr>, "appname" of the saved maps, mail and page names
_nameprogstr = "WiFiHeatmap";
_releasestr = "1.0";
_owner = "© 2014-2020 www.vendor-site.example";
_sdkversion = 0;
_shared = "";
return "";
}
/**
 * Runs before any activity is created. The strings database is copied out of the assets by the
 * localizer; files given to other apps are copied to the "shared" folder that the FileProvider
 * serves. (The storage root for the work folder gets its default in main._initparfrompreference.)
 */
public static String  _service_create() throws Exception{
anywheresoftware.b4a.phone.Phone _ph = null;
_ph = new anywheresoftware.b4a.phone.Phone();
// Stored statically, so other modules can check the SDK level without creating a Phone object.
_sdkversion = _ph.getSdkVersion();
// The localizer is initialised here, before any activity is created, so every screen can already
// look up localized strings.
_loc._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"strings.db");
_shared = _rp.GetSafeDirDefaultExternal("shared");
// The consent status is requested now; consent_InfoUpdated reports when it is known.
_consent.Initialize(processBA,"consent");
// The consent request is started asynchronously, so Service_Create does not wait for its answer.
_consent.RequestInfoUpdate("ADMOB_PUBLISHER_ID");
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Leaves any foreground state that the helper entered automatically to start the service, so each
// start command ends without a lasting notification.
mostCurrent._service.StopAutomaticForeground();
return "";
}
}
