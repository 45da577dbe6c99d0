/*
 * Declares one entry point, taking no arguments and returning nothing.
 */
package com.android.mcafee.activation.eula.cloudservicetrackv2

interface TrackEulaManager {

    fun initialiseTracking()
}
