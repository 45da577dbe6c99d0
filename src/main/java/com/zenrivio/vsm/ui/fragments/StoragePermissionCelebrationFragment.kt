package com.zenrivio.vsm.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.databinding.StoragePermissionCelebrationFragmentBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Shown once the storage permission has been granted from the permission setup screen: the
 * celebration stays for a moment, then the main scan opens with the same arguments (the scan
 * trigger type) in place of the setup screen.
 */
class StoragePermissionCelebrationFragment : BaseFragment() {

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    @Inject
    internal lateinit var mFeatureManager: FeatureManager

    private lateinit var mBinding: StoragePermissionCelebrationFragmentBinding

    private val openMainScan = Runnable {
        if (isAdded) {
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.storagePermissionSetupFragment, true)
                .build()
            findNavController().navigate(R.id.vsmMainScanFragment, arguments, navOptions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = StoragePermissionCelebrationFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.postDelayed(openMainScan, CELEBRATION_DURATION_MS)
    }

    override fun onDestroyView() {
        mBinding.root.removeCallbacks(openMainScan)
        super.onDestroyView()
    }

    companion object {
        private const val CELEBRATION_DURATION_MS = 2000L
    }
}
