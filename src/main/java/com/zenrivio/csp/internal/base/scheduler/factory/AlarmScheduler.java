/*
 * Schedules and cancels a one-shot broadcast through AlarmManager. Both paths build a broadcast
 * PendingIntent with request code 0 and the SCHEDULER action from the same static Intent, so the
 * alarm that scheduleTask sets is the one cancelScheduler cancels. scheduleTask tries a wakeup
 * alarm first and falls back to a plain RTC alarm on SecurityException. Failures are logged, not
 * thrown.
 */
package com.zenrivio.csp.internal.base.scheduler.factory;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.scheduler.CspScheduledTaskManager;

class AlarmScheduler implements ICspScheduler
{
    private final String tag = AlarmScheduler.class.getSimpleName();
    /**
     * Shared by all instances; setIntent replaces it, otherwise getIntent builds it on first use.
     */
    private static Intent intent = null;

    public static void setIntent(Intent ins)
    {
        intent = ins;
    }

    public Intent getIntent(Context ctx)
    {
        if(intent==null)
        {
            // Explicit intent aimed at the CspScheduledTaskManager class.
            intent = new Intent(ctx, CspScheduledTaskManager.class);
        }
        return intent;
    }

    @Override
    public void cancelScheduler(Context context)
    {
        // FLAG_UPDATE_CURRENT returns the matching existing PendingIntent or creates one, which
        // cancel then uses to find the alarm.
        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(context, 0, getIntent(context).setAction("com.zenrivio.csp.intent.action.SCHEDULER"),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (pendingIntent != null)
        {
            try
            {
                ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
            }
            catch (SecurityException msg)
            {
                Tracer.e(tag, "SecurityException occurred while cancelling AlarmManager with message: " + msg.getMessage());
            }
            catch (Exception msg)
            {
                Tracer.e(tag, "SecurityException occurred while initializing AlarmManager with message: " + msg.getMessage());
            }
        }

        // Logged whether or not the cancel call succeeded.
        Tracer.i(tag, "Scheduler cancelled");
    }

    @Override
    public void scheduleTask(Context context, long delay) {

        // Seconds to milliseconds: a delay of 30 becomes 30000 ms after the current wall-clock
        // time.
        long nextAlarmTime = delay * 1000;

        Intent intent = getIntent(context);
        // Sets the action on the shared Intent so it matches the one used in cancelScheduler.
        intent.setAction("com.zenrivio.csp.intent.action.SCHEDULER");
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (pendingIntent != null)
        {
            try {
                ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + nextAlarmTime, pendingIntent
                );
                Tracer.i(tag, "RTC_WAKEUP: Scheduler will come back in " + delay + " secondsfor next task " );
            }
            catch (SecurityException msg) {
                Tracer.e(tag, "RTC_WAKEUP: SecurityException occurred while initializing AlarmManager with message: "
                        + msg.getMessage());
                // Same trigger time, but an RTC alarm does not wake the device and fires once it
                // is next awake.
                Tracer.e(tag, "Trying to schedule again with RTC");
                try {
                    ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC,
                            System.currentTimeMillis() + nextAlarmTime, pendingIntent
                    );
                    Tracer.i(tag, "RTC: Scheduler will come back in " + delay + " secondsfor next task " );
                }
                catch (SecurityException msg2) {
                    Tracer.e(tag, "RTC: SecurityException occurred while initializing AlarmManager with message: " + msg2.getMessage());
                }
            }
            catch (Exception msg) {
                // Other exceptions are only logged, with no retry.
                Tracer.e(tag, "Exception occurred while initializing AlarmManager with message: " + msg.getMessage());
            }
        }
    }
}
