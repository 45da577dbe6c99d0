package com.zenrivio.ispsdk.common.model

import android.content.Context
import com.zenrivio.ispsdk.model.Callback
import com.zenrivio.ispsdk.model.Request

/**
 * Builds request headers asynchronously from the context and the request.
 */
interface SecurityHeaderProvider {

    // Gets security headers and sends in callback
    fun getSecurityHeader(context: Context, request: Request,callback: Callback<Map<String,String>>)

}
