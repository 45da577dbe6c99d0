/*
 * Shows the VPN protocol selection screen as a fragment whose whole view is a ComposeView drawing
 * VpnProtocolSelectionCompose, which is given this fragment's NavController.
 */
package com.zenrivio.vpn.ui.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.android.mcafee.ui.BaseFragment

class VpnProtocolSelectionFragment : BaseFragment() {

    @SuppressLint("UnrememberedMutableState")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // The NavController is looked up when the content is composed, not when the fragment is
        // created.
        composeView.setContent {
            VpnProtocolSelectionCompose(findNavController())
        }
        return composeView
    }

}
