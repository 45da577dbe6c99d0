/*
 * Parses six configuration JSON files through their data providers, reading either from a folder
 * on disk or from the app's bundled assets. Each provider keeps its own parsed result. Both read
 * methods walk one shared provider list in order, open each provider's file by its fileName, pass
 * the reader to isValid and stop at the first failure. The getters only return what the providers
 * hold, so a read method must run first; getProfile throws before profile.json has parsed, because
 * that provider's field is still unset.
 */
package com.zenrivio.solnovik.jsonconfig

import android.content.Context
import com.zenrivio.solnovik.data.DataParsingException
import com.zenrivio.solnovik.data.IDataProvider
import com.zenrivio.solnovik.data.dataItems.DataItems
import com.zenrivio.solnovik.data.dataset.DatasetCatalog
import com.zenrivio.solnovik.data.dictionary.Dictionaries
import com.zenrivio.solnovik.data.events.Events
import com.zenrivio.solnovik.data.globalConfig.GlobalConfig
import com.zenrivio.solnovik.data.profiles.Profiles
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.utils.FileUtil
import java.io.InputStreamReader

class JsonFileValidator(val context: Context) {

    private val TAG: String = JsonFileValidator::class.java.simpleName

    /**
     * The order of this list, as filled by the init block, is the order in which files are read. A
     * failure stops the loop, so providers later in the list are not parsed in that call.
     */
    private val arrDataProvider = ArrayList<IDataProvider>()
    private val eventsDataProvider = EventsDataProvider()
    private val dictionaryDataProvider = DictionaryDataProvider()
    private val dataItemsProvider = DatasItemDataProvider()
    private val datasetCatalogDataProvider = DatasetCatalogDataProvider()
    private val profileDataProvider = ProfileDataProvider()
    private val globalConfigDataProvider = GlobalConfigDataProvider()

    init {
        arrDataProvider.add(eventsDataProvider)
        arrDataProvider.add(dictionaryDataProvider)
        arrDataProvider.add(dataItemsProvider)
        arrDataProvider.add(datasetCatalogDataProvider)
        arrDataProvider.add(profileDataProvider)
        arrDataProvider.add(globalConfigDataProvider)
    }

    fun getDataItems(): DataItems =
        dataItemsProvider.getData()

    fun getDataSetCatalog(): DatasetCatalog =
        datasetCatalogDataProvider.getData()

    fun getDictonaries(): Dictionaries =
        dictionaryDataProvider.getData()

    fun getEvents(): Events =
        eventsDataProvider.getData()

    fun getGlobalConfig(): GlobalConfig =
        globalConfigDataProvider.getData()

    fun getProfile(): Profiles =
        profileDataProvider.getData()

    /**
     * Returns false as soon as FileUtil gives no reader for a file. It throws DataParsingException
     * when a file opens but fails to parse. In both cases, providers earlier in the list stay
     * parsed.
     */
    fun readFrom(folderPath: String): Boolean {
        AnalyticsLogging.d(TAG, "Validating Extracted Jsons from $folderPath")

        for (dataProvider in arrDataProvider) {
            var jsonInputStreamReader = FileUtil.getDataFromFile(folderPath, dataProvider.fileName)
            if (jsonInputStreamReader == null)
                return false

            // use closes the reader even if isValid throws.
            val isJsonValid = jsonInputStreamReader.use { dataProvider.isValid(it) }
            AnalyticsLogging.d(
                TAG,
                "After parsing done for :${dataProvider.fileName}:status = $isJsonValid"
            )

            if (!isJsonValid) {
                //Should throw an exception to indicate something went wrong
                throw DataParsingException("${dataProvider.fileName}", "Not valid json file")
            }
        }

        return true
    }

    /**
     * Map keys are provider file names and values are asset folder names. A file without an entry
     * is read from data_config; for example, {profile.json: custom} opens custom/profile.json. A
     * value that is not a String fails the cast, and a missing asset makes open throw instead of
     * returning false.
     */
    fun readFromAssets(map: Map<String, Any>): Boolean {

        val assetManager = context.assets
        for (dataProvider in arrDataProvider) {
            val fileName = dataProvider.fileName
            var folderName: String
            if (map.containsKey(fileName)) {
                folderName = map[fileName] as String
            } else {
                folderName = "data_config"
            }

            val jsonInputStreamReader =
                InputStreamReader(assetManager.open("$folderName/${dataProvider.fileName}"))
            val isJsonValid = jsonInputStreamReader.use { dataProvider.isValid(it) }
            AnalyticsLogging.d(
                TAG,
                "After parsing done for :${dataProvider.fileName}:status = $isJsonValid"
            )

            if (!isJsonValid)
                throw DataParsingException("${dataProvider.fileName}", "Not valid json file")
        }

        return true
    }
}
