package com.zenrivio.sdk.scan

/**
 * Represents risk of the threat detected and reported in a scan result
 */
enum class THREAT_RISK {
    /**
     * Declaration order sets ordinal, so LOW < MEDIUM < HIGH when compared.
     */
    LOW,

    MEDIUM,

    HIGH
}
