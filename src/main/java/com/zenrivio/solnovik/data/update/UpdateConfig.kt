/*
 * Models an update manifest with a time-to-live, a default fallback and per-version configs, and
 * keeps its copy as update.json in the app's files directory, the one path shared by the write,
 * delete and existence checks.
 */
package com.zenrivio.solnovik.data.update

import android.content.Context
import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.api.store.CoreDataStorage
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.internal.base.utils.FileUtils
import com.zenrivio.solnovik.rulevalidator.Rules
import com.zenrivio.solnovik.utils.FileUtil
import java.io.File
import java.io.InputStream

data class UpdateConfig(
    val ttl: Long,
    val default: Fallback,
    val configs: ArrayList<Config>
) {
    private val TAG = UpdateConfig::class.java.simpleName

    /**
     * Returns the first config, in list order, whose rule evaluates to exactly the given version
     * string, or null when none does.
     */
    fun getConfigForVersion(version: String): Config? {
        configs.forEach { config ->
            when (Rules.evaluate(version, config.json_version)) {
                version -> {
                    return config
                }
            }
        }
        return null
    }

    /**
     * Success means the disk write returned a non-null result.
     */
    fun persistUpdateConfig(context: Context, inputStream: InputStream): Boolean {
        return FileUtil.writeContentsToDisk(
            context.filesDir.path, inputStream, "update.json"
        ) != null
    }

    companion object {
        fun removePersistedRecord(context: Context): Boolean {
            return FileUtil.deleteFile("${context.filesDir.path}${File.separator}update.json")
        }

        fun updateConfigExistNotExpired(context: Context, expiry: Long): Boolean {
            val updateConfigFile = File(context.filesDir.path, "update.json")
            // Checks only that the file exists and the expiry is positive.
            return FileUtils.isFileExist(context, updateConfigFile) && expiry > 0
        }
    }

    fun willExpireIn(): Long {
        val currentTime = System.currentTimeMillis()
        val expiryTime = CoreDataStorage(AnalyticsContext.instance.context).updateConfigExpiry
        AnalyticsLogging.d(TAG, "Will expire in : (${expiryTime} - ${currentTime})")
        // Stored expiry minus now, e.g. 5000 - 3000 gives 2000; negative once expiry has passed.
        return expiryTime - currentTime
    }
}
