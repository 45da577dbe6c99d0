/*
 * When invoked as a callback, publishes an event opening the activation screen with "login".
 */
package com.android.mcafee.ui.north_star.settings

import com.android.mcafee.common.event.NorthStarLaunchActivationScreen

private object NorthStarLoginLauncher : Function0<Unit> {
    override fun invoke() {
        NorthStarLaunchActivationScreen("login").publish()
    }
}
