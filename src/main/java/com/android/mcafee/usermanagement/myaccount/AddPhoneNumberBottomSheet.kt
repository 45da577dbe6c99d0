/*
 * A bottom sheet that collects a phone number, validates it with the country picker in the layout,
 * and requests an OTP before opening the OTP verification sheet. Arguments are read in
 * onViewCreated. The activity-scoped MyAccountViewModel carries the number, the formatted number,
 * the send counter and the countdown that the next screen relies on. Tapping Next validates the
 * input, then takes one of three routes: it resumes a verification already in progress, sends a
 * new OTP when online, or opens the no-internet screen. When sending fails, the sheet returns the
 * error details to the previous back stack entry and dismisses itself.
 */
package com.android.mcafee.usermanagement.myaccount

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.framework.Trigger
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.usermanagement.R
import com.android.mcafee.usermanagement.analytics.MyAccountActionAnalytics
import com.android.mcafee.usermanagement.analytics.PhoneNumberAnalyticsEvents
import com.android.mcafee.usermanagement.analytics.UserManagementScreenAnalytics
import com.android.mcafee.usermanagement.databinding.AddPhoneNumberBottomSheetBinding
import com.android.mcafee.usermanagement.myaccount.viewmodel.MyAccountViewModel
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog

import dagger.android.support.AndroidSupportInjection

import java.util.Locale

import javax.inject.Inject

