/*
 * Holds an e-mail address; its identifier is that address, unchanged, for passwordless requests.
 */
package com.zenrivio.ispsdk.otp.auth0.model

class EmailIdentifier(email: String) : UserIdentifier() {
    var email: String = email
    override var identifier: String = email
}
