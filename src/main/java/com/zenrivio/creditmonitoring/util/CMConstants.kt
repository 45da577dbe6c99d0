/*
 * Holds the string keys, date patterns, validation regexes and one numeric limit used by the
 * credit monitoring code, grouped by the feature named in each section comment. Every member is a
 * const val, so Kotlin copies the value into each place that uses it at compile time. Changing a
 * value therefore means rebuilding every module that reads it. Several names differ from their
 * values, and some values repeat under different names.
 */
package com.zenrivio.creditmonitoring.util

object CMConstants {
    // Report Screen Constants
    const val CM_REPORT_PERSONAL_INFO = "personal_info"
    const val CM_REPORT_ACCOUNTS = "accounts"
    const val CM_REPORT_INQUIRIES = "inquiries"
    const val CM_REPORT_PUBLIC_RECORDS = "public_records"

    /**
     * The _info keys are separate strings from the plain section keys above them, so accounts and
     * accounts_info never compare equal.
     */
    const val CM_REPORT_ACCOUNTS_INFO = "accounts_info"
    const val CM_REPORT_INQUIRIES_INFO = "inquiries_info"
    const val CM_REPORT_PUBLIC_RECORDS_INFO = "public_records_info"
    const val CM_REPORT_SUBSCRIBERS_INFO = "subscribers_info"

    const val CM_REPORT_SUMMARY_SCREEN = "cm_report_summary_screen"
    const val CM_REPORT_BUREAU = "cm_report_bureau"
    const val CM_REPORT_SUMMARY_PERSONAL_INFO = "cm_report_summary_personal_info"

    const val CM_ACCOUNT_DETAIL = "cm_account_detail"
    const val CM_REPORT_BUREAU_NAME = "cm_report_bureau_name"
    const val CM_REPORT_BUREAU_TYPE = "cm_report_bureau_type"

    const val CM_HARD_INQUIRIES_DETAIL_INFO = "cm_hard_inquiries_detail_info"
    const val CM_PUBLIC_RECORDS_DETAIL = "cm_public_records_detail"
    const val CM_ACCOUNTS_ACCOUNTS_SYMBOL = "accounts_symbol"

    // Date Time Format
    const val DATE_TIME_UTC = "yyyy-MM-dd HH:mm:ss"
    /**
     * Patterns follow SimpleDateFormat and DateTimeFormatter letters: MM is month, mm is minute,
     * HH is a 0-23 hour and hh a 1-12 hour, and quoted text such as 'T' is matched literally.
     */
    const val DATE_TIME_FORMAT = "MM/dd/yyyy HH:mm:ss"
    /**
     * SSS adds milliseconds, so the current-time string built in CMDateUtility has three
     * fractional digits and no zone suffix.
     */
    const val DATE_TIME_FORMAT_UTC = "yyyy-MM-dd'T'HH:mm:ss.SSS"
    const val DATE_MONTH_YEAR_FORMAT_UTC = "dd/MM/yyyy"
    const val MONTH_DATE_YEAR_FORMAT_UTC = "MM/dd/yyyy"
    /**
     * MMMM prints the full month name in the formatter's locale, followed by a two-digit day and a
     * four-digit year; the _UTC suffix sets no time zone by itself.
     */
    const val MONTH_YEAR_DATE_FORMAT_UTC = "MMMM dd, yyyy"
    const val MONTH_YEAR_ONLY = "MMMM yyyy"
    const val DATE_TIME_PERIOD = "yyyy-MM-dd'T'HH:mm:ss"
    /**
     * Same pattern as DATE_TIME_PERIOD; neither has an offset field, so parsed text is read in
     * whatever zone the formatter is given.
     */
    const val GLOBAL_TIME_ZONE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    const val TIME_PERIOD = "hh:mm a"
    /**
     * The Z is quoted, so it matches a literal letter and no offset is parsed; a formatter built
     * from this pattern must be set to UTC for the text to mean UTC.
     */
    const val ZULU_TIME_ZONE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    const val DATE_OF_ACTIVITY = "DateTimeOfActivity"

    // Report Details
    const val SPLIT_SHOW_CM_LEARN_MORE_ON = "on"
    /**
     * Bureau names are lowercase, so a case-sensitive comparison against differently cased input
     * will not match.
     */
    const val TRANSUNION = "transunion"
    const val EXPERIAN = "experian"
    const val EQUIFAX = "equifax"
    /**
     * These report keys use spaces, unlike the underscored CM_REPORT_ keys with similar names, so
     * the two sets are not interchangeable.
     */
    const val REPORT_PERSONAL_INFO = "personal info"
    const val REPORT_PUBLIC_RECORDS = "public records"
    const val DATA = "data"

