/*
 * Holds the id, URL, display name and content type of one scanned object.
 */
package com.zenrivio.scan.scanners.vsm.scan.model

import com.zenrivio.sdk.scan.scanners.vsm.VSMContentType

data class VSMScanObject (
    val id: String,
    val url: String,
    val displayName: String,
    val contentType: VSMContentType
)
