/*
 * Shows a six-digit code entry sheet that verifies the code for the view model's phone number and,
 * on success, adds that number to the account. Digits typed into the PinView enable the verify
 * button. verifyOtp then calls the activity-scoped MyAccountViewModel, whose LiveData result leads
 * either to addPhoneNumber and navigation to the success sheet, or to showOtpError. Two retry
 * paths, resendOtp and requestNewOtp, each check connectivity first and show a spinner through
 * showLoading. A CountDownTimer locks the pin view during a server-given cooldown and writes its
 * remaining time to the view model, so a recreated view resumes the cooldown in onViewCreated.
 */
package com.android.mcafee.usermanagement.myaccount

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.usermanagement.R
import com.android.mcafee.usermanagement.analytics.MyAccountActionAnalytics
import com.android.mcafee.usermanagement.analytics.PhoneNumberAnalyticsEvents
import com.android.mcafee.usermanagement.analytics.UserManagementScreenAnalytics
import com.android.mcafee.usermanagement.databinding.VerifyPhoneNumberOtpBottomSheetBinding
import com.android.mcafee.usermanagement.myaccount.events.OnPhoneNumberAddedEvent
import com.android.mcafee.usermanagement.myaccount.viewmodel.MyAccountViewModel
import com.android.mcafee.usermanagement.utils.MFEPhoneNumberUtility
import com.android.mcafee.usermanagement.utils.PhoneNumberOTPErrorCodes
import com.android.mcafee.usermanagement.utils.UserMgtUtility
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.android.mcafee.widget.PinView
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * Injection in onCreate must run before any use of commonPhoneUtils or the view model. Every
 * handler assumes binding is valid, which holds because the observers are tied to
 * viewLifecycleOwner.
 */
