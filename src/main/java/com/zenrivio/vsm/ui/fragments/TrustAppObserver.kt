/*
 * On each resume, takes and clears the Bundle stored under "trust_app_key" in this back stack
 * entry's saved state. If the Bundle exists and holds a non-empty infected object URL, it
 * publishes the trust-apps popup screen analytics. It then opens the fragment's trust-app
 * confirmation for that URL. Unlike the file observers, it needs no selected threat and skips a
 * missing Bundle instead of casting it.
 */
package com.zenrivio.vsm.ui.fragments

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.analytics.AVScreenCardAnalytics

/*
* Observer is for trusting the app; it brings the popup screen for the confirmation.
*/
internal class TrustAppObserver(
    private val fragment: ThreatsListFragment,
    private val backStackEntry: NavBackStackEntry
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        if (event == Lifecycle.Event.ON_RESUME && backStackEntry.savedStateHandle.contains("trust_app_key")) {

            val bundle = backStackEntry.savedStateHandle.get<Bundle>("trust_app_key")
            // Removed before use, so resuming again does not reopen the confirmation.
            backStackEntry.savedStateHandle.remove<Bundle>("trust_app_key")
            if (bundle != null) {
                val threatInfectedUrl = bundle.getString("threatInfectedObjectUrl", "")

                if (threatInfectedUrl.isNotEmpty()) {
                    McLog.d("ThreatListFragment", " threatInfectedUrl is: $threatInfectedUrl")
                    // to push the popup screen Analytics
                    val mSPopupScreenCardAnalytics = AVScreenCardAnalytics(
                        "trust_apps_popup",
                        "",
                        "protection",
                        "",
                        "popup",
                        "trust_apps_popup"
                    )
                    mSPopupScreenCardAnalytics.publish()
                    fragment.showTrustAppConfirmation(threatInfectedUrl)
                }
            }
        }
    }
}
