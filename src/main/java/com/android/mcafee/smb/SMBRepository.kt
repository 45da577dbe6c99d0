/*
 * Declares the SMB data operations as asynchronous calls that return nothing and report their
 * outcome only through an OnRepositoryCallListener.
 */
package com.android.mcafee.smb

import java.util.HashMap

interface SMBRepository {

    fun getAccountDetails(listener: OnRepositoryCallListener): Unit
    fun getUserDetails(listener: OnRepositoryCallListener): Unit
    fun getSMBCommands(listener: OnRepositoryCallListener): Unit
    fun sendCommandStatus(
        commandRefId: String, commandStatus: String,
        listener: OnRepositoryCallListener
    ): Unit

    fun sendEventsState(
        apiRetryEnabled: Boolean,
        sMap: HashMap<String, Any>,
        listener: OnRepositoryCallListener
    ): Unit

    /**
     * SMBRepositoryImpl calls onFailure for HTTP errors and negative results, and onError for
     * thrown exceptions, so callers can tell them apart.
     */
    interface OnRepositoryCallListener {
        fun onSuccess(): Unit
        fun onFailure(): Unit
        fun onError(): Unit
    }

}
