/*
 * Declares the Room queries over tb_context, where every lookup and delete is scoped by source.
 */
package com.zenrivio.contextstore.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
public interface ContextDao {

    /**
     * REPLACE overwrites an existing row with the same key and source, including its createdTime,
     * and the inserted row IDs are returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public fun insert(contextEntity: List<ContextEntity>): List<Long>

    @Query("SELECT * from tb_context WHERE source = :source")
    public fun getAllBasedOnSource(source: String): List<ContextEntity>

    /**
     * Keys with no stored row are simply absent from the result; key is backquoted because it is
     * an SQL keyword.
     */
    @Query("SELECT * from tb_context WHERE source = :source AND `key` IN (:list)")
    public fun getValuesForList(list: List<String>, source: String): List<ContextEntity>

    @Query("SELECT * from tb_context WHERE `key` = :key  AND source = :source")
    fun getValue(key: String, source: String): ContextEntity?

    @Query("Delete from tb_context WHERE source = :source")
    fun clearContext(source: String)
}
