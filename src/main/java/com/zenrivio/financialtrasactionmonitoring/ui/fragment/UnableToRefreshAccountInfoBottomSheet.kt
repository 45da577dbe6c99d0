/*
 * Bottom sheet that shows the UnableToRefreshAccountInfoCompose content and closes itself when
 * that content's callback fires. onCreate runs Dagger injection, onCreateView hosts the UI in a
 * ComposeView, and onViewCreated publishes one screen analytics event each time the view is
 * created.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class UnableToRefreshAccountInfoBottomSheet : BaseBottomSheetDialogFragment() {
    /**
     * AndroidSupportInjection.inject in onCreate fills this field, so it can be used only after
     * that call.
     */
    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    private fun dismissSheetSafely() {
        try {
            // dismissAllowingStateLoss lets the sheet close even after its state has been saved.
            // Any exception is logged at debug level instead of being rethrown.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            McLog.d(TAG, "error : ${e.message}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                UnableToRefreshAccountInfoCompose {
                    dismissSheetSafely()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TransactionMonitoringScreenAnalytics(
            category = "engagement",
            screenName = "ftm_summary_unable_refresh_popup",
            screenType = "accounts"
        ).publish()
    }

    companion object {
        private const val TAG = "UnableToRefreshAccountInfoBottomSheet"
    }
}
