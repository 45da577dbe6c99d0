/*
 * Builds the personal data cleanup cards for the dashboard and handles taps on them. On each
 * rebuild, buildChangedFeatureCard checks the app-state flags (setup done, profile done, scan
 * running), the unlock checks and the cached scan data, then fills a protection menu card, an
 * upgrade card, a discover card and up to three feature cards. When the scan service has nothing
 * cached, a fetch is started and its success callback calls refresh, so the cards are rebuilt once
 * the data arrives. Tap handlers post analytics, write click state to dashboard storage and
 * navigate through handleActionCTA. The key-change and storage listeners compare new values with
 * cached flags and call refresh only when something changed.
 */
package com.zenrivio.pdc.ui.dashboard

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardCreator
import com.android.mcafee.dashboard.model.CardAction
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.CardActionDetailWithCaption
import com.android.mcafee.dashboard.model.CardActionHandler
import com.android.mcafee.dashboard.model.CardCategory
import com.android.mcafee.dashboard.model.CardColor
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardDetail
import com.android.mcafee.dashboard.model.CardDrawable
import com.android.mcafee.dashboard.model.CardIllustrationDetail
import com.android.mcafee.dashboard.model.CardReport
import com.android.mcafee.dashboard.model.CardUICTAIndicator
import com.android.mcafee.dashboard.model.ChangedFeatureCard
import com.android.mcafee.dashboard.model.DiscoverMoreCard
import com.android.mcafee.dashboard.model.FeatureCard
import com.android.mcafee.dashboard.model.FeatureCardActionState
import com.android.mcafee.dashboard.model.ProtectionCardType
import com.android.mcafee.dashboard.model.ProtectionMenuCard
import com.android.mcafee.dashboard.model.UpdateProtectionCard
import com.android.mcafee.dashboard.model.helper.CardActionHandlerExpanded
import com.android.mcafee.dashboard.model.helper.CardActionHandlerForFeatureCard
import com.android.mcafee.dashboard.utils.DashboardCardBuilderHelper
import com.android.mcafee.dashboard.utils.DashboardCardUtils
import com.android.mcafee.dashboard.utils.DashboardCreateCardListener
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.OnDataChangeListener
import com.zenrivio.android.analytics.common.CardActionAnalytics
import com.zenrivio.android.analytics.common.CardAnalytics
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupMoEActionAnalytics
import com.zenrivio.pdc.ui.dagger.PDCUIComponentProvider
import com.zenrivio.pdc.ui.model.PDCSubscriptionType
import com.zenrivio.pdc.ui.storage.PDCUIModuleStateManagerImpl
import com.zenrivio.sdk.pdc.PDCError
import com.zenrivio.sdk.pdc.PDCManager
import com.zenrivio.sdk.pdc.PDCScanService
import com.zenrivio.sdk.pdc.helper.PDCHelper
import javax.inject.Inject

/**
 * Made through CREATOR. Injection happens in the init block at the end of the class body, which
 * runs after every property initializer. So nothing may read mPDCManager while the object is still
 * being constructed.
 */
