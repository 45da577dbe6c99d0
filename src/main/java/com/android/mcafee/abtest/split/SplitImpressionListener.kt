/*
 * Turns each impression the Split SDK hands to this listener into an analytics event that carries
 * the flag name and the treatment served.
 */
package com.android.mcafee.abtest.split

import com.android.mcafee.abtest.split.analytics.SplitEventAnalytics
import io.split.android.client.impressions.Impression
import io.split.android.client.impressions.ImpressionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplitImpressionListener : ImpressionListener {

    override fun log(imp: Impression?) {
        // Each call creates a new scope on the Default dispatcher, so publishing runs off the
        // SDK's calling thread and log returns at once; a null impression is dropped inside that
        // scope.
        CoroutineScope(Dispatchers.Default).launch {
            if (imp != null) {
                val splitName = imp.split()
                val treatment = imp.treatment()
                // The fifth constructor argument is left at its default value
                var eventAnalytics = SplitEventAnalytics(
                    "pps_ab_test_analytics",
                    "impression",
                    "onboarding",
                    treatment,
                    split = splitName,
                    trafficType = "csp-client-id"
                )
                eventAnalytics.publish()
            }
        }
    }

    override fun close() {}
}
