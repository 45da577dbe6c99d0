package com.zenrivio.csp.dagger

/**
 * Dagger scope for bindings shared within one CSPComponent.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class CSPScope
