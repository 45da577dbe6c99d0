/*
 * Hands the analytics subcomponent to code that must inject itself.
 */
package com.zenrivio.android.analytics.dagger

interface AnalyticsComponentProvider {
    fun getAnalyticsComponent(): AnalyticsComponent
}
