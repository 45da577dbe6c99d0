/*
 * Runs a SafetyNet attestation and caches the verdict. fetchDeviceIntegrity registers the listener
 * and checks Play services. It then answers from the stored state if there is one, or starts
 * fetchAttestation unless a fetch is already running. The task's callbacks persist the result and
 * call notifySuccess or notifyFailed, which publish the completion event, call back queued
 * listeners and mark the operation COMPLETED. The operation field and listener list link
 * concurrent callers to one in-flight request.
 */
package com.zenrivio.rootdetector.fw

import android.app.Application
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.zenrivio.android.concurrent.SnapshotArrayList
import com.zenrivio.android.debug.McLog
import com.zenrivio.rootdetector.fw.SafetyNetManager.DeviceState
import com.zenrivio.rootdetector.fw.SafetyNetManager.SafetyNetListener
import com.zenrivio.rootdetector.events.EventCheckRootDetectionCompleted
import com.zenrivio.rootdetector.events.EventCheckRootDetectionStarted
import com.zenrivio.rootdetector.fw.providers.SafetyNetExternalStorage
import com.zenrivio.rootdetector.fw.safetynet.SafetyNetAttestationRequest
import com.zenrivio.rootdetector.fw.safetynet.SafetyNetAttestationResponse
import com.zenrivio.rootdetector.fw.storage.SafetyNetStorageManager

internal class SafetyNetManagerImpl(mApplication: Application,
                                    mExternalProvider: SafetyNetExternalStorage,
                                    mSafetyNetStorage: SafetyNetStorageManager) : SafetyNetManager {

    /**
     * Lifecycle of the current fetch: INVALID before any request, PROGRESS while the attest task
     * is outstanding, COMPLETED after either notify path.
     */
    enum class Operation {
        INVALID,
        PROGRESS,
        COMPLETED
    }

    companion object {
        private const val TAG = "SafetyNet.Mgr"
    }

    private val application: Application = mApplication
    private val externalStorage = mExternalProvider
    private val storageManager = mSafetyNetStorage
    /**
     * Guards against duplicate attest calls; only fetchDeviceIntegrity sets PROGRESS.
     */
    private var  operation : Operation  = Operation.INVALID
    /**
     * Listeners waiting for the next outcome; completion handlers clear them, so each one hears a
     * single result.
     */
    private val listeners = SnapshotArrayList<SafetyNetListener>()


    private fun fetchAttestation() {
        notifyStarted()

        val request = SafetyNetAttestationRequest(externalStorage)

        // The nonce and API key come from the request object, which is built from externalStorage.
        val task = SafetyNet.getClient(application).attest(request.nonce, request.googleApiKey)

        task.addOnSuccessListener { response: SafetyNetApi.AttestationResponse ->
            val jwsResult = response.jwsResult

            if (jwsResult != null) {
                val attestation = SafetyNetAttestationResponse(jwsResult)

                var state = DeviceState.NOT_ROOTED

                // A failed integrity check is treated as rooted.
                if (attestation.deviceIntegrity()) {
                    state = DeviceState.NOT_ROOTED

                } else {
                    state = DeviceState.ROOTED
                }

                McLog.d(TAG, "SUCCESS: Device State: " + state)

                // Stores the enum name so later calls to fetchDeviceIntegrity answer from storage
                // instead of calling attest again.
                storageManager.deviceState = state.name

                storageManager.response = jwsResult

                notifySuccess(state)

            } else {
                notifyFailed("-2", "Response is empty");
            }
        }.addOnFailureListener { e ->
            if (e is ApiException) {
                // Play services errors report their numeric status code; any other exception uses
                // "-3".
                notifyFailed(e.statusCode.toString(), e.message ?: "")
            } else {
                notifyFailed("-3", e.message ?: "")
            }
        }
    }

    private fun notifyFailed(code: String, message: String) {
        McLog.d(TAG, "code" + code + ", message:" + message)
        EventCheckRootDetectionCompleted(code, message).publish()
        val iter = listeners.getSnapshot();
        listeners.clear();
        for (listener in iter) {
            listener.onFailed(code, message)
            listeners.remove(listener)
        }
        // Failure stores no state, so the next fetchDeviceIntegrity call tries attestation again.
        operation = Operation.COMPLETED
    }

    private fun notifyStarted() {

        McLog.d(TAG, "notifyStarted")
        EventCheckRootDetectionStarted().publish()
        val iter = listeners.getSnapshot();
        for (listener in iter) {
            listener.onStarted()
        }
    }

    private fun notifySuccess(deviceState: DeviceState) {
        McLog.d(TAG, "notifySuccess: Device State: " + deviceState)
        EventCheckRootDetectionCompleted(DeviceState.ROOTED == deviceState).publish()
        val iter = listeners.getSnapshot();
        listeners.clear();
        for (listener in iter) {
            listener.onCompleted(deviceState)
            listeners.remove(listener)
        }
        operation = Operation.COMPLETED
    }

    override fun fetchDeviceIntegrity(listener: SafetyNetListener?) {

        listener?.let {
            listeners.add(listener)
        }

        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application)  == ConnectionResult.SUCCESS) {
            val state = DeviceState.getDeviceState(storageManager.deviceState)

            // Stored verdict: notifies every queued listener, including this one, and republishes
            // the completion event without calling attest.
            if (state.isFetched()) {
                operation = Operation.COMPLETED
                 McLog.d(TAG, "Already fetched: " + state)
                 notifySuccess(state)
                 return
            }

            // Example: a second caller arriving during PROGRESS is already in listeners from the
            // add above, so it gets onStarted now and the outcome when the running task finishes.
            if (operation == Operation.PROGRESS) {
                listener?.let {
                    listener!!.onStarted()
                }
                McLog.d(TAG, "Already in progress so discarding this request")
                return
            }

            McLog.d(TAG, "Started fetching, in progress")

            operation = Operation.PROGRESS
            fetchAttestation()
        } else {
            // Without Play services no attestation is attempted; queued listeners get the "-1"
            // failure and the operation becomes COMPLETED.
            notifyFailed("-1", "Service not available, Update Play service app")
        }
    }

    override fun getDeviceState() : DeviceState {
        return DeviceState.getDeviceState(storageManager.deviceState)
    }

}
