/*
 * Shows a bottom sheet where the user types a six-digit one-time code for an email or phone asset,
 * or for opening a breach detail, and submits it through the view model shared with the activity.
 * onCreate copies the navigation arguments into fields, and onViewCreated wires the pin view, the
 * verify, resend and get-new-code links, and an optional starting cool-down. verifyOtp picks a
 * view-model call by otpType: success goes to dispatchResult, which navigates or hands the result
 * back through a back-stack saved state, and failure goes through handleVerifyFailure to
 * handleErrorCode, which turns server error codes into UI states. transactionId is shared state:
 * each successful resend or new-code request replaces it, and the next verify call sends it. A
 * CountDownTimer locks pin entry until it finishes, and onDestroyView cancels it.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.eventsbus.Command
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
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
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
import javax.inject.Inject

/**
 * All fields start from the arguments read in onCreate; later only transactionId, enteredOtp,
 * coolDownRemaining and coolDownTimer change. The view model comes from the activity's
 * ViewModelProvider, so other fragments of the same activity get the same instance.
 */
class OtpVerificationBottomSheet: BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * Class.toString() adds the "class " prefix before the qualified name; the tag is used
         * only by the cool-down log line.
         */
        private val TAG = OtpVerificationBottomSheet::class.java.toString()
    }

    @Inject
    lateinit var flowStateManager: FlowStateManager

    /**
     * Selects which view-model calls verify, resend and new-code use. Email and phone share one
     * path keyed by asset type, value and label; the breach type also sends breachRefId and
     * assetPublicId.
     */
    enum class OTPType {
        EMAIL_VERIFICATION, PHONE_VERIFICATION, BREACH_PWD_VERIFICATION
    }
    lateinit var mBinding: OtpVerificationBottomSheetBinding
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: OnBoardingDWVerificationViewModel
    private var otpType: OTPType = OTPType.EMAIL_VERIFICATION
    private var assetType: AssetType = AssetType.EMAIL
    private var assetValue: String = ""
    private var assetLabel: String = ""
    /**
     * Ties the entered code to the server request that sent it. It starts from the arguments, is
     * replaced by every successful resend or new-code response, and is sent by addAsset,
     * resendOTPForAsset, resendOTPForBreach and getPrivateBreachDetail. A success bundle without
     * "transaction_id" leaves it empty.
     */
    private var transactionId: String = ""
    /**
     * breachRefId and assetPublicId are read only on the BREACH_PWD_VERIFICATION paths.
     */
    private var breachRefId: String = ""
    private var assetPublicId: String = ""
    private var trigger: String = ""
    /**
     * Milliseconds, because it goes straight into CountDownTimer; a value of zero or below skips
     * the starting cool-down.
     */
    private var timerValue: Long = 0
    /**
     * Captured at verify time so the success and failure analytics report the code that was
     * actually submitted.
     */
    private var enteredOtp: String = ""

    // Cool-down timer state
    var coolDownRemaining: Long = 0
    /**
     * At most one timer runs: startCoolDownPeriod cancels the old one before it starts another,
     * and onDestroyView cancels and clears it.
     */
    private var coolDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Scoped to requireActivity(), so state such as emailId set here stays visible to the
        // other screens of this flow.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[OnBoardingDWVerificationViewModel::class.java]

        arguments?.let {
            // A missing argument or one of another type fails the safe cast, and the field falls
            // back to its default (email verification or EMAIL).
            otpType = it.get("otp_type") as? OTPType ?: OTPType.EMAIL_VERIFICATION
            assetType = it.get("type") as? AssetType ?: AssetType.EMAIL
            assetValue = it.getString("value") ?: ""
            assetLabel = it.getString("label") ?: ""
            transactionId = it.getString("transaction_id") ?: ""
            // A missing "timer_value" gives 0, and then no cool-down runs.
            timerValue =  it.getLong("timer_value",0)
            breachRefId = it.getString("breach_ref_id") ?: ""
            assetPublicId = it.getString("asset_public_id") ?: ""
            trigger = it.getString("trigger") ?: ""
        }

        // Copies the asset value into the view model before any view exists; it becomes an empty
        // string when "value" was not passed.
        viewModel.emailId = assetValue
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

        // Phone verification reports a country-code confirmation screen; every other type reports
        // the verify-email form, and the module is "onboarding" or "identity" depending on the
        // view model's flow.
        if(otpType == OTPType.PHONE_VERIFICATION) {
            IdentityScreenAnalytics(screenType = "details",trigger = "dialing_code",screenFlow = "identity", screenName = "bottom_sheet", screenDetails = "bottom_sheet_confirm_country_code_phone").publish()
        } else {
            val moduleName = if(viewModel.isOnboardingFlow()) "onboarding" else "identity"
            IdentityScreenAnalytics(screenType = "form", screenName = "dws_scan_verify_email", screenDetails = "verify_email_default",screenFlow = moduleName).publish()
        }
        // Writes a global static, so any later analytics that read it see "bottom_sheet" until
        // something else overwrites it.
        AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME = "bottom_sheet"

        // Fills the placeholder in the HTML resource with the view model's dwsEmailId, not with
        // assetValue; for PHONE assets this text is replaced further down.
        mBinding.verifyOtpSheetDesc.text = toSpanned(String.format(getString(R.string.verify_email_otp_desc), viewModel.dwsEmailId))
        // Setup PinViewEventListener
        mBinding.emailOtpPinview.pinViewEnabled(true)
        // Puts the cursor back on the first cell so typing starts at digit one.
        mBinding.emailOtpPinview.cursorIndex = 0
        // Runs on every data change: it removes any error styling and enables verify only at
        // exactly six characters, so deleting a digit disables the button again.
        mBinding.emailOtpPinview.setPinViewEventListener(object : PinView.PinViewEventListener {
            override fun onDataEntered(pinView: PinView?, fromUser: Boolean) {
                // Clear error background on new input
                mBinding.emailOtpPinview.setPinBackgroundRes(com.android.mcafee.framework.R.drawable.pin_bg)
                mBinding.errorPinview.visibility = View.GONE
                // Enable verify button when 6 digits entered
                mBinding.btnEmailOtpVerify.isEnabled = mBinding.emailOtpPinview.value?.length == 6
            }
        })

        // Start cool-down timer if timerValue is provided
        if (timerValue > 0) {
            // For example, timerValue 90000 locks input and counts down for 90 seconds before the
            // get-new-code link becomes usable.
            startCoolDownPeriod(timerValue)
        }
        mBinding.btnEmailOtpVerify.setOnClickListener {
            verifyOtp()
        }

        // Resending clears the pin and disables the resend link first. showStatusMessage enables
        // the link again on success, and on the handleErrorCode branches that post a status line.
        mBinding.verifyOtpResendCode.setOnClickListener {
            resetPinInput()
            disableResendButton()
            requestResendOtp()
        }

        // The link's click is switched off here, and handleResendResult switches it back on in
        // both branches, so taps made while the request is pending do nothing.
        mBinding.tvGetNewCode.setOnClickListener {
            resetPinInput()
            disableResendButton()
            mBinding.tvGetNewCode.setClickable(false)
            requestNewOtp()
        }

        // For phone assets the title and description show the number, and the second description
        // line is hidden.
        if (assetType == AssetType.PHONE) {
            mBinding.verifyOtpSheetTitle.text = this.resources.getString(R.string.confirm_for_number)
            mBinding.verifyOtpSheetDesc.text =
                getHtmlText(this.resources.getString(R.string.confirm_your_number_desc, assetValue))
            mBinding.verifyOtpSheetDesc2.visibility = View.GONE
        }
    }
    /**
     * Gives the base class the title view id as the only header whose text size it may adjust.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.verifyOtpSheetTitle)
    }

    /**
     * Cancelling before super stops further ticks, so no callback touches mBinding after the view
     * is gone.
     */
    override fun onDestroyView() {
        coolDownTimer?.cancel()
        coolDownTimer = null
        super.onDestroyView()
    }
    /**
     * Clears the digits and any error styling and puts the cursor on the first cell; the caller
     * then changes the resend state.
     */
    private fun resetPinInput() {
        mBinding.emailOtpPinview.clearValue()
        mBinding.emailOtpPinview.setPinBackgroundRes(com.android.mcafee.framework.R.drawable.pin_bg)
        mBinding.errorPinview.visibility = View.GONE
        mBinding.emailOtpPinview.cursorIndex = 0
    }

    /**
     * Resending keeps the current transactionId so the server can link the new code to the same
     * transaction. Observing with viewLifecycleOwner drops results that arrive after the view is
     * destroyed.
     */
    private fun requestResendOtp() {
        when (otpType) {
            OTPType.EMAIL_VERIFICATION, OTPType.PHONE_VERIFICATION -> {
                viewModel.resendOTPForAsset(assetType, assetValue, transactionId, assetLabel).observe(viewLifecycleOwner) { result ->
                    handleResendOtpResult(result)
                }
            }
            OTPType.BREACH_PWD_VERIFICATION -> {
                // Resend OTP for breach/password flow
                viewModel.resendOTPForBreach(breachRefId, assetPublicId, assetType, assetValue, transactionId).observe(viewLifecycleOwner) { result ->
                    handleResendOtpResult(result)
                }
            }
        }
    }

    /**
     * Starts a fresh request with no transactionId. Its result goes to handleResendResult, which,
     * unlike handleResendOtpResult, starts no cool-down.
     */
    private fun requestNewOtp() {
        when (otpType) {
            OTPType.EMAIL_VERIFICATION, OTPType.PHONE_VERIFICATION -> {
                viewModel.requestOTPForAsset(assetType, assetValue, assetLabel).observe(viewLifecycleOwner) { result ->
                    handleResendResult(result)
                }
            }
            OTPType.BREACH_PWD_VERIFICATION -> {
                viewModel.requestOTPForBreach(breachRefId, assetPublicId, assetType, assetValue).observe(viewLifecycleOwner) { result ->
                    handleResendResult(result)
                }
            }
        }
    }

    /**
     * Puts the verify button back (disabled until six digits are typed again) and logs the
     * validation failure as "code : message". For non-breach types it also publishes a failed
     * asset-add event, then hands the code to handleErrorCode. A null bundle yields "unknown code
     * : unknown", which matches no branch of handleErrorCode, so the UI shows no error.
     */
    private fun handleVerifyFailure(data: Bundle?) {
        resetVerifyButton()
        val errorCode =  data?.getString("error_code") ?:  "unknown code"
        val errorMessage = data?.getString("error_msg") ?: "unknown"
        viewModel.otpValidatedEvent(eventId = "pps_otp_validated", emailId = assetValue, otpCode = enteredOtp, sendOtpError = "$errorCode : $errorMessage")
        val ifEnabled = if (viewModel.isProtectionScoreEnabled()) "protection_score" else ""
        if(otpType != OTPType.BREACH_PWD_VERIFICATION) {
            // When the asset type's value equals the string form of AssetType.EMAIL, the event
            // leaves out the email field; otherwise assetValue is sent as the email.
            if(assetType.value == AssetType.EMAIL.toString()) {
                IdentityAssetActionEvents("pps_asset_added", category1 = ifEnabled, trigger = trigger, assetType = assetType.value, result = "failure", resultDetails = "$errorCode: $errorMessage",category = flowStateManager.flowState.category, advancePlusPlanCohortValue = viewModel.getAdvancePlusCohortValue(),screenName = "bottom_sheet", monitorType = "enabled", assetId = "").publish()
            } else {
                IdentityAssetActionEvents("pps_asset_added", trigger = trigger, assetType = assetType.value, result = "failure", resultDetails = "$errorCode: $errorMessage",category = flowStateManager.flowState.category,screenName = "bottom_sheet", monitorType = "enabled",advancePlusPlanCohortValue = viewModel.getAdvancePlusCohortValue(), category1 = ifEnabled, assetId = "", email = assetValue).publish()
            }
        }
        handleErrorCode(errorCode)

    }

    /**
     * On success it stores the new transactionId, shows the green resent message and reads
     * resendAfterSeconds from the JSON response. A value of 0 unlocks pin entry at once and hides
     * get-new-code. Any other value starts a cool-down in milliseconds, for example 30 becomes
     * 30000. On failure the error message goes to analytics and the code goes to handleErrorCode.
     */
    private fun handleResendOtpResult(data: Bundle?) {
        if (data?.getString("status") == "SUCCESS") {
            transactionId = data.getString("transaction_id", "")
            val otpResponse = Gson()?.fromJson(data?.getString("response", "{}"), RequestOTPResponse::class.java)
            val message = getString(R.string.verify_email_otp_security_code_resent)
            showStatusMessage(success = true, status = message)
            if (otpResponse != null && otpResponse.resendAfterSeconds == 0L) {
                //Set the pin view active and make get new code gone
                mBinding.emailOtpPinview.pinViewEnabled(true)
                mBinding.tvGetNewCode.visibility = View.GONE
            } else {
                // Start the cool-down timer (using resendAfterSeconds from response)
                startCoolDownPeriod((otpResponse?.resendAfterSeconds ?: 0L) * 1000)
            }
            // Publish analytics event
            viewModel.otpGeneratedEvent("pps_otp_generated", assetValue, "", "")
        } else {
            val errorCode =  data?.getString("error_code") ?:  "unknown code"
            val errorMessage = data?.getString("error_msg") ?: "unknown"
            // Publish analytics event
            viewModel.otpGeneratedEvent("pps_otp_generated", assetValue, "", errorMessage)
            handleErrorCode(errorCode)
        }
    }

    /**
     * After a fresh code, pin entry is enabled again and the resend link replaces get-new-code.
     * The old digits are cleared and a green status appears, which showStatusMessage hides after
     * three seconds.
     */
    private fun handleResendResult(data: Bundle?) {
        if (data?.getString("status") == "SUCCESS") {
            transactionId = data.getString("transaction_id", "")
            // Show status message in successfully sent green color
            mBinding.tvGetNewCode.isClickable = true
            mBinding.emailOtpPinview.pinViewEnabled(true)
            showResendButton()
            mBinding.emailOtpPinview.clearValue()
            showErrorPinMessage(enable = true, "")
            showStatusMessage(true, getString(R.string.otp_resent_code))
        } else {
            mBinding.tvGetNewCode.isClickable = true
            val errorCode =  data?.getString("error_code") ?:  "unknown code"
            handleErrorCode(errorCode)
        }
    }

    /**
     * Swaps the button label for the spinner, then captures the pin value. Email and phone
     * register the asset with the code; the breach type fetches the private breach detail with it.
     * Both post their results on viewLifecycleOwner.
     */
    private fun verifyOtp() {
        showVerifying()
        enteredOtp = mBinding.emailOtpPinview.value.toString()
        when (otpType) {
            OTPType.EMAIL_VERIFICATION, OTPType.PHONE_VERIFICATION -> {
                viewModel.addAsset(
                    assetType, assetValue, transactionId, assetLabel, enteredOtp
                ).observe(viewLifecycleOwner) { data ->
                    if (data?.getString("status") == "SUCCESS") {
                        // Marks account breaches for sync before the asset result is parsed and
                        // dispatched.
                        viewModel.enableToSyncDWMAccountBreach()
                        // Parses the success payload as an Asset; its publicId becomes the assetId
                        // in the analytics events below.
                        val asset = Gson().fromJson(data.getString("response"),Asset::class.java)
                        val ifEnabled = if (viewModel.isProtectionScoreEnabled()) "protection_score" else ""
                        if(assetType.value == AssetType.EMAIL.toString()) {
                            IdentityAssetActionEvents("pps_asset_added", trigger = trigger, assetType = assetType.value, result = "success", resultDetails = "200: Success",category = flowStateManager.flowState.category,screenName = "bottom_sheet", monitorType = "enabled",advancePlusPlanCohortValue = viewModel.getAdvancePlusCohortValue(), category1 = ifEnabled, assetId = asset.publicId).publish()
                        } else {
                            IdentityAssetActionEvents("pps_asset_added", trigger = trigger, assetType = assetType.value, result = "success", resultDetails = "200: Success",category = flowStateManager.flowState.category,email = assetValue,screenName = "bottom_sheet", monitorType = "enabled",advancePlusPlanCohortValue = viewModel.getAdvancePlusCohortValue(), category1 = ifEnabled, assetId = asset.publicId).publish()
                        }
                        viewModel.otpValidatedEvent(eventId = "pps_otp_validated", emailId = assetValue, otpCode = enteredOtp, sendOtpError = "")
                        // Clears the stored cool-down expiry so a later sheet does not start out
                        // locked.
                        viewModel.clearOTPCoolDownExpiryTime("")
                        if (otpType == OTPType.EMAIL_VERIFICATION) {
                            viewModel.sendEmailValidationEvent(assetValue)
                        }
                        if (viewModel.getUserEmail().equals(assetValue, true)) {
                            viewModel.sendEnrollmentIDSEvent(assetValue, "pps_ids_enrollment_complete")
                            viewModel.setPrimaryEmailOtpVerifiedDone(true)
                            viewModel.setUserEnrolledForDWS()
                        }
                        publishIdProtectionEnabled()
                        dispatchResult(asset)
                    } else {
                        handleVerifyFailure(data)
                    }
                }
            }

            // The breach path restores the verify button before dispatching. It sends the email
            // validation event whatever the asset type, and passes the parsed BreachDetailResponse
            // to dispatchResult, which handles it in its final branch.
            OTPType.BREACH_PWD_VERIFICATION -> {
                viewModel.getPrivateBreachDetail(
                    breachRefId, assetPublicId, assetType, assetValue, transactionId, enteredOtp
                ).observe(viewLifecycleOwner) { data ->
                    if (data?.getString("status") == "SUCCESS") {
                        val breachDetail = Gson().fromJson(data.getString("response", "{}"), BreachDetailResponse::class.java)
                        viewModel.otpValidatedEvent(eventId = "pps_otp_validated", emailId = assetValue, otpCode = enteredOtp, sendOtpError = "")
                        resetVerifyButton()
                        viewModel.clearOTPCoolDownExpiryTime("")
                        viewModel.sendEmailValidationEvent(assetValue)
                        dispatchResult(breachDetail)
                    } else {
                        handleVerifyFailure(data)
                    }
                }
            }
        }
    }

    /**
     * Maps server codes to one of three outcomes: a red status line under the resend link, an
     * error inside the pin view, or the asset-present flow. Transaction-key and over-use errors
     * also offer get-new-code. Any code not listed, including "unknown code" and the empty string,
     * changes nothing.
     */
    private fun handleErrorCode(errorCode: String?){
        val pinViewInput = mBinding.emailOtpPinview
        when(errorCode) {
            OTPErrorCodes.OTP_INVALID_REQUEST_CODE.errorCode -> {
                pinViewInput.clearValue()
                val status = getString(R.string.otp_invalid_request_error)
                showStatusMessage(false, status)
            }
            OTPErrorCodes.OTP_COOL_DOWN_PERIOD_CODE.errorCode -> {
                pinViewInput.clearValue()
                val status = getString(R.string.otp_cool_down_period_error)
                showStatusMessage(false, status)
            }
            OTPErrorCodes.OTP_TRANSACTION_KEY_CODE.errorCode -> {
                pinViewInput.clearValue()
                val status = getString(R.string.otp_transaction_key_error)
                showStatusMessage(false, status)
                showGetNewCodeButton()
            }
            OTPErrorCodes.OTP_ALREADY_USED_CODE.errorCode -> {
                val status = getString(R.string.otp_already_used_error)
                showErrorPinMessage(true, status)
            }
            OTPErrorCodes.OTP_OVER_USER_CODE.errorCode -> {
                // Too many attempts lock pin entry. Only a successful new-code request, or the end
                // of a cool-down, enables it again.
                pinViewInput.pinViewEnabled(false)
                val status = getString(R.string.email_verify_attempt_failed_message)
                showErrorPinMessage(true, status)
                showGetNewCodeButton()
            }
            OTPErrorCodes.OTP_INVALID_CODE.errorCode -> {
                mBinding.tvGetNewCode.visibility = View.GONE
                val status = getString(R.string.verify_email_otp_error_msg)
                showErrorPinMessage(true, status)
            }
            // The asset is already registered, so the assets are reloaded to decide whether to
            // leave for the breach screen.
            OTPErrorCodes.ASSET_ALREADY_PRESENT.errorCode -> {
                mBinding.tvGetNewCode.visibility = View.GONE
                onAssetAlreadyPresent()
            }
            OTPErrorCodes.API_FAILURE.errorCode -> {
                pinViewInput.clearValue()
                val status = getString(R.string.something_not_wrong)
                showStatusMessage(false, status)
            }
            // All of these generic server failures show the same inline message and hide
            // get-new-code.
            OTPErrorCodes.REQUEST_PARAMETER_MISSING.errorCode,
            OTPErrorCodes.DOWNSTREAM_ERROR.errorCode,
            OTPErrorCodes.API_NOT_FOUND.errorCode,
            OTPErrorCodes.INTERNAL_SERVER_ERROR.errorCode,
            OTPErrorCodes.INVALID_TOKEN.errorCode,
            OTPErrorCodes.VALID_OTP_INVALID_ASSET.errorCode -> {
                mBinding.tvGetNewCode.visibility = View.GONE
                val status = getString(R.string.something_not_wrong)
                showErrorPinMessage(true, status)
            }
            "1001" -> {
                // This literal code gets the same treatment as the generic server errors above.
                mBinding.tvGetNewCode.visibility = View.GONE
                val status = getString(R.string.something_not_wrong)
                showErrorPinMessage(true, status)
            }
            // Reaching the asset limit shows the same generic inline message.
            OTPErrorCodes.ASSET_LIMIT_REACHED.errorCode -> {
                mBinding.tvGetNewCode.visibility = View.GONE
                val status = getString(R.string.something_not_wrong)
                showErrorPinMessage(true, status)
            }
        }
    }

    /**
     * Shows the spinner and a toast, then reloads the assets. Once that result arrives, a user who
     * is enrolled and whose primary email is validated goes to the breach screen, and the sheet
     * closes.
     */
    private fun onAssetAlreadyPresent() {
        showVerifying()
        Toast.makeText(context, getString(R.string.email_already_added_error), Toast.LENGTH_SHORT).show()
        viewModel.getIDPSAssets().observe(viewLifecycleOwner) { data ->
            resetVerifyButton()
            if (viewModel.isUserEnrolledForIDPS() && viewModel.isPrimaryEmailOwnerValidated()) {
                // Pops the whole identity graph, including its root, so Back from the breach
                // screen does not come back to this sheet.
                val options = NavOptions.Builder()
                .setPopUpTo(R.id.identity_nav_graph, true)
                .build()
                findNavController().navigate(NavigationUri.URI_IDENTITY_BREACH.getUri(), options)
                dismissAllowingStateLoss()
            } else {
                handleErrorCode("")
            }
        }
    }

    /**
     * Blanks the label so the progress bar is the only thing shown on the button; the button stays
     * in its current enabled state.
     */
    private fun showVerifying() {
        mBinding.btnEmailOtpVerify.text = ""
        mBinding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Leaves the button disabled; the pin listener enables it again once six digits are present.
     */
    private fun resetVerifyButton() {
        mBinding.btnEmailOtpVerify.text = getString(R.string.verify_resend_otp_text)
        mBinding.btnEmailOtpVerify.isEnabled = false
        mBinding.progressBar.visibility = View.GONE
    }

    /**
     * Acts only when enable is true and the pin holds some digits. It clears the digits, applies
     * the error background and shows the message. The next input or resetPinInput removes the
     * error styling.
     */
    private fun showErrorPinMessage(enable: Boolean, errorMessage: String) {
        if (enable && !mBinding.emailOtpPinview.value.isNullOrEmpty()) {
            mBinding.emailOtpPinview.clearValue()
            mBinding.emailOtpPinview.setPinBackgroundRes(com.android.mcafee.framework.R.drawable.pin_error_bg)
            mBinding.errorPinview.visibility = View.VISIBLE
            mBinding.errorPinview.text = errorMessage
        }
    }

    /**
     * Replaces the resend link with a clickable get-new-code link in the primary color.
     */
    private fun showGetNewCodeButton() {
        mBinding.tvGetNewCode.isClickable = true
        mBinding.tvGetNewCode.visibility = View.VISIBLE
        mBinding.verifyOtpResendCode.visibility = View.GONE
        mBinding.tvGetNewCode.text = getString(R.string.otp_verified_faild_action_text)
        mBinding.tvGetNewCode.setTextColor(ResourcesCompat.getColor(resources, R.color.primaryColor, context?.theme))
    }

    /**
     * Takes milliseconds and ticks once a second. During the countdown pin entry is off, and
     * get-new-code is visible but not clickable while it shows the remaining time. For example,
     * 90000 ticks down from about 1:30; when it finishes, entry is enabled, the stored expiry is
     * cleared and the link becomes clickable.
     */
    private fun startCoolDownPeriod(timer: Long) {
        McLog.d(TAG, "CoolDownPeriod :- $timer")
        mBinding.emailOtpPinview.pinViewEnabled(false)
        mBinding.verifyOtpResendCode.visibility = View.GONE
        mBinding.tvSecurityCodeSent.visibility = View.GONE
        mBinding.tvGetNewCode.visibility = View.VISIBLE
        mBinding.tvGetNewCode.setClickable(false)
        mBinding.tvGetNewCode.setTextColor(ResourcesCompat.getColor(resources, R.color.primaryColor, context?.theme))
        // Any running timer is cancelled before a new one starts, and the timer is cancelled when
        // the view is destroyed; the activity null checks below also guard against late ticks.
        coolDownTimer?.cancel()
        coolDownTimer = object : CountDownTimer(timer, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Skips the update once the fragment has no activity, so getString and the binding
                // are not used after detach.
                if (activity == null) return
                UIThreadHandler.runOnUIThread {
                    mBinding.tvGetNewCode.text = getString(R.string.otp_verified_faild_cool_period_text).format(
                        DWSDateUtility.getMintsSecondsTime(millisUntilFinished)
                    )
                }
            }

            override fun onFinish() {
                if (activity == null) return
                UIThreadHandler.runOnUIThread {
                    mBinding.emailOtpPinview.pinViewEnabled(true)
                    // Resets the remaining time and clears the stored expiry in the view model, so
                    // the lock ends both here and for later screens.
                    coolDownRemaining = 0L
                    viewModel.clearOTPCoolDownExpiryTime("")
                    mBinding.tvGetNewCode.text = getString(R.string.otp_verified_faild_cool_period_text).format("00.00")
                    mBinding.tvSecurityCodeSent.visibility = View.GONE
                    showGetNewCodeButton()
                }
            }
        }.start()
    }

    /**
     * Shows the resend link and hides get-new-code; the two are never both made visible by these
     * helpers.
     */
    private fun showResendButton() {
        mBinding.tvGetNewCode.visibility = View.GONE
        mBinding.verifyOtpResendCode.visibility = View.VISIBLE
    }

    /**
     * Locks the resend link and hides the old status while a request is pending.
     */
    private fun disableResendButton() {
        mBinding.verifyOtpResendCode.isEnabled = false
        mBinding.tvSecurityCodeSent.visibility = View.GONE
    }

    /**
     * Always shows and enables the resend link along with the status line. Green messages hide
     * themselves after 3000 ms; red ones stay until disableResendButton or a later message
     * replaces them.
     */
    private fun showStatusMessage(success: Boolean, status: String) {
        mBinding.verifyOtpResendCode.isEnabled = true
        mBinding.verifyOtpResendCode.visibility = View.VISIBLE
        mBinding.tvSecurityCodeSent.visibility = View.VISIBLE
        mBinding.tvSecurityCodeSent.text = status
        if (success) {
            mBinding.tvSecurityCodeSent.setTextColor(ResourcesCompat.getColor(resources, R.color.green_valid, context?.theme))
            // If the fragment has lost its activity by the time the delay ends, the safe call
            // skips the hide.
            UIThreadHandler.postDelayed({
                activity?.runOnUiThread {
                    hideStatusMessage()
                }
            }, 3000)
        } else {
            mBinding.tvSecurityCodeSent.setTextColor(ResourcesCompat.getColor(resources, R.color.red_error, context?.theme))
        }
    }

    private fun hideStatusMessage() {
        mBinding.tvSecurityCodeSent.visibility = View.GONE
    }

    /**
     * Legacy mode parses the formatted resource text as HTML so its markup appears as styled text.
     */
    private fun toSpanned(value: String): Spanned {
        return HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Tries four routes in order. The SMB flow toasts and opens the dashboard. Phone assets open
     * the personal-info monitor after 5000 ms. An Asset result goes after 5000 ms to the
     * onboarding verification screen's saved state, and anything else, here the breach detail,
     * goes at once to the personal-info monitor's saved state. getBackStackEntry throws if that
     * destination is not on the back stack.
     */
    private fun dispatchResult(result: Any) {
        if (activity == null) return
        UIThreadHandler.runOnUIThread {
            if (viewModel.checkIsSMBFlow()) {
                Toast.makeText(context, getString(R.string.otp_verify_success), Toast.LENGTH_SHORT).show()
                findNavController().navigate(NavigationUri.URI_DASHBOARD_EXT1.getUri("DEFAULT"))
            } else if (assetType == AssetType.PHONE) {
                viewModel.enableToSyncDWMAccountBreach()
                val args = Bundle().apply {
                    putString("asset", assetType.value)
                    putString("asset_value", assetValue)
                    putString("nick_name", getString(R.string.identity_protection_phone_number))
                    putString("trigger", trigger)
                    putBoolean("IS_FROM_ADD_ASSET", true)
                }
                UIThreadHandler.postDelayed({
                    // The sheet may be gone after the 5-second delay; the isAdded check stops
                    // navigation from a detached fragment.
                    if (!isAdded) return@postDelayed
                    Toast.makeText(context, getString(R.string.otp_verify_success), Toast.LENGTH_SHORT).show()
                    NavigationHelper.navigate(findNavController(), R.id.action_otpVerificationBottomSheet_to_personalInfoMonitorFragment, R.id.personalInfoMonitorFragment, args)
                    dismissAllowingStateLoss()
                }, 5000L)
            } else if (result is Asset) {
                Toast.makeText(context, getString(R.string.otp_verify_success), Toast.LENGTH_SHORT).show()
                UIThreadHandler.postDelayed({
                    if (!isAdded) return@postDelayed
                    // The caller observes "asset_otp_verify_success" on its own back-stack entry
                    // to receive the verified Asset.
                    findNavController()
                        .getBackStackEntry(R.id.onBoardingDWVerificationFragment)
                        .savedStateHandle
                        .set("asset_otp_verify_success", result)
                    dismissAllowingStateLoss()
                }, 5000L)

            }
            else {
                Toast.makeText(context, getString(R.string.otp_verify_success), Toast.LENGTH_SHORT).show()
                // Return back to caller destination with result
                findNavController()
                    .getBackStackEntry(R.id.personalInfoMonitorFragment)
                    .savedStateHandle
                    .set("otp_verify_success", result)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Sends an analytics event over the command bus that marks identity protection as enabled,
     * with an empty user attribute.
     */
    private fun publishIdProtectionEnabled() {
        val dataMap = HashMap<String, Any?>()
        dataMap["userAttribute"] = ""
        dataMap["product_idprotection_status"] = "enable"
        Command.publish(SendAnalyticsEvent(dataMap))
    }
}
