package com.zenrivio.safewifi.ui.dashboard.cards

import android.app.Activity
import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavController

import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.helper.CardActionHandlerExpanded
import com.zenrivio.safewifi.ui.analytics.WIFIDashboardAnalytics

/**
 * The class is responsible for handling the card template actions when it does not have URI,
 * and the card action performed by the user
 *
 *
 * Some Card would not know what URI to pass while constructing, so such cases, class would
 * provide [DashboardCardGetUriActionHandler.DashboardGetNavUriListener]
 */
class DashboardCardGetUriActionHandler(
    private val builder: DashboardFeatureCardBuilder,
    private val cardContext: CardContext,
    private val listener: DashboardGetNavUriListener,
    private val actionDetail: Boolean,
    private val moveActionStateToComplete: (eventType: Int) -> Unit = {},
) : CardActionHandlerExpanded {

    override fun onCardCancelled(activityObj: Activity, controller: NavController, extras: CardActionData?): Int {
        return super.onCardCancelled(activityObj, controller, extras)
    }

    /**
     * Callback when Card is clicked, this method will handle what action to perform on clicking
     * on [CardContext]
     *
     *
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
        // The listener is asked for its URI only at click time, so each click gets the value it
        // returns then rather than one fixed at construction.
        this.builder.handleActionCTA(
            cardContext,
            this.listener.handleOnActionClickAndGetNavUri(),
            navController,
            actionDetail,
            "wifi_scan"
        )
        // Analytics are posted after the CTA is handed to the builder; only the location
        // permission, open WiFi alert and discover more cards post anything, other card ids are
        // ignored.
        trackActionAnalytics(cardContext.cardId)
        // Always reports the click as handled, even for card ids that post no analytics.
        return true
    }

    override fun onHandleAction(activityObj: Activity,
                                navController: NavController,
                                extras: CardActionData?,
    ): Int {
        return super.onHandleAction(activityObj, navController, extras)
    }

    override fun onHandleEvent(cardContext: CardContext,
                               eventId: Int,
                               extras: Bundle): Int {

        // The common-event handler, the default handler and the completion callback all run for
        // every event, whatever status the common handler returns.
        val status = this.builder.onHandleCommonEvent(cardContext, eventId, extras)
        val superStatus = super.onHandleEvent(cardContext, eventId, extras)
        // Runs after both handlers, so the action state moves to complete only once the event has
        // been processed; the default callback does nothing.
        moveActionStateToComplete(eventId)
        // A common-event status of 1 defers to the default handling result
        return if (status == 1) superStatus else status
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
        // Posts display analytics for the same three card ids as clicks do, and always reports
        // success.
        trackCardAnalytics(cardContext.cardId)
        return true
    }

    override fun onViewCreated(cardContext: CardContext, bundle: Bundle): Boolean {
        return super.onViewCreated(cardContext, bundle)
    }

    private fun trackActionAnalytics(cardId: String?) {
        // The card id may be null; a null id matches none of the branches, so nothing is posted.
        if (cardId == WIFIDashboardCardContext.WIFI_LOCATION_PERMISSION.cardId) {
            WIFIDashboardAnalytics.postActionCardLocationPermissionAnalytics()
        } else if (cardId == WIFIDashboardCardContext.OPEN_WIFI_ALERT.cardId) {
            WIFIDashboardAnalytics.postActionCardWiFiUnSafeAnalytics()
        } else if (cardId == WIFIDashboardCardContext.WIFI_DISCOVER_MORE_CARD.cardId) {
            WIFIDashboardAnalytics.postActionLearnWiFiScanAnalytics()
        }
    }

    private fun trackCardAnalytics(cardId: String?) {
        if (cardId == WIFIDashboardCardContext.WIFI_LOCATION_PERMISSION.cardId) {
            WIFIDashboardAnalytics.postCardLocationPermissionAnalytics()
        } else if (cardId == WIFIDashboardCardContext.OPEN_WIFI_ALERT.cardId) {
            WIFIDashboardAnalytics.postCardWiFiUnSafeAnalytics()
        } else if (cardId == WIFIDashboardCardContext.WIFI_DISCOVER_MORE_CARD.cardId) {
            WIFIDashboardAnalytics.postLearnWiFiScanAnalytics()
        }
    }

    /**
     * The interface must be implemented by the caller to get the nav Uri to be set
     */
    interface DashboardGetNavUriListener {
        /**
         * The method would be called by [DashboardCardGetUriActionHandler.onCardClicked]
         *
         * @return [Uri]
         */
        fun handleOnActionClickAndGetNavUri(): Uri

    }

}
