package com.zenrivio.solnovik.processor

import android.content.Context
import android.content.SharedPreferences

import com.zenrivio.solnovik.api.Track
import com.zenrivio.solnovik.api.trackers.UserAttributes
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging

/**
 * this class is used to handle migration task i.e.
 * reading from old store, writing this values to new store
 * and deleting old store.
 */
class MISPMigrator(val context: Context) {
    companion object {
        private val TAG = MISPMigrator::class.java.simpleName
        private const val OLD_SHARED_PREF_NAME = "USER_ATTRIBUTE_STORE_DB"
    }

    public fun upgrade() {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(OLD_SHARED_PREF_NAME, Context.MODE_PRIVATE)
        // If the old store is empty, nothing is written and the store is not cleared.
        val attributes: Map<String, *> = sharedPreferences.getAll()
        if(attributes.isEmpty()) {
            AnalyticsLogging.d(TAG, "Nothing to migrate")
            return
        }
        AnalyticsLogging.d(TAG, "old attribuets count = ${attributes.size}")
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        // add  attributes into new shared pref
        val userAttribute: UserAttributes = Track.userAttribute()
       for(entry in attributes){
           // Every value is saved as its toString form, so types other than String do not keep
           // their type.
           userAttribute.add(entry.key, entry.value.toString())
       }
        // finish is called before the old store is cleared, so the values are in the new store
        // before the old data is removed.
        userAttribute.finish()
        // delete old shared pref
        editor.clear()
        // Synchronous commit, so the clear is on disk before upgrade returns.
        editor.commit()
    }

}
