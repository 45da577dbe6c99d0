/*
 * Asynchronous action that finishes local cleanup after a logout call. It injects AppStateManager
 * and Subscription and reads an Int "status" from the event data. Only for 204 does it reset
 * onboarding and login flags, empty the stored subscription data, and then publish events that
 * clear notifications and stop the VSM service. Any other status, or a value that is not an Int,
 * leaves everything unchanged.
 */
package com.android.mcafee.action

import android.app.Application

import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.app.bus.events.ClearAllNotificationsEvent
import com.android.mcafee.events.EventStopVSMService
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

/**
 * THis action clears the app state manager items and subscription when status is logged out.
 */
class ActionLogoutAppStates(application: Application, event: Event) : AndroidActionASync(application, event) {

    companion object {
        private const val TAG = "ActionLogoutAppStates"
    }

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mSubscription: Subscription

    /**
     * Resets the onboarding scan flags and the onboarding status together with the login flag.
     */
    private fun resetAppStates(){
        mAppStateManager.isOnboardWifiVsmScanCompleted = false
        mAppStateManager.threatRemainingOnboardScan = false
        mAppStateManager.onBoardingStatus = false
        mAppStateManager.isUserLoggedIn = false
    }


    private fun clearSubscription(){
        // Overwrites the stored subscription data with an empty string rather than removing it.
        mSubscription.updateSubscriptionData("")
    }

    override fun run() {
        super.run()
        McLog.d(TAG, "Logout app state invoked")
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        val status = event.data["status"]
        // The is-check also covers a missing key, since null is not an Int.
        if (status is Int) {
            McLog.d(TAG, "Logout: status:$status")
            // 204 marks a completed logout
            if (204 == status) {
                resetAppStates()
                clearSubscription()
                Command.publish(ClearAllNotificationsEvent())
                Command.publish(EventStopVSMService())
                McLog.d(TAG, "Logout: status completed")

            }
        }
    }
}
