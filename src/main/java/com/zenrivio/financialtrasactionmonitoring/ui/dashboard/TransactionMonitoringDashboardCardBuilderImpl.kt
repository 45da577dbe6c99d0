/*
 * Builds the dashboard entries for transaction monitoring: a protection menu card, an update
 * protection card, and two need-attention feature cards, one for unread suspicious transactions
 * and one for disconnected bank accounts. When the view is created, the card is enabled and the
 * user is not entitled to FTM, it requests the bank accounts list through a LiveData observed only
 * until its first value. That result sets accountsStatus, stores the disconnected count and starts
 * a second one-value request for the suspicious transaction count. Both observers write counts
 * into AppStateManager and call handleCardChangedEvent; buildChangedFeatureCard then reads those
 * counts and accountsStatus to pick which cards exist and what they show. Card clicks set hide
 * flags in AppStateManager, post analytics and navigate, and cleanUp detaches any observer still
 * waiting.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.dashboard

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardCreator
import com.android.mcafee.dashboard.model.BuilderEventId
import com.android.mcafee.dashboard.model.CardAction
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.CardActionDetailWithCaption
import com.android.mcafee.dashboard.model.CardCategory
import com.android.mcafee.dashboard.model.CardColor
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardDetail
import com.android.mcafee.dashboard.model.CardDrawable
import com.android.mcafee.dashboard.model.CardIllustrationDetail
import com.android.mcafee.dashboard.model.CardReport
import com.android.mcafee.dashboard.model.CardUICTAIndicator
import com.android.mcafee.dashboard.model.ChangedFeatureCard
import com.android.mcafee.dashboard.model.FeatureCard
import com.android.mcafee.dashboard.model.FeatureCardActionState
import com.android.mcafee.dashboard.model.ProtectionCardType
import com.android.mcafee.dashboard.model.ProtectionMenuCard
import com.android.mcafee.dashboard.model.UpdateProtectionCard
import com.android.mcafee.dashboard.model.helper.CardActionHandlerExpanded
import com.android.mcafee.dashboard.model.helper.CardActionHandlerForFeatureCard
import com.android.mcafee.dashboard.utils.DashboardCardBuilderHelper.ChangedFeatureCardBuilder
import com.android.mcafee.dashboard.utils.DashboardCardUtils
import com.android.mcafee.dashboard.utils.DashboardCreateCardListener
import com.android.mcafee.entitlement.EntitledFeatures
import com.android.mcafee.entitlement.EntitlementFeatures
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.analytics.FTMDashboardCardAnalytics
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringActionAnalytics
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.FtmAccountsResponse
import com.zenrivio.financialtrasactionmonitoring.event.EventFetchFtmAccountsList
import com.zenrivio.financialtrasactionmonitoring.event.EventFetchFtmSuspiciousTransactionsCount
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.dashboard.TransactionMonitoringDashboardCardContexts.SETUP_TRANSACTION_MONITORING_PROTECTION_CARD
import com.zenrivio.financialtrasactionmonitoring.ui.dashboard.TransactionMonitoringDashboardCardContexts.TRANSACTION_MONITORING_ALERT_FEATURE_CARD
import com.zenrivio.financialtrasactionmonitoring.ui.dashboard.TransactionMonitoringDashboardCardContexts.TRANSACTION_MONITORING_DISCONNECTED_ACCOUNTS_FEATURE_CARD
import com.zenrivio.financialtrasactionmonitoring.ui.dashboard.TransactionMonitoringDashboardCardContexts.TRANSACTION_MONITORING_UPDATE_PROTECTION_MENU_CARD
import com.zenrivio.financialtrasactionmonitoring.util.FTMDateUtility
import com.zenrivio.financialtrasactionmonitoring.util.FtmFailureErrorData
import com.zenrivio.financialtrasactionmonitoring.utils.FTMApiStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Dashboard builder for the FinancialTransactionMonitoring feature; instances are made through the
 * CREATOR factory in the companion, one per DashboardContext passed in.
 */
