/*
 * Reads, writes, deletes and unpacks files for the analytics configuration kept under the app's
 * private files and cache folders. Readers either parse a file as JSON with Gson into a requested
 * class or hand back an open reader, returning null when the file is missing or cannot be opened.
 * Downloaded configuration arrives either as a zip stream, unpacked into a target folder, or as a
 * raw stream written to one file. getChecksum hashes a stream with a named digest. Each method
 * that takes a stream closes it before returning.
 */
package com.zenrivio.solnovik.utils

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.zip.ZipInputStream

internal object FileUtil {
    val TAG = FileUtil::class.java.simpleName

    /**
     * Returns null both when the file is missing and when it cannot be parsed, so callers cannot
     * tell the two apart; failures are logged rather than thrown.
     */
    fun <T : Any> getDataFromFile(filePath: String, objClass: Class<out T>): T? {
        val file = File(filePath)

        if (!file.exists()) {
            AnalyticsLogging.d(TAG, "File doesn't exists in cache: ${file.name}")
            return null
        }

        return try {
            val gson = Gson()
            // The reader is closed after parsing; the unchecked cast lets a null result from an empty
            // file pass through as null.
            val content = InputStreamReader(FileInputStream(file)).use { gson.fromJson(it, objClass) } as T
            content
        } catch (e: Exception) {
            AnalyticsLogging.e(TAG, "Failed to read content of ${file.absoluteFile}: ${e.message}")
            null
        }
    }

    /**
     * A null fileName treats folderPath as the file itself. The returned reader is left open, so
     * the caller must close it.
     */
    fun getDataFromFile(folderPath: String, fileName: String?): InputStreamReader? {
        val file = if(fileName == null) File(folderPath) else File(folderPath, fileName)

        if (!file.exists()) {
            AnalyticsLogging.d(TAG, "File  ${file.name} doesn't exists in $folderPath")
            return null
        }

        return try {
            return InputStreamReader(FileInputStream(file))
        } catch (e: Exception) {
            AnalyticsLogging.e(TAG, "Failed to read content of ${file.absoluteFile}: ${e.message}")
            null
        }
    }

    fun deleteFile(filePath: String): Boolean {
        // Returns false when the file is absent or cannot be removed; a directory is removed only
        // when it is empty.
        return File(filePath).delete()
    }

    fun deleteFolderAndFiles(folderPath: String) : Boolean{
        AnalyticsLogging.d(TAG,"Deleting file $folderPath")
        // deleteRecursively keeps removing what it can after a failure and returns false if any
        // part stayed behind.
        return File(folderPath).deleteRecursively()
    }

    /**
     * Get the checksum of a given input stream with the digest passed in.
     *
     * @param inputStream input stream for which checksum is to be generated
     * @param type digest type
     * @return the checksum value as [String] or `null` on an error
     */
    fun getChecksum(inputStream: InputStream, type: String): String? {
        AnalyticsLogging.d(TAG, "getting checksum")
        // Returns null only for an unknown algorithm name; read failures are rethrown below as
        // RuntimeException instead.
        val digest = try {
            MessageDigest.getInstance(type)
        } catch (e: NoSuchAlgorithmException) {
            AnalyticsLogging.e(TAG, "Exception while getting digest", e)
            return null
        }
        val buffer = ByteArray(8192)
        try {
            var bytesRead = inputStream.read(buffer)
            while (bytesRead > 0) {
                digest.update(buffer, 0, bytesRead)
                bytesRead = inputStream.read(buffer)
            }
            // The digest is read as an unsigned hex number, which drops leading zero digits, then
            // left-padded with zeros to 32 characters. An MD5 digest whose first byte is 0x0a
            // gives 31 digits and gets one leading '0'. Longer digests such as SHA-256 already
            // exceed 32 characters and are neither padded nor cut.
            return String.format("%32s", BigInteger(1, digest.digest()).toString(16)).replace(' ', '0')
        } catch (e: IOException) {
            throw RuntimeException("Unable to process file for $type", e)
        } finally {
            // The stream is closed whether hashing succeeded or threw, so the caller must not
            // reuse it.
            try {
                inputStream.close()
            } catch (e: IOException) {
                Log.e(TAG, "Exception on closing $type input stream", e)
            }
        }
    }

