/*
 * Scope annotation: a binding marked with it yields one instance per owning component.
 */
package com.zenrivio.safebrowsing.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SBScope
