/*
 * Builds a device sync failure event whose data map holds an integer "code" and an "error_msg"
 * string.
 */
package com.android.mcafee.activation.devicesync.events

import com.android.mcafee.eventsbus.Event

class EventDeviceSyncFailure : Event {
    constructor() : super()

    constructor(code: String, message: String) : this() {
        data.put("code",parseCode(code))
        data.put("error_msg",message)
    }

    private fun  parseCode(code:String): Int {
        try {
           // An empty code yields 404, and so does a non-numeric one, because "abc" makes toInt
           // throw and the exception is swallowed; "500" yields 500.
           if(code.length >0) {
                return code.toInt()
            }
        }catch (ex:Exception){

        }
        return 404
    }
}
