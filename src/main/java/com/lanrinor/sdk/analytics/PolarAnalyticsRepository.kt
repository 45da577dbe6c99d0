/*
 * Reports an analytics event to the callback on the main thread, then uploads it to the queue's
 * current API service. If this call wins the shared flag, it also adds previously stored failed
 * events to the same upload. A successful response is reported to the queue and, when the flag was
 * won, clears the stored failures. A failed response or an exception stores only the new event for
 * a later retry.
 */
package com.lanrinor.sdk.analytics

import com.lanrinor.sdk.api.ApiServicePriorityQueue
import com.lanrinor.sdk.client.TBLog
import com.lanrinor.sdk.model.AnalyticEvent
import com.lanrinor.sdk.persistence.PersistenceUtility
import com.lanrinor.sdk.view.PolarCallback
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/** A helper class to send analytics events to the API. */
class PolarAnalyticsRepository constructor(
    private val callback: PolarCallback?,
    val persistence: PersistenceUtility,
    val apiServiceQueue: ApiServicePriorityQueue
) : AnalyticsRepository {
    companion object {
        /**
         * Lives in the companion, so it is shared by every instance: only the send that flips it
         * claims the stored failures, and any other send uploads only its own event.
         */
        private val sending = AtomicBoolean(false)
    }

    override suspend fun sendAnalyticsEvent(analyticEvent: AnalyticEvent) {
        withContext(Dispatchers.Main) {
            callback?.onAnalyticsSent(analyticEvent)
        }
        // Read once, so the URL and the name reported to requestSucceeded or requestFailed refer
        // to the same service for the whole call.
        val currentService = apiServiceQueue.currentApiService
        val analyticEventsToSend = mutableListOf(analyticEvent)
        // True only for the caller that changes false to true; of two overlapping sends, one gets
        // the stored failures and the other sends a one-item list.
        val claimed = sending.compareAndSet(false, true)
        analyticEventsToSend.addAll(if (claimed) persistence.getFailedAnalytics() else emptyList())
        flow {
            emit(
                currentService.polarbearApi.sendConnectionAnalytics(
                    "${currentService.url}upload/analytics", analyticEventsToSend as ArrayList<AnalyticEvent>
                )
            )
        }
            .onEach {
                // Either outcome clears the flag this send set so a later send can pick up stored
                // failures again.
                if (it.isSuccessful) {
                    TBLog.d("PolarAnalyticsRepository", "Analytics sent successfully: $analyticEvent")
                    apiServiceQueue.requestSucceeded(currentService.name)
                    if (claimed) {
                        // The stored failures were part of this upload, so they are deleted only
                        // after a successful response.
                        persistence.deleteAllFailedAnalytics()
                        sending.set(false)
                    }
                } else {
                    TBLog.d("PolarAnalyticsRepository", "Sending analytics failed to send!")
                    apiServiceQueue.requestFailed(currentService.name)
                    // Stored failures that were included are not deleted on this path, so they
                    // stay persisted alongside the new event.
                    persistence.storeFailedAnalyticsEvents(listOf(analyticEvent))
                    if (claimed) sending.set(false)
                }
            }
            .catch { e ->
                TBLog.d("PolarAnalyticsRepository", "Sending analytics failed with an exception: : ${e.message}")
                // Unlike a failed response, an exception does not call requestFailed on the queue.
                persistence.storeFailedAnalyticsEvents(listOf(analyticEvent))
                if (claimed) sending.set(false)
            }
            .collect()
    }
}
