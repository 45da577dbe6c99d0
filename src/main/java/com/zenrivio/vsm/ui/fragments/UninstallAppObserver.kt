/*
 * On resume, takes and clears the Bundle under "uninstall_app_key" in this back stack entry's
 * saved state; a non-empty infected object URL in it starts the uninstall flow. That flow
 * publishes uninstall remediation analytics only when the fragment has a selected threat. It
 * always publishes the uninstall popup analytics and asks a new VSMScanHandler to delete the app
 * threat for that URL. On destroy, it copies the size of the fragment's threat list into
 * onboardThreatCount of the app state manager.
 */
package com.zenrivio.vsm.ui.fragments

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.analytics.AVScreenCardAnalytics
import com.zenrivio.vsm.fw.scan.VSMScanHandler
import com.zenrivio.vsm.fw.scan.model.Category

/*
* Observer is for uninstalling the threatening app;
* on destroy it stores the number of remaining threats
*/
internal class UninstallAppObserver(
    private val fragment: ThreatsListFragment,
    private val backStackEntry: NavBackStackEntry
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        if (event == Lifecycle.Event.ON_RESUME && backStackEntry.savedStateHandle.contains("uninstall_app_key")) {


            val bundle = backStackEntry.savedStateHandle.get<Bundle>("uninstall_app_key")
            // Clearing the key before acting keeps the uninstall from running again on the next
            // resume.
            backStackEntry.savedStateHandle.remove<Bundle>("uninstall_app_key")
            bundle as Bundle


            val threatInfectedUrl = bundle.getString("threatInfectedObjectUrl", "")
            if (threatInfectedUrl.isNotEmpty()) {

                // requireActivity throws if the fragment is no longer attached to an activity.
                val ctx = fragment.requireActivity()

                McLog.d("ThreatListFragment", " threatInfectedUrl is: $threatInfectedUrl")


                val threat = fragment.selectedThreat

                // A missing selection only skips this analytics event; the popup analytics and
                // deletion below still run.
                if (threat != null) {

                    val category: Category? = threat.getCategory()
                    fragment.publishRemediationAnalytics(
                        "application_threat",
                        category?.name.toString(),
                        threat.getThreatId(),
                        "application",
                        threat.getName(), threat.getRiskLevel().toString(),
                        "uninstall",
                        threat.getInfectedObjectName()
                    )

                }

                val mSPopupScreenCardAnalytics = AVScreenCardAnalytics(
                    "uninstall_app_popup",
                    "",
                    "protection",
                    "",
                    "popup",
                    "uninstall_app_popup"
                )

                mSPopupScreenCardAnalytics.publish()
                val vsmScanHandler = VSMScanHandler(ctx)
                vsmScanHandler.deleteAppThreat(ctx, threatInfectedUrl)
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            fragment.mAppStateManager.onboardThreatCount = fragment.threats.size
        }
    }
}
