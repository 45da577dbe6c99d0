/*
 * Asynchronous action that reacts to a subscription sync by checking the device's asset
 * association status. It injects AppStateManager and Subscription, maps the stored status through
 * DeviceStatus, and publishes a LogoutEvent when the device is REMOVED. When the device is
 * DEACTIVATED it may publish LaunchSplashScreenEvent instead. That happens only if the event does
 * not ask for silence, the app is in the foreground, the subscription is not expired, and
 * AppStateManager's device status is not DEACTIVATED. Any other status, or missing data, does
 * nothing.
 */
package com.android.mcafee.action

import android.app.Application

import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.DeviceStatus
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.ui.framework.LaunchSplashScreenEvent
import com.zenrivio.android.debug.McLog
import com.zenrivio.oauth.event.LogoutEvent
import com.zenrivio.oauth.event.LogoutTrigger

import javax.inject.Inject

class ActionLogoutOnSubscriptionSync(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    companion object

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mSubscription: Subscription

    /**
     * The DEACTIVATED check here reads AppStateManager.deviceStatus, which is separate from the
     * subscription data that run checks.
     */
    private fun launchSplashIfForeground() {
        if (!mAppStateManager.isAppBackground) {
            McLog.d("ActionLogoutOnSubSync", "App is in foreground")
            if (mSubscription.isSubscriptionExpired() || DeviceStatus.getDeviceStatus(
                    mAppStateManager.deviceStatus
                ) == DeviceStatus.DEACTIVATED
            ) {
                //Do nothing for Now
            } else {
                McLog.d("ActionLogoutOnSubSync", "Launching Splash screen as app is in foreground")
                Command.publish(LaunchSplashScreenEvent())
            }
        }
    }

    override fun run() {
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        McLog.d("ActionLogoutOnSubSync", "Logout on subscription sync invoked")
        val subDetails = mSubscription.getSubscriptionData()
        subDetails?.let {
            // Null subscription data, a null association status, or a status DeviceStatus cannot
            // map all end the action with no effect.
            if (null == subDetails.assetAssociationStatus) {
                return
            }
            val status = DeviceStatus.getDeviceStatus(subDetails.assetAssociationStatus!!)
                ?: return
            McLog.d("ActionLogoutOnSubSync", "Device Status is " + status.status)
            if (DeviceStatus.REMOVED == status) {
                McLog.d("ActionLogoutOnSubSync", "Logging out the device")
                // The logout carries trigger DEVICE_REMOVED, code 200 and a true flag.
                Command.publish(
                    LogoutEvent(
                        application,
                        LogoutTrigger.DEVICE_REMOVED,
                        200,
                        true
                    )
                )
            } else if (DeviceStatus.DEACTIVATED == status) {

                // An absent do_silently key means not silent, and a present value is cast to
                // Boolean.
                val silently: Boolean = if (event.data.containsKey("do_silently")) event.data["do_silently"] as Boolean else false
                McLog.d("ActionLogoutOnSubSync", "Trying to launch splash when app is in foreground silent:$silently")
                if (!silently) {
                    launchSplashIfForeground()
                }

            }

        }
    }

}
