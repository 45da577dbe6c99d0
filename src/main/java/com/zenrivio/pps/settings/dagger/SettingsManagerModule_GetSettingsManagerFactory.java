/*
 * Assembles the SettingsManager from six inputs: the Application, the account, device and private
 * account setting APIs, an ExternalDataProvider and a SettingsUpdateManager. Each input is held as
 * a provider and resolved only when get runs. The values are then passed in that fixed order to
 * SettingsManagerModule.getSettingsManager. The static getSettingsManager method performs the same
 * module call and null check for callers that already hold all six values.
 */
package com.zenrivio.pps.settings.dagger;

import android.app.Application;

import com.zenrivio.pps.settings.SettingsManager;
import com.zenrivio.pps.settings.SettingsUpdateManager;
import com.zenrivio.pps.settings.account.AccountSettingApi;
import com.zenrivio.pps.settings.account.PrivateAccountSettingApi;
import com.zenrivio.pps.settings.device.DeviceSettingApi;
import com.zenrivio.pps.settings.providers.ExternalDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@SuppressWarnings({"NullableProblems", "ConstantConditions"})
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.zenrivio.pps.settings.dagger.SettingsScope")
public final class SettingsManagerModule_GetSettingsManagerFactory implements Factory<SettingsManager> {
  private final SettingsManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountSettingApi> accountSettingApiProvider;

  private final Provider<DeviceSettingApi> deviceSettingApiProvider;

  private final Provider<PrivateAccountSettingApi> privateSettingApiProvider;

  // Despite its name, this field holds a Provider, not an ExternalDataProvider. get calls get on
  // it to obtain the actual instance.
  private final Provider<ExternalDataProvider> externalDataProvider;

  private final Provider<SettingsUpdateManager> settingsUpdateManagerProvider;

  public SettingsManagerModule_GetSettingsManagerFactory(SettingsManagerModule module,
      Provider<Application> applicationProvider,
      Provider<AccountSettingApi> accountSettingApiProvider,
      Provider<DeviceSettingApi> deviceSettingApiProvider,
      Provider<PrivateAccountSettingApi> privateSettingApiProvider,
      Provider<ExternalDataProvider> externalDataProvider,
      Provider<SettingsUpdateManager> settingsUpdateManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.accountSettingApiProvider = accountSettingApiProvider;
    this.deviceSettingApiProvider = deviceSettingApiProvider;
    this.privateSettingApiProvider = privateSettingApiProvider;
    this.externalDataProvider = externalDataProvider;
    this.settingsUpdateManagerProvider = settingsUpdateManagerProvider;
  }

  @Override
  public SettingsManager get() {
    // Providers are resolved left to right: application, account API, device API, private API,
    // external data, then update manager. For example, if the device API provider throws, the
    // private API, external data and update manager providers are never called, and the module
    // method is not reached.
    return getSettingsManager(module, applicationProvider.get(), accountSettingApiProvider.get(), deviceSettingApiProvider.get(), privateSettingApiProvider.get(), externalDataProvider.get(), settingsUpdateManagerProvider.get());
  }

  public static SettingsManagerModule_GetSettingsManagerFactory create(
      SettingsManagerModule module, Provider<Application> applicationProvider,
      Provider<AccountSettingApi> accountSettingApiProvider,
      Provider<DeviceSettingApi> deviceSettingApiProvider,
      Provider<PrivateAccountSettingApi> privateSettingApiProvider,
      Provider<ExternalDataProvider> externalDataProvider,
      Provider<SettingsUpdateManager> settingsUpdateManagerProvider) {
    return new SettingsManagerModule_GetSettingsManagerFactory(module, applicationProvider, accountSettingApiProvider, deviceSettingApiProvider, privateSettingApiProvider, externalDataProvider, settingsUpdateManagerProvider);
  }

  // The argument order matches the module method's parameters exactly. A null SettingsManager from
  // the module throws NullPointerException instead of being returned.
  public static SettingsManager getSettingsManager(SettingsManagerModule instance,
      Application application, AccountSettingApi accountSettingApi,
      DeviceSettingApi deviceSettingApi, PrivateAccountSettingApi privateSettingApi,
      ExternalDataProvider externalDataProvider,
      SettingsUpdateManager settingsUpdateManager) {
    return Preconditions.checkNotNullFromProvides(instance.getSettingsManager(application, accountSettingApi, deviceSettingApi, privateSettingApi, externalDataProvider, settingsUpdateManager));
  }
}
