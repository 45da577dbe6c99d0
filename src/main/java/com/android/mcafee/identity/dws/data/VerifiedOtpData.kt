/*
 * One OTP verification result: email, transaction id, access token and expiry value.
 */
package com.android.mcafee.identity.dws.data

data class VerifiedOtpData(
    var emailId: String = "",
    var transactionId: String = "",
    var accessToken: String = "",
    var expiresIn: Long = 0
)
