package com.zenrivio.dws.util

import com.zenrivio.android.debug.McLog
import com.zenrivio.dws.einstein.EinsteinCallback
import com.zenrivio.dws.einstein.EinsteinRepository
import com.zenrivio.dws.einstein.data.breachhistory.BreachHistoryResponse

/**
 * AccountBreachSynchronizer used for sync the Account Breaches
 * with pagination, in one execution. It can fetch all the breaches
 * all Pages as required by Consumer callers
 *
 */
class AccountBreachSynchronizer constructor(
    private val mBreachInfoService: EinsteinRepository
) : EinsteinCallback.AccountBreachCallback {

    /**
     * onPageFetched receives the merged history so far, not only the latest page.
     */
    interface AccountBreachListener {
        fun onFailure(
            errorCode: String,
            errorMsg: String,
            accountBreachesResponse: BreachHistoryResponse?
        )
        fun onPageFetched(accountBreachesResponse: BreachHistoryResponse?, pageReference: String?)
        fun onSuccess(accountBreachesResponse: BreachHistoryResponse?)
    }

    companion object {
        private const val TAG: String = "AccountBreachSynchronizer"
    }

    private var listener: AccountBreachListener? = null
    /**
     * Accumulated across pages and cleared by resetSync, so a later sync starts afresh.
     */
    private var breachHistory: BreachHistoryResponse? = null
    private var pageReference: String = ""

    /**
     * Add the newly fetched breach history in the accumulated breach history
     * It also returns the nextPage and breaches are available
     * @return the nextPage(pageReference) in case breaches are available and is not null
     */
    private fun mergeResponseAndGetNextPage(aAccountBreachesResponse: BreachHistoryResponse?): String? {
        // Local copy allows a smart cast on the nullable property; it is written back below.
        var breachHistory = breachHistory
        if (aAccountBreachesResponse != null) {
            if (breachHistory == null) {
                McLog.d(TAG, "Response assigning first received breach histories")
                breachHistory = aAccountBreachesResponse
            } else {
                McLog.d(TAG, "Response adding received breach histories")
                // The first page's response object becomes the accumulator, so later pages are
                // appended into its list.
                breachHistory.breachInfo.addAll(aAccountBreachesResponse.breachInfo)
            }
            this.breachHistory = breachHistory
        } else {
            McLog.w(TAG, "Response null response received")
        }
        // A next page is requested only when recordsAvailable is true; a null response ends the
        // sync.
        return if ((aAccountBreachesResponse?.recordsAvailable == true)) {
            aAccountBreachesResponse.nextPage
        } else {
            null
        }
    }

    /**
     * Used for fetching next page given in response
     * it will trigger till the last page
     * @param pageReference: A token to retrieve next page of results
     */
    private fun fetchNextPage(pageReference: String) {
        McLog.d(TAG, "fetchNextPage getting next page")
        mBreachInfoService.getAccountBreaches(pageReference, this)
    }

    /**
     * To reset the status of sync
     */
    private fun resetSync() {
        // Clearing the listener is what lets synchronizeBreachHistory accept a new request.
        pageReference = ""
        breachHistory = null
        listener = null
    }

    /**
     * AccountBreachCallback API failure callback
     * @param code : Failure error code
     * @param message : Failure error message
     */
    override fun onFailure(code: String, message: String) {
        McLog.d(TAG, "onFailure notified from SDK")
        // Partial history gathered so far is passed along; the sync is then reset so later syncs
        // are accepted.
        listener?.onFailure(code, message, breachHistory)
        resetSync()
    }

    /**
     * AccountBreachCallback API Success callback, called for each fetched page
     * @param breachHistory : a Breach history callback
     */
    override fun onSuccess(breachHistory: BreachHistoryResponse?) {
        McLog.d(TAG, "Response Received")
        val accountBreachesResponse = breachHistory
        val pageReference =
            mergeResponseAndGetNextPage(aAccountBreachesResponse = accountBreachesResponse)
        McLog.d(TAG, "Response pageReference: $pageReference")
        // Runs before the end check, so the last page triggers onPageFetched with null and then
        // onSuccess.
        listener?.onPageFetched(this.breachHistory,pageReference)
        if (pageReference == null) {
            McLog.d(TAG, "Response Notifying final response")
            listener?.onSuccess(this.breachHistory)
            resetSync()
            return
        }
        // Each page is requested only after the previous one arrives, so pages are merged in
        // order.
        fetchNextPage(pageReference)
    }

    /**
     * API to initiate Account breach history
     *
     * @param listenerAccount : [AccountBreachListener] callback.
     * will return false in case any other sync is begin in progress
     */
    fun synchronizeBreachHistory(listenerAccount: AccountBreachListener): Boolean {
        // A non-null listener marks a sync in progress; a second caller gets false and no
        // callbacks.
        if (listener != null) {
            McLog.d(TAG, "Already a sync is in progress so not accepted this request")
            return false
        }
        McLog.d(TAG, "Fetching first page")
        listener = listenerAccount
        // Empty page reference requests the first page.
        mBreachInfoService.getAccountBreaches("", this)
        return true
    }

}
