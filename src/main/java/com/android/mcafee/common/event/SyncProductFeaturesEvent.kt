/*
 * Product-feature sync event. SyncSubscriptionEvent reuses its companion key names for the same
 * two flags.
 */
package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

/**
 * Represents event to Sync required product features.
 */
class SyncProductFeaturesEvent() : Event() {
    /**
     * A bare SyncProductFeaturesEvent() resolves to the no-arg primary constructor and leaves data
     * empty. Both keys are written only when at least one argument is given.
     */
    constructor(
        isAfterSignIn: Boolean = false,
        isRemoteFetchRequired: Boolean = true
    ) : this() {
        data[KEY_IS_AFTER_SIGN_IN] = isAfterSignIn
        data[IS_REMOTE_FETCH_REQUIRED] = isRemoteFetchRequired
    }


    companion object {
        const val KEY_IS_AFTER_SIGN_IN: String = "isAfterSignIn"
        const val IS_REMOTE_FETCH_REQUIRED: String = "isRemoteFetchRequired"
    }
}
