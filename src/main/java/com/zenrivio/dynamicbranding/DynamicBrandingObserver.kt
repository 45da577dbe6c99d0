package com.zenrivio.dynamicbranding

/**
 * Interface definition for a callback to be invoked when the dynamic branding assets are ready to
 * use.
 */
interface DynamicBrandingObserver {
    /**
     * Calls come on the worker handler thread when dispatched by DynamicBrandingObservable.
     */
    fun onDynamicBrandingStart()
    fun onPrimaryDynamicBrandingFinish(result:Int)
    fun onSecondaryDynamicBrandingFinish(result:Int)
    fun onDynamicBrandingFinish(result:Int)
}
