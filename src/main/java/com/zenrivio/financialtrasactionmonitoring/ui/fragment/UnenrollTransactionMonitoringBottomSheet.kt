/*
 * Shows a bottom sheet, drawn with Compose, that asks the user whether to unenroll from
 * transaction monitoring. The fragment passes itself to the composable as the handler for both
 * buttons, and publishes a screen analytics event each time its view is created. Confirming stores
 * a flag in the settings screen's back stack entry and closes the sheet. Keeping monitoring
 * publishes an action event and then closes the sheet, logging any error from dismissing.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringActionAnalytics
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import com.zenrivio.financialtrasactionmonitoring.ui.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class UnenrollTransactionMonitoringBottomSheet : BaseBottomSheetDialogFragment(),UnenrollMonitoringInterfaceImpl {

    companion object {
    }

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    private lateinit var unenrollMonitoringInterfaceImpl: UnenrollMonitoringInterfaceImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // The composable reads this in onCreateView, so it must be set first; a lateinit read
        // before this line would throw.
        unenrollMonitoringInterfaceImpl = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                UnenrollTransactionMonitoringCompose(
                    requireContext().resources,
                    unenrollMonitoringInterfaceImpl
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because it runs per view creation, a recreated view sends the screen event again.
        publishUnenrollPopupAnalytics()
    }

    private fun publishUnenrollPopupAnalytics() {
        TransactionMonitoringScreenAnalytics(
            category = "setting",
            screenName = "ftm_settings_unenroll_popup",
            screenType = "settings"
        ).publish()
    }

    /**
     * The settings destination must be on the back stack, or getBackStackEntry throws; the
     * settings screen reads the value 1 under this key.
     */
    override fun unEnrollClick() {
        // Hand the unenroll result back to the settings screen
        findNavController().getBackStackEntry(R.id.transactionMonitoringSettingsFragment)
            .savedStateHandle
            .set("unenroll_account", 1)
        // Allowing state loss lets the sheet close even after the fragment's state has been saved.
        dismissAllowingStateLoss()
    }


    override fun keepMonitoringClick() {
        TransactionMonitoringActionAnalytics(
            eventId = "pps_ftm_settings_click",
            category = "settings",
            category1 = "id_protection",
            hitScreenName = "ftm_settings_unenroll_popup",
            result = "success",
            actionLabel = "keep_monitoring",
            label3 = "na"
        ).publish()
        dismissSafely()
    }

    private fun dismissSafely() {
        // Failures are only logged at debug level, so the sheet may stay open.
        try {
            this.dismissAllowingStateLoss()
        } catch (e: Exception) {
            McLog.d("UnenrollTransactionMonitoringBottomSheet", ("error : " + e.message))
        }
    }
}
