/*
 * Chooses the OTP flow; Config defaults to CSP.
 */
package com.zenrivio.ispsdk.config

enum class OTPFlow {
    CSP,
    AUTH0
}
