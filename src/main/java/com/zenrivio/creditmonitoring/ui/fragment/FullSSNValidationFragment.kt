/*
 * Collects an SSN typed twice, inserts dashes as digits are entered, and enables Continue only
 * when both fields match and are 11 characters long. Continue copies the dash-stripped number into
 * the onboarding request taken from the fragment arguments. It then observes the view model's
 * onboarding LiveData behind a full-screen Lottie loader that disables the whole view tree. The
 * result bundle's "status" routes to OTP or KBA verification, to a verification-failure screen, or
 * to an error popup whose confirm button retries. After more than three such failures it opens an
 * error-support screen instead. onCreate must inject and build the view model before the view
 * callbacks bind views and listeners.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.PopupUtility
import com.android.mcafee.widget.EditText
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.TextInputLayout
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.indicator.MFETextWatcher
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.data.CMOnBoardingRequest
import com.zenrivio.creditmonitoring.data.CMOnBoardingResponse
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.databinding.FullSsnValidationFragmentBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditMonitoringSetUpViewModel
import com.zenrivio.creditmonitoring.util.AlertUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

/**
 * This fragment is used to collect the SSN from the user. 
 * It has following fix sections
 * Section for Full SSN- This is text field where use can enter the full SSN- XXX-XX-XXXX
 * Section for confirm SSN - This is text field where use can enter the confirm SSN- XXX-XX-XXXX
 * Text: why the app needs the user's info
 * Text: link to how the user's information is protected
 * CTA Buttons - Continue and Cancel
 * On press of continue, kick off enrollment
 */
class FullSSNValidationFragment : BaseFragment() {

    /**
     * Injected in onCreate; it must be set before the ViewModelProvider call, or the lateinit
     * access throws.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so it is rebuilt if the fragment is recreated rather than shared
     * with sibling screens.
     */
    private lateinit var viewModel: CreditMonitoringSetUpViewModel

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mFeatureManager: FeatureManager

    /**
     * Filled from the "on-boarding-request" argument in onCreateView; when it is absent,
     * startOnBoarding makes no onboarding call.
     */
    private var onBoardingRequest: CMOnBoardingRequest? = null

    private lateinit var ssnEditText: EditText
    private lateinit var confirmSSNEditText: EditText
    private lateinit var ssnEditTextTIL: TextInputLayout
    private lateinit var confirmSSNEditTextTIL: TextInputLayout
    private lateinit var continueButton: MaterialButton
    private lateinit var cancelButton: MaterialButton
    private lateinit var mImgPageLoad: LottieAnimationView
    private lateinit var loadingBg: LinearLayout
    /**
     * Counts results that are neither SUCCESS nor MAX_ATTEMPTS_EXCEEDED. Failures 1 to 3 show the
     * retry popup; the 4th pushes it to 4, which is above 3, so it resets to 0 and opens error
     * support.
     */
    private var retryCount = 0
    /**
     * Length after the previous edit, used to tell typing forward from deleting. Backspacing
     * "123-" to "123" has a previous length of 4, which is not below 3, so no dash is re-added.
     */
    private var lastSsnLength = 0
    private var lastConfirmSsnLength = 0

    /**
     * Span placed in the secure message text; a tap opens the privacy URL supplied by the view
     * model in the browser.
     */
    private val clickablePrivacy = object : ClickableSpan() {
        override fun onClick(view: View) {
            CommonPhoneUtils().openBrowser(requireContext(), viewModel.getPrivacyURL())
        }

        override fun updateDrawState(tp: TextPaint) {
            super.updateDrawState(tp)
            // Keeps the link colour set by the span's text but drops the default underline.
            tp.isUnderlineText = false
        }
    }

