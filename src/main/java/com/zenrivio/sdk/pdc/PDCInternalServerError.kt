package com.zenrivio.sdk.pdc

/**
 *
 * pdc 接口调用错误：500【SERVER_ERROR】
 */
class PDCInternalServerError(message: String?, ex: Throwable? = null) : PDCError(
    "500", message, ex
)
