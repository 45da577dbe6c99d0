/*
 * Shows the financial transaction monitoring settings screen as Compose content and acts on the
 * screen's callbacks, with the fragment itself passed in as the callback interface. On view
 * creation it loads the linked accounts through the activity-scoped view model, keeps them in
 * accounts, fetches provider icons not yet stored, and hands the raw response to the view model
 * for display. Results from other screens come back through this screen's back stack entry: an
 * "unenroll_account" value of 1 starts deleting the stored accounts, and a no-internet result can
 * reopen the unenroll sheet. Deletion iterates the accounts list, so it relies on the list having
 * been loaded first.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.common.event.EventSyncEntitlement
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ProgressBarUtility
import com.android.mcafee.util.SnackBarUtility
import com.android.mcafee.widget.AlertDialog
import com.google.gson.Gson
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringActionAnalytics
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.FtmAccountsResponse
import com.zenrivio.financialtrasactionmonitoring.data.FtmProviderIconResponse
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringSettingsViewModel
import com.zenrivio.financialtrasactionmonitoring.util.BankProviderIconsUtils
import com.zenrivio.financialtrasactionmonitoring.utils.FTMConstants
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Log tag for every McLog call in this file.
 */
private const val TAG = "TransactionMonitoringSettingsFragment"

/**
 * Implements NSSettingInterfaceImpl so the Compose screen can call back into it, and
 * OnHyperLinkListener so links in the link-more-accounts dialog reach hyperLinkClicked.
 */
