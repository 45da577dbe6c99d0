/*
 * Async action that, on run, pulls its dependencies from the activation component and starts a
 * feature list sync only while a user is logged in; otherwise it just logs.
 */
package com.android.mcafee.activation.productfeature

import android.app.Application
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class FeatureListSyncAction(application: Application, eventWithLiveData: Event) : AndroidActionASync(application, eventWithLiveData) {

    @Inject
    lateinit var featureListManager: FeatureListManager
    @Inject
    lateinit var mAppStateManager: AppStateManager

    companion object {
        val TAG = FeatureListSyncAction::class.java.simpleName
    }

    override fun run() {
        // Fields are injected here, not at construction, so they are unset until run; the cast
        // fails if the Application is not an ActivationComponentProvider.
        super.run()
        (application as ActivationComponentProvider).activationComponent.inject(this);

        McLog.d(TAG, "executing FeatureListSyncAction")
        McLog.d(TAG, "isUserLoggedIn = ${mAppStateManager.isUserLoggedIn}")

        if (mAppStateManager.isUserLoggedIn) {
            featureListManager.syncFeatureList()
        }

    }
}
