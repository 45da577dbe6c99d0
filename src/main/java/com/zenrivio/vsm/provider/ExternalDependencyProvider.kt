/*
 * Declares the instance id, AffId and CSP app id that the module reads from outside itself.
 */
package com.zenrivio.vsm.provider

interface ExternalDependencyProvider {
    fun getInstanceId(): String
    fun getAffId(): Int
    fun getCSPAppId(): String
}
