/*
 * Runs the onboarding screen that signs a user up or in through Auth0, with or without an
 * activation code. On view creation it shows a loader and either asks the view model for an auth
 * strategy or, when the "type" argument is "code", shows the activation-code form. A successful
 * strategy leads to the Auth0 call, then to the view model's success handling, then to the
 * post-registration screen. Failures end on the inline error page, the code form, an
 * email-conflict dialog or the error-support destination. Three panels (loader, code form, error
 * page) are switched by helper methods, and each stage's LiveData is observed with the view
 * lifecycle.
 */
package com.android.mcafee.activation.registration

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.activation.R
import com.android.mcafee.activation.databinding.FragmentOnBoardingCreateAccountAuth0Binding
import com.android.mcafee.activation.registration.north_star.events.DisableAdvancePlusSplitTreatmentEvent
import com.android.mcafee.common.event.EventRetryAnomousToken
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.ActivityToFragmentListener
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.StringUtils
import com.android.mcafee.widget.AlertDialog
import com.android.mcafee.widget.EditText
import com.android.mcafee.widget.TextInputLayout
import com.android.mcafee.widget.TextView
import com.auth0.android.result.Credentials
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

/**
 * Fragment whose Dagger-injected fields are set in onCreate before the view model is built, so no
 * injected member may be touched earlier.
 */
class OnBoardingCreateAccountAuth0 : BaseFragment(), ActivityToFragmentListener {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Anonymous-token retry counter; it is raised only in handleAuth0Success on the "Fake To Real"
     * 400 error and read by the liveData observer set up in onCreateView.
     */
    private var retryCount = 0
    private lateinit var mViewModel: OnBoardingCreateAccountAuth0ViewModel
    private lateinit var mImgPageLoad: LottieAnimationView
    private lateinit var activationCodeView: View
    private lateinit var activationCodeButton: View
    private lateinit var activationCodeEditText: EditText
    private lateinit var activationCodeLayout: TextInputLayout
    private lateinit var tvPrivacy: TextView
    /**
     * Code passed to every strategy attempt. It is set from the state manager in the
     * phone-verification flow, from the edit text when Next is pressed, and from
     * keyCardActivationCode when the flow restarts.
     */
    private var activationCode: String? = null
    private lateinit var mBinding: FragmentOnBoardingCreateAccountAuth0Binding
    /**
     * Kept only when onViewCreated receives a non-null bundle, so restartAuthFlow can pass the
     * same bundle that the button handlers captured; it stays null on a fresh start.
     */
    private var savedState: Bundle? = null

    @Inject
    internal lateinit var mCommonPhoneUtils: CommonPhoneUtils

    @Inject
    lateinit var mStateManager: AppStateManager
    /**
     * Handed to EventRetryAnomousToken when a retry is published; the observer in onCreateView
     * reads its "status" flag.
     */
    val liveData = MutableLiveData<Bundle>()

    companion object {
        private const val TAG = "OnBoardingCreateAccountAuth0"

        /*
        * Returns the NavController only while the fragment is added, otherwise null.
        * */
        fun Fragment.findNavControllerSafely(): NavController? {
            return if (isAdded) findNavController() else null
        }
    }

