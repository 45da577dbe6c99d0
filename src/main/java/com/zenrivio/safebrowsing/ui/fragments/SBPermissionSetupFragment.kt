package com.zenrivio.safebrowsing.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.safebrowsing.ui.R
import com.zenrivio.safebrowsing.ui.databinding.FragmentSbPermissionSetupBinding
import com.zenrivio.safebrowsing.ui.viewmodel.SBUIPermisionSetupVM
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Safe browsing set-up: tells what the protection needs and, on "allow", records the disclosure
 * as accepted and turns safe browsing on (the VPN permission dialog of the system may follow). On
 * success it goes on to the success screen; "set up later" leaves the set-up.
 */
class SBPermissionSetupFragment : BaseFragment() {

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var mPermissionUtils: PermissionUtils

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SBUIPermisionSetupVM
    private lateinit var mBinding: FragmentSbPermissionSetupBinding
    private var fromDashboard = false

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SBUIPermisionSetupVM::class.java)
        super.onCreate(savedInstanceState)
        fromDashboard = arguments?.getBoolean(KEY_FROM_DASHBOARD, false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentSbPermissionSetupBinding.inflate(inflater, container, false)
        mBinding.toolbar.toolbarTitle.text = getString(R.string.sb_safe_browsing)
        mBinding.toolbar.root.setNavigationOnClickListener { findNavController().popBackStack() }
        mBinding.allowBtn.setOnClickListener { onAllowClicked() }
        mBinding.continueBtn.setOnClickListener { onAllowClicked() }
        mBinding.setuplaterBtn.setOnClickListener {
            findNavController().popBackStack(R.id.safebr_nav_graph, true)
        }
        mBinding.tvSbPrivacyPolicyDisclosure.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getPrivacyNoticeURL())))
        }
        return mBinding.root
    }

    private fun onAllowClicked() {
        if (!commonPhoneUtils.isConnectedToInternet(requireContext())) {
            mBinding.errorLayout.visibility = View.VISIBLE
            return
        }
        mBinding.errorLayout.visibility = View.GONE
        viewModel.updateDisclosureAccepted(true)
        viewModel.enableSafeBrowsing().observe(viewLifecycleOwner) {
            when (it?.getString("status") ?: "failed") {
                "connected" -> {
                    viewModel.updateSBSetupStatus(true)
                    viewModel.updateSBConnectionStatus(true)
                    val bundle = Bundle()
                    bundle.putBoolean(KEY_FROM_DASHBOARD, fromDashboard)
                    NavigationHelper.navigate(
                        findNavController(), R.id.action_showSuccess,
                        R.id.SBSuccessFragment, bundle
                    )
                }
                "permission_given" -> viewModel.updateDisclosureAccepted(true)
                "permission_needed" -> Unit
                else -> viewModel.updateSBConnectionStatus()
            }
        }
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.textViewTitle)
    }

    companion object {
        private const val KEY_FROM_DASHBOARD = "isFromDashboard"
    }
}
