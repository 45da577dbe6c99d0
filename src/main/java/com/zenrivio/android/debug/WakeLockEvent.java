/*
 * An event of type "WakeLock" whose id is "WakeLock-" plus the wake lock's identity hash code, so
 * events for the same lock object share one id.
 */
package com.zenrivio.android.debug;

import android.os.PowerManager;

public class WakeLockEvent extends GenericEvent {

    public static final String TYPE_WAKELOCK = "WakeLock";

    public WakeLockEvent(String component, String tag, PowerManager.WakeLock wl){
        super(TYPE_WAKELOCK, component, tag, TYPE_WAKELOCK + '-' + System.identityHashCode(wl));
    }
}
