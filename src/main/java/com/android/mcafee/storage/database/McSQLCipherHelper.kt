/*
 * Converts an SQLite database file into an SQLCipher-encrypted one in place, and reports whether a
 * file is missing, plaintext or encrypted. encryptDatabase exports the data into a temporary
 * encrypted file. It then swaps that file in through a backup rename, so the original comes back
 * if the final rename fails. getDatabaseState probes a file by trying to open it read-only and
 * read its version.
 */
package com.android.mcafee.storage.database

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteStatement

@StabilityInferred(parameters = 0)
object McSQLCipherHelper {

    /**
     * Both names are resolved through getDatabasePath, so the temp and backup files sit in the
     * app's database directory.
     */
    const val TEMP_DB_NAME = "_temp.db"
    const val BACKUP_DB_NAME = "_backup.db"

    /**
     * Result of getDatabaseState. ENCRYPTED is also reported for any existing file that fails to
     * open or read.
     */
    enum class CipherState {
        NOT_EXIST,
        UNENCRYPTED,
        ENCRYPTED
    }

    @Throws(FileNotFoundException::class)
    private fun copyToEncrypted(context: Context,
                                originalFile: File,
                                encryptedFile: File,
                                passPhrase: ByteArray){
        // The native libraries must be loaded before any SQLCipher call.
        SQLiteDatabase.loadLibs(context)

        if (!originalFile.exists()) {
            throw FileNotFoundException("${originalFile.absolutePath} not found")
        }
        // The schema version is read from the original first and written onto the new file at the
        // end, so the encrypted copy keeps the same version number.
        val version : Int

        val db : SQLiteDatabase = SQLiteDatabase.openDatabase(originalFile.absolutePath,
            "",null, SQLiteDatabase.OPEN_READWRITE)
        version = db.version
        db.close()

        val encryptedDb : SQLiteDatabase = SQLiteDatabase.openOrCreateDatabase(
            encryptedFile.absolutePath,
            passPhrase,
            null
        )
        // The statement and the connection are closed in nested finally blocks, so both are
        // released even if the attach or the export throws.
        try {
            // Attaches the original file to the encrypted connection. sqlcipher_export then copies
            // its schema and rows into the encrypted main database, and the attachment is dropped
            // afterwards.
            val attach : SQLiteStatement = encryptedDb.compileStatement("ATTACH DATABASE ? AS plaintext KEY ''")
            try {
                attach.bindString(1, originalFile.absolutePath)
                attach.execute()

                encryptedDb.rawExecSQL("SELECT sqlcipher_export('main', 'plaintext')")
                encryptedDb.rawExecSQL("DETACH DATABASE plaintext")

                encryptedDb.version = version
            } finally {
                attach.close()
            }
        } finally {
            encryptedDb.close()
        }
    }

    @Throws(IOException::class)
    fun encryptDatabase(context: Context,
                        dbFile: File,
                        passPhrase: String) {

        // Any leftover temp file is removed first, so the export starts from an empty file.
        val tmpDbFile = context.getDatabasePath(TEMP_DB_NAME)
        tmpDbFile.delete()

        copyToEncrypted(context, dbFile, tmpDbFile, passPhrase.toByteArray())

        // Swap order: original to backup, then temp to original. If this first rename fails, the
        // temp copy is discarded and the original stays untouched.
        val backUpFile = context.getDatabasePath(BACKUP_DB_NAME)
        if (!dbFile.renameTo(backUpFile)) {
            tmpDbFile.delete()
            throw IOException("Could not rename $dbFile to $backUpFile")
        }

        // If this rename fails, the backup is renamed back, restoring the original file before the
        // exception is thrown.
        if (!tmpDbFile.renameTo(dbFile)) {
            backUpFile.renameTo(dbFile)
            throw IOException("Could not rename $tmpDbFile to $dbFile")
        }

        // The backup is deleted only once the encrypted file is in place.
        backUpFile.delete()
    }

    fun getDatabaseState(context: Context,
                         dbPath : File) : CipherState {

        var state : CipherState = CipherState.ENCRYPTED

        SQLiteDatabase.loadLibs(context)
        // A missing file is reported before any open is tried.
        if (!dbPath.exists()) {
            return CipherState.NOT_EXIST
        }

        var db : SQLiteDatabase? = null
        try {
            // Reading the version decides the outcome: success marks the file UNENCRYPTED, and any
            // exception from opening or reading leaves it ENCRYPTED.
            db = SQLiteDatabase.openDatabase(dbPath.absolutePath, "", null, SQLiteDatabase.OPEN_READONLY)
            db.version
            state = CipherState.UNENCRYPTED
        } catch (e: Exception) {
            // Reading with an empty key fails when the database is encrypted
            state = CipherState.ENCRYPTED
        } finally {
            // The probe connection is closed on both paths; db is still null if openDatabase
            // itself threw.
            db?.close()
        }
        return state
    }
}
