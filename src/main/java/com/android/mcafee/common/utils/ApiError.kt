package com.android.mcafee.common.utils

/**
 * Error response from API call
 */

data class ApiError(val code: String = "0", val message: String = "") {}
