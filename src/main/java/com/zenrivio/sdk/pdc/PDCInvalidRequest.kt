package com.zenrivio.sdk.pdc

/**
 * pdc 接口调用错误：400【BAD_REQUEST】
 */
class PDCInvalidRequest(message: String?, ex: Throwable? = null) : PDCError(
    "400", message, ex
)
