/*
 * Supplies the Google API key used for attestation requests.
 */
package com.zenrivio.rootdetector.fw.providers

interface SafetyNetExternalStorage {
    fun getGoogleApiKey(): String

}
