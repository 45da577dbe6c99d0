/*
 * Shows the screen used when VPN over cellular is blocked, and moves the user on once conditions
 * change. While the fragment is started it listens for the loss of any cellular network, then goes
 * to the VPN overview if setup is complete, otherwise to setup progress. The try-again button
 * makes the same choice, except that with setup complete it only leaves when Util reports that
 * cellular VPN is no longer restricted. The toolbar arrow and the system back button share one
 * back route, which depends on setup completion and the stored origin flow.
 */
package com.zenrivio.vpn.ui.setupvpn

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.databinding.FragmentVpnCellularNetworkConnectionScreenBinding
import com.zenrivio.vpn.utils.Util

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class VpnCellularNetworkConnectionFragment : BaseFragment() {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mProductSettings: ProductSettings

    private lateinit var binding: FragmentVpnCellularNetworkConnectionScreenBinding

    /**
     * One callback object is registered in onStart and unregistered in onStop, so it only gets
     * events while the fragment is started.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onLost(network: Network) {
            McLog.d(TAG, "OnCellularNetworkLost")
            // Cellular network is gone, so leave this screen
            activity?.runOnUiThread {
                if (mAppStateManager.vpnSetupComplete) {
                    navigateToOverview()
                } else {
                    navigateToSetupProgress()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before any later
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVpnCellularNetworkConnectionScreenBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Matches any network with cellular transport; onLost fires for each such network that
        // goes away.
        val request =
            NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun onStop() {
        super.onStop()
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Must stay paired with the registration in onStart, because unregistering a callback that
        // is not registered throws.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        binding.tryAgain.setOnClickListener {
            // Setup not being complete sends the user back into the setup flow regardless of the
            // network.
            if (mAppStateManager.vpnSetupComplete) {
                // Stay on this screen while VPN over cellular network is still restricted
                McLog.d(TAG, "VPN Setup is done")
                // Only when the restriction is lifted does the screen move on; while it holds, the
                // click has no visible effect.
                if (!Util.restrictVpnOverCellularNetwork(requireContext(), mProductSettings)) {
                    // Wifi is present so user can have vpn connection
                    McLog.d(TAG, "User is on wifi connection")
                    navigateToOverview()
                }
            } else {
                McLog.d(TAG, "VPN Setup is not done yet")
                navigateToSetupProgress()
            }
        }

        binding.vpnInfoContainerLayout.setOnClickListener {
            // show protect Features bottom sheet
            navigateToProtectFeatures()
        }
        // Tied to viewLifecycleOwner so the callback is removed with the view and not added again
        // each time the view is re-created.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    McLog.d(TAG, "Back Pressed")
                    navigateBack()
                }
            })
    }

    private fun setupToolbar() {
        with(binding.toolbar.root) {
            visibility = View.VISIBLE
            val toolbarTitle = binding.root.findViewById<TextView>(R.id.toolbarTitle)
            setNavigationIcon(R.drawable.ic_arrow_black)
            setNavigationContentDescription(getString(R.string.go_back))
            // The title follows setup state: the product name once setup is done, the set-up
            // prompt before that.
            if (mAppStateManager.vpnSetupComplete) {
                toolbarTitle.text = getString(R.string.secure_vpn)
            } else {
                toolbarTitle.text = getString(R.string.set_up_vpn)
            }
            // The toolbar arrow takes the same route as the system back button.
            setNavigationOnClickListener {
                navigateBack()
            }
        }
    }

    /**
     * With setup complete it just pops the back stack; otherwise origin flow 0 goes to the home
     * screen and origin flow 1 returns to the setup landing screen; any other value makes back do
     * nothing.
     */
    private fun navigateBack() {
        if (mAppStateManager.vpnSetupComplete) {
            findNavController().popBackStack()
        } else {
            when (mAppStateManager.vpnSetupOriginFlow) {
                0 -> {
                    // Popping up to and including vpn_ui_nav_graph clears the whole VPN flow from
                    // the back stack before going home, and single-top avoids stacking a second
                    // home entry.
                    val navOptions = NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(R.id.vpn_ui_nav_graph, true)
                        .build()
                    HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
                        findNavController(), "DEFAULT", navOptions
                    )
                }

                1 -> {
                    // Passing false keeps the landing screen itself on the stack, so it becomes
                    // the visible destination.
                    findNavController().popBackStack(
                        R.id.vpnSetupLandingScreen,
                        false
                    )
                }
            }
        }
    }

    /**
     * Used both by the cellular-loss callback and by try-again when setup is not complete.
     */
    private fun navigateToSetupProgress() {
        NavigationHelper.navigate(
            findNavController(),
            R.id.vpnCellularNetworkConnectionFragment_to_vpnSetupProgressScreen,
            R.id.vpnSetupProgressScreen
        )
    }

    /**
     * Reached when setup is complete and either cellular is lost or the restriction no longer
     * applies.
     */
    private fun navigateToOverview() {
        NavigationHelper.navigate(
            findNavController(),
            R.id.vpnCellularNetworkConnectionFragment_to_vpnOverViewScreen,
            R.id.vpnOverViewScreen
        )
    }

    private fun navigateToProtectFeatures() {
        NavigationHelper.navigate(
            findNavController(),
            R.id.vpnProtectFeaturesSheet,
            R.id.vpnProtectFeaturesSheet,
        )
    }

    companion object {
        private const val TAG = "VpnCellularNetworkConnectionFragment"
    }
}
