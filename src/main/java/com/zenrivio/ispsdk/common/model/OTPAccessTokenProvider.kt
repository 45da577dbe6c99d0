/*
 * Returns the token held in SecureStorage as an AuthToken with only an access token, or fails with
 * error 10005 when none is stored.
 */
package com.zenrivio.ispsdk.common.model

import android.content.Context
import com.zenrivio.ispsdk.common.storage.SecureStorage
import com.zenrivio.ispsdk.exception.Error
import com.zenrivio.ispsdk.model.Callback

internal class OTPAccessTokenProvider(val context: Context) : AuthTokenProvider {

    override fun getAuthToken(callback: Callback<AuthToken>) {
        val token = SecureStorage(context).token

        token?.let{
            callback.onSuccess(AuthToken(it))
        } ?: callback.onFailure(Error(10005))
    }


}
