/*
 * Identifier is set once at construction as "+", code, number: 1 and "5551234" give "+15551234";
 * later field edits don't change it.
 */
package com.zenrivio.ispsdk.otp.auth0.model

class MobileNumberIdentifier(dialingCode: Int, mobileNumber: String) : UserIdentifier() {
    var dialingCode = dialingCode
    var mobileNumber = mobileNumber
    override var identifier: String = "+" + dialingCode.toString() + mobileNumber
}
