/*
 * Shows the bank accounts linked in the latest account-linking step and lets the user delete
 * accounts, add more or go on to the dashboard. onCreate injects dependencies and gets a view
 * model scoped to the activity. onViewCreated reads the linked provider account ids from the
 * arguments and starts a countdown timer whose ticks poll those accounts. Polling stops when no
 * account is pending or the timer runs out, and then loadBankAccounts fetches the accounts,
 * filters them to the first provider id, loads provider icons and binds the result. A deletion
 * confirmed on the removal bottom sheet comes back as an id in the back stack entry's saved state
 * and is handled on resume.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.common.event.EventSyncEntitlement
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.entitlement.EntitledFeatures
import com.android.mcafee.entitlement.EntitlementFeatures
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.ProgressBarUtility
import com.android.mcafee.util.SnackBarUtility
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringActionAnalytics
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringMoEActionAnalytics
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.FtmAccountsResponse
import com.zenrivio.financialtrasactionmonitoring.data.FtmProviderIconResponse
import com.zenrivio.financialtrasactionmonitoring.data.provider.FtmProviderAccountsResponseModel
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringAllAccountsListViewModel
import com.zenrivio.financialtrasactionmonitoring.util.BankProviderIconsUtils
import com.zenrivio.financialtrasactionmonitoring.util.FtmFailureErrorData
import com.zenrivio.financialtrasactionmonitoring.util.Utils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class TransactionMonitoringAllAccountsListFragment :
    BaseFragment(),
    DeleteBankAccountInterfaceImpl {

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var entitledFeatures: EntitledFeatures

    private lateinit var viewModel: TransactionMonitoringAllAccountsListViewModel

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    /**
     * Icons collected across loads; each time one is added, the whole list is pushed to the view
     * model and saved to storage.
     */
    private var bankProviderIcons: MutableList<FtmProviderIconResponse> = mutableListOf()
    /**
     * Set to the first linked provider account id; while it stays empty, loadBankAccounts binds
     * every account unfiltered.
     */
    private var providerId: String = ""

    private var pollingTimer: CountDownTimer? = null
    /**
     * Holds this fragment itself, so the Compose content calls back into it for delete, add-more
     * and next actions.
     */
    private lateinit var deleteBankAccountInterfaceImpl: DeleteBankAccountInterfaceImpl
    private var providerAccountIds: ArrayList<String> = ArrayList()

    /**
     * Number of provider accounts still waiting for data, written by pollProviderAccounts. It
     * starts at -1, so the first tick always polls; only a value of exactly 0 ends polling early.
     */
    var allowUpdateProviderAccountsCount: Int = -1
    /**
     * Counts poll calls and is used only in the log message.
     */
    private var doFtmProviderAccountsCallCount = 0

    override fun isFeatureEnabled(fragmentFeature: FragmentFeature): Boolean {
        return when (fragmentFeature) {
            // Turns on the secure-window feature for this screen; every other feature is decided
            // by the base class.
            FragmentFeature.WINDOW_FLAG_SECURE -> true
            else -> {
                super.isFeatureEnabled(fragmentFeature)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back press goes to the home screen instead of popping this fragment; the callback is
        // bound to viewLifecycleOwner, so it goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateToHome()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Scoped to the activity, so other fragments of the same activity get the same view model
        // instance and its account and icon state.
        viewModel = ViewModelProvider(requireActivity(), mViewModelFactory).get(
                TransactionMonitoringAllAccountsListViewModel::class.java
            )
        deleteBankAccountInterfaceImpl = this
        // Requests an entitlement sync on every creation of the fragment.
        EventSyncEntitlement().publish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the polling timer so no tick or finish callback runs after the fragment is
        // destroyed.
        cleanup()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The whole UI is Compose; the lambda passed in is the compose screen's route back to
        // home.
        val composeView = ComposeView(requireContext())

        composeView.setContent {
            TransactionMonitoringAllAccountsListCompose(
                requireContext().resources,
                viewModel,
                {
                    navigateToHome()
                },
                deleteBankAccountInterfaceImpl
            )
        }

        return composeView
    }

    fun navigateToHome() {
        // Pops everything up to and including this flow's nav graph, so back from home cannot
        // return into the flow.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(
                R.id.financial_transaction_monitoring_nav_graph,
                true
            )
            .build()
        val homeScreenNavigationHelper: HomeScreenNavigationHelper =
            HomeScreenNavigationHelper(mAppStateManager)
        homeScreenNavigationHelper.navigateToHomeScreen(findNavController(), "DEFAULT", navOptions)
    }

    override fun navigateNext() {
        // Records the next click before navigating to the dashboard.
        TransactionMonitoringActionAnalytics(
            eventId = "pps_ftm_enrollment_click",
            category = "onboarding",
            category1 = "id_protection",
            hitScreenName = "ftm_account_overview",
            result = "success",
            actionLabel = "next"
        ).publish()

        findNavController().navigate(
            NavigationUri.URI_TRANSACTION_MONITORING_DASHBOARD_FRAGMENT.getUri(),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the onboarding setup flag each time the view is created.
        mAppStateManager.ftmOnBoardingSetupFlow = false

        // Empties the shown list first, so the list is empty while polling runs.
        viewModel.bindAllBankAccountsList(emptyList())

        // A missing fast link argument is passed on as an empty string.
        val providerAccounts =
            viewModel.getProviderAccountIds(arguments?.getString("ftm_fast_link_response_key", "") ?: "")

        // With linked accounts, the progress bar stays up until loadBankAccounts or a poll failure
        // hides it; with none, the error screen is shown straight away and no timer starts.
        if (providerAccounts.isNotEmpty()) {
            publishAuthSuccessAnalytics()
            val event = TransactionMonitoringMoEActionAnalytics(
                "pps_transatction_monitoring_account_added",
                AnalyticsUtils.getAdvancePlusPlanCohortValue(
                    mAppStateManager.mcafeePlusAdvancePlanSplitTreatment,
                    mAppStateManager.isExistingUser)
            )
            event.publish()
            providerAccountIds = providerAccounts
            // Only the first id is used later to filter the loaded accounts.
            providerId = providerAccounts[0]
            ProgressBarUtility.showProgress(requireContext())
            startPolling()
        } else {
            showErrorScreen(
                getString(R.string.ftm_failed_screen_title),
                getString(R.string.transactions_api_failure_text)
            )
        }

        val currentNavBackStackEntry = findNavController().currentBackStackEntry
        // The removal bottom sheet hands the chosen account id back through this entry's saved
        // state, and it is picked up on the next ON_RESUME.
        currentNavBackStackEntry?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME && currentNavBackStackEntry.savedStateHandle.contains("bank_account_id")) {
                    val savedStateHandle = currentNavBackStackEntry.savedStateHandle
                    val bankAccountId = savedStateHandle.get<String>("bank_account_id")
                    // Removed before acting, so a later resume does not delete the same account
                    // again.
                    savedStateHandle.remove<String>("bank_account_id")
                    bankAccountId?.let {
                        UIThreadHandler.runOnUIThread {
                            // The flag is set before the delete request is sent.
                            Utils.shouldCallFtmAccountAPI = true
                            deleteAccount(it)
                        }
                    }
                }
            }
        })
        publishOverviewAnalytics()
    }


    /**
     * The removal type sent to the bottom sheet depends on the current count: with 1 account it is
     * last_account, and with 3 it is account.
     */
    override fun deleteBankAccount(account: Accounts) {
        McLog.d(
            TAG,
            "Navigate to delete bank profile"
        )
        val bundle = Bundle()
        bundle.putString("ftm_bank_account_id", account.id.toString())
        if (viewModel.getAllBankAccountsCount() == 1) {
            bundle.putString("remove_account_type", "last_account")
        } else {
            bundle.putString("remove_account_type", "account")
        }
        bundle.putString("ftm_bank_account_flow", "ftmAddAccounts")
        findNavController().navigate(
            R.id.removeAccountBottomSheet,
            bundle
        )
    }

    private fun startPolling() {
        // The null check keeps a second timer from starting while one is running.
        if (pollingTimer == null) {
            // 25-second window with a tick about every 10 seconds, so a tick comes at start, about
            // 10 s and about 20 s, then onFinish. Example: the first tick polls because the count
            // is -1; if that poll sets it to 0, the next tick loads the accounts.
            pollingTimer = object : CountDownTimer(25000, 10000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Skips the tick when the fragment is detached or has no view, since polling
                    // needs viewLifecycleOwner.
                    if (activity == null || view == null) {
                        return
                    }
                    UIThreadHandler.runOnUIThread {
                        if (allowUpdateProviderAccountsCount == 0) {
                            McLog.d(
                                TAG,
                                "doFtmProviderAccounts : true"
                            )
                            // Cancelling here keeps onFinish from running, so the accounts are
                            // loaded only once.
                            pollingTimer?.cancel()
                            pollingTimer = null
                            loadBankAccounts()
                        } else {
                            pollProviderAccounts(providerAccountIds)
                        }
                    }
                }

                // When time runs out, the accounts are loaded whatever the pending count is.
                override fun onFinish() {
                    pollingTimer?.cancel()
                    pollingTimer = null
                    McLog.d(
                        TAG,
                        "doFtmProviderAccounts onFinish"
                    )
                    if (activity == null || view == null) {
                        return
                    }
                    loadBankAccounts()
                }
            }
            pollingTimer?.start()
        }
    }

    /**
     * Every call fetches again and attaches a new observer to the returned LiveData.
     */
    private fun pollProviderAccounts(providerAccounts: ArrayList<String>) {
        McLog.d(
            TAG,
            "doFtmProviderAccounts_called ${doFtmProviderAccountsCallCount++}"
        )
        viewModel.fetchProviderAccounts(providerAccounts).observe(viewLifecycleOwner) { data ->
            if (data.getString("status", "") == "SUCCESS") {
                McLog.d(
                    TAG,
                    "doFtmProviderAccounts SUCCESS"
                )
                // A missing response falls back to an empty JSON object.
                val response = data.getString("response", "{}")
                val ftmProviderAccountsResponse =
                    Gson().fromJson(response, FtmProviderAccountsResponseModel::class.java)
                // An empty providerAccount list leaves the count unchanged, so the next tick polls
                // again.
                if (ftmProviderAccountsResponse.providerAccount.isNotEmpty()) {
                    // Counts accounts whose status is not SUCCESS and whose first dataset entry
                    // has not retrieved data yet. The count is read on the next tick. An account
                    // with an empty dataset list and a non-SUCCESS status counts as pending.
                    allowUpdateProviderAccountsCount =
                        ftmProviderAccountsResponse.providerAccount.count {
                            (it.status != "SUCCESS" &&
                                it.dataset.firstOrNull()?.additionalStatus != "AVAILABLE_DATA_RETRIEVED")
                        }


                }
            } else {
                // On any non-SUCCESS status the progress bar is hidden and the error screen is
                // shown.
                McLog.d(
                    TAG,
                    "doFtmProviderAccounts failure"
                )
                // Provider Accounts failed, show error screen
                ProgressBarUtility.hideProgress()
                showErrorScreen(
                    getString(R.string.ftm_failed_screen_title),
                    getString(R.string.accounts_api_failure_text)
                )

            }
        }
    }

    /**
     * Keeps the first account for each provider id; for example, providers A, A, B give A and B.
     * An icon already in storage is read from there, and any other is fetched, then added and
     * saved on success.
     */
    private fun loadProviderIcons(accounts: List<Accounts>) {
        val seenIds = HashSet<String>()
        val uniqueAccounts = ArrayList<Accounts>()

        for (account in accounts) {
            if (seenIds.add(account.providerId)) { // Only add if providerId is not in the set
                uniqueAccounts.add(account)
            }
        }
        for (account in uniqueAccounts) {
            val isBankProviderIconAvaliable =
                BankProviderIconsUtils.isBankProviderIconsAvailable(mAppStateManager, account.providerId.toInt())
            if (!isBankProviderIconAvaliable) { // for adding providers
                // A failed fetch adds no icon, and that provider simply has none in the list.
                viewModel.getFTMProviderIcon(account.providerId.toInt())
                    .observe(viewLifecycleOwner) { data ->

                        if (data.getString("status", "") == "SUCCESS") {
                            val response = data.getString("response", "{}")

                            val ftmProviderIconsResponse =
                                Gson().fromJson(response, FtmProviderIconResponse::class.java)

                            bankProviderIcons.add(ftmProviderIconsResponse)
                            viewModel.bankProviderIconsValue.value = bankProviderIcons

                            //save provider icons in local storage
                            BankProviderIconsUtils.saveBankProviderIcon(mAppStateManager, bankProviderIcons)
                        }
                    }
            } else { // for existing providers
                val bankProviderIcon =
                    BankProviderIconsUtils.getBankProviderIcons(mAppStateManager, account.providerId.toInt())
                if (bankProviderIcon != null) {
                    bankProviderIcons.add(bankProviderIcon)
                    viewModel.bankProviderIconsValue.value = bankProviderIcons
                }
            }

        }
    }

    /**
     * Fetches the accounts once. On success it stores them in the view model, then either leaves
     * the flow when none are left or binds the accounts of the linked provider. Deletions and the
     * end of polling both call this.
     */
    private fun loadBankAccounts() {

        viewModel.getFTMAccountsList().observe(viewLifecycleOwner) { data ->
            if (data.getString("status", "") == "SUCCESS") {
                val response = data.getString("response", "{}")
                val ftmAccountsResponse = Gson().fromJson(response, FtmAccountsResponse::class.java)
                // The full, unfiltered list is kept here; deleteAccount and deleteBankAccount read
                // its size.
                viewModel.allBankAccountsList = ftmAccountsResponse.accounts
                viewModel.updateBankAccountsList(ftmAccountsResponse.accounts)
                // No accounts left means the user is unenrolled: a snackbar is shown, entitlements
                // are synced again and the app goes home, popping the setup fragment inclusive.
                if (ftmAccountsResponse.accounts.isEmpty()) {
                    SnackBarUtility.show(
                        requireView(),
                        getString(R.string.unenroll_ftm_toast_msg),
                        -1,
                        false,
                        true
                    )
                    EventSyncEntitlement().publish()
                    // No bank accounts left, navigate to the home screen
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(
                            R.id.financialMonitoringSetUpFragment,
                            true
                        )
                        .build()
                    val homeScreenNavigationHelper: HomeScreenNavigationHelper =
                        HomeScreenNavigationHelper(requireActivity().application)
                    homeScreenNavigationHelper.navigateToHomeScreen(findNavController(), "DEFAULT", navOptions)
                } else {
                    var filteredAccounts: List<Accounts>
                    // For example, with providerId "12" and accounts from providers 12, 12 and 34,
                    // two accounts are bound; with an empty providerId, all three are.
                    if (providerId.isEmpty()) {
                        filteredAccounts = ftmAccountsResponse.accounts
                    } else {
                        filteredAccounts =
                            ftmAccountsResponse.accounts.filter { it.providerId == providerId }
                    }

                    loadProviderIcons(filteredAccounts)
                    viewModel.bindAllBankAccountsList(filteredAccounts)
                }
                // Hidden on both success branches, whether the accounts are bound or the app goes
                // home.
                ProgressBarUtility.hideProgress()
            } else {
                // Accounts failed, show error screen
                ProgressBarUtility.hideProgress()
                showErrorScreen(
                    getString(R.string.ftm_failed_screen_title),
                    getString(R.string.accounts_api_failure_text)
                )
            }
        }
    }

    /**
     * Records an error screen view, then opens the failure screen with a JSON payload that holds
     * the title, message, button label and button target.
     */
    private fun showErrorScreen(title: String, message: String) {
        TransactionMonitoringScreenAnalytics(
            category = "engagement",
            screenName = "ftm_fastlink_error",
            screenType = "enrollment"
        ).publish()
        // Entitled users get a button to the transaction monitoring dashboard; others get an extra
        // error-page event and a button to the home dashboard.
        if (entitledFeatures.isEntitled(EntitlementFeatures.FTM)) {
            val data = FtmFailureErrorData(
                title,
                message,
                getString(R.string.go_to_ftm),
                NavigationUri.URI_TRANSACTION_MONITORING_DASHBOARD_FRAGMENT.getUri().toString()
                    ).toJson()

            findNavController().navigate(NavigationUri.URI_TRANSACTION_MONITORING_FAILURE_FRAGMENT.getUri(data))
        } else {
            TransactionMonitoringScreenAnalytics(
                category = "engagement",
                screenName = "ftm_error_page",
                screenType = "enrollment"
            ).publish()
            val data = FtmFailureErrorData(
                title,
                message,
                getString(R.string.go_to_home_btn),
                NavigationUri.URI_DASHBOARD_EXT1.getUri("DEFAULT").toString()
            ).toJson()
            findNavController().navigate(NavigationUri.URI_TRANSACTION_MONITORING_FAILURE_FRAGMENT.getUri(data))
        }
    }

    private fun publishOverviewAnalytics() {
        TransactionMonitoringScreenAnalytics(
            screenName = "ftm_account_overview",
            screenType = "enrollment"
        ).publish()
    }

    private fun publishAuthSuccessAnalytics() {
        TransactionMonitoringActionAnalytics(
            eventId = "pps_ftm_authentication_success",
            category = "onboarding",
            category1 = "id_protection",
            hitScreenName = "ftm_account_overview",
            result = "success",
            actionLabel = ""
        ).publish()
    }

    override fun addMoreAccounts() {
        // Records the add-more click, then navigates to the account-linking screen by action and
        // destination id.
        TransactionMonitoringActionAnalytics(
            eventId = "pps_ftm_enrollment_click",
            category = "onboarding",
            category1 = "id_protection",
            hitScreenName = "ftm_account_overview",
            result = "success",
            actionLabel = "add_more_accounts"
        ).publish()

        NavigationHelper.navigate(
            findNavController(),
            R.id.action_transactionMonitoringAllAccountsListFragment_to_transactionMonitoringFastLinksFragment,
            R.id.transactionMonitoringFastLinksFragment
        )
    }

    /**
     * Shows progress while the delete request runs. On success the list is reloaded; on failure
     * only the progress bar is hidden and the shown list stays as it was.
     */
    fun deleteAccount(bankAccountId: String) {
        ProgressBarUtility.showProgress(requireContext())

        viewModel.deleteBankAccount(bankAccountId)
            .observe(viewLifecycleOwner) { data ->
                if (data.getString("status", "") == "SUCCESS") {
                    // The stored list still holds the accounts from before the delete. With 2
                    // accounts the removal snackbar shows; with 1 it does not, and the reload then
                    // finds none and shows the unenroll snackbar instead.
                    if (viewModel.allBankAccountsList.size > 1) {
                        SnackBarUtility.show(
                            requireView(),
                            getString(R.string.remove_bank_account_toast_text),
                            -1,
                            false,
                            true
                        )
                    }

                    ProgressBarUtility.hideProgress()
                    loadBankAccounts()

                } else {
                    ProgressBarUtility.hideProgress()
                }
            }
    }

    /**
     * Safe to call more than once: it does nothing when no timer is running.
     */
    fun cleanup() {
        pollingTimer?.let {
            it.cancel()
            pollingTimer = null
            McLog.d(TAG, "ftmRefreshAllAccounts cleanup")
        }
    }

    companion object {
        /**
         * Log tag for every McLog call in this fragment.
         */
        const val TAG = "TransactionMonitoringAllAccountsListFragment"
    }
}
