/*
 * Wraps another MessagingStrategy and passes each call through to it, adding a scheduled retry for
 * registration. A failed register schedules a backoff task under one fixed schedule name when some
 * service is still available, and a successful register or any unregister deletes that schedule.
 * Each time the scheduled task fires it calls register through a fresh MessagingManagerDelegate,
 * then advances the stored backoff trigger and reports completion.
 */
package com.zenrivio.messaging;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.schedule.ExponentialBackoffTrigger;
import com.zenrivio.schedule.ScheduleCallback;
import com.zenrivio.schedule.ScheduleManager;
import com.zenrivio.schedule.ScheduleManagerDelegate;
import com.zenrivio.schedule.ScheduleReminder;

import java.util.Collection;

/**
 * A messaging strategy that schedules retries of failed registrations.
 */
public class RetryRegistrationStrategy implements MessagingStrategy {
    private static final String TAG = "RetryRegistrationStrategy";
    private static final String RETRY_REG = "mfe.msg.retry_reg";

    protected final Context mContext;
    protected final MessagingStrategy mDelegate;

    /**
     * Constructs a retrying strategy around the specified strategy.
     * @param context
     * @param strategy
     */
    public RetryRegistrationStrategy(Context context, MessagingStrategy strategy) {
        // Keeps the application context, which lives as long as the app, rather than whatever
        // context the caller passed.
        mContext = context.getApplicationContext();
        mDelegate = strategy;
    }

    /**
     * @return The trigger used to determine when to activate the task.
     */
    protected ExponentialBackoffTrigger getBackoffTrigger() {
        // If read as start interval, growth factor and ceiling in milliseconds, these give 10
        // minutes, then about 21.7 minutes after one step, up to a one-day cap; a new trigger is
        // made per call, so each new schedule starts from the first interval.
        return new ExponentialBackoffTrigger(600000L, 2.17, 86400000L);
    }

    protected final void disableRetryTask() {
        new ScheduleManagerDelegate(mContext).delete(RETRY_REG);
    }

    protected final void enableRetryTask() {
        ScheduleManager manger = new ScheduleManagerDelegate(mContext);
        ScheduleManager.Schedule schedule = manger.get(RETRY_REG);

        // A schedule that already exists is left alone, so repeated failures do not reset its
        // backoff to the first interval.
        if (null == schedule) {
            manger.set(RETRY_REG, getBackoffTrigger(), new RegistrationBackoffTask());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public MessagingManager.RegistrationId getRegistrationId(Collection<MessagingService> services) {
        return mDelegate.getRegistrationId(services);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initialize(Collection<MessagingService> services) {
        mDelegate.initialize(services);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isAvailable(Collection<MessagingService> services) {
        return mDelegate.isAvailable(services);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public MessagingManager.RegistrationId register(Collection<MessagingService> services) throws Exception {
        try {
            MessagingManager.RegistrationId id = mDelegate.register(services);
            disableRetryTask();
            return id;
        } catch (Exception e) {
            // Whether a retry is scheduled or removed, the original exception is rethrown, so
            // callers still see the failure.
            if (isAvailable(services)) {
                enableRetryTask();
            } else {
                // We don't do the retry if a service isn't available
                disableRetryTask();
            }
            throw e;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unregister(Collection<MessagingService> services) {
        // The retry schedule is removed before the services are unregistered, so no retry stays
        // scheduled afterward.
        disableRetryTask();
        mDelegate.unregister(services);
    }

    /**
     * Task for re-trying the push registration.
     */
    private static final class RegistrationBackoffTask implements ScheduleReminder {
        private static final long serialVersionUID = -2755086986453507515L;

        /**
         * Register failures are swallowed; either way the schedule is fetched again, its trigger
         * is stepped to the next interval if it is still an ExponentialBackoffTrigger, and the
         * callback is told the run finished.
         */
        @Override
        public void fire(Context context, int id, ScheduleCallback callback) {
            try {
                new MessagingManagerDelegate(context).register();
            } catch (Exception e) {
                // Failures are retried on the next scheduled run.
            }

            ScheduleManager.Schedule schedule = new ScheduleManagerDelegate(context).get(RETRY_REG);

            // If the schedule has been deleted meanwhile, get returns null and no step is taken.
            if (null != schedule && schedule.trigger instanceof ExponentialBackoffTrigger) {
                ((ExponentialBackoffTrigger) schedule.trigger).next();

                if (Tracer.isLoggable(TAG, Log.DEBUG)) {
                    StringBuilder builder = new StringBuilder();

                    builder.append("Retry interval is ");
                    builder.append(((ExponentialBackoffTrigger) schedule.trigger).getCurrentInterval());

                    Tracer.d(TAG, builder.toString());
                }
            }

            callback.onFinish();
        }
    }
}
