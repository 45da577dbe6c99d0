package com.zenrivio.sdk.pdc

/**
 *
 * pdc 接口调用错误：424【SERVER_ERROR】
 */
class PDCErrorInDownStreamService(message: String?, ex: Throwable? = null) : PDCError(
    "424", message, ex
)
