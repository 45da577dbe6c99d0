/*
 * Builds AppStateManager objects from two providers, one for EncryptedPreferencesSettings and one
 * for ConfigManager. get() takes a value from each provider at call time and passes both to
 * newInstance, which calls the constructor. The Singleton scope in the annotation is only
 * metadata: get() itself makes a new AppStateManager on every call.
 */
package com.android.mcafee.storage;

import com.android.mcafee.providers.ConfigManager;
import com.zenrivio.android.storage.EncryptedPreferencesSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppStateManager_Factory implements Factory<AppStateManager> {
  // Read only inside get(), never in the constructor, so creating the factory does not create its
  // dependencies.
  private final Provider<EncryptedPreferencesSettings> settingsProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public AppStateManager_Factory(Provider<EncryptedPreferencesSettings> settingsProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.settingsProvider = settingsProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public AppStateManager get() {
    // Arguments are evaluated left to right, so the settings are fetched before the config
    // manager, and if either provider throws, no AppStateManager is built.
    return newInstance(settingsProvider.get(), configManagerProvider.get());
  }

  public static AppStateManager_Factory create(
      Provider<EncryptedPreferencesSettings> settingsProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new AppStateManager_Factory(settingsProvider, configManagerProvider);
  }

  public static AppStateManager newInstance(
      EncryptedPreferencesSettings settings, ConfigManager configManager) {
    return new AppStateManager(settings, configManager);
  }
}
