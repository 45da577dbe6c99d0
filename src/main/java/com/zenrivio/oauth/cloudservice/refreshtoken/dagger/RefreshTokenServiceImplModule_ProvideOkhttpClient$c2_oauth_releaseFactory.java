/*
 * Supplies the OkHttpClient by calling the module's provideOkhttpClient$c2_oauth_release method
 * with an OkHttpConnections and a RefreshTokenInterceptor. get() resolves the connections provider
 * first and the interceptor provider second. It passes both, with the module, to the static
 * helper, which throws a NullPointerException if the client is null. The interceptor provider is
 * resolved inside get(), so building a client also builds whatever that provider supplies at that
 * moment.
 */
package com.zenrivio.oauth.cloudservice.refreshtoken.dagger;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.zenrivio.oauth.interceptor.RefreshTokenInterceptor;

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
public final class RefreshTokenServiceImplModule_ProvideOkhttpClient$c2_oauth_releaseFactory implements Factory<OkHttpClient> {
  private final RefreshTokenServiceImplModule module;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  /**
   * The interceptor is kept as a Provider rather than a value, so it is obtained only when a
   * client is requested, not when the factory is created.
   */
  private final Provider<RefreshTokenInterceptor> refreshTokenInterceptorProvider;

  public RefreshTokenServiceImplModule_ProvideOkhttpClient$c2_oauth_releaseFactory(
      RefreshTokenServiceImplModule module, Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<RefreshTokenInterceptor> refreshTokenInterceptorProvider) {
    this.module = module;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.refreshTokenInterceptorProvider = refreshTokenInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both dependencies are fetched on each call, so the module never reuses arguments from an
    // earlier call.
    return provideOkhttpClient$c2_oauth_release(module, okHttpConnectionsProvider.get(), refreshTokenInterceptorProvider.get());
  }

  public static RefreshTokenServiceImplModule_ProvideOkhttpClient$c2_oauth_releaseFactory create(
      RefreshTokenServiceImplModule module, Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<RefreshTokenInterceptor> refreshTokenInterceptorProvider) {
    return new RefreshTokenServiceImplModule_ProvideOkhttpClient$c2_oauth_releaseFactory(module, okHttpConnectionsProvider, refreshTokenInterceptorProvider);
  }

  /**
   * The method is static and takes the module explicitly, because the module's provider method is
   * an instance method.
   */
  public static OkHttpClient provideOkhttpClient$c2_oauth_release(
      RefreshTokenServiceImplModule instance, OkHttpConnections okHttpConnections,
      RefreshTokenInterceptor refreshTokenInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient$c2_oauth_release(okHttpConnections, refreshTokenInterceptor));
  }
}
