/*
 * Supplies AnonymousTokenApi to Dagger by handing a Retrofit instance to the module's
 * getAnonymousTokenApi method. get resolves Retrofit on each call and delegates to the static
 * getAnonymousTokenApi, which checks the module's result for null.
 */
package com.zenrivio.oauth.cloudservice.anonymoustoken.dagger;

import com.zenrivio.oauth.cloudservice.anonymoustoken.AnonymousTokenApi;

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
public final class AnonymousTokenServiceModule_GetAnonymousTokenApiFactory implements Factory<AnonymousTokenApi> {
  private final AnonymousTokenServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AnonymousTokenServiceModule_GetAnonymousTokenApiFactory(AnonymousTokenServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnonymousTokenApi get() {
    return getAnonymousTokenApi(module, retrofitProvider.get());
  }

  public static AnonymousTokenServiceModule_GetAnonymousTokenApiFactory create(
      AnonymousTokenServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new AnonymousTokenServiceModule_GetAnonymousTokenApiFactory(module, retrofitProvider);
  }

  public static AnonymousTokenApi getAnonymousTokenApi(AnonymousTokenServiceModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    // The failure therefore surfaces at this point, not later inside whichever class receives the
    // API.
    return Preconditions.checkNotNullFromProvides(instance.getAnonymousTokenApi(retrofit));
  }
}
