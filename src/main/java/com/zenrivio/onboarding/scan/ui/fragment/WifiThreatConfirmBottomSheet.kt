/*
 * Asks the user to confirm ignoring the Wi-Fi threat found during the onboarding scan. Cancel only
 * dismisses. Ignore clears the shared view model's show flag and the stored remaining-threat flag,
 * logs, publishes an analytics event, and then dismisses. onDestroy always calls updateList on the
 * activity-scoped view model, whichever button closed the sheet. Because the flags are set before
 * dismiss, they are already false when that refresh runs.
 */
package com.zenrivio.onboarding.scan.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.android.mcafee.features.Feature
import com.android.mcafee.flow.FlowStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.android.debug.McLog
import com.zenrivio.onboarding.scan.R
import com.zenrivio.onboarding.scan.databinding.WifiThreatConfirmBottomSheetBinding
import com.zenrivio.onboarding.scan.ui.viewmodels.OnboardThreatListViewModel
import com.zenrivio.onboarding.scan.utils.OnboardActionAnalytics
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class WifiThreatConfirmBottomSheet : BaseBottomSheetDialogFragment() {

    private lateinit var binding: WifiThreatConfirmBottomSheetBinding

    @Inject
    lateinit var flowStateManager: FlowStateManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: OnboardThreatListViewModel

    @Inject
    internal lateinit var mAppStateManager: AppStateManager


    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustMarginAndPadding(
            binding.parentView,
            padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(R.dimen.dimen_0dp)).build()
        )
        adjustMarginAndPadding(
            binding.cancelBtn,
            padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build()
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.tvThreatTypeName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Scoped to the activity, so the flag changed on ignore is seen by the same view model the
        // threat list uses.
        viewModel = ViewModelProvider(
            requireActivity(), viewModelFactory
        )[OnboardThreatListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WifiThreatConfirmBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ignoreThreatBtn.setOnClickListener { onIgnoreClicked(it) }
        binding.cancelBtn.setOnClickListener { onCancelClicked(it) }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onIgnoreClicked(view: View) {
        // Both flags must be written before dismiss(), since the destruction that follows triggers
        // updateList.
        viewModel.shouldShowWifiThreat = false
        mAppStateManager.threatRemainingOnboardScan = false
        McLog.d("WifiThreatConfirmBottomSheet", "--WifiThreatConfirmBottomSheet ignored clicked")
        // The threat type and security type come from values stored in AppStateManager, not from
        // anything passed to this sheet.
        publishIgnoreEvent(
            "pps_network_scan_threat_ignored",
            OnboardThreatListFragment.getThreatType(mAppStateManager.lastWifiThreatType),
            toSecurityLabel(mAppStateManager.lastWifiThreatSecurity)
        )
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destruction, including cancel, so the list is refreshed even when
        // nothing changed.
        viewModel.updateList()
    }

    private fun publishIgnoreEvent(eventID: String, reason: String, hitLabel3: String) {
        // The fifth analytics field is "protection_score" only when the PROTECTION_SCORE feature
        // is enabled; otherwise it is left blank.
        val isPpsEnabled = viewModel.isFeaturesEnabled(listOf(Feature.PROTECTION_SCORE))
        OnboardActionAnalytics(eventID,
            eventID,
            "network_scan",
            flowStateManager.flowState.category,
            if (isPpsEnabled) "protection_score" else "",
            "manual",
            "scan_threats_found",
            "success",
            reason = reason,
            "wifi",
            hitLabel3 = hitLabel3,
            hie = 1).publish()
    }

    // Maps the stored Wi-Fi security type to its analytics label
    private fun toSecurityLabel(lastWifiThreatSecurity: String): String {
        // Matching is exact and case-sensitive, so "PSK" gives "psk" but "WEP" gives "no
        // password", because only lowercase "wep" is listed. Any value not listed also maps to "no
        // password".
        return when (lastWifiThreatSecurity) {
            "WPA" -> "wep2"
            "PSK" -> "psk"
            "wep" -> "wep"
            else -> "no password"
        }
    }
}
