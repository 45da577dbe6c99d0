// Stand-in for the marketing SDK's DbAdapter: the registry does not serve the library. The stand-in has no database:
// queries find nothing and inserts store nothing.
package com.moengage.core.internal.storage.database

import android.content.ContentValues
import android.database.Cursor
import com.moengage.core.internal.model.database.QueryParams

class DbAdapter {
    fun query(tableName: String, queryParams: QueryParams): Cursor? = null

    fun insert(tableName: String, contentValues: ContentValues): Long = -1
}
