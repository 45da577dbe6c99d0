/*
 * Declares the storage operations the app uses on the notification table, so callers depend on
 * this contract while NotificationDBManagerImpl forwards each call to the Room DAO.
 */
package com.android.mcafee.notificationRoomStorage

interface NotificationDBManager {
    fun insert(item: NotificationItem)
    fun getNotificationList(): List<NotificationItem>
    /**
     * Despite the name, returns only rows at or before the given cutoff time, each paired with the
     * table-wide unseen count.
     */
    fun getNotificationListAscending(fourteenDaysAgoTimeStamp: Long): List<NotificationData>
    fun getNotificationOnEvent(event: String): NotificationItem
    fun getPrimaryKey(title: String, message: String): NotificationItem
    fun getPrimaryKeyOnCategory(category: String): List<NotificationItem>
    fun fetchNotificationCountOnCategory(category: String): Int
    fun updateNotificationReadState(primaryKey: Long)
    fun updateNotification(timeStamp: Long)
    fun delete(item: NotificationItem): Int
    fun deleteNotification(fourteenDaysAgoTimeStamp: Long): Int
    fun deleteNotificationOnCategory(category: String): Int
    fun deleteNotificationOnFileName(fileName: String): Int
    fun deleteNotificationOnKey(primaryKey : Long): Int
    fun fetchTotalRecords(): Int
    fun deleteAllRecords()
}
