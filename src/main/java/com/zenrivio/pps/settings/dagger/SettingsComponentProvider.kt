/*
 * Lets callers get the settings subcomponent without knowing what builds it.
 */
package com.zenrivio.pps.settings.dagger

interface SettingsComponentProvider {
    fun provideSettingsComponent(): SettingsComponent
}
