/*
 * Supplies an AuthTokenApi by passing a Retrofit instance to the module's getAuthTokenApi method
 * and refusing a null result.
 */
package com.zenrivio.oauth.cloudservice.authtoken.dagger;

import com.zenrivio.oauth.cloudservice.authtoken.AuthTokenApi;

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
public final class AuthTokenServiceModule_GetAuthTokenApiFactory implements Factory<AuthTokenApi> {
  private final AuthTokenServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthTokenServiceModule_GetAuthTokenApiFactory(AuthTokenServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthTokenApi get() {
    // Retrofit is requested from the provider on every call and the module method runs anew each
    // time. Whether calls share one Retrofit or one API object depends on the provider and the
    // module, not on this class.
    return getAuthTokenApi(module, retrofitProvider.get());
  }

  public static AuthTokenServiceModule_GetAuthTokenApiFactory create(
      AuthTokenServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthTokenServiceModule_GetAuthTokenApiFactory(module, retrofitProvider);
  }

  public static AuthTokenApi getAuthTokenApi(AuthTokenServiceModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so get
    // never hands out a null API.
    return Preconditions.checkNotNullFromProvides(instance.getAuthTokenApi(retrofit));
  }
}
