/*
 * Dagger subcomponent in NGMMessagingScope that builds the repository, data providers, module
 * state storage and cloud service bindings from its six modules. It injects them into the two card
 * detail list actions, which reach it through the application before reading their @Inject fields.
 */
package com.android.mcafee.ngm.dagger

import com.android.mcafee.ngm.msging.GetCardDetailListAction
import com.android.mcafee.ngm.msging.SyncGetCardDetailListAction
import com.android.mcafee.ngm.msging.cloudservice.dagger.GetCardDetailLinkServiceImplModule
import com.android.mcafee.ngm.msging.cloudservice.dagger.GetCardDetailListServiceModule
import com.android.mcafee.ngm.msging.dagger.NGMRepositoryModule
import com.android.mcafee.ngm.msging.providers.dagger.ConfigProviderModule
import com.android.mcafee.ngm.msging.providers.dagger.ExternalDataProviderModule
import com.android.mcafee.ngm.msging.storage.dagger.ModuleStateManagerModule

import dagger.Subcomponent

@NGMMessagingScope
@Subcomponent(
    modules = [NGMRepositoryModule::class,
        ExternalDataProviderModule::class,
        ConfigProviderModule::class,
        ModuleStateManagerModule::class,
        GetCardDetailListServiceModule::class,
        GetCardDetailLinkServiceImplModule::class]
)
interface NGMMessagingComponent {
    fun inject(getCardDetailListAction: GetCardDetailListAction)
    fun inject(requestGetCardDetailAction: SyncGetCardDetailListAction)
}