class TransactionMonitoringSettingsFragment : BaseFragment(),
    NSSettingInterfaceImpl, AlertDialog.OnHyperLinkListener {

    /**
     * Injected in onCreate by AndroidSupportInjection; used to choose between loading data and
     * opening the no-internet screen.
     */
    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    /**
     * Created from the activity's ViewModelProvider, so fragments of the same activity that ask
     * for this class get the same instance and its state.
     */
    private lateinit var viewModel: TransactionMonitoringSettingsViewModel

    /**
     * Always this fragment, set in onCreate, and passed to the Compose screen as the receiver of
     * its clicks.
     */
    private lateinit var mSettingInterfaceImpl: NSSettingInterfaceImpl

    /**
     * Holds stored app state; passed to BankProviderIconsUtils for icon checks and saves, and to
     * HomeScreenNavigationHelper.
     */
    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * This list holds bank accounts which is fetched from the FTM accounts list.
     * This list is used to unenroll bank accounts.
     */
    private var accounts: List<Accounts> = listOf()

    /**
     * Keys sent as extra data to the no-internet screen and compared when it returns; for example,
     * tapping unenroll offline sends FTM_UNENROLL_ACCOUNTS_LIST, and when the network comes back
     * that value makes the observer open the unenroll sheet.
     */
    companion object{
        const val FTM_UNENROLL_ACCOUNTS_LIST = "FTM_UNENROLL_ACCOUNTS_LIST"
        const val GET_BANK_ACCOUNTS_LIST = "GET_BANK_ACCOUNTS_LIST"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before the view model line, because that line reads the injected
        // factory.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), mViewModelFactory)[TransactionMonitoringSettingsViewModel::class.java]
        mSettingInterfaceImpl = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is a ComposeView; back navigation pops this fragment and the dashboard
        // lambda goes to the home screen.
        return ComposeView(requireContext()).apply {
            setContent {
                val resources = requireContext().resources
                TransactionMonitoringSettingCompose(
                    resources = resources,
                    goBack = {
                        findNavController().popBackStack()
                    },
                    goToDashboard = {
                        navigateToDashboard()
                    },
                    viewModel = viewModel,
                    settingInterfaceImpl = mSettingInterfaceImpl
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.apply {
            // Marks the window secure so its content is kept out of screenshots and the recents
            // preview; isFeatureEnabled also reports WINDOW_FLAG_SECURE as on.
            addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // The account list is only requested when online. Otherwise the no-internet screen is
        // opened with GET_BANK_ACCOUNTS_LIST as extra data, and the NO_INTERNET_BUNDLE observer
        // below only acts on FTM_UNENROLL_ACCOUNTS_LIST.
        // The back stack entry is read once here, so the observers below watch this screen's own
        // entry, which screens opened from here write their results into.
        val navBackStackEntry = findNavController().currentBackStackEntry

        if(commonPhoneUtils.isConnectedToInternet(requireContext())){
            // The progress indicator is hidden in fetchBankAccounts once the request reports any
            // status.
            ProgressBarUtility.showProgress(requireContext())
            fetchBankAccounts()
        }else{
            val toolbarTitle: String = getString(R.string.financial_monitoring_toolbar_title)
            findNavController().navigate(NavigationUri.URI_NO_INTERNET.getUri(arrayOf(toolbarTitle,GET_BANK_ACCOUNTS_LIST)))
        }

        // ON_RESUME fires again when a screen opened from here is closed, so a result left in the
        // saved state is seen as soon as this screen returns to the front.
        navBackStackEntry?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Check if our result key is present in the saved state handle
                if (navBackStackEntry.savedStateHandle.contains("unenroll_account")) {
                    val result = navBackStackEntry.savedStateHandle.get<Int>("unenroll_account")

                    // Remove the data so that it is handled only once
                    navBackStackEntry.savedStateHandle.remove<Int>("unenroll_account")
                    // Only the value 1 deletes; a missing value or any other number is removed and
                    // ignored.
                    if(result != null && result == 1) {
                        //deletes bank accounts
                        UIThreadHandler.runOnUIThread {
                            deleteBankAccounts()
                        }
                    }
                }
            }
        })

        // A result bundle from the no-internet screen; NET_AVAILABLE is false when missing, and
        // nothing happens unless it is true.
        navBackStackEntry?.savedStateHandle?.getLiveData<Bundle>("NO_INTERNET_BUNDLE")?.observe(viewLifecycleOwner) { bundle ->
            if(bundle != null){
                val isNetAvailable: Boolean = bundle.getBoolean("NET_AVAILABLE",false)
                if(isNetAvailable) {
                    var extraData: String = bundle.getString("EXTRA_DATA","")
                    // Removing the bundle stops the same result from being handled again the next
                    // time the LiveData delivers it.
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Bundle>("NO_INTERNET_BUNDLE")
                    // Any other extra data, including a missing one, leads to no navigation here.
                    if (extraData == FTM_UNENROLL_ACCOUNTS_LIST) {
                        navigateToUnenrollSheet()
                    }
                }
            }
        }

        // Reports the default "ftm_settings" screen view each time the view is created.
        trackScreen()
    }

    /*Function to delete the bank accounts*/
    private fun deleteBankAccounts(){
        // Only exceptions thrown while issuing the requests are caught; results that come in later
        // reach the observers, not this block.
        try {
            ProgressBarUtility.showProgress(requireContext())
            // One delete request is issued per account, each with its own observer. The final
            // success handling runs only once every account's observer has got SUCCESS. With
            // three accounts, only the third successful reply syncs entitlement,
            // shows the snackbar and navigates home.
            var deletedCount = 0
            for (i in accounts.indices) {
                McLog.d(TAG, "i value : $i")
                // Account ids are sent as strings; each call returns its own observable result.
                val ftmCubBankAccDelete = viewModel.deleteBankAccount(accounts[i].id.toString())
                ftmCubBankAccDelete.observe(viewLifecycleOwner) { result ->
                        if (result.getString("status", "") == "SUCCESS") {
                            TransactionMonitoringActionAnalytics(
                                eventId = "pps_ftm_settings_click",
                                category="settings",
                                category1="id_protection",
                                hitScreenName="ftm_settings",
                                result="success",
                                actionLabel="unenroll",
                                label3 = "na"
                            ).publish()
                            McLog.d(TAG, "bank size value : ${accounts.size}")
                            // deletedCount is shared by all the observers set up in this loop, so
                            // it counts successes across accounts, not per account.
                            deletedCount++
                            if (deletedCount == accounts.size) {
                                //all accounts unenrolled: sync entitlement and go to the home screen.
                                McLog.d(TAG, "size equal : ${i and accounts.size - 1}")
                                EventSyncEntitlement().publish()
                                ProgressBarUtility.hideProgress()
                                SnackBarUtility.show(requireView(), getString(R.string.unenroll_ftm_toast_msg), -1, false, true)
                                HomeScreenNavigationHelper(requireActivity().application)
                                    .navigateToHomeScreen(findNavController(), "DEFAULT")
                                TransactionMonitoringScreenAnalytics(
                                    category = "setting",
                                    screenName = "dashboard_ftm",
                                    screenType = "settings",
                                    screenDetails = "ftm_unenrolled"
                                ).publish()
                            }
                        } else {
                            // The code and message are joined with no separator; with both missing
                            // the detail is "1001FAILURE".
                            val errCode = result.getString("error_code", "1001") +
                                    result.getString("error_msg", "FAILURE")
                            TransactionMonitoringActionAnalytics(
                                eventId = "pps_ftm_settings_click",
                                category="settings",
                                category1 = "id_protection",
                                result="failure",
                                resultDetails = errCode,
                                actionLabel="unenroll",
                                hitScreenName = "ftm_settings_unenroll_popup",
                                label3 = "na"
                            ).publish()
                            // One failure hides the progress, but the other delete requests still
                            // go on and report to their own observers.
                            ProgressBarUtility.hideProgress()
                        }
                    }
            }
        }catch (e: Exception){
            McLog.d(TAG, "Error : ${e.message}")
            TransactionMonitoringActionAnalytics(
                eventId = "pps_ftm_settings_click",
                category="settings",
                category1 = "id_protection",
                result="failure",
                resultDetails = "Error : ${e.message}",
                actionLabel="unenroll",
                hitScreenName = "ftm_settings",
                label3 = "na"
            ).publish()
        }
    }

    /**
     * Parses the accounts JSON with Gson, keeps the full list in accounts for unenrolling, then
     * fetches icons once per provider.
     */
    private fun loadBankAccounts(responseValue: String) {
        val responseData: FtmAccountsResponse =
            Gson().fromJson(responseValue, FtmAccountsResponse::class.java)
        accounts = responseData.accounts
        // HashSet.add returns false for an id already seen, so only the first account of each
        // provider is kept; accounts with provider ids A, B, A give two entries, A and B.
        val uniqueProviderIds = HashSet<String>()
        val uniqueProviderList = mutableListOf<Accounts>()
        for (data in responseData.accounts) {
            if (uniqueProviderIds.add(data.providerId)) {
                uniqueProviderList.add(data)
            }
        }
        val mFTMProviderIconsList: MutableList<FtmProviderIconResponse> = mutableListOf()
        for (bankData in uniqueProviderList) {
            val isIconAvailable =
                BankProviderIconsUtils.isBankProviderIconsAvailable(mAppStateManager, bankData.providerId.toInt())
            if (!isIconAvailable) {
                // A request is made only for providers with no stored icon.
                val ftmProviderIcon = viewModel.getFTMProviderIcon(bankData.providerId.toInt())
                ftmProviderIcon.observe(viewLifecycleOwner) { result ->
                        when (result.getString("status", "")) {
                            "SUCCESS" -> {
                                val providerIconsResponse: String =
                                    result.getString("response", "{}")
                                val mProviderIconsData: FtmProviderIconResponse =
                                    Gson().fromJson(
                                        providerIconsResponse,
                                        FtmProviderIconResponse::class.java
                                    )
                                // The list is shared by every icon observer in this call, so each
                                // success appends its icon and the whole list gathered so far is
                                // saved again.
                                mFTMProviderIconsList.add(mProviderIconsData)
                                BankProviderIconsUtils.saveBankProviderIcon(
                                    mAppStateManager,
                                    mFTMProviderIconsList
                                )
                            }
                        }
                    }
            }
        }
    }

    /**
     * Method to fetch FTM added accounts list
     */
    private fun fetchBankAccounts(){
        // The result is observed against the view lifecycle, so updates stop once the view is
        // destroyed.
        val ftmAccountsListRes = viewModel.getFTMAccountsList()

        ftmAccountsListRes.observe(viewLifecycleOwner) { result ->
            if(result.getString("status", "") ==  "SUCCESS") {
                val responseValue = result.getString("response","{}")
                // accounts is filled before the view model gets the response, so it is ready
                // before any unenroll action.
                loadBankAccounts(responseValue)
                viewModel.bindBankingLinkingAccountsList(responseValue)
                ProgressBarUtility.hideProgress()
            } else {
                // On failure the progress is hidden and accounts keeps its previous value, an
                // empty list on first load.
                ProgressBarUtility.hideProgress()
            }
        }
    }

    /**
     * Navigates to the home (dashboard) screen
     */
    private fun navigateToDashboard() {
        McLog.d(TAG, "Launching dashboard screen")
        // This helper is built from the app state manager, while the post-unenroll navigation
        // builds it from the application.
        val dashboardLauncher = HomeScreenNavigationHelper(mAppStateManager)
        dashboardLauncher.navigateToHomeScreen(
            findNavController(),
            "DEFAULT"
        )
    }

    /**
     * Defaults to the main settings screen name; clickLinkMoreAccounts passes the dialog's screen
     * name.
     */
    private fun trackScreen(screenName: String = "ftm_settings") {
        TransactionMonitoringScreenAnalytics(
            category = "setting",
            screenName = screenName,
            screenType = "settings"
        ).publish()
    }

    /**
     * Publishes the unenroll click analytics first, so it is recorded even when there are no
     * accounts to show.
     */
    private fun navigateToUnenrollSheet() {
        //action analytics for unenroll accounts click
        TransactionMonitoringActionAnalytics(eventId = "pps_ftm_settings_click", result= "success", actionLabel = "unenroll", category = "settings", category1 = "id_protection", hitScreenName = "ftm_settings", label3 = "na")
            .publish()

        // With an empty accounts list, for example before the fetch has succeeded, no sheet is
        // opened.
        if (accounts.isNotEmpty()) {
            val unenrollBundle = Bundle()
            unenrollBundle.putParcelableArrayList(
                "ftm_bank_accounts_list_key",
                ArrayList(accounts)
            )
            findNavController().navigate(R.id.unenrollTransactionMonitoringBottomSheet)
        }
    }

    /**
     * Shows the leave-app alert dialog before linking more accounts
     */
    override fun clickLinkMoreAccounts() {
        //action analytics for link more accounts click
        TransactionMonitoringActionAnalytics(eventId = "pps_ftm_settings_click", result= "success", category ="settings", actionLabel = "link_more_accounts", category1 = "id_protection", hitScreenName = "ftm_settings", label3 = "na").publish()

        // The message is shown as HTML, and links in it call hyperLinkClicked through the listener
        // set on the next lines.
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.link_more_account_alert_title)
            .setMessage(getString(R.string.link_more_account_alert_desc))
            .enableHtmlMsg(true)
            .setHyperLinkListener(this)
            .setPositiveButton(getString(R.string.agree_and_continue)) { dialog, _ ->
                dialog.dismiss()
                //Navigate to Yodlee linking page
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_transactionMonitoringSettingsFragment_to_transactionMonitoringFastLinksFragment,
                    R.id.transactionMonitoringFastLinksFragment)

                //action analytics for agree and continue button click
                TransactionMonitoringActionAnalytics(eventId = "pps_ftm_settings_click", result= "success", category ="settings", actionLabel = "agree_and_continue", category1 = "id_protection", hitScreenName = "ftm_settings_leave_mcafee", label3 = "na")
                    .publish()
            }
            .setNegativeButton(getString(R.string.may_be_later)) { dialog, _ ->
                dialog.dismiss()

                //action analytics for may be later button click
                TransactionMonitoringActionAnalytics(eventId = "pps_ftm_settings_click", result= "success", category ="settings", actionLabel = "maybe_later", category1 = "id_protection", hitScreenName = "ftm_settings_leave_mcafee", label3 = "na")
                    .publish()
            }.show()
        // The dialog screen view is tracked right after show, while the dialog is still open.
        val screenName = "ftm_settings_leave_mcafee"
        trackScreen(screenName)
    }

    override fun clickUnenrollAccounts() {
        // Online taps go straight to the unenroll sheet; offline taps open the no-internet screen,
        // whose result is handled by the observer in onViewCreated.
        if(commonPhoneUtils.isConnectedToInternet(requireContext())){
            navigateToUnenrollSheet()
        }else{
            val toolbarTitle: String = getString(R.string.financial_monitoring_toolbar_title)
            findNavController().navigate(NavigationUri.URI_NO_INTERNET.getUri(arrayOf(toolbarTitle, FTM_UNENROLL_ACCOUNTS_LIST)))
        }
    }

    /**
     *  hyperlink click handler
     */
    override fun hyperLinkClicked() {
        try {
            // The URL comes from the view model and is opened by any app that can view it.
            val intentProtected = Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getYodleeURL()))
            startActivity(intentProtected)
        }catch (e:Exception){
            // Errors from parsing or launching, such as no app able to open the link, are only
            // logged.
            McLog.d(TAG, "error : ${e.message}")
        }
    }

    /**
     * Forces the secure window flag on and leaves every other feature to BaseFragment.
     */
    override fun isFeatureEnabled(fragmentFeature: BaseFragment.FragmentFeature): Boolean {
        return when (fragmentFeature) {
            BaseFragment.FragmentFeature.WINDOW_FLAG_SECURE -> true
            else -> super.isFeatureEnabled(fragmentFeature)
        }
    }

    /**
     * The parameter named accounts is the tapped row's data and hides the fragment's accounts
     * field inside this method.
     */
    override fun monitorAccountsItemClick(accounts: TransactionMonitoringSettingsViewModel.BankAccountData) {
        requireContext()?: return
        val bundle = Bundle()
        bundle.putParcelableArrayList(
            "ftm_bank_accounts_list_key",
            ArrayList(accounts.accountsList)
        )
        // The total count comes from the view model and is sent along with the row's own list.
        bundle.putInt("ftm_total_bank_account_count", viewModel.getFTMBankAccountsList())
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_transactionMonitoringSettingsFragment_to_transactionMonitoringSettingBankAccountsListFragment,
            R.id.transactionMonitoringSettingBankAccountsListFragment,
            bundle
        )
    }

    override fun notificationClick() {
        //action analytics for notification limits button click
        TransactionMonitoringActionAnalytics(eventId = "pps_ftm_settings_click", result= "success", category ="settings", actionLabel = "notification_limits", category1 = "id_protection", hitScreenName = "ftm_settings", label3 = "na")
            .publish()

        val bundle = Bundle()
        bundle.putString("ftm_threshold_flow", "settings")
        // Clears the shared onboarding flag before opening the limit screen, which also gets
        // "settings" under ftm_threshold_flow.
        FTMConstants.isFtmOnBoardingFlow = false
        findNavController()
            .navigate(R.id.financialMonitoringSetOverLimitFragment, bundle)
    }

    override fun onAboutClick() {
        //action analytics for learn more button click
        TransactionMonitoringActionAnalytics(eventId = "pps_ftm_settings_click", result= "success", category ="settings", actionLabel = "learn_more", category1 = "id_protection", hitScreenName = "ftm_settings", label3 = "na")
            .publish()

        // Opens the about screen with no arguments, after the learn more analytics event.
        findNavController()
            .navigate(R.id.ftmSettingsAboutFragment)
    }
}
