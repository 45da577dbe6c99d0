/*
 * Contract for EULA state: the stored licence and privacy URLs, the accepted flag, and a
 * deprecated sync that reports its progress through LiveData.
 */
package com.android.mcafee.activation.eula

import androidx.lifecycle.LiveData

interface EulaRepository {
    @Deprecated("Not used after pre-Einstein onboarding flow")
    fun syncEula(): LiveData<EulaSyncState>

    val privacyURL : String
    val licenceURL : String
    fun isEulaAccepted(): Boolean
    fun setEulaAccpeted(value : Boolean)

    /**
     * States pushed to the LiveData returned by syncEula.
     */
    @Deprecated("Not used after pre-Einstein onboarding flow")
    public enum class EulaSyncState{
        IDLE,
        DONE,
        SYNC_PROGRESS
    }
    @Deprecated("Not used after pre-Einstein onboarding flow")
    enum class EulaCallState{
        IDLE,
        DONE,
        ERROR,
        SYNC_PROGRESS
    }
}
