/*
 * Lists threat types, each with a numeric code, and maps a type name to a constant.
 */
package com.zenrivio.vsm.fw.scan.model

/**
 * Enum for threat types
 */

enum class TYPE(val typeValue: Int) {

    MALWARE(1),
    SPAM(2),
    PUP(3),
    PHISHING(4),
    VIRUS(5),
    TROJAN(6),
    EXPLOIT(7),
    SUSPICIOUS(8),
    RANSOMWARE(9),
    PUP_ADWARE(10),
    PUP_SPYWARE(11),
    UNCLASSIFIED(-1);

    companion object {

        /**
         * Compares names, not codes, so "6" or "trojan" gives UNCLASSIFIED, not TROJAN.
         */
        fun getType(typeAsStr: String): TYPE {
            for (type in values()) {
                if (typeAsStr == type.name) {
                    return type
                }
            }
            return UNCLASSIFIED
        }
    }
}
