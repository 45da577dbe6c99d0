package com.android.mcafee.debug.monitor.dagger

/**
 * The Application is cast to this type, so it must implement it.
 */
interface DebugComponentProvider {
    /**
     * Provides the sub graph used to inject the dependencies required by the debug actions
     */
    fun getDebugComponent(): DebugComponent
}
