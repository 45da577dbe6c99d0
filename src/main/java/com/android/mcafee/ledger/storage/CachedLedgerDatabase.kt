/*
 * Wraps a LedgerDao so each write goes to the backing DAO first and is mirrored into an in-memory
 * LedgerCache only when the DAO reports an effect. Reads are served from the cache once a
 * background load of all rows has finished, and from the backing DAO before then. Construction
 * starts that load, so reads made right after construction still hit the database.
 */
package com.android.mcafee.ledger.storage

import com.zenrivio.android.concurrent.BackgroundWorker

/**
 * [LedgerDao] wrapper that holds state ledger data
 * cache in memory and should return data from the cache
 * on any read operation.
 */
class CachedLedgerDatabase(mLedgerDao: LedgerDao) : LedgerDao {

    private val backingDao = mLedgerDao

    private val cache = LedgerCache()

    init {
        // The load starts at construction, so writes made during the load can race it;
        // LedgerCache's pending-delete and clear handling covers that window.
        startCacheLoad()
    }

    override fun delete(item: LedgerItem): Int {
        val updated = backingDao.delete(item)
        // A zero count means no row matched, so the cache is left as it is.
        if (updated > 0) {
            cache.delete(item)
        }
        return updated
    }

    override fun insert(item: LedgerItem): Long {
        val rowId = backingDao.insert(item)
        if (rowId > 0) {
            // The caller's item is changed in place to carry its new row id before it is cached.
            item.id = rowId
            cache.add(item)
        }
        return rowId
    }

    override fun delete(stateValue: String): Int {
        val updated = backingDao.delete(stateValue)
        if (updated > 0) {
            cache.delete(stateValue)
        }
        return updated
    }

    override fun insert(items: List<LedgerItem>): List<Long> {
        val rowIds = backingDao.insert(items)
        // Ids are paired with items by position. For example, with 3 items and 2 ids, the third
        // item gets no id and is not cached.
        if (rowIds.isNotEmpty()) {
            var index = 0
            val count = rowIds.size
            for (item in items) {
                if (index < count) {
                    item.id = rowIds[index]
                    cache.add(item)
                }
                index++
            }
        }
        return rowIds
    }

    override fun insert(vararg obj: LedgerItem): List<Long> {
        val rowIdList = ArrayList<Long>()
        for (item in obj) {
            // Each item goes through the single-item insert, so its id is set and it is cached one
            // at a time.
            rowIdList.add(insert(item))
        }
        return rowIdList
    }

    private fun startCacheLoad() {
        // The full table read happens off the calling thread; cache reads stay disabled until load
        // marks the cache as loaded.
        BackgroundWorker.runOnBackgroundThread(Runnable {
            val items = backingDao.getAllItems()
            cache.load(items)
        })
    }

    override fun deleteAll(): Int {
        val updated = backingDao.deleteAll()
        if (updated > 0) {
            cache.clear()
        }
        return updated
    }

    override fun get(stateValue: String): LedgerItem? {
        // Until the load finishes, this falls back to the database, so results are complete but
        // not served from memory.
        if (cache.isCacheLoaded()) {
            return cache.get(stateValue)
        }
        return backingDao.get(stateValue)
    }

    override fun getAllItems(): List<LedgerItem> {
        if (cache.isCacheLoaded()) {
            return cache.getAllItems()
        }
        return backingDao.getAllItems()
    }

    override fun update(item: LedgerItem): Int {
        val updated = backingDao.update(item)
        if (updated > 0) {
            cache.update(item)
        }
        return updated
    }

}
