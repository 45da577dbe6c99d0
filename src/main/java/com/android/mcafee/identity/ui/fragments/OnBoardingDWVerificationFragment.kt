/*
 * Shows the result of a dark-web scan for one email or phone asset and asks the user to prove
 * ownership by OTP before going on. Arguments read in onCreate (threat count, asset value and
 * type, trigger, origin) decide the texts, images and analytics set up in onViewCreated, and where
 * cancelling leads. The send button asks the activity-scoped view model for an OTP. Success opens
 * the OTP bottom sheet; failure shows a retry popup and, after repeated failures, the error
 * support screen. When the sheet leaves a verified Asset in this entry's saved state, the fragment
 * moves on to the scan progress screen, and back, toolbar and cancel all open the same cancel
 * dialog.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.databinding.FragmentOnboardingDwVerificationBinding
import com.android.mcafee.identity.dws.event.BreachesCardEvent
import com.android.mcafee.identity.ui.viewmodel.OnBoardingDWVerificationViewModel
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.PopupUtility
import com.android.mcafee.widget.AlertDialog
import com.android.mcafee.widget.TextView
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.dws.IdentityTrigger
import com.zenrivio.dws.einstein.data.Asset
import com.zenrivio.dws.einstein.data.AssetType
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class OnBoardingDWVerificationFragment: BaseFragment() {
    /**
    Instance of OnBoardingDWVerificationViewModel
     */
    private lateinit var viewModel: OnBoardingDWVerificationViewModel

    /**
     * Taken from the "threat_count" argument, default 0; zero versus non-zero picks the texts,
     * button labels, dialog message, analytics details and error-support routing.
     */
    private var threatCount = 0
    /**
     * Counts consecutive send failures. Success resets it to 0. Failures one to four show the
     * retry popup and raise it 0→1→2→3→4; the fifth failure finds 4, resets it and opens error
     * support.
     */
    private var failedOtpCount = 0
    /**
     * Assigned in onCreateView, so it may only be read from onViewCreated onward.
     */
    private lateinit var mBinding: FragmentOnboardingDwVerificationBinding

    /**
     * Filled by AndroidSupportInjection.inject in onCreate, before any use.
     */
    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    /**
     * Also injected in onCreate, which must run before the ViewModelProvider call that reads it.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
    Stores asset value (email or phone)
     */
    private var assetValue = ""

    /**
    Stores asset type
     */
    private var assetType: AssetType = AssetType.EMAIL

    /**
    Stores transaction id
     */
    private var transactionId: String = ""

    /**
     * Stores trigger passed on to the OTP verification sheet
     **/
    private var trigger = ""

    /**
     * Stores where identityUser comes from
     **/
    private var fromWhere = ""

    /**
     * This method is used to show cancel dialog
     * */
    private fun showCancelDialog() {
        // The default text is replaced when breaches were found, so the dialog warns about leaving
        // with threats unresolved.
        var message = getString(R.string.verify_email_otp_cancel_dialog_desc)
        if(threatCount != 0){
            message = getString(R.string.verify_email_otp_cancel_dialog_with_threats)
        }
        activity?.let{it ->
            val builder = AlertDialog.Builder(it)
            builder.setTitle(R.string.verify_email_otp_cancel_dialog_title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.verify_email_otp_cancel_dialog_action1)) {
                        // The positive action does not leave the screen; it starts a new OTP
                        // request as if send were tapped.
                        dialog, _ ->
                    sendOtp()
                    dialog.dismiss()
                }
                .setNegativeButton(getString(R.string.verify_email_otp_cancel_dialog_action2)) {dialog, _->
                    val navOption = NavOptions.Builder()
                        .setPopUpTo(R.id.identity_nav_graph, true, false).build()

                    // The exit target depends on the "from_where" argument. An empty or unmatched
                    // value falls to the final branch, which goes home after popping the whole
                    // identity graph.
                    if (fromWhere == IdentityTrigger.DASHBOARD_CARD.value) {
                        HomeScreenNavigationHelper(mAppStateManager)
                            .navigateToHomeScreen(findNavController(), "DEFAULT", navOption)
                    } else if (fromWhere == IdentityTrigger.IDENTITY_HOME.value) {
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.identity_nav_graph, true, false).build()
                        findNavController().navigate(NavigationUri.URI_IDENTITY_BREACH.uri,
                            navOptions
                        )
                    } else if (fromWhere == IdentityTrigger.IDENTITY_SETTING.value) {
                        // Pops up to and including the emails list screen before opening email
                        // settings.
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.identityBreachesEmailsListFragment, true, false)
                            .build()
                        findNavController().navigate(NavigationUri.IDENTITY_EMAIL_SETTINGS_SCREEN.uri,
                            navOptions)
                    } else if (fromWhere == IdentityTrigger.SERVICES.value) {
                        HomeScreenNavigationHelper(mAppStateManager)
                            .navigateToHomeScreen(findNavController(), "DEFAULT", navOption)
                    } else if (fromWhere == IdentityTrigger.IDENTITY_ADD_ASSET_LANDING.value) {
                        // Pops up to and including the protection screen before opening the
                        // add-asset screen.
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.identityProtectionFragment, true, false).build()
                        findNavController().navigate(NavigationUri.URI_DWS_Add_ASSET.uri,
                            navOptions)
                    } else {
                        HomeScreenNavigationHelper(mAppStateManager)
                            .navigateToHomeScreen(findNavController(), "DEFAULT", navOption)
                    }
                    dialog.dismiss()
                }
        builder.show()
        }

    }

    /**
     * Watches this fragment's own back stack entry. When it resumes after the OTP sheet closes,
     * any Asset stored under "asset_otp_verify_success" means verification passed, and the flow
     * moves to scan progress.
     */
    private fun observeBackStackEntry() {
        val navController = findNavController()

        navController.currentBackStackEntry?.let { backStackEntry ->
            val observer =
                LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME &&
                        backStackEntry.savedStateHandle.contains("asset_otp_verify_success")
                    ) {
                        val asset = backStackEntry.savedStateHandle
                            .get<Asset>("asset_otp_verify_success")
                        // The key is cleared at once, so later resumes of this entry, for example
                        // on returning from scan progress, do not navigate again.
                        backStackEntry.savedStateHandle.remove<Asset>("asset_otp_verify_success")
                        asset?.let {
                            // The navigation is posted through UIThreadHandler instead of being
                            // run inline inside the lifecycle callback.
                            UIThreadHandler.runOnUIThread(
                                Runnable {
                                    navigateToScanProgress(it)
                                }
                            )
                        }
                    }
                }
            // The entry's lifecycle outlives this fragment's view, so the observer is bound to the
            // entry itself.
            backStackEntry.lifecycle.addObserver(observer)
            // The observer is removed when the view is destroyed. Without this, each recreated
            // view would add another observer and one success could navigate more than once.
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    backStackEntry.lifecycle.removeObserver(observer)
                }
            })
        }
    }

    private fun navigateToScanProgress(asset: Asset) {
        val bundle = Bundle().apply {
            // Falls back to an empty string when the asset has no value or no email.
            putString("value", asset.value?.email ?: "")
            putString("asset_public_id", asset.publicId)
            // Tells the scan progress screen that this flow started from adding an asset.
            putBoolean("IS_FROM_ADD_ASSET", true)
        }

        NavigationHelper.navigate(
            findNavController(),
            R.id.action_onBoardingDWVerificationFragment_to_dwsBreachesScanProgressFragment,
            R.id.dwsBreachesScanProgressFragment,
            bundle
        )
    }
    /**
     * This method is used to send OTP
     * */
    private fun sendOtp(){
        // Disables the button and swaps its label for the spinner until a response arrives.
        showSendingProgress()
        // Each call starts a new request and observes it with the view lifecycle, so results
        // arriving after the view is gone are not delivered.
        viewModel.requestOTPForAsset(assetType, assetValue).observe(viewLifecycleOwner) {
            // Only an exact "SUCCESS" status counts as success; a null result falls to the failure
            // branch.
            if(it?.getString("status") == "SUCCESS"){
                failedOtpCount = 0
                mBinding.btnDwsSendOtp.setClickable(true)
                resetSendButton()
                Toast.makeText(context, getString(R.string.otp_send_success), Toast.LENGTH_SHORT).show()
                // Defaults to an empty id if absent. It goes to the sheet together with a timer
                // value of 0.
                transactionId = it.getString("transaction_id","")
                viewModel.otpGeneratedEvent("pps_otp_generated", assetValue, "","")
                navigateToOtpSheet(assetValue,transactionId, 0)
            }else{
                mBinding.btnDwsSendOtp.setClickable(true)
                resetSendButton()
                var errorCode = it?.getString("error_code")
                var errorMessage = it?.getString("error_msg") ?: "unknown"
                viewModel.otpGeneratedEvent("pps_otp_generated", assetValue, "",errorMessage)
                // A null or blank error code is replaced with "1001", so analytics and the error
                // screen always receive a code.
                errorCode = if(errorCode.isNullOrBlank()){
                    "1001"
                } else {
                    errorCode
                }
                val actionAnalytics = ErrorActionAnalytics(
                    errorCode =errorCode, screenName = "dws_scan_verify_email",
                    apiUri = "OTP/v1/SendOtp")
                // Publishes the error analytics before the popup or error screen is shown.
                actionAnalytics.publish()
                handleSendOtpError(errorCode)
            }
        }
    }

    /**
     * Restores the label according to whether threats were found and hides the spinner. The button
     * is made clickable again by the callers.
     */
    private fun resetSendButton(){

        // With no threats this sets no_threats_verify_email_button_text; the label first set in
        // onViewCreated for that case is keep_checking.
        if(threatCount == 0){
            mBinding.btnDwsSendOtp.setText(getString(R.string.no_threats_verify_email_button_text))
        }else{
            mBinding.btnDwsSendOtp.setText(getString(R.string.threats_verify_email_button_text))
        }
        mBinding.progressBar.visibility = View.GONE
    }

    /**
     * Counterpart of resetSendButton; the label is cleared so only the progress bar shows on the
     * button.
     */
    private fun showSendingProgress(){
        mBinding.btnDwsSendOtp.setClickable(false)
        mBinding.btnDwsSendOtp.setText("")
        mBinding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Only called during onboarding after an initial scan. The toolbar's back arrow opens the
     * cancel dialog rather than navigating directly.
     */
    private fun setupToolbar(){
        val toolbar = mBinding.toolbar.root
        toolbar.visibility = View.VISIBLE
        val title = mBinding.root.findViewById<TextView>(R.id.toolbarTitle)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        title?.let {
            val appTitle = getString(R.string.title_dark_web)
            it.text = appTitle
        }
        toolbar.setNavigationOnClickListener {
            showCancelDialog()
        }
    }

    /**
     * The sheet receives the asset, transaction id, trigger and a starting timer. Its OTP mode is
     * email verification for EMAIL assets and phone verification for any other type.
     */
    private fun navigateToOtpSheet(assetValue: String, transactionId: String, timerValue: Long){
        val bundle = Bundle()
        if(assetType == AssetType.EMAIL) {
            bundle.putSerializable(
                "otp_type",
                OtpVerificationBottomSheet.OTPType.EMAIL_VERIFICATION
            )
        } else {
            bundle.putSerializable(
                "otp_type",
                OtpVerificationBottomSheet.OTPType.PHONE_VERIFICATION
            )
        }
        bundle.putSerializable("type", assetType)
        bundle.putString("value", assetValue)
        bundle.putString("transaction_id",transactionId)
        bundle.putString("trigger", trigger)
        bundle.putLong("timer_value", timerValue)

        val id = R.id.otpVerificationBottomSheet
        // The same id is passed as both the action and the destination.
        NavigationHelper.navigate(findNavController(), id, id, bundle)
    }

    /*
    * Shows a retry popup for a failed OTP request; after repeated failures
    * navigates to the error support screen instead.
    * @param errorCode: Error code returned from server/module call
    * */
    private fun handleSendOtpError(errorCode: String) {
        // With three or more earlier retries behind it, this failure skips the popup and goes to
        // error support.
        if(failedOtpCount >= 4){
            failedOtpCount = 0
            // The counter is reset before this check, so a detached fragment still starts the next
            // round from zero.
            if(activity == null) return

            UIThreadHandler.runOnUIThread(Runnable {
                navigateToErrorSupport(errorCode)
            })
        } else {
            failedOtpCount ++
            PopupUtility.showPopup(

                requireContext(), resources.getString(R.string.email_verify_error_title),
                resources.getString(R.string.email_verify_error_desc),
                resources.getString(R.string.email_verify_error_action),
                resources.getString(R.string.send_otp_error_dialog_dismiss),
                object : PopupUtility.OnClickListener {
                    // Retrying runs the full send path again, so another failure comes back here
                    // and raises the counter.
                    override fun onClick() {
                        sendOtp()
                    }

                }
            )
        }
    }

    /**
     * Packs an ErrorSupportData description into JSON carried inside the error support URI, then
     * navigates there.
     */
    private fun navigateToErrorSupport(errorCode: String) {
        var errCode: String = errorCode
        if (TextUtils.isEmpty(errCode)) {
            errCode = "1001"
        }

        val monitoringSupportData = ErrorAnalyticsSupportData(
            "", "", "")

        var jsonString = ""
        var navOptions: NavOptions? = null
        // With no threats, the back stack is trimmed back to this fragment but keeps it. The
        // support data points to the email OTP verification screen and pops this fragment
        // inclusively. With threats, the same is done around the personal info monitor screen and
        // the breach screen.
        if (threatCount == 0) {
            navOptions = NavOptions.Builder().setPopUpTo(R.id.onBoardingDWVerificationFragment, false, false)
                .build()
            jsonString = ErrorSupportData(
                errCode, getString(R.string.personal_info_monitoring_title),
                getString(R.string.go_to_identity_protection),
                monitoringSupportData,
                NavigationUri.URI_DWS_EMAIL_OTP_VERIFICATION_SCREEN.uri.toString(),
                NavOptions.Builder()
                    .setPopUpTo(R.id.onBoardingDWVerificationFragment, true, false)
                    .build()
            ).toJson()
        }  else {
            navOptions = NavOptions.Builder().setPopUpTo(R.id.personalInfoMonitorFragment, false, false)
                .build()
            jsonString = ErrorSupportData(
                errCode, getString(R.string.personal_info_monitoring_title),
                getString(R.string.go_to_identity_protection),
                monitoringSupportData,
                NavigationUri.URI_IDENTITY_BREACH.uri.toString(),
                NavOptions.Builder()
                    .setPopUpTo(R.id.personalInfoMonitorFragment, true, false)
                    .build()
            ).toJson()
        }

        findNavController().navigate(
            NavigationUri.ERROR_SUPPORT
                .getUri(jsonString), navOptions)
    }

    /**
     * On ChromeOS, resizes the status image and sets 4dp top and bottom padding on the verify
     * layout.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        mBinding.apply {
            adjustLayoutParam(imgDwsVerifyEmailStatus)
            adjustMarginAndPadding(
                verifyEmailLayout,
                null,
                ViewAdjustmentUtils.Padding.Builder()
                    .setTop(resources.getDimension(R.dimen.dimen_4dp).toInt())
                    .setBottom(resources.getDimension(R.dimen.dimen_4dp).toInt())
                    .build()
            )
        }
    }

    /**
     * Only the title view is listed for header text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize() = listOf(
        R.id.dwsVerifyEmailTitle
    )

    /**
     * Injection must happen before the view model is created. The view model is scoped to the
     * activity, so other screens of the same activity share its state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)

        viewModel =
            ViewModelProvider(requireActivity(),viewModelFactory)
                .get(OnBoardingDWVerificationViewModel::class.java)
        // Missing arguments keep the field defaults: zero threats, empty value and trigger, and
        // the email asset type.
        arguments?.let {
            threatCount = it.getInt("threat_count", 0)
            assetValue = it.getString("value", "")
            val typeName = it.getString("type", "email")
            // The type argument is a name, default "email", which AssetType.getAssetType turns
            // into the enum.
            assetType = AssetType.getAssetType(typeName)
            trigger = it.getString("trigger", "")
            fromWhere = it.getString("from_where", "")
        }
        McLog.d(TAG, "dws_threats:- $threatCount")
        // The threat count is passed to the shared view model both through the setter and the
        // property, before the start event is sent.
        viewModel.setBreachCountThreats(threatCount)
        viewModel.threatCount = threatCount
        viewModel.sendEmailValidationEvent(assetValue, "pps_email_validation_start")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mBinding = FragmentOnboardingDwVerificationBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen analytics details and flow name come from the threat count and the view
        // model's onboarding state.
        val screenDetails =
            if (threatCount == 0) "unverified_no_breaches_found" else "unverified_breaches_found"
        val screenFlow = if (viewModel.isOnboardingFlow()) "onboarding" else "identity"

        IdentityScreenAnalytics(
            screenName = "dws_scan_results",
            screenDetails = screenDetails,
            screenFlow = screenFlow
        ).publish()

        // The toolbar is set up only when both the initial scan was performed and onboarding
        // status is set; otherwise it keeps its layout state.
        if(viewModel.isInitialScanPerformed()){
            if(viewModel.onBoardingStatus) {
                setupToolbar()
            }
        }

        arguments?.let {
            // Reads "value" again here, but only when the key is present, so a value already set
            // in onCreate is kept otherwise.
            if(it.containsKey("value")){
                assetValue = it.getString("value")?:""
            }
        }

        // An empty asset falls back to the user's email from the view model.
        if(assetValue.isEmpty()){
            assetValue = viewModel.getUserEmail()
        }

        if(assetValue.isEmpty()){
            assetValue = viewModel.getUserEmail()
        }

        // Only phone assets change the icon; every other type keeps the layout's default image.
        if(assetType == AssetType.PHONE) {
            mBinding.assetTypeIcon.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_phone, context?.theme)
            )
        }
        McLog.d(TAG,"dws_Scanning_emailId:- ${assetValue}")
        mBinding.dwsVerifyEmailId.setText(assetValue)
        // The displayed asset is stored as the view model's emailId, whether it is an email or a
        // phone number.
        viewModel.emailId = assetValue
        // The no-threat branch publishes BreachesCardEvent, uses the "keep checking" labels, and
        // shows the protection score line only when that feature is enabled, sending its event in
        // that case.
        if(threatCount == 0){
            BreachesCardEvent().publish()
            mBinding.dwsVerifyEmailTitle.setText(getString(R.string.no_threats_verify_email_title_text))
            mBinding.dwsVerifyEmailDesc.setText(getString(R.string.no_threats_verify_email_desc_text))
            mBinding.imgDwsVerifyEmailStatus.setImageResource(R.drawable.illo0009)
            mBinding.btnDwsSendOtp.setText(getString(R.string.keep_checking))
            mBinding.btnDwsCancelOtp.setText(getString(R.string.threats_verify_email_no_thanks_button_text))
            var isEnabled = this@OnBoardingDWVerificationFragment.viewModel.isProtectionScoreEnabled()
            if (isEnabled){
                this@OnBoardingDWVerificationFragment.viewModel.sendProtectionScreenEvent()
                mBinding.pscoreLine.visibility = View.VISIBLE
            }else{
                mBinding.pscoreLine.visibility = View.GONE
            }

        } else{
            mBinding.dwsVerifyEmailTitle.setText(getString(R.string.threats_verify_email_title_text))
            mBinding.dwsVerifyEmailDesc.setText(getString(R.string.threats_verify_email_desc_text))
            mBinding.imgDwsVerifyEmailStatus.setImageResource(R.drawable.illo0047)
            mBinding.btnDwsSendOtp.setText(getString(R.string.review_breaches))
            mBinding.btnDwsCancelOtp.setText(getString(R.string.not_now))
        }
        // Both buttons are wired after the texts are set; send starts the OTP request and cancel
        // opens the exit dialog.
        mBinding.btnDwsSendOtp.setOnClickListener {
            sendOtp()
        }
        mBinding.btnDwsCancelOtp.setOnClickListener {
            showCancelDialog()
        }

        // Registered on every view creation; the cleanup above stops repeated calls from stacking
        // observers.
        observeBackStackEntry()

        // Bound to the view lifecycle and enabled from the start, so system back opens the cancel
        // dialog instead of popping this screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showCancelDialog()
                }
            }
        )
    }

    companion object {
        private const val TAG = "OnBoardingDWVerificationFragment"
    }

}
