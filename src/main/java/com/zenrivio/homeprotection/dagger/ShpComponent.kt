/*
 * Subcomponent that uses ShpModule's providers; its two inject methods fill the fields of the SDK
 * initialization action and the status action.
 */
package com.zenrivio.homeprotection.dagger

import com.zenrivio.homeprotection.action.InitializeHomeProtectionSdk
import com.zenrivio.homeprotection.action.ShpStatusAction

import dagger.Subcomponent

@Subcomponent(
    modules = [ShpModule::class]
)
interface ShpComponent {
    fun inject(enableShpSdk: InitializeHomeProtectionSdk)
    fun inject(shpStatusAction: ShpStatusAction)


}
