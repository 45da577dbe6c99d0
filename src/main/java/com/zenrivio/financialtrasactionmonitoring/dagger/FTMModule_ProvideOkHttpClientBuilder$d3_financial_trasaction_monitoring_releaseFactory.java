/*
 * Supplies an OkHttpClient.Builder by pulling an Application and an OkHttpConnections from their
 * providers and passing both to the matching FTMModule method. get and the static create and
 * provide helpers follow that one route, so a factory can be built once and asked again later.
 */
package com.zenrivio.financialtrasactionmonitoring.dagger;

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
 * The scope metadata is empty, and get keeps no result, so every call fetches both dependencies
 * afresh and calls the module method again.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FTMModule_ProvideOkHttpClientBuilder$d3_financial_trasaction_monitoring_releaseFactory
    implements Factory<OkHttpClient.Builder> {
  private final FTMModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpConnections> connectionsProvider;

  public FTMModule_ProvideOkHttpClientBuilder$d3_financial_trasaction_monitoring_releaseFactory(
      FTMModule module,
      Provider<Application> applicationProvider,
      Provider<OkHttpConnections> connectionsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.connectionsProvider = connectionsProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Java evaluates arguments left to right, so the application provider runs before the
    // connections provider, and a failure in either stops the call before the module is reached.
    return provideOkHttpClientBuilder$d3_financial_trasaction_monitoring_release(
        module, applicationProvider.get(), connectionsProvider.get());
  }

  public static FTMModule_ProvideOkHttpClientBuilder$d3_financial_trasaction_monitoring_releaseFactory
      create(FTMModule module,
          Provider<Application> applicationProvider,
          Provider<OkHttpConnections> connectionsProvider) {
    return new FTMModule_ProvideOkHttpClientBuilder$d3_financial_trasaction_monitoring_releaseFactory(
        module, applicationProvider, connectionsProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder$d3_financial_trasaction_monitoring_release(
      FTMModule instance,
      Application application,
      OkHttpConnections connections) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // null builder is handed on.
    return Preconditions.checkNotNullFromProvides(
        instance.provideOkHttpClientBuilder$d3_financial_trasaction_monitoring_release(
            application, connections));
  }
}
