/*
 * Contract for triggering a fetch of feature metadata, with no return value.
 */
package com.android.mcafee.activation.featuresmetadata

interface FeaturesMetaDataManager {
    fun featuresMetaData()
}
