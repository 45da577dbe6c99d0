package com.zenrivio.sdk.pdc

/**
 * pdc 接口调用成功回调: 200 OK
 */
class PDCSuccess : PDCError("200", null)
