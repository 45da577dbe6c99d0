/*
 * Contract for handling a received state map keyed by String and for a parameterless resend call.
 */
package com.android.mcafee.smb.stateshandler

interface ProcessStatesHandler {
    fun startReceivedStateProcessing(stateData: MutableMap<String, Any>)
    fun resendFailedStatesToServer()
}
