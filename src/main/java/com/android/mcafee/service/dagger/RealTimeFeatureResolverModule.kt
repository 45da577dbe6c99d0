/*
 * Dagger module that provides one shared RealTimeFeatureResolver per component, so every injector
 * sees the same impls.
 */
package com.android.mcafee.service.dagger

import com.android.mcafee.service.RealTimeFeatureResolver
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RealTimeFeatureResolverModule {

    @Provides
    @Singleton
    fun getRealTimeFeatureResolver(): RealTimeFeatureResolver {
        return RealTimeFeatureResolver()
    }
}
