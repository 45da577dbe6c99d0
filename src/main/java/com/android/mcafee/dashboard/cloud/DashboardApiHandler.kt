/*
 * Fetches the dashboard card list and publishes it, parsed into a DashboardCloudCardModel, on the
 * LiveData the caller passes in. Card JSON arrives by two routes: a Bundle posted to the private
 * cardDetailLiveData, which getDashboardCardDetail sends out inside GetCardDetailListEvent, and a
 * CardDetailListAvailableEventResult delivered through the event bus subscription made at
 * construction. Both routes end in parseAndPostCards. The observer and the subscription stay live
 * from init until cleanUp is called.
 */
package com.android.mcafee.dashboard.cloud

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.android.mcafee.dashboard.model.DashboardCloudCardModel
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.Subscriber
import com.android.mcafee.eventsbus.Unsubscribe
import com.android.mcafee.eventsbus.events.EventResult
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.dashboard.CardDetailListAvailableEventResult
import com.android.mcafee.ui.dashboard.GetCardDetailListEvent
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog

class DashboardApiHandler(private val mContext: Context,
                          private val mAppStateManager: AppStateManager,
                          private val mAppLocalStateManager: AppLocalStateManager,
                          private val mLiveData: MutableLiveData<DashboardCloudCardModel>) : Subscriber {

    companion object {
        private const val TAG: String = "DashboardApiHandler"
    }

    private val cardDetailLiveData = MutableLiveData<Bundle>()
    private val cardDetailObserver: Observer<Bundle> = object : Observer<Bundle> {
        override fun onChanged(value: Bundle) {
            McLog.d(TAG, "Received card detail")
            // If the Bundle has no "data" string, the card list bundled in the app's assets is
            // parsed instead.
            val data = value.getString("data") ?: readDefaultCardDetailList()
            parseAndPostCards(data)
        }
    }

    private var unsubscribe: Unsubscribe? = null

    private var synced = false

    init {
        // observeForever has no lifecycle owner, so this observer keeps receiving values until
        // cleanUp removes it.
        cardDetailLiveData.observeForever(cardDetailObserver)
        unsubscribe = CardDetailListAvailableEventResult().subscribe(this, false)
    }

    /**
     * Call this once the handler is no longer needed; it detaches both the forever observer and
     * the event bus subscription made in init.
     */
    fun cleanUp() {
        cardDetailLiveData.removeObserver(cardDetailObserver)
        unsubscribe?.unsubscribe()
    }

    fun getDashboardCardDetail() {
        // The event carries cardDetailLiveData, and a Bundle posted to it reaches
        // cardDetailObserver.
        GetCardDetailListEvent(cardDetailLiveData).publish()
        resetSyncFlag()
    }

    private fun resetSyncFlag(){
        mAppStateManager.setBoolean("is_dashboard_api_sync", false)
    }


    override fun onHandle(event: Event) {
        // This is the only event this subscriber is going to handle
        if (event is CardDetailListAvailableEventResult) {
            handleCardDetailListResult(event)
        }
    }

    private fun readDefaultCardDetailList() : String {
        McLog.w(TAG, "getDefaultCardDetailList invoked where it should not be invoked")
        // Reads all of dashboard_cards.json from the app assets as text; use closes the reader
        // even if reading throws.
        val inputStream = mContext.assets.open("dashboard_cards.json")
        return inputStream.bufferedReader().use {
            it.readText() }
    }

    private fun handleCardDetailListResult(eventResult: EventResult){
        McLog.d(TAG, "CardDetailListAvailableEventResult: ${eventResult.isSuccess} notified :${eventResult}")

        mAppLocalStateManager.clearRemoveCards()

        // Now handle the data
        val data = eventResult.data["data"] as String
        // The result map must hold a String under "data" and a Boolean under "is_from_server";
        // otherwise these casts throw before synced is set, and nothing is posted.
        val fromSvr = eventResult.data["is_from_server"] as Boolean

        McLog.d(
            TAG, "SyncGetCardDetailList Completed fromSvr:$fromSvr, lastSyncTime:${
                eventResult.data["last_synced_time"]
            }, data:$data"
        )

        synced = true

        parseAndPostCards(data)
    }

    private fun parseAndPostCards(jsonData: String){
        try {
            val gson = Gson()
            val cloudCardModel =
                gson.fromJson(jsonData, DashboardCloudCardModel::class.java)

            McLog.d(TAG, "Received dashboard Cards:$cloudCardModel")
            // Post the model to live data so that all those subscribed will get notified
            mLiveData.postValue(cloudCardModel)
        } catch (e: Exception) {
            // Malformed JSON only logs a warning, and mLiveData keeps its previous value.
            McLog.w(TAG, "Updating cards failed", e)
        }
    }
}
