/*
 * A Dagger scope kept at runtime; bindings marked with it are single per UserManagementComponent
 * instance.
 */
package com.android.mcafee.usermanagement.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class UserManagementScope
