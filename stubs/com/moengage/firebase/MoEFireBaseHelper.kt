// Stand-in for the marketing SDK's FCM bridge: the registry does not serve the library. Push messaging is not rebuilt:
// payloads and tokens are accepted and dropped.
package com.moengage.firebase

import android.content.Context
import android.os.Bundle

class MoEFireBaseHelper private constructor() {

    fun passPushPayload(context: Context, payload: Map<String, String>) {
    }

    fun passPushPayload(context: Context, payload: Bundle) {
    }

    fun passPushToken(context: Context, token: String) {
    }

    companion object {
        private val instance = MoEFireBaseHelper()

        @JvmStatic
        fun getInstance(): MoEFireBaseHelper = instance
    }
}
