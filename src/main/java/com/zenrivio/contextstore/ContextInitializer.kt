/*
 * Stores key/value context entries per source in a Room database, encrypting flagged values with
 * AES and decrypting them on every read. `initialize` must run before any other call, since the
 * database, encryptor and channel map are lateinit. Writes go through `set`, which launches
 * `insertInDb` on the IO dispatcher; under a mutex it keeps the first created time, records the
 * previous stored value, reports the outcome on the `Namespace` and passes changed entries to
 * `sendBroadCast`. Reads block the caller with `runBlocking` and return `ContextData` keyed by
 * entry key. Subscriber channels per source are registered and removed under `synchronized(this)`.
 */
package com.zenrivio.contextstore

import android.content.Context
import com.zenrivio.contextstore.data.ContextData
import com.zenrivio.contextstore.database.ContextEntity
import com.zenrivio.contextstore.database.ContextRoomDatabase
import com.zenrivio.contextstore.logging.ContextLogging
import com.zenrivio.contextstore.logging.LogUtils
import com.zenrivio.encryption.AES256Encryptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object ContextInitializer {

    private val logTag: String = ContextInitializer::class.java.simpleName

    /**
     * Serializes whole insert batches, so two concurrent writes to one key cannot both read the
     * same previous row before either inserts.
     */
    private val mutex = Mutex()
    internal lateinit var db: ContextRoomDatabase
    private lateinit var aesEncryption: AES256Encryptor
    /**
     * Maps a source to its subscriber channels; every access is wrapped in synchronized(this).
     */
    private lateinit var channelMap: HashMap<String, ArrayList<Channel<List<ContextEntity>>>>


    internal suspend fun insertInDb(
        source: String,
        list: ArrayList<ContextEntity>,
        namespace: Namespace
    ) {
        mutex.withLock {
            val listObjEnc = ArrayList<ContextEntity>()
            val broadcastArr = ArrayList<ContextEntity>()
            list.forEach {
                var oldValue: String? = null
                var createdTime: String = it.createdTime
                // When a row already exists for this key and source, its created time is kept so
                // updates do not reset it, and its stored value, possibly ciphertext, becomes
                // oldValue.
                val getSavedVal = db.contextDao().getValue(it.key, it.source)
                if(getSavedVal!=null) {
                    oldValue = getSavedVal.value
                    createdTime = getSavedVal.createdTime
                }

                var dbValue = it.value
                // Only non-null values flagged encrypted are encrypted; a null value is stored as
                // null.
                if (it.encrypted) {
                    if (it.value != null) {
                        dbValue = aesEncryption.encrypt(it.value)
                    }

                }

                val dbObj = ContextEntity(it.key, it.source, dbValue, createdTime, it.modifiedTime, it.encrypted, oldValue)
                listObjEnc.add(dbObj)

                //Check the old value to update the broadcast array
                val oldPlain = if (getSavedVal?.encrypted == true && oldValue != null) aesEncryption.decrypt(oldValue) else oldValue
                if (!oldPlain.equals(it.value)) {
                    ContextLogging.d(logTag,"getting value key:${it.key}, value:${getSavedVal?.value}, oldval:${getSavedVal?.oldValue}")
                    broadcastArr.add(dbObj)
                }

            }
            // An empty input list yields an empty id array and is reported as failure.
            val rowIDArr = db.contextDao().insert(listObjEnc)
            if (rowIDArr.isNotEmpty()) {
                // Only the first returned row id is checked; -1 there marks the whole batch as
                // failed and later ids are not examined.
                when (rowIDArr[0].toInt()) {
                    -1 -> {
                        ContextLogging.e(logTag,"Insertion to db is failed")
                        namespace.setResult(false)
                    }
                    else -> {
                        ContextLogging.d(logTag,"Insertion to db is success")

                        namespace.setResult(true)
                        // Subscribers are notified only after a successful insert, and only with
                        // entries whose value changed.
                        if (broadcastArr.size > 0) {
                            sendBroadCast(source, broadcastArr)
                        }
                    }
                }
            } else {
                ContextLogging.e(logTag,"Insertion to db is failed")
                namespace.setResult(false)
            }
        }
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    private suspend fun sendBroadCast(source: String, list: ArrayList<ContextEntity>) {
        // Copies the channel list under the lock, so the suspending sends below run without
        // holding it.
        val channels = synchronized(this) { channelMap[source]?.toList() }
        ContextLogging.d(logTag,"Broadcasting data to following $source")

        val listObjEnc = ArrayList<ContextEntity>()
        list.forEach {

           var dbValue = it.value
            if(it.encrypted){
                if (it.value != null) {
                    dbValue = aesEncryption.decrypt(it.value)
                }

            }
            // Rebuilt without oldValue, so subscribers get plain-text values and no previous
            // value.
            val dbObj = ContextEntity(it.key, it.source, dbValue, it.createdTime, it.modifiedTime, it.encrypted)
            listObjEnc.add(dbObj)

        }
        channels?.forEach {
            try {
                // This send can suspend while the caller, insertInDb, still holds its mutex, so a
                // subscriber that does not receive holds up later writes.
                it.send(listObjEnc)
            } catch (e: ClosedSendChannelException) {
                ContextLogging.d(logTag,"Channel closed for $source")
            }
        }
    }

    fun clearContext(source: String) {
        // Blocks the calling thread until the delete finishes.
        runBlocking(Dispatchers.IO) {
            db.contextDao().clearContext(source)
        }
        ContextLogging.d(logTag,"Data Deleted Succesfully")
    }

    fun getAllBasedOnSource(source: String): HashMap<String, ContextData> {
        val map = HashMap<String, ContextData>()
        val contextEntityList = runBlocking(Dispatchers.IO) {
            db.contextDao().getAllBasedOnSource(source)
        }
        contextEntityList.forEach {
            var dbValue = it.value
            if(it.encrypted){
                if (it.value != null) {
                    dbValue = aesEncryption.decrypt(it.value)
                }
            }
            // Each key appears once per source in this result, giving one map entry per row.
            map[it.key] = ContextData(dbValue, it.createdTime, it.modifiedTime)
        }
        return map
    }

    fun getValue(key: String, source: String): ContextData? {
        val contextEntity = runBlocking(Dispatchers.IO) {
            db.contextDao().getValue(key, source)
        }
        if (contextEntity != null) {
            var dbValue = contextEntity.value
            if (contextEntity.encrypted) {
                if (contextEntity.value != null) {
                    dbValue = aesEncryption.decrypt(contextEntity.value)
                }

            }
            return ContextData(dbValue, contextEntity.createdTime, contextEntity.modifiedTime)
        }
        return null
    }


    @Throws(InterruptedException::class)
    fun getValuesForList(list: List<String>, source: String): HashMap<String, ContextData> {
        val map = HashMap<String, ContextData>()
        val contextEntityList = runBlocking(Dispatchers.IO) {
            db.contextDao().getValuesForList(list, source)
        }
        contextEntityList.forEach {

            var dbValue = it.value
            if(it.encrypted){
                if (it.value != null) {
                    dbValue = aesEncryption.decrypt(it.value)
                }

            }
            val obj = ContextData(dbValue, it.createdTime, it.modifiedTime)

            map[it.key] = obj
        }
        return map
    }


    /**
     * Calling this again replaces the channel map, dropping every registered subscriber.
     */
    fun initialize(context: Context) {
        aesEncryption = AES256Encryptor(context)
        db = ContextRoomDatabase.getDatabase(context)
        channelMap = HashMap()
    }


    /**
     * Returns at once; success or failure arrives later through namespace.setResult.
     */
    fun set(source: String, contextEntityList: ArrayList<ContextEntity>, namespace: Namespace) {
        GlobalScope.launch(Dispatchers.IO) {
            insertInDb(source, contextEntityList, namespace)
        }
    }

    /**
     * The same channel registered twice receives each broadcast twice.
     */
    fun setChannel(source: String, channel: Channel<List<ContextEntity>>) = synchronized(this) {
        val channels = if (channelMap.containsKey(source)) {
            channelMap[source]!!
        } else ArrayList()
        channels.add(channel)
        channelMap[source] = channels
    }

    /**
     * Closes the channel only if it is registered under this source, then removes one occurrence
     * of it.
     */
    fun removeChannel(source: String, channel: Channel<List<ContextEntity>>) = synchronized(this) {
        if (channelMap.containsKey(source)) {
            val list = channelMap[source]!!
            if (list.contains(channel)) {
                channel.close()
                list.remove(channel)
            }
        }
    }

    /**
     * Initializes LogUtils with the context before setting the flag.
     */
    fun setLoggingFlag(context: Context,logflag:Boolean,overwrite:Boolean) {
        LogUtils.init(context)
        LogUtils.setLoggingFlag(context, logflag,overwrite)
    }
}
