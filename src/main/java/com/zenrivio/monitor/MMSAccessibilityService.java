package com.zenrivio.monitor;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.zenrivio.android.concurrent.SnapshotArrayList;
import com.zenrivio.android.concurrent.SnapshotList;
import com.zenrivio.android.debug.Tracer;

/**
 *
 * accessibilityevent handling, please see #method:onAccessibilityEvent
 *
 * Base accessibility service registered in manifest
 */

public class MMSAccessibilityService extends AccessibilityService {


    /**
     * callback listener for communication between service and manager
     */
    public static interface AccessibilityServiceListener{
        //listen on each accessibility event
        public void onAccessibilityEventReceived(AccessibilityEvent event);
        //listen on service status change, true: on, false:off
        public void onAccessibilityServiceStatusChanged(boolean onOff);
    }

    private static final SnapshotList<AccessibilityServiceListener> listeners = new SnapshotArrayList<AccessibilityServiceListener>(1);
    public static MMSAccessibilityService instance;

    private AccessibilityManager.AccessibilityStateChangeListener stateChangeListener = null;
    private AccessibilityManager accessibilityManager;

    private Handler handler;
    private boolean screenLocked;
    private static String lockedAction     = "com.wavesecure.core.services.PHONE_LOCKED";
    private static String unlockedAction   = "com.wavesecure.core.services.PHONE_UNLOCKED";
    private BroadcastReceiver lockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(Tracer.isLoggable("MMSAccessibilityService", Log.DEBUG))
                Tracer.d("MMSAccessibilityService", "onReceive called :" + intent.getAction());
            if(lockedAction.equals(intent.getAction())) {
                if(Tracer.isLoggable("MMSAccessibilityService", Log.DEBUG))
                    Tracer.d("MMSAccessibilityService", "onReceive locked :");
                screenLocked = true;
            } else if(unlockedAction.equals(intent.getAction())) {
                if(Tracer.isLoggable("MMSAccessibilityService", Log.DEBUG))
                    Tracer.d("MMSAccessibilityService", "onReceive un-locked :");
                screenLocked = false;
            }
        }
    };

    @Override
    @TargetApi(14)
    protected void finalize() {

        if(AppMonitorPolicy.isRunningTaskAvailable()) {
            if (accessibilityManager != null)
                accessibilityManager.removeAccessibilityStateChangeListener(stateChangeListener);

            stateChangeListener = null;
        }

        try {
            super.finalize();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * handle accessibility event:
     * while the phone is locked, leave the settings and search windows,
     * then forward the event to the registered listeners
     * @param event
     */
    @TargetApi(14)
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if(screenLocked) {
            handleWindowEvent(event);
        }
        dispatchEvent(event);
    }

    /**
     * press back when the settings or search window comes to front
     * @param event
     */
    private void handleWindowEvent(AccessibilityEvent event) {
        if (AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED == event.getEventType()){
            final CharSequence packageNameCS = event.getPackageName();
            final CharSequence classNameCS = event.getClassName();
            if ((!TextUtils.isEmpty(packageNameCS)) && (!TextUtils.isEmpty(classNameCS))) {
                final String packageName = packageNameCS.toString();
                final String className = classNameCS.toString();
                if ("com.android.settings".equals(packageName) ||
                        "com.google.android.googlequicksearchbox".equals(packageName)){
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                        }
                    }, 100);
                }
            }
        }
    }

    @TargetApi(14)
    @Override
    public void onCreate() {
        super.onCreate();
        Tracer.d("MMSAccessibilityService", "Accessibility service is onCreate");
        if(AppMonitorPolicy.isRunningTaskAvailable())
        {
            stateChangeListener = new AccessibilityManager.AccessibilityStateChangeListener() {

                @Override
                public void onAccessibilityStateChanged(boolean enabled) {
                    if(Tracer.isLoggable("MMSAccessibilityService", Log.DEBUG))
                        Tracer.d("MMSAccessibilityService", "onAccessibilityStateChanged. " + "Switch on: " + enabled);
                    dispatchServiceStatus(enabled);
                    if (!enabled && accessibilityManager != null && stateChangeListener != null) {
                        accessibilityManager.removeAccessibilityStateChangeListener(stateChangeListener);
                        stateChangeListener = null;
                    }
                }
            };
            accessibilityManager = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
            accessibilityManager.addAccessibilityStateChangeListener(stateChangeListener);
        }

        handler = new Handler();
        registerLockReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterLockReceiver();
        screenLocked = false;
        handler = null;
    }

    @Override
    public void onInterrupt() {
        Tracer.d("MMSAccessibilityService", "onInterrupt()");
    }

    @Override
    protected void onServiceConnected() {
        Tracer.d("MMSAccessibilityService", "Accessibility service is connected");
        instance = this;
        AppMonitorPolicy monitorPolicy = AppMonitorPolicy.getInstance(getApplicationContext());
        AppMonitorPolicy.MonitorPolicy policy = monitorPolicy.getCurrentPolicy();

        // configure the service programmatically unless running tasks are used by a non-system app
        if (policy != AppMonitorPolicy.MonitorPolicy.POLICY_GET_RUNNING_TASKS
                    || TopAppUtils.isSystemApp(this)) {
           configureServiceInfo();
        }

        if(!AppMonitorPolicy.isRunningTaskAvailable())
            dispatchServiceStatus(true);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        super.onUnbind(intent);
        instance = null;
        Tracer.d("MMSAccessibilityService", "Accessibility service is unbind");
        if(!AppMonitorPolicy.isRunningTaskAvailable())
            dispatchServiceStatus(false);
        return false;
    }

    @TargetApi(14)
    synchronized private void dispatchEvent(AccessibilityEvent event) {
        if (listeners.size() <= 0)
            return;

        AccessibilityEvent replicated = AccessibilityEvent.obtain(event);
        for (AccessibilityServiceListener listener : listeners.getSnapshot()) {
            listener.onAccessibilityEventReceived(replicated);
        }
        replicated.recycle();
    }

    synchronized private void dispatchServiceStatus(boolean isOn) {
        if (listeners.size() <= 0)
            return;

        for (AccessibilityServiceListener listener : listeners.getSnapshot()) {
            listener.onAccessibilityServiceStatusChanged(isOn);
        }
    }

    protected static void registerListener(AccessibilityServiceListener listener) {
        if(listeners.contains(listener))
            return;
        listeners.add(listener);
    }


    protected static void unregisterListener(AccessibilityServiceListener listener) {
        listeners.remove(listener);
    }

    private void registerLockReceiver(){
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(lockedAction);
            filter.addAction(unlockedAction);
            registerReceiver(lockReceiver, filter);
        } catch(Exception e) {
            if (Tracer.isLoggable("MMSAccessibilityService", Log.ERROR))
            Tracer.e("MMSAccessibilityService", "exception called in register lock receiver:" + e.getMessage());
        }
    }

    private void unregisterLockReceiver(){
        if(lockReceiver!= null) {
            unregisterReceiver(lockReceiver);
            lockReceiver = null;
        }
    }

    /**
     * Configure the flags, event types, feedback type and notification
     * timeout of this service.
     */
    @TargetApi(18)
    private void configureServiceInfo () {
        AccessibilityServiceInfo info = getServiceInfo();
        info.flags = AccessibilityServiceInfo.FLAG_REPORT_VIEW_IDS|
                AccessibilityServiceInfo.FLAG_INCLUDE_NOT_IMPORTANT_VIEWS;
        info.eventTypes = AccessibilityEvent.TYPE_VIEW_CLICKED |
                AccessibilityEvent.TYPE_VIEW_LONG_CLICKED |
                AccessibilityEvent.TYPE_VIEW_SELECTED |
                AccessibilityEvent.TYPE_VIEW_FOCUSED |
                AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED |
                AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED |
                AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED |
                AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED |
                AccessibilityEvent.TYPE_ANNOUNCEMENT;
        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;
        info.notificationTimeout = 10;
        setServiceInfo(info);
    }
}
