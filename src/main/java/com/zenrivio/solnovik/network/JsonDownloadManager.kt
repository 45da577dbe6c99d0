/*
 * Keeps a downloaded data configuration current and reloads the SDK when it changes. It fetches an
 * update descriptor and saves it with an absolute expiry, then picks the zip location and checksum
 * for the currently loaded JSON version. It downloads the zip into memory, checks its checksum,
 * and trial-extracts it to a temporary cache folder for validation. Only after that does it
 * replace the download folder. `coreDataStorage` is created lazily and shared by these steps, so
 * each method that reads it calls `initCoreDataStorage` first. `initialize` and `initializeFromBG`
 * both run the chain on an IO coroutine and trigger `reinitialize` only when a new zip was saved.
 */
package com.zenrivio.solnovik.network

import android.content.Context
import android.util.Log

import androidx.annotation.VisibleForTesting
import androidx.work.WorkInfo

import com.google.gson.Gson
import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.SolnoVikInitializer
import com.zenrivio.solnovik.api.store.CoreDataStorage
import com.zenrivio.solnovik.data.AttributeConfig
import com.zenrivio.solnovik.data.DataParsingException
import com.zenrivio.solnovik.data.update.Checksum
import com.zenrivio.solnovik.data.update.Config
import com.zenrivio.solnovik.data.update.UpdateConfig
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.jsonconfig.JsonConfiguration
import com.zenrivio.solnovik.jsonconfig.JsonFileValidator
import com.zenrivio.solnovik.utils.FileUtil
import com.zenrivio.solnovik.utils.SingletonHolder
import com.zenrivio.utils.AppVersionNumber
import com.zenrivio.solnovik.worker.UpdateJsonDownloadWorker
import com.zenrivio.solnovik.worker.core.WorkerBuilder

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

/**
 * Instances come only through the companion's `SingletonHolder` with a `Context`, since the
 * constructor is private.
 */
internal class JsonDownloadManager private constructor(private val context: Context) {

    private val TAG = JsonDownloadManager::class.java.simpleName
    /**
     * Reading this before `initCoreDataStorage` has run throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var coreDataStorage: CoreDataStorage

    companion object : SingletonHolder<JsonDownloadManager, Context>(::JsonDownloadManager)

    /**
     * Returns null both when the saved update.json is still fresh and on any download or write
     * failure. A non-null result means the file was written and the new expiry was stored.
     */
    private suspend fun downloadAndSaveUpdateConfig(): UpdateConfig? {
        AnalyticsLogging.d(TAG, "Started Downloading Update.json")
        initCoreDataStorage(context)
        val ttl = coreDataStorage.updateConfigExpiry
        if (UpdateConfig.updateConfigExistNotExpired(context, ttl)) {
            return null
        }
        val updateConfig = downloadUpdateConfig()
        if (updateConfig == null) {
            AnalyticsLogging.d(TAG, "Unable to download update.json")
            return null
        }
        AnalyticsLogging.d(TAG, "Downloading update.json completed.")
        /**
         * The parsed object is serialized again with Gson, so the saved file holds the fields
         * `UpdateConfig` maps rather than the raw response bytes.
         */
        val json = Gson().toJson(updateConfig)
        val inputStream = json.byteInputStream()
        AnalyticsLogging.d(TAG, "Saving update.json to Files folder")
        val result = updateConfig.persistUpdateConfig(context, inputStream)
        inputStream.close()
        if (!result) {
            AnalyticsLogging.d(TAG, "Unable to write update.json to Files folder")
            return null
        }
        AnalyticsLogging.d(TAG, "saving update.json completed.")
        AnalyticsLogging.d(TAG, "Saving ttl to sharedPref. ttl value " + updateConfig.ttl)
        /**
         * The expiry is stored as an absolute time. For example, a ttl of 3600000 fetched at time
         * T stores T + 3600000, with ttl added directly to `currentTimeMillis`.
         */
        val updateExpiryTime = System.currentTimeMillis() + updateConfig.ttl
        /**
         * The expiry is written only after the file was saved, so a failed write keeps the old
         * expiry and a later call downloads again.
         */
        coreDataStorage.setUpdateConfigExpiry(updateExpiryTime)
        return updateConfig
    }