    fun getDownLoadFolderPath(context: Context): String {
        return context.filesDir.path + File.separator + "analytics_config"
    }

    fun getDownLoadJsonFilesPath(context: Context) : String {
        return getDownLoadFolderPath(context)
    }

    fun getTempCacheFilePath(context: Context) : String {
        // Shares the folder name analytics_config with the download folder, but lives under
        // cacheDir, which the system may clear on its own.
        return context.cacheDir.path + File.separator + "analytics_config"
    }

    fun unZipFolderAndSaveFiles(filePath: String, stream: InputStream): Boolean {
        AnalyticsLogging.d(TAG, "unzipping the data_config and saving to $filePath")
        val destinationFolder = File(filePath)
        if (!destinationFolder.exists()) {
            destinationFolder.mkdirs()
        }

        var unzipped = false
        try {
            // The trailing separator keeps a sibling such as analytics_config2 from passing the
            // prefix test below. Canonical paths resolve '..' and symlinks, so an entry named ../x
            // lands outside the root and is skipped.
            val destinationRoot = destinationFolder.canonicalPath + File.separator
            ZipInputStream(stream).use { zipIn ->
                var entry = zipIn.nextEntry

                while (entry != null) {
                    val target = File(destinationFolder, entry.name)

                    // Entries whose path leads outside the destination folder are skipped
                    if (target.canonicalPath.startsWith(destinationRoot)) {
                        // Parent folders are created for file entries, so an entry listed
                        // before its directory is still written.
                        if (!entry.isDirectory) {
                            target.parentFile?.mkdirs()

                            target.let { file ->
                                file.outputStream().use { out ->
                                    val buffer = ByteArray(8 * 1024)
                                    var bytesIn = zipIn.read(buffer)
                                    while (bytesIn != -1) {
                                        out.write(buffer, 0, bytesIn)
                                        bytesIn = zipIn.read(buffer)
                                    }
                                    zipIn.closeEntry()
                                }
                            }
                        } else {
                            val dir = target
                            if (!dir.exists() && !dir.isDirectory) {
                                dir.mkdirs()
                            }
                        }
                    }
                    entry = zipIn.nextEntry
                }
            }
            // True only when every entry was read without an exception; a failure partway leaves
            // the files already written in place.
            unzipped = true
        } catch (e: Exception) {
            Log.e("TAG", "EROR $e")
        }
        try {
            // This makes sure the given stream ends up closed in every outcome.
            stream.close()
        } catch (e: IOException) {
            Log.e(TAG, "Exception on closing  input stream", e)
        }
        return unzipped
    }

    /**
     * Writes the input stream to disk.
     *
     * @param inputStream the input stream to be written
     * @return the file where the content is written or `null` on an error
     */
    fun writeContentsToDisk(filePath: String, inputStream: InputStream, fileName : String): File? {
        try {
            // The file is created or overwritten inside filePath, which must already exist;
            // otherwise opening it throws an IOException and null is returned.
            val outputFile =  File(filePath, fileName)
            var outputStream: FileOutputStream? = null
            try {
                val buffer = ByteArray(4096)
                var read: Int
                outputStream = FileOutputStream(outputFile)
                while (inputStream.read(buffer).also { read = it } != -1) {
                    outputStream.write(buffer, 0, read)
                }
                outputStream.flush()
                return outputFile
            } catch (ignore: IOException) {
                return null
            } finally {
                // The input stream is closed here on success and on failure, so the caller must
                // not reuse it.
                inputStream.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            Log.e("TAG", "Got exception while writing file. $e")
        }
        return null
    }
}
