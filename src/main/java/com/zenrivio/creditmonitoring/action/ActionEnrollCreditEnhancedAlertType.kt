/*
 * Enrolls the user in an enhanced credit alert type and reports the result to observers through
 * the action's liveData. The alert type is read as a String from the event data. The action then
 * launches on the injected "credit_monitoring" scope and collects the repository's enrollment
 * flow. Each emitted response becomes a bundle whose "status" is SUCCESS, NOT_ENTITLED_TO_ALERTS
 * or FAILURE. Collection is not cancelled, so every emission posts its own bundle.
 */
package com.zenrivio.creditmonitoring.action

import android.app.Application

import androidx.core.os.bundleOf

import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.CMRepository
import com.zenrivio.creditmonitoring.dagger.CMComponentProvider

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Enroll credit enhanced alert type in Background task
 */
class ActionEnrollCreditEnhancedAlertType(
    application: Application,
    eventWithLiveData: EventWithLiveData
) : AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    @Named("credit_monitoring")
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var repository: CMRepository
    private val logTag = "ActionEnrollCreditEnhancedAlertType"
    private val eventData = eventWithLiveData.data

    /**
     * This failure bundle has a fixed string error_code of "1001". It is used when the response is
     * flagged as successful but its code is not 200 or 204.
     */
    private fun postGenericFailure() {
        this.liveData.postValue(
            bundleOf(
                "status" to "FAILURE",
                "error_code" to "1001",
                "error_msg" to "something went wrong.",
            )
        )
    }

    override fun run() {
        super.run()

        val cmComponent = (application as CMComponentProvider).getCMComponent()
        cmComponent.inject(this)

        McLog.d(logTag, "ActionEnrollCreditEnhancedAlertType-started")

        // If the key is absent or its value is not a String, the cast throws before any request is
        // made.
        val enrollCreditEnhancedAlertType =
            eventData["enroll_credit_enhanced_alert_type"] as String
        coroutineScope.launch {
            repository.enrollCreditEnhancedAlerts(enrollCreditEnhancedAlertType).collect { response ->
                if (response.isSuccess) {
                    McLog.d(logTag, "onSuccess() ${Gson().toJson(response.data ?: "{}")}")
                    // For example, a response marked successful with code 201 reaches this branch
                    // and is reported as the generic failure, not SUCCESS.
                    if (response.code != 200 && response.code != 204) {
                        postGenericFailure()
                    } else {
                        // The qualified this is needed because, inside launch, a bare `this`
                        // refers to the coroutine scope rather than to the action that owns
                        // liveData.
                        this@ActionEnrollCreditEnhancedAlertType.liveData.postValue(
                            bundleOf(
                                "status" to "SUCCESS",
                                "response" to Gson().toJson(response.data).toString()
                            )
                        )
                    }
                } else {
                    if (response.code == 403) {
                        McLog.d(
                            logTag,
                            "onFailure() code: ${response.code}, message: NOT ENTITLED TO ALERTS"
                        )
                        // Here error_code is the Int response code, while postGenericFailure posts
                        // a String. Observers reading error_code must handle both types.
                        this@ActionEnrollCreditEnhancedAlertType.liveData.postValue(
                            bundleOf(
                                "status" to "NOT_ENTITLED_TO_ALERTS",
                                "error_code" to response.code,
                                "error_msg" to response.message,
                            )
                        )
                    } else {
                        McLog.d(
                            logTag,
                            "onFailure() code: ${response.code}, message: ${response.message}"
                        )
                        this@ActionEnrollCreditEnhancedAlertType.liveData.postValue(
                            bundleOf(
                                "status" to "FAILURE",
                                "error_code" to response.code,
                                "error_msg" to response.message,
                            )
                        )
                    }
                }
            }
        }
    }
}
