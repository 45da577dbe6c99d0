/*
 * Contract for components that deliver an AuthToken asynchronously through a callback.
 */
package com.zenrivio.ispsdk.common.model

import com.zenrivio.ispsdk.model.Callback

interface AuthTokenProvider {

    fun getAuthToken(callback: Callback<AuthToken>)
}
