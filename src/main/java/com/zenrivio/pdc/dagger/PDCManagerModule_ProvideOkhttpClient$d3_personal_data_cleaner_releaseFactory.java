/*
 * Supplies the OkHttpClient that PDCManagerModule builds from the Application, an
 * OkHttpConnections helper, an AccessTokenInterceptor and an AccessTokenAuthenticator. get() draws
 * one value from each of the four providers in that order. It passes them with the module to the
 * static provideOkhttpClient$d3_personal_data_cleaner_release, which calls the module and throws
 * NullPointerException on a null client. Nothing is cached here, so each get() call asks the
 * module to build the client again.
 */
package com.zenrivio.pdc.dagger;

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
public final class PDCManagerModule_ProvideOkhttpClient$d3_personal_data_cleaner_releaseFactory implements Factory<OkHttpClient> {
  private final PDCManagerModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the connection helper that is passed to the module along with the two token objects
   * below.
   */
  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  /**
   * Supplies the interceptor handed to the module; how the client uses it is decided by the module
   * method.
   */
  private final Provider<AccessTokenInterceptor> accessTokenInterceptorProvider;

  /**
   * Supplies the authenticator handed to the module alongside the interceptor; it is fetched on
   * every get() call.
   */
  private final Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider;

  public PDCManagerModule_ProvideOkhttpClient$d3_personal_data_cleaner_releaseFactory(
      PDCManagerModule module, Provider<Application> applicationProvider,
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
    return provideOkhttpClient$d3_personal_data_cleaner_release(module, applicationProvider.get(), okHttpConnectionsProvider.get(), accessTokenInterceptorProvider.get(), accessTokenAuthenticatorProvider.get());
  }

  public static PDCManagerModule_ProvideOkhttpClient$d3_personal_data_cleaner_releaseFactory create(
      PDCManagerModule module, Provider<Application> applicationProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider) {
    return new PDCManagerModule_ProvideOkhttpClient$d3_personal_data_cleaner_releaseFactory(module, applicationProvider, okHttpConnectionsProvider, accessTokenInterceptorProvider, accessTokenAuthenticatorProvider);
  }

  public static OkHttpClient provideOkhttpClient$d3_personal_data_cleaner_release(
      PDCManagerModule instance, Application application,
      OkHttpConnections okHttpConnections, AccessTokenInterceptor accessTokenInterceptor,
      AccessTokenAuthenticator accessTokenAuthenticator) {
    // The four values reach the module in the same order as the parameters, and a null client
    // stops here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient$d3_personal_data_cleaner_release(application, okHttpConnections, accessTokenInterceptor, accessTokenAuthenticator));
  }
}
