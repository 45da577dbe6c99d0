/*
 * Shows the result screen for a scan that found no threats. Its texts depend on whether a Wi-Fi
 * network was scanned, whether the antivirus feature is visible, and whether the app is in the
 * child flow. Injection in onCreate sets the managers before onCreateView reads them. onCreateView
 * fills the binding from the fragment arguments, and onViewCreated wires the button and publishes
 * screen analytics. The button opens the all-threats-resolved screen with a title chosen by
 * onboarding status, and adjustViewForChromeOS resizes the icon and margins.
 */
package com.zenrivio.onboarding.scan.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.onboarding.scan.R
import com.zenrivio.onboarding.scan.analytics.ChildOnboardingAnalytics
import com.zenrivio.onboarding.scan.databinding.FragmentNoThreatDetailBinding
import com.zenrivio.onboarding.scan.utils.OnboardScreenAnaytics
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * This fragment present the final threat-free screen to user
 * after performing scanning
 */

class ScanNoThreatDetailScreen : BaseFragment() {


    /**
     * Assigned in onCreateView and read by onViewCreated and adjustViewForChromeOS, so a read
     * before onCreateView throws an uninitialized-property error.
     */
    private lateinit var mBinding: FragmentNoThreatDetailBinding

    @Inject
    lateinit var mFeatureManager: FeatureManager
    @Inject
    lateinit var mAppStateManager: AppStateManager
    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before onCreateView, because it reads mFeatureManager and
        // mAppStateManager.
        AndroidSupportInjection.inject(this)
        // Swallows back presses on this screen
        requireActivity().onBackPressedDispatcher.addCallback(this) {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentNoThreatDetailBinding.inflate(inflater)

        val bundle = this.arguments
        // The value is an empty string when the key is absent, and null when there are no
        // arguments; in the null case the wifiscanned check below fails, so the null never reaches
        // a text view.
        var ssidDetected = bundle?.getString("ssidDetected", "")
        // Comparing to true also covers a null bundle, since null == true is false. Missing
        // arguments therefore fall through to the device-only branch.
        if(bundle?.getBoolean("wifiscanned", false) == true) {
            mBinding.wifiSSIDTxt.text = ssidDetected
            mBinding.wifiNameDetails.setText(
                resources.getString(
                    R.string.no_threat_wifi_title_txt,
                    ssidDetected
                )
            )
            // With antivirus visible, the wording covers both network and device. Without it, the
            // wording covers only the network and the device block vsmNoThreatLayout is hidden.
            if (mFeatureManager.isFeatureVisible(Feature.ANTIVIRUS)) {
                mBinding.secureTxt.text =
                    resources.getString(R.string.secure_device_network_txt)
                mBinding.scanNoThreatTitleTxt.text =
                    resources.getString(R.string.no_threat_both_title)
                mBinding.wifiNoThreatDesc.visibility = View.VISIBLE
            } else {
                mBinding.secureTxt.text =
                    resources.getString(R.string.safe_network_txt)
                mBinding.scanNoThreatTitleTxt.text =
                    resources.getString(R.string.safe_wifi_title)
                mBinding.wifiNoThreatDesc.visibility = View.VISIBLE
                mBinding.vsmNoThreatLayout.visibility = View.GONE
            }
            // Analytics for scan summary screen after a network scan
            publishScreenAnalytics("safe_network_secure_system")
        } else {
            // In a device-only scan the SSID label and Wi-Fi description are hidden, and
            // vsmNoThreatLayout keeps its inflated visibility.
            mBinding.wifiSSIDTxt.visibility = View.GONE
            mBinding.secureTxt.text =
                resources.getString(R.string.secure_device_txt)
            mBinding.scanNoThreatTitleTxt.text =
                resources.getString(R.string.no_threat_system_title)
            mBinding.wifiNoThreatDesc.visibility = View.GONE
        }

        // The app section wording depends only on the child flow, whatever the scan type.
        if (mAppStateManager.isChildFlow) {
            mBinding.appTitle.text = resources.getString(R.string.no_threats_app_title)
            mBinding.appDesc.text = resources.getString(R.string.no_threats_app_desc)
        } else {
            mBinding.appTitle.text = resources.getString(R.string.no_threat_vsm_title_txt)
            mBinding.appDesc.text = resources.getString(R.string.no_threat_vsm_dsc_txt)
        }
        return mBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click listener passes the clicked view on, but navigation uses only this fragment's
        // nav controller.
        mBinding.btnGotIt.setOnClickListener {
            navigateToThreatResolved(it)
        }

        //Analytics for final screen in scan flow after finishing the scan.
        if (mAppStateManager.isChildFlow) {
            // The child flow and the regular onboarding flow report the same screen name and
            // details through different analytics classes.
            ChildOnboardingAnalytics(
                screenName = "scan_summary",
                screenType = "details",
                screenDetails = "network_and_antivirus_scan",
            ).publish()
        } else {
            OnboardScreenAnaytics(
                analyticsName = "scan_summary",
                feature = "onboarding",
                screenFlow = "onboarding",
                screenDetails = "network_and_antivirus_scan",
            ).publish()
        }
    }

