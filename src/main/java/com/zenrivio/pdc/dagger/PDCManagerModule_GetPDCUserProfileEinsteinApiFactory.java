/*
 * Supplies a PDCUserProfileApi that PDCManagerModule builds from a Retrofit instance. get() takes
 * Retrofit from its provider and passes it to the static getPDCUserProfileEinsteinApi, which calls
 * the module and throws NullPointerException on a null result. It follows the same pattern as the
 * scan API factory in this package and differs only in the API type it returns.
 */
package com.zenrivio.pdc.dagger;

import com.zenrivio.pdc.impl.profile.cloudservice.PDCUserProfileApi;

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
public final class PDCManagerModule_GetPDCUserProfileEinsteinApiFactory implements Factory<PDCUserProfileApi> {
  private final PDCManagerModule module;

  /**
   * Read on every get() call, so the API is built from whatever Retrofit the provider yields at
   * that moment.
   */
  private final Provider<Retrofit> retrofitProvider;

  public PDCManagerModule_GetPDCUserProfileEinsteinApiFactory(PDCManagerModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PDCUserProfileApi get() {
    return getPDCUserProfileEinsteinApi(module, retrofitProvider.get());
  }

  public static PDCManagerModule_GetPDCUserProfileEinsteinApiFactory create(
      PDCManagerModule module, Provider<Retrofit> retrofitProvider) {
    return new PDCManagerModule_GetPDCUserProfileEinsteinApiFactory(module, retrofitProvider);
  }

  public static PDCUserProfileApi getPDCUserProfileEinsteinApi(PDCManagerModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.getPDCUserProfileEinsteinApi(retrofit));
  }
}
