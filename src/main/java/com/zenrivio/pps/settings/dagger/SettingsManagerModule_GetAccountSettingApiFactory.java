/*
 * Turns a Retrofit into an AccountSettingApi. get resolves the Retrofit from its provider and
 * passes it to SettingsManagerModule.getAccountSettingApi, and the non-null result is returned.
 */
package com.zenrivio.pps.settings.dagger;

import com.zenrivio.pps.settings.account.AccountSettingApi;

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
public final class SettingsManagerModule_GetAccountSettingApiFactory implements Factory<AccountSettingApi> {
  private final SettingsManagerModule module;

  /**
   * This is the only dependency besides the module, so the API depends entirely on how that
   * Retrofit is configured.
   */
  private final Provider<Retrofit> retrofitProvider;

  public SettingsManagerModule_GetAccountSettingApiFactory(SettingsManagerModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountSettingApi get() {
    return getAccountSettingApi(module, retrofitProvider.get());
  }

  public static SettingsManagerModule_GetAccountSettingApiFactory create(
      SettingsManagerModule module, Provider<Retrofit> retrofitProvider) {
    return new SettingsManagerModule_GetAccountSettingApiFactory(module, retrofitProvider);
  }

  public static AccountSettingApi getAccountSettingApi(SettingsManagerModule instance,
      Retrofit retrofit) {
    // If the module returns null, this throws NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.getAccountSettingApi(retrofit));
  }
}
