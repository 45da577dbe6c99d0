/*
 * Performs the same repository reads as GetPScoreAction but delivers the result as a broadcast
 * Intent instead of LiveData. The Intent carries a success flag, the score string and the last
 * sync time.
 */
package com.android.mcafee.pscore.msging

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.pscore.dagger.PScoreMessagingComponentProvider
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class GetPScoreBGAction(application: Application, event: Event)
    : AndroidActionASync(application, event) {

    @Inject
    lateinit var getPScoreRepo: PScoreRepository

    override fun run() {
        super.run()
        McLog.d("GetPScoreBGAction", "Action is notified")
        val context = application as PScoreMessagingComponentProvider
        context.getPScoreMessagingComponent().inject(this)

        val pScore = getPScoreRepo.getPScoreData()
        val lastSyncedTime = getPScoreRepo.getLastSyncedTime()
        val outputBundle = Intent(ACTION)
        // Restricting the Intent to the app's own package keeps receivers in other packages from
        // getting the score.
        outputBundle.setPackage(application.packageName)
        // Success means only that the stored score is non-empty; an empty string sends false along
        // with that empty data.
        outputBundle.putExtra(KEY_IS_SUCCESS, pScore.isNotEmpty())
        outputBundle.putExtra(DATA, pScore)
        outputBundle.putExtra(LAST_SYNCED_TIME, lastSyncedTime)
        application.sendBroadcast(outputBundle)
    }

    /**
     * DATA and LAST_SYNCED_TIME have the same values as PScoreRepository's keys, but ACTION
     * differs from PScoreRepository.ACTION, so receivers must register for this one specifically.
     */
    companion object {
        const val ACTION = "com.zenrivio.pscore.get.score"
        const val KEY_IS_SUCCESS = "isSuccess"
        const val DATA = "data"
        const val LAST_SYNCED_TIME = "last_synced_time"
    }
}
