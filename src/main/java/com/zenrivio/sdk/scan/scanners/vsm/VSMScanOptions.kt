package com.zenrivio.sdk.scan.scanners.vsm

/**
 * Represents different scan options that VSM supports.
 */
object VSMScanOptions {

    /**
     * Performs whether file needs to be scanned and if needed what files
     * to scan. Possible values are
     * {@link VSMFileScanType#ALL} : Scan on all files
     * {@link VSMFileScanType#INFECTED_MIME} : Scan on infected mime types only
     * {@link VSMFileScanType#EXT_TYPE} : Scan on file extensions only
     * {@link VSMFileScanType#NONE}: Do not perform any file scans
     * 
     */
    const val REQ_INCLUDE_FILE = "include_file"

    /**
     * Performs whether apps need to be scanned and if needed what apps
     * to scan. Possible values are
     * {@link VSMAppScanType#EXCLUDE} : Exclude mentioned apps for scan and
     * scan all other apps
     * {@link VSMAppScanType#INCLUDE} : Include mentioned apps for scan
     * {@link VSMAppScanType#NONE} : Do not perform any App installation
     * scans
     */
    const val REQ_INCLUDE_APP = "include_app"

    /**
     * Performs only app download related scans if REQ_INCLUDE_APP value is
     * not using one of the values other than
     * {@link VSMAppScanType#NONE}.
     * Possible values are "true" or "false"
     */
    const val REQ_INCLUDE_APP_DOWNLOAD_ONLY = "include_app_download_only"

    // Possible values are integer epoch values for all possible files / apps.
    // If a 'file' is already scanned during this time, then
    // that will not be included in this 'file' scan.
    const val REQ_ENABLE_SCAN_FILE_FROM_TIME = "enable_scan_file_from_time"

    /**
     * Value is a ScanTypes name; parse it with ScanTypes.getScanType.
     */
    const val REQ_SCAN_TYPE = "scan_type"

    /**
     * Names are matched case-insensitively, so renaming a constant changes which stored strings
     * parse to it.
     */
    enum class ScanTypes {
        AppScan,
        ManualScan,
        ScheduleScan;

        companion object {
            /**
             * Unknown or empty input returns AppScan rather than failing, so a misspelt manual or
             * scheduled type is silently treated as an app scan.
             */
            fun getScanType(scanTypeAsStr: String): ScanTypes {
                for (types in values()) {
                    if (scanTypeAsStr.equals(types.name, ignoreCase = true)) {
                        return types
                    }
                }

                return AppScan
            }
        }
    }
}
