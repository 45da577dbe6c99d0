/*
 * Shows the monitored email addresses, fetched through an activity-scoped view model, and lets the
 * user add one, remove one, or switch monitoring on or off for the email that matches the view
 * model's user email. Each remote call returns LiveData of a Bundle whose "status" key selects a
 * success or a failure branch. Successes show a snackbar and reload the list, while failures show
 * a retry popup. Two counters limit the popups, and after enough failures the screen navigates to
 * an error support destination after a one-second delay. Results from the remove sheet, the
 * privacy disclosure step and the no-internet screen come back through the current back stack
 * entry's SavedStateHandle. A loading overlay hides the list and toolbar and blocks back
 * navigation while a request is in flight.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.DWSSettingsAnalyticsEvent
import com.android.mcafee.identity.analytics.EmailMonitorStateScreenAnalytics
import com.android.mcafee.identity.analytics.IdentityAssetActionEvents
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.databinding.IdentityBreachesEmailsListFragmentBinding
import com.android.mcafee.identity.ui.adapter.IdentityMoniterEmailsListAdapter
import com.android.mcafee.identity.ui.viewmodel.IdentityMoniterEmailsListViewModel
import com.android.mcafee.identity.utils.AnalyticsTriggerConstants
import com.android.mcafee.identity.utils.DWSUtility
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.PopupUtility
import com.android.mcafee.util.SnackBarUtility
import com.android.mcafee.widget.TextView
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.dws.IdentityTrigger
import com.zenrivio.dws.data.Status
import com.zenrivio.dws.einstein.data.Asset
import com.zenrivio.dws.einstein.data.AssetType
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

/**
 * Receives item taps from the adapter through onIdentityEmailItemListener. The tapped item is kept
 * so the "email_disable" result from the remove sheet can act on it.
 */
class IdentityMoniterEmailsListFragment : BaseFragment(), IdentityMoniterEmailsListAdapter.OnIdentityEmailItemListener {

    /**
     * Set in onCreateView. Every view helper dereferences it, so none of them may run before then.
     */
    private lateinit var mBinding: IdentityBreachesEmailsListFragmentBinding
    private lateinit var identityBreachesEmailsListAdapter: IdentityMoniterEmailsListAdapter
    private lateinit var viewModel: IdentityMoniterEmailsListViewModel
    /**
     * The asset the user last tapped. Only onIdentityEmailItemListener writes it, and
     * toggleEmailMonitoring reads it, which throws if no item was tapped since this fragment was
     * created.
     */
    private lateinit var deleteIAssetItem: Asset

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * Counts consecutive fetch-failure popups. It is reset by a successful fetch and when the
     * error screen is scheduled.
     */
    private var retryCount: Int = 0
    /**
     * Counts consecutive update or remove failure popups. It is reset by a successful update or
     * remove and when the error screen is scheduled.
     */
    private var errorCount: Int = 0

    /**
     * Retry action of the fetch error popup. It shows the overlay again, and loadEmailAssets hides
     * it when its result arrives.
     */
    private val mPleaseTryAgainClick: PopupUtility.OnClickListener = object : PopupUtility.OnClickListener {
        override fun onClick() {
            showLoading()
            loadEmailAssets()
        }
    }

    /**
     * Leaves the screen when the user declines to retry a failed fetch.
     */
    private val mDismissClick: PopupUtility.OnClickListener = object : PopupUtility.OnClickListener {
        override fun onClick() {
            findNavController().popBackStack()
        }
    }

    private fun showFetchAssetError(errorCode: String) {
        // Starting from 0, failures one to four raise retryCount to 1, 2, 3 and 4 and each shows
        // the popup. The fifth sees 4 > 3, resets the counter to 0 and schedules the error screen,
        // with no popup or error-screen analytics.
        if (retryCount > 3) {
            retryCount = 0
            // The one-second delay is posted on the UI thread handler. scheduleErrorNavigation
            // then needs an attached activity.
            UIThreadHandler.postDelayed(
                { scheduleErrorNavigation(errorCode) }, 1000
            )
        } else {
            IdentityScreenAnalytics(
                screenName = "manage_emails",
                screenType = "error"
            ).publish()
            retryCount += 1
            PopupUtility.showPopup(
                requireContext(), getString(R.string.assetErrorTitle),
                getString(R.string.getAssetErrorDesc),
                getString(R.string.assetErrorTryAgain),
                getString(R.string.assetErrorDismiss),
                mPleaseTryAgainClick,
                secondaryBtnClickListener = mDismissClick
            )
        }
    }

