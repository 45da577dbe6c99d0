/*
 * Shows the VPN data-use disclosure before setup, with three collapsible detail sections, a
 * privacy link, and accept and deny buttons. onCreate injects dependencies and builds the view
 * model before onCreateView uses it to send a screen event. onViewCreated fills the HTML text,
 * picks up the EULA privacy URL, listens for a "permission_declined" result on the back stack
 * entry, and wires up the scroll hint arrow. Accept checks connectivity, records acceptance and
 * navigates once to setup progress, or else routes to the no-internet screen. Deny publishes
 * analytics and pops the whole VPN graph back to the home screen.
 */
package com.zenrivio.vpn.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.ScaleAnimation
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.CardView
import com.android.mcafee.widget.TextView
import com.zenrivio.vpn.action.VPNActionAnalytics
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.databinding.FragmentVpnSetupDataDisclosureBinding
import com.zenrivio.vpn.ui.utils.VpnAnalyticsConstants
import com.zenrivio.vpn.ui.utils.VpnScreenAnalytics
import com.zenrivio.vpn.ui.viewmodel.VpnSetupDataDisclosureViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

/**
 * VpnSetupDataDisclosure is a fragment that shows the VPN data disclosure to the user before setup.
 */
class VpnSetupDataDisclosure : BaseFragment() {

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    @Inject
    lateinit var appStateManager: AppStateManager

    private lateinit var binding: FragmentVpnSetupDataDisclosureBinding
    /**
     * Assigned in onCreate, which runs before onCreateView, so the screen event sent there finds
     * it initialized.
     */
    lateinit var viewModel: VpnSetupDataDisclosureViewModel
    /**
     * Empty until the EULA LiveData delivers a value. While it stays empty, onPrivacyLinkClick
     * falls back to the view model's privacy notice URL.
     */
    private var privacyUrl: String = ""
    /**
     * One-shot guard so that repeated accept taps before the screen leaves cannot trigger the
     * setup-progress navigation twice. onResume sets it back to true when the user returns to this
     * screen.
     */
    private var canNavigate: Boolean = true
    private var errorLayout: CardView? = null
    /**
     * These three flags start collapsed and are each flipped only by their own toggle handler,
     * which also swaps the arrow icon to match.
     */
    private var isDeviceInfoExpanded = false
    private var isNetworkInfoExpanded = false
    private var isConnectionInfoExpanded = false

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Stays empty unless the PROTECTION_SCORE feature is enabled. It is sent as the details value
     * of every accept and deny analytics event.
     */
    private var analyticsSource = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVpnSetupDataDisclosureBinding.inflate(inflater)
        val root = binding.toolbar.root
        val title = binding.root.findViewById<TextView>(R.id.toolbarTitle)
        root.setNavigationIcon(R.drawable.ic_arrow_black)
        root.setNavigationContentDescription(getString(R.string.go_back))
        title.text = getString(R.string.set_up_vpn)

