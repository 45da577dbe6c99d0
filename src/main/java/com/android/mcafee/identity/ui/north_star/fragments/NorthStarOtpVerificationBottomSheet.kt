/*
 * Shows a bottom sheet where the user enters a six-digit one-time code, then either adds an email
 * or phone asset or unlocks a private breach's details, depending on the otp_type argument.
 * onCreate reads the arguments into fields and gets a view model scoped to the activity.
 * onViewCreated wires the pin view and buttons. A verify tap runs validateOtp, which observes a
 * view-model LiveData and routes to notifyVerificationSuccess or handleValidationFailure, then
 * handleVerifyError. Resend and get-new-code requests replace transactionId, which the next verify
 * must send, and a single CountDownTimer locks input during a cooldown until onFinish or
 * onDestroyView.
 */
package com.android.mcafee.identity.ui.north_star.fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.flow.FlowStateManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.framework.getHtmlText
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IdentityAssetActionEvents
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.data.OTPErrorCodes
import com.android.mcafee.identity.databinding.OtpVerificationBottomSheetBinding
import com.android.mcafee.identity.ui.viewmodel.OnBoardingDWVerificationViewModel
import com.android.mcafee.identity.utils.AnalyticsTriggerConstants
import com.android.mcafee.identity.utils.DWSDateUtility
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.PinView
import com.google.gson.Gson
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.dws.einstein.data.Asset
import com.zenrivio.dws.einstein.data.AssetType
import com.zenrivio.dws.einstein.data.BreachDetailResponse
import com.zenrivio.dws.einstein.data.RequestOTPResponse
import dagger.android.support.AndroidSupportInjection
import java.util.HashMap
import javax.inject.Inject

