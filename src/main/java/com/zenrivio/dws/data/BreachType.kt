/*
 * Enumerates breach categories; password, hashed-password and email entries come in KNOWN and
 * UNKNOWN pairs, the rest are single kinds.
 */
package com.zenrivio.dws.data

import androidx.annotation.Keep

/**
 * Keeps the constant names from being removed or renamed during code shrinking.
 */
@Keep
enum class BreachType {
    TXT_PWD_KNOWN,
    HASH_PWD_KNOWN,
    EMAIL_PII_KNOWN,
    TXT_PWD_UNKNOWN,
    HASH_PWD_UNKNOWN,
    EMAIL_PII_UNKNOWN,
    PHONE_BREACH,
    SSN_BREACH,
    PASSPORT_BREACH,
    DL_BREACH,
    TAX_ID_BREACH,
    BANK_ACCOUNT_BREACH,
    CREDIT_CARD_BREACH,
    USERNAME_BREACH,
    HEALTH_ID_BREACH,
    DOB_BREACH,
    NATIONAL_ID_BREACH,
    UNKNOWN;
}
