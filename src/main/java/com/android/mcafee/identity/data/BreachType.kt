/*
 * Lists six breach kinds, pairing three categories with known and unknown variants.
 */
package com.android.mcafee.identity.data

enum class BreachType {
    TXT_PWD_KNOWN,
    HASH_PWD_KNOWN,
    EMAIL_PII_KNOWN,
    TXT_PWD_UNKNOWN,
    HASH_PWD_UNKNOWN,
    EMAIL_PII_UNKNOWN
}
