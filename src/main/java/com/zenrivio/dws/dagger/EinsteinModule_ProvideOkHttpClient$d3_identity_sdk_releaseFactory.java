/*
 * Supplies the OkHttpClient binding. It gathers the Application, OkHttpConnections, an
 * AccessTokenInterceptor and an AccessTokenAuthenticator, then passes all four to
 * EinsteinModule.provideOkHttpClient$d3_identity_sdk_release. The client therefore receives both
 * token-handling objects, and how it attaches them is decided in the module. Empty ScopeMetadata
 * leaves the binding unscoped, so each get() resolves all four providers and builds a client again
 * unless something outside caches it. Both Retrofit factories in this package take an OkHttpClient
 * provider.
 */
package com.zenrivio.dws.dagger;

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

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EinsteinModule_ProvideOkHttpClient$d3_identity_sdk_releaseFactory implements Factory<OkHttpClient> {
  private final EinsteinModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  // Resolved on every get() together with the authenticator, so an unscoped provider hands each
  // new client its own interceptor.
  private final Provider<AccessTokenInterceptor> accessTokenInterceptorProvider;

  private final Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider;

  public EinsteinModule_ProvideOkHttpClient$d3_identity_sdk_releaseFactory(EinsteinModule module,
      Provider<Application> applicationProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.accessTokenInterceptorProvider = accessTokenInterceptorProvider;
    this.accessTokenAuthenticatorProvider = accessTokenAuthenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolution follows the parameter order, application, connections, interceptor,
    // authenticator; a provider that throws stops the call before the module builds anything.
    return provideOkHttpClient$d3_identity_sdk_release(module, applicationProvider.get(), okHttpConnectionsProvider.get(), accessTokenInterceptorProvider.get(), accessTokenAuthenticatorProvider.get());
  }

  public static EinsteinModule_ProvideOkHttpClient$d3_identity_sdk_releaseFactory create(
      EinsteinModule module, Provider<Application> applicationProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider) {
    // Keeps the providers without resolving them, so the token objects are not created when the
    // factory is wired.
    return new EinsteinModule_ProvideOkHttpClient$d3_identity_sdk_releaseFactory(module, applicationProvider, okHttpConnectionsProvider, accessTokenInterceptorProvider, accessTokenAuthenticatorProvider);
  }

  public static OkHttpClient provideOkHttpClient$d3_identity_sdk_release(EinsteinModule instance,
      Application application, OkHttpConnections okHttpConnections,
      AccessTokenInterceptor accessTokenInterceptor,
      AccessTokenAuthenticator accessTokenAuthenticator) {
    // Direct entry for callers that already hold the four objects; throws NullPointerException if
    // the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient$d3_identity_sdk_release(application, okHttpConnections, accessTokenInterceptor, accessTokenAuthenticator));
  }
}
