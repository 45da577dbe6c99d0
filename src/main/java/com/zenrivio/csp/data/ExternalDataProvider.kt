package com.zenrivio.csp.data

/**
 * This interface provides all external data to the CSP SDK that it needs
 */
interface ExternalDataProvider {

    /**
     * returns app id
     */
    fun getCSPAppId(): String

    /**
     * returns app shared key
     */
    fun getCSPSharedKey(): String

    /**
     * returns app key
     */
    fun getCSPAppKey(): String

    /**
     * Sets CSP client id
     */
    fun setCSPCleintId(clientId: String)

    /**
     * Sets a string value in storage
     */
    fun setString (key: String, value: String)
}
