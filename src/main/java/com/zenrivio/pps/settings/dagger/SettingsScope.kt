/*
 * Marks bindings that live once per SettingsComponent instance, with runtime retention.
 */
package com.zenrivio.pps.settings.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SettingsScope
