package com.zenrivio.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;

import java.util.ArrayList;
import java.util.List;

/**
 * Return top app policy according to the app state (Full Permission Mode,
 * Accessibility on, etc).
 * <p/>
 * --------------------------------
 * - for this class, we will use
 * -- Policy: None, RunningTasks, Accessibility, RunningProcess
 * -- Condition: Full Permission, Accessibility Service
 */
public final class AppMonitorPolicy {
    public static final int ANDROID_L_CODE = 21;
    public static final int ANDROID_CODE_ACCESSIBILITY = 22;
    public static final String ANDROID_L_EXCEPTION = "5.1";
    public enum MonitorPolicy {
        POLICY_GET_RUNNING_TASKS,
        POLICY_ACCESSIBILITY_SERVICE,
        POLICY_GET_RUNNING_PROCESSES,
        POLICY_UNAVAILABLE
    }
    public static class Condition{
        public boolean isFullPermissionGranted = false;
        public boolean isAccessibilityEnabled = false;

        public void setAccessibilityEnabled(boolean isAccessibilityEnabled) {
            this.isAccessibilityEnabled = isAccessibilityEnabled;
        }
        public void setFullPermissionGranted(boolean isFullPermissionGranted) {
            this.isFullPermissionGranted = isFullPermissionGranted;
        }
    }
    private static volatile AppMonitorPolicy instance;
    private Context context;
    private Condition condition = new Condition();
    public List<MonitorPolicy> availablePolicies = new ArrayList<MonitorPolicy>(2);

    public MonitorPolicy currentPolicy = MonitorPolicy.POLICY_GET_RUNNING_TASKS;

    /**
     * whether one of the known system processes is running
     */
    private boolean systemProcessRunning = false;
    private AppMonitorPolicy(Context context) {
        this.context = context.getApplicationContext();
        ActivityManager am = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> pidList = am.getRunningAppProcesses();
            if (pidList != null) {
                for (ActivityManager.RunningAppProcessInfo runningInfo : pidList) {
                    String processName = runningInfo.processName;
                    if(Tracer.isLoggable("AppMonitorPolicy", Log.DEBUG))
                    Tracer.d("AppMonitorPolicy", "processName = " + processName);
                    if (TextUtils.equals(processName, "android.process.media")
                            || TextUtils.equals(processName, "system")
                            || TextUtils.equals(processName, "com.android.phone")
                            || TextUtils.equals(processName, "com.android.systemui")) {
                        systemProcessRunning = true;
                        break;
                    }
                }
            }
            if(Tracer.isLoggable("AppMonitorPolicy", Log.DEBUG))
            Tracer.d("AppMonitorPolicy", "is Process available = " + systemProcessRunning);
        }
    }

    public static AppMonitorPolicy getInstance(Context context) {
        if (instance == null) {
            synchronized (AppMonitorPolicy.class) {
                if (instance == null) {
                    if (context == null) {
                        return null;
                    }
                    instance = new AppMonitorPolicy(context);
                }
            }
        }
        return instance;
    }

    private void refreshPermissionState() {
        boolean fullPermissionGranted = TopAppUtils.isTopAppPermissionGranted(context);
        MMSAccessibilityManager accessibilityManager = MMSAccessibilityManager.getInstance(context);
        boolean accessibilityOn = accessibilityManager.isAccessibilityEnabled();
        condition.setFullPermissionGranted(fullPermissionGranted);
        condition.setAccessibilityEnabled(accessibilityOn);
    }

    /**
     * @return whether running tasks are available; always false
     */
    public static boolean isRunningTaskAvailable() {
       return false;
    }

    /**
     * @return true if accessibility is needed
     */
    public boolean needAccessibilityPolicy() {
        return true;
    }

    private MonitorPolicy resolveCurrentPolicy() {
        MonitorPolicy policy = MonitorPolicy.POLICY_UNAVAILABLE;
        refreshPermissionState();
        if (condition.isFullPermissionGranted) {
            policy = MonitorPolicy.POLICY_GET_RUNNING_TASKS;
        } else { // no full permission
            if(!needAccessibilityPolicy()) {
                policy = MonitorPolicy.POLICY_GET_RUNNING_PROCESSES;
            } else {
                if (condition.isAccessibilityEnabled) {
                    policy = MonitorPolicy.POLICY_ACCESSIBILITY_SERVICE;
                } else {
                    policy = MonitorPolicy.POLICY_UNAVAILABLE;
                }
            }
        }
        return policy;
    }

    public List<MonitorPolicy> getAvailablePolicies() {
        availablePolicies.clear();
        refreshPermissionState();
        if (condition.isFullPermissionGranted) {
            if (TopAppUtils.isSystemApp(context)) {
                availablePolicies.add(MonitorPolicy.POLICY_GET_RUNNING_TASKS);
                availablePolicies.add(MonitorPolicy.POLICY_GET_RUNNING_PROCESSES);
                availablePolicies.add(MonitorPolicy.POLICY_ACCESSIBILITY_SERVICE);
            }
            else{
                availablePolicies.add(MonitorPolicy.POLICY_GET_RUNNING_TASKS);
                availablePolicies.add(MonitorPolicy.POLICY_GET_RUNNING_PROCESSES);
            }
        } else {
            if (condition.isAccessibilityEnabled) {
                availablePolicies.add(MonitorPolicy.POLICY_GET_RUNNING_PROCESSES);
                availablePolicies.add(MonitorPolicy.POLICY_ACCESSIBILITY_SERVICE);
            } else {
                if(!needAccessibilityPolicy())
                    availablePolicies.add(MonitorPolicy.POLICY_GET_RUNNING_PROCESSES);
                else
                    availablePolicies.add(MonitorPolicy.POLICY_UNAVAILABLE);
            }
        }
        return availablePolicies;
    }

    public MonitorPolicy getCurrentPolicy() {
        MonitorPolicy policy = resolveCurrentPolicy();
        return policy;
    }


}
