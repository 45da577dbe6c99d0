/*
 * Enum of PDC countries, each holding its two-letter code.
 */
package com.zenrivio.sdk.pdc.helper

enum class PDCCountry(val country: String) {
    US("US"),
    UK("GB"),
    AU("AU"),
    CA("CA"),
    /**
     * OTHERS carries "US", but isUS stays false for it because each check compares enum identity.
     */
    OTHERS("US");

    val isUS: Boolean
        get() = this == US

    val isUK: Boolean
        get() = this == UK

    val isAU: Boolean
        get() = this == AU

    val isCA: Boolean
        get() = this == CA
}
