/*
 * Builds StateManagerDelegate objects from a stored provider of EncryptedPreferencesSettings.
 * get() asks that provider for a settings object and passes it to newInstance, which calls the
 * delegate's constructor.
 */
package com.android.fw.storage;

import com.zenrivio.android.storage.EncryptedPreferencesSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StateManagerDelegate_Factory implements Factory<StateManagerDelegate> {
  /**
   * Read only inside get(), so the settings object is fetched when a delegate is built, not when
   * this factory is built.
   */
  private final Provider<EncryptedPreferencesSettings> settingsProvider;

  public StateManagerDelegate_Factory(Provider<EncryptedPreferencesSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public StateManagerDelegate get() {
    // Each call constructs a new delegate, because this factory keeps no instance it has already
    // built.
    return newInstance(settingsProvider.get());
  }

  public static StateManagerDelegate_Factory create(
      Provider<EncryptedPreferencesSettings> settingsProvider) {
    return new StateManagerDelegate_Factory(settingsProvider);
  }

  public static StateManagerDelegate newInstance(
      EncryptedPreferencesSettings encryptedPreferencesSettings) {
    return new StateManagerDelegate(encryptedPreferencesSettings);
  }
}
