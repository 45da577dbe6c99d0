/*
 * Shows the screen for a failed VPN setup and uses the shared counter Constants.vpnSetupTryCount
 * to decide between offering another attempt and pointing the user to support. onCreate injects
 * dependencies and gets VpnSystemPermissionViewModel. onCreateView inflates the binding, and
 * onViewCreated wires the toolbar and buttons, then picks the layout state from the counter. "Try
 * again" raises the counter and returns to the progress screen until the counter reaches 3. At 3
 * the same button resets the counter and leads home, which publishes a cancel event and clears the
 * VPN navigation graph.
 */
package com.zenrivio.vpn.ui.setupvpn

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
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
import com.android.mcafee.widget.TextView
import com.zenrivio.vpn.action.VPNActionAnalytics
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.databinding.FragmentVpnSetupErrorScreenBinding
import com.zenrivio.vpn.ui.utils.Constants
import com.zenrivio.vpn.ui.utils.VpnAnalyticsConstants
import com.zenrivio.vpn.ui.utils.VpnScreenAnalytics
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VpnSetupErrorFragment : BaseFragment() {

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var mBinding: FragmentVpnSetupErrorScreenBinding
    private lateinit var mViemModel: VpnSystemPermissionViewModel

    /**
     * The default survives only when the fragment has no arguments bundle. A bundle without
     * "error_code" sets this to an empty string. The value is shown only in the support text of
     * the limit-reached state.
     */
    var errorCode: String = "1001"

    /**
     * Legacy HTML mode turns the markup in the support string into styled text for vpnErrorDesc2.
     */
    private fun toSpanned(value: String): Spanned {
        return HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun navigateToProgressScreen() {
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_vpnSetupErrorFragment_to_vpnSetupProgressScreen,
            R.id.vpnSetupProgressScreen
        )
    }

    private fun openUrl(url: String) {
        // A blank URL starts no activity, so tapping the support text then does nothing.
        if (url.isNotBlank()) {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }.run(::startActivity)
        }
    }

    private fun navigateToHomeScreen() {
        val context =
            if (mViemModel.isFeatureEnabled(Feature.PROTECTION_SCORE)) "protection_score" else ""

        VPNActionAnalytics(
            VpnAnalyticsConstants.SETUP_ERROR_FAILED,
            VpnAnalyticsConstants.PPS_VPN_SETUP_CANCEL,
            result = VpnAnalyticsConstants.FAILURE
        ).publish()
        // Popping up to vpn_ui_nav_graph inclusively removes the whole VPN flow, this screen
        // included, so Back from home cannot return here.
        val navOptions = NavOptions.Builder().setPopUpTo(
            R.id.vpn_ui_nav_graph, true, false
        ).build()
        HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(findNavController(),"DEFAULT",navOptions)
    }

    private fun onWillDoLaterClicked(@Suppress("UNUSED_PARAMETER") view: View) =
        navigateToHomeScreen()

    private fun onTryAgainClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // The counter is static, so it outlives this fragment and carries across retries. Example:
        // at 0, 1 and 2 it becomes 1, 2 and 3 and setup reruns. When this screen shows with 3, the
        // button reads "got it", and tapping it resets to 0 so a later setup starts fresh.
        if (Constants.vpnSetupTryCount == 3) {
            Constants.vpnSetupTryCount = 0
            navigateToHomeScreen()
        } else {
            Constants.vpnSetupTryCount++
            navigateToProgressScreen()
        }
    }

    private fun onSupportClicked(@Suppress("UNUSED_PARAMETER") view: View) =
        openUrl(mViemModel.getMcafeeSupportURL())

    private fun setupToolbar() {
        val toolbar = mBinding.toolbar.root
        toolbar.isVisible = true
        // The title view is found by id from the root view, not through the toolbar binding.
        val titleTextView = mBinding.root.findViewById<TextView>(R.id.toolbarTitle)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        titleTextView.text = getString(R.string.vpn_error_screen_title)
        toolbar.setNavigationOnClickListener { onToolbarNavigationClicked(it) }
    }

    private fun onToolbarNavigationClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // Back only pops one entry, unlike the home route, and leaves the retry counter as it is.
        findNavController().popBackStack()
    }

    /**
     * On ChromeOS the error icon is rescaled, its minimum height is recomputed, and 24dp spacing
     * is added above the icon and below the later button.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        mBinding.vpnErrorIcon.adjustLayoutParam()
        mBinding.vpnErrorIcon.minimumHeight =
            ViewAdjustmentUtils.adjustedValue(mBinding.vpnErrorIcon.minimumHeight)
        mBinding.vpnErrorIcon.adjustMinHeightAndWidth()
        mBinding.btnWillDoLater.adjustMarginAndPadding(
            ViewAdjustmentUtils.Margin.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt())
                .build()
        )
        mBinding.vpnErrorIcon.adjustMarginAndPadding(
            ViewAdjustmentUtils.Margin.Builder()
                .setTop(resources.getDimension(R.dimen.dimen_24dp).toInt())
                .build()
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(
            R.id.vpnErrorTitle
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first because viewModelFactory is used just below. Because the
        // ViewModelProvider is built on requireActivity(), the view model belongs to the activity
        // and lives as long as it does, not as long as this fragment.
        AndroidSupportInjection.inject(this)
        mViemModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[VpnSystemPermissionViewModel::class.java]
        // super.onCreate runs only after injection and view-model lookup.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentVpnSetupErrorScreenBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStop() {
        super.onStop()
        // The stop of this screen is recorded as the new screen-load start time.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        mBinding.btnWillDoLater.setOnClickListener(::onWillDoLaterClicked)
        // errorCode is read before the state branch below, which formats it into vpnErrorDesc3.
        arguments?. let {
            errorCode = it.getString("error_code") ?: ""
        }
        mBinding.btnTryAgain.setOnClickListener(::onTryAgainClicked)
        // This check must match the limit in onTryAgainClicked so the shown state agrees with what
        // the button does. At the limit "will do later" is hidden but keeps its space, and the
        // support texts appear.
        if (Constants.vpnSetupTryCount == 3) {
            mBinding.btnWillDoLater.isInvisible = true
            mBinding.btnTryAgain.text = getString(R.string.vpn_learn_more_got_it)
            mBinding.vpnErrorDesc1.text = getString(R.string.vpn_error_support_desc1)
            mBinding.vpnErrorDesc2.text = toSpanned(getString(R.string.vpn_error_support_desc2))
            mBinding.vpnErrorDesc3.text = getString(R.string.vpn_error_support_des3).format(errorCode)
            mBinding.vpnErrorDesc2.isVisible = true
            mBinding.vpnErrorDesc3.isVisible = true
            // Only in the limit state does the support text react to taps and open the support URL
            // from the view model.
            mBinding.vpnErrorDesc2.setOnClickListener(::onSupportClicked)
            VpnScreenAnalytics(
                screenName = VpnAnalyticsConstants.SETUP_ERROR_FAILED,
                screenType = "error"
            ).publish()
        } else {
            // Below the limit the support texts are hidden, and a retry screen event is published
            // instead of the failed one.
            mBinding.vpnErrorDesc2.isVisible = false
            mBinding.vpnErrorDesc3.isVisible = false
            VpnScreenAnalytics(
                screenName = VpnAnalyticsConstants.SETUP_ERROR_RETRY,
                screenType = "error"
            ).publish()
        }
    }
}
