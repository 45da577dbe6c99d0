/*
 * Splash action variant whose run posts flow type "B" via the base class.
 */
package com.android.mcafee.sdk.abexperiments.bus.ui

import androidx.annotation.Keep
import com.android.mcafee.eventsbus.events.android.EventWithLiveData

@Keep
class SplashFlowTypeActionB(event: EventWithLiveData) : SplashFlowTypeBaseAction(event) {
    override fun getFlawType() = "B"
}
