/*
 * Broadcast receiver base that, when postponing is enabled, hands broadcasts arriving before
 * framework initialization to EventPostponer and returns. Otherwise, or if postponing fails, it
 * unwraps any replayed inner intent and passes the result to handleBroadcast.
 */
package com.zenrivio.android.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zenrivio.android.debug.LeakTracer;
import com.zenrivio.android.debug.Tracer;

@Deprecated
public abstract class PostponableReceiver extends BroadcastReceiver {
    public PostponableReceiver() {
        LeakTracer.m(this, "PostponalbeReceiver");
    }

    protected abstract void handleBroadcast(Context context, Intent intent);

    /**
     * Subclasses return true to hold a partial wake lock while the broadcast waits; the default
     * holds none.
     */
    protected boolean keepAwake(final Intent intent) {
        return false;
    }

    @Override
    public final void onReceive(final Context context, Intent intent) {

        if (AppConfigInjector.getInstance(context).isPostPonableReceiverEnabled()) {
            Tracer.d("PostponalbeReceiver", "onReceive: Postponable receiver is enabled.");
            // A true result means the work was queued, and handling happens later when the
            // replayed wrapper arrives here again.
            if (EventPostponer.postponeBroadcast2(context, this, intent, keepAwake(intent))) {
                return;
            }

            try {
                // Replayed broadcasts carry the real intent as an extra, and unwrapping it gives
                // handleBroadcast the original action and data.
                if (EventPostponer.hasPostponedIntent(intent)) {
                    // If this is a postponed intent, extract the intent
                    intent = EventPostponer.getPostponedIntent(intent);
                    if (Tracer.isLoggable("PostponalbeReceiver", Log.DEBUG)) {
                        Tracer.d("PostponalbeReceiver", "Received postponed intent: " + intent.toUri(0));
                    }
                }

            } catch (final Exception e) {
                Tracer.w("PostponalbeReceiver", "onReceive()", e);
            }
        }

        // If unwrapping threw, the wrapper intent itself is passed on.
        handleBroadcast(context, intent);
    }
}
