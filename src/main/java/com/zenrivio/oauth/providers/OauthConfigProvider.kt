/*
 * Contract for the service URLs and link the OAuth code reads from configuration.
 */
package com.zenrivio.oauth.providers

interface OauthConfigProvider {
    fun getCloudUrl():String
    fun getSecurityMgmtUrl():String
    fun getEinsteinURL():String
    fun getEulaLink():String
}