        root.setNavigationOnClickListener { onBackClick(it) }
        bindClickListeners()
        VpnScreenAnalytics(screenName = VpnAnalyticsConstants.SETUP_DATA_DISCLOSURE).publish()
        viewModel.sendProtectionScreenEvent()
        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next line. Otherwise the lateinit viewModelFactory would
        // throw when it is read.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[VpnSetupDataDisclosureViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        canNavigate = true
    }

    override fun onStop() {
        super.onStop()
        // Resets the analytics load timer when the screen stops, so a later screen's load time is
        // measured from this point.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The string resources contain HTML markup, so toSpanned turns each one into styled text
        // before it is shown.
        binding.tvDataUsesDisclosureDesc1.text =
            toSpanned(getString(R.string.vpn_disclosure_data_uses_desc1))
        binding.tvDataUsesDisclosureDesc2.text =
            toSpanned(getString(R.string.vpn_disclosure_data_uses_desc2))
        binding.tvVpnDataDisclosureDesc.text = toSpanned(getString(R.string.vpn_disclosure_desc))
        binding.tvDeviceSpecificInfoDetails.text =
            toSpanned(getString(R.string.device_specific_disclosure_dec))
        binding.tvVpnNetworkInfoDetails.text =
            toSpanned(getString(R.string.network_connection_disclosure_desc))
        binding.tvVpnConnectionInfoDetails.text =
            toSpanned(getString(R.string.connection_analytics_disclosure_desc))

        binding.tvVpnDataDisclosurePrivacy.setOnClickListener { onPrivacyLinkClick(it) }
        // Tied to the view lifecycle so the observer goes away with the view. A null emission is
        // ignored and keeps the URL stored before it.
        viewModel.eula.observe(viewLifecycleOwner) {
            it?.run {
                this@VpnSetupDataDisclosure.privacyUrl = it.privacyUrl
            }
        }
        if (viewModel.isFeatureEnabled(Feature.PROTECTION_SCORE)) {
            analyticsSource = "protection_score"
        }
        binding.tvAcceptContinue.setOnClickListener { onAcceptClick(it) }
        binding.tvDontUseSecureVpn.setOnClickListener { onDenyClick(it) }
        errorLayout = binding.errorLayout
        // A later screen sets "permission_declined" on this entry's saved state. The key is
        // removed as soon as it is seen, so the same result does not bring the alert back again.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("permission_declined")
            ?.observe(viewLifecycleOwner) {
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("permission_declined")
                showPermissionsAlert()
            }

        // Runs once after the first layout, when heights are known, and then removes itself. The
        // down arrow is shown only if the content is taller than the viewport.
        binding.scvVpnDataDisclosureScrollview.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.scvVpnDataDisclosureScrollview.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (isScrollable(binding.scvVpnDataDisclosureScrollview)) {
                    binding.imgDown.visibility = View.VISIBLE
                } else {
                    binding.imgDown.visibility = View.GONE
                }
            }
        })
        // Forwards every scroll change to onScrollChanged, which hides or shows the arrow.
        binding.scvVpnDataDisclosureScrollview.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(
                v,
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        })
        // Starts the repeating bounce hint on the arrow, whatever visibility it is later given.
        PPSAnimationUtil.doBounceAnimation(binding.imgDown)
    }

    /**
     * Extra margin and padding tweaks applied only on Chrome OS, on top of the base class
     * adjustments.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(binding.imgOkCancel)
        adjustMarginAndPadding(binding.imgOkCancel, R.dimen.dimen_15dp)
        adjustMarginAndPadding(binding.tvVpnDataUsesDisclosureTitle, R.dimen.dimen_13dp)
        adjustMarginAndPadding(
            binding.tvDontUseSecureVpn,
            padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build()
        )
        adjustMarginAndPadding(
            binding.llCtaPanel,
            null,
            ViewAdjustmentUtils.Padding.Builder().setBottom(resources.getDimension(R.dimen.dimen_0dp).toInt()).setTop(resources.getDimension(R.dimen.dimen_2dp).toInt()).build()
        )
    }

    /**
     * Header text views whose text size the base class resizes.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> = listOf(
        R.id.tv_vpn_data_disclosure_title, R.id.tv_vpn_data_uses_disclosure_title, R.id.tv_data_uses_disclosure_desc2
    )

    /**
     * The URL from the EULA wins; the view model's notice URL is used only while privacyUrl is
     * still empty.
     */
    private fun onPrivacyLinkClick(view: View) {
        if (privacyUrl.isNotEmpty()) {
            openUrl(privacyUrl)
        } else {
            openUrl(viewModel.getPrivacyNoticeURL())
        }
    }

    private fun onAcceptClick(view: View) {
        // Acceptance is stored and published only when online. Offline, nothing is recorded and
        // the user is sent to the no-internet screen.
        if (commonPhoneUtils.isConnectedToInternet(context)) {
            viewModel.setVpnDataDisclosureAccepted()
            VPNActionAnalytics(
                VpnAnalyticsConstants.SETUP_DATA_DISCLOSURE,
                "pps_vpn_privacy_disclosure",
                details = analyticsSource,
                result = VpnAnalyticsConstants.SUCCESS
            ).publish()
            navigateToSetupProgress()
        } else {
            // The operation name is the setup title and is passed with "NETWORK_CHECK" as the two
            // URI arguments. The !! requires the fragment to be attached to a context.
            val operation = context?.resources!!.getString(R.string.set_up_vpn)
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    arrayOf(
                        operation,
                        "NETWORK_CHECK"
                    )
                )
            )
        }
    }

    private fun onDenyClick(view: View) {
        // Deny publishes two events: a DENY result for the disclosure and a FAILURE result for
        // setup cancellation.
        VPNActionAnalytics(
            VpnAnalyticsConstants.SETUP_DATA_DISCLOSURE,
            "pps_vpn_privacy_disclosure",
            details = analyticsSource,
            result = VpnAnalyticsConstants.DENY
        ).publish()
        VPNActionAnalytics(
            VpnAnalyticsConstants.SETUP_DATA_DISCLOSURE,
            VpnAnalyticsConstants.PPS_VPN_SETUP_CANCEL,
            details = analyticsSource,
            result = VpnAnalyticsConstants.FAILURE
        ).publish()
        // Pops up to and including vpn_ui_nav_graph, so every VPN setup screen leaves the back
        // stack before home is shown.
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(R.id.vpn_ui_nav_graph, true)
            .build()
        val homeScreenNavigationHelper = HomeScreenNavigationHelper(appStateManager)
        // Both known setup origin flows return to the home screen
        when (appStateManager.vpnSetupOriginFlow) {
            // Only origin values 0 and 1 navigate. Any other value publishes the analytics but
            // leaves the user on this screen.
            0 -> {
                homeScreenNavigationHelper.navigateToHomeScreen(
                    findNavController(),
                    "DEFAULT",
                    options
                )
            }
            1 -> {
                homeScreenNavigationHelper.navigateToHomeScreen(
                    findNavController(),
                    "DEFAULT",
                    options
                )
            }
        }

    }

    private fun onScrollChanged(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Equal values, for example a purely horizontal change, fall into the else branch and show
        // the arrow.
        if (scrollY > oldScrollY) {
            // scrolling down
            binding.imgDown.visibility = View.GONE
        } else {
            // scrolling up
            binding.imgDown.visibility = View.VISIBLE
        }
    }

    private fun showPermissionsAlert() {
        // Sends the error-alert event, shows the error card, and then schedules it to hide.
        viewModel.sendProtectionErrorAlertScreenEvent()
        errorLayout?.visibility = View.VISIBLE
        VpnScreenAnalytics(
            screenName = VpnAnalyticsConstants.SETUP_PERMISSIONS_ALERT,
            screenDetails = "operating_system"
        ).publish()
        scheduleErrorHide()
    }

    private fun isScrollable(v: NestedScrollView): Boolean {
        // Assumes the scroll view has one child, as NestedScrollView allows only one.
        val child: View = v.getChildAt(0)
        val childHeight = child.height
        // For example, a 800 px viewport with a 900 px child and no padding is scrollable. A 700
        // px child with 50 px top and bottom padding sums to 800 and is not scrollable.
        return v.height < (childHeight + v.paddingTop + v.paddingBottom)
    }

    private fun scheduleErrorHide() {
        // The Handler uses the calling thread's looper, which is the main thread here. The delay
        // is 5 × 1000 = 5000 ms.
        Handler().postDelayed({
            hideErrorLayout()
        }, 5 * 1000)
    }

    private fun hideErrorLayout() {
        errorLayout?.visibility
        errorLayout?.visibility = View.GONE
    }

    private fun showWithScaleAnimation(card: View) {
        card.visibility = View.VISIBLE
        // The x scale stays at 1 while the y scale grows from 0 to 1, pivoting at the view's top.
        // So the section unfolds downward from its top edge over 500 ms.
        val s = ScaleAnimation(
            1f,
            1f,
            0f,
            1f,
            ScaleAnimation.RELATIVE_TO_SELF,
            1f,
            ScaleAnimation.RELATIVE_TO_SELF,
            0f
        )
        s.duration = 500
        card.startAnimation(s)
    }

    private fun toSpanned(shortInfo: String): Spanned {
        // Legacy mode separates block elements such as paragraphs with blank lines.
        return HtmlCompat.fromHtml(shortInfo, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun bindClickListeners() {
        binding.deviceSpecificInfoContainer.setOnClickListener { onDeviceInfoToggle(it) }
        binding.vpnNetworkInfoContainer.setOnClickListener { onNetworkInfoToggle(it) }
        binding.vpnConnectionAnalyticsInfoContainer.setOnClickListener { onConnectionInfoToggle(it) }
    }

    private fun onDeviceInfoToggle(view: View) {

        // Collapsing hides the details at once, without animation. Expanding makes them visible
        // first so the scale animation has something to draw.
        if (isDeviceInfoExpanded) {
            isDeviceInfoExpanded = false
            binding.imgVpnDeviceSpecificInfoRightArrow.setImageResource(R.drawable.ic_keyboard_arrow_down_rounded)
            binding.tvDeviceSpecificInfoDetails.visibility = View.GONE
        } else {
            binding.tvDeviceSpecificInfoDetails.visibility = View.VISIBLE
            showWithScaleAnimation(binding.tvDeviceSpecificInfoDetails)
            isDeviceInfoExpanded = true
            binding.imgVpnDeviceSpecificInfoRightArrow.setImageResource(R.drawable.ic_keyboard_arrow_up_rounded)
        }
    }

    private fun onNetworkInfoToggle(view: View) {

        if (isNetworkInfoExpanded) {
            isNetworkInfoExpanded = false
            binding.imgVpnNetworkInfoRightArrow.setImageResource(R.drawable.ic_keyboard_arrow_down_rounded)
            binding.tvVpnNetworkInfoDetails.visibility = View.GONE
        } else {
            binding.tvVpnNetworkInfoDetails.visibility = View.VISIBLE
            isNetworkInfoExpanded = true
            binding.imgVpnNetworkInfoRightArrow.setImageResource(R.drawable.ic_keyboard_arrow_up_rounded)
            showWithScaleAnimation(binding.tvVpnNetworkInfoDetails)
        }

    }

    private fun onConnectionInfoToggle(view: View) {

        if (isConnectionInfoExpanded) {
            isConnectionInfoExpanded = false
            binding.imgVpnConnectionInfoRightArrow.setImageResource(R.drawable.ic_keyboard_arrow_down_rounded)
            binding.tvVpnConnectionInfoDetails.visibility = View.GONE
        } else {
            binding.tvVpnConnectionInfoDetails.visibility = View.VISIBLE
            isConnectionInfoExpanded = true
            binding.imgVpnConnectionInfoRightArrow.setImageResource(R.drawable.ic_keyboard_arrow_up_rounded)
            showWithScaleAnimation(binding.tvVpnConnectionInfoDetails)
        }
    }

    private fun navigateToSetupProgress() {
        // The flag is cleared before navigating, so a second tap while the transition runs finds
        // it false and does nothing.
        if (canNavigate) {
            canNavigate = false
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_vpnSetupDataDisclosure_to_vpnSetupProgressScreen,
                R.id.vpnSetupProgressScreen
            )
        }
    }

    private fun openUrl(url: String) {

        // Blank URLs, including whitespace-only ones, are ignored silently. NEW_TASK opens the
        // browser in its own task.
        if (url.isNotBlank()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)

        }
    }

    private fun onBackClick(view: View) {
        // The toolbar back arrow returns to the previous destination only; it sends no analytics
        // and does not change the setup origin state.
        findNavController().popBackStack()
    }
}
