/*
 * Fetches account details through the SMB repository and tells observers of the event's LiveData
 * when the call has finished. The Dagger graph must be injected into the action before either
 * lateinit field is read. The repository callback then posts an empty Bundle, whichever way the
 * call ends.
 */
package com.android.mcafee.smb.actions

import android.app.Application
import android.os.Bundle
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.smb.SMBRepository
import com.android.mcafee.smb.dagger.SMBComponentProvider
import com.android.mcafee.smb.storage.ModuleStateManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class ActionAccountDetails(
    application: Application,
    val eventWithLiveData: EventWithLiveData
) : AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    companion object {
        private const val TAG = "ActionAccountDetails"
    }

    @Inject
    lateinit var smbRepository: SMBRepository

    @Inject
    lateinit var moduleStateMgr: ModuleStateManager

    override fun run() {
        super.run()
        McLog.d(TAG, "ActionAccountDetails invoked")
        // Any exception, such as a failed cast of the application or an injection error, is only
        // logged. In that case nothing is posted, so observers of the LiveData receive no value.
        try {
            (application as SMBComponentProvider).getSMBComponent().inject(this)
            smbRepository.getAccountDetails(object : SMBRepository.OnRepositoryCallListener {
                override fun onSuccess() {
                    McLog.d(TAG, "ActionAccountDetails success")
                    // postValue can be called from any thread. The Bundle is empty and all three
                    // callbacks post the same thing, so observers learn only that the call ended,
                    // not how it ended.
                    eventWithLiveData.liveData.postValue(Bundle())
                }

                override fun onFailure() {
                    McLog.d(TAG, "ActionAccountDetails failure")
                    eventWithLiveData.liveData.postValue(Bundle())
                }

                override fun onError() {
                    McLog.d(TAG, "ActionAccountDetails error")
                    eventWithLiveData.liveData.postValue(Bundle())
                }
            })
        } catch (e: Exception) {
            McLog.d(TAG, "Ex: ${e.stackTraceToString()}")
        }
    }
}
