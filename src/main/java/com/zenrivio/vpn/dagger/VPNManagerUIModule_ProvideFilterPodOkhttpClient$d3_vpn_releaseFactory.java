/*
 * Provides a Named OkHttpClient by passing the shared OkHttpConnections and the Application into
 * the module's provideFilterPodOkhttpClient$d3_vpn_release. get fetches both values from their
 * providers and delegates to the static method, which calls the module and rejects a null result.
 * The empty scope metadata means the binding is unscoped, so each request reaches the module
 * method again.
 */
package com.zenrivio.vpn.dagger;

import android.app.Application;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VPNManagerUIModule_ProvideFilterPodOkhttpClient$d3_vpn_releaseFactory implements Factory<OkHttpClient> {
  private final VPNManagerUIModule module;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  // The Application is requested on every get, together with the OkHttpConnections, and both are
  // passed through unchanged.
  private final Provider<Application> applicationProvider;

  public VPNManagerUIModule_ProvideFilterPodOkhttpClient$d3_vpn_releaseFactory(
      VPNManagerUIModule module, Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    // OkHttpConnections is obtained before the Application, following the argument order; an
    // exception from the first leaves the second unrequested.
    return provideFilterPodOkhttpClient$d3_vpn_release(module, okHttpConnectionsProvider.get(), applicationProvider.get());
  }

  public static VPNManagerUIModule_ProvideFilterPodOkhttpClient$d3_vpn_releaseFactory create(
      VPNManagerUIModule module, Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<Application> applicationProvider) {
    return new VPNManagerUIModule_ProvideFilterPodOkhttpClient$d3_vpn_releaseFactory(module, okHttpConnectionsProvider, applicationProvider);
  }

  public static OkHttpClient provideFilterPodOkhttpClient$d3_vpn_release(VPNManagerUIModule instance,
      OkHttpConnections okHttpConnections, Application application) {
    // A null client from the module raises NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterPodOkhttpClient$d3_vpn_release(okHttpConnections, application));
  }
}
