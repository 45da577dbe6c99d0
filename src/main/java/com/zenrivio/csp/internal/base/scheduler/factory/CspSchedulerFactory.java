package com.zenrivio.csp.internal.base.scheduler.factory;

import android.content.Context;
import android.content.Intent;

import com.zenrivio.csp.internal.base.logging.Tracer;

import java.util.HashMap;

/*
    This class instantiates the scheduler and passes the options map to it.
    The scheduler used is CspWorkManagerScheduler which uses the WorkManager.
    The alternate scheduler implemented is AlarmScheduler which uses the AlarmManager.
 */
public class CspSchedulerFactory {

    private final static String logTag = CspSchedulerFactory.class.getSimpleName();
    private static volatile CspSchedulerFactory instance = null;
    private ICspScheduler scheduler = null;

    private CspSchedulerFactory(HashMap<String, String> options) {
        // At the moment constructor accepts any options and passes the same to the scheduler.
        this.scheduler = new CspWorkManagerScheduler(options);
    }

    /**
     * Only the first caller's options are used; later options are ignored once the instance
     * exists.
     */
    public static CspSchedulerFactory getInstance(HashMap<String, String> options)
    {
        if (instance == null) {
            synchronized (CspSchedulerFactory.class) {
                // Second check inside the lock stops two threads that both saw null from each
                // building an instance; volatile makes the new object visible to them.
                if (instance == null) {
                    Tracer.i(logTag, "Scheduler not initialized... Initializing scheduler");
                    instance = new CspSchedulerFactory(options);
                }
            }
        }
        else {
            Tracer.i(logTag, "Scheduler already initialized. Skipping scheduler initialization.");
        }
        return instance;
    }

    public ICspScheduler getScheduler() {
        return this.scheduler;
    }

    public boolean isSchedulerInitialized() {
        return (this.scheduler != null);
    }

    public void setIntent(Intent intent)
    {
        // Only sets the static intent that AlarmScheduler uses; the active scheduler is the
        // WorkManager one.
        AlarmScheduler.setIntent(intent);
    }
    
    public static void cancelAlarmScheduler(Context ctx)
    {
        // Cancels by building a fresh AlarmScheduler, which uses the shared static intent.
        new AlarmScheduler().cancelScheduler(ctx);
    }
}
