/*
 * Assembles the Retrofit instance from four inputs: OkHttpConnections, a Gson converter source, an
 * OkHttpClient and a ConfigProvider, all passed to the module's provideRetrofit method. get
 * resolves each provider at call time and delegates to the static helper, which rejects a null
 * result. Both the connections object and a ready client reach the module, so which of them shapes
 * the final Retrofit instance is decided only by the module method.
 */
package com.android.mcafee.ngm.msging.cloudservice.dagger;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.android.mcafee.ngm.msging.providers.ConfigProvider;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCardDetailLinkServiceImplModule_ProvideRetrofitFactory
    implements Factory<Retrofit> {
  private final GetCardDetailLinkServiceImplModule module;

  private final Provider<OkHttpConnections> connectionsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The client provider is separate from the connections provider, so the client can come from the
   * OkHttpClient binding while the connections object comes from elsewhere.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ConfigProvider> configProvider;

  public GetCardDetailLinkServiceImplModule_ProvideRetrofitFactory(
      GetCardDetailLinkServiceImplModule module,
      Provider<OkHttpConnections> connectionsProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<ConfigProvider> configProvider) {
    this.module = module;
    this.connectionsProvider = connectionsProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    // Resolution order follows the argument list, so the Gson and client providers are resolved
    // before the config provider on each call.
    return provideRetrofit(
        module,
        connectionsProvider.get(),
        gsonProvider.get(),
        clientProvider.get(),
        configProvider.get());
  }

  public static GetCardDetailLinkServiceImplModule_ProvideRetrofitFactory create(
      GetCardDetailLinkServiceImplModule module,
      Provider<OkHttpConnections> connectionsProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<ConfigProvider> configProvider) {
    return new GetCardDetailLinkServiceImplModule_ProvideRetrofitFactory(
        module, connectionsProvider, gsonProvider, clientProvider, configProvider);
  }

  public static Retrofit provideRetrofit(
      GetCardDetailLinkServiceImplModule instance,
      OkHttpConnections connections,
      Gson gson,
      OkHttpClient client,
      ConfigProvider configProvider) {
    // A null Retrofit from the module throws here, which stops a null value reaching the API
    // factory that takes Retrofit as input.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRetrofit(connections, gson, client, configProvider));
  }
}
