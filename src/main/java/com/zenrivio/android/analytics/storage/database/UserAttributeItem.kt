/*
 * Room row holding one user attribute as a key-value pair with its last update time.
 */
package com.zenrivio.android.analytics.storage.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "user_attribute_items"
)
data class UserAttributeItem(
    @PrimaryKey
    val key: String,
    val value: String,
    val lastUpdatedOn: Long
)
