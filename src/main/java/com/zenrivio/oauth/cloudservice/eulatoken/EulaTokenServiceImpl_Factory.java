/*
 * Builds EulaTokenServiceImpl objects by calling its constructor with an Application and an
 * EulaTokenApi taken from two providers. Only the providers are stored. Every get call asks both
 * providers again and constructs a new service, so reuse must come from the providers or from
 * whoever wraps this factory. newInstance performs the same construction from values already in
 * hand.
 */
package com.zenrivio.oauth.cloudservice.eulatoken;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EulaTokenServiceImpl_Factory implements Factory<EulaTokenServiceImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<EulaTokenApi> eulaTokenApiProvider;

  public EulaTokenServiceImpl_Factory(Provider<Application> applicationProvider,
      Provider<EulaTokenApi> eulaTokenApiProvider) {
    this.applicationProvider = applicationProvider;
    this.eulaTokenApiProvider = eulaTokenApiProvider;
  }

  @Override
  public EulaTokenServiceImpl get() {
    // Arguments are evaluated left to right, so the Application is fetched before the
    // EulaTokenApi. If either provider throws, no service is constructed.
    return newInstance(applicationProvider.get(), eulaTokenApiProvider.get());
  }

  public static EulaTokenServiceImpl_Factory create(Provider<Application> applicationProvider,
      Provider<EulaTokenApi> eulaTokenApiProvider) {
    return new EulaTokenServiceImpl_Factory(applicationProvider, eulaTokenApiProvider);
  }

  public static EulaTokenServiceImpl newInstance(Application application,
      EulaTokenApi eulaTokenApi) {
    return new EulaTokenServiceImpl(application, eulaTokenApi);
  }
}
