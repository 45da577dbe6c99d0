package com.zenrivio.monitor;

import android.app.ActivityManager;
import android.content.ComponentName;

/**
 * The utility class to provide the methods to access task information.
 *  
 */
public final class TopActivitySetter {      
    
    /**
     * Set the top activity of the task.
     * @param info The reference of the task info.
     * @param activity The component name of the top activity.
     */
    public static void setTopActivity(ActivityManager.RunningTaskInfo info, ComponentName activity) {
        // The public field is written in place, so every holder of this same RunningTaskInfo sees
        // the new top activity.
        info.topActivity = activity;
    }
}
