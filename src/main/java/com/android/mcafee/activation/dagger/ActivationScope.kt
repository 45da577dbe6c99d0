package com.android.mcafee.activation.dagger

import javax.inject.Scope

/**
 * Activation Scope
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivationScope
