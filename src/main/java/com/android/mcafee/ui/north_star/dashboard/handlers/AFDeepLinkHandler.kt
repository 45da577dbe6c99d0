/*
 * Routes the "CUSTOM_DESTINATION" value from a fragment's arguments to one of three outcomes: an
 * observer that forwards deep-link actions held by the application object, navigation to the app
 * rating screen, or an expiry notification. registerForDeepLinking keeps the observer in a field
 * so that unregisterForDeepLinking can later detach that same instance. The observer is bound to
 * the fragment's lifecycle. Forwarded actions reach the command bus only while the subscription is
 * active.
 */
package com.android.mcafee.ui.north_star.dashboard.handlers

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.android.mcafee.app.PPSApplication
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.dashboard.AFDeepLinkEvent
import com.zenrivio.android.debug.McLog
import com.zenrivio.notification.NotificationCAEvent

class AFDeepLinkHandler(mApplication: Application, mSubscription: Subscription) {
    private val application: Application = mApplication
    private val subscription: Subscription = mSubscription
    /**
     * Set only on the AF_DEEPLINK path. It is reset to null on unregister, so a second unregister
     * call does nothing.
     */
    private var deepLinkObserver: Observer<String>? = null

    companion object {
        private const val TAG = "AFHandler"
    }

    /**
     * Handles every destination other than AF_DEEPLINK and APP_RATING. Nothing is published unless
     * the subscription has expired.
     */
    private fun notifyIfSubscriptionExpired(destination: String) {
        if (isSubscriptionExpired()) {
            publishNotificationEvent(destination)
        }
    }

    private fun isSubscriptionActive(): Boolean {
        return subscription.isSubscriptionActive()
    }

    private fun isSubscriptionExpired(): Boolean {
        return subscription.isSubscriptionExpired()
    }

    private fun publishNotificationEvent(destination: String) {
        Command.publish(NotificationCAEvent(destination))
    }

    /**
     * When the subscription is inactive the action is dropped, but the observer still clears the
     * pending action afterwards.
     */
    private fun publishDeepLinkEvent(destination: String) {
        if (isSubscriptionActive()) {
            Command.publish(AFDeepLinkEvent(destination))
        }
    }

    fun registerForDeepLinking(
        fragment: BaseFragment,
        arguments: Bundle,
        navController: NavController
    ) {
        val customDestination: String? = arguments.getString("CUSTOM_DESTINATION")
        McLog.d(TAG, "Registering for Deep Linking:$customDestination")
        if (customDestination != null) {
            // Clearing consumes the destination so the same arguments don't trigger routing again
            // later. Blank and "DEFAULT" values are left in place. The local copy has already been
            // read, so the routing below is unaffected.
            if (customDestination.isNotBlank() && customDestination != "DEFAULT"
            ) {
                arguments.clear()
            }
            when {
                customDestination == "AF_DEEPLINK" -> {
                    val ppsApplication = this.application as PPSApplication
                    // Publishes each non-empty value and then resets it to the empty string so it
                    // isn't handled twice. An empty value, such as that reset, is skipped by the
                    // isEmpty check.
                    deepLinkObserver = Observer<String> {
                        McLog.d(TAG, "af_deeplink = $it")
                        if (!TextUtils.isEmpty(it)) {
                            publishDeepLinkEvent(it)
                            ppsApplication.setAFDeepLinkAction("")
                        }
                    }
                    McLog.d(TAG, "Registering observing for AF Deep link action")
                    deepLinkObserver?.let { observer ->
                        ppsApplication.aFDeepLinkAction.observe(fragment, observer)
                    }
                }
                else -> {
                    // Case-insensitive, so "app_rating" also navigates, while the AF_DEEPLINK
                    // match above is exact. Any other value, including blank or "DEFAULT", falls
                    // through to the expiry check.
                    if (customDestination.equals(
                            "APP_RATING",
                            ignoreCase = true
                        )
                    ) {
                        navController.navigate(NavigationUri.URI_APP_RATING.uri)
                    } else {
                        notifyIfSubscriptionExpired(customDestination)
                    }
                }
            }
        }
    }

    /**
     * Does nothing if no observer was registered, so it can be called whichever path registration
     * took.
     */
    fun unregisterForDeepLinking() {
        deepLinkObserver?.let { observer ->
            val ppsApplication: PPSApplication = this.application as PPSApplication
            McLog.d(TAG, "Registering remove observing for AF Deep link action")
            ppsApplication.aFDeepLinkAction.removeObserver(observer)
            deepLinkObserver = null
        }
    }
}
