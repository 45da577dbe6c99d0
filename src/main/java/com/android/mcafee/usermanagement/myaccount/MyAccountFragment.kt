/*
 * Drives the account settings screen. It shows the signed-in user's email, role, optional phone
 * number, business admin contact and subscription summary, and it starts subscription sync,
 * upgrade, phone add and remove, and sign-out. All data comes through MyAccountViewModel and
 * AccountBenefitViewModel, which onCreate builds from the injected factory, and is bound to views
 * that onCreateView caches from the binding. onViewCreated wires the listeners and subscribes to
 * results that other destinations leave in the current back-stack entry's saved state under string
 * keys, removing most keys once handled. Subscription sync, phone OTP sending and logout each keep
 * a counter, so after a few failures the retry popups give way to the error-support screen.
 */
package com.android.mcafee.usermanagement.myaccount

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.Feature
import com.android.mcafee.flow.FlowState
import com.android.mcafee.flow.FlowStateManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.framework.Trigger
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.navigation.UpsellNavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.purchase.Purchase
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.subscription.SubscriptionData
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.usermanagement.R
import com.android.mcafee.usermanagement.analytics.ChildAppScreenAnalytics
import com.android.mcafee.usermanagement.analytics.IDPSPlusActionAnalytics
import com.android.mcafee.usermanagement.analytics.SwitchSubscriptionActionAnalytics
import com.android.mcafee.usermanagement.analytics.UserManagementScreenAnalytics
import com.android.mcafee.usermanagement.databinding.MyAccountFragmentBinding
import com.android.mcafee.usermanagement.myaccount.adapter.IDPSSubPlansAdapter
import com.android.mcafee.usermanagement.myaccount.data.PlusPlanFeature
import com.android.mcafee.usermanagement.myaccount.viewmodel.AccountBenefitViewModel
import com.android.mcafee.usermanagement.myaccount.viewmodel.MyAccountViewModel
import com.android.mcafee.usermanagement.utils.MFEPhoneNumberUtility
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.PopupUtility
import com.android.mcafee.util.ProgressBarUtility
import com.android.mcafee.util.SnackBarUtility
import com.android.mcafee.util.SpannableClickListener
import com.android.mcafee.util.SupportDescriptionSpannableUtil
import com.android.mcafee.widget.AlertDialog
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.RelativeLayout
import com.android.mcafee.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog

import dagger.android.support.AndroidSupportInjection

import java.util.Locale

import javax.inject.Inject

import unnamed.PPSAnimationUtil

/**
 * Also serves as the spannable-link listener and as the learn-more listener of
 * IDPSSubPlansAdapter. Both callbacks publish an analytics event before opening a page or a bottom
 * sheet.
 */
class MyAccountFragment : BaseFragment(), SpannableClickListener, IDPSSubPlansAdapter.ILearnMoreClickListener {

    /**
     * Snapshot of the subscription taken at the start of each sync. After a successful plain sync
     * it is compared with the fresh data to decide whether product features need resyncing, and
     * then it is set back to null.
     */
    private var subscriptionData: SubscriptionData? = null

    /**
     * Assigned first thing in onCreateView. Every cached view below is taken from it, so none of
     * them may be read before that call.
     */
    private lateinit var mBinding: MyAccountFragmentBinding

    private lateinit var tvPhoneNumber: TextView
    private lateinit var rlPhoneNumber: RelativeLayout
    private lateinit var tvSubscriptionDetails: TextView
    private lateinit var switchLinearLayout: LinearLayout

    /**
     * Dagger fills these injected fields in onCreate through AndroidSupportInjection, so none of
     * them can be used before onCreate has run.
     */
    @Inject
    lateinit var mFlowStateManager: FlowStateManager
    @Inject
    lateinit var productSettings: ProductSettings
    @Inject
    lateinit var purchase: Purchase
    @Inject
    lateinit var subscription: Subscription

    @Inject
    internal lateinit var mAppStateManager: AppStateManager
    @Inject
    internal lateinit var mConfigManager: ConfigManager

    /**
     * The ledger and config managers are only handed on to the purchase navigation helper.
     */
    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    private lateinit var viewModel: MyAccountViewModel
    private lateinit var viewModelBenefit: AccountBenefitViewModel
    private lateinit var linearLayoutAdmin: LinearLayout
    private lateinit var tvAdminEmail: TextView
    private lateinit var llMyAccountPhoneContainer: LinearLayout
    private lateinit var rlAddDevice: RelativeLayout
    private lateinit var tvAddPhoneNum: TextView
    /**
     * Consecutive subscription sync failures. It is reset to zero on success and in onCreate, and
     * showSyncError switches from a retry popup to the error-support screen once the count is
     * above 3.
     */
    private var syncFailureCount: Int = 0
    /**
     * Counts sign-out attempts. The confirm button and each retry in the logout error popup add
     * one, and a failed result with the count at 3 or more also opens the error-support screen.
     */
    private var retryCount = 0
    /**
     * Trigger label for the add-phone sheet; navigateToAddPhone sets it just before it is sent.
     */
    private var trigger: String = ""

