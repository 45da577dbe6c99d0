// Stand-in for the device-print SDK's manager (FraudForceManager): the SDK is not available.
// refresh() gathers a few plain device values; getBlackbox() encodes them as a NUID string.
package com.welrovex.mobile.android

import android.content.Context
import android.os.Build
import com.welrovex.mobile.android.util.NuidEncoder

object FraudForceManager {

    private var configuration: FraudForceConfiguration? = null
    private val collected = LinkedHashMap<String, String>()

    fun initialize(configuration: FraudForceConfiguration, context: Context) {
        this.configuration = configuration
    }

    fun refresh(context: Context) {
        synchronized(collected) {
            collected.clear()
            collected["MANUFACTURER"] = Build.MANUFACTURER ?: ""
            collected["MODEL"] = Build.MODEL ?: ""
            collected["SDK_INT"] = Build.VERSION.SDK_INT.toString()
            collected["PACKAGE"] = context.packageName
        }
    }

    fun getBlackbox(context: Context): String {
        synchronized(collected) {
            if (collected.isEmpty()) {
                refresh(context)
            }
            return NuidEncoder.encode(collected)
        }
    }
}
