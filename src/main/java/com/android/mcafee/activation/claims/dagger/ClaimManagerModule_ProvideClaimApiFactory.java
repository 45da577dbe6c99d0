/*
 * Supplies a ClaimsApi by asking ClaimManagerModule to build it from a Retrofit instance. get()
 * resolves the Retrofit provider and then calls the static provideClaimApi. That static method can
 * also be used directly when a Retrofit instance is already at hand.
 */
package com.android.mcafee.activation.claims.dagger;

import com.android.mcafee.activation.claims.cloudservice.ClaimsApi;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClaimManagerModule_ProvideClaimApiFactory implements Factory<ClaimsApi> {
  private final ClaimManagerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ClaimManagerModule_ProvideClaimApiFactory(ClaimManagerModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ClaimsApi get() {
    // The Retrofit provider is queried again on every call; this factory does not cache the
    // ClaimsApi it returns.
    return provideClaimApi(module, retrofitProvider.get());
  }

  public static ClaimManagerModule_ProvideClaimApiFactory create(ClaimManagerModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ClaimManagerModule_ProvideClaimApiFactory(module, retrofitProvider);
  }

  public static ClaimsApi provideClaimApi(ClaimManagerModule instance, Retrofit retrofit) {
    // A null return from the module's provideClaimApi becomes a NullPointerException here instead
    // of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideClaimApi(retrofit));
  }
}
