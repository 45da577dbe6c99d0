/*
 * Asks for the saved SMS phone number to be removed and reports the outcome as a LiveData Bundle.
 * removePhoneNumberAction registers a fresh broadcast receiver and then publishes a
 * RemovePhoneNumberEvent that carries the number. The reply broadcast reaches the inner receiver,
 * which posts a status Bundle, clears the stored number in AppStateManager on success, and
 * unregisters itself. registeredReceivers holds the receivers still waiting for a reply, so
 * onCleared can unregister them.
 */
package com.android.mcafee.usermanagement.myaccount.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.usermanagement.myaccount.events.RemovePhoneNumberEvent
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class RemovePhoneNumberViewModel @Inject constructor(application: Application, var mStateManager: AppStateManager) : AndroidViewModel(application) {

    /**
     * Replaced on every call; a receiver reads this property when its reply arrives, so
     * overlapping calls all post to the newest LiveData.
     */
    lateinit var removePhoneNumberLiveData: MutableLiveData<Bundle>
    lateinit var removePhoneNumberReceiver: RemovePhoneNumberReceiver
    /**
     * Each receiver leaves this list once, either in its own onReceive or in onCleared.
     */
    private val registeredReceivers = mutableListOf<RemovePhoneNumberReceiver>()

    fun removePhoneNumberAction(phoneNumber:String): MutableLiveData<Bundle> {
        removePhoneNumberLiveData = MutableLiveData()
        removePhoneNumberReceiver = RemovePhoneNumberReceiver()
        val filter = IntentFilter("com.zenrivio.pps.remove.setting")
        // The receiver is registered before the event is published, so a reply that arrives right
        // away still has a listener; RECEIVER_NOT_EXPORTED stops broadcasts from other apps from
        // reaching it.
        ContextCompat.registerReceiver(
            getApplication<Application>(),
            removePhoneNumberReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        registeredReceivers.add(removePhoneNumberReceiver)
        val addPhoneNumberEvent: Event = RemovePhoneNumberEvent()
        // The feature and key name the preference to change, and the value is the number being
        // removed.
        addPhoneNumberEvent.data["feature"] = "comm_preference"
        addPhoneNumberEvent.data["key"] = "preferred_sms"
        addPhoneNumberEvent.data["value"] = phoneNumber
        addPhoneNumberEvent.publish()
        return removePhoneNumberLiveData
    }

    inner class RemovePhoneNumberReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val result = Bundle()
            // A null intent or a missing "status" extra both count as failure.
            val removePhoneNumberSuccess = intent?.getBooleanExtra("status", false)?: false
            if (removePhoneNumberSuccess) {
                McLog.d("RemovePhoneNumberReceiver", "Success ")
                result.putString("status", "SUCCESS")
                // On success the stored number is emptied and the added flag is cleared, so app
                // state no longer reports a phone number.
                mStateManager.phoneNumber = ""
                mStateManager.phoneNumberAdded = false
            } else {
                McLog.d("AddPhoneNumberReceiver", "FAILURE")
                result.putString("status", "FAILURE")
            }
            // Observers of the LiveData returned by removePhoneNumberAction get "status" set to
            // SUCCESS or FAILURE.
            removePhoneNumberLiveData.postValue(result)
            // The receiver unregisters itself after this reply.
            if (registeredReceivers.remove(this)) {
                getApplication<Application>().unregisterReceiver(this)
            }
        }
    }

    /**
     * Unregisters every receiver that is still waiting, so none outlives the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        for (receiver in registeredReceivers) {
            getApplication<Application>().unregisterReceiver(receiver)
        }
        registeredReceivers.clear()
    }


}
