/*
 * Shows a Compose error screen for transaction monitoring and lets the user go back to the home
 * screen from it. Dependencies are injected in onCreate before the view model is fetched, so
 * onCreateView can use both. The decoded "error_data" argument is passed to the composable with
 * the view model.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringFailureViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class TransactionMonitoringFailureFragment  : BaseFragment() {
    /**
     * Scoped to the hosting activity, so it outlives this fragment's view.
     */
    private lateinit var mViewModel: TransactionMonitoringFailureViewModel

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Builds a new helper around the injected app state manager on each call.
     */
    private fun navigateToDashboard() {
        McLog.d("TransactionMonitoringFailureFragment", "Launching dashboard screen")
        val navigationHelper = HomeScreenNavigationHelper(mAppStateManager)
        navigationHelper.navigateToHomeScreen(
            findNavController(),
            "DEFAULT"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the next line, which reads mViewModelFactory.
        AndroidSupportInjection.inject(this)
        mViewModel = ViewModelProvider(requireActivity(), mViewModelFactory).get(
            TransactionMonitoringFailureViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val data = getDecodedArgument("error_data")
        McLog.d("TransactionMonitoringFailureFragment", "data = $data")
        return ComposeView(requireContext()).apply {
            setContent {
                // The trailing lambda is the screen's exit callback, and it leads back to the
                // dashboard.
                TransactionMonitoringFailureCompose(data, mViewModel) {
                    navigateToDashboard()
                }
            }
        }

    }

    companion object
}
