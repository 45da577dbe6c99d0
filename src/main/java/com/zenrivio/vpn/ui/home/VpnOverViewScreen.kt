package com.zenrivio.vpn.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.CommonPhoneUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.VPNCellularConnectionManager
import com.zenrivio.vpn.data.VpnDataManager
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.databinding.FragmentVpnOverViewScreenBinding
import com.zenrivio.vpn.ui.home.VpnOverViewViewModel.VPNState
import com.zenrivio.vpn.ui.utils.Constants
import com.zenrivio.vpn.ui.utils.CountryFlagUtils
import com.zenrivio.vpn.ui.utils.VpnDataConsumption
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The VPN home screen: shows whether the VPN is on and the location it connects through. Tapping
 * the status card turns the VPN on or off, the location row opens the country sheet (a new choice
 * is stored and the VPN started with it), and the toolbar's settings icon opens the VPN settings.
 */
class VpnOverViewScreen : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mLedgerManager: LedgerManager

    @Inject
    lateinit var mConfigManager: ConfigManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    @Inject
    lateinit var userInfoProvider: UserInfoProvider

    @Inject
    lateinit var mProductSettings: ProductSettings

    @Inject
    lateinit var mVpnDataConsumption: VpnDataConsumption

    @Inject
    lateinit var vpnCellularNetworkManager: VPNCellularConnectionManager

    @Inject
    lateinit var mVpnDataManger: VpnDataManager

    private lateinit var mViewModel: VpnOverViewViewModel
    private lateinit var mBinding: FragmentVpnOverViewScreenBinding
    private var connected = false
    private var inProgress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this, viewModelFactory)[VpnOverViewViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentVpnOverViewScreenBinding.inflate(inflater, container, false)
        mBinding.toolbar.toolbarTitle.text = getString(R.string.secure_vpn)
        mBinding.toolbar.root.setNavigationIcon(R.drawable.ic_arrow_black)
        mBinding.toolbar.root.navigationContentDescription = getString(R.string.go_back)
        mBinding.toolbar.root.setNavigationOnClickListener { findNavController().popBackStack() }
        mBinding.toolbar.imgSettingIcon.setOnClickListener {
            findNavController().navigate(NavigationUri.VPN_SETTING_SCREEN.getUri())
        }
        mBinding.topCardView.setOnClickListener { onStatusCardClicked() }
        mBinding.clCountrySelectionView.visibility =
            if (mViewModel.isVpnHidden()) View.VISIBLE else View.GONE // the setting SHOW_VPN_COUNTRY_DROPDOWN
        mBinding.clCountrySelectionView.setOnClickListener {
            findNavController().navigate(R.id.countrySelectionSheet)
        }
        connected = mAppLocalStateManager.isVPNConnected()
        showStatus()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.registerVPNCallBack().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { onVpnStatus(it) }
        }
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<String>(Constants.COUNTRY_NAME)
            ?.observe(viewLifecycleOwner) { selection ->
                findNavController().currentBackStackEntry?.savedStateHandle
                    ?.remove<String>(Constants.COUNTRY_NAME)
                onCountrySelected(selection)
            }
    }

    override fun onDestroyView() {
        mViewModel.unregisterVPNCallBack()
        super.onDestroyView()
    }

    private fun onStatusCardClicked() {
        if (inProgress) {
            return
        }
        if (connected) {
            mViewModel.stopVPN()
        } else {
            inProgress = true
            showStatus()
            mViewModel.startVPN()
        }
    }

    /** A selection reads "code-city"; a new country code is stored and the VPN started with it. */
    private fun onCountrySelected(selection: String) {
        val countryCode = selection.substringBefore('-')
        if (countryCode.isEmpty() || countryCode == mViewModel.previousSelectedCountry()) {
            return
        }
        mViewModel.setPreviousCountry(countryCode)
        inProgress = true
        showStatus()
        mViewModel.startVPN()
    }

    private fun onVpnStatus(status: VpnOverViewViewModel.VPNConnectionStatusData) {
        McLog.d(TAG, "VPN status ${status.vpnState}")
        when (status.vpnState) {
            VPNState.CONNECTED -> {
                connected = true
                inProgress = false
            }
            VPNState.CONNECTING, VPNState.INITIALIZING -> inProgress = true
            VPNState.DISCONNECTED, VPNState.NO_VPN_OVER_CELLULAR_NETWORK -> {
                connected = false
                inProgress = false
            }
            VPNState.ERROR, VPNState.NO_NETWORK -> {
                connected = false
                inProgress = false
                mViewModel.handleErrorActionAnalytics(status.intentData)
            }
        }
        showStatus()
    }

    private fun showStatus() {
        mBinding.progressContainer.visibility = if (inProgress) View.VISIBLE else View.GONE
        mBinding.vpnStatusTitle.text = getString(if (connected) R.string.on else R.string.off)
        mBinding.vpnStatusDescription.text =
            getString(if (connected) R.string.vpn_on_location_info_desc else R.string.vpn_off_status_desc)
        mBinding.tvCountryName.text = countryName(mViewModel.previousSelectedCountry())
        CountryFlagUtils.countryMap[mViewModel.previousSelectedCountry()]?.let {
            mBinding.cvCountryFlag.setImageResource(it.first)
        }
    }

    /** "fas" and no choice both mean the fastest location. */
    private fun countryName(countryCode: String): String {
        if (countryCode.isEmpty() || countryCode == "fas") {
            return getString(R.string.fastest)
        }
        return CountryFlagUtils.countryMap[countryCode]?.second ?: countryCode
    }

    companion object {
        const val TAG = "VpnOverViewScreen"
    }
}
