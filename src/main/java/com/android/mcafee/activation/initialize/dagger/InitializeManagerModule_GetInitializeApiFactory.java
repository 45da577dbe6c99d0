/*
 * Supplies an InitializeApi by fetching a Retrofit from its provider and passing it to the
 * module's getInitializeApi method. Each get() runs both steps again and this factory stores no
 * InitializeApi between calls.
 */
package com.android.mcafee.activation.initialize.dagger;

import com.android.mcafee.activation.initialize.cloudservice.InitializeApi;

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
public final class InitializeManagerModule_GetInitializeApiFactory implements Factory<InitializeApi> {
  private final InitializeManagerModule module;

  // Consulted only inside get(), so no Retrofit is requested while the factory is merely built.
  private final Provider<Retrofit> retrofitProvider;

  public InitializeManagerModule_GetInitializeApiFactory(InitializeManagerModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InitializeApi get() {
    // The Retrofit is resolved at call time, so a provider that fails surfaces its exception here,
    // before the module is touched.
    return getInitializeApi(module, retrofitProvider.get());
  }

  public static InitializeManagerModule_GetInitializeApiFactory create(
      InitializeManagerModule module, Provider<Retrofit> retrofitProvider) {
    return new InitializeManagerModule_GetInitializeApiFactory(module, retrofitProvider);
  }

  public static InitializeApi getInitializeApi(InitializeManagerModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null InitializeApi.
    return Preconditions.checkNotNullFromProvides(instance.getInitializeApi(retrofit));
  }
}
