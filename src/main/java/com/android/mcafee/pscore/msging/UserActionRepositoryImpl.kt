/*
 * Runs an upload of user actions to the protection-score service and reports its progress.
 * uploadUserActions posts PROGRESS, asks the service to upload for the device id from the external
 * data provider, and returns a LiveData that later gets ERROR or DONE from the listener callbacks.
 * Every state change goes through postUpdateEvent, which stores the state, posts it to the
 * LiveData and publishes a matching bus event. On success the sync record in the module state
 * manager is written before DONE is posted.
 */
package com.android.mcafee.pscore.msging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.pscore.msging.cloudservice.ProtectionScoreService
import com.android.mcafee.pscore.msging.providers.ExternalDataProvider
import com.android.mcafee.pscore.msging.storage.ModuleStateManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class UserActionRepositoryImpl @Inject constructor(
    private val moduleStateMgr: ModuleStateManager,
    private val mExternalDataProvider: ExternalDataProvider,
    private val getPScoreService: ProtectionScoreService
) : UserActionRepository {
    companion object {
        private const val TAG = "UserActionRepositoryImpl"
    }

    /**
     * The same instance is returned by every uploadUserActions call, so its observers see the
     * states of all uploads, not just the one they started.
     */
    private val syncStateLiveData = MutableLiveData<ProtectionScoreSyncState>()
    private var syncState = ProtectionScoreSyncState.IDLE

    /**
     * postValue hands the value to the main thread later, so several quick posts may reach
     * observers as only the latest. IDLE falls to the else branch and publishes no event.
     */
    private fun postUpdateEvent(syncState: ProtectionScoreSyncState) {
        McLog.d(TAG, "postUpdateEvent with state: $syncState")
        this.syncState = syncState
        syncStateLiveData.postValue(syncState)

        when(syncState) {
            ProtectionScoreSyncState.PROGRESS -> {
                UploadUserActionSyncProgressEvent().publish()
            }
            ProtectionScoreSyncState.DONE -> {
                publishUploadedEvent(UserActionUploadedEvent.SYNC_STATE_SUCCESS)
            }
            ProtectionScoreSyncState.ERROR -> {
                publishUploadedEvent(UserActionUploadedEvent.SYNC_STATE_FAILED)
            }
            else -> McLog.d(TAG, "Invalid case")
        }
    }

    /**
     * The time is read from the module state manager. After a failure the event therefore carries
     * the time of the last successful sync.
     */
    private fun publishUploadedEvent(stateValue : String){
        UserActionUploadedEvent(
            getLastUserActionSyncedTime(),
            stateValue
        ).publish()
    }

    private fun recordSyncSuccess() {
        moduleStateMgr.isUserActionSyncedAtleastOnce = true
        moduleStateMgr.lastUserActionSyncedTimeInMillis = System.currentTimeMillis()
    }

    override fun isUserActionSyncedAtLeastOneTime(): Boolean {
        return moduleStateMgr.isUserActionSyncedAtleastOnce
    }

    override fun getLastUserActionSyncedTime(): Long {
        return moduleStateMgr.lastUserActionSyncedTimeInMillis
    }

    /**
     * The LiveData is returned as soon as the service call returns. ERROR or DONE only arrives
     * when the service invokes the listener.
     */
    override fun uploadUserActions(): LiveData<ProtectionScoreSyncState>  {
        postUpdateEvent(ProtectionScoreSyncState.PROGRESS)
        getPScoreService.uploadUserActions(
            mExternalDataProvider.deviceId,
            object : ProtectionScoreService.OnDataUploadedListener{
                override fun onError(httpStatusCode: Int, errorMessage: String) {
                    McLog.d(TAG, "onError httpStatusCode:$httpStatusCode, errMsg:$errorMessage")
                    postUpdateEvent(ProtectionScoreSyncState.ERROR)
                }

                override fun onSuccess() {
                    McLog.d(TAG, "onSuccess")
                    // This must come before posting DONE, so the published success event reads the
                    // new sync time and not the old one.
                    recordSyncSuccess()
                    postUpdateEvent(ProtectionScoreSyncState.DONE)
                }
            }
        )
        return syncStateLiveData
    }
}
