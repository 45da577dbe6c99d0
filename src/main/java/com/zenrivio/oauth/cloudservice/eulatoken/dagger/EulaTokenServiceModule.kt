/*
 * Binds EulaTokenService to EulaTokenServiceImpl, so code that injects the interface receives an
 * EulaTokenServiceImpl.
 */
package com.zenrivio.oauth.cloudservice.eulatoken.dagger

import com.zenrivio.oauth.cloudservice.eulatoken.EulaTokenService
import com.zenrivio.oauth.cloudservice.eulatoken.EulaTokenServiceImpl
import dagger.Binds
import dagger.Module

@Module
abstract class EulaTokenServiceModule {

    @Binds
    abstract fun bindEulaTokenService(
        eulaTokenServiceImpl: EulaTokenServiceImpl): EulaTokenService

}
