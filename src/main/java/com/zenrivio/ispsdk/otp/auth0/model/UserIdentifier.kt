/*
 * Sealed base, so when branches over identifiers need no else.
 */
package com.zenrivio.ispsdk.otp.auth0.model

sealed class UserIdentifier {
    open var identifier: String = ""
}
