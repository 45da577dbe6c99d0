/*
 * Holds the alert type string for each credit alert category, and AlertCategory reads these values
 * by matching entry name. Only alertType is stored, so the enum name and ordinal are the only
 * other data an entry has.
 */
package com.zenrivio.creditmonitoring.util

enum class AlertCategoryTypes(val alertType: String) {
    MAJOR_DEROGATORY("MajorDerogatory"),
    NEW_BANK_RUPTCY("NewBankruptcy"),
    SKIP_CANNOT_LOCATE("SkipCannotLocate"),
    DECEASED("Deceased"),
    NEW_EMPLOYMENT("NewEmployment"),
    NEW_COLLECTION("NewCollection"),
    FRAUD_STATEMENT("FraudStatement"),
    NEW_ADDRESS("NewAddress"),
    LOST_STOLEN_CARD("LostStolenCard"),
    TRADE_BANKRUPT("TradeBankrupt"),
    ACCOUNT_INFORMATION("AccountInformation"),
    DEROGATORY_TRADE("DerogatoryTrade"),
    PUBLIC_BANKRUPT("PublicBankrupt"),
    IMPROVED_TRADE("ImprovedTrade"),
    NEW_INQUIRY("NewInquiry"),
    SETTLEMENT("Settlement"),
    NEW_PUBLIC("NewPublic"),
    NEW_TRADE("NewTrade"),
    COLLECTION_CHANGE("CollectionChange"),
    NAME_CHANGE("NameChange"),
    DAYS_DELINQUENCY("DaysDelinquency"),
    CARD_OVER_CREDIT_LIMIT("CardOverCreditLimit"),
    CHANGE_ADDRESS("ChangeAddress"),
    BANKRUPTCY_CHANGE("BankruptcyChange"),
    CRIMINAL_DATA("CriminalData"),
    NEW_SHORT_TERM_LOAN_INQUIRY("NewShortTermLoanInquiry"),
    NEW_AUTO_LOAN_INQUIRY("NewAutoLoanInquiry"),
    NEW_LOAN("NewLoan"),
    LOAN_ACCOUNT_STATUS_CHANGE("LoanAccountStatusChange"),
    /**
     * This is the only value with spaces and lower-case words, so code that matches on alertType
     * must use it exactly as written.
     */
    ALL_CREDIT_ALERTS("All credit alerts")
}
