/*
 * Reports the debug manager's zip file path and running state back to the caller as a Bundle
 * posted to the event's LiveData.
 */
package com.android.mcafee.debug.monitor

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.debug.monitor.logger.DebugMonitoringManager
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData

class DebugMonitoringGetDebugFileAction(
    application: Application,
    event: EventWithLiveData
) : AndroidActionASyncWithLiveData(application, event) {

    companion object {}

    override fun run() {
        super.run()

        val manager = DebugMonitoringManager.getInstance(application)
        val filepath = manager.logZipFilePath

        val bundle = Bundle()
        // status is true only for a non-null, non-empty path, and zip_file_path is put in the
        // Bundle only in that case. state is 1 while the manager is running and 0 otherwise.
        val status = filepath?.isNotEmpty() ?: false
        if (status == true) {
            bundle.putString("zip_file_path", filepath)
        }

        bundle.putBoolean("status", status)
        bundle.putInt(
            "state",
            if (manager.isRunning) 1 else 0
        )
        (liveData as MutableLiveData<Bundle>).postValue(bundle)
    }
}
