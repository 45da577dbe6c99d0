/*
 * Dagger subcomponent that fills the @Inject fields of notification action classes, using the
 * bindings from NotificationManagerModule. Each action type has its own inject overload. Dagger
 * generates injection code only for the types listed, and the overload is chosen by the argument's
 * static type, so a new action class needs its own line here. Callers reach the component through
 * NotificationComponentProvider.
 */
package com.zenrivio.notification.dagger

import com.zenrivio.notification.actions.CancelAllNotificationAction
import com.zenrivio.notification.actions.CancelNotificationAction
import com.zenrivio.notification.actions.SetCriticalNotificationAllowed
import com.zenrivio.notification.actions.SetEducationalNotificationAllowed
import com.zenrivio.notification.actions.SetRecommendationNotificationAllowed
import com.zenrivio.notification.actions.ShowCriticalNotification
import com.zenrivio.notification.actions.ShowEducationalNotification
import com.zenrivio.notification.actions.ShowFullScreenNotificationAction
import com.zenrivio.notification.actions.ShowInternetPausedNotification
import com.zenrivio.notification.actions.ShowLowPrioritySilentNotification
import com.zenrivio.notification.actions.ShowRecommendationNotification
import com.zenrivio.notification.actions.ShowSafeReconnectNotification
import com.zenrivio.notification.actions.ShowVPNBandwidthResetNotification
import com.zenrivio.notification.actions.ShowVPNBandwithReachedNotification
import dagger.Subcomponent

/**
 * A subcomponent inherits its parent's bindings, and the parent must supply the Application that
 * NotificationManagerModule's provider requires.
 */
@Subcomponent(modules = [NotificationManagerModule::class])
interface NotificationComponent {
    fun inject(action: ShowInternetPausedNotification)
    fun inject(action: ShowFullScreenNotificationAction)
    fun inject(action: ShowVPNBandwidthResetNotification)
    fun inject(action: ShowRecommendationNotification)
    fun inject(action: ShowCriticalNotification)
    fun inject(action: ShowSafeReconnectNotification)
    fun inject(action: SetEducationalNotificationAllowed)
    fun inject(action: SetCriticalNotificationAllowed)
    fun inject(action: SetRecommendationNotificationAllowed)
    fun inject(action: ShowVPNBandwithReachedNotification)
    fun inject(action: CancelNotificationAction)
    fun inject(action: CancelAllNotificationAction)
    fun inject(action: ShowEducationalNotification)
    fun inject(action: ShowLowPrioritySilentNotification)
}
