/*
 * Runs the same subscription sync as SyncSubscriptionAction, but reports its outcome through the
 * action's LiveData. A listener object handed to SubscriptionManager posts a Bundle whose "status"
 * entry is progress, success or failed. Silent mode is always off here. The sign-in flag is read
 * with the other action's key constant, and both flags use safe casts.
 */
package com.android.mcafee.activation.subscription.actions

import android.app.Application

import androidx.core.os.bundleOf

import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.scheduler.ScheduledRefresh
import com.android.mcafee.activation.subscription.SubscriptionManager
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

class SyncSubscriptionActionWithLiveData(application: Application, eventWithLiveData: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, eventWithLiveData) {
    /**
     * Values stored under the "status" key of every Bundle posted to liveData.
     */
    companion object {
        const val PROGRESS = "progress"
        const val SUCCESS = "success"
        const val FAILED = "failed"
    }

    /**
     * postValue lets these callbacks run on any thread, and observers receive the value on the
     * main thread; several posts made before that dispatch collapse into the last one.
     */
    private val syncListener = object : ScheduledRefresh.OnSyncListener {
        override fun onSyncProgress() {
            McLog.d("SyncSubscriptionActionW", "onSyncProgress()")
            liveData.postValue(bundleOf("status" to PROGRESS))
        }

        override fun onSyncSuccess() {
            McLog.d("SyncSubscriptionActionW", "onSyncSuccess()")
            liveData.postValue(bundleOf("status" to SUCCESS))

        }

        // Only the failure bundle adds "error_code" and "error_msg" next to the status.
        override fun onSyncFailed(code: String, message: String) {
            McLog.d("SyncSubscriptionActionW", "onSyncFailed()")
            liveData.postValue(bundleOf("status" to FAILED,"error_code" to code, "error_msg" to message))
        }
    }

    @Inject
    lateinit var mSubscriptionManager: SubscriptionManager

    override fun run() {
        super.run()

        (application as ActivationComponentProvider).activationComponent.inject(this)

        val isAfterSignIn = event.data[SyncSubscriptionAction.KEY_IS_AFTER_SIGN_IN] as? Boolean
        val isRemoteFetchRequired = event.data["isRemoteFetchRequired"] as? Boolean
        McLog.d("SyncSubscriptionActionW", "Sync Subscription Action is invoked")
        // Passes false for performSilently regardless of the event data, since progress is
        // reported through syncListener.
        mSubscriptionManager.syncSubscription(syncListener, false, isAfterSignIn, isRemoteFetchRequired)
    }
}
