/*
 * Reads a provider-accounts request from the event's data, fetches the accounts from the
 * repository on a background coroutine, and reports the outcome through the action's live data.
 * run must inject the repository, state manager and scope before it touches them. The collector
 * then posts each emitted response, and it reuses postGenericFailure when a successful response
 * has a code other than 200.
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
import com.zenrivio.financialtrasactionmonitoring.data.provider.FtmProviderAccountsRequestModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionFetchFtmProviderAccounts(application: Application, eventWithLiveData: EventWithLiveData
): AndroidActionASyncWithLiveData(application,eventWithLiveData) {

    val TAG = "ActionFetchFtmProviderAccounts"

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
        (application as FTMComponentProvider).getFTMComponent().inject(this@ActionFetchFtmProviderAccounts)
        McLog.d(TAG, " ActionFetchFtmProviderAccounts - started")
        // The safe cast yields null when the key is absent or holds another type, and both cases
        // end in the generic failure below.
        val request = eventData["ftm_provider_account_key"] as? FtmProviderAccountsRequestModel
        if (request != null){
            coroutineScope.launch {
                repository.ftmFetchProviderAccounts(request).collect(
                    collector = FtmProviderAccountsCollector(this@ActionFetchFtmProviderAccounts)
                )
            }
        }else{
            postGenericFailure()
        }
    }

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
