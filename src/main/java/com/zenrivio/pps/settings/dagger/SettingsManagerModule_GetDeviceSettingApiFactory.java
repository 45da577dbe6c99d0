/*
 * Turns a Retrofit into a DeviceSettingApi. It follows the same steps as the account API factory:
 * resolve the Retrofit, call SettingsManagerModule.getDeviceSettingApi, and reject a null result.
 */
package com.zenrivio.pps.settings.dagger;

import com.zenrivio.pps.settings.device.DeviceSettingApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("ConstantConditions")
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class SettingsManagerModule_GetDeviceSettingApiFactory implements Factory<DeviceSettingApi> {
  private final SettingsManagerModule module;

  /**
   * The Retrofit is fetched lazily in get, so construction only stores the provider.
   */
  private final Provider<Retrofit> retrofitProvider;

  public SettingsManagerModule_GetDeviceSettingApiFactory(SettingsManagerModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceSettingApi get() {
    return getDeviceSettingApi(module, retrofitProvider.get());
  }

  public static SettingsManagerModule_GetDeviceSettingApiFactory create(
      SettingsManagerModule module, Provider<Retrofit> retrofitProvider) {
    return new SettingsManagerModule_GetDeviceSettingApiFactory(module, retrofitProvider);
  }

  public static DeviceSettingApi getDeviceSettingApi(SettingsManagerModule instance,
      Retrofit retrofit) {
    // A null API from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getDeviceSettingApi(retrofit));
  }
}
