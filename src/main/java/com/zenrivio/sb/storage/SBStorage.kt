/*
 * Declares a PreferencesSettings subclass and the store name that SbStorageUtil uses to look up
 * the SDK's storage.
 */
package com.zenrivio.sb.storage

import android.content.Context
import com.zenrivio.android.storage.PreferencesSettings

class SBStorage(context: Context?, name: String?) : PreferencesSettings(context, name) {


    companion object {
        const val  SB_STORAGE_NAME = "sb.sdk.storage"
    }
}
