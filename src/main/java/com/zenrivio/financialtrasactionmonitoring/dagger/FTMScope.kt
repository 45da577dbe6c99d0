package com.zenrivio.financialtrasactionmonitoring.dagger

import javax.inject.Scope

/**
 * FTM scope to reuse FTM dependencies in FTM context access.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FTMScope
