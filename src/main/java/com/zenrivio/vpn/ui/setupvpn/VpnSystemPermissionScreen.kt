package com.zenrivio.vpn.ui.setupvpn

import android.os.Bundle
import android.os.Handler
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.Feature
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.CardView
import com.android.mcafee.widget.TextView
import com.zenrivio.vpn.action.VPNActionAnalytics
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.action.VPNSetupStatus
import com.zenrivio.vpn.ui.databinding.FragmentVpnSystemPermissionScreenBinding
import com.zenrivio.vpn.ui.utils.VpnAnalyticsConstants
import com.zenrivio.vpn.ui.utils.VpnScreenAnalytics
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Displays the screen asking the user to grant the VPN system permission.
 */
class VpnSystemPermissionScreen : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    private lateinit var mViemModel: VpnSystemPermissionViewModel
    private lateinit var mBinding: FragmentVpnSystemPermissionScreenBinding
    private var errorLayout: CardView? = null
    private var canNavigate = true

    /**
     * Starts a handler post delayed for dismissing the error layout after a certain period of
     * time.
     */
    private fun scheduleErrorLayoutHide() {
        // Handler() with no argument binds to the calling thread's Looper, here the main thread.
        val handler = Handler()
        // The hide runs 5 seconds after each show; calling showErrorLayout again posts another
        // callback without removing the earlier one, so the layout can hide sooner than 5 seconds
        // after the latest show.
        handler.postDelayed({
            hideErrorLayout()
        }, 5000L)
    }

    /**
     * Simple visibility handling to hide the error layout.
     */
    private fun hideErrorLayout() {
        // errorLayout stays null until onViewCreated assigns it, so calls before that have no
        // effect.
        errorLayout?.visibility = View.GONE
    }

    /**
     * Parses the given HTML string into a [Spanned] using [HtmlCompat].
     *
     * @param[shortInfo] the HTML [String] to parse.
     * @return [Spanned] the parsed span.
     */
    private fun parseHtml(shortInfo: String): Spanned {
        return HtmlCompat.fromHtml(shortInfo, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Handles navigation to the VPN set up progress screen.
     */
    private fun navigateToSetupProgress() {
        // The flag blocks a second navigate from a double tap before the destination changes;
        // onResume sets it back to true when the user returns here.
        if (canNavigate) {
            canNavigate = false
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_vpnSystemPermissionScreen_to_vpnSetupProgressScreen,
                R.id.vpnSetupProgressScreen
            )
        }
    }

    /**
     * Handles navigation to the previous content.
     */
    private fun onNavigateBack(view: View) {
        findNavController().popBackStack()
    }

    /**
     * Handles navigation to the next flow where the user's VPN set up is continued.
     */
    private fun onContinueClicked(view: View) {
        navigateToSetupProgress()
    }

    /**
     * Handles the flow where the user chooses not to continue the VPN set up.
     * User is sent back to the home screen.
     *
     * @param[scoreType] a [String] representation of the score type, used for
     * analytics purposes only.
     */
    private fun onDontProtectClicked(scoreType: String, view: View) {
        VPNActionAnalytics(
            VpnAnalyticsConstants.SETUP_PERMISSIONS_DESCRIPTION,
            VpnAnalyticsConstants.PPS_VPN_SETUP_CANCEL, hitCategory1 = scoreType, result = VpnAnalyticsConstants.FAILURE).publish()

        // Popping up to and including the VPN graph removes every VPN setup screen from the back
        // stack, so Back from home does not reopen this flow.
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(R.id.vpn_ui_nav_graph, true)
            .build()

        val navigationHelper = HomeScreenNavigationHelper(mAppStateManager)
        navigationHelper.navigateToHomeScreen(findNavController(), "DEFAULT", options)
    }

    /**
     * Simple visibility handling to show the error layout.
     */
    private fun showErrorLayout() {
        errorLayout?.visibility = View.VISIBLE
        VpnScreenAnalytics(
            screenName = VpnAnalyticsConstants.SETUP_PERMISSIONS_ALERT,
            screenDetails = "operating_system"
        ).publish()

        scheduleErrorLayoutHide()

    }

    /**
     * Adjust the view layout and margin for the ChromeOS.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        mBinding.imageView3.adjustLayoutParam()
        mBinding.textView3.adjustMarginAndPadding(
            margin = ViewAdjustmentUtils.Margin.Builder()
                .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
                .build()
        )

        mBinding.actionsContainer.adjustLayoutParam()
        mBinding.dontProtectMe.adjustMarginAndPadding(
            margin = ViewAdjustmentUtils.Margin.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt())
                .build()
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.textView3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // The view model is scoped to the activity, so this screen shares the instance with other
        // fragments of the same activity instead of getting its own.
        mViemModel = ViewModelProvider(requireActivity(), viewModelFactory)[VpnSystemPermissionViewModel::class.java]
        // Entering this screen resets the cancelled flag, so a cancel from an earlier setup
        // attempt does not carry into this one.
        VPNSetupStatus.setVPNSetupCancelled(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentVpnSystemPermissionScreenBinding.inflate(inflater)

        mBinding.toolbar.root.apply {
            setNavigationIcon(R.drawable.ic_arrow_black)
            setNavigationContentDescription(getString(R.string.go_back))
            mBinding.root.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.vpn_error_screen_title)
            setNavigationOnClickListener(::onNavigateBack)
        }

        // The score type is computed once when the view is created; a change to the feature flag
        // afterwards is not reflected until the view is recreated.
        val hitCategory1 = if (mViemModel.isFeatureEnabled(Feature.PROTECTION_SCORE)) "protection_score" else ""
        mBinding.continueBtn.setOnClickListener(::onContinueClicked)
        mBinding.dontProtectMe.setOnClickListener { onDontProtectClicked(hitCategory1, it) }

        VpnScreenAnalytics(screenName = VpnAnalyticsConstants.SETUP_PERMISSIONS_DESCRIPTION).publish()

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-enables navigation after coming back from the progress screen, since
        // navigateToSetupProgress cleared the flag.
        canNavigate = true
    }

    override fun onStop() {
        super.onStop()
        // Recorded when the screen stops, so the next screen's load time is measured from this
        // point.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.viewPermissionDesc2.text = parseHtml(getString(R.string.vpn_system_permission_desc2))

        // Error layout.
        errorLayout = mBinding.errorLayout

        // Another destination signals a declined permission by setting "permission_declined" on
        // this entry's saved state; any value triggers the error, since the Boolean is not read.
        findNavController().currentBackStackEntry?.savedStateHandle?.let {
            it.getLiveData<Boolean>("permission_declined")
                .observe(viewLifecycleOwner) {
                    // The flag is removed before the error is shown so that, on a later return to
                    // this entry, the stored value is not re-delivered and the error does not
                    // reappear without a new decline.
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("permission_declined")

                    showErrorLayout()
                }
        }
    }

}
