/*
 * Supplies the AuthTokenService binding by handing an Application and an AuthTokenApi to the
 * module's getAuthTokenService method. The scope metadata names OauthScope, yet this class keeps
 * no instance. Every get resolves both providers and calls the module again, so
 * one-instance-per-scope behaviour has to come from the caller that wraps this factory.
 */
package com.zenrivio.oauth.cloudservice.authtoken.dagger;

import android.app.Application;

import com.zenrivio.oauth.cloudservice.authtoken.AuthTokenApi;
import com.zenrivio.oauth.cloudservice.authtoken.AuthTokenService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.zenrivio.oauth.dagger.OauthScope")
@QualifierMetadata
@DaggerGenerated
public final class AuthTokenServiceModule_GetAuthTokenServiceFactory implements Factory<AuthTokenService> {
  private final AuthTokenServiceModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AuthTokenApi> authTokenApiProvider;

  public AuthTokenServiceModule_GetAuthTokenServiceFactory(AuthTokenServiceModule module,
      Provider<Application> applicationProvider, Provider<AuthTokenApi> authTokenApiProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.authTokenApiProvider = authTokenApiProvider;
  }

  @Override
  public AuthTokenService get() {
    // Arguments are evaluated left to right, so the Application provider is asked before the
    // AuthTokenApi provider. If either provider throws, the module method is not reached.
    return getAuthTokenService(module, applicationProvider.get(), authTokenApiProvider.get());
  }

  public static AuthTokenServiceModule_GetAuthTokenServiceFactory create(
      AuthTokenServiceModule module, Provider<Application> applicationProvider,
      Provider<AuthTokenApi> authTokenApiProvider) {
    return new AuthTokenServiceModule_GetAuthTokenServiceFactory(module, applicationProvider, authTokenApiProvider);
  }

  public static AuthTokenService getAuthTokenService(AuthTokenServiceModule instance,
      Application application, AuthTokenApi authTokenApi) {
    // A null return from the module's getAuthTokenService becomes a NullPointerException here, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.getAuthTokenService(application, authTokenApi));
  }
}