class AddPhoneNumberBottomSheet : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * Built from the Class object's toString, so the value includes a "class " prefix before
         * the qualified name; it is used as the log tag.
         */
        val TAG: String = AddPhoneNumberBottomSheet::class.java.toString()
    }

    private lateinit var mBinding: AddPhoneNumberBottomSheetBinding
    /**
     * Taken from requireActivity(), so other fragments in the same activity see the same number,
     * counters and timer.
     */
    private lateinit var myAccountViewModel: MyAccountViewModel
    /**
     * Set from the "trigger" argument; used for analytics and forwarded to the verify screen.
     */
    private var trigger = ""
    private var phoneNumber = ""
    /**
     * Holds the most recently created watcher so a country change can detach it before attaching a
     * new one.
     */
    private lateinit var textWatcher: PhoneNumberFormattingTextWatcher
    /**
     * Stays empty until the eula LiveData delivers a value; onTermsClicked falls back to the view
     * model's agreement while it is empty.
     */
    private var licenseUrl = ""
    private var screenName = ""

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var userInfoProvider: UserInfoProvider

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the ViewModelProvider call, because viewModelFactory is a
        // lateinit field filled in by injection.
        AndroidSupportInjection.inject(this)
        myAccountViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[MyAccountViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = AddPhoneNumberBottomSheetBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, every field keeps its empty default and no screen or addition-start
        // analytics are published.
        arguments?.let {
            trigger = it.getString("trigger") ?: ""
            // Called after trigger is assigned, because it branches on trigger's value.
            trackScreenAnalytics()
            phoneNumber = it.getString("phone_number") ?: ""
            screenName = it.getString("screen_name") ?: ""
            sendAdditionStartAnalytics()
        }
        myAccountViewModel.eula.observe(viewLifecycleOwner) {
            // Null emissions are ignored, so licenseUrl keeps its last non-null value.
            it?.let { eula ->
                McLog.d(TAG, "license_Url : ${eula.licenseUrl}")
                licenseUrl = eula.licenseUrl
            }
        }

        mBinding.tvAddPhoneNumberDescription.text =
            getString(R.string.phone_number_description).toHtmlSpanned()


        mBinding.progressBar.visibility = View.GONE

        mBinding.btnNext.setOnClickListener {
            onNextClicked(it)
        }

        mBinding.btnCancel.setOnClickListener {
            onCancelClicked(it)
        }

        setupPhoneNumberInput()

        // Setting the text fires the formatting watcher, which enables Next for a non-empty
        // prefill. Focus is cleared before the text is set and requested afterwards.
        if (!TextUtils.isEmpty(phoneNumber)) {
            mBinding.tietPhoneNumber.clearFocus()
            mBinding.tietPhoneNumber.setText(phoneNumber)
            mBinding.tietPhoneNumber.requestFocus()
        }
        mBinding.tvTermsConditions.setOnClickListener {
            onTermsClicked(it)
        }
    }

    private fun String.toHtmlSpanned(): Spanned =
        HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /**
     * Both events use a fixed screen name and an empty phone number, whatever screen_name argument
     * was passed.
     */
    private fun onCancelClicked(view: View) {
        PhoneNumberAnalyticsEvents(
            hitEventId = "pps_phone_addition_cancel",
            trigger = trigger.lowercase(Locale.getDefault()),
            phoneNumber = "",
            screenName = "settings_account_add_phone"
        ).publish()
        MyAccountActionAnalytics(
            event_id = "pps_phone_validation_cancel",
            action = "pps_phone_validation_cancel",
            screenName = "settings_account_add_phone",
            result = "success",
            phoneNumber = "",
            resultDetails = ""
        ).publish()
        dismissAllowingStateLoss()
    }

    private fun onNextClicked(view: View) {
        // An invalid number only shows the field error; the view model is left untouched.
        if (!mBinding.ccp.isValidFullNumber) {
            mBinding.tilPhoneNumber.error = getString(R.string.phone_number_error_message)
            return
        }
        // Stored before branching so both the resume path and the send path see the same number.
        myAccountViewModel.phoneNumber = mBinding.ccp.fullNumber
        myAccountViewModel.setFormattedPhoneNumber(mBinding.ccp.formattedFullNumber)
        // A verification for this number is already in progress, so continue with the verify otp screen
        if (myAccountViewModel.mStateManager.phoneNumber.isNotEmpty() && mBinding.ccp.fullNumber == myAccountViewModel.mStateManager.phoneNumber) {
            checkOtpResendState()
            return
        }
        // When offline, the no-internet screen receives the My Account title and the raw,
        // unvalidated field text.
        if (commonPhoneUtils.isConnectedToInternet(context)) {
            showProgress()
            sendOtp()
        } else {
            val args = arrayOf<String>(getString(R.string.my_account), mBinding.tietPhoneNumber.text.toString())
            findNavController().navigate(NavigationUri.URI_NO_INTERNET.getUri(args))
        }
    }

    private fun showProgress() {
        // resetNextButton reverses the text and progress changes, but callers restore isClickable
        // themselves.
        mBinding.btnNext.text = ""
        mBinding.btnNext.isClickable = false
        mBinding.progressBar.visibility = View.VISIBLE
    }

    private fun onTermsClicked(view: View) {
        if (licenseUrl.isEmpty()) openUrl(myAccountViewModel.getLicenseAgreement())
        else openUrl(licenseUrl)
    }

    /**
     * Every attempt, first send or resend, increments verifyOtpSentCounter before the request is
     * made.
     */
    private fun sendOtp() {
        val phoneNumber = mBinding.ccp.fullNumber
        MyAccountActionAnalytics(event_id = "pps_phone_validation_start",
            action = "pps_phone_validation_start",
            screenName = "settings_account_add_phone",
            result = "success",
            phoneNumber = phoneNumber,
            resultDetails = "").publish()
        myAccountViewModel.verifyOtpSentCounter += 1
        // Each call observes a fresh LiveData from sendOtpPhoneNum; the result is handled only
        // while the view lifecycle is active.
        myAccountViewModel.sendOtpPhoneNum(mBinding.ccp.fullNumber).observe(viewLifecycleOwner) {
            // Any status other than "SUCCESS", including a null bundle, goes to the failure
            // branch.
            when (it?.getString("status")) {
                "SUCCESS" -> {
                    myAccountViewModel.otpGeneratedEvent(
                        eventId = "pps_otp_generated",
                        phoneNumber = mBinding.ccp.fullNumber,
                        sendOtpError = "",
                        result = "success",
                        screenName = "settings_account_add_phone"
                    )
                    mBinding.btnNext.isClickable = true
                    resetNextButton()
                    Toast.makeText(context, getString(R.string.otp_send_success), Toast.LENGTH_SHORT)
                        .show()
                    // The countdown is zeroed so the verify screen starts a new timer rather than
                    // resuming an old one.
                    myAccountViewModel.remainingCountDownTime = 0L
                    myAccountViewModel.phoneNumber = mBinding.ccp.fullNumber
                    myAccountViewModel.setFormattedPhoneNumber(mBinding.ccp.formattedFullNumber)
                    navigateToVerifyOtp()
                }
                else -> {
                    mBinding.btnNext.isClickable = true
                    resetNextButton()
                    // Missing values become "unknown", so errorCode is empty only when the bundle
                    // holds an empty string. In that case analytics reports 1001, while the back
                    // stack bundle keeps the empty code.
                    val errorMsg = it?.getString("error_msg") ?: "unknown"
                    val errorCode = it?.getString("error_code") ?: "unknown"

                    McLog.d(TAG, "SentOtpPhoneNumReceiver FAILURE errorCode: $errorCode message: $errorMsg")
                    myAccountViewModel.otpGeneratedEvent(
                        eventId = "pps_otp_generated",
                        phoneNumber = mBinding.ccp.fullNumber,
                        sendOtpError = errorMsg,
                        result = "failure",
                        screenName = "settings_account_add_phone"
                    )
                    ErrorActionAnalytics(
                        screenName = "settings_account_add_phone",
                        errorCode = if (TextUtils.isEmpty(errorCode)) "1001" else errorCode,
                        apiUri = "OTP/v1/SendOtp"
                    ).publish()
                    val bundle = Bundle()
                    bundle.putBoolean("otp_sent_error", true)
                    bundle.putString("error_code", errorCode)
                    bundle.putString("error_msg", errorMsg)
                    bundle.putString("phone_number", mBinding.tietPhoneNumber.text.toString())

                    // The previous screen reads this bundle from its savedStateHandle under
                    // "phone_otp_bundle". With no previous entry, nothing is delivered, but the
                    // sheet still dismisses.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("phone_otp_bundle", bundle)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun openUrl(url: String) {
        // Blank URLs are ignored without feedback. FLAG_ACTIVITY_NEW_TASK starts the viewer as a
        // separate task.
        if (url.isNotBlank()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    private fun resetNextButton() {
        mBinding.btnNext.text = getString(R.string.next)
        mBinding.progressBar.visibility = View.GONE
    }

    private fun trackScreenAnalytics() {
        // Only CARD and SETTINGS publish a screen event, and only CARD adds trigger
        // "dashboard_card"; any other trigger publishes nothing.
        if (trigger == Trigger.CARD.toString()) {
            UserManagementScreenAnalytics(
                feature = "setting",
                trigger = "dashboard_card",
                screenName = "settings_account_add_phone",
                screenType = "form",
                screenDetails = "add_phone"
            ).publish()
        } else if (trigger == Trigger.SETTINGS.toString()) {
            UserManagementScreenAnalytics(
                feature = "setting",
                screenName = "settings_account_add_phone",
                screenType = "form",
                screenDetails = "add_phone"
            ).publish()
        }
    }

    private fun sendAdditionStartAnalytics() {
        PhoneNumberAnalyticsEvents(
            hitEventId = "pps_phone_addition_start",
            trigger = trigger.lowercase(Locale.getDefault()),
            phoneNumber = "",
            screenName = screenName
        ).publish()
    }

    /**
     * There are three outcomes. With no stored cooldown expiry, a new OTP is sent. If the resend
     * time for this number has not passed, the remaining time from continueTimer is stored and the
     * verify screen opens without sending. Otherwise the OTP is resent.
     */
    private fun checkOtpResendState() {
        if (myAccountViewModel.getOTPCoolDownExpiryTime().isEmpty()) {
            showProgress()
            sendOtp()
        } else if (!myAccountViewModel.checkIfResendTimeIsPassed(mBinding.ccp.fullNumber)) {
            myAccountViewModel.remainingCountDownTime = myAccountViewModel.continueTimer()
            navigateToVerifyOtp()
        } else {
            showProgress()
            sendOtp()
        }
    }

    private fun navigateToVerifyOtp() {
        // Only trigger travels in the bundle; the number reaches the verify screen through the
        // shared view model.
        val bundle = Bundle().apply {
            putString("trigger", trigger)
        }
        NavigationHelper.navigate(findNavController(), R.id.action_addPhoneNumberBottomSheet_to_verifyPhoneNumberOtpBottomSheet, R.id.verifyPhoneNumberOtpBottomSheet, bundle)
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // On ChromeOS, bottom padding is added to the cancel button.
        mBinding.btnCancel.adjustMarginAndPadding(padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build())
    }

    private fun setupPhoneNumberInput() {
        mBinding.ccp.registerCarrierNumberEditText(mBinding.tietPhoneNumber)
        // On a country change, the old watcher is removed and a new one is built for the new
        // country code. createPhoneNumberTextWatcher reassigns textWatcher, so the next change
        // removes the right instance.
        mBinding.ccp.setOnCountryChangeListener {
            mBinding.tietPhoneNumber.removeTextChangedListener(textWatcher)
            mBinding.tietPhoneNumber.addTextChangedListener(createPhoneNumberTextWatcher())
        }

        // This first call also initialises textWatcher, which the country-change listener later
        // removes.
        mBinding.tietPhoneNumber.addTextChangedListener(createPhoneNumberTextWatcher())
    }

    private fun createPhoneNumberTextWatcher(): TextWatcher {
        // The watcher formats input using the picker's currently selected country code, captured
        // when the watcher is created.
        val text = mBinding.ccp.selectedCountryNameCode
        textWatcher = object : PhoneNumberFormattingTextWatcher(text) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Next is enabled once the text is non-empty; clearing the text does not disable
                // it here.
                if ((s?.length ?: 0) > 0) {
                    mBinding.btnNext.isEnabled = true
                }
                mBinding.tilPhoneNumber.focus(true)
            }
        }
        return textWatcher
    }

    /**
     * Lists the header views whose text size the base class resizes.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.ma_add_pnumber_title)
    }
}
