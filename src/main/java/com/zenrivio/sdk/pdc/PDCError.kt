/*
 * Sealed base for PDC call results, where only codes "200" and "204" count as success.
 */
package com.zenrivio.sdk.pdc

/**
 * pdc 接口调用错误
 */
sealed class PDCError(val code: String, val message: String?, val ex: Throwable? = null) {
    val isSuccess: Boolean
        get() = ("204" == code) || ("200" == code)

    /**
     * Shows only whether a cause exists, not the cause itself.
     */
    override fun toString(): String {
        return "[code:$code, msg:$message,hasEx:${ex != null}]"
    }
}
