/*
 * Dagger subcomponent, scoped to GAScope and built with ModuleStateManagerModule, that fills the
 * @Inject fields of the four referrer actions. ActionGetGAReferrerWithLiveData reaches it through
 * GAComponentProvider and calls the matching overload.
 */
package com.zenrivio.ga.dagger

import com.zenrivio.ga.actions.ActionFetchGAReferrer
import com.zenrivio.ga.actions.ActionFetchGAReferrerWithLiveData
import com.zenrivio.ga.actions.ActionGetGAReferrer
import com.zenrivio.ga.actions.ActionGetGAReferrerWithLiveData
import com.zenrivio.ga.storage.dagger.ModuleStateManagerModule

import dagger.Subcomponent

@GAScope
@Subcomponent(modules = [ModuleStateManagerModule::class])
interface GAComponent {
    fun inject(action: ActionFetchGAReferrer)
    fun inject(action: ActionGetGAReferrer)
    fun inject(action: ActionFetchGAReferrerWithLiveData)
    fun inject(action: ActionGetGAReferrerWithLiveData)
}
