/*
 * Event-bus action that uploads recorded user actions only when the protection score feature is
 * visible and enabled. Its fields are injected from the application's component in run, before
 * first use, so the application must implement PScoreMessagingComponentProvider. The upload's
 * LiveData result is not observed here.
 */
package com.android.mcafee.pscore.msging

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.pscore.dagger.PScoreMessagingComponentProvider
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class UpdateUserAction constructor(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mFeatureManager: FeatureManager
    @Inject
    lateinit var userActionRepo: UserActionRepository

    override fun run() {
        super.run()
        McLog.d(TAG, "Action is notified")

        (application as PScoreMessagingComponentProvider).getPScoreMessagingComponent().inject(this)
        // Same two-step gate as the score sync: visibility first, then the first item of the
        // isFeatureEnabled result.
        if (mFeatureManager.isFeatureVisible(Feature.PROTECTION_SCORE)
            && mFeatureManager.isFeatureEnabled(Feature.PROTECTION_SCORE).first
        ) {
            userActionRepo.uploadUserActions()
        }
    }

    companion object {
        private const val TAG: String = "UpdateUserAction"
    }
}
