/*
 * Starts loading SMB cards into the event's LiveData. After injection, it hands fetchSmbCards a
 * single remote flag together with the LiveData that receives the result.
 */
package com.android.mcafee.smb.actions

import android.app.Application
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.smb.commandhandlers.ProcessCommandHandlerImpl
import com.android.mcafee.smb.dagger.SMBComponentProvider
import com.android.mcafee.smb.providers.ExternalDataProvider
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class ActionSmbCards(application: Application,
                     private val eventWithLiveData: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    lateinit var processCommandHandlerImpl: ProcessCommandHandlerImpl

    @Inject
    lateinit var mExternalDataProvider: ExternalDataProvider

    override fun run() {
        super.run()
        McLog.d(CLASS_NAME, "ActionSmbCards invoked")
        (application as SMBComponentProvider).getSMBComponent().inject(this)
        val applicationContext = application.applicationContext
        // A missing key becomes the text null and parses to false; only the text true, in any
        // letter case, gives true.
        val isRemote = eventWithLiveData.data["isRemote"].toString().toBoolean()

        // Cards are fetched from the cloud only when online and a remote fetch was requested
        processCommandHandlerImpl.fetchSmbCards(
            mExternalDataProvider.isInternetAvailable(applicationContext) && isRemote,
            liveData)
    }

    companion object {
        private const val CLASS_NAME = "ActionSmbCards"
    }
}
