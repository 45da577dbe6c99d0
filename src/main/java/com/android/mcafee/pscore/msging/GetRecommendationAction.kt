/*
 * Answers a recommendations request by injecting RecommendationRepository through
 * PScoreMessagingComponent inside run(), then reading the recommendations string and its last sync
 * time. Both values are posted in a Bundle to the event's LiveData.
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

class GetRecommendationAction(application: Application, eventWithLiveData: EventWithLiveData)
    : AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    lateinit var recommendationRepo: RecommendationRepository

    override fun run() {
        super.run()
        McLog.d("GetRecommendationAction", "Action is notified")
        val context = application as PScoreMessagingComponentProvider
        context.getPScoreMessagingComponent().inject(this)

        val recommendation = recommendationRepo.getRecommendationsData()
        val lastSyncedTime = recommendationRepo.getRecommendationLastSyncedTime()
        val outputBundle = Bundle()
        // These literal keys equal PScoreRepository.KEY_DATA and KEY_LAST_SYNCED_TIME. Both
        // results can then be read with the same keys, and changing only one side would split
        // them.
        outputBundle.putString("data", recommendation)
        outputBundle.putLong("last_synced_time", lastSyncedTime)
        (liveData as MutableLiveData<Bundle>).postValue(outputBundle)
    }

    companion object
}
