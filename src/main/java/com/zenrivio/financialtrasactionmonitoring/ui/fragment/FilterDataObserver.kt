package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import com.zenrivio.android.concurrent.UIThreadHandler

/**
 * Lifecycle observer that picks up filter data left in [entry]'s saved state and
 * applies it to [fragment] when the owner reaches [Lifecycle.Event.ON_RESUME].
 * */
internal class FilterDataObserver(
        private val entry: NavBackStackEntry,
        private val fragment: TransactionMonitoringDashboardFragment
) : LifecycleEventObserver {

    /**
     * On [Lifecycle.Event.ON_RESUME], takes the filter [Bundle] out of the saved state and
     * invokes [applyFilterData] on the UI thread.
     * @param source the owner whose state is being observed.
     * @param event the lifecycle event that was triggered.
     * */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_RESUME is handled, so filter data left by the filter screen is applied once this
        // screen is visible again.
        if (event == Lifecycle.Event.ON_RESUME &&
                entry.savedStateHandle.contains("transaction_filter_data")) {
            val filterData = entry.savedStateHandle.get<Bundle>("transaction_filter_data")
            // The key is removed before applying, so a later resume does not apply the same filter
            // a second time.
            entry.savedStateHandle.remove<Bundle>("transaction_filter_data")
            // A null value under the key is dropped silently, but the key is still cleared.
            filterData?.let { bundle ->
                UIThreadHandler.runOnUIThread{
                    // Applied on the UI thread because the fragment updates its views.
                    applyFilterData(fragment, bundle)
                }
            }
        }
    }

    companion object {
        /**
         * Apply filter data obtained via [bundle] from filter screen to fragment.
         * @param fragment the target fragment screen to filter data after completion of
         * usage of filter screen.
         * @param bundle container of filter data completed and applied via filter sheet.
         * */
        private fun applyFilterData(
                fragment: TransactionMonitoringDashboardFragment,
                bundle: Bundle) {
            fragment.applyTransactionFilter(bundle)
        }
    }
}
