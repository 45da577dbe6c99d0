/*
 * Contract for syncing product features and for fetching them by a catalogue feature code.
 */
package com.android.mcafee.activation.productfeature

interface PFManager {
    fun syncProductFeatures(isAfterSignIn: Boolean, isRemoteFetchRequired: Boolean)
    fun getProductFeaturesWithCatalogueFeatureCode(featureCode: String, pfCallback: PFCallback?, plan: String)
}
