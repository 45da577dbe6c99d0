/*
 * Runs an Android service whose lifetime follows whether any alive lock is held, and which can
 * carry a foreground notification. setForegroundNotification records the notification under a
 * class lock and bumps a shared version counter. onStartCommand enters or leaves the foreground
 * only when that counter differs from the version the instance last applied. onCreate stops the
 * service when no lock is held, and onDestroy schedules a restart when locks remain.
 */
package com.zenrivio.android.alivelock;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import com.zenrivio.android.debug.Tracer;

import java.util.concurrent.atomic.AtomicInteger;

public class AliveService extends Service {
    private static volatile Intent serviceIntent;
    /**
     * Starts at zero, like each instance's lastVersion, so until a notification has been set once,
     * onStartCommand leaves the foreground state alone.
     */
    private static final AtomicInteger stateVersion = new AtomicInteger();
    private static int foregroundId;
    private static Notification foregroundNotification;
    private int lastVersion;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The intent is created on first use and then reused for every pending intent built here.
     */
    private static Intent getServiceIntent(Context context) {
        if (null == serviceIntent) {
            serviceIntent = new Intent(context, AliveService.class);
        }
        return serviceIntent;
    }

    public static void start(Context context) {
        // Intentionally does nothing.
    }

    public static void stop(Context context) {
        // Intentionally does nothing.
    }

    public static void setForegroundNotification(Context context, 
            int id, Notification notification) {
        // A notification without a content intent is given one that targets this service.
        if (null != notification && null == notification.contentIntent) {
            notification.contentIntent = createServicePendingIntent(context);
        }
        synchronized (AliveService.class) {
            foregroundId = id;
            foregroundNotification = notification;
        }
        stateVersion.incrementAndGet();
        if (new AliveLockManagerDelegate(context).isHeldAliveLock()) {
            start(context);
        }
    }

    private static PendingIntent createServicePendingIntent(Context context) {
        // Uses request code 0 and the same intent on every call, so with FLAG_UPDATE_CURRENT each
        // call refers to the same pending intent.
        return PendingIntent.getService(context, 0,
                getServiceIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT
                        | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (!new AliveLockManagerDelegate(this).isHeldAliveLock()) {
            Tracer.d(__CLS_NAME__, "Started, but no alive lock is held.");
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The restart is set through AlarmManager to fire 500 ms of elapsed realtime later; for
        // example, a destroy at 10000 ms schedules it for 10500 ms.
        if (new AliveLockManagerDelegate(this).isHeldAliveLock()) {
            Tracer.d(__CLS_NAME__, "Destroyed, but still holing alive locks.");
            // restart self after 0.5 secs
            ((AlarmManager)getSystemService(Context.ALARM_SERVICE)).set(
                    AlarmManager.ELAPSED_REALTIME, 
                    SystemClock.elapsedRealtime() + 500L, 
                    createServicePendingIntent(this));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (lastVersion != stateVersion.get()) {
            int id;
            Notification notification;
            lastVersion = stateVersion.get();
            synchronized (AliveService.class) {
                id = foregroundId;
                notification = foregroundNotification;
            }
            // A null notification means the foreground state was cleared, so the service leaves
            // the foreground and removes the notification.
            if (null != notification)
                startForeground(id, notification);
            else
                stopForeground(true);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private static final String __CLS_NAME__ = "AliveService";
}
