/*
 * Hosts a WebView page for account creation, sign-in or activation-code entry, and turns the
 * page's JavaScript callbacks into native navigation. onStart picks one of three URLs from the
 * view model based on the registration type in the arguments. It loads that URL with the stored
 * access token as an Authorization header, and WebViewClientImpl reveals the page once loading
 * finishes. The page reports its result through WebAppInterface: a success is handed to the view
 * model, whose LiveData leads to the post-registration setup screen or the error screen, while a
 * failure goes straight to the error screen. A main-frame 401 from an expected host publishes a
 * token fetch, and AnonymousTokenSyncReceiver reloads mUrl when the broadcast says the token is
 * ready. WebView caches, cookies and history are wiped when the view is created and again on every
 * stop.
 */
package com.android.mcafee.activation.registration

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.activation.R
import com.android.mcafee.activation.analytics.OnBoardingScreenAnalytics
import com.android.mcafee.activation.databinding.FragmentCreateAccountBinding
import com.android.mcafee.chain.common.event.FetchAnonymousTokenEvent
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.ActivityToFragmentListener
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.RelativeLayout
import com.google.gson.Gson
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import com.zenrivio.oauth.auth0.AuthOManager
import com.zenrivio.plugin.PluginActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

/**
 * As an ActivityToFragmentListener it reports no support for overridden resources and consumes no
 * activity results.
 */
