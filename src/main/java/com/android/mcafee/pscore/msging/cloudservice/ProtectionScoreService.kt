/*
 * Callback contract for fetching the score, fetching recommendations and uploading user actions.
 * Each call reports through its listener, where onError receives an HTTP status code and a
 * message. Fetch results arrive as a raw JSON string.
 */
package com.android.mcafee.pscore.msging.cloudservice

interface ProtectionScoreService {
    fun getPScore(clientId: String, listener: OnPScoreFetchedListener)
    fun getRecommendation(clientId: String, listener: OnPScoreFetchedListener)
    fun uploadUserActions(clientId: String, listener: OnDataUploadedListener)

    interface OnPScoreFetchedListener  {
        fun onPScoreFetched(jSonResponse:String)
        fun onError(httpStatusCode:Int, errorMessage:String)
    }

    interface OnDataUploadedListener  {
        fun onSuccess()
        fun onError(httpStatusCode:Int, errorMessage:String)
    }
}
