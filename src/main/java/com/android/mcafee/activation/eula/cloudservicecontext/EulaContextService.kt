/*
 * Contract for updating the EULA context asynchronously; the outcome arrives as a boolean through
 * the nested listener.
 */
package com.android.mcafee.activation.eula.cloudservicecontext

@Deprecated("Not used after pre-Einstein onboarding flow")
interface EulaContextService {

    fun updateEulatContext(listener:OnEulaContextUpdatedListener)

    interface OnEulaContextUpdatedListener{
        fun onEulaContextUpdated(eulaUpdated:Boolean)
    }
}
