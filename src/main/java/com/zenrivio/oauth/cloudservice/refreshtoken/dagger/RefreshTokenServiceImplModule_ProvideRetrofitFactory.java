/*
 * Supplies the Retrofit instance by passing OkHttpConnections, Gson, OkHttpClient and
 * OauthConfigProvider to the module's provideRetrofit method. get() resolves the four providers in
 * that order and hands them, with the module, to the static provideRetrofit helper. The helper
 * raises a NullPointerException if the module returns null. The Gson and OkHttpClient inputs have
 * the same types that the Gson and OkHttpClient factories in this package produce.
 */
package com.zenrivio.oauth.cloudservice.refreshtoken.dagger;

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
public final class RefreshTokenServiceImplModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RefreshTokenServiceImplModule module;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  /**
   * The Gson and client providers are only stored here. Nothing is resolved until get() runs, so
   * creating this factory triggers no network or JSON setup.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<OauthConfigProvider> oauthConfigProvider;

  public RefreshTokenServiceImplModule_ProvideRetrofitFactory(
      RefreshTokenServiceImplModule module, Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<OauthConfigProvider> oauthConfigProvider) {
    this.module = module;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.oauthConfigProvider = oauthConfigProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves all four providers again before the module builds the Retrofit object, so
    // nothing is cached between calls.
    return provideRetrofit(module, okHttpConnectionsProvider.get(), gsonProvider.get(), okHttpClientProvider.get(), oauthConfigProvider.get());
  }

  public static RefreshTokenServiceImplModule_ProvideRetrofitFactory create(
      RefreshTokenServiceImplModule module, Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<OauthConfigProvider> oauthConfigProvider) {
    return new RefreshTokenServiceImplModule_ProvideRetrofitFactory(module, okHttpConnectionsProvider, gsonProvider, okHttpClientProvider, oauthConfigProvider);
  }

  /**
   * The method is static so that a caller holding the four values and the module can build a
   * Retrofit without providers.
   */
  public static Retrofit provideRetrofit(RefreshTokenServiceImplModule instance,
      OkHttpConnections okHttpConnections, Gson gson, OkHttpClient okHttpClient,
      OauthConfigProvider oauthConfigProvider) {
    // A null Retrofit from the module ends injection here with a NullPointerException rather than
    // later at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpConnections, gson, okHttpClient, oauthConfigProvider));
  }
}
