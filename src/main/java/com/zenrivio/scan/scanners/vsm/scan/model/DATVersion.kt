/*
 * Holds three version strings as a data class; the custom toString prints versions 1, 2, 3 as DAT
 * Version[dat:1, eng:2, unified:3].
 */
package com.zenrivio.scan.scanners.vsm.scan.model

data class DATVersion(val datVersion: String, val engineVersion: String, val unifiedVersion: String) {

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("DAT Version").append("[")
        sb.append("dat:").append(datVersion).append(", ")
        sb.append("eng:").append(engineVersion).append(", ")
        sb.append("unified:").append(unifiedVersion)
        sb.append("]")
        return sb.toString()
    }
}