    // Alert
    const val ALERTS = "alerts"
    /**
     * Differs from CRIMINAL_DATA further down, whose value is crime_in_your_name.
     */
    const val CRIMINALDATA = "criminaldata"
    const val ACCOUNT_INFORMATION = "account_information"
    /**
     * Same value as CM_REPORT_PUBLIC_RECORDS, so a when that tests both on one string only ever
     * takes the first of the two branches.
     */
    const val PUBLIC_RECORDS = "public_records"
    const val FRAUD_STATEMENTS = "fraud_statements"
    const val ALERT_BUREAU = "alert_bureau"
    const val ALERT_ID = "alert_id"
    const val ALERT_TYPE = "alert_type"
    const val ALERT_DATE = "alert_date"
    const val DEROGATORY_TRADE = "derogatory_trade"
    const val BANKRUPTCY = "bankruptcy"
    /**
     * The value is collection, not new_collection, and CARD_OVER_CREDIT_LIMIT below maps to
     * card_over_limit; match on the values, not the names.
     */
    const val NEW_COLLECTION = "collection"
    const val COLLECTION_CHANGE = "collection_change"
    const val NEW_INQUIRY = "new_inquiry"
    const val NEW_ADDRESS = "new_address"
    const val NEW_ACCOUNT = "new_account"
    const val BANKRUPTCY_CHANGE = "bankruptcy_change"
    const val NAME_CHANGE = "name_change"
    const val MAJOR_DEROGATORY = "major_derogatory"
    const val NEW_EMPLOYMENT = "new_employment"
    const val IMPROVED_ACCOUNT = "improved_account"
    const val DELINQUENT_ACCOUNT = "delinquent_account"
    const val DECEASED = "deceased"
    const val LOST_STOLEN_CARD = "lost_stolen_card"
    const val CARD_OVER_CREDIT_LIMIT = "card_over_limit"
    const val CHANGE_ADDRESS = "change_address"
    const val SETTLEMENT = "settlement"
    const val PUBLIC_BANKRUPT = "public_bankrupt"

    // Criminal Data
    const val CRIMINAL_DATA = "crime_in_your_name"

    // Alert Link Data
    const val ALERT_DISPLAY_URL = "alert_display_url"

    // Alert Tab
    const val STATUS = "status"
    /**
     * Uppercase, unlike the other keys here, so lowercase status text will not equal them.
     */
    const val SUCCESS = "SUCCESS"
    const val FAILURE = "FAILURE"
    const val OTP_QUESTIONNAIRE = "otp_questionnaire"

    // Abandon Screen
    const val SKIP_CANNOT_LOCATE = "cannot_locate"

    // Split Analytics
    const val PPS_CREDIT_MONITORING_SETUP_COMPLETED = "pps_credit_monitoring_setup_completed"
    const val PPS_CREDIT_MONITORING_REPORT_MANUAL_RUN = "pps_credit_monitoring_report_manual_run"
    const val PPS_DASHBOARD_CREDIT_MONITORING_TAP = "pps_dashboard_credit_monitoring_tap"

    // Latest Report On Logged Out Alert
    const val FETCH_FRESH_REPORT_DATA = "fetch_fresh_report_data"

    // User Validation
    const val PHONE = "phone"
    /**
     * Matches one or more ASCII letters, apostrophes, spaces or hyphens; digits and accented
     * letters fail.
     */
    const val USERNAME_REGEX = "[A-Za-z' -]+"
    /**
     * After Kotlin unescapes the string, the class allows letters, digits, @, apostrophe, space,
     * period, comma, #, hyphen, backslash, colon and semicolon, one or more times.
     */
    const val ADDRESS_REGEX = "[a-zA-Z0-9\\@' \\.,#\\-\\\\:;]+"
    /**
     * Accepts one or more digits of any count, so no length is checked by this pattern.
     */
    const val US_ZIP_REGEX = "[0-9]+"

    // Lender Data
    const val LENDER_CITY = "City"
    /**
     * Lender keys are PascalCase and must be looked up with exactly this casing.
     */
    const val LENDER_DESCRIPTION = "LenderDescription"
    const val LENDER_HEADER_NAME = "LenderHeaderName"
    const val LAST_SSN = "Last4SSN"
    const val LOAN_TYPE = "LoanType"
    const val LENDER_NAME = "LenderName"
    const val LENDER_ADDRESS = "Address"
    const val LENDER_ALERT_TYPE = "LenderAlertType"
    const val LENDER_PHONE = "LenderPhone"
    const val LENDER_STATE = "State"
    const val LENDER_ADDRESS_1 = "Address1"
    const val LENDER_ADDRESS_2 = "Address2"
    const val LENDER_REPORT_DATE = "LenderReportDate"
    const val LENDER_ZIP = "Zip"

    // Internal Constants
    const val MIN_DOB_IN_DAYS = 6573
}