    private fun scheduleErrorNavigation(errorCode: String) {
        // activity is null once the fragment is detached, so a delayed navigation that fires after
        // the user has left is dropped.
        activity?.runOnUiThread {
            navigateToErrorSupport(errorCode)
        }
    }

    private fun navigateToErrorSupport(errorCode: String) {
        // An empty code falls back to "1001", the same fallback the fetch and delete handlers use.
        val mErrorCode = if(TextUtils.isEmpty(errorCode)) "1001" else errorCode

        // Pops back to personalInfoMonitorFragment, keeping it, before showing the error
        // destination, so this list leaves the back stack.
        val navOptions =
            NavOptions.Builder()
                .setPopUpTo(R.id.personalInfoMonitorFragment, false).build()

        // Serialized to JSON and passed in the deep link. It carries the identity breach URI and
        // its own options, which pop personalInfoMonitorFragment inclusively.
        val errorSupportScreen = ErrorSupportData(
            mErrorCode,
            getString(R.string.personal_info_monitoring_title),
            getString(R.string.go_to_identity_protection),
            ErrorAnalyticsSupportData("", "", ""),
            NavigationUri.URI_IDENTITY_BREACH.uri.toString(),
            NavOptions.Builder()
                .setPopUpTo(R.id.personalInfoMonitorFragment, true).build()
        ).toJson()
        findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(errorSupportScreen),
            navOptions
        )
    }

    private fun showLoading() {
        // The inverse of hideLoading. Hiding the toolbar also hides its back button, and both
        // handleNavigateBack and the back-press callback check this overlay's visibility.
        mBinding.loadingDataAnim.root.visibility = View.VISIBLE
        mBinding.emailListContainer.visibility = View.GONE
        mBinding.toolbar.root.visibility = View.GONE
        PPSAnimationUtil.startAnimation(mBinding.loadingDataAnim.root, R.raw.progress_ring_loader, -1, 1.0f)
    }

    /**
     * Here emailStatus false turns monitoring off and true turns it on. Callers choose the value
     * from the asset's current dwsMonitor.
     */
    private fun updateEmailStatus(
        assetsItem: Asset,
        emailStatus: Boolean
    ) {
        // With no public id there is nothing to address, so the overlay shown by the caller is
        // cleared and no request is made.
        if(assetsItem.publicId.isEmpty()){
            hideLoading()
            return
        }

        // Observed with viewLifecycleOwner, so the result is dropped if the view is destroyed
        // first.
        viewModel.updatePrimaryEmailStatus(assetsItem, emailStatus)
            .observe(viewLifecycleOwner) {
            // A status other than SUCCESS or FAILURE matches neither branch, so the overlay stays
            // up.
            if (it?.getString("status") == Status.SUCCESS.toString()) {
                // A success ends the run of failures, so the next failure starts again at the
                // first popup.
                errorCount = 0
                viewModel.syncDashBoard()

                val updateAssetResponse = viewModel.parseUpdateAssetResponse(it?.getString("response"))
                hideLoading()

                // The message follows the state the server reports, not the state that was
                // requested. A dwsMonitor of "disabled" in any case gives the disable message; a
                // null meta or any other value gives the enable message.
                if(updateAssetResponse?.meta?.dwsMonitor.equals("DISABLED", true)){
                    val emailDisableMessage = getString(R.string.disable_email_confirmation_text, assetsItem.value?.email ?: "")
                    showSnackBarAndRefresh(emailDisableMessage)
                    DWSSettingsAnalyticsEvent(
                        screenName = "email_disabled",
                        result = "success",
                        resultDetails = "success",
                        trigger = "turn_identity_monitoring_off").publish()
                }else{
                    val emailEnableMessage = resources.getString(R.string.enable_email_confirmation, assetsItem.value?.email ?: "")
                    showSnackBarAndRefresh(emailEnableMessage)
                    DWSSettingsAnalyticsEvent(
                        screenName = "email_enabled",
                        result = "success",
                        resultDetails = "success",
                        trigger = "turn_identity_monitoring_on").publish()
                }

            } else if (it?.getString("status") == Status.FAILURE.toString()) {

                // A missing key gives "1001", and the next lines map an empty value to "1001" too,
                // so apiErrorCode is never empty.
                val mErrorCode = it?.getString("error_code", "1001")
                hideLoading()
                val apiErrorCode = if (TextUtils.isEmpty(mErrorCode)) "1001" else mErrorCode.toString()
                DWSSettingsAnalyticsEvent(
                    screenName = "email_enabled",
                    result = "failure",
                    resultDetails = apiErrorCode,
                    trigger = "turn_identity_monitoring_on").publish()
                ErrorActionAnalytics(errorCode = apiErrorCode,
                    screenName = "delete_email",
                    apiUri = "/v1/vaults/{vaultName}/assets/{publicId}").publish()

                // Goes through the shared delete error popup, whose retry button makes the same
                // choice again for this asset.
                showDeleteError(apiErrorCode, assetsItem)

            }
        }
    }

    /**
     * Flags the view model to sync and refresh the dashboard, shows the message, then reloads the
     * list under the overlay, which loadEmailAssets hides again.
     */
    private fun showSnackBarAndRefresh(toastMessageString: String) {
        viewModel.enableToSyncDashboardAPI()
        viewModel.enableToUpdateDashboardUI()
        SnackBarUtility.show(mBinding.frameLayout, toastMessageString, -1)
        showLoading()
        loadEmailAssets()
    }

    /**
     * Writes the used-of-limit text and hides the add icon when the list is exactly at the limit.
     */
    private fun updateAssetCountText(usedAssertCount: Int?) {
        // A missing limit counts as 0.
        val totalEmailAssetCount = (featureManager.getLimit(Feature.EMAIL_MONITORING)?.toInt()?: 0)
        mBinding.identityEmailAssertAddLimitDesc.text = DWSUtility().getHtmlText(String.format(getString(R.string.add_assert_limit),
            usedAssertCount, totalEmailAssetCount))

        // For example, 3 emails with a limit of 5 keeps the icon visible, and 5 of 5 hides it. A
        // null count from an unparsed list always shows it, and since only equality hides it, a
        // count above the limit also shows it.
        if (((usedAssertCount != null) && (usedAssertCount == totalEmailAssetCount))) {
            mBinding.imgAddEmailAssetIcon.visibility = View.GONE
        } else {
            mBinding.imgAddEmailAssetIcon.visibility = View.VISIBLE
        }
    }

    private fun removeEmailAsset(
        assetsItem: Asset
    ) {
        // Deletes by public id, so an asset without one is skipped.
        if(assetsItem.publicId.isEmpty()) return

        // Worked out once before the request so that both result branches tag analytics the same
        // way.
        val protectionScoreFeatureEnabled: String = if (viewModel.isFeatureEnabled(Feature.PROTECTION_SCORE)) "protection_score" else ""

        viewModel.removeAsset(assetsItem.publicId).observe(viewLifecycleOwner) {
            // Statuses are matched as the literal strings "FAILURE" and "SUCCESS". Any other value
            // leaves the overlay shown.
            when (it?.getString("status")) {
                "FAILURE" -> {
                    val mErrorCode = it?.getString("error_code", "1001")
                    // errorCodeString has the "1001" fallback and goes to the error analytics,
                    // while resultDetails and the popup get mErrorCode as returned.
                    val errorCodeString = if (TextUtils.isEmpty(mErrorCode)) "1001" else mErrorCode.toString()

                    var mErrorMsg = it?.getString("error_msg", "")

                    hideLoading()

                    ErrorActionAnalytics(errorCode = errorCodeString,
                    screenName = "delete_email",
                    apiUri = "/v1/vaults/{vaultName}/assets/{publicId}").publish()

                    IdentityAssetActionEvents(
                        hitEventId = "pps_asset_deleted",
                        category1 = protectionScoreFeatureEnabled,
                        category = "setting",
                        trigger = "settings",
                        result = "failure",
                        resultDetails = "${mErrorCode}: ${mErrorMsg}",
                        screenName = "remove_email_confirm_bottom_sheet",
                        assetType = "email",
                        assetId = assetsItem.publicId,
                        monitorType = "disabled",
                        email = assetsItem.value?.email ?: ""
                    ).publish()

                    showDeleteError(mErrorCode.toString(), assetsItem)
                }
                "SUCCESS" -> {
                    errorCount = 0
                    // The dashboard sync and the asset limit refresh are requested before the list
                    // is reloaded.
                    viewModel.syncDashBoard()
                    viewModel.fetchAssetLimit()
                    // The overlay is hidden here and shown again at once by showSnackBarAndRefresh
                    // while the list reloads.
                    hideLoading()

                    val emailDisableMessage = getString(R.string.remove_email_confirmation_text, assetsItem.value?.email ?: "")
                    showSnackBarAndRefresh(emailDisableMessage)

                    IdentityAssetActionEvents(
                        hitEventId = "pps_asset_deleted",
                        category1 = protectionScoreFeatureEnabled,
                        category = "setting",
                        trigger = "settings",
                        result = "success",
                        resultDetails = "200: Success",
                        screenName = "remove_email_confirm_bottom_sheet",
                        assetType = "email",
                        assetId = assetsItem.publicId,
                        monitorType = "disabled",
                        email = assetsItem.value?.email ?: ""
                    ).publish()
                }
            }
        }
    }

    /**
     * Decides which breach count progress destination the add email flow passes on.
     */
    private fun isNorthStarEnabled(): Boolean{
        return mAppStateManager.northStarSplitTreatment == "on"
    }

    private fun loadEmailAssets() {
        // A null bundle is skipped by bundle?.apply, which leaves the overlay up.
        viewModel.fetchAssets(AssetType.EMAIL).observe(viewLifecycleOwner) { bundle ->
            bundle?.apply {

                val status = this.getString("status", "")

                // Compared with Status.SUCCESS.name. Every other status, including the empty
                // default, takes the failure branch.
                if (status == Status.SUCCESS.name) {
                    // Resets the popup counter so a later failure gets the full number of retries
                    // again.
                    retryCount = 0
                    val assetsResponse = this.getString("response","")
                    val list = viewModel.parseAssetsResponse(assetsResponse, AssetType.EMAIL.value)

                    // The adapter and layout manager are attached whenever a list is parsed, even
                    // an empty one. A null list leaves the RecyclerView as it was, but the count
                    // text and loader are still updated.
                    if (list != null) {
                        mBinding.identityBreachesEmailsList.layoutManager = LinearLayoutManager(activity)
                        mBinding.identityBreachesEmailsList.setHasFixedSize(true)
                        mBinding.identityBreachesEmailsList.adapter = identityBreachesEmailsListAdapter
                        identityBreachesEmailsListAdapter.setIdentityEmailsListItems(list)

                        if (list.isNotEmpty() && viewModel.isPrimaryEmailDisable(list)){
                            EmailMonitorStateScreenAnalytics(
                                screenName = "manage_emails_monitoring_off",
                                screenType = "list",
                                screenDetails = "manage_emails_monitoring_off").publish()
                        }
                    }

                    updateAssetCountText(list?.size)
                    hideLoading()

                } else {
                    hideLoading()
                    // getString with no default returns null for a missing key, and the next line
                    // maps that to "1001".
                    val mErrorCode = this.getString("error_code")
                    val errorCodeString = if (TextUtils.isEmpty(mErrorCode)) "1001" else mErrorCode

                    ErrorActionAnalytics(errorCode = errorCodeString.toString(),
                        screenName = "manage_emails",
                        apiUri = "/v1/vaults/{vaultName}/assets").publish()
                    // The code with the "1001" fallback already applied is passed on.
                    // navigateToErrorSupport applies the same fallback to empty strings.
                    showFetchAssetError(errorCodeString.toString())
                }
            }
        }
    }

    /**
     * Observes the NO_INTERNET_BUNDLE result and, once the network is available,
     * navigates to add email with the entered email value.
     */
    private fun observeAddEmailNavigation() {
        // The entry is read once here and its handle is observed. The removal below reads the
        // entry that is current when the result is delivered.
        val current = findNavController().currentBackStackEntry
        current?.savedStateHandle?.getLiveData<Bundle>("NO_INTERNET_BUNDLE")
            ?.observe(viewLifecycleOwner) { bundle ->
                if (bundle?.getBoolean("NET_AVAILABLE", false) == true) {
                    val emailValue = bundle.getString("EXTRA_DATA", "")
                    // Removing the key stops the LiveData from delivering the same bundle again
                    // when the view is recreated and observes once more.
                    findNavController().currentBackStackEntry?.savedStateHandle
                        ?.remove<Bundle>("NO_INTERNET_BUNDLE")
                    // An empty email value uses up the result without navigating.
                    if (!TextUtils.isEmpty(emailValue)) {
                        AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME = "manage_emails"
                        val navigationArgs = Bundle().apply {
                            putString("email_value", emailValue)
                            putString("from_where", IdentityTrigger.IDENTITY_SETTING.value)
                            // Unlike navigateToAddEmail, this path always uses the standard breach
                            // count destination and does not check isNorthStarEnabled.
                            putInt("destination_path",R.id.action_personalInfoMonitorFragment_to_dwsBreachCountProgressFragment)
                        }
                        NavigationHelper.navigate(
                            findNavController(),
                            R.id.addEmailBottomSheet,
                            R.id.addEmailBottomSheet,
                            navigationArgs
                        )
                    }
                }
            }
    }

    private fun onAddEmailClick(view: View) {
        val existingEmailCount =
            featureManager.getLimit(Feature.EMAIL_MONITORING)?.toInt() ?: 0
        // For example, with a limit of 5 and 5 listed emails, the snackbar shows and nothing is
        // navigated. A missing limit counts as 0, so any list size, even an empty one, shows the
        // snackbar.
        if (identityBreachesEmailsListAdapter.getItemCount() >= existingEmailCount) {
            val message = String.format(resources.getString(R.string.email_limit),
                featureManager.getLimit(Feature.EMAIL_MONITORING))
            SnackBarUtility.show(mBinding.frameLayout, message, -1, true)
        } else {
            IdentityScreenAnalytics(trigger = "monitor_new_email",
                screenName = "add_email",
                screenType = "form"
            ).publish()

            AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME = "add_email"
            viewModel.setTriggerChannel("monitor_new_email")
            // Starts the add flow with no preset email, "false" for the policy flag, and no
            // privacy disclosure origin.
            navigateToAddEmail("", "false", false)
        }
    }

    /**
     * On ON_RESUME of the back stack entry, reads privacy_disclosure_data from its SavedStateHandle,
     * removes it, then navigates to the add email screen.
     * NO_INTERNET_BUNDLE is handled by observeAddEmailNavigation() separately.
     */
    private fun onPrivacyDisclosureResult(entry: NavBackStackEntry,
                                          source: LifecycleOwner,
                                          event: Lifecycle.Event) {
        // Acting on ON_RESUME picks up the result when the user comes back to this entry from the
        // disclosure screen.
        if (event == Lifecycle.Event.ON_RESUME) {
            if(entry.savedStateHandle.contains("privacy_disclosure_data")) {
                val bundle = entry.savedStateHandle.get<Bundle>("privacy_disclosure_data")
                // Removed before use so the next ON_RESUME does not navigate again with the same
                // data.
                entry.savedStateHandle.remove<Bundle>("privacy_disclosure_data")
                // A bundle whose flag is not true is dropped without navigating.
                if (bundle?.getBoolean("is_from_privacy_disclosure") == true) {
                    val emailValue = bundle.getString("email_value","")
                    val privacyPolicyAccepted = bundle.getString("privacy_policy_accepted","")
                    val isFromPrivacyDisclosure = bundle.getBoolean("is_from_privacy_disclosure")
                    navigateToAddEmail(emailValue, privacyPolicyAccepted, isFromPrivacyDisclosure)
                }
            }
        }
    }

    /**
     * isCheckBoxChecked is a string and is stored under "privacy_policy_accepted".
     */
    private fun navigateToAddEmail(emailText: String, isCheckBoxChecked: String, isFromPrivacyDisclosure: Boolean) {
        AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME = "manage_emails"
        val navigationArgs = Bundle().apply {
            putString("from_where", IdentityTrigger.IDENTITY_SETTING.value)
            putString("email_value", emailText)
            putString("privacy_policy_accepted", isCheckBoxChecked)
            putBoolean("is_from_privacy_disclosure",isFromPrivacyDisclosure)
            putString("trigger", "setting")

            // The chosen action id is handed to the add email sheet as "destination_path". This
            // fragment does not navigate with it.
            if (isNorthStarEnabled()) {
                putInt("destination_path", R.id.action_personalInfoMonitorFragment_to_northStarDwsBreachCountProgressFragment)
            } else {
                putInt("destination_path", R.id.action_personalInfoMonitorFragment_to_dwsBreachCountProgressFragment)
            }
        }
        NavigationHelper.navigate(
            findNavController(),
            R.id.addEmailBottomSheet,
            R.id.addEmailBottomSheet,
            navigationArgs
        )
    }

    /**
     * Tells BaseFragment which header text view to resize.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.monitor_email_title)
    }

    override fun onIdentityEmailItemListener(item: Asset) {
        val bundle = Bundle().apply {
            // Stored before the remove sheet opens, so a later "email_disable" result knows which
            // asset to act on.
            deleteIAssetItem = item
            putParcelable("asset_item_data", item)
        }
        NavigationHelper.navigate(
            findNavController(),
            R.id.removeItemBottomSheet,
            R.id.removeItemBottomSheet,
            bundle
        )
    }

    private fun handleNavigateBack(view: View?) {
        // Does nothing while the overlay is visible, so the toolbar cannot leave the screen
        // mid-request.
        if (mBinding.loadingDataAnim.root.visibility != View.VISIBLE) {
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent; the container is not passed.
        mBinding = IdentityBreachesEmailsListFragmentBinding.inflate(inflater)

        mBinding.toolbar.root.apply {
            // The title view is looked up from the whole layout root, not from the toolbar.
            mBinding.root.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.identity_emails_list_page_title)
            setNavigationIcon(R.drawable.ic_arrow_black)
            navigationContentDescription = getString(R.string.go_back)
            setNavigationOnClickListener(::handleNavigateBack)
        }

        // Published each time the view is created, including when the user returns from the back
        // stack.
        IdentityScreenAnalytics(category = "protection",
            trigger = "identity_settings",
            screenName = "add_email_address",
            screenType = "details",
            screenDetails = "add_asset_settings").publish()

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay goes up first, so the list and toolbar stay hidden until the first fetch
        // ends.
        showLoading()

        // The adapter must exist before loadEmailAssets, because its success branch attaches it.
        // This fragment gets the item taps, and the view model's user email is passed in when the
        // adapter is built.
        identityBreachesEmailsListAdapter =
            IdentityMoniterEmailsListAdapter(this, viewModel.getUserEmail(), viewAdjustmentHandler)
        loadEmailAssets()

        mBinding.imgAddEmailAssetIcon.setOnClickListener { onAddEmailClick(it) }

        // Observe privacy disclosure result on ON_RESUME of the current back stack entry.
        findNavController().currentBackStackEntry?.let { entry ->
            val privacyObserver = LifecycleEventObserver { source, event ->
                onPrivacyDisclosureResult(entry, source, event)
            }
            // Attached to the back stack entry's lifecycle, not the view's, so it sees ON_RESUME
            // when the user returns to this destination.
            entry.lifecycle.addObserver(privacyObserver)
            // onViewCreated runs again whenever the view is recreated, so each view removes its
            // entry observer on ON_DESTROY to stop observers from building up on the entry.
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    entry.lifecycle.removeObserver(privacyObserver)
                }
            })
        }

        // Nav result for the email disable flow.
        val disableHandle = findNavController().currentBackStackEntry?.savedStateHandle
        disableHandle
            ?.getLiveData<Bundle>("email_disable")
            ?.observe(viewLifecycleOwner, {

                if (it != null) {
                    // Setting the key to null means a recreated view's observer gets null and
                    // skips, instead of toggling again.
                    disableHandle?.set<Bundle>("email_disable", null)
                    toggleEmailMonitoring()
                }
            })

        observeAddEmailNavigation()
    }

    /**
     * Chooses the action for the last tapped asset. If its email equals the user email, ignoring
     * case, monitoring is switched; otherwise the asset is removed.
     */
    private fun toggleEmailMonitoring() {
        showLoading()
        var isUpdate = false
        var isDisable = false
        // For example, a matching email with dwsMonitor "DISABLED" sets isDisable and calls
        // updateEmailStatus with true, turning monitoring on. A match with any other value sets
        // isUpdate and passes false. A different email removes the asset.
        if (viewModel.getUserEmail().equals(deleteIAssetItem.value?.email?: "", true) &&
            deleteIAssetItem.meta.dwsMonitor.equals("DISABLED", true)){
            isDisable = true
        }else if(viewModel.getUserEmail().equals(deleteIAssetItem.value?.email?: "", true)){
            isUpdate = true
        }
        // Both dashboard flags are set before the request, whichever branch runs.
        viewModel.enableToSyncDashboardAPI()
        viewModel.enableToUpdateDashboardUI()
        if(isUpdate){
            updateEmailStatus(deleteIAssetItem, false)
        }else if (isDisable){
            updateEmailStatus(deleteIAssetItem, true)
        }else {
            removeEmailAsset(deleteIAssetItem)
        }
    }

    /**
     * Every result branch of the update, remove and fetch requests calls this.
     */
    private fun hideLoading() {
        mBinding.loadingDataAnim.root.visibility = View.GONE
        mBinding.emailListContainer.visibility = View.VISIBLE
        mBinding.toolbar.root.visibility = View.VISIBLE
        PPSAnimationUtil.stopAnimation(mBinding.loadingDataAnim.root)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Don't allow navigation if data is being fetched
                if (mBinding.loadingDataAnim.root.visibility != View.VISIBLE) {
                    // Turning this callback off before calling onBackPressed lets the press reach
                    // the next handler instead of coming back here. While the overlay is visible,
                    // the press is consumed and nothing happens.
                    isEnabled = false
                    activity?.onBackPressed()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the factory field is read on the next line.
        AndroidSupportInjection.inject(this)
        // Scoped to the activity, so the view model outlives this fragment and is shared with any
        // other fragment of the same activity that requests it.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            IdentityMoniterEmailsListViewModel::class.java
        )
    }

    private fun showDeleteError(
        errorCode: String,
        assetsItem: Asset
    ) {
        // Starting from 0, failures one to three raise errorCount to 1, 2 and 3 and each shows the
        // popup. The fourth sees 3 >= 3, resets the counter and schedules the error screen one
        // second later, which is one popup fewer than the fetch path allows.
        if (errorCount >= 3) {
            errorCount = 0
            UIThreadHandler.postDelayed(
                { scheduleDeleteErrorNavigation(errorCode) }, 1000
            )
        } else {
            errorCount += 1

            PopupUtility.showPopup(
                requireContext(),
                getString(R.string.assetErrorTitle),
                getString(R.string.deleteAssetErrorDesc),
                getString(R.string.assetErrorTryAgain),
                getString(R.string.assetErrorDismiss),
                object : PopupUtility.OnClickListener {
                    override fun onClick() {
                        // The overlay is shown before the retried request, and that request's
                        // result branches hide it.
                        showLoading()

                        // This repeats the decision made in toggleEmailMonitoring so that a retry
                        // re-runs the same operation. Like the one in toggleEmailMonitoring, this
                        // comparison ignores case.
                        if(viewModel.getUserEmail().equals(assetsItem.value?.email ?: "", true)){
                            if (assetsItem.meta.dwsMonitor.equals("DISABLED", true)) {
                                updateEmailStatus(assetsItem, true)
                            }else {
                                updateEmailStatus(assetsItem,false)
                            }
                        }else {
                            removeEmailAsset(assetsItem)
                        }
                    }
                }
            )
        }
    }

    /**
     * Like scheduleErrorNavigation, the navigation is dropped if the fragment has no activity when
     * the delayed action runs.
     */
    private fun scheduleDeleteErrorNavigation(errorCode: String) {
        activity?.runOnUiThread {
            navigateToDeleteErrorSupport(errorCode)
        }
    }

    /**
     * Builds the same error support navigation as navigateToErrorSupport, for failed updates and
     * removals.
     */
    private fun navigateToDeleteErrorSupport(errorCode: String) {
        val mErrorCode = if(TextUtils.isEmpty(errorCode)) "1001" else errorCode

        val navOptions =
            NavOptions.Builder()
                .setPopUpTo(R.id.personalInfoMonitorFragment, false).build()

        val errorSupportScreen = ErrorSupportData(
            mErrorCode,
            getString(R.string.personal_info_monitoring_title),
            getString(R.string.go_to_identity_protection),
            ErrorAnalyticsSupportData("", "", ""),
            NavigationUri.URI_IDENTITY_BREACH.uri.toString(),
            NavOptions.Builder()
                .setPopUpTo(R.id.personalInfoMonitorFragment, true).build()
        ).toJson()
        findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(errorSupportScreen),
            navOptions
        )
    }
}
