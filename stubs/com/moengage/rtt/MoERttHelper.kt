// Stand-in for the marketing SDK's real-time trigger API: the registry does not serve the library. Real-time triggers
// are not rebuilt: there is nothing to sync.
package com.moengage.rtt

import android.content.Context

object MoERttHelper {
    fun syncTriggers(context: Context) {
    }
}