    /**
     * Always returns false, whatever the request code, result code or data.
     */
    override fun onActivityResultNotified(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // The view model is scoped to this fragment, so its state outlives a configuration change
        // and is reset below only on a first creation.
        mViewModel = ViewModelProvider(this, viewModelFactory).get(OnBoardingCreateAccountAuth0ViewModel::class.java)
        McLog.d(TAG, "onCreate savedInstanceState:$savedInstanceState")
        if (savedInstanceState == null) {
            McLog.d(TAG, "onCreate: Resetting the state")
            // Always start with initial state unless the state is restored
            mViewModel.reset()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        McLog.d(TAG, "onSaveInstanceState called")
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflated without a parent container; the root is returned from this method.
        mBinding = FragmentOnBoardingCreateAccountAuth0Binding.inflate(inflater)

        mImgPageLoad = mBinding.imgLoadPage.root
        // The loader and code form both start visible and the error page hidden; onViewCreated
        // then calls showLoading, which hides the code form.
        mImgPageLoad.visibility = View.VISIBLE
        activationCodeView = mBinding.layoutActivationCode
        activationCodeView.visibility = View.VISIBLE
        tvPrivacy = mBinding.tvPrivacy
        activationCodeButton = mBinding.btnActivationCodeNext
        activationCodeEditText = mBinding.adEtEmail
        activationCodeLayout = mBinding.adEmailLayout
        mBinding.errorPage.visibility = View.GONE

        val toolbar = mBinding.toolbar.root
        toolbar.elevation = 0f
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        toolbar.setNavigationOnClickListener { onToolbarBackClicked(it) }
        setupInfoText()

        // Each emission first refills the code field from keyCardActivationCode. A true "status"
        // opens the email-conflict dialog. A false one publishes another retry while retryCount is
        // 0 through 3, which allows up to four more retries.
        liveData.observe(viewLifecycleOwner) { bundle ->
            activationCodeEditText.setText(mStateManager.keyCardActivationCode)
            if (bundle.getBoolean("status")) {
                showEmailConflictDialog()
            } else {
                if (retryCount <= 3) {
                    //retry anomous token count
                    EventRetryAnomousToken(liveData).publish()
                }
            }
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners capture this call's bundle, so Try again reuses it on every later attempt.
        setupButtonListeners(savedInstanceState)
        if (savedInstanceState != null) {
            this.savedState = savedInstanceState
        }

        McLog.d(TAG, "onViewCreated called state:${mViewModel.activationState} savedInstanceState:$savedInstanceState")
        bindPrivacyClick()
        // Enables Next only for text that is entirely letters and digits and exactly 6 or 16
        // characters long. For example, "AB12CD" is accepted, "AB12C" fails on length, and
        // "AB-12C" fails on the hyphen. Empty text fails because the pattern needs at least one
        // character.
        activationCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                val enteredActCode = activationCodeEditText.text.toString()
                val isAlphaNumeric = "[A-Za-z0-9]+".toRegex().matches(enteredActCode)
                val isValidLength = enteredActCode.length == 6 || enteredActCode.length == 16

                if (isAlphaNumeric && isValidLength) {
                    activationCodeButton.isEnabled = true
                    activationCodeLayout.setValid(true)
                } else {
                    activationCodeLayout.setValid(false)
                    activationCodeButton.isEnabled = false
                }
            }

            override fun afterTextChanged(editable: Editable?) = Unit
        })
        activationCodeButton.setOnClickListener { onActivationNextClicked(savedInstanceState, it) }

        // A missing "type" argument counts as "registration"; only "code" skips the automatic
        // strategy call and waits for the user to type a code.
        val type = arguments?.getString("type") ?: "registration"
        showLoading()

        if (type != "code") {
            // Outside the phone-verification flow the field keeps its current value, which is null
            // on a new instance, so the strategy runs without a code.
            if (mStateManager.isPhoneNumberVerificationFlow) {
                this.activationCode = mStateManager.activationCode
            }
            determineAuthStrategy(activationCode, savedInstanceState)
        } else {
            showActivationCodeView()
        }

        // Registered against the view lifecycle, so the callback is dropped with the view; system
        // back and the toolbar arrow both pop one navigation entry.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        }
        val dispatcher: OnBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        dispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun setupButtonListeners(savedInstanceState: Bundle?) {
        mBinding.btnTryAgain.setOnClickListener { onTryAgainClicked(savedInstanceState, it) }
        mBinding.btnGoBack.setOnClickListener { onGoBackClicked(it) }
    }

    /**
     * From the error page, Go back returns to the code form instead of leaving the screen.
     */
    private fun onGoBackClicked(view: View) {
        mBinding.errorPage.visibility = View.GONE
        showActivationCodeView()
    }

    /**
     * Retries with whatever activationCode the field holds after clearing the view model's state.
     */
    private fun onTryAgainClicked(savedInstanceState: Bundle?, view: View) {
        mBinding.errorPage.visibility = View.GONE
        showLoading()
        mViewModel.reset()
        determineAuthStrategy(activationCode, savedInstanceState)
    }

    private fun bindPrivacyClick() {
        tvPrivacy.setOnClickListener {
            openPrivacyUrl(it)
        }
    }

    private fun openPrivacyUrl(view: View) {
        // Nothing is opened when the fragment has no context.
        context?.let { mCommonPhoneUtils.openBrowser(it, mViewModel.privacyURL) }
    }

