/*
 * Declares the log tag that UnsafeWifiDetectedAction's debug logging uses.
 */
@file:JvmName("UnsafeWifiDetectedActionKt")

package com.zenrivio.safewifi.ui.action.unsafe

const val TAG = "UnsafeWifiDetectedAction"
