/*
 * Forwards every BroadcastManager call to the implementation registered in Framework under
 * "mfe.bc", caching it in a static field once found so later instances skip the lookup. When no
 * implementation is found, registration calls only log a warning. sendBroadcast still posts the
 * result receiver to the UI thread with the original intent, so a caller blocked waiting on that
 * receiver is released.
 */
package com.zenrivio.android.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zenrivio.android.annotation.FindBugsSuppressWarnings;
import com.zenrivio.android.concurrent.UIThreadHandler;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.Framework;

/**
 * Internal delegate class for {@link BroadcastManager}
 * implementation.
 *
 */
public class BroadcastManagerDelegate implements BroadcastManager
{
    /**
     * Written by the constructor on the first successful lookup and volatile so other threads see
     * it; a failed lookup is not cached, so the next instance retries.
     */
    private static volatile BroadcastManager sharedManager;
    private BroadcastManager manager;
    /**
     * Set only when no implementation was found, and used as the context handed to the result
     * receiver in that fallback path.
     */
    private Context context;

    @Override
    public void registerReceiver(String name, String receiverClassName, IntentFilter filter) {
        if(manager != null) {
            manager.registerReceiver(name, receiverClassName, filter);
        }else{
            Tracer.w("BroadcastManagerDelegate", "registerReceiver() do nothing.");
        }
    }

    @Override
    public void unregisterReceiver(String name) {
        if(manager != null) {
            manager.unregisterReceiver(name);
        }else{
            Tracer.w("BroadcastManagerDelegate", "unregisterReceiver() do nothing.");
        }
    }

    @Override
    public void registerReceiver(String name, BroadcastReceiver receiver, IntentFilter filter) {
        if(manager != null) {
            manager.registerReceiver(name, receiver, filter);
        }else{
            Tracer.w("BroadcastManagerDelegate", "registerReceiver() do nothing.");
        }
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        if(manager != null) {
            manager.unregisterReceiver(receiver);
        }else{
            Tracer.w("BroadcastManagerDelegate", "unregisterReceiver() do nothing.");
        }
    }

    @FindBugsSuppressWarnings("ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD")
    public BroadcastManagerDelegate(Context context) {
        // Takes the cached manager first and falls through to the Framework lookup only when the
        // cache is still empty.
        if ((manager = sharedManager) == null) {
            if ((manager = (BroadcastManager) Framework.getInstance(context).getService(NAME)) != null) {
                sharedManager = manager;
            } else {
                Tracer.w("BroadcastManagerDelegate", "Implementation not found.");

                /* Null implementation. */
                this.context = context.getApplicationContext();
            }
        }
    }

    @Override
    public void sendBroadcast(final String name, final Intent intent, boolean ordered, final BroadcastReceiver receiver) {

        if(manager != null) {
            manager.sendBroadcast(name, intent, ordered, receiver);
        }else{
            if(receiver != null) {
                // Posting keeps the result receiver on the UI thread, matching how the
                // implementation delivers it.
                UIThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        receiver.onReceive(context, intent);
                    }
                });
            }
            Tracer.w("BroadcastManagerDelegate", "sendBroadcast() do nothing.");
        }

    }
}
