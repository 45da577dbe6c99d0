/*
 * Builds a "need attention" dashboard card asking the user to grant unrestricted battery access.
 * The card appears only on Android S or later, while the app is still under battery optimization,
 * and when antivirus, Wi-Fi scan or VPN is enabled. initialize() caches the battery optimization
 * state before the base initialization runs. getLatestChangedFeatureCard() then wraps the card
 * from DashboardCardUtils under GRANT_UNRESTRICTED_BATTERY_ACCESS. Tapping the card publishes an
 * analytics event and opens the battery permission screen. Each resume compares the cached state
 * with a fresh PowerManager check and either completes the pending action or refreshes the card.
 */
package com.android.mcafee.dashboard.cards.common

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.PowerManager

import androidx.navigation.NavController

import com.android.mcafee.common.event.PostUnrestrictedBatteryAccessCardAnalyticsEvent
import com.android.mcafee.common.event.UnrestrictedBatteryAccessCardActionAnalyticsEvent
import com.android.mcafee.dagger.FrameworkComponentProvider
import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.cards.DashboardCardContexts
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardCreator
import com.android.mcafee.dashboard.model.BuilderEventId
import com.android.mcafee.dashboard.model.CardAction
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.CardActionHandler
import com.android.mcafee.dashboard.model.CardCategory
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardDetail
import com.android.mcafee.dashboard.model.CardDrawable
import com.android.mcafee.dashboard.model.CardIllustrationDetail
import com.android.mcafee.dashboard.model.CardUICTAIndicator
import com.android.mcafee.dashboard.model.ChangedFeatureCard
import com.android.mcafee.dashboard.model.FeatureCard
import com.android.mcafee.dashboard.model.FeatureCardActionState
import com.android.mcafee.dashboard.model.helper.CardActionHandlerForFeatureCard
import com.android.mcafee.dashboard.utils.DashboardCardBuilderHelper
import com.android.mcafee.dashboard.utils.DashboardCardUtils
import com.android.mcafee.dashboard.utils.DashboardCreateCardListener
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.framework.R
import com.android.mcafee.service.RealTimeFeatureResolver
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

class UnrestrictedBatteryAccessDashboardCardBuilderImpl(val dashboardContext: DashboardContext) : DashboardFeatureCardBuilder(dashboardContext) {

    /**
     * Cached result of the last battery optimization check. It is set to true below Android S so
     * the card is never required there. During ON_RESUME it is overwritten only after the card
     * decision, so that decision still sees the previous value.
     */
    private var ignoringBatteryOptimizations: Boolean = false

    @Inject
    lateinit var realTimeFeatureResolver: RealTimeFeatureResolver

    /**
     * Injection runs during construction, before realTimeFeatureResolver is read. The cast needs
     * the application context to implement FrameworkComponentProvider; otherwise construction
     * fails with a ClassCastException.
     */
    init {
        val frameworkComponentProvider = context.applicationContext as FrameworkComponentProvider
        val dashboardComponent = frameworkComponentProvider.provideFrameworkComponent()
        dashboardComponent.inject(this)
    }

    /**
     * True only when the stored action detail for this card is TRIGGERED or IN_PROGRESS. A missing
     * detail yields a null state, which gives false.
     */
    private fun isActionInProgress(): Boolean {
        val actionDetail = getActionDetail(createCardContext())
        val featureCardActionState = actionDetail?.featureCardActionState
        return featureCardActionState == FeatureCardActionState.IN_PROGRESS || featureCardActionState == FeatureCardActionState.TRIGGERED
    }


    override fun getLogPostFix(): String = "unrestricted_battery_access"

    override fun getFeature(): Feature = Feature.APP_DEFAULT

