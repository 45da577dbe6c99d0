/*
 * Contract for downloading an event mapping file from a given URL.
 */
package com.android.mcafee.activation.configuration

interface UpdateConfigManager {
    fun fetchAndUpdateMappingConfig(mappingUrl: String)
}
