/*
 * Holds the four manager references as lateinit fields; a subclass must assign each one before it
 * is read, or the read throws UninitializedPropertyAccessException.
 */
package com.zenrivio.ispsdk

import com.zenrivio.ispsdk.iap.InAppUpsellManager
import com.zenrivio.ispsdk.otp.OTPManager
import com.zenrivio.ispsdk.otp.auth0.OTPManager as AuthOTPManager
import com.zenrivio.ispsdk.userenablement.UserEnablementManager

abstract class BaseSDK {
    internal lateinit var inAppUpsellManager: InAppUpsellManager
    internal lateinit var otpManager: OTPManager
    internal lateinit var auth0OtpManager: AuthOTPManager
    internal lateinit var userEnabledmentManager: UserEnablementManager
}
