/*
 * Lists the token sources the factory chooses between.
 */
package com.zenrivio.ispsdk.common.model

enum class AuthTokenProviderType {
    NONE,
    CSP_AUTH_TOKEN,
    CSP_OTP_VERIFIED_TOKEN,
    AUTH0_OTP_VERIFIED_TOKEN
}
