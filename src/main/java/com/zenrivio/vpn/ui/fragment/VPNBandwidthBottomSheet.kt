/*
 * Shows a bottom sheet about the VPN bandwidth cap and picks its text, buttons and click behavior
 * from two app-state flags. onCreateView reads the "key" argument to choose the analytics screen
 * name, publishes that screen event, and fills the layout for one of three cases.
 * handlePurchaseClick checks the same flags in the same order when the main button is tapped. The
 * sync button passes a request back to the previous navigation entry through its saved-state
 * handle, then closes the sheet. Injection runs in onCreate, before onCreateView uses the injected
 * managers.
 */
package com.zenrivio.vpn.ui.fragment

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
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.analytics.VPNBandwidthScreenAnalytics
import com.zenrivio.vpn.ui.databinding.VpnBandwidthBottomSheetBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VPNBandwidthBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, and adjustViewForChromeOS reads it, so the view must be inflated
     * before that call.
     */
    private lateinit var mBinding: VpnBandwidthBottomSheetBinding

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    @Inject
    lateinit var userInfoProvider: UserInfoProvider

    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    @Inject
    internal lateinit var mConfigManager: ConfigManager


    /**
     * Legacy mode is used for the second description string, which carries markup that must show
     * as styled text rather than raw tags.
     */
    private fun htmlToSpanned(htmlText: String): Spanned {
        return HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * The sync flag is checked before the reset-data flag, as in onCreateView. When both are set,
     * the main button opens the account page in the browser rather than closing the sheet.
     */
    private fun handlePurchaseClick() {
        when {
            appStateManager.showSyncSubscriptionStatusFlag -> {
                val url = userInfoProvider.managedAccountUrl
                McLog.d("VPNBandwidthBottomSheet", "Entered into Web In Browser purchase for web URL: " + url)
                // With a blank URL the tap does nothing and the sheet stays open.
                if (url.isNotBlank()) {
                    commonPhoneUtils.openBrowser(host as Activity, url)
                }
            }

            // In this case onCreateView relabelled the main button as "got it", so the tap only
            // closes the sheet.
            appStateManager.showVPNResetDataInfo -> {
                dialog?.dismiss()
            }

            else -> {
                // Otherwise the sheet closes and the helper navigates toward purchase, given the
                // pair "secure_vpn", "true".
                dialog?.dismiss()
                val navController = findNavController()
                UpsellNavigationHelper.navigateToPurchaseWithPartnerCheck(
                    navController,
                    mLedgerManager,
                    mConfigManager,
                    arrayOf("secure_vpn", "true")
                )
            }
        }
    }

    private fun onPurchaseButtonClick(view: View) {
        handlePurchaseClick()
    }

    /**
     * The previous entry gets a Bundle under "sync_subs" that holds true under the same key, so
     * the screen behind must watch that key to start the sync. With no previous entry, the sheet
     * only closes.
     */
    private fun onSyncButtonClick(view: View) {
        // Ask the previous screen to sync the subscription status
        val previousEntry = findNavController().previousBackStackEntry
        if (previousEntry != null) {
            previousEntry.savedStateHandle.set(
                "sync_subs", Bundle().apply { putBoolean("sync_subs", true) }
            )
        }
        dialog?.dismiss()
    }

    companion object {}

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(mBinding.imgVpnBandwidthIcon)
        // Both buttons get a 24dp top margin, the icon 10dp above and 5dp below, and the title and
        // description 5dp above. Each dimension is truncated to whole pixels by toInt.
        adjustMarginAndPadding(mBinding.btnBottomSheetGotIt, ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_24dp).toInt()).build())
        adjustMarginAndPadding(mBinding.btnBottomSheetSync, ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_24dp).toInt()).build())
        adjustMarginAndPadding(mBinding.imgVpnBandwidthIcon, ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_10dp).toInt()).setBottom(resources.getDimension(R.dimen.dimen_5dp).toInt()).build())
        adjustMarginAndPadding(mBinding.vpnBandwidthStatusTitle, ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_5dp).toInt()).build())
        adjustMarginAndPadding(mBinding.vpnBandwidthStatusDesc, ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_5dp).toInt()).build())
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the title is listed for header text resizing by the base class.
        return listOf(R.id.vpn_bandwidth_status_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before onCreateView, so the injected fields are set before
        // the view is built and any click handler runs.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = VpnBandwidthBottomSheetBinding.inflate(inflater)
        // This flag only changes the analytics name. For example, true gives
        // "data_limit_details_auto_renewal" and false keeps "data_limit_details".
        val isAutoRenewal = arguments?.getBoolean("key")!!
        mBinding.btnBottomSheetGotIt.setOnClickListener { view -> this.onPurchaseButtonClick(view) }
        var screenName = "data_limit_details"
        if (isAutoRenewal) screenName = "data_limit_details_auto_renewal"
        VPNBandwidthScreenAnalytics(
            feature = "vpn",
            category = "protection",
            screenName = screenName,
            screenType = "details",
            screenDetails = "bandwidth_cap"
        ).publish()
        // The sync case shows the second description and the sync button. The reset-data and
        // default cases hide the sync button and differ in their description text.
        if (appStateManager.showSyncSubscriptionStatusFlag) {
            mBinding.vpnBandwidthStatusDesc.text = resources.getString(R.string.vpn_bandwidth_desc_arnar)
            mBinding.vpnBandwidthStatusDescSecond.visibility = View.VISIBLE
            mBinding.btnBottomSheetSync.visibility = View.VISIBLE
            mBinding.vpnBandwidthStatusDescSecond.text = htmlToSpanned(resources.getString(R.string.already_auto_renewal_enabled))
            mBinding.btnBottomSheetSync.setOnClickListener { view -> this.onSyncButtonClick(view) }
        } else if (appStateManager.showVPNResetDataInfo) {
            mBinding.vpnBandwidthStatusDesc.text = getString(R.string.vpn_bandwidth_desc)
            mBinding.btnBottomSheetGotIt.text = getString(R.string.got_it_button_text)
            mBinding.btnBottomSheetSync.visibility = View.GONE
        } else {
            mBinding.vpnBandwidthStatusDesc.text = resources.getString(R.string.vpn_bandwidth_desc_no_auto_renewal)
            mBinding.vpnBandwidthStatusDescSecond.visibility = View.GONE
            mBinding.btnBottomSheetSync.visibility = View.GONE
        }
        return mBinding.root
    }


}
