/*
 * Shows a bottom sheet whose button dismisses the dialog and opens the managed-account URL in a
 * browser. Injection in onCreate fills userInfoProvider and commonPhoneUtils before the click
 * handler reads them. onCreateView inflates the binding, wires the button and publishes one
 * analytics event. The ChromeOS adjustment reads mBinding, so it needs onCreateView to have run.
 */
package com.zenrivio.vpn.ui.home

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.analytics.VPNBandwidthScreenAnalytics
import com.zenrivio.vpn.ui.databinding.VpnArNotEnabledLayoutBinding

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class VPNARNotEnabledScreen : BaseBottomSheetDialogFragment() {

    /**
     * Set only in onCreateView; reading it earlier throws for an uninitialized lateinit property.
     */
    private lateinit var mBinding: VpnArNotEnabledLayoutBinding

    @Inject
    lateinit var userInfoProvider: UserInfoProvider

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // The top margin is the dimen_10dp value truncated to whole pixels by toInt.
        adjustLayoutParam(mBinding.arNotEnabledIcon)
        adjustMarginAndPadding(
            mBinding.arNotEnabledIcon,
            ViewAdjustmentUtils.Margin.Builder()
                .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
                .build()
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.ar_not_enabled_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = VpnArNotEnabledLayoutBinding.inflate(inflater)

        // Opens the account management page in the browser so auto-renewal can be enabled
        mBinding.btnEnableAr.setOnClickListener {
            // The sheet closes even when no URL is available; a null dialog just skips this.
            dialog?.dismiss()
            val url = userInfoProvider.managedAccountUrl
            McLog.d("VPNARNotEnabledScreen", "Entered into Web In Browser purchase for web URL: $url")
            // A blank URL opens nothing, so the tap only closes the sheet.
            if (url.isNotBlank()) {
                // The host must be an Activity for this cast to succeed.
                commonPhoneUtils.openBrowser(host as Activity, url)
            }
        }

        // Runs on every view creation, so a recreated view publishes the event again.
        VPNBandwidthScreenAnalytics(
            category = "vpn",
            screenDetails = "protection", screenName = "auto_renewal_not_enabled",
            screenType = "details",
            feature = "bandwidth_cap"
        ).publish()

        return mBinding.root
    }

    companion object
}
