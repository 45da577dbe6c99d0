/*
 * Turns ConfigManagerModule.getConfigManager into a Factory<ConfigManager>. get() resolves an
 * Application and an EncryptedPreferencesSettings and passes them, with the stored module, to the
 * static getConfigManager. That method forwards to the module and fails if the module returns
 * null.
 */
package com.android.mcafee.providers.dagger;

import android.app.Application;

import com.android.mcafee.providers.ConfigManager;
import com.zenrivio.android.storage.EncryptedPreferencesSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigManagerModule_GetConfigManagerFactory implements Factory<ConfigManager> {
  // This is the module whose getConfigManager builds the object. What that method does with the
  // two arguments decides the result.
  private final ConfigManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<EncryptedPreferencesSettings> encryptedPreferencesSettingsProvider;

  public ConfigManagerModule_GetConfigManagerFactory(ConfigManagerModule module,
      Provider<Application> applicationProvider,
      Provider<EncryptedPreferencesSettings> encryptedPreferencesSettingsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.encryptedPreferencesSettingsProvider = encryptedPreferencesSettingsProvider;
  }

  @Override
  public ConfigManager get() {
    // Nothing is cached: each call resolves both providers and invokes the module again. The
    // Singleton scope appears here only as annotation metadata.
    return getConfigManager(module, applicationProvider.get(), encryptedPreferencesSettingsProvider.get());
  }

  public static ConfigManagerModule_GetConfigManagerFactory create(ConfigManagerModule module,
      Provider<Application> applicationProvider,
      Provider<EncryptedPreferencesSettings> encryptedPreferencesSettingsProvider) {
    return new ConfigManagerModule_GetConfigManagerFactory(module, applicationProvider, encryptedPreferencesSettingsProvider);
  }

  public static ConfigManager getConfigManager(ConfigManagerModule module, Application application,
      EncryptedPreferencesSettings encryptedPreferencesSettings) {
    // A null return from the module raises NullPointerException here, so null never reaches code
    // that expects a ConfigManager.
    return Preconditions.checkNotNullFromProvides(module.getConfigManager(application, encryptedPreferencesSettings));
  }
}
