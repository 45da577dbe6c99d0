/*
 * Maps text to a risk level by exact, case-sensitive name; unknown or lowercase text yields LOW.
 */
package com.zenrivio.scan.scanners.vsm.scan.model

enum class RISK {
    LOW,
    MEDIUM,
    HIGH;

    companion object {
        fun getRisk(typeAsStr: String): RISK {
            RISK.values().forEach {
                if (typeAsStr == it.name) {
                    return it
                }
            }
            return LOW
        }
    }
}