    private lateinit var mBinding: FullSsnValidationFragmentBinding

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.ssn_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to precede the next line because viewModelFactory is only assigned here.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(CreditMonitoringSetUpViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FullSsnValidationFragmentBinding.inflate(inflater)

        // code to setup tool bar
        val toolbar = mBinding.toolbar.root
        mBinding.root.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.credit_monitoring_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        toolbar.setNavigationOnClickListener { onToolbarNavigationClick(it) }
        // May be null when no argument was passed; nothing here rejects that case.
        onBoardingRequest = arguments?.getParcelable<CMOnBoardingRequest>("on-boarding-request")
        ssnEditText = mBinding.etSsn
        confirmSSNEditText = mBinding.etConfirmSsn
        ssnEditTextTIL = mBinding.etSsnTIL
        confirmSSNEditTextTIL = mBinding.etConfirmSsnTIL
        continueButton = mBinding.continueBtn
        cancelButton = mBinding.cancelButton
        mImgPageLoad = mBinding.imgLoadPage.root
        loadingBg = mBinding.loadingBg
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Focus listeners show the validation error and swap between floating label and
        // placeholder hint.
        ssnEditText.setOnFocusChangeListener { view, hasFocus -> onSsnFocusChanged(view, hasFocus) }
        confirmSSNEditText.setOnFocusChangeListener { view, hasFocus -> onConfirmSsnFocusChanged(view, hasFocus) }

        ssnEditText.addTextChangedListener(MFETextWatcher(ssnEditText,
            object : MFETextWatcher.IMFETextWatcher {
                override fun afterTextChanged(view: View?, editable: Editable?) {
                    // Any edit clears the error set by the focus listener, so it reappears only on
                    // the next focus change.
                    ssnEditTextTIL.error = null
                    ssnEditTextTIL.isErrorEnabled = false
                    when {
                        // Dashes are appended only when the length reaches 3 or 6 while growing:
                        // typing "123" gives "123-", then "123-45" gives "123-45-", ending at 11
                        // characters, e.g. "123-45-6789". Pasting "123456789" skips both lengths,
                        // stays at 9 characters and keeps Continue disabled.
                        editable.toString().length == 3 && lastSsnLength < 3 ->
                            ssnEditText.setText(editable?.append("-") )
                        editable.toString().length  == 6 && lastSsnLength < 6 ->
                            ssnEditText.setText(editable?.append("-") )
                    }
                    // setText replaces the content, so the cursor is moved back to the end. The
                    // re-entrant watcher pass that setText triggers sees length 4 or 7 and matches
                    // no branch.
                    ssnEditText.setSelection(ssnEditText.length())
                    lastSsnLength = ssnEditText.length()
                    // Runs after each field's edit, so whichever field is typed last re-checks the
                    // match.
                    updateContinueButtonState()
                    ssnEditTextTIL.focus(true)
                }
            }))
        confirmSSNEditText.addTextChangedListener(MFETextWatcher(confirmSSNEditText,
            object : MFETextWatcher.IMFETextWatcher {
                // Same dash and cursor logic as the first field, tracked with its own previous
                // length.
                override fun afterTextChanged(view: View?, editable: Editable?) {
                    confirmSSNEditTextTIL.error = null
                    confirmSSNEditTextTIL.isErrorEnabled = false
                    when {
                        editable.toString().length == 3 && lastConfirmSsnLength < 3 ->
                            confirmSSNEditText.setText(editable?.append("-") )
                        editable.toString().length  == 6 && lastConfirmSsnLength < 6 ->
                            confirmSSNEditText.setText(editable?.append("-") )
                    }
                    confirmSSNEditText.setSelection(confirmSSNEditText.length())
                    lastConfirmSsnLength = confirmSSNEditText.length()
                    updateContinueButtonState()
                    confirmSSNEditTextTIL.focus(true)
                }
            }))
        cancelButton.setOnClickListener { onCancelClick(it) }
        continueButton.setOnClickListener { onContinueClick(it) }

        setupSecureMessage()

        // The bureau type is only attached to the screen analytics event published once per view
        // creation.
        val cmInfo = AlertUtil.getCreditBureauType(mFeatureManager)
        val event = ScreenAnalytics(
            screenName = "credit_monitoring_ssn_verification",
            screenDetails = "ssn_verification_empty_credit_enrollment",
            screenType = "form",
            creditBureauTabType = cmInfo
        )
        event.publish()
    }

    private fun updateContinueButtonState() {
        // Enabled only when both texts are identical and 11 long. "123-45-6789" in both enables
        // it; "123-45-678" in both, or any mismatch, disables it.
        continueButton.isEnabled = (ssnEditText.text.toString() == confirmSSNEditText.text.toString()
                && ssnEditText.text.toString().length == 11)
    }

