/*
 * Supplies a PDCScanApi by passing a Retrofit instance from its provider to PDCManagerModule.
 * get() fetches the Retrofit, then the static getPDCScanEinsteinApi calls the module and throws
 * NullPointerException on a null API. Nothing is cached here, so each get() call fetches the
 * Retrofit and asks the module again.
 */
package com.zenrivio.pdc.dagger;

import com.zenrivio.pdc.impl.scan.cloudservice.PDCScanApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PDCManagerModule_GetPDCScanEinsteinApiFactory implements Factory<PDCScanApi> {
  private final PDCManagerModule module;

  /**
   * Source of the Retrofit; the API object is built from whatever instance this returns at call
   * time.
   */
  private final Provider<Retrofit> retrofitProvider;

  public PDCManagerModule_GetPDCScanEinsteinApiFactory(PDCManagerModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PDCScanApi get() {
    return getPDCScanEinsteinApi(module, retrofitProvider.get());
  }

  public static PDCManagerModule_GetPDCScanEinsteinApiFactory create(PDCManagerModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PDCManagerModule_GetPDCScanEinsteinApiFactory(module, retrofitProvider);
  }

  public static PDCScanApi getPDCScanEinsteinApi(PDCManagerModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.getPDCScanEinsteinApi(retrofit));
  }
}
