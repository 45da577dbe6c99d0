/*
 * Turns a Retrofit into a PrivateAccountSettingApi through
 * SettingsManagerModule.getPrivateSettingApi. The Retrofit comes from the provider given at
 * construction, and it is resolved on every get.
 */
package com.zenrivio.pps.settings.dagger;

import com.zenrivio.pps.settings.account.PrivateAccountSettingApi;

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
public final class SettingsManagerModule_GetPrivateSettingApiFactory implements Factory<PrivateAccountSettingApi> {
  private final SettingsManagerModule module;

  /**
   * This provider decides which Retrofit the private API is built on. The Named qualifier in
   * QualifierMetadata shows a named binding is involved.
   */
  private final Provider<Retrofit> retrofitProvider;

  public SettingsManagerModule_GetPrivateSettingApiFactory(SettingsManagerModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PrivateAccountSettingApi get() {
    return getPrivateSettingApi(module, retrofitProvider.get());
  }

  public static SettingsManagerModule_GetPrivateSettingApiFactory create(
      SettingsManagerModule module, Provider<Retrofit> retrofitProvider) {
    return new SettingsManagerModule_GetPrivateSettingApiFactory(module, retrofitProvider);
  }

  public static PrivateAccountSettingApi getPrivateSettingApi(SettingsManagerModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so
    // consumers always receive a non-null API.
    return Preconditions.checkNotNullFromProvides(instance.getPrivateSettingApi(retrofit));
  }
}
