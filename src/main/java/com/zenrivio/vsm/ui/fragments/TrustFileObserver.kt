/*
 * On each resume, takes and clears the Bundle under "trust_file_key" in this back stack entry's
 * saved state. When it carries a non-empty infected object URL and the fragment has a selected
 * threat, it publishes keep remediation analytics. It then shows the fragment's keep-file
 * confirmation for that threat.
 */
package com.zenrivio.vsm.ui.fragments

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.fw.scan.model.Category
import com.zenrivio.vsm.ui.utils.Utils

/*
* Observer is for trusting the malware file
*/
internal class TrustFileObserver(
    private val fragment: ThreatsListFragment,
    private val backStackEntry: NavBackStackEntry
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        if (event == Lifecycle.Event.ON_RESUME && backStackEntry.savedStateHandle.contains("trust_file_key")) {


            val bundle = backStackEntry.savedStateHandle.get<Bundle>("trust_file_key")
            // Clearing the key first means the confirmation appears once per stored result, not on
            // every resume.
            backStackEntry.savedStateHandle.remove<Bundle>("trust_file_key")
            bundle as Bundle


            val threatInfectedUrl = bundle.getString("threatInfectedObjectUrl", "")
            if (threatInfectedUrl.isNotEmpty()) {
                McLog.d("ThreatListFragment", " threatInfectedUrl is: $threatInfectedUrl")
                val threat = fragment.selectedThreat
                if (threat != null) {

                    val category: Category? = threat.getCategory()
                    // Unlike the delete path, the object name here is the threat's name; the file
                    // name taken from the infected object path goes last.
                    fragment.publishRemediationAnalytics(
                        "file_threat",
                        category?.name.toString(),
                        threat.getThreatId(),
                        "file",
                        threat.getName(),
                        threat.getRiskLevel().toString(),
                        "keep",
                        Utils().getFileName(threat.getInfectedObjectName())
                    )
                    fragment.showKeepFileConfirmation(threat)

                }
            }
        }
    }
}
