/*
 * Contract for requesting custom claims, either fire-and-forget or by blocking for the reply text.
 */
package com.zenrivio.oauth.cloudservice.auth0customclaims

interface Auth0CustomClaimsManager {
    fun generateCustomClaims()

    fun generateCustomClaimsSync(): String?
}
