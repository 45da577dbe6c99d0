/*
 * Shows the second coach-mark highlight screen and picks font sizes for its labels and buttons
 * from the length of their localized strings. onCreate injects dependencies and gets a view model
 * from the activity scope. onCreateView inflates the layout and stores seven views in lateinit
 * fields. onViewCreated then reads those fields to set sizes, so it must run after onCreateView.
 * If it ran first, a field access would throw UninitializedPropertyAccessException.
 */
package com.android.mcafee.ui.coachmarks

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.viewmodel.CoachMarksViewModel
import com.android.mcafee.widget.TextView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CoachMarksFragmentTwo : BaseFragment() {

    companion object {
        private const val MINIMUM_SIZE = 29

        /**
         * firstStringLength is the exclusive top of the 12sp button band and the inclusive bottom
         * of the 10sp band. secondStringLength is the inclusive top of the 10sp band.
         */
        private const val firstStringLength = 15
        private const val secondStringLength = 18
    }

    /**
     * Filled by AndroidSupportInjection in onCreate and read right after it, so injection has to
     * come first.
     */
    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory
    private lateinit var coachMarksViewModel: CoachMarksViewModel

    private lateinit var tvProtectionScore: TextView
    private lateinit var tvWifiScan: TextView
    private lateinit var tvAntivirusScan: TextView
    private lateinit var tvIdentityScan: TextView

    private lateinit var avScanBtn: TextView
    private lateinit var wifiScanBtn: TextView
    private lateinit var identityScanBtn: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Scoped to requireActivity(), so the same instance is shared with anything else asking
        // the host activity's provider for this class. It throws if the fragment is not attached.
        coachMarksViewModel =
            ViewModelProvider(requireActivity(), mViewModelFactory).get(CoachMarksViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val viewRoot = inflater.inflate(R.layout.fragment_coachmarks_highlight_two, container, false)
        tvWifiScan = viewRoot.findViewById(R.id.wifi_scan_card)
        tvProtectionScore = viewRoot.findViewById(R.id.protectionScoreCardText)
        tvAntivirusScan = viewRoot.findViewById(R.id.system_scan_card)
        tvIdentityScan = viewRoot.findViewById(R.id.identity_scan_card)

        wifiScanBtn = viewRoot.findViewById(R.id.wifiScanBtn)
        avScanBtn = viewRoot.findViewById(R.id.avScanBtn)
        identityScanBtn = viewRoot.findViewById(R.id.identityBtn)

        return viewRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lengths below are UTF-16 character counts of the current locale's strings, not measured
        // pixel widths.
        val wifiScanSting = getString(R.string.wi_fi_scan)
        val protectionScore = getString(R.string.check_your_protection_score)
        val antiVirusScan = getString(R.string.anitivirus_Scan)
        val identityScan = getString(R.string.coach_mark_identity_scan)

        val scanBtnText = getString(R.string.coach_mark_scan)

        // Longer localized texts get a smaller font so they fit their cards
		if (wifiScanSting.length < MINIMUM_SIZE) {
            // A card label shorter than MINIMUM_SIZE gets 14sp here, and one of 29 or more
            // characters gets 12sp. For example, a 20-character label stays at 14sp and a
            // 35-character one drops to 12sp.
            tvWifiScan.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.dashboard_textSize_14sp)
            )
        } else {
            // getDimension already returns pixels scaled for the display, so COMPLEX_UNIT_PX keeps
            // setTextSize from scaling the size a second time.
            tvWifiScan.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dashboard_textSize_12sp))
        }

        if (protectionScore.length < MINIMUM_SIZE) {
            tvProtectionScore.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.dashboard_textSize_14sp)
            )
        } else {
            tvProtectionScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dashboard_textSize_12sp))
        }

        if (antiVirusScan.length < MINIMUM_SIZE) {
            tvAntivirusScan.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.dashboard_textSize_14sp)
            )
        } else {
            tvAntivirusScan.setTextSize( TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dashboard_textSize_12sp))
        }

        if (identityScan.length < MINIMUM_SIZE) {
            tvIdentityScan.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.dashboard_textSize_14sp)
            )
        } else {
            tvIdentityScan.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dashboard_textSize_12sp))
        }

        // One string decides the size of all three buttons. Lengths 0 to 14 give 12sp, 15 to 18
        // give 10sp, and 19 or more give 8sp. For example, a 4-character "Scan" gets 12sp, 16
        // characters get 10sp, and 25 characters get 8sp.
        if (scanBtnText.length in 0 until firstStringLength) {
            wifiScanBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dashboard_textSize_12sp))
            avScanBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dashboard_textSize_12sp))
            identityScanBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dashboard_textSize_12sp))
        } else if (scanBtnText.length in firstStringLength .. secondStringLength) {
            wifiScanBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dashboard_textSize_10sp))
            avScanBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dashboard_textSize_10sp))
            identityScanBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dashboard_textSize_10sp))
        } else {
            // Reached for any length above secondStringLength, so there is no upper limit on this
            // smallest size.
            wifiScanBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dashboard_textSize_8sp))
            avScanBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dashboard_textSize_8sp))
            identityScanBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dashboard_textSize_8sp))
        }
    }
}