class OnBoardingCreateAccount : BaseFragment(),
    ActivityToFragmentListener {

    /**
     * Supplies the three page URLs, the registration type, the success LiveData, the
     * registration-versus-sign-in flag and the user details sent with analytics.
     */
    private lateinit var mOnBoardingCreateAccountViewModel: OnBoardingCreateAccountViewModel
    private lateinit var mWebView: WebView
    private lateinit var mBinding: FragmentCreateAccountBinding
    private lateinit var mImgPageLoad: LottieAnimationView
    private lateinit var createAccountLayout: RelativeLayout
    private lateinit var createAccountPage: LinearLayout
    /**
     * A new instance is made for every token retry; lateinit, so unregisterAnonymousTokenReceiver
     * checks isInitialized before touching it.
     */
    private lateinit var mAnonymousTokenSyncReceiver: AnonymousTokenSyncReceiver
    /**
     * Kept as a field so requestHistoryClear can be called right before every loadUrl, both in
     * onStart and in the token receiver.
     */
    private lateinit var mMyWebViewClient: WebViewClientImpl

    /**
     * Hosts from product settings whose main-frame HTTP errors get the same retry or error-screen
     * handling as the registration host; any other host is only reported. Empty when the setting
     * cannot be parsed.
     */
    private var urlList: List<String> = emptyList()
    /**
     * URL of the current page. The onStart observer compares against it to skip reloading the same
     * URL, and the token receiver reloads it after a new token arrives.
     */
    private var mUrl: String = ""
    /**
     * Counts token refreshes caused by 401 responses; reset to 0 in onStart, so each start allows
     * three refreshes.
     */
    private var retryCount: Int = 0

    @Inject
    lateinit var mLedgerManager: LedgerManager

    @Inject
    lateinit var mStateManager: AppStateManager

    @Inject
    lateinit var productSettings: ProductSettings

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var auth0Manager: AuthOManager



    /**
     * Broadcasts with BROADCAST_ACTION_ANONYMOUS_TOKEN carry an EVENT_TYPE extra; only done and
     * failed are acted on, while idle, progress and a missing extra (read as idle) are ignored.
     * onStart compares the registration type with login and registration only; any other value,
     * code included, loads the activation-code URL.
     */
    companion object {
        const val EVENT_TYPE = "event_type"
        const val EVENT_VALUE_IDLE = "idle"
        const val EVENT_VALUE_PROGRESS = "progress"
        const val EVENT_VALUE_DONE = "done"
        const val EVENT_VALUE_FAILED = "failed"
        const val BROADCAST_ACTION_ANONYMOUS_TOKEN = "com.zenrivio.pps.anonymous.token"

        const val KEY_REGISTRATION_TYPE               = "type"
        const val VALUE_TYPE_LOGIN                    = "login"
        const val VALUE_TYPE_REGISTRATION             = "registration"
        const val VALUE_TYPE_CODE                     = "code"

        /**
         * Yields null for a fragment that is not added, so navigation after a success is skipped
         * instead of calling findNavController on a detached fragment.
         */
        private fun findNavControllerIfAdded(fragment: Fragment): NavController? {
            return if (fragment.isAdded) fragment.findNavController() else null
        }

    }

    /**
     * Reads token_claims.device_status from the success JSON. A null field gives an empty string,
     * and any exception while parsing or reading also gives an empty string, which is then stored
     * as the device status.
     */
    private  fun parseDeviceStatus(response:String): String {
        return try {
            val webResponse = Gson().fromJson(response, RegistrationResponseModel::class.java)
            val deviceStatus= webResponse.token_claims.device_status ?: ""
            McLog.d("OnBoardingCreateAccount", "device_status "+deviceStatus)
            deviceStatus
        } catch (ex: Exception) {
            McLog.w("OnBoardingCreateAccount", "Error parsing activation device_status json ", ex)
            ""
        }
    }

    /**
     * Returns a (code, message) pair where the message is value.message followed by a space and
     * the code, e.g. code 42 with message "Bad code" gives ("42", "Bad code 42"). Any exception
     * gives the fixed pair ("555", "Activation failure unknown").
     */
    private  fun parseActivationError(response:String): Pair<String,String> {
        return try {
            val webResponse = Gson().fromJson(response, ActivationError::class.java)
            val errorCode = webResponse.value.eror_code.toString()
            val errorMsg = webResponse.value.message + " " + errorCode
            Pair(errorCode, errorMsg)
        } catch (ex: Exception) {
            McLog.w("OnBoardingCreateAccount", "Error parsing activation error json ", ex)
            Pair("555", "Activation failure unknown")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =
            FragmentCreateAccountBinding.inflate(inflater)
        mWebView = mBinding.wvRegistration
        try {
            mImgPageLoad = mBinding.imgLoadPage.root
            createAccountLayout = mBinding.createAccountLayout
            createAccountPage = mBinding.createAccountPage

            // The page's scripts reach WebAppInterface under the object name UnifiedActivation and
            // call onActivationSuccess or onActivationFailure with a JSON string.
            mWebView.addJavascriptInterface(WebAppInterface(), "UnifiedActivation")
            // Cache, form data, find matches, SSL choices, history and all cookies are cleared so
            // nothing from an earlier session reaches the page; onStop repeats the same wipe.
            mWebView.clearCache(true)
            mWebView.clearFormData()
            mWebView.clearMatches()
            mWebView.clearSslPreferences()
            mWebView.clearHistory()
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            // Loads bypass the cache; JavaScript is required for the bridge above, and the page
            // also gets DOM storage.
            mWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            mWebView.settings.javaScriptEnabled = true;
            mWebView.settings.domStorageEnabled = true;
            // The client must be installed before any load, or the first onPageFinished would not
            // hide the loader shown in onStart.
            mMyWebViewClient = WebViewClientImpl()
            mWebView.webViewClient = mMyWebViewClient
            val ctx = context
            val applicationInfo: ApplicationInfo? = ctx?.applicationInfo
            // Web contents debugging stays off only for a known non-debuggable build
            if (!(ctx != null && applicationInfo != null &&
                (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0)) {
                WebView.setWebContentsDebuggingEnabled(true)
            }

        } catch (ex: Exception) {
            McLog.d("Web view error", ex.message)
        }

        // Runs after the binding is set, since it writes into the binding's back arrow and toolbar
        // text.
        applyPluginResources()
        return mBinding.root
    }

    /**
     * Util function to set the plugin resources for fragment
     */
    private fun applyPluginResources() {
        // Only a PluginActivity host supplies overridden resources; under any other host the
        // layout's own drawable and text stay.
        if (activity is PluginActivity) {
            (activity as PluginActivity).let { activity ->
                val resources = activity.getOverriddenResources()
                mBinding.let {
                    it.imgBack.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_black, activity.theme))
                    it.tvBack.text = resources.getText(R.string.create_account_toolbar_text)
                }
            }

        }
    }


    /**
     * Registers the receiver before publishing the fetch event so the broadcast that answers it
     * can be received; each call counts one attempt toward the limit of three.
     */
    private fun retryAnonymousToken() {
        retryCount++
        registerAnonymousTokenReceiver()
        Command.publish(FetchAnonymousTokenEvent())
    }

    /**
     * Stops the loader and drops the token receiver together with the view, so a token broadcast
     * arriving later triggers no reload.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mImgPageLoad.cancelAnimation()
        unregisterAnonymousTokenReceiver()
    }

    /**
     * One client serves every load of this fragment. It reveals the page when a load finishes and
     * decides, for HTTP errors, whether to only report, retry the token or show the error screen.
     */
    private inner class WebViewClientImpl : WebViewClient() {
        /**
         * Set just before a load; the next onPageFinished clears history once the new page is the
         * current entry, so back presses cannot return to pages from before the reload.
         */
        private var clearHistoryPending = false

        fun requestHistoryClear() {
            clearHistoryPending = true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            if (clearHistoryPending) {
                McLog.d("OnBoardingCreateAccount", "clearHistory now")
                clearHistoryPending = false
                mWebView.clearHistory()
            }
            super.onPageFinished(view, url)
            // Reverses showLoadingState: the WebView and page container become visible and the
            // loader animation stops and is hidden.
            view?.visibility = View.VISIBLE
            mWebView.visibility = View.VISIBLE
            mImgPageLoad.cancelAnimation()
            mImgPageLoad.visibility = View.GONE
            createAccountPage.visibility = View.VISIBLE
            McLog.d("onPageFinished",url)
        }

        /**
         * Network-level failures for any frame are only reported to analytics; the screen is left
         * as it is.
         */
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            McLog.w(
                "OnBoardingCreateAccount",
                "Webview error from url " + request?.url + " with error code " + error?.errorCode
            )
            sendWebError(
                "http error from url " + request?.url + " with error code " + error?.errorCode,
                request?.url.toString()
            )
        }

        /**
         * Main-frame errors from an unexpected host are only reported. From the registration or
         * whitelisted hosts, a 401 with retryCount below 3 refreshes the token and anything else
         * opens the error screen. Sub-resource errors are only reported. Trace after onStart: 401s
         * raise retryCount to 1, 2 and 3, and a fourth 401 finds 3 < 3 false and shows the error.
         */
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            val statusCode = errorResponse?.statusCode
            McLog.w(
                "OnBoardingCreateAccount",
                "WebView error from url ${request?.url} with error code $statusCode}"
            )
            if (request?.isForMainFrame == true) {
                if (!isRegistrationHost(request.url?.host) &&
                        !isWhitelistedHost(request.url?.host)) {
                    sendWebError(
                        "http error from url " + request.url + " with error code " + statusCode,
                        request.url.toString()
                    )
                    return
                }
                // An unauthorized response refreshes the anonymous token and reloads, up to three times
                if (statusCode == 401 && retryCount < 3) {
                    activity?.runOnUiThread {
                        showLoadingState()
                    }
                    retryAnonymousToken()
                } else {
                    // A missing response leaves statusCode null, which becomes the text "null"
                    // both in the message and in the code.
                    showRegistrationError("http error $statusCode from url ${request.url}",statusCode.toString())
                }
            } else {
                sendWebError(
                    "http error from url " + request?.url + " with error code " + statusCode,
                    request?.url.toString()
                )
            }
         }
    }

    /**
     * Exact match against the configured list, so a subdomain of a listed host does not match; a
     * null host is never whitelisted.
     */
    private  fun isWhitelistedHost(host: String?): Boolean {
        host?.let {
            return urlList.contains(host)
        }

        return false
    }

    /**
     * Substring match against the host of mUrl, e.g. with mUrl on login.example.com both
     * login.example.com and eu.login.example.com count as the registration host. A null host never
     * matches.
     */
    private fun isRegistrationHost(host: String?): Boolean {
        host?.let {
            val baseHostStr = Uri.parse(mUrl).host ?: ""
            return host.contains(baseHostStr)
        }

        return false
    }

    /**
     * JavascriptInterface methods run on a WebView background thread, so each one posts its work
     * to the UI thread; with no activity attached the callback is dropped.
     */
    inner class WebAppInterface() {
        @JavascriptInterface
        fun onActivationFailure(response: String) {
            McLog.d("OnBoardingCreateAccount", "Registration response: " + response)
            activity?.runOnUiThread {
                val activationError = parseActivationError(response)
                showRegistrationError(activationError.second, activationError.first)
            }
        }

        @JavascriptInterface
        fun onActivationSuccess(response: String) {
            McLog.d("OnBoardingCreateAccount", "Registration response: " + response)
            activity?.runOnUiThread {
                observeRegistrationSuccess(response)
            }
        }
    }

    /**
     * Puts the screen into its loading look, with the loader shown and the WebView and page
     * container hidden, until onPageFinished reverses it.
     */
    private fun showLoadingState() {
        PPSAnimationUtil.startAnimation(mImgPageLoad, R.raw.progress_ring_loader, -1, 1f)
        mImgPageLoad.visibility = View.VISIBLE
        mWebView.visibility = View.GONE
        createAccountPage.visibility = View.GONE
    }

    /**
     * The loader is shown first and stays up if there is no view lifecycle owner. ERROR opens the
     * error screen, DONE navigates on with the same response, PROGRESS does nothing, and a null or
     * other value is only logged.
     */
    private fun observeRegistrationSuccess(response: String) {
        showLoadingState()
        // Each call replaces the earlier observer with one tied to the view lifecycle, so it is
        // removed when the view is destroyed.
        val owner = viewLifecycleOwnerLiveData.value ?: return
        val registrationLiveData = mOnBoardingCreateAccountViewModel.isRegistrationSuccess(response)
        registrationLiveData.removeObservers(owner)
        registrationLiveData.observe(owner) { value ->
            when (value?.state) {
                OnBoardingCreateAccountViewModel.SyncState.ERROR -> {
                    showRegistrationError(value.message ?: "" , value.code ?: "")
                }
                OnBoardingCreateAccountViewModel.SyncState.DONE -> {
                    navigateAfterRegistration(response)
                }
                OnBoardingCreateAccountViewModel.SyncState.PROGRESS -> {

                    onProgressState()

                }
                else -> {
                    McLog.d("OnBoardingCreateAccount", "Nothing handled")
                }
            }
        }
    }

    private fun onProgressState() {
    }

    /**
     * Without an attached activity nothing happens. Otherwise failure analytics go out under
     * create_account or sign_in, depending on the view model's action, and the fragment navigates
     * to the error-support screen with the details encoded as JSON. The analytics error code joins
     * the message and code, e.g. "Bad code 42" and "42" give "Bad code 42 42".
     */
    private fun showRegistrationError(errorMsg : String, apiErrorCode : String) {
        if (activity == null)
        {
            return
        }

        McLog.d("registration", "Error msg: " + errorMsg)
        if (mOnBoardingCreateAccountViewModel.isActionRegistration()) {
            sendScreenAnalytics("create_account", "pps_signup", "manual", "failure", errorMsg)
            ErrorActionAnalytics(
                screenName = "create_account",
                errorCode = errorMsg + " " + apiErrorCode
            ).publish()
        } else {
            sendScreenAnalytics("sign_in", "pps_signin", "manual", "failure", errorMsg)
            ErrorActionAnalytics(
                screenName = "sign_in",
                errorCode = errorMsg + " " + apiErrorCode
            ).publish()
        }
        // The error screen is told to continue to the subscription intro URI, popping
        // subscriptionIntro inclusively when its own back button leads on. This navigation pops
        // back to subscriptionIntro but keeps it, so this fragment leaves the back stack.
        val pp = NavigationUri.ONBOARDING_SUBSCRIPTION_INTRO_SCREEN.getUri().toString()
        val destinationOption : NavOptions?  = NavOptions.Builder()
            .setPopUpTo(R.id.subscriptionIntro, true).build()
        val navOption : NavOptions?  = NavOptions.Builder()
            .setPopUpTo(R.id.subscriptionIntro, false).build()
        val errdata = ErrorAnalyticsSupportData("","","")
        val jsonString = ErrorSupportData(
            errorCode = apiErrorCode,
            screenTitle = getString(R.string.create_account),
            primaryActionBtnText = getString(R.string.go_back),
            analyticsSupportData = errdata,
            nextScreenOfErrorScreen = pp,
            backBtnOfErrorScreenNext =  destinationOption
        ).toJson()

        findNavController().navigate(NavigationUri.ERROR_SUPPORT.getUri(jsonString), navOption)
    }

    /**
     * The view model's action decides between SIGNUP and SIGNIN, and the device status from the
     * response is stored before navigating. Navigation only happens while the fragment is added;
     * the trailing ?: Unit turns a skipped call into Unit.
     */
    private fun navigateAfterRegistration(response: String) {
        if( mOnBoardingCreateAccountViewModel.isActionRegistration())
            mStateManager.loginType = "SIGNUP"
        else
            mStateManager.loginType = "SIGNIN"
        mStateManager.deviceStatus = parseDeviceStatus(response)
        findNavControllerIfAdded(this@OnBoardingCreateAccount)?.navigate(
            NavigationUri.URI_ONBOARD_POST_REGISTRATION_SETUP.getUri()
        )?:Unit
    }

    /**
     * Pops this screen; when nothing is left to pop, the whole activity finishes.
     */
    private fun onPageHeaderClick(view: View) {
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    /**
     * Asks for the secure window flag on this screen; every other feature follows BaseFragment.
     */
    override fun isFeatureEnabled(fragmentFeature: BaseFragment.FragmentFeature): Boolean {
        return when (fragmentFeature) {
            BaseFragment.FragmentFeature.WINDOW_FLAG_SECURE -> true
            else -> super.isFeatureEnabled(fragmentFeature)
        }
    }

    /**
     * Back first walks the WebView's own history, then the navigation stack, and finishes the
     * activity when both are exhausted. The callback is tied to viewLifecycleOwner, so it goes
     * away with the view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack()
                    } else {
                        if (!findNavController().popBackStack()) {
                            requireActivity().finish()
                        }
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the view model is fetched, because the factory is one of the
        // injected fields.
        AndroidSupportInjection.inject(this)

        mOnBoardingCreateAccountViewModel = ViewModelProvider(this, viewModelFactory)
                .get(OnBoardingCreateAccountViewModel::class.java)
        try {
            val product_config_url = productSettings.getStringProductSetting(ProductConfig.WHITELISTED_URLS_ACTIVATION_WEB_ERROR)
            val gson = Gson()
            // The setting must be a JSON string array, e.g. ["a.example.com"] gives one host. A
            // missing setting makes fromJson return null, and asList then throws, so every failure
            // lands in the catch with an empty list.
            val arrayTutorialType = gson.fromJson(product_config_url, Array<String>::class.java)
            urlList = arrayTutorialType.asList()
        } catch (ex: Exception) {
            McLog.w("OnBoardingCreateAccount", "Exception parsing whitelisted urls", ex)
            urlList = emptyList()
        }
    }

    /**
     * Overridden resources are reported unsupported, even though applyPluginResources reads them
     * from a PluginActivity directly.
     */
    override fun isFeatureSupported(feature: ActivityToFragmentListener.FEATURES): Boolean {
        return when (feature) {
            ActivityToFragmentListener.FEATURES.OVERRIDDEN_RESOURCES -> {
                false
            }
        }
    }

    /**
     * Returning false leaves every activity result for others to handle.
     */
    override fun onActivityResultNotified(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }

    /**
     * On every start the retry count is reset, the loader is shown, the URL is chosen by
     * registration type, and a matching screen analytics event is published. Registration and
     * login use entryPoint as the flow, while the activation-code screen always reports
     * onboarding.
     */
    override fun onStart() {
        super.onStart()
        retryCount = 0
        showLoadingState()
        val type = mOnBoardingCreateAccountViewModel.getRegistrationType(arguments)

        mBinding.createPageHeader.setOnClickListener { onPageHeaderClick(it) }
        try {
            val entryPoint = if (mStateManager.isDataMigrationFlow) "migration" else "onboarding"
            val urlObject =
                if (type == VALUE_TYPE_REGISTRATION ) {
                    OnBoardingScreenAnalytics(
                        screenName = "create_account",
                        category = "onboarding",
                        screenType = "details",
                        screenFlow = entryPoint
                    ).publish()
                    mOnBoardingCreateAccountViewModel.getRegstrationUrl()
                }
                else
                    if (type == VALUE_TYPE_LOGIN) {
                        OnBoardingScreenAnalytics(
                            screenName = "sign_in",
                            category = "onboarding",
                            screenType = "details",
                            screenFlow = entryPoint
                        ).publish()
                        mOnBoardingCreateAccountViewModel.getLoginUrl()
                    }
                    else {
                        OnBoardingScreenAnalytics(
                            screenName = "activation_code_default",
                            category  = "onboarding",
                            screenType = "activation",
                            screenDetails = "activation_code_default",
                            screenFlow = "onboarding"
                            ).publish()
                        mOnBoardingCreateAccountViewModel.getActivationCodeUrl()
                    }
            // Cleared so that, after a stop has wiped cookies and history, the next emission
            // reloads the page even when the URL is unchanged.
            mUrl=""
            // Observed with the fragment itself as lifecycle owner. Null URLs are ignored, and a
            // URL equal to mUrl is not reloaded, so repeated emissions of the same value do not
            // restart the page.
            urlObject.observe(this) { url ->
                url?.let {
                    if (url != mUrl) {
                        McLog.d("registration",url)
                        mUrl = url;
                        val extraHeaders = hashMapOf<String, String>()
                        // The access token goes only on this top-level request as its
                        // Authorization header; the page's own sub-requests are not given it here.
                        extraHeaders["Authorization"] = mStateManager.accessToken

                        mMyWebViewClient.requestHistoryClear()
                        mWebView.loadUrl(url, extraHeaders)
                    }
                }
            }
        } catch (ex: Exception) {
            McLog.d("Webview error", ex.message)
        }
    }

    /**
     * Repeats the full wipe from onCreateView whenever the fragment stops, then marks the screen
     * load start time for analytics.
     */
    override fun onStop() {
        mWebView.clearCache(true)
        mWebView.clearFormData()
        mWebView.clearMatches()
        mWebView.clearSslPreferences()
        mWebView.clearHistory()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        mWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mWebView.settings.javaScriptEnabled = true;
        mWebView.settings.domStorageEnabled = true;
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()

    }

    /**
     * Builds one analytics event map. For pps_signup the email goes in hit_hash_1 and the phone in
     * hit_hash_2; for any other type the two swap slots. The phone is added only when non-empty,
     * and hit_label_2 records auth0 or uauth from the state manager flag.
     */
    private fun sendScreenAnalytics(screenName: String, type: String, triggerType: String, status: String, message: String) {
        val args = HashMap<String, Any>()
        args["hit_action"] = type
        args["hit_type"] = "event"
        args["hit_event_id"] = type
        args["hit_category_0"] = "onboarding"
        args["hit_feature"] = "life_cycle"
        args["hit_engagement_interactive"] = 1
        args["hit_label_0"] = status
        args["hit_screen"] = screenName
        args["hit_label_1"] = message
        args["hit_trigger"] = triggerType
        args["event"] = type

        if (type == "pps_signup") {
            args["hit_hash_1"] = mOnBoardingCreateAccountViewModel.getUserEmail()
            if (mOnBoardingCreateAccountViewModel.getUserPhone().isNotEmpty()) {
                args["hit_hash_2"] = mOnBoardingCreateAccountViewModel.getUserPhone()
            }
            if(mStateManager.isAuthenticationThroughAuth0){
                args["hit_label_2"] = "auth0"
            }else{
                args["hit_label_2"] = "uauth"
            }
        } else {
            if (mOnBoardingCreateAccountViewModel.getUserPhone().isNotEmpty()) {
                args["hit_hash_1"] = mOnBoardingCreateAccountViewModel.getUserPhone()
            }
            args["hit_hash_2"] = mOnBoardingCreateAccountViewModel.getUserEmail()
            if(mStateManager.isAuthenticationThroughAuth0){
                args["hit_label_2"] = "auth0"
            }else {
                args["hit_label_2"] = "uauth"
            }
        }


        Command.publish(SendAnalyticsEvent(args))

    }

    /**
     * The screen name follows the view model's action, and the origin is marked as WebView. A null
     * url becomes an empty string, but callers pass request?.url.toString(), so a null request
     * arrives as the text "null".
     */
    private fun sendWebError(error:String,url:String?){
        var screen=""
        if (mOnBoardingCreateAccountViewModel.isActionRegistration())
            screen="create_account"
        else
            screen="sign_in"

        ErrorActionAnalytics(
            screenName = screen,
            errorCode = error,
            errorOriginType = ErrorActionAnalytics.ErrorOriginType.WEB_VIEW,
            apiUri = url?:""
        ).publish()
    }

    /**
     * The isInitialized check covers a view that never retried. The catch covers a receiver that
     * has already unregistered itself after a done or failed event.
     */
    private fun unregisterAnonymousTokenReceiver() {
        if (::mAnonymousTokenSyncReceiver.isInitialized) {
            try {
                activity?.unregisterReceiver(mAnonymousTokenSyncReceiver)
            } catch (ex: IllegalArgumentException) {
                // Already unregistered after a final event.
            }
        }
    }

    /**
     * Dropping any earlier receiver first keeps at most one registered. Registering it as not
     * exported means only broadcasts from within the app reach it.
     */
    private fun registerAnonymousTokenReceiver() {
        unregisterAnonymousTokenReceiver()
        mAnonymousTokenSyncReceiver = AnonymousTokenSyncReceiver()
        val intentFilter = IntentFilter().apply {
            addAction(BROADCAST_ACTION_ANONYMOUS_TOKEN)
        }

        activity?.let {
            ContextCompat.registerReceiver(
                it,
                mAnonymousTokenSyncReceiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    /**
     * On done, it reloads mUrl with the current access token and clearing of history queued, then
     * unregisters. On failed, it opens the error screen with an empty message and code "401", then
     * unregisters. Any other event leaves the receiver registered and waiting.
     */
    inner class AnonymousTokenSyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val eventType = intent?.getStringExtra(EVENT_TYPE) ?: EVENT_VALUE_IDLE
            when (eventType) {
                EVENT_VALUE_DONE -> {
                    val extraHeaders = hashMapOf<String, String>()
                    extraHeaders["Authorization"] = mStateManager.accessToken
                    mMyWebViewClient.requestHistoryClear()
                    mWebView.loadUrl(mUrl, extraHeaders)
                    activity?.unregisterReceiver(this)
                }
                EVENT_VALUE_FAILED -> {
                    McLog.d("OnBoardingCreateAccount", "Anonymous Token failed!! Try restarting app")
                    showRegistrationError("", "401")
                    activity?.unregisterReceiver(this)
                }
            }

        }
    }


}