    private suspend fun downloadUpdateConfig(): UpdateConfig? {
        // The product name of the loaded global config selects which update.json the service
        // returns.
        val productName = AnalyticsContext.getInstance().jsonConfiguration.globalConfig.data.productName
        val response =
            AnalyticsContext.getInstance().apiService.downloadUpdateJsonFile(productName).awaitResult()
        // An HTTP error logs its status code and message, an exception logs the throwable, and
        // both give null.
        return when (response) {
            is Result.Ok -> {
                AnalyticsLogging.d(TAG, "Success. Downloaded Update.json")
                response.value
            }
            is Result.Error -> {
                AnalyticsLogging.e(TAG,"Failed to download Update.json : " + response.response.code() + "   - " + response.response.message())
                null
            }
            is Result.Exception -> {
                AnalyticsLogging.e(TAG,"Failed to download Update.json", response.exception)
                null
            }
        }
    }

    /**
     * The whole body is buffered in memory so the same bytes can be read three times: for the
     * checksum, the trial extraction and the final extraction.
     */
    private suspend fun downloadAndValidateZip(config: Config): Boolean {
        AnalyticsLogging.d(TAG, "Started Downloading and validating data_config.zip")
        val jsonResponse = downloadJsonZip(config.location) ?: return false
        val byteArrayOutputStream = ByteArrayOutputStream()
        jsonResponse.byteStream().use {
            it.copyTo(byteArrayOutputStream)
        }
        var inputStream = ByteArrayInputStream(byteArrayOutputStream.toByteArray())

        // Validate checksum of downloaded zip
        val tempChecksum = config.checksum.value
        // `getChecksum` reads the stream with the algorithm named by `checksum.type`, leaving the
        // stream at its end.
        val actualChecksum = FileUtil.getChecksum(inputStream, config.checksum.type)
        // The comparison ignores case, so a digest written in upper-case hex matches the same
        // lower-case value.
        if (!tempChecksum.equals(actualChecksum, true)) {
            AnalyticsLogging.e(TAG, "Rejecting downloaded data_config.zip - Checksum mismatch")
            return false
        }
        // `reset` on a `ByteArrayInputStream` with no mark set returns to position 0, which is
        // needed because the checksum read consumed every byte.
        inputStream.reset()

        //extract Json to temp folder
        AnalyticsLogging.d(TAG, "Extract data_config Jsons to cache Dir")
        // Extracting to the temporary cache first lets the files be validated without touching the
        // live download folder.
        val extractFlag = FileUtil.unZipFolderAndSaveFiles(FileUtil.getTempCacheFilePath(context), inputStream)
        if (!extractFlag) {
            AnalyticsLogging.e(TAG, "Failed to extract in cache dir")
            return false
        }

        //validate jsons
        AnalyticsLogging.d(TAG, "Validating Extracted Jsons")
        try {
            val jsonFileValidator = JsonFileValidator(context )
            // Invalid content makes `readFrom` return false or throw `DataParsingException`.
            // Either way the method returns false before the existing download folder is deleted.
            val flag=jsonFileValidator.readFrom(FileUtil.getTempCacheFilePath(context))
            if (!flag) {
                AnalyticsLogging.e(TAG, "Failed to initialize data models from downloaded zip")
                return false
            }
        } catch (e: DataParsingException) {
            AnalyticsLogging.e(TAG, e.exceptionMsg!!)
            return false
        }

        //delete the temp cache folder and the old download folder
        AnalyticsLogging.d(TAG, "Deleting data_Config from cache")
        FileUtil.deleteFolderAndFiles(FileUtil.getTempCacheFilePath(context))
        // The previous download folder is removed only after the new files have passed validation.
        FileUtil.deleteFolderAndFiles(FileUtil.getDownLoadFolderPath(context))
        // A second reset lets the same buffered bytes be extracted again, this time into the
        // permanent path.
        inputStream.reset()

        //store in the download json files path
        AnalyticsLogging.d(TAG, "Saving Extracted json to file dir")
        initCoreDataStorage(context)
        // The version derived from the URL is only logged here.
        val jsonVersion = getJsonVersionFromUrl(config.location)
        AnalyticsLogging.d(TAG, "jsonVersion : $jsonVersion")
        FileUtil.unZipFolderAndSaveFiles(FileUtil.getDownLoadJsonFilesPath(context), inputStream)

        AnalyticsLogging.d(TAG, "download of Zip ,checksum validation and saving completed successfully.")

        // store checksum
        AnalyticsLogging.d(TAG, "Saving checksum value to sharedPref")
        // The checksum is saved last, after the files were extracted to the download path.
        coreDataStorage.setChecksum(config.checksum.value)
        return true
    }

