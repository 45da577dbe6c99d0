/*
 * Lists the credit alert categories, each carrying the string of the AlertCategoryTypes entry with
 * the same name. Both enums declare the same 30 names in the same order, so the two stay in step
 * one to one. Adding or renaming a category means changing both enums, or this file will not
 * compile.
 */
package com.zenrivio.creditmonitoring.util

/**
 * type is copied from AlertCategoryTypes.alertType rather than written out here, so the strings
 * are defined in one place only.
 */
enum class AlertCategory(val type: String) {
    MAJOR_DEROGATORY(AlertCategoryTypes.MAJOR_DEROGATORY.alertType),
    NEW_BANK_RUPTCY(AlertCategoryTypes.NEW_BANK_RUPTCY.alertType),
    SKIP_CANNOT_LOCATE(AlertCategoryTypes.SKIP_CANNOT_LOCATE.alertType),
    DECEASED(AlertCategoryTypes.DECEASED.alertType),
    NEW_EMPLOYMENT(AlertCategoryTypes.NEW_EMPLOYMENT.alertType),
    NEW_COLLECTION(AlertCategoryTypes.NEW_COLLECTION.alertType),
    FRAUD_STATEMENT(AlertCategoryTypes.FRAUD_STATEMENT.alertType),
    NEW_ADDRESS(AlertCategoryTypes.NEW_ADDRESS.alertType),
    LOST_STOLEN_CARD(AlertCategoryTypes.LOST_STOLEN_CARD.alertType),
    TRADE_BANKRUPT(AlertCategoryTypes.TRADE_BANKRUPT.alertType),
    ACCOUNT_INFORMATION(AlertCategoryTypes.ACCOUNT_INFORMATION.alertType),
    DEROGATORY_TRADE(AlertCategoryTypes.DEROGATORY_TRADE.alertType),
    PUBLIC_BANKRUPT(AlertCategoryTypes.PUBLIC_BANKRUPT.alertType),
    IMPROVED_TRADE(AlertCategoryTypes.IMPROVED_TRADE.alertType),
    NEW_INQUIRY(AlertCategoryTypes.NEW_INQUIRY.alertType),
    SETTLEMENT(AlertCategoryTypes.SETTLEMENT.alertType),
    NEW_PUBLIC(AlertCategoryTypes.NEW_PUBLIC.alertType),
    NEW_TRADE(AlertCategoryTypes.NEW_TRADE.alertType),
    COLLECTION_CHANGE(AlertCategoryTypes.COLLECTION_CHANGE.alertType),
    NAME_CHANGE(AlertCategoryTypes.NAME_CHANGE.alertType),
    DAYS_DELINQUENCY(AlertCategoryTypes.DAYS_DELINQUENCY.alertType),
    CARD_OVER_CREDIT_LIMIT(AlertCategoryTypes.CARD_OVER_CREDIT_LIMIT.alertType),
    CHANGE_ADDRESS(AlertCategoryTypes.CHANGE_ADDRESS.alertType),
    BANKRUPTCY_CHANGE(AlertCategoryTypes.BANKRUPTCY_CHANGE.alertType),
    CRIMINAL_DATA(AlertCategoryTypes.CRIMINAL_DATA.alertType),
    NEW_SHORT_TERM_LOAN_INQUIRY(AlertCategoryTypes.NEW_SHORT_TERM_LOAN_INQUIRY.alertType),
    NEW_AUTO_LOAN_INQUIRY(AlertCategoryTypes.NEW_AUTO_LOAN_INQUIRY.alertType),
    NEW_LOAN(AlertCategoryTypes.NEW_LOAN.alertType),
    LOAN_ACCOUNT_STATUS_CHANGE(AlertCategoryTypes.LOAN_ACCOUNT_STATUS_CHANGE.alertType),
    /**
     * ALL_CREDIT_ALERTS carries a spaced, readable string, unlike the compact strings of the other
     * entries.
     */
    ALL_CREDIT_ALERTS(AlertCategoryTypes.ALL_CREDIT_ALERTS.alertType)
}
