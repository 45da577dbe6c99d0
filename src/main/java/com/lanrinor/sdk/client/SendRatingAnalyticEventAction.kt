/*
 * Sends one rating analytic event by building a new analytics repository from the optional
 * callback and the client's persistence utility and API priority queue, then passing it and the
 * event to the analytics controller.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.analytics.PolarAnalyticsController
import com.lanrinor.sdk.analytics.PolarAnalyticsRepository
import com.lanrinor.sdk.model.RatingAnalyticEvent
import com.lanrinor.sdk.view.PolarCallback

import kotlinx.coroutines.CoroutineScope

internal class SendRatingAnalyticEventAction(
    private val callback: PolarCallback?,
    private val client: PolarbearVpnClient,
    private val event: RatingAnalyticEvent
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        PolarAnalyticsController.sendRatingAnalyticEvent(
            PolarAnalyticsRepository(
                callback,
                client.persistenceUtility,
                client.apiServicePriorityQueue
            ),
            event
        )
    }

}
