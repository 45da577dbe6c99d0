/*
 * Provides an OkHttpClient.Builder by passing OkHttpConnections and the Application to
 * EinsteinModule.provideOkHttpClientBuilder$d3_identity_sdk_release. Its parameter order puts
 * connections first and the application second, the reverse of the client factory, which matters
 * when editing calls by position. The binding is unscoped, so each get() asks the module for a
 * builder again.
 */
package com.zenrivio.dws.dagger;

import android.app.Application;

import com.android.mcafee.network.okhttp.OkHttpConnections;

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
public final class EinsteinModule_ProvideOkHttpClientBuilder$d3_identity_sdk_releaseFactory implements Factory<OkHttpClient.Builder> {
  private final EinsteinModule module;

  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  private final Provider<Application> applicationProvider;

  public EinsteinModule_ProvideOkHttpClientBuilder$d3_identity_sdk_releaseFactory(
      EinsteinModule module, Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Connections resolve before the application because arguments are evaluated left to right.
    return provideOkHttpClientBuilder$d3_identity_sdk_release(module, okHttpConnectionsProvider.get(), applicationProvider.get());
  }

  public static EinsteinModule_ProvideOkHttpClientBuilder$d3_identity_sdk_releaseFactory create(
      EinsteinModule module, Provider<OkHttpConnections> okHttpConnectionsProvider,
      Provider<Application> applicationProvider) {
    // Only captures the two providers; neither is called here.
    return new EinsteinModule_ProvideOkHttpClientBuilder$d3_identity_sdk_releaseFactory(module, okHttpConnectionsProvider, applicationProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder$d3_identity_sdk_release(
      EinsteinModule instance, OkHttpConnections okHttpConnections, Application application) {
    // A null builder from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientBuilder$d3_identity_sdk_release(okHttpConnections, application));
  }
}
