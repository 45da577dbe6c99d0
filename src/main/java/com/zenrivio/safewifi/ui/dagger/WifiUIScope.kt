/*
 * Marks bindings to be held once per instance of a component annotated with it.
 */
package com.zenrivio.safewifi.ui.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class WifiUIScope
