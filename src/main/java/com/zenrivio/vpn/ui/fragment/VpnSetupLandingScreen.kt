/*
 * Shows the VPN setup landing screen with a back toolbar, an optional Protection Score suggestion
 * line, a primary "protect me now" button and a "need to know more" link. Dagger injection runs in
 * onCreate, so the injected managers are ready when onCreateView reads them. The primary button
 * sends the user to the setup progress screen or to the setup screen, depending on a stored data
 * disclosure flag, and then publishes an action event. When a Boolean arrives under
 * "permission_declined" in the current back stack entry's saved state, an error card is shown and
 * a delayed task hides it five seconds later.
 */
package com.zenrivio.vpn.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils.Margin
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.widget.CardView
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.android.sdk.analytics.ScreenAnalytics
import com.zenrivio.vpn.action.VPNActionAnalytics
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.databinding.FragmentVpnSetupLandingScreenBinding
import com.zenrivio.vpn.ui.utils.VpnAnalyticsConstants
import com.zenrivio.vpn.ui.utils.VpnScreenAnalytics
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VpnSetupLandingScreen : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    @Inject
    lateinit var mStateManager: AppStateManager

    @Inject
    lateinit var mFeatureManager: FeatureManager

    private lateinit var binding: FragmentVpnSetupLandingScreenBinding
    /**
     * Null until onCreateView assigns it; the show and hide methods use safe calls, so they do
     * nothing before then.
     */
    private var errorLayout: CardView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because the lateinit fields are read there, and reading
        // one unset throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentVpnSetupLandingScreenBinding.inflate(inflater)

        val toolbar: Toolbar = binding.toolbar.root
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)

       binding.root.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.vpn_error_screen_title)
        // The suggestion and its analytics event appear only when Protection Score is both visible
        // and enabled; the event is published again each time the view is created.
        if (isProtectionScoreEnabled()) {
            trackProtectionScoreSuggestion()
            binding.tvPsSuggestion.visibility = View.VISIBLE
        } else
            binding.tvPsSuggestion.visibility = View.GONE


        toolbar.setNavigationOnClickListener { view ->
            navigateBack(view)
        }

        errorLayout = binding.errorLayout

        binding.protectMeNow.setOnClickListener {
            onProtectMeNowClicked(view = it)
        }
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed;
        // removing the key before showing the card means a later lookup of that key in the saved
        // state finds nothing.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("permission_declined")?.observe(viewLifecycleOwner) { notification ->
            findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("permission_declined")
            showErrorLayout()
        }
        // Published on every onCreateView, so returning to this screen from the back stack, which
        // recreates the view, publishes it again.
        VpnScreenAnalytics(
            screenName = VpnAnalyticsConstants.SETUP_LANDING_PAGE,
            screenDetails = VpnAnalyticsConstants.SETUP_LANDING_PAGE
        ).publish()

        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Marks a new screen load start time whenever this screen stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.needToKnowMore.setOnClickListener {
            onNeedToKnowMoreClicked(it)
        }
    }

    /**
     * Method to schedule hiding the error layout after 5 seconds
     *
     */
    private fun scheduleHideErrorLayout() {
        // The no-argument Handler uses the calling thread's Looper; here that is the main thread,
        // since the LiveData observer calls in. Each call posts its own runnable and none is
        // cancelled, so a card shown at 0 s and again at 3 s is hidden at 5 s.
        val handler = Handler()
        val hideErrorLayoutRunnable = Runnable {
            hideErrorLayout()
        }
        handler.postDelayed(hideErrorLayoutRunnable, 5000L)
    }

    /**
     * Method to hide the error layout
     *
     */
    private fun hideErrorLayout() {
        errorLayout?.visibility = View.GONE
    }

    /**
     * Method to check if Protection Score is enabled
     *
     */
    private fun isProtectionScoreEnabled(): Boolean {
        // Only the first element of the pair returned by isFeatureEnabled is used as the enabled
        // flag.
        return mFeatureManager.isFeatureVisible(Feature.PROTECTION_SCORE)
                && mFeatureManager.isFeatureEnabled(Feature.PROTECTION_SCORE).first
    }

    /**
     * Method to check if Data Disclosure screen is accepted
     *
     */
    private fun isDataDisclosureAccepted(): Boolean {
        return mStateManager.vpnDataDisclosureAccepted

    }

    /**
     * Method to handle back button click
     *
     */
    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }

    /**
     * Method to handle button click
     *
     */
    private fun onProtectMeNowClicked(view: View) {
        // Accepted disclosure goes straight to the progress screen; otherwise the user goes
        // through the setup screen first.
        if (isDataDisclosureAccepted()) {
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_vpnSetupLandingScreen_to_vpnSetupProgressScreen,
                R.id.vpnSetupProgressScreen
            )
        } else {
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_vpnSetupLandingScreen_to_vpnSetup,
                R.id.vpnSetup
            )
        }
        // The hit category depends only on feature visibility, not on whether the feature is
        // enabled as well. For example, visible but disabled still sends "protection_score", and
        // not visible sends an empty string.
        var isProtectionScoreEnabled = ""
        if (mFeatureManager.isFeatureVisible(Feature.PROTECTION_SCORE)){
            isProtectionScoreEnabled = "protection_score"
        }
        VPNActionAnalytics(VpnAnalyticsConstants.SETUP_LANDING_PAGE, VpnAnalyticsConstants.PPS_VPN_SETUP_START, result = VpnAnalyticsConstants.SUCCESS, hitCategory1 = isProtectionScoreEnabled).publish()
    }

    /**
     * Method to handle link click
     *
     */
    private fun onNeedToKnowMoreClicked(view: View) {
        val bundle: Bundle = Bundle().apply {
            // Passed to the info screen under this key, with the value true.
            putBoolean("isFromVPNServerCard", true)
        }
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_vpnSetupLandingScreen_to_vpnInfoFragment,
            R.id.vpnInfoFragment,
            bundle
        )
    }

    /**
     * Method to track PS suggestion
     *
     */
    private fun trackProtectionScoreSuggestion() {
        // Every field is a fixed string, so each time the suggestion is shown the same event is
        // sent.
        ScreenAnalytics(
            screenName = "landing_page",
            feature = "vpn",
            category = "engagement",
            trigger = "manual",
            screenType = "education",
            screenDetails = "vpn_setup_landing_page_protection_score",
            screenFlow = "vpn_setup"
        ).publish()
    }

    /**
     * Method to show error layout
     *
     */
    private fun showErrorLayout() {
        errorLayout?.visibility = View.VISIBLE
        // The error card's screen event is published once for each display, with
        // "operating_system" as its details.
        VpnScreenAnalytics(
            screenName = VpnAnalyticsConstants.SETUP_PERMISSIONS_ALERT,
            screenDetails = "operating_system"
        ).publish()
        scheduleHideErrorLayout()
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // These adjustments run only through the base class's ChromeOS hook; they resize the image
        // and change the top margins of the image and texts and the bottom margin of the link.
        adjustLayoutParam(binding.imageView2)
        adjustMinHeightAndWidth(binding.imageView2)

        adjustMarginAndPadding(
            binding.textView2,
            Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_5dp).toInt()).build()
        )
        adjustMarginAndPadding(
            binding.textView1,
            Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_5dp).toInt()).build()
        )
        adjustMarginAndPadding(
            binding.imageView2,
            Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_10dp).toInt()).build()
        )

        adjustMarginAndPadding(
            binding.needToKnowMore,
            Margin.Builder().setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt()).build()
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Gives the base fragment the header ids whose text size it resizes; here only
        // R.id.textView.
        return listOf(R.id.textView)
    }
}
