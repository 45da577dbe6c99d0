package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.identity.R
import com.android.mcafee.identity.databinding.DwsAccountSuccessFragmentBinding
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.PermissionUtils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Tells the user that the account is set up. Next opens the notification permission screen, in
 * its onboarding form, while notifications are off; otherwise the dark-web monitoring introduction.
 */
class DWSAccountSuccessFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    @Inject
    internal lateinit var mStateManager: AppStateManager

    private lateinit var binding: DwsAccountSuccessFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DwsAccountSuccessFragmentBinding.inflate(inflater, container, false)
        binding.btnNext.setOnClickListener {
            if (mPermissionUtils.isNotificationsEnabled()) {
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_DWSAccountSuccessFragment_to_DWSIntroductionFragment,
                    R.id.DWSIntroductionFragment
                )
            } else {
                findNavController().navigate(
                    R.id.notificationPermissionSetupScreen,
                    bundleOf(NotificationPermissionSetupScreen.IS_ON_BOARDING to true)
                )
            }
        }
        return binding.root
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.account_success_title)
    }
}
