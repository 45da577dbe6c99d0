/*
 * Pairs a scanner id with its DAT update progress value.
 */
package com.zenrivio.vsm.ui.vsm

data class DATProgressDetail(val scannerId: String, val progress: Float)  {
    override fun toString(): String  = "Progress[id:$scannerId, progress:$progress]"
}
