/*
 * Lists threat categories and turns a category name into one of them.
 */
package com.zenrivio.vsm.fw.scan.model

/**
 *  Enum for categories
 */

enum class Category {

    MALWARE,
    PUP,
    WIFI,
    GENERIC;

    companion object {

        /**
         * Match is exact and case-sensitive, so "pup" yields GENERIC.
         */
        fun getCategory(typeAsStr: String): Category {
            for (type in values()) {
                if (typeAsStr == type.name) {
                    return type
                }
            }
            return GENERIC
        }
    }
}
