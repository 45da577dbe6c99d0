/*
 * Creates GetCardDetailListServiceImpl from an Application and a GetCardDetailListApi. create only
 * stores the two providers. get resolves them, Application first, and passes both to newInstance,
 * which calls the constructor and returns a new service every time.
 */
package com.android.mcafee.ngm.msging.cloudservice;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCardDetailListServiceImpl_Factory implements Factory<GetCardDetailListServiceImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<GetCardDetailListApi> getCardDetailListApiProvider;

  public GetCardDetailListServiceImpl_Factory(Provider<Application> applicationProvider,
      Provider<GetCardDetailListApi> getCardDetailListApiProvider) {
    this.applicationProvider = applicationProvider;
    this.getCardDetailListApiProvider = getCardDetailListApiProvider;
  }

  @Override
  public GetCardDetailListServiceImpl get() {
    // No caching happens here, so two get calls yield two separate services even when the
    // providers return the same Application and API.
    return newInstance(applicationProvider.get(), getCardDetailListApiProvider.get());
  }

  public static GetCardDetailListServiceImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<GetCardDetailListApi> getCardDetailListApiProvider) {
    return new GetCardDetailListServiceImpl_Factory(applicationProvider, getCardDetailListApiProvider);
  }

  public static GetCardDetailListServiceImpl newInstance(Application application,
      GetCardDetailListApi getCardDetailListApi) {
    return new GetCardDetailListServiceImpl(application, getCardDetailListApi);
  }
}
