/*
 * Produces the OkHttpClient for the first EULA tracking service. It passes an OkHttpConnections
 * and an EulaAccessTokenInterceptor to TrackEulaServiceImplModule. The Named qualifier metadata
 * records that a @Named qualifier is involved in this binding. Both inputs are resolved fresh on
 * every get(), and the module builds a new client each time.
 */
package com.android.mcafee.activation.eula.cloudservicetrack.dagger;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.zenrivio.oauth.interceptor.EulaAccessTokenInterceptor;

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
public final class TrackEulaServiceImplModule_ProvideOkhttpClient$d3_activation_releaseFactory implements Factory<OkHttpClient> {
  private final TrackEulaServiceImplModule module;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  /**
   * This interceptor type comes from the oauth interceptor package. It is a different class from
   * the same-named interceptor used by the v2 module's client factory, so the two are not
   * interchangeable when rewiring.
   */
  private final Provider<EulaAccessTokenInterceptor> eulaAccessTokenInterceptorProvider;

  public TrackEulaServiceImplModule_ProvideOkhttpClient$d3_activation_releaseFactory(
      TrackEulaServiceImplModule module, Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<EulaAccessTokenInterceptor> eulaAccessTokenInterceptorProvider) {
    this.module = module;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.eulaAccessTokenInterceptorProvider = eulaAccessTokenInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolves the connections helper first and then the interceptor, and passes both to the
    // static method so the provider path and direct calls share one null check.
    return provideOkhttpClient$d3_activation_release(module, okHttpConnectionsProvider.get(), eulaAccessTokenInterceptorProvider.get());
  }

  public static TrackEulaServiceImplModule_ProvideOkhttpClient$d3_activation_releaseFactory create(
      TrackEulaServiceImplModule module, Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<EulaAccessTokenInterceptor> eulaAccessTokenInterceptorProvider) {
    return new TrackEulaServiceImplModule_ProvideOkhttpClient$d3_activation_releaseFactory(module, okHttpConnectionsProvider, eulaAccessTokenInterceptorProvider);
  }

  public static OkHttpClient provideOkhttpClient$d3_activation_release(
      TrackEulaServiceImplModule instance, OkHttpConnections okHttpConnections,
      EulaAccessTokenInterceptor eulaAccessTokenInterceptor) {
    // Dagger's precondition turns a null client from the module into a NullPointerException.
    // Because of this, the Retrofit factory that consumes an OkHttpClient never receives null from
    // this path.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient$d3_activation_release(okHttpConnections, eulaAccessTokenInterceptor));
  }
}
