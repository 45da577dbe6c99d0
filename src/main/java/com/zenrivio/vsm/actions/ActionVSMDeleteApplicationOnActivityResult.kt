/*
 * Forwards an activity result from the event data to the shared ActivityResultBroker. It uses only
 * the base-class request readers and needs no injected VSMManager.
 */
package com.zenrivio.vsm.actions

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.framework.activity.ActivityResultBroker
import com.zenrivio.vsm.actions.base.ActionVSMBase

/**
 * Notify application/package delete response to VSM
 */
class ActionVSMDeleteApplicationOnActivityResult(application: Application, event: Event) : ActionVSMBase(application,
    event) {

    private fun notifyActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        McLog.d(
            TAG, "notifyOnActivityResult received requestCode:" + requestCode +
                    ", resultCode:" + resultCode + ", intent:" + data
        )
        ActivityResultBroker.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    override fun run() {
        super.run()
        McLog.d(TAG, "Delete App onActivityResult is received")
        // -1 is the default when the request code is absent, and it is treated as invalid, so such
        // an event stops here. The result code also defaults to -1, but it is forwarded even then.
        val requestCode = getIntRequest(REQ_REQUEST_CODE, -1)!!
        if (-1 == requestCode) {
            McLog.d(TAG, "Delete App onActivityResult requestCode is invalid so discarding")
            return
        }
        val resultCode = getIntRequest(REQ_RESULT_CODE, -1)!!
        // A value under REQ_INTENT that is not an Intent, or a missing entry, reaches the broker
        // as null.
        val data = event.data[REQ_INTENT]
        notifyActivityResult(requestCode, resultCode, if (data is Intent) data else null)
    }

    companion object {

        private const val TAG = "ActionVSMDeleteApplicationOnActivityResult"
        const val REQ_REQUEST_CODE = "request_code"
        const val REQ_RESULT_CODE = "result_code"
        const val REQ_INTENT = "intent"
    }
}
