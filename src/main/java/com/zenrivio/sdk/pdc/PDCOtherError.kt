package com.zenrivio.sdk.pdc

/**
 * 其他错误
 */
class PDCOtherError(code: String, message: String?, ex: Throwable? = null) : PDCError(
    code, message, ex
)