    private lateinit var tvAccountDesc: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the ViewModelProvider calls because viewModelFactory is an
        // injected field. Both view models are scoped to this fragment, so they outlive view
        // recreation.
        AndroidSupportInjection.inject(this)
        syncFailureCount = 0
        viewModel = ViewModelProvider(this, viewModelFactory).get(MyAccountViewModel::class.java)
        viewModelBenefit = ViewModelProvider(this, viewModelFactory).get(AccountBenefitViewModel::class.java)
    }

    /**
     * Inflates the layout and caches views. tvAccountDesc must be assigned before initViews runs,
     * because initViews writes its text.
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        mBinding = MyAccountFragmentBinding.inflate(inflater)
        setupToolbar()
        switchLinearLayout = mBinding.linearLayoutSwitch
        tvPhoneNumber = mBinding.tvPhoneNumber
        tvAdminEmail = mBinding.tvAdminEmailAddress
        tvAccountDesc = mBinding.tvAccountDesc
        linearLayoutAdmin = mBinding.llAdminLayout
        tvSubscriptionDetails = mBinding.subscriptionDesc
        initViews()
        // These phone OTP counters live in the view model and would otherwise carry over between
        // view creations. Resetting them here gives each newly created screen a full set of
        // retries.
        viewModel.sendOtpAPIFailedCounter = 0
        viewModel.verifyOtpSentCounter = 0
        // The switch row keeps its layout default visibility unless the view model allows
        // switching accounts.
        if (viewModel.showSwitchAccount()) {
            switchLinearLayout.visibility = View.VISIBLE
        }
        viewModel.fetchSettingPhoneNumber()
        // Records the tap and asks for sign-out confirmation. Confirming logs out through
        // onSwitchConfirmed.
        switchLinearLayout.setOnClickListener {
            SwitchSubscriptionActionAnalytics("pps_user_subscription_switch", "subscription", "subscription",
                    "settings_signed_in", trigger = "setting").publish()
            showSwitchDialog()
        }
        return mBinding.root
    }

    /**
     * Order matters here. The phone section relies on views prepared by initViews, and the
     * saved-state observers are attached to the current back-stack entry, so results left by
     * sheets opened from this screen are delivered when it shows again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeSmbDetails()

        // Child users and expired users do not get the subscription-includes link.
        if (mAppStateManager.isChildFlow || viewModel.isExpiredUser()) {
            mBinding.subscriptionIncludesContainer.visibility = View.GONE
        }
        // The add-phone state is shown first; if a number is fetched below, it is replaced by the
        // number row.
        showPhoneSection()
        // The phone area is used only when the view model reports the listed monitoring features
        // as enabled; otherwise its container is hidden.
        if (viewModel.isFeaturesEnable(listOf(Feature.EMAIL_MONITORING, Feature.PHONE_MONITORING))) {
            // Without a connection no fetch is made and the add-phone state from showPhoneSection
            // stays.
            if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
                ProgressBarUtility.showProgress(requireContext())
                viewModel.fetchPhoneNumber()
                        .observe(viewLifecycleOwner) {
                            // Applied on the UI thread. A non-empty stored number shows the number
                            // row; a null or empty one keeps the add-phone state.
                            UIThreadHandler.runOnUIThread {
                                ProgressBarUtility.hideProgress()
                                if (!viewModel.mStateManager.phoneNumber.isNullOrEmpty()) {
                                    showPhoneNumber()
                                } else {
                                    showPhoneSection()
                                }
                            }
                        }
            }
            // Posted whether or not the device was online. It hides the spinner after 3000 ms even
            // if the fetch never emits.
            UIThreadHandler.postDelayed({ activity?.runOnUiThread { ProgressBarUtility.hideProgress() } }, 3000)
        } else {
            llMyAccountPhoneContainer.visibility=View.GONE
        }
        if (viewModel.isSubscriptionActive()) {
            UserManagementScreenAnalytics(feature = "id_protection",
                    category = "protection", screenName = "my_account_subscription",
                    screenType = "details", screenDetails = "my_subscription_plan",
                    screenFlow = "id_restoration_insurance").publish()
        }

        mBinding.subscriptionIncludesContainer.setOnClickListener {
            findNavController().navigate(NavigationUri.SUBSCRIPTION_DETAILS_LIST.getUri())
        }

        val navController = findNavController()
        handlePhoneOtpResult()
        handleNoInternetResult()
        // Result of the phone OTP flow. The entered number is kept in the view model so that the
        // Try again button of the error popup can reopen the add-phone sheet prefilled.
        // otp_sent_error defaults to true, so a bundle without that key counts as a failure. The
        // key is removed here only when sending succeeded.
        navController.currentBackStackEntry?.savedStateHandle
                ?.getLiveData<Bundle>("phone_otp_bundle")?.observe(
                        viewLifecycleOwner) { bundle ->
                    bundle?.let {
                        val errorCode = bundle.getString("error_code", "")
                        val errorMsg = bundle.getString("error_msg", "")
                        viewModel.phoneNumber = bundle.getString("phone_number", "")
                        McLog.d(TAG, "bundle errorCode: $errorCode  errorMsg: $errorMsg")
                        if (bundle.getBoolean("otp_sent_error", true)) {
                            showSendOtpError(errorCode)
                        } else {
                            navController.currentBackStackEntry
                                    ?.savedStateHandle
                                    ?.remove<Bundle>("phone_otp_bundle")
                        }
                    }
                }

        // Set by the add-phone flow. The key is removed after it is read, whether true or false,
        // so the same result is not replayed when the entry is observed again.
        navController.currentBackStackEntry?.savedStateHandle
                ?.getLiveData<Boolean>("phone_number_added")
                ?.observe(viewLifecycleOwner) { value ->
                    if (value as Boolean) {
                        showPhoneNumber()
                    }
                    navController.currentBackStackEntry?.savedStateHandle
                            ?.remove<Boolean>("phone_number_added")
                }

        // Set by the remove-phone flow. showPhoneSection hides the number row but leaves the text
        // of tvPhoneNumber in place, so the snackbar can still quote the removed number.
        navController.currentBackStackEntry?.savedStateHandle
                ?.getLiveData<Boolean>("phone_number_deleted")
                ?.observe(viewLifecycleOwner) { value ->
                    if (value as Boolean) {
                        showPhoneSection()
                        SnackBarUtility.show(view,
                                String.format(
                                        getString(R.string.phone_number_removed_success),
                                        tvPhoneNumber.text.toString()), Snackbar.LENGTH_SHORT)
                        UserManagementScreenAnalytics(category = "setting",
                            screenName = "settings_account_remove_phone_confirmation",
                            screenType = "progress").publish()
                    }
                    navController.currentBackStackEntry?.savedStateHandle
                            ?.remove<Boolean>("phone_number_deleted")
                }
        // Set when an upgrade found no plan to offer. A dismiss-only popup is shown and the flag
        // is then cleared.
        findNavController().currentBackStackEntry?.savedStateHandle
                ?.getLiveData<Boolean>("UPGRADE_ERROR")
                ?.observe(viewLifecycleOwner) { value ->
                    if (value as Boolean) {
                        PopupUtility.showPopup(
                                requireContext(),
                                getString(R.string.upgrade_error_title),
                                getString(R.string.upgrade_error_no_plan),
                                getString(R.string.dismiss))
                    }
                    findNavController().currentBackStackEntry?.savedStateHandle
                            ?.remove<Boolean>("UPGRADE_ERROR")
                }
        // With the account link enabled, child users lose the link and the subscription rows and
        // get their own sync button. Other users get the reverse.
        if (viewModel.shouldShowMyAccount()) {
            if (mAppStateManager.isChildFlow) {
                mBinding.myAccountLinkCell.visibility = View.GONE
                mBinding.myAccountView.visibility = View.GONE
                mBinding.subscriptionRl.visibility = View.GONE
                mBinding.subscriptionView.visibility = View.GONE
                mBinding.btnSyncSubscriptionChild.visibility = View.VISIBLE
            } else {
                mBinding.myAccountLinkCell.visibility = View.VISIBLE
                mBinding.myAccountView.visibility = View.VISIBLE
                mBinding.subscriptionRl.visibility = View.VISIBLE
                mBinding.subscriptionView.visibility = View.VISIBLE
                mBinding.btnSyncSubscriptionChild.visibility = View.GONE
            }
            // Spoken label for accessibility services; it adds that the link opens in a browser.
            mBinding.myAccountLinkCell.contentDescription =
                    getString(R.string.manage_account_title)+
                             ",                                   \t" +
                             getString(R.string.opens_in_browser)
            // Picks the purchase catalog that matches the user's plan state in order to learn how
            // the subscription was bought. Advance-plan availability is checked before the
            // anonymous flow, and each of them takes the discounted catalog when a discounted
            // price is available. All other users use the default catalog.
            mBinding.myAccountLinkCell.setOnClickListener {
                try {
                    val navUtils =
                        HomeScreenNavigationHelper(mAppStateManager)
                    val paymentType =
                        when{
                            navUtils.isMcafeePlusAdvancePlanAvailable()->{
                                if(navUtils.isDiscountedPriceAvailable())
                                    purchase.getAdvancePlusDiscPricePurchaseCatalogWithFallback()?.action?.type
                                else
                                   purchase.getAdvancePlusPurchaseCatalogWithFallback()?.action?.type;
                            }

                            navUtils.isAnonymousFlow()-> {
                                if(navUtils.isDiscountedPriceAvailable())
                                    purchase.getNorthStarDiscPricePurchaseCatalogWithFallback()?.action?.type
                                else
                                    purchase.getNorthStarPurchaseCatalogWithFallback()?.action?.type;
                            }
                            else->   purchase.getPurchaseCatalog()?.action?.type;
                        }

                    McLog.d(TAG,"Payment type : "+paymentType)
                    // Only a store purchase on an active subscription opens the Play Store
                    // subscriptions page. Anything else, including a null type, opens the account
                    // URL from the view model. If no app can handle the intent,
                    // ActivityNotFoundException is logged and the tap does nothing.
                    if ( paymentType != null && paymentType.equals("store", ignoreCase = true) && viewModel.isSubscriptionActive()) {
                        val uri = Uri.parse("https://play.google.com/store/account/subscriptions")
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } else {
                        val uri: Uri = Uri.parse(viewModel.getManageAccountURL())
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // A new task is requested for the browser launch on this path only.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                } catch ( e: ActivityNotFoundException) {
                    McLog.e(TAG,"Activity Not found: $e")
                }
            }
        } else {
            // Without the account link, only the subscription rows vary by flow. The link and its
            // divider stay hidden for every user.
            if (mAppStateManager.isChildFlow) {
                mBinding.subscriptionRl.visibility = View.GONE
                mBinding.subscriptionView.visibility = View.GONE
                mBinding.btnSyncSubscriptionChild.visibility = View.VISIBLE
            } else {
                mBinding.subscriptionRl.visibility = View.VISIBLE
                mBinding.subscriptionView.visibility = View.VISIBLE
                mBinding.btnSyncSubscriptionChild.visibility = View.GONE
            }
            mBinding.myAccountView.visibility = View.GONE
            mBinding.myAccountLinkCell.visibility = View.GONE
        }

        // Both sync buttons run a plain sync, which refreshes this screen instead of going on to
        // purchase.
        mBinding.btnSyncSubscription.setOnClickListener { syncSubscription(false) }
        mBinding.btnSyncSubscriptionChild.setOnClickListener { syncSubscription(false) }

        navController.currentBackStackEntry?.savedStateHandle
                ?.getLiveData<Bundle>("status")
                ?.observe(viewLifecycleOwner) { }

        // In the upsell catalog flow, Upgrade opens the catalog at once. Otherwise it syncs first,
        // and on success navigateToPurchase decides whether the purchase screen opens.
        mBinding.btnUpgrade.setOnClickListener {
            if (mAppStateManager.isUpsellCatalogFlow) {
                navigateToUpsellCatalog()
            } else {
                syncSubscription(true)
            }
        }

        // With no cached subscription the details are hidden and a sync is started.
        // updateSubscriptionUi below still fills the remaining fields from whatever the view model
        // holds.
        if (viewModel.getSubscriptionData() == null) {
            mBinding.subscriptionContent.visibility = View.GONE
            syncSubscription(false)
        }

        updateSubscriptionUi()

        // Child app users get the child screen event instead of the subscription screen event.
        if (viewModel.isChildApp()) {
            ChildAppScreenAnalytics("my_account", screenType = "details").publish()
        } else {
            sendSubscriptionScreenAnalytics()
        }

        // The role from the token is shown lowercased with its first letter title-cased. For
        // sbadmin every s and b character is dropped, so SBAdmin becomes sbadmin, then admin, then
        // Admin. Other roles, such as employee, become Employee. An empty role leaves the label at
        // its layout default.
        val compRole = viewModel.getUserRoleFromToken()
        if (compRole.isNotEmpty()) {
            var role = compRole.lowercase()
            if (role == "sbadmin"){
                var finalRole = StringBuilder()
                for (char in role) {
                    if (!"sb".contains(char)) {
                        finalRole.append(char)
                    }
                }
                role = finalRole.toString()
            }
            mBinding.userRole.text = role.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                ) else it.toString()
            }
            mBinding.userRole.visibility = View.VISIBLE
        }

        // Runs again in onSmbDetailsLoaded once business details arrive.
        updateAdminSection()

        if (viewModel.isSmbSubscription()) {
            mBinding.tvAccountInfo.text = getString(R.string.smb_account_information)
        } else { mBinding.tvAccountInfo.text = getString(R.string.account_information) }

        // Published on every view creation.
        viewModel.sendMonetizationScreenAnalytics()

        // Arriving from an upsell flow forces one sync. The flag is removed from the arguments,
        // which outlive the view, so recreating the view does not sync again.
        if(arguments?.getString("flow") == "upsell"){
            arguments?.remove("flow")
            syncSubscription(false)
        }
    }

    /**
     * Counts this as the first logout attempt before starting it.
     */
    private fun onSwitchConfirmed(di: DialogInterface, i: Int) {
        di.dismiss()
        retryCount++
        logout()
    }

    /**
     * Runs only for business subscriptions. If role, admin email and display name are all cached
     * already, the details refresh without a loader; if any of them is empty, a full-screen loader
     * covers the screen until the first emission. observeForever is not bound to the view
     * lifecycle, so each observer removes itself in onSmbDetailsLoaded after its first emission.
     */
    private fun observeSmbDetails() {
        if (mAppStateManager.isSmbSubscription) {
            val userRole = viewModel.getUserRole()
            val adminEmail = viewModel.getAdminEmail()
            val displayName = viewModel.getDisplayName()

            if (userRole.isNotEmpty() && adminEmail.isNotEmpty() && displayName.isNotEmpty()) {
                val liveData = viewModel.loadSMBDetails()
                liveData.observeForever( object: Observer<Bundle> {
                    /** Callback fired after LiveData emission and remove observer from LiveData.  */
                    override fun onChanged(value: Bundle) {
                        onSmbDetailsLoaded(this, liveData)
                    }
                })
            }else{
                mBinding.progressContainer.visibility = View.VISIBLE
                PPSAnimationUtil.startAnimation(mBinding.imgLoadPage.root,
                    R.raw.progress_ring_loader, -1, 1.0f)
                val liveData = viewModel.loadSMBDetails()
                liveData.observeForever( object: Observer<Bundle> {
                    /** Callback fired after LiveData emission and remove observer from LiveData.  */
                    override fun onChanged(value: Bundle) {
                        mBinding.progressContainer.visibility = View.GONE
                        PPSAnimationUtil.stopAnimation(mBinding.imgLoadPage.root)
                        onSmbDetailsLoaded(this, liveData)
                    }
                })

            }
        }
    }

    /**
     * Refreshes the description and the admin section from the loaded details, then detaches the
     * observer so later emissions are ignored.
     */
    private fun onSmbDetailsLoaded(
        observer: Observer<Bundle>,
        liveData: LiveData<Bundle>
    ) {
        val subscriptionDesc: String = viewModel.getSubscriptionDescription()
        tvSubscriptionDetails.text = subscriptionDesc
        updateAdminSection()
        liveData.removeObserver(observer)
    }

    /**
     * The admin contact is shown only to employees of a business subscription, with the role
     * compared case-insensitively. The email text is set in every case.
     */
    private fun updateAdminSection() {
        linearLayoutAdmin.visibility =
                if (viewModel.isSmbSubscription() && viewModel.getUserRole()
                                .equals("employee", ignoreCase = true)
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        tvAdminEmail.text = viewModel.getAdminEmail()
    }

    /**
     * The view model's subscription broadcast receiver is released when the fragment itself is
     * destroyed, not when its view is.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.unregisterSubscriptionBroadcastReceiver()
    }

    override fun onStop() {
        super.onStop()
        // Records a screen-load start time whenever the screen stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    /**
     * Rewrites all subscription fields from the view model and is called again after each
     * successful sync. The expired styling is chosen by comparing the shown status text with the
     * expired string, so it applies only when the view model returns exactly that text.
     */
    private fun updateSubscriptionUi() {
        if (viewModel.getSubscriptionData() != null) {
            mBinding.subscriptionContent.visibility = View.VISIBLE
        } else {
            mBinding.subscriptionContent.visibility = View.GONE
        }
        mBinding.tvEmailAddress.text = viewModel.getUserEmail()
        tvSubscriptionDetails.text = viewModel.getSubscriptionDescription()
        mBinding.tvSubscriptionTypeName.text = viewModel.getSubscriptionName()
        mBinding.tvSubscriptionStatusName.text = viewModel.getSubscriptionStatusName()
        if (mBinding.tvSubscriptionStatusName.text.equals(getString(R.string.subscription_expired))) {
            mBinding.tvSubscriptionStatusName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_expired, 0, 0, 0)
            mBinding.tvSubscriptionStatusName.setTextColor(
                    ResourcesCompat.getColor(resources, R.color.red_error, requireContext().theme)
            )
        }
        // The upgrade button shows only for users who can upgrade. It reads Subscribe for trial
        // users and Upgrade for everyone else.
        mBinding.btnUpgrade.visibility =
                if (viewModel.isEligibleForUpgrade()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        mBinding.btnUpgrade.text = getString(
                if (viewModel.isTrialUser()) {
                    R.string.subscribe_btn_text
                } else {
                    R.string.upgrade_btn_text
                })
    }

    /**
     * Publishes the subscription screen event for non-child users.
     */
    private fun sendSubscriptionScreenAnalytics() {
        if (viewModel.isSubscriptionActive()) {
            UserManagementScreenAnalytics(category = "setting", screenName = "my_subscription", screenType = "subscription", screenDetails = "my_subscription").publish()
        } else {
            UserManagementScreenAnalytics(category = "setting", screenName = "my_subscription", screenType = "subscription", screenDetails = "my_subscription").publish()
        }
    }

    /**
     * The back arrow pops this screen off the navigation back stack.
     */
    private fun setupToolbar() {
        val toolBar = mBinding.toolbar.root
        mBinding.root.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.my_account)
        toolBar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolBar.setNavigationContentDescription(R.string.go_back)
        toolBar.setNavigationOnClickListener {
            goToPreviousScreen()
        }
    }

    private fun goToPreviousScreen() {
        findNavController().popBackStack()
    }

    /**
     * Disables the screen behind a loader, snapshots the current subscription and observes the
     * view model's sync result. fromSubscription is true only on the Upgrade path, where success
     * leads to purchase navigation instead of a screen refresh.
     */
    private fun syncSubscription(fromSubscription: Boolean) {
        UserManagementScreenAnalytics(category = "setting",
            screenName = "my_subscription_syncing_trial_connecting", screenType = "progress",
            screenDetails = "my_subscription_syncing_trial_connecting").publish()
        showProgressOverlay()
        subscriptionData = viewModel.getSubscriptionData()

        viewModel.syncSubscriptions().observe(viewLifecycleOwner) {
            // A progress status only waits. Any other status, including a missing bundle, is
            // treated as a failure.
            when (it?.getString("status")) {
                "success" -> {
                    syncFailureCount = 0
                    // Success re-enables the screen before doing anything else, so the loader
                    // never outlives the sync.
                    showContent()
                    if (fromSubscription) {
                        navigateToPurchase()
                    } else {
                        updateSubscriptionUi()
                        showSubscriptionStatus()
                        viewModel.sendSubscriptionAnalytics("success", "")
                        // Resync product features only when the subscription changed
                        if (viewModel.isSubscriptionHasAnyDifference(subscriptionData)) {
                            viewModel.syncProductFeature()
                        }
                        // Cleared so the next sync takes a fresh snapshot.
                        subscriptionData = null
                    }
                }
                "progress" -> {
                    // Sync still running; wait for the final status
                }
                else -> {
                    // The failure count decides in showSyncError whether a retry popup or the
                    // error-support screen appears. An empty or missing error code is replaced
                    // with 1001.
                    syncFailureCount++
                    showContent()
                    var errorCode = it?.getString("error_code")
                    if (TextUtils.isEmpty(errorCode)) {
                        errorCode = "1001"
                    }
                    val msg = it?.getString("error_msg");
                    showSyncError(errorCode.toString(), fromSubscription)
                    viewModel.sendSubscriptionAnalytics("failure", "$msg")
                    UserManagementScreenAnalytics(category = "setting",
                        screenName = "my_subscription_syncing_trial_error", screenType = "error",
                        screenDetails = "my_subscription_syncing_trial_error").publish()
                }
            }
        }
    }

    /**
     * Re-checks eligibility against the freshly synced data, so a user who can no longer upgrade
     * just gets the refreshed screen. With the split treatment on, the purchase screen also
     * receives a false flag and an encoded dashboard deep link as its redirect.
     */
    private fun navigateToPurchase() {
        if (viewModel.isEligibleForUpgrade()) {
            if (isNorthStarSplitTreatmentOn()) {
                val redirect: String = "${NavigationUri.URI_DASHBOARD_EXT1.getUri("DEFAULT").toString()}"
                UpsellNavigationHelper.navigateToPurchaseWithPartnerCheck(
                        findNavController(),
                        mLedgerManager,
                        mConfigManager,
                        arrayOf("settings", "false", encodeDeepLinkUrl(redirect))
                )
            } else {
                UpsellNavigationHelper.navigateToPurchaseWithPartnerCheck(
                        findNavController(),
                        mLedgerManager,
                        mConfigManager,
                        "settings"
                )
            }
        } else {
            updateSubscriptionUi()
        }
    }

    /**
     * Undoes showProgressOverlay: hides the loader, enables every view again and restores the
     * clickable state of the account link and the info container.
     */
    private fun showContent() {
        mBinding.progressContainer.visibility = View.GONE
        this@MyAccountFragment.view?.let { setViewTreeEnabled(it, true) }
        mBinding.myAccountLinkCell.isClickable = true
        mBinding.llAccountInfoContainer.isClickable = true
        mBinding.llAccountInfoContainer.isEnabled = true
        PPSAnimationUtil.stopAnimation(mBinding.imgLoadPage.root)
    }

    /**
     * Disables the whole view tree, so taps cannot start other actions while the loader plays.
     */
    private fun showProgressOverlay() {
        mBinding.progressContainer.visibility = View.VISIBLE
        this@MyAccountFragment.view?.let { setViewTreeEnabled(it, false) }
        PPSAnimationUtil.startAnimation(mBinding.imgLoadPage.root,
        R.raw.progress_ring_loader, -1, 1.0f)
    }

    /**
     * Sets the enabled state on the view and then recursively on every descendant; recursion stops
     * at views that are not ViewGroups.
     */
    private fun setViewTreeEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            val viewGroup = view as ViewGroup
            for (i in 0 until viewGroup.childCount) {
                val child: View = viewGroup.getChildAt(i)
                setViewTreeEnabled(child, enabled)
            }
        }
    }

    /**
     * After a successful plain sync, an active subscription gets an up-to-date snackbar, and
     * anything else gets a not-purchased popup with a support link.
     */
    private fun showSubscriptionStatus() {
        if (viewModel.isSubscriptionActive()) {
            this@MyAccountFragment.view?.let { SnackBarUtility.show(it, getString(R.string.subscription_up_to_date_alert_text), Snackbar.LENGTH_SHORT) }
            UserManagementScreenAnalytics(category = "setting", screenName = "my_subscription_updated_confirmation", screenType = "confirmation", screenDetails = "my_subscription_updated_confirmation").publish()
        } else {
            showNotPurchasedBanner()
            UserManagementScreenAnalytics(category = "setting", screenName = "my_subscription_trial_status_not_found", screenType = "error", screenDetails = "my_subscription_trial_status_not_found").publish()
        }
    }

    private fun showNotPurchasedBanner() {
        PopupUtility.showPopup(
                requireContext(),
                getString(R.string.not_purchased_alert_banner_title),
                SupportDescriptionSpannableUtil(requireContext(), viewModel.getMcafeeSupportURL()).getDescription(
                        getString(R.string.not_purchased_alert_banner_desc),
                        getString(R.string.sync_subscription_support_text)),
                getString(R.string.got_it_button_text),
                popUpIcon = R.drawable.ic_error_info_icon)
    }

    /**
     * Builds the sync error text with a support link and the formatted error code.
     */
    private fun getSupportDescription(errorCode: String): SpannableStringBuilder {
        return SupportDescriptionSpannableUtil(requireContext(), viewModel.getMcafeeSupportURL()).getDescription(
                getString(R.string.sync_subscription_error_desc),
                getString(R.string.sync_subscription_support_text), errorCode)
    }


    /**
     * When syncFailureCount is above 3, which is the fourth consecutive failure, the error-support
     * screen opens with popUpTo keeping this fragment. Its JSON payload carries the error code,
     * this screen's URI and an inclusive pop option for leaving it. Earlier failures show a popup
     * whose Try again reruns the same kind of sync, so the count keeps rising: failures 1 to 3 get
     * the popup and failure 4 gets the support screen.
     */
    private fun showSyncError(errorCode: String, fromSubscription: Boolean) {
        if (syncFailureCount > 3) {
            McLog.d(TAG,"syncSubscription failure case apiErrorCode: $errorCode")
            val options: NavOptions = NavOptions.Builder().setPopUpTo(R.id.myAccountFragment, false).build()
            val supportData = ErrorAnalyticsSupportData(
                    "my_subscription_error_api_call_fail",
                    "my_subscription_error_api_call_fail",
                    "",
                    "life_cycle",
                    "setting"
            )
            val destinationJson = ErrorSupportData(
                    errorCode,
                    getString(R.string.my_account),
                    getString(R.string.go_to_settings),
                    supportData,
                    NavigationUri.URI_MY_ACCOUNT_SCREEN.getUri().toString(),
                    NavOptions.Builder().setPopUpTo(R.id.myAccountFragment, true).build()
            ).toJson()
            navigateToErrorSupport(destinationJson, options)
        } else {
            val errorCodeText = String.format(getString(R.string.sync_subscription_api_error_code), errorCode)
            PopupUtility.showPopup(
                    requireContext(),
                    getString(R.string.assetApiErrorTitle),
                    getSupportDescription(errorCodeText),
                    getString(R.string.try_again),
                    getString(R.string.dismiss),
                    object : PopupUtility.OnClickListener {
                        override fun onClick() {
                            UserManagementScreenAnalytics(category = "setting",
                                screenName = "my_subscription_syncing_trial_error_again",
                                screenType = "error", screenDetails = "my_subscription_syncing_trial_error_again").publish()
                            syncSubscription(fromSubscription)
                        }
                    })
        }
    }

    /**
     * Posted to the UI thread so it can be called from any result callback.
     */
    private fun navigateToErrorSupport(json: String, navOptions: NavOptions) {
        UIThreadHandler.runOnUIThread {
            findNavController().navigate(
                    NavigationUri.ERROR_SUPPORT.getUri(json),
                    navOptions
            )
        }
    }

    private fun navigateToUpsellCatalog() {
        findNavController().navigate(NavigationUri.URI_UPSELL_CATALOG_SCREEN.getUri("inapp"))
    }

    /**
     * Generic account error popup; the caller supplies the Try again action.
     */
    private fun showErrorPopup(clickListener: PopupUtility.OnClickListener) {
        PopupUtility.showPopup(
                requireContext(),
                getString(R.string.assetApiErrorTitle),
                getString(R.string.my_account_error_banner_msg),
                getString(R.string.try_again),
                getString(R.string.dismiss),
                clickListener)
    }

    /**
     * Both the add row and its icon open the add-phone sheet with an empty number, and the
     * overflow icon opens the remove-phone sheet. The description starts as the email-only text
     * until a phone state replaces it.
     */
    private fun initViews() {
        llMyAccountPhoneContainer = mBinding.llMyAccountPhoneContainer
        tvAddPhoneNum = mBinding.tvAddDevice
        rlAddDevice = mBinding.rlAddDevice.apply {
        contentDescription = tvAddPhoneNum.text.toString()
        setOnClickListener{
            navigateToAddPhone("")
        }
        }
        mBinding.ivAddDevice.setOnClickListener{
            navigateToAddPhone("")
        }
        rlPhoneNumber = mBinding.rlPhoneNumber
        val ivOption: View = mBinding.ivOption
        tvAccountDesc.text = activity?.resources?.getString(R.string.my_account_desc_with_only_email)
        ivOption.setOnClickListener {
            NavigationHelper.navigate(
                findNavController(), R.id.removePhoneNumberBottomSheet, R.id.removePhoneNumberBottomSheet
            )
        }
    }

    /**
     * Shows the state with no phone number. Child users see the email row and no phone controls,
     * while other users see the add-phone row and the description that mentions a phone. The
     * number row is hidden in both cases, and every call publishes a screen event.
     */
    private fun showPhoneSection() {
        if (mAppStateManager.isChildFlow){
            mBinding.emailAddressView.visibility = View.VISIBLE
            llMyAccountPhoneContainer.visibility = View.GONE
            rlAddDevice.visibility = View.GONE
            UserManagementScreenAnalytics(feature = "security", category = "protection", trigger = "settings",
                screenName = "settings_account_default", screenType = "details",
                screenDetails = "settings_account_default", screenFlow = "parental_controls").publish()
        }else{
            mBinding.emailAddressView.visibility = View.GONE
            llMyAccountPhoneContainer.visibility = View.VISIBLE
            rlAddDevice.visibility = View.VISIBLE
            tvAccountDesc.text = activity?.resources?.getString(R.string.my_account_description)
            UserManagementScreenAnalytics(category = "setting", screenName = "settings_account_default",
                screenType = "list", screenDetails = "settings_account_default").publish()
        }
        rlPhoneNumber.visibility = View.GONE
    }

    /**
     * Shows the stored number, formatted for display, in place of the add row. Child users still
     * see no phone container.
     */
    private fun showPhoneNumber() {
        if (mAppStateManager.isChildFlow){
           llMyAccountPhoneContainer.visibility = View.GONE
            rlPhoneNumber.visibility = View.GONE
        }else{
            llMyAccountPhoneContainer.visibility = View.VISIBLE
            rlPhoneNumber.visibility = View.VISIBLE
        }
        rlAddDevice.visibility = View.GONE
        tvPhoneNumber.text = MFEPhoneNumberUtility().formatPhoneNumber(requireContext(),viewModel.mStateManager.phoneNumber)
        tvAccountDesc.text = activity?.resources?.getString(R.string.my_account_description)
    }

    /**
     * Adds 10dp above the subscription title and below the phone number on ChromeOS layouts.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustMarginAndPadding(
            mBinding.subscriptionTitle,
            ViewAdjustmentUtils.Margin.Builder().setTop( getDimension(R.dimen.dimen_10dp)).build()
        )
        adjustMarginAndPadding(
            tvPhoneNumber, null, ViewAdjustmentUtils.Padding.Builder().setBottom( getDimension(R.dimen.dimen_10dp)).build()
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.subscription_title, R.id.tvManageAccountTitle)
    }

    /**
     * Link callback from spannable text. It records the click and opens the summary-of-benefits
     * URL held by the benefit view model.
     */
    override fun onCLick(view: View) {
        IDPSPlusActionAnalytics("pps_myaccount_button_click", "pps_myaccount_button_click",
                "manual", "account_details","idps_plus", "success",
                hitLabel2 = "idps_plus", hitLabel3 = "summary_of_benefits").publish()
        CommonPhoneUtils().openBrowser(requireContext(), viewModelBenefit.IDPSPlusSummaryOfBenefitsURL)
    }

    /**
     * Each known plan id publishes its own event and opens its bottom sheet; any other id is
     * ignored.
     */
    override fun onLearnMoreItemClick(idPlusFreezesData: AccountBenefitViewModel.SubPlusFreezesData) {
        when(idPlusFreezesData.plusPlanId) {
            PlusPlanFeature.CREDIT_FREEZE.plusPlanType -> {
                IDPSPlusActionAnalytics("pps_myaccount_button_click", "pps_myaccount_button_click",
                        "manual", "advance_plan_account","security_freeze",
                        "success", hitLabel2 = "security_freeze", hitLabel3 = "learn_more").publish()
                findNavController().navigate(NavigationUri.CREDIT_FREEZE_LEARN_MORE_BOTTOM_SHEET.getUri())
            }
            PlusPlanFeature.IDENTITY_THEFT.plusPlanType -> {
                IDPSPlusActionAnalytics(
                    "pps_myaccount_button_click", "pps_myaccount_button_click",
                    "manual", "account_details","idps_plus", "success",
                    hitLabel2 = "idps_plus", hitLabel3 = "learn_more").publish()
                findNavController().navigate(NavigationUri.IDPS_PLUS_INFO_BOTTOM_SHEET.getUri())
            }
        }
    }

    /**
     * Once the view model's send counter reaches 3, the error-support screen opens, with 1001 used
     * for an empty code. Below 3, a popup offers Try again, which raises the counter and reopens
     * the add-phone sheet with the last entered number. A user who retries each time therefore
     * sees the popup for the first three failures and the support screen on the fourth.
     */
    private fun showSendOtpError(errorCode: String) {
        if (viewModel.sendOtpAPIFailedCounter >= 3) {
            McLog.d(TAG, "showSendingOtpErrorLayout failure case apiErrorCode: $errorCode")
            var errorCodeForAnalytics = errorCode;
            if (TextUtils.isEmpty(errorCodeForAnalytics)) {
                errorCodeForAnalytics = "1001"
            }
            val options = NavOptions.Builder().setPopUpTo(R.id.myAccountFragment, false).build()
            val supportData = ErrorAnalyticsSupportData(
                "",
                "",
                ""
            )
            val destinationJson = ErrorSupportData(
                errorCodeForAnalytics,
                getString(R.string.my_account),
                getString(R.string.go_back),
                supportData,
                NavigationUri.URI_MY_ACCOUNT_SCREEN.getUri().toString(),
                NavOptions.Builder().setPopUpTo(
                    R.id.myAccountFragment,
                    true
                ).build()
            ).toJson()
            navigateToErrorSupport(destinationJson, options)
        } else {
            showErrorPopup(object : PopupUtility.OnClickListener {
                override fun onClick() {
                    ++viewModel.sendOtpAPIFailedCounter
                    val phoneNumber = viewModel.phoneNumber
                    navigateToAddPhone(phoneNumber)
                }
            })
        }
    }

    private fun setTrigger(trigger: String) {
        this.trigger = trigger
    }

    /**
     * Logout failure popup; Try again counts one more attempt and logs out again.
     */
    private fun showLogoutError() {
        PopupUtility.showPopup(
            requireContext(),
            getString(R.string.something_went_wrong),
            getString(R.string.logout_error_layout_desc),
            getString(R.string.try_again),
            getString(R.string.dismiss),
            object : PopupUtility.OnClickListener {
                override fun onClick() {
                    retryCount++
                    logout()
                }
            }
        )
    }

    /**
     * Shows the loader and starts one of the two logout operations, both reporting to
     * logoutObserver. The flow state is set to onboarding as soon as the call starts, before any
     * result arrives. When there is no activity or view, only the loader is shown.
     */
    private fun logout() {
        mBinding.progressContainer.visibility = View.VISIBLE
        PPSAnimationUtil.startAnimation(mBinding.imgLoadPage.root,
            R.raw.progress_ring_loader, -1, 1.0f)
        if (activity != null && view != null) {
            McLog.d(TAG, "Logging out")
            if (viewModel.isLoggedInThroughAuth0()) requireActivity().let {
                viewModel.logoutThroughAuth0(it).observe(
                    viewLifecycleOwner,
                    logoutObserver
                )
            } else {
                viewModel.logoutOperation()
                    .observe(viewLifecycleOwner, logoutObserver)
            }
            mFlowStateManager.flowState = FlowState.ONBOARDING
        }
    }

    /**
     * A status other than 204 in a non-null bundle is a failure: the retry popup appears, the
     * loader is hidden, and from the third attempt on the error-support screen is opened as well.
     * A 204 status or a null bundle resets the dashboard card manager.
     */
    private val logoutObserver = { bundle:Bundle? ->
            val status = bundle?.getString("status") ?: "0"
            McLog.d(TAG, "Logout status:$status")


            if ("204" != status && bundle != null) {
                showLogoutError()
                mBinding.progressContainer.visibility = View.GONE
                if (retryCount >= 3) {
                    findNavController().navigate(
                        NavigationUri.ERROR_SUPPORT.getUri(),
                    )
                }
            } else {
                viewModel.resetDashBoardCardManager()
            }

    }

    /**
     * An empty number opens the sheet for a new entry. A retry passes the last entered number so
     * the sheet opens prefilled. The trigger is always the settings trigger.
     */
    private fun navigateToAddPhone(phoneNumber: String?) {
        val bundle = Bundle()
        setTrigger(Trigger.SETTINGS.toString())
        bundle.putString("trigger", trigger)
        bundle.putString("phone_number", phoneNumber)
        bundle.putString("screen_name", "settings_account_add_phone")
        NavigationHelper.navigate(
            findNavController(), R.id.addPhoneNumberBottomSheet, R.id.addPhoneNumberBottomSheet, bundle
        )
    }

    /**
     * Only the exact lowercase value on turns the treatment on.
     */
    private fun isNorthStarSplitTreatmentOn(): Boolean {
        return mAppStateManager.northStarSplitTreatment == "on"
    }

    /**
     * Listens on the same phone_otp_bundle key as the observer in onViewCreated, but leaves
     * viewModel.phoneNumber unchanged.
     */
    private fun handlePhoneOtpResult() {
        val navController = findNavController()
        navController.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Bundle>("phone_otp_bundle")?.observe(
                viewLifecycleOwner) { bundle ->
                    bundle?.let {
                        val errorCode = bundle.getString("error_code", "")
                        val errorMsg = bundle.getString("error_msg", "")
                        McLog.d(TAG, "bundle errorCode: $errorCode  errorMsg: $errorMsg")
                        if (bundle.getBoolean("otp_sent_error", true)) {
                            showSendOtpError(errorCode)
                        } else {
                            findNavController().currentBackStackEntry
                                ?.savedStateHandle
                                ?.remove<Bundle>("phone_otp_bundle")
                        }
                    }
                }
    }

    /**
     * Result from the no-internet screen, acted on only once the network is back. EXTRA_DATA names
     * the action to resume: the remove-phone confirmation, OTP verification, or otherwise a phone
     * number used to reopen the add-phone sheet prefilled. The bundle is removed only in the
     * network-available case.
     */
    private fun handleNoInternetResult() {
        val navController = findNavController()
        navController.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Bundle>("NO_INTERNET_BUNDLE")?.observe(
                viewLifecycleOwner) { bundle ->
                    bundle?.let {
                        if (bundle.getBoolean("NET_AVAILABLE", false)) {
                            val action = bundle.getString("EXTRA_DATA", "")
                            if (!action.isNullOrEmpty()) {
                                if (action == "phone_remove_no_internet") {
                                    NavigationHelper.navigate(
                                        findNavController(),
                                        R.id.action_myAccountFragment_to_confirmRemovePhoneNumberBottomSheet,
                                        R.id.confirmRemovePhoneNumberBottomSheet
                                    )
                                } else if (action == "phone_verify_otp") {
                                    val bundle = Bundle().apply {
                                        putString("trigger", "settings")
                                    }
                                    NavigationHelper.navigate(
                                        findNavController(),
                                        R.id.action_myAccountFragment_to_verifyPhoneNumberOtpBottomSheet,
                                        R.id.verifyPhoneNumberOtpBottomSheet, bundle
                                    )
                                } else {
                                    navigateToAddPhone(action)
                                }
                            }
                            findNavController().currentBackStackEntry
                                ?.savedStateHandle
                                ?.remove<Bundle>("NO_INTERNET_BUNDLE")
                        }
                    }
                }
    }

    /**
     * Confirmation dialog for switching accounts, which signs the user out; Not now just closes
     * it.
     */
    private fun showSwitchDialog() {
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.sign_out_mcafee)
            .setMessage(getString(R.string.signOut_desc_switch))
            .setPositiveButton(getString(R.string.signOut_positive_button_text)) { di, i ->
                onSwitchConfirmed(
                    di,
                    i
                )
            }.setNegativeButton(getString(R.string.not_now)) { di, i ->
                onSwitchCancelled(
                    di,
                    i
                )
            }
            .show()
    }

    private fun onSwitchCancelled(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    companion object {
        private const val TAG = "MyAccountFragment"
    }

    /**
     * Link span that keeps the default link styling but drops the underline.
     */
    class URLSpanNoUnderline(url: String?) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
