/*
 * Implements EulaRepository on top of ModuleStateManager, which holds the EULA and privacy
 * versions and URLs, and ExternalDataProvider, which holds the accepted flag and the request
 * parameters. The deprecated syncEula fetches link details only when the EULA is not yet accepted.
 * It stores the fetched details, or falls back to defaults on error, and then posts DONE both to
 * the shared LiveData and as an event. The URL getters read the state manager on each access, so
 * they return whatever was stored most recently.
 */
package com.android.mcafee.activation.eula

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.activation.eula.EulaRepository.EulaSyncState
import com.android.mcafee.activation.eula.cloudserviceeulalink.EulaGetLinkService
import com.android.mcafee.activation.eula.event.SyncEulaDoneEvent
import com.android.mcafee.activation.eula.event.SyncEulaProgressEvent
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.activation.storage.ModuleStateManager
import com.android.mcafee.eventsbus.Command
import javax.inject.Inject

class EulaRepositoryImpl @Inject constructor(mExternalDataProvider: ExternalDataProvider,
                                             mStateManager: ModuleStateManager,
                                             mEulaUrlService: EulaGetLinkService) : EulaRepository {
    private var externalDataProvider: ExternalDataProvider = mExternalDataProvider
    var mStateManager: ModuleStateManager = mStateManager
    private var eulaGetLinkService: EulaGetLinkService = mEulaUrlService

    /**
     * A single instance is returned by every syncEula call and starts as IDLE.
     */
    private val syncState: MutableLiveData<EulaSyncState> = MutableLiveData(EulaSyncState.IDLE)


    @Deprecated("Not used after pre-Einstein onboarding flow")
    private fun postSyncState(done: EulaSyncState){
        // DONE and SYNC_PROGRESS are also published as bus events. IDLE only updates the LiveData.
        if(done == EulaSyncState.DONE)
            Command.publish(SyncEulaDoneEvent())
        else if(done == EulaSyncState.SYNC_PROGRESS)
            Command.publish(SyncEulaProgressEvent())
        // postValue hands the value to the main thread. If two values are posted before it runs,
        // observers see only the last one.
        syncState.postValue(done)

    }

    private fun applyDefaultEula(){
        // Defaults apply only when no EULA version is stored yet. A failed fetch after an earlier
        // successful one keeps the stored values.
        if(mStateManager.eulaVersion.isBlank()){
            mStateManager.eulaVersion = mStateManager.defaultEulaVersion
            mStateManager.eulaLicenseURL = mStateManager.defalutEulaLicenseUrl
            mStateManager.privacyVersion = mStateManager.defaultPrivacyVersion
            mStateManager.eulaPrivacyURL = mStateManager.defaultEulaPrivacyUrl
        }
    }

    private fun storeEulaDetails(eulaVer:String, licencseUrl: String,
                                 privacyVer:String, privacyUrl: String){
        mStateManager.eulaVersion = eulaVer
        mStateManager.eulaLicenseURL = licencseUrl
        mStateManager.privacyVersion = privacyVer
        mStateManager.eulaPrivacyURL = privacyUrl
    }

    @Deprecated("Not used after pre-Einstein onboarding flow")
    private fun fetchEulaDetails(){
        val affId = externalDataProvider.getAffId()
        val culture: String = externalDataProvider.getCulture()
        val pakageId: String = externalDataProvider.getPakageId()
        val flexPakageId: String = externalDataProvider.getFlexPakageId()
        // The listener gets its values in the order (eulaVer, licenceUrl, privacyUrl, privacyVer),
        // and storeEulaDetails takes them as (eulaVer, licenceUrl, privacyVer, privacyUrl), so the
        // call below reorders them.
        val listener: EulaGetLinkService.OnEulaLinkFetchedListener = object : EulaGetLinkService.OnEulaLinkFetchedListener {
            override fun onEulaLinkFetched(eulaVer: String, licencseUrl: String, privacyUrl: String, privacyVer: String) {
                storeEulaDetails(eulaVer, licencseUrl, privacyVer, privacyUrl)
                postSyncState(EulaSyncState.DONE)
            }

            // An error still ends in DONE, after defaults are filled in, so observers cannot tell
            // an error from a successful fetch.
            override fun onError() {
                applyDefaultEula()
                postSyncState(EulaSyncState.DONE)
            }
        }

        eulaGetLinkService.getEulaDetails(affId, culture, pakageId, flexPakageId, listener)
    }

    override val licenceURL : String
        get() = mStateManager.eulaLicenseURL

    override val privacyURL : String
        get() = mStateManager.eulaPrivacyURL

    /**
     * The accepted flag lives in ExternalDataProvider, not in ModuleStateManager like the URLs.
     */
    override fun isEulaAccepted(): Boolean {
        return externalDataProvider.isEulaAccepted()
    }

    override fun setEulaAccpeted(value: Boolean) {
        externalDataProvider.setEulaAccpeted(value)
    }

    @Deprecated("Not used after pre-Einstein onboarding flow")
    override fun syncEula(): LiveData<EulaSyncState> {

        // If the EULA is already accepted, no fetch is made and DONE is posted at once.
        if(!externalDataProvider.isEulaAccepted()) {
            postSyncState(EulaSyncState.SYNC_PROGRESS)
            fetchEulaDetails()
        }else
            postSyncState(EulaSyncState.DONE)
        return syncState
    }
}
