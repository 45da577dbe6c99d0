/*
 * Defers broadcasts that arrive before the framework finishes initializing. The receiver's
 * component and the original intent are packed into a work intent, optionally with a repository
 * stub for a held wake lock, and queued on this JobIntentService. onHandleWork blocks until
 * Framework reaches its initialized state, then re-sends the wrapper to the recorded receiver,
 * which unwraps the inner intent. Wake locks stay in the runtime repository and only their stubs
 * travel in intents, so whichever step ends the job can look the lock up and release it. Each
 * entry point first checks the postponing switch in AppConfigInjector.
 */
package com.zenrivio.android.framework;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.zenrivio.android.annotation.FindBugsSuppressWarnings;
import com.zenrivio.android.debug.TraceableWakeLock;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.utils.RuntimeRepository;

@Deprecated
public final class EventPostponer extends JobIntentService {
    /**
     * Extra keys for the target receiver component, the wrapped original intent, and the
     * repository stub of the held wake lock.
     */
    private static final String POSTPONE_COMP = "mfe.postpone.comp";
    private static final String POSTPONE_INTENT = "mfe.postpone.intent";
    private static final String POSTPONE_WAKELOCK = "mfe.postpone.wakelock";
    private static final String TAG = "EventPostponer";

    /**
     * The lock is not reference counted and is acquired with a 60000 ms timeout. The lock object
     * stays in the public repository, and only the stub returned by add is put on the intent.
     */
    private static void acquireBroadcastWakeLock(final Context context, final Intent intent) {
        final TraceableWakeLock wakeLock = new TraceableWakeLock(context, PowerManager.PARTIAL_WAKE_LOCK, "framework",
                "EventPostponer");
        wakeLock.setReferenceCounted(false);
        wakeLock.acquire(60000); // 60 seconds

        // The stub is stored as a parcelable extra, and releaseBroadcastWakeLock2 reads it back as
        // a RuntimeRepository.Stub.
        intent.putExtra(POSTPONE_WAKELOCK, (Parcelable) RuntimeRepository.getPublicRepository().add(wakeLock));
    }

    /**
     * Framework.initialize calls this once its state reaches initialized. It queues an intent with
     * no receiver extra, which onHandleWork hands to sendBroadcast unchanged.
     */
    static void dispatchPostponedBroadcasts2(final Context context) {
        if (!AppConfigInjector.getInstance(context).isPostPonableReceiverEnabled()) {
            return;
        }

        Tracer.d(TAG, "dispatchPostponedBroadcasts: PostPoner enabled");
        try {
            final Intent intent = new Intent(context, EventPostponer.class);
            // Uses the same job id, 100, as postponeBroadcast2, since JobIntentService expects one
            // id per service class; enqueue failures are only logged.
            enqueueWork(context, EventPostponer.class, 100, intent);
        } catch (final Exception e) {
            Tracer.w(TAG, "dispatchPostponedBroadcasts()", e);
        }
    }

    static boolean hasPostponedIntent(final Intent intent) {
        return intent.hasExtra(POSTPONE_INTENT);
    }

