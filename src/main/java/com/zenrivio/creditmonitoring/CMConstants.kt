/*
 * Holds string constants for the credit monitoring code: short codes for bureaus, account types
 * and payment statuses, readable labels, and keys for values such as session, question and alert
 * IDs. There is no logic or state. Every const val is inlined at its use site, so changing a value
 * means recompiling the code that uses it.
 */
package com.zenrivio.creditmonitoring

/**
 * Credit Monitoring Constants
 * Constants used across the CM modules
 */
object CMConstants {
    /**
     * CreditBureau Symbol
     */
    const val EQUIFAX_SYMBOL = "EQF"
    /**
     * Three-letter bureau codes. They are plain case-sensitive strings, so any match against them
     * must be exact.
     */
    const val TRANSUNION_SYMBOL = "TUC"
    const val EXPERIAN_SYMBOL = "EXP"

    /**
     * Credit Bureau
     */
    const val CREDIT_BUREAU = "credit_bureau"
    /**
     * Credit Bureau
     */
    const val CREDIT_BUREAU_DETAIL = "credit_bureau_detail"

    /**
     * A key name, not a message, lowercase like the other key constants here.
     */
    const val ERROR_CODE = "error_code"

    /**
     * Collections Symbol
     */
    const val COLLECTIONS_SYMBOL: String = "Y"

    /**
     * Loans Symbol
     */
    const val LINE_OF_CREDIT_SYMBOL: String = "C"
    /**
     * Single-letter account type codes. "C" here has the same value as PAY_STATUS_ON_TIME, so a
     * bare "C" can only be read correctly if you know which field it came from.
     */
    const val REVOLVING_CREDIT_SYMBOL: String = "R"
    const val INSTALLMENT_LOANS_SYMBOL: String = "I"
    const val MORTAGES_SYMBOL: String = "M"

    /**
     * Collections text
     */
    const val COLL_ACCT: String = "Collection Account"
    const val COLL_OPEN_ACCT: String = "Open Account, such as 30 day account"
    const val COLL_REVOLVING_ACCT: String = "Revolving Account"
    const val COLL_INSTALLMENT_ACCT: String = "Installment Account"
    const val COLL_LINE_OF_CREDIT: String = "Line of credit"
    const val COLL_MORTAGE: String = "Primary or secondary mortgage"
    /**
     * Holds the word Unknown, while PAY_STATUS_UNKNOWN below holds the code U, so the two cannot
     * stand in for each other.
     */
    const val PAYMENT_STATUS_UNKNOWN = "Unknown"

    const val PAY_STATUS_COLLECTION: String = "In Collections"
    /**
     * U, X and C are one-letter codes, while the other PAY_STATUS values are full phrases. A
     * single status value may therefore be either a code or a label.
     */
    const val PAY_STATUS_UNKNOWN: String = "U"
    const val PAY_STATUS_LATE: String = "X"
    const val PAY_STATUS_ON_TIME: String = "C"
    const val PAY_STATUS_NEW: String = "Too New to Rate"
    const val PAY_STATUS_CURRENT: String = "Current"
    const val PAY_STATUS_30_DAY: String = "Late 30 Days"
    const val PAY_STATUS_60_DAY: String = "Late 60 Days"
    const val PAY_STATUS_90_DAY: String = "Late 90 Days"
    const val PAY_STATUS_120_DAY: String = "Late 120 Days"
    const val PAY_STATUS_REPOSSESSION: String = "Repossession"
    const val PAY_STATUS_EARNER_PLAN: String = "Wage Earner Plan"

    /**
     *  NO_SCORE_FOUND for No Credit Bureau Score Found case
     */
    const val NO_SCORE_FOUND = "no_score_found"

    /**
     *  CM_SESSION_ID for CM SessionID
     */
    const val CM_SESSION_ID = "cm_session_id"

    /**
     * Question ID, Alert ID
     */
    const val QUESTION_ID = "question_id"
    /**
     * Keys only. The IDs themselves are Long values passed to confirmOTPVerificationMethod and
     * String alert IDs passed to getCreditAlertDetails.
     */
    const val ANSWER_CHOICE_ID = "answer_choice_id"
    const val ALERT_ID = "alert_id"

    const val CREDIT_REPORT_POSITION = "credit_report_position"
    const val CREDIT_BUREAU_PAGE_ITEM_DETAIL = "credit_bureau_page_item_detail"
    const val CREDIT_FACTOR_LIST = "credit_factor_list"

    /**
     * Field Name
     */
    const val CM_VERIFY_OTP_REQUEST = "cm_verify_otp_request"
    const val CM_VERIFY_OTP_RESPONSE = "cm_verify_otp_response"
    const val CM_ENROLLMENT_FAILURE = "cm_enrollment_failure"
    const val CM_SCORE_REQUEST = "cm_score_request"
    const val KBA_VERIFY_REQUEST = "kba_verify_request"

    /**
     * These values use hyphens, while the keys above use underscores. Keys match only as exact
     * strings, so reference the constant rather than retyping the value.
     */
    const val MULTIPLE_CHOICE_QUESTIONS = "multiple-choice-questions"
    const val ON_BOARDING_REQUEST = "on-boarding-request"
    const val ALERTS = "alerts"
    const val CREDIT_LOCK_STATUS= "credit_lock_status"

    /**
     * Enroll Credit Monitoring AlertType option Section
     */
    const val ENROLL_CREDIT_MONITOR_TYPE: String = "enroll_credit_monitor_type"
    const val ENROLL_CREDIT_ENHANCED_ALERT_TYPE: String = "enroll_credit_enhanced_alert_type"
    const val ENROLL_CREDIT_LOCK_TYPE: String = "enroll_credit_lock_type"
    const val ENROLL_NON_CREDIT_PAY_DAY_LOAN_ALERT_TYPE: String = "enroll_non_credit_pay_day_loan_alert_type"

}
