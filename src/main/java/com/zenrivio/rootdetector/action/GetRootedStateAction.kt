/*
 * Event-bus action that reads the current device state from SafetyNetManager and posts it to the
 * event's LiveData as a Bundle.
 */
package com.zenrivio.rootdetector.action

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.zenrivio.android.debug.McLog
import com.zenrivio.rootdetector.dagger.RootDetectorComponentProvider
import com.zenrivio.rootdetector.fw.SafetyNetManager
import javax.inject.Inject

private const val LOG_TAG : String = "SafetyNet.CheckAction"

class GetRootedStateAction(application: Application, event: EventWithLiveData) :
        AndroidActionASyncWithLiveData(application, event) {

    @Inject
    lateinit var mSafetyNetManager : SafetyNetManager

    override fun run() {
        super.run()
        //TODO - Check whether unique logtag is needed here
        McLog.d(LOG_TAG, "SafetyNet Request action invoked")
        // TODO: Handle null DI component; how?
        (application as RootDetectorComponentProvider).rootDetectorComponent.inject(this);

        // Valid only after the inject call above, which requires the application to implement
        // RootDetectorComponentProvider.
        val deviceState = mSafetyNetManager.getDeviceState()

        McLog.d(LOG_TAG, "SafetyNet Request device state:$deviceState")

        // postValue delivers the Bundle on the main thread, so run may execute on a worker thread;
        // the event's LiveData must be a MutableLiveData for the cast.
        val resultBundle = Bundle()
        // Observers read the state name with getString(KEY_STATE).
        resultBundle.putString(KEY_STATE, deviceState.name)
        (liveData as MutableLiveData<Bundle>).postValue(resultBundle)
    }

    companion object  {
        const val KEY_STATE: String = "state"
    }
}
