/*
 * Builds and keeps current a single small-business dashboard card that asks the user to turn on
 * notifications, keyed to the ADD_NOTIFICATION_PERMISSION card context. The constructor captures
 * the local state manager and injects PermissionUtils. initialize registers the builder for
 * local-state data changes, and cleanUp unregisters it. Whether the card is needed is recomputed
 * on every read from the SDK level, the notification permission or settings, and the local card
 * state. Resume events and local-state changes then mark the card COMPLETED or rebuild it, and a
 * tap navigates to notification permission setup.
 */
package com.android.mcafee.dashboard.cards.common

import android.app.Activity
import android.os.Build
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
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

@StabilityInferred(parameters = 0)
class SMBNotificationDashboardCardBuilderImpl(dashboardContext: DashboardContext) :
    DashboardFeatureCardBuilder(dashboardContext), OnDataChangeListener {

    /**
     * Filled by the inject call in init, so it is ready before any method reads
     * isNotificationCardRequired.
     */
    @Inject
    lateinit var mPermissionUtils: PermissionUtils
    private val appLocalStateManager: AppLocalStateManager

    /**
     * appLocalStateManager is a val, so it is assigned here first. Injection casts the application
     * context to FrameworkComponentProvider and throws ClassCastException if it does not implement
     * it.
     */
    init {
        appLocalStateManager = this.mDashboardContext.appLocalStateManager
        (context.applicationContext as FrameworkComponentProvider).provideFrameworkComponent().inject(this)
    }

    /**
     * A builder-level ON_RESUME triggers a refresh before the base class also handles it. Every
     * other event goes straight to the base class.
     */
    override fun onHandleEvent(eventId: Int, arguments: Bundle, eventSpecificObject: Any?): Int {
        if (BuilderEventId.ON_RESUME.eventId == eventId) {
            refresh()
        }

        return super.onHandleEvent(eventId, arguments, eventSpecificObject)
    }

    /**
     * A result of 0 from the common handler counts as handled and is returned as is. Any other
     * value falls through to the base class.
     */
    override fun onHandleEvent(cardContext: CardContext, eventId: Int, extras: Bundle): Int {
        val v = onHandleCommonEvent(cardContext, eventId, extras)
        if (v == 0) {
            return v
        }

        return super.onHandleEvent(cardContext, eventId, extras)
    }

    /**
     * Normal and pressed colours come from the privacy card palette.
     */
    private fun createCardColor(): CardColor {
        return CardColor(
            getColor(R.color.dashboard_card_privacy_normal),
            getColor(R.color.dashboard_card_privacy_pressed)
        )
    }

    /**
     * Lists the notification context without a FeatureCard, giving an empty placeholder for that
     * slot.
     */
    override fun getEmptyChangedFeatureCard(): ChangedFeatureCard {
        return DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
            .addFeatureCard(DashboardCardContexts.ADD_NOTIFICATION_PERMISSION)
            .build()
    }

    override fun getLatestChangedFeatureCard(): ChangedFeatureCard {
        return buildChangedFeatureCard()
    }

    /**
     * The card can be null, because buildFeatureCard returns FeatureCard?. It is added under the
     * notification context either way.
     */
    private fun buildChangedFeatureCard(): ChangedFeatureCard {
        val builder = DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)

        val featureCard = createNotificationFeatureCard()
        McLog.d(logTag, "Add notification feature card:$featureCard")
        builder.addFeatureCard(DashboardCardContexts.ADD_NOTIFICATION_PERMISSION, featureCard)

        return builder.build()
    }

    private fun createNotificationFeatureCard(): FeatureCard? {
        val cardContext = DashboardCardContexts.ADD_NOTIFICATION_PERMISSION.toCardContext(this)
        val cardBuilder = this
        return DashboardCardUtils.buildFeatureCard(
            mDashboardContext,
            cardContext,
            object : DashboardCreateCardListener {
                // Read when the card is built, so the current permission and local state decide
                // whether it is created.
                override fun cardRequiredToCreate(): Boolean {
                    McLog.d(logTag, "display notification card " + isNotificationCardRequired)
                    return isNotificationCardRequired
                }

                override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder = cardBuilder

                // The subtitle is empty, and the illustration drawable is passed both as a
                // resource id and as a loaded drawable.
                override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
                    return FeatureCard(
                        cardContext,
                        CardDetail(
                            getString(R.string.turn_on_notifications),
                            ""
                        ),
                        CardIllustrationDetail(
                            R.drawable.ic_today_blue_bg_cta
                        ),
                        CardCategory.SMALL_BUSINESS,
                        CardUICTAIndicator(
                            createCardColor(),
                            CardDrawable(
                                R.drawable.ic_illo0026,
                                getDrawable(R.drawable.ic_illo0026)
                            )
                        ),
                        cardActionState,
                        CardAction(cardBuilder)
                    )
                }
            })
    }

    /**
     * Nothing is removed here. The card's visibility is driven only by action-state moves and
     * refreshes.
     */
    override fun removeFeatureCard(cardContext: CardContext) {}
    override fun getFeature(): Feature {
        return Feature.APP_DEFAULT
    }

    /**
     * Always true, so this feature is never treated as locked.
     */
    override fun isFeatureUnlocked(): Boolean {
        return isFeatureAlwaysUnlocked
    }

    /**
     * Unregisters only when initialized, which mirrors initialize: it registers only after
     * super.initialize succeeds.
     */
    override fun cleanUp() {
        if (isInitialized) {
            appLocalStateManager.unregister(this)
        }

        super.cleanUp()
    }

    /**
     * A failed base initialization returns before register is called, so no listener is left
     * behind.
     */
    override fun initialize(): Boolean {
        if (!super.initialize()) {
            return false
        }

        appLocalStateManager.register(this)
        // mChangedFeatureCard may still be null here. The safe call then logs null.
        McLog.d(logTag, "initialize completed:" + mChangedFeatureCard?.protectionMenuCardWithContext)
        return isInitialized
    }

    /**
     * The arguments are only logged, and the click always reports itself as handled.
     */
    override fun onCardClicked(
        activity: Activity,
        navController: NavController,
        arguments: CardActionData?
    ): Boolean {
        McLog.d(logTag, "onCardClicked arguments:$arguments")
        navigateToPermissionSetup(
            DashboardCardContexts.ADD_NOTIFICATION_PERMISSION.toCardContext(this),
            navController
        )
        return true
    }

    /**
     * A null map is ignored, and only the addLocalCard or removeLocalCard keys trigger work.
     */
    override fun onDataChanged(dataMap: Map<String, Any>?) {
        dataMap?.let {
            McLog.d(logTag, "onDataChanged: $dataMap")
            if (it.containsKey("addLocalCard") || it.containsKey(
                    "removeLocalCard"
                )
            ) {
                // Work happens only once the card is no longer required. In this branch the
                // re-read property is false, so the state chosen is COMPLETED.
                if (!isNotificationCardRequired) {
                    val isCompleted =
                        if (isNotificationCardRequired) FeatureCardActionState.NONE else FeatureCardActionState.COMPLETED
                    if (!DashboardCardBuilderHelper.moveFeatureCardActionState(
                            DashboardCardContexts.ADD_NOTIFICATION_PERMISSION.toCardContext(
                                this
                            ), this, isCompleted
                        )
                    ) {
                        // If the action state could not be moved, the card set is rebuilt instead.
                        refresh()
                    }
                }
            }
        }

    }

    private val isFeatureAlwaysUnlocked: Boolean
        get() {
            return true
        }

    private fun navigateToPermissionSetup(cardContext: CardContext, navController: NavController) {
        // The setup destination URI is requested with the flag false.
        val uri = NavigationUri.URI_DWS_NOTIFICATION_PERMISSION_SETUP.getUri(false)
        handleActionCTA(cardContext, uri, navController, true, "dw_scan")
    }

    /**
     * Returns true when the card is no longer needed, after marking it COMPLETED or refreshing.
     * Returns false while notifications still need turning on.
     */
    override fun onResume(cardContext: CardContext, extras: Bundle): Boolean {
        if (!isNotificationCardRequired) {
            val isComplete =
                if (isNotificationCardRequired) FeatureCardActionState.NONE else FeatureCardActionState.COMPLETED
            if (!DashboardCardBuilderHelper.moveFeatureCardActionState(
                    cardContext,
                    this,
                    isComplete
                )
            ) {
                refresh()
            }
            return true
        }
        return false
    }

    // Android 13+ checks the runtime permission; older versions check app notification settings and the local card state
    private val isNotificationCardRequired: Boolean
        get() {
            // For example, on API 33 with the permission granted the result is false.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                !mPermissionUtils.isNotificationPermissionGranted()
            } else {
                // Below API 33: enabled notifications give false. Disabled notifications with
                // showCard true give true. Disabled notifications with showCard false give false.
                !(mPermissionUtils.isNotificationsEnabled() || !isNotificationCardShown)
            }
        }
    /**
     * Asks the local state manager, by this card's id, whether the card should be shown.
     */
    private val isNotificationCardShown: Boolean
        get() = appLocalStateManager.showCard(DashboardCardContexts.ADD_NOTIFICATION_PERMISSION.cardId)
    /**
     * Suffix appended to this builder's log tag.
     */
    override fun getLogPostFix(): String {
        return "smbNotificationCard"
    }

    companion object {
        /**
         * Factory that creates a new builder for each DashboardContext it is given.
         */
        val CREATOR: DashboardFeatureCardCreator = object : DashboardFeatureCardCreator {
            override fun createFeatureCardBuilder(dashboardContext: DashboardContext): DashboardFeatureCardBuilder {
                return SMBNotificationDashboardCardBuilderImpl(dashboardContext)
            }
        }
    }
}
