/*
 * Dagger subcomponent that combines the repository, provider, state-manager and cloud-service
 * modules under one scope for the protection-score messaging actions. GetPScoreAction,
 * GetPScoreBGAction and GetRecommendationAction each obtain it from the Application inside run()
 * and call the matching inject overload. That call fills their @Inject lateinit fields, which
 * throw if read before injection.
 */
package com.android.mcafee.pscore.dagger

import com.android.mcafee.pscore.msging.GetPScoreAction
import com.android.mcafee.pscore.msging.GetPScoreBGAction
import com.android.mcafee.pscore.msging.GetRecommendationAction
import com.android.mcafee.pscore.msging.SyncGetPScoreAction
import com.android.mcafee.pscore.msging.SyncGetRecommendationAction
import com.android.mcafee.pscore.msging.UpdateUserAction
import com.android.mcafee.pscore.msging.cloudservice.dagger.ProtectionScoreServiceImplModule
import com.android.mcafee.pscore.msging.cloudservice.dagger.ProtectionScoreServiceModule
import com.android.mcafee.pscore.msging.dagger.PScoreRepositoryModule
import com.android.mcafee.pscore.msging.providers.dagger.ConfigProviderModule
import com.android.mcafee.pscore.msging.providers.dagger.ExternalDataProviderModule
import com.android.mcafee.pscore.msging.storage.dagger.ModuleStateManagerModule
import dagger.Subcomponent

/**
 * Bindings annotated with this scope are shared for the life of one component instance, not across
 * separate instances.
 */
@PScoreMessagingScope
@Subcomponent(
        modules = [
            PScoreRepositoryModule::class,
            ExternalDataProviderModule::class,
            ConfigProviderModule::class,
            ModuleStateManagerModule::class,
            ProtectionScoreServiceModule::class,
            ProtectionScoreServiceImplModule::class
        ]
)
/**
 * Dagger injects only the members of each overload's declared parameter type, so every action
 * class needs its own overload here.
 */
interface PScoreMessagingComponent {
    fun inject(pScoreAction: UpdateUserAction)
    fun inject(getPScoreAction: GetPScoreAction)
    fun inject(getPScoreAction: GetPScoreBGAction)
    fun inject(syncGetPScoreAction: SyncGetPScoreAction)
    fun inject(getRecommendationAction: GetRecommendationAction)
    fun inject(syncGetRecommendationAction: SyncGetRecommendationAction)
}
