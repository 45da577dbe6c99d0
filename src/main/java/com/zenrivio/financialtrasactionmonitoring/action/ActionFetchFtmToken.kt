/*
 * Fetches a token through FTMRepository and reports the result as a Bundle on the inherited
 * liveData. run injects the fields from the application's FTM component and reads the request from
 * the event data. It then collects the repository flow on the named coroutine scope, handing each
 * emitted response to TokenResponseCollector.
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
import com.zenrivio.financialtrasactionmonitoring.data.FtmTokenRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Named

class ActionFetchFtmToken (application: Application, eventWithLiveData: EventWithLiveData) :
        AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    @Named("financial_transaction_monitoring")
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var repository: FTMRepository

    @Inject
    lateinit var appStateManager: AppStateManager

    internal val logTag = this.javaClass.simpleName
    private val requestParams = eventWithLiveData.data

    override fun run() {
        super.run()
        (application as FTMComponentProvider).getFTMComponent().inject(this)
        McLog.d(logTag, "ActionFetchFtmToken-started")
        // A missing entry, or a value of another type, gives null, so nothing is launched and no
        // bundle is posted.
        val ftmTokenRequest = requestParams["ftm_config_name"] as? FtmTokenRequest
        ftmTokenRequest?.let {
            coroutineScope.launch {
                val tokenResponse = repository.getFtmToken(ftmTokenRequest)
                tokenResponse.collect(TokenResponseCollector(this@ActionFetchFtmToken))
            }
        }
    }

    /**
     * Used by the collector for successful responses whose code is neither 200 nor 204.
     */
    internal fun postGenericFailure() {
        val genericError = bundleOf(
                Pair("status", "FAILURE"),
                Pair("error_code", "1001"),
                Pair("error_msg", "")
        )
        liveData.postValue(genericError)
    }
}
