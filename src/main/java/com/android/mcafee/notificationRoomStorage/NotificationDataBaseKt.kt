/*
 * Holds the schema version passed to the @Database annotation on NotificationDataBase.
 */
@file:JvmName("NotificationDataBaseKt")

package com.android.mcafee.notificationRoomStorage

const val ROOM_DB_VERSION = 1
