/*
 * Scope annotation; bindings marked with it exist once per BillingComponent.
 */
package com.zenrivio.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BillingScope
