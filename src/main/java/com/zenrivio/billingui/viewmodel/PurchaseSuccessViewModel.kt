/*
 * ViewModel that starts refresh operations and hands back a LiveData for each result.
 * refreshProductFeature registers a broadcast receiver before publishing a sync event, and the
 * receiver converts the first non-progress broadcast into a status Bundle, posts it to
 * pfSyncLiveData and unregisters itself. refreshToken and syncSubscription instead pass a fresh
 * LiveData inside the published event and return that same object, so whatever fills it reaches
 * the caller. The companion constants define the broadcast action and Bundle keys, which the plan
 * details observers also read.
 */
package com.zenrivio.billingui.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.common.event.LaunchRefreshTokenEvent
import com.android.mcafee.common.event.SyncProductFeaturesEvent
import com.android.mcafee.common.event.SyncSubscriptionWithLiveDataEvent
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.providers.UserInfoProvider
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class PurchaseSuccessViewModel @Inject constructor(application: Application,
                                                   val userInfoProvider: UserInfoProvider) :
        AndroidViewModel(application) {

    val mcafeeSupportURL: String
        get() = userInfoProvider.mcafeeSupportURL

    /**
     * Replaced on each refreshProductFeature call; accessing it before the first call throws
     * because it is lateinit.
     */
    lateinit var pfSyncLiveData: MutableLiveData<Bundle?>

    lateinit var syncPFBroadcastReceiver: SyncPFBroadcastReceiver
    /**
     * Registration happens before the event is published so a quick completion broadcast is not
     * missed.
     */
    fun refreshProductFeature(): MutableLiveData<Bundle?> {
        pfSyncLiveData = MutableLiveData()
        syncPFBroadcastReceiver = SyncPFBroadcastReceiver()
        val intentFilter = IntentFilter(BROADCAST_ACTION_PF_SYNC)
        // Registered on the Application context, and RECEIVER_NOT_EXPORTED keeps other apps from
        // sending to it.
        ContextCompat.registerReceiver(getApplication<Application>(), syncPFBroadcastReceiver,
                intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        Command.publish(SyncProductFeaturesEvent())
        return pfSyncLiveData
    }

    /**
     * The returned LiveData is the one carried by the event, so results posted into it go straight
     * to the caller.
     */
    fun refreshToken(): MutableLiveData<Bundle> {
        val refreshTokenLiveData = MutableLiveData<Bundle>()
        Command.publish(LaunchRefreshTokenEvent(refreshTokenLiveData))
        return refreshTokenLiveData
    }

    fun syncSubscription(): LiveData<Bundle?> {
        val updateSubscription = MutableLiveData<Bundle?>()
        Command.publish(SyncSubscriptionWithLiveDataEvent(updateSubscription))
        return updateSubscription
    }

    inner class SyncPFBroadcastReceiver : BroadcastReceiver() {
        /**
         * Maps a broadcast to a status Bundle: "success" yields just the status, while any other
         * type, null included, also copies the error code and message.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            val bundle = Bundle()
            val eventType = intent?.getStringExtra(EVENT_TYPE)

            if (TextUtils.equals(eventType, EVENT_VALUE_PROGRESS)) {
                // Progress updates are dropped and the receiver stays registered to wait for a
                // final result.
                return
            } else if (TextUtils.equals(eventType, EVENT_VALUE_SUCCESS)) {
                McLog.d("PurchaseSuccessViewMode", eventType)
                bundle.putString(STATUS, eventType)
            } else {
                McLog.d("PurchaseSuccessViewMode", eventType)
                bundle.putString(STATUS, eventType)
                bundle.putString(ERROR_CODE, intent?.getStringExtra(ERROR_CODE))
                bundle.putString(ERROR_MESSAGE, intent?.getStringExtra(ERROR_MESSAGE))
            }
            // Reads the outer field when the broadcast arrives, so the value goes to the LiveData
            // from the latest refreshProductFeature call.
            pfSyncLiveData.postValue(bundle)


            try {
                // Unregistering after a final result makes each registration one-shot; a failure
                // such as the receiver already being unregistered is only logged.
                context?.applicationContext?.unregisterReceiver(this@SyncPFBroadcastReceiver)
            } catch (exception: Exception) {
                McLog.d("PurchaseSuccessViewMode", exception.message)
            }

        }
    }


    companion object {
        /**
         * The status and success keys here are also read by the plan details observers, so
         * changing them affects those too.
         */
        const val BROADCAST_ACTION_PF_SYNC = "com.zenrivio.pps.pdsync"
        const val EVENT_TYPE = "event_type"
        const val EVENT_VALUE_PROGRESS = "progress"
        const val EVENT_VALUE_SUCCESS = "success"
        const val ERROR_CODE = "error_code"
        const val ERROR_MESSAGE = "error_msg"
        const val STATUS = "status"

    }
}
