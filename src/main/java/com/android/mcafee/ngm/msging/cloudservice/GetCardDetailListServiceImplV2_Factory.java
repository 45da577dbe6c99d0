/*
 * Creates GetCardDetailListServiceImplV2 from three dependencies: an Application, a
 * GetCardDetailListApi and an ExternalDataProvider. create only stores the providers and
 * constructs nothing. Each get resolves the three providers and builds a new service through
 * newInstance, so any sharing of one service must come from whatever wraps this factory.
 */
package com.android.mcafee.ngm.msging.cloudservice;

import android.app.Application;

import com.android.mcafee.ngm.msging.providers.ExternalDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCardDetailListServiceImplV2_Factory implements Factory<GetCardDetailListServiceImplV2> {
  private final Provider<Application> applicationProvider;

  private final Provider<GetCardDetailListApi> getCardDetailListApiProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  public GetCardDetailListServiceImplV2_Factory(Provider<Application> applicationProvider,
      Provider<GetCardDetailListApi> getCardDetailListApiProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    this.applicationProvider = applicationProvider;
    this.getCardDetailListApiProvider = getCardDetailListApiProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
  }

  @Override
  public GetCardDetailListServiceImplV2 get() {
    // Each call creates a new service. The providers are queried left to right (Application, API,
    // then ExternalDataProvider), so a provider that throws stops the ones after it from being
    // called.
    return newInstance(applicationProvider.get(), getCardDetailListApiProvider.get(), externalDataProviderProvider.get());
  }

  public static GetCardDetailListServiceImplV2_Factory create(
      Provider<Application> applicationProvider,
      Provider<GetCardDetailListApi> getCardDetailListApiProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    return new GetCardDetailListServiceImplV2_Factory(applicationProvider, getCardDetailListApiProvider, externalDataProviderProvider);
  }

  /**
   * This static entry point bypasses the providers, and its arguments must follow the
   * constructor's order: Application, API, then ExternalDataProvider.
   */
  public static GetCardDetailListServiceImplV2 newInstance(Application application,
      GetCardDetailListApi getCardDetailListApi, ExternalDataProvider externalDataProvider) {
    return new GetCardDetailListServiceImplV2(application, getCardDetailListApi, externalDataProvider);
  }
}
