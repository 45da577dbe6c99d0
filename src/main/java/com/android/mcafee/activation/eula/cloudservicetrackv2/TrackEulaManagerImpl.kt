/*
 * Sends a one-time record that the EULA and privacy documents were accepted. initialiseTracking
 * goes ahead only when the EULA is accepted and the ledger lacks the state
 * "track_eula_successful". It then builds one request with both contracts and passes it to track.
 * track returns quietly when there is no network; otherwise it enqueues an asynchronous call. The
 * shared callback publishes an EventAddToLedger with that same state name on HTTP 200, and that
 * state is what initialiseTracking checks before sending again.
 */
package com.android.mcafee.activation.eula.cloudservicetrackv2

import android.app.Application

import androidx.compose.runtime.internal.StabilityInferred

import com.android.mcafee.activation.providers.ConfigProvider
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.activation.storage.ModuleStateManager
import com.android.mcafee.common.event.EventAddToLedger
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog

import java.time.Instant

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/***
 * Track EULAV2 service
 */

@StabilityInferred(parameters = 0)
class TrackEulaManagerImpl(
    mApplication: Application,
    service: TrackEulaV2ApiService,
    okHttpClient: OkHttpClient,
    configProvider: ConfigProvider,
    externalDataProvider: ExternalDataProvider,
    appStateManager: AppStateManager,
    mLedgerManager: LedgerManager,
    moduleStateManager: ModuleStateManager,
) : TrackEulaManager{
    private val application = mApplication
    val service = service
    val okHttpClient = okHttpClient
    val configProvider = configProvider
    val externalDataProvider = externalDataProvider
    val appStateManager = appStateManager
    val mLedgerManager = mLedgerManager
    val moduleStateManager = moduleStateManager

    companion object {
        /**
         * Also imported by TrackEulaAction, so both classes log under one tag.
         */
        const val TAG = "TRACK_EULA"
    }

    //enums for track service payload

     enum class AgreementType {
        EULA,PRIVACY
    }

    enum class AcceptanceType {
        EXPLICIT,IMPLICIT
    }

     enum class ActionType {
        ACCEPTED,REJECTED
    }

     enum class DisplayType {
        INLINE,POPUP
    }

     enum class Functionality {
        Registration,ProductDownload,Purchase,ProductInstallation,ProductActivation
    }

    // build track eula request data payload

    private fun buildTrackRequest(): RequestModel {
        // If this value is null, Kotlin's toString() below turns it into the text "null" instead
        // of throwing.
        val cspClient     = externalDataProvider.getCSPClientId()
        val euladocument  = moduleStateManager.eulaVersion
        // The two contracts use the same fixed strings, spelled like constants of the enums above,
        // and differ only in agreement type and in the document version read from
        // moduleStateManager.
        val eulaContract  = Contract("EXPLICIT","ACCEPTED","INLINE","ProductActivation","EULA",euladocument)
        val privacydoc    = moduleStateManager.privacyVersion
        val privacyContract = Contract("EXPLICIT","ACCEPTED", "INLINE","ProductActivation","PRIVACY", privacydoc)
        val contractArray   = arrayListOf(eulaContract, privacyContract)
        // Epoch milliseconds taken when the request is built, which is just before it is sent.
        val timeStamp       = Instant.now().toEpochMilli()
        return RequestModel(timeStamp,contractArray,cspClient.toString(),"ProductActivation")
    }

    override fun initialiseTracking() {
        McLog.d(TAG,"track initiated")
        McLog.d(TAG,"isStatePresent ${mLedgerManager.isStatePresent("track_eula_successful")}")
        // The else branch runs both when the EULA is not accepted and when the ledger already
        // holds the state; nothing is sent in either case.
        if(externalDataProvider.isEulaAccepted() && !mLedgerManager.isStatePresent("track_eula_successful")){
            McLog.d(TAG,"EULA track call was not successful before")
            track(buildTrackRequest())
        }else{
            McLog.d(TAG,"Track Eula call was successful")
        }
    }
     fun track(requestModel: RequestModel){
        // Nothing is recorded on this early return, so the next initialiseTracking call builds and
        // sends a fresh request.
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "track No network")
            return
        }
        // enqueue returns at once; the result arrives later in callback, on the callback executor
        // set in TrackEulaManagerModule's Retrofit.
        service.trackEula(requestModel).enqueue(callback)
    }

    /**
     * One instance serves every call from track.
     */
    val callback: Callback<ResponseModel> = object : Callback<ResponseModel> {
        override fun onResponse(call: Call<ResponseModel>, response: Response<ResponseModel>) {
            McLog.d(TAG, "track onResponse - code " + response.code() + " ")
            if (response.isSuccessful) {
                // Only exactly 200 is recorded; another 2xx such as 204 counts as successful but
                // writes nothing, so the request is sent again next time.
                if (response.code() == 200) {             // Record the successful call
                    EventAddToLedger("track_eula_successful").publish()
                }
            } else {
                // Unsuccessful responses record nothing; their error body is only handed to
                // closeErrorBody.
                OkhttpUtils.closeErrorBody(response.errorBody())
            }
        }

        // Network or parse failures are only logged; the missing ledger state lets a later
        // initialiseTracking retry.
        override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
            McLog.d(TAG, "track onFailure message " + t.message + "")
        }
    }
}
