package com.zenrivio.onboarding.scan.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.onboarding.scan.R
import com.zenrivio.onboarding.scan.databinding.FragmentScanLocationRequestBinding
import com.zenrivio.onboarding.scan.ui.viewmodels.ScanLocationRequestViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Asks for the location permission that the onboarding Wi-Fi scan needs. "Turn on" requests it and
 * then opens the scan screen, telling it whether location is allowed; when it is refused the Wi-Fi
 * scan is marked as skipped. "Tell me more" opens the Wi-Fi scan information screen.
 */
class ScanLocationRequestFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mPermissionUtils: PermissionUtils

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    private lateinit var mBinding: FragmentScanLocationRequestBinding
    private lateinit var mViewModel: ScanLocationRequestViewModel

    private val locationPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onLocationPermissionResult(result.isNotEmpty() && result.values.all { it })
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        mViewModel = ViewModelProvider(this, viewModelFactory)[ScanLocationRequestViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentScanLocationRequestBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.turnonBtn.setOnClickListener {
            if (mViewModel.isLocationPermissionGranted()) {
                navigateToScan(true)
            } else {
                locationPermissionRequest.launch(mViewModel.getLocationPermissions())
            }
        }
        mBinding.tellmemoreBtn.setOnClickListener {
            findNavController().navigate(R.id.wifiSystemMoreInfoFragment)
        }
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.textViewTitle)
    }

    private fun onLocationPermissionResult(granted: Boolean) {
        mViewModel.sendOnboardingLocationPermissionEvents(granted)
        if (!granted) {
            mViewModel.setOnboardWifiScanSkippedStatus(true)
        }
        navigateToScan(granted)
    }

    private fun navigateToScan(locationAllowed: Boolean) {
        findNavController().navigate(
            R.id.action_move_to_MainScanFragment,
            bundleOf("isLocationAllowed" to locationAllowed)
        )
    }
}
