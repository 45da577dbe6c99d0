/*
 * Room access object for the LedgerItem table, where rows are looked up and deleted by their state
 * column. The insert methods replace a row on key conflict and return row ids, while update and
 * delete return the number of rows affected.
 */
package com.android.mcafee.ledger.storage

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * Database access object for [LedgerItem] entity
 */
@Dao
interface LedgerDao {
    @Query("SELECT * FROM LedgerItem")
    fun getAllItems(): List<LedgerItem>

    /**
     * With a single string, IN matches that exact state; the method returns null when no row has
     * it.
     */
    @Query("SELECT * FROM LedgerItem WHERE state IN(:stateValue)")
    operator fun get(stateValue: String): LedgerItem?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg obj: LedgerItem): List<Long>

    /**
     * Returns one row id per inserted item, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: List<LedgerItem>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: LedgerItem): Long

    /**
     * Returns 0 when no row matches the item's key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(item: LedgerItem): Int

    @Delete
    fun delete(item: LedgerItem): Int

    /**
     * Returns the number of rows removed, which is 0 when the state is absent.
     */
    @Query("DELETE FROM LedgerItem WHERE state IN(:stateValue)")
    fun delete(stateValue: String): Int

    @Query("DELETE FROM LedgerItem")
    fun deleteAll(): Int

}
