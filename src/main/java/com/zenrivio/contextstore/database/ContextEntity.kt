/*
 * Maps one tb_context row, identified by key and source together; oldValue is ignored by Room and
 * defaults to null.
 */
package com.zenrivio.contextstore.database

import androidx.room.Entity
import androidx.room.Ignore

@Entity(tableName = "tb_context", primaryKeys = ["key", "source"])
public data class ContextEntity @JvmOverloads constructor(val key: String, val source: String, val value: String?, val createdTime: String, val modifiedTime: String, val encrypted: Boolean, @Ignore val oldValue: String? = null)
