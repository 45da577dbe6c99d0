package com.android.mcafee.ngm.dagger

import javax.inject.Scope

/**
 * Defined NGM Messaging Scope.
 *
 * This will scope the instances
 * of object to single NGM Messaging component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class NGMMessagingScope
