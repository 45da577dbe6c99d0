/*
 * Fetches the user's assets from the Einstein repository on the injected Identity scope and posts
 * the outcome to the event's LiveData. run injects dependencies, reads the optional type filter,
 * then launches a coroutine. That coroutine turns the repository flow into a StateFlow and
 * collects it with ResponseCollector. The collector posts either a success bundle with the data as
 * JSON or a failure bundle with code and message. For untyped or email requests it also refreshes
 * the enrollment flags in AppStateManager, then cancels the coroutine so that only one response is
 * handled.
 */
package com.zenrivio.dws.action

import android.app.Application
import androidx.core.os.bundleOf
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.dws.dagger.DWSComponentProvider
import com.zenrivio.dws.data.Status
import com.zenrivio.dws.einstein.EinsteinRepository
import com.zenrivio.dws.einstein.data.APIResponse
import com.zenrivio.dws.einstein.data.AssetResponse
import com.zenrivio.dws.einstein.data.AssetType
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ActionGetAsset(application: Application, eventWithLiveData: EventWithLiveData) : AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    private val eventData = eventWithLiveData.data
    /**
     * Kept as a field so the collector can decide whether enrollment flags apply to this response.
     */
    private var assetType: AssetType? = null

    @Inject
    lateinit var repository: EinsteinRepository

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    @Named("Identity")
    lateinit var coroutineScope: CoroutineScope

    override fun run() {
        super.run()
        (application as DWSComponentProvider).getDWSComponent().inject(this)
        // Any value that is not an AssetType becomes null and is treated like an untyped request.
        assetType = eventData["type"] as? AssetType
        coroutineScope.launch {
            val flow = repository.getAsset(eventData["dwsMonitor"] as? Boolean, assetType)
            // stateIn suspends until the first value arrives and shares it in the launched
            // coroutine's scope, which is the scope the collector later cancels.
            flow.stateIn(this)
                .collect(ResponseCollector(this, this@ActionGetAsset))
        }
    }

    // Enrolled if any asset is owner-validated; primary email verified if a validated email asset matches the stored email
    private fun updateEnrollmentState(response: APIResponse<AssetResponse>) {
        // Despite the name, this holds owner-validated assets of every type, not only emails.
        val email = response.data?.assets?.filter { it.meta.ownerValidated == true}
        appStateManager.isUserEnrolledForDWS = !email.isNullOrEmpty()
        // The type is compared case-insensitively, and assets with a null type are left out.
        val email2 = response.data?.assets?.filter { it.meta.type?.equals(AssetType.EMAIL.value, true) ?: false }
        val isOwnerValidated = email2?.filter {
            // Both checks must pass, and nulls count as false: an email asset matching the stored
            // address but with ownerValidated null does not count.
            it.value?.email?.equals(appStateManager.email, true) ?: false && it.meta.ownerValidated ?: false
        }
        appStateManager.isPrimaryEmailOTPVerifiedDone = !isOwnerValidated.isNullOrEmpty()
    }

    /**
     * Holds the coroutine scope to cancel and the action whose fields and liveData it updates.
     */
    private class ResponseCollector(private val scope: CoroutineScope, private val asset: ActionGetAsset) : FlowCollector<APIResponse<AssetResponse>> {

        override suspend fun emit(value: APIResponse<AssetResponse>) {
            handleResponse(value)
        }

        private suspend fun handleResponse(response: APIResponse<AssetResponse>) {
            if (response.isSuccess) {
                if (asset.assetType == null || asset.assetType == AssetType.EMAIL) {
                    asset.updateEnrollmentState(response)
                }
                asset.liveData.postValue(
                    bundleOf(
                        Pair("status", Status.SUCCESS.toString()),
                        Pair("response", response.data?.let { Gson().toJson(it) } ?: "{}")
                    )
                )
            } else {
                asset.liveData.postValue(
                    bundleOf(
                        Pair("status", Status.FAILURE.toString()),
                        Pair("error_code", response.code),
                        Pair("error_msg", response.message)
                    )
                )
            }
            // Cancelling the launched coroutine stops the StateFlow collection after this single
            // response.
            scope.cancel()
        }

    }
}
