package com.zenrivio.safewifi.ui.dashboard.cards

import android.app.Activity
import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavController

import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.helper.CardActionHandlerExpanded
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.safewifi.ui.analytics.WIFIDashboardAnalytics

/**
 * The class is responsible for handling the card actions performed by the user
 *
 * @param isFirstTimeScanDone param to check first time WI-FI scan status,
 * used for the Advance Plus plan MoE analytics
 *
 */
class DashboardCardUriActionHandler(
    private val navUri: Uri,
    private val builder: DashboardFeatureCardBuilder,
    private val cardContext: CardContext,
    private val actionDetail: Boolean,
    private val isFirstTimeScanDone: Boolean = true,
) : CardActionHandlerExpanded {

    override fun onCardCancelled(activityObj: Activity, controller: NavController, extras: CardActionData?
    ): Int {
        return super.onCardCancelled(activityObj, controller, extras)
    }

    /**
     * Callback when Card is clicked, this method will handle what action to perform on clicking
     * on [CardContext]
     *
     * @param activity      Instance of the Activity
     * @param navController Instance of the Navigation
     * @param arguments     Extra arguments, can be null
     * @return [Boolean]
     * TRUE: If the handling was successful
     * FALSE: If the handling was not successful
     */
    override fun onCardClicked(activity: Activity,
                               navController: NavController,
                               arguments: CardActionData?
    ): Boolean {
        // The URI is fixed when the handler is built, so every click navigates to the same
        // destination.
        builder.handleActionCTA(
            cardContext,
            this.navUri,
            navController,
            actionDetail,
            "wifi_scan"
        )
        trackActionAnalytics(cardContext.cardId)
        // The extra MoE tap event is sent only for the protection menu card when the first scan
        // flag passed at construction is false; the default of true keeps it off.
        if (!isFirstTimeScanDone && WIFIDashboardCardContext.WIFI_PROTECTION_MENU_CARD.cardId == cardContext.cardId) {
            // The cohort value combines the plan split treatment with whether the user already
            // exists, both read from the builder's app state manager.
            WIFIDashboardAnalytics.postWifiTapActionAnalyticsToMoE(
                AnalyticsUtils.getAdvancePlusPlanCohortValue(
                    builder.mDashboardContext.appStateManager.mcafeePlusAdvancePlanSplitTreatment,
                    builder.mDashboardContext.appStateManager.isExistingUser
                ), activity
            )
        }
        return true
    }

    override fun onHandleAction(
        activityObj: Activity,
        navController: NavController,
        actionData: CardActionData?,
    ): Int {
        return super.onHandleAction(activityObj, navController, actionData)
    }

    override fun onHandleEvent(cardContext: CardContext,
                               eventId: Int,
                               extras: Bundle): Int {

        // A common-event status of 0 ends handling here and the default handler is skipped; any
        // other value falls through to the default result, so a nonzero common status is never
        // returned.
        val commonEventStatus = builder.onHandleCommonEvent(cardContext, eventId, extras)
        if (commonEventStatus == 0) {
            return commonEventStatus
        }

        return super.onHandleEvent(cardContext, eventId, extras)
    }

    override fun onHandleOtherEvents(cardContext: CardContext,
                                     eventType: Int,
                                     bundle: Bundle): Boolean {
        return super.onHandleOtherEvents(cardContext, eventType, bundle)
    }

    override fun onPause(cardContext: CardContext, bundle: Bundle): Boolean {
        return super.onPause(cardContext, bundle)
    }

    override fun onResume(cardContext: CardContext, bundle: Bundle): Boolean {
        return super.onResume(cardContext, bundle)
    }

    /**
     * Callback when Card is displayed, this method will handle what action to perform on displaying
     * [CardContext]
     *
     * @param cardContext   Context of the displayed card
     * @param bundle        Extra arguments, can be null
     * @return true: if the handling was successful
     * false: if the handling was not successful
     */
    override fun postScreenAnalytics(cardContext: CardContext, bundle: Bundle?): Boolean {
        // Always reports success; card ids outside the three checked post nothing.
        trackCardAnalytics(cardContext.cardId)
        return true
    }

    override fun onViewCreated(cardContext: CardContext, bundle: Bundle): Boolean {
        return super.onViewCreated(cardContext, bundle)
    }

    private fun trackActionAnalytics(cardId: String?) {
        if (cardId == WIFIDashboardCardContext.UNSAFE_WIFI_ALERT.cardId) {
            WIFIDashboardAnalytics.postActionCardUnSafeWiFiAnalytics()
        } else if (cardId == WIFIDashboardCardContext.WIFI_SCAN_RECOMMENDED.cardId) {
            WIFIDashboardAnalytics.postActionCardScanWiFiAnalytics()
        } else if (cardId == WIFIDashboardCardContext.WIFI_PROTECTION_MENU_CARD.cardId) {
            // Any builder that is not the consumer implementation is cast to the SMB one, so a
            // builder of a third type throws a ClassCastException here for the protection menu
            // card.
            if (builder is WIFIDashboardCardBuilderImpl) {
                // The protection menu action is tracked only until the first WiFi scan has been
                // done, using the builder's live state rather than the constructor flag.
                if (!builder.isFirstTimeWifiScanDone) {
                    WIFIDashboardAnalytics.postActionWifiScanProtectionMenuAnalytics()
                }
            } else {
                if (!(builder as SMBWIFIDashboardCardBuilderImpl).isFirstTimeWifiScanDone()) {
                    WIFIDashboardAnalytics.postActionWifiScanProtectionMenuAnalytics()
                }
            }
        }
    }

    private fun trackCardAnalytics(cardId: String?) {
        // The card ids here differ from the GetUri handler's, so each card's analytics depend on
        // which handler it was given.
        if (cardId == WIFIDashboardCardContext.UNSAFE_WIFI_ALERT.cardId) {
            WIFIDashboardAnalytics.postCardUnSafeWiFiAnalytics()
        } else if (cardId == WIFIDashboardCardContext.WIFI_SCAN_RECOMMENDED.cardId) {
            WIFIDashboardAnalytics.postCardScanWiFiAnalytics()
        } else if (cardId == WIFIDashboardCardContext.WIFI_PROTECTION_MENU_CARD.cardId) {
            // Same builder check as for clicks: a builder that is neither implementation fails the
            // cast when the protection menu card is displayed.
            if (builder is WIFIDashboardCardBuilderImpl) {
                // Display analytics for the protection menu card stop once the first WiFi scan is
                // done.
                if (!builder.isFirstTimeWifiScanDone) {
                    WIFIDashboardAnalytics.postWifiScanProtectionMenuAnalytics()
                }
            } else {
                if (!(builder as SMBWIFIDashboardCardBuilderImpl).isFirstTimeWifiScanDone()) {
                    WIFIDashboardAnalytics.postWifiScanProtectionMenuAnalytics()
                }
            }
        }
    }
}
