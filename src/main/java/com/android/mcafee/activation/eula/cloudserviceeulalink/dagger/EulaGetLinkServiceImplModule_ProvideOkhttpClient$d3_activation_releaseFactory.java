/*
 * Produces an OkHttpClient from a single OkHttpConnections dependency through the module's
 * provideOkhttpClient$d3_activation_release. Compared with the context module's client factory, it
 * passes no access-token interceptor or authenticator and records no qualifier. Each get()
 * resolves the connections provider again and calls the module again.
 */
package com.android.mcafee.activation.eula.cloudserviceeulalink.dagger;

import com.android.mcafee.network.okhttp.OkHttpConnections;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EulaGetLinkServiceImplModule_ProvideOkhttpClient$d3_activation_releaseFactory implements Factory<OkHttpClient> {
  private final EulaGetLinkServiceImplModule module;

  private final Provider<OkHttpConnections> connectionsProvider;

  public EulaGetLinkServiceImplModule_ProvideOkhttpClient$d3_activation_releaseFactory(
      EulaGetLinkServiceImplModule module, Provider<OkHttpConnections> connectionsProvider) {
    this.module = module;
    this.connectionsProvider = connectionsProvider;
  }

  @Override
  public OkHttpClient get() {
    // Connections are fetched only at request time, so a client is never built ahead of need by
    // this factory.
    return provideOkhttpClient$d3_activation_release(module, connectionsProvider.get());
  }

  public static EulaGetLinkServiceImplModule_ProvideOkhttpClient$d3_activation_releaseFactory create(
      EulaGetLinkServiceImplModule module, Provider<OkHttpConnections> connectionsProvider) {
    return new EulaGetLinkServiceImplModule_ProvideOkhttpClient$d3_activation_releaseFactory(module, connectionsProvider);
  }

  public static OkHttpClient provideOkhttpClient$d3_activation_release(
      EulaGetLinkServiceImplModule instance, OkHttpConnections connections) {
    // Throws NullPointerException if the module returns a null client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient$d3_activation_release(connections));
  }
}
