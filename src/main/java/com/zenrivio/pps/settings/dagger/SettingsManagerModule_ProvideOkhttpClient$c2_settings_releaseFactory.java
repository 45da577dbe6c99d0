/*
 * Produces the OkHttpClient used for authenticated settings calls. get resolves an
 * AccessTokenInterceptor, an AccessTokenAuthenticator and an OkHttpClient.Builder from their
 * providers. It passes them to SettingsManagerModule.provideOkhttpClient$c2_settings_release and
 * returns the non-null client. How the interceptor and authenticator are attached to the builder
 * is decided by the module method, not here.
 */
package com.zenrivio.pps.settings.dagger;

import com.zenrivio.oauth.authenticator.AccessTokenAuthenticator;
import com.zenrivio.oauth.interceptor.AccessTokenInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({"NullableProblems", "ConstantConditions"})
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class SettingsManagerModule_ProvideOkhttpClient$c2_settings_releaseFactory implements Factory<OkHttpClient> {
  private final SettingsManagerModule module;

  private final Provider<AccessTokenInterceptor> interceptorProvider;

  private final Provider<AccessTokenAuthenticator> authenticatorProvider;

  // A builder is requested from this provider on every get. Whether builders are shared between
  // calls depends on that provider.
  private final Provider<OkHttpClient.Builder> builderProvider;

  public SettingsManagerModule_ProvideOkhttpClient$c2_settings_releaseFactory(
      SettingsManagerModule module, Provider<AccessTokenInterceptor> interceptorProvider,
      Provider<AccessTokenAuthenticator> authenticatorProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated in order: interceptor, authenticator, then builder. A failure in an
    // earlier provider stops the later ones from being called.
    return provideOkhttpClient$c2_settings_release(module, interceptorProvider.get(), authenticatorProvider.get(), builderProvider.get());
  }

  public static SettingsManagerModule_ProvideOkhttpClient$c2_settings_releaseFactory create(
      SettingsManagerModule module, Provider<AccessTokenInterceptor> interceptorProvider,
      Provider<AccessTokenAuthenticator> authenticatorProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new SettingsManagerModule_ProvideOkhttpClient$c2_settings_releaseFactory(module, interceptorProvider, authenticatorProvider, builderProvider);
  }

  public static OkHttpClient provideOkhttpClient$c2_settings_release(SettingsManagerModule instance,
      AccessTokenInterceptor interceptor, AccessTokenAuthenticator authenticator,
      OkHttpClient.Builder builder) {
    // The static form lets a caller supply its own interceptor, authenticator and builder. It
    // keeps the same null check on the returned client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient$c2_settings_release(interceptor, authenticator, builder));
  }
}
