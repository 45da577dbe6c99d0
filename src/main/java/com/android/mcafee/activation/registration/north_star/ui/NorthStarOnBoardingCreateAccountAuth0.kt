/*
 * Runs the sign-in or registration screen, which either asks for an activation code or goes
 * straight into Auth0 sign-up, then sends the user to post-registration setup or to an error
 * screen. Control starts in onViewCreated, which calls determineAuthStrategy either at once or
 * after the code form is submitted. A positive result leads to navigateToAuth0SignUp, whose
 * credentials pass through an optional subscription choice into handleOnAuthSuccess and then
 * navigateToPostRegistrationSetup. Each step returns LiveData from
 * OnBoardingCreateAccountAuth0ViewModel that is observed with the view lifecycle, so results
 * arrive asynchronously. The view model keeps the shared state: the error attempt count, the
 * credentials parked before the subscription screen, and the email and phone used in analytics.
 */
package com.android.mcafee.activation.registration.north_star.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.activation.databinding.NorthStarFragmentOnBoardingCreateAccountAuth0Binding
import com.android.mcafee.activation.registration.OnBoardingCreateAccountAuth0ViewModel
import com.android.mcafee.activation.registration.north_star.events.DisableAdvancePlusSplitTreatmentEvent
import com.android.mcafee.common.event.EventRetryAnomousToken
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.ActivityToFragmentListener
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.Constants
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
import com.android.mcafee.activation.R

/**
 * Implements ActivityToFragmentListener but declines every activity result. One of three panels is
 * visible at a time: the loader, the code form or the error page.
 */
class NorthStarOnBoardingCreateAccountAuth0 : BaseFragment(),ActivityToFragmentListener {


    /**
     * Assigned in onCreate, so it is ready before onCreateView and onViewCreated use it.
     */
    private lateinit var mViewModel: OnBoardingCreateAccountAuth0ViewModel
    /**
     * Code sent with the next auth strategy request. It is filled from the form on submit, or from
     * AppStateManager in the phone verification flow, and otherwise stays null so the request goes
     * without a code.
     */
    private var activationCode: String? = null

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var mBinding: NorthStarFragmentOnBoardingCreateAccountAuth0Binding

    @Inject
    lateinit var mStateManager: AppStateManager

    @Inject
    internal lateinit var mCommonPhoneUtils: CommonPhoneUtils

    private lateinit var activationCodeEditText: EditText
    private lateinit var activationCodeButton: View
    private lateinit var mImgPageLoad: LottieAnimationView
    private lateinit var tvPrivacy: TextView
    private lateinit var activationCodeLayout: TextInputLayout
    private lateinit var activationCodeView: View
    /**
     * Trigger and plan arguments with every slash removed, e.g. "/promo/" becomes "promo". Both
     * stay empty when the argument is missing or empty, and both are passed into the
     * post-registration deep link.
     */
    private var triggerValue = ""
    private var planValue = ""

    /**
     * Set once the subscription list screen has been shown, so that it is not shown again
     */
    private var multipleSubscriptionsShown = false
    /**
     * Raised only in handleOnAuthSuccess on the anonymous-token error. The liveData observer
     * republishes the retry event only while this is at most 3.
     */
    private var retryCount = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Scoped to this fragment, so the same view model instance is returned after the fragment
        // is recreated.
        mViewModel = ViewModelProvider(this, viewModelFactory)
            .get(OnBoardingCreateAccountAuth0ViewModel::class.java)
        McLog.d(TAG, "onCreate savedInstanceState:$savedInstanceState")
        // Resets only on a fresh start. After recreation from saved state, the view model keeps
        // the progress it already had.
        if (savedInstanceState == null) {
            McLog.d(TAG, "onCreate: Resetting the state")
            mViewModel.reset()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = NorthStarFragmentOnBoardingCreateAccountAuth0Binding.inflate(inflater)

        val triggerArg =
            (arguments?.getString("trigger"))
        if (triggerArg != null && triggerArg.isNotEmpty()) {
            triggerValue = (triggerArg.replace("/", ""))
        }
        val planArg =
            (arguments?.getString("plan"))
        if (planArg != null && planArg.isNotEmpty()) {
            planValue = (planArg.replace("/", ""))
        }

        // The loader starts visible. onViewCreated then either keeps it running or swaps it for
        // the code form.
        mImgPageLoad = mBinding.imgLoadPage.root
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
        toolbar.setNavigationOnClickListener {
            navigateBack()
        }
        setupInfoText()
        observeSelectedSubscriptions()
        // The observer reads a "status" boolean from each Bundle posted to liveData. If it is
        // true, the conflict dialog opens. If it is false, the retry event is published again with
        // the same LiveData while retryCount is 0 to 3, and this branch does not change the count
        // itself.
        liveData.observe(viewLifecycleOwner) {
            if (it.getBoolean("status")) {
                showConflictDialog()
            } else {
                if (retryCount <= 3)
                    EventRetryAnomousToken(liveData).publish()
            }
        }
        return mBinding.root
    }

