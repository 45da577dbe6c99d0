/*
 * Dagger module that binds EulaRepositoryImpl wherever EulaRepository is requested.
 */
package com.android.mcafee.activation.eula.dagger

import com.android.mcafee.activation.dagger.ActivationScope
import com.android.mcafee.activation.eula.EulaRepository
import com.android.mcafee.activation.eula.EulaRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
abstract class EulaRepositoryModule {
    /**
     * Scoped to ActivationScope, so one instance is shared within each activation component.
     */
    @ActivationScope
    @Binds
    abstract fun getEulaRepository(
            eulaRepo: EulaRepositoryImpl
    ): EulaRepository

}
