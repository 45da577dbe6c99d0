/*
 * Collects ContextEntity rows for one source in memory and hands them off in a batch. Each put
 * appends rows and returns this for chaining, and commit passes a copy to ContextInitializer.set
 * together with this instance. setResult then relays the outcome to the registered
 * onCommitListener.
 */
package com.zenrivio.contextstore

import com.zenrivio.contextstore.database.ContextEntity

public class Namespace(source: String) {
    private val tag = Namespace::class.java.simpleName
    private var source: String = source
    private val entities: ArrayList<ContextEntity> = ArrayList<ContextEntity>()
    private var listener: onCommitListener? = null

    public fun put(key: String, value: String?, encrypted: Boolean = false): Namespace {
        // Both times are the current epoch milliseconds as strings, read by two separate calls, so
        // they can differ by a millisecond.
        var createdTime: String = System.currentTimeMillis().toString()
        var modifiedTime: String = System.currentTimeMillis().toString()
        entities.add(ContextEntity(key, source, value, createdTime, modifiedTime, encrypted))
        return this
    }

    /**
     * Every entry in the map gets the same timestamps, and rows with repeated keys from earlier
     * puts stay in the buffer alongside them.
     */
    public fun put(map: HashMap<String, String>, encrypted: Boolean = false): Namespace {
        var createdTime: String = System.currentTimeMillis().toString()
        var modifiedTime: String = System.currentTimeMillis().toString()
        for ((key, value) in map) {
            entities.add(ContextEntity(key, source, value, createdTime, modifiedTime, encrypted))
        }
        return this
    }

    public fun commit() {
        // A copy is sent because entities is cleared right after the call, which would otherwise
        // empty the list handed to ContextInitializer.
        val tempList= ArrayList<ContextEntity>()
        tempList.addAll(entities)
        // With nothing buffered, set is not called, so no result reaches the listener for that
        // commit.
        if (entities.isNotEmpty()) {
            ContextInitializer.set(source, tempList, this@Namespace)
        }
        entities.clear()
    }

    /**
     * Returns the live buffer, not a copy, so changes to it alter what the next commit sends.
     */
    public fun getList(): ArrayList<ContextEntity> {
        return entities
    }

    fun getNamespace(): String {
        return source
    }

    public fun registerListener(callback: onCommitListener) {
        this@Namespace.listener = callback
    }

    /**
     * Does nothing until registerListener has been called; a later registration replaces the
     * earlier listener.
     */
    fun setResult(isSuccess: Boolean) {
        if (listener != null) {
            listener?.onResultReceived(isSuccess)
        }
    }

    interface onCommitListener {
        fun onResultReceived(result: Boolean)
    }
}
