/*
 * Builds and maintains the dashboard card that asks the user to turn on notifications, under the
 * APP_DEFAULT feature. Construction injects PermissionUtils, initialize registers the builder with
 * AppLocalStateManager, and cleanUp unregisters it, so those two calls are paired. The card is
 * wanted only while notifications are disabled and the local state manager still allows the card;
 * local card additions or removals and ON_RESUME events call refresh(). A click on the card routes
 * to the notification permission setup screen.
 */
package com.android.mcafee.dashboard.cards.common

import android.app.Activity
import android.os.Bundle
import androidx.navigation.NavController
import com.android.mcafee.dagger.FrameworkComponentProvider
import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.cards.DashboardCardContexts
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardCreator
import com.android.mcafee.dashboard.model.BuilderEventId
import com.android.mcafee.dashboard.model.CardAction
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.CardCategory
import com.android.mcafee.dashboard.model.CardColor
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardDetail
import com.android.mcafee.dashboard.model.CardDrawable
import com.android.mcafee.dashboard.model.CardIllustrationDetail
import com.android.mcafee.dashboard.model.CardUICTAIndicator
import com.android.mcafee.dashboard.model.ChangedFeatureCard
import com.android.mcafee.dashboard.model.FeatureCard
import com.android.mcafee.dashboard.model.FeatureCardActionState
import com.android.mcafee.dashboard.utils.DashboardCardBuilderHelper
import com.android.mcafee.dashboard.utils.DashboardCardUtils
import com.android.mcafee.dashboard.utils.DashboardCreateCardListener
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.framework.R
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.util.OnDataChangeListener
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class NotificationDashboardCardBuilderImpl(dashboardContext: DashboardContext): DashboardFeatureCardBuilder(dashboardContext), OnDataChangeListener {
    @Inject
    lateinit var mPermissionUtils: PermissionUtils
    /**
     * Taken from the dashboard context at construction; this initializer runs before the init
     * block below, following declaration order.
     */
    private val appLocalStateManager: AppLocalStateManager = mDashboardContext.appLocalStateManager
    companion object {
        /**
         * Factory handed to the dashboard so it can create a new builder for each DashboardContext
         * it is given.
         */
        val CREATOR: DashboardFeatureCardCreator =
                object : DashboardFeatureCardCreator {
                    override fun createFeatureCardBuilder(dashboardContext: DashboardContext): DashboardFeatureCardBuilder =
                            NotificationDashboardCardBuilderImpl(dashboardContext)
                }
    }

    init {
        // Fails with ClassCastException if the application context does not implement
        // FrameworkComponentProvider; mPermissionUtils stays unset until this inject call, so no
        // notification check may run before it.
        val componentsProvider = context.applicationContext as FrameworkComponentProvider
        componentsProvider.provideFrameworkComponent().inject(this@NotificationDashboardCardBuilderImpl)
    }

    /**
     * Holds only the card context for ADD_NOTIFICATION_PERMISSION with no FeatureCard attached,
     * unlike buildChangedFeatureCard, which adds the built card.
     */
    override fun getEmptyChangedFeatureCard(): ChangedFeatureCard =
        DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
            .addFeatureCard(DashboardCardContexts.ADD_NOTIFICATION_PERMISSION)
            .build()

    override fun getFeature(): Feature = Feature.APP_DEFAULT

    override fun getLatestChangedFeatureCard(): ChangedFeatureCard? = buildChangedFeatureCard()


    override fun getLogPostFix(): String =  "notify"

    override fun initialize(): Boolean {
        if (!super.initialize()) {
            return false
        }
        // Registration happens only after the base initialization succeeds, which is why cleanUp
        // unregisters only when isInitialized is set.
        appLocalStateManager.register(this)
        McLog.d(logTag, "initialize completed:${mChangedFeatureCard?.protectionMenuCardWithContext}")
        return isInitialized
    }

    override fun isFeatureUnlocked(): Boolean {
        return isFeatureVisible2()
    }

    override fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean {
        // arguments is logged but not used; the click always goes to the notification setup route
        // and is reported as handled.
        McLog.d(logTag, "onCardClicked arguments:${arguments}")
        handleNotificationCta(DashboardCardContexts.ADD_NOTIFICATION_PERMISSION.toCardContext(this), navController)
        return true
    }

    override fun onDataChanged(dataMap: Map<String, Any>?) {
        if (dataMap == null) return
            McLog.d(logTag, "onDataChanged: ${dataMap}")
            // Other keys are ignored, so unrelated state changes do not cause a refresh.
            if (dataMap.containsKey("addLocalCard") || dataMap.containsKey("removeLocalCard")) {
                refresh()
            }
    }

    override fun onHandleEvent(cardContext: CardContext, eventId: Int, extras: Bundle): Int {
        var eventBit = onHandleCommonEvent(cardContext, eventId, extras)
        // A result of 0 means the common handler consumed the event
        if (eventBit == 0) return eventBit
        eventBit = super.onHandleEvent(cardContext, eventId, extras)
        return eventBit
    }

    override fun onHandleEvent(eventId: Int, arguments: Bundle, eventSpecificObject: Any?): Int {
        // The refresh runs before the base class handles the event, and the base result is
        // returned in either case.
        if (BuilderEventId.ON_RESUME.eventId == eventId) {
            refresh()
        }
        val eventBit = super.onHandleEvent(eventId, arguments, eventSpecificObject)
        return eventBit
    }
    override fun onResume(cardContext: CardContext, extras: Bundle): Boolean {
        // Example: notifications off and showCard returning true gives NONE; notifications already
        // on gives COMPLETED whatever showCard returns.
        DashboardCardBuilderHelper.moveFeatureCardActionState(cardContext, this,
            (if (shouldShowNotificationCard()) FeatureCardActionState.NONE else FeatureCardActionState.COMPLETED))
        return true
    }
    override fun removeFeatureCard(cardContext: CardContext) {

    }

    private fun buildCardColor(): CardColor {
        return CardColor(
                getColor(R.color.dashboard_card_privacy_normal),
                getColor(R.color.dashboard_card_privacy_pressed)
        )
    }

    /**
     * Returns null when isFeatureVisible2 is false; otherwise it wraps whatever buildFeatureCard
     * produced, which may itself be null.
     */
    private fun buildChangedFeatureCard(): ChangedFeatureCard? {
        if (!isFeatureVisible2()) {
            McLog.d(logTag, "Feature not visible")
            return null
        }
        val builder = DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
        val featureCard = createNotificationFeatureCard()
        McLog.d(logTag, "Add notification feature card:${featureCard}")
        builder.addFeatureCard(DashboardCardContexts.ADD_NOTIFICATION_PERMISSION, featureCard)
        return builder.build()
    }

    private fun createNotificationFeatureCard(): FeatureCard? {
        val c = DashboardCardContexts.ADD_NOTIFICATION_PERMISSION.toCardContext(this)
        return DashboardCardUtils.buildFeatureCard(mDashboardContext, c, object :
            DashboardCreateCardListener {
            // Lets DashboardCardUtils decide whether to create the card at all, using the same
            // rule that onResume applies.
            override fun cardRequiredToCreate(): Boolean {
                return shouldShowNotificationCard()
            }

            // cardActionState is supplied by DashboardCardUtils; the card gets an empty second
            // detail text, the RECOMMENDED category and this builder as its action.
            override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
                return run {
                    val illoRes = R.drawable.ic_illo0026
                    return FeatureCard(c,
                        CardDetail(getString(R.string.turn_on_notifications), ""),
                        CardIllustrationDetail(R.drawable.ic_today_blue_bg_cta),
                        CardCategory.RECOMMENDED,
                        CardUICTAIndicator(buildCardColor(), CardDrawable(illoRes, getDrawable(illoRes))),
                        cardActionState,
                        CardAction(this@NotificationDashboardCardBuilderImpl)
                    )
                }
            }

            override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder {
                return this@NotificationDashboardCardBuilderImpl
            }
        })
    }

    private fun isNotificationCardShown(): Boolean {
        return appLocalStateManager.showCard(DashboardCardContexts.ADD_NOTIFICATION_PERMISSION.cardId)
    }

    private fun isFeatureVisible2(): Boolean = true

    private fun areNotificationsEnabled(): Boolean {
        return mPermissionUtils.isNotificationsEnabled()
    }

    private fun handleNotificationCta(cardContext: CardContext, navController: NavController) {
        handleActionCTA(
            cardContext,
            NavigationUri.URI_DWS_NOTIFICATION_PERMISSION_SETUP.getUri(false),
            navController,
            true, "dw_scan")
    }

    /**
     * Each check runs twice per call, once for logging and once for the result; e.g. notifications
     * enabled gives false no matter what showCard says.
     */
    private fun shouldShowNotificationCard(): Boolean {
        McLog.d(logTag, "Notification enabled >>    :${areNotificationsEnabled()}")
        McLog.d(logTag, "Notification  to show >> :${isNotificationCardShown()}")

        return !areNotificationsEnabled() && isNotificationCardShown()
    }

    override fun cleanUp() {
        // Unregisters only what initialize registered, and does so before the base cleanup runs.
        if (isInitialized) {
            appLocalStateManager.unregister(this)
        }
        super.cleanUp()
    }
}
