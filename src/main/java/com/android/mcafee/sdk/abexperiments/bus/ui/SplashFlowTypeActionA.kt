/*
 * Splash action variant whose run posts flow type "A" via the base class.
 */
package com.android.mcafee.sdk.abexperiments.bus.ui

import androidx.annotation.Keep
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

@Keep
class SplashFlowTypeActionA(event: EventWithLiveData) : SplashFlowTypeBaseAction(event) {
    override fun getFlawType() = "A"
}
