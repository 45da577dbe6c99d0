/*
 * Handles the result of fetching the scan result after the post-scan wait. It records the
 * completion time and ends the waiting state, moves the first-scan flag forward and picks the
 * screen a notification should open. It posts that notification only when the app is in the
 * background and the fetch succeeded, and then publishes scan analytics. Injection happens at the
 * start of run, so the injected fields must not be read before that. The remediation mode and
 * broker counts sent to analytics come from the profile and scan results that the PDC manager has
 * cached.
 */
package com.zenrivio.pdc.ui.actions

import android.app.Application
import com.android.mcafee.common.event.ShowRecommendationNotificationEvent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.eventsbus.events.EventResult
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupActionAnalytics
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupMoEActionAnalytics
import com.zenrivio.pdc.ui.dagger.PDCUIComponentProvider
import com.zenrivio.pdc.ui.model.PDCSubscriptionType
import com.zenrivio.pdc.ui.storage.PDCUIModuleStateManagerImpl
import com.zenrivio.pdc.ui.viewmodel.PDCScanningViewModel
import com.zenrivio.sdk.pdc.PDCManager
import com.zenrivio.sdk.pdc.PDCScanService
import com.zenrivio.sdk.pdc.helper.PDCHelper
import javax.inject.Inject

class ActionPDCGetScanResultAutoFetchStatus(application: Application, event: Event) : AndroidActionASync(
        application, event) {
    @Inject lateinit var mUserInfoProvider: UserInfoProvider
    @Inject lateinit var mAppStateManager: AppStateManager
    @Inject lateinit var mPDCManager: PDCManager


    override fun run() {
        super.run()
        (application as PDCUIComponentProvider).getPDCUIComponent().inject(this)

        // The event must be an EventResult. Any other event type throws a ClassCastException here.
        val getScanResultStatus = (event as EventResult).isSuccess
        // Read without a type and compared with 0 below, so a missing entry never counts as zero.
        val brokerCount = event.data["broker_count"]

        val resources = application.resources;

        McLog.d(
                "pdcui.act.wait",
                "AutScanWaitNotified: getScanResultStatus:$getScanResultStatus",
        )

        val moduleStateManager = PDCUIModuleStateManagerImpl(application)
        // Done before any branch, so the completion time and the end of waiting are recorded for
        // every result, success or failure.
        moduleStateManager.scanCompletedTimeInMS = System.currentTimeMillis()
        moduleStateManager.isAfterScanWaiting = false
        // The default destination is the dashboard list. The first-scan and no-broker cases below
        // override it, and the no-broker case wins because it is checked last.
        var navigationIUri = NavigationUri.PDC_DASHBOARD_LIST_FRAGMENT.uri;
        val isFirstTimeScanCompleted: Int = moduleStateManager.isFirstTimePDCScanCompleted
        // The first completed scan moves the state from 0 to 1; later scans set 2
        if (isFirstTimeScanCompleted == 0) {
            moduleStateManager.isFirstTimePDCScanCompleted = 1
            navigationIUri = NavigationUri.PDC_INTRO_MODEL_FRAGMENT.uri;

            // The cohort value and the setup-complete event are sent only on the first completed
            // scan.
            val advancePlanCohortValue = AnalyticsUtils.getAdvancePlusPlanCohortValue(
                mAppStateManager.mcafeePlusAdvancePlanSplitTreatment,
                mAppStateManager.isExistingUser
            )
            // A missing broker_count is not equal to 0, so it is reported as results found.
            val scanResultFound = if (brokerCount != 0) "true" else "false"
            val moEAnalytics = PersonalDataCleanupMoEActionAnalytics(
                    "pps_pdc_setup_complete",
                    advancePlanCohortValue,
                    scanResultFound
            )
            moEAnalytics.publish()

        } else {
            moduleStateManager.isFirstTimePDCScanCompleted = 2
        }
        // Example: on a first scan whose fetch succeeds with 0 brokers, the flag goes from 0 to 1
        // above and then to 2 here, and the notification opens the no-brokers screen instead of
        // the intro.
        if (getScanResultStatus && brokerCount == 0 ) {
            moduleStateManager.isFirstTimePDCScanCompleted = 2
            navigationIUri = NavigationUri.PDC_NO_DATA_BROKERS_SITES_FRAGMENT.uri
        }
        val isAppBackground = mAppStateManager.isAppBackground
        // A foreground app gets no notification. The event id passed here is the name
        // ActionPDCAutoScanNotificationCAAction checks before opening the dashboard.
        if (isAppBackground && getScanResultStatus) {

            val title = resources.getString(R.string.pdc_privacy_scan_complete)
            val text = resources.getString(R.string.pdc_privacy_scan_complete_desc)
            ShowRecommendationNotificationEvent(
                    3010,
                    title,
                    text,
                    "pdc.scan_wait_completed",
                    navigationIUri
            ).publish()
        }
        // Analytics are published on every run, whatever the fetch status or app state.
        publishScanAnalytics()
    }

    private fun resolveRemediationMode() : String  {
       return if  (pdcRemediationOn()) {
                "auto"
            } else {
                "manual"
            }
    }

    /**
     * Returns an empty string when there is no cached profile or the profile has no subscription
     * type.
     */
    private fun getSubscriptionType(): String {
        var subscriptionType = ""
        val uprofile = mPDCManager.userProfileService.cachedProfile
        if (uprofile != null) {
            subscriptionType = if (uprofile.subscriptionType != null) uprofile.subscriptionType!! else ""
        }
        return subscriptionType
    }

    /**
     * An empty subscription type always means manual remediation. Otherwise PDCSubscriptionType
     * decides from the type string.
     */
    fun pdcRemediationOn(): Boolean {
        val subscriptionType = getSubscriptionType()
        var pdcRemediationOn = false
        if (subscriptionType.isNotEmpty()) {
            pdcRemediationOn = PDCSubscriptionType.pdfAutoRemediationOn(subscriptionType)
        }
        return pdcRemediationOn
    }

    private fun publishScanAnalytics() {
        val scanService = mPDCManager.scanService
        val scanResultCache = scanService.cachedScanResult
        val scanGetResultCache = scanService.cachedGetScanResult

        // Uses the current time in milliseconds as the scan id when there is no cached scan
        // result.
        val scanId = scanResultCache?.id ?: System.currentTimeMillis().toString()

        val brokersCount = PDCScanningViewModel.getDataBrokersCount(mPDCManager)

        // otherCount is queried with SCAN_AND_REMOVAL through the "others" method, and the
        // remaining counts use their own types. otherCount is also what is reported as the total.
        val otherCount = brokersCount.getOthersBrokersCount(PDCScanService.BrokerType.SCAN_AND_REMOVAL)
        val removeOnlyCount = brokersCount.getBrokersCount(PDCScanService.BrokerType.REMOVE_ONLY)
        val scanAndVerifyCount = brokersCount.getBrokersCount(PDCScanService.BrokerType.SCAN_AND_VERIFY)
        val scanOnlyCount = brokersCount.getBrokersCount(PDCScanService.BrokerType.SCAN_ONLY)

        // These stay empty strings outside Canada and Australia. In either of those countries,
        // both are filled: caCount from scan-and-verify brokers and auCount from scan-only
        // brokers.
        var caCount = ""
        var auCount = ""

        val country = PDCHelper.getPdcCountry(mUserInfoProvider.deviceCulture)
        if (country.isCA || country.isAU) {
            caCount = scanAndVerifyCount.toString()
            auCount = scanOnlyCount.toString()
        }

        McLog.d(
                "pdcui.act.wait",
               "Analytics: removeOnlyCount:$otherCount, otherCount:$otherCount"
        )
        val totalCount = otherCount

        val remediationMode = this.resolveRemediationMode()
        // The number of detail entries in the cached get-scan result, or "0" when that cache or
        // its details are null.
        val resultCount = scanGetResultCache?.details?.size?.toString() ?: "0"

        // The labels carry, in order: remediation mode, scan id, result count, total, remove-only
        // count, then the two country-specific counts.
        val actionAnalytics = PersonalDataCleanupActionAnalytics (
            hitEventId = "pps_pdc_scan_complete",
            hitAction = "pps_pdc_scan_complete",
            engagementInteractive = 0,
            hitScreenName = "data_broker_scan",
            hitLabel3 = remediationMode,
            hitLabel4 = scanId,
            hitLabel5 = resultCount,
            hitLabel6 = totalCount.toString(),
            hitLabel7 = removeOnlyCount.toString(),
            hitLabel8 = caCount,
            hitLabel9 = auCount
        )

        actionAnalytics.publish()
    }

    companion object {
        /**
         * Matches the event id given to the background scan-complete notification in run.
         */
        const val EVENT_ID: String = "pdc.scan_wait_completed"
    }

}
