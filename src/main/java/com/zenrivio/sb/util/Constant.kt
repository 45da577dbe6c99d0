/*
 * Shared constants: fallback DNS host names per protocol, intent extra keys, a request code and a
 * default sleep interval.
 */
package com.zenrivio.sb.util

const val DEFAULT_ADDRESS = "192.168.0.1"
const val PREFIX_LENGTH = 24
const val DEFAULT_THREAD_SLEEP_TIME: Long = 100
/**
 * Used by SafeBrowsingSetup as the request code when the consent dialog is skipped.
 */
const val PERMISSION_NOT_REQUIRED_REQ_CODE = 101
const val RESULT_RECEIVER = "result_receiver"
const val ERROR_MESSAGE = "error_message"
const val IPV4_DEFAULT_HOSTNAME = "dns4.safebrowsing.example"
const val IPV6_DEFAULT_HOSTNAME = "dns6.safebrowsing.example"
