/*
 * Lists infected content types and maps a name to one; an unmatched or differently cased name,
 * such as "app", gives FILE.
 */
package com.zenrivio.vsm.fw.scan.model

/**
 * Enum for content types
 */

enum class VSMContentType {

    FILE,
    APP,
    WIFI;

    companion object {

        fun getContentType(typeAsStr: String): VSMContentType {
            for (type in values()) {
                if (typeAsStr == type.name) {
                    return type
                }
            }
            return FILE
        }
    }
}
