package com.zenrivio.onboarding.scan.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.flow.FlowStateManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.onboarding.scan.R
import com.zenrivio.onboarding.scan.databinding.FragmentSecurityRisksBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Shown after the onboarding scan found risks: the number of threats the scan left, with a way to
 * the threat list or to handle them later.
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

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSecurityRisksBinding.inflate(inflater, container, false)
        val threatCount = mAppStateManager.getOnboardThreatCount()
        binding.tvThreatCount.text = threatCount.toString()
        binding.foundRisksTxt.text =
            resources.getQuantityString(R.plurals.vsm_threats_found, threatCount, threatCount)
        binding.btnSeeThreatList.setOnClickListener {
            findNavController().navigate(NavigationUri.URI_THREAT_LIST_SCREEN.uri)
        }
        binding.btnLater.setOnClickListener {
            findNavController().navigate(NavigationUri.URI_VSM_HANDLE_THREATS_LATER.uri)
        }
        return binding.root
    }
}
