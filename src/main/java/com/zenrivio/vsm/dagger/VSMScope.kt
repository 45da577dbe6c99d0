/*
 * Scope annotation for VSM bindings; bare Kotlin @Retention defaults to RUNTIME.
 */
package com.zenrivio.vsm.dagger

import javax.inject.Scope

@Scope
@Retention
annotation class VSMScope
