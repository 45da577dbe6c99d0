/*
 * Runtime-retained Dagger scope tying bindings to one GAComponent's lifetime.
 */
package com.zenrivio.ga.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class GAScope
