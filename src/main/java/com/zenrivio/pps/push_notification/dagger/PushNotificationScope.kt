package com.zenrivio.pps.push_notification.dagger

import javax.inject.Scope

/**
 * Dagger scoping
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PushNotificationScope
