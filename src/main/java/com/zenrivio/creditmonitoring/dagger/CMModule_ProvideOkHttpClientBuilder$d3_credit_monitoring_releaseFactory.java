/*
 * Creates the OkHttpClient.Builder by passing the Application and an OkHttpConnections instance to
 * CMModule. The OkHttpClient factory then adds token handling and builds the client. This binding
 * records no scope.
 */
package com.zenrivio.creditmonitoring.dagger;

import android.app.Application;

import com.android.mcafee.network.okhttp.OkHttpConnections;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * An empty ScopeMetadata means no scope is recorded, so nothing here keeps the builder between
 * calls.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CMModule_ProvideOkHttpClientBuilder$d3_credit_monitoring_releaseFactory implements Factory<OkHttpClient.Builder> {
  private final CMModule module;

  private final Provider<Application> applicationProvider;

  /**
   * OkHttpConnections is also consumed by the Retrofit builder factory, so both the client builder
   * and the Retrofit builder take configuration from it.
   */
  private final Provider<OkHttpConnections> okHttpConnectionsProvider;

  public CMModule_ProvideOkHttpClientBuilder$d3_credit_monitoring_releaseFactory(CMModule module,
      Provider<Application> applicationProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpConnectionsProvider = okHttpConnectionsProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Both providers are resolved on every call before the module runs.
    return provideOkHttpClientBuilder$d3_credit_monitoring_release(module, applicationProvider.get(), okHttpConnectionsProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static CMModule_ProvideOkHttpClientBuilder$d3_credit_monitoring_releaseFactory create(
      CMModule module, Provider<Application> applicationProvider,
      Provider<OkHttpConnections> okHttpConnectionsProvider) {
    return new CMModule_ProvideOkHttpClientBuilder$d3_credit_monitoring_releaseFactory(module, applicationProvider, okHttpConnectionsProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder$d3_credit_monitoring_release(
      CMModule instance, Application application, OkHttpConnections okHttpConnections) {
    // Throws NullPointerException if the module returns a null builder.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientBuilder$d3_credit_monitoring_release(application, okHttpConnections));
  }
}
