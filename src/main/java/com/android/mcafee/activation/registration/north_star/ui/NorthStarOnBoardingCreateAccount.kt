/*
 * Hosts a WebView that loads a registration, sign-in or activation-code page and turns what that
 * page reports into navigation and analytics. On start, the URL comes from view-model LiveData, is
 * stored in mUrl and loaded with an Authorization header from AppStateManager. The page then calls
 * the "UnifiedActivation" JavaScript bridge: success goes through view-model LiveData to the
 * post-registration setup screen, and failure opens the error-support screen. A main-frame HTTP
 * 401 from the loaded or whitelisted host sets off an anonymous-token refetch, at most three per
 * start; a broadcast receiver reloads mUrl when that fetch finishes. retryCount, mUrl and the
 * client's clear-history flag are the state these paths share.
 */
package com.android.mcafee.activation.registration.north_star.ui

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
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.android.mcafee.activation.R
import com.android.mcafee.activation.analytics.OnBoardingScreenAnalytics
import com.android.mcafee.activation.databinding.NorthStarFragmentCreateAccountBinding
import com.android.mcafee.activation.registration.ActivationError
import com.android.mcafee.activation.registration.OnBoardingCreateAccountViewModel
import com.android.mcafee.activation.registration.OnBoardingCreateAccountViewModel.SyncState
import com.android.mcafee.activation.registration.RegistrationResponseModel
import com.android.mcafee.chain.common.event.FetchAnonymousTokenEvent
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

import java.net.HttpURLConnection

import javax.inject.Inject

import unnamed.PPSAnimationUtil

/**
 * Also answers the activity's feature and result queries with fixed values.
 */
class NorthStarOnBoardingCreateAccount : BaseFragment(), ActivityToFragmentListener {

    private lateinit var mOnBoardingCreateAccountViewModel: OnBoardingCreateAccountViewModel
    private lateinit var mWebView: WebView
    private lateinit var mImgPageLoad: LottieAnimationView
    private lateinit var createAccountLayout: RelativeLayout
    private lateinit var createAccountPage: LinearLayout

    /**
     * Only read while mReceiverContext is non-null, so unregistering before the first registration
     * never touches this uninitialised field.
     */
    private lateinit var mAnonymousTokenSyncReceiver: AnonymousTokenSyncReceiver
    /**
     * Non-null exactly while the receiver is registered; unregistering sets it back to null, so a
     * second unregister does nothing.
     */
    private var mReceiverContext: Context? = null
    /**
     * Kept so enableClearHistory can be set just before each authorized loadUrl.
     */
    private lateinit var mMyWebViewClient: MyWebViewClient

    @Inject
    internal lateinit var auth0Manager: AuthOManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var productSettings: ProductSettings

    @Inject
    lateinit var mLedgerManager: LedgerManager

    @Inject
    lateinit var mStateManager: AppStateManager
    private lateinit var mBinding: NorthStarFragmentCreateAccountBinding

    /**
     * Counts token refetches started by 401 responses and is reset in onStart. Values 0, 1 and 2
     * allow another retry; at 3 the next 401 shows the error page.
     */
    private var retryCount: Int = 0

    /**
     * Host names compared by exact string match in isWhitelistedHost.
     */
    private var whitelistedUrls: List<String> = listOf()

    // Url currently loaded in the web view
    private var mUrl = ""

    /**
     * Taken from the fragment arguments with every "/" removed, then passed as navigation URI
     * arguments after success.
     */
    private var trigger = ""
    private var plan = ""

