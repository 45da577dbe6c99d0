/*
 * Hands a broadcast off to a background job. dispatch packs the entry name, the target intent and
 * the ordered flag into extras of an intent addressed to this service and enqueues it. When asked,
 * it also holds a partial wake lock whose repository key travels in the same intent. onHandleWork
 * later unpacks these extras, waits for the framework to initialize and sends the broadcast
 * through BroadcastManagerDelegate. It then blocks on a SyncReceiver until the result receiver
 * fires or 20 seconds pass, and releases the wake lock both on its early return and after the
 * wait.
 */
package com.zenrivio.android.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.zenrivio.android.annotation.FindBugsSuppressWarnings;
import com.zenrivio.android.debug.TraceableWakeLock;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.AppConfigInjector;
import com.zenrivio.android.framework.Framework;
import com.zenrivio.utils.RuntimeRepository;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

@Deprecated
public class BroadcastDispacther extends JobIntentService  {
    public BroadcastDispacther() {
    }

    /**
     * The worker only receives the intent, so the lock is parked in the public RuntimeRepository
     * and its stub is stored under "mfe.broadcast.wakelock" for releaseWakeLock to find later; the
     * 20 000 ms timeout bounds how long the lock is held if the job never runs.
     */
    private static void acquireWakeLock(Context context, Intent intent) {
        TraceableWakeLock wakeLock = new TraceableWakeLock(context, PowerManager.PARTIAL_WAKE_LOCK, "framework", "BroadcastDispacther");
        // Not reference counted, so the single release in releaseWakeLock frees it.
        wakeLock.setReferenceCounted(false);
        wakeLock.acquire(20 * 1000);
        RuntimeRepository.Stub lockKey = RuntimeRepository.getPublicRepository().add(wakeLock);
        intent.putExtra("mfe.broadcast.wakelock", (Parcelable) lockKey);
    }

    /**
     * A missing stub or an already removed lock makes this a no-op, and any exception is logged
     * instead of thrown, so it can run in cleanup paths without breaking them.
     */
    private static void releaseWakeLock(Intent intent) {
        try {
            RuntimeRepository.Stub repositoryStub = intent.getParcelableExtra("mfe.broadcast.wakelock");
            if(repositoryStub != null) {
                TraceableWakeLock wakeLock = RuntimeRepository.getPublicRepository().remove(repositoryStub, TraceableWakeLock.class);
                if(wakeLock != null) {
                    wakeLock.release();
                }
            }
        } catch (Exception ex) {
            Tracer.w("BroadcastDispacther", "releaseBroadcastWakeLock()", ex);
        }

    }

    public static void dispatch(Context context, String entryName, Intent intent, boolean ordered, boolean keepAwake) {
        Intent dispacthIntent = new Intent(context, BroadcastDispacther.class);

        try {
            dispacthIntent.putExtra("mfe.broadcast.port", entryName);
            dispacthIntent.putExtra("mfe.broadcast.intent", intent);
            dispacthIntent.putExtra("mfe.broadcast.ordered", ordered);
            if (keepAwake) {
                acquireWakeLock(context, dispacthIntent);
            }

            // The job id 101 must be the same on every enqueue for this service class, as
            // JobIntentService requires one id per class.
            JobIntentService.enqueueWork(context, BroadcastDispacther.class, 101, dispacthIntent);

        } catch (Exception e) {
            // Frees a lock taken before enqueueWork failed; if keepAwake was false or no stub was
            // stored, the lookup finds nothing and this does nothing.
            releaseWakeLock(dispacthIntent);
            if(Tracer.isLoggable("BroadcastDispacther", Log.WARN)) {
                Tracer.w("BroadcastDispacther", "dispatch(" + entryName + ", " + (intent != null ? intent.toUri(0) : null) + ", " + ordered + ")", e);
            }
        }
    }

    /**
     * Releases the wake lock and returns at once while postponable receivers are disabled.
     * Otherwise it blocks this worker thread until every subscriber has run
     * or 20 seconds pass.
     */
    @Override
    @FindBugsSuppressWarnings("NP_NULL_ON_SOME_PATH")
    protected void onHandleWork(Intent intent) {
        AppConfigInjector injector = AppConfigInjector.getInstance(this);
        if(!injector.isPostPonableReceiverEnabled()) {
            releaseWakeLock(intent);
            return;
        }

        Tracer.d("BroadcastDispacther","onHandleWork: Postponable receiver is enabled.");

        // Waits before creating BroadcastManagerDelegate, which looks up the broadcast service
        // through this same Framework instance.
        Framework.getInstance(this).waitUntilInitialized();
        if (Tracer.isLoggable("BroadcastDispacther", Log.DEBUG)) {
            Tracer.d("BroadcastDispacther", "Handling " + (intent != null ? intent.toUri(0) : null));
        }

        try {
            String entryName = intent.getStringExtra("mfe.broadcast.port");
            Intent targetIntent = intent.getParcelableExtra("mfe.broadcast.intent");
            boolean ordered = intent.getBooleanExtra("mfe.broadcast.ordered", false);

            // A missing entry name or target intent skips the send but still falls through to the
            // wake lock release below.
            if(entryName != null && targetIntent != null) {
                // The impl invokes the result receiver after all subscriptions, and the delegate's
                // fallback posts it directly, so in both cases onReceive releases the semaphore.
                SyncReceiver resultReceiver = new SyncReceiver();
                BroadcastManagerDelegate delegate = new BroadcastManagerDelegate(this);
                delegate.sendBroadcast(entryName, targetIntent, ordered, resultReceiver);

                // Wait for the pending broadcast to complete.
                if(!resultReceiver.waitForRelease(20 * 1000)){
                    if (Tracer.isLoggable("BroadcastDispacther", Log.WARN)) {
                        Tracer.w("BroadcastDispacther", "Broadcast timeout [" + entryName + ", " + targetIntent.toUri(0) + ", " + ordered+ "]");
                    }
                }
            }
        } catch (Exception e) {
            Tracer.w("BroadcastDispacther", "onHandleIntent()", e);
        }

        // Runs after the wait, so the device stays awake while subscribers run on the UI thread.
        releaseWakeLock(intent);
    }

    /**
     * Turns the asynchronous result callback into a blocking wait: the semaphore starts with zero
     * permits, onReceive adds one and waitForRelease takes one, so a callback that arrives before
     * the wait starts is not lost.
     */
    private static class SyncReceiver extends BroadcastReceiver {
        private final Semaphore semaphore = new Semaphore(0);

        boolean waitForRelease(long timeout) {
            try {
                // Returns false on timeout; an interruption is caught and also reported as false.
                return semaphore.tryAcquire(timeout, TimeUnit.MILLISECONDS);
            } catch (Exception ex) {
                /* Do nothing. */
            }
            return false;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            semaphore.release();
        }
    }

}
