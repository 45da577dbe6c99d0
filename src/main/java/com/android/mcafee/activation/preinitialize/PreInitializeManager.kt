/*
 * Contract for the one-time setup step run before app activation.
 */
package com.android.mcafee.activation.preinitialize

interface PreInitializeManager {
    fun preInitialize()
}
