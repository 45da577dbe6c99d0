/*
 * Declares a store of named states, each stamped with a millisecond time, supporting add, lookup,
 * count, removal and full clear.
 */
package com.android.mcafee.ledger

interface LedgerManager {
    fun addState(state: String, timeInMillis: Long)

    fun addState(state: String)

    fun addState(ledgerState: LedgerState)

    fun getLedgerState(state: String): LedgerState?

    fun getLedgerStatesCount(): Int

    // return null when not present
    fun getState(state: String): String?

    fun removeState(state: String): Boolean

    fun isStatePresent(state: String): Boolean

    fun reset()

    /**
     * Omitting the time stamps the state with the current clock reading.
     */
    data class LedgerState(
        val state: String,
        val timeInMillis: Long = System.currentTimeMillis()
    )
}
