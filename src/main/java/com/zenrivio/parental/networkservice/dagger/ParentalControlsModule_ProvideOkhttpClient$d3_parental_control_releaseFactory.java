/*
 * Supplies the OkHttpClient for the parental-control service by handing four dependencies to a
 * ParentalControlsModule method: the OkHttpConnections helper, an access-token interceptor, an
 * access-token authenticator and the Application. The @Named qualifier recorded on the class makes
 * this client a binding separate from the bare OkHttpClient type. get() resolves the four
 * providers and calls the static method, which forwards them to the module and rejects a null
 * result.
 */
package com.zenrivio.parental.networkservice.dagger;

import android.app.Application;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator;
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor;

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
public final class ParentalControlsModule_ProvideOkhttpClient$d3_parental_control_releaseFactory implements Factory<OkHttpClient> {
  /**
   * The module is held as an object rather than a provider because the method that builds the
   * client is an instance method on it.
   */
  private final ParentalControlsModule module;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  private final Provider<AccessTokenInterceptor> accessTokenInterceptorProvider;

  private final Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider;

  private final Provider<Application> applicationProvider;

  public ParentalControlsModule_ProvideOkhttpClient$d3_parental_control_releaseFactory(
      ParentalControlsModule module, Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.accessTokenInterceptorProvider = accessTokenInterceptorProvider;
    this.accessTokenAuthenticatorProvider = accessTokenAuthenticatorProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    // This class keeps no cached client. Each call fetches the four arguments again and reaches
    // the module method again.
    return provideOkhttpClient$d3_parental_control_release(module, okHttpConnectionsProvider.get(), accessTokenInterceptorProvider.get(), accessTokenAuthenticatorProvider.get(), applicationProvider.get());
  }

  public static ParentalControlsModule_ProvideOkhttpClient$d3_parental_control_releaseFactory create(
      ParentalControlsModule module, Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider,
      Provider<Application> applicationProvider) {
    return new ParentalControlsModule_ProvideOkhttpClient$d3_parental_control_releaseFactory(module, okHttpConnectionsProvider, accessTokenInterceptorProvider, accessTokenAuthenticatorProvider, applicationProvider);
  }

  public static OkHttpClient provideOkhttpClient$d3_parental_control_release(
      ParentalControlsModule instance, OkHttpConnections okHttpConnections,
      AccessTokenInterceptor accessTokenInterceptor,
      AccessTokenAuthenticator accessTokenAuthenticator, Application application) {
    // The argument order must match the module method's parameters: connections, interceptor,
    // authenticator, then application. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient$d3_parental_control_release(okHttpConnections, accessTokenInterceptor, accessTokenAuthenticator, application));
  }
}
