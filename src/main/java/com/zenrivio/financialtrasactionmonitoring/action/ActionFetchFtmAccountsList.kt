package com.zenrivio.financialtrasactionmonitoring.action

import android.app.Application
import androidx.core.os.bundleOf
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.FTMRepository
import com.zenrivio.financialtrasactionmonitoring.dagger.FTMComponentProvider
import com.zenrivio.financialtrasactionmonitoring.data.APIResponse
import com.zenrivio.financialtrasactionmonitoring.data.FtmAccountsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Named

/**
 * Fetches the user's linked FTM accounts (EventFetchFtmAccountsList) and posts a bundle with
 * "status" SUCCESS and the accounts response as JSON under "response", or FAILURE with
 * "error_code" and "error_msg".
 */
class ActionFetchFtmAccountsList(application: Application, eventWithLiveData: EventWithLiveData) :
        AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    lateinit var repository: FTMRepository

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    @Named("financial_transaction_monitoring")
    lateinit var coroutineScope: CoroutineScope

    internal val logTag = this.javaClass.simpleName

    override fun run() {
        super.run()
        (application as FTMComponentProvider).getFTMComponent().inject(this)
        McLog.d(logTag, "ActionFetchFtmAccountsList-started")
        coroutineScope.launch {
            repository.getFtmAccountsList().collect(AccountsListCollector(this@ActionFetchFtmAccountsList))
        }
    }

    internal fun postGenericFailure() {
        liveData.postValue(bundleOf(
                Pair("status", "FAILURE"),
                Pair("error_code", "1001"),
                Pair("error_msg", "")
        ))
    }
}

internal class AccountsListCollector(private val action: ActionFetchFtmAccountsList) :
        FlowCollector<APIResponse<FtmAccountsResponse>> {

    override suspend fun emit(value: APIResponse<FtmAccountsResponse>) {
        if (value.isSuccess) {
            if (value.code == 200) {
                action.appStateManager.ftmAccountsAPIFetchTime = System.currentTimeMillis()
                action.liveData.postValue(bundleOf(
                        Pair("status", "SUCCESS"),
                        Pair("response", Gson().toJson(value.data))
                ))
            } else {
                action.postGenericFailure()
            }
        } else {
            McLog.d(action.logTag, "onFailure() code: ${value.code}, message: ${value.message}")
            action.liveData.postValue(bundleOf(
                    Pair("status", "FAILURE"),
                    Pair("error_code", value.code.toString()),
                    Pair("error_msg", value.message)
            ))
        }
    }
}
