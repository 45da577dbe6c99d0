package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.ui.R

/**
 * Lifecycle observer that picks up an account to reconnect left in [entry]'s saved state
 * and opens its details from [fragment] when the owner reaches [Lifecycle.Event.ON_RESUME].
 * */
internal class ReconnectAccountObserver(
        private val entry: NavBackStackEntry,
        private val fragment: TransactionMonitoringDashboardFragment
) : LifecycleEventObserver {

    /**
     * On [Lifecycle.Event.ON_RESUME], takes the [Accounts] object out of the saved state and
     * invokes [navigateToReconnectAccount] on the UI thread.
     * @param source the owner whose state is being observed.
     * @param event the lifecycle event that was triggered.
     * */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Reacts only on ON_RESUME and only when the reconnect key is present; other events leave
        // the saved state untouched.
        if (event == Lifecycle.Event.ON_RESUME &&
                entry.savedStateHandle.contains("reconnect_ftm_account")) {
            val filterData = entry.savedStateHandle.get<Accounts>("reconnect_ftm_account")
            // The key is cleared before navigating so that coming back to this screen does not
            // open the account detail again.
            entry.savedStateHandle.remove<Accounts>("reconnect_ftm_account")
            // Nothing happens when the stored value is null, though the key has still been
            // removed.
            filterData?.let { account ->
                UIThreadHandler.runOnUIThread{
                    // Navigation runs on the UI thread, as NavController requires.
                    navigateToReconnectAccount(account, fragment)
                }
            }
        }
    }

    companion object {
        /**
         * Navigate from [fragment] to the account detail destination with [account] marked
         * as a disconnected bank account.
         * @param account account data to be shown on the account detail screen.
         * @param fragment the fragment to navigate from.
         * */
        private fun navigateToReconnectAccount(
                account: Accounts,
                fragment: TransactionMonitoringDashboardFragment
        ) {
            val arguments = Bundle()
            arguments.putParcelable("ftm_account", account)
            // The flag tells the account detail screen to treat this account as a disconnected
            // bank account.
            arguments.putBoolean("is_ftm_disconnected_bank_account", true)
            fragment.findNavController().navigate(
                R.id.accountDetailFragment,
                arguments
            )
        }
    }
}
