/*
 * Single entry point for revoking the session and reporting the outcome.
 */
package com.zenrivio.oauth.cloudservice.logoutservice

interface LogoutManager {
    fun logoutAPI(eventExtra: Map<String, Any>?)
}
