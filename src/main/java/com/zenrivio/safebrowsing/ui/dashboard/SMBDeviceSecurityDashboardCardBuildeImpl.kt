/*
 * Builds an SMB dashboard card that opens the system security settings when tapped. The dashboard
 * obtains instances through CREATOR. initialize registers the builder with AppLocalStateManager
 * for data changes, and cleanUp unregisters it. The card is created only while the feature is
 * visible and AppStateManager's SMB card ID list contains "smb_device_check_card". Changes to that
 * list reach onKeyStateChanged, and local card additions or removals reach onDataChanged. Each
 * path either moves the card's action state, to NONE while the entry is listed and to COMPLETED
 * once it is gone, or refreshes the card.
 */
package com.zenrivio.safebrowsing.ui.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings

import androidx.navigation.NavController

import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.cards.DashboardCardContexts.SMB_DEVICE_SECURITY
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardCreator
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
import com.android.mcafee.dashboard.utils.DashboardCardBuilderHelper.ChangedFeatureCardBuilder
import com.android.mcafee.dashboard.utils.DashboardCardUtils
import com.android.mcafee.dashboard.utils.DashboardCreateCardListener
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.R
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.OnDataChangeListener
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.safebrowsing.dagger.SBUIComponentProvider

import javax.inject.Inject

