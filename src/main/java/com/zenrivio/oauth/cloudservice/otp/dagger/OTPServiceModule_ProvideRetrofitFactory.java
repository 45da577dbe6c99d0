/*
 * Supplies a Retrofit instance for the OTP flow by passing OkHttpConnections, Gson, an
 * OkHttpClient and the OAuth config provider to OTPServiceModule.provideRetrofit. get resolves the
 * four providers in declaration order. It then calls the static provideRetrofit, which delegates
 * to the held module and throws on a null result. This factory stores nothing between calls.
 */
package com.zenrivio.oauth.cloudservice.otp.dagger;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.google.gson.Gson;
import com.zenrivio.oauth.providers.OauthConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OTPServiceModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final OTPServiceModule module;

  private final Provider<OkHttpConnections> connectionsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<OauthConfigProvider> configProvider;

  public OTPServiceModule_ProvideRetrofitFactory(OTPServiceModule module,
      Provider<OkHttpConnections> connectionsProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider, Provider<OauthConfigProvider> configProvider) {
    this.module = module;
    this.connectionsProvider = connectionsProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    // Every call resolves all four providers again. An unscoped Gson or client binding therefore
    // yields fresh objects for each Retrofit built.
    return provideRetrofit(module, connectionsProvider.get(), gsonProvider.get(), clientProvider.get(), configProvider.get());
  }

  public static OTPServiceModule_ProvideRetrofitFactory create(OTPServiceModule module,
      Provider<OkHttpConnections> connectionsProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider, Provider<OauthConfigProvider> configProvider) {
    return new OTPServiceModule_ProvideRetrofitFactory(module, connectionsProvider, gsonProvider, clientProvider, configProvider);
  }

  public static Retrofit provideRetrofit(OTPServiceModule instance, OkHttpConnections connections,
      Gson gson, OkHttpClient client, OauthConfigProvider configProvider) {
    // checkNotNullFromProvides converts a null Retrofit from the module into a
    // NullPointerException at the point of injection.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(connections, gson, client, configProvider));
  }
}
