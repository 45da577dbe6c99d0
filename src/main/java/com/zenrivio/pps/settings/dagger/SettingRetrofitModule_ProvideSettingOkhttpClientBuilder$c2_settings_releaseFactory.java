/*
 * Builds an OkHttpClient.Builder for settings requests. get first resolves an OkHttpConnections
 * from its provider, then passes it to
 * SettingRetrofitModule.provideSettingOkhttpClientBuilder$c2_settings_release and returns the
 * non-null result. The value is a builder, not a finished client, so whoever receives it still
 * decides what to add and when to call build.
 */
package com.zenrivio.pps.settings.dagger;

import com.android.mcafee.network.okhttp.OkHttpConnections;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The empty ScopeMetadata marks this binding as unscoped. Each get resolves connections again and
 * calls the module again.
 */
@SuppressWarnings({"NullableProblems", "ConstantConditions"})
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class SettingRetrofitModule_ProvideSettingOkhttpClientBuilder$c2_settings_releaseFactory implements Factory<OkHttpClient.Builder> {
  private final SettingRetrofitModule module;

  // The connections are resolved inside get, not in the constructor. Creating the factory
  // therefore does no work on the connections side until a builder is actually requested.
  private final Provider<OkHttpConnections> connectionsProvider;

  public SettingRetrofitModule_ProvideSettingOkhttpClientBuilder$c2_settings_releaseFactory(
      SettingRetrofitModule module, Provider<OkHttpConnections> connectionsProvider) {
    this.module = module;
    this.connectionsProvider = connectionsProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideSettingOkhttpClientBuilder$c2_settings_release(module, connectionsProvider.get());
  }

  public static SettingRetrofitModule_ProvideSettingOkhttpClientBuilder$c2_settings_releaseFactory create(
      SettingRetrofitModule module, Provider<OkHttpConnections> connectionsProvider) {
    return new SettingRetrofitModule_ProvideSettingOkhttpClientBuilder$c2_settings_releaseFactory(module, connectionsProvider);
  }

  public static OkHttpClient.Builder provideSettingOkhttpClientBuilder$c2_settings_release(
      SettingRetrofitModule instance, OkHttpConnections connections) {
    // A null builder from the module ends here in a NullPointerException rather than reaching a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingOkhttpClientBuilder$c2_settings_release(connections));
  }
}
