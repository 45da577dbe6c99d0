/*
 * Contract for reading the client name, caller type and key card URL, each as a string.
 */
package com.android.mcafee.usermanagement.providers

interface ConfigProvider {
    fun getClient(): String

    fun getCallerType(): String

    fun getKeyCardUrl(): String
}
