package com.zenrivio.android.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.AppConfigInjector;

/**
 * Entry point declared in the manifest. It forwards each broadcast to BroadcastDispacther under
 * this receiver's entry name.
 */
@Deprecated
public class EntryReceiver extends BroadcastReceiver
{
    /**
     * Gets the broadcast entry name for this object.
     *
     */
    protected String getName() {
        // Defaults to the class name, which loadEntriesFromManifest2 also maps to this receiver's
        // entry.
        return getClass().getName();
    }

    /**
     * Checks if broadcast reception order is guaranteed.
     *
     * @return <code>true</code> if broadcast reception order should be
     *         guaranteed; <code>false</code> otherwise.
     */
    protected boolean isOrderedBroadcast(Context context, Intent intent) {
        return false;
    }

    /**
     * Checks if wake-lock is required until broadcast processing is done.
     *
     * @return <code>true</code> if it requires wake-lock; <code>false</code>
     *         otherwise.
     */
    protected boolean keepAwake(Context context, Intent intent) {
        return false;
    }

    /**
     * Forwards the received intent to {@link BroadcastDispacther} when
     * postponable receivers are enabled.
     *
     * @param context The Context in which the receiver is running.
     * @param intent The Intent being received.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        AppConfigInjector injector = AppConfigInjector.getInstance(context);
        // While postponable receivers are disabled, broadcasts are dropped here and never queued.
        if(!injector.isPostPonableReceiverEnabled()) return;

        Tracer.d("EntryReceiver","onReceive: Postponable receiver is enabled.");

        BroadcastDispacther.dispatch(context, getName(), intent, isOrderedBroadcast(context, intent), keepAwake(context, intent));
    }
}
