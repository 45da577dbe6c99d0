/*
 * A bottom sheet that collects a six-digit OTP for phone number verification and drives verify,
 * get-new-code and resend requests through a PhoneNumberVerificationViewModel scoped to the
 * hosting activity. Each request first passes an internet check, then observes the view model's
 * result with the view lifecycle owner. A result is a Pair whose first value 200 means success;
 * any other code goes to handleOtpErrorCode, which picks the message, pin state and action links.
 * After a successful verification, the "flow" argument decides whether the sheet pops back to the
 * upsell catalog with a result bundle or navigates on to ISP subscription verification. Injection
 * must run in onCreate before the view model is fetched, and the binding exists only from
 * onCreateView on.
 */
package com.android.mcafee.activation.phonenumberverification

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.activation.R
import com.android.mcafee.activation.databinding.FragmentVerifyPhoneNumberBottomSheetBinding
import com.android.mcafee.activation.phonenumberverification.analytics.OTPActionAnalytics
import com.android.mcafee.activation.phonenumberverification.analytics.PhoneNumberScreenAnalytics
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.android.mcafee.widget.PinView
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Every handler below reads the binding, so it must run only while the view exists.
 */
class VerifyPhoneNumberBottomSheet : BaseBottomSheetDialogFragment() {


    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    @Inject
    lateinit var userInfoProvider: UserInfoProvider

