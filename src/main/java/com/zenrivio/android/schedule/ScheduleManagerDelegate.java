/*
 * Forwards schedule set, get and delete calls to the schedule service registered with the
 * framework. The first delegate that finds the service stores it in a static shared field, so
 * later delegates reuse it without another lookup. If the lookup fails, this delegate keeps a null
 * target and logs a warning. Each call on it then only logs, and get returns null.
 */
package com.zenrivio.android.schedule;

import android.content.Context;

import com.zenrivio.android.annotation.FindBugsSuppressWarnings;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.Framework;

/**
 * The delegate of the Schedule manager
 */
public class ScheduleManagerDelegate implements ScheduleManager {

    private static final String TAG = "ProviderManagerDelegate";

    /**
     * Volatile so that a manager stored by one thread is seen by delegates built on other threads;
     * it is only written with a non-null value and never cleared.
     */
    private static volatile ScheduleManager sharedManager = null;
    private ScheduleManager delegate = null;

    /**
     * The constructor for the delegate
     * @param context The surrounding context
     */
    @FindBugsSuppressWarnings("ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD")
    public ScheduleManagerDelegate(Context context) {

        this.delegate = sharedManager;
        if (this.delegate == null) {
            this.delegate = (ScheduleManager)Framework.getInstance(context).getService(ScheduleManager.NAME);

            if (null != this.delegate) {
                sharedManager = this.delegate;
            } else {
                Tracer.w(TAG, "Implementation not found.");
            }
        }
    }

    @Override
    public void set(String uri, ScheduleTrigger trigger, ScheduleExecutor executor) {
        if (this.delegate != null) {
            this.delegate.set(uri, trigger, executor);
        } else {
            Tracer.w(TAG, "set() do nothing.");
        }
    }

    @Override
    public Schedule get(String uri) {
        if (this.delegate != null) {
            return this.delegate.get(uri);
        } else {
            Tracer.w(TAG, "get() returns null.");
        }

        return null;
    }

    @Override
    public void delete(String uri) {
        if (this.delegate != null) {
            this.delegate.delete(uri);
        } else {
            Tracer.w(TAG, "delete() do nothing.");
        }
    }
}
