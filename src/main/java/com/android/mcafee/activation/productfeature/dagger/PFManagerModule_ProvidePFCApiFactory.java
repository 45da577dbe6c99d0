/*
 * Supplies a PFCApi by passing the Retrofit from its provider to PFManagerModule.providePFCApi. It
 * has the same shape as the PFApi factory but produces a different api type.
 */
package com.android.mcafee.activation.productfeature.dagger;

import com.android.mcafee.activation.productfeature.cloudservice.PFCApi;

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
public final class PFManagerModule_ProvidePFCApiFactory implements Factory<PFCApi> {
  private final PFManagerModule module;

  /**
   * Resolved only inside get, so the Retrofit is not created until a PFCApi is actually requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public PFManagerModule_ProvidePFCApiFactory(PFManagerModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static PFManagerModule_ProvidePFCApiFactory create(PFManagerModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PFManagerModule_ProvidePFCApiFactory(module, retrofitProvider);
  }

  @Override
  public PFCApi get() {
    // A new module call happens on every get, and any sharing of the api has to come from scoping
    // elsewhere.
    return providePFCApi(module, retrofitProvider.get());
  }

  public static PFCApi providePFCApi(PFManagerModule instance, Retrofit retrofit) {
    // A null api from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePFCApi(retrofit));
  }
}
