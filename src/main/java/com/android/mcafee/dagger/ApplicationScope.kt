/*
 * Custom scope annotation; tagged bindings are created once per component that carries it.
 */
package com.android.mcafee.dagger

import javax.inject.Scope

@Scope
@Retention
annotation class ApplicationScope {
}
