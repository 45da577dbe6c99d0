/*
 * Tracks, for each feature, the actions requested and whether each one is still pending. Every
 * method synchronizes on the map, so callers on different threads see one consistent state.
 * addNewRequest appends pending entries, completeRequestStatus settles one,
 * completePendingRequests settles all of them, and isRequestPending asks whether any remain.
 * Entries are only marked done and are never removed.
 */
package com.android.mcafee.service

class RealTimeFeatureRequestHandler {

    private val pendingRequests: MutableMap<RealTimeFeatures, MutableList<RealTimeFeatureRequestData>?> = mutableMapOf()

    fun completePendingRequests() {
        synchronized(pendingRequests) {
            for (feature in pendingRequests.keys) {
                // mapNotNull is used only to set each status to false, and the list it builds is
                // discarded.
                pendingRequests[feature]?.mapNotNull { requestData ->
                    requestData.status = false
                    requestData
                }
            }
        }
    }

    fun addNewRequest(feature: RealTimeFeatures, action: String) {
        synchronized(pendingRequests) {
            val requestDataList = pendingRequests[feature]
            if (requestDataList != null) {
                requestDataList.add(RealTimeFeatureRequestData(action,true))
            } else {
                val list = mutableListOf(RealTimeFeatureRequestData(action,true))
                pendingRequests[feature] = list
            }
        }
    }

    /**
     * Only the first pending entry with a matching action is settled, so two pending "start"
     * requests need two calls. An unknown feature or action changes nothing.
     */
    fun completeRequestStatus(feature: RealTimeFeatures, action: String) {
        synchronized(pendingRequests) {
            val requestDataList = pendingRequests[feature]
            val requestData = requestDataList?.firstOrNull { it.action == action && it.status }
            requestData?.status = false
        }
    }

    /**
     * Returns true if any entry for the feature still has status true, and false for a feature
     * that was never added.
     */
    fun isRequestPending(feature: RealTimeFeatures): Boolean {
        synchronized(pendingRequests) {
            return pendingRequests[feature]?.find { it.status } != null
        }
    }
}
