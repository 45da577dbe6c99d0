/*
 * Gives settings stores shared backup, restore, reset and listener bookkeeping, all built on a
 * subclass's `all` map and its `transaction()`. Backup serializes the whole map as one object, and
 * restore reads that object back. Restore then clears, re-puts each typed value, calls
 * onPreRestore, commits and calls onPostRestore. Reset commits a cleared transaction before
 * fillDefault runs.
 */
package com.zenrivio.encryption.storage

import android.content.Context

import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

abstract class BaseSettings(ctx: Context, name: String?) :
    SettingsStorage {
    private val logTag = "BaseSettings"
    override val isSelfManaged = false
    override val isBackupable = true

    final override val name: String?
    protected val context: Context?

    private val listeners =
        ArrayList<SettingsStorage.OnStorageChangeListener>()

    init {
        // Keeps the application context, which lives as long as the process, rather than the
        // caller's context.
        context = ctx.applicationContext
        this.name = name
    }

    @Throws(IOException::class)
    override fun backup(out: ObjectOutputStream?) {
        // The whole key/value map goes out as a single object, which restore reads back with a
        // single readObject; a null stream writes nothing.
        out?.writeObject(all)
    }

    protected fun fillDefault() {

    }

    protected fun onPreRestore(trans: SettingsStorage.Transaction?, version: Int) {

    }

    protected fun onPostRestore(version: Int) {

    }

    protected fun notifyListeners(keyModified: String?) {
        if (listeners.isEmpty() || keyModified == null) return
    }

    protected fun notifyListeners(keysModified: Collection<String>) {
        if (keysModified.isEmpty()) return

        if (listeners.isEmpty()) return
    }

    override fun registerOnStorageChangeListener(listener: SettingsStorage.OnStorageChangeListener?) {
        // Null listeners are ignored; the list allows duplicates, and unregister removes one
        // occurrence at a time.
        if (listener != null) listeners.add(listener)
    }

    override fun reset() {
        // The clear is committed synchronously before fillDefault runs, so defaults are written
        // into an empty store.
        var trans = transaction()
        trans = trans!!.clear()
        trans!!.commit()
        onResetCompleted()
        fillDefault()
    }

    @Throws(Exception::class)
    override fun restore(input: ObjectInputStream?, version: Int) {
        // A null stream, or a stored object that is not a map, makes this cast throw before
        // anything is cleared.
        val map = input?.readObject() as Map<String, *>
        val trans = transaction()
        // Clearing first means keys absent from the backup do not survive the commit.
        trans!!.clear()

        for ((key, value) in map) {
            // A null value throws here and aborts the restore before commit, so the store is left
            // unchanged.
            val obj = value!!
            // Values of any other type are skipped silently; sets are assumed to hold strings, and
            // the cast is unchecked.
            when (obj) {
                is String -> trans.putString(key, obj)
                is Int -> trans.putInt(key, obj.toInt())
                is Long -> trans.putLong(key, obj.toLong())
                is Float -> trans.putFloat(key, obj.toFloat())
                is Boolean -> trans.putBoolean(key, obj)
                is Set<*> -> trans.putStringSet(key, obj as Set<String>?)
            }
        }
        // The hook sees the filled transaction before it is committed, while onPostRestore runs
        // only after commit.
        onPreRestore(trans, version)
        trans.commit()
        onPostRestore(version)
    }

    override fun unregisterOnStorageChangeListener(listener: SettingsStorage.OnStorageChangeListener?) {
        if (listener != null) listeners.remove(listener)
    }

    override fun upgrade(oldVersion: Int, newVersion: Int) {
        fillDefault()
    }

    protected fun onResetCompleted() {}
}
