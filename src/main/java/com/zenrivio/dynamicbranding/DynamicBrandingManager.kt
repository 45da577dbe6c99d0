package com.zenrivio.dynamicbranding

interface DynamicBrandingManager {

    /**
     * Holds one of the STATE_ constants.
     */
    fun getDynamicBrandingState(): Int

    fun getBrandingId(): String?

    fun setBrandingId(bidBase: String?)

    fun waitForDynamicBranding()

    fun startDynamicBranding(observer: DynamicBrandingObserver?, url: String)

    fun registerDynamicBrandingObserver(observer: DynamicBrandingObserver)

    fun unregisterDynamicBrandingObserver(observer: DynamicBrandingObserver?)

    /**
     * Starts dynamic resource branding with the given URL and update value.
     */
    fun startDynamicResourceBranding(
        aUrl: String, aUpdateValue: String, aObserver: DynamicBrandingObserver?
    ): Boolean

    /**
     * check if dynamic resource branding is in progress or not
     *
     * @return {@code true} if in progress, {@code false} otherwise
     */
    fun isDynamicResourceBrandingInProgress(): Boolean

    companion object {

        const val NAME = "mfe.dynamic-branding"

        /**
         * Up to date is 0; in progress and outdated are negative.
         */
        const val STATE_UPTODATE = 0
        const val STATE_IN_PROGRESS = -1
        const val STATE_OUTDATED = -2

    }
}
