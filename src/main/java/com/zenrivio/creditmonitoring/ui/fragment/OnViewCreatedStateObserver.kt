/*
 * Runs on every lifecycle event but acts only on ON_RESUME when the back stack entry's saved state
 * holds a "state" key. It then writes that value's sortName into the fragment's state field,
 * clears that field's focus and focuses the zip code field.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.creditmonitoring.data.States

/**
 * Picks up a state selected on another screen from the back stack entry's saved state
 * and applies it to the fragment when it resumes.
 */
internal class OnViewCreatedStateObserver(private val entry: NavBackStackEntry,
                                                 private val fragment: CreditMonitoringSetUpFragment
) : LifecycleEventObserver {

    private fun updateStateAndFocusZip(fragment: CreditMonitoringSetUpFragment, state: States) {
        fragment.state.apply {
            setText(state.sortName ?: "")
            clearFocus()
        }
        fragment.zipCode.requestFocus()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME && entry.savedStateHandle.contains("state")) {
            val state: States? = entry.savedStateHandle.get<States>("state")
            // Removed right after reading so a later resume does not apply the same selection
            // again. A null stored value is removed but otherwise ignored.
            entry.savedStateHandle.remove<States>("state")
            state?.also {
                // The view updates are posted through the UI thread handler, and a null sortName
                // sets empty text.
                UIThreadHandler.runOnUIThread(Runnable {
                    updateStateAndFocusZip(
                        fragment,
                        it
                    )
                })
            }
        }
    }
}
