/*
 * Shows a secure-window screen that fetches a token from the shared view model and posts it with
 * config parameters to a web page in a JavaScript-enabled WebView, with a Lottie loader shown
 * meanwhile. Views are bound first, because showLoading and setupWebView both touch them. When the
 * page's JavaScript bridge reports completion through fastLinkLoadCompleted, the response is
 * stored in FTMConstants and navigation branches on AppStateManager's onboarding flag. When there
 * is no connection, the screen goes to the no-internet destination instead.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.FtmTokenRequest
import com.zenrivio.financialtrasactionmonitoring.data.FtmTokenResponse
import com.zenrivio.financialtrasactionmonitoring.provider.ConfigProviderImpl
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.JSInterfaceHandler
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringFastLinksViewModel
import com.zenrivio.financialtrasactionmonitoring.utils.FTMConstants
import dagger.android.support.AndroidSupportInjection
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import javax.inject.Inject
import unnamed.PPSAnimationUtil

class TransactionMonitoringFastLinksFragment : BaseFragment(), JSInterfaceHandler.FastLinkListener {
    /**
     * Always turns WINDOW_FLAG_SECURE on for this screen, and every other feature defers to
     * BaseFragment.
     */
    override fun isFeatureEnabled(fragmentFeature: BaseFragment.FragmentFeature): Boolean {
        return when (fragmentFeature) {
            BaseFragment.FragmentFeature.WINDOW_FLAG_SECURE -> true
            else -> super.isFeatureEnabled(fragmentFeature)
        }
    }

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    /**
     * Obtained from the activity's ViewModelProvider, so this instance is shared with other
     * fragments of the same activity that use the same factory.
     */
    private lateinit var viewModel: TransactionMonitoringFastLinksViewModel
    /**
     * Set to this fragment in onCreate and handed to the JSInterfaceHandler, so bridge callbacks
     * arrive at fastLinkLoadCompleted.
     */
    private lateinit var fastLinkListener: JSInterfaceHandler.FastLinkListener
    private lateinit var mImgPageLoad: LottieAnimationView
    private lateinit var mWwvFastLink: WebView

    /**
     * Stays null unless the argument bundle carries an account; together with a non-empty
     * accountRefreshKey it adds the refresh parameters in loadFastLinkPage.
     */
    private var bankAccount: Accounts? = null
    private lateinit var accountRefreshKey: String

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    @Inject
    lateinit var configProvider: ConfigProviderImpl

    private lateinit var toolbarTitle: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the ViewModelProvider line, which reads mViewModelFactory.
        AndroidSupportInjection.inject(this)
        viewModel =
            ViewModelProvider(requireActivity(), mViewModelFactory).get(TransactionMonitoringFastLinksViewModel::class.java)
        fastLinkListener = this

        arguments?.let {
            it.getParcelable<Accounts?>("ftm_bank_account_item")?.let { selectedAccountItem ->
                bankAccount = selectedAccountItem
            }
        }
        // A missing argument yields an empty string, so this lateinit is always set after onCreate
        // and the refresh branch stays off.
        accountRefreshKey = arguments?.getString("ftm_fast_link_refresh_key", "") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(
            R.layout.transaction_monitoring_fast_link_fragment, container, false
        )
        // Any exception in setup is only logged and the inflated root is still returned, so later
        // steps, analytics included, are skipped.
        try {
            mImgPageLoad = root.findViewById(R.id.imgLoadPage)
            mWwvFastLink = root.findViewById(R.id.wv_fast_link)

            val toolbar = root.findViewById<Toolbar>(R.id.toolbar)
            toolbarTitle = root.findViewById(R.id.toolbarTitle)
            toolbarTitle.text = getString(R.string.financial_monitoring_toolbar_title)

            toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
            toolbar.navigationContentDescription = getString(R.string.go_back)
            toolbar.setNavigationOnClickListener { v -> navigateBack(v) }

            if (commonPhoneUtils.isConnectedToInternet(requireContext())) {

                fetchFtmToken()
                setupWebView()

            } else {
                // The local value shadows the toolbarTitle field; the title and FTM_FAST_LINK are
                // passed as the URI's arguments.
                val toolbarTitle = getString(R.string.financial_monitoring_toolbar_title)

                findNavController().navigate(
                    NavigationUri.URI_NO_INTERNET.getUri(
                        arrayOf(
                            toolbarTitle, FTM_FAST_LINK
                        )
                    )
                )
            }

            publishScreenAnalytics()
        } catch (e: Exception) {
            McLog.d("Web view error", e.message)
        }
        return root
    }

    private fun fetchFtmToken() {
        showLoading()
        // The same config name goes into the token request and, through ftmTokenRequest.ftmConfig,
        // into extraParams.
        val ftmConfigName: String = viewModel.getFtmConfigName()
        val ftmTokenRequest = FtmTokenRequest(ftmConfigName)

        val ftmTokenResponse = viewModel.fetchFtmToken(ftmTokenRequest)
        ftmTokenResponse.observe(viewLifecycleOwner) {
            // Any status other than "SUCCESS", including a missing key that defaults to "", hides
            // the loader without loading a page.
            if (it.getString("status", "") == "SUCCESS") {
                val gson = Gson()
                // A missing response defaults to "{}", which Gson maps to an FtmTokenResponse
                // whose fields keep their defaults.
                val response = it.getString("response", "{}")
                val ftmTokenResponse = gson.fromJson(response, FtmTokenResponse::class.java)
                loadFastLinkPage(ftmTokenResponse.ftmToken, configProvider.fTMFastLinkUrl, ftmTokenRequest.ftmConfig)
            } else {
                hideLoading()
            }
        }
    }

    private fun setupWebView() {
        mWwvFastLink.settings.javaScriptEnabled = true
        // Page scripts reach the handler under the name "YWebViewHandler"; it holds the activity
        // and this fragment as listener.
        mWwvFastLink.addJavascriptInterface(JSInterfaceHandler(requireActivity(), fastLinkListener), "YWebViewHandler")
        mWwvFastLink.settings.domStorageEnabled = true
        mWwvFastLink.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                McLog.d(TAG, "clearHistory now")
                // Runs for every page that finishes, so the loader is hidden once the first page
                // completes.
                hideLoading()
                McLog.d(TAG, "onPageFinished", url.toString())
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Load errors are only logged, and the loader stays until onPageFinished.
                McLog.d(TAG, "Webview error from url ${request?.url} with error code ${error?.errorCode}")
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                McLog.d(
                    TAG,
                    "WebView error from url ${request?.url.toString()} with error code ${errorResponse?.statusCode}}"
                )
                super.onReceivedHttpError(view, request, errorResponse)
            }
        }
    }

    private fun loadFastLinkPage(ftmToken: String, fastLinkUrl: String, ftmConfigName: String) {
        var extraParams = "configName=$ftmConfigName&intentUrl=yodlee://backtofastlink"
        if (bankAccount != null && accountRefreshKey.isNotEmpty()) {
            // With key "refresh" and providerAccountId 42 this appends
            // "&flow=refresh&providerAccountId=42"; bankAccount is checked for null just above.
            extraParams += "&flow=${accountRefreshKey}&providerAccountId=${bankAccount?.providerAccountId}"
        }
        try {
            // extraParams is encoded by URLEncoder first, so its own & and = stay inside one outer
            // parameter.
            val builder = Uri.Builder()
                .appendQueryParameter("accessToken", "Bearer $ftmToken")
                .appendQueryParameter("extraParams", URLEncoder.encode(extraParams, "UTF-8"))
            // Uri.getQuery returns the decoded query, so the body carries "accessToken=Bearer
            // <token>" with a literal space and extraParams in URLEncoder's form; the query is
            // non-null because two parameters were appended.
            val data = builder.build().query!!.toByteArray()
            // postUrl sends the bytes as a POST body to the configured URL instead of placing them
            // in the URL.
            mWwvFastLink.postUrl(fastLinkUrl, data)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    private fun navigateBack(view: View) {
        NavHostFragment.findNavController(this).popBackStack()
    }

    private fun publishScreenAnalytics() {
        TransactionMonitoringScreenAnalytics(
            screenName = "ftm_fastlink",
            screenType = "enrollment",
        )
            .publish()
    }

    private fun showLoading() {
        // Starts the progress animation and hides the WebView until hideLoading reverses both.
        PPSAnimationUtil.startAnimation(mImgPageLoad, R.raw.progress_ring_loader, -1, 1.0f)
        mImgPageLoad.visibility = View.VISIBLE
        mWwvFastLink.visibility = View.GONE
    }

    private fun hideLoading() {
        mWwvFastLink.visibility = View.VISIBLE
        mImgPageLoad.cancelAnimation()
        mImgPageLoad.visibility = View.GONE
    }

    private fun navigateAfterFastLink(fastLinkResponse: String,fragment: TransactionMonitoringFastLinksFragment) {
        // These shared fields hold the response and onboarding state for code outside this
        // fragment, beyond what the bundle carries.
        FTMConstants.ftmFastLinkResponse = fastLinkResponse
        FTMConstants.isFtmOnBoardingFlow = true
        val args = Bundle().apply {
            putString("ftm_fast_link_response_key", fastLinkResponse)
            putBoolean("ftm_onboarding_flow_key", true)
        }

        // The onboarding flag picks the destination; only the accounts-list branch also receives
        // the args bundle.
        val isOnBoardingSetupFlow = fragment.mAppStateManager.ftmOnBoardingSetupFlow
        if (isOnBoardingSetupFlow) {
            NavigationHelper.navigate(
                fragment.findNavController(),
                R.id.action_transactionMonitoringFastLinksFragment_to_financialMonitoringSetOverLimitFragment,
                R.id.financialMonitoringSetOverLimitFragment
            )
        } else {
            NavigationHelper.navigate(
                fragment.findNavController(),
                R.id.action_transactionMonitoringFastLinksFragment_to_transactionMonitoringAllAccountsListFragment,
                R.id.transactionMonitoringAllAccountsListFragment,
                args
            )
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the loader animation when the view goes away, so it does not keep running for a
        // destroyed view.
        mImgPageLoad.cancelAnimation()
    }

    override fun fastLinkLoadCompleted(fastLinkResponse: String) {
        // Navigation is moved to the UI thread; if the fragment is no longer attached to an
        // activity, the callback is dropped.
        activity?.runOnUiThread {
            navigateAfterFastLink(fastLinkResponse, this@TransactionMonitoringFastLinksFragment)
        }
    }

    companion object {
        const val TAG: String = "TransactionMonitoringFastLinksFragment"
        /**
         * Passed to the no-internet destination together with the toolbar title.
         */
        const val FTM_FAST_LINK = "FTM_FAST_LINK"
    }
}