class NorthStarOtpVerificationBottomSheet : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * Used as the log tag in startCoolDownPeriod.
         */
        val TAG = NorthStarOtpVerificationBottomSheet::class.java.toString()
    }

    /**
     * Picks the view-model calls to use: BREACH_PWD_VERIFICATION goes through the breach endpoints
     * with breachRefId and assetPublicId, while EMAIL_VERIFICATION and PHONE_VERIFICATION share
     * the add-asset path.
     */
    enum class OTPType {
        EMAIL_VERIFICATION,
        PHONE_VERIFICATION,
        BREACH_PWD_VERIFICATION
    }

    /**
     * Injected in onCreate before it builds the view model, so it must not be read earlier.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var mBinding: OtpVerificationBottomSheetBinding
    /**
     * Taken from requireActivity(), so every fragment of the same activity that asks for this
     * class gets the same instance, along with its fields such as emailId.
     */
    private lateinit var viewModel: OnBoardingDWVerificationViewModel

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var flowStateManager: FlowStateManager

    /**
     * These defaults stay in place when the argument is missing or has another type, because
     * onCreate reads the arguments with a safe cast.
     */
    private var otpType: OTPType = OTPType.EMAIL_VERIFICATION

    private var assetType: AssetType = AssetType.EMAIL

    private var assetValue: String = ""

    private var assetLabel: String = ""

    /**
     * Reset to 0 when the countdown finishes.
     */
    private var coolDownRemaining = 0L

    /**
     * Initial cooldown in milliseconds from the arguments; when it is above 0 the sheet opens with
     * the pin locked.
     */
    private var timerValue: Long = 0L

    /**
     * Only one timer is kept, so starting a new cooldown cancels the running one; onDestroyView
     * cancels it and sets it to null.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Sent with every validation and resend. A successful resend or new-code request overwrites
     * it, so the next verify uses the latest transaction.
     */
    private var transactionId = ""

    /**
     * breachRefId and assetPublicId are only sent in the BREACH_PWD_VERIFICATION flow.
     */
    private var breachRefId = ""

    private var assetPublicId = ""
    /**
     * Captured in validateOtp so that handleValidationFailure reports the code that was actually
     * submitted.
     */
    private var otpCode = ""
    /**
     * Passed through to the analytics events.
     */
    private var trigger = ""

    /**
     * Sets onboarding status, then pops the whole identity_nav_graph (inclusive) before going
     * home, so Back does not return into this flow.
     */
    private fun navigateToHomeScreen() {
        viewModel.onBoardingStatus = true
        val navOptions = NavOptions
            .Builder()
            .setPopUpTo(R.id.identity_nav_graph, true)
            .build()
        val navigator = HomeScreenNavigationHelper(mAppStateManager)
        navigator.navigateToHomeScreen(findNavController(), "DEFAULT", navOptions)
    }

    /**
     * Publishes an analytics attribute with product_idprotection_status set to enable; only called
     * after a successful add-asset.
     */
    private fun updatePpsStatusForAssetAdded() {
        val map = HashMap<String, Any>()
        map["userAttribute"] = ""
        map["product_idprotection_status"] = "enable"
        SendAnalyticsEvent(map).publish()
    }

    /**
     * result is the Asset from addAsset or the BreachDetailResponse from the breach flow. A phone
     * asset goes home after a delay of 5000. Any other Asset is written after the same delay into
     * the savedStateHandle of northStarOnBoardingDWSVerificationFragment under
     * asset_otp_verify_success. Anything else goes at once to personalInfoMonitorFragment under
     * otp_verify_success. getBackStackEntry throws when that destination is not on the back stack,
     * so the caller's screen must be there.
     */
    private fun notifyVerificationSuccess(result: Any) {
        // Observer callbacks can arrive after the fragment has detached; in that case nothing is
        // shown or navigated.
        if (activity == null)
            return

        UIThreadHandler.runOnUIThread {
            if (assetType == AssetType.PHONE) {
                viewModel.enableToSyncDWMAccountBreach()

                val bundle = Bundle().apply {
                    putString("asset", assetType.value)
                    putString("asset_value", assetValue)
                    putString("nick_name", getString(R.string.identity_protection_phone_number))
                    putString("trigger", trigger)
                    putBoolean("IS_FROM_ADD_ASSET", true)
                }

                // The delayed block can run after the sheet is gone; isAdded guards getString and
                // findNavController, which fail on a detached fragment.
                UIThreadHandler.postDelayed({
                    if (isAdded) {
                        Toast.makeText(context, getString(R.string.otp_verify_success), Toast.LENGTH_SHORT).show()
                        navigateToHomeScreen()
                        dismissAllowingStateLoss()
                    }
                }, 5000)
            } else {
                if (result is Asset) {
                    Toast.makeText(context, getString(R.string.otp_verify_success), Toast.LENGTH_SHORT).show()
                    UIThreadHandler.postDelayed({
                        // Same detached-fragment guard as the phone branch, before the back-stack
                        // entry is looked up.
                        if (!isAdded) return@postDelayed
                        findNavController()
                            .getBackStackEntry(R.id.northStarOnBoardingDWSVerificationFragment)
                            .savedStateHandle["asset_otp_verify_success"] = result

                        dismissAllowingStateLoss()
                    }, 5000)
                } else {
                    // Unlike the Asset branch there is no delay here, so the breach result is
                    // handed back and the sheet closes right away.
                    Toast.makeText(context, getString(R.string.otp_verify_success), Toast.LENGTH_SHORT).show()
                    //handling private breach
                    findNavController()
                        .getBackStackEntry(R.id.personalInfoMonitorFragment)
                        .savedStateHandle["otp_verify_success"] = result

                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidSupportInjection.inject(this)

        // The activity scope is what lets the values set here, such as emailId, reach other
        // screens that use the same view model.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[OnBoardingDWVerificationViewModel::class.java]

        arguments?.let {
            // Enum arguments are read with get plus a safe cast, so a missing key or a wrong type
            // falls back to the field defaults above.
            otpType = it.get("otp_type") as? OTPType ?: OTPType.EMAIL_VERIFICATION
            assetType = it.get("type") as? AssetType ?: AssetType.EMAIL
            assetValue = it.getString("value").orEmpty()
            assetLabel = it.getString("label").orEmpty()
            transactionId = it.getString("transaction_id").orEmpty()
            // Milliseconds, because the value goes straight into CountDownTimer through
            // startCoolDownPeriod.
            timerValue = it.getLong("timer_value", 0L)
            breachRefId = it.getString("breach_ref_id").orEmpty()
            assetPublicId = it.getString("asset_public_id").orEmpty()
            trigger = it.getString("trigger").orEmpty()
        }
        // Set before the fallback below, so emailId gets the raw argument, which is empty when no
        // value was passed.
        viewModel.emailId = assetValue
        if(assetValue.isEmpty()) {
            // With no value argument, the asset value becomes the view model's scanned email.
            assetValue = viewModel.getScannedEmailId()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = OtpVerificationBottomSheetBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Phone verification and the other types publish different screen analytics; the screen
        // flow for the other types depends on whether onboarding is running.
        if(otpType == OTPType.PHONE_VERIFICATION) {
            IdentityScreenAnalytics(trigger = "dialing_code", screenName = "bottom_sheet", screenType = "details", screenDetails = "bottom_sheet_confirm_country_code_phone", screenFlow = "identity").publish()
        }else {
            IdentityScreenAnalytics(screenFlow = if (viewModel.isOnboardingFlow()) "onboarding" else "identity", screenName = "dws_scan_verify_email", screenType = "form", screenDetails = "verify_email_default").publish()
        }
        // Writes a shared static field, so the value stays until other code writes it again.
        AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME = "bottom_sheet"
        val tvOtpSheetDesc: TextView = mBinding.verifyOtpSheetDesc
        val pinView: PinView = mBinding.emailOtpPinview
        val verifyOtp: MaterialButton = mBinding.btnEmailOtpVerify

        // The default text uses viewModel.dwsEmailId, not assetValue; the phone branch at the end
        // of this method replaces it.
        tvOtpSheetDesc.text = toHtml(String.format(getString(R.string.verify_email_otp_desc), viewModel.dwsEmailId))

        pinView.pinViewEnabled(true)
        pinView.cursorIndex = 0
        // Any entry clears the error styling, and verify is enabled only when the value has
        // exactly 6 characters, e.g. 5 digits keep it disabled.
        pinView.setPinViewEventListener(object : PinView.PinViewEventListener {
            override fun onDataEntered(enteredPinView: PinView?, fromUser: Boolean) {
                //reset pin view on data entered
                pinView.setPinBackgroundRes(com.android.mcafee.framework.R.drawable.pin_bg)
                mBinding.errorPinview.visibility = View.GONE
                verifyOtp.isEnabled = pinView.value?.length == 6
            }
        })

        // Opens already in cooldown when the arguments carried a positive timer.
        if (timerValue > 0) startCoolDownPeriod(timerValue)

        verifyOtp.setOnClickListener { onVerifyClicked(it) }
        mBinding.verifyOtpResendCode.setOnClickListener { onResendClicked(it) }

        mBinding.tvGetNewCode.setOnClickListener { onGetNewCodeClicked(it) }

        // Runs after the email text is set above, so for phones this title and description replace
        // it and the second description is hidden.
        if(assetType == AssetType.PHONE){
            mBinding.verifyOtpSheetTitle.text = resources.getString(R.string.confirm_for_number)
            mBinding.verifyOtpSheetDesc.text = getHtmlText(resources.getString(R.string.confirm_your_number_desc, assetValue))
            mBinding.verifyOtpSheetDesc2.visibility = View.GONE
        }
    }

    private fun onVerifyClicked(view: View) {
        validateOtp()
    }

    /**
     * Resend stays disabled until a later showSecurityCodeMessage sets it enabled again; the
     * success path and several error branches of handleVerifyError do so.
     */
    private fun onResendClicked(view: View) {
        resetPinView()
        disableResendControls()
        resendOtp()
    }

    /**
     * Also makes get-new-code unclickable until onResendOtpResult makes it clickable again, in
     * both its success and failure branches.
     */
    private fun onGetNewCodeClicked(view: View) {
        resetPinView()
        disableResendControls()
        mBinding.tvGetNewCode.isClickable = false
        requestNewOtp()
    }

    /**
     * Clears the entry and error state and puts the cursor back on the first box, ready for a new
     * code.
     */
    private fun resetPinView() {
        val pinView: PinView = mBinding.emailOtpPinview
        pinView.clearValue()
        pinView.setPinBackgroundRes(com.android.mcafee.framework.R.drawable.pin_bg)
        mBinding.errorPinview.visibility = View.GONE
        pinView.cursorIndex = 0
    }

    /**
     * Asks for the code again under the current transactionId; both flows feed onOtpResent.
     */
    private fun resendOtp() {
        when (otpType) {
            OTPType.BREACH_PWD_VERIFICATION -> {
                // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
                viewModel.resendOTPForBreach(breachRefId, assetPublicId, assetType, assetValue, transactionId).observe(viewLifecycleOwner) { bundle ->
                    onOtpResent(bundle)
                }
            }
            OTPType.EMAIL_VERIFICATION, OTPType.PHONE_VERIFICATION -> {
                viewModel.resendOTPForAsset(assetType, value = assetValue, transactionId = transactionId, label=assetLabel).observe(viewLifecycleOwner) { bundle ->
                    onOtpResent(bundle)
                }
            }
        }
    }

    /**
     * On success the new transactionId is stored and the response JSON is parsed. When
     * resendAfterSeconds is 0 the pin is enabled at once; otherwise it becomes a cooldown in
     * milliseconds, e.g. 30 gives startCoolDownPeriod(30000). A null parse gives (0) * 1000 = 0.
     * Failures log analytics and go to handleVerifyError.
     */
    private fun onOtpResent(bundle: Bundle?) {
        when (bundle?.getString("status")) {
            "SUCCESS" -> {
                // The status matched "SUCCESS", so bundle is non-null in this branch.
                transactionId = bundle.getString("transaction_id", "")
                val requestOTPResponse: RequestOTPResponse? = Gson().fromJson(bundle.getString("response", "{}"), RequestOTPResponse::class.java)

                showSecurityCodeMessage(true, getString(R.string.verify_email_otp_security_code_resent))

                if (requestOTPResponse != null && requestOTPResponse.resendAfterSeconds == 0L) {
                    mBinding.emailOtpPinview.pinViewEnabled(true)
                    mBinding.tvGetNewCode.visibility = View.GONE
                } else {
                    startCoolDownPeriod((requestOTPResponse?.resendAfterSeconds ?: 0L) * 1000)
                }
                viewModel.otpGeneratedEvent("pps_otp_generated", assetValue, "", "")
            }
            else -> {
                // Missing values fall back to "unknown code" and "unknown".
                val errorCode = bundle?.getString("error_code") ?: "unknown code"
                val errorMsg = bundle?.getString("error_msg") ?: "unknown"
                viewModel.otpGeneratedEvent("pps_otp_generated", assetValue, "", "$errorMsg")
                handleVerifyError(errorCode, errorMsg)
            }
        }
    }

    /**
     * The resend control is enabled and made visible in every case. A success message is green and
     * hides itself after a delay of 3000; a failure message is red and stays until something hides
     * it.
     */
    private fun showSecurityCodeMessage(success: Boolean, message: String?) {
        mBinding.verifyOtpResendCode.isEnabled = true
        mBinding.verifyOtpResendCode.visibility = View.VISIBLE
        mBinding.tvSecurityCodeSent.visibility = View.VISIBLE
        mBinding.tvSecurityCodeSent.text = message
        if (success) {
            mBinding.tvSecurityCodeSent.setTextColor(ResourcesCompat.getColor(resources, R.color.green_valid, context?.theme))
            UIThreadHandler.postDelayed({ hideSecurityCodeMessageDelayed() }, 3000)
        } else {
            mBinding.tvSecurityCodeSent.setTextColor(ResourcesCompat.getColor(resources, R.color.red_error, context?.theme))
        }
    }

    private fun hideSecurityCodeMessageDelayed() {
        // When the fragment has detached, activity is null and the message is not hidden.
        activity?.runOnUiThread{
            hideSecurityCodeMessage()
        }
    }
    private fun hideSecurityCodeMessage() {
        mBinding.tvSecurityCodeSent.visibility = View.GONE
    }

    /**
     * coolDownPeriod is in milliseconds. The pin and the resend control are locked and the
     * get-new-code label turns into an unclickable countdown that updates once a second. When the
     * timer finishes, input is enabled again and resetGetNewCodeButton brings back the clickable
     * action. For example, 90000 gives about 90 label updates.
     */
    private fun startCoolDownPeriod(coolDownPeriod: Long) {
        McLog.d(TAG, "CoolDownPeriod :- $coolDownPeriod")
        val pinView: PinView = mBinding.emailOtpPinview
        pinView.pinViewEnabled(false)
        mBinding.verifyOtpResendCode.visibility = View.GONE
        mBinding.tvSecurityCodeSent.visibility = View.GONE

        mBinding.tvGetNewCode.visibility = View.VISIBLE
        mBinding.tvGetNewCode.isClickable = false
        mBinding.tvGetNewCode.setTextColor(ResourcesCompat.getColor(resources, R.color.primaryColor, context?.theme))

        // Cancelling first stops two timers from writing the same label.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(coolDownPeriod, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The timer runs apart from the fragment lifecycle, so each callback checks that
                // the fragment is still attached before it touches the views.
                if (activity == null)
                    return

                UIThreadHandler.runOnUIThread {
                    mBinding.tvGetNewCode.text = String.format(
                        getString(R.string.otp_verified_faild_cool_period_text),
                        DWSDateUtility.getMintsSecondsTime(millisUntilFinished)
                    )
                }
            }

            override fun onFinish() {
                if (activity == null)
                    return

                UIThreadHandler.runOnUIThread {
                    mBinding.emailOtpPinview.pinViewEnabled(true)
                    coolDownRemaining = 0L
                    viewModel.clearOTPCoolDownExpiryTime("")
                    mBinding.tvGetNewCode.text =
                        String.format(getString(R.string.otp_verified_faild_cool_period_text), "00.00")

                    mBinding.tvSecurityCodeSent.visibility = View.GONE
                    resetGetNewCodeButton()
                }
            }
        }
        countDownTimer?.start()
    }

    /**
     * Shows the spinner, captures the entered code and sends it with transactionId. The breach
     * flow asks for private breach details; the email and phone flows add the asset. On success
     * the flow publishes analytics and passes the parsed result to notifyVerificationSuccess; on
     * failure it calls handleValidationFailure.
     */
    private fun validateOtp() {
        showVerifyLoading()
        otpCode = mBinding.emailOtpPinview.value.toString()
        when (otpType) {
            OTPType.BREACH_PWD_VERIFICATION -> {
                //handling private breach
                viewModel.getPrivateBreachDetail(
                    breachRefId,
                    assetPublicId,
                    assetType,
                    assetValue,
                    transactionId,
                    otpCode
                ).observe(viewLifecycleOwner) { bundle ->
                    when (bundle?.getString("status")) {
                        "SUCCESS" -> {
                            // A missing response falls back to "{}", so the parsed detail object
                            // is not built from a null string.
                            val breachDetail = Gson().fromJson(bundle.getString("response", "{}"), BreachDetailResponse::class.java)

                            viewModel.otpValidatedEvent("pps_otp_validated", assetValue, otpCode, "")

                            resetVerifyButton()
                            viewModel.clearOTPCoolDownExpiryTime("")

                            viewModel.sendEmailValidationEvent(assetValue)

                            notifyVerificationSuccess(breachDetail)
                        }
                        else -> {
                            handleValidationFailure(bundle)
                        }
                    }
                }
            }
            OTPType.EMAIL_VERIFICATION, OTPType.PHONE_VERIFICATION -> {
                viewModel.addAsset(
                    assetType, assetValue,
                    label = assetLabel,
                    transactionId = transactionId, otpCode = otpCode
                ).observe(viewLifecycleOwner) { bundle ->
                    when (bundle?.getString("status")) {
                        "SUCCESS" -> {
                            // Runs the same view-model sync call as the phone branch of
                            // notifyVerificationSuccess, then fetches the asset limit.
                            viewModel.enableToSyncDWMAccountBreach()
                            viewModel.fetchAssetLimit()

                            // No default here, unlike the breach branch; asset.publicId is read
                            // right after for analytics.
                            val asset = Gson().fromJson(bundle.getString("response"), Asset::class.java)
                            val protection_score = if (viewModel.isProtectionScoreEnabled()) "protection_score" else ""

                            // The two events differ only in that non-email assets also carry
                            // assetValue as email.
                            if(assetType.value == AssetType.EMAIL.toString()) {
                                IdentityAssetActionEvents(hitEventId = "pps_asset_added", result = "success", resultDetails = "200: Success", category1 = protection_score, screenName = "bottom_sheet", trigger = trigger, assetType = assetType.value, assetId = asset.publicId, monitorType = "enabled", category = flowStateManager.flowState.category, advancePlusPlanCohortValue = viewModel.getAdvancePlusCohortValue()).publish() // published pps analytics event
                            }else{
                                IdentityAssetActionEvents(hitEventId = "pps_asset_added", result = "success", resultDetails = "200: Success", category1 = protection_score, screenName = "bottom_sheet", trigger = trigger, assetType = assetType.value, assetId = asset.publicId, monitorType = "enabled", category = flowStateManager.flowState.category, email = assetValue, advancePlusPlanCohortValue = viewModel.getAdvancePlusCohortValue()).publish()
                            }
                            viewModel.otpValidatedEvent("pps_otp_validated", assetValue, otpCode, "")

                            viewModel.clearOTPCoolDownExpiryTime("")

                            // Only email verification sends the email validation event; phone does
                            // not.
                            if(otpType == OTPType.EMAIL_VERIFICATION)
                                viewModel.sendEmailValidationEvent(assetValue)

                            // A case-insensitive match with the user's account email marks
                            // enrollment and primary-email verification done.
                            if(viewModel.getUserEmail().equals(assetValue, true)) {
                                viewModel.sendEnrollmentIDSEvent(assetValue, "pps_ids_enrollment_complete")
                                viewModel.setPrimaryEmailOtpVerifiedDone(true)
                                viewModel.setUserEnrolledForDWS()
                            }

                            updatePpsStatusForAssetAdded()
                            notifyVerificationSuccess(asset)
                        }
                        else -> {
                            handleValidationFailure(bundle)
                        }
                    }
                }
            }
        }
    }

    /**
     * Restores the verify button and logs the failure as "code : msg". The asset-added failure
     * event is published only outside the breach flow. handleVerifyError then updates the UI.
     */
    private fun handleValidationFailure(bundle: Bundle?) {
        resetVerifyButton()
        val errorCode = bundle?.getString("error_code") ?: "unknown code"
        val errorMsg = bundle?.getString("error_msg") ?: "unknown"
        viewModel.otpValidatedEvent("pps_otp_validated", assetValue, otpCode, "$errorCode : $errorMsg")
        val protection_score = if (viewModel.isProtectionScoreEnabled()) "protection_score" else ""
        if (otpType != OTPType.BREACH_PWD_VERIFICATION) {
            if(assetType.value == AssetType.EMAIL.toString()) {
                IdentityAssetActionEvents(hitEventId = "pps_asset_added", result = "failure", resultDetails = "$errorCode: $errorMsg", category1 = protection_score,  screenName = "bottom_sheet", trigger = trigger, assetType = assetType.value, assetId = "", monitorType = "enabled", category = flowStateManager.flowState.category, advancePlusPlanCohortValue = viewModel.getAdvancePlusCohortValue()).publish() // published pps analytics event
            }else{
                IdentityAssetActionEvents(hitEventId = "pps_asset_added", result = "failure", resultDetails = "$errorCode: $errorMsg", category1 = protection_score,  screenName = "bottom_sheet", trigger = trigger, assetType = assetType.value, assetId = "", monitorType = "enabled", category = flowStateManager.flowState.category, email = assetValue, advancePlusPlanCohortValue = viewModel.getAdvancePlusCohortValue()).publish()
            }
        }

        handleVerifyError(errorCode, errorMsg)
    }

    /**
     * Swaps the get-new-code label for the resend control.
     */
    private fun showResendButton() {
        mBinding.tvGetNewCode.visibility = View.GONE
        mBinding.verifyOtpResendCode.visibility = View.VISIBLE
    }

    /**
     * Turns the countdown label back into a clickable get-new-code action and hides the resend
     * control.
     */
    private fun resetGetNewCodeButton(){

        mBinding.tvGetNewCode.isClickable = true
        mBinding.tvGetNewCode.visibility = View.VISIBLE
        mBinding.verifyOtpResendCode.visibility = View.GONE

        mBinding.tvGetNewCode.text = getString(R.string.otp_verified_faild_action_text)
        mBinding.tvGetNewCode.setTextColor(ResourcesCompat.getColor(resources, R.color.primaryColor, context?.theme))
    }

    /**
     * Maps server error codes to UI states. Some branches clear the pin and show a red message
     * under the controls. OTP_OVER_USER_CODE also locks the pin and offers a new code. Others mark
     * the pin itself as wrong through showErrorPinView. A code that matches no branch, such as the
     * "unknown code" default, changes nothing here.
     */
    private fun handleVerifyError(errorCode: String, errorMsg: String) {
        val pinView = mBinding.emailOtpPinview
        when (errorCode) {
            OTPErrorCodes.OTP_INVALID_REQUEST_CODE.errorCode -> {
                pinView.clearValue()
                showSecurityCodeMessage(false, getString(R.string.otp_invalid_request_error))
            }
            OTPErrorCodes.OTP_COOL_DOWN_PERIOD_CODE.errorCode -> {
                pinView.clearValue()
                showSecurityCodeMessage(false, getString(R.string.otp_cool_down_period_error))
            }
            OTPErrorCodes.OTP_TRANSACTION_KEY_CODE.errorCode -> {
                pinView.clearValue()
                showSecurityCodeMessage(false, getString(R.string.otp_transaction_key_error))
                resetGetNewCodeButton()
            }
            // showErrorPinView needs a non-empty pin to act, so this message appears only while
            // digits are still entered.
            OTPErrorCodes.OTP_ALREADY_USED_CODE.errorCode -> showErrorPinView(true, getString(R.string.otp_already_used_error))
            OTPErrorCodes.OTP_OVER_USER_CODE.errorCode -> {
                pinView.pinViewEnabled(false)
                showErrorPinView(true, getString(R.string.email_verify_attempt_failed_message))
                resetGetNewCodeButton()
            }
            OTPErrorCodes.OTP_INVALID_CODE.errorCode -> {
                mBinding.tvGetNewCode.visibility = View.GONE
                showErrorPinView(true, getString(R.string.verify_email_otp_error_msg))
            }
            // Hides get-new-code, then checks whether the user can go straight to the breach
            // screen.
            OTPErrorCodes.ASSET_ALREADY_PRESENT.errorCode -> {
                mBinding.tvGetNewCode.visibility = View.GONE
                handleAssetAlreadyPresent()
            }
            OTPErrorCodes.API_FAILURE.errorCode -> {
                pinView.clearValue()
                showSecurityCodeMessage(false, getString(R.string.something_not_wrong))
            }
            OTPErrorCodes.REQUEST_PARAMETER_MISSING.errorCode,
            OTPErrorCodes.DOWNSTREAM_ERROR.errorCode,
            OTPErrorCodes.API_NOT_FOUND.errorCode,
            OTPErrorCodes.INTERNAL_SERVER_ERROR.errorCode,
            OTPErrorCodes.INVALID_TOKEN.errorCode,
            OTPErrorCodes.VALID_OTP_INVALID_ASSET.errorCode,
            "1001",
            OTPErrorCodes.ASSET_LIMIT_REACHED.errorCode -> {
                mBinding.tvGetNewCode.visibility = View.GONE
                showErrorPinView(true, getString(R.string.something_not_wrong))
            }
        }
    }

    /**
     * Shows the spinner and a toast, then reloads the assets. If the user is enrolled and the
     * primary email owner is validated, it navigates to the breach URI, popping
     * identity_nav_graph. Otherwise it calls handleVerifyError with an empty code and message.
     */
    private fun handleAssetAlreadyPresent() {
        showVerifyLoading()
        Toast.makeText(context, getString(R.string.email_already_added_error) , Toast.LENGTH_SHORT).show()

        viewModel.getIDPSAssets().observe(viewLifecycleOwner) {
            resetVerifyButton()
            if(viewModel.isUserEnrolledForIDPS() && viewModel.isPrimaryEmailOwnerValidated()) {
                val navOptions = NavOptions
                    .Builder()
                    .setPopUpTo(R.id.identity_nav_graph, true)
                    .build()
                findNavController().navigate(NavigationUri.URI_IDENTITY_BREACH.uri, navOptions)
                dismissAllowingStateLoss()
            } else {
                handleVerifyError("", "")
            }
        }
    }

    /**
     * The button text is cleared so the spinner can show; resetVerifyButton restores it.
     */
    private fun showVerifyLoading() {
        mBinding.btnEmailOtpVerify.text = ""
        mBinding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Does nothing when showError is false or the pin is empty; otherwise it clears the pin, gives
     * it the error background and shows errMsg under it.
     */
    private fun showErrorPinView(showError: Boolean, errMsg: String?) {
        if (showError) {
            val pinView = mBinding.emailOtpPinview
            if (pinView.value != null && pinView.value.isNotEmpty()) {
                pinView.clearValue()
                pinView.setPinBackgroundRes(com.android.mcafee.framework.R.drawable.pin_error_bg)
                mBinding.errorPinview.visibility = View.VISIBLE
                mBinding.errorPinview.text = errMsg
            }
        }
    }

    /**
     * Starts a new request without the old transactionId, using the breach ids or the asset type,
     * value and label; the result goes to onResendOtpResult.
     */
    private fun requestNewOtp() {
        when (otpType) {
            OTPType.BREACH_PWD_VERIFICATION -> {
                viewModel.requestOTPForBreach(breachRefId, assetPublicId, assetType, assetValue)
                    .observe(viewLifecycleOwner) { bundle ->
                        onResendOtpResult(bundle)
                    }
            }
            OTPType.EMAIL_VERIFICATION, OTPType.PHONE_VERIFICATION -> {
                viewModel.requestOTPForAsset(assetType, assetValue, label = assetLabel).observe(viewLifecycleOwner) { bundle ->
                    onResendOtpResult(bundle)
                }
            }
        }
    }

    /**
     * On success the new transactionId is stored, get-new-code and the pin are enabled again, the
     * resend control comes back and a green message is shown. On failure only clickability is
     * restored before handleVerifyError.
     */
    private fun onResendOtpResult(bundle: Bundle?) {
        when (bundle?.getString("status")) {
            "SUCCESS" -> {
                transactionId = bundle.getString("transaction_id", "")
                mBinding.tvGetNewCode.isClickable = true
                mBinding.emailOtpPinview.pinViewEnabled(true)

                showResendButton()
                mBinding.emailOtpPinview.clearValue()
                showErrorPinView(true, "")
                showSecurityCodeMessage(true, getString(R.string.otp_resent_code))
            }
            else -> {
                mBinding.tvGetNewCode.isClickable = true
                val errorCode = bundle?.getString("error_code") ?: "unknown code"
                val errorMsg = bundle?.getString("error_msg") ?: "unknown"
                handleVerifyError(errorCode, errorMsg)
            }
        }
    }

    /**
     * Renders the formatted description string with legacy HTML parsing.
     */
    private fun toHtml(html: String): Spanned {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Disables the button again; the pin listener enables it only when 6 characters are entered
     * again.
     */
    private fun resetVerifyButton() {
        mBinding.btnEmailOtpVerify.text = getString(R.string.verify_resend_otp_text)
        mBinding.btnEmailOtpVerify.isEnabled = false
        mBinding.progressBar.visibility = View.GONE
    }
    
    /**
     * Disables the resend button and hides the security code message
     */
    private fun disableResendControls() {
        mBinding.verifyOtpResendCode.isEnabled = false
        mBinding.tvSecurityCodeSent.visibility = View.GONE
    }

    /**
     * Gives the base class the title's id as the only header to resize.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> = listOf(R.id.verifyOtpSheetTitle)

    /**
     * Cancelling here keeps timer callbacks from writing to mBinding after the view is gone;
     * setting it to null drops the stale timer.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }
}
