/*
 * Action for a splash flow event: run posts a Bundle whose "type" entry is getFlawType() to the
 * event's LiveData, which observers receive; subclasses A and B override getFlawType.
 */
package com.android.mcafee.sdk.abexperiments.bus.ui

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.ActionASyncWithLiveData
import com.zenrivio.android.debug.McLog

@Keep
open class SplashFlowTypeBaseAction(event: EventWithLiveData) : ActionASyncWithLiveData(event) {

    open protected fun getFlawType() = "A"

    override fun run() {
        super.run()
        McLog.d("SplashFragment", "Called Run of action: ${liveData?.toString()}")
        // postValue hands the Bundle to the main thread, so run may execute on any thread.
        val bundle = Bundle()
        bundle.putString("type", getFlawType())
        (liveData as MutableLiveData<Bundle?>).postValue(bundle)
    }
}
