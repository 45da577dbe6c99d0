/*
 * Supplies a DeviceSyncApi, carrying a javax.inject.Named qualifier, by handing a Retrofit
 * instance to DeviceSyncManagerModule.provideDeviceSyncApi. The factory keeps the module and a
 * Retrofit provider. Its get method pulls a Retrofit and delegates to the static
 * provideDeviceSyncApi, which other code can also call with its own arguments.
 */
package com.android.mcafee.activation.devicesync.dagger;

import com.android.mcafee.activation.devicesync.cloudservice.DeviceSyncApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DeviceSyncManagerModule_ProvideDeviceSyncApiFactory implements Factory<DeviceSyncApi> {
  private final DeviceSyncManagerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DeviceSyncManagerModule_ProvideDeviceSyncApiFactory(DeviceSyncManagerModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceSyncApi get() {
    // The Retrofit is fetched when get runs, not at construction, so building this factory builds
    // no Retrofit.
    return provideDeviceSyncApi(module, retrofitProvider.get());
  }

  public static DeviceSyncManagerModule_ProvideDeviceSyncApiFactory create(
      DeviceSyncManagerModule module, Provider<Retrofit> retrofitProvider) {
    return new DeviceSyncManagerModule_ProvideDeviceSyncApiFactory(module, retrofitProvider);
  }

  public static DeviceSyncApi provideDeviceSyncApi(DeviceSyncManagerModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null API never reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceSyncApi(retrofit));
  }
}
