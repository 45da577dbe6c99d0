/*
 * Declares what callers use to start the SDK, check whether it has started, and submit a user
 * action whose result comes back through a callback.
 */
package com.zenrivio.ispsdk

import com.zenrivio.ispsdk.iap.model.SubmitUserActionResponse
import com.zenrivio.ispsdk.model.Callback
import com.zenrivio.ispsdk.model.InitializationCallback

interface ISPSDKManager {
    fun initialize(callback: InitializationCallback)
    fun submitUserAction(
        accessToken: String,
        dialingCode: Int,
        triggerSource: PaymentTrigger,
        params: String,
        callback: Callback<SubmitUserActionResponse>
    )
    fun isInitialize() : Boolean
}
