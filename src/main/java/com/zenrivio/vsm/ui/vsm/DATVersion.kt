/*
 * Groups the DAT, engine and unified version strings into one value.
 */
package com.zenrivio.vsm.ui.vsm

data class DATVersion(val datVersion: String, val engineVersion: String, val unifiedVersion: String) {
    override fun toString(): String  = "DAT Version[dat:$datVersion, eng:$engineVersion, unified:$unifiedVersion]"
}