    companion object {
        const val EVENT_TYPE = "event_type"
        /**
         * Action of the broadcast that reports anonymous-token fetch progress; EVENT_TYPE names
         * its extra.
         */
        const val BROADCAST_ACTION_ANONYMOUS_TOKEN = "com.zenrivio.pps.anonymous.token"
        const val EVENT_VALUE_IDLE = "idle"
        const val EVENT_VALUE_PROGRESS = "progress"
        const val EVENT_VALUE_DONE = "done"
        const val EVENT_VALUE_FAILED = "failed"
        const val KEY_REGISTRATION_TYPE = "type"
        const val VALUE_TYPE_LOGIN = "login"
        const val VALUE_TYPE_REGISTRATION = "registration"
        private const val LOG_TAG = "OnBoardingCreateAccount"

        // Returns null when the fragment is not added
        private fun Fragment.findNavControllerIfAdded(): NavController? {
            // Navigation is skipped when the fragment is detached, because there is then no
            // NavController to look up.
            if (isAdded)
                return findNavController()
            return null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because the ViewModelProvider below uses the injected factory.
        AndroidSupportInjection.inject(this)
        mOnBoardingCreateAccountViewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            ).get(OnBoardingCreateAccountViewModel::class.java)
        // The setting must be a JSON array of strings. A missing or unparseable value ends in the
        // catch and leaves the whitelist empty, so only the loaded host counts for 401 handling.
        whitelistedUrls = try {
            val json = productSettings.getStringProductSetting(ProductConfig.WHITELISTED_URLS_ACTIVATION_WEB_ERROR)
            Gson().fromJson(json, Array<String>::class.java).asList()
        } catch (e: Exception) {
            McLog.w(LOG_TAG, "Exception parsing whitelisted urls", e)
            listOf()
        }
    }

    /**
     * Matches by substring. If the loaded page's host is "h", any host containing "h" counts,
     * including longer names that end with it.
     */
    private fun isSameHostAsUrl(host: String?): Boolean {
        if (host != null) {
            return host.contains(Uri.parse(mUrl).host ?: "")
        }
        return false
    }

    // Must be called on the UI thread, as it reads the url of the web view
    private fun isPageFromLoadedUrl(): Boolean {
        val expected = Uri.parse(mUrl)
        val expectedHost = expected.host ?: return false
        val current = mWebView.url?.let { Uri.parse(it) } ?: return false
        return expectedHost.equals(current.host, ignoreCase = true) &&
                expected.scheme.equals(current.scheme, ignoreCase = true)
    }

    /**
     * Exact match only, unlike isSameHostAsUrl.
     */
    private fun isWhitelistedHost(host: String?): Boolean {
        if (host != null) {
            return whitelistedUrls.contains(host)
        }
        return false
    }

