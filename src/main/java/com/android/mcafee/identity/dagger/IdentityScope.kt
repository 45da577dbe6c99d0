/*
 * Runtime-retained Dagger scope that makes a scoped binding shared once per IdentityComponent
 * instance.
 */
package com.android.mcafee.identity.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class IdentityScope
