/*
 * Follows the same start-once flow as ActionISPSDKInitialize, but also reports the outcome to
 * observers of the event's LiveData as a Bundle with a boolean status key.
 */
package com.zenrivio.ispsdk.action

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.zenrivio.android.debug.McLog
import com.zenrivio.dagger.BillingComponentProvider
import com.zenrivio.ispsdk.ISPSDKManager
import com.zenrivio.ispsdk.model.InitializationCallback
import javax.inject.Inject

class ActionISPSDKInitializeWithLiveData(application : Application, eventLiveData: EventWithLiveData):AndroidActionASyncWithLiveData(application,eventLiveData){

    @Inject
    lateinit var ispSDKManager : ISPSDKManager

    override fun run() {
        super.run()
        // The application must implement BillingComponentProvider, or this cast throws before
        // ispSDKManager is injected.
        val app = application as BillingComponentProvider
        app.getBillingComponent().inject(this)

        if (!ispSDKManager.isInitialize()) {
            ispSDKManager.initialize(object : InitializationCallback {
                override fun onInitialized(result: Boolean, description: String) {
                    McLog.d("ActionISPSDKInitializeWithLiveData", "ISPSdk initialized: $result, Description: $description.")
                    // status carries the initialize result, which is false when the start fails.
                    // postValue can be called from any thread, unlike setValue, so the callback's
                    // thread does not matter. The cast assumes the event's LiveData is mutable.
                    val bundle = Bundle().apply {
                        putBoolean("status",result)
                    }
                    (liveData as MutableLiveData<Bundle>).postValue(bundle)
                }
            })
        }else {
            McLog.d("ActionISPSDKInitializeWithLiveData", "ISPSdk is already initialized.")
            // An SDK that has already started reports status true without calling initialize
            // again.
            val bundle = Bundle().apply {
                putBoolean("status",true)
            }
            (liveData as MutableLiveData<Bundle>).postValue(bundle)
        }
    }
    companion object
}