    /**
     * Returns true only when postponing is enabled, the framework is not yet initialized, and
     * queuing succeeded. A false result tells the caller to handle the broadcast now.
     */
    static boolean postponeBroadcast2(final Context context, final BroadcastReceiver receiver, final Intent intent,
                                      boolean acquireWakeLock) {
        if (!AppConfigInjector.getInstance(context).isPostPonableReceiverEnabled()) {
            return false;
        }

        Tracer.d(TAG, "postponeBroadcast: PostPoner enabled");
        if (!Framework.getInstance(context).isInitialized()) {
            final Intent extra = new Intent(context, EventPostponer.class);
            try {
                extra.putExtra(POSTPONE_COMP, new ComponentName(context, receiver.getClass()));
                // Extract nested intent if possible
                if (!hasPostponedIntent(intent)) {
                    extra.putExtra(POSTPONE_INTENT, intent);
                } else {
                    extra.putExtra(POSTPONE_INTENT, getPostponedIntent(intent));
                    releaseBroadcastWakeLock2(intent);
                }

                if (acquireWakeLock) {
                    acquireBroadcastWakeLock(context, extra);
                }

                enqueueWork(context, EventPostponer.class, 100, extra);
                return true;
            } catch (final Exception e) {
                // Releases any lock just acquired for a job that was never queued; the method then
                // falls through to return false.
                releaseBroadcastWakeLock2(extra);
                if (Tracer.isLoggable(TAG, Log.WARN)) {
                    final String uri = intent != null ? intent.toUri(0) : null;
                    Tracer.w(TAG, "postponeBroadcast(" + receiver + ", " + uri + ")", e);
                }
            }
        }
        return false;
    }

    /**
     * Any error is logged rather than thrown, so callers can use it inside catch blocks and on
     * every exit path.
     */
    private static void releaseBroadcastWakeLock2(final Intent intent) {
        try {
            final RuntimeRepository.Stub wakeLockStub = intent.getParcelableExtra(POSTPONE_WAKELOCK);
            if (wakeLockStub != null) {
                final TraceableWakeLock wakeLock = RuntimeRepository.getPublicRepository()
                        .remove(wakeLockStub, TraceableWakeLock.class);
                if (wakeLock != null) {
                    wakeLock.release();
                }
            }
        } catch (final Exception e) {
            Tracer.w(TAG, "releaseBroadcastWakeLock()", e);
        }
    }

    static void releaseIntentWakeLock(final Intent intent) {
        releaseBroadcastWakeLock2(intent);
    }

    /**
     * Returns null when the intent carries no wrapped intent.
     */
    static Intent getPostponedIntent(final Intent intent) {
        return intent.getParcelableExtra(POSTPONE_INTENT);
    }

    @Override
    @FindBugsSuppressWarnings("NP_NULL_ON_SOME_PATH")
    protected void onHandleWork(final Intent intent) {

        // If postponing was switched off after queuing, the wrapped broadcast is dropped and only
        // its wake lock is released.
        if (!AppConfigInjector.getInstance(this).isPostPonableReceiverEnabled()) {
            releaseBroadcastWakeLock2(intent);
            return;
        }
        Tracer.d(TAG, "onHandleWork: PostPoner enabled");
        final Framework framework = Framework.getInstance(this);

        //
        //	Waiting until framework is initialized.
        //
        framework.waitUntilInitialized();

        if (Tracer.isLoggable(TAG, Log.DEBUG)) {
            Tracer.d(TAG, "Dispatching " + (intent != null ? intent.toUri(0) : null));
        }

        try {

            // setComponent routes the wrapper back to the original receiver class, and the inner
            // intent stays as an extra for PostponableReceiver to unwrap.
            if (intent.hasExtra(POSTPONE_COMP)) {
                intent.setComponent((ComponentName) intent.getParcelableExtra(POSTPONE_COMP));
                if (intent.hasExtra(POSTPONE_WAKELOCK)) {
                    // The wake lock is released once the ordered broadcast has completed
                    sendOrderedBroadcast(intent, null, new WakeLockReleaseReceiver(), null, 0, null, null);

                } else {
                    sendBroadcast(intent);
                }
            } else {
                sendBroadcast(intent);
            }

        } catch (final Exception e) {
            Tracer.w(TAG, "onHandleIntent()", e);
            // A null intent arrives here as a NullPointerException from hasExtra, and it carries
            // no lock to release.
            if (null != intent) {
                releaseBroadcastWakeLock2(intent);
            }
        }
    }

    /**
     * Final receiver of the ordered broadcast; the wake-lock extra on the intent it gets
     * identifies the lock to release.
     */
    private static class WakeLockReleaseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            releaseIntentWakeLock(intent);
        }
    }
}
