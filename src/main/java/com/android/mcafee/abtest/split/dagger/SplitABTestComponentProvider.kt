/*
 * Hands out the SplitABTestComponent used to inject the split A/B test actions.
 */
package com.android.mcafee.abtest.split.dagger

interface SplitABTestComponentProvider {
    fun getSplitABTestComponent(): SplitABTestComponent
}
