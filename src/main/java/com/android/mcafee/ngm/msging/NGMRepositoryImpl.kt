/*
 * Serves the card detail list cached in ModuleStateManager and refreshes it from the cloud
 * service. A sync sets the state to PROGRESS and schedules the fetch on the shared background
 * handler after a delay. The service callback validates and saves the JSON, then moves the state
 * to DONE or ERROR. Every state change is posted to one LiveData and also published on the event
 * bus.
 */
package com.android.mcafee.ngm.msging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.ngm.msging.cloudservice.GetCardDetailListService
import com.android.mcafee.ngm.msging.providers.ExternalDataProvider
import com.android.mcafee.ngm.msging.storage.ModuleStateManager
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

/**
 * Provides the card detail list using the NGM Module.
 *
 * @param moduleStateManager that holds the module data
 * @property externalDataProvider provides the CSP client id
 * @property getCardDetailListService cloud service
 */
class NGMRepositoryImpl @Inject constructor(
    private val moduleStateManager: ModuleStateManager,
    private val externalDataProvider: ExternalDataProvider,
    private val getCardDetailListService: GetCardDetailListService
) : NGMRepository {

    /**
     * The same LiveData is returned from every syncGetCardDetailList call, so observers of an
     * earlier call also see later states.
     */
    private val syncStateLiveData = MutableLiveData<NGMRepository.GetCardDetailListSyncState>()
    /**
     * Holds the last state set by postUpdateEvent. It starts as IDLE and is checked to refuse a
     * second sync while PROGRESS.
     */
    private var syncState = NGMRepository.GetCardDetailListSyncState.IDLE

    companion object {
        private const val TAG = "NGMRepositoryImpl"
        /**
         * 10 * 1000 = 10000 ms wait before the fetch starts.
         */
        private const val SYNC_DELAY_IN_MILLIS = 1000L * 10
    }

    override fun getGetCardDetailListData(): String {
        return moduleStateManager.cardDetailListData
    }

    override fun getLastSyncedTime(): Long {
        return moduleStateManager.lastSyncedTimeInMillis
    }

    override fun isSyncedAtLeastOneTime(): Boolean {
        return moduleStateManager.isSyncedAtleastOnce
    }

    override fun syncGetCardDetailList(): LiveData<NGMRepository.GetCardDetailListSyncState> {

        // This local value shadows the field, and comparing it with this.syncState detects a sync
        // already running.
        val syncState = NGMRepository.GetCardDetailListSyncState.PROGRESS
        if (syncState == this.syncState) {
            McLog.d(TAG, "onCardDetailListFetched Sync is already in progress")

            return this.syncStateLiveData
        }

        // Posting PROGRESS sets the field, so calls that arrive before the fetch finishes take the
        // early return above.
        postUpdateEvent(syncState)

        val repository = this
        val handler = BackgroundWorker.getSharedHandler()
        handler.postDelayed({
            getCardDetailList(repository)
        }, SYNC_DELAY_IN_MILLIS)

        return this.syncStateLiveData
    }

    /**
     * Accepts only a non-empty string that parses as a JSON object, so an empty string or a JSON
     * array returns false.
     */
    internal fun isValidResponse(jSonResponse: String): Boolean {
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

    internal fun postUpdateEvent(state: NGMRepository.GetCardDetailListSyncState) {

        McLog.d(TAG, "postUpdateEvent with state: $state")
        // The field is set before posting so the duplicate-sync check sees the new state at once.
        // IDLE falls to the else branch and is only logged.
        this.syncState = state
        this.syncStateLiveData.postValue(state)

        when (state) {
            NGMRepository.GetCardDetailListSyncState.PROGRESS -> {
                Command.publish(GetCardDetailListSyncProgressEvent())
            }
            NGMRepository.GetCardDetailListSyncState.DONE -> {
                publishAvailableEvent(true, CardDetailListAvailableEvent.SYNC_STATE_SUCCESS)
            }
            NGMRepository.GetCardDetailListSyncState.ERROR -> {
                publishAvailableEvent(false, CardDetailListAvailableEvent.SYNC_STATE_FAILED)
            }
            else -> {
                McLog.d(TAG, "Invalid case")
            }
        }
    }

    /**
     * Publishes whatever is stored now, so on ERROR the event carries the previous cached list
     * with isFromServer false.
     */
    private fun publishAvailableEvent(isFromServer: Boolean, syncState: String) {
        Command.publish(
            CardDetailListAvailableEvent(
                getGetCardDetailListData(),
                getLastSyncedTime(),
                isFromServer,
                syncState
            )
        )
    }

    /**
     * Sets the data, the synced-once flag and the current wall-clock time together. It runs before
     * DONE is posted, so the published event includes the new data.
     */
    internal fun saveCardDetailList(jSonResponse: String) {
        moduleStateManager.cardDetailListData = jSonResponse
        moduleStateManager.isSyncedAtleastOnce = true
        moduleStateManager.lastSyncedTimeInMillis = System.currentTimeMillis()
    }

    private fun getCardDetailList(repository: NGMRepositoryImpl) {

        repository.getCardDetailListService.getCardDetailList(
            repository.externalDataProvider.getCSPClientId(),
            object : GetCardDetailListService.OnCardDetailListFetchedListener {

                override fun onCardDetailListFetched(jSonResponse: String) {
                    McLog.d(TAG, "onCardDetailListFetched jSonResponse:$jSonResponse")

                    // ERROR is the default, so an empty or unparsable body yields ERROR and leaves
                    // the cached data untouched.
                    var state = NGMRepository.GetCardDetailListSyncState.ERROR

                    if (repository.isValidResponse(jSonResponse)) {
                        state = NGMRepository.GetCardDetailListSyncState.DONE
                        repository.saveCardDetailList(jSonResponse)
                    }
                    repository.postUpdateEvent(state)
                }

                override fun onError(httpStatusCode: Int, errorMessage: String) {
                    McLog.d(
                        TAG,
                        "onError httpStatusCode:$httpStatusCode, " +
                            "errMsg:$errorMessage"
                    )
                    // HTTP or service failures also end in ERROR, which clears PROGRESS so a new
                    // sync can start.
                    repository
                        .postUpdateEvent(NGMRepository.GetCardDetailListSyncState.ERROR)
                }
            }
        )
    }
}
