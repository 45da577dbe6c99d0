/*
 * Binds the EulaGetLinkService interface to EulaGetLinkServiceImpl, so anything that injects the
 * interface receives that implementation.
 */
package com.android.mcafee.activation.eula.cloudserviceeulalink.dagger

import com.android.mcafee.activation.dagger.ActivationScope
import com.android.mcafee.activation.eula.cloudserviceeulalink.EulaGetLinkService
import com.android.mcafee.activation.eula.cloudserviceeulalink.EulaGetLinkServiceImpl
import dagger.Binds
import dagger.Module

@Module
abstract  class EulaGetLinkServiceModule {

    /**
     * The scope keeps one bound instance per scoped component.
     */
    @ActivationScope
    @Binds
    abstract  fun getEulaGetLinkService(eulaGetLinkServiceImpl: EulaGetLinkServiceImpl): EulaGetLinkService
}
