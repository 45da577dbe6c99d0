/*
 * Shows a looping loader while it fetches details for the breach passed in the fragment arguments,
 * then opens either the breach detail screen or an error support screen. The injected factory
 * builds the view model in onCreate, the arguments are read in onActivityCreated, the toolbar is
 * set up in onCreateView, and onResume starts both the animation and the fetch. The observed
 * result alone decides where to navigate. The loader is stopped on the error path and again in
 * onStop.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieDrawable
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.databinding.FragmentDwsDecisionBinding
import com.android.mcafee.identity.ui.viewmodel.OnBoardingDWScanProgressViewModel
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.widget.TextView
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.dws.einstein.data.breachhistory.BreachInfo
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

class DWSDecisionFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var progressViewModelOnBoarding: OnBoardingDWScanProgressViewModel
    /**
     * Stays null when the arguments lack "breach_item_data"; onResume then never fetches, and the
     * loader spins with no navigation.
     */
    private var breachInfo: BreachInfo? = null
    private var assetValue: String = ""
    private var status: String = ""
    /**
     * Passed unchanged to fetchBreachDetails, and empty when the "trigger" argument is missing.
     */
    private var trigger: String = ""
    private lateinit var mBinding: FragmentDwsDecisionBinding

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let { bundle ->
            if (bundle.containsKey("breach_item_data")) {
                // If the key is present but maps to null, this throws rather than leaving
                // breachInfo null.
                breachInfo = bundle.getParcelable<BreachInfo>("breach_item_data")!!
                assetValue = breachInfo?.assetValue ?: ""
                status = bundle.getString("status") ?: ""
                trigger = bundle.getString("trigger") ?: ""
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next statement, because reading viewModelFactory before
        // it is set throws on the lateinit property.
        AndroidSupportInjection.inject(this)
        progressViewModelOnBoarding = ViewModelProvider(
            this, viewModelFactory
        )[OnBoardingDWScanProgressViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onResume, onStop and the error path all read mBinding, so they depend on this view
        // having been inflated first.
        mBinding = FragmentDwsDecisionBinding.inflate(inflater)
        val toolbar = mBinding.toolbar.root
        val toolTitleView = mBinding.root.findViewById<TextView>(R.id.toolbarTitle)
        toolTitleView.text = getString(R.string.personal_info_monitoring_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        toolbar.setNavigationOnClickListener { navigateBack() }
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        PPSAnimationUtil.startAnimation(
            mBinding.loadingDataAnim.root,
            R.raw.progress_ring_loader, LottieDrawable.INFINITE, 1.0f
        )
        val breachID = breachInfo?.breachId ?: ""
        val assetId = breachInfo?.assetPublicId ?: ""

        // An empty breach id skips the request entirely, so the user sees only the spinning
        // loader.
        if (!TextUtils.isEmpty(breachID)) {
            // Each resume calls fetchBreachDetails again and observes the returned LiveData only
            // while the view lifecycle is active.
            progressViewModelOnBoarding.fetchBreachDetails(trigger, breachID, assetId)
                .observe(viewLifecycleOwner) { responseBundle ->
                    val responseStatus = responseBundle?.getString("status") ?: ""
                    // Any other status takes the error path after a 1000 ms delay, and so does a
                    // null bundle, which yields "".
                    if (responseStatus != "SUCCESS") {
                        UIThreadHandler.postDelayed({
                            scheduleErrorNavigation(responseBundle)
                        }, 1000)
                    } else {
                        val breachJson = responseBundle?.getString("response") ?: ""
                        val breachItemData =
                            progressViewModelOnBoarding.parseBreachDetailsResponse(breachJson)
                        // A response that parses to null leads to no navigation, and the loader
                        // keeps running.
                        breachItemData?.let {
                            // Carry the asset details over from the original breach item
                            it.assetValue = breachInfo?.assetValue ?: ""
                            it.assetType = breachInfo?.assetType ?: ""
                            val bundle = Bundle().apply {
                                putParcelable("breach_item_data", it)
                            }
                            NavigationHelper.navigate(
                                findNavController(),
                                R.id.action_dwsDecisionFragment_to_identityBreachFragment,
                                R.id.identityBreachFragment,
                                bundle
                            )
                        }
                    }
                }
        }
    }

    // Runs the error navigation on the UI thread
    private fun scheduleErrorNavigation(bundle: Bundle?) {
        // When the fragment is no longer attached, activity is null and the error screen is never
        // shown.
        activity?.runOnUiThread {
            navigateToErrorSupport(bundle)
        }
    }

    // Stops the loader, publishes error analytics and opens the error support screen
    private fun navigateToErrorSupport(bundle: Bundle?){
        PPSAnimationUtil.stopAnimation(mBinding.loadingDataAnim.root)
        val screenAnalytics = IdentityScreenAnalytics(
            screenType = "error",
            screenName = "error_load_breach_info_retry"
        )
        screenAnalytics.publish()

        // Kept when the bundle holds no non-empty "error_code"; for example, an error_code of
        // "E42" replaces it.
        var errorCode: String = "1001"
        // The receiver may be null here; TextUtils.isEmpty treats null as empty, so the default
        // survives.
        bundle?.getString("error_code").apply {
            if (!TextUtils.isEmpty(this)) {
                errorCode = this.toString()
            }
        }

        val errorAnalytics = ErrorActionAnalytics(
            screenName = "breach_detail",
            errorCode = errorCode, apiUri = "/breach/v1/BreachDetails"
        )
        errorAnalytics.publish()

        // Pops back to personalInfoMonitorFragment without removing it, so going back from the
        // error screen returns there.
        val opts: NavOptions = NavOptions.Builder()
            .setPopUpTo(
                R.id.personalInfoMonitorFragment,
                false
            ).build()
        val analyticsData = ErrorAnalyticsSupportData(
            "error_load_breaches_failure",
            "",
            "identity"
        )
        val title = getString(R.string.personal_info_monitoring_title)
        val primaryButtonText = getString(R.string.go_to_identity_protection)
        val primaryButtonAction =
            NavigationUri.URI_IDENTITY_BREACH.getUri().toString()
        // Unlike opts, this pops inclusively, so the primary button's target replaces
        // personalInfoMonitorFragment as well.
        val primaryNavigationOpt: NavOptions = NavOptions.Builder()
            .setPopUpTo(
                R.id.personalInfoMonitorFragment,
                true
            ).build()

        // Serialises the error code, title, button text and target, analytics data and primary
        // navigation options into JSON, which travels inside the error support URI.
        val json = ErrorSupportData(
            errorCode, title, primaryButtonText, analyticsData,
            primaryButtonAction,
            primaryNavigationOpt
        ).toJson()

        val errorSupportUri = NavigationUri.ERROR_SUPPORT.getUri(json)
        findNavController().navigate(errorSupportUri, opts)

    }

    override fun onStop() {
        super.onStop()
        // Stopping here as well keeps the loader from running while the screen is hidden; onResume
        // restarts it.
        PPSAnimationUtil.stopAnimation(mBinding.loadingDataAnim.root)
        AnalyticsUtil.setScreenLoadStartTime()
    }
}
