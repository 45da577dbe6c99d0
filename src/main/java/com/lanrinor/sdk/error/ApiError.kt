/*
 * Abstract IOException base holding a message, an integer status and an optional ClientCall.
 */
package com.lanrinor.sdk.error

import com.lanrinor.sdk.client.ClientCall
import java.io.IOException

abstract class ApiError(message: String, val status: Int) : IOException(message) {
    var duringClientCall: ClientCall? = null
}
