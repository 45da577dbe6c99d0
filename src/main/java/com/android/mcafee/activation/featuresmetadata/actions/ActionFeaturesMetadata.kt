/*
 * Asynchronous event action that injects its dependencies from the application's activation
 * component and then starts the feature metadata fetch.
 */
package com.android.mcafee.activation.featuresmetadata.actions

import android.app.Application
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.featuresmetadata.FeaturesMetaDataManager
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class ActionFeaturesMetadata(application: Application, aEvent: Event) :
    AndroidActionASync(application, aEvent) {

    @Inject
    lateinit var mFeaturesMetaDataManager: FeaturesMetaDataManager

    /**
     * Injection must run before mFeaturesMetaDataManager is read, because reading the lateinit
     * field earlier throws. The application must implement ActivationComponentProvider, or the
     * cast fails.
     */
    override fun run() {
        super.run()

        (application as ActivationComponentProvider).activationComponent.inject(this@ActionFeaturesMetadata)

        McLog.d(TAG, "Sync ActionFeaturesMetadata Action is invoked")
        mFeaturesMetaDataManager.featuresMetaData()
    }

    companion object {
        private const val TAG = "ActionFeaturesMetadata"
    }

}
