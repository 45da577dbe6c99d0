package com.android.mcafee.smb.common

/**
 * Outcome enum; each constant holds a lowercase string in a mutable, shared property.
 */
enum class ResponseStates(var state: String) {
    SUCCESS("success"),
    FAILURE("failure"),
    ERROR("error"),
    NONE("none")
}
