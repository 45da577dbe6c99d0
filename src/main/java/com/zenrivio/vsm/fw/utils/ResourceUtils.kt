/*
 * Supplies the packaged raw config resource as a stream, together with its config key name and a
 * fixed encrypted flag.
 */
package com.zenrivio.vsm.fw.utils

import android.app.Application
import com.zenrivio.vsm.R
import java.io.InputStream

class ResourceUtils(private val application: Application) {
    fun getLicenseStream(): InputStream =
        application.resources.openRawResource(getRawResourceId())

    fun isFileEncrypted() = true

    fun getRawResourceId() = R.raw.vsm_config_enc

    fun getConfigKey() = "vsm"
}
