/*
 * Wraps a mutable list of verified OTP records, empty by default.
 */
package com.android.mcafee.identity.dws.data

data class PrivateTokenInfo(var verifiedOtpData: ArrayList<VerifiedOtpData> = ArrayList())
