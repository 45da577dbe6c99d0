/*
 * Declares hooks for primary and secondary branding requests. Callers can add headers through a
 * mutable map and see request entries through a read-only map. They also receive the general info,
 * configuration and provision JSON, each with a backup object, along with content directories and
 * branding-id changes.
 */
package com.zenrivio.dynamicbranding

import org.json.JSONObject

interface DynamicBrandingCooperator {

    fun onPrepareRequestHeader(header: MutableMap<String, String>?)

    fun onPrepareRequestEntry(entrty: Map<String, Any>?)
    
    fun onPrepareSecondaryRequestHeader(header: MutableMap<String, String>?)
    
    fun onPrepareSecondaryRequestEntry(entrty: Map<String, Any>?)

    fun onReceiveGeneralInfo(generalInfo: JSONObject, backup: JSONObject)

    fun onReceiveConfiguration(configuration: JSONObject, backup: JSONObject)

    fun onReceiveProvision(provision: JSONObject, backup: JSONObject)

    fun onReceiveContent(dir: String?)
    
    fun onReceiveSecondaryContent(dir: String?)

    fun onChangeBrandingId(bid: String?)
}
