/*
 * Answers a protection-score request by reading the stored score string and its last sync time
 * from PScoreRepository and posting both in a Bundle to the event's LiveData. Injection through
 * PScoreMessagingComponent happens inside run() and must come before the repository field is read.
 */
package com.android.mcafee.pscore.msging

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.pscore.dagger.PScoreMessagingComponentProvider
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class GetPScoreAction(application: Application, eventWithLiveData: EventWithLiveData)
    : AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    lateinit var getPScoreRepo: PScoreRepository

    override fun run() {
        super.run()
        McLog.d("GetPScoreAction", "Action is notified")
        val context = application as PScoreMessagingComponentProvider
        context.getPScoreMessagingComponent().inject(this)

        val pScore = getPScoreRepo.getPScoreData()
        val lastSyncedTime = getPScoreRepo.getLastSyncedTime()
        val outputBundle = Bundle()
        outputBundle.putString(PScoreRepository.KEY_DATA, pScore)
        // Uses PScoreRepository's key constants, so receivers read this Bundle with the same keys
        // as PScoreAvailableEvent's data. postValue may be called from any thread and delivers on
        // the main thread.
        outputBundle.putLong(PScoreRepository.KEY_LAST_SYNCED_TIME, lastSyncedTime)
        (liveData as MutableLiveData<Bundle>).postValue(outputBundle)
    }

    companion object
}
