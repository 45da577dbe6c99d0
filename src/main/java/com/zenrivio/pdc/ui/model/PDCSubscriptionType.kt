/*
 * Maps subscription strings "pdc-manual" and "pdc-auto" to enum constants and tests whether a
 * string is the auto type.
 */
package com.zenrivio.pdc.ui.model

enum class PDCSubscriptionType(val pdcSubscriptionType: String) {
    PDC_MANUAL("pdc-manual"),
    PDC_AUTO("pdc-auto")
    ;

    companion object {
        /**
         * True only when sType exactly equals PDC_AUTO's string, case-sensitively: "pdc-auto"
         * gives true, "PDC-AUTO" gives false.
         */
        fun pdfAutoRemediationOn(sType: String): Boolean {
            PDCSubscriptionType.values().forEach {
                if (sType == PDCSubscriptionType.PDC_AUTO.pdcSubscriptionType) {
                    return true
                }
            }
            return false
        }

        /**
         * Case-insensitive match against each constant's string: "PDC-Manual" yields PDC_MANUAL,
         * and unknown text yields null.
         */
        fun toPDCSubscriptionType(subType: String): PDCSubscriptionType? {
            PDCSubscriptionType.values().forEach {
                if (subType.equals(it.pdcSubscriptionType, true)) {
                    return it
                }
            }
            return null
        }
    }
}
