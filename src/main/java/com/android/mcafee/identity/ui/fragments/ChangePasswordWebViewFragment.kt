/*
 * Shows a breached account's website in an in-app web view so the user can change the password
 * there. onCreateView inflates the binding and sets up the toolbar fields. onActivityCreated runs
 * after it and relies on those fields: it reads the breach record from the arguments, publishes a
 * screen analytics event, shows a loader, and loads the site with JavaScript and DOM storage
 * turned on. The loader is swapped for the web view when a page starts loading, and the back key
 * steps back through web history before leaving the screen.
 */
package com.android.mcafee.identity.ui.fragments

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.android.mcafee.activation.R
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.data.BreachType
import com.android.mcafee.identity.databinding.ChangePwdWebViewFragmentBinding
import com.android.mcafee.identity.utils.DWSUtility
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog
import com.zenrivio.dws.einstein.data.AssetType
import com.zenrivio.dws.einstein.data.BreachInfo
import unnamed.PPSAnimationUtil

class ChangePasswordWebViewFragment : BaseFragment()
{

    private lateinit var mBinding: ChangePwdWebViewFragmentBinding
    /**
     * Filled from the "breach_item_data" argument. Its title and site fill the toolbar, and its
     * site is the URL that gets loaded, so onActivityCreated needs this argument to be present.
     */
    private lateinit var breachData: BreachInfo
    private lateinit var toolbarTitle: TextView
    private lateinit var toolbarSubTitle: TextView
    /**
     * String form of the BreachType returned by DWSUtility, compared with the BreachType names to
     * choose the analytics detail.
     */
    private lateinit var breachType: String


    companion object {
        fun newInstance() = ChangePasswordWebViewFragment()
    }

    /**
     * Pops this fragment off the navigation back stack; the view argument is not used.
     */
    private fun navigateBack(fragment: ChangePasswordWebViewFragment, view: View) {
        fragment.findNavController().popBackStack()
    }

    override fun isFeatureEnabled(fragmentFeature: FragmentFeature): Boolean {
        return when (fragmentFeature) {
            // Turns on WINDOW_FLAG_SECURE for this screen; every other feature uses BaseFragment's
            // answer.
            FragmentFeature.WINDOW_FLAG_SECURE -> true
            else -> super.isFeatureEnabled(fragmentFeature)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            if (requireArguments().containsKey("breach_item_data")) {
                breachData = arguments?.getParcelable<BreachInfo>("breach_item_data")!!
                if (breachData.assetType == AssetType.EMAIL.value) {
                    val dwsUtility = DWSUtility()
                    dwsUtility.getBreachType(breachData)
                }
                val dwsUtility = DWSUtility()
                breachType = dwsUtility.getBreachType(breachData).toString()
                // Turns the breach type into an analytics detail label. For example, a
                // plaintext-password breach gives "plaintext_pwd_known", and any type not listed
                // gives an empty string.
                val detailType: String =
                    when (breachType) {
                        BreachType.TXT_PWD_KNOWN.toString() -> "plaintext_pwd_known"
                        BreachType.HASH_PWD_KNOWN.toString() -> "hashed_pwd_known"
                        BreachType.EMAIL_PII_KNOWN.toString() -> "pii_known"
                        else -> {
                            ""
                        }
                    }
                IdentityScreenAnalytics(
                    screenName = "breach_detail_change_pwd_in_app_browser",
                    screenDetails = detailType,
                ).publish()
            }
        }
        // The web view stays hidden behind the loader until onPageStarted fires.
        mBinding.webView.visibility = View.GONE
        mBinding.imgLoadPage.root.visibility = View.VISIBLE
        // WebView debugging is enabled unless the app is known to be a non-debuggable build
        if (context?.applicationInfo?.flags?.and(ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // Registered with viewLifecycleOwner so the callback is removed when the view is destroyed
        // and does not pile up when the view is created again.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (mBinding.webView.canGoBack()) mBinding.webView.goBack()
                    else findNavController().popBackStack()
                }
            },
        )

        val assetProgressLoader = mBinding.imgLoadPage.root
        // Starts the progress ring on the loader view; onPageStarted and onPause cancel it.
        PPSAnimationUtil.startAnimation(
            assetProgressLoader,
            R.raw.progress_ring_loader,
            -1,
            1.0f,
        )
        toolbarTitle.text = breachData.title
        toolbarSubTitle.text = breachData.site
        val webView = mBinding.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        if (!breachData.site.startsWith("http")) {
            breachData.site = "https://" + breachData.site
        }
        webView.loadUrl(breachData.site)
        webView.webViewClient =
            object : WebViewClient() {
                // Loading the URL here and returning true keeps every link inside this web view
                // rather than passing it to another app.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    view.loadUrl(url)
                    return true
                }

                // Runs for each navigation. On the first page it reveals the web view and removes
                // the loader; on later pages it repeats the same steps with no visible change.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    view?.let {
                        it.visibility = View.VISIBLE
                        webView.visibility = View.VISIBLE
                        mBinding.imgLoadPage.root.cancelAnimation()
                        mBinding.imgLoadPage.root.visibility = View.GONE
                        McLog.d("ChangePasswordWebViewFrag", url)
                    }
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ChangePwdWebViewFragmentBinding.inflate(inflater)
        mBinding.toolbar.root.apply {
            // Looked up from the binding root and kept in fields because onActivityCreated fills
            // them later.
            toolbarTitle = mBinding.root.findViewById(com.android.mcafee.identity.R.id.toolbarTitle)
            toolbarSubTitle = mBinding.root.findViewById(com.android.mcafee.identity.R.id.subTitle)
            toolbarSubTitle.visibility = View.VISIBLE
            setNavigationIcon(com.android.mcafee.identity.R.drawable.ic_arrow_black)
            setNavigationContentDescription(getString(com.android.mcafee.identity.R.string.go_back))
            setNavigationOnClickListener { navigateBack(this@ChangePasswordWebViewFragment, it) }
        }
        return mBinding.root
    }

    override fun onDestroyView() {
        toolbarSubTitle.visibility = View.GONE
        super.onDestroyView()
    }

    /**
     * Stops the loader animation while the fragment is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        mBinding.imgLoadPage.root.cancelAnimation()
    }

    override fun onStop() {
        super.onStop()
        // Records a screen-load start time through AnalyticsUtil each time the fragment stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }

}