    /**
     * Every non-OK result gives null, which makes `downloadAndValidateZip` return false.
     */
    private suspend fun downloadJsonZip(url: String): ResponseBody? {
        AnalyticsLogging.d(TAG, "Started Downloading data_config.zip")
        val response = AnalyticsContext.getInstance().apiService.downloadJsonZip(url).awaitResult()
        return when (response) {
            is Result.Ok -> response.value
            is Result.Error -> {
                Log.e("TAG", "Download of  data_config.zip is failed with error")
                null
            }
            is Result.Exception -> {
                Log.e("TAG", "Download of  data_config.zip is failed with error")
                null
            }
        }
    }

    /**
     * An entry matching the version exactly supplies both location and checksum. Otherwise the
     * default checksum is used, and its location depends on the version comparison. An empty
     * location tells `startReInitialization` there is nothing to download.
     */
    private fun getCurrentConfig(updateConfig: UpdateConfig, version: String): Config {
        AnalyticsLogging.d(TAG,"getting current config")
        initCoreDataStorage(context)
        val jsonVersion = version
        AnalyticsLogging.d(TAG,"JSON Version: $jsonVersion")
        val configToDownload = updateConfig.getConfigForVersion(jsonVersion)

        var location: String
        var checkSum: Checksum
        if (configToDownload == null) {
            checkSum = updateConfig.default.checksum
            // Compares dotted versions part by part as numbers; the fallback is used only when the
            // current version is below the default's.
            if (AppVersionNumber(jsonVersion).compareTo(AppVersionNumber(updateConfig.default.version), 4) > 0) {
                AnalyticsLogging.d(TAG,"App version matching config not found. Using Fallback location " + updateConfig.default.location)
                location = updateConfig.default.location
            } else {
                AnalyticsLogging.d(TAG,"Default version is less than current json version")
                location = ""
            }
        } else {
            AnalyticsLogging.d(TAG,"App version matching config  found. location " + configToDownload.location)
            location = configToDownload.location
            checkSum = configToDownload.checksum
        }
        // Only location and checksum carry information here. A fresh `AttributeConfig` and null
        // fill the remaining constructor parameters.
        return Config(location, checkSum, AttributeConfig(), null)
    }


    /**
     * Example: with productName "prod" and URL ".../prod/2/1/0/dataConfig.zip", the text between
     * the markers is "2/1/0", which splits to ["2","1","0"] and joins to "2.1.0". If the product
     * name is absent, `substringAfter` keeps the whole URL.
     */
    private fun getJsonVersionFromUrl(url: String): String {
        val filePath = url.substringAfter(AnalyticsContext.getInstance().jsonConfiguration
                .globalConfig.data.productName+ "/").substringBefore("/dataConfig.zip").split("/")
        val versionPart = StringBuilder()
        for (i in filePath.indices) {
            versionPart.append(filePath[i]).append(".")
        }
        // `dropLast(1)` removes the dot appended after the last part, so an empty path part yields
        // an empty string.
        return versionPart.dropLast(1).toString()
    }

    private fun initCoreDataStorage(context: Context) {
        if (!::coreDataStorage.isInitialized) coreDataStorage =
            CoreDataStorage(context)
    }

