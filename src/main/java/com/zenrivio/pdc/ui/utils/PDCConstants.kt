/*
 * Shared constants for the PDC UI: date format patterns, string keys, analytics event names, and
 * postcode length limits with matching validation regexes.
 */
package com.zenrivio.pdc.ui.utils

object PDCConstants {
    const val SCAN_DATE_TIME_FORMAT_UTC = "yyyy-MM-dd"
    const val DATE_TIME_FORMAT_UTC = "MMMM dd, yyyy"
    const val SCAN_CREATION_TIME_FORMAT = "MMMM dd, yyyy hh:mm a"
    const val NEXT_SCAN_DATE = "MMM dd"
    const val PDC_BROKER_SITE_STATUS = "broker_site_status"
    const val PDC_BROKER_ID = "broker_id"
    const val PDC_BROKER_SELECTED_REMOVED_TAB = "is_selected_removed_tab"

    const val MAX_POSTCODE_LENGTH_AU = 4
    const val MAX_POSTCODE_LENGTH_CA = 6
    /**
     * The WITH_SPACE variants allow one extra character for a separating space, so CA gives 7 and
     * UK gives 8.
     */
    const val MAX_POSTCODE_LENGTH_CA_WITH_SPACE = MAX_POSTCODE_LENGTH_CA + 1
    const val MAX_POSTCODE_LENGTH_US = 5
    const val MAX_POSTCODE_LENGTH_UK = 7
    const val MAX_POSTCODE_LENGTH_UK_WITH_SPACE = MAX_POSTCODE_LENGTH_UK + 1
    const val AU_ZIP_REGEX = "^[0-9]{4}"
    /**
     * Requires a non-space first character and at least one letter and one digit somewhere, then
     * accepts only letters, digits and spaces.
     */
    const val CA_ZIP_REGEX = "^\\S(?=.*[a-zA-Z])(?=.*[0-9])[A-Za-z0-9 ]+$"
    /**
     * Five digits, optionally followed by a hyphen and four more digits, e.g. 12345 or 12345-6789.
     */
    const val US_ZIP_REGEX = "^[0-9]{5}(?:-[0-9]{4})?$"
    const val UK_ZIP_REGEX = "[A-Za-z0-9 ]+"
    const val USERNAME_REGEX = "^[A-Za-z]*(([,.] |[ '-])[A-Za-z][a-z]*)*(\\.?)\$"
    const val ADDRESS_REGEX = "^(([^ ]?)(^[0-9a-zA-Z#,. ’'-]*[0-9a-zA-Z.]$)([^ ]?))$"
    const val PPS_DASHBOARD_PDC_TAP = "pps_dashboard_pdc_tap"
    const val PPS_PDC_SETUP_COMPLETE = "pps_pdc_setup_complete"
    const val PPS_PDC_DATA_REMOVE_TAP = "pps_pdc_data_remove_tap"
    const val TRIGGER = "trigger"
    const val DATA_EXPOSURES_VALUE_TRUE = "true"
    const val DATA_EXPOSURES_VALUE_FALSE = "false"
    const val PDC_PIE_CHART_DATA = "pdc_pie_chart_data"
    const val INIT_REMOVE_BROKER_SITE_KEY ="init_remove_broker_site"


}
