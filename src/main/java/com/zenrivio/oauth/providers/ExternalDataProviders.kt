/*
 * Contract through which the OAuth code reads the stored tokens, identifiers and locale, and
 * stores a new token set.
 */
package com.zenrivio.oauth.providers

interface ExternalDataProviders {
    fun getAccessToken():String
    fun setAccessToken(token:String, refereshToken:String, idToken:String)
    fun getRefrehToken():String
    fun getAffId(): String
    fun getAppId(): String
    fun getCSPClientID(): String
    fun getLocale(): String
}
