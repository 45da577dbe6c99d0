/*
 * Implements the ledger on a DAO keyed by state name and notifies listeners through the inherited
 * notifyOnDataChanged after each write. All three addState overloads end in the LedgerState
 * version, which inserts a new row or updates the stored time of an existing one. Reads copy the
 * stored row into a new LedgerState, and getState and isStatePresent build on that lookup.
 */
package com.android.mcafee.ledger

import com.android.mcafee.ledger.LedgerManager.LedgerState
import com.android.mcafee.ledger.storage.LedgerDao
import com.android.mcafee.ledger.storage.LedgerItem
import com.android.mcafee.util.DataChangeListenerHandler
import com.zenrivio.android.debug.McLog

class LedgerManagerImpl(private val ledgerDao: LedgerDao) : DataChangeListenerHandler(), LedgerManager {

    companion object {
        private const val TAG = "LedgerManager"
    }

    override fun addState(state: String, timeInMillis: Long) {
        val ledgerState = LedgerManager.LedgerState(state, timeInMillis)
        addState(ledgerState)
    }

    override fun addState(state: String) {
        val name = state
        val timeInMillis = System.currentTimeMillis()
        addState(name, timeInMillis)
    }

    override fun addState(ledgerState: LedgerState) {
        val stateName = ledgerState.state

        // Empty names are dropped with no write and no notification.
        if (stateName.isEmpty()) {
            McLog.d(TAG, "State is empty so discarding")
            return
        }

        // For an existing row, the store is written and listeners told only when the time differs;
        // the same name with the same time changes nothing.
        ledgerDao.get(stateName)?.let {
            // this value is present so updating
            if (it.timeInMillis != ledgerState.timeInMillis) {
                // new value
                it.timeInMillis = ledgerState.timeInMillis

                McLog.d(TAG, "addState: updating state " + ledgerState.state)
                ledgerDao.update(it)
                notifyOnDataChanged(mapOf(ledgerState.state to ledgerState.timeInMillis))
            }
            return
        }

        // When not present add the item
        val ledgerItem = LedgerItem(0L, stateName, ledgerState.timeInMillis)

        McLog.d(TAG, "addState: adding state " + ledgerState.state)
        ledgerDao.insert(ledgerItem)
        notifyOnDataChanged(mapOf(ledgerState.state to ledgerState.timeInMillis))
    }

    // return null when not present
    override fun getLedgerState(state: String): LedgerState? {
        return ledgerDao.get(state)?.run {
            LedgerState(this.state, this.timeInMillis)
        }
    }

    override fun getLedgerStatesCount(): Int {
        // Counts by loading every row and taking the list size.
        return ledgerDao.getAllItems().size
    }

    // return null when not present
    override fun getState(state: String): String? {
        return getLedgerState(state)?.state
    }

    override fun isStatePresent(state: String): Boolean {
        return getState(state) != null
    }

    override fun removeState(state: String): Boolean {
        // A positive count from delete means the name existed; listeners then get the name mapped
        // to true, and nothing is sent otherwise.
        val deleted = ledgerDao.delete(state) > 0
        if (deleted) {
            notifyOnDataChanged(mapOf(state to deleted))
        }

        // Returns false when nothing was deleted.
        return deleted
    }

    override fun reset() {
        val count = ledgerDao.deleteAll()
        // Listeners hear of a reset even when nothing was deleted.
        notifyOnDataChanged(mapOf("deleted" to count))
        McLog.d(TAG, "Ledger reset count:" + count)
    }
}
