/*
 * Action that reads the stored card detail list and its last sync time from the injected
 * repository and posts them as a Bundle to its LiveData, so observers get the cached data without
 * starting a sync.
 */
package com.android.mcafee.ngm.msging

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.ngm.dagger.NGMMessagingComponentProvider
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

/**
 * Implements [AndroidActionASyncWithLiveData] to send the
 * stored card detail list data to the observers.
 *
 * @property [getCardDetailRepo] Repository
 * to provide the results to the observers.
 */
class GetCardDetailListAction(
    application: Application,
    eventWithLiveData: EventWithLiveData
) : AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    companion object {
        private const val TAG = "GetCardDetailListAction"
    }

    @Inject
    lateinit var getCardDetailRepo: NGMRepository

    override fun run() {
        super.run()

        // The application must implement NGMMessagingComponentProvider, and injection must run
        // before getCardDetailRepo is read because the field is lateinit.
        McLog.d(TAG, "Action is notified:")
        (application as NGMMessagingComponentProvider)
            .getNGMMessagingComponent()
            .inject(this)

        val jsonData = getCardDetailRepo.getGetCardDetailListData()

        val lastSyncedTime = getCardDetailRepo.getLastSyncedTime()

        val bundle = Bundle()
        bundle.putString("data", jsonData)
        bundle.putLong("last_synced_time", lastSyncedTime)
        // postValue may be called from a non-main thread, and the cast assumes the LiveData holds
        // Bundles.
        @Suppress("UNCHECKED_CAST")
        (liveData as MutableLiveData<Bundle>).postValue(bundle)
    }
}