class PDCDashboardCardBuilderImpl(dashboardContext: DashboardContext) :
    DashboardFeatureCardBuilder(dashboardContext) {
    /**
     * Set by the init block from the application's PDC UI component. Because it is lateinit,
     * reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPDCManager: PDCManager
    /**
     * Handles taps on the upgrade card, which buildUpdateProtectionCard makes only while PDC is
     * locked. A tap posts the MoE tap event, then opens the unlock intro screen with action
     * details attached.
     */
    private val updateProtectionActionHandler = object : CardActionHandlerExpanded {
        override fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean {
            postPDCTapActionAnalyticsToMoE()
            // The feature name comes from visiblePdcFeature at tap time, so it reflects the
            // feature manager's state at that moment, not at build time.
            handleActionCTA(
                PDCDashboardCardContexts.UPDATE_PROTECTION_MENU_CARD.toCardContext(this@PDCDashboardCardBuilderImpl),
                NavigationUri.PDC_UNLOCK_INTRO_SCREEN.uri, navController, true,
                visiblePdcFeature.name, "pdc"
            )
            return true
        }
    }
    /**
     * Handles the discover-more card, which buildDiscoverMoreCard offers only while PDC is
     * unlocked.
     */
    private val discoverMoreActionHandler: CardActionHandler = object : CardActionHandlerExpanded {
        override fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean {
            McLog.d(logTag, "onCardClicked: discover more card")
            val cardContext = PDCDashboardCardContexts.DISCOVER_MORE_CARD.toCardContext(this@PDCDashboardCardBuilderImpl)
            postActionLearnPDCCardAnalytics()
            // Unlike the other handlers, this one passes false for action details and uses the
            // "secure_pdc" trigger.
            handleActionCTA(
                cardContext,
                NavigationUri.PDC_URI_EDUCATION_SCREEN.uri, navController, false,
                visiblePdcFeature.name, "secure_pdc"
            )
            return true
        }

        // Posts the view-side CardAnalytics event for the learn card; onCardClicked posts the
        // matching CardActionAnalytics event.
        override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
            postLearnPDCCardAnalytics()
            return true
        }
    }
    /**
     * Set-up card
     * */
    private val setupCardActionHandler: CardActionHandler = object : CardActionHandlerForFeatureCard(
        this@PDCDashboardCardBuilderImpl,
        PDCDashboardCardContexts.SETUP_FEATURE_CARD.toCardContext(this)
    ) {
        // True exactly when shouldShowSetupCard is false, meaning the profile is done or PDC is
        // locked.
        override fun isCardRemoved(): Boolean? =
                !shouldShowSetupCard()

        override fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean {
            postActionSetUpNotDoneFeatureCardAnalytics()
            // Stores priority 600 under this card id. Because the value is above 0, the next
            // buildSetupFeatureCard copies it onto the shared setup card context.
            mDashboardContext.dashboardStateStorage.setIntCardData(this.cardContext.cardId, "priority", 600)
            handleActionCTA(
                this.cardContext,
                NavigationUri.PDC_URI_ONBOARDING_SCREEN.uri, navController,true,
                visiblePdcFeature.name, "pdc"
            )
            // Rebuilds right away so the stored priority and any state change show in the next
            // card list.
            this@PDCDashboardCardBuilderImpl.refresh()
            return true
        }

        override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
            postSetUpFeatureCardAnalytics()
            return true
        }


    }
    /**
     *  Exposed data card
     * */
    private val exposedCardActionHandler: CardActionHandler =
        object : CardActionHandlerForFeatureCard(
            this@PDCDashboardCardBuilderImpl,
            PDCDashboardCardContexts.MANUAL_EXPOSED_FEATURE_CARD.toCardContext(this)
        ) {
            // True once shouldShowExposedCard fails: setup not done, PDC locked, remediation on,
            // no counted exposure, or the card was already clicked for the current scan.
            override fun isCardRemoved(): Boolean? =
                    !shouldShowExposedCard()

            override fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean {
                postActionExposedFeatureCardAnalytics()
                val cardTimeStamp: Long = pdcStateManager.scanCompletedTimeInMS
                // Records the scan completion time as the click time, so isCardStale hides the
                // card until a newer scan completes. A scan time of 0 is stored as -1, because a
                // stored 0 means never clicked. Example: at scan time 0 the stored -1 keeps the
                // card hidden; once a scan completes at 5000, the two values differ and the card
                // comes back.
                mDashboardContext.dashboardStateStorage.setCardClickedTime(
                    cardContext.cardId,
                    if (0L == cardTimeStamp) -1 else cardTimeStamp
                )
                // Goes through launchPdcDestination, so the screen depends on scan and profile
                // state instead of being fixed.
                launchPdcDestination(cardContext, navController, true, "secure_pdc")
                return true
            }


            override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?):Boolean {
                postExposedFeatureCardAnalytics()
                return true
            }
        }
    /**
     * More information in the scan
     * */
    private val addMoreInfoCardActionHandler: CardActionHandler = object : CardActionHandlerForFeatureCard(
        this@PDCDashboardCardBuilderImpl,
        PDCDashboardCardContexts.ADD_MORE_INFO_FEATURE_CARD.toCardContext(this)
    ) {
        // True once setup is not done, PDC is locked, at least one exposure is counted, or the
        // card was already clicked for the current scan.
        override fun isCardRemoved(): Boolean? =
                !shouldShowAddMoreInfoCard()

        override fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean {
            postActionAddMoreInfoFeatureCardAnalytics()
            val cardTimeStamp: Long = pdcStateManager.scanCompletedTimeInMS
            // Uses the same click-time rule as the exposed card: a zero scan time is stored as -1
            // so it is not read as never clicked.
            mDashboardContext.dashboardStateStorage.setCardClickedTime(
                cardContext.cardId,
                if (0L == cardTimeStamp) -1 else cardTimeStamp
            )

            // Always opens the PDC settings screen, whatever the scan state.
            handleActionCTA(
                cardContext,
                NavigationUri.PDC_URI_SETTING.uri, navController,  true,
                visiblePdcFeature.name, "pdc"
                )
            return true
        }

        override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
            postAddMoreInfoFeatureCardAnalytics()
            return true
        }
    }
    private val appStateManager: AppStateManager = mDashboardContext.appStateManager
    /**
     * Module storage holding the scan completion time and the first-scan flag. initialize
     * registers storageChangeListener on it and cleanUp removes it, so the two must stay paired.
     */
    private val pdcStateManager = PDCUIModuleStateManagerImpl(mDashboardContext.context)
    /**
     * Last-seen flag values that onKeyStateChanged compares against before refreshing. Any
     * readSetupDone(true) or readProfileDone(true) call, including those made while building
     * cards, also moves these baselines.
     */
    private var isSetupDoneCached = false
    private var isProfileDoneCached = false
    private var isScanRunningCached = false
    /**
     * Chooses the screen for a tap from current state, checked in order. A running scan goes to
     * scanning. With a cached profile: no cached result goes to scanning; exposures go to the
     * intro model screen when isFirstTimePDCScanCompleted is 1, otherwise to the dashboard list;
     * zero exposures go to the no-data-brokers screen.
     */
    private fun launchPdcDestination(cardContext: CardContext, navController: NavController, addActionDetails: Boolean, trigger: String) {
        // Sets the shared trigger before navigating, so screens opened from here see "dashboard".
        AnalyticsUtil.trigger = "dashboard"
        val uri: Uri = if (isScanRunning()) {
            NavigationUri.PDC_SCANNING_FRAGMENT.uri
        } else if (mPDCManager.userProfileService.cachedProfile != null) {
            if (mPDCManager.scanService.cachedGetScanResult == null) {
                NavigationUri.PDC_SCANNING_FRAGMENT.uri
            } else if (exposedCount > 0) {
                if (pdcStateManager.isFirstTimePDCScanCompleted == 1) {
                    NavigationUri.PDC_INTRO_MODEL_FRAGMENT.uri
                } else {
                    NavigationUri.PDC_DASHBOARD_LIST_FRAGMENT.uri
                }
            } else {
                NavigationUri.PDC_NO_DATA_BROKERS_SITES_FRAGMENT.uri
            }
        } else if (readSetupDone(true)) {
            NavigationUri.PDC_SCANNING_FRAGMENT.uri
        } else {
            NavigationUri.PDC_URI_ONBOARDING_SCREEN.uri
        }

        // Read once, so the logged name and the one passed to handleActionCTA are the same.
        val feature = visiblePdcFeature
        McLog.d(logTag, "pdc_feature_name:${feature.name}")
        handleActionCTA(cardContext, uri, navController,  addActionDetails, feature.name, trigger)

    }

    // A card is shown again until it was clicked for the latest completed scan
    private fun isCardStale(cardId: String): Boolean {
        val cacheTimeStamp: Long = pdcStateManager.scanCompletedTimeInMS
        val clickedTimeStamp = mDashboardContext.dashboardStateStorage.getCardClinkedTime(cardId)
        // Since && binds tighter than ||, a stored 0 alone makes this true. Example with scan time
        // 5000: stored 0 gives true; stored -1 gives true because 5000 is above 0 and the values
        // differ; stored 5000 gives false. With scan time 0 and stored -1, neither value is above
        // 0, so the result is false.
        return 0L == clickedTimeStamp || (clickedTimeStamp > 0 || cacheTimeStamp > 0) && clickedTimeStamp != cacheTimeStamp
    }
    /**
     * Asked of the feature manager on every read, choosing between the two PDC features. Its name
     * goes into every navigation and log.
     */
    private val visiblePdcFeature: Feature
        get() = mDashboardContext.featureManager.getVisibleFeatureName(listOf(
            Feature.PERSONAL_DATA_CLEANUP,
            Feature.PERSONAL_DATA_CLEANUP_MANUAL
        ))

    /**
     * onKeyStateChanged handles exactly these three keys. Scan completion and result changes
     * arrive through storageChangeListener instead.
     */
    override fun getKeyListToMonitor(): List<String> =
        listOf(
            AppStateManager.Config.IS_PERSONAL_DATA_CLEANUP_SETUP_DONE.key,
            AppStateManager.Config.IS_PERSONAL_DATA_CLEANUP_SCAN_RUNNING.key,
            AppStateManager.Config.IS_PERSONAL_DATA_CLEANUP_PROFILE_DONE.key
        )

    /**
     * exposedCount is also 0 while no scan result is cached yet, so this card can show before the
     * first result arrives, not only after a scan finds nothing.
     */
    private fun shouldShowAddMoreInfoCard(): Boolean {
        return readSetupDone(true) && isPdcUnlocked && exposedCount == 0
                && isCardStale(PDCDashboardCardContexts.ADD_MORE_INFO_FEATURE_CARD.cardId)
    }

    /**
     * Remediation being on suppresses this manual prompt even when exposures are counted.
     */
    private fun shouldShowExposedCard(): Boolean {
        return readSetupDone(true) && isPdcUnlocked && !pdcRemediationOn() && exposedCount > 0
                && isCardStale(PDCDashboardCardContexts.MANUAL_EXPOSED_FEATURE_CARD.cardId)
    }

    /**
     * Checks only the profile flag and the unlock, not the setup flag. Passing true updates
     * isProfileDoneCached.
     */
    private fun shouldShowSetupCard(): Boolean {
        return !readProfileDone(true) && isPdcUnlocked
    }

    /**
     * Computed fresh on every read from the cached scan result and broker list. Callers that need
     * it more than once store it in a local.
     */
    private val exposedCount: Int
        get() {
            // Both fetches run on every read, even in branches that only use the result size, so
            // any read can start both the scan result and data broker requests.
            val mGetScanResult = fetchScanResult()
            val mDataBrokers = fetchDataBrokers()
            // For AU and CA with remediation on, each pair where a result's broker id matches a
            // broker that is not SCAN_ONLY counts once. If either cache is empty the count is 0.
            // Example: results for brokers 1, 2 and 3, with broker 1 SCAN_ONLY, give 2. Elsewhere
            // the count is the number of result details, here 3.
            return if (PDCHelper.getPdcCountry(context).isAU|| PDCHelper.getPdcCountry(context).isCA) {
                if (pdcRemediationOn()) {
                    var exposedCount = 0
                    if (mGetScanResult != null && mDataBrokers != null) {
                        for (scanResultDetail in mGetScanResult.details) {
                            for (dataBroker in mDataBrokers.dataBrokers) {
                                if (dataBroker.brokerId == scanResultDetail.brokerId && dataBroker.brokerType != PDCScanService.BrokerType.SCAN_ONLY) exposedCount++
                            }
                        }
                    }
                    return exposedCount
                }
                // AU and CA with remediation off fall back to the plain detail count, the same as
                // other countries.
                mGetScanResult?.details?.size ?: 0
            } else {
                mGetScanResult?.details?.size ?: 0
            }
        }

    /**
     * Built from resources on each read. All cards here share it for their indicator colors.
     */
    private val protectionCardColor: CardColor
        get() {
            val normal = getColor(R.color.dashboard_pdc_protection_card_color_normal)
            val pressed = getColor(R.color.dashboard_pdc_protection_card_color_pressed)
            return CardColor(normal, pressed)
        }

    /**
     * Returns null while PDC is locked, so the discover slot is empty whenever the upgrade card is
     * offered.
     */
    private fun buildDiscoverMoreCard(): DiscoverMoreCard? {
        var discoverMoreCard: DiscoverMoreCard? = null
        if (isPdcUnlocked) {
            discoverMoreCard = DiscoverMoreCard(
                PDCDashboardCardContexts.DISCOVER_MORE_CARD.toCardContext(this),
                getString(R.string.personal_data_clean_up),
                CardDetail(
                    getString(R.string.pdc_discover_more_title),
                    getString(R.string.pdc_discover_more_desc)
                ),
                CardActionDetailWithCaption(getString(R.string.learn_more)),
                CardAction(discoverMoreActionHandler)
            )
        }
        return discoverMoreCard
    }

    override fun getLatestChangedFeatureCard(): ChangedFeatureCard? = buildChangedFeatureCard()

    /**
     * Returns null only when PDC is invisible and no advance plus plan is available. Otherwise
     * every slot is set, and each builder returns null when its card should not show.
     */
    private fun buildChangedFeatureCard(): ChangedFeatureCard? {
        if (!isFeatureVisible() && !isAdvancePlusPlanAvailable()) {
            McLog.d(logTag, "Feature not visible")
            return null
        }
        // Slots are filled as menu card, upgrade card and discover card, then feature cards in the
        // order setup, exposed, add-more-info.
        val builder = DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
        val card = buildProtectionMenuCard()
        McLog.d(logTag, "Protection menu Card:$card")
        builder.setProtectionMenuCard(
            PDCDashboardCardContexts.PROTECTION_MENU_CARD,
            card
        )
        val updateProtectionCard = buildUpdateProtectionCard()
        McLog.d(logTag, "Update Protection menu Card:$updateProtectionCard")
        builder.setUpdateProtectionMenuCard(
            PDCDashboardCardContexts.UPDATE_PROTECTION_MENU_CARD,
            updateProtectionCard
        )
        val discoverMoreCard = buildDiscoverMoreCard()
        builder.setDiscoverMoreCard(
            PDCDashboardCardContexts.DISCOVER_MORE_CARD,
            discoverMoreCard
        )
        // Each feature builder goes through DashboardCardUtils.buildFeatureCard, which gets a
        // null-returning path via cardRequiredToCreate.
        val setupCard = buildSetupFeatureCard()
        McLog.d(logTag, "Setup fCard:$setupCard")
        builder.addFeatureCard(PDCDashboardCardContexts.SETUP_FEATURE_CARD, setupCard)
        val exposedCard = buildExposedFeatureCard()
        McLog.d(logTag, "Exposed fCard:$exposedCard")
        builder.addFeatureCard(PDCDashboardCardContexts.MANUAL_EXPOSED_FEATURE_CARD, exposedCard)
        val addMoreInfoCard = buildAddMoreInfoFeatureCard()
        McLog.d(logTag, "AddMoreInfo fCard:$addMoreInfoCard")
        builder.addFeatureCard(PDCDashboardCardContexts.ADD_MORE_INFO_FEATURE_CARD, addMoreInfoCard)
        return builder.build()
    }

    /**
     * Has the same slots and card contexts as buildChangedFeatureCard but no card content, so
     * every PDC card id has a place even before any data is built.
     */
    override fun getEmptyChangedFeatureCard(): ChangedFeatureCard =
        DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this).setProtectionMenuCard(PDCDashboardCardContexts.PROTECTION_MENU_CARD)
            .setUpdateProtectionMenuCard(PDCDashboardCardContexts.UPDATE_PROTECTION_MENU_CARD)
            .setDiscoverMoreCard(PDCDashboardCardContexts.DISCOVER_MORE_CARD)
            .addFeatureCard(PDCDashboardCardContexts.SETUP_FEATURE_CARD)
            .addFeatureCard(PDCDashboardCardContexts.MANUAL_EXPOSED_FEATURE_CARD)
            .addFeatureCard(PDCDashboardCardContexts.ADD_MORE_INFO_FEATURE_CARD)
            .build()

    /**
     * Tags fetch requests with a screen name chosen by the setup flag. Both fetch paths check
     * setup first, and passing true here also updates isSetupDoneCached.
     */
    private fun createOtherParams(): PDCManager.PDCOtherParams {
        val otherParams = PDCManager.PDCOtherParams()
        otherParams.addScreenName(if (readSetupDone(true)) {
            "personal_data_cleanup_services_card"
        }else {
            "setup_personal_data_cleanup_card"
        })
        return otherParams


    }

    /**
     * Creation is gated on shouldShowAddMoreInfoCard; createCard uses whatever action state
     * buildFeatureCard hands in.
     */
    private fun buildAddMoreInfoFeatureCard(): FeatureCard? {
        val cardContext = PDCDashboardCardContexts.ADD_MORE_INFO_FEATURE_CARD.toCardContext(this)
        return DashboardCardUtils.buildFeatureCard(mDashboardContext, cardContext, object : DashboardCreateCardListener {
            override fun cardRequiredToCreate(): Boolean {
                return shouldShowAddMoreInfoCard()
            }

            override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder =
                this@PDCDashboardCardBuilderImpl

            override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
                return FeatureCard(
                    cardContext,
                    CardDetail(getString(R.string.pdc_add_more_info_to_scan), ""),
                    CardIllustrationDetail(R.drawable.ic_today_blue_bg_cta),
                    CardCategory.RECOMMENDED,
                    CardUICTAIndicator(
                        protectionCardColor,
                        CardDrawable(R.drawable.illo0371, getDrawable(R.drawable.illo0371))
                    ),
                    cardActionState,
                    CardAction(addMoreInfoCardActionHandler)
                )
            }
        })
    }

    /**
     * Returns the cached broker list or null. On a cache miss after setup, it starts an async
     * fetch whose success calls refresh, so the next build finds the list cached.
     */
    private fun fetchDataBrokers(): PDCScanService.PDCDataBrokers? {
        val mDataBrokers = mPDCManager.scanService.cachedDataBrokers
        if (mDataBrokers != null) {
            return mDataBrokers
        }
        // Before setup no fetch is made, so exposedCount stays on its fallback until setup
        // completes and a later read starts the request.
        if (readSetupDone(true)) {
            mPDCManager.scanService.getDataBrokers(object : PDCScanService.PDCGetDataBrokersListener {
                override fun onFailed(pdcError: PDCError) {
                    McLog.d(logTag, "getPDCDataBroker: onFailed:$pdcError")
                }

                override fun onSuccess(mPDCDataBrokers: PDCScanService.PDCDataBrokers) {
                    McLog.d(logTag, "getPDCDataBroker: onSuccess")
                    this@PDCDashboardCardBuilderImpl.refresh()
                }
            }, createOtherParams())
        }
        // Returns null even when a fetch was just started; failures are only logged, and a new
        // attempt happens only on a later call.
        return null
    }

    private fun buildSetupFeatureCard(): FeatureCard? {
        val priority = mDashboardContext.dashboardStateStorage.getIntCardData(
            PDCDashboardCardContexts.SETUP_FEATURE_CARD.cardId,
            "priority"
        )
        // Only stored values above 0 are applied. They overwrite priority on the shared
        // SETUP_FEATURE_CARD object, so every later toCardContext call carries the new value until
        // it is overwritten again.
        if (priority > 0) {
            PDCDashboardCardContexts.SETUP_FEATURE_CARD.priority = priority
        }
        // Made after the priority update, so this context already has the stored priority.
        val cardContext = PDCDashboardCardContexts.SETUP_FEATURE_CARD.toCardContext(this)
        return DashboardCardUtils.buildFeatureCard(mDashboardContext, cardContext, object : DashboardCreateCardListener {
            override fun cardRequiredToCreate(): Boolean {
                return shouldShowSetupCard()
            }

            override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
                return FeatureCard(
                    cardContext,
                    CardDetail(getString(R.string.pdc_check_info_been_collected), ""),
                    CardIllustrationDetail(R.drawable.ic_today_blue_bg_cta),
                    CardCategory.RECOMMENDED,
                    CardUICTAIndicator(
                        protectionCardColor,
                        CardDrawable(R.drawable.illo0295, getDrawable(R.drawable.illo0295))
                    ),
                    cardActionState,
                    CardAction(setupCardActionHandler)
                )
            }

            override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder =
                this@PDCDashboardCardBuilderImpl
        })
    }

    /**
     * Unlike the setup and add-more-info cards, which are RECOMMENDED, this card uses the
     * NEED_ATTENTION category.
     */
    private fun buildExposedFeatureCard(): FeatureCard? {
        val cardContext = PDCDashboardCardContexts.MANUAL_EXPOSED_FEATURE_CARD.toCardContext(this)
        return DashboardCardUtils.buildFeatureCard(mDashboardContext, cardContext, object : DashboardCreateCardListener {
            override fun cardRequiredToCreate(): Boolean {
                return shouldShowExposedCard()
            }

            override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
                return FeatureCard(
                    cardContext,
                    CardDetail(getString(R.string.pdc_personal_datas_exposed), ""),
                    CardIllustrationDetail(R.drawable.ic_today_blue_bg_cta),
                    CardCategory.NEED_ATTENTION,
                    CardUICTAIndicator(
                        protectionCardColor,
                        CardDrawable(R.drawable.illo0281, getDrawable(R.drawable.illo0281))
                    ),
                    cardActionState,
                    CardAction(exposedCardActionHandler)
                )
            }

            override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder =
                this@PDCDashboardCardBuilderImpl
        })
    }

    /**
     * Follows the same cache-then-fetch pattern as fetchDataBrokers, for the scan result. Its
     * success also calls refresh, so the counts and menu text update once the result is cached.
     */
    private fun fetchScanResult(): PDCScanService.PDCGetScanResult? {
        val mScanResult = mPDCManager.scanService.cachedGetScanResult
        if (mScanResult != null) {
            return mScanResult
        }
        if (readSetupDone(true)) {
            mPDCManager.scanService.getScanResult(object : PDCScanService.PDCGetScanResultListener {
                override fun onFailed(pdcError: PDCError) {
                    McLog.d(logTag, "getScanResult: onFailed:$pdcError")
                }

                override fun onSuccess(mPDCGetScanResult: PDCScanService.PDCGetScanResult) {
                    McLog.d(logTag, "getScanResult: onSuccess")
                    this@PDCDashboardCardBuilderImpl.refresh()
                }
            }, createOtherParams())
        }
        return null
    }


    /**
     * Built only when PDC is unlocked. It has three states: profile not done shows a setup
     * caption; scan running shows scanning text with no report; otherwise it shows a report of the
     * exposure count.
     */
    private fun buildProtectionMenuCard(): ProtectionMenuCard? {
        var card: ProtectionMenuCard? = null
        if (isFeatureUnlocked() || isFeatureUnlockedInternal(Feature.PERSONAL_DATA_CLEANUP_MANUAL)) {
            // Also moves the scan-running baseline used by onKeyStateChanged.
            isScanRunningCached = appStateManager.isPersonalDataCleanupScanRunning
            val actionState = PDCDashboardCardContexts.PROTECTION_MENU_CARD.toCardContext(this)
            var scanResultText = ""
            var cardActionDetail: CardActionDetailWithCaption? = null
            var cardReport: CardReport? = null
            // Checking the profile first means a running scan never changes the card before the
            // profile is done.
            if (!readProfileDone(true)) {
                cardActionDetail = CardActionDetailWithCaption(getString(R.string.setup))
            } else {
                // Read once, since each read of exposedCount checks both caches again and may
                // start fetches.
                val exposedCount = exposedCount
                if (isScanRunningCached) {
                    scanResultText = getString(R.string.scanning)
                } else {
                    if (exposedCount > 0) {
                        scanResultText = getString(R.string.pdc_info_found_text)
                    }
                    // The report carries the count even when it is 0. The found text is set only
                    // above 0; for example, 2 gives the found text and a report of "2".
                    cardReport = CardReport("", exposedCount.toString())
                }
            }
            // The type is SETUP exactly when the setup caption was set. The action is this class,
            // so taps reach its own onCardClicked.
            card = ProtectionMenuCard(
                actionState,
                CardDetail(getString(R.string.personal_data_clean_up), scanResultText),
                null,
                CardUICTAIndicator(protectionCardColor, null),
                if (cardActionDetail != null) ProtectionCardType.SETUP else ProtectionCardType.ACTIVE,
                cardReport,
                cardActionDetail,
                null,
                CardAction(this)
            )
        } else {
            McLog.d(logTag, "Feature not enabled")
        }
        return card
    }

    /**
     * Built only while PDC is locked, the opposite condition from the discover card.
     */
    private fun buildUpdateProtectionCard(): UpdateProtectionCard? {
        var card: UpdateProtectionCard? = null
        if (!isPdcUnlocked) {
            val cardContext =
                PDCDashboardCardContexts.UPDATE_PROTECTION_MENU_CARD.toCardContext(this)
            val actionDetail = getUpdateProtectionCaption()
            card = UpdateProtectionCard(
                cardContext,
                CardDetail(getString(R.string.personal_data_clean_up), ""),
                CardActionDetailWithCaption(actionDetail),
                CardUICTAIndicator(protectionCardColor, null),
                CardAction(updateProtectionActionHandler)
            )
        }
        return card
    }

    /**
     * True when getFeature's feature is unlocked or when the manual feature is unlocked, whichever
     * of the two is visible.
     */
    private val isPdcUnlocked: Boolean
        get() = isFeatureUnlocked() || isFeatureUnlockedInternal(Feature.PERSONAL_DATA_CLEANUP_MANUAL)

    private fun isScanRunning(): Boolean {
        return appStateManager.isPersonalDataCleanupScanRunning
    }

    /**
     * With updateCache false the baseline is left alone, so onKeyStateChanged can compare first
     * and update afterwards.
     */
    private fun readProfileDone(updateCache: Boolean): Boolean {
        val isProfileDone = appStateManager.isPersonalDataCleanupProfileDone
        if (updateCache) {
            isProfileDoneCached = isProfileDone
        }
        return isProfileDone
    }

    /**
     * Same caching rule as readProfileDone, for the setup flag.
     */
    private fun readSetupDone(updateCache: Boolean): Boolean {
        val isSetupDone = appStateManager.isPersonalDataCleanupSetupDone
        if (updateCache) {
            isSetupDoneCached = isSetupDone
        }
        return isSetupDone
    }

    /**
     * Tap on the protection menu card: posts the MoE event, then goes to the state-driven
     * destination without action details.
     */
    override fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean {
        postPDCTapActionAnalyticsToMoE()
        launchPdcDestination(
            PDCDashboardCardContexts.PROTECTION_MENU_CARD.toCardContext(this),
            navController, false, "pdc"
        )
        return true
    }

    /**
     * Stops early if base initialization fails. Otherwise it registers the storage listener and
     * primes the cached flags. The result is the base class's isInitialized.
     */
    override fun initialize(): Boolean {
        if (!super.initialize()) {
            return false
        }
        pdcStateManager.register(storageChangeListener)
        readSetupDone(true)
        readProfileDone(true)
        // Read only for its side effect of starting the scan result and broker fetches early when
        // nothing is cached.
        exposedCount
        isScanRunningCached = appStateManager.isPersonalDataCleanupScanRunning
        McLog.d(logTag, "initialize completed:" + mChangedFeatureCard?.protectionMenuCardWithContext)
        return isInitialized
    }

    override fun cleanUp() {
        super.cleanUp()
        pdcStateManager.unregister(storageChangeListener)
    }

    override fun removeFeatureCard(cardContext: CardContext) {
    }

    /**
     * Reports locked when the visible feature resolves to APP_DEFAULT, PDC is invisible and an
     * advance plus plan is available. In that case isPdcUnlocked depends only on the manual
     * feature check.
     */
    override fun isFeatureUnlocked(): Boolean {
        val pdcFeature = getFeature()
        if (pdcFeature == Feature.APP_DEFAULT && !isFeatureVisible() && isAdvancePlusPlanAvailable()) {
            return false
        }
        return isFeatureUnlockedInternal(pdcFeature)
    }

    /**
     * Logs the name on every call, and isFeatureUnlocked calls it on each unlock check.
     */
    override fun getFeature(): Feature {
        val feature = visiblePdcFeature
        McLog.d(logTag, "pdc_feature_name : " + feature.name)
        return feature
    }

    override fun getLogPostFix(): String = "pdc"

    override fun isFeatureVisible(): Boolean =
        mDashboardContext.featureManager.isFeaturesVisible(
            listOf(
                Feature.PERSONAL_DATA_CLEANUP,
                Feature.PERSONAL_DATA_CLEANUP_MANUAL
            )
        )

    /**
     * Refreshes only on a real change of a monitored flag. Example: the profile flag goes from
     * false to true; readProfileDone(false) returns true, which differs from the cached false. The
     * cache is updated and, since the setup card should no longer show, its action state moves to
     * COMPLETED before refresh. Rewriting the same value does nothing.
     */
    override fun onKeyStateChanged(key: String) {
        var checkForProfileDone = false
        var refreshCard = false
        if (AppStateManager.Config.IS_PERSONAL_DATA_CLEANUP_SETUP_DONE.key == key) {
            // Passing false keeps the cache unchanged until the comparison below has run.
            val isSetupDone = readSetupDone(false)
            if (isSetupDone != isSetupDoneCached) {
                isSetupDoneCached = isSetupDone
                refreshCard = true
            }
        } else if (AppStateManager.Config.IS_PERSONAL_DATA_CLEANUP_SCAN_RUNNING.key == key) {
            val isScanRunning = isScanRunning()
            if (isScanRunning != isScanRunningCached) {
                isScanRunningCached = isScanRunning
                refreshCard = true
            }
        } else if (AppStateManager.Config.IS_PERSONAL_DATA_CLEANUP_PROFILE_DONE.key == key) {
            val isProfileDone = readProfileDone(false)
            if (isProfileDone != isProfileDoneCached) {
                isProfileDoneCached = isProfileDone
                refreshCard = true
                checkForProfileDone = true
            }
        }
        // Only a profile change can complete the setup card. Setup or scan changes just refresh.
        if (checkForProfileDone) {
            val hideSetupFtCard = !shouldShowSetupCard()
            if (hideSetupFtCard) {
                DashboardCardBuilderHelper.moveFeatureCardActionState(
                    PDCDashboardCardContexts.SETUP_FEATURE_CARD.toCardContext(
                        this
                    ),
                    this,
                    FeatureCardActionState.COMPLETED
                )
            }
        }
        if (refreshCard) {
            refresh()
        }
    }

    /**
     * Every resume rebuilds, so state changed on other screens shows when the dashboard returns.
     */
    override fun onResume(cardContext: CardContext, extras: Bundle): Boolean {
        refresh()
        return true
    }

    /**
     * False when no profile is cached, so before the profile loads, exposedCount and
     * shouldShowExposedCard act as if remediation were off.
     */
    fun pdcRemediationOn(): Boolean {
        val profile = mPDCManager.userProfileService.cachedProfile
        var isRemediationOn = false
        if (profile != null) {
            // A null subscription type is passed as "" to the check.
            isRemediationOn = PDCSubscriptionType.pdfAutoRemediationOn(profile.subscriptionType ?: "")
        }
        return isRemediationOn
    }

    /**
     * Action events are posted from taps; the matching CardAnalytics methods with the same fields
     * are posted from postScreenAnalytics.
     */
    fun postActionAddMoreInfoFeatureCardAnalytics() {
        CardActionAnalytics(
            "card_add_more_info_pdc",
            "pdc",
            "protection",
            "manual",
            "dashboard",
            "card_add_more_info_pdc",
            "pdc",
            "card"
        ).publish()
    }

    fun postActionExposedFeatureCardAnalytics() {
        CardActionAnalytics(
            "card_exposed_pdc",
            "pdc",
            "protection",
            "manual",
            "dashboard",
            "card_exposed_pdc",
            "pdc",
            "card"
        ).publish()
    }

    /**
     * The learn card events use "learn" and "dashboard" fields where the feature card events use
     * "pdc" and "protection".
     */
    fun postActionLearnPDCCardAnalytics() {
        CardActionAnalytics(
            "learn_pdc",
            "learn",
            "dashboard", "manual",
            "dashboard",
            "learn_pdc",
            "dashboard",
            "card"
        ).publish()
    }

    fun postActionSetUpNotDoneFeatureCardAnalytics() {
        CardActionAnalytics(
            "card_setup_pdc",
            "pdc",
            "protection",
            "manual",
            "dashboard",
            "card_setup_pdc",
            "pdc",
            "card"
        ).publish()
    }

    /**
     * View-side event for the add-more-info card, posted from its handler's postScreenAnalytics.
     */
    fun postAddMoreInfoFeatureCardAnalytics() {
        CardAnalytics(
            "card_add_more_info_pdc",
            "pdc",
            "protection",
            "manual",
            "dashboard",
            "card_add_more_info_pdc",
            "pdc",
            "card"
        ).publish()
    }

    fun postExposedFeatureCardAnalytics() {
        CardAnalytics(
            "card_exposed_pdc",
            "pdc",
            "protection",
            "manual",
            "dashboard",
            "card_exposed_pdc",
            "pdc",
            "card"
        ).publish()
    }

    fun postLearnPDCCardAnalytics() {
        CardAnalytics(
            "learn_pdc",
            "learn",
            "dashboard", "manual",
            "dashboard",
            "learn_pdc",
            "dashboard",
            "card"
        ).publish()
    }

    /**
     * Sent from both the menu card and the upgrade card. The cohort value is derived from the
     * advance plan split treatment and the existing-user flag.
     */
    fun postPDCTapActionAnalyticsToMoE() {
        PersonalDataCleanupMoEActionAnalytics(
            "pps_dashboard_pdc_tap",
            AnalyticsUtils.getAdvancePlusPlanCohortValue(mDashboardContext.appStateManager.mcafeePlusAdvancePlanSplitTreatment,
                mDashboardContext.appStateManager.isExistingUser)
        ).publish()
    }

    fun postSetUpFeatureCardAnalytics() {
        CardAnalytics(
            "card_setup_pdc",
            "pdc",
            "protection",
            "manual",
            "dashboard",
            "card_setup_pdc",
            "pdc",
            "card"
        ).publish()
    }

    /**
     * Calls refresh only when the change map has the scan completion time or the
     * scan-result-changed key; a null map is ignored. It is set during construction, so it exists
     * before initialize registers it.
     */
    private val storageChangeListener: OnDataChangeListener = object :OnDataChangeListener {
        override fun onDataChanged(map: Map<String, Any>?) {
            if (map != null && ((map.containsKey("scan_completed_time_ms")) || (map.containsKey(
                    "scan_result_changed")))
            ) {
                refresh()
            }
        }
    }

    /**
     * Holds one factory object; each createFeatureCardBuilder call builds a new builder for the
     * given dashboard context.
     */
    companion object {
        private val creator: DashboardFeatureCardCreator = object : DashboardFeatureCardCreator {
            override fun createFeatureCardBuilder(dashboardContext: DashboardContext): DashboardFeatureCardBuilder {
                return PDCDashboardCardBuilderImpl(dashboardContext)
            }
        }

        /**
         * Returns the same factory object on every read.
         */
        val CREATOR: DashboardFeatureCardCreator
            get() = creator
    }

    /**
     * Runs last during construction. The application context must implement
     * PDCUIComponentProvider, or the cast throws ClassCastException.
     */
    init {
        (context.applicationContext as PDCUIComponentProvider)
            .getPDCUIComponent().inject(this)
    }
}
