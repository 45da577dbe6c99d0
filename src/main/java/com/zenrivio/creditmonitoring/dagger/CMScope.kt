package com.zenrivio.creditmonitoring.dagger

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Credit Monitoring Dependency Injection Scope
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CMScope
