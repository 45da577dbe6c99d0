/*
 * Implements the manager interface by forwarding each call to the injected ISPSdk. Initialization
 * passes along the stored application and config, the status check asks the SDK directly, and
 * user-action submission goes to its in-app upsell manager.
 */
package com.zenrivio.ispsdk.impl

import android.app.Application
import com.zenrivio.ispsdk.ISPSDKManager
import com.zenrivio.ispsdk.ISPSdk
import com.zenrivio.ispsdk.PaymentTrigger
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.iap.model.SubmitUserActionResponse
import com.zenrivio.ispsdk.model.Callback
import com.zenrivio.ispsdk.model.InitializationCallback
import org.json.JSONObject

class ISPSDKManagerImpl(
    val application: Application,
    private val config: Config,
    private val ispSdk: ISPSdk
) : ISPSDKManager {

    override fun initialize(callback: InitializationCallback) {
        ispSdk.init(application, config, callback)
    }

    override fun isInitialize(): Boolean {
        return ispSdk.isInitialized()
    }

    /**
     * params must be a JSON object string. JSONObject(params) throws JSONException on malformed
     * input before the upsell manager is called, so the error reaches the caller and not the
     * callback.
     */
    override fun submitUserAction(
        accessToken: String,
        dialingCode: Int,
        triggerSource: PaymentTrigger,
        params: String,
        callback: Callback<SubmitUserActionResponse>
    ) {
        // iap action 3 with the trigger source and the caller's params
        ispSdk.inAppUpsellManager.submitUserAction(
            3, triggerSource.source, null, null, dialingCode, null, null,
            null, null, null, null, JSONObject(params), accessToken, callback
        )
    }

}
