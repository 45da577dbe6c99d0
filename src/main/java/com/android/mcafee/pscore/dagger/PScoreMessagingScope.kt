/*
 * Scope annotation for PScoreMessagingComponent, retained at runtime.
 */
package com.android.mcafee.pscore.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PScoreMessagingScope
