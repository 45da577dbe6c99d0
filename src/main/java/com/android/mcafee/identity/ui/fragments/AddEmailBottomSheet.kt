/*
 * A bottom sheet collects an email address to monitor, asks for privacy-disclosure consent when
 * none is recorded yet, and checks the address against the monitored emails before moving on.
 * onCreate reads the navigation arguments and gets an activity-scoped view model. onViewCreated
 * wires the input, checkbox and buttons, and a prefilled address may start a scan with no tap. A
 * scan runs through scanEmail, which fetches existing email assets, rejects duplicates and hands
 * off to proceedWithEmail to navigate and dismiss. The flag isEmailValid and the checkbox's
 * visibility and checked state together decide whether the verify button is enabled.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.common.utils.Utils
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.identity.R
import com.android.mcafee.identity.databinding.AddEmailBottomSheetBinding
import com.android.mcafee.identity.ui.viewmodel.IdentityMoniterEmailsListViewModel
import com.android.mcafee.identity.utils.AnalyticsTriggerConstants
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.SpannableUtils
import com.android.mcafee.util.StringValidationUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.android.mcafee.widget.indicator.MFETextWatcher
import com.zenrivio.android.debug.McLog
import com.zenrivio.dws.IdentityTrigger
import com.zenrivio.dws.data.Status
import com.zenrivio.dws.einstein.data.AssetType
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

@Suppress("MemberVisibilityCanPrivate")
class AddEmailBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Target used by proceedWithEmail unless the sheet was opened from the dashboard card; it
     * stays 0 when the argument is absent.
     */
    private var destinationPath: Int = 0
    private var emailValue: String = ""
    private var fromWhere: String = ""
    /**
     * Written by the text watcher and by prefillEmail, and read by updateVerifyButtonState; it
     * starts false, so the button stays disabled until some text has been validated.
     */
    private var isEmailValid: Boolean = false

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils
    private lateinit var mBinding: AddEmailBottomSheetBinding

    @Inject
    lateinit var mProductSettings: ProductSettings

    /**
     * Passed through unchanged in the bundle built by proceedWithEmail.
     */
    private var trigger: String = ""
    /**
     * Fetched with requireActivity() as owner, so other fragments of the same activity that
     * request this class get the same instance and its consent flag.
     */
    lateinit var viewModel: IdentityMoniterEmailsListViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Uses mBinding, so it only works once onCreateView has inflated the binding.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustMarginAndPadding(mBinding.vpnHorizontalView, R.dimen.dimen_10dp)
        adjustMarginAndPadding(mBinding.addEmailTitle, R.dimen.dimen_10dp)
        adjustMarginAndPadding(mBinding.btnCancel, 0, getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.add_email_title)
    }

    /**
     * Enables FragmentFeature.WINDOW_FLAG_SECURE for this sheet; other features
     * follow the base class.
     *
     * @param fragmentFeature The fragmentFeature which need to disable/enable
     * @return boolean value for enable/disable the property of FragmentFeature
     */
    override fun isFeatureEnabled(fragmentFeature: FragmentFeature): Boolean {
        return when (fragmentFeature) {
            FragmentFeature.WINDOW_FLAG_SECURE -> true
            else -> super.isFeatureEnabled(fragmentFeature)
        }
    }

    /**
     * Packs the typed email and the checkbox state into the disclosure screen's bundle;
     * onViewCreated reads the same keys back, so the input can be restored on return. The boolean
     * is stored as the string "true" or "false" to match the comparison used there.
     */
    private val clickablePrivacy: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            findNavController().let {
                val bundle = Bundle()
                bundle.putString("email_value", mBinding.etEmail.text.toString())
                bundle.putString("asset", AssetType.EMAIL.value)
                bundle.putString("privacy_policy_accepted", mBinding.checkOlder.isChecked.toString())

                NavigationHelper.navigate(
                    it,
                    R.id.action_email_to_identityPrivacyDisclosureFragment,
                    R.id.identityPrivacyDisclosure,
                    bundle
                )
            }
        }

        // Only the underline is removed; the link colour comes from the span built in
        // buildPrivacyText.
        override fun updateDrawState(tp: TextPaint) {
            super.updateDrawState(tp)
            tp.isUnderlineText = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            IdentityMoniterEmailsListViewModel::class.java
        )
        // Each key falls back to 0 or an empty string when it is absent.
        arguments?.let { intent ->
            destinationPath = intent.getInt("destination_path", 0)
            emailValue = intent.getString("email_value", "")
            fromWhere = intent.getString("from_where", "")
            trigger = intent.getString("trigger", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = AddEmailBottomSheetBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userAcceptedPrivacyDisclosure = viewModel.isUserAcceptedPrivacyDisclosure()
        // With consent already recorded, the checkbox is hidden, and updateVerifyButtonState
        // treats a GONE checkbox as satisfied.
        if (userAcceptedPrivacyDisclosure) {
            mBinding.checkOlder.visibility = View.GONE
            mBinding.olderMessage.visibility = View.GONE
        } else {
            val spanText = buildPrivacyText(clickablePrivacy)
            mBinding.olderMessage.text = spanText
            mBinding.olderMessage.movementMethod = LinkMovementMethod.getInstance()
            updateCheckOlderDescription(mBinding.checkOlder.isChecked)
        }

        mBinding.checkOlder.setOnCheckedChangeListener { _, _ ->
            updateVerifyButtonState()
            updateCheckOlderDescription(mBinding.checkOlder.isChecked)
        }
        // The field is filled before the text watcher is attached, so this initial text does not
        // update isEmailValid; only prefillEmail can set it for the starting value.
        mBinding.etEmail.setText(emailValue)
        // If this changes the checked state, the listener registered above runs and refreshes the
        // button and the description.
        mBinding.checkOlder.isChecked =
            arguments?.getString("privacy_policy_accepted") == "true"
        if (emailValue.contains("\"")) {
            emailValue = emailValue.replace("\"", "")
        }
        // A blank value or the literal DEFAULT skips prefilling, which leaves isEmailValid false
        // and the button disabled.
        if (emailValue.trim().isNotEmpty() && emailValue != "DEFAULT") {
            prefillEmail(emailValue)
        }
        updateVerifyButtonState()
        mBinding.etEmail.addTextChangedListener(
            MFETextWatcher(mBinding.etEmail, object : MFETextWatcher.IMFETextWatcher {
                override fun afterTextChanged(v: View?, editable: Editable?) {
                    isEmailValid = StringValidationUtils.isValidEmail(editable.toString())
                    mBinding.emailTIL.setValid(isEmailValid)
                    updateVerifyButtonState()
                }
            })
        )
        // Returning false leaves the action unconsumed, so the keyboard's default handling for the
        // action still runs.
        mBinding.etEmail.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    //validation for email
                    if (!StringValidationUtils.isValidEmail(mBinding.etEmail.text.toString())) {
                        mBinding.emailTIL.error = getString(R.string.dialog_email_error)
                    }
                }
            }
            false
        }

        // The error appears only when focus leaves a field holding an invalid address, not while
        // the user is typing.
        mBinding.etEmail.setOnFocusChangeListener { _, hasFocus ->
            val isValidEmail = StringValidationUtils.isValidEmail(mBinding.etEmail.text.toString())
            if (!hasFocus && !isValidEmail) {
                mBinding.emailTIL.error = getString(R.string.dialog_email_error)
            }
        }
        mBinding.btnLetsCheck.setOnClickListener {
            val connectedToInternet = commonPhoneUtils.isConnectedToInternet(context)
            if (connectedToInternet) {
                scanEmail(mBinding.etEmail.text.toString())
            } else {
                // When offline, the sheet title and the typed email become URI arguments for the
                // no-internet screen, and the sheet is dismissed before navigating.
                val url = getString(R.string.add_email_title)
                val value = mBinding.etEmail.text.toString()
                dismissAllowingStateLoss()
                findNavController().navigate(NavigationUri.URI_NO_INTERNET.getUri(arrayOf(url, value)))
            }
        }
        mBinding.btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun updateCheckOlderDescription(isChecked: Boolean) {
        mBinding.checkOlder.contentDescription = getString(if (isChecked) R.string.unchecked_message else R.string.checked_message)
    }

    private fun updateVerifyButtonState() {
        // For example, a valid address with the checkbox hidden enables the button, and a valid
        // address with a visible but unchecked box disables it.
        mBinding.btnLetsCheck.isEnabled = isEmailValid && (mBinding.checkOlder.visibility == View.GONE || mBinding.checkOlder.isChecked)
    }

    /**
     * Builds the consent sentence in four parts: the check-older text plus a space in the
     * secondary colour, the app-name text plus a space with no styling, the disclosure text as a
     * clickable span in the primary colour, and a final period. A part whose colour could not be
     * resolved is left out.
     */
    private fun buildPrivacyText(csPrivacyPolicy: ClickableSpan): SpannableStringBuilder {
        val balanceSecondaryText = context?.resources?.getColor(R.color.secondaryTextColor, context?.theme)
        val privacyLinkText = getContext()?.resources?.getColor(R.color.primaryColor, context?.theme)

        var checkOlderMessage = SpannableStringBuilder()
        var ssb = getContext()?.resources?.getString(R.string.check_older_message) + " "
        if (null != balanceSecondaryText) {
            checkOlderMessage = checkOlderMessage.append(SpannableUtils.spanText(balanceSecondaryText, 0, ssb.length, ssb))
        }
        ssb = java.lang.String.format(getString(R.string.accept_privacy_text), Utils.getAppName(mProductSettings)) + " "
        checkOlderMessage = checkOlderMessage.append(ssb)
        ssb = getString(R.string.privacy_disclosure_text)
        if (null != privacyLinkText) {
            checkOlderMessage = checkOlderMessage.append(
                SpannableUtils.spanWithHyperLinkText(
                    privacyLinkText,
                    0,
                    ssb.length,
                    ssb,
                    csPrivacyPolicy
                )
            )
        }
        if (null != balanceSecondaryText) {
            checkOlderMessage =
                checkOlderMessage.append(SpannableUtils.spanText(balanceSecondaryText, 0, 1, "."))
        }
        return checkOlderMessage
    }

    /**
     * Undoes showVerifyProgress by putting the button label back and hiding the spinner.
     */
    private fun showVerifyButtonIdle() {
        mBinding.btnLetsCheck.text = getString(R.string.no_threats_verify_email_button_text)
        mBinding.progressBar.visibility = View.GONE
    }

    private fun proceedWithEmail(emailId: String) {
        val bundle = Bundle()
        bundle.putString("value", emailId)
        bundle.putString("type", AssetType.EMAIL.value)
        bundle.putString("trigger", trigger)
        bundle.putString("from_where", fromWhere)
        bundle.putBoolean("IS_FROM_ADD_ASSET", true)
        // The trigger channel and the analytics screen name are set before navigation, so the next
        // screen sees them.
        viewModel.setTriggerChannel("monitor_new_email")
        AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME = "manage_emails"
        // Opening from the dashboard card always goes to the breach-count progress screen and
        // ignores destinationPath.
        if (fromWhere == IdentityTrigger.DASHBOARD_CARD.value) {
            findNavController().navigate(R.id.dwsBreachCountProgressFragment, bundle)
        } else {
            findNavController().navigate(destinationPath, bundle)
        }
        dismissAllowingStateLoss()
    }

    private fun scanEmail(emailId: String) {
        showVerifyProgress()
        // Observed with the view's lifecycle owner, so results arriving after the view is
        // destroyed are not delivered.
        viewModel.fetchAssets(AssetType.EMAIL).observe(
            viewLifecycleOwner
        ) { result ->
            result?.let {
                // A missing status counts as failure and shows the fetch error.
                if ((it.getString("status") ?: "") == Status.SUCCESS.name) {
                    val assetResponse = viewModel.parseAssetsResponse(
                        it.getString("response") ?: "",
                        AssetType.EMAIL.value
                    )
                    // Only a non-null asset list reaches the duplicate check and navigation.
                    if (null != assetResponse) {
                        showVerifyButtonIdle()
                        var isEmailAlreadyAdded = false
                        assetResponse.forEach { asset ->
                            if (emailId.equals(asset.value?.email ?: "", true)) {
                                isEmailAlreadyAdded = true
                            }
                        }
                        if (isEmailAlreadyAdded) {
                            mBinding.emailTIL.error =
                                getString(R.string.email_already_added_error)
                        } else {
                            // Consent is stored only when a new, non-duplicate address is
                            // accepted; on a later open the checkbox is then hidden.
                            viewModel.setUserAcceptedPrivacyDisclosure(true)
                            proceedWithEmail(emailId)
                        }
                    }
                } else {
                    mBinding.emailTIL.error = getString(R.string.fetch_asserts_error)
                    showVerifyButtonIdle()
                    McLog.d(TAG, "fetchAssets FAILED")
                }
            }
        }
    }

    private fun prefillEmail(email: String) {
        if (!TextUtils.isEmpty(email.trim())) {
            mBinding.etEmail.setText(email)
            isEmailValid = StringValidationUtils.isValidEmail(email)
            arguments?.let {
                // A scan starts automatically only when the sheet is not returning from the
                // disclosure screen and consent is satisfied. If the arguments are null, the field
                // is still filled but no scan starts.
                if (!it.getBoolean("is_from_privacy_disclosure") &&
                    (mBinding.checkOlder.visibility == View.GONE || mBinding.checkOlder.isChecked)
                ) {
                    mBinding.btnLetsCheck.isEnabled = true
                    scanEmail(email)
                }
            }
        }
    }

    /**
     * Clearing the label makes room for the spinner inside the button while the fetch is running.
     */
    private fun showVerifyProgress() {
        mBinding.btnLetsCheck.text = ""
        mBinding.progressBar.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Used as the log tag when fetching assets fails.
         */
        val TAG: String = AddEmailBottomSheet::class.java.toString()
    }
}