class SMBDeviceSecurityDashboardCardBuildeImpl(dashboardContext: DashboardContext) :
    DashboardFeatureCardBuilder(dashboardContext), OnDataChangeListener {
    private val appLocalStateManager: AppLocalStateManager =
        mDashboardContext.appLocalStateManager
    private val appStateManager: AppStateManager = mDashboardContext.appStateManager

    @Inject
    lateinit var mPermissionUtils: PermissionUtils

    /**
     * Runs during construction and requires the application object to implement
     * SBUIComponentProvider; otherwise the cast throws ClassCastException.
     */
    init {
        (context.applicationContext as SBUIComponentProvider).getSBUIComponent().inject(this)
    }

    companion object {
        /**
         * One creator shared by all callers; each createFeatureCardBuilder call returns a new
         * builder for the given dashboard context.
         */
        private val cardCreator: DashboardFeatureCardCreator =
            object : DashboardFeatureCardCreator {
                override fun createFeatureCardBuilder(dashboardContext: DashboardContext): DashboardFeatureCardBuilder {
                    return SMBDeviceSecurityDashboardCardBuildeImpl(dashboardContext)
                }
            }

        /**
         * @return the [DashboardFeatureCardCreator] that derived from this builder.
         */
        val CREATOR: DashboardFeatureCardCreator
            get() = cardCreator
    }

    /**
     * Reuses the privacy card's normal and pressed colours from framework resources.
     */
    private fun createCardColor(): CardColor {
        val normal =
            getColor(R.color.dashboard_card_privacy_normal)
        val pressed =
            getColor(R.color.dashboard_card_privacy_pressed)
        return CardColor(normal, pressed)
    }

    private fun createCardContext(): CardContext {
        return SMB_DEVICE_SECURITY.toCardContext(this)
    }

    override fun getLogPostFix(): String {
        return "smbDeviceSecurity"
    }

    /**
     * Registration happens only after the base class initialised successfully. cleanUp checks the
     * same isInitialized flag, so it unregisters only a builder that this method registered.
     */
    @Override
    override fun initialize(): Boolean {
        if (!super.initialize()) {
            return false
        }
        appLocalStateManager.register(this)
        return isInitialized
    }

    @Override
    override fun cleanUp() {
        if (isInitialized) {
            appLocalStateManager.unregister(this)
        }
        super.cleanUp()
    }

    /**
     * The only key this builder monitors; onKeyStateChanged checks for it again before acting.
     */
    override fun getKeyListToMonitor(): List<String> {
        return listOf(AppStateManager.Config.SMB_CARD_IDS.key)
    }

    override fun getFeature(): Feature {
        return Feature.APP_DEFAULT
    }

    /**
     * Adds the card context without a FeatureCard, unlike getLatestChangedFeatureCard, which
     * attaches a built card.
     */
    override fun getEmptyChangedFeatureCard(): ChangedFeatureCard {
        val builder = ChangedFeatureCardBuilder(this)
        builder.addFeatureCard(SMB_DEVICE_SECURITY)
        return builder.build()
    }

    @Override
    override fun getLatestChangedFeatureCard(): ChangedFeatureCard {
        return buildChangedFeatureCard()
    }

    /**
     * Always unlocked; visibility is decided by cardRequiredToCreate instead.
     */
    override fun isFeatureUnlocked(): Boolean {
        return true
    }

    private fun buildChangedFeatureCard(): ChangedFeatureCard {
        val builder = ChangedFeatureCardBuilder(this)
        // buildFeatureCard is evaluated twice per call, once for this log message and once for the
        // result.
        McLog.d(logTag, "feature card for device security " + buildFeatureCard())
        builder.addFeatureCard(SMB_DEVICE_SECURITY, buildFeatureCard())
        return builder.build()
    }

    /**
     * DashboardCardUtils drives the listener: cardRequiredToCreate decides whether a card is made,
     * and createCard builds it with the supplied action state. The return type is nullable.
     */
    private fun buildFeatureCard(): FeatureCard? {
        val cardContext = SMB_DEVICE_SECURITY.toCardContext(this)
        return DashboardCardUtils.buildFeatureCard(
            mDashboardContext,
            cardContext,
            object : DashboardCreateCardListener {
                override fun cardRequiredToCreate(): Boolean {
                    McLog.d(
                        logTag,
                        "device security card to show " + isDeviceCheckCardAdded()
                    )
                    // Both conditions must hold; removing "smb_device_check_card" from the list
                    // hides the card even when the feature is visible.
                    return isFeatureVisible() && isDeviceCheckCardAdded()
                }

                // The detail's second text is empty. CardAction wraps this builder, so click
                // handling stays in this class.
                override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
                    val iconId = R.drawable.ic_dev_sec
                    return FeatureCard(
                        cardContext,
                        CardDetail(
                            getString(R.string.smb_device_security_card_desc2),
                            ""
                        ),
                        CardIllustrationDetail(R.drawable.ic_today_blue_bg_cta),
                        CardCategory.SMALL_BUSINESS,
                        CardUICTAIndicator(
                            createCardColor(), CardDrawable(
                                iconId, getDrawable(iconId)
                            )
                        ),
                        cardActionState, CardAction(this@SMBDeviceSecurityDashboardCardBuildeImpl)
                    )
                }

                override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder {
                    return this@SMBDeviceSecurityDashboardCardBuildeImpl
                }
            })
    }

    /**
     * True only when the list holds the exact string "smb_device_check_card"; an empty list gives
     * false.
     */
    private fun isDeviceCheckCardAdded(): Boolean {
        return (appStateManager.smbCardIds.isNotEmpty() && appStateManager.smbCardIds.contains("smb_device_check_card"))
    }

    override fun onCardClicked(
        activity: Activity,
        navController: NavController,
        arguments: CardActionData?
    ): Boolean {
        // The TRIGGERED state is recorded before the launch. FLAG_ACTIVITY_NEW_TASK is set because
        // the intent starts from the dashboard context rather than from the passed activity, and
        // that context need not be an Activity.
        addActionDetail(createCardContext(), FeatureCardActionState.TRIGGERED)
        mDashboardContext.context.startActivity(
            Intent(Settings.ACTION_SECURITY_SETTINGS).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
        )
        return true
    }

    @Override
    override fun removeFeatureCard(cardContext: CardContext) {
    }

    override fun onHandleOtherEvents(
        cardContext: CardContext,
        eventId: Int,
        extras: Bundle
    ): Boolean {
        // Reports the event as handled only when the common handler returns 0.
        return 0 == onHandleCommonEvent(
            cardContext,
            eventId,
            extras
        )
    }

    override fun onResume(cardContext: CardContext, extras: Bundle): Boolean {
        // For example, if the ID list no longer contains the device-check entry, the card moves to
        // COMPLETED; otherwise it stays at NONE.
        val state =
            if (!isDeviceCheckCardAdded()) FeatureCardActionState.COMPLETED else FeatureCardActionState.NONE
        if (!DashboardCardBuilderHelper.moveFeatureCardActionState(cardContext, this, state)) {
            //Nothing updated, refresh the card.
            refresh()
        }
        return true
    }


    /**
     * A null map is ignored. Either key triggers a refresh whatever its value, and all other keys
     * are ignored.
     */
    override fun onDataChanged(dataMap: Map<String, Any>?) {
        if (dataMap != null) {
            McLog.d(logTag, "onDataChanged: $dataMap")
            if (dataMap.containsKey("addLocalCard") || dataMap.containsKey("removeLocalCard")) {
                refresh()
            }
        }
    }

    /**
     * Unlike onResume, the removal path also records a TRIGGERED action before moving to
     * COMPLETED. The card context is rebuilt here rather than passed in.
     */
    override fun onKeyStateChanged(key: String) {
        if (key == AppStateManager.Config.SMB_CARD_IDS.key) {
            val state: FeatureCardActionState
            if (isDeviceCheckCardAdded())
                state = FeatureCardActionState.NONE
            else {
                addActionDetail(createCardContext(), FeatureCardActionState.TRIGGERED)
                state = FeatureCardActionState.COMPLETED
            }
            if (!DashboardCardBuilderHelper.moveFeatureCardActionState(
                    SMB_DEVICE_SECURITY.toCardContext(this), this, state)
            ) {
                //Nothing updated, refresh the card.
                refresh()
            }
        }
    }
}
