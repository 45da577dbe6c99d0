/*
 * Bottom sheet where the user enters a phone number with a country dialing code and a label of up
 * to 50 characters, then asks for a one-time code to verify it. Text watchers on both fields and
 * the consent checkbox set hasPhoneNumber and hasDescription and call updateNextButtonState, which
 * decides whether Next is enabled. On Next, the number is validated and connectivity is checked.
 * The shared view model then fetches existing phone assets, and only a number not already present
 * leads to an OTP request. A successful request opens the OTP verification sheet; failures show an
 * inline error, and repeated failures counted in retryCount lead to the error support screen.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import com.android.mcafee.ui.ViewAdjustmentUtils
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.common.utils.Utils
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.databinding.DwsAddPhoneNumberBottomSheetBinding
import com.android.mcafee.identity.ui.viewmodel.DWSPhoneNumberViewModel
import com.android.mcafee.identity.utils.AnalyticsTriggerConstants
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.SpannableUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.android.mcafee.widget.indicator.MFETextWatcher
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.dws.data.Status
import com.zenrivio.dws.einstein.data.AssetType
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class DWSAddPhoneNumberBottomSheet : BaseBottomSheetDialogFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    @Inject
    lateinit var mProductSettings: ProductSettings

    companion object {
        /**
         * Uses Class.toString, so the tag is the "class " prefix followed by the fully qualified
         * name.
         */
        private val TAG: String = DWSAddPhoneNumberBottomSheet::class.java.toString()
        /**
         * Keys read from the OTP response bundle in sendOtpForAsset when the request fails.
         */
        const val ERROR_CODE = "error_code"
        const val ERROR_MESSAGE = "error_msg"

        fun getTAG() = TAG

        /**
         * Takes the fragment as a parameter rather than using this, so handleOtpError can call it
         * from a block posted after the sheet has been dismissed.
         */
        private fun navigateToErrorSupport(
            errorCode: String,
            fragment: DWSAddPhoneNumberBottomSheet
        ) {
            // An empty code falls back to the generic one, so "" becomes "1001" while "42" passes
            // through unchanged.
            val code = if (errorCode.isNotEmpty()) errorCode else "1001"

            val analytics = ErrorAnalyticsSupportData(
                analyticsScreenName = "", analyticsScreenDetails = "", analyticsScreenFlow = ""
            )

            // Used for the jump to the error screen: it pops back to personalInfoMonitorFragment
            // but keeps that fragment on the stack.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.personalInfoMonitorFragment, false)
                .build()
            // Inclusive pop that also removes personalInfoMonitorFragment; it is not applied here
            // but placed in the payload for the error screen's exit navigation to the breach URI.
            val clearStackOptions = NavOptions.Builder()
                .setPopUpTo(R.id.personalInfoMonitorFragment, true)
                .build()

            // The payload is serialized to JSON and passed inside the error-support URI.
            val errorSupportJson = ErrorSupportData(
                code,
                fragment.getString(R.string.personal_info_monitoring_title),
                fragment.getString(R.string.go_to_identity_protection),
                analytics,
                NavigationUri.URI_IDENTITY_BREACH.getUri().toString(),
                clearStackOptions
            ).toJson()
            fragment.findNavController().navigate(
                NavigationUri.ERROR_SUPPORT.getUri(errorSupportJson),
                navOptions
            )
        }
    }

    private lateinit var binding: DwsAddPhoneNumberBottomSheetBinding
    private lateinit var phoneNumberViewModel: DWSPhoneNumberViewModel
    private lateinit var textWatcher: PhoneNumberFormattingTextWatcher
    private var fromWhere: String = ""
    private var trigger: String = ""
    /**
     * Filled from the successful OTP response and forwarded both to analytics and to the
     * verification sheet.
     */
    private var transactionId: String = ""
    /**
     * Prefilled phone number text, put back into the number field at the end of onViewCreated.
     */
    private var assetId: String = ""
    private var nickName: String = ""
    /**
     * Set by the phone watcher when the field is non-empty; it is one of the three conditions for
     * enabling Next.
     */
    private var hasPhoneNumber = false
    private var hasDescription = false
    /**
     * Counts consecutive failed OTP requests. It is cleared on success and also when the user is
     * sent to error support.
     */
    private var retryCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before viewModelFactory is read on the next line.
        AndroidSupportInjection.inject(this)
        // Scoped to the activity, so the same instance outlives this sheet and is shared with
        // other fragments that request it from the activity.
        phoneNumberViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(DWSPhoneNumberViewModel::class.java)
        // Missing keys default to empty strings, so the fields below start blank when no arguments
        // are given.
        arguments?.let {
            fromWhere = it.getString("from_where", "")
            trigger = it.getString("trigger", "")
            assetId = it.getString("asset_id", "")
            nickName = it.getString("nick_name", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DwsAddPhoneNumberBottomSheetBinding.inflate(inflater)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        IdentityScreenAnalytics(
            trigger = "dialing_code",
            screenName = "bottom_sheet",
            screenType = "list",
            screenDetails = "add_a_asset_bottom_sheet_phone",
            screenFlow="identity"
        ).publish()
        // Must run before any country change: it creates the first phone watcher and assigns
        // textWatcher, which onCountryChanged removes.
        setupCountryPicker()
        binding.btnNext.setOnClickListener { onNextClicked(it) }
        binding.btnCancel.setOnClickListener { onCancelClicked(it) }
        // Once consent has been recorded, the checkbox is hidden, and updateNextButtonState treats
        // a GONE checkbox as satisfied.
        if (phoneNumberViewModel.isUserAcceptedPrivacyDisclosure()) {
            binding.checkOlder.visibility = View.GONE
            binding.olderMessage.visibility = View.GONE
        } else {
            binding.olderMessage.text = buildPrivacyMessage(privacyLinkSpan)
            binding.olderMessage.movementMethod = LinkMovementMethod.getInstance()
        }
        binding.checkOlder.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckOlderChanged(
                buttonView,
                isChecked
            )
        }

        // Shows the full allowance of 50 remaining characters before any label is typed.
        binding.tilDescription.setSuffixText("50")

        binding.description.addTextChangedListener(MFETextWatcher(binding.description,
            object : MFETextWatcher.IMFETextWatcher {
                override fun afterTextChanged(view: View?, s: Editable?) {
                    // The suffix counts down the remaining characters, so a 12-character label
                    // shows "38".
                    binding.tilDescription.setSuffixText(
                        (50 - s.toString().length).toString()
                    )
                    hasDescription = !TextUtils.isEmpty(s)
                    updateNextButtonState()
                }

            }))
        // Only the exact string "true" checks the box; a missing argument gives null, which
        // compares as false.
        binding.checkOlder.isChecked = arguments?.getString("privacy_policy_accepted")
            .equals("true")
        // A missing arguments bundle leaves Next disabled.
        binding.btnNext.isEnabled =
            arguments != null && arguments?.getBoolean("is_add_button_enabled")!!
        // The key, including its leading space, matches the one written in privacyLinkSpan, so the
        // selected country carries over through that bundle.
        binding.ccp.setCountryForNameCode(arguments?.getString(" country_code"))
        // setText runs the phone watcher, which recomputes the Next state from the current flags
        // and clears any field error.
        binding.tietPhoneNumber.setText(assetId)
        binding.description.setText(nickName)
    }

    /**
     * Initialized at construction, so it already exists when onViewCreated passes it to
     * buildPrivacyMessage. On click it copies the current form state into a bundle using the same
     * keys this sheet reads in onCreate and onViewCreated.
     */
    private val privacyLinkSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val bundle = Bundle().apply {
                putString("asset_id", binding.tietPhoneNumber.text.toString())
                putString(" country_code", binding.ccp.selectedCountryNameCode)
                putString(
                    "nick_name",
                    binding.description.text.toString()
                )
                putString(
                    "privacy_policy_accepted",
                    binding.checkOlder.isChecked.toString()
                )
                putString(
                    "asset",
                    AssetType.PHONE.value
                )
                putBoolean(
                    "is_add_button_enabled",
                    binding.btnNext.isEnabled
                )
            }

            NavigationHelper.navigate(
                findNavController(),
                R.id.action_add_phonenumber_to_identityPrivacyDisclosureFragment,
                destinationId = R.id.identityPrivacyDisclosure,
                bundle = bundle
            )
        }

        // Keeps the default link drawing but turns off the underline.
        override fun updateDrawState(tp: TextPaint) {
            super.updateDrawState(tp)
            tp.isUnderlineText = false
        }
    }

    /**
     * The label is taken from the description field at call time. sendOtpForAsset passes a
     * timerValue of 0.
     */
    private fun navigateToOtpVerification(
        assetType: AssetType,
        assetValue: String,
        transactionId: String,
        timerValue: Long
    ) {
        // Sets the same trigger channel and static screen name that sendOtpForAsset sets before
        // its request.
        phoneNumberViewModel.setTriggerChannel("phone_validation")
        AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME = "bottom_sheet"
        val bundle = Bundle().apply {
            putSerializable("otp_type", OtpVerificationBottomSheet.OTPType.PHONE_VERIFICATION)
            putSerializable("type", assetType)
            putString("value", assetValue)
            putString("transaction_id", transactionId)
            putString("label", binding.description.text.toString())
            putString("trigger", trigger)
            putLong("timer_value", timerValue)
        }
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_identityAddPhoneNumberBottomSheet_to_otpVerificationBottomSheet,
            destinationId = R.id.otpVerificationBottomSheet,
            bundle = bundle
        )

    }

    /**
     * Handle OTP request errors - show an inline error or navigate to error support
     */
    private fun handleOtpError(errorCode: String) {
        // Closes the sheet and sends the user to error support once retryCount reaches 4 and resets
        // the counter; otherwise the sheet stays open with an inline error.
        if (retryCount >= 4) {
            retryCount = 0
            dismissAllowingStateLoss()
            // After dismissal the fragment may already be detached; with no activity the error
            // navigation is skipped.
            activity ?: return
            // Captured so the posted block can reach this sheet through the companion helper.
            val fragment = this

            UIThreadHandler.runOnUIThread {
                navigateToErrorSupport(errorCode, fragment)
            }
        } else {
            retryCount += 1
            // The same message is shown when the asset fetch itself fails.
            binding.tilPhoneNumber.error = getString(R.string.fetch_asserts_error)
        }
    }

    /**
     * The observer is tied to the view lifecycle. The duplicate test is an exact string match
     * between each stored asset's phone and ccp.fullNumber, so both must use the same number
     * format.
     */
    private fun checkIfAssetAlreadyAdded() {
        phoneNumberViewModel.fetchAssets(AssetType.PHONE)
            .observe(viewLifecycleOwner, { result ->
                val isSuccess = result?.getString("status") == Status.SUCCESS.name
                if (isSuccess) {
                    val assets =
                        phoneNumberViewModel.parseAssetsResponse(
                            result?.getString("response"),
                            AssetType.PHONE.value
                        )
                    val exists = assets?.filter {
                        it.value?.phone == binding.ccp.fullNumber
                    }
                    // A duplicate stops the flow with an inline error. Here resetNextButton only
                    // hides the spinner and restores the label; the button's enabled state is not
                    // changed.
                    if (!exists.isNullOrEmpty()) {
                        resetNextButton()
                        binding.tilPhoneNumber.error =
                            getString(R.string.phone_already_added_error)
                    } else {
                        // Consent is recorded only after validation passes and no duplicate is
                        // found, so the next time the sheet opens the checkbox is hidden.
                        phoneNumberViewModel.setUserAcceptedPrivacyDisclosure(true)
                        sendOtpForAsset(AssetType.PHONE, binding.ccp.fullNumber)
                    }
                } else {
                    binding.tilPhoneNumber.error = getString(R.string.fetch_asserts_error)
                    resetNextButton()
                    McLog.d(AddEmailBottomSheet.TAG, "fetchAssets FAILED")
                }
            })
    }

    private fun setupCountryPicker() {
        // Links the picker to the number field, which is what lets fullNumber and
        // isValidFullNumber in onNextClicked and checkIfAssetAlreadyAdded reflect the typed
        // digits.
        binding.ccp.registerCarrierNumberEditText(binding.tietPhoneNumber)
        binding.ccp.setArrowSize(resources.getDimensionPixelSize(R.dimen.dimen_11dp))
        binding.ccp.setArrowColor(R.color.common_grey)
        binding.ccp.setOnCountryChangeListener { onCountryChanged() }
        binding.tietPhoneNumber.addTextChangedListener(createPhoneNumberWatcher())
    }

    /**
     * PhoneNumberFormattingTextWatcher formats for the country given at construction. A country
     * change therefore swaps in a new watcher, and the old one is removed first so two formatters
     * never act on the field at once.
     */
    private fun onCountryChanged() {
        binding.tietPhoneNumber.removeTextChangedListener(textWatcher)
        binding.tietPhoneNumber.addTextChangedListener(createPhoneNumberWatcher())

    }

    /**
     * Assigns textWatcher as a side effect, because onCountryChanged needs that reference to
     * remove it later.
     */
    private fun createPhoneNumberWatcher(): TextWatcher {
        textWatcher = object :
            PhoneNumberFormattingTextWatcher(binding.ccp.selectedCountryNameCode) {
            override fun afterTextChanged(s: Editable?) {
                // The base class formats the text first; the flag, button state and error are then
                // updated on every edit.
                super.afterTextChanged(s)
                hasPhoneNumber = !s.isNullOrEmpty()
                updateNextButtonState()
                updateFocusAndClearError()
            }
        }
        return textWatcher
    }

    /**
     * For example, a typed number with the checkbox hidden but an empty label leaves Next
     * disabled; it is enabled only when all three conditions hold.
     */
    private fun updateNextButtonState() {
        binding.btnNext.isEnabled =
            hasPhoneNumber &&
                    ((binding.checkOlder.visibility == View.GONE) || binding.checkOlder.isChecked) &&
                    hasDescription

    }


    /**
     * Checks run in order: an invalid number shows an inline error without any network use, and no
     * connection sends the user to the offline screen. Only then does the spinner appear and the
     * asset fetch start.
     */
    private fun onNextClicked(v: View) {
        when {
            !binding.ccp.isValidFullNumber -> {
                binding.tilPhoneNumber.error = getString(R.string.invalid_phone_number)
            }

            !commonPhoneUtils.isConnectedToInternet(context) -> {
                navigateToNoInternet(
                    getString(R.string.identity_protection),
                    binding.tietPhoneNumber.text.toString()
                )
            }

            else -> {
                showProgress()
                checkIfAssetAlreadyAdded()
            }
        }
    }

    /**
     * Dismisses the sheet first, then passes the feature name and the entered number text as the
     * URI arguments.
     */
    private fun navigateToNoInternet(featureName: String, entryFrom: String) {
        dismissAllowingStateLoss()
        findNavController().navigate(
            NavigationUri.URI_NO_INTERNET.getUri(arrayOf(featureName, entryFrom))
        )
    }

    /**
     * Builds, in order: the age message in the secondary color plus a space, the acceptance text
     * with the app name, a space, the clickable privacy link in the primary color, and a closing
     * period. If a color cannot be resolved, the colored pieces are skipped but the plain text is
     * still appended.
     */
    private fun buildPrivacyMessage(privacyLinkSpan: ClickableSpan): SpannableStringBuilder {
        val secondaryColor =
            context?.resources?.getColor(R.color.secondaryTextColor, context?.theme)
        val primaryColor = context?.resources?.getColor(R.color.primaryColor, context?.theme)
        val message = SpannableStringBuilder()

        // The trailing space separates this sentence from the next, and the span covers the whole
        // string including that space.
        val olderMessage = "${context?.resources?.getString(R.string.check_older_message)} "
        secondaryColor?.let {
            message.append(SpannableUtils.spanText(it, 0, olderMessage.length, olderMessage))
        }

        val acceptPrivacyPolicyText = String.format(
            getString(R.string.accept_privacy_text),
            Utils.getAppName(mProductSettings)
        )
        message.append(acceptPrivacyPolicyText)
        message.append(" ")

        val privacyText = getString(R.string.privacy_disclosure_text)
        primaryColor?.let {
            message.append(
                SpannableUtils.spanWithHyperLinkText(
                    it,
                    0,
                    privacyText.length,
                    privacyText,
                    privacyLinkSpan
                )
            )
        }

        secondaryColor?.let { message.append(SpannableUtils.spanText(it, 0, 1, ".")) }

        return message
    }

    /**
     * Runs on every edit of the number, so an earlier invalid or duplicate error disappears as
     * soon as the user types.
     */
    private fun updateFocusAndClearError() {
        binding.tilPhoneNumber.focus(true)
        binding.tilPhoneNumber.error = null
    }

    /**
     * Reverses showProgress. Neither method changes whether the button is enabled.
     */
    private fun resetNextButton() {
        binding.btnNext.text = getString(R.string.next)
        binding.progressBar.visibility = View.GONE
    }

    private fun showProgress() {
        binding.btnNext.text = ""
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun onCancelClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onCheckOlderChanged(buttonView: CompoundButton, isChecked: Boolean) {
        updateNextButtonState()
    }

    /**
     * The response bundle carries "status" plus either error fields or a transaction id. On
     * failure the button is reset, the message is logged with the analytics event, and the code
     * goes to handleOtpError.
     */
    private fun sendOtpForAsset(assetType: AssetType, assetValue: String) {
        phoneNumberViewModel.setTriggerChannel("phone_validation")
        AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME = "bottom_sheet"
        phoneNumberViewModel.requestOTPForAsset(
            assetType,
            assetValue,
            binding.description.text.toString()
        ).observe(this.viewLifecycleOwner, { responseResource ->
            responseResource?.let {
                val status = it.getString("status") ?: ""

                if (status != Status.SUCCESS.name) {
                    resetNextButton()
                    // A missing key and a blank value both end up as "1001": the elvis operator
                    // covers null, and ifBlank below turns " " into "1001".
                    val errorCode = it.getString(ERROR_CODE) ?: "1001"
                    val message = it.getString(ERROR_MESSAGE) ?: "unknown"
                    phoneNumberViewModel.otpGeneratedEvent(
                        "pps_otp_generated",
                        assetValue,
                        "", message, ""
                    )

                    handleOtpError(errorCode.ifBlank { "1001" })
                } else {
                    retryCount = 0 // Reset retry count on success
                    resetNextButton()
                    Toast.makeText(
                        context,
                        getString(R.string.otp_send_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    // A missing transaction id becomes an empty string, which is then passed both
                    // to analytics and to navigation.
                    transactionId = it.getString("transaction_id", "")
                    phoneNumberViewModel.otpGeneratedEvent(
                        "pps_otp_generated",
                        assetValue,
                        "",
                        "",
                        transactionId
                    )
                    navigateToOtpVerification(
                        assetType = assetType,
                        assetValue = assetValue,
                        transactionId = transactionId,
                        timerValue = 0
                    )
                }
            }
        })
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // Adds platform-specific bottom padding to the cancel button on top of the base
        // adjustments.
        adjustMarginAndPadding(
            binding.btnCancel,
            padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build()
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Lists the title view so the base class can resize header text.
        return listOf(R.id.add_ph_number_title)
    }
}
