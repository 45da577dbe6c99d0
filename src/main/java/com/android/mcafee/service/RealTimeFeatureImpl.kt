package com.android.mcafee.service

import android.app.Application
import android.content.Intent

/**
 * Base for a real-time feature tied to the Application, with init and cleanUp lifecycle steps,
 * execution of an action from an intent, an availability check and callback registration.
 */
abstract class RealTimeFeatureImpl(val context: Application) {

    abstract fun init()

    abstract fun cleanUp()

    abstract fun executeAction(action: String?, intent: Intent?)

    abstract fun isAvailable(): Boolean

    abstract fun registerCallback(realTimeFeatureCallback: RealTimeFeatureCallback)

    abstract fun unregisterCallback()
}
