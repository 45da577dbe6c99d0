/*
 * Produces the OkHttpClient that the module's provideOkhttpClient$d3_activation_release builds
 * from an OkHttpConnections, an AccessTokenInterceptor and an AccessTokenAuthenticator. Each get()
 * pulls all three from their providers and forwards them with the module, so every call asks the
 * module for a client again. The qualifier metadata records a javax.inject.Named qualifier on this
 * binding or its inputs. The empty scope metadata means the factory keeps no instance between
 * calls.
 */
package com.android.mcafee.activation.eula.cloudservicecontext.dagger;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EulaContextServiceImplModule_ProvideOkhttpClient$d3_activation_releaseFactory implements Factory<OkHttpClient> {
  private final EulaContextServiceImplModule module;

  private final Provider<OkHttpConnections> connectionsProvider;

  // The interceptor and authenticator are resolved only inside get(), so their own dependencies
  // are not touched until a client is requested.
  private final Provider<AccessTokenInterceptor> interceptorProvider;

  private final Provider<AccessTokenAuthenticator> authenticatorProvider;

  public EulaContextServiceImplModule_ProvideOkhttpClient$d3_activation_releaseFactory(
      EulaContextServiceImplModule module, Provider<OkHttpConnections> connectionsProvider,
      Provider<AccessTokenInterceptor> interceptorProvider,
      Provider<AccessTokenAuthenticator> authenticatorProvider) {
    this.module = module;
    this.connectionsProvider = connectionsProvider;
    this.interceptorProvider = interceptorProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The three providers are queried left to right before the module call; an exception from any
    // of them stops the call before the module runs.
    return provideOkhttpClient$d3_activation_release(module, connectionsProvider.get(), interceptorProvider.get(), authenticatorProvider.get());
  }

  public static EulaContextServiceImplModule_ProvideOkhttpClient$d3_activation_releaseFactory create(
      EulaContextServiceImplModule module, Provider<OkHttpConnections> connectionsProvider,
      Provider<AccessTokenInterceptor> interceptorProvider,
      Provider<AccessTokenAuthenticator> authenticatorProvider) {
    return new EulaContextServiceImplModule_ProvideOkhttpClient$d3_activation_releaseFactory(module, connectionsProvider, interceptorProvider, authenticatorProvider);
  }

  public static OkHttpClient provideOkhttpClient$d3_activation_release(
      EulaContextServiceImplModule instance, OkHttpConnections connections,
      AccessTokenInterceptor interceptor, AccessTokenAuthenticator authenticator) {
    // A null client from the module method triggers NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient$d3_activation_release(connections, interceptor, authenticator));
  }
}
