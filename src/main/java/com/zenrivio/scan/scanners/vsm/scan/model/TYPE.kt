/*
 * Each type carries a numeric typeValue, but getType matches only the exact, case-sensitive name.
 * "VIRUS" gives VIRUS, and anything unmatched gives UNCLASSIFIED, whose value is -1.
 */
package com.zenrivio.scan.scanners.vsm.scan.model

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
        fun getType(typeAsStr: String): TYPE {
            TYPE.values().forEach {
                if (typeAsStr == it.name) {
                    return it
                }
            }
            return UNCLASSIFIED
        }
    }
}
