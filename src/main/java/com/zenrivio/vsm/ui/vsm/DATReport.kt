/*
 * Snapshot of a DAT update: its state, the installed versions, whether the DAT was already up to
 * date, optional progress and the previous version.
 */
package com.zenrivio.vsm.ui.vsm

data class DATReport(val state: State,
                     val versions: DATVersion,
                     val isDatUpdatedAlready: Boolean,
                     val progressDetail: DATProgressDetail?,
                     val datOldVersion: String = "") {
    val isIdle : Boolean
        get() =State.IDLE == state

    val isProgress: Boolean
        get() = State.PROGRESS == state

    /**
     * The versions and the old version are left out of this text.
     */
    override fun toString(): String  = "DATReport[S:$state, isUp:$isDatUpdatedAlready, progress:$progressDetail]"

}
