/*
 * Lists risk levels and maps a name to one; it needs an exact, case-sensitive match, otherwise
 * LOW.
 */
package com.zenrivio.vsm.fw.scan.model

/**
 * Enum for Risk levels
 */

enum class RISK {

    LOW,
    MEDIUM,
    HIGH;

    companion object {

        fun getRisk(typeAsStr: String): RISK {
            for (type in values()) {
                if (typeAsStr == type.name) {
                    return type
                }
            }
            return LOW
        }
    }
}
