/*
 * Serves as the app-facing entry point to a key-value context store split by source. Reads, bulk
 * reads, logging, channel registration and clearing are all handed to ContextInitializer, while
 * writes go through a Namespace obtained from getNamespace and committed there.
 */
package com.zenrivio.contextstore

import android.content.Context

import com.zenrivio.contextstore.data.ContextData
import com.zenrivio.contextstore.database.ContextEntity
import com.zenrivio.contextstore.utils.SingletonHolder

import kotlinx.coroutines.channels.Channel

/**
 * The constructor is private; instances come from the companion's SingletonHolder, which is given
 * this constructor reference.
 */
public class ContextStore private constructor(context: Context?) {
    private val tag = ContextStore::class.java.simpleName

    companion object : SingletonHolder<ContextStore, Context>(::ContextStore)

    init {
        /**
         * A null context skips initialization, so ContextInitializer is set up only when a context
         * is supplied.
         */
        if (context != null)
            ContextInitializer.initialize(context)
    }

    public operator fun get(key: String, source: String): ContextData? {
        return ContextInitializer.getValue(key, source)
    }

    /**
     * Declares InterruptedException, so Java callers must catch or rethrow it.
     */
    @Throws(InterruptedException::class)
    public operator fun get(list: List<String>, source: String): HashMap<String, ContextData> {
        return ContextInitializer.getValuesForList(list, source)
    }

    public fun getAll(source: String): HashMap<String, ContextData> {
        return ContextInitializer.getAllBasedOnSource(source)
    }

    /**
     * An empty source yields null. Otherwise each call builds a fresh Namespace with its own empty
     * buffer, so entries put on one instance are not seen by another.
     */
    public fun getNamespace(source: String): Namespace? {
        if (source.isEmpty()) {
            return null
        }
        return Namespace(source)
    }

    fun setLogging(context: Context, logflag: Boolean, overwrite: Boolean) {
        ContextInitializer.setLoggingFlag(context, logflag, overwrite)
    }

    public fun register(source: String, channel: Channel<List<ContextEntity>>) {
        ContextInitializer.setChannel(source, channel)
    }

    public fun unregister(source: String, channel: Channel<List<ContextEntity>>) {
        ContextInitializer.removeChannel(source, channel)
    }

    public fun clearContext(source: String) {
        ContextInitializer.clearContext(source)
    }
}
