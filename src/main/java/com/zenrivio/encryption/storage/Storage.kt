/*
 * Describes a named store that can be reset, serialized to an object stream and restored from one,
 * and upgraded between version numbers.
 */
package com.zenrivio.encryption.storage

import java.io.ObjectInputStream
import java.io.ObjectOutputStream

interface Storage {

    val name: String?

    val isBackupable: Boolean

    val isSelfManaged: Boolean

    fun reset()

    @Throws(Exception::class)
    fun backup(out: ObjectOutputStream?)

    /**
     * The version passed here is handed on to restore hooks so they can adapt older data.
     */
    @Throws(Exception::class)
    fun restore(input: ObjectInputStream?, version: Int)

    fun upgrade(oldVersion: Int, newVersion: Int)

}
