/*
 * Fetches the credit monitoring enrollment status in the background and caches it as JSON in the
 * app state. The action injects its fields from the application's CM component, then stops early
 * unless the ledger holds the "user_authenticated" state and the listed credit features pass the
 * visibility check. If they do, it launches on the shared "credit_monitoring" scope and collects
 * the repository's enrollment-status flow. A successful response with data is saved, a 403 saves a
 * fixed "Support" status, and any other response leaves the saved value as it was.
 */
package com.zenrivio.creditmonitoring.action

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.CMRepository
import com.zenrivio.creditmonitoring.dagger.CMComponentProvider
import com.zenrivio.creditmonitoring.data.CreditMonitoringStatus

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/*
 * Background task:
 * Get CM enrolled status
 */
class ActionCreditMonitoringStatusBackground(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    @Named("credit_monitoring")
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var repository: CMRepository

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var ledgerManager: LedgerManager

    private val logTag = "ActionCMStatus"

    override fun run() {
        super.run()

        // The application must implement CMComponentProvider, or this cast throws; inject must run
        // before any of the lateinit fields below are read.
        val cmComponent = (application as CMComponentProvider).getCMComponent()
        cmComponent.inject(this)

        // When the user is not authenticated, the action returns at once, so no request is made
        // and the saved status is not changed.
        if (ledgerManager.isStatePresent("user_authenticated").not()) {
            return
        }
        val isFeatureVisible = featureManager.isFeaturesVisible(
            listOf(
                Feature.ONE_B_REPORT,
                Feature.ONE_B_SCORE,
                Feature.ONE_B_LOCK,
                Feature.THREE_B_REPORT,
                Feature.THREE_B_SCORE,
                Feature.THREE_B_MONITORING,
            )
        )
        if (isFeatureVisible) {
            coroutineScope.launch {
                repository.getEnrollmentStatus().collect {
                    // Both conditions are needed: a successful response whose data is null falls
                    // through to the 403 check and, with any other code, saves nothing.
                    if (it.isSuccess && it.data != null) {
                        // The status is stored as a JSON string, so readers of
                        // creditMonitoringStatus must parse it back into CreditMonitoringStatus.
                        appStateManager.creditMonitoringStatus = Gson().toJson(it.data)
                        McLog.d(logTag, "CreditMonitoring Status:" + Gson().toJson(it.data))
                    } else if (it.code == 403) {
                        // Not entitled: store a default "Support" status
                        appStateManager.creditMonitoringStatus =
                            Gson().toJson(
                                CreditMonitoringStatus(
                                    "Support",
                                    false,
                                    false,
                                )
                            )
                        
                        McLog.d(logTag, "CreditMonitoring Status: Error --> 403")
                    }
                    // Here `this` is the coroutine started by launch, not the injected shared
                    // scope. Cancelling it ends collection after the first emitted value, whatever
                    // its outcome.
                    this.cancel()
                }
            }
        }
    }
}
