/*
 * String constants for the agent OS value and two agent identifiers, one marked child.
 */
package com.zenrivio.pps.push_notification.utils

object Constants {

    const val X_MCAFEE_AGENT_OS = "android"
    const val X_MCAFEE_AGENT = "M1A"
    const val X_MCAFEE_AGENT_CHILD = "m1ac"
}
