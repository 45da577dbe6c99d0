/*
 * Loads every analytics configuration section and holds them as fields of a Context-bound
 * singleton. initialize asks a lazily created JsonFileValidator to read the downloaded JSON files
 * and falls back to the asset files described by the map when that read fails. It then copies
 * events, profiles, dictionaries, catalog, data items and global config from the validator into
 * its fields. unitialize swaps those fields for empty placeholders, and deleteCache removes the
 * downloaded folder from disk.
 */
package com.zenrivio.solnovik.jsonconfig

import android.content.Context
import com.zenrivio.solnovik.IAnalyticsConfiguration
import com.zenrivio.solnovik.api.store.CoreDataStorage
import com.zenrivio.solnovik.data.DataParsingException
import com.zenrivio.solnovik.data.dataItems.DataItems
import com.zenrivio.solnovik.data.dataset.DatasetCatalog
import com.zenrivio.solnovik.data.dictionary.Dictionaries
import com.zenrivio.solnovik.data.events.Events
import com.zenrivio.solnovik.data.globalConfig.GlobalConfig
import com.zenrivio.solnovik.data.globalConfig.GlobalConfigData
import com.zenrivio.solnovik.data.profiles.Profiles
import com.zenrivio.solnovik.utils.FileUtil
import com.zenrivio.solnovik.utils.SingletonHolder
import java.io.IOException

/**
 * class to initialize all the analytics configuration
 * parameters
 */

class JsonConfiguration private constructor(val context: Context) : IAnalyticsConfiguration {

    /**
     * These lateinit fields throw on access until initialize or unitialize has assigned them.
     */
    lateinit var dataItems : DataItems
    lateinit var globalConfig: GlobalConfig
    internal lateinit var events: Events
    internal lateinit var catalog: DatasetCatalog
    internal lateinit var profile:Profiles
    internal lateinit var dictionaries: Dictionaries
    val TAG = JsonConfiguration::class.java.simpleName
    /**
     * Held so that repeated initialize calls reuse one validator instead of re-creating it.
     */
    private var validator:JsonFileValidator? = null


    /**
     * Deletes the downloaded cached files
     */
    fun deleteCache(){

        // Deletes the whole folder at the download folder path.
        FileUtil.deleteFolderAndFiles(FileUtil.getDownLoadFolderPath(context))

    }


    /**
     * Provides the existed checksum value
     */
     fun getChecksum():String{
           // Reads the checksum from a new CoreDataStorage built on this context on each call.
           return CoreDataStorage(context).checksum
     }

    /**
     * Creates and returns the instance of JsonFileValidator for json validations
     * and parsing the Downloaded/Asset json files
     */
     fun getJsonValidator():JsonFileValidator{
         // Created on first use and reused afterwards.
         if (validator==null){
             validator = JsonFileValidator(context)
         }

         return validator!!


    }


    /**
     * Initialize all the config available details based on the Events,profiles,Dictionary,
     * datasets, DataItems, GlobalConfig
     */

    @Throws(DataParsingException::class, IOException::class)
    override fun initialize(map: Map<String, Any>): Boolean {
        val validator = getJsonValidator()
        // The downloaded path is tried first; assets are read only when readFrom returns false,
        // and the result of readFromAssets is not checked before the getters run.
        if (!validator.readFrom(FileUtil.getDownLoadJsonFilesPath(context))){
            // since there is no downloaded config files read apps asset config files
            validator.readFromAssets(map)
        }
        // These getters must follow one of the reads above, because they return what that read
        // parsed.
        events = validator.getEvents()
        profile = validator.getProfile()
        dictionaries = validator.getDictonaries()
        catalog = validator.getDataSetCatalog()
        dataItems = validator.getDataItems()
        globalConfig = validator.getGlobalConfig()
        // Returns true whenever it completes; failures surface only as thrown exceptions.
        return true
    }

    /**
     * Unitialize instances
     */
    fun unitialize() {
        // Placeholders use empty versions and maps, so later reads of the fields find empty data
        // instead of throwing.
        events = Events(version = "",data =  HashMap())
        profile = Profiles(version = "", data = HashMap())
        dictionaries = Dictionaries("",null)
        catalog = DatasetCatalog(version = "", data = HashMap())
        dataItems = DataItems(version = "", data = HashMap())
        globalConfig = GlobalConfig(
            version = "",
            data = GlobalConfigData(
                HashMap(),
                false,
                "",
                "",
                ""
            )
        )

    }

    /**
     * The constructor is private, so instances come only from this SingletonHolder factory, which
     * builds one from the given Context.
     */
    companion object : SingletonHolder<JsonConfiguration, Context>({ JsonConfiguration(it) })
}
