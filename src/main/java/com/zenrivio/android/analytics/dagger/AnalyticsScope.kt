/*
 * Dagger scope that ties bindings to one AnalyticsComponent instance.
 */
package com.zenrivio.android.analytics.dagger

import javax.inject.Scope
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AnalyticsScope
