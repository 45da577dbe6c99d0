/*
 * Shows a bottom sheet about the VPN data limit and picks one of three text and button layouts
 * from two AppStateManager flags, plus an optional half-limit warning. onCreate injects the
 * dependencies that onCreateView and the click handlers later read. onCreateView publishes a
 * bandwidth-cap analytics event, fills the texts and wires both buttons. The Got it handler checks
 * the flags in the same order as the layout choice: with the sync flag it opens the
 * managed-account URL, with the reset flag it dismisses, and otherwise it dismisses and navigates
 * to purchase. The sync button hands a result back to the previous screen before dismissing.
 */
package com.android.mcafee.ui.dashboard

import android.app.Activity
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.UpsellNavigationHelper
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.framework.databinding.VpnProtectionBottomSheetBinding
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.ui.analytics.VPNBandwidthScreenAnalytics
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VPNProtectionBottomSheet : BaseBottomSheetDialogFragment() {

    @Inject
    internal lateinit var mConfigManager: ConfigManager

    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var userInfoProvider: UserInfoProvider

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    private lateinit var mBinding: VpnProtectionBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before onCreateView, so the lateinit fields are
        // set by the time the view is built; reading them any earlier would throw.
        AndroidSupportInjection.inject(this)
    }

    /**
     * Legacy mode renders the simple HTML tags in the string resources as styled text.
     */
    private fun toSpannedHtml(text: String): Spanned =
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = VpnProtectionBottomSheetBinding.inflate(inflater)

        // Bundle.getBoolean gives false for a missing "key", so the !! throws only when the
        // fragment has no arguments at all.
        val isAutoRenewalEnabled = arguments?.getBoolean("key")!!
        // This is null when there are no arguments, and the later "== true" check treats null as
        // no warning.
        val showWarningDesc = arguments?.getBoolean("vpn_half_limit", false)
        mBinding.btnBottomSheetGotIt.setOnClickListener {
            onGotItClicked(it)
        }

        // For example, auto-renewal on sends "data_limit_details_auto_renewal" as the screen
        // detail, and off sends "data_limit_details".
        val actionDetail = if (isAutoRenewalEnabled) "data_limit_details_auto_renewal" else "data_limit_details"
        VPNBandwidthScreenAnalytics(
            "vpn",
            "protection",
            screenDetails = actionDetail,
            screenType = "details",
            screenName = "bandwidth_cap"
        ).publish()

        // The sync flag is tested before the reset flag, so it wins when both are set;
        // onGotItClicked uses the same order so the button's action matches the text shown.
        if (appStateManager.showSyncSubscriptionStatusFlag) {
            mBinding.vpnBandwidthStatusDesc.text = resources.getString(com.zenrivio.vpn.ui.R.string.vpn_bandwidth_desc_arnar)
            mBinding.btnBottomSheetSyncSubs.visibility = View.VISIBLE
            mBinding.vpnSyncText.visibility = View.VISIBLE
            mBinding.vpnSyncText.text = toSpannedHtml(resources.getString(R.string.already_auto_renewal_enabled))

            mBinding.btnBottomSheetSyncSubs.setOnClickListener {
                onSyncSubsClicked(it)
            }
            mBinding.btnBottomSheetSyncSubs.text = resources.getString(R.string.sync_subscription)
        } else if (appStateManager.showVPNResetDataInfo) {
            val localizedResources = requireContext().resources
            mBinding.vpnBandwidthStatusDesc.text = localizedResources.getString(com.zenrivio.vpn.ui.R.string.vpn_bandwidth_desc)
            mBinding.btnBottomSheetGotIt.text = localizedResources.getString(com.zenrivio.vpn.ui.R.string.got_it_button_text)

            // Only the sync branch shows the second button, so it is hidden here and in the
            // default branch.
            mBinding.btnBottomSheetSyncSubs.visibility = View.GONE
        } else {
            mBinding.vpnBandwidthStatusDesc.text = resources.getString(com.zenrivio.vpn.ui.R.string.vpn_bandwidth_desc_no_auto_renewal)
            mBinding.btnBottomSheetSyncSubs.visibility = View.GONE
        }
        // The warning replaces the description from the sync or default branch, but never the
        // reset branch. For example, sync true, reset false and vpn_half_limit true shows the
        // limit-reached text instead of the sync description.
        if (!appStateManager.showVPNResetDataInfo && showWarningDesc == true) {
            mBinding.vpnBandwidthStatusDesc.visibility = View.VISIBLE
            mBinding.vpnBandwidthStatusDesc.text = resources.getText(R.string.vpn_bandwidth_limit_reached_desc)
        }
        return mBinding.root
    }

    private fun onGotItClicked(v: View) {
        if (appStateManager.showSyncSubscriptionStatusFlag) {
            val purchaseWebUrl = userInfoProvider.managedAccountUrl
            McLog.d("VPNProtectionBottomShee","Entered into Web In Browser purchase for web URL: $purchaseWebUrl")
            // With a blank URL nothing happens and the sheet stays open; with a valid URL the
            // browser opens without dismissing the sheet.
            if (!purchaseWebUrl.isBlank()) {
                commonPhoneUtils.openBrowser(host as Activity, purchaseWebUrl)
            }
        } else if (appStateManager.showVPNResetDataInfo) {
            dialog?.dismiss()
        } else {
            // The dialog is dismissed before navigating to the purchase flow, which takes the
            // partner check, ledger and config into account.
            this.dialog?.dismiss()
            val eventProps = arrayOf("secure_vpn", "true")
            UpsellNavigationHelper.navigateToPurchaseWithPartnerCheck(
                this.findNavController(),
                mLedgerManager,
                mConfigManager,
                eventProps
            )
        }
    }

    private fun onSyncSubsClicked(v: View) {
        // The Bundle is stored under "sync_subs" on the screen below this one. If there is no
        // previous back-stack entry, the result is dropped and the sheet just closes.
        this.findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "sync_subs",
            Bundle().apply {
                putBoolean("sync_subs", true)
            }
        )
        dialog?.dismiss()
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        // After the base class adjustments, the icon also gets a 10dp top margin.
        mBinding.imgVpnBandwidthIcon.adjustLayoutParam()
        mBinding.imgVpnBandwidthIcon.adjustMarginAndPadding(margin = ViewAdjustmentUtils.Margin.Builder().setTop(
            resources.getDimension(R.dimen.dimen_10dp).toInt()).build())
    }

    /**
     * Only the title view's id is given to the base class for header text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> = listOf(R.id.vpn_bandwidth_status_title)

    companion object
}
