/*
 * Produces a Retrofit.Builder from two inputs, an OkHttpConnections and a Gson, each pulled from
 * its own provider and handed to SettingRetrofitModule.provideSettingRetrofitBuilder. The result
 * is still a builder, which fits the Retrofit.Builder parameter that the Retrofit factories in
 * this package accept. The static method lets the same construction run without a factory
 * instance.
 */
package com.zenrivio.pps.settings.dagger;

import com.android.mcafee.network.okhttp.OkHttpConnections;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({"NullableProblems", "ConstantConditions"})
@DaggerGenerated
@QualifierMetadata({"javax.inject.Named"})
@ScopeMetadata("com.zenrivio.pps.settings.dagger.SettingsScope")
public final class SettingRetrofitModule_ProvideSettingRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final SettingRetrofitModule module;

  private final Provider<OkHttpConnections> connectionsProvider;

  // Kept as a provider so the Gson is only resolved when get runs.
  private final Provider<Gson> gsonProvider;

  public SettingRetrofitModule_ProvideSettingRetrofitBuilderFactory(SettingRetrofitModule module,
      Provider<OkHttpConnections> connectionsProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.connectionsProvider = connectionsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Java evaluates arguments left to right, so connections are resolved before Gson. If the
    // connections provider throws, the Gson provider is never called and the module method is not
    // reached.
    return provideSettingRetrofitBuilder(module, connectionsProvider.get(), gsonProvider.get());
  }

  public static SettingRetrofitModule_ProvideSettingRetrofitBuilderFactory create(
      SettingRetrofitModule module, Provider<OkHttpConnections> connectionsProvider,
      Provider<Gson> gsonProvider) {
    return new SettingRetrofitModule_ProvideSettingRetrofitBuilderFactory(module, connectionsProvider, gsonProvider);
  }

  public static Retrofit.Builder provideSettingRetrofitBuilder(SettingRetrofitModule instance,
      OkHttpConnections connections, Gson gson) {
    // The module's builder is passed back unchanged once it is known to be non-null. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingRetrofitBuilder(connections, gson));
  }
}
