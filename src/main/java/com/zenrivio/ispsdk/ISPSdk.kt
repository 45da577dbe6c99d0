/*
 * Singleton entry point. init keeps the application context and config, asks CSPUtility for the
 * app info tied to config.affId, then builds the four managers. Within this object, the
 * initialized flag is set only from the outcome of that lookup. Every manager getter throws until
 * the flag is true, so callers must wait for onInitialized(true) before fetching a manager.
 */
package com.zenrivio.ispsdk

import android.content.Context
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.csp.token.CSPUtility
import com.zenrivio.ispsdk.exception.Error
import com.zenrivio.ispsdk.iap.InAppUpsellManager
import com.zenrivio.ispsdk.model.Callback
import com.zenrivio.ispsdk.model.InitializationCallback
import com.zenrivio.ispsdk.otp.OTPManager
import com.zenrivio.ispsdk.otp.auth0.OTPManager as AuthOTPManager
import com.zenrivio.ispsdk.userenablement.UserEnablementManager

object ISPSdk : BaseSDK() {

    private lateinit var config: Config
    private lateinit var mContext: Context
    internal var initialized = false

    /**
     * Throws rather than handing back a manager, so a getter called before a successful init fails
     * at once instead of returning an unusable object.
     */
    private fun checkInitialized() {
        if (!initialized) {
            throw Exception("SDK is not initialized. Call init() with proper arguments")
        }
    }

    private fun initManagers(config: Config) {
        inAppUpsellManager = InAppUpsellManager(config, mContext)
        otpManager = OTPManager(config, mContext)
        auth0OtpManager = AuthOTPManager(config, mContext)
        userEnabledmentManager = UserEnablementManager(config, mContext)
    }

    private fun fetchAppInfo(callback: Callback<Any>) {
        CSPUtility.getAppInfo(mContext, config.affId, callback)
    }

    fun init(
        context: Context,
        config: Config,
        callback: InitializationCallback
    ): ISPSdk {
        // Stores the application context, not the one passed in, because this singleton outlives
        // any Activity that calls init.
        mContext = context.applicationContext
        ISPSdk.config = config
        fetchAppInfo(object : Callback<Any> {
            override fun onFailure(error: Error) {
                // A failed lookup sets the flag back to false, so calling init again after an
                // earlier success can turn the getters off.
                initialized = false
                callback.onInitialized(isInitialized(), error.errorDescription)
            }

            override fun onSuccess(result: Any) {
                initialized = true
                callback.onInitialized(isInitialized(), "SDK initialized successfully!")
            }
        })
        // The managers are built right after the lookup starts, so they exist whether or not it
        // succeeds; the getters still refuse to return them until initialized is true.
        initManagers(config)
        return this
    }

    fun isInitialized(): Boolean {
        return initialized
    }

    fun getInAppUpsellManager(): InAppUpsellManager {
        checkInitialized()
        return inAppUpsellManager
    }

    fun getOTPManager(): OTPManager {
        checkInitialized()
        return otpManager
    }

    fun getAuth0OTPManager(): AuthOTPManager {
        checkInitialized()
        return auth0OtpManager
    }

    fun getUserEnabledmentManager(): UserEnablementManager {
        checkInitialized()
        return userEnabledmentManager
    }

}
