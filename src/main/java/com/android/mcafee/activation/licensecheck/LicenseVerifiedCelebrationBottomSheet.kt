/*
 * Bottom sheet shown once a license is verified. It logs an analytics screen event chosen by the
 * isFromOnboarding argument, then proceeds either when the button is tapped or after 2.5 seconds.
 * The LicenseCheckViewModel is taken at activity scope, so it is shared with other fragments of
 * the same activity. Proceeding clears the celebration flag and dismisses the sheet. During
 * onboarding it also picks the next screen from app state, the EMAIL_MONITORING feature and the
 * Safe Family permissions.
 */
package com.android.mcafee.activation.licensecheck

import android.content.ComponentName
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.activation.R
import com.android.mcafee.activation.analytics.LicenseCheckScreenAnalytics
import com.android.mcafee.activation.databinding.LicenseVerifiedVelebrationBottomSheetBinding
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.monitor.MMSAccessibilityManager
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LicenseVerifiedCelebrationBottomSheet : BaseBottomSheetDialogFragment() {

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    private lateinit var mViewModel: LicenseCheckViewModel
    /**
     * This stays false when no arguments are passed, and then proceeding only dismisses the sheet.
     */
    private var fromOnboarding: Boolean = false
    private lateinit var mBinding: LicenseVerifiedVelebrationBottomSheetBinding

    companion object {

        val TAG = LicenseVerifiedCelebrationBottomSheet::class.java.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next line, because reading the uninjected lateinit
        // factory would throw.
        AndroidSupportInjection.inject(this)
        mViewModel = ViewModelProvider(requireActivity(), mViewModelFactory)[LicenseCheckViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = LicenseVerifiedVelebrationBottomSheetBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // A missing key defaults to false, which selects the dashboard analytics event.
            fromOnboarding = it.getBoolean("isFromOnboarding", false)
            if (fromOnboarding) {
                LicenseCheckScreenAnalytics(
                    screenName = "license_verified_celebration_onboarding",
                    trigger = "remediation_card",
                    screenDetails = "license_verified_celebration_onboarding",
                    isScreenCategoryCard = true
                ).publish()
            } else {
                LicenseCheckScreenAnalytics(
                    screenName = "license_verified_celebration_dashboard",
                    trigger = "remediation_card",
                    screenDetails = "license_verified_celebration_dashboard",
                    isScreenCategoryCard = true
                ).publish()
            }
        }
        // The tap and the timer both call the same method. Its activity check covers a timer that
        // fires after the fragment is detached.
        mBinding.btnLicenseConfirmationGotIt.setOnClickListener { proceedAfterCelebration() }
        // Proceeds on its own after a short delay if the user does not tap the button
        UIThreadHandler.postDelayed({
            // If the activity is already gone, activity?. skips the call altogether.
            activity?.runOnUiThread { proceedAfterCelebration() }
        }, 2500)
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.vpn_license_check_title)
    }

    /**
     * On ChromeOS the top and bottom padding of the parent view is zeroed, the divider gets a 10dp
     * top margin, and the button's bottom padding comes from the handler's BOTTOM padding.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        mBinding.imgLicenseCheckIcon.adjustLayoutParam()
        mBinding.parentView.adjustMarginAndPadding(
            padding = ViewAdjustmentUtils.Padding.Builder().setTop(0)
                .setBottom(0).build()
        )
        mBinding.vpnHorizontalView.adjustMarginAndPadding(marginTopDimen = R.dimen.dimen_10dp)
        mBinding.btnLicenseConfirmationGotIt.adjustMarginAndPadding(
            padding = ViewAdjustmentUtils.Padding.Builder()
                .setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build()
        )
    }

    private fun proceedAfterCelebration() {
        // When detached, this returns before clearing the flag or navigating.
        if (activity == null) {
            return
        }
        mAppStateManager.shouldShowDeviceLicenseCelebration = false
        if (this.dialog?.isShowing == true) {
            // dismissAllowingStateLoss does not throw if the host's state has already been saved.
            dismissAllowingStateLoss()
        }
        // Outside onboarding nothing follows the dismissal.
        if (fromOnboarding) {
            // For example, with the Wi-Fi scan done and EMAIL_MONITORING visible, it goes to the
            // DWS intro. Otherwise, in the child flow it checks permissions, and in any other case
            // it opens the onboard scan.
            if (mAppStateManager.isOnboardWifiVsmScanCompleted && mViewModel.isFeaturesEnabled(
                    listOf(
                        Feature.EMAIL_MONITORING
                    )
                )
            ) {
                findNavController().navigate(NavigationUri.URI_DWS_FEATURE_INTRO.getUri("DEFAULT"))
            } else if (mAppStateManager.isChildFlow) {
                // With accessibility on and device admin off, !(true && false) is true, so setup
                // opens. With both granted, no navigation happens at all.
                if (!(isAccessibilityEnabled(requireContext()) && isDeviceAdminActive(requireContext()))) {
                    findNavController().navigate(NavigationUri.URI_SAFE_FAMILY_SETUP.uri)
                }
            } else {
                findNavController().navigate(NavigationUri.URI_MAIN_ONBOARD_SCAN_SCREEN.uri)
            }
        }
    }

    private fun isAccessibilityEnabled(context: Context): Boolean {
        return MMSAccessibilityManager.getInstance(context).isAccessibilityEnabled
    }

    private fun isDeviceAdminActive(context: Context): Boolean {
        // The cast allows null, and a missing service makes the method return false.
        val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager?
        val cn = ComponentName(context, "com.zenrivio.safe_family.receivers.DeviceAppAdminReceiver")
        return dpm != null && dpm.isAdminActive(cn)
    }
}
