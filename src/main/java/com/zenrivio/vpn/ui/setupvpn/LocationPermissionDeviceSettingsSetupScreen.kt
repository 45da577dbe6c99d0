package com.zenrivio.vpn.ui.setupvpn

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.widget.TextView
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.databinding.FragmentLocationDeviceSettingsSetupScreenBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Shown once the system no longer asks for the location permission itself: "Got it" opens this
 * app's page in the device settings, where the user turns location on. Back on this screen with
 * the permission given, the result goes to the screen that opened it, as the in-app request
 * screen does.
 */
class LocationPermissionDeviceSettingsSetupScreen : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mPermissionUtils: PermissionUtils

    @Inject
    lateinit var mAppStateManager: AppStateManager

    private lateinit var mBinding: FragmentLocationDeviceSettingsSetupScreenBinding
    private var isFromVpnSetupFlow = false
    private var openedDeviceSettings = false

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        isFromVpnSetupFlow = arguments?.getBoolean("isFromVPNSetupFlow", false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentLocationDeviceSettingsSetupScreenBinding.inflate(inflater)
        val toolBar = mBinding.toolbar.root
        mBinding.root.findViewById<TextView>(R.id.toolbarTitle).text =
            getString(R.string.vpn_error_screen_title)
        toolBar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolBar.navigationContentDescription = getString(R.string.go_back)
        toolBar.setNavigationOnClickListener { findNavController().popBackStack() }
        mBinding.ivAndroidPermissionGraphic.setImageResource(R.drawable.illo0038)
        mBinding.btnGotIt.setOnClickListener { openDeviceSettings() }
        mBinding.btnAskMeLater.setOnClickListener { findNavController().popBackStack() }
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        if (openedDeviceSettings && mPermissionUtils.isLocationPermissionEnabled()) {
            openedDeviceSettings = false
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                LOCATION_PERMISSION_GRANTED,
                true
            )
            findNavController().popBackStack()
            if (!isFromVpnSetupFlow) {
                findNavController().navigate(NavigationUri.LOCATION_PERMISSION_RESULT_SCREEN.getUri())
            }
        }
    }

    private fun openDeviceSettings() {
        openedDeviceSettings = true
        startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().packageName, null)
            )
        )
    }

    companion object {
        private const val LOCATION_PERMISSION_GRANTED = "location_permission_granted"
    }
}
