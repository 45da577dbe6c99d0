/*
 * Supplies an EulaTokenApi by giving a Retrofit instance to the module's provideEulaTokenApi
 * method and refusing a null result. The module and the Retrofit provider are the only state.
 */
package com.zenrivio.oauth.cloudservice.eulatoken.dagger;

import com.zenrivio.oauth.cloudservice.eulatoken.EulaTokenApi;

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
public final class EulaTokenServiceImplModule_ProvideEulaTokenApiFactory implements Factory<EulaTokenApi> {
  private final EulaTokenServiceImplModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EulaTokenServiceImplModule_ProvideEulaTokenApiFactory(EulaTokenServiceImplModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EulaTokenApi get() {
    // Retrofit is requested from its provider on each call, and the module method runs every time.
    // Whether callers share one API object depends on that provider and the module, not on this
    // class.
    return provideEulaTokenApi(module, retrofitProvider.get());
  }

  public static EulaTokenServiceImplModule_ProvideEulaTokenApiFactory create(
      EulaTokenServiceImplModule module, Provider<Retrofit> retrofitProvider) {
    return new EulaTokenServiceImplModule_ProvideEulaTokenApiFactory(module, retrofitProvider);
  }

  public static EulaTokenApi provideEulaTokenApi(EulaTokenServiceImplModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEulaTokenApi(retrofit));
  }
}
