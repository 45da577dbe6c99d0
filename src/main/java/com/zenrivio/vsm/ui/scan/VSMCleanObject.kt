package com.zenrivio.vsm.ui.scan

import com.zenrivio.vsm.fw.scan.model.VSMContentType

/**
 * This class represents clean object
 */
data class VSMCleanObject(
    val scannedObject: String,
    val contentType: VSMContentType,
    val displayName: String
)
