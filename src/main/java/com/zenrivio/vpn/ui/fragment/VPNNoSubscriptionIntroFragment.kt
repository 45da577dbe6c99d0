/*
 * Shows the VPN intro screen to a user without an active VPN subscription and routes them onward.
 * The primary button chooses a follow-up VPN screen based on whether the data disclosure was
 * accepted. It hands that screen to the purchase flow as an encoded deep link. A secondary button
 * opens the VPN info screen, and both the toolbar arrow and system back pop the back stack.
 * Injected fields are filled in onCreate, and the binding is created in onCreateView, before
 * onViewCreated reads either.
 */
package com.zenrivio.vpn.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.UpsellNavigationHelper
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.TextView
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.databinding.VpnNoSubscriptionIntroFragmentBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VPNNoSubscriptionIntroFragment : BaseFragment() {

    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    @Inject
    internal lateinit var mConfigManager: ConfigManager

    @Inject
    internal lateinit var subscription: Subscription

    @Inject
    lateinit var mAppStateManager: AppStateManager

    /**
     * Assigned only in onCreateView, so reading it earlier, including from adjustViewForChromeOS,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: VpnNoSubscriptionIntroFragmentBinding

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // Update margin for Image
        adjustLayoutParam(mBinding.imgVpnIntroImage)

        // Update margin for main layout
        adjustMarginAndPadding(mBinding.layoutParent, R.dimen.dimen_10dp)

        // Update margin for Bottom layout
        adjustMarginAndPadding(
            mBinding.vpnIntroContainer, R.dimen.dimen_5dp, getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit injected fields; they must be set before onViewCreated's click
        // handlers and label logic read them.
        AndroidSupportInjection.inject(this)

        // Initialize onBackPressed callback
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // The callback is registered with this fragment as its lifecycle owner, so it
            // intercepts system back only while the fragment is started, and it is removed when
            // the fragment is destroyed.
            navigateBack()
        }
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent container; the returned root becomes the fragment's view.
        mBinding = VpnNoSubscriptionIntroFragmentBinding.inflate(inflater)

        // Set up Toolbar
        mBinding.toolbar.apply {
            root.apply {
                // Set toolbar title from binding root
                (mBinding.root.findViewById(R.id.toolbarTitle) as TextView).text =
                    getString(R.string.secure_vpn)

                // Set navigation icon
                setNavigationIcon(R.drawable.ic_arrow_black)
                // The arrow is icon-only, so the content description gives screen readers a label
                // for it.
                navigationContentDescription = getString(R.string.go_back)
                setNavigationOnClickListener {
                    navigateBack()
                }
            }
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigate to Purchase Screen on primary button click
        mBinding.btnVpnIntroPrimaryAction.setOnClickListener {
            // Picks where the user lands after purchase: the condition check if the disclosure was
            // already accepted, otherwise the Wi-Fi setup screen.
            val expectedNavigation = if (mAppStateManager.vpnDataDisclosureAccepted) {
                NavigationUri.VPN_CONDITION_CHECK.uri.toString()
            } else {
                NavigationUri.VPN_OPEN_WIFI_SETUP_SCREEN.uri.toString()
            }

            // Pops up to and including the VPN nav graph, so back from the purchase flow does not
            // return to this intro.
            val navOptions =
                NavOptions.Builder().setPopUpTo(R.id.vpn_ui_nav_graph, inclusive = true).build()
            // The chosen destination is passed through encodeDeepLinkUrl as the third string
            // argument, alongside the fixed "secure_vpn" and "false" values.
            UpsellNavigationHelper.navigateToPurchaseWithPartnerCheck(
                findNavController(),
                mLedgerManager,
                mConfigManager,
                arrayOf("secure_vpn", "false", encodeDeepLinkUrl(expectedNavigation)),
                navOptions
            )
        }

        // Navigate to How VPN Works Screen on option click
        mBinding.btnHowVpnWork.setOnClickListener {
            // Sets the setup origin flag to 0 before opening the VPN info screen.
            mAppStateManager.vpnSetupOriginFlow = 0
            findNavController().navigate(NavigationUri.URI_NORTH_STAR_VPN_INFO_FRAGMENT.uri)
        }
        // The label is computed once per view creation and is not refreshed if the subscription
        // state changes while the screen is shown.
        updatePrimaryButtonText()
    }

    private fun updatePrimaryButtonText() {
        // Change primary button text to upgrade if subscription expired
        val isSubscriptionExpired =
            (subscription.isSubscriptionExpired())
        // Only an expired subscription gets the upgrade wording; every other state falls back to
        // the default label.
        if (isSubscriptionExpired) {
            mBinding.btnVpnIntroPrimaryAction.text = getString(R.string.upgrade_to_turn_on_vpn)
        } else {
            mBinding.btnVpnIntroPrimaryAction.text =
                getString(R.string.vpn_no_subscription_primary_btn_text)
        }
    }
}
