/*
 * Deletes the asset named by the event's publicId through the Einstein repository and reports the
 * result on the event's LiveData. run injects the repository before calling it, and the callback
 * then posts a status bundle. On success it also publishes an identity breach count event; on
 * failure the bundle carries the error code and message.
 */
package com.zenrivio.dws.action

import android.app.Application
import androidx.core.os.bundleOf
import com.android.mcafee.common.event.EventIdentityBreachCount
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.zenrivio.dws.dagger.DWSComponentProvider
import com.zenrivio.dws.einstein.EinsteinCallback
import com.zenrivio.dws.einstein.EinsteinRepository
import com.zenrivio.dws.einstein.data.Asset
import javax.inject.Inject

class ActionDeleteAsset(application: Application, eventWithLiveData: EventWithLiveData) : AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    private val eventData = eventWithLiveData.data

    @Inject
    lateinit var einsteinRepository: EinsteinRepository

    override fun run() {
        super.run()
        (application as DWSComponentProvider).getDWSComponent().inject(this)
        // A missing or non-String publicId is sent as an empty string, so the delete call is
        // always made.
        einsteinRepository.deleteAsset(eventData["publicId"] as? String ?: "", listener)
    }

    /**
     * Created in the constructor, so it already exists when run passes it to the repository.
     */
    private val listener = object : EinsteinCallback.AssetCallBack {
        override fun onFailure(code: String, message: String) {
            eventWithLiveData.liveData.postValue(bundleOf(Pair("status", "FAILURE"), Pair("error_code", code), Pair("error_msg", message)))
        }

        override fun onSuccess(assetResponse: Asset?) {
            Command.publish(EventIdentityBreachCount())
            eventWithLiveData.liveData.postValue(bundleOf(Pair("status", "SUCCESS")))
        }

    }
}
