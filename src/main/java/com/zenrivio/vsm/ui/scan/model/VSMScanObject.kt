/*
 * Immutable description of one scanned item: its id, URL, display name and content type.
 */
package com.zenrivio.vsm.ui.scan.model

import com.zenrivio.vsm.fw.scan.model.VSMContentType

data class VSMScanObject(
    val id: String,
    val url: String,
    val displayName: String,
    val contentType: VSMContentType
)
