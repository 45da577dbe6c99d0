/*
 * Builds an OkHttpClient by passing the Application, an OkHttpConnections, an
 * AccessTokenInterceptor and an AccessTokenAuthenticator to the module's
 * provideOkhttpClient$d3_activation_release method. Each input comes from its own provider and is
 * resolved only inside get(). The static method with the same name calls the module and rejects a
 * null client. The qualifier metadata records that a javax.inject.Named qualifier is involved, so
 * this binding is matched by name as well as by type.
 */
package com.android.mcafee.activation.featuresmetadata.dagger;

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
public final class FeaturesMetadataSyncModule_ProvideOkhttpClient$d3_activation_releaseFactory implements Factory<OkHttpClient> {
  /**
   * The module instance is reused across all get() calls.
   */
  private final FeaturesMetadataSyncModule featuresMetadataSyncModule;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  /**
   * The interceptor and the authenticator below are passed on unchanged; how they are wired into
   * the client is decided inside the module method, not here.
   */
  private final Provider<AccessTokenInterceptor> accessTokenInterceptorProvider;

  private final Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider;

  public FeaturesMetadataSyncModule_ProvideOkhttpClient$d3_activation_releaseFactory(
      FeaturesMetadataSyncModule featuresMetadataSyncModule,
      Provider<Application> applicationProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider) {
    this.featuresMetadataSyncModule = featuresMetadataSyncModule;
    this.applicationProvider = applicationProvider;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.accessTokenInterceptorProvider = accessTokenInterceptorProvider;
    this.accessTokenAuthenticatorProvider = accessTokenAuthenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // All four providers are resolved on every call, in argument order, before the module runs; a
    // failing provider stops the build before the module is reached.
    return provideOkhttpClient$d3_activation_release(featuresMetadataSyncModule, applicationProvider.get(), okHttpConnectionsProvider.get(), accessTokenInterceptorProvider.get(), accessTokenAuthenticatorProvider.get());
  }

  public static FeaturesMetadataSyncModule_ProvideOkhttpClient$d3_activation_releaseFactory create(
      FeaturesMetadataSyncModule featuresMetadataSyncModule,
      Provider<Application> applicationProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider) {
    return new FeaturesMetadataSyncModule_ProvideOkhttpClient$d3_activation_releaseFactory(featuresMetadataSyncModule, applicationProvider, okHttpConnectionsProvider, accessTokenInterceptorProvider, accessTokenAuthenticatorProvider);
  }

  public static OkHttpClient provideOkhttpClient$d3_activation_release(
      FeaturesMetadataSyncModule instance, Application application,
      OkHttpConnections okHttpConnections, AccessTokenInterceptor accessTokenInterceptor,
      AccessTokenAuthenticator accessTokenAuthenticator) {
    // Returns the module's client as is, or throws a NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient$d3_activation_release(application, okHttpConnections, accessTokenInterceptor, accessTokenAuthenticator));
  }
}
