/*
 * Lists five threat categories; their names match the ThreatsResponse fields.
 */
package com.zenrivio.vsm.fw.scan

enum class ThreatTypes {
    ALL_TRUSTED,
    IGNORED,
    QUARANTINED_APP,
    TRUSTED_APP,
    FILTERED,
}
