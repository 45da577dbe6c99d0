/*
 * Enrolls a pay day loan alert type taken from the event data and reports the result as a Bundle
 * on the action's live data. run injects the dependencies, reads the type and launches the
 * repository call on the injected scope. Each response the flow emits goes to
 * EnrollAlertResponseCollector, which posts the status and calls back into postGenericFailure for
 * unexpected success codes.
 */
package com.zenrivio.creditmonitoring.action

import android.app.Application
import androidx.core.os.bundleOf
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.CMRepository
import com.zenrivio.creditmonitoring.dagger.CMComponentProvider
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionEnrollNonCreditPayDayLoanAlertType(application: Application, eventWithLiveData: EventWithLiveData) : AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    lateinit var repository: CMRepository

    internal val logTag = "ActionEnrollNonCreditPayDayLoanAlertType"

    private val eventData = eventWithLiveData.data

    @Inject
    @Named("credit_monitoring")
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var appStateManager: AppStateManager


    override fun run() {
        super.run()
        (application as CMComponentProvider).getCMComponent().inject(this)

        McLog.d(logTag, "ActionEnrollNonCreditPayDayLoanAlertType-started")

        // Expects a String under this key; otherwise the cast throws here, before any request is
        // launched.
        val enrollNonCreditPayDayLoanAlertType = eventData.get("enroll_non_credit_pay_day_loan_alert_type") as String

        coroutineScope.launch {
            // Each APIResponse emitted by the flow results in one Bundle posted on liveData.
            repository.enrollNonCreditPayDayLoanType(enrollNonCreditPayDayLoanAlertType).collect(EnrollAlertResponseCollector(this@ActionEnrollNonCreditPayDayLoanAlertType))
        }

    }

    /**
     * Shared fallback that the collector uses for success responses other than 200 or 204;
     * error_code here is the String "1001", not an Int.
     */
    fun postGenericFailure() {
        liveData.postValue(bundleOf(
            "status" to "FAILURE",
            "error_code" to "1001",
            "error_msg" to "something went wrong."
        ))
    }

}
