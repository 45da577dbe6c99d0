/*
 * Token fields copied from the credentials once a code is verified; the non-null fields default to
 * empty strings or the creation time.
 */
package com.zenrivio.ispsdk.otp.auth0.model

import java.util.Date

class OTPResponse {
    var scope: String? = null
    var refreshToken: String? = null
    var accessToken: String = ""
    var idToken: String = ""
    var type: String = ""
    var expiresAt: Date = Date()
}
