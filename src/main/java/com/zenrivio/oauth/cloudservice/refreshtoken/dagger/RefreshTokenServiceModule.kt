/*
 * Binds the RefreshTokenService interface to RefreshTokenServiceImpl, so any injection of the
 * interface receives the implementation from the graph.
 */
package com.zenrivio.oauth.cloudservice.refreshtoken.dagger

import com.zenrivio.oauth.cloudservice.refreshtoken.RefreshTokenService
import com.zenrivio.oauth.cloudservice.refreshtoken.RefreshTokenServiceImpl

import dagger.Binds
import dagger.Module

@Module
abstract class RefreshTokenServiceModule {

    @Binds
    abstract fun getRefreshTokenApi(refreshTokenService: RefreshTokenServiceImpl): RefreshTokenService

}
