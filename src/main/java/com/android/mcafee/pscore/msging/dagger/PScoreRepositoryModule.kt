/*
 * Dagger module that binds the PScore, user-action and recommendation repository interfaces to
 * their implementations. Each binding is scoped to PScoreMessagingScope, so one instance is shared
 * within that component. Because @Binds does not construct anything, Dagger must be able to build
 * each implementation on its own.
 */
package com.android.mcafee.pscore.msging.dagger

import com.android.mcafee.pscore.dagger.PScoreMessagingScope
import com.android.mcafee.pscore.msging.PScoreRepository
import com.android.mcafee.pscore.msging.PScoreRepositoryImpl
import com.android.mcafee.pscore.msging.RecommendationRepository
import com.android.mcafee.pscore.msging.RecommendationRepositoryImpl
import com.android.mcafee.pscore.msging.UserActionRepository
import com.android.mcafee.pscore.msging.UserActionRepositoryImpl

import dagger.Binds
import dagger.Module

@Module
abstract class PScoreRepositoryModule {
    @PScoreMessagingScope
    @Binds
    abstract fun getPScoreRepository(pScoreRepositoryImpl: PScoreRepositoryImpl): PScoreRepository

    @PScoreMessagingScope
    @Binds
    abstract fun getUserActionRepository(userActionRepositoryImpl: UserActionRepositoryImpl): UserActionRepository

    @PScoreMessagingScope
    @Binds
    abstract fun getRecommendationRepository(recommendationRepositoryImpl: RecommendationRepositoryImpl): RecommendationRepository
}
