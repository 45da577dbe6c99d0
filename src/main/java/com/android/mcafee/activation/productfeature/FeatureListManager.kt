/*
 * Contract with one entry point that triggers a feature list sync.
 */
package com.android.mcafee.activation.productfeature

interface FeatureListManager {
    fun syncFeatureList()
}