    /**
     * Returns null before building anything if no unlocking feature is enabled. Otherwise the
     * result of buildFeatureCard, which may be null, is added under the card's context as it is.
     */
    private fun buildChangedFeatureCard(): ChangedFeatureCard? {
        if (!isFeatureUnlocked()) {
            McLog.d(logTag, "Feature not unlocked")
            return null
        }
        val changedFeatureCardBuilder = DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
        val featureCard = buildFeatureCard()
        McLog.d(logTag, "Add unrestricted battery access card:$featureCard")
        changedFeatureCardBuilder.addFeatureCard(
            DashboardCardContexts.GRANT_UNRESTRICTED_BATTERY_ACCESS,
            featureCard
        )
        return changedFeatureCardBuilder.build()
    }

    /**
     * The anonymous listener supplies the two decisions DashboardCardUtils asks for: whether the
     * card is required (isCardRequired) and how to create it for the action state passed in.
     */
    private fun buildFeatureCard(): FeatureCard? {
        val cardContext = createCardContext()
        return DashboardCardUtils.buildFeatureCard(
            mDashboardContext,
            cardContext,
            object : DashboardCreateCardListener {

                override fun cardRequiredToCreate(): Boolean = isCardRequired()

                // The same drawable resource id is passed both as the id and as the resolved
                // drawable. The CTA illustration comes from a separate resource.
                override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
                    val unrestrictedBatteryAccessCardIcon = R.drawable.ic_grant_unrestricted_battery_access_card
                    return FeatureCard(
                        createCardContext(),
                        CardDetail(
                            getString(R.string.grant_unrestricted_battery_access_card_title),
                            ""
                        ),
                        CardIllustrationDetail(R.drawable.ic_today_blue_bg_cta),
                        CardCategory.NEED_ATTENTION,
                        CardUICTAIndicator(
                            DashboardCardUtils.getNeedAttentionCardColor(
                                resources,
                                context
                            ),
                            CardDrawable(unrestrictedBatteryAccessCardIcon, getDrawable(unrestrictedBatteryAccessCardIcon))
                        ),
                        cardActionState,
                        CardAction(cardActionHandler)
                    )
                }

                override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder =
                    this@UnrestrictedBatteryAccessDashboardCardBuilderImpl
            }
        )
    }

    /**
     * A missing PowerManager, a failed cast, or any exception from the query all count as not
     * ignoring optimizations. On Android S and later this leaves the card required.
     */
    private fun isIgnoringBatteryOptimizations(context: Context): Boolean {
        return try {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
            powerManager?.isIgnoringBatteryOptimizations(context.packageName) == true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Example: on Android S with the app still optimized, false and true give true. Below S the
     * cached value is true and the SDK check fails, so the result is false.
     */
    private fun isCardRequired(): Boolean {
        return (!ignoringBatteryOptimizations && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
    }

    companion object {
        /**
         * Factory through which the dashboard obtains a new builder for each DashboardContext it
         * is given.
         */
        val CREATOR: DashboardFeatureCardCreator = object : DashboardFeatureCardCreator {
            override fun createFeatureCardBuilder(dashboardContext: DashboardContext): DashboardFeatureCardBuilder {
                return UnrestrictedBatteryAccessDashboardCardBuilderImpl(
                    dashboardContext
                )
            }
        }
    }

    /**
     * Property initializers and init blocks run in declaration order, so this handler is created
     * after injection has finished. Its card context is computed once, at construction.
     */
    private val cardActionHandler: CardActionHandler = object : CardActionHandlerForFeatureCard(this@UnrestrictedBatteryAccessDashboardCardBuilderImpl, createCardContext()) {
            override fun onCardClicked(
                activity: Activity,
                navController: NavController,
                arguments: CardActionData?
            ): Boolean {
                McLog.d(logTag, "onCardClicked: threat detect")
                Command.publish(UnrestrictedBatteryAccessCardActionAnalyticsEvent())
                // Navigates to the battery permission URI, passing this card's context and the
                // "unrestricted_battery_access_card" tag. Returning true reports the click as
                // handled.
                handleActionCTA(createCardContext(), NavigationUri.URI_NORTH_STAR_BATTERY_PERMISSION.uri, navController, false, "unrestricted_battery_access_card")
                return true
            }

            // Only publishes the post-screen analytics event and always reports it as handled.
            override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
                Command.publish(PostUnrestrictedBatteryAccessCardAnalyticsEvent())
                return true
            }
        }


    /**
     * Builder-level click handling only logs. Navigation and analytics for this card live in
     * cardActionHandler.
     */
    override fun onCardClicked(
        activity: Activity,
        navController: NavController,
        arguments: CardActionData?
    ): Boolean {
        McLog.d(logTag, "onCardClicked called")
        return true
    }

    private fun createCardContext(): CardContext {
        return DashboardCardContexts.GRANT_UNRESTRICTED_BATTERY_ACCESS.toCardContext(this)
    }

    override fun getLatestChangedFeatureCard(): ChangedFeatureCard? {
        return buildChangedFeatureCard()
    }

    /**
     * Registers the card context with no feature card attached, unlike buildChangedFeatureCard,
     * which adds the built card.
     */
    override fun getEmptyChangedFeatureCard(): ChangedFeatureCard {
        val changedFeatureCardBuilder = DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
        changedFeatureCardBuilder.addFeatureCard(DashboardCardContexts.GRANT_UNRESTRICTED_BATTERY_ACCESS)
        return changedFeatureCardBuilder.build()
    }

    /**
     * Unlocked when any one of ANTIVIRUS, WIFI_SCAN or VPN is enabled. Only the first element of
     * each isFeatureEnabledExt pair is checked.
     */
    override fun isFeatureUnlocked() = hasUnlockingFeatureEnabled()

    private fun hasUnlockingFeatureEnabled(): Boolean {
        return mDashboardContext.featureManager.isFeatureEnabledExt(Feature.ANTIVIRUS).first ||
                mDashboardContext.featureManager.isFeatureEnabledExt(Feature.WIFI_SCAN).first ||
                mDashboardContext.featureManager.isFeatureEnabledExt(Feature.VPN).first
    }


    /**
     * The battery state is cached first, so it is current before the base initialization. A failed
     * base initialization returns false; otherwise the result is isInitialized.
     */
    override fun initialize(): Boolean {
        updateBatteryOptimizationState()
        val initialize = super.initialize()
        return if (!initialize) {
            false
        } else isInitialized
    }

    /**
     * Only ON_RESUME gets extra handling here. Every event, including ON_RESUME, is still passed
     * to the base class afterwards.
     */
    override fun onHandleEvent(eventId: Int, arguments: Bundle, eventSpecificObject: Any?): Int {
        if (BuilderEventId.ON_RESUME.eventId == eventId) {
            McLog.d(logTag, "onHandleEvent called for onResume")
            // isCardRequired() below still reads the cached value from before this resume, so the
            // check spots a transition. Example: on Android S the cached value is false, the fresh
            // check is true, and the action is TRIGGERED, so the card moves to COMPLETED. Any
            // other combination leads to refresh().
            val isCurrentlyIgnoring = isIgnoringBatteryOptimizations(mDashboardContext.context)

            // The card was shown and its action is pending, and the permission has now been granted
            if (isCardRequired() && isCurrentlyIgnoring && isActionInProgress()) {
                McLog.d(logTag, "onHandleEvent showing completion animation")
                DashboardCardBuilderHelper.moveFeatureCardActionState(createCardContext(), this, FeatureCardActionState.COMPLETED)
            } else {
                McLog.d(logTag, "onHandleEvent calling refresh()")
                // Refresh card state
                refresh()
            }

            // Saved only after the decision, so the next resume compares against this check rather
            // than the stale value.
            ignoringBatteryOptimizations = isCurrentlyIgnoring
        }

        return super.onHandleEvent(eventId, arguments, eventSpecificObject)
    }

    /**
     * Below Android S the exemption is treated as already granted, which keeps the card hidden on
     * those releases.
     */
    private fun updateBatteryOptimizationState() {
        ignoringBatteryOptimizations = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            isIgnoringBatteryOptimizations(mDashboardContext.context)
        } else {
            true
        }
    }
}
