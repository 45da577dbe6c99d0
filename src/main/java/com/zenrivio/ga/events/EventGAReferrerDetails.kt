/*
 * Event-bus event whose data map carries referrer details as a string under
 * KEY_GA_REFERRER_DETAILS. Subclasses fill it later through the protected setter.
 */
package com.zenrivio.ga.events

import com.android.mcafee.eventsbus.Event

open class EventGAReferrerDetails : Event {
    companion object {
        /**
         * The same key is used for the Bundle posted by ActionGetGAReferrerWithLiveData.
         */
        const val KEY_GA_REFERRER_DETAILS = "ga_referrer_details"
    }

    constructor(): super()

    constructor(gaReferrerDetails: String): this() {
        setGaReferrerDetails(gaReferrerDetails)
    }

    protected fun setGaReferrerDetails(gaReferrerDetails: String) {
        data.put(KEY_GA_REFERRER_DETAILS, gaReferrerDetails);
    }
}
