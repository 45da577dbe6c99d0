/*
 * Shows a bottom sheet where the user confirms or types a phone number and then asks for a
 * one-time code for it. The country picker is bound to the text field, and the view model's
 * fetchMDN result decides which layout appears. That can be a fetched number to confirm or an
 * empty field for manual entry, and either way screenName and autoFetchResult are set for later
 * analytics events. Tapping Next checks the number and the connection, then calls sendOtp. A 200
 * result moves on to the verify sheet, while any other code passes an error bundle to the previous
 * back-stack entry and closes the sheet.
 */
package com.android.mcafee.activation.phonenumberverification

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.activation.R
import com.android.mcafee.activation.databinding.FragmentSendPhoneNumberBottomSheetBinding
import com.android.mcafee.activation.phonenumberverification.analytics.OTPActionAnalytics
import com.android.mcafee.activation.phonenumberverification.analytics.PhoneNumberActionAnalytics
import com.android.mcafee.activation.phonenumberverification.analytics.PhoneNumberScreenAnalytics
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.android.debug.McLog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SendPhoneNumberBottomSheet : BaseBottomSheetDialogFragment() {
    @Inject
    lateinit var userInfoProvider: UserInfoProvider

    /**
     * Set only when fetchMDN emits; it stays empty until that result arrives.
     */
    var screenName : String = ""
    // "success" when the number was fetched automatically, "manual" otherwise; empty until the fetch result arrives
    private var autoFetchResult: String = ""
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is obtained from the activity's ViewModelProvider, so other fragments of the
     * same activity that request this class get the same instance, including mPhoneNumberWithCode
     * and transactionId.
     */
    private lateinit var viewModel: PhoneNumberVerificationViewModel

    private lateinit var binding: FragmentSendPhoneNumberBottomSheetBinding

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils
    /**
     * Holds the most recently created watcher, so the country-change listener can remove exactly
     * that one before adding a replacement.
     */
    private lateinit var textWatcher: PhoneNumberFormattingTextWatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the next statement, which reads viewModelFactory.
        AndroidSupportInjection.inject(this)
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(
                PhoneNumberVerificationViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSendPhoneNumberBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The input is wired before the fetch result arrives, so a number placed with setText
        // passes through the formatting watcher and enables Next.
        setupPhoneInput()

        // Falls back to an empty string when there are no arguments or no "data" key.
        val mdData = arguments?.getString("data", "") ?: ""

        // A non-empty result.second is treated as the fetched number, and result.third is passed
        // as the format argument of the title and description strings.
        viewModel.fetchMDN(mdData).observe(viewLifecycleOwner) { result ->
            if(result.second.isNotEmpty()){
                autoFetchResult = "success"
                screenName = "confirm_phone_number_default"
                PhoneNumberScreenAnalytics(screenName = "confirm_phone_number_default",
                screenDetails = "bottom_sheet_confirm_mdn").publish()
                binding.imageView4.setImageResource(R.drawable.illo0027)
                binding.title.text = getString(R.string.confirm_your_number, result.third)
                binding.desc.text = getString(R.string.check_isp_number, result.third)
                binding.tietPhoneNumber.setText(result.second)
            }else {
                autoFetchResult = "manual"
                screenName = "phone_number_unrecognized"
                PhoneNumberScreenAnalytics(screenName = "phone_number_unrecognized",
                    screenDetails = "bottom_sheet_unrecognized_mdn").publish()
                binding.imageView4.setImageResource(R.drawable.illo0046)
                binding.title.text = getString(R.string.sorry_recognise_text)
                binding.desc.text = getString(R.string.enter_10_digit_phone_number, result.third)
            }

            // Within a flow, an already stored number is shown and cannot be edited
            arguments?.getString("flow")?.let {
                // Only the presence of a "flow" argument is checked, so any value, even an empty
                // one, lets a stored number replace the fetched one.
                if (viewModel.getStoredPhoneNumber().isNotEmpty()) {
                    binding.tietPhoneNumber.inputType = InputType.TYPE_NULL
                    binding.tietPhoneNumber.setText(viewModel.getStoredPhoneNumber())
                }
            }
        }

        binding.btnNext.setOnClickListener {
            // The number for analytics prefers the view model's mPhoneNumberWithCode and uses the
            // picker's fullNumber only when that is empty.
            val phoneNumberWithCountryCode = viewModel.mPhoneNumberWithCode.ifEmpty {
                binding.ccp.fullNumber
            }
            PhoneNumberActionAnalytics(eventId = "pps_phone_verification_start",
                action = "next_button_click",
                trigger = "quick_tour",
                screenName = screenName,
                reason = "",
                details = "",
                autoFetchResult = autoFetchResult,
                phoneNumber = phoneNumberWithCountryCode,
                previousScreenName = "verify_phone_number_intro").publish()

            // The analytics event above is published before validation, so it is also sent for
            // numbers that are then rejected.
            submitPhoneNumber()
        }
    }

    private fun submitPhoneNumber() {
        // An invalid number sets an error on the input layout and sends no request.
        if (!binding.ccp.isValidFullNumber) {
            binding.tilPhoneNumber.error = getString(R.string.phone_number_error_message)
        } else {
            // When offline, the user goes to the no-internet screen, which receives a label and
            // the picker's full number instead of a request being sent.
            if (commonPhoneUtils.isConnectedToInternet(context)) {
                showProgress()
                // Each tap that passes the checks calls sendOtp and observes the LiveData it
                // returns.
                viewModel.sendOtp(binding.ccp.fullNumber)
                    .observe(viewLifecycleOwner) { resultPair ->
                        handleOtpResponse(resultPair)
                    }
            } else {
                this.findNavController()
                    .navigate(NavigationUri.URI_NO_INTERNET.getUri("Send Otp Code", binding.ccp.fullNumber))
            }
        }
    }

    private fun showProgress() {
        binding.btnNext.text = ""
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun resetNextButton() {
        binding.btnNext.text = getString(R.string.next)
        binding.progressBar.visibility = View.GONE
    }

    /**
     * resultPair.first is compared with 200 and logged as an error code, and resultPair.second is
     * logged and forwarded as the error message.
     */
    private fun handleOtpResponse(resultPair: Pair<Int, String>) {
        // These values are read once so that either event below reports the same number,
        // transaction key and culture.
        val phoneNumberWithCode = viewModel.mPhoneNumberWithCode
        val transactionGuid = viewModel.transactionId
        val culture = userInfoProvider.culture
        // Only exactly 200 counts as success; for example, 201 takes the failure branch.
        if (resultPair.first == 200) {
            OTPActionAnalytics(eventId = "pps_otp_generated",
                phoneNumber = phoneNumberWithCode,
                "",
                sendOtpError = "",
                screenName = screenName,
                trigger = "phone_validation",
                transactionKey = transactionGuid,
                culture = culture,
            ).publish()
            val data = Bundle()
            // The incoming "flow" value is passed on, or an empty string if it is absent, so the
            // next sheet can tell whether it is inside a flow.
            data.putString("flow", arguments?.getString("flow") ?: "")

            NavigationHelper.navigate(this.findNavController(),
                R.id.action_sendPhoneNumberBottomSheet_to_verifyPhoneNumberBottomSheet4,
                R.id.verifyPhoneNumberBottomSheet4,
                data)
        } else {
            // The spinner from showProgress is hidden before the failure is reported.
            resetNextButton()
            McLog.d("SendPhoneNumber",
                "errorCode : ${resultPair.first}, errorMessage : ${resultPair.second}")
            OTPActionAnalytics(eventId = "pps_otp_generated",
                phoneNumber = phoneNumberWithCode,
                "",
                result = "failure",
                sendOtpError = resultPair.second,
                trigger = "phone_validation",
                transactionKey = transactionGuid,
                culture = culture,
                screenName = screenName
                ).publish()

            val bundleData = Bundle()
            bundleData.putBoolean("otp_sent_error", true)
            bundleData.putString("error_code", resultPair.first.toString())
            bundleData.putString("error_msg", resultPair.second)
            bundleData.putString("phone_number", viewModel.mPhoneNumberWithCode)

            // The error bundle goes to the previous destination's saved state under
            // "phone_otp_bundle". If no previous entry exists, nothing is stored.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("phone_otp_bundle",
                bundleData)

            // This variant of dismiss still closes the sheet if the fragment's state has already
            // been saved.
            dismissAllowingStateLoss()
        }
    }

    private fun setupPhoneInput() {
        // After registration the picker reads the field's digits, which fullNumber and
        // isValidFullNumber depend on.
        binding.ccp.registerCarrierNumberEditText(binding.tietPhoneNumber)
        // Changing country replaces the watcher so that formatting follows the newly selected
        // country.
        binding.ccp.setOnCountryChangeListener {
            binding.tietPhoneNumber.removeTextChangedListener(textWatcher)
            binding.tietPhoneNumber.addTextChangedListener(createPhoneNumberTextWatcher())
        }
        binding.tietPhoneNumber.addTextChangedListener(createPhoneNumberTextWatcher())
    }

    private fun createPhoneNumberTextWatcher(): TextWatcher {
        // The selected country's name code is passed to PhoneNumberFormattingTextWatcher as its
        // country code.
        val countryCode = binding.ccp.getSelectedCountryNameCode()
        textWatcher = object : PhoneNumberFormattingTextWatcher(countryCode) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Next is enabled only while the field has text; clearing the field disables it
                // again.
                binding.btnNext.isEnabled = s?.isNotEmpty() == true
                binding.tilPhoneNumber.focus(true)
            }
        }
        return textWatcher
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the title is listed among the header text views to resize.
        return listOf(R.id.title)
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // The illustration is made square, using dimen_200dp for both width and height.
        val imgWidth = resources.getDimension(R.dimen.dimen_200dp).toInt()
        ViewAdjustmentUtils.setLayoutParam(binding.imageView4, imgWidth, imgWidth)
        // The root's bottom padding comes from the value getPadding gives for PaddingFor.BOTTOM.
        adjustMarginAndPadding(binding.sendPnumberBtParent,
            padding = ViewAdjustmentUtils.Padding.Builder()
                .setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build())
        adjustMarginAndPadding(binding.imageView4, R.dimen.dimen_20dp)
        adjustMarginAndPadding(binding.llNumberPicker,R.dimen.dimen_20dp)
        adjustMarginAndPadding(binding.sendPnumberCtaParent, R.dimen.dimen_20dp)
    }

    companion object
}
