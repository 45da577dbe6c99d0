/*
 * Publishes a report for the scan the AV scan manager is running, and drops the request when the
 * manager is idle. The class extends AndroidActionASync directly and injects its manager before
 * requesting the report.
 */
package com.zenrivio.vsm.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.vsm.dagger.VSMComponentProvider
import com.zenrivio.vsm.fw.scan.util.Utils
import javax.inject.Inject

/**
 * Publishes the report of the running scan, if any.
 */

class ActionVSMRequestScanReport(application: Application, event: Event): AndroidActionASync(application, event) {

    @Inject
    lateinit var mVsmManager: VSMManager

    companion object {}

    private fun requestScanReport(){
        val avScanManager = mVsmManager.getAVScanManager()
        // An idle manager has nothing to report, so the request produces only a log line and no
        // event.
        if(avScanManager.isIdle){
            McLog.i("ActionVSMReqReport", "Is idle so discarding")
            return
        }
        McLog.d("ActionVSMReqReport", "Requesting report")
        Utils.publishScanReport(avScanManager)
    }

    override fun run() {
        super.run()
        (application as VSMComponentProvider)
                .getVSMComponent()
                .inject(this)

        requestScanReport()
    }
}