    /**
     * This method navigate to Threat resolved screen
     * @param view
     */
    private fun navigateToThreatResolved(view: View)
    {
        val bundle = Bundle()
        // When onBoardingStatus is true, the next screen's title reuses no_threat_vsm_dsc_txt, the
        // same string shown as appDesc outside the child flow. Otherwise it shows
        // good_job_protecting_network.
        bundle.putString(
            "resolve_all_threats_title",
            resources.getString(
                if (mAppStateManager.onBoardingStatus) R.string.no_threat_vsm_dsc_txt
                else R.string.good_job_protecting_network
            )
        )

        // Navigates by action id with allthreatResolvedSuccessFragment as the destination,
        // carrying the title under the key resolve_all_threats_title.
        NavigationHelper.navigate(findNavController(), R.id.action_splash_success_Fragment,
            R.id.allthreatResolvedSuccessFragment, bundle)
    }

    /**
     * This method publish screen analytics
     * @param screen Name
     */
    private fun publishScreenAnalytics(screen: String) {
        // The screen name is passed both as the first positional argument and as screenDetails, so
        // "safe_network_secure_system" fills both fields.
        OnboardScreenAnaytics(screen,
            category = "security",
            feature = "protection",
            screenType = "detail",
            screenFlow = "scan",
            screenDetails = screen).publish()
    }

    /**
     * Only the main title is listed for header text resizing; other text views keep their size.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(
            R.id.scanNoThreatTitleTxt
        )
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // The icon becomes a square, using the 106dp dimension for both width and height.
        val imageWidthHeight = resources.getDimension(R.dimen.dimen_106dp).toInt()
        ViewAdjustmentUtils.setLayoutParam(
            mBinding.noThreatIcon,
            imageWidthHeight,
            imageWidthHeight
        )
        // The icon gets a 10dp margin on larger screens and 60dp otherwise, so smaller screens
        // push it further from its neighbours.
        adjustMarginAndPadding(
            mBinding.noThreatIcon,
            if (isScreenLarger()) R.dimen.dimen_10dp else R.dimen.dimen_60dp
        )

        adjustMarginAndPadding(mBinding.wifiSSIDTxt, R.dimen.dimen_10dp)

        adjustMarginAndPadding(mBinding.secureTxt, R.dimen.dimen_10dp)

        adjustMarginAndPadding(mBinding.scanNoThreatTitleTxt, R.dimen.dimen_10dp)

        adjustMarginAndPadding(mBinding.wifiNoThreatDesc, R.dimen.dimen_10dp)

        adjustMarginAndPadding(mBinding.vsmNoThreatLayout, R.dimen.dimen_10dp)

        // Only the button gets bottom padding, taken from the handler's bottom padding; the other
        // views get margins only.
        adjustMarginAndPadding(mBinding.btnGotIt, padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build())
    }
}
