/*
 * Builds AuthTokenServiceImpl objects by calling its constructor with an Application and an
 * AuthTokenApi taken from two providers. The factory stores only those providers. Each get call
 * asks both providers again and constructs a fresh service, so any reuse must come from the
 * providers or from whoever wraps this factory. newInstance performs the same construction from
 * values already in hand.
 */
package com.zenrivio.oauth.cloudservice.authtoken;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthTokenServiceImpl_Factory implements Factory<AuthTokenServiceImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<AuthTokenApi> authTokenApiProvider;

  public AuthTokenServiceImpl_Factory(Provider<Application> applicationProvider,
      Provider<AuthTokenApi> authTokenApiProvider) {
    this.applicationProvider = applicationProvider;
    this.authTokenApiProvider = authTokenApiProvider;
  }

  @Override
  public AuthTokenServiceImpl get() {
    // The Application provider is asked before the AuthTokenApi provider, because Java evaluates
    // arguments left to right; if either throws, no service is built.
    return newInstance(applicationProvider.get(), authTokenApiProvider.get());
  }

  public static AuthTokenServiceImpl_Factory create(
      Provider<Application> applicationProvider, Provider<AuthTokenApi> authTokenApiProvider) {
    return new AuthTokenServiceImpl_Factory(applicationProvider, authTokenApiProvider);
  }

  public static AuthTokenServiceImpl newInstance(Application application,
      AuthTokenApi authTokenApi) {
    return new AuthTokenServiceImpl(application, authTokenApi);
  }
}
