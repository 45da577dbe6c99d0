/*
 * Defines the Room entity stored in NotificationListTable and makes it Parcelable so a row can be
 * passed between Android components. The Parcel constructor and writeToParcel must keep the same
 * field order: primaryKey, id, six strings, timeStamp, then read, wifiState and fileName.
 */
package com.android.mcafee.notificationRoomStorage

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The column "uri" backs navigationUri, and that column name is what the DAO's SELECT lists use.
 * read defaults to "unseen"; updateNotificationReadState sets it to "seen", and both
 * fetchTotalRecords and the readCount subquery count only "unseen" rows.
 */
@Entity(tableName = "NotificationListTable")
data class NotificationItem(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "primaryKey")
    var primaryKey: Long,

    @ColumnInfo(name = "id")
    var id: Int,

    @ColumnInfo(name = "title")
    var title: String?,


    @ColumnInfo(name = "message")
    var message: String?,

    @ColumnInfo(name = "event")
    var event: String?,

    @ColumnInfo(name = "uri")
    var navigationUri: String?,

    @ColumnInfo(name = "category")
    var category: String?,

    @ColumnInfo(name = "userId")
    var userId: String?,

    @ColumnInfo(name = "timeStamp")
    var timeStamp: Long,

    @ColumnInfo(name = "read")
    var read: String? = "unseen",

    @ColumnInfo(name = "wifiState")
    var wifiState: String?,

    @ColumnInfo(name = "fileName")
    var fileName: String?

) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so any added field must go at
     * the same position in both.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(primaryKey)
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(event)
        parcel.writeString(navigationUri)
        parcel.writeString(category)
        parcel.writeString(userId)
        parcel.writeLong(timeStamp)
        parcel.writeString(read)
        parcel.writeString(wifiState)
        parcel.writeString(fileName)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationItem> {
        override fun createFromParcel(parcel: Parcel): NotificationItem {
            return NotificationItem(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<NotificationItem?> {
            return arrayOfNulls(size)
        }
    }
}
