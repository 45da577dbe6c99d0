/*
 * Supplies the DWMReSendOTPApi binding by passing a Retrofit from its provider to
 * EinsteinModule.provideDWMReSendOTPApi and rejecting a null result. Unlike the EinsteinApi
 * factory, its ScopeMetadata is empty, so the binding is unscoped and every get() resolves a
 * Retrofit and calls the module again.
 */
package com.zenrivio.dws.dagger;

import com.zenrivio.dws.einstein.cloudservice.DWMReSendOTPApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EinsteinModule_ProvideDWMReSendOTPApiFactory implements Factory<DWMReSendOTPApi> {
  private final EinsteinModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EinsteinModule_ProvideDWMReSendOTPApiFactory(EinsteinModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DWMReSendOTPApi get() {
    // Which Retrofit arrives is decided by the provider passed to create(), and that choice fixes
    // the configuration the API object is built on.
    return provideDWMReSendOTPApi(module, retrofitProvider.get());
  }

  public static EinsteinModule_ProvideDWMReSendOTPApiFactory create(EinsteinModule module,
      Provider<Retrofit> retrofitProvider) {
    return new EinsteinModule_ProvideDWMReSendOTPApiFactory(module, retrofitProvider);
  }

  public static DWMReSendOTPApi provideDWMReSendOTPApi(EinsteinModule instance, Retrofit retrofit) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideDWMReSendOTPApi(retrofit));
  }
}
