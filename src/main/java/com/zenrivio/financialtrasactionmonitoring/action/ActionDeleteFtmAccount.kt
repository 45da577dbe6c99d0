package com.zenrivio.financialtrasactionmonitoring.action

import android.app.Application
import androidx.core.os.bundleOf
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.FTMRepository
import com.zenrivio.financialtrasactionmonitoring.dagger.FTMComponentProvider
import com.zenrivio.financialtrasactionmonitoring.data.APIResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Named

/**
 * Removes the linked account whose id EventDeleteFtmAccount carries under "ftm_account_id" and
 * posts "status" SUCCESS, or FAILURE with "error_code" and "error_msg".
 */
class ActionDeleteFtmAccount(application: Application, eventWithLiveData: EventWithLiveData) :
        AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    lateinit var repository: FTMRepository

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    @Named("financial_transaction_monitoring")
    lateinit var coroutineScope: CoroutineScope

    internal val logTag = this.javaClass.simpleName
    private val eventData = eventWithLiveData.data

    override fun run() {
        super.run()
        (application as FTMComponentProvider).getFTMComponent().inject(this)
        McLog.d(logTag, "ActionDeleteFtmAccount-started")
        val accountId = eventData["ftm_account_id"] as? String
        if (accountId.isNullOrEmpty()) {
            postGenericFailure()
            return
        }
        coroutineScope.launch {
            repository.deleteFtmAccount(accountId).collect(DeleteAccountCollector(this@ActionDeleteFtmAccount))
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

internal class DeleteAccountCollector(private val action: ActionDeleteFtmAccount) :
        FlowCollector<APIResponse<Void>> {

    override suspend fun emit(value: APIResponse<Void>) {
        if (value.isSuccess) {
            if (value.code == 200 || value.code == 204) {
                action.liveData.postValue(bundleOf(Pair("status", "SUCCESS")))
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
