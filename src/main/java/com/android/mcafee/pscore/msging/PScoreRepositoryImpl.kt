/*
 * Fetches the protection score for this device from ProtectionScoreService, keeps the last valid
 * JSON reply and its sync time in ModuleStateManager, and reports each step of a sync.
 * syncGetPScore posts PROGRESS first. The listener callback then either checks the reply, stores
 * it and posts DONE, or posts ERROR. Each posted state reaches the returned LiveData and the event
 * bus, and the result is also sent as an app-local broadcast. The getters read ModuleStateManager
 * directly, so the available event carries whatever was last saved: after ERROR that is the data
 * from the previous successful sync.
 */
package com.android.mcafee.pscore.msging

import android.app.Application
import android.content.Intent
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

class PScoreRepositoryImpl @Inject constructor(
    private val application: Application,
    private val moduleStateManager: ModuleStateManager,
    private val externalDataProvider: ExternalDataProvider,
    private val pScoreService: ProtectionScoreService
) : PScoreRepository {

    /**
     * One instance is shared by every sync call and returned each time, so an observer kept from
     * an earlier call also sees the states of later syncs.
     */
    private val syncStateLiveData = MutableLiveData<ProtectionScoreSyncState>()
    private var syncState = ProtectionScoreSyncState.IDLE

    /**
     * A reply is valid only if it parses as a JSON object. An empty string fails without parsing,
     * and a JSON array such as "[]" also fails because JSONObject rejects it.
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
        // postValue lets this run on the service's callback thread; delivery happens later on the
        // main thread, so if several states are posted before then, observers see only the last.
        syncStateLiveData.postValue(syncState)

        // PROGRESS publishes a progress event, DONE and ERROR both publish PScoreAvailableEvent,
        // and IDLE falls through to the log.
        when(syncState) {
            ProtectionScoreSyncState.PROGRESS -> {
                Command.publish(GetPScoreSyncProgressEvent())
            }

            // Publish sync event on DONE and also on ERROR
            ProtectionScoreSyncState.DONE -> {
                publishAvailableEvent(true, "SUCCESS")
            }
            ProtectionScoreSyncState.ERROR -> {
                publishAvailableEvent(false, "FAILED")
            }
            else -> {
                McLog.d(TAG, "Invalid case")
            }
        }
    }

    private fun publishAvailableEvent(isFromServer: Boolean, syncState:String) {
        // Stored values are read at publish time, so on DONE this is the reply just saved and on
        // ERROR the previously stored data and time.
        Command.publish(PScoreAvailableEvent(getPScoreData(), getLastSyncedTime(), isFromServer, syncState))
    }

    private fun saveSyncedData(jSonResponse: String) {
        moduleStateManager.pScoreData = jSonResponse
        moduleStateManager.isSyncedAtleastOnce = true
        // One timestamp goes to both storage and the broadcast so the two agree.
        val currentTimeMillis = System.currentTimeMillis()
        moduleStateManager.lastSyncedTimeInMillis = currentTimeMillis
        sendSyncBroadcast(true, jSonResponse, currentTimeMillis)
    }

    private fun sendSyncBroadcast(isSuccess: Boolean, jSonResponse: String?, lastSyncedTime: Long) {
        // This broadcast is sent for failures too; receivers tell the outcome apart by the
        // "isSuccess" extra.
        val intent = Intent("com.zenrivio.pscore.sync.success")
        intent.putExtra("isSuccess", isSuccess)
        if (isSuccess) {
            // Only a successful broadcast carries the data and time; a failed one has just
            // isSuccess=false.
            intent.putExtra("data", jSonResponse)
            intent.putExtra("last_synced_time", lastSyncedTime)
        }
        //Set package for this explicit broadcast receiver
        intent.setPackage(application.packageName)
        application.sendBroadcast(intent)
    }

    override fun getPScoreData(): String {
        return moduleStateManager.pScoreData
    }

    override fun isSyncedAtLeastOneTime(): Boolean {
        return moduleStateManager.isSyncedAtleastOnce
    }

    override fun getLastSyncedTime(): Long {
        return moduleStateManager.lastSyncedTimeInMillis
    }

    override fun syncGetPScore(): LiveData<ProtectionScoreSyncState> {
        // PROGRESS is posted before the request starts, so it comes first even if the callback
        // fires right away.
        postUpdateEvent(ProtectionScoreSyncState.PROGRESS)

        pScoreService.getPScore(externalDataProvider.deviceId, object : ProtectionScoreService.OnPScoreFetchedListener{
            override fun onPScoreFetched(jSonResponse: String) {
                McLog.d(TAG, "onPScoreFetched jSonResponse:$jSonResponse")

                // ERROR is the default, so an empty or unparsable reply ends as ERROR and the
                // stored data is left unchanged.
                var state = ProtectionScoreSyncState.ERROR
                if (isValidResponse(jSonResponse)) {
                    state = ProtectionScoreSyncState.DONE
                    // This must run before postUpdateEvent(DONE) so that the available event reads
                    // the new data and time.
                    saveSyncedData(jSonResponse)
                } else {
                    // The failure broadcast passes 0 as the time, but it is not attached because
                    // isSuccess is false.
                    sendSyncBroadcast(false, null, 0)
                }
                postUpdateEvent(state)
            }

            override fun onError(httpStatusCode: Int, errorMessage: String) {
                McLog.d(TAG, "onError httpStatusCode:$httpStatusCode, errMsg:$errorMessage")
                // Here the state is posted before the failure broadcast, which is the reverse of
                // the invalid-reply path above.
                postUpdateEvent(ProtectionScoreSyncState.ERROR)
                sendSyncBroadcast(false, null, 0)
            }
        })
        // Returned at once; the result arrives later through observers, not as a return value.
        return syncStateLiveData
    }

    companion object {
        private const val TAG: String = "PScoreRepositoryImpl"
    }
}
