/*
 * Bottom sheet shown when auto-renewal is off, with one button that leads to the managed-account
 * web page. onCreate injects the dependencies before the view exists. onCreateView inflates the
 * binding, wires the button and publishes a screen analytics event each time the view is built.
 * The button handler closes the sheet and then opens the URL in a browser. adjustViewForChromeOS
 * reads the icon through mBinding, so it must run after onCreateView.
 */
package com.android.mcafee.ui.dashboard

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.analytics.VPNBandwidthScreenAnalytics
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.ui.framework.R
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.ui.databinding.VpnArNotEnabledLayoutBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/***
 *  ARNotEnabledScreen presents UI when auto-renewal is not enabled.
 */
@StabilityInferred(parameters = 0)
class ARNotEnabledScreen : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    @Inject
    lateinit var userInfoProvider: UserInfoProvider
    private lateinit var mBinding: VpnArNotEnabledLayoutBinding

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onCreateView, because the click handler uses
        // userInfoProvider and commonPhoneUtils.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = VpnArNotEnabledLayoutBinding.inflate(inflater)

        mBinding.apply {
            btnEnableAr.setOnClickListener {
                openManagedAccountUrl(it)
            }
        }
        VPNBandwidthScreenAnalytics(
            "vpn",
            "protection",
            screenDetails = "auto_renewal_not_enabled",
            screenType = "details",
            screenName = "bandwidth_cap"
        ).publish()

        return mBinding.root
    }

    private fun openManagedAccountUrl(view: View) {
        // The sheet is dismissed first, so it closes even when the URL is blank and no browser is
        // opened.
        dialog?.dismiss()
        val url = userInfoProvider.managedAccountUrl
        McLog.d(
            "VPNARNotEnabledScreen",
            "Entered into Web In Browser purchase for web URL: $url"
        )
        if (url.isNotBlank() == true)
            // host is cast to Activity, so this throws if the fragment's host is not an Activity.
            commonPhoneUtils.openBrowser(host as Activity, url)
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        val lpMargin = ViewAdjustmentUtils.Margin.Builder()
            .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
            .build()
        adjustMarginAndPadding(mBinding.arNotEnabledIcon, lpMargin)
    }
}