    private fun showActivationCodeView() {
        mImgPageLoad.visibility = View.GONE
        activationCodeView.visibility = View.VISIBLE
    }

    /**
     * Expects the strategy's result map to carry "code" and "message"; the view model's current
     * error count is passed as the attempt number.
     */
    private fun showErrorPage(map: Map<String, String>) {
        mImgPageLoad.visibility = View.GONE
        mBinding.layoutActivationCode.visibility = View.GONE
        mBinding.errorPage.visibility = View.VISIBLE
        val apiErrorCode = map["code"]
        val errorMessage = map["message"]
        showErrorSupportScreen(apiErrorCode, errorMessage, mViewModel.getAuthStrategyErrorCount())
    }

    private fun showLoading() {
        activationCodeView.visibility = View.GONE
        mBinding.errorPage.visibility = View.GONE
        mImgPageLoad.visibility = View.VISIBLE
        // Restarts the looping loader animation each time the loader is shown.
        PPSAnimationUtil.startAnimation(mImgPageLoad, R.raw.progress_ring_loader, ValueAnimator.INFINITE, 1.0f)
    }


    /**
     * Returns at once when detached, because getString and navigation need an activity. The
     * "registration" type logs under create_account/pps_signup and every other type under
     * sign_in/pps_signin. The error text is message then code, so ("auth0 internal error", "")
     * becomes "auth0 internal error " with a trailing space.
     */
    private fun navigateToErrorSupport(type: String?,errorMessage: String?,errorCode: String?) {
        if (activity == null) {
            return
        }
        McLog.d("registration", "Error msg: $errorMessage")
        if (type == "registration") {
            trackAnalyticsEvent("create_account", "pps_signup", "manual", "failure", errorMessage)
            val errorCodeString = "$errorMessage $errorCode"
            ErrorActionAnalytics(screenName = "create_account", errorCode = errorCodeString).publish()
        } else {
            trackAnalyticsEvent("sign_in", "pps_signin", "manual", "failure", errorMessage)
            val errorCodeString = "$errorMessage $errorCode"
            ErrorActionAnalytics(screenName = "sign_in", errorCode = errorCodeString).publish()
        }
        // Both navigation options pop back to the subscription intro destination. The inclusive
        // one travels inside ErrorSupportData with the redirection URI. The non-inclusive one is
        // applied now, so the intro stays below the error-support screen.
        val onboardingSubscriptionPopUpId = R.id.subscriptionIntro


        // Clear back stack
        val onboardingSubscriptionIntroScreenAnywayPopUpNavOptions =
            NavOptions.Builder().setPopUpTo(onboardingSubscriptionPopUpId, true).build()

        val onboardingSubscriptionIntroScreenNavOptionsBackStack =
            NavOptions.Builder().setPopUpTo(onboardingSubscriptionPopUpId, false).build()

        val redirectionFrom = NavigationUri.ONBOARDING_SUBSCRIPTION_INTRO_SCREEN.getUri().toString()
        val analyticsEvents = ErrorAnalyticsSupportData(
            "",
            "",
            ""
        )

        val errorSupportData = ErrorSupportData(
            "$errorMessage $errorCode",
            getString(R.string.create_account),
            getString(R.string.go_back),
            analyticsEvents,
            redirectionFrom, onboardingSubscriptionIntroScreenAnywayPopUpNavOptions
        ).toJson()

        findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(errorSupportData),
            onboardingSubscriptionIntroScreenNavOptionsBackStack
        )
    }

    /**
     * Used after the email-conflict dialog. It switches to the key-card activation code and
     * restarts strategy resolution from a clean view-model state.
     */
    private fun restartAuthFlow() {
        showLoading()
        this.activationCode = mStateManager.keyCardActivationCode
        McLog.d(TAG, "keyCardActivationCode $activationCode")
        mViewModel.reset()
        determineAuthStrategy(activationCode, savedState)
    }

    /**
     * Every attempt raises the view model's error counter by one before the request.
     * showErrorSupportScreen compares that counter with 4 and posts 0 after showing the
     * fourth-attempt text. For example, a counter at 2 becomes 3 here.
     */
    private fun determineAuthStrategy(activationCode: String?, savedInstanceState: Bundle?) {
        McLog.d(TAG, "determineAuthStrategy activationCode = $activationCode")
        val authStrategyErrorCount = mViewModel.getAuthStrategyErrorCount()
        mViewModel.postAuthStrategyErrorCount(authStrategyErrorCount + 1)
        showLoading()
        val type = mViewModel.getRegistrationType(arguments)
        val withOut =
            if (activationCode.isNullOrEmpty()) {
                ""
            } else {
                "out"
            }
        McLog.d(
            TAG,
            "determineAuthStrategy with $withOut activation code, " +
                    "type:$type, savedInstanceState:$savedInstanceState",
        )
        val strategyResult = mViewModel.determineAuthStrategy(type, activationCode)
        // A new LiveData comes back on each call, and this observer removes itself after its first
        // value, so each attempt is handled exactly once.
        strategyResult.observe(viewLifecycleOwner, object : Observer<Pair<Boolean, Map<String, String>>> {
            override fun onChanged(value: Pair<Boolean, Map<String, String>>) {
                McLog.d(TAG, "determineAuthStrategy callback notified = $value")
                McLog.d(TAG, "determineAuthStrategy callback = ${value.first} ${value.second}")
                if (value.first) {
                    goToAuth0SignUp(type, activationCode, value.second)
                } else {
                    // Only a "404" code shows the error page. Every other failure drops back to
                    // the code form with the invalid-code message.
                    if (value.second["code"] == "404") {
                        showErrorPage(value.second)
                    } else {
                        showActivationCodeInput()
                        activationCodeLayout.error = resources.getString(R.string.error_invalid_act_code)
                    }
                }
                strategyResult.removeObserver(this)
            }
        })
    }

    /**
     * Shows the code form behind the dialog so it is already in place when the user dismisses it.
     */
    private fun showEmailConflictDialog() {
        showActivationCodeInput()
        mViewModel.sendScreenAnalytics()
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.the_email_address_you_ve_entered_is_having_a_conflict)
            .setMessage(getString(R.string.this_email_seems_to_be_tied_to_another_subscription_so_it_s_having_a_conflict_please_try_different_email_to_sign_in))
            .setPositiveButton(getString(R.string.got_it), ::onConflictDialogOk).show()
    }

    /**
     * Restarts the flow before sending the card-prompted event, then closes the dialog.
     */
    private fun onConflictDialogOk(dialog: DialogInterface, which: Int) {
        restartAuthFlow()
        mViewModel.sendCardPromptedEvent()
        dialog.dismiss()
    }

    /**
     * Success with credentials goes to handleAuth0Success only while the fragment is added. A
     * cancel, matched case-insensitively, pops the back stack or finishes the activity when
     * nothing can be popped. Any other exception goes to error support with a fixed message and an
     * empty code.
     */
    private fun goToAuth0SignUp(type: String, activationCode: String?, apiAuth0Result: Map<String, String>) {
        McLog.d(TAG, "goToAuth0SignUP called type:$type ar.length:${apiAuth0Result.size}")
        val auth0LiveData = mViewModel.goToAuth0SignUP(requireActivity(), type, activationCode, apiAuth0Result)
        auth0LiveData.observe(viewLifecycleOwner) { auth0Result ->
            if (auth0Result.isSuccess) {
                // Relies on a successful result always carrying credentials; a null would throw
                // here.
                val credentials = auth0Result.credentials!!
                val isAdded = isAdded
                McLog.d(TAG, "login token received")
                McLog.d(TAG, "type = $type isAdded:$isAdded, activationCode = $activationCode")
                if (isAdded) {
                    handleAuth0Success(credentials, type, activationCode)
                }
            } else {
                val auth0Exception = auth0Result.authenticationException!!
                McLog.d(TAG, "onFailed: code:${auth0Exception.getCode()}, error:$auth0Exception")
                // Login Canceled
                if (auth0Exception.getCode().equals("a0.authentication_canceled", true)) {
                    try {
                        // popBackStack returns false when there is no entry to pop, and then the
                        // hosting activity is closed.
                        if (!findNavController().popBackStack()) {
                            requireActivity().finish()
                        }
                    } catch (e: IllegalStateException) {
                        McLog.d(TAG, ("Navigation Exception : $e"))
                    }
                } else {
                    // The derived cause text is only logged; the error-support screen receives the
                    // fixed "auth0 internal error" text.
                    val errorMessage = auth0Exception.cause?.toString() ?: auth0Exception.getDescription()
                    McLog.d(TAG,
                        "error cause= $errorMessage error message = ${auth0Exception.message
                            ?: auth0Exception.getCode()}"
                    )
                    navigateToErrorSupport(type,"auth0 internal error","")
                }
            }
        }
    }

    /**
     * On success, non-registration types publish DisableAdvancePlusSplitTreatmentEvent before
     * navigating on. On failure it watches the view model's error LiveData, whose
     * getContentIfNotHandled hands each error out only once.
     */
    private fun handleAuth0Success(result: Credentials, type: String, activationCode: String?) {
        val onAuth0SuccessResult = mViewModel.onAuth0Success(result, type, activationCode)
        onAuth0SuccessResult.observe(viewLifecycleOwner, { success ->
            if (success) {
                if ((type != "registration"))
                    DisableAdvancePlusSplitTreatmentEvent().publish()

                navigateToPostRegistration()
            } else {
                mViewModel.getAuth0ErrorLiveData().observe(viewLifecycleOwner) {
                    it.getContentIfNotHandled()?.let { error ->
                        if(error.message == "Fake To Real. unsuccessful response "
                            && error.code == "400"){
                            //increment retry anomous token count
                            this.retryCount = retryCount + 1
                            McLog.d(TAG, "message ${error.message} code ${error.code}")
                            activationCodeEditText.setText(mStateManager.keyCardActivationCode)
                            //retry anomous token
                            EventRetryAnomousToken(liveData).publish()
                        } else {
                            navigateToErrorSupport(type, error.message, error.code)
                        }
                    }
                }

            }
        })
    }


    /**
     * Same panel switch as showActivationCodeView, but also hides the error page so the form can
     * be reached from any state.
     */
    private fun showActivationCodeInput() {
        activationCodeView.visibility = View.VISIBLE
        mBinding.errorPage.visibility = View.GONE
        mImgPageLoad.visibility = View.GONE
    }

    /**
     * Formats the info string with no arguments, turns it into link spans, and sets
     * LinkMovementMethod so those links respond to taps. The primary action colour is used for
     * links and the highlight is transparent.
     */
    private fun setupInfoText() {
        val text = getString(R.string.activation_code_info)
        val stringActivationContent = String.format(text)
        McLog.d(TAG, "stringActivationContent = $stringActivationContent")

        mBinding.infoTextView.run {
            setLinkTextColor(
                this@OnBoardingCreateAccountAuth0.resources.getColor(
                    R.color.primaryActionTextColor,
                    this@OnBoardingCreateAccountAuth0.context?.theme
                )
            )
            highlightColor = Color.TRANSPARENT
            this.text = StringUtils.getSpannableStringWithUrl(
                requireContext(),
                stringActivationContent
            )
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Skipped when the fragment is no longer added, because findNavControllerSafely then returns
     * null.
     */
    private fun navigateToPostRegistration() {
        findNavControllerSafely()?.navigate(NavigationUri.URI_ONBOARD_POST_REGISTRATION_SETUP.getUri())
    }

    /**
     * A null or empty API code falls back to "1001". An attempt number of 4 shows the
     * fourth-attempt title, a detail line with the support URL and code, and only Go back, then
     * posts 0 to the counter. Any other number shows generic text and only Try again. For example,
     * code null at attempt 4 formats the detail with supportURL and "1001".
     */
    private fun showErrorSupportScreen(apiErrorCode: String?, message: String?, attemptNumber: Int) {
        val errorCode = if (!apiErrorCode.isNullOrEmpty()) apiErrorCode else "1001"
        McLog.d(TAG, "navigateToErrorSupportScreen = $errorCode message = $message attemptNumber = $attemptNumber")

        mBinding.errorPage.visibility = View.VISIBLE

        if (attemptNumber == 4) {
            mBinding.errorTitle.text = getString(R.string.identity_error_support_title_fourth_attempt)
            mBinding.errorDesc.text = getString(R.string.identity_error_support_desc_blame_us)
            mBinding.errorDescDetail.run {
                text = StringUtils.getSpannableStringWithUrl(requireContext(),
                    String.format(getString(R.string.identitty_error_spport_desc_with_code),
                        mViewModel.supportURL,
                        errorCode))
                setLinkTextColor(this@OnBoardingCreateAccountAuth0.resources.getColor(R.color.primaryActionTextColor, this@OnBoardingCreateAccountAuth0.context?.theme))
                highlightColor = Color.TRANSPARENT
                movementMethod = LinkMovementMethod.getInstance()
                visibility = View.VISIBLE
            }
            mBinding.btnTryAgain.visibility = View.GONE
            mBinding.btnGoBack.visibility = View.VISIBLE
            mViewModel.postAuthStrategyErrorCount(0)
        } else {
            mBinding.errorTitle.text = getString(R.string.identity_error_support_title_first_attempt)
            mBinding.errorDesc.text = getString(R.string.identity_error_support_desc_generic)
            mBinding.errorDescDetail.visibility = View.GONE
            mBinding.btnTryAgain.visibility = View.VISIBLE
            mBinding.btnGoBack.visibility = View.GONE
        }
    }

    private fun onToolbarBackClicked(view: View) {
        navigateBack()
    }

    /**
     * Reachable only when the text watcher has enabled the button, so the code read here is 6 or
     * 16 letters and digits.
     */
    private fun onActivationNextClicked(savedInstanceState: Bundle?, view: View) {
        showLoading()
        activationCode = activationCodeEditText.text.toString()
        mViewModel.reset()
        determineAuthStrategy(activationCode, savedInstanceState)
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * The loginStatus argument lands in hit_label_1; callers pass the error message there. For
     * pps_signup, email goes to hit_hash_1 and phone to hit_hash_2; every other event swaps them.
     * Phone is added only when non-empty, and hit_label_2 records "auth0" or "uauth" from the
     * state manager.
     */
    private fun trackAnalyticsEvent(screenName: String, eventId: String, triggerType: String, status: String, loginStatus: String?) {
        val map = HashMap<String, Any?>()
        map["hit_action"] = eventId
        map["hit_type"] = "event"
        map["hit_event_id"] = eventId
        map["hit_category_0"] = "onboarding"
        map["hit_feature"] = "life_cycle"
        map["hit_engagement_interactive"] = 1
        map["hit_label_0"] = status
        map["hit_screen"] = screenName
        map["hit_label_1"] = loginStatus
        map["hit_trigger"] = triggerType
        map["event"] = eventId
        if (eventId == "pps_signup") {
            map["hit_hash_1"] = mViewModel.userEmail
            if (mViewModel.userPhone.isNotEmpty()) {
                map["hit_hash_2"] = mViewModel.userPhone
            }
            if (mStateManager.isAuthenticationThroughAuth0) {
                map["hit_label_2"] = "auth0"
            } else {
                map["hit_label_2"] = "uauth"
            }
        } else {
            if (mViewModel.userPhone.isNotEmpty()) {
                map["hit_hash_1"] = mViewModel.userPhone
            }
            map["hit_hash_2"] = mViewModel.userEmail
            if (mStateManager.isAuthenticationThroughAuth0) {
                map["hit_label_2"] = "auth0"
            } else {
                map["hit_label_2"] = "uauth"
            }
        }
        SendAnalyticsEvent(map).publish()
    }

    /**
     * Applies extra spacing on ChromeOS on top of the base adjustments: bottom padding on the
     * parent, and 10dp margins on the buttons, scroll view and title.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(mBinding.imgErrorSupport)
        adjustMarginAndPadding(mBinding.createAccountAuth0Parent,
            padding = ViewAdjustmentUtils.Padding.Builder()
                .setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)))
                .build())
        adjustMarginAndPadding(mBinding.btnSendEmailContainer, R.dimen.dimen_10dp)
        adjustMarginAndPadding(mBinding.btnTryAgain, marginTopDimen = R.dimen.dimen_10dp)
        adjustMarginAndPadding(mBinding.btnGoBack, marginTopDimen = R.dimen.dimen_10dp)
        adjustMarginAndPadding(mBinding.createAccountAuth0Scrollview, marginTopDimen = R.dimen.dimen_10dp)
        adjustMarginAndPadding(mBinding.titleTextView, marginTopDimen = R.dimen.dimen_10dp)
    }

    /**
     * Only the title view is listed for header text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.titleTextView)
    }
}
