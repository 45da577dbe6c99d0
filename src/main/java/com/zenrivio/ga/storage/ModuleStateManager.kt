package com.zenrivio.ga.storage

import com.zenrivio.ga.fw.GAReferrerDetail

/**
 * Stores the last fetched install referrer and the time it was saved.
 */
interface ModuleStateManager {
    /**
     * get install referrer
     */
    fun getGAReferrerDetails () : GAReferrerDetail?

    /**
     * get ga install referrer fetched time
     */
    fun getGAReferrerFetchedTimeInSeconds () : Long

    /**
     * save ga install referrer details
     */
    fun saveGAReferrerDetails (gaReferrerDetails : GAReferrerDetail)

}
