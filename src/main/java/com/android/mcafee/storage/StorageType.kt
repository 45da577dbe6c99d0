/*
 * Chooses whether FileStorageManager roots its files in cache storage or in files storage.
 */
package com.android.mcafee.storage

enum class StorageType {
    CACHE,
    FILE,
}
