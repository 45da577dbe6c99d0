package com.android.mcafee.smb.dagger

/**
 * SMBComponentProvider contains provision of Dagger SMB Component
 */
interface SMBComponentProvider {

    /**
     * Implementers expose the single SMB subcomponent that actions use to inject themselves.
     */
    fun getSMBComponent(): SMBComponent
}
