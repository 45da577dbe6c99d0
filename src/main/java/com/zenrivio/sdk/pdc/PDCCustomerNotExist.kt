package com.zenrivio.sdk.pdc

/**
 * pdc 接口调用错误：404【NOT_FOUND】
 */
class PDCCustomerNotExist(message: String?, ex: Throwable? = null) : PDCError(
    "404", message, ex
)
