/*
 * Wraps a nullable safe browsing SDK instance and turns its callbacks into status Bundles posted
 * to a caller's live data. enableSafeBrowsing initializes the SDK first if it is not yet
 * initialized, then registers one callback object per call. Connection results are mirrored into
 * externalProvider, while isSafeBrowsingEnabled copies the SDK's enabled flag into
 * appStateManager. When the SDK instance is null, every SDK call is skipped, isInitialized returns
 * false and enabling posts nothing.
 */
package com.zenrivio.safebrowsing

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.common.event.EventSendCommandStatusFailure
import com.android.mcafee.common.utils.VectorName
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.safebrowsing.provider.ConfigProvider
import com.zenrivio.safebrowsing.provider.ExternalProvider
import com.zenrivio.sb.config.SBSDKBuilderConfig
import com.zenrivio.sdk.sb.SafeBrowsing
import com.zenrivio.sdk.sb.SafeBrowsingCallback
import javax.inject.Inject

/**
 * implementation class to enable safe browsing
 */
class SBManagerImpl @Inject constructor(
    private val application: Application,
    private val safeBrowsing: SafeBrowsing?,
    private val configProvider: ConfigProvider,
    internal val externalProvider: ExternalProvider,
    private val appStateManager: AppStateManager) : SBManager {

    /**
     * Last enabled value read from the SDK; it starts false and keeps its previous value when the
     * SDK is null, so isSafeBrowsingEnabled then stores that cached value.
     */
    private var safeBrowsingEnabled = false

    /**
     * method will return a Bundle with the details needed in it
     *
     * @param status which tells about the status of safe browsing
     * @param error which holds the caused error while enabling the safe browsing
     */
    internal fun createStatusBundle(status: String, error: String?): Bundle {

        McLog.d(TAG, "status is $status")

        // The status is always present under the "status" key, while "error_message" is added only
        // for a non-null error, so readers must treat a missing key as no error; for example,
        // onError(null) yields a bundle holding only status "error".
        val bundle = Bundle()
        bundle.putString(SB_OPERATION_STATUS, status)

        if (error != null) {
            bundle.putString(ERROR_MESSAGE, error)
        }

        return bundle
    }

    /**
     * initialize the sdk using the sbConfig builder
     */
    private fun initializeSdk() {
        // The config is built anew on every call, and initialize() calls this without checking
        // isInitialized, so repeated initialize calls reach the SDK each time.
        val sbConfig = SBSDKBuilderConfig(true, R.raw.sb_build_enc, "sb")
        safeBrowsing?.initialize(application, sbConfig)
    }

    /**
     * used to publish sendCommandFailureevent for SMB subscriptions when on error
     * or onFailed occurs while enabling safebrowsing
     */
    internal fun notifyFailureEvent() {
        // Only SMB subscriptions publish the failure event, tagged with the SAFE_BROWSING vector
        // name; for other subscriptions error and failure are reported through the live data
        // alone.
        if (appStateManager.isSmbSubscription) {
            val eventSendCommandStatusFailure = EventSendCommandStatusFailure()
            eventSendCommandStatusFailure.data[VECTOR_NAME] = VectorName.SAFE_BROWSING.name
            eventSendCommandStatusFailure.publish()
        }
    }

    /**
     * used to disable safe browsing
     */
    override fun disableSafeBrowsing() {
        McLog.d(TAG, "disabling sb")
        // Does nothing when the SDK is null, and changes no flag in externalProvider.
        safeBrowsing?.disableSafeBrowsing(application)
    }

    /**
     * used to enable safe browsing and the get the callbacks of connection
     */
    override fun enableSafeBrowsing(mutableLiveData: MutableLiveData<Bundle>) {
        McLog.d(TAG, "enablingSafeBrowsing called")

        // Lazy initialization lets enabling work even if initialize() was never called; with a
        // null SDK both this and the enable call are skipped, so the live data receives no value.
        if (!isInitialized()) {
            McLog.d(TAG, "enableSafeBrowsing() re-initiallising while enablingSB")
            initializeSdk()
        }

        // postValue can be called from any thread, but rapid successive posts may be merged so
        // observers see only the latest status.
        safeBrowsing?.enableSafeBrowsing(application, object : SafeBrowsingCallback {
            override fun networkUnAvailable() {
                McLog.d(TAG, "No network")
                mutableLiveData.postValue(createStatusBundle(NO_NETWORK, null))
            }

            override fun onConnected() {
                McLog.d(TAG, "safe browsing connected")
                // Connecting sets both the connection flag and the manual flag to true;
                // disconnect, error and failure all set both back to false.
                externalProvider.updatedSBConnectionStatus(true)
                externalProvider.updateSBConnectManually(true)
                mutableLiveData.postValue(createStatusBundle(CONNECTED, null))
                McLog.d(TAG, "safe browsing status from sharedPref ${externalProvider.isSBConnected()}")
                McLog.d(TAG, "safe browsing manual status from sharedPref ${externalProvider.isSBConnectManually()}")
            }

            override fun onDisconnected() {
                McLog.d(TAG, "Safe browsing disconnected")
                externalProvider.updatedSBConnectionStatus(false)
                externalProvider.updateSBConnectManually(false)
                mutableLiveData.postValue(createStatusBundle(DISCONNECTED, null))
            }

            override fun onError(error: String?) {
                McLog.d(TAG, "error in connecting safe browsing")
                externalProvider.updatedSBConnectionStatus(false)
                externalProvider.updateSBConnectManually(false)
                mutableLiveData.postValue(createStatusBundle(ERROR, error))
                // The failure event is sent after the status is posted, and only for error and
                // failure, not for disconnect.
                notifyFailureEvent()
            }

            override fun onFailed() {
                McLog.d(TAG, "safe browsing onFailed state")
                externalProvider.updatedSBConnectionStatus(false)
                externalProvider.updateSBConnectManually(false)
                mutableLiveData.postValue(createStatusBundle(FAILED, null))
                notifyFailureEvent()
            }

            // The permission callbacks only report status and leave all stored flags unchanged.
            override fun onPermissionDeclined() {
                McLog.d(TAG, "safe browsing permission declined")
                mutableLiveData.postValue(createStatusBundle(PERMISSION_DECLINED, null))
            }

            override fun onPermissionGiven() {
                mutableLiveData.postValue(createStatusBundle(PERMISSION_GIVEN, null))
            }

            override fun onPermissionNeeded() {
                McLog.d(TAG, "safe browsing permission required")
                mutableLiveData.postValue(createStatusBundle(PERMISSION_NEEDED, null))
            }

            override fun onRevoked() {
                McLog.d(TAG, "safe browsing permission revoked")
                // Revocation clears only the manual flag and leaves the connection flag as it was,
                // handing the rest to permissionRevoked.
                externalProvider.updateSBConnectManually(false)
                externalProvider.permissionRevoked()
                mutableLiveData.postValue(createStatusBundle(REVOKED, null))
            }
        })
    }

    /**
     * used to initialize the safe browsing
     */
    override fun initialize() {
        initializeSdk()
    }

    /**
     * used to check whether the sdk has been initialised or not
     */
    override fun isInitialized(): Boolean {
        // A null SDK counts as not initialized, which makes enableSafeBrowsing try to initialize
        // on each call.
        return safeBrowsing?.isInitialized ?: false
    }

    /**
     * this method is used to check whether safe browsing is enabled or not and
     * store that state in the app state manager
     */
    override fun isSafeBrowsingEnabled() {
        safeBrowsing?.let {
            safeBrowsingEnabled = it.isSafeBrowsingEnabled
        }

        // Written on every call, even when the SDK is null, so the app state then receives the
        // cached or default false value.
        appStateManager.isSafeBrowsingConnected = safeBrowsingEnabled
        McLog.d(TAG, "checking previous safe browsing state ${appStateManager.isSafeBrowsingConnected}")
    }

    override fun updateSbConfiguration(htiEnabled: Boolean) {
        // Forwards the harmful page block setting to the SDK, and has no effect when the SDK is
        // null.
        safeBrowsing?.setSbConfiguration(htiEnabled)
    }

    companion object {
        private const val TAG = "SBManagerImpl"

        // bundle keys
        private const val SB_OPERATION_STATUS = "status"
        private const val ERROR_MESSAGE = "error_message"

        // event data key
        private const val VECTOR_NAME = "vector_name"

        // safe browsing status values
        private const val NO_NETWORK = "no_network"
        private const val CONNECTED = "connected"
        private const val DISCONNECTED = "disconnected"
        private const val ERROR = "error"
        private const val FAILED = "failed"
        private const val PERMISSION_DECLINED = "permission_declined"
        private const val PERMISSION_GIVEN = "permission_given"
        private const val PERMISSION_NEEDED = "permission_needed"
        private const val REVOKED = "revoked"
    }
}
