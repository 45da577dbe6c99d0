/*
 * Dagger module that binds the EulaContextService interface to EulaContextServiceImpl, so
 * injecting the interface yields the implementation provided by EulaContextServiceImplModule.
 */
package com.android.mcafee.activation.eula.cloudservicecontext.dagger

import com.android.mcafee.activation.eula.cloudservicecontext.EulaContextService
import com.android.mcafee.activation.eula.cloudservicecontext.EulaContextServiceImpl
import dagger.Binds
import dagger.Module

@Module
abstract class EulaContextServiceModule {

    @Binds
    abstract fun bindEulaContextService(eulaContextServiceImpl: EulaContextServiceImpl): EulaContextService
}
