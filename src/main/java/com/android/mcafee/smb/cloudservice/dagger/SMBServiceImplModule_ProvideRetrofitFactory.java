/*
 * Assembles the Retrofit instance through the module's provideRetrofit from a Gson, an
 * OkHttpClient and a ConfigProvider. Each get call resolves all three providers, so a client and a
 * Gson are requested for every Retrofit built. The static provideRetrofit refuses a null result.
 */
package com.android.mcafee.smb.cloudservice.dagger;

import com.android.mcafee.smb.providers.ConfigProvider;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SMBServiceImplModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final SMBServiceImplModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  // Holds a Provider wrapping the ConfigProvider, and get unwraps it with one call before passing
  // it on.
  private final Provider<ConfigProvider> configProvider;

  public SMBServiceImplModule_ProvideRetrofitFactory(SMBServiceImplModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider,
      Provider<ConfigProvider> configProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    // The argument order of gson, client and config must match the parameters of provideRetrofit.
    return provideRetrofit(module, gsonProvider.get(), clientProvider.get(), configProvider.get());
  }

  public static SMBServiceImplModule_ProvideRetrofitFactory create(SMBServiceImplModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider,
      Provider<ConfigProvider> configProvider) {
    return new SMBServiceImplModule_ProvideRetrofitFactory(module, gsonProvider, clientProvider, configProvider);
  }

  public static Retrofit provideRetrofit(SMBServiceImplModule instance, Gson gson,
      OkHttpClient client, ConfigProvider configProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(gson, client, configProvider));
  }
}
