/*
 * Fetches a credit report in three chained requests and posts the outcome as a Bundle to the
 * action's liveData. run injects dependencies and starts a coroutine on the injected IO scope.
 * ReportFlowCollector handles the report, BureauFlowCollector the bureau map, and
 * BureauDetailsCollector the per-bureau details, each calling back into ActionGetReport for the
 * next step. Each handled branch posts one bundle whose "status" key is SUCCESS, FAILURE or
 * MAX_ATTEMPTS_EXCEEDED. Each flow becomes a StateFlow, whose collect never returns by itself, so
 * each collector cancels its coroutine's scope after handling a value to end collection.
 */
package com.zenrivio.creditmonitoring.action

import android.app.Application
import androidx.core.os.bundleOf
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.CMRepository
import com.zenrivio.creditmonitoring.dagger.CMComponentProvider
import com.zenrivio.creditmonitoring.data.APIResponse
import com.zenrivio.creditmonitoring.data.CreditMonitoringStatus
import com.zenrivio.creditmonitoring.data.CreditReportResponse
import com.zenrivio.creditmonitoring.data.report.CreditBureauDetail
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ActionGetReport(
    application: Application,
    eventWithLiveData: EventWithLiveData
) : AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    /**
     * Scope for the report and bureau-map steps; it is lateinit, so reading it before run's inject
     * call throws.
     */
    @Inject
    @Named("credit_monitoring")
    lateinit var coroutineScope: CoroutineScope

    /**
     * Scope for the final per-bureau step, which is launched separately so that it keeps running
     * after the first coroutine is cancelled.
     */
    @Inject
    @Named("credit_monitoring_Default")
    lateinit var coroutineScopeDefault: CoroutineScope

    @Inject
    lateinit var repository: CMRepository

    /**
     * Only written in the 403 branch, where it receives a serialized CreditMonitoringStatus.
     */
    @Inject
    lateinit var appStateManager: AppStateManager

    /**
     * Shared by the nested collectors through their actionGetReport reference.
     */
    private val logTag = "ActionGetReport"

    override fun run() {
        super.run()
        (application as CMComponentProvider)
            .getCMComponent()
            .inject(this)

        // Injection must come before this launch, because every field it reads is lateinit.
        coroutineScope.launch(Dispatchers.IO) {
            // Inside launch, this is the new coroutine's own scope, so later cancel calls end only
            // this coroutine and leave the injected scope usable for later runs.
            fetchReport(this)
        }
    }

    private suspend fun fetchReport(coroutineScope: CoroutineScope) {
        // stateIn suspends until the first value arrives, then keeps the upstream running in
        // coroutineScope until that scope is cancelled.
        val reportFlow = repository.getCreditReport().stateIn(coroutineScope)
        // Collecting a StateFlow does not complete, so this suspends until the collector cancels
        // coroutineScope.
        reportFlow.collect(ReportFlowCollector(this, coroutineScope))
    }

    private class ReportFlowCollector(
        private val actionGetReport: ActionGetReport,
        private val coroutineScope: CoroutineScope
    ) : FlowCollector<APIResponse<CreditReportResponse>> {
        override suspend fun emit(value: APIResponse<CreditReportResponse>) {
            handleReportResponse(value)
        }

        private suspend fun handleReportResponse(creditReportResponse: APIResponse<CreditReportResponse>) {
            when {
                creditReportResponse.isSuccess -> {
                    val gson = Gson()
                    // When data is null, the log shows "{}" in its place.
                    McLog.d(
                        actionGetReport.logTag, "onSuccess() " +
                                gson.toJson(creditReportResponse.data ?: "{}")
                    )
                    if (creditReportResponse.data != null) {
                        actionGetReport.fetchBureauReports(
                            creditReportResponse.data, coroutineScope
                        )
                    } else {
                        // Posts FAILURE with the string code "1001" and an empty message.
                        actionGetReport.postGenericFailure()
                        coroutineScope.cancel()
                    }
                }

                // A 403 is treated as too many attempts: the persisted status becomes "Support"
                // with both flags false, then a MAX_ATTEMPTS_EXCEEDED bundle is posted.
                !creditReportResponse.isSuccess && creditReportResponse.code == 403
                -> {
                    actionGetReport.appStateManager.creditMonitoringStatus =
                        Gson().toJson(CreditMonitoringStatus("Support", false, false))
                    
                    McLog.d(
                        actionGetReport.logTag,
                        "CreditMonitoring Status: Error --> 403"
                    )
                    McLog.d(
                        actionGetReport.logTag,
                        "onFailure() code: ${creditReportResponse.code}, message: MAX_ATTEMPTS_EXCEEDED"
                    )
                    actionGetReport.liveData.postValue(
                        bundleOf(
                            "status" to "MAX_ATTEMPTS_EXCEEDED",
                            "error_code" to creditReportResponse.code,
                            "error_msg" to creditReportResponse.message
                        )
                    )
                    coroutineScope.cancel()
                }

                else -> {
                    // Any other failure code, for example 500, posts FAILURE with that code and
                    // message.
                    McLog.d(
                        actionGetReport.logTag,
                        "onFailure() code: ${creditReportResponse.code}, message: ${creditReportResponse.message}"
                    )
                    actionGetReport.liveData.postValue(
                        bundleOf(
                            "status" to "FAILURE",
                            "error_code" to creditReportResponse.code,
                            "error_msg" to creditReportResponse.message
                        )
                    )
                    coroutineScope.cancel()
                }
            }
        }
    }

    private suspend fun fetchBureauReports(
        creditReportResponse: CreditReportResponse,
        coroutineScope: CoroutineScope
    ) {
        // Passes the same scope that BureauFlowCollector later cancels.
        val reportBureauFlow = repository.getReportsBureau(
            creditReportResponse, coroutineScope
        ).stateIn(coroutineScope)
        reportBureauFlow.collect(
            BureauFlowCollector(
                this, creditReportResponse, coroutineScope
            )
        )
    }

    private class BureauFlowCollector(
        private val actionGetReport: ActionGetReport,
        private val creditReportResponse: CreditReportResponse,
        private val coroutineScope: CoroutineScope
    ) : FlowCollector<APIResponse<Map<String, String>>> {
        override suspend fun emit(value: APIResponse<Map<String, String>>) {
            handleBureauResponse(value)
        }

        private fun handleBureauResponse(bureauResponse: APIResponse<Map<String, String>>) {
            if (bureauResponse.isSuccess && bureauResponse.data != null) {
                // Starts a new coroutine on coroutineScopeDefault, so the cancel below ends the IO
                // coroutine without stopping the bureau-details request.
                actionGetReport.fetchCreditReportData(
                    creditReportResponse,
                    bureauResponse.data
                )
            } else {
                actionGetReport.liveData.postValue(
                    bundleOf(
                        "status" to "FAILURE",
                        "error_code" to bureauResponse.code,
                        "error_msg" to bureauResponse.message
                    )
                )
            }
            // Runs on both branches, so collection stops after the first emitted value.
            coroutineScope.cancel()
        }
    }

    private fun fetchCreditReportData(
        creditReportResponse: CreditReportResponse, response: Map<String, String>
    ) {
        // Inside this launch, this is the new coroutine's scope; passing it to stateIn and to
        // BureauDetailsCollector lets that collector's cancel end only this coroutine.
        coroutineScopeDefault.launch(Dispatchers.Default) {

            repository.getReportsForAllBureau(creditReportResponse, response)
                .stateIn(this)
                .collect(BureauDetailsCollector(this@ActionGetReport, this))

        }
    }

    private class BureauDetailsCollector(
        private val actionGetReport: ActionGetReport,
        private val coroutineScope: CoroutineScope
    ) : FlowCollector<APIResponse<List<CreditBureauDetail>>> {
        override suspend fun emit(value: APIResponse<List<CreditBureauDetail>>) {
            handleBureauDetailsResponse(value)
        }

        private fun handleBureauDetailsResponse(
            bureauDetailsResponse: APIResponse<List<CreditBureauDetail>>
        ) {
            if (bureauDetailsResponse.isSuccess && bureauDetailsResponse.data != null) {
                actionGetReport.liveData.postValue(
                    bundleOf(
                        "status" to "SUCCESS",
                        "response" to ArrayList(bureauDetailsResponse.data)
                    )
                )
            } else {
                actionGetReport.liveData.postValue(
                    bundleOf(
                        "status" to "FAILURE",
                        "error_code" to bureauDetailsResponse.code,
                        "error_msg" to bureauDetailsResponse.message
                    )
                )
            }
            // Ends the StateFlow collection once the details result has been posted.
            coroutineScope.cancel()
        }
    }

    /**
     * Reached only when the report call succeeds but returns no data.
     */
    private fun postGenericFailure() {
        liveData.postValue(
            bundleOf(
                "status" to "FAILURE",
                "error_code" to "1001",
                "error_msg" to ""
            )
        )
    }
}
