/*
 * Holds whether an app scan covers only downloaded apps.
 */
package com.zenrivio.vsm.ui.vsm

data class AppScanOptions(val scanDownloadedAppsOnly: Boolean) {
    override fun toString(): String {
        return "AppScanOptions(scanDownloadedAppsOnly=$scanDownloadedAppsOnly)"
    }

}
