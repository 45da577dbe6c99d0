/*
 * Lists profile field kinds and parses a name string into one of them.
 */
package com.zenrivio.pdc.ui.model

enum class ProfileFieldType {
    NAMES, DOB, LOCATIONS, EMAIL_ADDRESSES, PHONE_NUMBERS, ALL_INFO;

    companion object {
        /**
         * Matching is exact and case-sensitive on the constant name, so "dob" or unknown text
         * falls back to NAMES.
         */
        fun getFeatureType(type: String) :ProfileFieldType {
            values().forEach {
                if (type == it.name) {
                   return it
                }
            }
            return NAMES
        }
    }
}
