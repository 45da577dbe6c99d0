/*
 * Shows the SSID of the Wi-Fi network the device is connected to and offers three actions: close,
 * "maybe later", or turn on VPN. onCreate injects dependencies and reads the SSID, onCreateView
 * puts it into the inflated layout, and onViewCreated wires the three buttons. "Maybe later"
 * leaves an empty Bundle under "deleted_wifi" in the previous back stack entry's saved state, then
 * dismisses. The VPN button navigates to one of two VPN screens, depending on whether VPN setup is
 * already complete.
 */
package com.zenrivio.safewifi.ui.fragment.trustwifi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.databinding.TrustWifiRemoveBottomSheetBinding
import com.zenrivio.safewifi.ui.utils.WifiUtils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class RemoveTrustedWifiBottomSheet: BaseBottomSheetDialogFragment() {
    /**
     * Filled by AndroidSupportInjection.inject in onCreate, so it must not be read before onCreate
     * runs.
     */
    @Inject
    lateinit var mStateManager: AppStateManager
    private lateinit var ssid: String
    private lateinit var mBinding: TrustWifiRemoveBottomSheetBinding




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)

        // Read once, when the sheet is created. The !! throws a NullPointerException if there is
        // no connection info or no SSID, so the sheet can only open while connection info is
        // available.
        ssid = WifiUtils.getConnectionInfo(context)?.ssid!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container. The binding is kept so that later calls, including
        // the button wiring and adjustViewForChromeOS, can reach its views.
        mBinding = TrustWifiRemoveBottomSheetBinding.inflate(inflater)

        mBinding.removedWifiSsid.text = ssid

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)




        mBinding.wifiCancelImage.setOnClickListener {
            onCancelClick(it)
        }

        mBinding.maybeLaterBtn.setOnClickListener {
            onMaybeLaterClick(it)
        }

        mBinding.turnOnVpnBtn.setOnClickListener {
            onTurnOnVpnClick(it)
        }

    }

    private fun dismissSheet() {
        // Unlike dismiss(), this still dismisses after the host's state has been saved, instead of
        // throwing.
        dismissAllowingStateLoss()
    }

    private fun onCancelClick(view: View) {
        dismissSheet()
    }

    private fun onMaybeLaterClick(view: View) {
        // Leaves the value in the saved state of the screen beneath the sheet, where that screen
        // can read it as a signal. If there is no previous entry, nothing is stored, but the sheet
        // still closes.
        findNavController()
            .previousBackStackEntry
            ?.savedStateHandle
            ?.set("deleted_wifi", Bundle())

        dismissSheet()
    }

    private fun onTurnOnVpnClick(view: View) {
        // If vpnSetupComplete is true, the target is the VPN overview with the argument "na".
        // Otherwise the target is the open-Wi-Fi VPN setup screen.
        val destinationUri = if (mStateManager.vpnSetupComplete) {
            NavigationUri.VPN_OVERVIEW_SCREEN.getUri("na")
        } else {
            NavigationUri.VPN_OPEN_WIFI_SETUP_SCREEN.getUri()
        }

        // Pops the back stack down to the safewifi graph, which itself stays (inclusive is false),
        // before the VPN destination is pushed.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.safewifi_nav_graph, false)
            .build()
        findNavController().navigate(
            destinationUri,
            navOptions
        )
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        adjustLayoutParam(mBinding.wifiscanImage)
        adjustMinHeightAndWidth(mBinding.wifiscanImage)

        val paddingTop = this.resources.getDimension(R.dimen.dimen_10dp).toInt()
        val paddingUpDown = this.resources.getDimension(R.dimen.dimen_5dp).toInt()
        adjustMarginAndPadding(mBinding.wifiscanImage,
            margin = ViewAdjustmentUtils.Margin.Builder().setBottom(paddingUpDown)
                .setTop(paddingTop).build())

        adjustMarginAndPadding(mBinding.wifiLearnmoreTitle,
            margin = ViewAdjustmentUtils.Margin.Builder().setBottom(paddingUpDown)
                .setTop(paddingUpDown).build())
        adjustMarginAndPadding(mBinding.removedWifiSsid,
            margin = ViewAdjustmentUtils.Margin.Builder().setBottom(paddingUpDown)
                .setTop(paddingUpDown).build())
        adjustMarginAndPadding(mBinding.wifiInfoDesc2,
            margin = ViewAdjustmentUtils.Margin.Builder().setBottom(paddingUpDown)
                .setTop(paddingUpDown).build())

        // Sets only the bottom padding of the parent view.
        adjustMarginAndPadding(mBinding.parentView,
            margin = null,
            padding = ViewAdjustmentUtils.Padding.Builder()
                .setBottom(this.resources.getDimension(R.dimen.dimen_0dp).toInt()).build())


        val parentViewBottomPadding = this.resources.getDimension(R.dimen.dimen_0dp).toInt()
        // Sets the parent view's bottom margin and bottom padding to the same dimen_0dp value.
        adjustMarginAndPadding(mBinding.parentView, margin = ViewAdjustmentUtils.Margin.Builder()
            .setBottom(parentViewBottomPadding).build(),
            padding = ViewAdjustmentUtils.Padding.Builder()
                .setBottom(parentViewBottomPadding).build())

        val actionButtonBottomMargin = this.resources.getDimension(R.dimen.dimen_24dp).toInt()
        // Gives the "maybe later" button a 24dp bottom margin.
        adjustMarginAndPadding(mBinding.maybeLaterBtn,
            margin = ViewAdjustmentUtils.Margin.Builder()
                .setBottom(actionButtonBottomMargin).build())
    }

    /**
     * Tells the base sheet which header text views to resize; here that is only the title.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.wifi_learnmore_title)
    }



}