    /**
     * Recurses depth-first so every descendant of a ViewGroup gets the same enabled flag, not just
     * the root.
     */
    private fun setViewTreeEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) for (i in 0 until view.childCount) setViewTreeEnabled(view.getChildAt(i), enabled)
    }

    /**
     * Undoes showLoading: hides and stops the loader, clears the dim background and re-enables
     * every view.
     */
    private fun hideLoading() {
        mImgPageLoad.visibility = View.GONE
        context?.let { loadingBg.setBackgroundColor(ContextCompat.getColor(it, R.color.transparent_color)) }
        PPSAnimationUtil.stopAnimation(mImgPageLoad)
        view?.let { setViewTreeEnabled(it, true) }
    }

    /**
     * findNavController needs an attached fragment, so nothing happens once the activity is gone.
     */
    private fun navigateBack(){
        if(activity == null)
            return
        // Pops when there is a screen to return to; otherwise it opens the home screen and removes
        // the whole credit monitoring graph, including its start, from the back stack.
        if (findNavController().previousBackStackEntry != null)
            findNavController().popBackStack()
        else {
            val homeScreenNavOptions = NavOptions.Builder()
                .setPopUpTo(R.id.credit_monitoring_nav_graph, true)
                .build()
            HomeScreenNavigationHelper(mAppStateManager).apply {
                navigateToHomeScreen(
                    findNavController(),
                    "DEFAULT",
                    homeScreenNavOptions
                )
            }
        }
    }

    /**
     * Builds two NavOptions. The ones packed into ErrorSupportData pop the credit monitoring graph
     * inclusively, for the support screen's dashboard button. The ones used here keep the graph's
     * start destination under the support screen.
     */
    private fun navigateToErrorSupport(apiErrorCode: String){
        val errorAnalyticsSupportData = ErrorAnalyticsSupportData("", "", "")

        val homeScreenNavOptions = NavOptions.Builder()
            .setPopUpTo(R.id.credit_monitoring_nav_graph, true)
            .build()

        val errorSupportData =
            ErrorSupportData(
                apiErrorCode, getString(R.string.credit_monitoring_title), getString(R.string.go_to_dashboard_btn),
                errorAnalyticsSupportData, HomeScreenNavigationHelper(mAppStateManager).getHomeScreenUri(
                    "DEFAULT").toString(),
                homeScreenNavOptions)

        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.credit_monitoring_nav_graph, false)
            .build()

        findNavController().navigate(NavigationUri.ERROR_SUPPORT.getUri(errorSupportData.toJson()), navOptions)
    }

    private fun onToolbarNavigationClick(view: View) {
        navigateBack()
    }

    private fun onSsnFocusChanged(view: View, hasFocus: Boolean) {
        // The error shows when focus leaves with a length other than 11, or whenever the confirm
        // field is non-empty and differs, even while this field has focus.
        if ((!hasFocus && ssnEditText.text.toString().length != 11)
            || (confirmSSNEditText.text.toString().length > 0
                    && ssnEditText.text.toString() != confirmSSNEditText.text.toString())) {
            ssnEditTextTIL.error = getString(R.string.error_invalid_ssn)
        }
        // With focus or text, the layout shows the floating label and the field has no
        // placeholder; empty and unfocused, the placeholder returns and the label is cleared.
        if (hasFocus || ssnEditText.text.toString().length > 0) {
            ssnEditTextTIL.hint = getString(R.string.full_ssn_text)
            ssnEditText.hint = ""
        } else if (ssnEditText.text.toString().length == 0) {
            ssnEditTextTIL.hint = ""
            ssnEditText.hint = getString(R.string.ssn_hint_xxxxx)
        }
    }

    /**
     * Mirror of onSsnFocusChanged for the confirm field, comparing against the first field.
     */
    private fun onConfirmSsnFocusChanged(view: View, hasFocus: Boolean) {
        if ((!hasFocus && confirmSSNEditText.text.toString().length != 11)
            || (ssnEditText.text.toString().length > 0
                    && ssnEditText.text.toString() != confirmSSNEditText.text.toString())) {
            confirmSSNEditTextTIL.error = getString(R.string.error_invalid_ssn)
        }
        if (hasFocus || confirmSSNEditText.text.toString().length > 0) {
            confirmSSNEditTextTIL.hint = getString(R.string.full_ssn_text)
            confirmSSNEditText.hint = ""
        } else if (confirmSSNEditText.text.toString().length == 0) {
            confirmSSNEditTextTIL.hint = ""
            confirmSSNEditText.hint = getString(R.string.ssn_hint_xxxxx)
        }
    }

    private fun onCancelClick(view: View) {
        navigateBack()
    }

    private fun onContinueClick(view: View) {
        startOnBoarding()
    }

    private fun setupSecureMessage() {
        // Both colours are null when the fragment has no context, in which case the secure message
        // keeps its layout text.
        val notTapLinkColor = context?.resources?.getColor(R.color.pscore_gray_500, context?.theme)
        val linkColor = context?.resources?.getColor(R.color.primaryColor, context?.theme)
        if (notTapLinkColor != null && linkColor != null) {
            mBinding.secureMessage.text = viewModel.learnHowMcAfeeProtectText(
                context, notTapLinkColor, linkColor, clickablePrivacy
            )
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            mBinding.secureMessage.movementMethod = LinkMovementMethod.getInstance()
        }

        // The string resource holds HTML markup, parsed in legacy mode so its tags render as
        // styling.
        val reason = HtmlCompat.fromHtml(
            getString(R.string.why_mcafee_need_your_info),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        mBinding.whyWeNeedInfo.text = reason
    }

    private fun showErrorPopup(){
        // The popup's confirm listener calls startOnBoarding again, so each retry goes back
        // through loading and the same status handling.
        PopupUtility.showPopup(
            requireContext(),
            getString(R.string.popup_api_error_title), getString(R.string.identity_error_support_title_first_attempt),
            getString(R.string.errorLayoutPrimaryBtnText), getString(R.string.errorLayoutSecondaryBtnText),
            object : PopupUtility.OnClickListener {
                override fun onClick() {
                    startOnBoarding()
                }
            })
    }

    private fun showLoading() {
        mImgPageLoad.visibility = View.VISIBLE
        context?.let { loadingBg.setBackgroundColor(ContextCompat.getColor(it, R.color.progress_loading_bg)) }
        // Loops without end until hideLoading stops it.
        PPSAnimationUtil.startAnimation(mImgPageLoad, R.raw.progress_ring_loader, LottieDrawable.INFINITE, 1f)
        // Disabling the whole tree blocks Continue, Cancel and the fields while a request is in
        // flight.
        view?.let { setViewTreeEnabled(it, false) }
    }

    private fun startOnBoarding() {
        showLoading()
        onBoardingRequest?.let { cmOnBoardingRequest ->
            cmOnBoardingRequest.ssn = ssnEditText.text.toString().replace("[()\\-\\s]".toRegex(), "")
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
            viewModel.initiateOnBoarding(cmOnBoardingRequest).observe(viewLifecycleOwner, Observer { bundle ->
                hideLoading()
                bundle?.let {
                    // A missing status becomes "" and falls into the generic failure branch below.
                    val status = it.getString("status", "") ?: ""
                    status.let { onBoardingStatus ->
                        if(onBoardingStatus == "SUCCESS") {
                            McLog.d("FullSSNValidationFragme", it.getString("response", ""))
                            val creditSetUpOnBoardingData: CMOnBoardingResponse? =
                                viewModel.getCreditSetUpOnBoardingData(it.getString("response", ""))
                            // Navigation happens only for a parsed response whose flow is OTP or
                            // KBA; an unparsable response or any other flow shows the retry popup.
                            if (creditSetUpOnBoardingData != null
                                && listOf("OTP", "KBA").contains(creditSetUpOnBoardingData.authenticationFlow)) {
                                // Both destinations receive the multiple-choice questions under
                                // the same key.
                                val bundle = Bundle().apply {
                                    putParcelableArrayList("multiple-choice-questions", creditSetUpOnBoardingData.multiChoiceQuestion)
                                }
                                creditSetUpOnBoardingData.authenticationFlow?.let { flow ->
                                    if(flow == "OTP")
                                        findNavController().navigate(R.id.action_fullSSNValidationFragment_to_otpVerificationConfirmFragment, bundle)
                                    else if(flow == "KBA")
                                        findNavController().navigate(R.id.action_fullSSNValidationFragment_to_kbaVerificationFragment, bundle)
                                }
                            }
                            else{
                                showErrorPopup()
                            }
                        }
                        else if (onBoardingStatus == "MAX_ATTEMPTS_EXCEEDED") {
                            // Too many attempts leaves the credit monitoring graph entirely,
                            // popping it inclusively before showing the failure screen.
                            val homeScreenNavOptions = NavOptions.Builder()
                                .setPopUpTo(R.id.credit_monitoring_nav_graph, true)
                                .build()
                            findNavController().navigate(
                                NavigationUri.CREDIT_MONITORING_VERIFICATION_FAILURE.getUri(),
                                homeScreenNavOptions
                            )
                        }
                        else {
                            // Falls back to 1001 when the bundle carries no error code; it is
                            // passed on as text only when error support opens.
                            val errorCode: Int = it.getInt("error_code", 1001)
                            retryCount++
                            if ( retryCount > 3) {
                                retryCount = 0
                                navigateToErrorSupport(errorCode.toString())
                            }
                            else {
                                showErrorPopup()
                            }
                        }
                    }
                }
            })
        }
    }

    companion object
}
