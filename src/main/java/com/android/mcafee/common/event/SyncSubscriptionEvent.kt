/*
 * Subscription-sync event. When built with arguments, its data always holds the silent flag and a
 * remote-fetch flag, under key names borrowed from SyncProductFeaturesEvent.
 */
package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

/**
 * Represents event to sync subscription information.
 */
class SyncSubscriptionEvent() : Event() {

    constructor(
        silent: Boolean,
        isAfterSignIn: Boolean? = null,
        isRemoteFetchRequired: Boolean? = true
    ) : this() {
        data[REQ_PERFORM_SILENTLY] = silent
        // The sign-in key is written only when isAfterSignIn is non-null.
        isAfterSignIn?.let {
            data[SyncProductFeaturesEvent.KEY_IS_AFTER_SIGN_IN] = it
        }
        // A null value is stored as false, because null == true evaluates to false.
        data[SyncProductFeaturesEvent.IS_REMOTE_FETCH_REQUIRED] = (isRemoteFetchRequired == true)
    }

    companion object {
        const val REQ_PERFORM_SILENTLY = "do_silently"
    }
}
