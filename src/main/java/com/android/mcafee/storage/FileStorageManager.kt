/*
 * Reads, writes and deletes text files under a root directory chosen once from the storage type. A
 * mutable current directory moves deeper through addSubDirectory. Every later read, write or clear
 * works relative to that directory, so the order of calls decides which folder is touched.
 */
package com.android.mcafee.storage

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import java.io.File

@StabilityInferred(parameters = 0)
class FileStorageManager(context: Context, val mStorageType: StorageType) {
    /**
     * CACHE takes the first external cache directory and falls back to internal cache. FILE uses
     * an external "local" folder and falls back to the internal files directory itself.
     */
    private val rootDir = when (mStorageType) {
        StorageType.CACHE -> {
            val dirs = context.getExternalCacheDirs()
            if (dirs.isNullOrEmpty()) {
                context.cacheDir
            }
            else {
                dirs[0]
            }
        }
        StorageType.FILE -> {
            context.getExternalFilesDir(LOCAL_DIRECTORY) ?: context.filesDir
        }
    }

    private var currentDir: File = rootDir

    companion object {
        private const val LOCAL_DIRECTORY = "local"
    }

    fun clearSubDir(subDirName: String) {
        val dir = File(currentDir, subDirName)
        if (dir.exists()) {
            dir.deleteRecursively()
        }
    }

    /**
     * Deletes the current directory itself, not a child of it, and leaves currentDir pointing at
     * the deleted path.
     */
    fun clearSubDir() {
        if (currentDir.exists() ) {
            currentDir.deleteRecursively()
        }
    }

    /**
     * Creates the child if it is missing and moves into it on success. For example, from root,
     * addSubDirectory("a") then addSubDirectory("b") leaves currentDir at root/a/b. On failure
     * currentDir stays where it was.
     */
    fun addSubDirectory(subDirName: String): Boolean {
        val subDir = File(currentDir, subDirName)

        val status = if (!subDir.exists()) {
            subDir.mkdirs()
        } else {
            true
        }

        if (status) {
            currentDir = subDir
        }

        return status
    }

    fun readFromFile(fileName: String): String? {
        val file = File(currentDir, fileName)
        return if( file.exists() ) {
            file.readText()
        } else {
            null
        }
    }

    /**
     * Overwrites by deleting any existing file and creating a fresh one before writing the whole
     * content.
     */
    fun writeToFile(fileName: String, content: String) {
        val file = File(currentDir, fileName)
        if (file.exists()) {
            file.delete()
        }

        file.createNewFile()
        file.writeText(content)
    }
}
