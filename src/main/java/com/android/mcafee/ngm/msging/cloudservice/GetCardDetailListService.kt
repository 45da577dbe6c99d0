/*
 * Fetches the card list asynchronously, handing the listener a JSON string or a status code and
 * message.
 */
package com.android.mcafee.ngm.msging.cloudservice

interface GetCardDetailListService {
    fun getCardDetailList(clientId: String, listener: OnCardDetailListFetchedListener)
    interface OnCardDetailListFetchedListener {
        fun onCardDetailListFetched(jSonResponse: String)
        fun onError(httpStatusCode: Int, errorMessage: String)
    }
}
