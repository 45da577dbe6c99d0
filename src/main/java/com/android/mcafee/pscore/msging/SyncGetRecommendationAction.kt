/*
 * Event-bus action that injects its repository from the application's component and starts a
 * recommendation sync. Unlike the score and user-action actions, it does not check any feature
 * before syncing.
 */
package com.android.mcafee.pscore.msging

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.pscore.dagger.PScoreMessagingComponentProvider
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class SyncGetRecommendationAction constructor(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var recommendationRepo: RecommendationRepository

    override fun run() {
        super.run()
        McLog.d(TAG, "Action is notified")

        (application as PScoreMessagingComponentProvider).getPScoreMessagingComponent().inject(this)
        // The returned LiveData is ignored; the result goes out through the repository's events.
        recommendationRepo.syncGetRecommendations()
    }

    companion object {
        private const val TAG: String = "SyncGetRecommendationAction"
    }
}
