/*
 * Runs the same sync flow as the protection score repository, but for recommendations.
 * syncGetRecommendations posts PROGRESS and asks ProtectionScoreService for recommendations by
 * device id. A reply that parses as a JSON object is stored with the current time and DONE is
 * posted; otherwise ERROR is posted. Each state goes to the shared LiveData and the event bus.
 * DONE and ERROR publish a RecommendationAvailableEvent built from the stored values, and no
 * broadcast is sent.
 */
package com.android.mcafee.pscore.msging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.pscore.msging.cloudservice.ProtectionScoreService
import com.android.mcafee.pscore.msging.providers.ExternalDataProvider
import com.android.mcafee.pscore.msging.storage.ModuleStateManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class RecommendationRepositoryImpl @Inject constructor(
    private val moduleStateManager: ModuleStateManager,
    private val externalDataProvider: ExternalDataProvider,
    private val pScoreService: ProtectionScoreService
) : RecommendationRepository {

    /**
     * Shared across calls and returned by every sync, so earlier observers also receive later
     * states.
     */
    private val syncStateLiveData = MutableLiveData<ProtectionScoreSyncState>()
    private var syncState = ProtectionScoreSyncState.IDLE

    /**
     * A reply is valid only if it is non-empty and parses as a JSON object; arrays and malformed
     * text fail.
     */
    private fun isValidResponse(jSonResponse: String): Boolean {
        if (jSonResponse.isNotEmpty()) {
            try {
                JSONObject(jSonResponse)
                return true
            } catch (e: JSONException) {
                McLog.e(TAG, "isValidResponse: invalid Resp:$jSonResponse")
                McLog.e(TAG, "isValidResponse: Resp is not valid :$e")
            }
        }
        return false
    }

    private fun postUpdateEvent(syncState: ProtectionScoreSyncState) {
        McLog.d(TAG, "postUpdateEvent with state: $syncState")
        this.syncState = syncState
        // postValue is safe to call from the service callback thread; if several states are posted
        // quickly, observers may see only the last.
        syncStateLiveData.postValue(syncState)

        when(syncState) {
            ProtectionScoreSyncState.PROGRESS -> {
                Command.publish(GetRecommendationSyncProgressEvent())
            }

            // Publish sync event on DONE and also on ERROR
            ProtectionScoreSyncState.DONE -> {
                // These SUCCESS and FAILED constants are the same strings the score repository
                // passes as literals.
                publishAvailableEvent(true, RecommendationAvailableEvent.SYNC_STATE_SUCCESS)
            }
            ProtectionScoreSyncState.ERROR -> {
                publishAvailableEvent(false, RecommendationAvailableEvent.SYNC_STATE_FAILED)
            }
            else -> {
                McLog.d(TAG, "Invalid case")
            }
        }
    }

    private fun publishAvailableEvent(isFromServer: Boolean, syncState:String) {
        // Reads the stored values when publishing, so after ERROR the event carries the last
        // successful data, or whatever storage held before any sync.
        Command.publish(
            RecommendationAvailableEvent(
                getRecommendationsData(),
                getRecommendationLastSyncedTime(),
                isFromServer,
                syncState
            )
        )
    }

    private fun saveSyncedData(jSonResponse: String) {
        moduleStateManager.recommendationsData = jSonResponse
        moduleStateManager.isRecommendationSyncedAtleastOnce = true
        // The time is set only on success, so getRecommendationLastSyncedTime reports the last
        // good sync, not the last attempt.
        moduleStateManager.lastRecommendationSyncedTimeInMillis= System.currentTimeMillis()
    }

    override fun getRecommendationsData(): String {
        return moduleStateManager.recommendationsData
    }

    override fun isRecommendationSyncedAtLeastOneTime(): Boolean {
        return moduleStateManager.isRecommendationSyncedAtleastOnce
    }

    override fun getRecommendationLastSyncedTime(): Long {
        return moduleStateManager.lastRecommendationSyncedTimeInMillis
    }

    override fun syncGetRecommendations(): LiveData<ProtectionScoreSyncState> {
        // PROGRESS is posted before the request so that it always comes before DONE or ERROR.
        postUpdateEvent(ProtectionScoreSyncState.PROGRESS)

        pScoreService.getRecommendation(externalDataProvider.deviceId,
            object: ProtectionScoreService.OnPScoreFetchedListener {
            override fun onPScoreFetched(jSonResponse: String) {
                McLog.d(TAG, "onPScoreFetched jSonResponse:$jSonResponse")

                // ERROR is the default; only a valid reply moves the state to DONE.
                var state = ProtectionScoreSyncState.ERROR
                if (isValidResponse(jSonResponse)) {
                    state = ProtectionScoreSyncState.DONE
                    // Saved before DONE is posted so the available event includes this reply.
                    saveSyncedData(jSonResponse)
                }
                postUpdateEvent(state)
            }

            override fun onError(httpStatusCode: Int, errorMessage: String) {
                McLog.d(TAG, "onError httpStatusCode:$httpStatusCode, errMsg:$errorMessage")
                postUpdateEvent(ProtectionScoreSyncState.ERROR)
            }
        })
        // Returned before the request finishes; callers observe it to get the outcome.
        return syncStateLiveData
    }

    companion object {
        private const val TAG: String = "RecommendationRepositoryImpl"
    }
}