    private fun observeSelectedSubscriptions() {

        // When true appears under Constants.SUB_DECONF in this back stack entry's saved state, the
        // key is removed so the value is acted on once. Sign-in then finishes with the
        // credentials, type and code stored by updateValues before the subscription screen opened.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
            Constants.SUB_DECONF
        )?.observe(viewLifecycleOwner) {
            if (it) {
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>(
                    Constants.SUB_DECONF
                )
                handleOnAuthSuccess(
                    mViewModel.mCredentials,
                    mViewModel.mType,
                    mViewModel.getMActivationCode()
                )
            }
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        McLog.d(TAG, "onSaveInstanceState called")
    }

    /**
     * Saved state from the latest onViewCreated. It is reused when the form is submitted,
     * including the resubmit from the conflict dialog.
     */
    private var savedState: Bundle? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedState = savedInstanceState
        setupClickListeners(savedInstanceState)
        McLog.d(
            TAG,
            "onViewCreated called state:" + mViewModel.activationState + " savedInstanceState:" + savedInstanceState
        )
        setupPrivacyClick()
        // Enables the Next button only for codes of exactly 6 or 16 ASCII letters or digits. For
        // example, "AB12CD" passes, while "AB12C" (5 characters) and "AB12-D" (contains a hyphen)
        // both fail and disable the button.
        activationCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                var text = activationCodeEditText.text.toString()
                val validPattern = "[A-Za-z0-9]+".toRegex()
                var textValid = if (text.length == 6 || text.length == 16) true else false
                val passwordValid = validPattern.matches(text)
                if (textValid && passwordValid) {
                    activationCodeButton.isEnabled = true
                    activationCodeLayout.setValid(true)
                } else {
                    activationCodeLayout.setValid(false)
                    activationCodeButton.isEnabled = false
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        })

        activationCodeButton.setOnClickListener { submitActivationCode() }

        // A missing "type" argument defaults to "registration". After slashes are stripped, only
        // "code" opens the form; any other value starts the auth strategy immediately with the
        // loader showing.
        val type = (arguments?.getString("type")) ?: "registration"
        val activationCodeArg = type.replace("/", "")

        showLoader()

        if (activationCodeArg != "code") {
            // In the phone verification flow, the code comes from AppStateManager instead of the
            // form.
            if (mStateManager.isPhoneNumberVerificationFlow) {
                activationCode = mStateManager.activationCode
            }
            determineAuthStrategy(activationCode, savedInstanceState)
        } else {
            showActivationCodeForm()
        }
    }


    private fun setupClickListeners(savedInstanceState: Bundle?) {
        // Try again clears the view model state and reruns the strategy with the same
        // activationCode. Go back only swaps the error page for the form and sends no request.
        mBinding.btnTryAgain.setOnClickListener {
            mBinding.errorPage.visibility = View.GONE
            showLoader()
            mViewModel.reset()
            determineAuthStrategy(activationCode, savedInstanceState)
        }

        mBinding.btnGoBack.setOnClickListener {
            mBinding.errorPage.visibility = View.GONE
            showActivationCodeForm()
        }
    }

    /**
     * Passed to each EventRetryAnomousToken. The observer set up in onCreateView reacts to every
     * Bundle posted here.
     */
    val liveData = MutableLiveData<Bundle>()


    private fun setupPrivacyClick() {
        tvPrivacy.setOnClickListener {
            // context?.run skips opening the browser when the fragment has no context.
            context?.run { mCommonPhoneUtils.openBrowser(this, mViewModel.privacyURL) }
        }
    }

    /**
     * Shows the Input form to enter the activation code
     */
    private fun showActivationCodeForm() {
        mImgPageLoad.visibility = View.GONE
        activationCodeView.visibility = View.VISIBLE
    }

    /**
     * Shows the Error page with respective error message,
     */
    private fun showErrorFromMap(errorMap: Map<String, String>) {
        // Either map key may be absent, giving null. showErrorSupport then falls back to its fixed
        // default code.
        mImgPageLoad.visibility = View.GONE
        mBinding.layoutActivationCode.visibility = View.GONE
        mBinding.errorPage.visibility = View.VISIBLE

        val errorCode = errorMap["code"]
        val errorMsg = errorMap["message"]

        this.showErrorSupport(errorCode, errorMsg, mViewModel.getAuthStrategyErrorCount())
    }

    /**
     * Shows a loader while the activation code is being validated
     */
    private fun showLoader() {
        activationCodeView.visibility = View.GONE
        mBinding.errorPage.visibility = View.GONE
        mImgPageLoad.visibility = View.VISIBLE
        PPSAnimationUtil.startAnimation(
            mImgPageLoad, R.raw.progress_ring_loader,
            -1, 1.0F
        )
    }

    /**
     * Observes the view model's subscription list and branches on its size. An empty list with a
     * non-200 code opens the subscription error screen, while an empty list with code 200 does
     * nothing. A single entry stores its subRefId as provisionId and finishes sign-in. Two or more
     * entries park the credentials in the view model and open the deconfliction screen, whose
     * result comes back through observeSelectedSubscriptions.
     */
    private fun showSubscriptionListIfNeeded(
        credentials: Credentials,
        type: String,
        activationCode: String?,

        ) {
        mViewModel.getSubscriptionListData()
            .observe(viewLifecycleOwner) { subscriptionListData ->
                if (!multipleSubscriptionsShown) {
                    if (subscriptionListData.data.isEmpty()) {
                        if (subscriptionListData.code != 200)
                            navigateToSubscriptionError(
                                subscriptionListData.code,
                                subscriptionListData.message ?: ""
                            )
                    } else if (subscriptionListData.data.size == 1) {
                        McLog.d(
                            TAG,
                            "only one subscription present : code : ${subscriptionListData.code}, message : ${subscriptionListData.message}"
                        )
                        // Finishes only while attached, because handleOnAuthSuccess observes with
                        // viewLifecycleOwner and later navigates.
                        if (isAdded) {
                            mStateManager.multipleAccounts = false
                            mStateManager.provisionId = subscriptionListData.data[0].subRefId
                            handleOnAuthSuccess(
                                credentials, type, activationCode
                            )
                        }
                    } else {
                        McLog.d(
                            TAG,
                            "showSubscriptionListScreenIfNeeded : code : ${subscriptionListData.code}, message : ${subscriptionListData.message} subscriptionCount: ${subscriptionListData.data.size}"
                        )
                        // Set before navigating, so an emission arriving during the transition is
                        // ignored.
                        multipleSubscriptionsShown = true
                        mViewModel.updateValues(credentials, type, activationCode)
                        findNavControllerSafely()?.navigate(NavigationUri.SUBSCRIPTION_DECONFLCICTION.getUri())


                    }
                }
            }
    }

    private fun navigateToSubscriptionError(code: Int, message: String) {
        McLog.d(
            TAG,
            "showSubscriptionListScreenIfNeeded : code : ${code}, message : $message"
        )
        // Popping up to this screen non-inclusively keeps it beneath the error screen. The options
        // serialised into the JSON pop it inclusively, together with the dashboard URI.
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.northStarOnBoardingCreateAccountAuth0, false).build()
        val subscriptionErrorAnalyticsSupportData =
            ErrorAnalyticsSupportData("", "", "")
        val errorSupportJson = ErrorSupportData(
            code.toString(),
            "",
            getString(R.string.back),
            subscriptionErrorAnalyticsSupportData,
            NavigationUri.URI_DASHBOARD_EXT1.getUri("DEFAULT").toString(),
            NavOptions.Builder().setPopUpTo(R.id.northStarOnBoardingCreateAccountAuth0, true).build()
        ).toJson()
        findNavControllerSafely()?.navigate(NavigationUri.ERROR_SUPPORT.getUri(errorSupportJson), navOptions)
    }

    /**
     * Takes the code from the form, clears earlier view model state, and starts a new strategy
     * request that reuses the saved state from onViewCreated.
     */
    private fun submitActivationCode() {
        showLoader()
        activationCode = activationCodeEditText.text.toString()
        mViewModel.reset()
        determineAuthStrategy(activationCode, savedState)
    }

    /**
     * Asks the view model whether to proceed to Auth0 sign-up for this type and code. Each call
     * adds one to the error attempt count: calls one to four post 1, 2, 3, 4, and showErrorSupport
     * resets the count to 0 when it sees 4.
     */
    private fun determineAuthStrategy(
        code: String?,
        savedInstanceState: Bundle?
    ) {
        McLog.d(TAG, "determineAuthStrategy activationCode = $code")
        mViewModel?.let {
            val authStrategyErrorCount = it.getAuthStrategyErrorCount()
            it.postAuthStrategyErrorCount(authStrategyErrorCount + 1)
        }
        showLoader()
        var type = mViewModel.getRegistrationType(arguments)
        val activationCode = code
        McLog.d(
            TAG,
            "determineAuthStrategy with ${if (activationCode?.isNotEmpty() == true) "out" else ""} activation code, type:$type, savedInstanceState:$savedInstanceState"
        )
        val determineAuthStrategyResultLiveData =
            mViewModel.determineAuthStrategy(type, activationCode)
        // An anonymous object is used so the observer can call removeObserver(this). The first
        // result is handled once, and every call gets its own LiveData and observer.
        determineAuthStrategyResultLiveData.observe(viewLifecycleOwner, object :
            Observer<Pair<Boolean, Map<String, String>>> {
            override fun onChanged(value: Pair<Boolean, Map<String, String>>) {
                McLog.d(TAG, "determineAuthStrategy callback notified = $value")
                val result = value.first
                val resultMap = value.second
                McLog.d(TAG, "determineAuthStrategy callback = $result $resultMap")
                // On success, the result map is handed to Auth0 sign-up as-is.
                if (value.first) {
                    navigateToAuth0SignUp(type, activationCode, value.second)
                } else {
                    var errorCode: String? = value.second.get("code")
                    // A "404" code shows the full error page. Any other code, including a missing
                    // one (a null String equals gives false), returns to the form with an
                    // invalid-code error on the input.
                    if (errorCode.equals("404")) {
                        showErrorFromMap(resultMap)
                    } else {
                        showActivationCodeView()
                        val errorMsg = resources.getString(R.string.error_invalid_act_code)

                        activationCodeLayout.setError(errorMsg)
                    }
                }

                // remove observer
                determineAuthStrategyResultLiveData.removeObserver(this)
            }
        })
    }

    /**
     * Shows the form behind the dialog and sends screen analytics. "Got it" sends the prompt event
     * and resubmits whatever code is currently in the form.
     */
    private fun showConflictDialog() {
        showActivationCodeView()
        mViewModel.sendScreenAnalytics()
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.the_email_address_you_ve_entered_is_having_a_conflict)
            .setMessage(getString(R.string.this_email_seems_to_be_tied_to_another_subscription_so_it_s_having_a_conflict_please_try_different_email_to_sign_in))
            .setPositiveButton(getString(R.string.got_it)) {
                    dialog, _ ->
                mViewModel.sendCardPromptedEvent()
                this.submitActivationCode()
                dialog.dismiss()
            }.show()
    }

    private fun showActivationCodeView() {
        activationCodeView.visibility = View.VISIBLE
        mBinding.errorPage.visibility = View.GONE
        mImgPageLoad.visibility = View.GONE
    }


    /**
     * Starts Auth0 sign-up in the activity and observes the result. On success with credentials,
     * sign-in goes through the subscription check when the view model asks for it, otherwise
     * straight to handleOnAuthSuccess. Any other failure is logged and handled below.
     */
    private fun navigateToAuth0SignUp(
        type: String,
        activationCode: String?,
        authInfo: Map<String, String>
    ) {
        McLog.d(TAG, "goToAuth0SignUP called type:$type ar.length:${authInfo.size}")
        val liveData = mViewModel.goToAuth0SignUP(requireActivity(), type, activationCode, authInfo)
        liveData.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                // A successful result is expected to carry credentials, and a failed one an
                // authenticationException. The !! throws if either is absent.
                val credentials = result.credentials!!
                val isAdded = isAdded
                McLog.d(TAG, "login token received")
                McLog.d(TAG, "type = $type isAdded:$isAdded, activationCode = $activationCode")

                if (mViewModel.isSubsDeconflictionFlow(credentials, activationCode)) {
                    showSubscriptionListIfNeeded(credentials, type, activationCode)
                } else if (isAdded) {
                    handleOnAuthSuccess(credentials, type, activationCode)
                }
            } else {
                val error = result.authenticationException!!
                McLog.d(
                    TAG,
                    "onFailed: code:" + error.getCode() + ", error:" + error
                )
                // The "a0.authentication_canceled" code, compared case-insensitively, just leaves
                // this screen. If popBackStack throws IllegalStateException, it is only logged.
                if (error.getCode().equals("a0.authentication_canceled", ignoreCase = true)) {
                    try {
                        findNavController().popBackStack()
                    } catch (e: IllegalStateException) {
                        McLog.d(
                            TAG,
                            "Navigation Exception : $e"
                        )
                    }
                } else {
                    // The error text prefers the cause's string and falls back to the description.
                    // The code text prefers the exception message and falls back to the error
                    // code.
                    val pcze = error.cause?.toString() ?: error.getDescription()
                    val msg = error.message ?: error.getCode()
                    navigateToErrorSupport(type, pcze, msg)
                }
            }
        }
    }

    /**
     * Sends failure analytics and opens the generic error support screen. "registration" reports
     * create_account / pps_signup; every other type reports sign_in / pps_signin.
     */
    internal fun navigateToErrorSupport(type: String, errorMsg: String?, apiErrorCode: String?) {
        // Returns early when detached, because getString and findNavController below need an
        // attached fragment.
        if (activity == null) return
        McLog.d("registration", "Error msg: $errorMsg")
        if (type == "registration") {
            sendAnalytics(
                "create_account",
                "pps_signup",
                "manual",
                "failure", errorMsg
            )

            ErrorActionAnalytics(
                null,
                "create_account", "$errorMsg $apiErrorCode"
            )
                .publish()
        } else {
            sendAnalytics(
                "sign_in",
                "pps_signin",
                "manual",
                "failure", errorMsg
            )

            ErrorActionAnalytics(
                null,
                "sign_in", "$errorMsg $apiErrorCode")
                .publish()
        }


        var primaryAction =
            NavigationUri.URI_DASHBOARD_EXT1.getUri().toString()

        val options = NavOptions.Builder()
            .setPopUpTo(R.id.northStarOnBoardingCreateAccountAuth0, true)
            .build()

        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.northStarOnBoardingCreateAccountAuth0, true)
            .build()

        // The error text joins errorMsg and apiErrorCode with a space. The JSON carries the
        // dashboard URI and pop-inclusive options for the action taken from the error screen.
        val errorSupportJson = ErrorSupportData(
            "$errorMsg $apiErrorCode",
            getString(R.string.create_account),
            getString(R.string.go_back),
            ErrorAnalyticsSupportData("", "", ""),
            primaryAction,
            options
        ).toJson()

        // Pops this screen inclusively, so back from the error screen does not return here.
        findNavController().navigate(NavigationUri.ERROR_SUPPORT.getUri(errorSupportJson), navOptions)
    }

    /**
     * Exchanges the Auth0 credentials through the view model. On success, types other than
     * "registration" first publish DisableAdvancePlusSplitTreatmentEvent and then go to
     * post-registration setup. On failure, the view model's Auth0 error LiveData decides between
     * retrying and showing error support.
     */
    private fun handleOnAuthSuccess(
        result: Credentials,
        type: String,
        activationCode: String?
    ) {
        val liveData = mViewModel.onAuth0Success(result, type, activationCode)

        liveData.observe(
            viewLifecycleOwner, Observer { isSuccess ->
                // on Token success case
                if (isSuccess) {
                    if (type != "registration") {
                        DisableAdvancePlusSplitTreatmentEvent().publish()
                    }
                    navigateToPostRegistrationSetup()

                } else {
                    // getContentIfNotHandled yields each error event once, so a redelivered event
                    // does not trigger a second retry or navigation.
                    mViewModel.getAuth0ErrorLiveData().observe(viewLifecycleOwner){ liveDataEvent ->
                        liveDataEvent.getContentIfNotHandled()?.let { data ->
                            val errorMessage = data?.message
                            val errorCode = data?.code
                            McLog.d(TAG,"message: " +  data?.message + " code "+ data?.code)
                            // Only this exact message together with code "400" raises retryCount
                            // and publishes the retry event with this fragment's liveData. Every
                            // other error goes to error support.
                            if(errorMessage == "Fake To Real. unsuccessful response " && errorCode == "400") {
                                ++retryCount
                                EventRetryAnomousToken(this@NorthStarOnBoardingCreateAccountAuth0.liveData).publish()
                            } else {
                                navigateToErrorSupport(type, errorMessage, errorCode)
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Pops this screen inclusively and opens post-registration setup with plan and trigger as deep
     * link parameters.
     */
    internal fun navigateToPostRegistrationSetup() {

        val options = NavOptions.Builder()
            .setPopUpTo(R.id.northStarOnBoardingCreateAccountAuth0, true)
            .build()

        val targetUrl = getTargetUrl()
        var deepLink = NavigationUri.URI_ONBOARD_POST_REGISTRATION_SETUP.getUri(
            NavigationUri.getUrlParamsArray(
                planValue,
                triggerValue
            )
        )
        // A target URL longer than 5 characters is added in front of plan and trigger. For
        // example, "abc" (3 characters) is dropped, while a 20-character URL is kept.
        if (targetUrl.length > 5) {
            deepLink = NavigationUri.URI_ONBOARD_POST_REGISTRATION_SETUP.getUri(
                NavigationUri.getUrlParamsArray(
                    targetUrl,
                    planValue,
                    triggerValue
                )
            )
        }

        // Does nothing if the fragment is no longer added.
        findNavControllerSafely()?.navigate(deepLink, options)
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }


    /**
     * Builds one analytics hit from fixed onboarding fields plus the caller's values. loginStatus
     * goes into hit_label_1.
     */
    private fun sendAnalytics(
        screenId: String,
        action: String,
        trigger: String,
        eventName: String,
        loginStatus: String?,
    ) {
        val analyticsMap = HashMap<String, Any?>()
        analyticsMap["hit_action"] = action
        analyticsMap["hit_type"] = "event"
        analyticsMap["hit_event_id"] = action
        analyticsMap["hit_category_0"] = "onboarding"
        analyticsMap["hit_label_1"] = loginStatus
        analyticsMap["hit_feature"] = "life_cycle"
        analyticsMap["hit_engagement_interactive"] = 1

        analyticsMap["hit_label_0"] = eventName

        analyticsMap["hit_screen"] = screenId
        analyticsMap["hit_trigger"] = trigger
        analyticsMap["event"] = action
        // For sign-up, email goes in hit_hash_1 and phone in hit_hash_2; for sign-in, the two swap
        // places. The phone is set only when it is non-empty, and hit_label_2 records which
        // authentication path is active.
        if (action == "pps_signup") {
            analyticsMap["hit_hash_1"] = mViewModel.userEmail
            if (mViewModel.userPhone.isNotEmpty())
                analyticsMap["hit_hash_2"] =
                    mViewModel.userPhone

            if (mStateManager.isAuthenticationThroughAuth0)
                analyticsMap["hit_label_2"] =
                    "auth0"
            else
                analyticsMap["hit_label_2"] =
                    "uauth"
        } else {
            if (mViewModel.userPhone.isNotEmpty())
                analyticsMap["hit_hash_1"] =
                    mViewModel.userPhone
            analyticsMap["hit_hash_2"] = mViewModel.userEmail

            if (mStateManager.isAuthenticationThroughAuth0)
                analyticsMap["hit_label_2"] =
                    "auth0"
            else
                analyticsMap["hit_label_2"] =
                    "uauth"
        }
        SendAnalyticsEvent(analyticsMap).publish()
    }

    companion object {

        private const val TAG = "NorthStarOnBoardingCreateAccountAuth0"

        /**
         * Returns null when the fragment is not added, so the calls chained with ?. skip
         * navigation instead of throwing.
         */
        fun Fragment.findNavControllerSafely(): NavController? {
            return if (isAdded) {
                findNavController()
            } else {
                null
            }
        }
    }

    /**
     * Turns the URLs in the info string into clickable spans in the link colour.
     * LinkMovementMethod makes the spans respond to taps.
     */
    private fun setupInfoText() {
        val activationContent = String.format(getString(R.string.activation_code_info))
        McLog.d(TAG, "stringActivationContent = $activationContent")

        val stringActivationContentTextView = mBinding.infoTextView
        stringActivationContentTextView.setLinkTextColor(
            resources.getColor(
                R.color.primaryActionTextColor,
                context?.theme
            )
        )
        // A highlight colour of 0 stops the link from being tinted when tapped.
        stringActivationContentTextView.highlightColor = 0
        stringActivationContentTextView.text =
            StringUtils.getSpannableStringWithUrl(requireContext(), activationContent)

        stringActivationContentTextView.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * Fills the error page according to the attempt count. Attempt 4 shows the support page with a
     * link and the error code, offers only Go back, and resets the count to 0. Every other count
     * shows the generic text with only Try again.
     */
    private fun showErrorSupport(errorCode: String?, message: String?, attemptNumber: Int) {
        var errorCode = errorCode
        // Both null and empty codes are replaced with the fixed code "1001" so the support text
        // always has a value.
        if (errorCode.isNullOrEmpty()) {
            errorCode = "1001"
        }
        McLog.d(
            TAG,
            "navigateToErrorSupportScreen = $errorCode message = $message attemptNumber = $attemptNumber"
        )
        mBinding.errorPage.visibility = View.VISIBLE
        if (attemptNumber == 4) {

            // fourth attempt: show the blame-us page with the support link
            val text = getString(R.string.identity_error_support_title_fourth_attempt)
            mBinding.errorTitle.text = text
            val desc = getString(R.string.identity_error_support_desc_blame_us)
            mBinding.errorDesc.text = desc

            val detailDesc =
                String.format(
                    getString(R.string.identitty_error_spport_desc_with_code),
                    mViewModel.supportURL,
                    errorCode
                )
            mBinding.errorDescDetail.text = StringUtils.getSpannableStringWithUrl(
                requireContext(),
                detailDesc
            )
            mBinding.errorDescDetail.setLinkTextColor(
                resources.getColor(
                    R.color.primaryActionTextColor,
                    context?.theme
                )
            )
            mBinding.errorDescDetail.highlightColor = 0
            mBinding.errorDescDetail.movementMethod = LinkMovementMethod.getInstance()
            mBinding.errorDescDetail.visibility = View.VISIBLE
            mBinding.btnTryAgain.visibility = View.GONE
            mBinding.btnGoBack.visibility = View.VISIBLE

            // after showing the 4th attempt reset the count to 0
            mViewModel?.let {
                // After this, the next determineAuthStrategy call posts 1 again, so the support
                // page returns on the fourth failure after that.
                it.postAuthStrategyErrorCount(0)
            }

        } else {
            // earlier attempts: generic error with retry
            val text = getString(R.string.identity_error_support_title_first_attempt)
            mBinding.errorTitle.text = text
            val desc = getString(R.string.identity_error_support_desc_generic)
            mBinding.errorDesc.text = desc

            // The detail line with the support link is hidden on the generic page.
            mBinding.errorDescDetail.visibility = View.GONE
            mBinding.btnTryAgain.visibility = View.VISIBLE
            mBinding.btnGoBack.visibility = View.GONE

        }
    }

    /**
     * Tells BaseFragment which header text view to resize.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.titleTextView)
    }

    /**
     * Always returns false, leaving activity results unhandled by this fragment.
     */
    override fun onActivityResultNotified(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }

    /**
     * On top of the base adjustments, adjusts margins and padding of the error image, parent,
     * buttons, scroll view and title for ChromeOS layouts.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        mBinding.imgErrorSupport.adjustLayoutParam()
        mBinding.createAccountAuth0Parent.adjustMarginAndPadding(
            padding = ViewAdjustmentUtils.Padding.Builder()
                .setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)))
                .build()

        )
        mBinding.btnSendEmailContainer.adjustMarginAndPadding(
            R.dimen.dimen_10dp
        )
        mBinding.btnTryAgain.adjustMarginAndPadding(
            0, R.dimen.dimen_10dp
        )
        mBinding.btnGoBack.adjustMarginAndPadding(
            0, R.dimen.dimen_10dp
        )
        mBinding.createAccountAuth0Scrollview.adjustMarginAndPadding(
            0, R.dimen.dimen_10dp
        )
        mBinding.titleTextView.adjustMarginAndPadding(
            R.dimen.dimen_10dp
        )
    }
}
