/*
 * Supplies the Gson used by the settings network setup by calling
 * SettingRetrofitModule.provideSettingGson$c2_settings_release and refusing a null result. A
 * caller either builds the factory with create and calls get, or calls the static method directly
 * with a module instance.
 */
package com.zenrivio.pps.settings.dagger;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No instance is cached in this class. Every get call asks the module again, so callers receive
 * whatever the module returns on that call.
 */
@SuppressWarnings({"NullableProblems", "ConstantConditions"})
@DaggerGenerated
@QualifierMetadata({"javax.inject.Named"})
@ScopeMetadata("com.zenrivio.pps.settings.dagger.SettingsScope")
public final class SettingRetrofitModule_ProvideSettingGson$c2_settings_releaseFactory implements Factory<Gson> {
  private final SettingRetrofitModule module;

  public SettingRetrofitModule_ProvideSettingGson$c2_settings_releaseFactory(
      SettingRetrofitModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideSettingGson$c2_settings_release(module);
  }

  public static SettingRetrofitModule_ProvideSettingGson$c2_settings_releaseFactory create(
      SettingRetrofitModule module) {
    return new SettingRetrofitModule_ProvideSettingGson$c2_settings_releaseFactory(module);
  }

  // checkNotNullFromProvides throws NullPointerException if the module method returns null, so no
  // consumer is handed a null Gson.
  public static Gson provideSettingGson$c2_settings_release(SettingRetrofitModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingGson$c2_settings_release());
  }
}
