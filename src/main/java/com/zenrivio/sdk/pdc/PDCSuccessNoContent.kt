package com.zenrivio.sdk.pdc

/**
 * pdc 接口调用成功回调: 204 NO_CONTENT
 */
class PDCSuccessNoContent : PDCError("204", null)
