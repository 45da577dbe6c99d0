/*
 * Declares the one lookup through which SMB code reads its Einstein base URL.
 */
package com.android.mcafee.smb.providers

interface ConfigProvider {

    fun getEinsteinUrl(): String

}
