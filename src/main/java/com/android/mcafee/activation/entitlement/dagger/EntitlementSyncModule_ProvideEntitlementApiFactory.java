/*
 * Supplies an EntitlementApi, carrying a javax.inject.Named qualifier, by passing a Retrofit
 * instance to EntitlementSyncModule.provideEntitlementApi. The module and a Retrofit provider are
 * kept. get pulls the Retrofit and delegates to the static provideEntitlementApi.
 */
package com.android.mcafee.activation.entitlement.dagger;

import com.android.mcafee.activation.entitlement.cloudservice.EntitlementApi;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class EntitlementSyncModule_ProvideEntitlementApiFactory implements Factory<EntitlementApi> {
  private final EntitlementSyncModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EntitlementSyncModule_ProvideEntitlementApiFactory(EntitlementSyncModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EntitlementApi get() {
    // The Retrofit is resolved when get runs, so constructing this factory triggers no Retrofit
    // construction.
    return provideEntitlementApi(module, retrofitProvider.get());
  }

  public static EntitlementSyncModule_ProvideEntitlementApiFactory create(
      EntitlementSyncModule module, Provider<Retrofit> retrofitProvider) {
    return new EntitlementSyncModule_ProvideEntitlementApiFactory(module, retrofitProvider);
  }

  public static EntitlementApi provideEntitlementApi(EntitlementSyncModule instance,
      Retrofit retrofit) {
    // A null return from the module method raises NullPointerException here, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideEntitlementApi(retrofit));
  }
}
