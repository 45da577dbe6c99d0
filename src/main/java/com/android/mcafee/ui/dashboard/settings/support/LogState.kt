/*
 * Holds an int state and an optional zip name, printed like "[State: 2, ZipFileName:null]".
 */
package com.android.mcafee.ui.dashboard.settings.support

data class LogState(val mState: Int, val mZipFileName: String? = null) {

    override fun toString(): String {
        return "[State: $mState, ZipFileName:$mZipFileName]"
    }
}
