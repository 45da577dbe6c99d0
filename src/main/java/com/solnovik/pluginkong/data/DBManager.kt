/*
 * Routes all event storage through the Room database from KongSinkPluginDB.getDB, forwarding each
 * call to its EventDataDAO. Instances come from the companion holder because the constructor is
 * private. insertEvent tries to encrypt the JSON body before storing it and keeps the plaintext if
 * encryption returns null or throws, so a stored body may be in either form.
 */
package com.solnovik.pluginkong.data

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.zenrivio.encryption.AES256Encryptor
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.utils.SingletonHolder

@VisibleForTesting
class DBManager @VisibleForTesting private constructor(private val context: Context) {
    companion object : SingletonHolder<DBManager, Context>(::DBManager)

    private val tag = "DBManager"

    fun deleteEvents(rowIds: ArrayList<String>?): Int {
        return KongSinkPluginDB.getDB(context).eventDAO().deleteEvents(rowIds)
    }

    fun getAllProfiles(): List<String> {
        return KongSinkPluginDB.getDB(context).eventDAO().allProfiles()
    }

    fun getCountOnProfileType(profileName: String): Int {
        return KongSinkPluginDB.getDB(context).eventDAO().getCountOnProfileType(profileName)
    }

    fun getEventByProfile(noOfRows: Int, profileName: String): List<EventData> {
        return KongSinkPluginDB.getDB(context).eventDAO().getEventByProfile(noOfRows, profileName)
    }

    fun getEventCount(): Int {
        return KongSinkPluginDB.getDB(context).eventDAO().eventCount()
    }

    fun insertEvent(profileName: String, jsonEventData: String, options: String?): Long {
        // Shadows the parameter so the encrypted text can replace it.
        var jsonEventData = jsonEventData
        try {
            val encryptedBody = AES256Encryptor(context).encrypt(jsonEventData)
            if (encryptedBody != null) {
                jsonEventData = encryptedBody
            }
        } catch (e: Exception) {
            AnalyticsLogging.e(tag, "json event data encryption failed " + e.message)
        }
        // Stores the body under profileName; the rowid SQLite assigns is logged and returned.
        val rowID = KongSinkPluginDB.getDB(context).eventDAO().insertEvent(profileName, jsonEventData)
        AnalyticsLogging.d(tag, "Inserted Row Id $rowID")
        return rowID
    }

}
