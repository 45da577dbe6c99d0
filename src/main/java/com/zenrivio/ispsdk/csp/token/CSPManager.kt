/*
 * Each getAccessToken call builds a new CSPAuthAPI from the stored config and context, then runs
 * the request with the callback.
 */
package com.zenrivio.ispsdk.csp.token

import android.content.Context

import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.model.Callback

class CSPManager(val config: Config, val context: Context) {
    fun getAccessToken(request: CSPAuthRequest, callback: Callback<CSPAuthResponse>) {
        getCSPAuthApi().execute(request, callback)
    }

    internal fun getCSPAuthApi(): CSPAuthAPI {
        return CSPAuthAPI(context, config)
    }
}
