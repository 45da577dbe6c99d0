/*
 * Defines the SQL for NotificationListTable through Room annotations; Room generates the
 * implementation, NotificationDataBase exposes it, and NotificationDBManagerImpl calls it. Queries
 * that fetch partial rows select only the columns listed in each statement.
 */
package com.android.mcafee.notificationRoomStorage

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NotificationDao {
    /**
     * A row whose primaryKey already exists is replaced. Because the key is autoGenerate, a
     * primaryKey of 0 gets a new key assigned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: NotificationItem)

    @Query("SELECT primaryKey, id, title, message, event, uri, category, timeStamp, read, fileName, wifiState  FROM NotificationListTable ORDER BY primaryKey DESC")
    fun getNotificationList(): List<NotificationItem>

    /**
     * readCount comes from a subquery over the whole table, so every returned row carries the same
     * total of unseen rows. For example, 3 unseen rows overall gives readCount 3 on each row older
     * than the cutoff.
     */
    @Query("SELECT primaryKey, timeStamp, id, (SELECT COUNT(read) FROM NotificationListTable where read = :readStr) AS readCount  FROM NotificationListTable where timeStamp <= :fourteenDaysAgoTimeStamp")
    fun getNotificationListAscending(readStr: String ="unseen",fourteenDaysAgoTimeStamp: Long): List<NotificationData>

    @Query("SELECT primaryKey, read, timeStamp, id FROM NotificationListTable where title = :title and message = :message")
    fun getPrimaryKey(title: String, message: String): NotificationItem

    @Query("SELECT primaryKey, read, timeStamp, id FROM NotificationListTable where category = :category")
    fun getPrimaryKeyOnCategory(category: String): List<NotificationItem>

    @Query("SELECT primaryKey, read, timeStamp, id FROM NotificationListTable where event = :event")
    fun getPrimaryKeyOnEvent(event: String): NotificationItem

    /**
     * Matches by substring, so a category of "wifi" also counts rows whose category is
     * "wifi_scan".
     */
    @Query("Select count(*) From NotificationListTable where category LIKE '%' || :category || '%'")
    fun fetchNotificationCountOnCategory(category: String): Int

    @Query("UPDATE NotificationListTable SET read = 'seen' where primaryKey = :primaryKey")
    fun updateNotificationReadState(primaryKey: Long)

    /**
     * This statement has no WHERE clause, so it sets the same timeStamp on every row.
     */
    @Query("UPDATE NotificationListTable SET timeStamp = :timeStamp")
    fun updateNotification(timeStamp: Long)

    @Delete
    fun delete(item: NotificationItem): Int

    @Query("DELETE FROM NotificationListTable where timeStamp <= :fourteenDaysAgoTimeStamp")
    fun deleteNotification(fourteenDaysAgoTimeStamp: Long): Int

    @Query("DELETE FROM NotificationListTable where category = :category")
    fun deleteNotificationOnCategory(category: String): Int

    @Query("DELETE FROM NotificationListTable where fileName = :fileName")
    fun deleteNotificationOnFileName(fileName: String): Int

    @Query("DELETE FROM NotificationListTable where primaryKey = :primaryKey")
    fun deleteNotificationOnKey(primaryKey: Long): Int

    /**
     * Counts only rows whose read column equals the default "unseen", not all records.
     */
    @Query("SELECT COUNT(*) FROM NotificationListTable  where read = :read")
    fun fetchTotalRecords(read: String = "unseen"): Int

    @Query("DELETE FROM NotificationListTable")
    fun deleteAllRecords()
}
