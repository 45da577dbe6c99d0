/*
 * Implements NotificationDBManager by passing every call through to NotificationDao, with no
 * caching or extra logic. Every method except deleteAllRecords runs its query synchronously on the
 * caller's thread. The database builder does not allow main-thread queries, so callers must
 * already be on a background thread. deleteAllRecords instead starts its own coroutine on the IO
 * dispatcher.
 */
package com.android.mcafee.notificationRoomStorage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationDBManagerImpl(notificationDao: NotificationDao) : NotificationDBManager {
    private val dao = notificationDao;
    override fun insert(item: NotificationItem) {
        dao.insert(item)
    }

    override fun getNotificationList(): List<NotificationItem> {
         return dao.getNotificationList()
    }

    override fun getNotificationListAscending(fourteenDaysAgoTimeStamp: Long): List<NotificationData> {
        return dao.getNotificationListAscending(fourteenDaysAgoTimeStamp = fourteenDaysAgoTimeStamp)
    }

    /**
     * Looks the row up by the event column through the DAO's getPrimaryKeyOnEvent; only
     * primaryKey, read, timeStamp and id are selected.
     */
    override fun getNotificationOnEvent(event: String): NotificationItem {
        return dao.getPrimaryKeyOnEvent(event)
    }

    override fun getPrimaryKey(title: String, message: String): NotificationItem {
        return dao.getPrimaryKey(title,message)
    }

    override fun getPrimaryKeyOnCategory(category: String): List<NotificationItem> {
        return dao.getPrimaryKeyOnCategory(category)
    }

    override fun fetchNotificationCountOnCategory(category: String): Int {
        return dao.fetchNotificationCountOnCategory(category)
    }

    override fun updateNotificationReadState(primaryKey: Long) {
         dao.updateNotificationReadState(primaryKey)
    }

    override fun updateNotification(timeStamp: Long) {
         dao.updateNotification(timeStamp)
    }

    override fun delete(item: NotificationItem): Int {
        return dao.delete(item)
    }

    override fun deleteNotification(fourteenDaysAgoTimeStamp: Long): Int {
        return dao.deleteNotification(fourteenDaysAgoTimeStamp)
    }

    override fun deleteNotificationOnCategory(category: String): Int {
       return dao.deleteNotificationOnCategory(category)
    }

    override fun deleteNotificationOnFileName(fileName: String): Int {
       return dao.deleteNotificationOnFileName(fileName)
    }

    override fun deleteNotificationOnKey(primaryKey: Long): Int {
        return dao.deleteNotificationOnKey(primaryKey)
    }

    override fun fetchTotalRecords(): Int {
        return dao.fetchTotalRecords()
    }

    /**
     * Returns immediately, because the delete runs later in a new IO-dispatcher coroutine that
     * nothing keeps or awaits. The table may still hold rows when this method returns.
     */
    override fun deleteAllRecords() {
        CoroutineScope(Dispatchers.IO).launch {
            dao.deleteAllRecords()
        }
    }

}
