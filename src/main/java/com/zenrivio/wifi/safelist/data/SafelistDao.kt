/*
 * Room access to the safelist table. It supports replacing bulk inserts, exact-SSID lookup that
 * returns null when nothing matches, and clearing every row.
 */
package com.zenrivio.wifi.safelist.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SafelistDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(safelistInfos: Array<SafelistInfo>)

    /**
     * SQLite ignores case in table names, so this matches the `SAFELISTING_CONFIG` entity. The
     * SSID comparison is case-sensitive.
     */
    @Query(
        """SELECT * from safelisting_config where ssid = :ssid""")
    fun getSafelistInfo(ssid: String): SafelistInfo?

    @Query("DELETE FROM safelisting_config")
    fun deleteAll()
}
