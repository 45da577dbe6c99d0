/*
 * Runtime-retained Dagger scope annotation for bindings shared within one DebugComponent.
 */
package com.android.mcafee.debug.monitor.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DebugScope