class VerifyPhoneNumberOtpBottomSheet() :
    BaseBottomSheetDialogFragment() {
    companion object {
        /**
         * Class.toString adds a "class " prefix to the qualified name; this value is used only as
         * the McLog tag.
         */
        val TAG: String = VerifyPhoneNumberOtpBottomSheet::class.java.toString()
    }

    /**
     * Assigned in onCreateView and read by every UI helper below.
     */
    private lateinit var binding: VerifyPhoneNumberOtpBottomSheetBinding

    /**
     * Used only for the connectivity checks before verify, resend and get-new-code.
     */
    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    /**
     * Used with requireActivity() in onCreate, so the view model is scoped to the host activity
     * and its phoneNumber and remainingCountDownTime outlive this sheet's view.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var myAccountViewModel: MyAccountViewModel
    /**
     * Snapshot of the pin taken when verify is pressed, so both otpValidatedEvent calls report the
     * code that was actually sent.
     */
    private var otpValue = ""
    /**
     * The running cooldown timer, or null when none has started or the view was destroyed.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Taken from the "trigger" argument, empty when absent; it is lowercased only when the
     * phone-addition analytics event is published.
     */
    private var trigger = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the ViewModelProvider call, because viewModelFactory is lateinit and
        // reading it uninjected throws.
        AndroidSupportInjection.inject(this)
        myAccountViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            MyAccountViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VerifyPhoneNumberOtpBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Resets the analytics screen-load start time each time the sheet stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onDestroyView() {
        // Cancelling stops onTick and onFinish from touching binding after the view is gone.
        // remainingCountDownTime keeps its last ticked value, so the next onViewCreated can resume
        // the cooldown.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Published on every view creation, including recreation after a configuration change.
        UserManagementScreenAnalytics(
            category = "authentication",
            trigger = "manual",
            screenName = "settings_account_otp",
            screenType = "form",
            screenDetails = "otp_default",

        ).publish()

        // Runs before the cooldown resume below, so startCoolDown can disable the pin view that
        // setupViews has just enabled.
        setupViews()

        arguments?.let {
            trigger = it.getString("trigger") ?: ""
        }

        binding.btnVerifyOtp.setOnClickListener {
            onVerifyClicked(it)
        }

        binding.tvResendCode.text =
            getString(R.string.otp_resend_code_text)
        binding.tvResendCode.setOnClickListener {
            onResendClicked(it)
        }
        // The string resource is parsed as HTML, so markup in it renders styled. Any tap on the
        // view opens the support URL.
        binding.tvContactSupport.text =
            toHtml(getString(R.string.otp_verify_contact_support_text))
        binding.tvContactSupport.setOnClickListener {
            onSupportClicked(it)
        }
        // Resumes a cooldown in milliseconds. For example, 12000 left at the last tick restarts a
        // 12-second timer. The stored value lags the real time by up to one tick of 1000 ms.
        if (myAccountViewModel.remainingCountDownTime > 0) {
            startCoolDown(myAccountViewModel.remainingCountDownTime)
        }
    }

    private fun openUrl(url: String) {
        // A blank URL does nothing; no intent is started.
        if (url.isNotBlank()) {
            val myWebLink = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            myWebLink.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(myWebLink)
        }
    }

    /**
     * Shared offline path for all three network actions. It restores the button text and shows the
     * resend row. The pin error only appears if digits are still entered, which the resend paths
     * have already cleared through clearOtpInput.
     */
    private fun showNoInternetError() {
        hideLoading()
        showResendSection()
        showPinError(getString(R.string.verify_phone_number_otp_no_internet_msg))
    }

    private fun onVerifyClicked(view: View) {
        // Offline presses never reach the view model.
        if (commonPhoneUtils.isConnectedToInternet(context)) {
            verifyOtp()
        } else {
            showNoInternetError()
        }
    }

    private fun onResendClicked(view: View) {
        handleResendCode()
    }

    private fun onSupportClicked(view: View) {
        openSupport()
    }

    private fun resendOtp() {
        // Observes the result for the view model's current phoneNumber. A null result or any
        // status other than "SUCCESS" takes the else branch, with "unknown code" and "unknown"
        // filling missing fields.
        myAccountViewModel.resendOtpPhoneNum(myAccountViewModel.phoneNumber)
            .observe(viewLifecycleOwner, Observer { resendOtpPhoneNumberResult ->
                when (resendOtpPhoneNumberResult?.getString("status")) {
                    "SUCCESS" -> {
                        hideLoading()
                        showStatusMessage(
                            true,
                            getString(R.string.verify_email_otp_security_code_resent)
                        )
                        // Generation analytics for a successful resend carry an empty error.
                        myAccountViewModel.otpGeneratedEvent(
                            eventId = "pps_otp_generated",
                            phoneNumber = myAccountViewModel.phoneNumber,
                            sendOtpError = "",
                            result = "success",
                            screenName = "settings_account_otp"
                        )
                        // The server gives seconds and startCoolDown expects milliseconds, so 45
                        // becomes 45000. A value of 0 skips the cooldown: the pin is re-enabled
                        // and the get-new-code link hidden.
                        val coolDownPeriod = resendOtpPhoneNumberResult.getInt(
                            "resend_after_seconds"
                        )
                        if (coolDownPeriod != 0) {
                            startCoolDown(coolDownPeriod.toLong() * 1000)
                        } else {
                            binding.pvPhoneNumberOtp.pinViewEnabled(true)
                            binding.tvGetNewCode.visibility = View.GONE
                        }
                    }

                    else -> {
                        hideLoading()
                        val errorCode =
                            resendOtpPhoneNumberResult?.getString("error_code")
                                ?: "unknown code"
                        val errorMsg =
                            resendOtpPhoneNumberResult?.getString("error_msg")
                                ?: "unknown"
                        // Failure analytics carry the server message before it is mapped to UI by
                        // showOtpError.
                        myAccountViewModel.otpGeneratedEvent(
                            eventId = "pps_otp_generated",
                            phoneNumber = myAccountViewModel.phoneNumber,
                            sendOtpError = errorMsg,
                            result = "failure",
                            screenName = "settings_account_otp"
                        )
                        showOtpError(errorCode, errorMsg)
                    }
                }
            })
    }

    /**
     * Turns the get-new-code link into an active action: visible, clickable, primary colour, with
     * the resend row hidden. Reached when the code expired, when attempts are exhausted, and when
     * a cooldown ends.
     */
    private fun resetResendButton() {
        binding.tvGetNewCode.isClickable = true
        binding.tvGetNewCode.visibility = View.VISIBLE
        binding.llResendCode.visibility = View.GONE
        binding.tvGetNewCode.text =
            getString(R.string.otp_verified_faild_action_text)
        binding.tvGetNewCode.setTextColor(
            resources.getColor(
                R.color.primaryColor,
                requireContext().theme
            )
        )
    }

    /**
     * Maps server error codes to UI. Invalid request, cooldown and expired codes clear the pin and
     * show the message as the input-layout error through showStatusMessage(false); expired also
     * restores the get-new-code link. Already-used and invalid codes go through showPinError,
     * which acts only while digits remain. Over-use disables the pin view, so only a new code lets
     * the user continue. Any other code is only logged.
     */
    private fun showOtpError(errorCode: String, message: String) {
        McLog.d(TAG, "showOtpErrorMessage errorCode: $errorCode   message: $message")
        if (errorCode == PhoneNumberOTPErrorCodes.OTP_INVALID_REQUEST_CODE.errorCode) {
            binding.pvPhoneNumberOtp.clearValue()
            showStatusMessage(false, getString(R.string.otp_invalid_request_error))
        } else if (errorCode == PhoneNumberOTPErrorCodes.OTP_COOL_DOWN_PERIOD_CODE.errorCode) {
            binding.pvPhoneNumberOtp.clearValue()
            showStatusMessage(false, getString(R.string.otp_cool_down_period_error))
        } else if (errorCode == PhoneNumberOTPErrorCodes.OTP_TRANSACTION_KEY_CODE.errorCode) {
            binding.pvPhoneNumberOtp.clearValue()
            showStatusMessage(false, getString(R.string.phone_number_otp_expired))
            resetResendButton()
        } else if (errorCode == PhoneNumberOTPErrorCodes.OTP_ALREADY_USED_CODE.errorCode) {
            showPinError(getString(R.string.otp_already_used_error))
        } else if (errorCode == PhoneNumberOTPErrorCodes.OTP_OVER_USER_CODE.errorCode) {
            binding.pvPhoneNumberOtp.pinViewEnabled(false)
            showPinError(getString(R.string.phone_number_otp_error_get_new_code))
            resetResendButton()
        } else if (errorCode == PhoneNumberOTPErrorCodes.OTP_INVALID_CODE.errorCode) {
            binding.tvGetNewCode.visibility = View.GONE
            showPinError(getString(R.string.phone_number_otp_error_try_again))
        }
    }


    private fun showLoading() {
        // The button is disabled while loading, and hideLoading keeps it disabled; the button is
        // only re-enabled for input once six digits are entered.
        binding.btnVerifyOtp.isEnabled = false
        // The text is cleared so only the progress bar shows; hideLoading puts the its_mine string
        // back.
        binding.btnVerifyOtp.text = ""
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Shows the resend row in place of the get-new-code link; hideResendSection undoes this.
     */
    private fun showResendSection() {
        binding.tvGetNewCode.visibility = View.GONE
        binding.llResendCode.visibility = View.VISIBLE
    }

    /**
     * Both outcomes make the resend row visible. Success shows tvOtpSentStatus and hides it after
     * 3 s; failure sets the message as the error on tilPhoneNumber instead.
     */
    private fun showStatusMessage(success: Boolean, message: String) {
        binding.llResendCode.visibility = View.VISIBLE
        if (success) {
            binding.tvOtpSentStatus.visibility = View.VISIBLE
            binding.tvOtpSentStatus.text = message

            // 3 * 1000L gives the 3000 ms display time before the sent-status text is hidden.
            UIThreadHandler.postDelayed({
                scheduleHideSentStatus()
            }, 3 * 1000L)
        } else {
            binding.tilPhoneNumber.setError(message)
        }
    }

    private fun scheduleHideSentStatus() {
        // When the sheet is detached, activity is null and the hide is skipped.
        activity?.runOnUiThread {
            hideSentStatus()
        }
    }

    private fun hideSentStatus() {
        binding.tvOtpSentStatus.visibility = View.GONE
    }

    /**
     * During a cooldown the pin view is disabled, the resend row is hidden, and the get-new-code
     * link is shown greyed and unclickable so it can show the countdown text.
     */
    private fun startCoolDown(coolDownPeriod: Long) {
        McLog.d(TAG, "CoolDownPeriod :- $coolDownPeriod")
        binding.pvPhoneNumberOtp.pinViewEnabled(false)
        hideResendSection()

        binding.tvGetNewCode.visibility = View.VISIBLE
        binding.tvGetNewCode.isClickable = false
        binding.tvGetNewCode.setTextColor(
            resources.getColor(
                R.color.primaryTextColorLight,
                context?.theme
            )
        )
        // The timer ticks every 1000 ms for coolDownPeriod milliseconds; callers pass
        // milliseconds, so a server value of 30 seconds arrives here as 30000. The reference is
        // kept in countDownTimer and cancelled when the view is destroyed; the timer callbacks
        // also guard on a detached activity.
        countDownTimer = object : CountDownTimer(coolDownPeriod, 1000) {
            override fun onFinish() {
                // Guards against a timer that outlives the sheet's attachment, since getString and
                // binding need a live fragment.
                if (activity == null) {
                    return
                }
                UIThreadHandler.runOnUIThread {
                    binding.pvPhoneNumberOtp.pinViewEnabled(true)
                    // Clearing the stored time stops a later onViewCreated from restarting the
                    // cooldown; the view model's expiry time is cleared as well.
                    myAccountViewModel.remainingCountDownTime = 0L
                    myAccountViewModel.clearOTPCoolDownExpiryTime("")
                    binding.tvGetNewCode.text =
                        String.format(
                            getString(R.string.otp_verified_faild_cool_period_text),
                            "00.00"
                        )
                    binding.tvOtpSentStatus.visibility = View.GONE
                    // This runs last, so its action text replaces the "00.00" countdown text set
                    // above.
                    resetResendButton()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                if (activity == null) {
                    return
                }
                // Written on every tick and before the UI post, so a destroyed and recreated view
                // resumes from this value.
                myAccountViewModel.remainingCountDownTime = millisUntilFinished
                UIThreadHandler.runOnUIThread {
                    // The remaining milliseconds are formatted by
                    // UserMgtUtility.getMintsSecondsTime into the cooldown text.
                    binding.tvGetNewCode.text = String.format(
                        getString(R.string.otp_verified_faild_cool_period_text),
                        UserMgtUtility.getMintsSecondsTime(millisUntilFinished)
                    )
                }
            }
        }.start()
    }

    private fun verifyOtp() {
        // The spinner stays up on success until addPhoneNumber's observer hides it; the failure
        // branch hides it directly.
        showLoading()
        otpValue = binding.pvPhoneNumberOtp.value.toString()
        myAccountViewModel.verifyOtpPhoneNumber(
            myAccountViewModel.phoneNumber,
            otpValue
        ).observe(viewLifecycleOwner, Observer { verifyOtpResult ->
            when (verifyOtpResult?.getString("status")) {
                "SUCCESS" -> {
                    // On success a toast confirms the code, then the validation-complete analytics
                    // are published.
                    Toast.makeText(context, getString(R.string.otp_verify_success), Toast.LENGTH_SHORT).show()
                    /**
                     *  Analytics Phone Number Validation Complete Success
                     **/
                    MyAccountActionAnalytics(
                        event_id = "pps_phone_validation_complete",
                        action = "pps_phone_validation_complete",
                        screenName = "settings_account_add_phone_confirmation",
                        result = "success",
                        phoneNumber = myAccountViewModel.phoneNumber,
                        resultDetails = "null"
                    ).publish()
                    /**
                     *  MoEngage event with the advance plus plan cohort
                     **/
                    val cohortValue = AnalyticsUtils.getAdvancePlusPlanCohortValue(
                        myAccountViewModel.mStateManager.mcafeePlusAdvancePlanSplitTreatment,
                        myAccountViewModel.mStateManager.isExistingUser
                    )
                    // This second event carries only the cohort value; its other fields are empty,
                    // and it goes through publishToMoe rather than publish.
                    MyAccountActionAnalytics(
                        event_id = "",
                        action = "",
                        screenName = "",
                        result = "",
                        phoneNumber = "",
                        resultDetails = "null",
                        advancePlusPlanCohortValue = cohortValue
                    ).publishToMoe()

                    // Starts the add-number request before the validated analytics and the expiry
                    // clear. The sheet then waits on that request's observer.
                    addPhoneNumber()
                    myAccountViewModel.otpValidatedEvent(
                        eventId = "pps_otp_validated",
                        phoneNumber = myAccountViewModel.phoneNumber,
                        otpCode = otpValue,
                        sendOtpError = "",
                        result = "success"
                    )
                    myAccountViewModel.clearOTPCoolDownExpiryTime("")
                }

                else -> {
                    McLog.d(TAG, "verifyOtpPhoneNumber failed")
                    // hideLoading leaves the verify button disabled, so the user has to enter six
                    // digits again to retry.
                    hideLoading()
                    val errorCode =
                        verifyOtpResult?.getString("error_code")
                            ?: "unknown code"
                    val errorMsg =
                        verifyOtpResult?.getString("error_msg")
                            ?: "unknown"
                    /**
                     *  Analytics Phone Number Validation Complete Failed
                     **/
                    MyAccountActionAnalytics(
                        event_id = "pps_phone_validation_complete",
                        action = "pps_phone_validation_complete",
                        screenName = "settings_account_add_phone_confirmation",
                        result = "failure",
                        phoneNumber = myAccountViewModel.phoneNumber,
                        resultDetails = errorMsg
                    ).publish()
                    myAccountViewModel.otpValidatedEvent(
                        eventId = "pps_otp_validated",
                        phoneNumber = myAccountViewModel.phoneNumber,
                        otpCode = otpValue,
                        sendOtpError = errorMsg,
                        result = "failure"
                    )
                    showOtpError(errorCode, errorMsg)
                }
            }
        })
    }

    /**
     * Both outcomes close the sheet. Success publishes the addition analytics, opens the success
     * sheet and publishes OnPhoneNumberAddedEvent; failure only shows a generic toast.
     */
    private fun addPhoneNumber() {
        myAccountViewModel.addPhoneNumberAction(myAccountViewModel.phoneNumber)
            .observe(viewLifecycleOwner, Observer { verifyOtpResult ->
                when (verifyOtpResult?.getString("status")) {
                    "SUCCESS" -> {
                        McLog.d(TAG, "addPhoneNumber SUCCESS")
                        PhoneNumberAnalyticsEvents(
                            hitEventId = "pps_phone_addition_complete",
                            trigger = trigger.lowercase(),
                            phoneNumber = myAccountViewModel.phoneNumber,
                            screenName = "settings_account_add_phone_confirmation"
                        ).publish()
                        hideLoading()
                        dismissAllowingStateLoss()
                        NavigationHelper.navigate(
                            findNavController(),
                            R.id.action_verifyPhoneNumberOtpBottomSheet_to_phoneNumberAddedSuccessBottomSheet,
                            R.id.phoneNumberAddedSuccessBottomSheet
                        )
                        OnPhoneNumberAddedEvent().publish()
                    }

                    else -> {
                        McLog.d(TAG, "addPhoneNumber failed")
                        hideLoading()
                        Toast.makeText(
                            context,
                            getString(R.string.something_went_wrong),
                            Toast.LENGTH_SHORT
                        ).show()
                        dismissAllowingStateLoss()
                    }
                }
            })
    }

    /**
     * Resets the pin to empty with the normal background, turns off the layout error and moves the
     * cursor to the first box. Both retry paths call it first.
     */
    private fun clearOtpInput() {
        binding.pvPhoneNumberOtp.clearValue()
        binding.pvPhoneNumberOtp.setPinBackgroundRes(com.android.mcafee.framework.R.drawable.pin_bg)
        binding.tilPhoneNumber.isErrorEnabled = false
        binding.pvPhoneNumberOtp.cursorIndex = 0
    }

    /**
     * Does nothing when the pin is empty. Otherwise it clears the digits, shows the error
     * background and sets the message on tilPhoneNumber.
     */
    private fun showPinError(errorMessage: String) {
        if (!binding.pvPhoneNumberOtp.value.isNullOrEmpty()) {
            binding.pvPhoneNumberOtp.clearValue()
            binding.pvPhoneNumberOtp.setPinBackgroundRes(com.android.mcafee.framework.R.drawable.pin_error_bg)
            binding.tilPhoneNumber.setError(errorMessage)
            binding.tilPhoneNumber.isErrorEnabled = true
        }
    }

    private fun toHtml(shortInfo: String): Spanned {
        // Legacy mode separates block-level elements with two newlines.
        val result =
            HtmlCompat.fromHtml(shortInfo, HtmlCompat.FROM_HTML_MODE_LEGACY)
        return result
    }

    /**
     * Uses sendOtpPhoneNum rather than resendOtpPhoneNum. Unlike resendOtp, it starts no cooldown
     * and publishes no generation analytics.
     */
    private fun requestNewOtp() {
        myAccountViewModel.sendOtpPhoneNum(myAccountViewModel.phoneNumber)
            .observe(viewLifecycleOwner, Observer { sendOtpPhoneNumberResult ->
                when (sendOtpPhoneNumberResult?.getString("status")) {
                    "SUCCESS" -> {
                        hideLoading()
                        // The link was made unclickable in onGetNewCodeClicked, so both outcomes
                        // restore it here.
                        binding.tvGetNewCode.isClickable = true
                        binding.pvPhoneNumberOtp.pinViewEnabled(true)
                        showResendSection()
                        binding.pvPhoneNumberOtp.clearValue()
                        showPinError("")
                        showStatusMessage(
                            true,
                            getString(R.string.phone_number_otp_sent_msg)
                        )
                    }

                    else -> {
                        hideLoading()
                        binding.tvGetNewCode.isClickable = true
                        val errorCode =
                            sendOtpPhoneNumberResult?.getString("error_code")
                                ?: "unknown code"
                        val errorMsg =
                            sendOtpPhoneNumberResult?.getString("error_msg")
                                ?: "unknown"
                        showOtpError(errorCode, errorMsg)
                    }
                }
            })
    }

    /**
     * Clears any entered code and the resend row before the connectivity check, so the offline
     * path only changes layout.
     */
    private fun handleResendCode() {
        clearOtpInput()
        hideResendSection()
        if (commonPhoneUtils.isConnectedToInternet(context)) {
            showLoading()
            resendOtp()
        } else {
            showNoInternetError()
        }
    }

    private fun openSupport() {
        // The support URL comes from the view model; a blank one is ignored by openUrl.
        val mcafeeSupportURL = myAccountViewModel.getMcafeeSupportURL()
        openUrl(mcafeeSupportURL)
    }

    /**
     * Restores the button label and hides the progress bar but keeps the button disabled, as
     * described at showLoading.
     */
    private fun hideLoading() {
        binding.btnVerifyOtp.text = getString(R.string.its_mine)
        binding.progressBar.visibility = View.GONE
        binding.btnVerifyOtp.isEnabled = false
    }

    /**
     * Hides both the resend row and the sent-status text.
     */
    private fun hideResendSection() {
        binding.llResendCode.visibility = View.GONE
        binding.tvOtpSentStatus.visibility = View.GONE
    }

    private fun setupViews() {
        // The description shows the number from mStateManager.phoneNumber, formatted by
        // MFEPhoneNumberUtility, while every request here uses myAccountViewModel.phoneNumber.
        binding.verifyNumberOtpSheetDesc.text = java.lang.String.format(
            getString(R.string.verify_phone_number_otp_description),
            MFEPhoneNumberUtility().formatPhoneNumber(
                requireContext(),
                myAccountViewModel.mStateManager.phoneNumber
            )
        )
        binding.pvPhoneNumberOtp.pinViewEnabled(true)
        binding.pvPhoneNumberOtp.cursorIndex = 0
        binding.pvPhoneNumberOtp.setPinViewEventListener(object : PinView.PinViewEventListener {
            override fun onDataEntered(item: PinView?, fromUser: Boolean) {
                binding.tilPhoneNumber.isErrorEnabled = false
                // Reaching six digits enables verify and shows the valid background. Any other
                // length only restores the normal background.
                if (binding.pvPhoneNumberOtp.value?.length == 6) {
                    binding.btnVerifyOtp.isEnabled = true
                    binding.pvPhoneNumberOtp.setPinBackgroundRes(R.drawable.pin_valid_bg)

                } else {
                    binding.pvPhoneNumberOtp.setPinBackgroundRes(R.drawable.pin_bg)
                }
            }
        })

        binding.tvGetNewCode.setOnClickListener { onGetNewCodeClicked(it) }
    }

    /**
     * The link is made unclickable before the request to block repeated taps; requestNewOtp's
     * observer makes it clickable again.
     */
    private fun onGetNewCodeClicked(view: View) {
        clearOtpInput()
        hideResendSection()
        binding.tvGetNewCode.isClickable = false
        if (commonPhoneUtils.isConnectedToInternet(context)) {
            showLoading()
            requestNewOtp()
        } else {
            showNoInternetError()
        }
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // On ChromeOS, bottom padding from ViewAdjustmentHandler is added to the root layout.
        adjustMarginAndPadding(
            binding.llRootView,
            padding = ViewAdjustmentUtils.Padding.Builder()
                .setBottom(
                    getDimension(
                        getPadding(
                            ViewAdjustmentHandler.PaddingFor.BOTTOM
                        )
                    )
                )
                .build()
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the sheet title is listed for header text resizing.
        return listOf(R.id.tvVerifyOtpTitle)
    }
}
