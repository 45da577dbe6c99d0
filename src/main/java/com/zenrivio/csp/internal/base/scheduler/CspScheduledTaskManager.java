package com.zenrivio.csp.internal.base.scheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zenrivio.csp.internal.base.logging.CloudLogger;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.scheduler.factory.CspSchedulerFactory;

import java.util.HashMap;

/**
 * The CspScheduledTaskManager class handles the scheduler intent broadcast sent through the AlarmManager.
 * It cancels the alarm scheduler and schedules the next evaluation with the scheduler from the factory.
 */
public class CspScheduledTaskManager extends BroadcastReceiver 
{
    private static final String logTag = CspScheduledTaskManager.class.getSimpleName();
    
    /**
     * This method is called when the scheduler intent is received
     * The next pending task is scheduled
     */
    @Override
    public void onReceive(Context context, Intent intent) 
    {
        if (intent == null || intent.getAction() == null)
            return;
    
        // An AlarmManager broadcast with this action is treated as a stray alarm. The alarm is
        // cancelled and the next task is rescheduled through the factory's scheduler.
        if (intent.getAction().compareTo("com.zenrivio.csp.intent.action.SCHEDULER") == 0) 
        { 
            Tracer.i(logTag, "execute next task if any");
            int deviceSDKVersion = Build.VERSION.SDK_INT;
            CloudLogger.getInstance(context).e(logTag,
                    "Attempt was made to use AlarmManager on Android " + deviceSDKVersion + " . Trying to get a scheduler from cspSchedulerFactory and schedule again.");
            CspSchedulerFactory.cancelAlarmScheduler(context);
            // Rescheduled 10 time units from now, with an empty configuration map passed to the
            // factory.
            CspSchedulerFactory.getInstance(new HashMap<>()).getScheduler().scheduleTask(context, 10L);
        }
    }

}