    /**
     * `GlobalScope` on IO makes this return at once, and the coroutine is not tied to any
     * lifecycle.
     */
    private fun startInit() {
        GlobalScope.launch(Dispatchers.IO) {
            AnalyticsLogging.d(TAG, "Inside startInit")

            // Skip when the update worker is already scheduled and not running
            val workerInfo= AnalyticsContext.getInstance().scheduleManager.getWorkerInfo(UpdateJsonDownloadWorker.TAG)
            // The coroutine stops when the scheduler reports info for the worker tag that is not
            // RUNNING. With no info, or while the worker is running, it continues.
            if (workerInfo != null && workerInfo != WorkInfo.State.RUNNING) return@launch
            // `reinitialize` is called only when a new zip was downloaded, validated and saved.
            if (startReInitialization()) {
                //initialize with new configuration
                SolnoVikInitializer().reinitialize(context, emptyMap())
            }
            initCoreDataStorage(context)

            // Get updateConfig ttl value
            val ttl = coreDataStorage.updateConfigExpiry
            // The expiry is read after `startReInitialization`, which may have just stored a new
            // one. That value becomes the interval passed to the rescheduled worker.
            AnalyticsLogging.d(TAG, "TTL for update.json $ttl")

            // Update Download worker
            AnalyticsContext.getInstance().scheduleManager.resetWorker(
                WorkerBuilder(
                    UpdateJsonDownloadWorker.TAG, UpdateJsonDownloadWorker::class.java, true, ttl
                )
            )
        }

    }

    @VisibleForTesting
    private suspend fun startReInitialization(): Boolean {
        val updateConfig = downloadAndSaveUpdateConfig() ?: return false
        // The version of the configuration currently loaded is what gets matched against the
        // entries in update.json.
        val version= JsonConfiguration.getInstance(context).globalConfig.version
        val config = getCurrentConfig(updateConfig, version)
        val location = config.location
        if (location.isEmpty()) return false
        // The stored checksum matches and the existing files still parse, so downloading the same
        // zip again is skipped.
        val alreadyDownloaded= validateJson(config, FileUtil.getDownLoadJsonFilesPath(context))

        //condition to stop loading same jsons again
        if (alreadyDownloaded) return false
        return downloadAndValidateZip(config)
    }

    /**
     * Returns true only when the stored checksum equals the config's checksum, ignoring case, and
     * the files at `path` pass `readFrom`.
     */
    private fun validateJson(config: Config, path: String): Boolean {
        AnalyticsLogging.d(TAG,"validating Json based on checksum")
        try {
            val storedChecksum: String? = JsonConfiguration.getInstance(context).getChecksum()
            val checksumValue = config.checksum.value
            if (storedChecksum.equals(checksumValue, true)
            ) {
                val downloadedJsonParser = JsonFileValidator(context)
                val readFrom = downloadedJsonParser.readFrom(path)
                if (readFrom) {
                    return true
                }
            }
        } catch (e: DataParsingException) {
            // A parse failure counts as "not downloaded", so the caller goes on to fetch the zip.
            AnalyticsLogging.e(TAG, "Failed to validate json")
        }
        return false
    }


    /**
     * Returns false without starting anything while a saved update.json has a positive
     * `willExpireIn`. Returning true only means the background work was launched, not that any
     * update succeeded.
     */
    fun initialize(): Boolean {
        AnalyticsLogging.d(TAG,"initialize()")
        initCoreDataStorage(context)
        val updateConfig =
            UpdateConfig::class.java.let { FileUtil.getDataFromFile("update.json", it) }
        // A missing file and a missing expiry both become 0, which is treated as expired.
        val willExpireIn: Long = updateConfig?.willExpireIn() ?: 0
        if (updateConfig != null && willExpireIn > 0) {
            AnalyticsLogging.d(TAG,"Update config hasn't expired yet")
            return false
        }
        startInit()
        return true
    }

    /**
     * Unlike `startInit`, this path neither checks the worker state nor reschedules the worker,
     * and it runs the re-initialization chain directly.
     */
    fun initializeFromBG() {
        GlobalScope.launch(Dispatchers.IO) {
            AnalyticsLogging.d(TAG,"initializeFromBG()")
            val startReInitialization = startReInitialization()
            if (startReInitialization) SolnoVikInitializer().reinitialize(
                context,
                emptyMap()
            )
            AnalyticsLogging.d(TAG,"Complted ReInit download - initializeFromBG $startReInitialization")
        }
    }
}
