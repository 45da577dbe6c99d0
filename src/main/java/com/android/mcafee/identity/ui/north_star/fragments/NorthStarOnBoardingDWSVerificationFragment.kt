/*
 * Shows the result of a dark-web scan for one email or phone asset and lets the user either verify
 * that asset with a one-time code or go to purchase, depending on the subscription plan. onCreate
 * reads the navigation arguments and binds to a view model scoped to the activity, so the threat
 * count, email and onboarding status are shared with other screens of that activity. onViewCreated
 * picks texts and images from the threat count and plan type, then wires the buttons and back
 * handling. On a paid or trial plan, a primary-button tap requests a code and opens the
 * verification bottom sheet. A verified asset that comes back through this back-stack entry's
 * saved state leads on to the scan-progress screen.
 */
package com.android.mcafee.identity.ui.north_star.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.analytics.IdentityScreenAnalyticsToMoE
import com.android.mcafee.identity.databinding.FragmentNorthStarOnboardingDwsVerificationBinding
import com.android.mcafee.identity.dws.event.BreachesCardEvent
import com.android.mcafee.identity.ui.fragments.OtpVerificationBottomSheet
import com.android.mcafee.identity.ui.viewmodel.OnBoardingDWVerificationViewModel
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.navigation.UpsellNavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.SubscriptionUtils
import com.android.mcafee.util.SubscriptionUtils.SubscriptionPlanType
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.dws.einstein.data.Asset
import com.zenrivio.dws.einstein.data.AssetType

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * Shown after the Scan UI
 * Shows scan result and user can send OTP to verify its email for DWS scan
 */

class NorthStarOnBoardingDWSVerificationFragment: BaseFragment() {

    /**
     * Set in onCreateView; every method here that reads it runs from onViewCreated or later,
     * through callbacks set up there.
     */
    private lateinit var binding: FragmentNorthStarOnboardingDwsVerificationBinding
    /**
     * Taken from the activity's ViewModelProvider, so its state outlives this fragment and is
     * shared across screens of the same activity.
     */
    private lateinit var viewModel: OnBoardingDWVerificationViewModel

    /**
     * Defaults to EMAIL; navigateToOtpVerification maps EMAIL to email verification and any other
     * type to phone verification.
     */
    private var assetType: AssetType = AssetType.EMAIL
    /**
     * Filled first from the arguments, then in onViewCreated through a fallback chain.
     */
    private var emailValue: String = ""
    /**
     * Set from "transaction_id" of a successful OTP response and handed to the verification sheet;
     * empty when the response lacks it.
     */
    private var transactionId: String = ""
    /**
     * Passed unchanged to the OTP sheet under "trigger"; a missing argument becomes "" through
     * orEmpty.
     */
    private var trigger: String = ""
    private var fromWhere: String = ""

    /**
     * Threats count
     *
     */
    private var threatCount: Int = 0

    /**
     * Used for the analytics cohort value and to build the home-screen navigation helper.
     */
    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    /**
     * Passed, with the ledger manager, into the partner-aware purchase navigation.
     */
    @Inject
    internal lateinit var mConfigManager: ConfigManager

    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    /**
     * The plan type is read from this when the view is built and again on every primary-button
     * tap, so a tap follows the plan as it is at that moment.
     */
    @Inject
    internal lateinit var subscription: Subscription

    @Inject
    internal lateinit var productSettings: ProductSettings

    /**
     * View model factory
     *
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Reset to 0 whenever a code is sent successfully.
     */
    private var RETRY_COUNT = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before viewModelFactory is read on the next line.
        AndroidSupportInjection.inject(this)

        // Scoped to requireActivity(), not to this fragment, so other fragments in the activity
        // get the same instance.
        viewModel = ViewModelProvider(requireActivity(),
            viewModelFactory)[OnBoardingDWVerificationViewModel::class.java]

        arguments?.let {
            threatCount = it.getInt("threat_count", 0)
            emailValue = it.getString("value", "")
            // A missing "type" argument becomes the string "email" before it is converted.
            assetType = AssetType.getAssetType(
                it.getString(
                    "type",
                    "email"
                )
            )
            trigger = it.getString("trigger").orEmpty()
            fromWhere = it.getString("from_where").orEmpty()
        }

