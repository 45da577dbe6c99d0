/*
 * A Dagger scope annotation: bindings marked with it are created once per CSPComponent instance.
 */
package com.zenrivio.csp.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CSPScope