class TransactionMonitoringDashboardCardBuilderImpl(
    dashboardContext: DashboardContext
) : DashboardFeatureCardBuilder(dashboardContext) {
    /**
     * Non-null only between fetchBankAccounts and the first value the observer receives, or until
     * cleanUp; the observer nulls it on delivery, so a later cleanUp has nothing left to remove.
     */
    private var accountsLiveData: MutableLiveData<Bundle>? = null
    /**
     * Same lifecycle as accountsLiveData, but for the suspicious count request started from the
     * accounts success branch.
     */
    private var suspiciousCountLiveData: MutableLiveData<Bundle>? = null
    /**
     * Empty until the first accounts response arrives, then the name of FTMApiStatus.SUCCESS or
     * ACCOUNTS_API_FAILURE; the card text, colour, analytics action and click target all branch on
     * it, and the empty value is treated like success everywhere.
     */
    private var accountsStatus: String = ""
    private var analyticsTag: String = ""
    /**
     * Last parsed accounts list; it is replaced only on a successful accounts response.
     */
    private var accounts: List<Accounts> = arrayListOf()

    companion object {
        // Single shared factory object; each call builds a fresh builder, so the instance fields
        // below are never shared between dashboards.
        private val creator: DashboardFeatureCardCreator =
            object : DashboardFeatureCardCreator {
                override fun createFeatureCardBuilder(
                    dashboardContext: DashboardContext
                ): DashboardFeatureCardBuilder {
                    return TransactionMonitoringDashboardCardBuilderImpl(dashboardContext)
                }
            }

        val CREATOR: DashboardFeatureCardCreator
            get() = creator
    }

    /**
     * AppStateManager holds the counts and hide flags read by the card builders, so values survive
     * this builder instance.
     */
    private val appStateManager: AppStateManager = mDashboardContext.appStateManager
    private val featureManager: FeatureManager = mDashboardContext.featureManager
    private val entitledFeatures: EntitledFeatures = mDashboardContext.entitledFeatures
    /**
     * Handles the single accounts response: it first unregisters itself and clears the field, so a
     * later emission on the same LiveData is ignored and cleanUp won't try to remove it again.
     */
    private val accountsObserver: Observer<Bundle> = Observer {
        accountsLiveData?.removeObserver(accountsObserver)
        accountsLiveData = null
        McLog.d(logTag, "Received FtmBankAccountsList Data")
        // Any status other than "SUCCESS", including a missing one, goes to the failure branch.
        when (it.getString("status")) {
            "SUCCESS" -> {
                accountsStatus = FTMApiStatus.SUCCESS.name
                // With no "response" key the default "{}" is parsed, which yields an
                // FtmAccountsResponse whose accounts come from Gson defaults.
                val bankAccountsList = it.getString("response", "{}")
                val response =
                    Gson().fromJson(bankAccountsList, FtmAccountsResponse::class.java)
                accounts = response.accounts
                // The suspicious count request is started before the disconnected count is stored,
                // using the freshly parsed list, so the suspicious query covers exactly these
                // account ids.
                fetchSuspiciousCounts(accounts)
                // Stores the number of accounts in a disconnected state; the disconnected accounts
                // card appears only while this is above zero and its hide flag is unset.
                appStateManager.disconnectedCount = getDisconnectedAccounts(accounts)
                handleCardChangedEvent(true)
                McLog.d(logTag, "Success FtmBankAccountsList Data")
                McLog.d(logTag, "Accounts_count : ${accountsCountText()}")
            }

            else -> {
                // On failure the accounts list and counts keep their previous values; only the
                // status changes, which switches the protection card to the "info not available"
                // text and the failure colour.
                accountsStatus = FTMApiStatus.ACCOUNTS_API_FAILURE.name
                handleCardChangedEvent(true)
                McLog.d(logTag, "failed FtmBankAccountsList Data")
            }
        }
    }

    /**
     * One-value observer for the suspicious count, detached on delivery in the same way as
     * accountsObserver.
     */
    private val suspiciousCountObserver: Observer<Bundle> = Observer {
        suspiciousCountLiveData?.removeObserver(suspiciousCountObserver)
        suspiciousCountLiveData = null
        McLog.d(logTag, "Received FtmBankAccountsList Data")
        when (it.getString("status")) {
            "SUCCESS" -> {
                try {
                    McLog.d(logTag, "fetchSuspiciousTransactionsCount Data")
                    // The count arrives as a string, "0" if absent; a value that isn't an integer
                    // throws in toInt, which is caught below, leaving suspiciousCount unchanged
                    // and sending no card change event.
                    val count = it.getString("response", "0")
                    appStateManager.suspiciousCount = count.toInt()
                    handleCardChangedEvent(true)
                } catch (e: Exception) {
                    McLog.d(logTag, "failed fetchSuspiciousTransactionsCount ${e.message}")
                }
            }
            else -> {
                // On a failed request suspiciousCount keeps its earlier value, but a card change
                // is still signalled so the status set by the accounts response is shown.
                handleCardChangedEvent(true)
                McLog.d(logTag, "failed fetchSuspiciousTransactionsCount")
            }
        }
    }
    /**
     * Click and analytics handling for the suspicious transactions alert card; its card context is
     * the alert context built through the handler companion.
     */
    private val suspiciousAlertActionHandler = object : CardActionHandlerForFeatureCard(
        this@TransactionMonitoringDashboardCardBuilderImpl,
        TRANSACTION_MONITORING_ALERT_FEATURE_CARD.toCardContext(CardActionHandlerForFeatureCard.Companion)
    ) {
        // Reports the card as removed once the user has tapped it, because the tap sets this same
        // flag.
        override fun isCardRemoved(): Boolean? =
            this@TransactionMonitoringDashboardCardBuilderImpl.appStateManager.hideSuspiciousTransactionsQuickActionCard

        override fun onCardClicked(
            activity: Activity,
            navController: NavController,
            arguments: CardActionData?
        ): Boolean {
            // Setting the hide flag first makes cardRequiredToCreate in buildAlertFeatureCard
            // false from now on, so the alert card won't be rebuilt even if suspiciousCount stays
            // above zero.
            appStateManager.hideSuspiciousTransactionsQuickActionCard = true
            FTMDashboardCardAnalytics.postQuickActionCardActionAnalytics(
                cardContext,
                getAnalyticsAction(),
                "suspicious"
            )
            navigateFromAlertCard(cardContext, navController)
            return true
        }

        // Sends the prompted event with the current suspicious count and the status-derived
        // action, and returns true.
        override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
            FTMDashboardCardAnalytics.postQuickActionCardPromptedAnalytics(
                "suspicious",
                cardContext,
                appStateManager.suspiciousCount,
                getAnalyticsAction()
            )
            return true
        }
    }

    /**
     * Counterpart of suspiciousAlertActionHandler for the disconnected accounts card; it uses its
     * own hide flag and count, and "disconnected" as the analytics label.
     */
    private val disconnectedAccountsActionHandler = object : CardActionHandlerForFeatureCard(
        this@TransactionMonitoringDashboardCardBuilderImpl,
        TRANSACTION_MONITORING_DISCONNECTED_ACCOUNTS_FEATURE_CARD.toCardContext(CardActionHandlerForFeatureCard.Companion)
    ) {
        override fun isCardRemoved(): Boolean =
            appStateManager.hideDisconnectedAccountsQuickActionCard

        override fun onCardClicked(
            activity: Activity,
            navController: NavController,
            arguments: CardActionData?
        ): Boolean {
            // After this tap buildDisconnectedAccountsCard no longer creates the card, whatever
            // disconnectedCount holds.
            appStateManager.hideDisconnectedAccountsQuickActionCard = true
            FTMDashboardCardAnalytics.postQuickActionCardActionAnalytics(
                cardContext,
                getAnalyticsAction(),
                "disconnected"
            )
            navigateFromAccountsCard(cardContext, navController)
            return true
        }

        override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
            FTMDashboardCardAnalytics.postQuickActionCardPromptedAnalytics(
                "disconnected",
                cardContext,
                appStateManager.disconnectedCount,
                getAnalyticsAction()
            )
            return true
        }
    }

    /**
     * Both quick action cards open the same transaction monitoring dashboard destination; only the
     * argument to getUri ("1" here, "2" for accounts) and the trigger label differ.
     */
    private fun navigateFromAlertCard(cardContexts: CardContext, navController: NavController) {
        handleActionCTA(
            cardContext = cardContexts,
            navUri = NavigationUri.URI_TRANSACTION_MONITORING_DASHBOARD_FRAGMENT.getUri("1"),
            navController = navController,
            addActionDetail = true,
            trigger = "ftm_alert"
        )
    }

    private fun navigateFromAccountsCard(cardContexts: CardContext, navController: NavController) {
        handleActionCTA(
            cardContext = cardContexts,
            navUri = NavigationUri.URI_TRANSACTION_MONITORING_DASHBOARD_FRAGMENT.getUri("2"),
            navController = navController,
            addActionDetail = true,
            trigger = "ftm_accounts"
        )
    }

    /**
     * Handles taps on the update protection card, which buildUpdateProtectionCard creates only
     * while the feature is locked and the advance plus plan is available.
     */
    private val updateProtectionActionHandler = object : CardActionHandlerExpanded {
        override fun onCardClicked(
            activity: Activity,
            navController: NavController,
            arguments: CardActionData?
        ): Boolean {
            // The cohort value is derived from the split treatment and whether the user is
            // existing, and it is sent before navigating.
            FTMDashboardCardAnalytics.postFtmTapActionAnalyticsToMoE(
                AnalyticsUtils.getAdvancePlusPlanCohortValue(
                    mDashboardContext.appStateManager.mcafeePlusAdvancePlanSplitTreatment,
                    mDashboardContext.appStateManager.isExistingUser
                )
            )
            val uri = NavigationUri.URI_TRANSACTION_MONITORING_SETUP_FRAGMENT.getUri()
            // Unlike the quick action cards, this passes addActionDetail = false, and its trigger
            // is "dashboard" only when the advance plus plan is available, otherwise the empty
            // source from getUpdateProtectionSource.
            handleActionCTA(
                cardContext = TRANSACTION_MONITORING_UPDATE_PROTECTION_MENU_CARD.toCardContext(this),
                navUri = uri,
                navController = navController,
                addActionDetail = false,
                trigger = getUpdateProtectionSource()
            )
            return true
        }
    }

    /**
     * Handles taps on the protection menu card; the destination depends on entitlement and on the
     * last accounts response.
     */
    private val protectionMenuActionHandler = object : CardActionHandlerExpanded {
        override fun onCardClicked(
            activity: Activity,
            navController: NavController,
            arguments: CardActionData?
        ): Boolean {
            FTMDashboardCardAnalytics.postFtmTapActionAnalyticsToMoE(
                AnalyticsUtils.getAdvancePlusPlanCohortValue(
                    mDashboardContext.appStateManager.mcafeePlusAdvancePlanSplitTreatment,
                    mDashboardContext.appStateManager.isExistingUser
                )
            )
            postProtectionCardAnalytics()
            // Entitled users go to setup; a user who isn't entitled goes to the dashboard after a
            // success or before any response, and to the failure screen only after
            // ACCOUNTS_API_FAILURE.
            val navigationTarget = if (isEntitledToFtm()) {
                NavigationUri.URI_TRANSACTION_MONITORING_SETUP_FRAGMENT.getUri()
            } else {
                if (accountsStatus == FTMApiStatus.SUCCESS.name) {
                    NavigationUri.URI_TRANSACTION_MONITORING_DASHBOARD_FRAGMENT.getUri()
                } else {
                    if (accountsStatus == FTMApiStatus.ACCOUNTS_API_FAILURE.name) {
                        // The failure screen receives its title, message, button text and a return
                        // link to the default dashboard as JSON embedded in the navigation URI.
                        val failureScreenErrorData = FtmFailureErrorData(
                            getString(R.string.ftm_failed_screen_title),
                            getString(R.string.accounts_api_failure_text),
                            getString(R.string.go_to_home_btn),
                            NavigationUri.URI_DASHBOARD_EXT1.getUri("DEFAULT").toString()
                        )
                        NavigationUri.URI_TRANSACTION_MONITORING_FAILURE_FRAGMENT.getUri(
                            failureScreenErrorData.toJson()
                        )
                    } else
                        NavigationUri.URI_TRANSACTION_MONITORING_DASHBOARD_FRAGMENT.getUri()

                }
            }
            // Navigation is done directly here rather than through handleActionCTA, so no action
            // detail or trigger is attached.
            navController.navigate(navigationTarget)
            return true
        }

        // Each prompt of the protection card posts a load event and then a prompted event carrying
        // the status-derived action and the stored bank account count.
        override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
            FTMDashboardCardAnalytics.postCardLoadAnalytics()
            FTMDashboardCardAnalytics.postCardPromptedAnalytics(
                cardContext,
                getAnalyticsAction(),
                accountsCountText()
            )
            return true
        }
    }

    private fun postProtectionCardAnalytics() {
        FTMDashboardCardAnalytics.postCardActionAnalytics(
            cardContext = SETUP_TRANSACTION_MONITORING_PROTECTION_CARD.toCardContext(this),
            ftmStatus = getAnalyticsAction(),
            ftmAccountsConnected = accountsCountText()
        )
    }

    /**
     * The action label is "no" when isFTMFeatureEntitled is true and "yes" otherwise; the other
     * fields are fixed.
     */
    private fun publishEnrollmentComplete(isFTMFeatureEntitled: Boolean) {
        TransactionMonitoringActionAnalytics(
            eventId = "pps_ftm_enrollment_complete",
            category = "onboarding",
            category1 = "id_protection",
            hitScreenName = "dashboard_ftm",
            result = "success",
            actionLabel = if (isFTMFeatureEntitled) "no" else "yes"
        ).publish()
    }

    /**
     * Sends the FTM enablement state as "true" or "false", taken from the first element of the
     * pair returned by isFeatureEnabled; it runs on every call to buildChangedFeatureCard.
     */
    private fun publishFtmStatusAnalytics() {
        SendAnalyticsEvent(
            hashMapOf<String, Any>(
                Pair("userAttribute", ""),
                Pair(
                    "product_ftm_status",
                    featureManager.isFeatureEnabled(
                        Feature.FinancialTransactionMonitoring
                    ).first.toString()
                )
            )
        ).publish()
    }

    /**
     * Starts the accounts request; the observer is attached before the event is published so a
     * value posted right away is still received.
     */
    private fun fetchBankAccounts() {
        accountsLiveData = MutableLiveData()
        McLog.d(logTag, "fetchFtmBankAccountsList_started")
        // observeForever needs no lifecycle owner, so the observer stays attached until it removes
        // itself or cleanUp removes it; onHandleEvent launches this on the main dispatcher, as
        // LiveData requires for observeForever.
        accountsLiveData?.observeForever(accountsObserver)
        val liveData = accountsLiveData!!
        EventFetchFtmAccountsList(liveData).publish()
    }

    /**
     * Queries the unread suspicious transaction count over a fixed window for the given accounts.
     */
    private fun fetchSuspiciousCounts(bankAccountsList: List<Accounts>) {
        val accountList = bankAccountsList.map { resp -> resp.id.toString() }
        // Account ids are joined without spaces, for example ids 11 and 42 become "11,42".
        val result = accountList.joinToString(",")
        suspiciousCountLiveData = MutableLiveData()
        McLog.d(logTag, "fetchFtmBankAccountsList_started")
        suspiciousCountLiveData?.observeForever(suspiciousCountObserver)
        // Index 1 maps to daysAgo(30) in getDaysAgoDate, so the query runs from 30 days ago up to
        // daysAgo(0).
        val startDate = getDaysAgoDate(1)
        val endDate = getTodayDate()
        val liveData = suspiciousCountLiveData!!
        val type = "suspicious"
        val status = "unread"
        EventFetchFtmSuspiciousTransactionsCount(
            fromDate = startDate,
            toDate = endDate,
            accountIds = result,
            type = type,
            remediationStatus = status,
            liveData
        ).publish()
    }

    /**
     * Builds the suspicious transactions alert card; buildFeatureCard consults the listener below
     * to decide whether to create it.
     */
    private fun buildAlertFeatureCard(): FeatureCard? {
        val alertCardContext = TRANSACTION_MONITORING_ALERT_FEATURE_CARD
            .toCardContext(this, mapOf("alert" to ""))
        return DashboardCardUtils.buildFeatureCard(
            context = mDashboardContext,
            cardContext = alertCardContext,
            createCardListener = object : DashboardCreateCardListener {
                override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder =
                    this@TransactionMonitoringDashboardCardBuilderImpl

                override fun cardRequiredToCreate(): Boolean {
                    // All three must hold: the user hasn't tapped the card yet, the feature is
                    // unlocked, and at least one suspicious transaction was counted.
                    return appStateManager.hideSuspiciousTransactionsQuickActionCard
                        .not() && isFeatureUnlocked() && appStateManager.suspiciousCount > 0
                }

                override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
                    // The count picks the plural form and is also the format argument, so a count
                    // of 1 takes the singular text and a count of 4 takes the plural text showing
                    // 4.
                    val alertCardContents = resources.getQuantityString(
                        R.plurals.suspicious_transactions_found_count,
                        appStateManager.suspiciousCount, appStateManager.suspiciousCount
                    )
                    return FeatureCard(
                        cardContext = alertCardContext,
                        cardDetail = CardDetail(
                            alertCardContents,
                            ""
                        ),
                        cardIllustrationDetail = CardIllustrationDetail(
                            R.drawable.ic_today_blue_bg_cta
                        ),
                        category = CardCategory.NEED_ATTENTION,
                        uiCTAIndicator = CardUICTAIndicator(
                            DashboardCardUtils.getNeedAttentionCardColor(
                                resources,
                                context
                            ),
                            CardDrawable(
                                R.drawable.ic_illo0315,
                                getDrawable(R.drawable.ic_illo0315)
                            )
                        ),
                        featureCardActionState = cardActionState,
                        cardAction = CardAction(suspiciousAlertActionHandler)
                    )
                }
            }
        )
    }

    /**
     * Returns the fixed normal and pressed colours for the update protection card; for any other
     * card the normal colour becomes the failure colour after ACCOUNTS_API_FAILURE.
     */
    private fun cardColorFor(cardContext: TransactionMonitoringDashboardCardContexts): CardColor {
        McLog.d(logTag, "getCardColor : $accountsStatus")
        return CardColor(
            colorNormal = getColor(R.color.ftm_dashboard_card_color_normal),
            colorPressed = getColor(R.color.ftm_dashboard_card_color_pressed)
        ).takeIf {
            // takeIf yields null for every other card context, which makes the elvis branch below
            // build the status-dependent colour.
            cardContext == TRANSACTION_MONITORING_UPDATE_PROTECTION_MENU_CARD
        } ?: CardColor(
            colorNormal = getColor(
                if (accountsStatus == FTMApiStatus.ACCOUNTS_API_FAILURE.name)
                    R.color.ftm_dashboard_failure_card_color_pressed
                else
                    R.color.ftm_dashboard_card_color_normal
            ),
            colorPressed = getColor(R.color.ftm_dashboard_card_color_pressed)
        )
    }

    /**
     * Count stored in AppStateManager, rendered as text for analytics and the card report; it is
     * not derived from the accounts list kept here.
     */
    private fun accountsCountText() = appStateManager.ftmBankAccountsCount.toString()

    /**
     * Entitled users always get "set_up"; otherwise an accounts failure gives "contact_support",
     * and success or no response yet gives "review_transactions".
     */
    private fun getAnalyticsAction(): String {
        return if (isEntitledToFtm()) "set_up" else {
            when (accountsStatus) {
                FTMApiStatus.SUCCESS.name -> {
                    "review_transactions"
                }

                FTMApiStatus.ACCOUNTS_API_FAILURE.name -> {
                    "contact_support"
                }

                else -> {
                    "review_transactions"
                }
            }
        }
    }

    override fun getFeature(): Feature = Feature.FinancialTransactionMonitoring

    /**
     * Rebuilds only for the same three keys returned by getKeyListToMonitor; other keys are
     * ignored.
     */
    override fun onKeyStateChanged(key: String) {
        if (key == AppStateManager.Config.ENTITLEMENT.key || key == AppStateManager.Config.FTM_BANK_ACCOUNTS_COUNT.key
            || key == AppStateManager.Config.SUSPICIOUS_COUNT.key
        ) {
            refresh()
        }
    }

    override fun getKeyListToMonitor(): List<String> {
        return listOf(
            AppStateManager.Config.ENTITLEMENT.key,
            AppStateManager.Config.FTM_BANK_ACCOUNTS_COUNT.key,
            AppStateManager.Config.SUSPICIOUS_COUNT.key
        )
    }

    /**
     * Only ON_VIEW_CREATED while the feature is unlocked is handled, returning 0; every other
     * event, or a locked feature, returns 1 with no side effects.
     */
    override fun onHandleEvent(
        eventId: Int,
        arguments: Bundle,
        eventSpecificObject: Any?
    ): Int {
        when {
            BuilderEventId.ON_VIEW_CREATED.eventId == eventId && isCardEnabled() -> {
                // Entitlement is read once and used both for the enrollment analytics label and to
                // decide whether to fetch accounts.
                val isEntitledToFtm = entitledFeatures.isEntitled(EntitlementFeatures.FTM)
                publishEnrollmentComplete(isEntitledToFtm)
                if (isEntitledToFtm.not()) {
                    // The fetch is moved onto the main dispatcher because it calls observeForever;
                    // a new scope is created on each such event and it is not cancelled by
                    // cleanUp.
                    CoroutineScope(Dispatchers.Main).launch {
                        fetchBankAccounts()
                    }
                }
                return 0
            }
            else -> return 1
        }
    }

    /**
     * Declares the same four slots that buildChangedFeatureCard fills (protection menu, alert,
     * disconnected accounts, update protection), here without any card content.
     */
    override fun getEmptyChangedFeatureCard(): ChangedFeatureCard =
        ChangedFeatureCardBuilder(this)
            .setProtectionMenuCard(
                cardContextAdapter = SETUP_TRANSACTION_MONITORING_PROTECTION_CARD
            )
            .addFeatureCard(
                cardContextAdapter = TRANSACTION_MONITORING_ALERT_FEATURE_CARD
            )
            .addFeatureCard(
                cardContextAdapter = TRANSACTION_MONITORING_DISCONNECTED_ACCOUNTS_FEATURE_CARD
            )
            .setUpdateProtectionMenuCard(
                cardContextAdapter = TRANSACTION_MONITORING_UPDATE_PROTECTION_MENU_CARD
            )
            .build()

    override fun getLatestChangedFeatureCard(): ChangedFeatureCard? = buildChangedFeatureCard()

    /**
     * Returns null when the feature is neither visible nor covered by the advance plus plan;
     * otherwise it fills all four slots, each of which may receive a null card.
     */
    private fun buildChangedFeatureCard(): ChangedFeatureCard? {
        // Status analytics are sent on every build, before the visibility check, so they also go
        // out when no cards are returned.
        publishFtmStatusAnalytics()
        return if ((isFtmFeatureVisible() || isAdvancePlusPlanAvailable()).not()) {
            McLog.d(logTag, "Credit Monitoring not enabled")
            null
        } else {
            ChangedFeatureCardBuilder(this).also {
                buildProtectionMenuCard().let { protectionMenuCard ->
                    McLog.d(logTag, "Protection menu Card:$protectionMenuCard")
                    it.setProtectionMenuCard(
                        cardContextAdapter = SETUP_TRANSACTION_MONITORING_PROTECTION_CARD,
                        protectionMenuCard = protectionMenuCard
                    )
                }
                buildUpdateProtectionCard().let { protectionCardExpanded ->
                    McLog.d(logTag, "Update protection menu Card:$protectionCardExpanded")
                    it.setUpdateProtectionMenuCard(
                        cardContextAdapter = TRANSACTION_MONITORING_UPDATE_PROTECTION_MENU_CARD,
                        updateProtectionMenuCard = protectionCardExpanded
                    )
                }
                buildAlertFeatureCard().let { featureCard ->
                    McLog.d(logTag, "FtmAlertFeature Card:$featureCard")
                    it.addFeatureCard(
                        cardContextAdapter = TRANSACTION_MONITORING_ALERT_FEATURE_CARD,
                        featureCard = featureCard
                    )
                }
                buildDisconnectedAccountsCard().let { disconnectedFeatureCard ->
                    McLog.d(logTag, "FtmAlertFeature Card:$disconnectedFeatureCard")
                    it.addFeatureCard(
                        cardContextAdapter = TRANSACTION_MONITORING_DISCONNECTED_ACCOUNTS_FEATURE_CARD,
                        featureCard = disconnectedFeatureCard
                    )
                }

            }.build()
        }
    }

    private fun buildDisconnectedAccountsCard(): FeatureCard? {
        val disconnectedCardContext = TRANSACTION_MONITORING_DISCONNECTED_ACCOUNTS_FEATURE_CARD
            .toCardContext(this, mapOf("accounts_disconnected" to ""))
        return DashboardCardUtils.buildFeatureCard(
            context = mDashboardContext,
            cardContext = disconnectedCardContext,
            createCardListener = object : DashboardCreateCardListener {
                override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder =
                    this@TransactionMonitoringDashboardCardBuilderImpl

                override fun cardRequiredToCreate(): Boolean {
                    return appStateManager.hideDisconnectedAccountsQuickActionCard
                        .not() && isFeatureUnlocked() && appStateManager.disconnectedCount > 0
                }

                override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
                    val cardContent = resources.getString(
                        R.string.ftm_accounts_disconnected_dashboard_tile_desc
                    )
                    return FeatureCard(
                        cardContext = disconnectedCardContext,
                        cardDetail = CardDetail(
                            cardContent,
                            ""
                        ),
                        cardIllustrationDetail = CardIllustrationDetail(
                            R.drawable.ic_today_blue_bg_cta
                        ),
                        category = CardCategory.NEED_ATTENTION,
                        uiCTAIndicator = CardUICTAIndicator(
                            DashboardCardUtils.getNeedAttentionCardColor(
                                resources,
                                context
                            ),
                            CardDrawable(
                                R.drawable.ic_illo0010_3,
                                getDrawable(R.drawable.ic_illo0010_3)
                            )
                        ),
                        featureCardActionState = cardActionState,
                        cardAction = CardAction(disconnectedAccountsActionHandler)
                    )
                }
            }
        )
    }

    /**
     * Returns null while the feature is locked; otherwise builds a SETUP card for entitled users
     * and an ACTIVE card for the others.
     */
    private fun buildProtectionMenuCard(): ProtectionMenuCard? {
        if (!isCardEnabled()) {
            McLog.d(logTag, "Protection menu card not enabled")
            return null
        }
        val cardContext =
            SETUP_TRANSACTION_MONITORING_PROTECTION_CARD.toCardContext(this)
        val isEntitled = isEntitledToFtm()
        var description = ""
        val cardReport: CardReport?
        val cardActionDetailWithCaption: CardActionDetailWithCaption?
        if (isEntitled) {
            cardActionDetailWithCaption = CardActionDetailWithCaption(getString(R.string.setup))
            cardReport = null
        } else {
            McLog.d(logTag, "ProtectionMenuCard : $accountsStatus")
            val accountsCount = accountsCountText()
            cardActionDetailWithCaption = null
            // With 3 stored accounts, SUCCESS or a status still empty gives the normal description
            // and a report with result "3"; ACCOUNTS_API_FAILURE gives the unavailable text and no
            // report.
            when (accountsStatus) {
                FTMApiStatus.SUCCESS.name -> {
                    description = getString(R.string.ftm_dashboard_card_desc)
                    cardReport = CardReport(
                        status = "",
                        result = accountsCount
                    )
                }

                FTMApiStatus.ACCOUNTS_API_FAILURE.name -> {
                    description = getString(R.string.ftm_dashboard_card_info_not_available_desc)
                    cardReport = null
                }

                else -> {
                    description = getString(R.string.ftm_dashboard_card_desc)
                    cardReport = CardReport(
                        status = "",
                        result = accountsCount
                    )
                }
            }
        }
        return ProtectionMenuCard(
            cardContext = cardContext,
            cardDetail = CardDetail(
                getString(R.string.ftm_dashboard_card_title),
                description
            ),
            indicatorIcon = null,
            uiCTAIndicator = CardUICTAIndicator(
                cardColorFor(SETUP_TRANSACTION_MONITORING_PROTECTION_CARD), null
            ),
            protectionCardType = cardActionDetailWithCaption?.let {
                ProtectionCardType.SETUP
            } ?: ProtectionCardType.ACTIVE,
            cardReport = cardReport,
            cardActionDetailWithCaption = cardActionDetailWithCaption,
            cardAction = CardAction(protectionMenuActionHandler)
        )
    }

    /**
     * Builder-level click only logs and returns true; real navigation lives in the per-card action
     * handlers.
     */
    override fun onCardClicked(
        activity: Activity,
        navController: NavController,
        arguments: CardActionData?
    ): Boolean {
        McLog.d(logTag, "onHandleAction")
        return true
    }


    /**
     * Counts the accounts whose first dataset entry has one of the six listed statuses. Each
     * account is expected to carry at least one dataset entry.
     */
    fun getDisconnectedAccounts(accounts: List<Accounts>): Int {
        // A list is collected only to be counted; the accounts themselves are not returned.
        val disconnectedAccounts = ArrayList<Accounts>()
        for (account in accounts) {
            if (account.dataset[0].additionalStatus == "INCORRECT_CREDENTIALS"
                || account.dataset[0].additionalStatus == "NEW_AUTHENTICATION_REQUIRED"
                || account.dataset[0].additionalStatus == "CONSENT_REQUIRED"
                || account.dataset[0].additionalStatus == "CONSENT_EXPIRED"
                || account.dataset[0].additionalStatus == "CONSENT_REVOKED"
                || account.dataset[0].additionalStatus == "INCORRECT_OAUTH_TOKEN"
            ) {
                disconnectedAccounts.add(account)
            }
        }
        // For example, three accounts whose first statuses are CONSENT_EXPIRED,
        // INCORRECT_OAUTH_TOKEN and any unlisted value give 2.
        return disconnectedAccounts.size
    }

    /**
     * Maps indexes 0 to 3 onto 7, 30, 60 and 90 days back; any other index falls back to 30 days.
     */
    private fun getDaysAgoDate(daysAgoIndex: Int): String = when (daysAgoIndex) {
        0 -> FTMDateUtility.daysAgo(7)
        1 -> FTMDateUtility.daysAgo(30)
        2 -> FTMDateUtility.daysAgo(60)
        3 -> FTMDateUtility.daysAgo(90)
        else -> {
            FTMDateUtility.daysAgo(30)
        }
    }

    private fun getTodayDate() = FTMDateUtility.daysAgo(0)

    /**
     * The empty string is returned whenever the advance plus plan isn't available.
     */
    private fun getUpdateProtectionSource() =
        if (isAdvancePlusPlanAvailable()) "dashboard" else ""

    private fun buildUpdateProtectionContext() =
        TRANSACTION_MONITORING_UPDATE_PROTECTION_MENU_CARD.toCardContext(this)

    /**
     * takeIf on the builder itself, so the card exists only while the feature is locked and the
     * advance plus plan is available, otherwise null.
     */
    private fun buildUpdateProtectionCard(): UpdateProtectionCard? = takeIf {
        !isFeatureUnlocked() && isAdvancePlusPlanAvailable()
    }?.let {
        UpdateProtectionCard(
            cardContext = buildUpdateProtectionContext(),
            cardDetail = CardDetail(
                getString(R.string.ftm_dashboard_card_title),
                ""
            ),
            cardActionDetailWithCaption = CardActionDetailWithCaption(
                ctaCaption = getUpdateProtectionCaption()
            ),
            uiCTAIndicator = CardUICTAIndicator(
                cardColor = cardColorFor(
                    TRANSACTION_MONITORING_UPDATE_PROTECTION_MENU_CARD
                ),
                ctaIndicatorIcon = null
            ),
            cardAction = CardAction(
                updateProtectionActionHandler
            )
        )
    }

    /**
     * Visibility is asked for a list holding only this feature.
     */
    private fun isFtmFeatureVisible() = mDashboardContext.featureManager.isFeaturesVisible(
        listOf(Feature.FinancialTransactionMonitoring)
    )

    /**
     * Card enablement depends on unlock state alone; entitlement doesn't affect it.
     */
    private fun isCardEnabled(): Boolean = isFeatureUnlocked()

    private fun isEntitledToFtm(): Boolean =
        entitledFeatures.isEntitled(EntitlementFeatures.FTM)

    /**
     * Does its own cleanup only when the builder was initialized, then always calls the base
     * cleanUp.
     */
    override fun cleanUp() {
        if (isInitialized) {
            appStateManager.unRegisterOnStateChangeListener(this)
            // The LiveData is captured in it before the fields are nulled below, so the deferred
            // removal on the main thread still reaches the right instance.
            accountsLiveData?.let {
                CoroutineScope(Dispatchers.Main).launch {
                    it.removeObserver(accountsObserver)
                }
            }
            suspiciousCountLiveData?.let {
                CoroutineScope(Dispatchers.Main).launch {
                    it.removeObserver(
                        suspiciousCountObserver
                    )
                }
            }
            // Clearing the fields right away means a response arriving later cannot be matched to
            // this builder through these fields.
            accountsLiveData = null
            suspiciousCountLiveData = null
        }
        super.cleanUp()
    }

    /**
     * Postfix returned to the base builder for logging.
     */
    override fun getLogPostFix() = "trasaction_monitor"
}
