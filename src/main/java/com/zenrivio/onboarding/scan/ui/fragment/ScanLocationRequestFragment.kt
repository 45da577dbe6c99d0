package com.zenrivio.onboarding.scan.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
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
 * Asks for the location permission the Wi-Fi check of the onboarding scan needs, then opens the
 * main scan, telling it whether location is allowed.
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

    private lateinit var binding: FragmentScanLocationRequestBinding
    private lateinit var viewModel: ScanLocationRequestViewModel

    private val locationPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onLocationPermissionResult(viewModel.isLocationPermissionGranted())
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ScanLocationRequestViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentScanLocationRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textViewTitle.text = getString(R.string.scan_location_request_title)
        binding.viewPermissionDesc1.text = getString(R.string.scan_location_request_desc1)
        binding.viewPermissionDesc2.text = getString(R.string.how_to_setup_desc)
        binding.turnonBtn.setOnClickListener {
            locationPermissionRequest.launch(viewModel.getLocationPermissions())
        }
        binding.tellmemoreBtn.setOnClickListener {
            findNavController().navigate(R.id.wifiSystemMoreInfoFragment)
        }
        if (mAppStateManager.isChildFlow) {
            viewModel.sendScreenEvents("location_permissions_request", "permission")
        }
    }

    private fun onLocationPermissionResult(granted: Boolean) {
        viewModel.sendOnboardingLocationPermissionEvents(granted)
        // Without location the scan still runs, but without the Wi-Fi check.
        viewModel.setOnboardWifiScanSkippedStatus(!granted)
        val bundle = Bundle().apply { putBoolean("isLocationAllowed", granted) }
        findNavController().navigate(R.id.action_move_to_MainScanFragment, bundle)
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.textViewTitle)
    }
}
