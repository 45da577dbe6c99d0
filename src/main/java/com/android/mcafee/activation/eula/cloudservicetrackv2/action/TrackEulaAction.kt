/*
 * Runs EULA tracking when its event is handled. run() injects a TrackEulaManager from the
 * application's activation component and then calls initialiseTracking. The application must
 * implement ActivationComponentProvider, or the cast throws ClassCastException.
 */
package com.android.mcafee.activation.eula.cloudservicetrackv2.action

import android.app.Application

import androidx.compose.runtime.internal.StabilityInferred

import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.eula.cloudservicetrackv2.TrackEulaManager
import com.android.mcafee.activation.eula.cloudservicetrackv2.TrackEulaManagerImpl.Companion.TAG
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

/***
 * Track Eula Service call
 */

@StabilityInferred(parameters = 0)
class TrackEulaAction(
    application: Application,
    event: Event
): AndroidActionASync(application, event) {
    /**
     * Set only by the inject call in run(); reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit  var trackEulaManager: TrackEulaManager
    override fun run() {
        super.run()
        McLog.d(TAG, "event received")
        (application as ActivationComponentProvider).activationComponent.inject(this)
        trackEulaManager.initialiseTracking()
    }
}