    /**
     * Obtained with the activity as owner, so other fragments of the same activity asking for this
     * class get the same instance, with its mPhoneNumberWithCode, transactionId and
     * networkProvider.
     */
    private lateinit var phoneNumberVerificationViewModel: PhoneNumberVerificationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the factory is read, or the lateinit fields throw
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        phoneNumberVerificationViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[PhoneNumberVerificationViewModel::class.java]
    }

    /**
     * Assigned in onCreateView; any access before that throws.
     */
    private lateinit var binding: FragmentVerifyPhoneNumberBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVerifyPhoneNumberBottomSheetBinding.inflate(inflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Published each time the view is created, so recreating the view logs the screen again.
        PhoneNumberScreenAnalytics(
            screenName = "verify_phone_number_otp",
            screenDetails = "bottom_sheet_otp_validation"
        ).publish()
        setupViews()

        binding.btnVerifyOtp.setOnClickListener { onVerifyClicked(it) }
        binding.tvGetNewCode.setOnClickListener { onGetNewCodeClicked(it) }
        binding.tvResendCode.setOnClickListener { onResendClicked(it) }
    }

    private fun onVerifyClicked(view: View) {
        triggerVerifyOtp()
    }

    private fun triggerVerifyOtp() {
        // If offline, nothing is sent and the pin view shows an inline error instead.
        if (commonPhoneUtils.isConnectedToInternet(context)) {
            showVerifyProgress()
            // The Verify button is enabled only when the pin holds 6 characters, so this normally
            // sends the full code.
            phoneNumberVerificationViewModel.verifyOtp("${binding.pvPhoneNumberOtp.value}")
                .observe(
                    viewLifecycleOwner
                ) {
                    onVerifyOtpResult(it)
                }
        } else {
            showNoInternetError()
        }
    }

    private fun onGetNewCodeClicked(view: View) {
        triggerGetNewCode()
    }

    private fun triggerGetNewCode() {
        // Blocks repeated taps while a request is pending; it is made clickable again in the
        // offline branch below and in onGetNewCodeResult.
        binding.tvGetNewCode.isClickable = false
        resetOtpInput()
        if (commonPhoneUtils.isConnectedToInternet(context)) {
            showVerifyProgress()
            // Requests a fresh code for the number stored in the shared view model, not one typed
            // on this screen.
            phoneNumberVerificationViewModel.sendOtp(phoneNumberVerificationViewModel.mPhoneNumberWithCode)
                .observe(
                    viewLifecycleOwner
                ) {
                    onGetNewCodeResult(it)
                }
        } else {
            binding.tvGetNewCode.isClickable = true
            showNoInternetError()
        }
    }

    private fun onResendClicked(view: View) {
        triggerResendCode()
    }

    private fun triggerResendCode() {
        // Unlike the other two requests, resend shows no progress spinner, though
        // onResendCodeResult still restores the button.
        resetOtpInput()
        if (commonPhoneUtils.isConnectedToInternet(context)) {
            phoneNumberVerificationViewModel.reSendOtp().observe(viewLifecycleOwner) {
                onResendCodeResult(it)
            }
        } else {
            showNoInternetError()
        }
    }

    /**
     * Clears the entered digits, restores the normal pin background, hides the inline error and
     * moves the cursor back to the first box.
     */
    private fun resetOtpInput() {
        binding.pvPhoneNumberOtp.clearValue()
        binding.pvPhoneNumberOtp.setPinBackgroundRes(com.android.mcafee.framework.R.drawable.pin_bg)
        binding.errorPinview.visibility = View.GONE
        binding.pvPhoneNumberOtp.cursorIndex = 0
    }

    private fun setupViews() {
        binding.tvTitle.text = getString(
            R.string.confirm_your_number,
            phoneNumberVerificationViewModel.networkProvider
        )

        // The formatted string is parsed as HTML, so markup in the resource (and in the inserted
        // number) is rendered as spans.
        binding.tvDesc.text = toHtmlSpanned(
            getString(
                R.string.enter_verification_code,
                phoneNumberVerificationViewModel.mPhoneNumberWithCode
            )
        )

        binding.pvPhoneNumberOtp.pinViewEnabled(true)
        binding.pvPhoneNumberOtp.cursorIndex = 0
        binding.pvPhoneNumberOtp.setPinViewEventListener(object : PinView.PinViewEventListener {
            // Any entry clears a shown error, so the error state lasts only until the user types
            // again.
            override fun onDataEntered(pinview: PinView?, fromUser: Boolean) {
                binding.pvPhoneNumberOtp.setPinBackgroundRes(com.android.mcafee.framework.R.drawable.pin_bg)
                binding.errorPinview.visibility = View.GONE
                // Re-enables Verify after showVerifyProgress or handleOtpErrorCode disabled it.
                // Five digits or a null value leave it disabled.
                binding.btnVerifyOtp.isEnabled = binding.pvPhoneNumberOtp.value?.length == 6
            }
        })

    }


    /**
     * Wipes the entry and hides the security code message so only the no-internet text shows below
     * the pin.
     */
    private fun showNoInternetError() {
        binding.pvPhoneNumberOtp.clearValue()
        binding.pvPhoneNumberOtp.setPinBackgroundRes(R.drawable.pin_error_bg)
        binding.errorPinview.visibility = View.VISIBLE
        binding.tvSecurityCodeSent.visibility = View.GONE
        binding.errorPinview.text =
            getString(R.string.verify_phone_number_otp_no_internet_msg)
    }

    private fun showVerifyProgress() {
        // Empties the label so the spinner is not drawn over text. resetVerifyButtonState puts the
        // "confirm" label back.
        binding.btnVerifyOtp.text = ""
        binding.progressBar.visibility = View.VISIBLE
        binding.btnVerifyOtp.isEnabled = false
    }

    /**
     * Always re-enables and shows the Resend link, whatever the outcome. The message goes in
     * tvSecurityCodeSent, green on success and red on failure.
     */
    private fun showSecurityCodeMessage(
        success: Boolean,
        msg: String
    ) {
        binding.tvResendCode.isEnabled = true
        binding.tvResendCode.visibility = View.VISIBLE

        binding.tvSecurityCodeSent.visibility = View.VISIBLE
        binding.errorPinview.visibility = View.GONE
        binding.tvSecurityCodeSent.text = msg
        if (success) {
            binding.tvSecurityCodeSent.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.green_valid,
                    context?.theme
                )
            )

            // A success message hides itself after 3000 ms. A failure message stays until another
            // state change hides it.
            UIThreadHandler.postDelayed(this::scheduleHideSecurityCodeSent, 3000)
        } else {

            binding.tvSecurityCodeSent.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.red_error,
                    context?.theme
                )
            )
        }
    }

    private fun scheduleHideSecurityCodeSent() {
        // If the fragment is no longer attached, activity is null and the message is not hidden.
        activity?.runOnUiThread {
            hideSecurityCodeSent()
        }
    }

    private fun hideSecurityCodeSent() {
        binding.tvSecurityCodeSent.visibility = View.GONE
    }

    /**
     * Leaves Verify disabled. The pin listener enables it again once 6 digits are entered.
     */
    private fun resetVerifyButtonState() {
        binding.btnVerifyOtp.text = getString(R.string.confirm)
        binding.progressBar.visibility = View.GONE
    }


    /**
     * Stores a bundle carrying the "flow" argument ("empty" if it is missing) under "otpresponse"
     * in the previous back stack entry's saved state. It then pops to the destination found by the
     * name "upsellCatalogFragment" at runtime, keeping that destination.
     */
    private fun navigateBackToUpsell(){
        val bundle = Bundle()
        val flow = arguments?.getString("flow")?:"empty"
        bundle.putString("flow",flow)
        findNavController().previousBackStackEntry?.savedStateHandle?.set("otpresponse", bundle)
        // getIdentifier returns 0 when no such id exists, which the log line makes visible.
        val id=resources.getIdentifier("upsellCatalogFragment","id",requireContext().packageName)
        McLog.d("Upsell", "ID of fragment: $id")
        findNavController().popBackStack(id,false)


    }

    /**
     * Only the exact values "catalog" or "upgrade" count. A missing argument gives false and takes
     * the ISP subscription path.
     */
    private fun isCatalogOrUpgradeFlow() : Boolean{
        val flow = arguments?.getString("flow")
        return flow == "catalog" || flow == "upgrade"
    }

    private fun onVerifyOtpResult(result: Pair<Int, String>) {
        // Read before handleOtpErrorCode can clear the pin, so the failure analytics still get the
        // entered value.
        val phoneNumber = binding.pvPhoneNumberOtp.value
        val transactionID = phoneNumberVerificationViewModel.transactionId
        val mPhoneNumber = phoneNumberVerificationViewModel.mPhoneNumberWithCode
        // On failure, the button is restored, the code is mapped to UI, and analytics record
        // "failure" with the server's second value as the error.
        if (result.first == 200) {
            OTPActionAnalytics(
                "pps_otp_validated",
                mPhoneNumber,
                phoneNumber ?: "",
                sendOtpError = "",
                screenName = "verify_phone_number_otp",
                trigger = "phone_validation",
                transactionKey = transactionID,
                culture = userInfoProvider.culture
            ).publish()

            if(isCatalogOrUpgradeFlow()){
                navigateBackToUpsell()
            }else {
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_verifyPhoneNumberBottomSheet4_to_verifyIspSubscriptionFragment,
                    R.id.verifyIspSubscriptionFragment
                )
            }
        } else {
            resetVerifyButtonState()
            handleOtpErrorCode(result)
            OTPActionAnalytics(
                "pps_otp_validated",
                mPhoneNumber,
                phoneNumber?:"",
                transactionKey = transactionID,
                result = "failure",
                sendOtpError = result.second,
                culture = userInfoProvider.culture,
                screenName = "verify_phone_number_otp",
                trigger = "phone_validation",
            ).publish()
        }
    }

    /**
     * On success, Get New Code is swapped for Resend, pin input is re-enabled and a green
     * confirmation is shown. Both paths make Get New Code clickable again.
     */
    private fun onGetNewCodeResult(result: Pair<Int, String>) {
        resetVerifyButtonState()
        binding.tvGetNewCode.isClickable = true
        if (result.first == 200) {
            binding.tvGetNewCode.isClickable = true
            binding.pvPhoneNumberOtp.pinViewEnabled(true)
            showResendButton()
            binding.pvPhoneNumberOtp.clearValue()
            val msg = getString(R.string.otp_resent_code)
            showSecurityCodeMessage(true, msg)

        } else {
            binding.tvGetNewCode.isClickable = true
            handleOtpErrorCode(result)
        }
    }

    private fun showResendButton() {
        binding.tvGetNewCode.visibility = View.GONE
        binding.tvResendCode.visibility = View.VISIBLE
    }

    /**
     * A null result falls to the else branch and only makes Resend clickable again.
     */
    private fun onResendCodeResult(result: Pair<Int, String>?) {
        resetVerifyButtonState()
        if (result?.first == 200) {
            val msg = getString(R.string.verify_email_otp_security_code_resent)
            showSecurityCodeMessage(true, msg)
            // On success, second must hold a whole number of seconds. For example "30" becomes a
            // 30000 ms cooldown, and a non-numeric value throws NumberFormatException.
            val coolDownPeriod = result.second.toInt()
            // With no cooldown, pin entry is enabled at once and Get New Code is hidden.
            if (coolDownPeriod != 0) {
                startCoolDownPeriod(coolDownPeriod * 1000L)
            } else {
                binding.pvPhoneNumberOtp.pinViewEnabled(true)
                binding.tvGetNewCode.visibility = View.GONE
            }
        } else {
            binding.tvResendCode.isClickable = true
            result?.let {
                handleOtpErrorCode(it)
            }
        }
    }

    /**
     * The timer runs in the shared view model. This method only passes the length in milliseconds
     * and observes the result with the view lifecycle.
     */
    private fun startCoolDownPeriod(coolDownPeriod: Long) {
        McLog.d("VerifyPhoneNumberBottom", "CoolDownPeriod :- $coolDownPeriod")
        phoneNumberVerificationViewModel.triggerCoolDownTimer(coolDownPeriod)
            .observe(viewLifecycleOwner) { result ->
                if (result.first) {
                    UIThreadHandler.runOnUIThread {
                    }
                } else {
                    UIThreadHandler.runOnUIThread {
                    }
                }
            }
    }

    /**
     * Verify is disabled first for every code. Codes 40069, 40070, 40071 and any unknown code
     * clear the pin and show a red message that does not auto-hide. 40072, 40073 and 40074 go
     * through showOtpError instead.
     */
    private fun handleOtpErrorCode(result: Pair<Int, String>) {
        binding.btnVerifyOtp.isEnabled = false
        when (result.first) {
            40069 -> {
                binding.pvPhoneNumberOtp.clearValue()
                val msg = getString(R.string.otp_invalid_request_error)
                showSecurityCodeMessage(false, msg)
            }
            40070 -> {
                binding.pvPhoneNumberOtp.clearValue()
                val msg = getString(R.string.otp_cool_down_period_error)
                showSecurityCodeMessage(false, msg)
            }
            40071 -> {
                binding.pvPhoneNumberOtp.clearValue()
                showGetNewCodeButton()
                val msg = getString(R.string.otp_transaction_key_error)
                showSecurityCodeMessage(false, msg)
            }
            40072 -> {
                val msg = getString(R.string.otp_already_used_error)
                showOtpError(msg)
            }
            40073 -> {
                // Locks pin entry until a new code is fetched through the Get New Code link shown
                // next.
                binding.pvPhoneNumberOtp.pinViewEnabled(false)
                showGetNewCodeButton()

                val msg = getString(R.string.phone_number_otp_error_get_new_code)
                showOtpError(msg)
            }
            40074 -> {
                // Hides Get New Code so only retyping is offered.
                binding.tvGetNewCode.visibility = View.GONE
                val msg = getString(R.string.phone_number_otp_error_try_again)
                showOtpError(msg)
            }
            else -> {
                binding.pvPhoneNumberOtp.clearValue()
                val msg = getString(R.string.otp_transaction_key_error)
                showSecurityCodeMessage(false, msg)
            }
        }
    }

    /**
     * Acts only when the pin still holds digits. After a verify failure it holds the typed code,
     * so the error shows. After resend, resetOtpInput has already cleared it, so codes 40072 to
     * 40074 show nothing.
     */
    private fun showOtpError(msg: String) {
        if (binding.pvPhoneNumberOtp.value?.isNotEmpty() == true) {
            binding.pvPhoneNumberOtp.clearValue()
            binding.pvPhoneNumberOtp.setPinBackgroundRes(com.android.mcafee.framework.R.drawable.pin_error_bg)
            binding.errorPinview.visibility = View.VISIBLE
            binding.tvSecurityCodeSent.visibility = View.GONE
            binding.errorPinview.text = msg
        }
    }

    /**
     * Hides Resend and shows Get New Code with its failure action text in the primary color, so
     * only one of the two links is visible.
     */
    private fun showGetNewCodeButton() {
        binding.tvGetNewCode.isClickable = true
        binding.tvGetNewCode.visibility = View.VISIBLE
        binding.tvResendCode.visibility = View.GONE
        binding.tvGetNewCode.text = getString(R.string.otp_verified_faild_action_text)
        binding.tvGetNewCode.setTextColor(ResourcesCompat.getColor(resources, R.color.primaryColor, context?.theme))
    }

    /**
     * Legacy mode separates block-level HTML elements with blank lines.
     */
    private fun toHtmlSpanned(value: String): Spanned {
        return HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * On ChromeOS the root layout's bottom padding is set from the 0dp dimension after the base
     * adjustment.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustMarginAndPadding(
            binding.llRootView, padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(R.dimen.dimen_0dp)).build()
        )
    }

    /**
     * Only the title view is listed for header text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> = listOf(R.id.tvTitle)

    companion object
}
