package com.zenrivio.onboarding.scan.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.flow.FlowStateManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.onboarding.scan.R
import com.zenrivio.onboarding.scan.databinding.FragmentSecurityRisksBinding
import com.zenrivio.onboarding.scan.ui.viewmodels.OnboardThreatListViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Shown after the onboarding scan found risks: the number of risks (app and file threats, plus the
 * connected Wi-Fi when it is unsafe), a way to the threat list, and a way to handle them later.
 */
class SecurityRisksFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mPermissionUtils: PermissionUtils

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var flowStateManager: FlowStateManager

    private lateinit var binding: FragmentSecurityRisksBinding
    private lateinit var viewModel: OnboardThreatListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(OnboardThreatListViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSecurityRisksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wi-Fi states 2 and 3 are an unsafe network, which counts as one risk.
        val wifiRisk = if (mAppLocalStateManager.wifiState == 2 || mAppLocalStateManager.wifiState == 3) 1 else 0
        showRiskCount(0, wifiRisk)
        viewModel.initialize(OnboardThreatListViewModel.MODE.COUNT)
        viewModel.threatsCountChange.observe(viewLifecycleOwner) { count ->
            showRiskCount(count.threats, wifiRisk)
        }
        binding.btnSeeThreatList.setOnClickListener {
            findNavController().navigate(NavigationUri.URI_THREAT_LIST_SCREEN.getUri())
        }
        binding.btnLater.setOnClickListener {
            val navOptions = NavOptions.Builder().setPopUpTo(R.id.onboardscan_nav_graph, true).build()
            HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(findNavController(), "DEFAULT", navOptions)
        }
    }

    private fun showRiskCount(appThreats: Int, wifiRisk: Int) {
        val total = appThreats + wifiRisk
        binding.tvThreatCount.text = total.toString()
        binding.foundRisksTxt.text = resources.getQuantityString(R.plurals.security_risks_found, total)
        binding.tvSystemAppsThreats.text = resources.getQuantityString(R.plurals.security_risks_app_threats, appThreats, appThreats)
    }

    override fun onDestroy() {
        viewModel.unRegister()
        super.onDestroy()
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.foundRisksTxt)
    }
}
