/*
 * Implemented by the Application, which actions cast to reach the messaging component.
 */
package com.android.mcafee.ngm.dagger

interface NGMMessagingComponentProvider {
    fun getNGMMessagingComponent(): NGMMessagingComponent
}
