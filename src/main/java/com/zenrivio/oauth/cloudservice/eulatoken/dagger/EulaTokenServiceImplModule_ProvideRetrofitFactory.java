/*
 * Supplies a Retrofit instance by passing an OkHttpConnections object, a Gson, an OkHttpClient and
 * an OauthConfigProvider to the module's provideRetrofit method. The factory holds the module and
 * four providers. On each get it resolves all four, calls the module, and rejects a null result;
 * no Retrofit survives between calls. The Named qualifier metadata shows that @Named distinguishes
 * at least one binding involved.
 */
package com.zenrivio.oauth.cloudservice.eulatoken.dagger;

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
public final class EulaTokenServiceImplModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final EulaTokenServiceImplModule module;

  private final Provider<OkHttpConnections> connectionsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * Holds a provider rather than the config, so the config object is fetched only when get runs.
   */
  private final Provider<OauthConfigProvider> oauthConfigProvider;

  public EulaTokenServiceImplModule_ProvideRetrofitFactory(EulaTokenServiceImplModule module,
      Provider<OkHttpConnections> connectionsProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider, Provider<OauthConfigProvider> oauthConfigProvider) {
    this.module = module;
    this.connectionsProvider = connectionsProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.oauthConfigProvider = oauthConfigProvider;
  }

  @Override
  public Retrofit get() {
    // Providers resolve in argument order: connections, gson, client, then config. Every one must
    // succeed before provideRetrofit is invoked, so a failure in any of them means no Retrofit is
    // built and the remaining providers are not asked.
    return provideRetrofit(module, connectionsProvider.get(), gsonProvider.get(), clientProvider.get(), oauthConfigProvider.get());
  }

  public static EulaTokenServiceImplModule_ProvideRetrofitFactory create(
      EulaTokenServiceImplModule module, Provider<OkHttpConnections> connectionsProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider,
      Provider<OauthConfigProvider> oauthConfigProvider) {
    return new EulaTokenServiceImplModule_ProvideRetrofitFactory(module, connectionsProvider, gsonProvider, clientProvider, oauthConfigProvider);
  }

  public static Retrofit provideRetrofit(EulaTokenServiceImplModule instance,
      OkHttpConnections connection, Gson gson, OkHttpClient client,
      OauthConfigProvider oauthConfigProvider) {
    // Throws a NullPointerException if provideRetrofit returns null, which guarantees that get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(connection, gson, client, oauthConfigProvider));
  }
}
