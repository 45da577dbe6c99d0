/*
 * Contract for sending EULA tracking asynchronously and reporting success or failure through a
 * callback.
 */
package com.android.mcafee.activation.eula.cloudservicetrack

@Deprecated("Not used after pre-Einstein onboarding flow")
interface TrackEulaService {

    interface OnTrackEulaCompleteListener {
        fun onTrackEulaComplete(result: Boolean)
    }

    fun trackEula(listener: OnTrackEulaCompleteListener)
}
