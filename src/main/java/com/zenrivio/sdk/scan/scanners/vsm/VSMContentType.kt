package com.zenrivio.sdk.scan.scanners.vsm

/**
 * Represents the content types that VSM scanner can perform on
 *
 */
enum class VSMContentType {

    FILE,

    APP;

    companion object {
        /**
         * Matching is exact and case-sensitive, so "file" falls back to FILE and "app" does too.
         */
        fun getContentType(typeAsStr: String): VSMContentType {
            for (type in VSMContentType.values()) {
                if (typeAsStr == type.name) {
                    return type
                }
            }

            return VSMContentType.FILE
        }
    }
}
