/*
 * Runs a sync against a service provider each time the scheduler executes the task. Subclasses
 * supply the provider and the configuration provider. execute passes the context given at
 * construction to the provider's sync. A null provider skips the sync, and a GeneralException is
 * logged at debug level and not rethrown.
 */
package com.zenrivio.bp.messaging.internal.scheduler.tasks;

import android.content.Context;

import com.zenrivio.bp.messaging.IServiceProvider;
import com.zenrivio.bp.messaging.exception.GeneralException;
import com.zenrivio.bp.messaging.internal.logging.Tracer;
import com.zenrivio.bp.messaging.internal.scheduler.MsgScheduledTask;
import com.zenrivio.csp.internal.base.scheduler.ETaskStatus;
import com.zenrivio.csp.internal.base.scheduler.ETaskType;

/**
 * SyncRealTime task implements the logic to synchronize user context
 *
 */
public abstract class SyncRealTimeTask extends MsgScheduledTask {
    private static final String logTag = "SyncRealTimeTask";
    private Context context = null;

    public abstract IServiceProvider getServiceProvider();

    public SyncRealTimeTask(Context context) {
      this.context = context;
    }

    @Override
    public ETaskStatus execute() {
        IServiceProvider serviceProvider = getServiceProvider();
        if(serviceProvider != null) {
            try {
                serviceProvider.sync(context);
            } catch (GeneralException e) {
             Tracer.d(logTag,e.getMessage());
            }
        }
        // The status is null in every case: after a sync, a skipped sync or a failed one.
        return null;
    }

    /**
     * Method to return task name
     *
     * @return task name
     */
    @Override
    public String getName() {
        return "MsgSyncRealTimeTask";
    }

    @Override
    public ETaskType getTaskType() {
        return super.getTaskType();
    }

    @Override
    public long getFrequency() {
        long frequency = getTaskFrequency();
        // A frequency of zero or more is returned unchanged, and any negative value gives -1.
        if(frequency >= 0) {
            return frequency;
        }else{
            getConfigurationProvider();
        }
        return -1;
    }
}
