/*
 * Holds the scanner labels, scanner ids and log-file limits that SeparateLogWriter uses when
 * labelling, sizing and rotating the separate detection log.
 */
package com.zenrivio.vsm.fw.debug.separate

/**
 * Constants used by the separate detection log.
 */
object VSMSeparateConstants {

    // General attributes
    const val ATTRIBUTE_PATH = "com.zenrivio.vsm"

    internal const val ATTRIBUTE_MCS_CLOUD_WEIGHT = "cloud_weight"
    const val ATTRIBUTE_MCS_DAT_WEIGHT = "mcs_weight"

    const val MCS_CLOUD_WEIGHT_DEFAULT = 10

    const val SCANNERNAME_UNKNOWN = "Unknown"
    const val SCANNERNAME_MCS_MOBILECLOUD = "Cloud"
    const val SCANNERNAME_MCS_CAVE = "Cave"
    const val SCANNERNAME_MCS_UVIRTRAN_MALWARE = "UV-DAT"
    const val SCANNERNAME_MCS_MACHINELEARNING = "ML-DAT"

    // Scanner ids as reported in the threat's scanner meta
    internal val SCANNERID_MCS_MOBILECLOUD = 4.toString()
    /**
     * Stored as strings because getScannerName compares them with the string read from a threat's
     * scanner meta.
     */
    internal val SCANNERID_MCS_UVIRTRAN_MALWARE = 2.toString()
    internal val SCANNERID_MCS_MACHINELEARNING = 3.toString()
    internal val SCANNERID_MCS_CAVE = 5.toString()

    object LogFileDetails {
        // Number of numbered backups kept (1- to 10-) besides the live file, so up to 11 files
        // exist at once.
        const val MAX_NUM_LOG_FILE = 10
        const val DIR = "separate"
        const val DST_FILE_NAME = "SeparateDetectionLog.txt"
        // 512 KiB, i.e. 524288 bytes, compared against the live file's length before each write.
        const val MAX_SIZE_LOG_FILE = 512L * 1024
    }
}