        // The logged count is the one from the arguments; the next line replaces it with the view
        // model's count, which the rest of the screen uses.
        McLog.d(TAG, "dws_threats:- $threatCount")
        threatCount = viewModel.threatCount
        viewModel.setBreachCountThreats(threatCount)
        viewModel.threatCount = threatCount
        // Sent with the email known from the arguments, before onViewCreated may fill emailValue
        // from other sources.
        viewModel.sendEmailValidationEvent(emailValue, "pps_email_validation_start")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNorthStarOnboardingDwsVerificationBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Puts the button back after the progress state: the text becomes the keep-checking string and
     * the spinner hides; the caller restores clickability separately.
     */
    private fun resetPrimaryButton() {
        binding.btnDwsPrimaryAction.text = getString(R.string.keep_checking)
        binding.progressBar.isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A count of 0 gives "unverified_no_breaches_found"; any other count, for example 3, gives
        // "unverified_breaches_found".
        val validEmail =  if (threatCount == 0) "unverified_no_breaches_found" else "unverified_breaches_found"
        val tag = if (viewModel.isOnboardingFlow()) "onboarding" else "identity"
        IdentityScreenAnalytics(screenName = "dws_scan_results", screenDetails = validEmail, screenFlow = tag).publish()
        // The toolbar is set up only when the view model reports both an initial scan and a set
        // onboarding status.
        if(viewModel.isInitialScanPerformed()) {
            if (viewModel.onBoardingStatus) {
                setupToolbar()
            }
        }

        // When the key exists, its value replaces emailValue, even if it is empty; the checks
        // below then fill in an empty value.
        if(arguments?.containsKey("value") == true)
            emailValue = arguments?.getString("value") ?: ""

        // Fallback order: the argument, then the user's email, then the last scanned email id. If
        // all three are empty, the screen shows an empty address.
        if(emailValue.isEmpty())
            emailValue = viewModel.getUserEmail()

        if(emailValue.isEmpty())
            emailValue = viewModel.getScannedEmailId()

        McLog.d(TAG,"dws_Scanning_emailId:- $emailValue")
        binding.dwsVerifyEmailId.text = emailValue
        // Stored in the view model so other screens of the activity see the address shown here.
        viewModel.emailId = emailValue

        binding.btnMayBeLater.text = getString(R.string.btn_dws_may_be_later_text)

        viewModel.sendIdpsEmailEnteredEventToMoE(threatCount)
        // With zero threats, the screen shows the no-threats text and image and hides the breach
        // count.
        if(threatCount == 0) {
            BreachesCardEvent().publish()
            // Set texts and drawables
            binding.dwsVerifyEmailTitle.text = getString(R.string.no_threats_verify_email_title_text)
            binding.dwsVerifyEmailDesc.text = getString(R.string.no_threats_verify_email_desc_text)
            binding.imgDwsVerifyEmailStatus.setImageResource(R.drawable.illo0009)

            // The protection-score line appears, and its event is sent, only when the view model
            // reports the feature as enabled.
            if(viewModel.isProtectionScoreEnabled()){
                viewModel.sendProtectionScreenEvent()
                binding.pscoreLine.isVisible = true
            } else {
                binding.pscoreLine.isVisible = false
            }

            binding.dwsBreachesCount.isVisible = false
            // Paid or trial plans, and an UPGRADE plan whose subscription has expired, get the
            // keep-checking text. An UPGRADE plan that is still active gets the upgrade text. Any
            // other plan type leaves the button and description as they were.
            when (SubscriptionUtils.getSubscriptionPlanType(subscription)) {
                SubscriptionPlanType.PAID_ACTIVE,
                SubscriptionPlanType.TRIAL_ACTIVE -> {
                    binding.btnDwsPrimaryAction.text = getString(R.string.keep_checking)
                    binding.dwsVerifyBreachDesc.text = getString(R.string.dwm_no_breaches_container_bottom_text)
                }
                SubscriptionPlanType.UPGRADE -> {
                    if (subscription.isSubscriptionExpired()) {
                        binding.btnDwsPrimaryAction.text = getString(R.string.keep_checking)
                        binding.dwsVerifyBreachDesc.text = getString(R.string.dwm_no_breaches_container_bottom_text)
                    } else {
                        binding.dwsVerifyBreachDesc.text = getString(R.string.dwm_unlock_intro_container_text)
                        binding.btnDwsPrimaryAction.text = getString(R.string.btn_dws_primary_upgrade_text)
                    }
                }
                else -> { /* No implementation */ }
            }

        } else {
            // With one or more threats, the screen shows the breaches text and image and the
            // pluralised count, for example "3" picks the plural form for three.
            binding.dwsVerifyEmailTitle.text = getString(R.string.threats_verify_email_title_text)
            binding.dwsVerifyEmailDesc.text = getString(R.string.dws_verification_desc_text)
            binding.imgDwsVerifyEmailStatus.setImageResource(R.drawable.illo0047)
            //----------------------------------------------------------------------------------
            // Set Breach description
            // ---------------------------------------------------------------------------------
            binding.dwsBreachesCount.text = resources.getQuantityString(
                R.plurals.dws_breach_count_text, threatCount, threatCount)
            // The default description, which stays in place for plan types the when below does not
            // handle.
            binding.dwsVerifyBreachDesc.text = getString(R.string.dwm_unlock_intro_breaches_container_text)
            // Same mapping as in the no-threat case: paid, trial or expired UPGRADE get the
            // review-breaches text, and an active UPGRADE gets the upgrade text.
            when (SubscriptionUtils.getSubscriptionPlanType(subscription)) {
                SubscriptionPlanType.PAID_ACTIVE,
                SubscriptionPlanType.TRIAL_ACTIVE -> {
                    binding.btnDwsPrimaryAction.text = getString(R.string.btn_dws_primary_review_breaches_text)
                    binding.dwsVerifyEmailDesc.text = getString(R.string.dwm_breaches_found_desc)
                    binding.dwsVerifyBreachDesc.text =
                        getString(R.string.dwm_breaches_found_sub_paid_desc)
                }
                SubscriptionPlanType.UPGRADE -> {
                    if (subscription.isSubscriptionExpired()) {
                        binding.btnDwsPrimaryAction.text = getString(R.string.btn_dws_primary_review_breaches_text)
                        binding.dwsVerifyBreachDesc.text =
                            getString(R.string.dwm_breaches_found_sub_paid_desc)
                    } else {
                        binding.btnDwsPrimaryAction.text = getString(R.string.btn_dws_primary_upgrade_text)
                        binding.dwsVerifyBreachDesc.text = getString(R.string.dwm_unlock_intro_breaches_container_text)
                    }
                }
                else -> { /* No implementation */ }
            }
            // The cohort is derived from the split treatment and the existing-user flag; this
            // event is sent only in the breaches branch.
            val advancePlanCohort = AnalyticsUtils.getAdvancePlusPlanCohortValue(mAppStateManager.mcafeePlusAdvancePlanSplitTreatment, mAppStateManager.isExistingUser)
            IdentityScreenAnalyticsToMoE("pps_screen_event_identity_breach_detected", advancePlanCohort).publish()
        }

        //----------------------------------------------------------------------------------
        // Set Listeners
        //----------------------------------------------------------------------------------
        binding.btnMayBeLater.setOnClickListener { navigateToHome() }
        // The plan type is read again at tap time. Paid and trial plans request a code, UPGRADE
        // goes to purchase, and any other plan type does nothing.
        binding.btnDwsPrimaryAction.setOnClickListener {
            when (SubscriptionUtils.getSubscriptionPlanType(subscription)) {
                SubscriptionPlanType.PAID_ACTIVE,
                SubscriptionPlanType.TRIAL_ACTIVE -> {
                    sendEmailOtp()
                }
                SubscriptionPlanType.UPGRADE -> {
                    // Pops the whole identity graph, inclusive, so the purchase flow does not
                    // leave this screen beneath it.
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.identity_nav_graph, true)
                        .build()
                    // This screen's URI, encoded and passed after the source "dw_scan" and the
                    // redirect flag "false", so the purchase flow can link back here.
                    val deepLinkUrl = encodeDeepLinkUrl(NavigationUri.NORTH_STAR_DWS_ONBOARDING_VERIFICATION_FRAGMENT.uri.toString())
                    UpsellNavigationHelper.navigateToPurchaseWithPartnerCheck(
                        findNavController(),
                        mLedgerManager,
                        mConfigManager,
                        arrayOf(
                            SOURCE_DWS_SCAN_RESULT_SCREEN,
                            KEY_REDIRECT_HOME,
                            deepLinkUrl
                        ), navOptions
                    )
                }
                else -> { /* No implementation */ }
            }
        }

