/*
 * Builds ConfigManager objects by calling its constructor with an Application and an
 * EncryptedPreferencesSettings. Each of these comes from a Provider stored at construction. get()
 * resolves both providers and delegates to newInstance, which other code can also call with values
 * it already holds.
 */
package com.android.mcafee.providers;

import android.app.Application;

import com.zenrivio.android.storage.EncryptedPreferencesSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata marks this binding as unscoped, and get() runs the constructor each
 * time it is called.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigManager_Factory implements Factory<ConfigManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<EncryptedPreferencesSettings> encryptedPreferencesSettingsProvider;

  public ConfigManager_Factory(Provider<Application> applicationProvider,
      Provider<EncryptedPreferencesSettings> encryptedPreferencesSettingsProvider) {
    this.applicationProvider = applicationProvider;
    this.encryptedPreferencesSettingsProvider = encryptedPreferencesSettingsProvider;
  }

  @Override
  public ConfigManager get() {
    return newInstance(applicationProvider.get(), encryptedPreferencesSettingsProvider.get());
  }

  public static ConfigManager_Factory create(Provider<Application> applicationProvider,
      Provider<EncryptedPreferencesSettings> encryptedPreferencesSettingsProvider) {
    return new ConfigManager_Factory(applicationProvider, encryptedPreferencesSettingsProvider);
  }

  public static ConfigManager newInstance(Application application,
      EncryptedPreferencesSettings encryptedPreferencesSettings) {
    // No null check is needed here because a constructor call cannot return null.
    return new ConfigManager(application, encryptedPreferencesSettings);
  }
}