    /**
     * Handles the token-fetch broadcasts started by retryAnonymousToken. A missing extra is
     * treated as idle and matches no branch. Done and failed both unregister, so each retry gets
     * at most one outcome.
     */
    inner class AnonymousTokenSyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.getStringExtra(EVENT_TYPE) ?: EVENT_VALUE_IDLE) {
                EVENT_VALUE_DONE -> {
                    val headers = hashMapOf<String, String>()
                    // The token is read when the broadcast arrives, so the reload carries the
                    // newly fetched token rather than the one that caused the 401.
                    headers["Authorization"] = mStateManager.accessToken
                    mMyWebViewClient.enableClearHistory()
                    mWebView.loadUrl(mUrl, headers)
                    unregisterAnonymousTokenReceiver()
                }

                EVENT_VALUE_PROGRESS -> {
                    // Nothing to do while the token is being fetched
                }

                EVENT_VALUE_FAILED -> {
                    McLog.d(LOG_TAG, "Anonymous Token failed!! Try restarting app")
                    // Reports a 401 with an empty message, so the error screen shows the same code
                    // a repeated HTTP 401 would.
                    showErrorPage("", "401")
                    unregisterAnonymousTokenReceiver()
                }
            }
        }
    }

    /**
     * Methods called from page JavaScript. These calls don't arrive on the UI thread, so each hops
     * onto it before reading the WebView URL or touching views; if the activity is gone the
     * callback is dropped.
     */
    inner class WebAppInterface {

        @JavascriptInterface
        fun onActivationFailure(response: String) {
            McLog.d(LOG_TAG, "Registration response: $response")
            activity?.runOnUiThread {
                if (!isPageFromLoadedUrl()) {
                    McLog.w(LOG_TAG, "Ignoring activation failure from unexpected page")
                    return@runOnUiThread
                }
                // parseActivationError returns (code, message), so the pair's parts are swapped to
                // fit showErrorPage(message, code).
                val errorResponse = parseActivationError(response)
                showErrorPage(errorResponse.second, errorResponse.first)
            }
        }

        @JavascriptInterface
        fun onActivationSuccess(response: String) {
            McLog.d(LOG_TAG, "Registration response: $response")
            activity?.runOnUiThread {
                if (!isPageFromLoadedUrl()) {
                    McLog.w(LOG_TAG, "Ignoring activation success from unexpected page")
                    return@runOnUiThread
                }
                observeRegistrationSuccess(response)
            }
        }
    }

    /**
     * Shows the page once it finishes loading and reports load errors. The main-frame 401 case
     * loops back through the token refetch.
     */
    private inner class MyWebViewClient : WebViewClient() {
        private var clearHistoryPending = false
        fun enableClearHistory() {
            clearHistoryPending = true
        }

        /**
         * Clearing here, after the new page has loaded, leaves that page as the only history
         * entry. Back then leaves the screen instead of returning to an earlier page.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            if (clearHistoryPending) {
                McLog.d(LOG_TAG, "clearHistory now")
                clearHistoryPending = false
                mWebView.clearHistory()
            }
            super.onPageFinished(view, url)
            view?.visibility = View.VISIBLE
            mWebView.visibility = View.VISIBLE

            // Undoes showLoading; this runs for every finished page, including error pages served
            // by the site.
            mImgPageLoad.cancelAnimation()
            mImgPageLoad.visibility = View.GONE
            createAccountPage.visibility = View.VISIBLE
            McLog.d("onPageFinished", url)
        }

        /**
         * Only recorded for analytics; the page stays on screen and no error screen opens.
         */
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            McLog.w(LOG_TAG, "Webview error from url ${request?.url} with error code ${error?.errorCode}")
            trackWebError("http error from url ${request?.url} with error code ${error?.errorCode}", request?.url.toString())
        }

        /**
         * Subresource errors and main-frame errors from hosts neither loaded nor whitelisted are
         * only tracked. For a known host, a 401 retries while retryCount is below 3, and any other
         * status opens the error screen. Example: three 401s raise retryCount to 3, and a fourth
         * shows the error page with code "401".
         */
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            McLog.w(LOG_TAG, "WebView error from url ${request?.url.toString()} with error code ${errorResponse?.statusCode}}")
            if (request?.isForMainFrame == true) {
                val hasSameUrl = isSameHostAsUrl(request.url?.host)
                // Log this error to server only if it is from same domain or whitelisted URL
                if (!hasSameUrl && !isWhitelistedHost(request.url?.host)) {
                    trackWebError("http error from url ${request.url} with error code ${errorResponse?.statusCode}", request.url.toString())
                } else when (errorResponse?.statusCode) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        if (retryCount < 3) {
                            activity?.runOnUiThread {
                                showLoading()
                            }
                            // The loader hides the 401 page until the receiver reloads mUrl and
                            // onPageFinished shows it again.
                            retryAnonymousToken()
                        } else {
                            showErrorPage(
                                "http error ${errorResponse?.statusCode} " +
                                        "from url ${request.url}",
                                errorResponse?.statusCode.toString()
                            )
                        }
                    }
                    else -> showErrorPage(
                        "http error ${errorResponse?.statusCode} " +
                                "from url ${request.url}",
                        errorResponse?.statusCode.toString()
                    )
                }
            } else {
                trackWebError("http error from url ${request?.url.toString()} with error code ${errorResponse?.statusCode}", request?.url.toString())
            }
        }
    }

    /**
     * Does nothing without an attached activity. Analytics go under "create_account" or "sign_in"
     * depending on the view model's action. It then opens the error-support screen with a JSON
     * payload holding the code (a null code becomes empty), button labels, a dashboard URL and pop
     * options that remove this screen.
     */
    private fun showErrorPage(errorMsg: String?, apiErrorCode: String?) {
        activity?.let {
            McLog.d("registration", "Error msg: ${errorMsg}")
            if (mOnBoardingCreateAccountViewModel.isActionRegistration()) {
                trackEvent(
                    "create_account",
                    "pps_signup",
                    "manual",
                    "failure",
                    errorMsg
                )
                // The error code joins message and code; message "m" with code "500" becomes "m
                // 500".
                ErrorActionAnalytics(
                    screenName = "create_account",
                    errorCode = "$errorMsg $apiErrorCode"
                ).publish()
            } else {
                trackEvent(
                    "sign_in",
                    "pps_signin",
                    "manual",
                    "failure",
                    errorMsg
                )
                ErrorActionAnalytics(
                    screenName = "sign_in",
                    errorCode = "$errorMsg $apiErrorCode"
                ).publish()
            }
            val dashboardUrl = NavigationUri.URI_DASHBOARD_EXT1.getUri().toString()
            // Both option sets pop this screen inclusively: one travels inside the payload for the
            // error screen's own navigation, the other is used here.
            val navOptionsLogin =
                NavOptions.Builder().setPopUpTo(R.id.northStarOnBoardingCreateAccount, true)
                    .build()
            val navOptionsSupport =
                NavOptions.Builder().setPopUpTo(R.id.northStarOnBoardingCreateAccount, true)
                    .build()

            val analyticsData = ErrorAnalyticsSupportData("", "", "")
            val errorInfo = ErrorSupportData(
                apiErrorCode ?: "",
                getString(R.string.create_account),
                getString(R.string.go_back),
                analyticsData,
                dashboardUrl,
                navOptionsLogin
            ).toJson()
            findNavController().navigate(
                NavigationUri.ERROR_SUPPORT.getUri(errorInfo),
                navOptionsSupport
            )
        }
    }

    /**
     * Returns (code, message), falling back to ("555", "Activation failure unknown") when the JSON
     * can't be read. Example: error code 12 with message "bad" gives ("12", "bad 12").
     */
    private fun parseActivationError(response: String): Pair<String, String> {
        var message = "Activation failure unknown"
        var code = "555"
        try {
            val errorModel = Gson().fromJson(response, ActivationError::class.java)
            code = "${errorModel.value.eror_code}"
            message = "${errorModel.value.message} $code"
        } catch (e: Exception) {
            McLog.w(LOG_TAG, "Error parsing activation error json ", e)
        }
        return Pair(code, message)
    }

    /**
     * Returns an empty string when the JSON lacks a device status or can't be parsed.
     */
    private fun parseDeviceStatus(response: String): String {
        var deviceStatus = ""
        try {
            val initialDeviceStatus =
                Gson().fromJson(response, RegistrationResponseModel::class.java)
                    .token_claims.device_status

            if (initialDeviceStatus != null) {
                deviceStatus = initialDeviceStatus
            }
            McLog.d(LOG_TAG, "device_status $deviceStatus")
        } catch (e: Exception) {
            McLog.w(LOG_TAG, "Error parsing activation device_status json ", e)
        }
        return deviceStatus
    }

    /**
     * The observer is bound to the fragment lifecycle, so it is removed when the fragment is
     * destroyed.
     */
    private fun observeRegistrationSuccess(response: String) {
        // The WebView stays hidden while the view model processes the success payload.
        showLoading()
        val registrationLiveData = mOnBoardingCreateAccountViewModel.isRegistrationSuccess(response)
        // If the view model returns the same LiveData for repeated success calls, earlier
        // observers are dropped so each state is handled once.
        registrationLiveData.removeObservers(this)
        registrationLiveData.observe(this) {
            if (it == null) {
                McLog.d(LOG_TAG, "Nothing handled")
                return@observe
            }
            when (it.state) {
                SyncState.PROGRESS -> {
                    onProgress()
                }
                SyncState.DONE -> {
                    // The same raw response is passed on so its device status can be stored.
                    navigateToPostRegistration(response)
                }
                SyncState.ERROR -> {
                    showErrorPage(it.message, it.code)
                }
                else -> {
                    McLog.d(LOG_TAG, "Nothing handled")
                }
            }
        }
    }

    /**
     * Stores the login type and device status before navigating. The setup URI takes [plan,
     * trigger], or [target, plan, trigger] when getTargetUrl is non-empty, and this screen is
     * popped from the back stack.
     */
    private fun navigateToPostRegistration(response: String?) {
        if (mOnBoardingCreateAccountViewModel.isActionRegistration()) {
            mStateManager.loginType = "SIGNUP"
        } else {
            mStateManager.loginType = "SIGNIN"
        }
        val postSetupNavOption = NavOptions.Builder()
            .setPopUpTo(R.id.northStarOnBoardingCreateAccount, true).build()
        // A null response becomes the text "null", which Gson reads as null. Reading token_claims
        // then throws, is caught, and the device status is stored as "".
        mStateManager.deviceStatus = parseDeviceStatus(response.toString())
        val targetMarketUri = getTargetUrl()
        var navUri: Uri =
            NavigationUri.URI_ONBOARD_POST_REGISTRATION_SETUP.getUri(arrayOf(plan,trigger))
        if(targetMarketUri.isNotEmpty()){
            navUri= NavigationUri.URI_ONBOARD_POST_REGISTRATION_SETUP.getUri(arrayOf(targetMarketUri,plan,trigger))
        }
        // Skips navigation if the LiveData fires after the fragment is detached.
        findNavControllerIfAdded()?.navigate(navUri, postSetupNavOption)
    }

    private fun onProgress() {
        // Nothing to do while registration is in progress
    }

    private fun registerAnonymousTokenReceiver() {
        // Unregistering first keeps the receiver from being registered twice when retries overlap.
        unregisterAnonymousTokenReceiver()
        mAnonymousTokenSyncReceiver = AnonymousTokenSyncReceiver()
        val filter = IntentFilter(BROADCAST_ACTION_ANONYMOUS_TOKEN)
        // The activity is remembered so unregistering uses the same context that registered.
        mReceiverContext = activity
        mReceiverContext?.registerReceiver(
            mAnonymousTokenSyncReceiver,
            filter
        )
    }

    private fun unregisterAnonymousTokenReceiver() {
        mReceiverContext?.unregisterReceiver(mAnonymousTokenSyncReceiver)
        mReceiverContext = null
    }

    private fun retryAnonymousToken() {
        // Counted before the fetch so the 401 branch sees the new value if the reload fails again.
        retryCount++
        registerAnonymousTokenReceiver()
        FetchAnonymousTokenEvent().publish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = NorthStarFragmentCreateAccountBinding.inflate(inflater)
        // Assigned outside the try, so onStop and the back handler have a WebView even if setup
        // below throws.
        mWebView = mBinding.wvRegistration
        try {
            mImgPageLoad = mBinding.imgLoadPage.root
            createAccountLayout = mBinding.createAccountLayout
            createAccountPage = mBinding.createAccountPage

            // The page calls the WebAppInterface methods through this JavaScript object name.
            mWebView.addJavascriptInterface(WebAppInterface(), "UnifiedActivation")

            // remove any pre existing cookies
            mWebView.clearCache(true)
            mWebView.clearFormData()
            mWebView.clearMatches()
            mWebView.clearSslPreferences()
            mWebView.clearHistory()

            // CookieManager is process-wide, so this removes cookies for every WebView in the app,
            // not only this one.
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()

            //Enable properties
            mWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            mWebView.settings.javaScriptEnabled = true
            mWebView.settings.domStorageEnabled = true
            mMyWebViewClient = MyWebViewClient()
            mWebView.webViewClient = mMyWebViewClient
            // Remote WebView debugging is turned on for debuggable builds.
            if (context?.applicationInfo?.let {
                    (it.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                } ?: run { true }) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
        } catch (e: Exception) {
            McLog.d("Web view error", e.message)
        }
        styleBackButton()
        // Removing "/" keeps each value to a single segment in the post-registration URI; "a/b"
        // becomes "ab".
        var triggerText=arguments?.getString("trigger")
        if(!triggerText.isNullOrEmpty()){
            trigger=triggerText.replace("/", "")
        }
        var planText=arguments?.getString("plan")
        if(!planText.isNullOrEmpty()){
            plan=planText.replace("/", "")
        }
        return mBinding.root
    }

    /**
     * Drops a pending token receiver so a later broadcast cannot reload a WebView whose view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterAnonymousTokenReceiver()
        mImgPageLoad.cancelAnimation()
    }

    /**
     * Runs on every start. It resets the retry budget, shows the loader, publishes a page-view
     * event and loads the URL for the registration type. Types other than registration or login
     * fall back to the activation-code page and analytics.
     */
    override fun onStart() {
        super.onStart()
        retryCount = 0
        showLoading()
        val registrationType = mOnBoardingCreateAccountViewModel.getRegistrationType(arguments)
        mBinding.createPageHeader.setOnClickListener{
            onBackClicked(this)
        }

        try {
            val pageAnalyticsType: String =
                if (mStateManager.isDataMigrationFlow)
                    "migration"
                else
                    "onboarding"

            val pageViewData = when (registrationType) {
                VALUE_TYPE_REGISTRATION -> {
                    OnBoardingScreenAnalytics(
                        category = "onboarding",
                        screenName = "create_account",
                        screenType = "details",
                        screenFlow = pageAnalyticsType
                    )
                }
                VALUE_TYPE_LOGIN -> {
                    OnBoardingScreenAnalytics(
                        category = "onboarding",
                        screenName = "sign_in",
                        screenType = "details",
                        screenFlow = pageAnalyticsType
                    )
                }
                else -> {
                    OnBoardingScreenAnalytics(
                        category = "onboarding",
                        screenName = "activation_code_default",
                        screenType = "activation",
                        screenDetails = "activation_code_default",
                        screenFlow = "onboarding"
                    )
                }
            }

            pageViewData.publish()

            val registrationdata = when (registrationType) {
                VALUE_TYPE_REGISTRATION -> mOnBoardingCreateAccountViewModel.getRegstrationUrl()
                VALUE_TYPE_LOGIN -> mOnBoardingCreateAccountViewModel.getLoginUrl()
                else -> mOnBoardingCreateAccountViewModel.getActivationCodeUrl()
            }
            // Cleared so that, after a stop and restart, the observer reloads even if the view
            // model emits the same URL again.
            mUrl = ""
            registrationdata.observe(this, { loginUrl ->
                if (null != loginUrl && mUrl != loginUrl) {
                    McLog.d("registration",loginUrl)
                    mUrl = loginUrl
                    val headers = hashMapOf<String, String>()
                    headers["Authorization"] = mStateManager.accessToken
                    mMyWebViewClient.enableClearHistory()
                    mWebView.loadUrl(loginUrl, headers)
                }
            })
        } catch (e: Exception) {
            McLog.d("Webview error", e.message)
        }
    }

    override fun onStop() {
        // Clears the WebView's cache, form data, history and all cookies when the screen stops, so
        // a later start begins without that stored state.
        mWebView.clearCache(true)
        mWebView.clearFormData()
        mWebView.clearMatches()
        mWebView.clearSslPreferences()
        mWebView.clearHistory()

        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        //Enable properties
        mWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.domStorageEnabled = true

        super.onStop()
        
        // Track the time of screen launch
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun isFeatureEnabled(fragmentFeature: FragmentFeature): Boolean = when (fragmentFeature) {
        // Requests the secure-window feature from BaseFragment for this screen.
        FragmentFeature.WINDOW_FLAG_SECURE -> true
        else -> super.isFeatureEnabled(fragmentFeature)
    }

    override fun isFeatureSupported(feature: ActivityToFragmentListener.FEATURES): Boolean =
        when (feature) {
            // The when has no else, so this compiles only while OVERRIDDEN_RESOURCES is the enum's
            // only value.
            ActivityToFragmentListener.FEATURES.OVERRIDDEN_RESOURCES -> false
        }

    override fun onActivityResultNotified(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns false for every activity result.
        return false
    }

    private fun styleBackButton() {
        // Only restyles inside a PluginActivity, using that activity's overridden resources and
        // theme.
        val pluginActivity: PluginActivity = activity as? PluginActivity ?: return
        val resources = pluginActivity.getOverriddenResources()
        mBinding.imgBack.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_arrow_black,
                pluginActivity.theme
            )
        )
        mBinding.tvBack.text = resources.getText(R.string.create_account_toolbar_text)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tied to the view lifecycle so the callback is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {

                override fun handleOnBackPressed() {
                    // Because history is cleared after each authorized load, this goes back only
                    // through pages opened since that load.
                    if (mWebView.canGoBack()) {
                        mWebView.goBack()
                    } else {
                        findNavController().popBackStack()
                    }
                }
            })
    }

    /**
     * Builds one analytics hit. For sign-up, hash 1 is the email and hash 2 the phone; otherwise
     * hash 1 is the phone and hash 2 the email. The phone is only set when non-empty, and label 2
     * records which authentication was used.
     */
    private fun trackEvent(screenName:String, eventId:String,trigger:String,status:String,loginStatus:String?){
        val analyticsMap: HashMap<String, Any?> = HashMap()

        analyticsMap["hit_action"] = eventId
        analyticsMap["hit_type"] = "event"
        analyticsMap["hit_event_id"] = eventId
        analyticsMap["hit_category_0"] = "onboarding"
        analyticsMap["hit_feature"] = "life_cycle"
        analyticsMap["hit_engagement_interactive"] = 1
        analyticsMap["hit_label_0"] = status
        analyticsMap["hit_screen"] = screenName
        analyticsMap["hit_label_1"] = loginStatus
        analyticsMap["hit_trigger"] = trigger
        analyticsMap["event"] = eventId
        if(eventId == "pps_signup") {
            analyticsMap["hit_hash_1"] = mOnBoardingCreateAccountViewModel.getUserEmail()
            if(mOnBoardingCreateAccountViewModel.getUserPhone().isNotEmpty())
                analyticsMap["hit_hash_2"] = mOnBoardingCreateAccountViewModel.getUserPhone()
            if(mStateManager.isAuthenticationThroughAuth0)
                analyticsMap["hit_label_2"] = "auth0"
            else
                analyticsMap["hit_label_2"] = "uauth"
        } else {
            if(mOnBoardingCreateAccountViewModel.getUserPhone().isNotEmpty())
                analyticsMap["hit_hash_1"] = mOnBoardingCreateAccountViewModel.getUserPhone()
            analyticsMap["hit_hash_2"] = mOnBoardingCreateAccountViewModel.getUserEmail()
            if(mStateManager.isAuthenticationThroughAuth0)
                analyticsMap["hit_label_2"] = "auth0"
            else
                analyticsMap["hit_label_2"] = "uauth"
        }

        SendAnalyticsEvent(analyticsMap).publish()

    }

    /**
     * Screen name follows the same registration-or-sign-in choice as showErrorPage; a null URL is
     * sent as empty.
     */
    private fun trackWebError(errorMsg: String, url: String?) {
        val type = if (mOnBoardingCreateAccountViewModel.isActionRegistration())
            "create_account"
        else
            "sign_in"
        val data = ErrorActionAnalytics(errorOriginType = ErrorActionAnalytics.ErrorOriginType.WEB_VIEW,
            screenName = type,
            errorCode = errorMsg,
            apiUri = url ?: "")

        data.publish()
    }

    /**
     * Loops the loader until onPageFinished cancels it and shows the content again.
     */
    private fun showLoading() {
        // Show the page loader and hide all the content pages
        PPSAnimationUtil.startAnimation(
            mImgPageLoad, R.raw.progress_ring_loader,
            LottieDrawable.INFINITE,
            1f
        )
        mImgPageLoad.visibility = View.VISIBLE
        mWebView.visibility = View.GONE
        createAccountPage.visibility = View.GONE
    }

    private fun onBackClicked(fragment: Fragment) {
        // Same as the header's back behaviour: leaves the screen without stepping back through
        // WebView history.
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
