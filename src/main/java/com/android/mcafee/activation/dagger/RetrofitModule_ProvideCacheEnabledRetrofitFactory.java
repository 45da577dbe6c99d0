/*
 * Supplies a Retrofit instance by reading six dependencies from their providers and passing them,
 * with the module, to RetrofitModule.provideCacheEnabledRetrofit. The component obtains the
 * factory through create and then calls get whenever this Retrofit is injected. Each get reads
 * every provider again and runs the module method again, so the factory itself never holds a
 * Retrofit. A null from the module is rejected with a NullPointerException instead of being
 * injected.
 */
package com.android.mcafee.activation.dagger;

import android.app.Application;

import com.android.mcafee.activation.providers.ConfigProvider;
import com.android.mcafee.network.NetworkCache;
import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The qualifier metadata records that this binding is chosen by a Named qualifier, so an injection
 * site must carry the matching name to receive this Retrofit and not another one.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RetrofitModule_ProvideCacheEnabledRetrofitFactory implements Factory<Retrofit> {
  /**
   * Module whose provideCacheEnabledRetrofit method builds the Retrofit; it is kept so both get
   * and the static method can delegate to it.
   */
  private final RetrofitModule module;

  private final Provider<Application> application;

  private final Provider<OkHttpConnections> connections;

  private final Provider<Gson> gson;

  /**
   * Builder of the same type that the builder factory in this package returns, so that binding can
   * feed this one.
   */
  private final Provider<OkHttpClient.Builder> builder;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<NetworkCache> cache;

  public RetrofitModule_ProvideCacheEnabledRetrofitFactory(RetrofitModule module,
      Provider<Application> application, Provider<OkHttpConnections> connections,
      Provider<Gson> gson, Provider<OkHttpClient.Builder> builder,
      Provider<ConfigProvider> configProvider, Provider<NetworkCache> cache) {
    this.module = module;
    this.application = application;
    this.connections = connections;
    this.gson = gson;
    this.builder = builder;
    this.configProvider = configProvider;
    this.cache = cache;
  }

  @Override
  public Retrofit get() {
    // The providers are read left to right in argument order, once each per call; if one throws,
    // the module method is never reached.
    return provideCacheEnabledRetrofit(module, application.get(), connections.get(), gson.get(), builder.get(), configProvider.get(), cache.get());
  }

  public static RetrofitModule_ProvideCacheEnabledRetrofitFactory create(RetrofitModule module,
      Provider<Application> application, Provider<OkHttpConnections> connections,
      Provider<Gson> gson, Provider<OkHttpClient.Builder> builder,
      Provider<ConfigProvider> configProvider, Provider<NetworkCache> cache) {
    return new RetrofitModule_ProvideCacheEnabledRetrofitFactory(module, application, connections, gson, builder, configProvider, cache);
  }

  /**
   * Static so the component can call it with values it has already resolved, without going through
   * the stored providers.
   */
  public static Retrofit provideCacheEnabledRetrofit(RetrofitModule module, Application application,
      OkHttpConnections connections, Gson gson, OkHttpClient.Builder builder,
      ConfigProvider configProvider, NetworkCache cache) {
    return Preconditions.checkNotNullFromProvides(module.provideCacheEnabledRetrofit(application, connections, gson, builder, configProvider, cache));
  }
}
