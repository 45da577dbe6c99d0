package com.zenrivio.creditmonitoring.dagger

/**
 * Provides the Credit Monitoring UI component
 */
interface CMUIComponentProvider {
    /**
     * This exposes the Credit Monitoring UI subcomponent to its consumers.
     */
    fun getCMUIComponent(): CMUIComponent
}
