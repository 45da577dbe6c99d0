/*
 * Shows a centered dialog that reports a VPN setup outcome, choosing an image, a title and text
 * from boolean flags kept in the fragment arguments. The flags are written by the public setters
 * or the ChromeOS constructor and read once in onCreateView. When autoConnectFlow is true, the
 * layout's default content is left unchanged. Two of the outcomes publish analytics events, and
 * one of them also swaps the visible buttons. Every button dismisses the dialog, and the enable
 * button first opens this app's system settings page.
 */
package com.zenrivio.vpn.ui.fragment

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.analytics.DashBoardCardsAnalytics
import com.zenrivio.vpn.ui.analytics.VPNAnalyticsToMoE
import com.zenrivio.vpn.ui.databinding.FragmentVpnSecureDialogBinding
import com.zenrivio.vpn.ui.utils.VpnAnalyticsConstants

/**
 * Flags set through the setters are read only in onCreateView, so they must be set before the
 * dialog is shown. Setting them later does not change the content. They are kept in the
 * arguments, so a dialog rebuilt by the system through the no-arg constructor keeps them.
 */
class VpnSecureDialog() : DialogFragment() {
    companion object {
        const val TAG = "VpnSecureDialog"
    }

    /**
     * The arguments bundle is created here, and the setters below call requireArguments, which
     * throws IllegalStateException if no bundle exists. A dialog made with the no-arg constructor
     * therefore needs arguments before any setter is called.
     */
    constructor(chromeOS: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("chromeOS", chromeOS) }
    }

    /**
     * Each getter reads the bundle on every access, and an absent key yields false.
     */
    private val chromeOS: Boolean get() = requireArguments().getBoolean("chromeOS")
    private val safeReconnectNotificationFlow: Boolean get() = requireArguments().getBoolean("safeReconnectNotificationFlow")
    private val locationPermissionGranted: Boolean get() = requireArguments().getBoolean("locationPermissionGranted")
    private val autoConnectFlow: Boolean get() = requireArguments().getBoolean("autoConnectFlow")
    private val fastestCountry: Boolean get() = requireArguments().getBoolean("fastestCountry")
    private lateinit var mBinding: FragmentVpnSecureDialogBinding

    /**
     * FROM_HTML_MODE_LEGACY turns HTML markup in string resources into styled spans.
     */
    private fun toSpannedHtml(shortInfo: String): Spanned {
        val text = androidx.core.text.HtmlCompat.fromHtml(
                shortInfo,
                androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        return text
    }

    private fun openAppSettings() {
        val myAppSettings = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().packageName, null)
        )
        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT)

        startActivity(myAppSettings)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Clear the default background for the dialog
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentVpnSecureDialogBinding.inflate(inflater)

        // The branches are checked in order. If both locationPermissionGranted and fastestCountry
        // are true, the success content wins and the fastest-country content is never shown.
        if (!autoConnectFlow) {
            if (locationPermissionGranted) {
                DashBoardCardsAnalytics(
                        screenName = VpnAnalyticsConstants.AUTO_CONNECT_POP_UP_ENABLED,
                        feature = "vpn",
                        trigger = "automatic",
                        screenType = "confirmation_pop_up",
                        screenOrCard = "Card"
                ).publish()
                mBinding.imageView7.setImageResource(R.drawable.ic_auto_connect_success)
                mBinding.textView10.text = getString(R.string.vpn_setup_confirmation_title_loc_enabled)
                mBinding.textView14.text =
                        toSpannedHtml(getString(R.string.vpn_success_screen_desc2))
                // This is a second event for the same outcome, sent after the content is set.
                VPNAnalyticsToMoE(VpnAnalyticsConstants.VPN_AUTO_CONNECT_SETUP_COMPLETE).publish()
            }  else if(safeReconnectNotificationFlow) {
                mBinding.imageView7.setImageResource(R.drawable.ic_vpn_error)
                mBinding.textView10.text = getString(R.string.internet_paused_cta_dialog_title)
                mBinding.textView14.text =
                        getString(R.string.internet_paused_cta_dialog_message)
            }else if(fastestCountry) {
                mBinding.textView10.text = getString(R.string.fastest_title)
                mBinding.textView14.text = getString(R.string.fastest_desc)
                mBinding.imageView7.setImageResource(R.drawable.vpn_on)
            }  else {
                DashBoardCardsAnalytics(
                        screenName = VpnAnalyticsConstants.AUTO_CONNECT_POP_UP_DISABLED,
                        feature = "vpn",
                        trigger = "automatic",
                        screenType = "confirmation_pop_up",
                        screenOrCard = "Card"
                ).publish()
                mBinding.imageView7.setImageResource(R.drawable.ic_auto_connect_error)
                mBinding.textView10.text = getString(R.string.vpn_setup_confirmation_title_loc_disabled)
                mBinding.textView14.text =
                        toSpannedHtml(getString(R.string.vpn_setup_confirmation_desc_loc_disabled))
                // Only this branch changes the buttons: it hides the explore button and shows the
                // enable and don't-connect choices.
                mBinding.exploreVpn.visibility = View.GONE
                mBinding.exploreVpnEnableAutoConnect.visibility = View.VISIBLE
                mBinding.exploreDontAutoConnect.visibility = View.VISIBLE
            }
        }
        if(chromeOS){
            // With one argument, setTextSize uses scaled pixels, so the size is 14sp.
            mBinding.textView14.setTextSize(14f)
        }
        return mBinding.root
    }

    /**
     * The incoming style and theme are ignored, so any caller of setStyle gets STYLE_NORMAL with
     * MFE_Dialog.
     */
    override fun setStyle(style: Int, theme: Int) {
        // Set a custom style for the dialog
        super.setStyle(STYLE_NORMAL, R.style.MFE_Dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.exploreVpn.setOnClickListener { onExploreClick(it) }
        mBinding.exploreVpnCloseDialog.setOnClickListener { onCloseDialogClick(it) }
        mBinding.exploreDontAutoConnect.setOnClickListener { onDontAutoConnectClick(it) }
        mBinding.exploreVpnEnableAutoConnect.setOnClickListener { onEnableAutoConnectClick(it) }
    }

    /**
     * The setters write into the same bundle that the getters read, so the values survive a system
     * rebuild of the dialog.
     */
    fun setAutoConnectFlow(autoConnect: Boolean) {
        requireArguments().putBoolean("autoConnectFlow", autoConnect)
    }

    fun setISSafeReconnectNotificationFlow(safeReconnectNotification: Boolean) {
        requireArguments().putBoolean("safeReconnectNotificationFlow", safeReconnectNotification)
    }

    fun setIsFastestCountry(fastestCountry: Boolean) {
        requireArguments().putBoolean("fastestCountry", fastestCountry)
    }

    fun setIsLocationPermissionGranted(locGrantedd: Boolean) {
        requireArguments().putBoolean("locationPermissionGranted", locGrantedd)
    }

    private fun onExploreClick(view: View) {
        dismiss()
    }

    private fun onCloseDialogClick(view: View) {
        dismiss()
    }

    private fun onDontAutoConnectClick(view: View) {
        dismiss()
    }

    private fun onEnableAutoConnectClick(view: View) {
        // The settings activity is started while the fragment is still attached, because
        // startActivity needs a host. The dialog is dismissed afterwards.
        openAppSettings()

        dismiss()
    }
}
