package com.zenrivio.sdk.scan.scanners.vsm

/**
 * Various other fields used to report or instruct information for / by
 * VSM scanner.
 * VSM scanner reports below details as various argument values in
 * {@link ScannerScanDetails#others} object.
 */
object VSMOtherFields {
    /**
     * Each constant is a key into ScannerScanDetails.others; its value type is set by the writer,
     * so read it with the getOthers helper that fits.
     */
    const val ITEM_SCANNING = "item_scanning"

    const val ITEM_SCANNING_PK_NAME = "item_scanning_pk_name"

    const val CONTENT_TYPE_SCANNING = "content_type_scanning"

    // e.g. Extracting, Installing etc.,
    const val SUB_ITEM_SCANNING = "sub_item_scanning"

    // Number of sub items (like files within an install directory / apk file)
    // that are scanned.
    // This may not be fullfilled.
    const val SUB_ITEM_SCANNED = "sub_item_scanned"

    /**
     * Read with getOthersInt or getOthersFloat, both of which also accept the number stored as a
     * String.
     */
    const val PERCENT = "percent"

    const val SCANS_TO_RUN = "scans_to_run"

    const val SCANS_EXECUTED = "scans_executed"

    // Scans that failed because of some reason
    const val SCANS_FAILED = "scans_failed"

    // Scans waiting for some reference to be updated
    const val WAITING_REF_SCANS = "waiting_ref_scans"

    // Items found to be infected till now in this scan event
    const val ITEMS_INFECTED = "items_infected"

    // Items scanned so far in this scan event
    const val ITEMS_SCANNED = "items_scanned"

    // Total time elapsed in ms since the scan started
    const val ELAPSED_TIME = "elapsed_time"

    const val THREATS_FOUND = "threats_found"

    const val OBJ_CONTENT_TYPE = "obj_content_type"

    // Item which is being scanned presently
    const val OBJ_ID = "obj_id"

    const val OBJ_DISPLAY_NAME = "obj_display_name"

    // For a 'file' it is the 'filename'
    const val OBJ_URL = "obj_url"

    /**
     * Stored in milliseconds, so read it with getOthersLong; an Int-range getter would fail for
     * epoch times.
     */
    const val KEY_LAST_SCAN_TIME = "last_scan_time_in_millis"
}
