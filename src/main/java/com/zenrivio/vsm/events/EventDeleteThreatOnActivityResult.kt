/*
 * Packs an Activity result's request code, result code and optional Intent into data for handlers.
 */
package com.zenrivio.vsm.events

import android.content.Intent

class EventDeleteThreatOnActivityResult() :
    EventVSMBase() {
    companion object {
        const val REQ_REQUEST_CODE = "request_code"
        const val REQ_RESULT_CODE = "result_code"
        const val REQ_INTENT = "intent"
    }

    constructor(requestCode: Int, resultCode: Int, intent: Intent?) : this() {
        data[REQ_REQUEST_CODE] = requestCode
        data[REQ_RESULT_CODE] = resultCode
        // A null intent leaves REQ_INTENT unset, while both codes are always stored.
        intent?.let { data.put(REQ_INTENT, intent) }
    }
}
