/*
 * Turns the Retrofit instance into a CreditMonitoringApi through CMModule.getCreditMonitoringApi.
 * It is the last link of the chain that runs from the OkHttp builder through the client and the
 * Retrofit builder to Retrofit, and CMRepository consumes its output. The binding is recorded
 * under CMScope.
 */
package com.zenrivio.creditmonitoring.dagger;

import com.zenrivio.creditmonitoring.cloudservice.CreditMonitoringApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("com.zenrivio.creditmonitoring.dagger.CMScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CMModule_GetCreditMonitoringApiFactory implements Factory<CreditMonitoringApi> {
  private final CMModule module;

  /**
   * This provider resolves the fully configured Retrofit, including its HTTP client and external
   * settings.
   */
  private final Provider<Retrofit> retrofitProvider;

  public CMModule_GetCreditMonitoringApiFactory(CMModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CreditMonitoringApi get() {
    // Retrofit is fetched on every call; caching depends on how this factory is wrapped.
    return getCreditMonitoringApi(module, retrofitProvider.get());
  }

  public static CMModule_GetCreditMonitoringApiFactory create(CMModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CMModule_GetCreditMonitoringApiFactory(module, retrofitProvider);
  }

  public static CreditMonitoringApi getCreditMonitoringApi(CMModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module returns no API.
    return Preconditions.checkNotNullFromProvides(instance.getCreditMonitoringApi(retrofit));
  }
}
