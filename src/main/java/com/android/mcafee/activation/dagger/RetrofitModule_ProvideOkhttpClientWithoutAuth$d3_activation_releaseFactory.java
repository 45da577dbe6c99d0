/*
 * Builds an OkHttpClient from connections and an IncorrectDateTimeInterceptor by calling
 * RetrofitModule.provideOkhttpClientWithoutAuth$d3_activation_release. Unlike the builder factory,
 * it takes no access-token interceptor or authenticator among its inputs. On each get it resolves
 * connections, then resolves the interceptor, which may in turn run its own factory, then calls
 * the module and null-checks the result.
 */
package com.android.mcafee.activation.dagger;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.zenrivio.oauth.interceptor.IncorrectDateTimeInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RetrofitModule_ProvideOkhttpClientWithoutAuth$d3_activation_releaseFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<OkHttpConnections> connections;

  /**
   * Provider of the interceptor type that the IncorrectDateTimeInterceptor factory in this package
   * returns.
   */
  private final Provider<IncorrectDateTimeInterceptor> interceptor;

  public RetrofitModule_ProvideOkhttpClientWithoutAuth$d3_activation_releaseFactory(
      RetrofitModule module, Provider<OkHttpConnections> connections,
      Provider<IncorrectDateTimeInterceptor> interceptor) {
    this.module = module;
    this.connections = connections;
    this.interceptor = interceptor;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached, so two calls may yield two distinct clients unless the component scopes
    // this binding.
    return provideOkhttpClientWithoutAuth$d3_activation_release(module, connections.get(), interceptor.get());
  }

  public static RetrofitModule_ProvideOkhttpClientWithoutAuth$d3_activation_releaseFactory create(
      RetrofitModule module, Provider<OkHttpConnections> connections,
      Provider<IncorrectDateTimeInterceptor> interceptor) {
    return new RetrofitModule_ProvideOkhttpClientWithoutAuth$d3_activation_releaseFactory(module, connections, interceptor);
  }

  /**
   * The result passes through checkNotNullFromProvides, which throws a NullPointerException on
   * null.
   */
  public static OkHttpClient provideOkhttpClientWithoutAuth$d3_activation_release(
      RetrofitModule module, OkHttpConnections connections, IncorrectDateTimeInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(module.provideOkhttpClientWithoutAuth$d3_activation_release(connections, interceptor));
  }
}
