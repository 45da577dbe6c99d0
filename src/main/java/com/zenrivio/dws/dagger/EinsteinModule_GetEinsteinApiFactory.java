/*
 * Builds the EinsteinApi binding from a Retrofit. get() pulls a Retrofit from its provider and
 * hands it to EinsteinModule.getEinsteinApi through the static helper, which rejects a null
 * result. The factory holds no API object of its own, so the single-instance reuse that the
 * DWSScope metadata implies comes from the wrapping component.
 */
package com.zenrivio.dws.dagger;

import com.zenrivio.dws.einstein.cloudservice.EinsteinApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("com.zenrivio.dws.dagger.DWSScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EinsteinModule_GetEinsteinApiFactory implements Factory<EinsteinApi> {
  private final EinsteinModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EinsteinModule_GetEinsteinApiFactory(EinsteinModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EinsteinApi get() {
    // The Retrofit is fetched when get() runs, not at construction, so the provider's own scoping
    // decides whether successive calls see the same Retrofit.
    return getEinsteinApi(module, retrofitProvider.get());
  }

  public static EinsteinModule_GetEinsteinApiFactory create(EinsteinModule module,
      Provider<Retrofit> retrofitProvider) {
    return new EinsteinModule_GetEinsteinApiFactory(module, retrofitProvider);
  }

  public static EinsteinApi getEinsteinApi(EinsteinModule instance, Retrofit retrofit) {
    // Callers that already hold a Retrofit can skip the factory; a null from the module raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getEinsteinApi(retrofit));
  }
}
