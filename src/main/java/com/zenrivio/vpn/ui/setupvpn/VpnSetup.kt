/*
 * Acts as an entry point that immediately forwards to the next VPN setup step, while inflating an
 * empty layout as its view. An activity-scoped view model reports whether the data disclosure was
 * accepted. If it was not, the user goes to the disclosure screen; if it was, straight to setup
 * progress.
 */
package com.zenrivio.vpn.ui.setupvpn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.zenrivio.vpn.ui.R

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class VpnSetup : BaseFragment() {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    private lateinit var viewModel: VpnSetupViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)

        // Scoped to the activity so other fragments there share this VpnSetupViewModel instance;
        // it must come after injection because it needs viewModelFactory.
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(VpnSetupViewModel::class.java)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_vpn_setup, container, false)

        // The redirect runs during view creation, so this screen is passed through on every entry.
        if (!viewModel.isVpnDataDisclosureAccepted()) {
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_vpnSetup_to_vpnSetupDataDisclosure,
                R.id.vpnSetupDataDisclosure
            )
        } else {
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_vpnSetup_to_vpnSetupProgressScreen,
                R.id.vpnSetupProgressScreen
            )
        }
        return rootView
    }
}
