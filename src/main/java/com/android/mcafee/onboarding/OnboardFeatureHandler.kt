/*
 * Runs onboarding once, guarded by a ledger state. If the ledger already holds the completed
 * marker, it goes straight to the dashboard. Otherwise it flags onboarding in the app state,
 * records the marker, publishes the feature-initialization event and opens the dashboard after a
 * delay. The dashboard is reached by publishing a LaunchDashboardEvent whose custom destination is
 * DEFAULT.
 */
package com.android.mcafee.onboarding

import android.content.Context
import com.android.mcafee.common.event.EventInitializeFeatures
import com.android.mcafee.common.event.LaunchDashboardEvent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog

/**
 * On-boarding features
 */
class OnboardFeatureHandler(private val mContext: Context,
                            private val mLedgerManager: LedgerManager,
                            private val mAppStateManager: AppStateManager,
                            private val mNextAction:String) {
    companion object {
        private const val TAG = "ActionOnboardFeatures"
        private const val ON_BOARDING_COMPLETED = "anonymous_onboarding_completed"
        /**
         * Delay in milliseconds, two seconds, between publishing feature initialization and
         * launching the dashboard.
         */
        private const val ON_BOARDING_DELAY = 2000L
    }

    private fun moveToDashboardScreen() {
        McLog.d(TAG, "onboard moveToDashboardScreen")
        val launchDashboardEvent: Event = LaunchDashboardEvent().apply {
            data["custom_destination"] = "DEFAULT"
        }
        launchDashboardEvent.publish()
    }

    fun onboard() {
        val isOnBoardingDone = mLedgerManager.isStatePresent(ON_BOARDING_COMPLETED)
        if (isOnBoardingDone){
            McLog.d(TAG, "onboarded features already, so moving to next dashboard")
            moveToDashboardScreen()
            return
        }
        McLog.d(TAG, "onboard features")
        mAppStateManager.onBoardingStatus = true

        // The marker is added before the delayed launch, so a second call during the delay takes
        // the already-onboarded path and launches the dashboard at once.
        mLedgerManager.addState(ON_BOARDING_COMPLETED)

        EventInitializeFeatures().publish()

        McLog.d(TAG, "onboard: Waiting for a seconds")
        BackgroundWorker.getSharedHandler().postDelayed({
            moveToDashboardScreen()
        }, ON_BOARDING_DELAY)
    }
}
