/*
 * Looks up a provider's icon by the integer id in the event's data and fetches it from the
 * repository on the injected coroutine scope. FtmProviderIconCollector then posts the result to
 * live data. Injection happens inside run, so the lateinit fields are usable only after it.
 * postGenericFailure gives the collector a fixed failure bundle to post.
 */
package com.zenrivio.financialtrasactionmonitoring.action

import android.app.Application
import androidx.core.os.bundleOf
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.FTMRepository
import com.zenrivio.financialtrasactionmonitoring.dagger.FTMComponentProvider
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionFetchFtmProviderIcon(application: Application, eventWithLiveData: EventWithLiveData
): AndroidActionASyncWithLiveData(application,eventWithLiveData) {

    val TAG = "ActionFetchFtmProviderIcon"

    @Inject
    lateinit var repository: FTMRepository

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    @Named("financial_transaction_monitoring")
    lateinit var coroutineScope: CoroutineScope


    private val eventData = eventWithLiveData.data

    override fun run() {
        super.run()
        (application as FTMComponentProvider).getFTMComponent().inject(this@ActionFetchFtmProviderIcon)
        McLog.d(TAG, "ActionFetchFtmProviderIcon-started")
        // If the id is missing or is stored as anything other than an Int, such as a Long or a
        // String, the fetch is skipped entirely.
        val request = eventData["ftm_provider_id"] as? Int
        if (request != null){
            coroutineScope.launch {
                repository.getFtmProviderIcon(request).collect(
                    collector = FtmProviderIconCollector(this@ActionFetchFtmProviderIcon)
                )
            }
        }
    }

    /**
     * Posts status FAILURE with the fixed error code 1001 and an empty message. The collector
     * calls it when a successful response carries a code other than 200.
     */
    fun postGenericFailure() {
        liveData.postValue(
            bundleOf(
                "status" to "FAILURE",
                "error_code" to "1001",
                "error_msg" to ""
            )
        )
    }

}
