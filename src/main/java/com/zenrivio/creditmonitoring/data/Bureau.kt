/*
 * Maps a bureau display string to its enum constant, falling back to NOT_AVAILABLE when nothing
 * matches.
 */
package com.zenrivio.creditmonitoring.data

enum class Bureau(val value: String) {
    TRANSUNION("TransUnion®"),
    EXPERIAN("Experian"),
    EQUIFAX("Equifax"),
    NOT_AVAILABLE("");

    companion object {
        fun getBureauType(typeAsStr: String?): Bureau {
            // Matching is exact and case-sensitive, so null or "experian" yields NOT_AVAILABLE.
            return values().firstOrNull { typeAsStr == it.value } ?: NOT_AVAILABLE
        }
    }
}
