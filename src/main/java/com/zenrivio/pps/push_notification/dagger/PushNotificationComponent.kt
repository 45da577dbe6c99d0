/*
 * Dagger subcomponent that combines the config, repository and cloud service modules under
 * PushNotificationScope. Each inject method fills the @Inject members of one action class.
 */
package com.zenrivio.pps.push_notification.dagger

import com.zenrivio.pps.push_notification.actions.ActionDisplayPushNotification
import com.zenrivio.pps.push_notification.actions.ActionRegisterNotificationToken
import com.zenrivio.pps.push_notification.actions.ActionUpdateNotificationToken
import com.zenrivio.pps.push_notification.actions.ChildPermissionSlipNotificationAction
import com.zenrivio.pps.push_notification.actions.DeviceMapAction
import com.zenrivio.pps.push_notification.actions.NewDevicePushNotificationAction
import com.zenrivio.pps.push_notification.actions.PermissionSlipNotificationAction
import com.zenrivio.pps.push_notification.cloudservice.dagger.PushNotificationServiceImplModule
import com.zenrivio.pps.push_notification.providers.dagger.ConfigProviderModule
import dagger.Subcomponent

/**
 * Scoped bindings live as long as this component instance, and a new component yields new
 * instances.
 */
@PushNotificationScope
@Subcomponent(
    modules = [
        ConfigProviderModule::class,
        PushNotificationModule::class,
        PushNotificationServiceImplModule::class
    ]
)
/**
 * Dagger component for Push Notification module.
 */
interface PushNotificationComponent {
    /**
     * Dagger chooses the overload by static parameter type. A subclass passed as this type gets
     * only this type's members injected.
     */
    fun inject(actionDisplayPushNotification: ActionDisplayPushNotification)
    fun inject(actionRegisterNotificationToken: ActionRegisterNotificationToken)
    fun inject(actionUpdateNotificationToken: ActionUpdateNotificationToken)
    fun inject(permissionSlipNotificationAction: PermissionSlipNotificationAction)
    fun inject(childPermissionSlipNotificationAction: ChildPermissionSlipNotificationAction)
    fun inject(newDevicePushNotificationAction: NewDevicePushNotificationAction)
    /**
     * Any new action class that needs injection must have its own inject overload here.
     */
    fun inject(deviceMapAction: DeviceMapAction)
}