        // Bound to viewLifecycleOwner, so the callback goes away with the view. While it is
        // active, system back goes home instead of popping this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateToHome()
            }
        })

        observeBackStackEntry()
    }

    /**
     * Watches this screen's own back-stack entry. When the entry resumes and its savedStateHandle
     * holds an Asset under "asset_otp_verify_success", that Asset is consumed and the screen moves
     * on to scan progress.
     */
    private fun observeBackStackEntry() {
        findNavController().currentBackStackEntry?.also { entry ->
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME &&
                    entry.savedStateHandle.contains("asset_otp_verify_success")
                ) {
                    val asset =
                        entry.savedStateHandle.get<Asset?>("asset_otp_verify_success")
                    // Removed right after it is read, so one stored result causes one navigation
                    // and not another on every later resume.
                    entry.savedStateHandle.remove<Asset?>("asset_otp_verify_success")

                    // A stored null only clears the key and does not navigate.
                    asset?.let {
                        UIThreadHandler.runOnUIThread {
                            navigateToScanProgress(it)
                        }
                    }

                }
            }
            // The entry's lifecycle can outlast this view, so the observer is removed when the
            // view is destroyed; otherwise a recreated view would add a second observer and
            // navigate twice.
            entry.lifecycle.addObserver(observer)
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    entry.lifecycle.removeObserver(observer)
                }
            })
        }
    }

    /**
     * Shows progress, then observes the view model's OTP request for the current asset type and
     * email. Both outcomes restore the button first; success goes to the verification sheet, and
     * failure only sends events.
     */
    private fun sendEmailOtp() {
        showProgress()
        viewModel.requestOTPForAsset(
            assetType,
            emailValue
        ).observe(viewLifecycleOwner) {
            val status = it?.getString("status")
            binding.btnDwsPrimaryAction.isClickable = true
            resetPrimaryButton()
            // A null response or any status other than "SUCCESS" counts as a failure.
            if (status != null && status == "SUCCESS") {
                RETRY_COUNT = 0

                Toast.makeText(context,
                    getString(R.string.otp_send_success), Toast.LENGTH_SHORT).show()
                // The response's transaction id, or "" if it has none.
                transactionId = it?.getString("transaction_id", "") ?: ""

                // event for otp generated
                viewModel.otpGeneratedEvent("pps_otp_generated", emailValue, "", "")
                // A timer value of 0 is passed to the sheet.
                navigateToOtpVerification(emailValue, transactionId, 0)
            } else {
                // event for failed otp generation
                val errorLog = it?.getString("error_msg") ?: "unknown"
                // A null or blank error code is reported as "1001", and a missing error message as
                // "unknown".
                val errorCode = it?.getString("error_code")
                viewModel.otpGeneratedEvent("pps_otp_generated", emailValue, "", errorLog)
                ErrorActionAnalytics(screenName = "dws_scan_verify_email",
                    errorCode = if(errorCode.isNullOrBlank()) "1001" else errorCode,
                    apiUri = "OTP/v1/SendOtp").publish()
            }
        }
    }
                                                                                                        
    /**
     * The Maybe Later button, system back and the toolbar arrow all come here. It marks onboarding
     * status true in the shared view model, then pops the identity graph inclusive and opens home
     * with "DEFAULT".
     */
    private fun navigateToHome() {
        viewModel.onBoardingStatus = true
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.identity_nav_graph, true)
            .build()
        HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
            findNavController(), "DEFAULT", navOptions)
    }

    private fun showProgress() {
        // Blocks repeat taps until the OTP response arrives and sendEmailOtp makes the button
        // clickable again.
        binding.btnDwsPrimaryAction.isClickable = false
        binding.btnDwsPrimaryAction.text = ""
        binding.progressBar.isVisible = true
    }

    /**
     * Setup the tool bar with back navigation and title
     *
     */
    private fun setupToolbar() {
        binding.toolbar.root.apply {
            isVisible = true
            // Searched from the whole binding root; if it is not found, the safe call leaves the
            // title unset.
            val toolbarTitle = binding.root.findViewById<TextView>(R.id.toolbarTitle)
            setNavigationIcon(R.drawable.ic_arrow_black)
            navigationContentDescription = getString(R.string.go_back)
            toolbarTitle?.text = getString(R.string.title_dark_web)
            setNavigationOnClickListener {
                navigateToHome()
            }
        }
    }

    /**
     * Opens scan progress for the verified asset, passing its email, public id and the add-asset
     * flag.
     */
    private fun navigateToScanProgress(asset: Asset) {
        val bundle = Bundle()
        // An asset with no email value is passed as "".
        bundle.putString("value", asset.value?.email ?: "")
        bundle.putString("asset_public_id", asset.publicId)
        bundle.putBoolean("IS_FROM_ADD_ASSET", true)
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_northStarOnBoardingDWSVerificationFragment_to_dwsBreachesScanProgressFragment,
            R.id.dwsBreachesScanProgressFragment,
            bundle
        )
    }

    private fun navigateToOtpVerification(assetValue: String, transactionId: String, timerValue: Long) {
        val bundle = Bundle()
        // The OTP type follows assetType: EMAIL gives email verification, and any other type gives
        // phone verification.
        bundle.putSerializable("otp_type", if (assetType == AssetType.EMAIL) OtpVerificationBottomSheet.OTPType.EMAIL_VERIFICATION else OtpVerificationBottomSheet.OTPType.PHONE_VERIFICATION)
        bundle.putSerializable("type", assetType)
        bundle.putString("value", assetValue)
        bundle.putString("transaction_id", transactionId)
        bundle.putString("trigger",trigger)
        bundle.putLong("timer_value", timerValue)
        NavigationHelper.navigate(
            findNavController(),
            R.id.northStarOtpVerificationBottomSheet,
            R.id.northStarOtpVerificationBottomSheet,
            bundle
        )
    }

    companion object {
        private const val TAG = "NorthStarOnBoardingDWSVerificationFragment"
        /**
         * The string "false", not a Boolean; it is placed second in the purchase navigation array.
         */
        private const val KEY_REDIRECT_HOME ="false"
        private const val SOURCE_DWS_SCAN_RESULT_SCREEN ="dw_scan"
    }
}
