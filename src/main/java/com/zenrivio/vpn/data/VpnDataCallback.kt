/*
 * Receives one async result, either a success string or an error message.
 */
package com.zenrivio.vpn.data

interface VpnDataCallback {
    fun onSuccess(data:String)
    fun onError(message:String)
}
