/*
 * Exception for a missing service connection, with a default message.
 */
package com.lanrinor.sdk.vpnservice

class NullServiceConnectionException(msg: String = "ServiceConnection was null") : Exception(msg)
