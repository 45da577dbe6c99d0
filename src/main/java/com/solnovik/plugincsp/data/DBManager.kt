package com.solnovik.plugincsp.data

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.zenrivio.encryption.AES256Encryptor
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.utils.SingletonHolder

/**
 * This is the entry point to access database
 * This takes database instance to do all the operation
 */
@VisibleForTesting
class DBManager @VisibleForTesting private constructor(private val context: Context) {
    private val TAG = "DBManager"

    /**
     * Fetch the events from database based on profile
     */
    fun getEventByProfile(noOfRows: Int, profileName: String) =
        CSPSinkPluginDB.getDB(context).eventDAO().getEventByProfile(noOfRows, profileName)

    fun getAllProfiles() = CSPSinkPluginDB.getDB(context).eventDAO().allProfiles()

    fun getCountOnProfileType(profileName: String) =
        CSPSinkPluginDB.getDB(context).eventDAO().getCountOnProfileType(profileName)

    /**
     * Delete Events based on rows
     */
    fun deleteEvents(rowIds: ArrayList<String>?) =
        CSPSinkPluginDB.getDB(context).eventDAO().deleteEvents(rowIds)

    /**
     * Get the count of events
     */
    fun getEventCount() = CSPSinkPluginDB.getDB(context).eventDAO().eventCount()

    /**
     * Insert the event into database synchronously
     */
    fun insertEvent(profileName: String, jsonEventData: String, options: String?): Long {
        // Starts as the plain text so the row is still stored, unencrypted, if encryption fails or
        // returns null.
        var encryptedData: String = jsonEventData
        try {
            // A new encryptor is built on every insert.
            val encryptedVal = AES256Encryptor(context).encrypt(jsonEventData)
            if (null != encryptedVal) {
                encryptedData = encryptedVal
            }
        } catch (exception: Exception) {
            // Failure is only logged; insertion continues with the plain text.
            AnalyticsLogging.e(TAG, "json event data encryption failed " + exception.message)
        }

        // Returns the new row id from the insert.
        var rowId = CSPSinkPluginDB.getDB(context).eventDAO().insertEvent(profileName, encryptedData)
        AnalyticsLogging.d(TAG, "Inserted Row Id $rowId")

        return rowId
    }

    /**
     * One shared instance per process, built from the first context passed in.
     */
    companion object : SingletonHolder<DBManager, Context>(::DBManager)
}
