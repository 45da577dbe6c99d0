/*
 * Produces the OkHttpClient for the v2 EULA tracking path. It passes an OkHttpConnections and the
 * v2 EulaAccessTokenInterceptor to TrackEulaManagerModule. Both inputs are resolved fresh on each
 * get(), and the module is asked for a new client every time, because the factory holds no built
 * instance.
 */
package com.android.mcafee.activation.eula.cloudservicetrackv2.dagger;

import com.android.mcafee.activation.eula.cloudservicetrackv2.interceptor.EulaAccessTokenInterceptor;
import com.android.mcafee.network.okhttp.OkHttpConnections;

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
public final class TrackEulaManagerModule_ProvideOkhttpClient$d3_activation_releaseFactory implements Factory<OkHttpClient> {
  private final TrackEulaManagerModule module;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  /**
   * This interceptor comes from the v2 interceptor package. It is not the same class as the
   * oauth-package interceptor of the first tracking module's client factory, despite the shared
   * simple name.
   */
  private final Provider<EulaAccessTokenInterceptor> eulaAccessTokenInterceptorProvider;

  public TrackEulaManagerModule_ProvideOkhttpClient$d3_activation_releaseFactory(
      TrackEulaManagerModule module, Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<EulaAccessTokenInterceptor> eulaAccessTokenInterceptorProvider) {
    this.module = module;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.eulaAccessTokenInterceptorProvider = eulaAccessTokenInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Connections are resolved before the interceptor. If either provider throws, the module is
    // never called.
    return provideOkhttpClient$d3_activation_release(module, okHttpConnectionsProvider.get(), eulaAccessTokenInterceptorProvider.get());
  }

  public static TrackEulaManagerModule_ProvideOkhttpClient$d3_activation_releaseFactory create(
      TrackEulaManagerModule module, Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<EulaAccessTokenInterceptor> eulaAccessTokenInterceptorProvider) {
    return new TrackEulaManagerModule_ProvideOkhttpClient$d3_activation_releaseFactory(module, okHttpConnectionsProvider, eulaAccessTokenInterceptorProvider);
  }

  public static OkHttpClient provideOkhttpClient$d3_activation_release(
      TrackEulaManagerModule instance, OkHttpConnections okHttpConnections,
      EulaAccessTokenInterceptor eulaAccessTokenInterceptor) {
    // Rejects a null client from the module with a NullPointerException, so the v2 Retrofit and
    // manager factories never receive null from here.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient$d3_activation_release(okHttpConnections, eulaAccessTokenInterceptor));
  }
}
