/*
 * Declares the SMB cloud operations as callback-based calls. Each fetch or status method returns
 * nothing and reports its outcome through one of the nested listener interfaces. Each listener
 * pairs a success callback with an onError that carries an HTTP-style code and a message.
 * sendSMBEventStates is the only exception: it takes no listener and returns a Flow of Boolean
 * instead.
 */
package com.android.mcafee.smb.cloudservice

import com.android.mcafee.smb.cloudservice.model.SMBResponseData
import java.util.HashMap
import kotlinx.coroutines.flow.Flow

interface SMBService {
    fun getSMBStatus(listener: OnSMBEntitlementInterface)

    fun getAccountDetails(listener: OnAccountDetailsFetchListener)

    fun getUserDetails(listener: OnUserDetailsFetchListener)

    /**
     * The fetched commands reach the listener as a raw JSON string rather than a parsed model, so
     * the listener does its own parsing.
     */
    fun getSMBCommands(clientId: String, listener: OnCommandsFetchListener)

    fun sendSMBCommandStatus(
        clientId: String,
        commandRefId: String,
        commandStatus: String,
        listener: OnCommandSendStatusListener
    )

    fun sendSMBEventStates(clientId: String, statesMap: HashMap<String, Any>): Flow<Boolean>

    interface OnSMBEntitlementInterface {
        // The body is nullable, so a success callback may still arrive without any data and must
        // be handled.
        fun onSuccess(body: SMBResponseData?)
        fun onError(code: Int, message: String)
    }

    interface OnCommandSendStatusListener {
        fun onSuccess(status: Boolean)
        fun onError(httpStatusCode: Int, errorMessage: String)
    }

    interface OnAccountDetailsFetchListener {
        fun onAccountDetailsFetchResponse(jSonResponse: String)
        fun onError(httpStatusCode: Int, errorMessage: String)
    }

    interface OnUserDetailsFetchListener {
        fun onUserDetailsFetchResponse(jSonResponse: String)
        fun onError(httpStatusCode: Int, errorMessage: String)
    }

    interface OnCommandsFetchListener {
        fun onCommandsFetchResponse(jSonResponse: String)
        fun onError(httpStatusCode: Int, errorMessage: String)
    }
}
