// Stand-in for the marketing SDK's push API: the registry does not serve the library. Push messaging is not rebuilt:
// no payload is taken as the SDK's own, and the listener is only kept.
package com.moengage.pushbase

import android.os.Bundle
import com.moengage.pushbase.push.PushMessageListener

class MoEPushHelper private constructor() {
    var messageListener: PushMessageListener? = null
        private set

    fun registerMessageListener(listener: PushMessageListener) {
        messageListener = listener
    }

    fun isFromMoEngagePlatform(pushPayload: Map<String, String>): Boolean = false

    fun isFromMoEngagePlatform(pushPayload: Bundle): Boolean = false

    companion object {
        private val instance = MoEPushHelper()

        @JvmStatic
        fun getInstance(): MoEPushHelper = instance
    }
}
